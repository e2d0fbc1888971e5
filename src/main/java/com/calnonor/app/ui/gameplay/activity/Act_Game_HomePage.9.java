package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_MemoryRecord;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.utils.IntentData;
import java.util.ArrayList;
import java.util.List;

/**
 * 开放世界首页
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {


    /**
     * This may be null. Map slots and the follower screen forward it without a check, while the
     * title, role change and follower screens also guard it with a null check.
     */
    private Entity_AddRole addRole;
    /**
     * Only the rl_img_title branch requires this to be non-null. Every other branch passes it
     * along even when it is null.
     */
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * This is the id handed to the memory record dialog. It travels to other screens in the carry
     * data's PiaDramaId field.
     */
    private long avatarAiWorldGameId;
    /**
     * This is set from the npcId the memory record dialog returns, whether or not that pick had
     * any dialogs.
     */
    private long avatarAiWorldOnHookExecId;
    /**
     * This holds the type from the last memory record pick that had at least one dialog.
     */
    private int isType;
    /**
     * tv_ad_close hides this, and no branch of the click handler shows it again.
     */
    private ConstraintLayout cl_adBg;
    /**
     * tv_imgBgN is a map slot whose tap reads aiWorldMapSubGResponseList at index N - 1. For
     * example, tv_imgBg1 reads index 0 and tv_imgBg100 reads index 99.
     */
    private AppCompatTextView tv_ad_close, tv_ai_world, tv_imgBg1, tv_imgBg2, tv_imgBg3, tv_imgBg4, tv_imgBg5,
            tv_imgBg6, tv_imgBg7, tv_imgBg8, tv_imgBg10, tv_imgBg11, tv_imgBg12, tv_imgBg13, tv_imgBg14, tv_imgBg15,
            tv_imgBg16, tv_imgBg17, tv_imgBg18, tv_imgBg19, tv_imgBg20, tv_imgBg21, tv_imgBg22, tv_imgBg23, tv_imgBg24, tv_imgBg25,
            tv_imgBg26, tv_imgBg27, tv_imgBg28, tv_imgBg29, tv_imgBg30, tv_imgBg31, tv_imgBg32, tv_imgBg33, tv_imgBg34, tv_imgBg35,
            tv_imgBg36, tv_imgBg37, tv_imgBg38, tv_imgBg39, tv_imgBg40, tv_imgBg41, tv_imgBg42, tv_imgBg43, tv_imgBg44, tv_imgBg45,
            tv_imgBg46, tv_imgBg47, tv_imgBg48, tv_imgBg49, tv_imgBg50, tv_imgBg51, tv_imgBg52, tv_imgBg53, tv_imgBg54, tv_imgBg55,
            tv_imgBg56, tv_imgBg57, tv_imgBg58, tv_imgBg59, tv_imgBg60, tv_imgBg61, tv_imgBg62, tv_imgBg63, tv_imgBg64, tv_imgBg65,
            tv_imgBg66, tv_imgBg67, tv_imgBg68, tv_imgBg69, tv_imgBg70, tv_imgBg71, tv_imgBg72, tv_imgBg73, tv_imgBg74, tv_imgBg75,
            tv_imgBg76, tv_imgBg77, tv_imgBg78, tv_imgBg79, tv_imgBg80, tv_imgBg81, tv_imgBg82, tv_imgBg83, tv_imgBg84,
            tv_imgBg100;
    /**
     * img_move switches between the move icon and the settings icon as the more panel collapses
     * and expands.
     */
    private AppCompatImageView img_move, img_addPower, img_add_action_icon;
    /**
     * ll_organizationsBg's visibility is the only record of whether the more panel is open.
     * ll_memory_recordBg always follows it.
     */
    private LinearLayout ll_organizationsBg, ll_moreBg, ll_memory_recordBg, ll_friendsBg, ll_map_stateBg;
    /**
     * Tapping the title opens the world role screen, but only once avatarAiWorldGResponse is
     * loaded.
     */
    private RelativeLayout rl_img_title;


    /**
     * This handles taps for the ad bar, recharge, world list, role state, the more panel, the
     * power dialogs, the memory record, followers, role change, the title and the map slots
     * numbered 1 to 100.
     */
    @Override
    public void onClick(View v) {
        // Every view on this screen routes here through one listener, picked by view id. An id
        // with no case falls through the switch and does nothing. A switch over R.id values only
        // compiles while those ids are constants, which holds in an application module but not in
        // an Android library module.
        switch (v.getId()) {
            case R.id.tv_ad_close://关闭
                // GONE also removes the bar from layout, so the views below it move up.
                cl_adBg.setVisibility(View.GONE);
                break;
            case R.id.tv_start_go://充值
                // Request code 7788 is also used for the sign-in shop opened from the action power
                // dialog. A result handler keyed on 7788 receives both.
                IntentData.startNewActivityForResult(this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                break;
            case R.id.tv_ai_world:
                // Each tap sends a new request. Nothing here blocks repeated taps.
                network_selectAiWorldGList();
                break;
            case R.id.ll_map_stateBg:
                // Each tap sends a new role state request.
                network_findRoleStateG();
                break;
            case R.id.ll_moreBg:
                // Any state other than VISIBLE, INVISIBLE included, is treated as collapsed and
                // takes the expand branch.
                if (ll_organizationsBg.getVisibility() == View.VISIBLE) {
                    // Both rows are hidden together so the panel never shows only one of them.
                    ll_organizationsBg.setVisibility(View.GONE);
                    ll_memory_recordBg.setVisibility(View.GONE);
                    tv_move.setText("更多");
                    img_move.setImageResource(R.drawable.map_move_icon);
                } else {
                    // Both rows are shown together, and the label and icon switch to the settings
                    // state.
                    ll_organizationsBg.setVisibility(View.VISIBLE);
                    ll_memory_recordBg.setVisibility(View.VISIBLE);
                    tv_move.setText("设置");
                    img_move.setImageResource(R.drawable.map_settings_icon);

                }
                break;
            case R.id.img_addPower:
                // The low power dialog reports a choice through a position number.
                new Dialog_AiWorld_Map_Low_Power(this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, Entity_Unlockd liveRoomBeans) {
                        // Position 1 uses a battery and position 2 goes to recharge. Any other
                        // position does nothing.
                        switch (position) {
                            case 1:
                                network_useBattery();
                                break;
                            case 2:
                                dialogRecharge();
                                break;
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.ll_memory_recordBg://回忆录
                // The dialog receives the current game id. Its callback delivers the dialogs for
                // the chosen record, the npc id, the type and a memory record flag, and the flag
                // is not read here.
                new Dialog_Map_MemoryRecord(this, avatarAiWorldGameId, new Dialog_Map_MemoryRecord.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterNext(List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseList, long npcId, int type, int isMemoryRecord) {
                        // The npc id is stored before the dialog list is checked. A pick that
                        // comes back empty still replaces avatarAiWorldOnHookExecId, even though
                        // nothing opens and only the toast shows.
                        avatarAiWorldOnHookExecId = npcId;
                        // The same list instance is reused and cleared rather than replaced.
                        // Anything holding a reference to avatarAiWorldDialogResponseList sees the
                        // new contents, not a stale copy.
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        // A null or empty list from the dialog leaves
                        // avatarAiWorldDialogResponseList cleared but non-null. The dialogs from
                        // an earlier pick are gone after a failed pick.
                        if (avatarAiWorldTaskInstanceDialogResponseList != null && avatarAiWorldTaskInstanceDialogResponseList.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldTaskInstanceDialogResponseList);
                        }
                        // After the branch above the list is never null here, so only its size
                        // decides between opening and the toast.
                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            // isType changes only when there are dialogs to show. On an empty pick
                            // the previous type stays in place while the list is empty.
                            isType = type;
                            // The list and isType are both set before getPermissions runs, so that
                            // call already sees this pick's dialogs and type.
                            getPermissions();
                        } else {
                            // An empty result only shows this message. No retry is started from
                            // here.
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                    }
                }).show();
                break;
            case R.id.img_add_action_icon:
                // The action power dialog reports a choice through a position number.
                new Dialog_Add_ActionPower(this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position) {
                        // Position 1 requests the role's power info and position 2 opens the shop
                        // on its sign-in page. Other positions do nothing.
                        switch (position) {
                            case 1:
                                network_findRoleInfoGPower();
                                break;
                            case 2:
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                // The shop page is selected both by its name and by position 1, so
                                // both values are set.
                                intent_carryData.setShopMain_name("签到");
                                intent_carryData.setPosition(1);
                                // Inside the anonymous listener, this would be the listener object
                                // and not the activity, so the context comes from getContext().
                                // Request code 7788 is shared with the recharge screen on
                                // tv_start_go, so the two results cannot be told apart by request
                                // code alone.
                                IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                break;
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.ll_friendsBg://我的随从
                // The follower screen gets the role, the world data and the game id in the
                // PiaDramaId field.
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    intent_carryData.setAddRole(addRole);
                }
                // This is passed even when avatarAiWorldGResponse is still null.
                intent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                intent_carryData.setPiaDramaId(avatarAiWorldGameId);
                intent_carryData.setAddRole(addRole);
                // This starts without a request code argument, unlike the recharge and shop
                // screens.
                IntentData.startNewActivityForResult(this, Act_MyGuard.class, intent_carryData);
                break;
            case R.id.ll_organizationsBg://修改扮演角色
                // The role change screen gets the same role, world data and game id as the
                // follower screen.
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    baseIntentCarryData.setAddRole(addRole);
                }
                // There is no null guard here, unlike the title branch.
                baseIntentCarryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                baseIntentCarryData.setPiaDramaId(avatarAiWorldGameId);
                IntentData.startNewActivityForResult(this, Act_Map_ModifyPerformer.class, baseIntentCarryData);
                break;
            case R.id.rl_img_title:
                // Without loaded world data the title tap does nothing.
                if (avatarAiWorldGResponse != null) {
                    BaseIntent_CarryData biCarryData = new BaseIntent_CarryData();
                    biCarryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    if (addRole != null) {
                        biCarryData.setAddRole(addRole);
                    }
                    // Function code 1 is the value this screen sends to the world role screen.
                    biCarryData.setFunctionCode(1);
                    // This is a plain start, so no result comes back to this screen from the world
                    // role screen.
                    IntentData.startNewActivity(this, Act_Map_WorldRole.class, biCarryData);
                }
                break;
            case R.id.tv_imgBg1:
                // The list must already hold an entry at index 0 before this slot is tapped. Only
                // a null entry or a null sub id is filtered here, and either one makes the tap do
                // nothing.
                if (aiWorldMapSubGResponseList.get(0) != null && aiWorldMapSubGResponseList.get(0).getAvatarAiWorldMapSubId() != null) {
                    // Only isLock equal to 0 opens the scene. Any other value ignores the tap with
                    // no message.
                    if (aiWorldMapSubGResponseList.get(0).getIsLock() == 0) {
                        // A fresh carry object is built on every tap, so values from one slot
                        // never leak into another.
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(0));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        // Scene details start through the result-returning call, the same way as
                        // most other slots.
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 2 reads index 1 and needs at least 2 entries, with the same null and isLock
            // checks as slot 1.
            case R.id.tv_imgBg2:
                if (aiWorldMapSubGResponseList.get(1) != null && aiWorldMapSubGResponseList.get(1).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(1).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(1));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 3 reads index 2 and needs at least 3 entries. A null entry, a null sub id or a
            // nonzero isLock makes the tap do nothing.
            case R.id.tv_imgBg3:
                if (aiWorldMapSubGResponseList.get(2) != null && aiWorldMapSubGResponseList.get(2).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(2).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(2));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 4 reads index 3 and needs at least 4 entries, with the same checks as slot 1.
            case R.id.tv_imgBg4:
                if (aiWorldMapSubGResponseList.get(3) != null && aiWorldMapSubGResponseList.get(3).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(3).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(3));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);

                    }
                }
                break;
            // Slot 5 reads index 4 and needs at least 5 entries, with the same checks as slot 1.
            case R.id.tv_imgBg5:
                if (aiWorldMapSubGResponseList.get(4) != null && aiWorldMapSubGResponseList.get(4).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(4).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(4));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 6 reads index 5 and needs at least 6 entries, with the same checks as slot 1.
            case R.id.tv_imgBg6:
                if (aiWorldMapSubGResponseList.get(5) != null && aiWorldMapSubGResponseList.get(5).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(5).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(5));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 7 reads index 6 and needs at least 7 entries, with the same checks as slot 1.
            case R.id.tv_imgBg7:
                if (aiWorldMapSubGResponseList.get(6) != null && aiWorldMapSubGResponseList.get(6).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(6).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(6));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }

                }
                break;
            // Slot 8 reads index 7 and needs at least 8 entries, with the same checks as slot 1.
            case R.id.tv_imgBg8:
                if (aiWorldMapSubGResponseList.get(7) != null && aiWorldMapSubGResponseList.get(7).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(7).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(7));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 9 reads index 8 and needs at least 9 entries, with the same checks as slot 1.
            case R.id.tv_imgBg9:
                if (aiWorldMapSubGResponseList.get(8) != null && aiWorldMapSubGResponseList.get(8).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(8).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(8));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 10 reads index 9 and needs at least 10 entries, with the same checks as slot 1.
            case R.id.tv_imgBg10:
                if (aiWorldMapSubGResponseList.get(9) != null && aiWorldMapSubGResponseList.get(9).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(9).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(9));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 11 reads index 10 and needs at least 11 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg11:
                if (aiWorldMapSubGResponseList.get(10) != null && aiWorldMapSubGResponseList.get(10).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(10).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(10));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 12 reads index 11 and needs at least 12 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg12:
                if (aiWorldMapSubGResponseList.get(11) != null && aiWorldMapSubGResponseList.get(11).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(11).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(11));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 13 reads index 12 and needs at least 13 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg13:
                if (aiWorldMapSubGResponseList.get(12) != null && aiWorldMapSubGResponseList.get(12).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(12).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(12));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 14 reads index 13 and needs at least 14 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg14:
                if (aiWorldMapSubGResponseList.get(13) != null && aiWorldMapSubGResponseList.get(13).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(13).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(13));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 15 reads index 14 and needs at least 15 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg15:
                if (aiWorldMapSubGResponseList.get(14) != null && aiWorldMapSubGResponseList.get(14).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(14).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(14));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 16 reads index 15 and needs at least 16 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg16:
                if (aiWorldMapSubGResponseList.get(15) != null && aiWorldMapSubGResponseList.get(15).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(15).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(15));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 17 reads index 16 and needs at least 17 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg17:
                if (aiWorldMapSubGResponseList.get(16) != null && aiWorldMapSubGResponseList.get(16).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(16).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(16));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 18 reads index 17 and needs at least 18 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg18:
                if (aiWorldMapSubGResponseList.get(17) != null && aiWorldMapSubGResponseList.get(17).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(17).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(17));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 19 reads index 18 and needs at least 19 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg19:
                if (aiWorldMapSubGResponseList.get(18) != null && aiWorldMapSubGResponseList.get(18).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(18).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(18));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 20 reads index 19 and needs at least 20 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg20:
                if (aiWorldMapSubGResponseList.get(19) != null && aiWorldMapSubGResponseList.get(19).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(19).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(19));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 21 reads index 20 and needs at least 21 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg21:
                if (aiWorldMapSubGResponseList.get(20) != null && aiWorldMapSubGResponseList.get(20).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(20).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(20));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 22 reads index 21 and needs at least 22 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg22:
                if (aiWorldMapSubGResponseList.get(21) != null && aiWorldMapSubGResponseList.get(21).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(21).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(21));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 23 reads index 22 and needs at least 23 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg23:
                if (aiWorldMapSubGResponseList.get(22) != null && aiWorldMapSubGResponseList.get(22).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(22).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(22));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 24 reads index 23 and needs at least 24 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg24:
                if (aiWorldMapSubGResponseList.get(23) != null && aiWorldMapSubGResponseList.get(23).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(23).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(23));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 25 reads index 24 and needs at least 25 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg25:
                if (aiWorldMapSubGResponseList.get(24) != null && aiWorldMapSubGResponseList.get(24).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(24).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(24));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivity(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 26 reads index 25 and needs at least 26 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg26:
                if (aiWorldMapSubGResponseList.get(25) != null && aiWorldMapSubGResponseList.get(25).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(25).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(25));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 27 reads index 26 and needs at least 27 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg27:
                if (aiWorldMapSubGResponseList.get(26) != null && aiWorldMapSubGResponseList.get(26).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(26).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(26));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 28 reads index 27 and needs at least 28 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg28:
                if (aiWorldMapSubGResponseList.get(27) != null && aiWorldMapSubGResponseList.get(27).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(27).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(27));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 29 reads index 28 and needs at least 29 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg29:
                if (aiWorldMapSubGResponseList.get(28) != null && aiWorldMapSubGResponseList.get(28).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(28).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(28));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 30 reads index 29 and needs at least 30 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg30:
                if (aiWorldMapSubGResponseList.get(29) != null && aiWorldMapSubGResponseList.get(29).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(29).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(29));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 31 reads index 30 and needs at least 31 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg31:
                if (aiWorldMapSubGResponseList.get(30) != null && aiWorldMapSubGResponseList.get(30).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(30).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(30));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 32 reads index 31 and needs at least 32 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg32:
                if (aiWorldMapSubGResponseList.get(31) != null && aiWorldMapSubGResponseList.get(31).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(31).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(31));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 33 reads index 32 and needs at least 33 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg33:
                if (aiWorldMapSubGResponseList.get(32) != null && aiWorldMapSubGResponseList.get(32).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(32).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(32));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 34 reads index 33 and needs at least 34 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg34:
                if (aiWorldMapSubGResponseList.get(33) != null && aiWorldMapSubGResponseList.get(33).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(33).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(33));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 35 reads index 34 and needs at least 35 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg35:
                if (aiWorldMapSubGResponseList.get(34) != null && aiWorldMapSubGResponseList.get(34).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(34).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(34));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 36 reads index 35 and needs at least 36 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg36:
                if (aiWorldMapSubGResponseList.get(35) != null && aiWorldMapSubGResponseList.get(35).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(35).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(35));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 37 reads index 36 and needs at least 37 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg37:
                if (aiWorldMapSubGResponseList.get(36) != null && aiWorldMapSubGResponseList.get(36).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(36).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(36));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 38 reads index 37 and needs at least 38 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg38:
                if (aiWorldMapSubGResponseList.get(37) != null && aiWorldMapSubGResponseList.get(37).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(37).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(37));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 39 reads index 38 and needs at least 39 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg39:
                if (aiWorldMapSubGResponseList.get(38) != null && aiWorldMapSubGResponseList.get(38).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(38).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(38));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 40 reads index 39 and needs at least 40 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg40:
                if (aiWorldMapSubGResponseList.get(39) != null && aiWorldMapSubGResponseList.get(39).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(39).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(39));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 41 reads index 40 and needs at least 41 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg41:
                if (aiWorldMapSubGResponseList.get(40) != null && aiWorldMapSubGResponseList.get(40).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(40).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(40));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 42 reads index 41 and needs at least 42 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg42:
                if (aiWorldMapSubGResponseList.get(41) != null && aiWorldMapSubGResponseList.get(41).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(41).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(41));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 43 reads index 42 and needs at least 43 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg43:
                if (aiWorldMapSubGResponseList.get(42) != null && aiWorldMapSubGResponseList.get(42).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(42).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(42));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 44 reads index 43 and needs at least 44 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg44:
                if (aiWorldMapSubGResponseList.get(43) != null && aiWorldMapSubGResponseList.get(43).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(43).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(43));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 45 reads index 44 and needs at least 45 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg45:
                if (aiWorldMapSubGResponseList.get(44) != null && aiWorldMapSubGResponseList.get(44).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(44).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(44));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 46 reads index 45 and needs at least 46 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg46:
                if (aiWorldMapSubGResponseList.get(45) != null && aiWorldMapSubGResponseList.get(45).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(45).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(45));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 47 reads index 46 and needs at least 47 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg47:
                if (aiWorldMapSubGResponseList.get(46) != null && aiWorldMapSubGResponseList.get(46).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(46).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(46));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 48 reads index 47 and needs at least 48 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg48:
                if (aiWorldMapSubGResponseList.get(47) != null && aiWorldMapSubGResponseList.get(47).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(47).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(47));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 49 reads index 48 and needs at least 49 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg49:
                if (aiWorldMapSubGResponseList.get(48) != null && aiWorldMapSubGResponseList.get(48).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(48).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(48));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 50 reads index 49 and needs at least 50 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg50:
                if (aiWorldMapSubGResponseList.get(49) != null && aiWorldMapSubGResponseList.get(49).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(49).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(49));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 51 reads index 50 and needs at least 51 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg51:
                if (aiWorldMapSubGResponseList.get(50) != null && aiWorldMapSubGResponseList.get(50).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(50).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(50));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 52 reads index 51 and needs at least 52 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg52:
                if (aiWorldMapSubGResponseList.get(51) != null && aiWorldMapSubGResponseList.get(51).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(51).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(51));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 53 reads index 52 and needs at least 53 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg53:
                if (aiWorldMapSubGResponseList.get(52) != null && aiWorldMapSubGResponseList.get(52).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(52).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(52));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 54 reads index 53 and needs at least 54 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg54:
                if (aiWorldMapSubGResponseList.get(53) != null && aiWorldMapSubGResponseList.get(53).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(53).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(53));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 55 reads index 54 and needs at least 55 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg55:
                if (aiWorldMapSubGResponseList.get(54) != null && aiWorldMapSubGResponseList.get(54).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(54).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(54));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 56 reads index 55 and needs at least 56 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg56:
                if (aiWorldMapSubGResponseList.get(55) != null && aiWorldMapSubGResponseList.get(55).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(55).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(55));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 57 reads index 56 and needs at least 57 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg57:
                if (aiWorldMapSubGResponseList.get(56) != null && aiWorldMapSubGResponseList.get(56).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(56).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(56));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 58 reads index 57 and needs at least 58 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg58:
                if (aiWorldMapSubGResponseList.get(57) != null && aiWorldMapSubGResponseList.get(57).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(57).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(57));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 59 reads index 58 and needs at least 59 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg59:
                if (aiWorldMapSubGResponseList.get(58) != null && aiWorldMapSubGResponseList.get(58).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(58).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(58));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 60 reads index 59 and needs at least 60 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg60:
                if (aiWorldMapSubGResponseList.get(59) != null && aiWorldMapSubGResponseList.get(59).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(59).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(59));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 61 reads index 60 and needs at least 61 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg61:
                if (aiWorldMapSubGResponseList.get(60) != null && aiWorldMapSubGResponseList.get(60).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(60).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(60));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 62 reads index 61 and needs at least 62 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg62:
                if (aiWorldMapSubGResponseList.get(61) != null && aiWorldMapSubGResponseList.get(61).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(61).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(61));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 63 reads index 62 and needs at least 63 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg63:
                if (aiWorldMapSubGResponseList.get(62) != null && aiWorldMapSubGResponseList.get(62).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(62).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(62));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 64 reads index 63 and needs at least 64 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg64:
                if (aiWorldMapSubGResponseList.get(63) != null && aiWorldMapSubGResponseList.get(63).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(63).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(63));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 65 reads index 64 and needs at least 65 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg65:
                if (aiWorldMapSubGResponseList.get(64) != null && aiWorldMapSubGResponseList.get(64).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(64).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(64));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 66 reads index 65 and needs at least 66 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg66:
                if (aiWorldMapSubGResponseList.get(65) != null && aiWorldMapSubGResponseList.get(65).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(65).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(65));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 67 reads index 66 and needs at least 67 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg67:
                if (aiWorldMapSubGResponseList.get(66) != null && aiWorldMapSubGResponseList.get(66).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(66).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(66));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 68 reads index 67 and needs at least 68 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg68:
                if (aiWorldMapSubGResponseList.get(67) != null && aiWorldMapSubGResponseList.get(67).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(67).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(67));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 69 reads index 68 and needs at least 69 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg69:
                if (aiWorldMapSubGResponseList.get(68) != null && aiWorldMapSubGResponseList.get(68).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(68).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(68));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 70 reads index 69 and needs at least 70 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg70:
                if (aiWorldMapSubGResponseList.get(69) != null && aiWorldMapSubGResponseList.get(69).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(69).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(69));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 71 reads index 70 and needs at least 71 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg71:
                if (aiWorldMapSubGResponseList.get(70) != null && aiWorldMapSubGResponseList.get(70).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(70).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(70));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 72 reads index 71 and needs at least 72 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg72:
                if (aiWorldMapSubGResponseList.get(71) != null && aiWorldMapSubGResponseList.get(71).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(71).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(71));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 73 reads index 72 and needs at least 73 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg73:
                if (aiWorldMapSubGResponseList.get(72) != null && aiWorldMapSubGResponseList.get(72).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(72).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(72));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 74 reads index 73 and needs at least 74 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg74:
                if (aiWorldMapSubGResponseList.get(73) != null && aiWorldMapSubGResponseList.get(73).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(73).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(73));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 75 reads index 74 and needs at least 75 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg75:
                if (aiWorldMapSubGResponseList.get(74) != null && aiWorldMapSubGResponseList.get(74).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(74).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(74));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 76 reads index 75 and needs at least 76 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg76:
                if (aiWorldMapSubGResponseList.get(75) != null && aiWorldMapSubGResponseList.get(75).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(75).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(75));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 77 reads index 76 and needs at least 77 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg77:
                if (aiWorldMapSubGResponseList.get(76) != null && aiWorldMapSubGResponseList.get(76).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(76).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(76));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 78 reads index 77 and needs at least 78 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg78:
                if (aiWorldMapSubGResponseList.get(77) != null && aiWorldMapSubGResponseList.get(77).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(77).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(77));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 79 reads index 78 and needs at least 79 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg79:
                if (aiWorldMapSubGResponseList.get(78) != null && aiWorldMapSubGResponseList.get(78).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(78).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(78));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 80 reads index 79 and needs at least 80 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg80:
                if (aiWorldMapSubGResponseList.get(79) != null && aiWorldMapSubGResponseList.get(79).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(79).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(79));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 81 reads index 80 and needs at least 81 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg81:
                if (aiWorldMapSubGResponseList.get(80) != null && aiWorldMapSubGResponseList.get(80).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(80).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(80));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 82 reads index 81 and needs at least 82 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg82:
                if (aiWorldMapSubGResponseList.get(81) != null && aiWorldMapSubGResponseList.get(81).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(81).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(81));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 83 reads index 82 and needs at least 83 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg83:
                if (aiWorldMapSubGResponseList.get(82) != null && aiWorldMapSubGResponseList.get(82).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(82).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(82));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 84 reads index 83 and needs at least 84 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg84:
                if (aiWorldMapSubGResponseList.get(83) != null && aiWorldMapSubGResponseList.get(83).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(83).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(83));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 85 reads index 84 and needs at least 85 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg85:
                if (aiWorldMapSubGResponseList.get(84) != null && aiWorldMapSubGResponseList.get(84).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(84).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(84));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 86 reads index 85 and needs at least 86 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg86:
                if (aiWorldMapSubGResponseList.get(85) != null && aiWorldMapSubGResponseList.get(85).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(85).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(85));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 87 reads index 86 and needs at least 87 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg87:
                if (aiWorldMapSubGResponseList.get(86) != null && aiWorldMapSubGResponseList.get(86).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(86).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(86));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 88 reads index 87 and needs at least 88 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg88:
                if (aiWorldMapSubGResponseList.get(87) != null && aiWorldMapSubGResponseList.get(87).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(87).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(87));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 89 reads index 88 and needs at least 89 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg89:
                if (aiWorldMapSubGResponseList.get(88) != null && aiWorldMapSubGResponseList.get(88).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(88).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(88));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 90 reads index 89 and needs at least 90 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg90:
                if (aiWorldMapSubGResponseList.get(89) != null && aiWorldMapSubGResponseList.get(89).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(89).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(89));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 91 reads index 90 and needs at least 91 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg91:
                if (aiWorldMapSubGResponseList.get(90) != null && aiWorldMapSubGResponseList.get(90).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(90).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(90));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 92 reads index 91 and needs at least 92 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg92:
                if (aiWorldMapSubGResponseList.get(91) != null && aiWorldMapSubGResponseList.get(91).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(91).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(91));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 93 reads index 92 and needs at least 93 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg93:
                if (aiWorldMapSubGResponseList.get(92) != null && aiWorldMapSubGResponseList.get(92).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(92).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(92));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 94 reads index 93 and needs at least 94 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg94:
                if (aiWorldMapSubGResponseList.get(93) != null && aiWorldMapSubGResponseList.get(93).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(93).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(93));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 95 reads index 94 and needs at least 95 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg95:
                if (aiWorldMapSubGResponseList.get(94) != null && aiWorldMapSubGResponseList.get(94).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(94).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(94));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 96 reads index 95 and needs at least 96 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg96:
                if (aiWorldMapSubGResponseList.get(95) != null && aiWorldMapSubGResponseList.get(95).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(95).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(95));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 97 reads index 96 and needs at least 97 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg97:
                if (aiWorldMapSubGResponseList.get(96) != null && aiWorldMapSubGResponseList.get(96).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(96).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(96));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 98 reads index 97 and needs at least 98 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg98:
                if (aiWorldMapSubGResponseList.get(97) != null && aiWorldMapSubGResponseList.get(97).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(97).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(97));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 99 reads index 98 and needs at least 99 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg99:
                if (aiWorldMapSubGResponseList.get(98) != null && aiWorldMapSubGResponseList.get(98).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(98).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(98));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 100 is the last one and reads index 99, so the list needs at least 100 entries
            // before this tap. The null and isLock checks are the same as slot 1.
            case R.id.tv_imgBg100:
                if (aiWorldMapSubGResponseList.get(99) != null && aiWorldMapSubGResponseList.get(99).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(99).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(99));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
        }
    }


}
