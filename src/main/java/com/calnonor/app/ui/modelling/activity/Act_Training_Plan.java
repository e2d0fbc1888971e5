/*
 * Drives the training-plan screen, which has two lists: rewards that can be bought with the user's
 * mission coin, and avatar missions. When it starts, it reads the selected role from the launching
 * intent and sends three separate requests: the account balance, the reward list and the mission
 * list. Each response fills a field and redraws its adapter. Tapping a reward either previews it
 * or, once the balance covers the price and the user confirms, posts an exchange. Tapping a
 * mission either opens another screen picked by mission id or claims the mission. Mission ids 14
 * to 17 instead run a chain of calls: action list, then suit list, then saving the role to shared
 * preferences, then opening the Unity full-screen editor. The account and addRole fields are
 * shared by all these paths.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarMission;
import com.calnonor.app.datamodel.Entity_MissionReward;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ExchangeReward;
import com.calnonor.app.networkutils.networkmodel.Network_ReceiveMission;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarMissionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMissionRewardList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_Task_Prize_Preview;
import com.calnonor.app.ui.modelling.adapter.Adapter_Training_Plan;
import com.calnonor.app.ui.modelling.adapter.Adapter_Training_PlanTask;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

//养成任务
public class Act_Training_Plan extends Base_Activity implements View.OnClickListener {

    /**
     * Title bar image; a click on it finishes the activity through onClick.
     */
    private AppCompatImageView titleBar_Training;

    /**
     * Text view that shows the account's mission coin count. Only requestUserAccount writes to it.
     */
    private AppCompatTextView dialog_shopPurchase_clientDiamonds;

    /**
     * Image whose click starts the role-list lookup that decides which role screen opens next.
     */
    private AppCompatImageView img_home_switch_vc;

    /**
     * RecyclerView for exchangeable rewards. It is bound to adapterTrainingPlan in initView.
     */
    private RecyclerView rec_prizeList;
    //奖励列表
    private List<Entity_MissionReward> missionRewardArrayList = new ArrayList<Entity_MissionReward>();

    /**
     * RecyclerView for avatar missions. It is bound to adapterTrainingPlanTask in initView.
     */
    private RecyclerView rec_task_List;
    //任务数据
    private List<Entity_AvatarMission> home_TaskList = new ArrayList<>();

    //用户账户
    private Entity_Account account;


    /**
     * Reward adapter. It receives the reward list plus the account held at the time of the call,
     * and reports taps through its focus listener.
     */
    private Adapter_Training_Plan adapterTrainingPlan;

    /**
     * Mission adapter. It receives home_TaskList, and its tap callback hands back the mission and
     * its adapter position.
     */
    private Adapter_Training_PlanTask adapterTrainingPlanTask;

    /**
     * Holds the actions fetched for a role. The list is reused on every mission 14 to 17 tap and
     * passed on to the suit-list request.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();

    /**
     * Holds the roles returned by the role-list request. It is only used to check whether any
     * roles exist before choosing the next screen.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    //选择角色的基本信息
    private Entity_AddRole addRole;

    /**
     * Reads the carried role from the intent extra. If the extra is absent, addRole stays null,
     * and later branches that copy it pass null along.
     */
    @Override
    protected void getCurrentIntent() {
        // Expects a BaseIntent_CarryData parcelable stored under the key "INTENT_MODEL".
        BaseIntent_CarryData intent = getIntent().getParcelableExtra("INTENT_MODEL");
        // Without this null check, a plain launch with no extra would crash here.
        if (intent != null) {
            addRole = intent.getAddRole();
        }
    }

    /**
     * Finds the views and attaches a new adapter to each RecyclerView. initListener dereferences
     * both adapters, so this must run before it.
     */
    @Override
    protected void initView() {
        titleBar_Training = findViewById(R.id.titleBar_Training);

        dialog_shopPurchase_clientDiamonds = findViewById(R.id.dialog_shopPurchase_clientDiamonds);

        img_home_switch_vc = findViewById(R.id.img_home_switch_vc);

        rec_prizeList = findViewById(R.id.rec_prizeList);
        // The adapter gets this activity as its context. Reward data arrives later through setData
        // in redrawSubWorldList.
        adapterTrainingPlan = new Adapter_Training_Plan(this);
        rec_prizeList.setAdapter(adapterTrainingPlan);

        rec_task_List = findViewById(R.id.rec_task_List);
        // The mission adapter starts empty and is filled by redrawTaskList once the mission
        // response arrives.
        adapterTrainingPlanTask = new Adapter_Training_PlanTask(this);
        rec_task_List.setAdapter(adapterTrainingPlanTask);
    }

    /**
     * Starts three independent requests. Their responses can come back in any order, so the reward
     * adapter may get a null account if the reward list arrives before the balance.
     */
    @Override
    protected void initData() {
        //请求用户账户
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        // With no logged-in user, the balance is never fetched and account stays null. Every
        // exchange attempt then shows the shortage toast.
        if (entityUser != null) {
            requestUserAccount(entityUser.getUserId());
        }

        // Loads the rewards. The callback clears and refills missionRewardArrayList, then redraws
        // it.
        network_selectMissionRewardList();

        // Loads the missions. The callback clears and refills home_TaskList, then redraws it.
        network_selectAvatarMissionList();
    }

    /**
     * Wires the title-bar and role-switch clicks to onClick and installs the tap handlers for both
     * lists.
     */
    @Override
    protected void initListener() {
        titleBar_Training.setOnClickListener(this);
        img_home_switch_vc.setOnClickListener(this);
        // The isFocus flag picks the action: true tries an exchange, false opens a preview dialog.
        // The handler always returns false.
        adapterTrainingPlan.setSelectedListener(new Adapter_Training_Plan.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item, boolean isFocus) {
                // The item is cast straight to a reward. A null item skips both the exchange and
                // the preview.
                Entity_MissionReward missionReward = (Entity_MissionReward) item;
                if (missionReward != null) {
                    if (isFocus) {
                        //兑换奖励
                        if (account != null && account.getVcMissionCoin().intValue() >= missionReward.getRewardPrice().intValue()) {
                            // The left button ("确认", confirm) runs the exchange. The right button
                            // ("再想想", think again) does nothing and just lets the dialog close.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认兑换该物品吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // The position is passed on so the success callback can update
                                    // the same row of missionRewardArrayList.
                                    network_exchangeReward(missionReward,position);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            });
                            // The balance check happens before the dialog, using the account as it
                            // was when tapped. For example, with 50 coins and a price of 80, the
                            // toast shows and no dialog appears.
                            confirmDialog.show();
                        } else {
                            // Shown both when the coins are fewer than the price and when the
                            // account has not loaded yet.
                            ToastUtil.toastLongMessage("任务水晶不足，快去完成调教任务赚取任务水晶吧~");
                        }
                    } else {
                        //预览奖励
                        new Dialog_Task_Prize_Preview(Act_Training_Plan.this, missionReward).setListener(new OnFunctionListener() {
                            @Override
                            public void onTrigger(int functionCode, Object functionModel) {

                            }
                        }).show();
                    }


                }
                // The return value is ignored by everything shown here; both branches return
                // false.
                return false;
            }
        });
        // Mission taps branch on bizStatus. Status 100 navigates by mission id, status 200 claims
        // the mission, and any other status does nothing.
        adapterTrainingPlanTask.setSelectedListener(new Adapter_Training_PlanTask.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item, boolean isFocus) {
                // A null mission skips every branch, so the tap has no effect.
                Entity_AvatarMission avatarMission = (Entity_AvatarMission) item;

                // Shared carry object used by the Thread_Event, Main_Home, Friends and SubWorld
                // branches. The DialogueTuning branches build their own carryData.
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                if (avatarMission != null) {
                    // Under status 100, a null mission id or an id outside 1 to 27 falls through
                    // every branch and nothing opens.
                    if (avatarMission.getBizStatus() == 100) {
                        //去完成 根据不同的任务编码调转不同的页面
                        if (avatarMission.getAvatarMissionId() != null) {
                            // Ids 1, 2, 7, 12, 13, 18, 19 and 24 to 27 all open Act_Thread_Event
                            // with function code 40 and the current role, which may be null.
                            if (avatarMission.getAvatarMissionId() == 1) {
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 2) {
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 3) {
                                // Ids 3 to 6 open Act_DialogueTuning with function code 0. The
                                // role is added only when one was carried in.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                // Code 0 here, compared with code 1 for ids 8 to 11, is the only
                                // difference between the two DialogueTuning groups.
                                carryData.setFunctionCode(0);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 4) {
                                // Same as mission 3: DialogueTuning with function code 0.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                carryData.setFunctionCode(0);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 5) {
                                // Same as mission 3: DialogueTuning with function code 0.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                carryData.setFunctionCode(0);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 6) {
                                // Same as mission 3: DialogueTuning with function code 0.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                carryData.setFunctionCode(0);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 7) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 8) {
                                // Ids 8 to 11 open Act_DialogueTuning with function code 1.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                // Function code 1 is what separates this group from ids 3 to 6.
                                carryData.setFunctionCode(1);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 9) {
                                // Same as mission 8: DialogueTuning with function code 1.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                carryData.setFunctionCode(1);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 10) {
                                // Same as mission 8: DialogueTuning with function code 1.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                carryData.setFunctionCode(1);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 11) {
                                // Same as mission 8: DialogueTuning with function code 1.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                carryData.setFunctionCode(1);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 12) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 13) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 14) {
                                // Ids 14 and 15 start the Unity chain with business type 30. The
                                // role id is read straight from addRole, so these branches rely on
                                // the intent having supplied a role.
                                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 30);
                            }
                            else if (avatarMission.getAvatarMissionId() == 15) {
                                // Same as mission 14: business type 30.
                                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 30);
                            }
                            else if (avatarMission.getAvatarMissionId() == 16) {
                                // Ids 16 and 17 start the same chain with business type 50, which
                                // later becomes the role's business type "50".
                                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 50);
                            }
                            else if (avatarMission.getAvatarMissionId() == 17) {
                                // Same as mission 16: business type 50.
                                network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 50);
                            }
                            else if (avatarMission.getAvatarMissionId() == 18) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 19) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 20) {
                                // Mission 20 opens Main_Home_Activity for a result, using the
                                // fresh carry object without setting a role or function code.
                                IntentData.startNewActivityForResult(Act_Training_Plan.this,
                                        Main_Home_Activity.class, intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 21) {
                                // Mission 21 opens Act_Modelling_Friends for a result, with the
                                // role and position 1.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setPosition(1);
                                IntentData.startNewActivityForResult(Act_Training_Plan.this,
                                        Act_Modelling_Friends.class, intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 22) {
                                // Mission 22 opens Act_Modelling_SubWorld for a result, with
                                // function code 40 and event type true. The role is set only when
                                // present.
                                if (addRole != null) {
                                    intentCarryData.setAddRole(addRole);
                                }
                                intentCarryData.setFunctionCode(40);
                                intentCarryData.setEventType(true);
                                IntentData.startNewActivityForResult(Act_Training_Plan.this,
                                        Act_Modelling_SubWorld.class, intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 23) {
                                // Mission 23 sends a separate carryData to DialogueTuning, with
                                // the role added only when present.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                intentCarryData.setFunctionCode(0);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_DialogueTuning.class, carryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 24) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 25) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 26) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                            else if (avatarMission.getAvatarMissionId() == 27) {
                                // Same as mission 1: Act_Thread_Event with function code 40.
                                intentCarryData.setAddRole(addRole);
                                intentCarryData.setFunctionCode(40);
                                IntentData.startNewActivity(Act_Training_Plan.this, Act_Thread_Event.class,
                                        intentCarryData);
                            }
                        }
                    } else if (avatarMission.getBizStatus() == 200) {

                        //去领取
                        network_receiveMission(avatarMission,position);

                    }



                }
                // The result is not used by anything shown; the handler always returns false.
                return false;
            }
        });
    }


    /**
     * 获取兑换奖励列表
     */
    private void network_selectMissionRewardList() {
        // Builds a GET for the reward list with page 1 and page size -1, the same paging used by
        // the mission list request.
        Network_SelectMissionRewardList selectMissionRewardList = new Network_SelectMissionRewardList();
        selectMissionRewardList.setPageNum(1);
        selectMissionRewardList.setPageSize(-1);

        // The trailing boolean flags are passed through to RequestManager. The same three values
        // are used for most requests in this class.
        RequestManager.getInstance().requestComDataByGet(this,
                selectMissionRewardList, Entity_MissionReward.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // A null response or null data leaves the list as it was, but the adapter
                        // is still redrawn afterwards.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // The raw data is turned back into JSON and re-parsed so the callback
                            // works with a typed list of rewards.
                            List<Entity_MissionReward> result = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_MissionReward.class);
                            // The existing list object is cleared and refilled rather than
                            // replaced. The exchange callback indexes into this same list by
                            // adapter position.
                            if (missionRewardArrayList != null) {
                                missionRewardArrayList.clear();
                            } else {
                                missionRewardArrayList = new ArrayList<>();
                            }
                            if (result != null && result.size() > 0) {
                                missionRewardArrayList.addAll(result);
                            }
                        }
                        // Also hands the adapter the account currently held, which may still be
                        // null if the balance response has not arrived.
                        redrawSubWorldList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * Pushes both the rewards and the account to the adapter. Later balance refreshes only update
     * the text view and do not call this again.
     */
    private void redrawSubWorldList() {
        adapterTrainingPlan.setData(missionRewardArrayList, account);
    }


    /**
     * 兑换奖励
     */
    private void network_exchangeReward(Entity_MissionReward entityMissionReward, int position) {
        // Posts the exchange for a single reward id. The result is updated locally instead of
        // reloading the whole list.
        Network_ExchangeReward exchangeReward = new Network_ExchangeReward();
        exchangeReward.setAvatarMissionRewardId(entityMissionReward.getAvatarMissionRewardId());

        RequestManager.getInstance().requestComDataByPost(this,
                exchangeReward, Entity_AvatarMission.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Marks the reward with flag 1 in place and redraws only its row. For
                        // example, a tap at position 2 updates missionRewardArrayList[2] and
                        // notifies row 2.
                        entityMissionReward.setFlag(1);
                        // Setting the same object back at that index keeps the list and the
                        // adapter row in step. The position must still point at this reward.
                        missionRewardArrayList.set(position, entityMissionReward);
                        adapterTrainingPlan.notifyItemChanged(position);

                        // Re-fetches the account so the coin text shows the balance after the
                        // exchange.
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            requestUserAccount(entityUser.getUserId());
                        }
                    }

                    // Failure and timeout do nothing, so the reward's flag and the balance stay as
                    // they were.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * 获取用户任务数据列表
     */
    private void network_selectAvatarMissionList() {
        // Builds a GET for the user's missions, with paging matching the reward request.
        Network_SelectAvatarMissionList missionList = new Network_SelectAvatarMissionList();
        missionList.setPageNum(1);
        missionList.setPageSize(-1);

        RequestManager.getInstance().requestComDataByGet(this,
                missionList, Entity_AvatarMission.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // A null response or null data leaves home_TaskList unchanged, but the
                        // list is still redrawn.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // Re-serialises the data and parses it into typed missions, the same
                            // way as for rewards.
                            List<Entity_AvatarMission> result = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AvatarMission.class);
                            // Cleared in place so the claim callback's position index refers to
                            // this same list.
                            if (home_TaskList != null) {
                                home_TaskList.clear();
                            } else {
                                home_TaskList = new ArrayList<>();
                            }
                            if (result != null && result.size() > 0) {
                                home_TaskList.addAll(result);
                            }
                        }

                        // Runs even when the response had no data, so the adapter always gets the
                        // current list.
                        redrawTaskList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Hands home_TaskList to the mission adapter. The same list object is later updated by
     * position in network_receiveMission.
     */
    private void redrawTaskList() {
        adapterTrainingPlanTask.setData(home_TaskList);
    }

    /**
     * 领取任务奖励
     */
    private void network_receiveMission(Entity_AvatarMission missionReward, int position) {
        // Posts a claim for one mission id. On success, the status is changed locally without
        // reloading the mission list.
        Network_ReceiveMission receiveMission = new Network_ReceiveMission();
        receiveMission.setAvatarMissionId(missionReward.getAvatarMissionId());

        RequestManager.getInstance().requestComDataByPost(this,
                receiveMission, Entity_AvatarMission.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Setting status 300 means a second tap on this row matches neither 100
                        // nor 200, so it does nothing.
                        missionReward.setBizStatus(300);
                        // Writes the updated mission back at the tapped position and redraws just
                        // that row.
                        home_TaskList.set(position, missionReward);
                        adapterTrainingPlanTask.notifyItemChanged(position);
                        // Refreshes the balance after the claim. With no logged-in user, the coin
                        // text keeps its old value.
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            requestUserAccount(entityUser.getUserId());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * 获取用户账户，显示任务水晶数
     */
    private void requestUserAccount(long userId) {
        // Fetches the user's account by user id. On success, it stores the account and writes the
        // mission coin count to the text view.
        Network_selectCapitalByUserId_Request selectCapitalByUserIdRequest = new Network_selectCapitalByUserId_Request();
        selectCapitalByUserIdRequest.setUserId(userId);

        // Uses getContext() as the request context, while the list requests pass this.
        RequestManager.getInstance().requestComDataByGet(getContext(),
                selectCapitalByUserIdRequest, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Only a response with data replaces account. Failures and timeouts keep
                        // the previous account for later balance checks.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // Takes the already-converted responseSupport object rather than
                            // parsing the data again.
                            account = (Entity_Account) responseSupport;

                            if (account != null) {
                                // Concatenating with "" turns the coin count into text; for
                                // example, a count of 120 displays as "120".
                                dialog_shopPurchase_clientDiamonds.setText("" + account.getVcMissionCoin());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    /**
     * Handles the two clicks registered in initListener. Any other view id falls through with no
     * effect.
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's resource id.
        switch (v.getId()) {
            case R.id.titleBar_Training:
                //返回
                finish();
                break;
            // The switch image does not navigate directly. It first asks the server which roles
            // exist.
            case R.id.img_home_switch_vc:
                //切换角色
                network_selectAvatarRoleListByUserId();

                break;
        }
    }

    /**
     * 查询角色动作列表
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId, int businessType) {
        // Fetches the action list for the given role and then chains into the suit lookup.
        // businessType is passed through unchanged.
        Network_SelectAvatarRoleActionList actionList = new Network_SelectAvatarRoleActionList();
        actionList.setAvatarRoleId(avatarRoleId);
        // The action type is explicitly set to null on the request.
        actionList.setActionType(null);

        // Uses the list-style GET. Data is still re-parsed from the response inside the callback.
        RequestManager.getInstance().requestListDataByGet(this, actionList, Entity_Unity_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The data is read without a null check on the response model before
                        // re-parsing.
                        List<Entity_Unity_EventActionList> result = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Unity_EventActionList.class);
                        // The field is reused across taps and cleared first, so actions from an
                        // earlier mission tap do not pile up.
                        if (addActionListArrayList == null) {
                            addActionListArrayList = new ArrayList<>();
                        } else {
                            addActionListArrayList.clear();
                        }

                        if (result != null && result.size() > 0) {
                            addActionListArrayList.addAll(result);
                        }
                        // Always continues to the suit request with suit type 1, even when the
                        // action list came back empty.
                        if (addActionListArrayList != null) {

                            //查询现在选择的虚拟形象
                            network_selectRoleSuitList(1, addActionListArrayList, businessType);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 通过角色ID和场景类型获取角色皮肤套装列表
     */
    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> unityEventActionLists, int businessType) {
        // Looks up the role's suits for a suit type. It then builds the role record the Unity
        // editor will read and launches the editor.
        Network_SelectRoleSuitList roleSuitList = new Network_SelectRoleSuitList();
        // Without a selected role, the request is sent with no role id set.
        if (addRole != null) {
            roleSuitList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Callers in this class always pass 1, which later also becomes the role's scene type.
        roleSuitList.setSuitType(suitType);

        RequestManager.getInstance().requestListDataByGet(this, roleSuitList, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Only the first suit is used. Its avatar data, action id and emoji id are
                        // copied onto addRole.
                        List<Entity_AddRole> roleSuitListAll = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        if (roleSuitListAll != null && roleSuitListAll.size() > 0) {
                            // Applied only when at least one suit came back; otherwise addRole
                            // keeps its existing avatar data.
                            addRole.setRoleAvatarData(roleSuitListAll.get(0).getRoleAvatarData());
                        }

                        //清空缓存
                        SharedPreferenceUtil.clearAddRole();
                        // This carry object gets only the user, the modelling type and the Unity
                        // function type, not the role.
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        // Any value other than 30 becomes "50". For example, mission 14 passes 30,
                        // giving "30", and mission 16 passes 50, giving "50".
                        if (businessType == 30) {
                            addRole.setBusinessType("30");
                        } else {
                            addRole.setBusinessType("50");
                        }
                        if (unityEventActionLists != null) {
                            // Logs the serialised action list before storing the same JSON on the
                            // role.
                            LogManager.i("动作集合列表 " + JSONArray.toJSONString(unityEventActionLists));
                            // The actions travel to the editor as a JSON string field on the role.
                            addRole.setActionList(JSONArray.toJSONString(unityEventActionLists));
                        }
                        if (roleSuitListAll != null && roleSuitListAll.size() > 0) {
                            // Taken from the same first suit as the avatar data, so all three
                            // values describe one suit.
                            addRole.setActionId(roleSuitListAll.get(0).getActionId());
                            addRole.setEmojiId(roleSuitListAll.get(0).getEmojiId());
                        }
                        // Records the suit type used for the lookup as the scene type.
                        addRole.setSceneType(suitType);
                        // Saved after the cached role was cleared, so the stored role is this
                        // updated copy. The editor receives the role only through this saved copy.
                        SharedPreferenceUtil.saveSelectedAddRole(addRole);
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            // Without a logged-in user, the editor is launched with no user
                            // attached.
                            baseIntent_carryData.setEntityUser(entityUser);
                        }
                        // Modelling type 4 and Unity function type 300 are the only mode settings
                        // the editor receives from here.
                        baseIntent_carryData.setModellingType(4);

                        //切换完毕 加载到Unity中
                        baseIntent_carryData.setUnityFunctionType(300);

                        // Uses the saved role prepared above, so the save must happen before this
                        // launch.
                        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntent_carryData);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 获取用户的角色列表
     */
    private void network_selectAvatarRoleListByUserId() {
        // Asks for the user's role list and picks the next screen based on whether it is empty.
        Network_SelectAvatarRoleListByUserId selectAvatarRoleListByUserId = new Network_SelectAvatarRoleListByUserId();

        // This request is called with true as its first boolean flag; every other request in this
        // class passes false there.
        RequestManager.getInstance().requestListDataByGet(getContext(),
                selectAvatarRoleListByUserId, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Re-parses the data into roles; the fetched list itself is only used for
                        // the emptiness check below.
                        List<Entity_AddRole> result = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);

                        // Reuses and clears addRoleList so repeated clicks don't accumulate roles.
                        if (addRoleList == null) {
                            addRoleList = new ArrayList<>();
                        } else {
                            addRoleList.clear();
                        }

                        if (result != null && result.size() > 0) {
                            addRoleList.addAll(result);
                        }

                        // At least one role opens the role-switch screen for a result with request
                        // code 15. No roles opens the full role list with an empty carry object.
                        if (addRoleList != null && addRoleList.size() > 0) {
                            //进入切换已有角色页面
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            // Passes an empty carry object, so the switch screen gets no current
                            // role from here.
                            IntentData.startNewActivityForResult(Act_Training_Plan.this, Act_Modelling_Switch_Vc.class, baseIntent_carryData, 15);
                        } else {
                            //进入虚拟角色总列表页面
                            IntentData.startNewActivity(Act_Training_Plan.this, Act_Modelling_Role_Dta.class,
                                    new BaseIntent_CarryData());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     * Empty body, so this hook refreshes neither the lists nor the balance.
     */
    @Override
    protected void onResumeData() {

    }

    /**
     * Supplies the layout that contains the title bar, coin text, switch image and both
     * RecyclerViews looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        // Every findViewById id in initView must exist in this layout.
        return R.layout.act_training_plan;
    }
}
