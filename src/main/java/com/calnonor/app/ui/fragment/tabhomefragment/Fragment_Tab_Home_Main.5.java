package com.calnonor.app.ui.fragment.tabhomefragment;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.RoleModelGResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_RewardFinishCount;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Interchangeable_search;
import com.calnonor.app.ui.activity.Act_Novice_Road;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Chatting_Ranking;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_SubWorld;
import com.calnonor.app.ui.modelling.activity.Act_Training_Plan;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    private AppCompatTextView edit_home_search;
    private AppCompatImageView CRHV_Novice_headImg, CRHV_personalFrag_headImg;
    private AppCompatImageView img_home_party_menu, img_home_add;
    private AppCompatTextView tv_task_unread;
    /**
     * Set when any non-novice reward count is above zero.
     */
    private boolean isShowTask = false;
    private AppCompatTextView tv_home_sub_world, tv_ai_more;
    private AppCompatImageView cl_limit;
    private int flag;
    private AppCompatImageView tv_novice_tutorial;
    private Entity_AddRole addRole;
    private int positionType;
    private AppCompatImageView img_training_plan;
    /**
     * Holds the user's role list from the last lookup. It is cleared and refilled on each
     * successful reply.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    /**
     * Page number used for paging, starting from page 1.
     */
    private int pageNum = 1;//页码，默认是第一页


    //加入平台AI世界观
    private void network_joinAiWorldG(AvatarAiWorldGResponse avatarAiWorldGResponse) {

        Network_JoinAiWorldG joinAvatarAiWorldG = new Network_JoinAiWorldG();

        // The world id is sent only when a world is given, and the role id below only when a role
        // is selected. Otherwise the request goes out without that field.
        if (avatarAiWorldGResponse != null) {
            joinAvatarAiWorldG.setAvatarAiWorldId(avatarAiWorldGResponse.getAvatarAiWorldId());
        }
        if (addRole != null) {
            joinAvatarAiWorldG.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), joinAvatarAiWorldG, RoleModelGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String backJson) {

                // The response data is turned into text and used as the drama id, so it must be a
                // whole number within long range for Long.parseLong below to succeed.
                String data = String.valueOf(response_jsonModel.getData());
                if (StringUtil.isNotBlank(data)) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    if (addRole != null) {
                        carryData.setAddRole(addRole);//切换的角色
                    }
                    LogManager.i("刷新切换角色id1== " + (addRole != null ? addRole.getAvatarRoleId() : null));
                    // The world is passed on even when it is null, together with the parsed drama
                    // id.
                    carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    carryData.setPiaDramaId(Long.parseLong(data));//啊派对剧本id
                    LogManager.i("avatarAiWorldGameId== " + data);
                    IntentData.startNewActivityForResult(getActivity(), Act_Game_HomePage.class, carryData);

                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String backJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The party menu and the add button run the same role lookup.
            case R.id.img_home_party_menu://创建模型
                network_selectAvatarRoleListByUserIdClick();

                break;
            case R.id.img_training_plan://训练计划
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> listUserName = null;
                    // The name list is read only for a user with a positive id. Otherwise it stays
                    // null and the user goes to the binding guide.
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        listUserName = userEntity.getUserNameResponseList();
                    }

                    String phone = null;
                    String alipay = null;
                    // This gate is shared by the training plan, task and lucky dice entries. A
                    // logged-in user needs a non-blank name of type 30 (phone) or 40 (Alipay). An
                    // empty list, or both names blank, sends the user to the binding guide
                    // instead. A later entry of the same type replaces an earlier one.
                    if (listUserName != null && listUserName.size() > 0) {
                        for (int i = 0; i < listUserName.size(); i++) {
                            Entity_UserName_DB userName_db = listUserName.get(i);
                            int nameType = userName_db.getNameType();
                            switch (nameType) {
                                case 30://手机号
                                    phone = userName_db.getUserName();
                                    break;
                                case 40://支付宝
                                    alipay = userName_db.getUserName();
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(phone) && StringUtil.isBlank(alipay)) {
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                            return;
                        } else {

                            BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                            // The training plan needs a selected role with a positive id. Without
                            // one, the create-VC dialog is shown instead.
                            if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                carryData1.setAddRole(addRole);//切换的角色
                                IntentData.startNewActivityForResult(getActivity(), Act_Training_Plan.class, carryData1);
                            } else {
                                new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();//人物建模界面
                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData1);
                                    }

                                    @Override
                                    public void doRightJob() {
                                    }
                                }).show();
                            }

                        }
                    } else {
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                        return;
                    }

                } else {//没登录，跳登录界面
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    // Login type 11 selects union login.
                    carryData2.setLoginType(11);//联合登录
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData2);
                }
                break;
            case R.id.CRHV_personalFrag_headImg://任务
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> listUserName = null;
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        listUserName = userEntity.getUserNameResponseList();
                    }

                    String phone = null;
                    String alipay = null;
                    if (listUserName != null && listUserName.size() > 0) {
                        for (int i = 0; i < listUserName.size(); i++) {
                            Entity_UserName_DB userName_db = listUserName.get(i);
                            int nameType = userName_db.getNameType();
                            switch (nameType) {
                                case 30://手机号
                                    phone = userName_db.getUserName();
                                    break;
                                case 40://支付宝
                                    alipay = userName_db.getUserName();
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(phone) && StringUtil.isBlank(alipay)) {
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                            return;
                        } else {

                            BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                            // Unlike the training plan, the task page opens even when no role is
                            // selected.
                            if (addRole != null) {
                                carryData1.setAddRole(addRole);//切换的角色
                            }

                            IntentData.startNewActivity(getActivity(), Act_User_Task.class, carryData1);
                        }
                    } else {
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                        return;
                    }

                } else {//没登录，跳登录界面
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setLoginType(11);//联合登录
                    // Login from the task entry and the lucky dice entry uses request code 1010.
                    // Login from the training plan starts without a request code.
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData2, 1010);
                }
                break;

            case R.id.img_home_add://创建
                network_selectAvatarRoleListByUserIdClick();
                break;

            case R.id.tv_home_sub_world://子世界总览
                BaseIntent_CarryData carryData3 = new BaseIntent_CarryData();
                if (addRole != null) {
                    carryData3.setAddRole(addRole);//切换的角色
                }
                // The event flag is set to true for every sub-world overview launch.
                carryData3.setEventType(true);//设置标记
                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_SubWorld.class, carryData3);
                break;
            case R.id.edit_home_search://搜索
                BaseIntent_CarryData carryData4 = new BaseIntent_CarryData();//搜索界面
                // The search page receives flag as its posts type.
                carryData4.setPostsType(flag);
                IntentData.startNewActivity(getContext(), Act_Interchangeable_search.class, carryData4);

                break;
            case R.id.tv_ai_more://更多(AI排行界面)
                BaseIntent_CarryData aicarryData = new BaseIntent_CarryData();
                // The ranking page receives positionType as its posts type.
                aicarryData.setPostsType(positionType);
                IntentData.startNewActivityForResult(getActivity(), Act_Chatting_Ranking.class, aicarryData);
                break;

            //好运骰
            case R.id.cl_limit:
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> listUserName = null;
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        listUserName = userEntity.getUserNameResponseList();
                    }

                    String phone = null;
                    String alipay = null;
                    if (listUserName != null && listUserName.size() > 0) {
                        for (int i = 0; i < listUserName.size(); i++) {
                            Entity_UserName_DB userName_db = listUserName.get(i);
                            int nameType = userName_db.getNameType();
                            switch (nameType) {
                                case 30://手机号
                                    phone = userName_db.getUserName();
                                    break;
                                case 40://支付宝
                                    alipay = userName_db.getUserName();
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(phone) && StringUtil.isBlank(alipay)) {
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                            return;
                        } else {
                            BaseIntent_CarryData jgRemindbagData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, jgRemindbagData);
                        }
                    } else {
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                        return;
                    }
                } else {//没登录，跳登录界面
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setLoginType(11);//联合登录
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData2, 1010);
                }
                break;
            //点击新手教程
            case R.id.tv_novice_tutorial:
                new Unified_WebView_Util(getContext()).loadWapUrlAction_Down("新手教程", "https://tutorial.demo-host.example/howtovc.html");
                break;
            //新手礼包
            case R.id.CRHV_Novice_headImg:
                BaseIntent_CarryData carryData5 = new BaseIntent_CarryData();
                // The novice road page opens with the novice flag off, using request code 1010.
                carryData5.setPiaNovice(false);
                IntentData.startNewActivityForResult(getActivity(), Act_Novice_Road.class, carryData5, 1010);
                break;
        }
    }

    //查询用户的VC角色列表
    private void network_selectAvatarRoleListByUserId() {


        Network_SelectAvatarRoleListByUserId getMyRoleList = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), getMyRoleList, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String backJson) {

                // The data is written back to JSON and parsed again as a list of Entity_AddRole. A
                // null or empty result leaves addRoleList empty rather than null.
                List<Entity_AddRole> addRoleList1 = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_AddRole.class);

                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (addRoleList1 != null && addRoleList1.size() > 0) {
                    addRoleList.addAll(addRoleList1);
                }


                // The saved role is cleared on every successful reply, so an empty role list
                // leaves no role stored.
                SharedPreferenceUtil.clearAddRole();//先清除数据

                // The first role in the list becomes the saved selection. The pair page is then
                // opened with request code 7788.
                if (addRoleList != null && addRoleList.size() > 0) {//默认选择集合中的第一个角色
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    BaseIntent_CarryData addComData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Pair.class, addComData, 7788);
                } else {//需要去创建自己的vc
                    new ConfirmDialog(getContext(), 275, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();//人物建模界面
                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();

                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String backJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment unregisters from the default EventBus after the base class has torn down.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        // A pull to refresh reloads the whole homepage through refreshHomepage.
        refreshHomepage();
    }

    @Override
    public void onLoadMore() {
        // pageNum starts at 1 and grows by one on each load-more call. This method does not reset
        // it.
        pageNum++;
    }


    //查询任务奖励完成数量
    private void getRewardFinishCount() {

        Network_RewardFinishCount rewardFinishCount = new Network_RewardFinishCount();
        RequestManager.getInstance().requestComDataByGet(getActivity(), rewardFinishCount, HashMap.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String backJson) {
                if (response_jsonModel != null && response_jsonModel.getData() != null) {
                    // The callback object is cast to a map of string keys to integer counts, so
                    // keys are compared as strings.
                    HashMap<String, Integer> hashMap = (HashMap<String, Integer>) o;
                    LogManager.i("hashMap== " + hashMap);
                    //遍历map集合
                    Iterator<String> iterator = hashMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        //获取key
                        String key = iterator.next();
                        // Key "40" carries the novice gift count and goes to isNewUser. Every
                        // other key with a count above zero marks that task rewards exist.
                        if (key.equals("40")) {
                            LogManager.i("新手礼包== " + hashMap.get(key));
                            isNewUser(hashMap.get(key));

                        } else {
                            LogManager.i("key=" + key);
                            LogManager.i("value=" + hashMap.get(key));
                            // Each value is unboxed to int for this comparison.
                            if (hashMap.get(key) > 0) {
                                // isShowTask is only ever set to true in this method, so one
                                // positive count is enough to keep it on.
                                isShowTask = true;
                                LogManager.i("value有任务奖励== " + hashMap.get(key));

                            }
                        }

                    }
                    // When rewards exist, the unread marker is hidden 3000 ms later. Handler()
                    // with no argument posts to the looper of the thread that runs this callback.
                    if (isShowTask) {
// 延时3000毫秒执行run方法
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_task_unread.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String backJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


}
