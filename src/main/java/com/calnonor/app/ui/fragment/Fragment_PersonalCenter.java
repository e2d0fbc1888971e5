/*
 * Shows the signed-in user's profile page: head image, nickname, up to six labels, a horizontal
 * strip of video items, and play and model counts, plus rows that open other screens. initData
 * first draws from the user entity cached in VCApplication, then refreshUserCenterInfo (also run
 * by onResume and pull-to-refresh) starts the network work. The user lookup saves the fetched user
 * to the application and to shared preferences, then chains the label request, and each step ends
 * in redrawPersonalPage. Count and video-list results come back through the presenter into
 * viewDataSuccess, which picks the branch by the result's type. Tapping a video item either opens
 * its detail or, after a dialog, resumes editing it, based on its status.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.ui.activitys.Act_Mini_TabLayout_IModel;
import com.calnonor.app.apptwo.ui.activitys.Act_Mini_TabLayout_IWirte;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Mini_Play_PowerList;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_AliVideoClip_VideoList;
import com.calnonor.app.ui.activity.Act_MyRoletheory;
import com.calnonor.app.ui.activity.Act_Personal_AccountCenter;
import com.calnonor.app.ui.activity.Act_Personal_Feedback;
import com.calnonor.app.ui.activity.Act_Personal_ShowRecord;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.activity.Act_Video_Release;
import com.calnonor.app.ui.activity.Act_WorksList_Completed;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Personal;
import com.calnonor.app.ui.animfactory.Act_AnimFactory_HomePage;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心
 */
public class Fragment_PersonalCenter extends Base_Fragment implements View.OnClickListener, OnRefreshListener, IView {

    /**
     * Pull-to-refresh container; every request path ends by calling stopRefreshing on it, so its
     * spinner clears on success, failure or timeout.
     */
    private SlideLoadLayout sll_personalCanter_frag;
    private AppCompatTextView tv_personalFrag_userName;
    private View_CustomRoundHeadView CRHV_personalFrag_headImg;

    /*标签列表相关*/
    private RecyclerView rv_personalFrag_labelList;
    /**
     * Label chips adapter, fed from curUserLabels each time redrawPersonalPage runs with a user
     * present.
     */
    private Adapter_LabelList_Personal adapterLabelTypeList;

    /*我的参与*/
    private AppCompatImageView img_personalFrag_participationWorks_noData;
    /*设置*/
    private RelativeLayout item_pc_draftItem, item_pc_accountItem, item_pc_customerServiceItem,
            item_pc_clearItem;
    private AppCompatTextView item_pc_version;

    private RelativeLayout rl_personalFrag_posts;



    /**
     * 新广场-----------------------------------------------
     */
    /*我的剧场列表*/
    private RecyclerView rv_personalFrag_myPowerList;
    /**
     * Video strip adapter; its click listener is homepageSelectedListener, and its rows come from
     * videoInfoEntities in redrawHomepage.
     */
    private Adapter_Mini_Play_PowerList powerList_adapter;

    /**
     * Presenter built with this fragment as its IView, so its results arrive in viewDataSuccess
     * and viewDataFailure; onDestroy detaches it.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);

    /**
     * Play row and its divider are shown or hidden together by the play count result in
     * viewDataSuccess.
     */
    private RelativeLayout item_pc_myPlayItem;
    private View item_pc_myPlayItem_division;
    private TextView tv_personalFrag_myPlayNum;
    /**
     * Model row is shown only when the model count result is above zero; it has no divider.
     */
    private RelativeLayout item_pc_myModelItem;
    private TextView tv_personalFrag_myModelNum;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        setFragmentCache(true);
        // attachToRoot is false because the fragment returns this view and the host attaches it.
        return inflater.inflate(R.layout.frag_personalcenter, container, false);
    }


    @Override
    protected void initView(View view) {
        // Wraps label chips into horizontal rows like text; the resolver returns CENTER for every
        // position, so each chip is centred within its row.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {

                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.CENTER;
                    }

                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();

        LinearLayoutManager linearLayoutStoryManagers = new LinearLayoutManager(getContext());
        linearLayoutStoryManagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        sll_personalCanter_frag = view.findViewById(R.id.sll_personalCanter_frag);
        CRHV_personalFrag_headImg = view.findViewById(R.id.CRHV_personalFrag_headImg);
        tv_personalFrag_userName = view.findViewById(R.id.tv_personalFrag_userName);
        rv_personalFrag_labelList = view.findViewById(R.id.rv_personalCentre_labelList);
        rl_personalFrag_posts = view.findViewById(R.id.rl_personalFrag_posts);
        rv_personalFrag_labelList.setLayoutManager(chipsLayoutManager);
        adapterLabelTypeList = new Adapter_LabelList_Personal(getContext());
        rv_personalFrag_labelList.setAdapter(adapterLabelTypeList);
        /*我的参与*/
        item_pc_draftItem = view.findViewById(R.id.item_pc_draftItem);
        item_pc_accountItem = view.findViewById(R.id.item_pc_accountItem);
        item_pc_customerServiceItem = view.findViewById(R.id.item_pc_customerServiceItem);
        item_pc_clearItem = view.findViewById(R.id.item_pc_clearItem);
        item_pc_version = view.findViewById(R.id.item_pc_version);
        img_personalFrag_participationWorks_noData = view.findViewById(R.id.img_personalFrag_participationWorks_noData);

        // These rows keep no field; they only get the shared click listener, and onClick tells
        // them apart by view id.
        view.findViewById(R.id.rl_personalFrag_myWrite).setOnClickListener(this);
        view.findViewById(R.id.rl_personalFrag_Distory).setOnClickListener(this);
        view.findViewById(R.id.personalFrag_user).setOnClickListener(this);
        view.findViewById(R.id.rl_personalFrag_animFactory).setOnClickListener(this);

        rv_personalFrag_myPowerList = view.findViewById(R.id.rv_personalFrag_myPowerList);
        // Horizontal list so the video items scroll sideways in a single row.
        LinearLayoutManager linearLayoutStoryManager = new LinearLayoutManager(getActivity());
        linearLayoutStoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_personalFrag_myPowerList.setLayoutManager(linearLayoutStoryManager);
        powerList_adapter = new Adapter_Mini_Play_PowerList(getActivity());
        rv_personalFrag_myPowerList.setAdapter(powerList_adapter);


        // Count rows register their clicks here, unlike the settings rows, which get theirs in
        // initListener.
        item_pc_myPlayItem = view.findViewById(R.id.item_pc_myPlayItem);
        item_pc_myPlayItem_division = view.findViewById(R.id.item_pc_myPlayItem_division);
        item_pc_myPlayItem.setOnClickListener(this);
        tv_personalFrag_myPlayNum = view.findViewById(R.id.tv_personalFrag_myPlayNum);
        item_pc_myModelItem = view.findViewById(R.id.item_pc_myModelItem);
        item_pc_myModelItem.setOnClickListener(this);
        tv_personalFrag_myModelNum = view.findViewById(R.id.tv_personalFrag_myModelNum);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {
        // Lists are created before the first redraw so redrawPersonalPage can hand curUserLabels,
        // empty at first, to the adapter.
        curUserLabels = new ArrayList<>();
        directorVideoList = new ArrayList<>();
        joinVideoList = new ArrayList<>();
        // Draws from the cached user before any network answer arrives, and sets
        // loggedInEntityUser, which getPlayMyPowerList reads during the refresh that follows.
        redrawPersonalPage();
        refreshUserCenterInfo();

        SystemUtils systemUtils = new SystemUtils(getContext());
        String curAppVersion = systemUtils.getAppVersionName();
        // Version label is built from the version name that SystemUtils reads for this context.
        item_pc_version.setText("当前版本：" + curAppVersion);

        // Runs whether or not a user is logged in; when one is, refreshUserCenterInfo above has
        // already sent the same two count requests, so each goes out twice on first load.
        getWriteModelCount();
    }

    @Override
    protected void initListener(View view) {
        // A pull gesture calls onRefresh, which runs the same refresh as onResume.
        sll_personalCanter_frag.setOnRefreshListener(this);
        CRHV_personalFrag_headImg.setOnClickListener(this);
        item_pc_draftItem.setOnClickListener(this);
        item_pc_accountItem.setOnClickListener(this);
        item_pc_customerServiceItem.setOnClickListener(this);
        item_pc_clearItem.setOnClickListener(this);
        rl_personalFrag_posts.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        LogManager.d("Fragment_PersonalCenter on refresh!");
        refreshUserCenterInfo();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the clicked view's id; ids with no case do nothing.
        switch (v.getId()) {
            case R.id.item_pc_clearItem:
                clearApplicationMemory();
                break;
            case R.id.CRHV_personalFrag_headImg:
                // Head tap does nothing until a user entity is loaded; otherwise it opens that
                // user's home page.
                if (loggedInEntityUser == null) break;
                BaseIntent_CarryData personalHomePageCarryData = new BaseIntent_CarryData();
                personalHomePageCarryData.setUserID(loggedInEntityUser.getUserId());
                IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, personalHomePageCarryData);
                break;

            /*---------------------以下是下面模块的点击事件--------------------------*/
            case R.id.item_pc_draftItem:// 拍摄记录
                BaseIntent_CarryData st_carryData_pr = new BaseIntent_CarryData();
                // Same activity as the performance row below; the two differ only by theatre type,
                // 2 here and 1 there.
                st_carryData_pr.setTheatreType(2);
                IntentData.startNewActivity(getContext(), Act_Personal_ShowRecord.class, st_carryData_pr);
                break;

            case R.id.item_pc_accountItem:  // 帐号与安全
                BaseIntent_CarryData st_carryData = new BaseIntent_CarryData();
                // Started for a result under the request code ParamWarehouse.CALL_SYSTEM_LOGOUT,
                // so that result can be told apart from others.
                IntentData.startNewActivityForResult(getContext(), Act_Personal_AccountCenter.class, st_carryData, ParamWarehouse.CALL_SYSTEM_LOGOUT);
                break;

            case R.id.item_pc_customerServiceItem:// 意见反馈
                BaseIntent_CarryData feedBackSt_carryData = new BaseIntent_CarryData();
                IntentData.startNewActivity(getContext(), Act_Personal_Feedback.class, feedBackSt_carryData);
                break;

            /*---------------------我的参与和我的关注的点击事件--------------------------*/
            case R.id.personalFrag_user:
                if (loggedInEntityUser == null) break;
                BaseIntent_CarryData userHomePageCarryData = new BaseIntent_CarryData();
                userHomePageCarryData.setUserID(loggedInEntityUser.getUserId());
                // Same destination and guard as the head-image tap, but started from the activity
                // rather than the context.
                IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, userHomePageCarryData);
                break;

            case R.id.rl_personalFrag_myWrite://一次我的创作
                BaseIntent_CarryData st_carryData_ww = new BaseIntent_CarryData();
                // Works type 2 picks which works list Act_WorksList_Completed shows.
                st_carryData_ww.setWorksType(2);
                IntentData.startNewActivity(getContext(), Act_WorksList_Completed.class, st_carryData_ww);
                break;

            case R.id.rl_personalFrag_Distory:// 一次我的表演
                BaseIntent_CarryData st_carryData_perf = new BaseIntent_CarryData();
                st_carryData_perf.setTheatreType(1);
                IntentData.startNewActivity(getContext(), Act_Personal_ShowRecord.class, st_carryData_perf);
                break;

            case R.id.rl_personalFrag_animFactory:// 动画工厂

                IntentData.startNewActivity(getActivity(), Act_AnimFactory_HomePage.class, new BaseIntent_CarryData());

                break;


            case R.id.rl_personalFrag_posts://岗位理论

                BaseIntent_CarryData st_carryData_words = new BaseIntent_CarryData();

                IntentData.startNewActivity(getContext(), Act_MyRoletheory.class, st_carryData_words);
                break;

            /*---------------------以下是剧场模块的点击事件--------------------------*/
            case R.id.item_pc_myModelItem: //我的形象
                // Request codes 456 and 123 tell these two results apart; on return, onResume runs
                // refreshUserCenterInfo, which fetches both counts again.
                startActivityForResult(new Intent(getActivity(), Act_Mini_TabLayout_IModel.class), 456);
                break;
            case R.id.item_pc_myPlayItem: //我的剧本
                startActivityForResult(new Intent(getActivity(), Act_Mini_TabLayout_IWirte.class), 123);
                break;

        }
    }

    /**
     * Current user, reloaded from VCApplication in onResume and redrawPersonalPage; null when no
     * user entity is stored.
     */
    private Entity_User loggedInEntityUser = null;
    /**
     * Label chips on screen, at most six; the label callback clears and refills this same list
     * object.
     */
    private List<Object_Label> curUserLabels = null;

    private List<Entity_Video> directorVideoList = null;
    private List<Entity_Video> joinVideoList = null;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user before refreshing so the requests use the current user, for example
        // after returning from the account screen.
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        refreshUserCenterInfo();
    }


    /**
     * Null-safe; ends the refresh and the load-more states only when they are active, so a call
     * with nothing running has no effect.
     */
    private void stopRefreshing(SlideLoadLayout slideLoadLayout) {
        LogManager.d("close load status");
        if (slideLoadLayout != null) {
            if (slideLoadLayout.isRefreshing()) {
                slideLoadLayout.setRefreshing(false);
            }
        }
        if (slideLoadLayout != null) {
            if (slideLoadLayout.isLoadingMore()) {
                slideLoadLayout.setLoadingMore(false);
            }
        }
    }


    /**
     * Does nothing without a login. The three requests run independently with no order between
     * them; only the label request is chained, after the user lookup succeeds.
     */
    private void refreshUserCenterInfo() {
        if (VCApplication.getInstance().isHasLogin()) {
            getUserInfoByID();
            getPlayMyPowerList();
            getWriteModelCount();
        }
    }


    private void clearApplication() {
    }

    /**
     * 优化应用内存
     */
    private void clearApplicationMemory() {
        // Clears cached theatre and video data held in shared preferences, then confirms with a
        // toast.
        SharedPreferenceUtil.clearTheatreAndVideoCacheData();
        ToastUtils.toastShortMsg(getContext(), "内存空间已优化");
    }

    /**
     * 重绘我的主页
     */
    private void redrawPersonalPage() {
        // Stops the spinner first because this redraw is the last step of each request chain.
        stopRefreshing(sll_personalCanter_frag);
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {

            // A blank URL sets the default icon directly; for a real URL Glide shows the same icon
            // while loading and if loading fails.
            if (StringUtil.isNotBlank(loggedInEntityUser.getHeadImg())) {
                Glide.with(getContext()).load(loggedInEntityUser.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                        .into(CRHV_personalFrag_headImg);
            } else {
                CRHV_personalFrag_headImg.setImageResource(R.drawable.icon_default_headicon);
            }

            tv_personalFrag_userName.setText(loggedInEntityUser.getNickName());
            // 标签
            if (curUserLabels != null) {
                adapterLabelTypeList.setData(curUserLabels);
            }
        } else {
            // With no user, the name is cleared and the default icon shown, so stale profile data
            // is not left on screen.
            tv_personalFrag_userName.setText("");
            CRHV_personalFrag_headImg.setImageResource(R.drawable.icon_default_headicon);
        }
    }

    /**
     * 根据用户id获取用户信息
     */
    private void getUserInfoByID() {
        Network_FindUserByUserId_Request networkFindUserByIdRequest;
        networkFindUserByIdRequest = new Network_FindUserByUserId_Request();
        // Requires a stored user entity; the only caller, refreshUserCenterInfo, runs this after
        // the isHasLogin check.
        networkFindUserByIdRequest.setUserId(VCApplication.getInstance().getUserEntity().getUserId());

        RequestManager.getInstance().requestComDataByPost(getContext(), networkFindUserByIdRequest, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_User entityUserInfo = (Entity_User) responseSupport;
                if (entityUserInfo != null) {
                    LogManager.d("成功获取到用户信息:::" + entityUserInfo.getUserId());
                    // The fetched user takes the authentication id from the entity already stored,
                    // so the saved copy keeps the local value whatever the response holds.
                    String authID = VCApplication.getInstance().getUserEntity().getAuthenticationId();
                    entityUserInfo.setAuthenticationId(authID);
                    VCApplication.getInstance().saveUserEntity(entityUserInfo);

                    // If a saved login model already exists, only its user id is updated;
                    // otherwise a new one is filled from the fetched user. Either way it is
                    // written back under the same key.
                    String spKey_validUser = "cc_sp_model_user";
                    SP_UserModel spUserModel = SharedPreferenceUtil.getSpModel(spKey_validUser, SP_UserModel.class);
                    if (spUserModel != null) {
                        spUserModel.setUserId(entityUserInfo.getUserId());
                    } else {
                        spUserModel = new SP_UserModel();
                        spUserModel.setAuthenticationId(entityUserInfo.getAuthenticationId());
                        spUserModel.setUserId(entityUserInfo.getUserId());
                        spUserModel.setNickName(entityUserInfo.getNickName());
                        spUserModel.setGender(entityUserInfo.getSex());
                        spUserModel.setPassword(entityUserInfo.getLoginPwd());
                        spUserModel.setHeadImg(entityUserInfo.getHeadImg());
                    }
                    SharedPreferenceUtil.saveSpModel(spKey_validUser, spUserModel);

                    // Labels are requested only after the fresh user is saved, because the label
                    // callback reads and re-saves that stored entity.
                    getUserLabelList();
                }
                // Redraws even when the response carried no user, which also stops the spinner.
                redrawPersonalPage();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure and timeout only stop the spinner, leaving the page as it was last
                // drawn.
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }
        }, true, true);
    }


    private void getUserLabelList() {
        Network_UserLabelList_Request labelListRequest = new Network_UserLabelList_Request();
        labelListRequest.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
        RequestManager.getInstance().requestListDataByGet(getContext(), labelListRequest, Network_UserLabelList_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<Object_Label> labelList = null;
                if (responseJsonModel != null) {
                    Object obj = responseJsonModel.getData();
                    if (obj != null) {
                        // The generic data object is turned back into JSON text and parsed as a
                        // typed list of Object_Label.
                        labelList = JSON.parseArray(JSON.toJSONString(obj), Object_Label.class);
                    }

                    // The stored user keeps the full label list, or null when the response had no
                    // data, while the page shows at most six.
                    Entity_User entityUserInfo = VCApplication.getInstance().getUserEntity();
                    entityUserInfo.setUserLabels(labelList);
                    VCApplication.getInstance().saveUserEntity(entityUserInfo);


                    // Cleared in place rather than replaced, so the same list object keeps being
                    // handed to the adapter.
                    if (curUserLabels != null) {
                        curUserLabels.clear();
                    } else {
                        curUserLabels = new ArrayList<>();
                    }
                    if (labelList != null) {
                        int maxLabelCount = 6;
                        // Caps the chips shown: nine labels give a count of 6, four give 4, and an
                        // empty list adds nothing.
                        int count = labelList.size() > maxLabelCount ? maxLabelCount : labelList.size();
                        for (int i = 0; i < count; i++) {
                            curUserLabels.add(labelList.get(i));
                        }
                    }
                }
                // Called outside the null check, so the page is redrawn and the spinner stopped
                // even when the response model is null.
                redrawPersonalPage();
            }


            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }
        }, true, true, true);
    }

    /**
     * 获取数量
     */
    private void getWriteModelCount() {

        VCApplication.getInstance().getUserEntity();

        // Both counts are requested with an empty JSON body; the result class passed in is what
        // viewDataSuccess uses to tell the two answers apart.
        iPresenter.getPresenterData(getActivity(), "/auth/v1.1.0/play/findMyPlayCount", new JSONObject(), Entity_Find_Write_Count.class);
        iPresenter.getPresenterData(getActivity(), "/auth/v1.1.0/person/findMyPersonModelCount", new JSONObject(), Entity_Find_IModel_IsEmpowered.class);

    }


    private void getPlayMyPowerList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser.getUserId());
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        List list = new ArrayList<>();
        list.add(10);
        list.add(20);
        list.add(30);
        list.add(40);
        map.put("videoStatusList", list);


        // Attaches the item click handler to the strip; each refresh sets the same listener again.
        powerList_adapter.setSelectedListener(homepageSelectedListener);

    }

    /**
     * 重绘主页
     */
    private void redrawHomepage() {
        // The list is set only when non-empty, so an empty result leaves the adapter's earlier
        // rows in place, while viewDataSuccess hides the strip.
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            powerList_adapter.setData(videoInfoEntities);
        }


    }

    private List<Entity_Video> videoInfoEntities = null;

    @Override
    public void viewDataSuccess(Object entity) {
        if (entity instanceof Response_JsonModel) {
            Response_JsonModel response_jsonModel = (Response_JsonModel) entity;
            if (response_jsonModel != null) {
                Object current_homepage_list_Obj = response_jsonModel.getData();
                if (current_homepage_list_Obj != null) {
                    // Same JSON round trip as the labels, here parsing the data into Entity_Video
                    // items.
                    List<Entity_Video> videoInfoEntities_temp = JSON.parseArray(JSON.toJSONString(current_homepage_list_Obj), Entity_Video.class);
                    if (videoInfoEntities_temp != null && videoInfoEntities_temp.size() > 0) {
                        // A non-empty list shows the strip and replaces its contents; an empty
                        // list hides it. When the data is null, visibility and contents stay as
                        // they were.
                        rv_personalFrag_myPowerList.setVisibility(View.VISIBLE);
                        if (videoInfoEntities == null) {
                            videoInfoEntities = new ArrayList<>();
                        } else {
                            videoInfoEntities.clear();
                        }
                        videoInfoEntities.addAll(videoInfoEntities_temp);
                    } else {
                        rv_personalFrag_myPowerList.setVisibility(View.GONE);
                    }
                }
            }
            redrawHomepage();
        } else if (entity instanceof Entity_Find_Write_Count) {
            Entity_Find_Write_Count resEntity = (Entity_Find_Write_Count) entity;
            // For example, a count of 3 shows "3" with the row and divider visible; 0 hides both.
            if (resEntity.getData() > 0) {
                tv_personalFrag_myPlayNum.setText("" + resEntity.getData());
                item_pc_myPlayItem.setVisibility(View.VISIBLE);
                item_pc_myPlayItem_division.setVisibility(View.VISIBLE);
            } else {
                item_pc_myPlayItem.setVisibility(View.GONE);
                item_pc_myPlayItem_division.setVisibility(View.GONE);
            }
        } else if (entity instanceof Entity_Find_IModel_IsEmpowered) {
            Entity_Find_IModel_IsEmpowered resEntity = (Entity_Find_IModel_IsEmpowered) entity;
            // Same rule as the play count, but only the model row is toggled.
            if (resEntity.getData() > 0) {
                tv_personalFrag_myModelNum.setText("" + resEntity.getData());
                item_pc_myModelItem.setVisibility(View.VISIBLE);
            } else {
                item_pc_myModelItem.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void viewDataFailure(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter that was created with this fragment as its view.
        iPresenter.onDetach();
    }


    /**************************************视频盘点，点击查看剧场****************************************************/
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object obj) {
            // Routes by video status: 40 with a positive id opens the detail screen, 10 asks
            // whether to continue editing, 20 shows a review toast, and 30 asks whether to edit
            // after failing review. Any other status does nothing.
            Entity_Video videoInfoEntity = (Entity_Video) obj;

            if (videoInfoEntity != null && (videoInfoEntity.getVideoId() > 0) && videoInfoEntity.getVideoStatus() == 40) {

                Intent it = new Intent(getActivity(), Act_Video_DetailAndSocial.class);
                it.putExtra("videoId", videoInfoEntity.getVideoId());
                // The detail screen receives the video id and the player status string "1" as
                // extras.
                it.putExtra("videoPlayerStatus", "1");
                startActivity(it);
            } else if (videoInfoEntity.getVideoStatus() == 10) {
                saveWhetherWritesUpData(videoInfoEntity, "是否继续编辑");
            } else if (videoInfoEntity.getVideoStatus() == 20) {
                ToastUtils.toastShortMsg(getActivity(), "审核中...加官方群催审，效果拔群");
            } else if (videoInfoEntity.getVideoStatus() == 30) {
                saveWhetherWritesUpData(videoInfoEntity, "未通过审核，是否继续编辑");
            }

        }

        @Override
        public void onDoubleClick(Object obj) {

        }

        @Override
        public void onLongClick(Object obj) {
        }
    };


    /**
     * 弹框提示
     *
     * @param obj
     */
    private void saveWhetherWritesUpData(Object obj, String message) {
        // The positive button, labelled 否, only dismisses; the negative button, labelled 是,
        // resumes editing the video.
        CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Entity_Video resEntity = (Entity_Video) obj;
                if (resEntity != null) {
                    // Video type 1 fetches the theatre before opening the clip list; type 3 opens
                    // the release screen directly with function type 200 and editing marked
                    // incomplete. Other types do nothing.
                    if (resEntity.getVideoType() == 1) {

                        requestTheatreDetailById(resEntity);
                    } else if (resEntity.getVideoType() == 3) {

                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setVideoID(resEntity.getVideoId());
                        carryData.setVideoClipFunctionType(200);
                        carryData.setCompleteVideoEditing(false);
                        IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                    }
                }

            }
        }).show();
    }

    /**
     * 根据剧场id获取剧场信息
     *
     * @param videoInfoEntity
     */
    private void requestTheatreDetailById(Entity_Video videoInfoEntity) {
        Network_GetTheatreDetail_Request networkGetTheatreDetailRequest = new Network_GetTheatreDetail_Request();
        // The lookup key is the theatre id carried on the video item.
        networkGetTheatreDetailRequest.setTheatreId(videoInfoEntity.getTheatreId());
        RequestManager.getInstance().requestComDataByGet(getContext(), networkGetTheatreDetailRequest, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Network_GetTheatreDetail_Response responseModel = (Network_GetTheatreDetail_Response) responseSupport;

                if (responseModel != null) {
                    // Builds one complete theatre by copying the play, labels, roles and images
                    // from the response onto it, then adds the video id so the clip screen can tie
                    // its edits to this video.
                    Entity_Theatre theatre = responseModel.getTheatre();
                    theatre.setPlay(responseModel.getPlay());
                    theatre.setPlayLabelList(responseModel.getPlayLabelList());
                    theatre.setRoles(responseModel.getRoles());
                    theatre.setImagesList(responseModel.getImagesList());

                    theatre.setVideoId(videoInfoEntity.getVideoId());

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // Function type 100 and position 100 go to the clip list, which is started
                    // under request code 2001.
                    carryData.setVideoClipFunctionType(100);
                    carryData.setPosition(100);
                    carryData.setTempEntityTheatre(theatre);
                    IntentData.startNewActivityForResult(getContext(), Act_AliVideoClip_VideoList.class, carryData, 2001);
                }
            }

            // Failure and timeout do nothing; the dialog is already closed and no screen opens.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

}
