/*
 * Shows two task lists, daily tasks (mission group 20) and achievement tasks (mission group 30),
 * reloads them from the server each time the fragment starts, and turns a tap on a row into either
 * a reward claim or a jump to the screen where the task can be done. Each list is filled by a GET
 * request whose success callback drops tasks with bizStatus 300 and hands the rest to its own
 * Adapter_Task_Item. A claim posts the row's missionRewardRecordId, removes the row at its clicked
 * position, shows a reward dialog and notifies the hosting activity through MyListenerNormal,
 * which onAttach requires that activity to implement. Some mission types first load the user's
 * modelling roles, store the first one, and then branch on a funcType code to open a modelling,
 * selfie, capture or house screen. The house case needs a second request.
 */
package com.calnonor.app.ui.task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.ads.PangolinAdsContentProvider;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Task;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_ReceiveMissionReward;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMissionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Interaction_Call;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Dialog_LoadingUnity;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Pia_Live_Room;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage;
import com.calnonor.app.ui.legion.Act_Legion_Recommend;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Role_Dta;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Wardrobe;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Word;
import com.calnonor.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_SelfieList;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.task.adapter.Adapter_Task_Item;
import com.calnonor.app.ui.task.dialog.Dialog_TaskDetails;
import com.calnonor.app.ui.task.dialog.Dialog_Task_Receive_Reward;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that owns both task lists. initListener dereferences both adapters, which only initView
 * creates, so initView has to run before initListener.
 */
public class Fragment_Task_Normal extends Base_Fragment {

    private FrameLayout dialog_shopSuccess_bottomAds;
    /**
     * The daily RecyclerView is swapped with ll_day_task_empty whenever its list is empty. The
     * achievement RecyclerView stays visible, and only its header is hidden.
     */
    private RecyclerView rv_taskNormal_dailyTask, rv_taskNormal_achievementTask;
    /**
     * One adapter per list. Reward claims remove rows from these directly by adapter position, so
     * a row's position must still match its task when the claim response arrives.
     */
    private Adapter_Task_Item adapter_daily_task, adapter_achievement_task;

    /**
     * Created on the first successful response and cleared in place on later ones, so the same
     * list object is handed to setData on every refresh.
     */
    private List<Entity_Task> dailyTaskList, achievementTaskList;
    /**
     * Placeholder shown instead of the daily RecyclerView when no daily task survives the
     * bizStatus filter.
     */
    private LinearLayout ll_day_task_empty;
    /**
     * tv_achievementTask is the achievement header, hidden when the achievement list ends up
     * empty.
     */
    private AppCompatTextView tv_dailyTask, tv_achievementTask;
    /**
     * Snapshot of the logged-in user, refreshed in onStart. The ad-completion callback reuses it
     * to reload both lists.
     */
    private Entity_User loginUser;

    /**
     * Roles from the latest role request. Only index 0 is ever read, as the role to save and to
     * pass to the modelling and capture screens.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    /**
     * Role handed in through the constructor and passed to Act_Unity_AI for mission type 40. It is
     * null when the no-arg constructor was used.
     */
    private Entity_AddRole addRole;
    /**
     * Host activity cast in onAttach, called after every successful reward claim.
     */
    private MyListenerNormal listener;

    /**
     * Public no-arg constructor, which Android uses when it recreates the fragment. Such an
     * instance has a null addRole.
     */
    public Fragment_Task_Normal() {

    }

    /**
     * Keeps the given role for the mission type 40 launch of Act_Unity_AI.
     */
    public Fragment_Task_Normal(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    /**
     * Callback the hosting activity must implement. Its one method fires after each successful
     * reward claim, whichever list the claim came from.
     */
    public interface MyListenerNormal {

        void missionRewardNormal();
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the layout is not attached here and the fragment
        // machinery adds the returned view itself.
        return inflater.inflate(R.layout.fragment_task_normal, null);
    }

    @Override
    protected void initView(View mView) {
        rv_taskNormal_dailyTask = mView.findViewById(R.id.rv_taskNormal_dailyTask);
        dialog_shopSuccess_bottomAds = (FrameLayout) mView.findViewById(R.id.dialog_shopSuccess_bottomAds);
        tv_dailyTask = mView.findViewById(R.id.tv_dailyTask);
        ll_day_task_empty = mView.findViewById(R.id.ll_day_task_empty);
        tv_achievementTask = mView.findViewById(R.id.tv_achievementTask);

        // Both lists use the same adapter class. Which list a click came from is known only by
        // which listener instance handles it, and that is passed on as taskType 0 or 1 when a
        // reward is claimed.
        adapter_daily_task = new Adapter_Task_Item(getContext());
        rv_taskNormal_dailyTask.setAdapter(adapter_daily_task);

        rv_taskNormal_achievementTask = mView.findViewById(R.id.rv_taskNormal_achievementTask);
        adapter_achievement_task = new Adapter_Task_Item(getContext());
        rv_taskNormal_achievementTask.setAdapter(adapter_achievement_task);
    }

    @Override
    protected void initData(View mView) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Runs on every start, so both lists reflect claims or progress made on screens this fragment
     * launched, such as activities opened for a result with code 7788.
     */
    @Override
    public void onStart() {
        super.onStart();
        // With no user, or a user id of zero or less, no request is sent and the lists keep
        // whatever they showed before.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null && loginUser.getUserId() > 0) {
            // isShowRed is true only here, so only a start-triggered daily load resets the
            // taskUnclaimed preference to "0".
            requestDailyTask(loginUser, true);
            requestSelectMissionList(loginUser);
        }
    }

    @Override
    protected void initListener(View mView) {
        // Handles taps on daily-task rows. onClickSelected handles the row's action control and
        // onItemSelected handles the row itself; both always return false.
        adapter_daily_task.setSelectedListener(new Adapter_Task_Item.OnItemSelectedListener() {
            @Override
            public boolean onClickSelected(int position, int operaItemId, Object data) {
                Entity_Task dataModel = (Entity_Task) data;
                if (dataModel != null) {
                    // operaItemId 200 claims the reward with taskType 0. A value of 0 or 100 opens
                    // the mission's destination. Any other value is ignored.
                    if (operaItemId == 200) {
                        requestReceiveMissionReward(dataModel, position, 0);
                    } else if (operaItemId == 0 || operaItemId == 100) {
                        LogManager.i("点击任务== " + dataModel.getMissionType());
                        // Dispatches on missionType, and each branch maps one type to a
                        // destination. A type with no branch, or with an empty one, does nothing.
                        if (dataModel.getMissionType() == 1) {

                        } else if (dataModel.getMissionType() == 2) {
                            // Types 2, 3, 4 and 8 post an IntentJumpEvent naming
                            // Fragment_Tab_Home_In_Harmony by its simple class name and then
                            // finish the host activity. Only type 2 also sets jumpType 1.
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            event.setJumpType(1);
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 3) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 4) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 5) {
                            IntentData.startNewActivity(getActivity(), Act_Interaction_Call.class, new BaseIntent_CarryData());
                        } else if (dataModel.getMissionType() == 6) {
                            IntentData.startNewActivity(getActivity(), Act_Interaction_CreatorPage.class, new BaseIntent_CarryData());
                        } else if (dataModel.getMissionType() == 7) {
                            IntentData.startNewActivity(getActivity(), Act_Legion_Recommend.class, new BaseIntent_CarryData());
                        } else if (dataModel.getMissionType() == 8) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 9) {
                            // Type 9 loads a task ad. The callback ignores adCode and adResult and
                            // reloads both lists, passing isShowRed false so the taskUnclaimed
                            // preference is left untouched.
                            PangolinAdsContentProvider.getInstance().loadTaskAds(getContext(), (adCode, adResult) -> {
                                if (loginUser != null && loginUser.getUserId() > 0) {
                                    requestDailyTask(loginUser, false);
                                    requestSelectMissionList(loginUser);
                                }
                            });
                        } else if (dataModel.getMissionType() == 10) {

                        } else if (dataModel.getMissionType() == 11) {
                            // Type 11 opens Act_Shop_Main for a result with request code 7788, the
                            // same code the other shop and modelling launches here use.
                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                        } else if (dataModel.getMissionType() == 12 || dataModel.getMissionType() == 13) {

                        } else if (dataModel.getMissionType() == 15) {
                            // Types 15 and 18 target Fragment_Tab_Home_Pia_Live_Room and set
                            // jumpType to the mission type itself, so the event carries 15 or 18.
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
                            event.setJumpType(dataModel.getMissionType());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 18) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
                            event.setJumpType(dataModel.getMissionType());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 40) {//授权跳转
                            // Type 40 runs the permission guide. onSuccess and onEmpty both launch
                            // Act_Unity_AI, while onFail does nothing.
                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    // Marks VCOSER_FIRSTSTARTUP true before the launch, on this
                                    // path and on the onEmpty path alike.
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                    LogManager.i("授权成功");
                                    // The loading dialog is dismissed just after
                                    // startNewActivityForResult returns, so it only covers this
                                    // synchronous setup.
                                    Dialog_LoadingUnity pd = new Dialog_LoadingUnity(getActivity(), "正在初始化~");
                                    pd.show();
                                    // Only the onSuccess path sends the resource-check broadcast;
                                    // onEmpty launches without it.
                                    broadcastUnityResCheck();
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser != null) {
                                        carryData.setEntityUser(entityUser);
                                    }

                                    // The stored unity_Ai_tips flag is passed through unchanged as
                                    // piaNovice.
                                    boolean isClosed = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                    LogManager.i("unity_Ai_tips== " + isClosed);
                                    // Passes the role given to the constructor, which may be null.
                                    carryData.setAddRole(addRole);
                                    carryData.setPiaNovice(isClosed);
                                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                    Dialog_LoadingUnity pd = new Dialog_LoadingUnity(getActivity(), "正在初始化~");
                                    pd.show();
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser != null) {
                                        carryData.setEntityUser(entityUser);
                                    }

                                    boolean isClosed = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                    LogManager.i("unity_Ai_tips== " + isClosed);
                                    carryData.setAddRole(addRole);
                                    carryData.setPiaNovice(isClosed);
                                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });

                        } else if (dataModel.getMissionType() == 23) {
                            // Types 23, 39, 46 and 47 load the user's roles first and become
                            // funcType 2, 13, 17 and 18. For example, type 23 gives funcType 2,
                            // which then fetches the first role's house and opens
                            // Act_Modelling_Word.
                            network_selectAvatarRoleListByUserId(2, false, 1, null);
                        } else if (dataModel.getMissionType() == 39) {
                            network_selectAvatarRoleListByUserId(13, false, 1, null);
                        } else if (dataModel.getMissionType() == 46) {
                            network_selectAvatarRoleListByUserId(17, false, 1, null);
                        } else if (dataModel.getMissionType() == 47) {
                            network_selectAvatarRoleListByUserId(18, false, 1, null);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, int operaItemId, Object data) {
                // A tap on the row body opens the details dialog only when the task has a non-null
                // reward list. The dialog's completion callback is empty, so closing it changes
                // nothing here.
                Entity_Task mTask = (Entity_Task) data;
                if (mTask != null) {
                    if (mTask.getRewardList()!= null){
                        new Dialog_TaskDetails(getActivity(), mTask).setSelectedCallback(new Dialog_TaskDetails.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int clickType) {
                            }
                        }).show();
                    }
                }
                return false;
            }
        });

        // Mirrors the daily listener and claims with taskType 1, but its type table differs. Jump
        // events name Fragment_Tab_Home_Main, 10 opens the modelling shop through funcType 12, 11
        // opens Act_Account_Payment, 14 opens Act_Shop_Main and 29 targets the live-room tab.
        // Types 15, 18, 39 and 40 have no branch here.
        adapter_achievement_task.setSelectedListener(new Adapter_Task_Item.OnItemSelectedListener() {
            @Override
            public boolean onClickSelected(int position, int operaItemId, Object data) {
                Entity_Task dataModel = (Entity_Task) data;
                if (dataModel != null) {
                    if (operaItemId == 200) {
                        // taskType 1 makes the claim callback remove the row from the achievement
                        // adapter.
                        requestReceiveMissionReward(dataModel, position, 1);
                    } else if (operaItemId == 0 || operaItemId == 100) {
                        LogManager.i("点击任务== " + dataModel.getMissionType());
                        if (dataModel.getMissionType() == 1) {

                        } else if (dataModel.getMissionType() == 2) {
                            // Same event pattern as the daily list, but the event names
                            // Fragment_Tab_Home_Main; only type 2 sets jumpType 1.
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            event.setJumpType(1);
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 3) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 4) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 5) {
                            IntentData.startNewActivity(getActivity(), Act_Interaction_Call.class, new BaseIntent_CarryData());
                        } else if (dataModel.getMissionType() == 6) {
                            IntentData.startNewActivity(getActivity(), Act_Interaction_CreatorPage.class, new BaseIntent_CarryData());
                        } else if (dataModel.getMissionType() == 7) {
                            IntentData.startNewActivity(getActivity(), Act_Legion_Recommend.class, new BaseIntent_CarryData());
                        } else if (dataModel.getMissionType() == 8) {
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 9) {
                            // Same ad flow as the daily list: whatever the ad result, both lists
                            // are reloaded without touching taskUnclaimed.
                            PangolinAdsContentProvider.getInstance().loadTaskAds(getContext(), (adCode, adResult) -> {
                                if (loginUser != null && loginUser.getUserId() > 0) {
                                    requestDailyTask(loginUser, false);
                                    requestSelectMissionList(loginUser);
                                }
                            });
                        } else if (dataModel.getMissionType() == 10) {
                            // Type 10 goes through the role request as funcType 12, which opens
                            // Act_Modelling_Shop_Main with request code 7788 once at least one
                            // role exists.
                            network_selectAvatarRoleListByUserId(12, false, 1, null);
                        } else if (dataModel.getMissionType() == 11) {
                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                        } else if (dataModel.getMissionType() == 12 || dataModel.getMissionType() == 13) {

                        } else if (dataModel.getMissionType() == 14) {
                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                        } else if (dataModel.getMissionType() == 29) {
                            // Type 29 posts the live-room jump with jumpType 29 and finishes the
                            // host activity.
                            IntentJumpEvent event = new IntentJumpEvent();
                            event.setNumberJump(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
                            event.setJumpType(dataModel.getMissionType());
                            EventBus.getDefault().post(event);
                            getActivity().finish();
                        } else if (dataModel.getMissionType() == 23) {
                            network_selectAvatarRoleListByUserId(2, false, 1, null);
                        } else if (dataModel.getMissionType() == 46) {
                            network_selectAvatarRoleListByUserId(17, false, 1, null);
                        } else if (dataModel.getMissionType() == 47) {
                            network_selectAvatarRoleListByUserId(18, false, 1, null);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, int operaItemId, Object data) {
                Entity_Task mTask = (Entity_Task) data;
                if (mTask != null) {
                    if (mTask.getRewardList()!= null){
                        new Dialog_TaskDetails(getActivity(), mTask).setSelectedCallback(new Dialog_TaskDetails.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int clickType) {
                            }
                        }).show();
                    }
                }
                return false;
            }
        });
    }


    /**
     * Sends a broadcast with action download.action whose ExtraParameter extra holds a
     * DownloadEntity_Broadcast with task_type 6499, serialized by fastjson. Any receiver
     * registered for that action parses it. requireNonNull throws NullPointerException if the
     * fragment is no longer attached.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(broadcast));
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * 请求日常任务
     */
    private void requestDailyTask(Entity_User loginUser, boolean isShowRed) {
        // Fetches mission group 20 for the given user. Failure and timeout callbacks are empty, so
        // on error the daily list keeps its previous rows.
        Network_SelectMissionList request = new Network_SelectMissionList();
        request.setUserId(loginUser.getUserId());
        request.setMissionGroup(20);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Task.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object baseDataModel, String jsonResult) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Task> list;
                    // The data payload is re-serialized and parsed again as Entity_Task, so
                    // whatever object RequestManager produced becomes a typed list.
                    String callJson = JSON.toJSONString(responseJsonModel.getData());
                    list = JSON.parseArray(callJson, Entity_Task.class);
                    // On refresh the existing list is cleared rather than replaced, which drops
                    // stale rows before the filtered ones are added.
                    if (dailyTaskList == null) {
                        dailyTaskList = new ArrayList<>();
                    } else {
                        dailyTaskList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Keeps every task except those with bizStatus 300. For example, a
                            // response with bizStatus 300, 100 and 300 leaves one row.
                            if (list.get(i).getBizStatus() != 300) {
                                dailyTaskList.add(list.get(i));
                            }
                        }
                    }

                    // With zero kept tasks, the placeholder replaces the RecyclerView; otherwise
                    // the RecyclerView shows and the placeholder is hidden.
                    if (dailyTaskList != null && dailyTaskList.size() <= 0) {
                        ll_day_task_empty.setVisibility(View.VISIBLE);
                        rv_taskNormal_dailyTask.setVisibility(View.GONE);
                    } else {
                        ll_day_task_empty.setVisibility(View.GONE);
                        rv_taskNormal_dailyTask.setVisibility(View.VISIBLE);
                    }
                    adapter_daily_task.setData(dailyTaskList);
                }
                // This sits outside the data check, so taskUnclaimed is reset on any successful
                // start-triggered response, even one with no data.
                if (isShowRed) {
                    SharedPreferenceUtil.putString("taskUnclaimed", "0");
                }
            }

            @Override
            public void onFailure(Response_JsonModel failResult, Object errorMessage, String jsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 成就任务
     */
    private void requestSelectMissionList(Entity_User loginUser) {
        // Fetches mission group 30. It filters the same way as the daily request, but never
        // touches the taskUnclaimed preference.
        Network_SelectMissionList request = new Network_SelectMissionList();
        request.setUserId(loginUser.getUserId());
        request.setMissionGroup(30);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Task.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object baseDataModel, String jsonResult) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Task> list;
                    String callJson = JSON.toJSONString(responseJsonModel.getData());
                    list = JSON.parseArray(callJson, Entity_Task.class);
                    if (achievementTaskList == null) {
                        achievementTaskList = new ArrayList<>();
                    } else {
                        achievementTaskList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getBizStatus() != 300) {
                                    achievementTaskList.add(list.get(i));
                                }
                            }
                        }
                    }
                    // An empty achievement list hides only its header; the RecyclerView stays, and
                    // with no rows it shows nothing.
                    if (achievementTaskList.size() <= 0) {
                        tv_achievementTask.setVisibility(View.GONE);
                    } else {
                        tv_achievementTask.setVisibility(View.VISIBLE);
                    }

                    // Called even when every task was filtered out, so the adapter is emptied too.
                    adapter_achievement_task.setData(achievementTaskList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel failResult, Object errorMessage, String jsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach and throws ClassCastException if the host activity
        // does not implement MyListenerNormal.
        listener = (MyListenerNormal) context;
        super.onAttach(context);
    }


    /**
     * 完成任务领取 Http接口请求
     *
     * @param taskType 领取展示的任务类型 0为日常任务 1为成就任务
     */
    private void requestReceiveMissionReward(Entity_Task dataModel, int position, int taskType) {
        // Claims one task's reward by posting its missionRewardRecordId. Both callers check
        // dataModel for null first, so the id is always set on their paths.
        Network_ReceiveMissionReward request = new Network_ReceiveMissionReward();
        if (dataModel != null) {
            request.setMissionRewardRecordId(dataModel.getMissionRewardRecordId());
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Task.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object baseDataModel, String jsonResult) {
                // Removes the claimed row by the position captured at click time, from the adapter
                // picked by taskType: 0 for daily, anything else for achievement.
                if (taskType == 0) {
                    adapter_daily_task.removeData(position);
                } else {
                    adapter_achievement_task.removeData(position);
                }

                // Only the daily empty state is recomputed, even after an achievement claim. The
                // achievement header changes only when requestSelectMissionList runs again.
                if (null != adapter_daily_task && adapter_daily_task.getItemCount() == 0) {
                    ll_day_task_empty.setVisibility(View.VISIBLE);
                    rv_taskNormal_dailyTask.setVisibility(View.GONE);
                } else {
                    ll_day_task_empty.setVisibility(View.GONE);
                    rv_taskNormal_dailyTask.setVisibility(View.VISIBLE);
                }

                // The reward dialog is built from the task as it was clicked, not from the
                // response body.
                Dialog_Task_Receive_Reward dialog_task_receive = new Dialog_Task_Receive_Reward(getActivity(), dataModel);
                dialog_task_receive.show();

                LogManager.i("领取奖励成功");
                // Lets the host activity react to the claim, for example by refreshing state it
                // shows elsewhere.
                if (listener != null) {
                    listener.missionRewardNormal();
                }
            }

            @Override
            public void onFailure(Response_JsonModel failResult, Object errorMessage, String jsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 查询自己的建模角色
     */
    private void network_selectAvatarRoleListByUserId(int funcType, boolean isWordGuide, int isFriends, Entity_SelectFriendList entity) {
        // Loads the current user's modelling roles and then routes on funcType. The isWordGuide,
        // isFriends and entity arguments are not read here.
        Network_SelectAvatarRoleListByUserId request = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object baseDataModel, String jsonResult) {
                // Re-parses the response data as Entity_AddRole the same way the task lists are
                // parsed.
                List<Entity_AddRole> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (list != null && list.size() > 0) {
                    addRoleList.addAll(list);
                }
                // The stored selected role is cleared before a new one is saved. With an empty
                // role list it stays cleared and nothing opens.
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // For funcType 5, the first role gets businessType "10" and is not saved.
                    // Every other funcType saves the first role as the selected role.
                    if (funcType == 5) {
                        addRoleList.get(0).setBusinessType("10");
                    }
                    if (funcType != 5) {
                        SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    }
                    // funcType 1 and 3 pass the funcType itself as the request code. funcType 2
                    // needs the house first, so it defers to network_findMyAvatarHouse.
                    if (funcType == 1) {
                        IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Role_Dta.class, carryData, funcType);
                    } else if (funcType == 2) {
                        network_findMyAvatarHouse(funcType);
                    } else if (funcType == 3) {
                        IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Wardrobe.class, carryData, funcType);
                    } else if (funcType == 4 || funcType == 5 || funcType == 6) {

                    } else if (funcType == 7) {
                        carryData.setActivityType(true);
                    } else if (funcType == 8) {

                    } else if (funcType == 9) {
                        // funcType 9 opens the full-screen editor with modellingType 5 and
                        // unityFunctionType 300, attaching the current user when there is one.
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            carryData.setEntityUser(entityUser);
                        }
                        carryData.setModellingType(5);
                        carryData.setUnityFunctionType(300);
                        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carryData);
                    } else if (funcType == 10 || funcType == 11) {

                    } else if (funcType == 12) {
                        // funcType 12 and 13 open the modelling shop and pairing screens with
                        // request code 7788, so onStart reloads the lists when the user comes
                        // back.
                        IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Shop_Main.class, carryData, 7788);
                    } else if (funcType == 13) {
                        IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Pair.class, carryData, 7788);
                    } else if (funcType == 17) {
                        // funcType 17 hands the first role straight to Act_SelfieList with no
                        // result expected.
                        carryData.setAddRole(addRoleList.get(0));
                        IntentData.startNewActivity(getActivity(), Act_SelfieList.class, carryData);
                    } else if (funcType == 18) {
                        // funcType 18 runs the permission guide and opens Act_CaptureMainPage on
                        // success or empty. Both paths read addRoleList.get(0) when the callback
                        // runs, so the list must still hold that role then.
                        InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                            @Override
                            public void onSuccess() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                LogManager.i("授权成功");
                                Dialog_LoadingUnity pd = new Dialog_LoadingUnity(getActivity(), "正在初始化~");
                                pd.show();
                                // As in the mission type 40 flow, only the success path sends the
                                // resource-check broadcast.
                                broadcastUnityResCheck();
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                if (entityUser != null) {
                                    carryData.setEntityUser(entityUser);
                                }

                                boolean isClosed = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                LogManager.i("unity_Ai_tips== " + isClosed);
                                carryData.setAddRole(addRoleList.get(0));
                                carryData.setPiaNovice(isClosed);
                                IntentData.startNewActivityForResult(getActivity(), Act_CaptureMainPage.class, carryData);
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }

                            @Override
                            public void onEmpty() {
                                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                Dialog_LoadingUnity pd = new Dialog_LoadingUnity(getActivity(), "正在初始化~");
                                pd.show();
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                if (entityUser != null) {
                                    carryData.setEntityUser(entityUser);
                                }
                                // Unlike onSuccess, this path sets no piaNovice flag and sends no
                                // broadcast.
                                carryData.setAddRole(addRoleList.get(0));
                                IntentData.startNewActivityForResult(getActivity(), Act_CaptureMainPage.class, carryData);
                                if (pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel failResult, Object errorMessage, String jsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 查询人物房子是否存在
     */
    private void network_findMyAvatarHouse(int funcType) {
        // Looks up the house of the first loaded role and opens Act_Modelling_Word with it, using
        // funcType as the request code (2 on the only path that reaches here).
        Network_FindMyAvatarHouse request = new Network_FindMyAvatarHouse();
        // With no loaded role, the request is sent without an avatarRoleId.
        if (addRoleList != null && addRoleList.size() > 0) {
            request.setAvatarRoleId(addRoleList.get(0).getAvatarRoleId());
        }
        // requestComDataByGet delivers a single parsed object in baseDataModel instead of a list,
        // which is why it is cast rather than re-parsed.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object baseDataModel, String jsonResult) {
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) baseDataModel;
                // A null house opens nothing. Failures and timeouts are ignored too, so the tap
                // then has no visible effect.
                if (avatarHouse != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAvatarHouse(avatarHouse);
                    IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Word.class, carryData, funcType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel failResult, Object errorMessage, String jsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
