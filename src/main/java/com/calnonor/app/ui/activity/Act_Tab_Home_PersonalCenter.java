/*
 * Builds the personal-center screen for the logged-in user: avatar and name, label chips, fan,
 * follow and like counts, script and model counts, a horizontal list of works, and rows that open
 * related screens. initView binds views and adapters and registers with EventBus; initData resets
 * the lists, draws from the cached user and then asks the server for fresh data; onResumeData
 * reloads the follow badge and repeats the refresh. Results arrive on two paths. Presenter
 * requests all land in viewDataSuccess, which dispatches on the runtime type of the result.
 * RequestManager callbacks update the cached user in VCApplication and then call
 * redrawPersonalPage, which reads that cached user, while the follow badge count is shared through
 * shared preferences under "followNumber".
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.entitys.Entity_follow_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_follw_Write_Count;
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
import com.calnonor.app.imrevision.activity.Act_Personal_Friends_List;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Response;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Personal;
import com.calnonor.app.ui.animfactory.Act_AnimFactory_HomePage;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener, pull-to-refresh listener and presenter view, so button taps,
 * refreshes and presenter results all come back into methods of this activity.
 */
public class Act_Tab_Home_PersonalCenter extends Base_Activity implements View.OnClickListener, OnRefreshListener, IView {

    private RelativeLayout rl_personalFrag_posts;
    /**
     * Fans and follows are written both by viewDataSuccess (formatNum) and by redrawPersonalPage
     * (formatBigNum), so whichever of the two runs last decides how the number is formatted.
     */
    private TextView homepage_fans_count, homepage_like_count, homepage_look_count;

    /**
     * Badge on the fans row; it is visible only while the count stored under "followNumber" is
     * above zero.
     */
    private UnreadCountTextView conversation_unread_praised;
    /**
     * Created with this activity as its view, so every getPresenterData call made here reports
     * back through viewDataSuccess; onDestroy detaches it.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);

    private static final String Umeng_Tag = "Tab_Fragment_PersonalCenter";
    private SlideLoadLayout sll_personalCanter_frag;                          // 下拉刷新控件

    private View_CustomRoundHeadView CRHV_personalFrag_headImg;         // 头像
    private AppCompatTextView tv_personalFrag_userName;                 // 昵称
    private RecyclerView rv_personalFrag_labelList;                     // 标签列表
    private Adapter_LabelList_Personal adapterLabelTypeList;            // 标签类型列表适配器
    private RelativeLayout ll_like, my_fons, my_look;                                 // 获赞


    private RelativeLayout rl_personalFrag_classicsRoleList;            // 经典角色库
    private AppCompatTextView item_pc_version;                          // 版本号

    private AppCompatTextView tv_service;                                // 📞

    /**
     * Re-read from VCApplication in onResumeData and redrawPersonalPage; the avatar, user-row and
     * like handlers check it for null before using it.
     */
    private Entity_User loggedInEntityUser = null;                      // 已登录的用户
    /**
     * Stays null until the first successful user fetch in this activity; redrawPersonalPage only
     * fills the like count once it is set.
     */
    private Entity_User originEntityUser;                               // 从服务端读取到的用户信息（未改动的原始数据）

    /**
     * Holds at most six labels copied from the label response; redrawPersonalPage passes it to the
     * chip adapter only when it is non-empty, so an empty result leaves earlier chips on screen.
     */
    private List<Object_Label> curUserLabels = null;                    // 当前登录者的用户标签列表
    /************************* 作品库 ***********************************************************************/
    private RecyclerView rv_personalFrag_myPowerList;                       // 上演剧场列表
    private AppCompatImageView img_personalFrag_participationWorks_noData;  // 我参与的 无数据
    private List<Entity_Video> directorVideoList = null;                    // 我导演的作品列表
    private List<Entity_Video> joinVideoList = null;                        // 我参与的作品列表
    private RelativeLayout item_pc_myPlayItem;                                // 我导演的
    private View item_pc_myPlayItem_division;                               // 我导演的 分割线
    private TextView tv_personalFrag_myPlayNum;                             // 我导演的作品数量
    private RelativeLayout item_pc_myModelItem;                              // 模型表演
    private TextView tv_personalFrag_myModelNum;                             // 我的模型的数量
    private RelativeLayout item_pc_draftItem;                                // 草稿
    private RelativeLayout item_pc_accountItem;                              // 账号信息
    private RelativeLayout item_pc_customerServiceItem;                      // 客户服务(问题反馈)
    private RelativeLayout item_pc_clearItem;                                // 缓存清理
    private Adapter_Mini_Play_PowerList powerList_adapter;                  // 力量列表模具
    /**
     * Works shown in the horizontal list; a non-empty presenter response clears and refills it,
     * while an empty one leaves its previous contents in place.
     */
    private List<Entity_Video> videoInfoEntities = null;
    /**
     * Latest fan and follow counts from the presenter; both start at 0, and redrawPersonalPage
     * shows that 0 until the counts arrive.
     */
    private int fansCount, lookCount;

    private int followNumberevnt;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_personalcenter;
    }

    @Override
    protected void initView() {
        // Registers only when not yet registered, since EventBus throws if the same subscriber
        // registers twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Label chips wrap into horizontal rows, each chip centred in its row, with scrolling
        // enabled and the last row laid out like the others.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        LinearLayoutManager posts_linearLayoutManager = new LinearLayoutManager(Act_Tab_Home_PersonalCenter.this);
        posts_linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(Act_Tab_Home_PersonalCenter.this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sll_personalCanter_frag = findViewById(R.id.sll_personalCanter_frag);                                     //获取刷新控件
        CRHV_personalFrag_headImg = findViewById(R.id.CRHV_personalFrag_headImg);                                 //获取头像头
        tv_personalFrag_userName = findViewById(R.id.tv_personalFrag_userName);                                   //获取昵称控件
        rv_personalFrag_labelList = findViewById(R.id.rv_personalCentre_labelList);                                   //获取标签列表
        rl_personalFrag_posts = findViewById(R.id.rl_personalFrag_posts);
        rv_personalFrag_labelList.setLayoutManager(chipsLayoutManager);
        adapterLabelTypeList = new Adapter_LabelList_Personal(Act_Tab_Home_PersonalCenter.this);
        rv_personalFrag_labelList.setAdapter(adapterLabelTypeList);                                               //给标签列表设置适配器
        item_pc_draftItem = findViewById(R.id.item_pc_draftItem);                                                 //绑定草稿
        item_pc_accountItem = findViewById(R.id.item_pc_accountItem);                                             //绑定账户设置
        item_pc_customerServiceItem = findViewById(R.id.item_pc_customerServiceItem);                             //绑定客户服务
        // The field named for the role library is bound to the anim-factory row, so its taps reach
        // the rl_personalFrag_animFactory case in onClick; the role-library row is wired
        // separately by id a few lines below.
        rl_personalFrag_classicsRoleList = findViewById(R.id.rl_personalFrag_animFactory);                      //绑定经典角色库
        item_pc_clearItem = findViewById(R.id.item_pc_clearItem);                                             //绑定缓存清理
        item_pc_version = findViewById(R.id.item_pc_version);                                                       //绑定版本号
        img_personalFrag_participationWorks_noData = findViewById(R.id.img_personalFrag_participationWorks_noData); //绑定参与的 没有作品
        // These rows use the shared onClick switch, which tells them apart by view id.
        findViewById(R.id.tv_service).setOnClickListener(this);
        findViewById(R.id.rl_personalFrag_myWrite).setOnClickListener(this);
        findViewById(R.id.rl_personalFrag_Distory).setOnClickListener(this);
        findViewById(R.id.rl_personalFrag_classicsRoleList).setOnClickListener(this);
        // The back button finishes the activity directly instead of going through onClick.
        findViewById(R.id.img_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.personalFrag_user).setOnClickListener(this);
        rl_personalFrag_classicsRoleList.setOnClickListener(this);
        // Works scroll horizontally; the adapter gets its selection listener later, in
        // getPlayMyPowerList, which runs on every logged-in refresh.
        rv_personalFrag_myPowerList = findViewById(R.id.rv_personalFrag_myPowerList);                             //获取力量列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Act_Tab_Home_PersonalCenter.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_personalFrag_myPowerList.setLayoutManager(linearLayoutManager);
        powerList_adapter = new Adapter_Mini_Play_PowerList(Act_Tab_Home_PersonalCenter.this);
        rv_personalFrag_myPowerList.setAdapter(powerList_adapter);                                                //给力量列表设置适配器
        item_pc_myPlayItem = findViewById(R.id.item_pc_myPlayItem);                                               //绑定我导演的
        item_pc_myPlayItem_division = findViewById(R.id.item_pc_myPlayItem_division);                             //绑定 我导演的 分割线
        item_pc_myPlayItem.setOnClickListener(this);
        tv_personalFrag_myPlayNum = findViewById(R.id.tv_personalFrag_myPlayNum);                                 //绑定我导演的 数量
        item_pc_myModelItem = findViewById(R.id.item_pc_myModelItem);                                           //绑定模型表演
        item_pc_myModelItem.setOnClickListener(this);
        tv_personalFrag_myModelNum = findViewById(R.id.tv_personalFrag_myModelNum);                               //绑定模型的 数量

        /************************ 粉丝的控件 *************************************************************************************************************/


        homepage_look_count = findViewById(R.id.homepage_look_count);
        homepage_fans_count = findViewById(R.id.homepage_fans_count);
        homepage_like_count = findViewById(R.id.homepage_like_count);
        conversation_unread_praised = findViewById(R.id.conversation_unread_praised);
        my_fons = findViewById(R.id.my_fons);
        my_look = findViewById(R.id.my_look);
        ll_like = findViewById(R.id.ll_like);


    }

    @Override
    protected void initData() {
        // The lists are created before the first draw, so redrawPersonalPage and the label
        // callback never meet a null list on this path.
        curUserLabels = new ArrayList<>();
        directorVideoList = new ArrayList<>();
        joinVideoList = new ArrayList<>();
        // Draws from the locally cached user first, so the screen shows stored data while the
        // requests started next are in flight.
        redrawPersonalPage();
        refreshUserCenterInfo();                                                    // 刷新用户中心的信息
        SystemUtils systemUtils = new SystemUtils(this);
        String version = systemUtils.getAppVersionName();
        // The version name is prefixed with a fixed label, e.g. version 2.3 shows as 当前版本：2.3.
        item_pc_version.setText(new StringBuilder().append("当前版本：").append(version));
        // Runs whether or not the user is logged in, unlike the copy of this call inside
        // refreshUserCenterInfo, which runs only after the login check.
        getWriteModelCount();


    }

    @Override
    protected void initListener() {
        sll_personalCanter_frag.setOnRefreshListener(this);
        CRHV_personalFrag_headImg.setOnClickListener(this);
        item_pc_draftItem.setOnClickListener(this);
        item_pc_accountItem.setOnClickListener(this);
        item_pc_customerServiceItem.setOnClickListener(this);
        item_pc_clearItem.setOnClickListener(this);
        rl_personalFrag_posts.setOnClickListener(this);
        // Opening the fans list also resets the stored follow count to "0", so the next
        // onResumeData or follow event hides the badge.
        my_fons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("点击了我的粉丝");
                Intent intent = new Intent(Act_Tab_Home_PersonalCenter.this, Act_Personal_Friends_List.class);
                // The list screen is started with the FONS extra here and with LOOK for follows
                // below; which extra is present is the only thing that differs between the two
                // launches.
                intent.putExtra("FONS", 4444);
                startActivity(intent);
                SharedPreferenceUtil.putString("followNumber", "0");
            }
        });
        my_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Tab_Home_PersonalCenter.this, Act_Personal_Friends_List.class);
                intent.putExtra("LOOK", 5555);
                startActivity(intent);
            }
        });
        // Shows the cached user's total likes in a dialog with a single dismiss button; when no
        // user is cached the tap does nothing.
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (loggedInEntityUser != null) {
                    final CPDialog dialog = new CPDialog(Act_Tab_Home_PersonalCenter.this);
                    dialog.setTitle_Thin("TA累计获赞");
                    dialog.setTag(loggedInEntityUser.getUserLikes() + "");
                    dialog.setNeutralButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    }).show();
                }
            }
        });

    }

    @Override
    protected void onResumeData() {
        // Reads the same "followNumber" value that onMessageEvent reads; a missing or empty value
        // leaves the badge exactly as it was.
        String followNumber = SharedPreferenceUtil.getString("followNumber");
        if (followNumber != null && !TextUtils.isEmpty(followNumber)) {
            // Integer.parseInt throws NumberFormatException if the stored text is not a whole
            // number, so only numeric strings should be written under this key.
            int follownumber = Integer.parseInt(followNumber);
            // Zero or a negative count hides the badge, e.g. "0" after the fans list was opened;
            // "5" shows it with the text "+5".
            if (follownumber > 0) {
                conversation_unread_praised.setVisibility(View.VISIBLE);
            } else {
                conversation_unread_praised.setVisibility(View.GONE);
            }
            String str1 = follownumber + "";
            // Values up to 99 are shown as they are; 100 and above collapse to "+99+". The text
            // is set even when the badge is hidden for 0 or less.
            if (follownumber > 99) {
                str1 = "99+";

            }
            conversation_unread_praised.setText("+" + str1);

        }
        // The cached user is refreshed before the counts are requested, and fans and follows are
        // asked for only when a user is cached; refreshUserCenterInfo applies its own login check
        // afterwards.
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null)
            queryUserFansAndLook(loggedInEntityUser.getUserId());
        refreshUserCenterInfo();                                                    // 刷新用户中心的信息
    }

    @Override
    public void onRefresh() {
        // Reloads user info, works and counts; the spinner is stopped by redrawPersonalPage,
        // redrawHomepage or a failure callback, so when the user is not logged in nothing stops
        // it.
        refreshUserCenterInfo();                                                    // 刷新用户中心的信息
    }

    @Override
    public void onClick(View v) {
        // Dispatches every view that was given this listener by its id; ids without a case are
        // ignored.
        switch (v.getId()) {
            case R.id.CRHV_personalFrag_headImg:                                            // 跳到 个人信息页面
            case R.id.personalFrag_user:
                // Both the avatar and the user row open the homepage with only the user id
                // attached; without a cached user the tap is ignored.
                if (loggedInEntityUser == null)
                    break;
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setUserID(loggedInEntityUser.getUserId());
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_Personal_HomePage.class, intent_carryData);
                break;
            case R.id.item_pc_draftItem:                                                    // 跳转草稿
                BaseIntent_CarryData draft_carryData = new BaseIntent_CarryData();
                // Theatre type 2 selects the draft view of the show-record screen; the
                // show-history case below opens the same screen with type 1.
                draft_carryData.setTheatreType(2);
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_Personal_ShowRecord.class, draft_carryData);
                break;
            case R.id.item_pc_accountItem:                                                  // 跳转账号信息
                // Started for result with CALL_SYSTEM_LOGOUT as the request code; onActivityResult
                // finishes this screen when the account screen returns that same value as its
                // result code.
                IntentData.startNewActivityForResult(Act_Tab_Home_PersonalCenter.this, Act_Personal_AccountCenter.class, new BaseIntent_CarryData(), ParamWarehouse.CALL_SYSTEM_LOGOUT);
                break;
            case R.id.item_pc_customerServiceItem:                                          //反馈
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_Personal_Feedback.class, new BaseIntent_CarryData());
                break;
            case R.id.item_pc_clearItem:                                                    //跳转缓存清理
                // Clearing runs only from the left (confirm) button; the right button's callback
                // is empty.
                new ConfirmDialog(getContext(),
                        ConfirmDialog.DIALOG_CONFIRM,
                        "温馨提示", "缓存清理也将同步清理已下载的模型文件，您可在之后的演出时重新下载，确认要继续吗？",
                        "确认", "取消",
                        new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                clearApplicationMemory();
                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).show();

                break;
            case R.id.item_pc_myPlayItem: {                                // 我导演的  跳转
                Intent intent = new Intent(this, Act_Mini_TabLayout_IWirte.class);
                // Request codes 123 here and 456 below get no handling in onActivityResult, which
                // reacts only to the logout code.
                startActivityForResult(intent, 123);
            }
            break;

            case R.id.rl_personalFrag_myWrite:                                // 我的创作
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setWorksType(2);
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_WorksList_Completed.class, carryData);
                break;
            case R.id.rl_personalFrag_Distory:                                // 点击进入我的上演记录
                BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                carryData1.setTheatreType(1);
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_Personal_ShowRecord.class, carryData1);
                break;
            case R.id.item_pc_myModelItem: {                                // 模型表演  跳转
                Intent intent = new Intent(this, Act_Mini_TabLayout_IModel.class);
                startActivityForResult(intent, 456);
            }
            break;

            case R.id.rl_personalFrag_animFactory:                            // 动漫工厂
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_AnimFactory_HomePage.class, new BaseIntent_CarryData());
                break;

            case R.id.rl_personalFrag_classicsRoleList:                      // 经典角色库
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_Personal_ClassicsRole.class, new BaseIntent_CarryData());
                break;
            case R.id.rl_personalFrag_posts:                      // 发帖情况
                IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_MyRoletheory.class, new BaseIntent_CarryData());
                break;
            case R.id.tv_service:
                // 已登录 IM 时，打开与客服账号的会话
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    // The account id is parsed from a decimal string into a long and passed to
                    // getUserInfo, which opens the chat only after the lookup succeeds; when IM is
                    // not logged in the tap does nothing.
                    getUserInfo(Long.parseLong("574287232047226880"));
                }
                break;
        }
    }

    /**
     * Runs on the main thread for each Follow_Number_Event; nothing is read from the event itself,
     * the badge is rebuilt from the stored "followNumber" exactly as onResumeData does, e.g. a
     * stored "120" shows "+99+".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Follow_Number_Event events) {
        if (events != null) {
            String followNumber = SharedPreferenceUtil.getString("followNumber");

            if (followNumber != null && !TextUtils.isEmpty(followNumber)) {
                int follownumber = Integer.parseInt(followNumber);
                if (follownumber > 0) {
                    conversation_unread_praised.setVisibility(View.VISIBLE);
                } else {
                    conversation_unread_praised.setVisibility(View.GONE);
                }
                String str1 = follownumber + "";
                if (follownumber > 99) {
                    str1 = "99+";

                }
                conversation_unread_praised.setText("+" + str1);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter created at field initialisation and unregisters from EventBus,
        // pairing the registration made in initView.
        super.onDestroy();
        iPresenter.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求成功时回调
     */
    @Override
    public void viewDataSuccess(Object resultObj) {
        // Each presenter request names its own response class, so the runtime type here decides
        // what is updated: Response_JsonModel fills the works list, the two count entities fill
        // the script and model rows, and the two follow entities fill the fan and follow labels.
        if (resultObj instanceof Response_JsonModel) {
            Response_JsonModel presenterResult = (Response_JsonModel) resultObj;
            if (presenterResult != null && presenterResult.getData() != null) {
                // The generic data is serialised back to JSON and parsed as a list of
                // Entity_Video, turning whatever structure the response model holds into typed
                // objects.
                List<Entity_Video> serviceList = JSON.parseArray(JSON.toJSONString(presenterResult.getData()), Entity_Video.class);
                // An empty or missing list hides the RecyclerView but keeps the previous
                // videoInfoEntities, which redrawHomepage then leaves untouched in the adapter.
                if (serviceList != null && serviceList.size() > 0) {
                    rv_personalFrag_myPowerList.setVisibility(View.VISIBLE);
                    if (videoInfoEntities == null) {
                        videoInfoEntities = new ArrayList<>();
                    } else {
                        videoInfoEntities.clear();
                    }
                    videoInfoEntities.addAll(serviceList);
                } else {
                    rv_personalFrag_myPowerList.setVisibility(View.GONE);
                }
            }
            // Called even when the response carried no data, so the refresh spinner is still
            // stopped.
            redrawHomepage();
        } else if (resultObj instanceof Entity_Find_Write_Count) {
            Entity_Find_Write_Count entity = (Entity_Find_Write_Count) resultObj;
            // A count of 0 or less hides both the row and its divider; e.g. a count of 3 shows "3"
            // and makes both visible.
            if (entity.getData() > 0) {
                tv_personalFrag_myPlayNum.setText((entity.getData()) + "");
                item_pc_myPlayItem.setVisibility(View.VISIBLE);
                item_pc_myPlayItem_division.setVisibility(View.VISIBLE);
            } else {
                item_pc_myPlayItem.setVisibility(View.GONE);
                item_pc_myPlayItem_division.setVisibility(View.GONE);
            }
        } else if (resultObj instanceof Entity_Find_IModel_IsEmpowered) {
            Entity_Find_IModel_IsEmpowered entity = (Entity_Find_IModel_IsEmpowered) resultObj;
            // Same rule as the script count, but this row has no divider to toggle.
            if (entity.getData() > 0) {
                tv_personalFrag_myModelNum.setText((entity.getData()) + "");
                item_pc_myModelItem.setVisibility(View.VISIBLE);
            } else {
                item_pc_myModelItem.setVisibility(View.GONE);
            }

        } else if (resultObj instanceof Entity_follw_Write_Count) {
            Entity_follw_Write_Count resultData = (Entity_follw_Write_Count) resultObj;
            fansCount = resultData.getData();
            LogManager.i("个人中心粉丝数量" + resultData.getMessage() + "/" + resultData.getData());
            // Stores the count first so a later redrawPersonalPage redraws the same number, there
            // through formatBigNum instead of formatNum.
            homepage_fans_count.setText(NumberFormatUtils.formatNum(fansCount, false) + "");
        } else if (resultObj instanceof Entity_follow_IModel_IsEmpowered) {
            Entity_follow_IModel_IsEmpowered resultData = (Entity_follow_IModel_IsEmpowered) resultObj;
            LogManager.i("个人中心关注数量" + resultData.getMessage() + "/" + resultData.getData());
            // Counted by followUserId in queryUserFansAndLook, and drawn the same way as the fan
            // count above.
            lookCount = resultData.getData();
            homepage_look_count.setText(NumberFormatUtils.formatNum(lookCount, false) + "");
        }

    }

    /**
     * 请求失败时回调
     */
    @Override
    public void viewDataFailure(String resultCode) {

    }

    /**
     * 关闭下拉刷新与上拉加载菊花效果
     */
    private void stopRefreshing(SlideLoadLayout s) {
        LogManager.d("close load status");
        // Null-safe, and each flag is cleared only when it is set, so calling it when the layout
        // is idle changes nothing.
        if (s != null && s.isRefreshing()) {
            s.setRefreshing(false);// 设置下拉刷新不可用
        }
        if (s != null && s.isLoadingMore()) {
            s.setLoadingMore(false);// 设置上拉加载不可用
        }
    }

    /**
     * 刷新个人中心用户的信息
     */
    private void refreshUserCenterInfo() {
        // When not logged in none of the three calls run, so nothing on screen changes and an
        // active refresh spinner is left running.
        if (VCApplication.getInstance().isHasLogin()) {                                     //先判断是否已经登录
            // Its success callback chains into getUserLabelList, so labels are only refreshed
            // after a successful user fetch.
            getUserInfoByID();                                                              // 获取用户信息
            getPlayMyPowerList();
            getWriteModelCount();                                                        // 获取剧本与模型数量

        }
    }

    /**
     * 清理应用内存
     */
    private void clearApplicationMemory() {
        // Cached theatre and video data in preferences are cleared first, then the resource folder
        // from UnityResManager is deleted together with the folder itself; the toast appears
        // whether or not that folder existed.
        SharedPreferenceUtil.clearTheatreAndVideoCacheData();
        String dirPath = UnityResManager.getBootFolder(getContext());
        final File dir = new File(dirPath);
        if (dir.exists())
            deleteDirWithFile(dir);

        ToastUtils.toastShortMsg(Act_Tab_Home_PersonalCenter.this, "内存空间已优化");
    }

    /**
     * 删除目录下的所有文件
     *
     * @param dir 将要删除的文件目录
     */
    public static void deleteDirWithFile(File dir) {
        // Returns without doing anything for null, missing or non-directory input.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        // Files are deleted in place and subdirectories recursively, so each directory is already
        // emptied before its own delete; the boolean results of delete are dropped, so a failed
        // delete is silent.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file); // 递规的方式删除文件夹
        }

        // Runs after the loop because File.delete only removes a directory that is empty.
        dir.delete();// 删除目录本身
    }

    /********************** 个人中心 *****************/

    /**
     * 重绘个人中心数据
     */
    private void redrawPersonalPage() {
        // Stops the spinner before anything else, so every success path that ends here clears it.
        stopRefreshing(sll_personalCanter_frag);
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {
            // Glide shows the default head icon while loading and on failure; a blank URL skips
            // Glide and sets the icon directly.
            if (StringUtil.isNotBlank(loggedInEntityUser.getHeadImg())) {
                Glide.with(Act_Tab_Home_PersonalCenter.this).load(loggedInEntityUser.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(CRHV_personalFrag_headImg);
            } else
                CRHV_personalFrag_headImg.setImageResource(R.drawable.icon_default_headicon);
            tv_personalFrag_userName.setText(loggedInEntityUser.getNickName());
            // Uses the last counts received from the presenter, which are 0 until
            // queryUserFansAndLook answers.
            homepage_fans_count.setText(NumberFormatUtils.formatBigNum(fansCount + ""));
            homepage_look_count.setText(NumberFormatUtils.formatBigNum(lookCount + ""));
            // Likes are drawn only after a user fetch has completed in this activity, so the first
            // draw from initData leaves the like label untouched.
            if (originEntityUser != null) {
                homepage_like_count.setText(NumberFormatUtils.formatBigNum(loggedInEntityUser.getUserLikes() + ""));
            }
            // An empty label list does not clear the adapter, so chips from an earlier draw stay
            // visible.
            if (null != curUserLabels && curUserLabels.size() > 0) {
                adapterLabelTypeList.setData(curUserLabels);
            }
        } else {
            // Logged-out state clears only the name and avatar; counts and label chips keep
            // whatever was drawn before.
            tv_personalFrag_userName.setText("");
            CRHV_personalFrag_headImg.setImageResource(R.drawable.icon_default_headicon);
        }

    }

    /**
     * 请求服务端接口，获取用户最新的信息
     */
    private void getUserInfoByID() {
        Network_FindUserByUserId_Request fdReq = new Network_FindUserByUserId_Request();                                            // 构建请求对象
        // Expects a cached user; refreshUserCenterInfo calls this only after its login check.
        fdReq.setUserId(VCApplication.getInstance().getUserEntity().getUserId());                                               // 提供用户ID
        RequestManager.getInstance().requestComDataByPost(this, fdReq, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {
                Entity_User userEntity = (Entity_User) responseSupportObj;
                if (userEntity != null) {
                    LogManager.d("成功获取到用户信息:::" + userEntity.getUserId());
                    // originEntityUser is captured before saveUserEntity stores the response, so
                    // it holds the entity that was stored until now. redrawPersonalPage reads the
                    // like count from the newly stored entity once this is set.
                    originEntityUser = VCApplication.getInstance().getUserEntity();
                    // The response's authentication id is replaced with the stored one before
                    // saving, so the cached value survives the refresh.
                    userEntity.setAuthenticationId(originEntityUser.getAuthenticationId());                            // 替换 AuthenticationId 值
                    VCApplication.getInstance().saveUserEntity(userEntity);                                                   // 保持最新用户数据到本地
                    // An existing preferences model only gets its user id updated; otherwise a new
                    // one is built from the response, copying id, name, gender, password field and
                    // avatar.
                    SP_UserModel spUserModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    if (null != spUserModel) {
                        spUserModel.setUserId(userEntity.getUserId());
                    } else {
                        spUserModel = new SP_UserModel();
                        spUserModel.setAuthenticationId(userEntity.getAuthenticationId());
                        spUserModel.setUserId(userEntity.getUserId());
                        spUserModel.setNickName(userEntity.getNickName());
                        spUserModel.setGender(userEntity.getSex());
                        spUserModel.setPassword(userEntity.getLoginPwd());
                        spUserModel.setHeadImg(userEntity.getHeadImg());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", spUserModel);
                    // Labels are requested only after the user is saved, because getUserLabelList
                    // reads the user id and writes the labels back onto the cached user.
                    getUserLabelList();
                }
                // Redraws even when the response held no user, which at least stops the spinner.
                redrawPersonalPage();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {
                // Failure and timeout only stop the spinner; the screen keeps the previously drawn
                // data.
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }

        }, true, true);
    }

    /**
     * 获取用户标签列表
     */
    private void getUserLabelList() {
        final Network_UserLabelList_Request userLabelReq = new Network_UserLabelList_Request();                                     // 构建请求对象
        // Reads the user id from the cached user that getUserInfoByID has just saved.
        userLabelReq.setUserId(VCApplication.getInstance().getUserEntity().getUserId());                                            // 当前登入用户的id
        RequestManager.getInstance().requestListDataByGet(this, userLabelReq, Network_UserLabelList_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {
                if (jsonModel != null) {
                    List<Object_Label> labelList = null;
                    if (null != jsonModel.getData()) {
                        labelList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Object_Label.class);
                    }
                    Entity_User user = VCApplication.getInstance().getUserEntity();                              // 获取当前用户数据
                    // A null data field stores null labels on the cached user, while curUserLabels
                    // is only cleared.
                    user.setUserLabels(labelList);                                                                   // 保持最新的标签列表
                    VCApplication.getInstance().saveUserEntity(user);                                                // 保存
                    // Cleared in place rather than replaced, so the list passed to the adapter
                    // earlier is the same object.
                    if (curUserLabels != null) {
                        curUserLabels.clear();
                    } else {
                        curUserLabels = new ArrayList<>();
                    }
                    if (null != labelList) {
                        // At most six labels are kept; e.g. 9 labels keep indices 0 to 5, while 4
                        // labels keep all 4.
                        int labelSize = 6;
                        if (labelList.size() <= labelSize) {
                            labelSize = labelList.size();
                        }
                        for (int labelIndex = 0; labelIndex < labelSize; labelIndex++) {
                            curUserLabels.add(labelList.get(labelIndex));
                        }
                    }
                }
                // Runs even for a null jsonModel; curUserLabels then keeps its old contents and
                // the redraw still stops the spinner.
                redrawPersonalPage();// 重绘个人中心
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {
                // A failed or timed-out label request leaves the chips as they were and only stops
                // the spinner.
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }

        }, true, true, true);
    }



    /********************** 个人中心 上演之类的数据 **************************/

    /**
     * 请求服务器
     * 获得 写剧本数量  表演模型数量
     */
    private void getWriteModelCount() {
        Entity_User writeUserEntity = VCApplication.getInstance().getUserEntity();
        // Both requests send an empty JSON body; their results return to viewDataSuccess and are
        // told apart by Entity_Find_Write_Count versus Entity_Find_IModel_IsEmpowered.
        iPresenter.getPresenterData(this, "/auth/v1.1.0/play/findMyPlayCount", new JSONObject(), Entity_Find_Write_Count.class);
        iPresenter.getPresenterData(this, "/auth/v1.1.0/person/findMyPersonModelCount", new JSONObject(), Entity_Find_IModel_IsEmpowered.class);
    }

    /**
     * 加载力量查询 所用的 参数...
     */
    private void getPlayMyPowerList() {
        // Paging asks for the first page of ten works, limited to the four status codes that
        // homepageSelectedListener knows how to handle.
        int currentPage = 1, pageSize = 10;
        Map<String, Object> pagingParamsMap = new HashMap<>();
        // Reads the user id from loggedInEntityUser, which must be non-null by the time
        // refreshUserCenterInfo calls this.
        pagingParamsMap.put("userId", loggedInEntityUser.getUserId());                                                           //用户id
        pagingParamsMap.put("pageNum", currentPage);                                                 //加载页数
        pagingParamsMap.put("pageSize", pageSize);
        List<Integer> videoStatusList = new ArrayList<>();
        videoStatusList.add(10);
        videoStatusList.add(20);
        videoStatusList.add(30);
        videoStatusList.add(40);
        pagingParamsMap.put("videoStatusList", videoStatusList);
        // The same listener object is attached again on each refresh.
        powerList_adapter.setSelectedListener(homepageSelectedListener);
    }

    /**
     * 重绘作品库
     */
    private void redrawHomepage() {
        // The null guard lets this run before any works have arrived, e.g. when viewDataSuccess
        // got a response with no data.
        if (videoInfoEntities == null)
            videoInfoEntities = new ArrayList<>();
        stopRefreshing(sll_personalCanter_frag);// 关闭 加载更多
        // A non-empty list is handed to the adapter; an empty one leaves the adapter unchanged,
        // and viewDataSuccess has already hidden the RecyclerView in that case.
        if (null != videoInfoEntities && videoInfoEntities.size() > 0) {
            powerList_adapter.setData(videoInfoEntities);
        }
    }

    /**
     * Routes a tapped work by status: published opens the detail screen, draft and rejected ask
     * whether to continue editing, and in-review only shows a toast.
     */
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object object) {
            // The adapter supplies plain Objects, so the cast assumes every item in the list is an
            // Entity_Video.
            final Entity_Video videoInfo = (Entity_Video) object;
            // 视频状态：10 草稿，20 审核中，30 审核未通过，40 已发布
            if (videoInfo != null && videoInfo.getVideoId() > 0 && videoInfo.getVideoStatus() == 40) {
                Intent intent = new Intent(Act_Tab_Home_PersonalCenter.this, Act_Video_DetailAndSocial.class);
                intent.putExtra("videoId", videoInfo.getVideoId());
                intent.putExtra("videoPlayerStatus", "1");
                startActivity(intent);
            } else if (videoInfo.getVideoStatus() == 10) {
                saveWhetherWritesUpData(videoInfo, "是否继续编辑");
            } else if (videoInfo.getVideoStatus() == 20) {
                ToastUtils.toastShortMsg(Act_Tab_Home_PersonalCenter.this, "审核中...加官方群催审，效果拔群");
            } else if (videoInfo.getVideoStatus() == 30) {
                saveWhetherWritesUpData(videoInfo, "未通过审核，是否继续编辑");
            }
        }

        @Override
        public void onDoubleClick(Object object) {

        }

        @Override
        public void onLongClick(Object object) {

        }
    };

    /********************* 个人中心上演作品事件 *******************************************/

    /**
     * 请求该剧场详情
     */
    private void requestTheatreDetailById(final Entity_Video videoInfo) {
        Network_GetTheatreDetail_Request detailReq = new Network_GetTheatreDetail_Request();  // 构建请求对象
        // The detail is fetched by the theatre id of the tapped work, and the work's video id is
        // attached afterwards.
        detailReq.setTheatreId(videoInfo.getTheatreId());            // 设置剧场ID
        RequestManager.getInstance().requestComDataByGet(this, detailReq, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {
                Network_GetTheatreDetail_Response detailResp = (Network_GetTheatreDetail_Response) responseSupportObj;
                if (detailResp != null) {
                    // Play, labels, roles and images from the detail response are copied onto the
                    // theatre entity, together with the video id, so the clip screen receives
                    // everything in one object.
                    Entity_Theatre entityTheatre = detailResp.getTheatre();                                            // 保留剧场数据到临时区
                    entityTheatre.setPlay(detailResp.getPlay());                                                   // 保留剧本数据
                    entityTheatre.setPlayLabelList(detailResp.getPlayLabelList());                                     // 保留剧本标签列表
                    entityTheatre.setRoles(detailResp.getRoles());                                                     // 保留剧本角色台词列表
                    entityTheatre.setImagesList(detailResp.getImagesList());                                           // 保留该剧场的图片组
                    entityTheatre.setVideoId(videoInfo.getVideoId());
                    BaseIntent_CarryData carry = new BaseIntent_CarryData();
                    // Function type 100 is used for theatre edits here, and 200 for shot videos in
                    // saveWhetherWritesUpData.
                    carry.setVideoClipFunctionType(100);
                    carry.setPosition(100);
                    carry.setTempEntityTheatre(entityTheatre);
                    // Result code 2001 is not handled in onActivityResult, so nothing on this
                    // screen reacts when the clip screen returns.
                    IntentData.startNewActivityForResult(Act_Tab_Home_PersonalCenter.this, Act_AliVideoClip_VideoList.class, carry, 2001);
                }
            }

            // Failures and timeouts are ignored here, so the tap simply has no visible effect.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }

        }, true, true);
    }

    /**
     * The positive button is labelled 否 and only dismisses; the negative button, 是, starts
     * editing.
     */
    private void saveWhetherWritesUpData(final Object object, String msg) {
        final CPDialog dialog = new CPDialog(Act_Tab_Home_PersonalCenter.this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Entity_Video videoInfo = (Entity_Video) object;
                if (videoInfo != null) {
                    // Video type 1 loads the theatre detail before editing, type 3 goes straight
                    // to the release screen marked as not finished, and any other type does
                    // nothing.
                    if (videoInfo.getVideoType() == 1) {
                        // 编辑剧场数据
                        requestTheatreDetailById(videoInfo);
                    } else if (videoInfo.getVideoType() == 3) {
                        // 编辑拍摄的视频数据
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setVideoID(videoInfo.getVideoId());
                        carryData.setVideoClipFunctionType(200);
                        carryData.setCompleteVideoEditing(false);                                                       // 未完成编辑
                        IntentData.startNewActivity(Act_Tab_Home_PersonalCenter.this, Act_Video_Release.class, carryData);
                    }
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal CALL_SYSTEM_LOGOUT; any other
        // combination, including a cancelled account screen, keeps this screen open.
        if (requestCode == ParamWarehouse.CALL_SYSTEM_LOGOUT && resultCode == ParamWarehouse.CALL_SYSTEM_LOGOUT) {
            finish();
        }
    }

    private void getUserInfo(long userId) {
        Network_FindUserByUserIdByAuth_Request fdReq = new Network_FindUserByUserIdByAuth_Request();                                            // 构建请求对象
        fdReq.setUserId(userId);
        // Looks the user up by GET through the auth request and opens a one-to-one chat with that
        // user id as the peer.
        RequestManager.getInstance().requestComDataByGet(this, fdReq, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {
                Entity_User userEntity = (Entity_User) responseSupportObj;
                // Ids of 0 or less are treated as no user, so the chat is not opened; failures and
                // timeouts do nothing either.
                if (userEntity != null && userEntity.getUserId() > 0) {
                    String peerId = String.valueOf(userEntity.getUserId());
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(peerId);
                    chatInfo.setChatName(userEntity.getNickName());
                    Intent chatIntent = new Intent(Act_Tab_Home_PersonalCenter.this, ChatActivity.class);
                    chatIntent.putExtra("chatInfo", chatInfo);
                    // FLAG_ACTIVITY_NEW_TASK is added, so the chat activity is launched using the
                    // task rules for that flag rather than simply stacked on this one.
                    chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(chatIntent);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupportObj, String responseJson) {

            }

            @Override
            public void onTimeOut() {


            }

        }, false, false, false);
    }

    /**
     * 根据用户id 查询粉丝和关注
     */
    private void queryUserFansAndLook(long userId) {
        // Fans are counted by userId and follows by followUserId, with the same id in both;
        // viewDataSuccess tells the two replies apart by their classes.
        LogManager.i("个人中心userId:" + userId);
        // 粉丝数量
        Map<String, Object> paramMapUser = new HashMap<>();
        paramMapUser.put("userId", userId);
        // The map is wrapped into a fastjson JSONObject, which is the body type getPresenterData
        // takes.
        JSONObject parseObject = new JSONObject(paramMapUser);
        iPresenter.getPresenterData(this, "/auth/v1.1.5/userFollow/countFans", parseObject, Entity_follw_Write_Count.class);
        // 筛选用户关注数量
        Map<String, Object> paramMapUser1 = new HashMap<>();
        paramMapUser1.put("followUserId", userId);
        JSONObject parseObject1 = new JSONObject(paramMapUser1);
        iPresenter.getPresenterData(this, "/auth/v1.1.5/userFollow/countFocus", parseObject1, Entity_follow_IModel_IsEmpowered.class);
    }

}
