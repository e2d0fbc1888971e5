package com.calnonor.app.ui.gameplay.activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_MemoryRecord;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Action_Instruct;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Copy;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Explore;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Story;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleTask;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleTaskDetails;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.utils.IntentData;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景详情
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    private Entity_AddRole addRole;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    private long avatarAiWorldGameId;
    /**
     * Each flow overwrites this id just before it collects dialogue lines. Explore stores the
     * explore id, a dialogue task stores its task-complete game id, an instance task stores the
     * instance game id, and the memory record stores the npc id. The field always holds the id
     * from whichever flow ran last, so read it only after that flow has set it.
     */
    private long avatarAiWorldOnHookExecId;

    /**
     * Bubble bg1 to bg22 map to userPlayInfoList entries 0 to 21 in order. For example, bg5 opens
     * the bubble for entry 4.
     */
    private ConstraintLayout img_message_bubble_bg1, img_message_bubble_bg2, img_message_bubble_bg3, img_message_bubble_bg4, img_message_bubble_bg5,
            img_message_bubble_bg6, img_message_bubble_bg7, img_message_bubble_bg8, img_message_bubble_bg9, img_message_bubble_bg10,
            img_message_bubble_bg11, img_message_bubble_bg12, img_message_bubble_bg13, img_message_bubble_bg14, img_message_bubble_bg15,
            img_message_bubble_bg16, img_message_bubble_bg17, img_message_bubble_bg18, img_message_bubble_bg19, img_message_bubble_bg20,
            img_message_bubble_bg21, img_message_bubble_bg22;

    private AppCompatImageView img_add_action_icon, img_show_friendsIcon, img_familiarityTips, img_explore, img_task, img_instruct, img_addPower,
            img_move, img_show_hook;

    private LinearLayout ll_friendsBg, ll_map_stateBg, ll_memory_recordBg, ll_moreBg, ll_organizationsBg;
    private RelativeLayout rl_img_title;
    private AppCompatTextView tv_ai_world, tv_ai_worldName, tv_move, tv_start_go;


    /**
     * 用户信息集合
     */
    private List<UserPlayInfo> userPlayInfoList = new ArrayList<>();
    /**
     * These two fields change together. isShowFriends true pairs with isFriend 0, and false pairs
     * with 1. isFriend is the value passed to network_selectUserPlayInfoList, including the reload
     * after the instruct dialog.
     */
    private boolean isShowFriends = true;
    private int isFriend = 0;


    /**
     * Shared buffer for the dialogue lines of the most recent flow. Each callback either clears it
     * or recreates it before adding, so lines from an earlier explore, task or memory never mix
     * with the new set.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    private int isMemory;
    /**
     * Set together with isMemory right before getPermissions. Explore uses 4, a dialogue task uses
     * 1 and an instance task uses 2. The memory record passes its own value through.
     */
    private int isType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_instruct://行动指令
                // Reads aiWorldMapSubGResponse without a null check, so the map response must be
                // loaded before this button can be used. The same applies to the hook checks in
                // the task flows.
                if (aiWorldMapSubGResponse.getOnHook()==1){
                    ToastUtil.toastLongMessage("你还在挂机中哦，不可以重复挂机啦");
                    return;
                }
                Dialog_RoleMap_Action_Instruct dialogRoleMapActionInstruct = new Dialog_RoleMap_Action_Instruct(this, aiWorldMapSubGResponse,avatarAiWorldGameId, new Dialog_RoleMap_Action_Instruct.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponse) {
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {
                        // The flag is set locally here, before the list reloads. That makes the
                        // hook checks on the instruct button and on dialogue and instance tasks
                        // reject further actions straight away.
                        aiWorldMapSubGResponse.setOnHook(1);



                        // The flag was set to 1 just above, so this takes the saturation 0 branch
                        // and greys the instruct icon. Saturation 1 would leave it in normal
                        // colour.
                        ColorMatrix cm = new ColorMatrix();
                        if (aiWorldMapSubGResponse.getOnHook()==1){
                            cm.setSaturation(0.0f);
                        }else{
                            cm.setSaturation(1.0f);
                        }
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
                        // 设置颜色矩阵
                        img_instruct.setColorFilter(cf);

                        // Reloads the users with the current friend filter, so the list keeps the
                        // show or hide state the user picked.
                        network_selectUserPlayInfoList(isFriend);
                        return false;
                    }


                });
                dialogRoleMapActionInstruct.show();

                break;
            case R.id.img_explore://探索
                Dialog_RoleMap_Explore dialogRoleExplore = new Dialog_RoleMap_Explore(this, aiWorldMapSubGResponse, avatarAiWorldGameId, new Dialog_RoleMap_Explore.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseList, long avatarAiWorldExploreId) {
                        avatarAiWorldOnHookExecId = avatarAiWorldExploreId;

                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (avatarAiWorldTaskInstanceDialogResponseList != null && avatarAiWorldTaskInstanceDialogResponseList.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldTaskInstanceDialogResponseList);

                        }
                        // Dialogue is started only when at least one line came back. An empty or
                        // null list means the lines are not ready yet, so the user only sees a
                        // toast.
                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            isMemory = 0;
                            isType = 4;
                            // isMemory, isType and the exec id must be set before this call,
                            // because together they describe the dialogue that follows.
                            getPermissions();

                        } else {
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {
                        // Power 0 opens the action-power top-up and power 1 opens the battery
                        // dialog. Any other value does nothing. The dialogue-task and
                        // instance-task flows use the same mapping.
                        if (power == 0) {//充能
                            Dialog_Add_ActionPower dialogAddActionPower = new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int flag) {
                                    // Flag 1 re-fetches the role's power. Flag 2 opens the shop on
                                    // the sign-in tab at position 1. Other flags do nothing.
                                    if (flag == 1) {
                                        network_findRoleInfoGPower();
                                    }else if (flag==2){//去商店
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setShopMain_name("签到");
                                        data.setPosition(1);
                                        // Request code 7788 is also used when opening the recharge
                                        // screen. A result handler cannot tell the shop and the
                                        // recharge screen apart by this code alone.
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                                    }
                                    return false;
                                }
                            });
                            dialogAddActionPower.show();
                        } else if (power == 1) {
                            // The battery dialog gets an empty message here and at every other
                            // call site in this screen.
                            Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                                    // Flag 1 pays for the battery from the balance. Flag 2 means
                                    // the balance is too low and leads to recharge. Other flags do
                                    // nothing.
                                    if (flag == 1) {//余额购买
                                        network_useBattery();
                                    } else if (flag == 2) {//余额不足   跳充值界面
                                        dialogRecharge();
                                    }
                                    return false;
                                }
                            });
                            dialogAiWorldPower.show();
                        }
                        return false;
                    }
                });
                dialogRoleExplore.show();
                break;
            case R.id.img_task://任务
                Dialog_RoleTask dialogRoleTaskTemp = new Dialog_RoleTask(this, avatarAiWorldGameId, new Dialog_RoleTask.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponse) {
                        // Type 1 opens the task details, type 2 starts a dialogue and type 3 opens
                        // an instance. Any other task type closes nothing and does nothing.
                        if (aiWorldTaskGameResponse.getTaskType() == 1) {
                            new Dialog_RoleTaskDetails(Act_SceneDetails.this, aiWorldTaskGameResponse, avatarAiWorldGameId, new Dialog_RoleTaskDetails.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(AiWorldTaskGameResponse aiWorldTaskGameResponseTemp) {
                                    // The map is rejoined only when the details dialog hands back
                                    // a task. A null result leaves the map as it is.
                                    if (aiWorldTaskGameResponseTemp != null) {
                                        network_joinAiWorldMapSubG();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onItemSelectedPlay(int power) {
                                    return false;
                                }
                            }).show();
                        } else if (aiWorldTaskGameResponse.getTaskType() == 2) {//② 对话
                            // Dialogue and instance tasks are blocked while on hook. Task details
                            // (type 1) are not blocked.
                            if (aiWorldMapSubGResponse.getOnHook()==1){
                                ToastUtil.toastLongMessage("挂机中");
                            }else {
                                UserPlayInfo userPlayInfoTemp = new UserPlayInfo();
                                userPlayInfoTemp.setAvatarAiWorldTaskCompleteGameId(aiWorldTaskGameResponse.getAvatarAiWorldTaskCompleteGameId());
                                // The dialogue flow takes its exec id from the task rather than
                                // from its callback, so the id is already set before the story
                                // dialog opens.
                                avatarAiWorldOnHookExecId = aiWorldTaskGameResponse.getAvatarAiWorldTaskCompleteGameId();
                                Dialog_RoleMap_Story  dialogRoleMapStory =new Dialog_RoleMap_Story(Act_SceneDetails.this, userPlayInfoTemp,  new Dialog_RoleMap_Story.OnItemSelectedListener() {
                                    @Override
                                     public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses) {
                                        if (avatarAiWorldDialogResponseList == null) {
                                            avatarAiWorldDialogResponseList = new ArrayList<>();
                                        } else {
                                            avatarAiWorldDialogResponseList.clear();
                                        }
                                        // This flow adds any non-null list, even an empty one. The
                                        // size check below still keeps an empty result from
                                        // starting dialogue.
                                        if (avatarAiWorldDialogResponses != null) {
                                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);

                                        }
                                        // The list was just cleared or recreated, so it cannot be
                                        // null here. Only the size needs checking.
                                        if (avatarAiWorldDialogResponseList.size() > 0) {
                                            isMemory = 0;
                                            isType = 1;

                                            getPermissions();
                                        } else {
                                            ToastUtil.toastLongMessage("未生成对话");
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPlay(int power) {
                                        if (power == 0) {//充能
                                            Dialog_Add_ActionPower dialogAddActionPower = new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag) {
                                                    if (flag == 1) {
                                                        network_findRoleInfoGPower();
                                                    }else if (flag==2){//去商店
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        data.setShopMain_name("签到");
                                                        data.setPosition(1);
                                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAddActionPower.show();
                                        } else if (power == 1) {
                                            Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                                                    if (flag == 1) {//余额购买
                                                        network_useBattery();
                                                    } else if (flag == 2) {//余额不足   跳充值界面
                                                        dialogRecharge();
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAiWorldPower.show();
                                        }
                                        return false;
                                    }
                                });
                                dialogRoleMapStory.show();
                            }

                        } else if (aiWorldTaskGameResponse.getTaskType() == 3) {//③ 副本
                            if (aiWorldMapSubGResponse.getOnHook()==1){
                                ToastUtil.toastLongMessage("挂机中");
                            }else {
                                UserPlayInfo userPlayInfoTemp = new UserPlayInfo();
                                userPlayInfoTemp.setAvatarAiWorldTaskCompleteGameId(aiWorldTaskGameResponse.getAvatarAiWorldTaskCompleteGameId());
                                new Dialog_RoleMap_Copy(Act_SceneDetails.this, userPlayInfoTemp, addRole, avatarAiWorldGameId, new Dialog_RoleMap_Copy.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses, long avatarAiWorldInstanceGameId) {
                                        // The instance game id from the callback replaces the exec
                                        // id before the lines are checked. It is set even when no
                                        // lines came back.
                                        avatarAiWorldOnHookExecId = avatarAiWorldInstanceGameId;
                                        if (avatarAiWorldDialogResponseList == null) {
                                            avatarAiWorldDialogResponseList = new ArrayList<>();
                                        } else {
                                            avatarAiWorldDialogResponseList.clear();
                                        }
                                        if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);

                                        }
                                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                                            isMemory = 0;
                                            isType = 2;

                                            getPermissions();
                                        } else {
                                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedState() {
                                        LogManager.i("点击了状态1");
                                        network_findRoleStateG();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPower(int power) {
                                        if (power == 0) {//充能
                                            Dialog_Add_ActionPower dialogAddActionPower = new Dialog_Add_ActionPower(Act_SceneDetails.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag) {
                                                    if (flag == 1) {
                                                        network_findRoleInfoGPower();
                                                    }else if (flag==2){//去商店
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        data.setShopMain_name("签到");
                                                        data.setPosition(1);
                                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAddActionPower.show();
                                        } else if (power == 1) {
                                            Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                                                    if (flag == 1) {//余额购买
                                                        network_useBattery();
                                                    } else if (flag == 2) {//余额不足   跳充值界面
                                                        dialogRecharge();
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogAiWorldPower.show();
                                        }
                                        return false;
                                    }

                                }).show();
                            }
                        }


                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {

                        return false;
                    }
                });
                dialogRoleTaskTemp.show();

                break;
            case R.id.img_show_hook://显示或隐藏好友
                // Each tap flips the state and refreshes the list. The click comes from
                // img_show_hook, but the icon that changes is img_show_friendsIcon. While friends
                // are shown, a tap switches to isFriend 1 with the hide icon. The next tap goes
                // back to 0 with the show icon.
                if (isShowFriends) {
                    isShowFriends = false;
                    isFriend = 1;
                    img_show_friendsIcon.setImageResource(R.drawable.hide_friends);
                    network_selectUserPlayInfoList(isFriend);
                } else {
                    isShowFriends = true;
                    isFriend = 0;
                    img_show_friendsIcon.setImageResource(R.drawable.show_friends);
                    network_selectUserPlayInfoList(isFriend);
                }
                break;
            case R.id.img_addPower://充值电池
                // The same battery handling as inside the explore and task dialogs. It is not tied
                // to any map or task.
                Dialog_AiWorld_Map_Low_Power dialogAiWorldPower = new Dialog_AiWorld_Map_Low_Power(this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int flag, Entity_Unlockd accountInfo) {
                        if (flag == 1) {//余额购买
                            network_useBattery();

                        } else if (flag == 2) {//余额不足   跳充值界面
                            dialogRecharge();

                        }
                        return false;
                    }
                });
                dialogAiWorldPower.show();
                break;
            case R.id.img_add_action_icon://充能
                // The same top-up handling as inside the explore and task dialogs. Flag 1
                // re-fetches power and flag 2 opens the sign-in tab of the shop.
                Dialog_Add_ActionPower  dialogAddActionPower = new Dialog_Add_ActionPower(this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int flag) {
                        if (flag == 1) {
                            network_findRoleInfoGPower();
                        }else if (flag==2){//去商店
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setShopMain_name("签到");
                            data.setPosition(1);
                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, data, 7788);
                        }


                        return false;
                    }
                });
                dialogAddActionPower.show();
                break;
            case R.id.img_familiarityTips://熟悉度
                // An information-only prompt. Both buttons close it without further action, so the
                // left and right handlers stay empty.
                ConfirmDialog familiarityDialog = new ConfirmDialog(getContext(),274, "提示",
                        "熟悉度越高，在该地图挑战的成功率越高。探索、挑战、查看挂机事件就可以提升熟悉度。", "取消",
                        "确定", new ConfirmDialog.ClickListenerInterface() {

                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {

                    }

                });
                familiarityDialog.show();
                break;

            case R.id.tv_ai_world://世界
                // Fetches the world list. This screen stays open, unlike the world-name tap, which
                // finishes it.
                network_selectAiWorldGList();//列表

                break;
            case R.id.tv_ai_worldName:
                // Hands result 200 back to the opening screen before closing, so the caller can
                // react when the user leaves by the world name.
                setResult(200);
                finish();

                break;
            case R.id.img_message_bubble_bg1://弹窗
                // The null check only covers a null entry at this position. get() still requires
                // the list to hold more than this index, so for example bg1 needs at least 1 entry
                // and bg22 needs at least 22.
                if (userPlayInfoList.get(0)!=null){
                    bubbleClick(userPlayInfoList.get(0));
                }
                break;
            case R.id.img_message_bubble_bg2:
                if (userPlayInfoList.get(1)!=null){
                    bubbleClick(userPlayInfoList.get(1));
                }


                break;
            case R.id.img_message_bubble_bg3:
                if (userPlayInfoList.get(2)!=null){
                    bubbleClick(userPlayInfoList.get(2));
                }


                break;
            case R.id.img_message_bubble_bg4:
                if (userPlayInfoList.get(3)!=null){
                    bubbleClick(userPlayInfoList.get(3));
                }


                break;
            case R.id.img_message_bubble_bg5:
                if (userPlayInfoList.get(4)!=null){
                    bubbleClick(userPlayInfoList.get(4));
                }

                break;
            case R.id.img_message_bubble_bg6:
                if (userPlayInfoList.get(5)!=null){
                    bubbleClick(userPlayInfoList.get(5));
                }

                break;
            case R.id.img_message_bubble_bg7:
                if (userPlayInfoList.get(6)!=null){
                    bubbleClick(userPlayInfoList.get(6));
                }

                break;
            case R.id.img_message_bubble_bg8:
                if (userPlayInfoList.get(7)!=null){
                    bubbleClick(userPlayInfoList.get(7));
                }

                break;
            case R.id.img_message_bubble_bg9:
                if (userPlayInfoList.get(8)!=null){
                    bubbleClick(userPlayInfoList.get(8));
                }

                break;
            case R.id.img_message_bubble_bg10:
                if (userPlayInfoList.get(9)!=null){
                    bubbleClick(userPlayInfoList.get(9));
                }

                break;
            case R.id.img_message_bubble_bg11:
                if (userPlayInfoList.get(10)!=null){
                    bubbleClick(userPlayInfoList.get(10));
                }

                break;
            case R.id.img_message_bubble_bg12:
                if (userPlayInfoList.get(11)!=null){
                    bubbleClick(userPlayInfoList.get(11));
                }

                break;
            case R.id.img_message_bubble_bg13:
                if (userPlayInfoList.get(12)!=null){
                    bubbleClick(userPlayInfoList.get(12));
                }

                break;
            case R.id.img_message_bubble_bg14:
                if (userPlayInfoList.get(13)!=null){
                    bubbleClick(userPlayInfoList.get(13));
                }

                break;
            case R.id.img_message_bubble_bg15:
                if (userPlayInfoList.get(14)!=null){
                    bubbleClick(userPlayInfoList.get(14));
                }

                break;
            case R.id.img_message_bubble_bg16:
                if (userPlayInfoList.get(15)!=null){
                    bubbleClick(userPlayInfoList.get(15));
                }

                break;
            case R.id.img_message_bubble_bg17:
                if (userPlayInfoList.get(16)!=null){
                    bubbleClick(userPlayInfoList.get(16));
                }

                break;
            case R.id.img_message_bubble_bg18:
                if (userPlayInfoList.get(17)!=null){
                    bubbleClick(userPlayInfoList.get(17));
                }

                break;
            case R.id.img_message_bubble_bg19:
                if (userPlayInfoList.get(18)!=null){
                    bubbleClick(userPlayInfoList.get(18));
                }

                break;
            case R.id.img_message_bubble_bg20:
                if (userPlayInfoList.get(19)!=null){
                    bubbleClick(userPlayInfoList.get(19));
                }

                break;
            case R.id.img_message_bubble_bg21:
                if (userPlayInfoList.get(20)!=null){
                    bubbleClick(userPlayInfoList.get(20));
                }

                break;
            case R.id.img_message_bubble_bg22:
                if (userPlayInfoList.get(21)!=null){
                    bubbleClick(userPlayInfoList.get(21));
                }

                break;
            case R.id.tv_start_go://充值
                // Opens recharge with an empty carry-data and the same 7788 request code as the
                // shop.
                IntentData.startNewActivityForResult(Act_SceneDetails.this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);


                break;
            case R.id.ll_moreBg://其他设置展开
            // The organizations row's visibility decides whether the panel counts as expanded. The
            // memory-record row always follows it. The toggle label reads 更多 while collapsed and
            // 设置 while expanded, and the icon changes with it.
            if (ll_organizationsBg.getVisibility() == View.VISIBLE) {
                ll_organizationsBg.setVisibility(View.GONE);
                ll_memory_recordBg.setVisibility(View.GONE);
                tv_move.setText("更多");
                img_move.setImageResource(R.drawable.map_move_icon);
            } else {
                ll_organizationsBg.setVisibility(View.VISIBLE);
                ll_memory_recordBg.setVisibility(View.VISIBLE);
                tv_move.setText("设置");
                img_move.setImageResource(R.drawable.map_settings_icon);
            }
            break;
            case R.id.ll_friendsBg:
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                if (addRole != null){
                    data.setAddRole(addRole);
                }
                data.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                data.setPiaDramaId(avatarAiWorldGameId);
                data.setAddRole(addRole);
                // Uses the overload without a request code, unlike the shop and recharge launches.
                IntentData.startNewActivityForResult(this, Act_MyGuard.class, data);
                break;
            case R.id.ll_map_stateBg:
                network_findRoleStateG();
                break;
            case R.id.rl_img_title:/*ai世界详情*/
                // Nothing opens until the world response is available, so early taps are ignored.
                if (avatarAiWorldGResponse!=null){

                    BaseIntent_CarryData dataAiWorld = new BaseIntent_CarryData();
                    dataAiWorld.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    if (addRole != null){
                        dataAiWorld.setAddRole(addRole);
                    }
                    dataAiWorld.setFunctionCode(1);
                    IntentData.startNewActivity(this, Act_Map_WorldRole.class, dataAiWorld);
                }
                break;
            case R.id.ll_organizationsBg:
                BaseIntent_CarryData dataOrganizations = new BaseIntent_CarryData();
                if (addRole != null){
                    dataOrganizations.setAddRole(addRole);
                }
                dataOrganizations.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                dataOrganizations.setPiaDramaId(avatarAiWorldGameId );
                // Carries the same world response and game id as the friends screen, with addRole
                // added only when present.
                IntentData.startNewActivityForResult(this, Act_Map_ModifyPerformer.class, dataOrganizations);
                break;
            case R.id.ll_memory_recordBg:
                //ll_memory_recordBg 人物回忆
                Dialog_Map_MemoryRecord dialogMapMemoryRecord = new Dialog_Map_MemoryRecord(Act_SceneDetails.this, avatarAiWorldGameId,new Dialog_Map_MemoryRecord.OnSelectCompletedCallback() {
                    // The memory dialog supplies the lines, the npc id, the dialogue type and the
                    // memory flag all at once. The rest then follows the same clear, fill and
                    // check steps as the other flows.
                    @Override
                    public void onCenterNext(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponses,long npcId, int isType, int isMemoryRecord) {
                        avatarAiWorldOnHookExecId = npcId;
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);

                        }
                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            // Only this flow passes a memory-record flag through. The explore,
                            // dialogue-task and instance-task flows all reset isMemory to 0 before
                            // calling getPermissions.
                            isMemory = isMemoryRecord;
                            // The callback's isType parameter hides the field of the same name, so
                            // the field has to be reached through Act_SceneDetails.this. A bare
                            // "isType = isType" would only assign the parameter to itself and
                            // leave the field unchanged.
                            Act_SceneDetails.this.isType = isType;

                            // Reached only with a non-empty list, after isMemory, isType and the
                            // exec id are all set for this flow.
                            getPermissions();
                        } else {
                            // An empty or missing list gets the same "still generating" toast as
                            // the explore and instance flows.
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                    }
                });
                dialogMapMemoryRecord.show();
                break;


        }
    }

}
