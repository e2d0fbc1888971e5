/*
 * Shows a user's novice missions in two lists and turns a tap on a row into a reward claim or into
 * navigation to the matching screen. Each onStart fetches the mission list and splits it: rows of
 * mission type 1 go to the login list, all other rows go to the main list, and rows whose
 * bizStatus is 300 are dropped. The login list is shown folded to at most three rows until the
 * adapter asks for more; expanding or re-folding swaps in a fresh adapter and re-attaches click
 * handling through login_TaskClick. Some avatar-role missions run a chain of requests (role list,
 * then stand action, then suit list) that share the first entry of addRoleList before opening an
 * editor. The host activity must implement MyListener, which is told after every successful reward
 * claim.
 */
package com.calnonor.app.ui.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnonor.app.R;
import com.calnonor.app.ads.PangolinAdsContentProvider;
import com.calnonor.app.datamodel.AvatarRoleStandActionResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Task;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindStandAction;
import com.calnonor.app.networkutils.networkmodel.Network_ReceiveMissionReward;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMissionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Interaction_Call;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Pia_Live_Room;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage;
import com.calnonor.app.ui.legion.Act_Legion_Recommend;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Role_Dta;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Wardrobe;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.task.adapter.Adapter_New_Login_Task_Item;
import com.calnonor.app.ui.task.adapter.Adapter_Task_Item;
import com.calnonor.app.ui.task.dialog.Dialog_TaskDetails;
import com.calnonor.app.ui.task.dialog.Dialog_Task_Receive_Reward;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also implements OnItemSelectedListener, but its own onItemSelected does nothing; row clicks are
 * handled by the listeners set on the two adapters.
 */
public class Fragment_Task_Newbie extends Base_Fragment implements OnItemSelectedListener {

    /**
     * 新手任务
     */
    private RecyclerView rv_taskNewbie_list;
    /**
     * Rows from the last load whose mission type is not 1, in server order, bound to
     * adapter_task_item; the load refills it in place.
     */
    private List<Entity_Task> taskList = new ArrayList<>();
    private Adapter_Task_Item adapter_task_item;

    /**
     * 为true时登录任务折叠显示
     */
    private boolean isAllData;

    /**
     * 登录任务
     */
    private RecyclerView rv_taskNewbie_list_login;
    /**
     * Replaced by a new instance whenever the login list is expanded or folded again, so code that
     * keeps a reference to an older adapter stops affecting the screen.
     */
    private Adapter_New_Login_Task_Item adapterNewLoginTaskItem;
    /**
     * Every login row (mission type 1) kept from the last load, whether or not it is on screen;
     * expanding shows this whole list.
     */
    private final List<Entity_Task> taskList_login = new ArrayList<>();


    /**
     * 登录任务折叠状态
     */
    private final List<Entity_Task> taskList_login_fold = new ArrayList<>();
    /**
     * Cached in onStart and read again by the ad callbacks to refresh the list.
     */
    private Entity_User loginUser;
    /**
     * The host activity cast in onAttach; gets missionReward() after each successful claim.
     */
    private MyListener listener;
    /**
     * Roles from the latest role lookup; network_findStandAction and network_selectRoleSuitList
     * read and change entry 0, so they depend on this list having been filled first.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    /**
     * Filled by network_selectAvatarRoleActionList with the returned action list, cleared before
     * each refill.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();

    public Fragment_Task_Newbie() {
    }

    /**
     * The flag passed here is replaced as soon as a mission load succeeds, which sets it from the
     * number of login rows.
     */
    public Fragment_Task_Newbie(boolean isAllData) {
        this.isAllData = isAllData;
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement MyListener; any other context makes this cast throw
        // ClassCastException before the fragment attaches.
        listener = (MyListener) context;
        super.onAttach(context);

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so layout params on the root of fragment_task_newbie are not
        // applied from a container.
        return inflater.inflate(R.layout.fragment_task_newbie, null);
    }

    @Override
    protected void initView(View view) {

        rv_taskNewbie_list = view.findViewById(R.id.rv_taskNewbie_list);      //新手任务列表
        rv_taskNewbie_list_login = view.findViewById(R.id.rv_taskNewbie_list_login);     //登录任务列表

        // Both adapters are created here because initListener dereferences them; if initListener
        // ran first it would throw a NullPointerException.
        adapterNewLoginTaskItem = new Adapter_New_Login_Task_Item(getActivity()); //登录任务item
        rv_taskNewbie_list_login.setAdapter(adapterNewLoginTaskItem);
        /**
         * 新手任务Item
         */
        adapter_task_item = new Adapter_Task_Item(getActivity());
        rv_taskNewbie_list.setAdapter(adapter_task_item);

    }

    @Override
    protected void initData(View view) {

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public boolean onItemSelected(int position, int dataType, Object obj) {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from any screen opened by a mission shows fresh
        // status; a missing user or an id of 0 or less skips the request.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null && loginUser.getUserId() > 0) {
            requestSelectMissionList(loginUser, true);
        }
    }

    @Override
    protected void initListener(View view) {
        // Click handling for the main (non-login) list; claims report adapterType 2 so the removal
        // goes to adapter_task_item.
        adapter_task_item.setSelectedListener(new Adapter_Task_Item.OnItemSelectedListener() {
            @Override
            public boolean onClickSelected(int position, int dataType, Object obj) {
                Entity_Task taskBean = (Entity_Task) obj;
                if (taskBean != null) {
                    // dataType 200 from the adapter triggers a reward claim for that row; the row
                    // is only removed once the server call succeeds.
                    if (dataType == 200) {//领取
                        requestReceiveMissionReward(taskBean, position, 2);
                    }
                    else if (dataType == 0 || dataType == 100) {
                        LogManager.i("新手任务== " + taskBean.getMissionType());


                        if (taskBean.getMissionType() == 1) {  //登录

                        } else if (taskBean.getMissionType() == 2) {
                            // Posts a jump event that names the target tab by its fragment's
                            // simple class name, then finishes the host activity; the event is
                            // only delivered if some subscriber is registered with the default
                            // EventBus.
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            intentJumpEvent.setJumpType(1);
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 3) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 4) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 5) {//视频通话
                            // Opens the call screen with request code 7788, the same code used by
                            // the other result-returning launches in this class.
                            IntentData.startNewActivityForResult(getContext(), Act_Interaction_Call.class, new BaseIntent_CarryData(), 7788);

                        } else if (taskBean.getMissionType() == 6) {
                            //创作中心
                            IntentData.startNewActivity(getActivity(), Act_Interaction_CreatorPage.class, new BaseIntent_CarryData());


                        } else if (taskBean.getMissionType() == 7) {
                            // 公会任务
                            IntentData.startNewActivity(getActivity(), Act_Legion_Recommend.class, new BaseIntent_CarryData());


                        } else if (taskBean.getMissionType() == 8) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();
                        } else if (taskBean.getMissionType() == 9) { //看广告
                            // Loads a task ad; whatever adCode and adResult come back, the
                            // callback reloads the missions with isShowRed false, so the
                            // taskUnclaimed preference is left as it is.
                            PangolinAdsContentProvider.getInstance().loadTaskAds(getContext(),
                                    (adCode, adResult) -> {
                                        if (loginUser != null && loginUser.getUserId() > 0) {
                                            requestSelectMissionList(loginUser, false);
                                        }
                                    });

                        } else if (taskBean.getMissionType() == 10) {
                        } else if (taskBean.getMissionType() == 11) {
                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);

                        } else if (taskBean.getMissionType() == 12) {


                        } else if (taskBean.getMissionType() == 13) {



                        } else if (taskBean.getMissionType() == 15) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
                            // Here the jump type carries the mission type itself (15, 18 or 29),
                            // unlike types 2 to 4 and 8, which send 1 or nothing.
                            intentJumpEvent.setJumpType(taskBean.getMissionType());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();
                        } else if (taskBean.getMissionType() == 18) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
                            intentJumpEvent.setJumpType(taskBean.getMissionType());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();


                        } else if (taskBean.getMissionType() == 21) {
                            // Avatar-role missions go through a role lookup whose type picks the
                            // screen: mission 21 uses 2, 38 uses 1, 37 uses 5 and 39 uses 13.
                            network_selectAvatarRoleListByUserId(2, false, 1, null);


                        } else if (taskBean.getMissionType() == 38) {
                            network_selectAvatarRoleListByUserId(1, false, 1, null);


                        } else if (taskBean.getMissionType() == 37) { //编辑动作
                            network_selectAvatarRoleListByUserId(5, false, 1, null);


                        } else if (taskBean.getMissionType() == 39) {
                            network_selectAvatarRoleListByUserId(13, false, 1, null);



                        } else if (taskBean.getMissionType() == 29) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
                            intentJumpEvent.setJumpType(taskBean.getMissionType());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_Task taskBean = (Entity_Task) obj;
                // The details dialog opens only when the task has a reward list; its completion
                // callback does nothing.
                if (taskBean != null && taskBean.getRewardList() != null) {
                    new Dialog_TaskDetails(getActivity(), taskBean)
                            .setSelectedCallback(new Dialog_TaskDetails.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int clickType) {

                                }
                            }).show();
                }
                return false;
            }


        });
        /**
         * 登录任务点击事件
         */


        adapterNewLoginTaskItem.setSelectedListener(new Adapter_New_Login_Task_Item.OnItemSelectedListener() {
            // Click handling for the login list's first adapter; it is replaced by
            // login_TaskClick's listener as soon as the list is expanded or folded again.
            @Override
            public boolean onClickSelected(int position, int dataType, Object obj) {
                Entity_Task taskBean = (Entity_Task) obj;
                if (taskBean != null) {
                    // Claims report adapterType 1 so the success handler also removes the task
                    // from taskList_login and taskList_login_fold.
                    if (dataType == 200) {//领取
                        requestReceiveMissionReward(taskBean, position, 1);
                    }
                    else if (dataType == 0 || dataType == 100) {
                        LogManager.i("新手任务1== " + taskBean.getMissionType());
                        if (taskBean.getMissionType() == 1) { //登录
                        } else if (taskBean.getMissionType() == 2) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            // From the login list, jump events name Fragment_Tab_Home_Main instead
                            // of the tab used by the main list.
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            intentJumpEvent.setJumpType(1);
                            EventBus.getDefault().post(intentJumpEvent);
                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 3) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 4) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 5) {//视频通话
                            IntentData.startNewActivityForResult(getContext(), Act_Interaction_Call.class, new BaseIntent_CarryData(), 7788);

                        } else if (taskBean.getMissionType() == 6) {
                            //创作中心
                            IntentData.startNewActivity(getActivity(), Act_Interaction_CreatorPage.class, new BaseIntent_CarryData());
                        } else if (taskBean.getMissionType() == 7) {
                               // 公会
                            IntentData.startNewActivity(getActivity(), Act_Legion_Recommend.class, new BaseIntent_CarryData());
                        } else if (taskBean.getMissionType() == 8) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();
                        } else if (taskBean.getMissionType() == 9) { //看广告
                            PangolinAdsContentProvider.getInstance().loadTaskAds(getContext(),
                                    (adCode, adResult) -> {
                                        if (loginUser != null && loginUser.getUserId() > 0) {
                                            requestSelectMissionList(loginUser, false);
                                        }
                                    });

                        } else if (taskBean.getMissionType() == 10) {
                        } else if (taskBean.getMissionType() == 11) {  //充值
                            // In this listener mission type 11 opens the payment screen and type
                            // 14 opens the shop, both with request code 7788.
                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                        } else if (taskBean.getMissionType() == 12) {
                        } else if (taskBean.getMissionType() == 13) {
                        } else if (taskBean.getMissionType() == 14) { //购买道具
                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                        }

                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_Task taskBean = (Entity_Task) obj;
                if (taskBean != null && taskBean.getRewardList() != null) {
                    new Dialog_TaskDetails(getActivity(), taskBean).setSelectedCallback(new Dialog_TaskDetails.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int clickType) {

                        }
                    }).show();
                }
                return false;
            }

            @Override
            public boolean onItemMore(List<Entity_Task> taskArrayList) {
                // Expands using the fragment's own taskList_login rather than the list passed in
                // by the adapter; with no login rows it does nothing.
                if (taskList_login != null && taskList_login.size() > 0) {
                    dtaOpen(taskList_login);//展开
                }

                return false;
            }
        });
    }


    /**
     * 查询任务列表
     *
     * @param loginUser
     * @param isShowRed
     */
    private void requestSelectMissionList(Entity_User loginUser, boolean isShowRed) {
        // Fetches missions of group 10 for the given user; isShowRed only decides whether the
        // taskUnclaimed preference is reset after success.
        Network_SelectMissionList requestBean = new Network_SelectMissionList();

        requestBean.setUserId(loginUser.getUserId()); //用户id
        requestBean.setMissionGroup(10);

        RequestManager.getInstance().requestListDataByGet(getContext(),
                requestBean,
                Entity_Task.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // The response data is written back to JSON and parsed again so that
                            // whatever generic structure getData holds becomes typed Entity_Task
                            // objects.
                            String jsonArray = JSON.toJSONString(responseJsonModel.getData());
                            List<Entity_Task> missionList = JSON.parseArray(jsonArray, Entity_Task.class);
                            // Both lists are refilled in place; this matters because the adapters
                            // may still hold references to these list objects.
                            if (taskList == null) {
                                taskList = new ArrayList<>();
                            } else {
                                taskList.clear();
                            }
                            // 重新加载前清空登录任务
                            taskList_login.clear();
                            // The folded list is rebuilt from scratch too, otherwise rows from an
                            // earlier load would stay in the folded view.
                            taskList_login_fold.clear();
                            if (missionList != null && missionList.size() > 0) {
                                if (missionList != null && missionList.size() > 0) {
                                    for (int i = 0; i < missionList.size(); i++) {
                                        // Mission type 1 decides which list a row joins; in both
                                        // lists a bizStatus of 300 keeps the row out entirely.
                                        if (missionList.get(i).getMissionType() == 1) {
                                            if (missionList.get(i).getBizStatus() != 300) {
                                                taskList_login.add(missionList.get(i));
                                            }
                                        } else {
                                            if (missionList.get(i).getBizStatus() != 300) {
                                                taskList.add(missionList.get(i));
                                            }

                                        }
                                    }


                                    // Builds the folded view: 1 or 2 login rows are copied as they
                                    // are, and 3 or more give the first two plus the last, e.g. 4
                                    // rows give rows 0, 1 and 3.
                                    if (taskList_login.size() > 0) {
                                        taskList_login_fold.add(taskList_login.get(0));
                                    }
                                    if (taskList_login.size() > 1) {
                                        taskList_login_fold.add(taskList_login.get(1));
                                    }
                                    if (taskList_login.size() > 2) {
                                        taskList_login_fold.add(taskList_login.get(taskList_login.size() - 1));
                                    }
                                }
                            }
                            // True from three login rows upward, e.g. 3 rows give true even though
                            // the folded view then shows all three; 0 to 2 rows give false.
                            isAllData = taskList_login.size() < 3 ? false : true;
                            // The login adapter always receives the folded list after a load, so
                            // any earlier expansion is undone by a reload.
                            adapterNewLoginTaskItem.setData(taskList_login_fold, isAllData);
                            adapter_task_item.setData(taskList);
                        }
                        // Runs even when the response had no data, so a successful call with an
                        // empty body still resets taskUnclaimed to "0" when asked.
                        if (isShowRed) {
                            SharedPreferenceUtil.putString("taskUnclaimed", "0");
                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, true, true, true);
    }

    /**
     * 领取奖励
     *
     * @param entityTask
     * @param position
     * @param adapterType
     */
    private void requestReceiveMissionReward(Entity_Task entityTask, int position, int adapterType) {
        // Only the reward record id is sent; with a null task the request goes out without it, and
        // the success handler still runs with a null task.
        Network_ReceiveMissionReward requestBean = new Network_ReceiveMissionReward();
        if (entityTask != null) {
            requestBean.setMissionRewardRecordId(entityTask.getMissionRewardRecordId());
        }

        RequestManager.getInstance().requestListDataByPost(getActivity(),
                requestBean,
                Entity_Task.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // adapterType 1 means the login list and must match the adapter whose
                        // position was reported; any other value removes the row from the main
                        // list.
                        if (adapterType == 1) {
                            if (isAllData) {
                                // Tasks are matched by reference, so only the same object that the
                                // adapter handed back is removed; the folded list is only touched
                                // while isAllData is true.
                                for (int i = 0; i < taskList_login_fold.size(); i++) {
                                    if (taskList_login_fold.get(i) == entityTask) {
                                        taskList_login_fold.remove(i);
                                    }
                                }
                            }
                            for (int i = 0; i < taskList_login.size(); i++) {
                                if (taskList_login.get(i) == entityTask) {
                                    taskList_login.remove(i);
                                }
                            }
                            // The adapter removes by the clicked position, which refers to
                            // whatever list that adapter currently shows, folded or expanded.
                            adapterNewLoginTaskItem.removeData(position);
                        } else {
                            adapter_task_item.removeData(position);
                        }
                        // 弹出领取奖励
                        new Dialog_Task_Receive_Reward(getActivity(), entityTask).show();

                        LogManager.i("领取奖励成功");
                        // Tells the host about the claim after the reward dialog has been opened;
                        // nothing is reported for timeouts or failures.
                        if (listener != null) {
                            listener.missionReward();
                        }


                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, true, true, true);
    }

    /**
     * 恢复折叠显示
     */
    public void initialization(boolean isAllDatas) {
        isAllData = true;
        // With no folded rows nothing changes; otherwise a new adapter shows the folded list, so
        // any expanded state is discarded.
        if (taskList_login_fold != null && taskList_login_fold.size() > 0) {
            adapterNewLoginTaskItem = new Adapter_New_Login_Task_Item(getActivity());
            rv_taskNewbie_list_login.setAdapter(adapterNewLoginTaskItem);
            // Uses the same three-row rule as a load, computed from the full login list rather
            // than the folded one.
            boolean showFold = taskList_login.size() < 3 ? false : true;
            adapterNewLoginTaskItem.setData(taskList_login_fold, showFold);

            // A new adapter starts without a click listener, so login_TaskClick must be called
            // after every adapter swap or taps on the list are lost.
            login_TaskClick();

        }


    }

    /**
     * 点击展开
     */
    private void dtaOpen(List<Entity_Task> taskArrayList) {
        // Shows every login row in a new adapter with the flag false, and re-attaches click
        // handling for the same reason as in initialization.
        isAllData = false;
        adapterNewLoginTaskItem = new Adapter_New_Login_Task_Item(getActivity());
        rv_taskNewbie_list_login.setAdapter(adapterNewLoginTaskItem);
        adapterNewLoginTaskItem.setData(taskArrayList, isAllData);
        login_TaskClick();
    }

    /**
     * 登录任务点击
     */
    private void login_TaskClick() {
        // Listener for every replacement login adapter: type 5 opens the call screen without a
        // request code, type 9 posts a jump event instead of loading an ad, type 11 opens the
        // shop, and type 14 is not handled.
        adapterNewLoginTaskItem.setSelectedListener(new Adapter_New_Login_Task_Item.OnItemSelectedListener() {
            @Override
            public boolean onClickSelected(int position, int dataType, Object obj) {
                Entity_Task taskBean = (Entity_Task) obj;
                if (taskBean != null) {
                    if (dataType == 200) {//领取
                        requestReceiveMissionReward(taskBean, position, 1);
                    }
                    else if (dataType == 0 || dataType == 100) {

                        if (taskBean.getMissionType() == 1) { //登录
                        } else if (taskBean.getMissionType() == 2) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            intentJumpEvent.setJumpType(1);
                            EventBus.getDefault().post(intentJumpEvent);
                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 3) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 4) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);

                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 5) {//视频通话
                            IntentData.startNewActivity(getActivity(), Act_Interaction_Call.class, new BaseIntent_CarryData());

                        } else if (taskBean.getMissionType() == 6) {
                            //创作中心
                            IntentData.startNewActivity(getActivity(), Act_Interaction_CreatorPage.class, new BaseIntent_CarryData());

                        } else if (taskBean.getMissionType() == 7) {
                            // 公会
                            IntentData.startNewActivity(getActivity(), Act_Legion_Recommend.class, new BaseIntent_CarryData());

                        } else if (taskBean.getMissionType() == 8) {

                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);
                            getActivity().finish();
                        } else if (taskBean.getMissionType() == 9) {
                            IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                            intentJumpEvent.setNumberJump(Fragment_Tab_Home_Main.class.getSimpleName());
                            EventBus.getDefault().post(intentJumpEvent);
                            getActivity().finish();

                        } else if (taskBean.getMissionType() == 10) {
                        } else if (taskBean.getMissionType() == 11) {
                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                        } else if (taskBean.getMissionType() == 12) {
                        } else if (taskBean.getMissionType() == 13) {

                        }

                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_Task taskBean = (Entity_Task) obj;
                if (taskBean != null && taskBean.getRewardList() != null) {
                    new Dialog_TaskDetails(getActivity(), taskBean).setSelectedCallback(new Dialog_TaskDetails.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int clickType) {

                        }
                    }).show();
                }
                return false;
            }

            @Override
            public boolean onItemMore(List<Entity_Task> taskArrayList) {
                if (taskList_login != null && taskList_login.size() > 0) {
                    dtaOpen(taskList_login);//展开
                }

                return false;
            }
        });
    }

    /**
     * Implemented by the host activity, which onAttach requires; missionReward is called once per
     * successful claim.
     */
    public interface MyListener {
        void missionReward();

    }


    /**
     * 查询用户的人设列表
     */
    private void network_selectAvatarRoleListByUserId(int type, boolean isWordGuide, int isFriends, Entity_SelectFriendList selectFriendList) {
        // No fields are set on the request; the role lookup always uses the same parameters, and
        // only type steers what happens after it returns.
        Network_SelectAvatarRoleListByUserId requestBean = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(),
                requestBean,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Replaces addRoleList with the response, so later steps always work with
                        // the roles from the most recent lookup.
                        List<Entity_AddRole> avatarRoleArrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        if (addRoleList == null) {
                            addRoleList = new ArrayList<>();
                        } else {
                            addRoleList.clear();
                        }
                        if (avatarRoleArrayList != null && avatarRoleArrayList.size() > 0) {
                            addRoleList.addAll(avatarRoleArrayList);
                        }
                        // The stored role is cleared before any branch runs, so when there are no
                        // roles nothing stays saved from before.
                        SharedPreferenceUtil.clearAddRole();
                        /**
                         * 如果有人设了
                         */
                        if (addRoleList != null && addRoleList.size() > 0) {
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();

                            // For the action flow the first role is marked with business type "10"
                            // and not saved here; network_selectRoleSuitList saves it later with
                            // type "30".
                            if (type == 5) { //动作表
                                addRoleList.get(0).setBusinessType("10");
                            }

                            if (type != 5) {
                                /**
                                 * 保存人设信息
                                 */
                                SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                            }

                            // Every branch below uses the first role only, even when the user has
                            // several.
                            if (type == 1) {
                                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Role_Dta.class, baseIntentCarryData, type);

                            } else if (type == 2) {
                                // Opens the modelling home with the first role as the first step,
                                // then finishes the host activity.
                                if (addRoleList != null && addRoleList.size() > 0) {
                                    baseIntentCarryData.setAddRole(addRoleList.get(0));
                                    baseIntentCarryData.setFirstStep(true);
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Home.class, baseIntentCarryData);
                                }
                                getActivity().finish();
                            } else if (type == 3) {    //衣柜编辑
                                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Wardrobe.class, baseIntentCarryData, type);

                            } else if (type == 4) {
                            } else if (type == 5) { // 动作
                                network_findStandAction(addRoleList.get(0));

                            } else if (type == 6) {
                            } else if (type == 7) {
                                baseIntentCarryData.setActivityType(true);


                            } else if (type == 8) {


                            } else if (type == 9) {

                                // Passes the current user when there is one, plus modelling type 5
                                // and function type 300, to the full-screen editor.
                                Entity_User loginUser = VCApplication.getInstance().getUserEntity();

                                if (loginUser != null) {
                                    baseIntentCarryData.setEntityUser(loginUser);
                                }
                                baseIntentCarryData.setModellingType(5);
                                baseIntentCarryData.setUnityFunctionType(300);
                                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntentCarryData);
                            } else if (type == 10) {

                            } else if (type == 11) {
                            } else if (type == 12) {//店铺

                                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Shop_Main.class, baseIntentCarryData, 7788);

                            } else if (type == 13) {//配对
                                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Pair.class, baseIntentCarryData, 7788);

                            }

                        } else {
                            // A user with no roles is sent to the novice screen whatever type was
                            // requested.
                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, new BaseIntent_CarryData());
                        }

                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }
                }, true, true, true);
    }

    /**
     * 套装动作选择
     */
    private void network_findStandAction(Entity_AddRole addRoleBean) {
        Network_FindStandAction requestBean = new Network_FindStandAction();
        // Asks for the stand action of the given role; the response goes on to the suit request
        // unchanged.
        requestBean.setAvatarRoleId(addRoleBean.getAvatarRoleId()); //人设id

        RequestManager.getInstance().requestComDataByGet(getActivity(),
                requestBean,
                AvatarRoleStandActionResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The typed response object is read from responseSupport rather than from
                        // the JSON model.
                        AvatarRoleStandActionResponse unity_eventActionLists = (AvatarRoleStandActionResponse) responseSupport;
                        // Suit type 1 is both sent in the suit request and stored as the role's
                        // scene type.
                        network_selectRoleSuitList(1, unity_eventActionLists);
                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, false, true, true);
    }

    /**
     * 请求动作表
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId) {

        Network_SelectAvatarRoleActionList requestBean = new Network_SelectAvatarRoleActionList();
        // A null action type is sent so the request carries no action-type value; the result only
        // fills addActionListArrayList.
        requestBean.setAvatarRoleId(avatarRoleId);
        requestBean.setActionType(null);

        RequestManager.getInstance().requestListDataByGet(getActivity(),
                requestBean,
                Entity_Unity_EventActionList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        List<Entity_Unity_EventActionList> unity_eventActionLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Unity_EventActionList.class);
                        if (addActionListArrayList == null) {
                            addActionListArrayList = new ArrayList<>();
                        } else {
                            addActionListArrayList.clear();
                        }
                        if (unity_eventActionLists != null && unity_eventActionLists.size() > 0) {
                            addActionListArrayList.addAll(unity_eventActionLists);
                        }


                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, false, true, true);
    }

    /**
     * 请求套装信息
     */
    private void network_selectRoleSuitList(int suitType, AvatarRoleStandActionResponse unity_eventActionLists) {
        Network_SelectRoleSuitList requestBean = new Network_SelectRoleSuitList();
        // Reads entry 0 of addRoleList, which the role lookup must have filled; an empty list here
        // would throw IndexOutOfBoundsException.
        if (addRoleList.get(0) != null) {
            requestBean.setAvatarRoleId(addRoleList.get(0).getAvatarRoleId()); //人设id
        }

        requestBean.setSuitType(suitType);

        RequestManager.getInstance().requestListDataByGet(getActivity(),
                requestBean,
                Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        List<Entity_AddRole> roleSuitArrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        if (roleSuitArrayList != null && roleSuitArrayList.size() > 0) {
                            // When suits come back, the first one supplies the role's avatar data,
                            // default action id and default emoji id; an empty result keeps the
                            // role's own values.
                            addRoleList.get(0).setRoleAvatarData(roleSuitArrayList.get(0).getRoleAvatarData());
                            // 设置默认动作id
                            addRoleList.get(0).setActionId(roleSuitArrayList.get(0).getActionId()); //默认单个动作id
                            // 设置默认表情
                            addRoleList.get(0).setEmojiId(roleSuitArrayList.get(0).getEmojiId());//默认单个表情
                        }
                        SharedPreferenceUtil.clearAddRole();
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();

                        // After the suit step the role is marked "30", replacing the "10" set
                        // during the role lookup.
                        addRoleList.get(0).setBusinessType("30");

                        if (unity_eventActionLists != null) {
                            LogManager.i("动作集合列表 " + JSONArray.toJSONString(unity_eventActionLists));
                            // The stand-action response is stored on the role as a JSON string;
                            // without a response the field keeps its earlier value.
                            addRoleList.get(0).setActionList(JSONArray.toJSONString(unity_eventActionLists));  //多个动作枚举
                        }

                        // The saved role carries the suit type as its scene type, so the editor
                        // reads role, action list and scene from the stored role.
                        addRoleList.get(0).setSceneType(suitType);

                        //保存人设信息
                        SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));

                        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                        if (loginUser != null) {
                            baseIntentCarryData.setEntityUser(loginUser);
                        }
                        // Opens the full-screen editor with modelling type 7 and function type
                        // 300, then finishes the host activity, which ends this flow.
                        baseIntentCarryData.setModellingType(7);
                        baseIntentCarryData.setUnityFunctionType(300);

                        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntentCarryData);
                        getActivity().finish();


                    }

                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }
                }, false, true, true);
    }

}
