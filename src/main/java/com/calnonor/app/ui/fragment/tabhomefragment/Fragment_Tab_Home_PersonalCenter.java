/*
 * Builds the personal-center tab of the home screen: the signed-in user's profile header, wallet
 * balances, role carousel, works list and promo banner, plus entry points to many other screens.
 * onCreateView inflates the layout and binds every view, then initData paints from the user cached
 * in VCApplication and starts the count and banner requests. onResume and pull-to-refresh rerun
 * refreshUserCenterInfo, whose user request, once it succeeds, saves the fresh user and then
 * starts the ornament, account, popularity and label requests. Results come back either through
 * RequestManager callbacks or, for the fixed-path presenter calls, through viewDataSuccess, which
 * picks a branch by the result's runtime type. Fields such as wardrobeList, bannerList, accounts,
 * currentPosition and isShowPower are written by those callbacks and read later by click handlers,
 * the scroll listener and the recharge dialogs, whose purchases end in requestCreateOrder.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.entitys.Entity_follow_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_follw_Write_Count;
import com.calnonor.app.apptwo.ui.activitys.Act_Mini_TabLayout_IModel;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Mini_Play_PowerList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.imrevision.activity.Act_Personal_Friends_List;
import com.calnonor.app.networkutils.Network_SumUserHotValue;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_InteractionDubbingForMe_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_RewardFinishCount;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Response;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_AliVideoClip_VideoList;
import com.calnonor.app.ui.activity.Act_MyDubbingInvitation;
import com.calnonor.app.ui.activity.Act_MyRoletheory;
import com.calnonor.app.ui.activity.Act_Personal_AboutUs;
import com.calnonor.app.ui.activity.Act_Personal_AccountCenter;
import com.calnonor.app.ui.activity.Act_Personal_ClassicsRole;
import com.calnonor.app.ui.activity.Act_Personal_Feedback;
import com.calnonor.app.ui.activity.Act_Personal_InfoEditor;
import com.calnonor.app.ui.activity.Act_Personal_ShowRecord;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.activity.Act_Video_Release;
import com.calnonor.app.ui.activity.Act_WorksList_Completed;
import com.calnonor.app.ui.animfactory.Act_AnimFactory_HomePage;
import com.calnonor.app.ui.animfactory.activity.Act_AnimFactory_MaterialLibrary;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.homedrama.activity.Act_Script_Create;
import com.calnonor.app.ui.homedrama.activity.Act_Selfie_Works;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_BrowseHistory;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Role_Dta;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_SelfieList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_My_Home_Vc_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Low_Power;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.Act_Game_OthersGiftList;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.im.thirdpush.Event_Power_Center;
import com.calnonor.app.ui.unity.im.thirdpush.Task_Number_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.ui.wordline.activity.Act_AiWorldSetting;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class Fragment_Tab_Home_PersonalCenter extends BaseFragment implements View.OnClickListener, OnRefreshListener, IView {
    /**
     * Page name handed to MobclickAgent.onPageStart and onPageEnd in onHiddenChanged; both calls
     * use this one constant, so the analytics start and end events carry the same page name and
     * can be matched.
     */
    private static final String Umeng_Tag = "Tab_Fragment_PersonalCenter";
    /**
     * Root view inflated in onCreateView; every findViewById in initView goes through it, so
     * initView can only run after inflation has assigned this field.
     */
    private View mBaseView;
    /**
     * Presenter built with this fragment as its view, so the fixed-path requests in
     * getWriteModelCount and queryUserFansAndLook report back to viewDataSuccess or
     * viewDataFailure here; onDestroy detaches it.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    //用户头像
    private View_CustomRoundHeadView CRHV_personalFrag_headImg;
    /**
     * Still-image head ornament; getFindUserMainByUserIdNoCache swaps it with svg_head_portrait,
     * so once an ornament URL arrives exactly one of the two is made visible, depending on the
     * URL's extension.
     */
    private AppCompatImageView homepage_headImg_pendan;
    /**
     * Title ornament image, made visible only when the no-cache user query returns a non-blank
     * title URL and hidden otherwise.
     */
    private AppCompatImageView img_homepage_title;
    //用户昵称
    private AppCompatTextView tv_personalFrag_userName;
    /**
     * Shows "UID:" followed by the user's short id; the copy button beside it puts the same short
     * id on the clipboard.
     */
    private AppCompatTextView tv_page_uuid;
    private AppCompatTextView tv_copy_uuid;
    //我的模型对应的数量
    private TextView tv_personalFrag_myModelNum;
    /**
     * Follow count text, written from lookCount both by the countFocus presenter result and by
     * redrawPersonalPage.
     */
    private TextView homepage_look_count;
    /**
     * Fans count text, written from fansCount both by the countFans presenter result and by
     * redrawPersonalPage.
     */
    private TextView homepage_fans_count;
    private TextView homepage_like_count;
    /**
     * Badge over the fans entry showing "+N" new followers from the "followNumber" preference;
     * counts above 99 read "+99+", and a count of zero hides the badge.
     */
    private UnreadCountTextView conversation_unread_praised;
    //性别标识
    private AppCompatImageView homepage_img_gender;
    /**
     * Bound in initView to the view with id rl_personalFrag_animFactory, whose onClick case opens
     * Act_AnimFactory_HomePage; the view whose id is rl_personalFrag_classicsRoleList is wired by
     * id alone and opens Act_Personal_ClassicsRole.
     */
    private RelativeLayout rl_personalFrag_classicsRoleList;
    private RelativeLayout ll_like;
    private RelativeLayout my_look;
    private RelativeLayout item_pon_line_service;
    private RelativeLayout rl_personalFrag_Browsing_History;
    //草稿箱列表
    private RelativeLayout item_pc_draftItem;
    private RelativeLayout rl_personalFrag_posts;
    private RelativeLayout item_pc_myModelItem;
    private RelativeLayout item_pc_questionnaireItem;
    //自拍
    private RelativeLayout item_pc_selfie;
    //清理内存
    private RelativeLayout item_pc_clearItem;
    //我的粉丝
    private RelativeLayout my_fons;
    //我的邀约
    private RelativeLayout rl_personalFrag_myDubbingInvited;
    //商城
    private RelativeLayout rl_personalFrag_Grocery_store;
    //我的礼物
    private RelativeLayout rl_personalFrag_myGift;
    //我的行囊
    private RelativeLayout rl_personal_knapsack, rl_personal_knapsack_new;
    /**
     * Task button; onClick opens Act_Selfie_Works for it with request code 7788.
     */
    private AppCompatImageView rl_personal_task;
    //关于我们
    private RelativeLayout item_pc_aboutUsItem;
    //客户服务
    private RelativeLayout item_pc_customerServiceItem;
    private RelativeLayout item_pc_accountItem, item_pc_download;
    /**
     * Badge shown only when the freshly fetched user has a positive getPiaLiveGign value; a null
     * or zero value hides it.
     */
    private AppCompatImageView img_v;
    /**
     * Coin balance text written from the account response; tapping its container
     * ll_shopPurchase_clientMiaoBi opens Act_User_Task.
     */
    private AppCompatTextView dialog_shopPurchase_clientMiaoBi;
    //钻石
    private AppCompatTextView dialog_shopPurchase_clientDiamonds;
    //金钻
    private AppCompatTextView tv_GoldDiamondNum;
    //电量
    private AppCompatTextView tv_quantityNum;
    //人气
    private AppCompatTextView homepage_pia_count;
    //首页人气值
    private AppCompatTextView homepage_pia_popularity;
    /**
     * Horizontal list of the user's works; powerList_adapter gets its items from videoInfoEntities
     * in redrawHomepage and its click handler from getPlayMyPowerList.
     */
    private RecyclerView rv_personalFrag_myPowerList;
    private Adapter_Mini_Play_PowerList powerList_adapter;
    /**
     * Pull-to-refresh container with this fragment as its OnRefreshListener; stopRefreshing turns
     * off both its refreshing and loading-more states once a redraw runs or a request fails.
     */
    private SlideLoadLayout sll_personalCanter_frag;
    private LinearLayout personalCanter_clientAssets;
    /**
     * Last fans and follow counts from the presenter results, kept so redrawPersonalPage can
     * repaint them without asking again; both start at 0 until the first results arrive.
     */
    private int fansCount, lookCount;
    /**
     * Horizontal carousel of the user's roles, backed by wardrobeList and snapping one page at a
     * time through snapHelper.
     */
    private RecyclerView rec_home_roleList;
    private Adapter_Modelling_My_Home_Vc_List adapter_modelling_wardrobeList;
    private ConstraintLayout cl_home_role_bg;
    private RelativeLayout rl_cover_bg;
    private AppCompatImageView img_item_left;
    private AppCompatImageView img_item_right;
    /**
     * Kept as fields because the scroll listener passes layoutManager to snapHelper.findSnapView
     * to learn which role page is at rest.
     */
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * User cached from VCApplication, reloaded in onResume, onHiddenChanged and
     * redrawPersonalPage; it is null when nobody is signed in, which the gift and home-page click
     * cases check before using it.
     */
    private Entity_User loggedInEntityUser = null;
    /**
     * Stored user read just before the fetched one replaces it, so its authentication id can be
     * copied onto the new object before saving.
     */
    private Entity_User originEntityUser;
    /**
     * Up to six labels of the current user, cleared and refilled by getUserLabelList each time the
     * labels load.
     */
    private List<Object_Label> curUserLabels = null;
    /**
     * Works from the last non-empty Response_JsonModel result; an empty result hides the list view
     * but leaves these entries in place.
     */
    private List<com.calnonor.app.datamodel.Entity_Video> videoInfoEntities = null;

    /**
     * Roles shown in the carousel; network_selectRoleStandUrlList clears and refills it, and the
     * arrow rules compare page positions against its size.
     */
    private List<Entity_AddRole> wardrobeList = new ArrayList<>();
    /**
     * Adapter position of the snapped carousel page; the scroll listener updates it and the arrow
     * buttons scroll one step from it.
     */
    private int currentPosition = 0;
    /**
     * XBanner 里的图片列表
     */
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    /**
     * Promo banner fed from bannerList; both its item click and its loadBanner adapter index
     * bannerList by page position, and onResume and onStop start and stop its auto-play.
     */
    private XBanner xBanner_fragHomepage;
    private ConstraintLayout cl_centerBg;
    /**
     * Its first element, when there is one, goes to the info editor as the temp proficiency when
     * the head ornament is tapped.
     */
    private final List<Entity_PersonModelProficiency> personModelProficiencyList = new ArrayList<>();
    private AppCompatTextView tv_go_pageHome;
    private AppCompatImageView home_cl_integral;
    private AppCompatTextView tv_integral_Exhibition, tv_wish_GiftBox;
    private RelativeLayout item_ai_worldSetting, rl_personal_store_new;
    /**
     * Wallet containers; each has its own case in onClick, opening the task screen, the payment
     * screen, the gold-diamond dialog or the low-power dialog.
     */
    private LinearLayout ll_shopPurchase_clientMiaoBi, ll_shopPurchase_clientDiamonds, ll_quantityNum, ll_GoldDiamondNum;
    private AppCompatImageView img_vip_sign, img_vip_renew;
    private AppCompatTextView tv_vip_Days;
    //SVGA头像
    private SVGAImageView svg_head_portrait;
    /**
     * Latest account from requestUserAccount; dialogRechargePower reads its power value and shows
     * nothing while this is still null.
     */
    private Entity_Account accounts;
    /**
     * Power-dialog flag: set by the constructor, then overwritten by each Event_Power_Center; when
     * it is 1, the next account response or that event opens the power recharge dialog.
     */
    private int isShowPower;
    private Entity_Sub_WorldAllUserList sub_worldAllUserList;
    /**
     * Avatar roles from the selfie request; whether it ends up empty decides which screen the
     * selfie entry opens.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    //作品列表的点击事件
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object obj) {
            // The cast assumes the works adapter passes Entity_Video items to this listener.
            Entity_Video videoEntity = (Entity_Video) obj;
            // Status 40 with a positive id opens the detail screen with player status "1". Status
            // 10 and 30 share the continue-editing dialog with different prompts, 20 only shows a
            // toast, and a status-40 item with id 0 matches none of the later checks, so nothing
            // happens.
            if (videoEntity != null && (videoEntity.getVideoId() > 0) && videoEntity.getVideoStatus() == 40) {
                Intent _intent_ = new Intent(getActivity(), Act_Video_DetailAndSocial.class);
                _intent_.putExtra("videoId", videoEntity.getVideoId());
                _intent_.putExtra("videoPlayerStatus", "1");
                startActivity(_intent_);
            } else if (videoEntity.getVideoStatus() == 10) {//草稿
                saveWhetherWritesUpData(videoEntity, "是否继续编辑");
            } else if (videoEntity.getVideoStatus() == 20) {//审核中
                ToastUtils.toastShortMsg(getActivity(), "审核中...加官方群催审，效果拔群");
            } else if (videoEntity.getVideoStatus() == 30) {//审核失败
                saveWhetherWritesUpData(videoEntity, "未通过审核，是否继续编辑");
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
     * Passed to Act_MyRoletheory by the posts entry, and only when it is non-null.
     */
    private Entity_FindPiaRecord account;

    /**
     * The no-argument constructor leaves isShowPower at 0, so no power dialog opens from an
     * account response until an Event_Power_Center sets the flag to 1.
     */
    public Fragment_Tab_Home_PersonalCenter() {
    }

    /**
     * Stores the flag read when the account response arrives; a value of 1 makes that response
     * open the power recharge dialog.
     */
    public Fragment_Tab_Home_PersonalCenter(int isShowdPower) {
        this.isShowPower = isShowdPower;
    }

    /**
     * Forwards the flag to the constructor; the flag lives only in the field, not in fragment
     * arguments, so an instance the framework recreates through the no-argument constructor starts
     * with it at 0.
     */
    public static Fragment_Tab_Home_PersonalCenter newInstance(int isShowdPower) {
        return new Fragment_Tab_Home_PersonalCenter(isShowdPower);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment's view is added by the
        // framework; initView then runs on every new view, re-binding fields and restarting the
        // first requests.
        mBaseView = inflater.inflate(R.layout.frag_home_personalcenter, container, false);
        initView();
        return mBaseView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the analytics page closes; when shown again, the cached user is reloaded
        // first so later clicks use the current account, then the page opens and the tab-switch
        // event is sent.
        if (hidden) {
            MobclickAgent.onPageEnd(Umeng_Tag);
        } else {
            this.loggedInEntityUser = VCApplication.getInstance().getUserEntity();
            MobclickAgent.onPageStart(Umeng_Tag);
            UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getActivity());
            umengStatisticsTools.sendEvents("Switch_Tab_Account", null);
        }
    }

    /**
     * Binds every view from mBaseView, attaches click listeners and sets up the horizontal lists,
     * then calls initData and initListener last, because both read fields bound here.
     */
    private void initView() {

        // The guard stops a rebuilt view from registering the same instance twice, which EventBus
        // rejects with an exception; unregistering happens only in onDestroy, so registration
        // outlives view rebuilds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//单条item的顺序为从左至右
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(getActivity());
        linearLayoutManagers.setOrientation(LinearLayoutManager.HORIZONTAL);//单条item的顺序为从左至右
        sll_personalCanter_frag = mBaseView.findViewById(R.id.sll_personalCanter_frag);
        CRHV_personalFrag_headImg = mBaseView.findViewById(R.id.CRHV_personalFrag_headImg);
        homepage_headImg_pendan = mBaseView.findViewById(R.id.homepage_headImg_pendan);
        img_homepage_title = mBaseView.findViewById(R.id.img_homepage_title);
        tv_personalFrag_userName = mBaseView.findViewById(R.id.tv_personalFrag_userName);
        rl_personalFrag_myDubbingInvited = mBaseView.findViewById(R.id.rl_personalFrag_myDubbingInvited);
        rl_personalFrag_Grocery_store = mBaseView.findViewById(R.id.rl_personalFrag_Grocery_store);
        rl_personalFrag_myGift = mBaseView.findViewById(R.id.rl_personalFrag_myGift);
        rl_personalFrag_posts = mBaseView.findViewById(R.id.rl_personalFrag_posts);
        item_pc_draftItem = mBaseView.findViewById(R.id.item_pc_draftItem);
        rl_personal_knapsack = mBaseView.findViewById(R.id.rl_personal_knapsack);
        rl_personal_knapsack_new = mBaseView.findViewById(R.id.rl_personal_knapsack_new);
        rl_personal_task = mBaseView.findViewById(R.id.rl_personal_task);
        item_pc_accountItem = mBaseView.findViewById(R.id.item_pc_accountItem);
        item_pc_customerServiceItem = mBaseView.findViewById(R.id.item_pc_customerServiceItem);
        item_pc_aboutUsItem = mBaseView.findViewById(R.id.item_pc_aboutUsItem);

        // This field receives the anim-factory view; onClick matches that view by id
        // rl_personalFrag_animFactory and opens Act_AnimFactory_HomePage.
        rl_personalFrag_classicsRoleList = mBaseView.findViewById(R.id.rl_personalFrag_animFactory);
        item_pon_line_service = mBaseView.findViewById(R.id.item_pon_line_service);
        item_pc_download = mBaseView.findViewById(R.id.item_pc_download);
        rl_personalFrag_Browsing_History = mBaseView.findViewById(R.id.rl_personalFrag_Browsing_History);
        item_pc_clearItem = mBaseView.findViewById(R.id.item_pc_clearItem);
        item_pc_questionnaireItem = mBaseView.findViewById(R.id.item_pc_questionnaireItem);
        item_pc_selfie = mBaseView.findViewById(R.id.item_pc_selfie);
        img_v = mBaseView.findViewById(R.id.img_v);
        dialog_shopPurchase_clientMiaoBi = mBaseView.findViewById(R.id.dialog_shopPurchase_clientMiaoBi);
        dialog_shopPurchase_clientDiamonds = mBaseView.findViewById(R.id.dialog_shopPurchase_clientDiamonds);
        tv_GoldDiamondNum = mBaseView.findViewById(R.id.tv_GoldDiamondNum);
        tv_quantityNum = mBaseView.findViewById(R.id.tv_quantityNum);
        //人气
        homepage_pia_count = mBaseView.findViewById(R.id.homepage_pia_count);
        item_ai_worldSetting = mBaseView.findViewById(R.id.item_ai_worldSetting);
        rl_personal_store_new = mBaseView.findViewById(R.id.rl_personal_store_new);
        tv_wish_GiftBox = mBaseView.findViewById(R.id.tv_wish_GiftBox);
        tv_wish_GiftBox.setText("心愿&礼物盒");

        // These entries are reached only by id and kept in no field; onClick tells them apart
        // through view.getId().
        mBaseView.findViewById(R.id.rl_personalFrag_myWrite).setOnClickListener(this);
        mBaseView.findViewById(R.id.rl_personalFrag_Distory).setOnClickListener(this);
        mBaseView.findViewById(R.id.rl_personalFrag_classicsRoleList).setOnClickListener(this);
        mBaseView.findViewById(R.id.rl_personalFrag_classicsRoleList).setOnClickListener(this);
        mBaseView.findViewById(R.id.home_cl_integral).setOnClickListener(this);
        item_pc_questionnaireItem.setOnClickListener(this);
        item_pc_selfie.setOnClickListener(this);
        item_ai_worldSetting.setOnClickListener(this);
        rl_personal_store_new.setOnClickListener(this);
        rl_personalFrag_classicsRoleList.setOnClickListener(this);
        item_pon_line_service.setOnClickListener(this);
        item_pc_download.setOnClickListener(this);
        rl_personalFrag_Browsing_History.setOnClickListener(this);
        rv_personalFrag_myPowerList = mBaseView.findViewById(R.id.rv_personalFrag_myPowerList);
        LinearLayoutManager linearLayoutManagers2 = new LinearLayoutManager(getActivity());
        linearLayoutManagers2.setOrientation(LinearLayoutManager.HORIZONTAL);//单条item的顺序为从左至右
        // The works list scrolls horizontally; its adapter receives homepageSelectedListener
        // later, in getPlayMyPowerList.
        rv_personalFrag_myPowerList.setLayoutManager(linearLayoutManagers2);
        powerList_adapter = new Adapter_Mini_Play_PowerList(getActivity());
        rv_personalFrag_myPowerList.setAdapter(powerList_adapter);
        personalCanter_clientAssets = mBaseView.findViewById(R.id.personalCanter_clientAssets);
        personalCanter_clientAssets.setOnClickListener(this);

        item_pc_myModelItem = mBaseView.findViewById(R.id.item_pc_myModelItem);
        item_pc_myModelItem.setOnClickListener(this);
        tv_personalFrag_myModelNum = mBaseView.findViewById(R.id.tv_personalFrag_myModelNum);
        homepage_look_count = mBaseView.findViewById(R.id.homepage_look_count);
        homepage_fans_count = mBaseView.findViewById(R.id.homepage_fans_count);
        homepage_like_count = mBaseView.findViewById(R.id.homepage_like_count);
        conversation_unread_praised = mBaseView.findViewById(R.id.conversation_unread_praised);
        my_fons = mBaseView.findViewById(R.id.my_fons);
        my_look = mBaseView.findViewById(R.id.my_look);
        ll_like = mBaseView.findViewById(R.id.ll_like);
        homepage_img_gender = mBaseView.findViewById(R.id.homepage_img_gender);
        tv_go_pageHome = mBaseView.findViewById(R.id.tv_go_pageHome);
        tv_page_uuid = mBaseView.findViewById(R.id.tv_page_uuid);
        tv_copy_uuid = mBaseView.findViewById(R.id.tv_copy_uuid);
        homepage_pia_popularity = mBaseView.findViewById(R.id.homepage_pia_popularity);

        img_item_left = mBaseView.findViewById(R.id.img_item_left);
        img_item_right = mBaseView.findViewById(R.id.img_item_right);
        rec_home_roleList = mBaseView.findViewById(R.id.rec_home_roleList);
        adapter_modelling_wardrobeList = new Adapter_Modelling_My_Home_Vc_List(getActivity());
        rec_home_roleList.setAdapter(adapter_modelling_wardrobeList);
        // The role carousel scrolls horizontally, in normal order; the same layoutManager is later
        // asked for the snap view.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rec_home_roleList.setLayoutManager(layoutManager);
        // PagerSnapHelper makes each fling settle on a single role page, which is what lets the
        // scroll listener treat the snapped view's position as the current page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_home_roleList);
        cl_home_role_bg = mBaseView.findViewById(R.id.cl_home_role_bg);
        rl_cover_bg = mBaseView.findViewById(R.id.rl_cover_bg);
        img_vip_sign = mBaseView.findViewById(R.id.img_vip_sign);
        tv_vip_Days = mBaseView.findViewById(R.id.tv_vip_Days);
        img_vip_renew = mBaseView.findViewById(R.id.img_vip_renew);

        svg_head_portrait = mBaseView.findViewById(R.id.svg_head_portrait);

        xBanner_fragHomepage = mBaseView.findViewById(R.id.xBanner_fragHomepage);
        ll_shopPurchase_clientMiaoBi = mBaseView.findViewById(R.id.ll_shopPurchase_clientMiaoBi);
        ll_shopPurchase_clientDiamonds = mBaseView.findViewById(R.id.ll_shopPurchase_clientDiamonds);
        ll_GoldDiamondNum = mBaseView.findViewById(R.id.ll_GoldDiamondNum);
        ll_quantityNum = mBaseView.findViewById(R.id.ll_quantityNum);
        cl_centerBg = mBaseView.findViewById(R.id.cl_centerBg);
        //数据的初始化
        initData();
        //监听器的初始化
        initListener();

    }

    /**
     * Paints from the cached user at once, before any request returns, then asks for the work and
     * model counts and the banner config; these run once per view creation, while the user refresh
     * is left to onResume.
     */
    private void initData() {
        // Starts the label list empty so getUserLabelList can clear and refill it.
        curUserLabels = new ArrayList<>();
        redrawPersonalPage();
        //获取作品数量和模型数量
        this.getWriteModelCount();
        //获取广告页配置
        this.getShopBannerConfig();

    }

    /**
     * Wires pull-to-refresh, the click handlers, the banner's item click, the carousel scroll
     * listener, the role adapter callbacks and the fans and follow entries; the banner lambda
     * reads bannerList at click time, so it follows later refills.
     */
    private void initListener() {
        sll_personalCanter_frag.setOnRefreshListener(this);
        homepage_headImg_pendan.setOnClickListener(this);

        svg_head_portrait.setOnClickListener(this);
        item_pc_draftItem.setOnClickListener(this);
        rl_personal_knapsack.setOnClickListener(this);
        rl_personal_knapsack_new.setOnClickListener(this);
        rl_personal_task.setOnClickListener(this);
        item_pc_accountItem.setOnClickListener(this);
        item_pc_customerServiceItem.setOnClickListener(this);
        item_pc_aboutUsItem.setOnClickListener(this);
        item_pc_clearItem.setOnClickListener(this);

        rl_personalFrag_posts.setOnClickListener(this);
        rl_personalFrag_myDubbingInvited.setOnClickListener(this);
        rl_personalFrag_Grocery_store.setOnClickListener(this);
        rl_personalFrag_myGift.setOnClickListener(this);
        tv_go_pageHome.setOnClickListener(this);
        img_vip_renew.setOnClickListener(this);
        img_item_left.setOnClickListener(this);
        img_item_right.setOnClickListener(this);
        ll_shopPurchase_clientMiaoBi.setOnClickListener(this);
        ll_shopPurchase_clientDiamonds.setOnClickListener(this);
        ll_GoldDiamondNum.setOnClickListener(this);
        ll_quantityNum.setOnClickListener(this);
        // The index is checked against bannerList first, since the banner may still show pages
        // from data the list no longer holds.
        xBanner_fragHomepage.setOnItemClickListener((banner, i) -> {
            try {
                if (bannerList != null && bannerList.size() > 0 && (bannerList.size() > i)) {
                    Entity_Mall_Banner banner1 = bannerList.get(i);
                    // A legal link opens in the web view without a title; anything else is logged
                    // and, only when it parses as JSON, routed by its bannerType and bannerId.
                    if (banner1 != null) {
                        // 如果跳转地址是合法链接，则跳转网页
                        if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                            Unified_WebView_Util unifiedWebViewUtil = new Unified_WebView_Util(getActivity());
                            unifiedWebViewUtil.loadWapUrlNoTitle("", banner1.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                            // Example: {"bannerType":"SUBJECT","bannerId":"12"} opens
                            // Act_Subject_Details for subject 12. bannerId is read as a string and
                            // passed to Long.parseLong, so non-numeric text throws and the outer
                            // catch ends the click.
                            if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {
                                //说明是json字符串，先解析出来bannerType/bannerId  再判断跳转
                                JSONObject linkJson = JSONObject.parseObject(banner1.getLinkUrl());
                                String bannerType = null;
                                long bannerId = 0L;
                                // A missing bannerType key leaves the type null and a missing
                                // bannerId key leaves the id at 0; any exception raised during
                                // this routing is caught by the outer handler and only printed.
                                if (linkJson.containsKey("bannerType")) {
                                    bannerType = linkJson.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);
                                }
                                if (linkJson.containsKey("bannerId")) {
                                    bannerId = Long.parseLong(linkJson.getString("bannerId"));
                                    LogManager.i("bannerId " + bannerId);
                                }
                                // Each type opens its screen with the id where needed; MALL,
                                // USERTASK, RECHARGE, PACKAGE, DRAW and SHOPPING first check login
                                // and otherwise open Act_Union_Login with login type 11 and
                                // request code 1010, and POSTS and THEATRE do nothing.
                                if (bannerType.equals("SUBJECT")) {
                                    Entity_Subject subject = new Entity_Subject();
                                    subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setEntity_subject(subject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                    //用户空间
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, carryData);
                                } else if (bannerType.equals("POSTS")) {

                                } else if (bannerType.equals("THEATRE")) {

                                } else if (bannerType.equals("SPECIALIP")) {
                                    Entity_Subject subject = new Entity_Subject();
                                    subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setEntity_subject(subject);
                                    IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, carryData);

                                } else if (bannerType.equals("MALL")) {
                                    //商城（需要登录再跳转）
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                } else if (bannerType.equals("USERTASK")) {
                                    //跳转用户任务
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                } else if (bannerType.equals("RECHARGE")) {
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }

                                } else if (bannerType.equals("PACKAGE")) {
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }

                                } else if (bannerType.equals("POINTSMALL")) {
                                    // The points screen receives the user when one is cached;
                                    // otherwise it opens with an empty carry object.
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    Entity_User user = VCApplication.getInstance().getUserEntity();
                                    if (user != null) {
                                        carryData.setEntityUser(user);
                                    }
                                    IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, carryData);

                                } else if (bannerType.equals("DRAW")) {
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, new BaseIntent_CarryData());
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }

                                } else if (bannerType.equals("SHOPPING")) {
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, carryData, 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }

                                } else if (bannerType.equals("POWER")) {
                                    // Opens the power purchase dialog, which posts
                                    // Event_Power_Center and then returns early if no account has
                                    // loaded yet.
                                    dialogRechargePower("电量充值：");

                                } else if (bannerType.equals("VipRecharge")) {
                                    //跳转VIP充值
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData, 7788);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or routing error is printed and the click is dropped; the banner
                // itself keeps running.
                e.printStackTrace();
            }
        });
        // Follows which role page is snapped and shows only the arrows that lead to another page.
        rec_home_roleList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findSnapView gives the view the snap helper would settle on;
                // getChildAdapterPosition returns -1 when that view is null or has no adapter
                // position, and that case is skipped.
                int positionOffMax = rec_home_roleList.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                if (positionOffMax != -1) {
                    // Work happens only when the page changes. Example with three roles: page 0
                    // hides the left arrow, page 2 hides the right one, page 1 shows both, and
                    // with one role both stay hidden.
                    if (currentPosition != positionOffMax) {
                        LogManager.i("底部滑动标识 " + positionOffMax);
                        if (wardrobeList.size() > 1) {
                            if (positionOffMax == 0) {
                                img_item_left.setVisibility(View.INVISIBLE);
                                img_item_right.setVisibility(View.VISIBLE);
                            } else if (positionOffMax == wardrobeList.size() - 1) {
                                img_item_left.setVisibility(View.VISIBLE);
                                img_item_right.setVisibility(View.INVISIBLE);
                            } else {
                                img_item_right.setVisibility(View.VISIBLE);
                                img_item_left.setVisibility(View.VISIBLE);
                            }

                        } else {
                            img_item_left.setVisibility(View.INVISIBLE);
                            img_item_right.setVisibility(View.INVISIBLE);
                        }
                        currentPosition = positionOffMax;
                    }
                }
            }
        });
        // Only the add-item callback acts; ordinary item selection returns false and does nothing
        // here.
        adapter_modelling_wardrobeList.setSelectedListener(new Adapter_Modelling_My_Home_Vc_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isOnFocus) {
                return false;
            }

            @Override
            public boolean onAddItemSelected(int position, Object object) {
                Entity_AddRole addRole = (Entity_AddRole) object;
                if (addRole != null) {
                    // An existing add item leads to the novice screen, or to login with type 11
                    // and code 1010 when logged out; otherwise the tapped role becomes the default
                    // through network_modifyRole.
                    if (addRole.isExistence()) {
                        if (VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData openData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, openData);
                        } else {
                            BaseIntent_CarryData openData = new BaseIntent_CarryData();
                            openData.setLoginType(11);
                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, openData, 1010);
                        }
                    } else {
                        network_modifyRole(addRole);
                    }
                }
                return false;
            }
        });
        //我的粉丝
        my_fons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("点击了我的粉丝");
                // Extra "FONS" with 4444 selects the fans view of the friends list; the stored
                // count is reset to "0", so the next onResume hides the badge.
                Intent intent = new Intent(getActivity(), Act_Personal_Friends_List.class);
                intent.putExtra("FONS", 4444);
                startActivity(intent);
                SharedPreferenceUtil.putString("followNumber", "0");
            }
        });
        //我的关注
        my_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow view opens the same friends list, with extra "LOOK" set to 5555
                // instead.
                Intent intent = new Intent(getActivity(), Act_Personal_Friends_List.class);
                intent.putExtra("LOOK", 5555);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same refresh as onResume; the spinner stops once
        // redrawPersonalPage or a failure callback calls stopRefreshing.
        refreshUserCenterInfo();
    }

    /**
     * The head ornament, gift, home-page and browse-history entries use loggedInEntityUser. The
     * head ornament dereferences it, so it needs a logged-in user; without one the gift and
     * home-page entries do nothing.
     */
    @Override
    public void onClick(View view) {
        // Each case opens a screen or dialog for the tapped view; the arrow cases that return
        // instead of break end the same way, since nothing follows the switch.
        switch (view.getId()) {
            case R.id.homepage_headImg_pendan:
            case R.id.svg_head_portrait:
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                //个人信息修改
                carryData.setToTargetAct(loggedInEntityUser.getRemark());
                // Only the first proficiency entry is passed on, and only when the list has one.
                if (personModelProficiencyList != null && personModelProficiencyList.size() > 0) {
                    carryData.setTempProficiency(personModelProficiencyList.get(0));
                }
                IntentData.startNewActivity(getActivity(), Act_Personal_InfoEditor.class, carryData);

                break;
            case R.id.img_item_left:
                LogManager.i("currentPosition== " + currentPosition);
                // Example: at page 1 this scrolls to page 0 and hides the left arrow. At page 0
                // the target is -1; an IllegalArgumentException from that call is caught and
                // ignored, and the arrow updates still run.
                try {
                    rec_home_roleList.smoothScrollToPosition(currentPosition - 1);
                } catch (IllegalArgumentException e) {
                }
                img_item_right.setVisibility(View.VISIBLE);
                if (currentPosition - 1 == 0) {
                    img_item_left.setVisibility(View.INVISIBLE);
                } else {
                    return;
                }
                break;
            case R.id.img_item_right:
                LogManager.i("currentPosition== " + currentPosition);
                // Example with three roles: from page 1 the target is 2, which equals size minus
                // one, so the right arrow hides; from page 0 the right arrow stays shown.
                try {
                    rec_home_roleList.smoothScrollToPosition(currentPosition + 1);
                } catch (IllegalArgumentException e) {
                }
                img_item_left.setVisibility(View.VISIBLE);
                if (currentPosition + 1 == wardrobeList.size() - 1) {
                    img_item_right.setVisibility(View.INVISIBLE);
                } else {
                    return;
                }
                break;
            case R.id.img_vip_renew:
                BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                // VIP renew opens the recharge screen with request code 7788, the same code the
                // other purchase screens here use.
                IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData1, 7788);
                break;
            case R.id.item_ai_worldSetting:
                BaseIntent_CarryData carryData3 = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getActivity(), Act_AiWorldSetting.class, carryData3);
                break;
            case R.id.item_pon_line_service:
                // The support chat opens only when the IM SDK reports a logged-in state; otherwise
                // the tap does nothing.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    //对方ID
                    String stringRoleId = String.valueOf("574287232047226880");
                    //字符串转长整形
                    long longRoleId = Long.parseLong(stringRoleId);
                    // The fixed id is parsed to a long and looked up as a user first; getUserInfo
                    // opens the chat only when that lookup returns a positive user id.
                    getUserInfo(longRoleId);
                }
                break;
            case R.id.ll_GoldDiamondNum:
                // Gold-diamond purchase; the label text becomes the prefix of the order
                // description in requestCreateOrder.
                dialogRecharge("金钻充值：");
                break;
            case R.id.ll_quantityNum:
                // The low-power dialog reports position 1 for the free charge and 2 for the paid
                // power recharge; any other position does nothing.
                new Dialog_Low_Power(getActivity(), "", new Dialog_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, Entity_Unlockd unlockd) {
                        switch (position) {
                            case 1:
                                //免费充电
                                network_useBattery();

                                break;
                            case 2:
                                //充电弹窗
                                dialogRechargePower("电量充值：");
                                break;
                        }
                        return false;
                    }
                }

                ).show();

                break;

            case R.id.item_pc_aboutUsItem:
                BaseIntent_CarryData dataAbout = new BaseIntent_CarryData();
                IntentData.startNewActivity(getActivity(), Act_Personal_AboutUs.class, dataAbout);
                break;
            case R.id.item_pc_customerServiceItem:
                BaseIntent_CarryData dataService = new BaseIntent_CarryData();
                IntentData.startNewActivity(getActivity(), Act_Personal_Feedback.class, dataService);
                break;

            case R.id.tv_personalFeedback_agreement:
                // The user agreement opens in the in-app web view with its title shown.
                new Unified_WebView_Util(getContext()).loadWapUrl("《用户服务协议》", "http://info.app.example/no1.html");
                break;
            case R.id.item_pc_accountItem:
                // The account center receives the user's remark when a user is cached, and its
                // result returns under ParamWarehouse.CALL_SYSTEM_LOGOUT.
                BaseIntent_CarryData data3 = new BaseIntent_CarryData();
                if (loggedInEntityUser != null) {
                    data3.setToTargetAct(loggedInEntityUser.getRemark());
                }
                IntentData.startNewActivityForResult(getActivity(), Act_Personal_AccountCenter.class, data3, ParamWarehouse.CALL_SYSTEM_LOGOUT);
                break;
            case R.id.item_pc_download:
                BaseIntent_CarryData carryDataFines = new BaseIntent_CarryData();
                // Logged-out users go to login with setNeedCompleteData(true) instead of the
                // material library.
                if (VCApplication.getInstance().isHasLogin()) {
                    IntentData.startNewActivity(getActivity(), Act_AnimFactory_MaterialLibrary.class, carryDataFines);
                } else {
                    carryDataFines.setNeedCompleteData(true);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryDataFines);
                }
                break;
            case R.id.item_pc_clearItem:
                // The left button confirms and clears the cache and model files; the right button
                // only closes the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "缓存清理也将同步清理已下载的模型文件，您可在之后的演出时重新下载，确认要继续吗？", "确认",
                        "取消", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                        clearApplicationMemory();
                    }

                    @Override
                    public void doRightJob() {

                    }
                });

                confirmDialog.show();
                break;
            //剧本发文
            case R.id.item_pc_questionnaireItem:
                // Script creation needs login; otherwise login opens with type 11 and without a
                // result code.
                if (VCApplication.getInstance().isHasLogin()) {
                    //剧本发文
                    BaseIntent_CarryData dataques = new BaseIntent_CarryData();
                    IntentData.startNewActivity(getActivity(), Act_Script_Create.class, dataques);
                } else {
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData2);
                }
                break;
            case R.id.item_pc_myModelItem:
            // Started through the fragment's own startActivityForResult, so the result is routed
            // to this fragment under request code 456.
            Intent intent = new Intent(getActivity(),  Act_Mini_TabLayout_IModel.class);
            startActivityForResult(intent, 456);
            break;
            //角色
            case R.id.item_pc_selfie:
                // The selfie entry loads avatar roles first; the screen that opens depends on
                // whether any come back.
                network_selectAvatarRoleListByUserId();
                break;
            case R.id.rl_personalFrag_myWrite:
                BaseIntent_CarryData dataMW = new BaseIntent_CarryData();
                dataMW.setWorksType(2);
                IntentData.startNewActivity(getActivity(), Act_WorksList_Completed.class, dataMW);
                break;
            case R.id.rl_personalFrag_myDubbingInvited:
                Intent _intent_DubbingInvited = new Intent(getActivity(), Act_MyDubbingInvitation.class);
                startActivity(_intent_DubbingInvited);
                break;
            case R.id.rl_personalFrag_Grocery_store:
                IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                break;
            case R.id.rl_personalFrag_myGift:
                if (loggedInEntityUser == null) {
                    break;
                }
                BaseIntent_CarryData dataMyGift = new BaseIntent_CarryData();
                dataMyGift.setUserID(loggedInEntityUser.getUserId());
                IntentData.startNewActivity(getContext(), Act_Game_OthersGiftList.class, dataMyGift);
                break;
            case R.id.rl_personalFrag_posts:
                BaseIntent_CarryData dataPosts = new BaseIntent_CarryData();
                if (account != null) {
                    dataPosts.setFindPiaRecord(account);
                }
                IntentData.startNewActivity(getActivity(), Act_MyRoletheory.class, dataPosts);
                break;
            case R.id.rl_personalFrag_animFactory:
                IntentData.startNewActivity(getActivity(), Act_AnimFactory_HomePage.class, new BaseIntent_CarryData());
                break;
            case R.id.rl_personalFrag_Distory:
                // This entry and item_pc_draftItem open the same Act_Personal_ShowRecord screen,
                // told apart only by theatre type 1 and 2.
                BaseIntent_CarryData data77 = new BaseIntent_CarryData();
                data77.setTheatreType(1);
                IntentData.startNewActivity(getActivity(), Act_Personal_ShowRecord.class, data77);
                break;
            case R.id.item_pc_draftItem:
                BaseIntent_CarryData openData8 = new BaseIntent_CarryData();
                openData8.setTheatreType(2);
                IntentData.startNewActivity(getActivity(), Act_Personal_ShowRecord.class, openData8);
                break;
            case R.id.rl_personalFrag_classicsRoleList:
                IntentData.startNewActivity(getActivity(), Act_Personal_ClassicsRole.class, new BaseIntent_CarryData());
                break;
            case R.id.rl_personalFrag_Browsing_History:
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                // The cached user is passed as it stands, so a logged-out tap hands null to the
                // browse-history screen.
                data1.setEntityUser(loggedInEntityUser);
                IntentData.startNewActivity(getActivity(), Act_BrowseHistory.class, data1);
                break;
            case R.id.rl_personal_knapsack_new:
                BaseIntent_CarryData data2 = new BaseIntent_CarryData();
                // As with browse history, the points home receives loggedInEntityUser even when it
                // is null.
                data2.setEntityUser(loggedInEntityUser);

                IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, data2);
                break;
            case R.id.home_cl_integral:
                IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);

                break;
            case R.id.rl_personal_task:
                IntentData.startNewActivityForResult(getContext(), Act_Selfie_Works.class, new BaseIntent_CarryData(), 7788);
                break;
            case R.id.rl_personal_store_new:
                // This entry passes null instead of an empty carry object, unlike the other shop
                // entries.
                IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, null, 7788);
                break;
            case R.id.tv_go_pageHome:
                if (loggedInEntityUser == null) {
                    break;
                }
                BaseIntent_CarryData data4 = new BaseIntent_CarryData();
                Entity_AddRole addRole = new Entity_AddRole();
                // The home page gets the first carousel role's id and name when roles are loaded;
                // otherwise an empty role goes along with the user id.
                if (wardrobeList != null && wardrobeList.size() > 0) {
                    addRole.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
                    addRole.setName(wardrobeList.get(0).getName());
                }
                data4.setAddRole(addRole);
                data4.setUserID(loggedInEntityUser.getUserId());
                IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, data4);
                break;
            case R.id.ll_shopPurchase_clientMiaoBi:
                // Coins lead to the task screen, while diamonds lead to the payment screen with
                // request code 7788.
                IntentData.startNewActivity(getContext(), Act_User_Task.class, new BaseIntent_CarryData());
                break;
            case R.id.ll_shopPurchase_clientDiamonds:
                IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                break;
            default:
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startAutoPlay in onResume, so the banner does not rotate while the fragment
        // is stopped.
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        xBanner_fragHomepage.startAutoPlay();
        // The preference holds the count as text and Integer.parseInt expects a whole number.
        // Example: "120" shows "+99+", "5" shows "+5", and "0" hides the badge.
        String followNumber = SharedPreferenceUtil.getString("followNumber");
        if (followNumber != null && !TextUtils.isEmpty(followNumber)) {
            int followInt = Integer.parseInt(followNumber);
            if (followInt > 0) {
                conversation_unread_praised.setVisibility(View.VISIBLE);
            } else {
                conversation_unread_praised.setVisibility(View.GONE);
            }
            String followNumbers = followInt + "";
            if (followInt > 99) {
                followNumbers = "99+";
            }
            conversation_unread_praised.setText("+" + followNumbers);
        }
        // The user is reloaded before the fans and follow query, which is skipped when nobody is
        // signed in; refreshUserCenterInfo runs either way and checks login itself.
        this.loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {
            //获取用户的粉丝和关注数量
            queryUserFansAndLook(loggedInEntityUser.getUserId());
        }
        refreshUserCenterInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Follow_Number_Event event) {
        // Repeats the onResume badge update when a Follow_Number_Event arrives on the main thread;
        // the count is reread from the preference rather than taken from the event.
        if (event != null) {
            String followNumber = SharedPreferenceUtil.getString("followNumber");
            if (followNumber != null && !TextUtils.isEmpty(followNumber)) {
                int followInt = Integer.parseInt(followNumber);
                if (followInt > 0) {
                    conversation_unread_praised.setVisibility(View.VISIBLE);
                } else {
                    conversation_unread_praised.setVisibility(View.GONE);
                }
                String followNumbers = followInt + "";
                if (followInt > 99) {
                    followNumbers = "99+";
                }
                conversation_unread_praised.setText("+" + followNumbers);
            }
        }
    }


    /**
     * Task events are received on the main thread but ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Task_Number_Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Power_Center event_power_center) {
        // The event's value replaces isShowPower, and 1 opens the power dialog at once;
        // dialogRechargePower itself posts an Event_Power_Center, which this handler also receives
        // while the fragment is registered.
        if (event_power_center != null) {
            isShowPower = 0;
            isShowPower = event_power_center.getIsShowPower();
            LogManager.i("isShowPower==" + isShowPower);
            if (isShowPower == 1) {
                dialogRechargePower("电量充值：");
            }
        }
    }

    /**
     * 关闭刷新，加载
     */

    private void stopRefreshing(SlideLoadLayout layout) {
        LogManager.d("close load status");
        // Accepts null and only switches off a state that is currently on, so any callback can
        // call it whether or not a refresh is showing.
        if (layout != null && layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (layout != null && layout.isLoadingMore()) {
            layout.setLoadingMore(false);
        }
    }

    /**
     * 刷新用户中心界面
     */

    private void refreshUserCenterInfo() {
        // All three requests run only for a logged-in user; getUserInfoByID reads the cached
        // user's id directly and its success callback starts the dependent requests.
        if (VCApplication.getInstance().isHasLogin()) {
            //获取用户主页信息
            getUserInfoByID();
            //用戶播放列表
            getPlayMyPowerList();
            //获取系列完结数量
            getRewardFinishCount();
        }
    }

    /**
     * 重置清理缓存
     */
    private void clearApplicationMemory() {
        // Cached theatre and video data go first; the model download folder from
        // UnityResManager.getBootFolder is then deleted if it exists, and a toast confirms either
        // way.
        SharedPreferenceUtil.clearTheatreAndVideoCacheData();
        //删除模型文件下载目录
        String downloadFilePath = UnityResManager.getBootFolder(getContext());
        File fileItem = new File(downloadFilePath);
        if (fileItem.exists()) {
            deleteDirWithFile(fileItem);
        }
        ToastUtils.toastShortMsg(getActivity(), "内存空间已优化");
    }

    /**
     * Deletes depth first: files directly, subfolders by recursion and the folder itself last,
     * since File.delete does not remove a directory that still has entries. A null, missing or
     * non-directory argument returns at once, and failed deletions are not reported.
     */
    public static void deleteDirWithFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirWithFile(file);
            }
        }
        dir.delete();
    }


    private void redrawPersonalPage() {
        // Stops any refresh spinner, reloads the cached user and repaints the header from it.
        stopRefreshing(sll_personalCanter_frag);
        this.loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {
            // User type 11 shows the AI world-setting entry; any other type hides it.
            if (loggedInEntityUser.getUserType() == 11) {
                item_ai_worldSetting.setVisibility(View.VISIBLE);
            } else {
                item_ai_worldSetting.setVisibility(View.GONE);
            }
            // Positive remaining days show the VIP badge, days text and renew button; for example,
            // 7 gives "VIP特权剩余7天". Zero or fewer hide all three.
            if (loggedInEntityUser.getVipRemainDays() > 0) {
                img_vip_sign.setVisibility(View.VISIBLE);
                tv_vip_Days.setVisibility(View.VISIBLE);
                img_vip_renew.setVisibility(View.VISIBLE);
                tv_vip_Days.setText("VIP特权剩余" + loggedInEntityUser.getVipRemainDays() + "天");
            } else {
                img_vip_sign.setVisibility(View.GONE);
                tv_vip_Days.setVisibility(View.GONE);
                img_vip_renew.setVisibility(View.GONE);
            }
            //用户头像
            if (StringUtil.isNotBlank(loggedInEntityUser.getHeadImg())) {
                // Glide shows the default head icon while loading and on error; a blank URL sets
                // that icon directly.
                Glide.with(getActivity()).load(loggedInEntityUser.getHeadImg()).placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(CRHV_personalFrag_headImg);
            } else {
                CRHV_personalFrag_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            //用户名字
            tv_personalFrag_userName.setText(loggedInEntityUser.getNickName());
            //性别设置
            if (loggedInEntityUser.getSex() == 10) {
                // Sex 10 picks the male icon, 20 the female icon and 30 hides the icon; other
                // values leave it as it was.
                homepage_img_gender.setImageResource(R.drawable.male);
            } else if (loggedInEntityUser.getSex() == 20) {
                homepage_img_gender.setImageResource(R.drawable.female);
            } else if (loggedInEntityUser.getSex() == 30) {
                homepage_img_gender.setVisibility(View.GONE);
            }
            // Counts come from fansCount and lookCount, so they show 0 until the presenter results
            // arrive; this redraw also reloads the role carousel.
            homepage_fans_count.setText(NumberFormatUtils.formatBigNum("" + fansCount));
            homepage_look_count.setText(NumberFormatUtils.formatBigNum("" + lookCount));
            //uuid
            tv_page_uuid.setText("UID:" + loggedInEntityUser.getUserShortId());
            //获取人物卡片数据
            network_selectRoleStandUrlList();
            //复制按钮
            tv_copy_uuid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every redraw and reads loggedInEntityUser when
                    // tapped, so it copies the short id of the user cached at that moment.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                     // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("simple text", loggedInEntityUser.getUserShortId() + ""));
                    ToastUtils.toastShortMsg(getActivity(), "UID号已复制到剪贴板");
                }
            });
        } else {
            // With no cached user only the name and head image are reset; the other views keep
            // what they showed before.
            tv_personalFrag_userName.setText("");
            CRHV_personalFrag_headImg.setImageResource(R.drawable.icon_default_headicon);

        }
    }

    /**
     * 用户信息查询
     */
    private void getUserInfoByID() {
        // Reads the cached user's id without a null check, so this must only run for a logged-in
        // user, as refreshUserCenterInfo ensures.
        Network_FindUserByUserId_Request dataRequest = new Network_FindUserByUserId_Request();
        dataRequest.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
        //请求网络
        RequestManager.getInstance().requestComDataByPost(getActivity(), dataRequest, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel model, final Object responseSupport, String requestURI) {
                Entity_User responses = (Entity_User) responseSupport;
                if (responses != null) {
                    // getPiaLiveGign is a boxed value, so null and zero both hide img_v.
                    if (responses.getPiaLiveGign() != null && responses.getPiaLiveGign() > 0) {
                        img_v.setVisibility(View.VISIBLE);
                    } else {
                        img_v.setVisibility(View.GONE);
                    }

                    LogManager.d("成功获取到用户信息:::" + responses.getUserId());
                    // The stored user's authentication id is copied onto the fetched one before
                    // saving, so the saved user keeps the id the stored one had.
                    originEntityUser = VCApplication.getInstance().getUserEntity();
                    responses.setAuthenticationId(originEntityUser.getAuthenticationId());
                    VCApplication.getInstance().saveUserEntity(responses);
                    SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    // An existing preference model only gets the new user id; a missing one is
                    // built from the fetched user's fields. Either way it is saved back under
                    // "cc_sp_model_user".
                    if (userModel != null) {
                        userModel.setUserId(responses.getUserId());
                    } else {
                        userModel = new SP_UserModel();
                        userModel.setAuthenticationId(responses.getAuthenticationId());
                        userModel.setUserId(responses.getUserId());
                        userModel.setVipRemainDays(responses.getVipRemainDays());
                        userModel.setNickName(responses.getNickName());
                        userModel.setGender(responses.getSex());
                        userModel.setPassword(responses.getLoginPwd());
                        userModel.setHeadImg(responses.getHeadImg());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", userModel);
                }
                // Runs even when the response is null; the redraw and the four follow-up requests
                // use whatever user VCApplication now holds.
                redrawPersonalPage();
                //查询角色详情
                getFindUserMainByUserIdNoCache(VCApplication.getInstance().getUserEntity().getUserId());
                //获取用户账户
                requestUserAccount(VCApplication.getInstance().getUserEntity().getUserId());
                //获取用户热度总值
                network_sumUserHotValue(VCApplication.getInstance().getUserEntity().getUserId());
                //获取用户标签（存入刚保存的用户）
                getUserLabelList();
            }

            @Override
            public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                // On failure or timeout only the spinner stops; the cached user and the page stay
                // as they were.
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }


        }, true, true);
    }

    //获取所有详情包含标签
    private void getUserLabelList() {
        // Fetches all labels, stores the full list on the cached user and keeps at most six of
        // them for this page.
        Network_UserLabelList_Request dataRequest = new Network_UserLabelList_Request();
        dataRequest.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
        //请求网络
        RequestManager.getInstance().requestListDataByGet(getActivity(), dataRequest, Network_UserLabelList_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(final Response_JsonModel model, final Object responseSupport, String requestURI) {
                        // A null data field stores a null label list on the user and leaves
                        // curUserLabels empty.
                        if (model != null) {
                            List<Object_Label> objectRoleList = null;
                            if (model.getData() != null) {
                                objectRoleList = JSON.parseArray(JSON.toJSONString(model.getData()), Object_Label.class);
                            }
                            Entity_User user = VCApplication.getInstance().getUserEntity();
                            user.setUserLabels(objectRoleList);
                            VCApplication.getInstance().saveUserEntity(user);
                            if (curUserLabels != null) {
                                curUserLabels.clear();
                            } else {
                                curUserLabels = new ArrayList<>();
                            }
                            if (objectRoleList != null) {
                                // Example: nine labels keep the first six, and four labels keep
                                // all four.
                                int loopTimes = objectRoleList.size() > 6 ? 6 : objectRoleList.size();
                                for (int i = 0; i < loopTimes; i++) {
                                    curUserLabels.add(objectRoleList.get(i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                        stopRefreshing(sll_personalCanter_frag);
                    }

                    @Override
                    public void onTimeOut() {
                        stopRefreshing(sll_personalCanter_frag);
                    }


                }, true, true, true);
    }

    /**
     * 请求用户作品总数和模型总数
     */
    private void getWriteModelCount() {
        // Both requests send empty JSON objects; the model count returns to viewDataSuccess as
        // Entity_Find_IModel_IsEmpowered.
        VCApplication.getInstance().getUserEntity();
        iPresenter.getPresenterData(getActivity(), "/auth/v1.1.0/play/findMyPlayCount", new JSONObject(), Entity_Find_Write_Count.class);
        iPresenter.getPresenterData(getActivity(), "/auth/v1.1.0/person/findMyPersonModelCount", new JSONObject(), Entity_Find_IModel_IsEmpowered.class);
    }

    //获取用户的播放的影片
    private void getPlayMyPowerList() {
        Map<String, Object> map = new HashMap();
        if (loggedInEntityUser != null) {
            map.put("userId", loggedInEntityUser.getUserId());
        }
        map.put("pageNum", 1);
        map.put("pageSize", 10);

        List<Integer> integers = new ArrayList<>();
        integers.add(10);
        integers.add(20);
        integers.add(30);
        integers.add(40);
        map.put("videoStatusList", integers);
        powerList_adapter.setSelectedListener(homepageSelectedListener);
    }

    private void redrawHomepage() {
        // Makes sure the list exists, stops the spinner and hands the list to the adapter only
        // when it has items, so an empty result leaves the adapter's earlier items.
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            powerList_adapter.setData(videoInfoEntities);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Presenter results are told apart by runtime type: a raw Response_JsonModel carries
        // works, and the other three types carry the model count, the fans count and the follow
        // count.
        if (data instanceof Response_JsonModel) {
            Response_JsonModel responseJsonModels = (Response_JsonModel) data;
            if (responseJsonModels != null) {
                if (responseJsonModels.getData() != null) {
                    // The generic data is serialized back to JSON and parsed as Entity_Video,
                    // since the model holds untyped values.
                    List<Entity_Video> theatreEntities = JSON.parseArray(JSON.toJSONString(responseJsonModels.getData()),
                            Entity_Video.class);
                    if (theatreEntities != null && theatreEntities.size() > 0) {
                        rv_personalFrag_myPowerList.setVisibility(View.VISIBLE);
                        if (videoInfoEntities == null) {
                            videoInfoEntities = new ArrayList<>();
                        } else {
                            videoInfoEntities.clear();
                        }
                        videoInfoEntities.addAll(theatreEntities);
                    } else {
                        rv_personalFrag_myPowerList.setVisibility(View.GONE);
                    }
                }
            }
            // Runs even when data is null, so the refresh spinner stops after every works result.
            redrawHomepage();
        } else if (data instanceof Entity_Find_IModel_IsEmpowered) {
            Entity_Find_IModel_IsEmpowered modelIsEmpowered = (Entity_Find_IModel_IsEmpowered) data;
            // A count of zero or less hides the model entry; for example, 3 shows "3" and makes
            // the entry visible.
            if (modelIsEmpowered.getData() > 0) {
                tv_personalFrag_myModelNum.setText("" + modelIsEmpowered.getData());
                item_pc_myModelItem.setVisibility(View.VISIBLE);
            } else {
                item_pc_myModelItem.setVisibility(View.GONE);
            }

        } else if (data instanceof Entity_follw_Write_Count) {
            Entity_follw_Write_Count write_count = (Entity_follw_Write_Count) data;
            // The fans count is kept in a field so later redraws show the same number; here it is
            // formatted with formatNum, while redrawPersonalPage uses formatBigNum.
            fansCount = write_count.getData();
            LogManager.i("个人中心粉丝数量" + write_count.getMessage() + "/" + write_count.getData());
            homepage_fans_count.setText("" + NumberFormatUtils.formatNum(fansCount, false));
        } else if (data instanceof Entity_follow_IModel_IsEmpowered) {
            Entity_follow_IModel_IsEmpowered modelIsEmpowered = (Entity_follow_IModel_IsEmpowered) data;
            LogManager.i("个人中心关注数量" + modelIsEmpowered.getMessage() + "/" + modelIsEmpowered.getData());
            // Same pattern for the follow count: stored in lookCount, then formatted into
            // homepage_look_count.
            lookCount = modelIsEmpowered.getData();
            homepage_look_count.setText("" + NumberFormatUtils.formatNum(lookCount, false));
        }
    }

    @Override
    public void viewDataFailure(String data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and unregisters from EventBus, which is registered once in
        // initView.
        iPresenter.onDetach();
        EventBus.getDefault().unregister(this);

    }

    //获取是否有邀约
    private void requestDubbingInvitedList() {
        // Asks for page 1 of dubbing invitations and shows the invitations entry only when that
        // page has items.
        Network_InteractionDubbingForMe_Request request = new Network_InteractionDubbingForMe_Request();
        request.setPageNum(1);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_InteractionVideo.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // A null model or data field leaves the entry's visibility unchanged;
                        // failures and timeouts do nothing.
                        if (model != null && model.getData() != null) {
                            List<Entity_InteractionVideo> entities = JSON.parseArray(JSON.toJSONString(model.getData()),
                                    Entity_InteractionVideo.class);
                            if (entities != null && entities.size() > 0) {
                                rl_personalFrag_myDubbingInvited.setVisibility(View.VISIBLE);
                            } else {
                                rl_personalFrag_myDubbingInvited.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 根据短剧视频ID查询系列详情
     */
    private void requestTheatreDetailById(Entity_Video video) {
        // Loads the theatre for the video's theatreId, assembles one Entity_Theatre from the
        // response and opens the clip video list with function type 100, position 100 and request
        // code 2001.
        Network_GetTheatreDetail_Request request = new Network_GetTheatreDetail_Request();
        request.setTheatreId(video.getTheatreId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), request,
                Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {

                        Network_GetTheatreDetail_Response response = (Network_GetTheatreDetail_Response) responseSupport;
                        if (response != null) {
                            // The response's play, label list, roles and images are copied onto
                            // its theatre, together with the video id, so the clip screen receives
                            // a single object.
                            Entity_Theatre theatre = response.getTheatre();
                            theatre.setPlay(response.getPlay());
                            theatre.setPlayLabelList(response.getPlayLabelList());
                            theatre.setRoles(response.getRoles());
                            theatre.setImagesList(response.getImagesList());
                            theatre.setVideoId(video.getVideoId());
                            //跳转剧集短视频列表
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setVideoClipFunctionType(100);
                            data.setPosition(100);
                            data.setTempEntityTheatre(theatre);
                            IntentData.startNewActivityForResult(getActivity(), Act_AliVideoClip_VideoList.class,
                                    data, 2001);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * 询问是否继续编辑视频
     */
    private void saveWhetherWritesUpData(Object obj, String tip) {
        // "否" is set as the positive button and only dismisses; "是" continues editing the given
        // video.
        CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage(tip);
        dialog.setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entity_Video videoEntity = (Entity_Video) obj;
                if (videoEntity != null) {
                    // Type 1 videos reload their theatre first; type 3 drafts open
                    // Act_Video_Release directly with function type 200 and editing marked
                    // incomplete; other types do nothing.
                    if (videoEntity.getVideoType() == 1) {
                        //短剧视频的草稿和审核失败
                        requestTheatreDetailById(videoEntity);
                    } else if (videoEntity.getVideoType() == 3) {
                        //视频剪辑草稿
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setVideoID(videoEntity.getVideoId());
                        carryData.setVideoClipFunctionType(200);
                        carryData.setCompleteVideoEditing(false);
                        IntentData.startNewActivity(getActivity(), Act_Video_Release.class, carryData);
                    }
                }
            }
        }).show();
    }

    //用户信息查询
    private void getUserInfo(long toChatUserId) {
        // Looks up a user id with the auth request and opens a one-to-one chat named by the
        // nickname; failures, timeouts and non-positive ids do nothing.
        Network_FindUserByUserIdByAuth_Request request = new Network_FindUserByUserIdByAuth_Request();
        request.setUserId(toChatUserId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                Entity_User role = (Entity_User) responseSupport;
                if (role != null) {
                    // Only a positive user id opens the chat; the id goes to ChatInfo as a string.
                    if (role.getUserId() > 0) {
                        ChatInfo chatInfo = new ChatInfo();
                        //单聊
                        chatInfo.setType(1);
                        //对方ID
                        chatInfo.setId(String.valueOf(role.getUserId()));
                        chatInfo.setChatName(role.getNickName());
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, false);
    }

    //查询用户的粉丝和关注数量
    private void queryUserFansAndLook(long userId) {
        // The fans count is keyed by userId and the follow count by followUserId; both results
        // return to viewDataSuccess, distinguished by their result classes.
        LogManager.i("个人中心userId:" + userId);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        iPresenter.getPresenterData(getActivity(), "/auth/v1.1.5/userFollow/countFans", new JSONObject(map), Entity_follw_Write_Count.class);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("followUserId", userId);
        iPresenter.getPresenterData(getActivity(), "/auth/v1.1.5/userFollow/countFocus", new JSONObject(map1), Entity_follow_IModel_IsEmpowered.class);
    }

    //查询用户信息，不设置缓存
    private void getFindUserMainByUserIdNoCache(long userId) {
        // Fetches the user without cache to read the head and title ornament URLs.
        Network_FindUserMainByUserIdNoCache request = new Network_FindUserMainByUserIdNoCache();
        request.setUserId(userId);
        //请求网络
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        Entity_User entityUser = (Entity_User) responseSupport;

                        if (entityUser != null) {
                            if (StringUtil.isNotBlank(entityUser.getOrnamentHeadUrl())) {
                                // The URL's extension picks the renderer: "svga" plays an
                                // animation in svg_head_portrait, and any other extension loads a
                                // still image into homepage_headImg_pendan. Example: a URL ending
                                // in ".svga" yields "svga".
                                String extension = MimeTypeMap.getFileExtensionFromUrl(entityUser.getOrnamentHeadUrl());
                                LogManager.i("后缀名== " + extension);
                                if ("svga".equals(extension)) {
                                    svg_head_portrait.setVisibility(View.VISIBLE);
                                    homepage_headImg_pendan.setVisibility(View.GONE);
                                    SVGAParser svgaParser = new SVGAParser(getActivity());
                                    //加载远程地址
                                    URL url = null;
                                    try {
                                        url = new URL(entityUser.getOrnamentHeadUrl());
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    // Decoding runs asynchronously; on completion the parsed
                                    // entity is wrapped in an SVGADrawable and the animation
                                    // starts, and on error only a message is printed.
                                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                            svg_head_portrait.setImageDrawable(drawable);
                                            svg_head_portrait.startAnimation();
                                        }

                                        @Override
                                        public void onError() {
                                            System.out.println("解析错误decodeFromURL");
                                        }
                                    });
                                } else {
                                    svg_head_portrait.setVisibility(View.GONE);
                                    homepage_headImg_pendan.setVisibility(View.VISIBLE);
                                    if (StringUtil.isNotBlank(entityUser.getOrnamentHeadUrl())) {
                                        Glide.with(getActivity()).load(entityUser.getOrnamentHeadUrl()).placeholder(R.drawable.picture_frame_empty)
                                                .error(R.drawable.picture_frame_empty).into(homepage_headImg_pendan);
                                    } else {
                                        homepage_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                                    }
                                }

                            }
                            // A blank title URL hides the title image; otherwise Glide loads it,
                            // using a rounded background as placeholder and error image.
                            if (StringUtil.isNotBlank(entityUser.getOrnamentTitleUrl())) {
                                img_homepage_title.setVisibility(View.VISIBLE);
                                Glide.with(getActivity()).load(entityUser.getOrnamentTitleUrl()).placeholder(R.drawable.bg_item_radio_f4f8fb_6dp)
                                        .error(R.drawable.bg_item_radio_f4f8fb_6dp).into(img_homepage_title);
                            } else {
                                img_homepage_title.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request data = new Network_selectCapitalByUserId_Request();
        data.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), data, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        if (model != null) {
                            if (model.getData() != null) {
                                // accounts is replaced with each response, and the wallet texts
                                // show its coin, diamond, gold-diamond, power and popularity
                                // values.
                                accounts = (Entity_Account) responseSupport;
                                if (accounts != null) {
                                    dialog_shopPurchase_clientMiaoBi.setText("" + accounts.getCoinNum());
                                    dialog_shopPurchase_clientDiamonds.setText("" + accounts.getDiamondNum());
                                    tv_GoldDiamondNum.setText("" + accounts.getGoldDiamondNum());
                                    tv_quantityNum.setText("" + accounts.getPower());
                                    //人气
                                    homepage_pia_popularity.setText("" + accounts.getPopularValue());
                                    // isFirstPay equal to 1 shows the first-recharge reward
                                    // dialog, so it appears again on each account refresh while
                                    // the flag stays 1.
                                    if (accounts.getIsFirstPay() == 1) {
                                        new Dialog_First_Flush_Reward(getActivity()).setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                            @Override
                                            public void onCompleted(int clickTye) {


                                            }
                                        }).show();
                                    }
                                    // A pending isShowPower of 1 opens the power dialog here, once
                                    // accounts has been set.
                                    if (isShowPower == 1) {
                                        dialogRechargePower("电量充值：");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 获取用户的人物角色
     */
    private void network_selectRoleStandUrlList() {
        // Loads the user's roles for the carousel; with no cached user the request goes out
        // without a user id.
        Entity_User user = VCApplication.getInstance().getUserEntity();
        final Network_SelectRoleListByUserId request = new Network_SelectRoleListByUserId();
        if (user != null) {
            request.setUserId(user.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // The data is reparsed as Entity_AddRole and wardrobeList is cleared
                        // before refilling, so an empty result empties the carousel and hides its
                        // backgrounds.
                        List<Entity_AddRole> roleList = JSON.parseArray(
                                JSON.toJSONString(model.getData()), Entity_AddRole.class);
                        if (wardrobeList == null) {
                            wardrobeList = new ArrayList<>();
                        } else {
                            wardrobeList.clear();

                        }
                        if (roleList != null && roleList.size() > 0) {
                            wardrobeList.addAll(roleList);
                        }
                        // The right arrow first depends only on there being more than one role;
                        // the full arrow rules below then set both arrows.
                        if (wardrobeList.size() > 1) {
                            img_item_right.setVisibility(View.VISIBLE);
                        } else {
                            img_item_right.setVisibility(View.GONE);
                        }
                        LogManager.i("wardrobeList== " + wardrobeList.size());
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if (wardrobeList.size() > 0) {
                            cl_home_role_bg.setVisibility(View.VISIBLE);
                            rl_cover_bg.setVisibility(View.VISIBLE);
                            // The adapter receives the cached user's sex along with the roles.
                            adapter_modelling_wardrobeList.setData(wardrobeList, user.getSex());
                        } else {
                            cl_home_role_bg.setVisibility(View.GONE);
                            rl_cover_bg.setVisibility(View.GONE);

                        }

                        // The arrows follow currentPosition with the same rules as the scroll
                        // listener: left hidden on the first page, right hidden on the last, both
                        // hidden with one role.
                        if (wardrobeList.size() > 1) {
                            if (currentPosition == 0) {
                                img_item_left.setVisibility(View.INVISIBLE);
                                img_item_right.setVisibility(View.VISIBLE);
                            } else if (currentPosition == wardrobeList.size() - 1) {
                                img_item_left.setVisibility(View.VISIBLE);
                                img_item_right.setVisibility(View.INVISIBLE);
                            } else {
                                img_item_right.setVisibility(View.VISIBLE);
                                img_item_left.setVisibility(View.VISIBLE);
                            }

                        } else {
                            img_item_left.setVisibility(View.INVISIBLE);
                            img_item_right.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * 将角色设为默认角色并进入
     */
    private void network_modifyRole(Entity_AddRole addRole) {
        // Copies the role's sex, names and avatar role id into the modify request.
        Network_ModifyRole request = new Network_ModifyRole();
        if (addRole != null) {
            request.setSex(addRole.getSex());
            request.setName(addRole.getName());
            request.setNickName(addRole.getNickName());
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // A positive suit type goes into both the house suit type and the suit type; zero or less
        // leaves both unset.
        if (addRole.getSuitType() > 0) {
            request.setHouseSuitType(addRole.getSuitType());
            request.setSuitType(addRole.getSuitType());
        }
        // The request marks the role as the default role.
        request.setDefaultRole(1);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // On success a role with a positive avatar role id is saved as selected
                        // and opens the modelling home, and any other role opens the novice
                        // screen; logged-out users go to login, and the carousel reloads in every
                        // case.
                        Entity_AddRole addRoles = JSON.parseObject(JSON.toJSONString(model.getData()), Entity_AddRole.class);
                        if (addRoles != null) {
                            if (VCApplication.getInstance().isHasLogin()) {
                                BaseIntent_CarryData openData = new BaseIntent_CarryData();
                                if (addRole.getAvatarRoleId() > 0) {
                                    openData.setAddRole(addRole);
                                    SharedPreferenceUtil.saveSelectedAddRole(addRole);
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Home.class, openData);
                                } else {
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, openData);
                                }
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                            }

                            //刷新角色列表
                            network_selectRoleStandUrlList();

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 获取用户热度值
     */
    private void network_sumUserHotValue(long userId) {
        // Fetches the user's total popularity and shows it in homepage_pia_count.
        Network_SumUserHotValue req = new Network_SumUserHotValue();
        req.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), req, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // The data field is cast straight to int and written as plain text, with
                        // no number formatting.
                        int sumHot = (int) model.getData();
                        //人气
                        homepage_pia_count.setText("" + sumHot);

                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    //获取系列完结
    private void getRewardFinishCount() {
        // Reads a map from theatre type to count; each entry except key "40" is only logged.
        Network_RewardFinishCount network_rewardFinishCount = new Network_RewardFinishCount();
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_rewardFinishCount, HashMap.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        if (model != null && model.getData() != null) {
                            HashMap<String, Integer> rewardMap = (HashMap<String, Integer>) responseSupport;
                            Set<String> theatreTypeSet = rewardMap.keySet();
                            for (String theatreType : theatreTypeSet) {
                                if (theatreType.equals("40")) {
                                    continue;
                                }
                                LogManager.i("key=" + theatreType);
                                LogManager.i("value=" + rewardMap.get(theatreType));
                                rewardMap.get(theatreType).intValue();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 获取横幅配置
     */
    private void getShopBannerConfig() {
        // Banner type 25 selects this page's banner set.
        Network_GetPia_BizBanner_Request dataRequest = new Network_GetPia_BizBanner_Request();
        dataRequest.setType(25);
        RequestManager.getInstance().requestComDataByGet(getActivity(), dataRequest, Entity_Mall_Banner.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // A null data field keeps the old list; either way redrawBannerList
                        // repaints the banner.
                        if (model != null && model.getData() != null) {
                            List<Entity_Mall_Banner> entityMallBanners = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Mall_Banner.class);
                            if (bannerList != null) {
                                bannerList.clear();
                            } else {
                                bannerList = new ArrayList<>();
                            }
                            if (entityMallBanners != null && entityMallBanners.size() > 0) {
                                bannerList.addAll(entityMallBanners);
                            }
                        }
                        redrawBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    private void redrawBannerList() {
        // Old banner views are removed before the new data is set, then the adapter loads each
        // page's image; with an empty list no images load.
        if (bannerList != null) {
            if (xBanner_fragHomepage != null) {
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Each image is center-cropped, rounded by 5dp converted to pixels, and cached
                    // on disk in all forms.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(getActivity(), 5f))));
                    if (bannerList != null && bannerList.size() > 0) {
                        Entity_Mall_Banner banner1 = bannerList.get(position);
                        // A banner with a blank image URL gets no drawable instead of an image.
                        if (banner1 != null && StringUtil.isNotBlank(banner1.getBannerImg())) {
                            Glide.with(getActivity()).load(banner1.getBannerImg()).apply(options).into((ImageView) view);

                        } else if (banner1 != null) {
                            ((ImageView) view).setImageDrawable(null);
                        }

                    }
                    //设置轮播时间
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * 电量充值
     */
    private void dialogRechargePower(final String OrderType) {
        // Posts a new Event_Power_Center to every subscriber, this fragment's own handler
        // included, before looking at accounts.
        Event_Power_Center power_center = new Event_Power_Center();
        EventBus.getDefault().post(power_center);
        // accounts is set by requestUserAccount. A POWER banner, the low-power dialog or an
        // Event_Power_Center can reach this method before the first account response arrives,
        // and then no dialog is shown.
        if (accounts == null) {
            return;
        }
        // The dialog starts from the current power and reports 0 and 1 for the two fixed-product
        // payments and 3 for a custom amount.
        new Dialog_Ai_Recharge(getActivity(), accounts.getPower(), new OnFunctionListener() {
            @Override
            public void onTrigger(int functionType, Object object) {
                // The cast runs for every trigger; in case 3 the order passes a diamond type, so
                // requestCreateOrder does not read diamondList.
                Entity_SelectProductDiamondList diamondList = (Entity_SelectProductDiamondList) object;
                switch (functionType) {
                    //支付宝  支付类型（1：BOX钻石 ，2：金钻钻石，3：电量钻石）
                    case 0:
                        // Fixed products pass no diamond type, so the product's id and diamond
                        // count shape the order.
                        requestCreateOrder("alipay", diamondList, null, 0, 0, OrderType);
                        break;
                    //微信支付
                    case 1:
                        requestCreateOrder("wxpay", diamondList, null, 0, 0, OrderType);
                        break;
                    //自定义充值
                    case 3:
                        // A custom amount goes through two dialogs: the input dialog returns the
                        // amount text and gold count, then the payment dialog returns the chosen
                        // method.
                        new Dialog_Modelling_Input_Recharge(getActivity(), cl_centerBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(final String number, final int goldNumber) {
                                new Dialog_Game_Payment(getActivity(), number, goldNumber,
                                        new OnFunctionListener() {
                                            @Override
                                            public void onTrigger(int functionCode, Object obj) {
                                                // functionCode 1 picks the "alipay" trade type and 2
                                                // picks "wxpay"; 0 or less means no method was
                                                // chosen, and a toast asks for one.
                                                if (functionCode > 0) {
                                                    // The entered amount is parsed and multiplied by
                                                    // 100; for example, "6" gives 600. Text that is not
                                                    // a whole number makes parseInt throw.
                                                    int integralPrice = Integer.parseInt(number) * 100;
                                                    if (functionCode == 1) {
                                                        // Diamond type 3 marks these custom orders as power
                                                        // purchases.
                                                        requestCreateOrder("alipay", diamondList, 3, integralPrice, goldNumber, OrderType);
                                                    } else if (functionCode == 2) {
                                                        requestCreateOrder("wxpay", diamondList, 3, integralPrice, goldNumber, OrderType);
                                                    }

                                                } else {
                                                    ToastUtil.toastLongMessage("请选择支付方式");
                                                }
                                            }
                                        }
                                ).show();

                            }
                        }
                        ).show();
                }
            }
        }).show();
    }

    /**
     * Same flow as dialogRechargePower for gold diamonds, but with no accounts check and no posted
     * event, and custom amounts use diamond type 2.
     */
    private void dialogRecharge(final String OrderType) {
        //金钻
        new Dialog_Game_Gift_Recharge(getActivity(),
                new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionType, Object object) {
                        Entity_SelectProductDiamondList diamondList = (Entity_SelectProductDiamondList) object;
                        switch (functionType) {
                            //支付宝  支付类型（1：BOX钻石 ，2：金钻钻石，3：电量钻石）
                            case 0:
                                requestCreateOrder("alipay", diamondList, null, 0, 0, OrderType);
                                break;
                            //微信支付
                            case 1:
                                requestCreateOrder("wxpay", diamondList, null, 0, 0, OrderType);
                                break;
                            case 3:
                                // The entered amount and gold count are logged before the payment
                                // method is chosen.
                                new Dialog_Modelling_Input_Recharge(getActivity(), cl_centerBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                                    @Override
                                    public void onTrigger(final String number, final int goldNumber) {
                                        LogManager.i("输入的金额" + number);
                                        LogManager.i("输入的金钻" + goldNumber);
                                        new Dialog_Game_Payment(getActivity(), number, goldNumber,
                                                new OnFunctionListener() {
                                                    @Override
                                                    public void onTrigger(int functionCode, Object obj) {
                                                        if (functionCode > 0) {
                                                            int integralPrice = Integer.parseInt(number) * 100;
                                                            //支付宝
                                                            if (functionCode == 1) {
                                                                // Diamond type 2 marks these custom orders as
                                                                // gold-diamond purchases; the amount is again the
                                                                // entered number times 100.
                                                                requestCreateOrder("alipay", diamondList, 2, integralPrice, goldNumber, OrderType);
                                                            } else if (functionCode == 2) {
                                                                //微信支付
                                                                requestCreateOrder("wxpay", diamondList, 2, integralPrice, goldNumber, OrderType);
                                                            }


                                                        } else {
                                                            ToastUtil.toastLongMessage("请选择支付方式");
                                                        }
                                                    }
                                                }
                                        ).show();

                                    }
                                }
                                ).show();
                        }
                    }
                }


        ).show();
    }

    /**
     * 创建临时订单 支付类型（1：BOX钻石 ，2：金钻钻石，3：电量钻石）
     */
    private void requestCreateOrder(String paymentType, Entity_SelectProductDiamondList diamondList, Integer diamondType, int
            numberMoney, int goldNumber, String OrderType) {
        // The cached user must exist here, since its id is read without a check.
        Entity_User user = VCApplication.getInstance().getUserEntity();
        //创建订单
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        request.setTradeType(paymentType);
        request.setUserId(user.getUserId());
        request.setPlatformType(0);
        // A diamond type means a custom amount: product id 0, the given amount, and OrderType plus
        // goldNumber as the description, so "金钻充值：" with 50 gives "金钻充值：50". Without it the
        // product sets the id and its diamond count ends the description, so diamondList must be
        // non-null on that path.
        if (diamondType != null) {
            request.setGoodsDesc(OrderType + goldNumber);
            request.setProductDiamondId(0L);
            request.setDiamondType(diamondType);
            request.setAmount(numberMoney);
        } else {
            request.setGoodsDesc(OrderType + diamondList.getDiamondNum());
            request.setProductDiamondId(diamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        //获取支付订单
                        Entity_PaymentOrder order = (Entity_PaymentOrder) responseSupport;
                        if (order != null) {
                            // Only a positive pay order id starts payment through the web view
                            // utility; any other response does nothing.
                            if (order.getPayOrderId() > 0) {
                                Unified_WebView_Util unifiedWebViewUtil = new Unified_WebView_Util(getContext());
                                unifiedWebViewUtil.initiatePayment(order.getPayOrderId());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    //电量 领取免费电量
    private void network_useBattery() {
        // Claims one free charge; the response data is read as the new power value.
        Network_UseBattery request = new Network_UseBattery();
        request.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, FendChatBots.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // The number is padded with spaces by its digit count: one digit gets four
                        // spaces, two get three, three get two, four get one, and five or more get
                        // none. Example: 87 becomes "   87".
                        int power = (int) model.getData();
                        if (String.valueOf(power).length() > 4) {
                            LogManager.i("aiRoleList.getPower()5 " + String.valueOf(power).length());
                            tv_quantityNum.setText("" + power);
                        } else if (String.valueOf(power).length() >= 4) {
                            LogManager.i("aiRoleList.getPower()4 " + String.valueOf(power).length());
                            tv_quantityNum.setText(" " + power);
                        } else if (String.valueOf(power).length() >= 3) {
                            LogManager.i("aiRoleList.getPower()3 " + String.valueOf(power).length());
                            tv_quantityNum.setText("  " + power);
                        } else if (String.valueOf(power).length() >= 2) {
                            LogManager.i("aiRoleList.getPower()2 " + String.valueOf(power).length());
                            tv_quantityNum.setText("   " + power);
                        } else if (String.valueOf(power).length() >= 1) {
                            LogManager.i("aiRoleList.getPower()1 " + String.valueOf(power).length());
                            tv_quantityNum.setText("    " + power);
                        }
                        //增加500电量
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }

    /**
     * 获取用户角色
     */
    private void network_selectAvatarRoleListByUserId() {
        // Fetches avatar roles, replaces addRoleList with them and clears the stored selected role
        // before choosing which screen to open.
        final Network_SelectAvatarRoleListByUserId request = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String requestURI) {
                        // This local list shadows the field, which is why the field is written
                        // through the outer-class prefix.
                        List<Entity_AddRole> addRoleList = JSON.parseArray(
                                JSON.toJSONString(model.getData()), Entity_AddRole.class);
                        if (Fragment_Tab_Home_PersonalCenter.this.addRoleList == null) {
                            Fragment_Tab_Home_PersonalCenter.this.addRoleList = new ArrayList<>();
                        } else {
                            Fragment_Tab_Home_PersonalCenter.this.addRoleList.clear();
                        }
                        if (addRoleList != null && addRoleList.size() > 0) {
                            Fragment_Tab_Home_PersonalCenter.this.addRoleList.addAll(addRoleList);
                        }
                        //清空人物
                        SharedPreferenceUtil.clearAddRole();
                        //跳转
                        if (Fragment_Tab_Home_PersonalCenter.this.addRoleList != null && Fragment_Tab_Home_PersonalCenter.this.addRoleList.size() > 0) {
                            // The first role is saved as the selected role and also passed in the
                            // carry data to the selfie list.
                            SharedPreferenceUtil.saveSelectedAddRole(Fragment_Tab_Home_PersonalCenter.this.addRoleList.get(0));
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setAddRole(Fragment_Tab_Home_PersonalCenter.this.addRoleList.get(0));
                            IntentData.startNewActivity(getActivity(), Act_SelfieList.class, carryData);
                        } else {
                            // With no roles the role-creation screen opens, and the stored
                            // selected role stays cleared.
                            IntentData.startNewActivity(getActivity(), Act_Modelling_Role_Dta.class, new BaseIntent_CarryData());
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object responseSupport, String requestURI) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
