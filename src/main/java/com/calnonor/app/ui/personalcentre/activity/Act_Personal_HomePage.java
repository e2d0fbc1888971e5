package com.calnonor.app.ui.personalcentre.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.apptwo.entitys.Entity_User_isLook;
import com.calnonor.app.apptwo.ui.adapters.Adapter_LabelList_HomePage;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarFollowOnHookResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.AvatarVisitEventChkResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindEventAttr;
import com.calnonor.app.datamodel.Entity_FindSimpleRole;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_QuerUser;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.Entity_User_SubWorld;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.imrevision.activity.Act_Personal_Friends_List;
import com.calnonor.app.networkutils.Network_SumUserHotValue;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.calnonor.app.networkutils.networkmodel.Network_AddLike;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfieLike;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindEventAttr;
import com.calnonor.app.networkutils.networkmodel.Network_FindFollowOnHook;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindSimpleRoleByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFindDataMyList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyLegionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMemoirsDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldEventChooseList;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserLabelList_Response;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Personal_InfoEditor;
import com.calnonor.app.ui.adapter.Adapter_Personal_ClassicsRoles;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.activity.Act_SceneDetails;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.legion.Adapter_PersonalPage_LegionList;
import com.calnonor.app.ui.legion.Adapter_Subject_LegionRecommend;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Fragment_Home_Find_List;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_FriendsHome_Vc_List;
import com.calnonor.app.ui.modelling.adapter.Adapter_PersonalPage_SubWorldList;
import com.calnonor.app.ui.personalcentre.Act_Game_OthersGiftList;
import com.calnonor.app.ui.personalcentre.fragment.Fragment_Center_MyPia;
import com.calnonor.app.ui.personalcentre.fragment.Fragment_PersonalCenter_My_Vlog;
import com.calnonor.app.ui.personalcentre.fragment.Fragment_PersonalRole;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人首页
 */
public class Act_Personal_HomePage extends Base_Activity implements IView,View.OnClickListener {
    /**
     * Presenter for the follow-related requests; this activity passes itself as the IView, so
     * every reply from it arrives in viewDataSuccess or viewDataFailure rather than in a callback
     * at the call site.
     */
    private IPresenterImpl iPresenter;
    /**
     * 返回键
     */
    private AppCompatImageView img_back;
    /**
     * Pull-to-refresh and load-more container for the whole page. Each refresh and load-more path
     * ends in clearLoadingStatus, directly or from a request callback, so both indicators stop
     * even when a request fails or times out.
     */
    private SmartRefreshLayout smart_personalCentre;
    private View_CustomRoundHeadView friends_Script_Cover;
    private ConstraintLayout cl_home_role_bg;
    //用户头像框
    private AppCompatImageView homepage_headImg_pendan;
    //用户头像
    private View_CustomRoundHeadView homepage_headImg;
    //用户昵称
    private TextView homepage_nickName;
    //性别
    private AppCompatImageView homepage_img_gender;
    //编辑资料
    private LinearLayout homepage_edit_other;
    //关注 已关注   背景
    private RelativeLayout homepage_look_other;
    //关注 已关注 字体控制
    private TextView homepage_look_text;
    //发私信
    private RelativeLayout homepage_letter_other;
    //用户个性签名
    private AppCompatTextView tv_personal_personalSignature;
    //粉丝数量 和 粉丝列表
    private LinearLayout my_fons;
    /**
     * Fan count text. It is written twice: first by redrawPersonalPage from the cached fansCount,
     * then by viewDataSuccess with the fresh value when the countFans reply arrives, so which
     * formatter shows depends on reply order.
     */
    private TextView homepage_fans_count;
    //关注数量 和 关注列表
    private LinearLayout my_look;
    private TextView homepage_look_count;
    //获赞数量
    private TextView homepage_like_count;
    /**
     * Labels of the profile. It stays null until the first label reply, after which the same list
     * is cleared and refilled in place on each reply; redrawPersonalLabel replaces null with an
     * empty list before use.
     */
    private List<Object_Label> curUserLabels = null;

    private AppCompatTextView tv_pia_Reputation;
    private AppCompatTextView tv_pia_popularity;
    private LinearLayout ll_pia_Reputation;

    private RecyclerView rv_personalCentre_labelList;
    private AppCompatImageView img_v;
    private AppCompatImageView img_vip_sign;
    /**
     * Read by the head and pendant click handlers, which pass its first entry to the info editor
     * only when the list is non-empty; this class adds nothing to it.
     */
    private final List<Entity_PersonModelProficiency> personModelProficiencyList = new ArrayList<>();

    private RelativeLayout rl_releaseBg;

    private SVGAImageView svg_head_portrait;

    private Adapter_LabelList_HomePage adapterLabelTypeList;
    private Adapter_Personal_ClassicsRoles adapterPersonalClassicsRoles;
    //推荐
    private RecyclerView home_rec_release_List;
    private Adapter_Fragment_Home_Find_List adapterFragmentHomeFindList;

    private LinearLayout ll_no_content;
    private AppCompatTextView tv_no_contentName;
    private RelativeLayout rl_cover_bg;

    //个人简介点击变化的内容
    private AppCompatTextView tv_homePage_PiaContent;

    private AppCompatTextView tv_homePage_Click;

    //创建房间
    private LinearLayout ll_personal_create_room;

    /**
     * Paired with layoutManager so the scroll listener can ask which role card the snap helper
     * would centre.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Last adapter index the role-card list settled on. The scroll listener updates it when the
     * centred card changes, the arrow handlers scroll relative to it, and
     * network_selectRoleStandUrlList reads it to set the arrows after a reload.
     */
    private int currentPosition = 0;

    private LinearLayout ll_personal_sub_world;
    /**
     * Sub-worlds the owner has joined, replaced as a whole on each reply from
     * network_selectWorldEventChooseList and handed to the sub-world adapter.
     */
    private List<Entity_User_SubWorld> subWorldList = new ArrayList<>();
    private RecyclerView rv_personal_sub_world_list;
    private Adapter_PersonalPage_SubWorldList adapterPersonalPageSubWorldList;
    private Entity_Sub_WorldAllUserList sub_worldAllUserList;

    private AppCompatImageView img_homepage_title;

    private AppCompatTextView tv_copy_uuid;
    private AppCompatTextView tv_page_uuid;

    private RecyclerView rv_personal_joinedLegion_list;
    private Adapter_PersonalPage_LegionList adapter_personalPage_legionList;
    /**
     * Joined legions of the profile owner; created on the first reply and cleared on later ones
     * before refilling, so it never holds entries from two replies at once.
     */
    private List<Entity_Legion> legionList;

    private LinearLayout ll_like;
    private Fragment_Center_MyPia myPia;
    private Fragment_PersonalCenter_My_Vlog mineVlog;
    private Fragment_PersonalRole personalRole;
    /**
     * Pager pages and their titles. The two lists must stay the same length and order, because
     * FragmentAdapter.getPageTitle reads fragmentTitle at the same index it uses for fragments.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitle = new ArrayList<>();
    private ViewPager viewpager_personalCentre;

    private AppCompatTextView dialog_Popularity_value;
    private AppCompatImageView img_item_left;
    private AppCompatImageView img_item_right;
    private RecyclerView rec_home_roleList;
    private Adapter_Modelling_FriendsHome_Vc_List adapter_modelling_wardrobeList;
    private LinearLayout ll_page_Gift_box;
    private AppCompatImageView img_pia_game;
    private LinearLayout ll_personal_joinedLegion_layout;
    /**
     * Role cards of the profile owner. Its size decides arrow visibility in the scroll listener,
     * the arrow click handlers and network_selectRoleStandUrlList, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<Entity_AddRole> wardrobeList = new ArrayList<>();
    /**
     * Role the viewer last selected, read from shared preferences in getCurrentIntent. Several tap
     * paths only continue when it is non-null with a positive avatarRoleId, and others pass it
     * along to the screens they open.
     */
    private Entity_AddRole addRole;

    private TabLayout tl_personalCentre_layout;
    /**
     * Profile owner's id taken from the intent. It is a boxed Long and stays null when the
     * launching intent carries no INTENT_MODEL extra.
     */
    private Long userID;
    /**
     * The logged-in viewer, read once in initView and null when nobody is logged in; a login or
     * logout while this page stays open does not update it, although onResume, onResumeData and
     * the click handlers compare against it.
     */
    private Entity_User entityUser;
    private Entity_User ENTITY_USER;
    private Entity_QuerUser querUser;
    /**
     * Current page of the find list: reset to 1 on refresh and raised by one before each load-more
     * request is sent.
     */
    private int pageNum = 1;
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    /**
     * Dialog lines of the tapped memoirs item, filled by network_selectScriptDialogList and handed
     * unchanged to the script screen when it is launched.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    /**
     * avatarScriptId, scriptName and avatarScriptGameId are staged by the find-list click handler
     * and read later by the script launch in getPermissions and onRequestPermissionsResult, so
     * they hold the values of the last tapped item.
     */
    private Long avatarScriptId;
    private String scriptName;
    private Long avatarScriptGameId;
    /**
     * Game worlds the viewer can enter, refilled by network_selectAiWorldGList just before the
     * join screen opens with it.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();

    @Override
    protected void getCurrentIntent() {
        // Both userID and addRole are set only when the parcelable extra is present. The selected
        // role is read from shared preferences, not from the intent, so it reflects whatever role
        // was saved last, on any screen.
        BaseIntent_CarryData baseIntentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            userID = baseIntentCarryData.getUserID();
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
    }

    @Override
    protected void initView() {
        // Created first so that the follow check sent from initData and the follow button wired
        // later both have a presenter to go through.
        iPresenter = new IPresenterImpl(this);
        img_back = findViewById(R.id.img_back);
        smart_personalCentre = findViewById(R.id.smart_personalCentre);
        // The refresh header takes the first colour id as its primary colour and white as its
        // accent; refresh and load-more are both switched on here, and their listeners are
        // attached in initListener.
        smart_personalCentre.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        smart_personalCentre.setEnableRefresh(true);
        smart_personalCentre.setEnableLoadMore(true);

        // Label chips flow horizontally and wrap into new rows as space runs out; the gravity
        // resolver returns centre gravity for every index, so each chip is centred in its row, and
        // child gravity is set to top.
        ChipsLayoutManager cm = ChipsLayoutManager.newBuilder(getContext())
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
        //标签布局管理器初始化和数据加载
        rv_personalCentre_labelList = findViewById(R.id.rv_personalCentre_labelList);
        rv_personalCentre_labelList.setLayoutManager(cm);
        adapterLabelTypeList = new Adapter_LabelList_HomePage(getContext());
        rv_personalCentre_labelList.setAdapter(adapterLabelTypeList);
        rl_releaseBg = findViewById(R.id.rl_releaseBg);
        tv_no_contentName = findViewById(R.id.tv_no_contentName);
        home_rec_release_List = findViewById(R.id.home_rec_release_List);
        adapterFragmentHomeFindList = new Adapter_Fragment_Home_Find_List(this);
        home_rec_release_List.setAdapter(adapterFragmentHomeFindList);
        home_rec_release_List.setNestedScrollingEnabled(false);//防止recyclerview嵌套滑动导致卡顿

        //用户头像
        homepage_headImg = findViewById(R.id.homepage_headImg);
        img_v = findViewById(R.id.img_v);
        //用户头像框
        homepage_headImg_pendan = findViewById(R.id.homepage_headImg_pendan);
        ll_personal_create_room = findViewById(R.id.ll_personal_create_room);
        homepage_fans_count = findViewById(R.id.homepage_fans_count);
        homepage_look_count = findViewById(R.id.homepage_look_count);
        homepage_like_count = findViewById(R.id.homepage_like_count);
        //编辑资料
        homepage_edit_other = findViewById(R.id.homepage_edit_other);
        //关注 已关注 背景
        homepage_look_other = findViewById(R.id.homepage_look_other);
        homepage_look_text = findViewById(R.id.homepage_look_text);
        //发私信
        homepage_letter_other = findViewById(R.id.homepage_letter_other);
        //用户昵称
        homepage_nickName = findViewById(R.id.homepage_nickName);
        //性别
        homepage_img_gender = findViewById(R.id.homepage_img_gender);
        //用户个性签名
        tv_personal_personalSignature = findViewById(R.id.tv_personal_personalSignature);
        svg_head_portrait = findViewById(R.id.svg_head_portrait);
        //粉丝数量
        my_fons = findViewById(R.id.my_fons);
        my_look = findViewById(R.id.my_look);

        tv_pia_Reputation = findViewById(R.id.tv_pia_Reputation);
        ll_pia_Reputation = findViewById(R.id.ll_pia_Reputation);
        ll_like = findViewById(R.id.ll_like);
        friends_Script_Cover = findViewById(R.id.friends_Script_Cover);
        //个人简介点击变化的内容
        tv_homePage_PiaContent = findViewById(R.id.tv_homePage_PiaContent);
        tv_homePage_Click = findViewById(R.id.tv_homePage_Click);

        //加入的军团
        ll_personal_joinedLegion_layout = findViewById(R.id.ll_personal_joinedLegion_layout);
        rv_personal_joinedLegion_list = findViewById(R.id.rv_personal_joinedLegion_list);
        // 16dp is converted to pixels for the current screen density before it is given to the
        // spacing decoration, so card spacing looks the same across devices; the sub-world list
        // below uses the same value.
        rv_personal_joinedLegion_list.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 16f), 0));
        adapter_personalPage_legionList = new Adapter_PersonalPage_LegionList(getContext());
        rv_personal_joinedLegion_list.setAdapter(adapter_personalPage_legionList);

        rv_personal_sub_world_list = this.findViewById(R.id.rv_personal_sub_world_list);
        rv_personal_sub_world_list.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 16f), 0));
        adapterPersonalPageSubWorldList = new Adapter_PersonalPage_SubWorldList(getContext());
        rv_personal_sub_world_list.setAdapter(adapterPersonalPageSubWorldList);


        // Viewer snapshot used for every owner check on this page. It is taken before initFragment
        // runs, but initFragment reads the application's user entity again itself rather than this
        // field.
        entityUser = VCApplication.getInstance().getUserEntity();

        tl_personalCentre_layout = findViewById(R.id.tl_personalCentre_layout);
        viewpager_personalCentre = findViewById(R.id.viewpager_personalCentre);
        img_homepage_title = findViewById(R.id.img_homepage_title);

        img_pia_game = findViewById(R.id.img_pia_game);
        ll_page_Gift_box = findViewById(R.id.ll_page_Gift_box);
        dialog_Popularity_value = findViewById(R.id.dialog_Popularity_value);
        tv_page_uuid = findViewById(R.id.tv_page_uuid);
        tv_copy_uuid = findViewById(R.id.tv_copy_uuid);
        tv_pia_popularity = findViewById(R.id.tv_pia_popularity);
        img_item_left = findViewById(R.id.img_item_left);
        img_item_right = findViewById(R.id.img_item_right);
        rec_home_roleList = findViewById(R.id.rec_home_roleList);
        adapter_modelling_wardrobeList = new Adapter_Modelling_FriendsHome_Vc_List(this);
        rec_home_roleList.setAdapter(adapter_modelling_wardrobeList);
        // Horizontal linear list plus a PagerSnapHelper, so role cards settle one at a time with a
        // single card centred; the scroll listener asks this same helper and layout manager which
        // card that is.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rec_home_roleList.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_home_roleList);

        cl_home_role_bg = findViewById(R.id.cl_home_role_bg);
        ll_personal_sub_world = findViewById(R.id.ll_personal_sub_world);
        rl_cover_bg = findViewById(R.id.rl_cover_bg);
        img_vip_sign = findViewById(R.id.img_vip_sign);
        ll_no_content = findViewById(R.id.ll_no_content);

        // Fragments are built last because initFragment needs the tab layout and the view pager
        // found above, and it reads userID set by getCurrentIntent.
        initFragment();
    }

    /**
     * add to fragment container
     */
    private void initFragment() {
        OnFunctionListener onFunctionListener = (functionCode, obj) -> clearLoadingStatus();
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        // The Pia tab is added only when the viewer owns the page, and it comes first; visitors
        // get a single Vlog tab. For example, viewer 5 on profile 5 sees the Pia and Vlog tabs,
        // while viewer 5 on profile 7 sees only Vlog.
        if (userEntity != null && userEntity.getUserId() == userID) {
            // 我的个人主页
            fragmentTitle.add("Pia戏");
            myPia = new Fragment_Center_MyPia(this.userID);
            fragmentList.add(myPia);
        }

        fragmentTitle.add("Vlog");
        // The Vlog fragment is kept in mineVlog because pull-to-refresh calls its refreshPageData;
        // the Pia fragment is kept in myPia but the refresh handler does not reload it.
        mineVlog = new Fragment_PersonalCenter_My_Vlog(this.userID);
        fragmentList.add(mineVlog);

        // setupWithViewPager builds the tabs from the adapter's page titles, so every title must
        // already be in fragmentTitle before this call.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewpager_personalCentre.setAdapter(fragmentAdapter);
        tl_personalCentre_layout.setupWithViewPager(viewpager_personalCentre);
    }

    @Override
    protected void initData() {
        // Full user details are fetched for every profile id except 1, and the follow check is
        // sent either way. When the details are skipped, ENTITY_USER stays null, so the role
        // cards, find list and legion sections are not loaded.
        if (userID != 1L) {
            getUserInfoByID(userID);
        }
        queryIsLook();
    }

    /**
     * Stops both the refresh and the load-more indicators; calling it while neither is running has
     * no visible effect, and it is skipped while the layout field is still null.
     */
    private void clearLoadingStatus() {
        if (smart_personalCentre != null) {
            smart_personalCentre.finishRefresh();
            smart_personalCentre.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-fetches the uncached user record, which refreshes the frame, title,
        // account popularity and hot value, and re-requests the two counts. The full profile from
        // getUserInfoByID is loaded only once, from initData.
        getFindUserMainByUserIdNoCache(userID);
        queryUserFansAndLook(userID);

        // Labels are requested only when the viewer owns the page, so on a visitor's page the
        // label list is never filled.
        if (entityUser != null && userID == entityUser.getUserId()) {
            getUserLabelList(entityUser.getUserId());
        }

    }

    private void queryIsLook() {
        // The reply is an Entity_User_isLook, handled in viewDataSuccess, which sets the button
        // look and wires the follow toggle. The toggle handler calls this again after every follow
        // change.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userID);
        String URL = "/auth/v1.1.5/userFollow/checkFocus";
        iPresenter.getPresenterData(this, URL, new JSONObject(parameters), Entity_User_isLook.class);
    }

    /**
     * 获取用户fans 和 look
     */
    private void queryUserFansAndLook(long userID) {
        // Sends two separate requests: the fan count sends the id as userId, the follow count as
        // followUserId. Their replies are told apart in viewDataSuccess by class,
        // Entity_Find_Write_Count for fans and Entity_Find_IModel_IsEmpowered for follows, and
        // they may arrive in either order.
        LogManager.i("个人中心userId:" + userID);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("userId", userID);
        String URL = "/auth/v1.1.5/userFollow/countFans";
        iPresenter.getPresenterData(this, URL, new JSONObject(parameters), Entity_Find_Write_Count.class);

        Map<String, Object> parameters2 = new HashMap<>();
        parameters2.put("followUserId", userID);
        String URL2 = "/auth/v1.1.5/userFollow/countFocus";
        iPresenter.getPresenterData(this, URL2, new JSONObject(parameters2), Entity_Find_IModel_IsEmpowered.class);
    }

    /**
     * 广播检测解压包版本：
     */
    private void broadcastUnityResCheck() {
        // Sends an app-wide broadcast with the action download.action. The download entity, given
        // a fixed task type, is serialised to JSON with fastjson and put under the ExtraParameter
        // extra for whichever receiver handles that action.
        DownloadEntity_Broadcast downloadEntity = new DownloadEntity_Broadcast();
        downloadEntity.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity));
        this.sendBroadcast(intent);
    }

    @Override
    protected void initListener() {
        // Each of these views is handled by the shared onClick switch by view id. The other taps
        // on this page are wired below, or later in getUserInfoByID and viewDataSuccess once their
        // data is known.
        ll_personal_create_room.setOnClickListener(this);
        ll_page_Gift_box.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_item_left.setOnClickListener(this);
        img_item_right.setOnClickListener(this);
        // One callback handles both kinds of tap: functionCode 0 means open the item, any other
        // value means like it. Items arrive as Object and are cast to AvatarFindDataResponse; a
        // null item does nothing.
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Fragment_Home_Find_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int functionCode, Object object, boolean action) {
                AvatarFindDataResponse avatarFindDataResponse = (AvatarFindDataResponse) object;
                if (avatarFindDataResponse != null) {
                    if (functionCode == 0) {
                        // Cases follow the item's data type. Type 8, and any value outside 1 to
                        // 12, matches no case, so tapping such an item does nothing.
                        switch (avatarFindDataResponse.getDataType()) {
                            case 1:
                                // Type 1 opens a story event only when vcIsDelete is 0, the viewer
                                // has a selected role with a positive id, and the item carries an
                                // event id. Without a selected role, the create-VC dialog shows
                                // instead; a deleted story only shows a toast.
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                        //跳转剧情发生控制界面
                                        if (avatarFindDataResponse.getDataType() == 1 && avatarFindDataResponse.getAvatarEventId() != null) {
                                            //计算跳转的 TO 事件
                                            network_visitMainEventChk(avatarFindDataResponse);
                                        }
                                    } else {
                                        // Confirm dialog whose left callback opens the novice
                                        // modelling screen; the right callback is empty.
                                        new ConfirmDialog(Act_Personal_HomePage.this.getContext(),
                                                ConfirmDialog.DIALOG_CONFIRM,
                                                "提示",
                                                "请先创建自己的VC哦",
                                                "去创建",
                                                " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Modelling_Novice.class, newInstance);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        }).show();
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("该故事已删除");
                                }
                                break;
                            case 2:
                                //跳转打电话或者视频
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    network_findAiChatVideoDetail(avatarFindDataResponse);
                                } else {
                                    ToastUtil.toastLongMessage("作品已被删除~");
                                }
                                break;
                            case 3:
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    //未删除
                                    InitializationUtils.guideEmpower(Act_Personal_HomePage.this, new InitializationUtils.EmpowerListener() {
                                        @Override
                                        public void onSuccess() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            LogManager.i("授权成功");
                                            //自动触发下载
                                            broadcastUnityResCheck();
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                                if (userEntity != null) {
                                                    newInstance.setEntityUser(userEntity);
                                                }
                                                boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                                                // A fresh Entity_AddRole carrying only the item's
                                                // role id is passed, not the viewer's selected role,
                                                // along with the unity_Ai_tips preference as the
                                                // novice flag, so the AI screen opens for the
                                                // poster's role.
                                                Entity_AddRole entityAddRole = new Entity_AddRole();
                                                entityAddRole.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                newInstance.setAddRole(entityAddRole);
                                                newInstance.setPiaNovice(unity_ai_tips);
                                                IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Unity_AI.class, newInstance);

                                            } else {
                                                BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                                                // Login type 11 is the value every login redirect in
                                                // this class passes.
                                                loginIntentCarryData.setLoginType(11);
                                                IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Union_Login.class, loginIntentCarryData);
                                            }
                                        }

                                        @Override
                                        public void onEmpty() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                                if (userEntity != null) {
                                                    newInstance.setEntityUser(userEntity);
                                                }
                                                boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                                                Entity_AddRole entityAddRole = new Entity_AddRole();
                                                entityAddRole.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                newInstance.setAddRole(entityAddRole);
                                                newInstance.setPiaNovice(unity_ai_tips);
                                                IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Unity_AI.class, newInstance);
                                            } else {
                                                BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                                                loginIntentCarryData.setLoginType(11);
                                                IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Union_Login.class, loginIntentCarryData);
                                            }
                                        }

                                        @Override
                                        public void onFail() {

                                        }
                                    });
                                } else {
                                    ToastUtil.toastLongMessage("海报已被删除了~");
                                }
                                break;
                            case 4:
                                if (VCApplication.getInstance().isHasLogin()) {
                                    // The item is already known to be non-null here, so the check
                                    // that decides the branch is whether the viewer has a selected
                                    // role with a positive id.
                                    if (avatarFindDataResponse != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                                        // The sub-world passed on is rebuilt from only the item's
                                        // world id and name; the viewer's selected role goes with
                                        // it.
                                        Entity_Sub_World mSubWorld = new Entity_Sub_World();
                                        mSubWorld.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                        mSubWorld.setWorldName(avatarFindDataResponse.getWorldName());
                                        BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                        newInstance.setAddRole(addRole);
                                        newInstance.setTemp_SubWorld(mSubWorld);
                                        IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Sub_WorldDetails.class, newInstance);
                                    } else {
                                        new ConfirmDialog(getContext(),
                                                ConfirmDialog.DIALOG_CONFIRM,
                                                "提示",
                                                "请先创建自己的VC哦",
                                                "去创建",
                                                " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Modelling_Novice.class, newInstance);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        }).show();
                                    }
                                } else {
                                    BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                                    loginIntentCarryData.setLoginType(11);
                                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Union_Login.class, loginIntentCarryData);
                                }
                                break;
                            case 5:
                            case 6:
                            case 7:
                                // Types 5, 6 and 7 share one selfie detail lookup, which then
                                // opens the image viewer.
                                network_findSelfieDetail(avatarFindDataResponse);
                                break;
                            case 9:
                                // Case 9 stores the script game id, script id and name in fields
                                // before the dialog request, because the launch that follows that
                                // reply reads these fields rather than the item; the request
                                // itself is keyed by the memoirs id.
                                avatarScriptGameId = avatarFindDataResponse.getAvatarScriptGameId();
                                avatarScriptId = avatarFindDataResponse.getAvatarScriptId();
                                scriptName = avatarFindDataResponse.getScriptName();
                                network_selectScriptDialogList(avatarFindDataResponse.getAvatarMemoirsId());
                                break;
                            case 10:
                                // Types 10 and 11 only store a game id in avatarScriptGameId;
                                // nothing is requested or launched for them on this tap.
                                avatarScriptGameId = avatarFindDataResponse.getAvatarAiWorldInstanceGameId();
                                break;
                            case 11:
                                avatarScriptGameId = avatarFindDataResponse.getAvatarAiWorldExploreGameId();
                                break;
                            case 12:
                                //挂机探索事件
                                if (VCApplication.getInstance().isHasLogin()) {
                                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                    List<Entity_UserName_DB> userNameResponseList = null;
                                    if (userEntity != null && userEntity.getUserId() > 0) {
                                        userNameResponseList = userEntity.getUserNameResponseList();
                                    }
                                    //检测是否绑定了第三方账号
                                    if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                        String name = null;
                                        String name1 = null;
                                        // Scans the viewer's account names: an entry with nameType
                                        // 30 fills name and one with 40 fills name1, and when
                                        // several entries share a type the last one wins. The hook
                                        // request goes ahead when either name is non-blank;
                                        // otherwise the binding guide opens.
                                        for (int i = 0; i < userNameResponseList.size(); i++) {
                                            Entity_UserName_DB entity_userName_db = userNameResponseList.get(i);
                                            int nameType = entity_userName_db.getNameType();
                                            switch (nameType) {
                                                case 30:
                                                    name = entity_userName_db.getUserName();
                                                    break;
                                                case 40:
                                                    name1 = entity_userName_db.getUserName();
                                                    break;
                                            }
                                        }
                                        if (StringUtil.isBlank(name) && StringUtil.isBlank(name1)) {
                                            //引导去绑定
                                            BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                            IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Guide_UnionBinding.class, newInstance);
                                        } else {
                                            //正常进行流程
                                            network_findFollowOnHook(avatarFindDataResponse);
                                        }
                                    } else {
                                        //引导去绑定
                                        BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                        IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Guide_UnionBinding.class, newInstance);
                                    }
                                } else {
                                    BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                                    loginIntentCarryData.setLoginType(11);
                                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Union_Login.class, loginIntentCarryData);
                                }
                                break;
                        }
                    } else {
                        //点赞事件触发
                        if (avatarFindDataResponse.getDataType() == 1) {
                            // Likes are sent only while isLike is 0, so an item already marked
                            // liked sends nothing when tapped again, and this listener has no path
                            // that removes a like.
                            if (avatarFindDataResponse.getIsLike() == 0 && avatarFindDataResponse.getAvatarEventId() != null) {
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 2) {
                            // Type 2 also requires a non-null isLike and chat video id, which is
                            // sent as the liked video.
                            if (avatarFindDataResponse.getIsLike() != null && avatarFindDataResponse.getIsLike() == 0 && avatarFindDataResponse.getAvatarAiChatVideoId() != null) {
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 3) {
                            //VC标准照点赞
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                // Type 3 likes the poster's role by its avatarRoleId rather than
                                // the list entry itself.
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 5) {
                            // Types 5, 6 and 7 all send the item's selfie id to the same selfie
                            // like call.
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 6) {
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 7) {
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 9) {
                            //对戏
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                // Type 9 goes through the generic like call with the memoirs id
                                // and service type 4.
                                network_addLike(avatarFindDataResponse.getAvatarMemoirsId(), position, 4);
                            }
                        }
                    }
                }
                // The listener returns false for every item.
                return false;
            }
        });

        rec_home_roleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取当前吸附居中的项的位置
                View centerView = snapHelper.findSnapView(layoutManager);
                int pos = recyclerView.getChildAdapterPosition(centerView);
                if (pos != -1) {
                    if (currentPosition != pos) {
                        LogManager.i("底部滑动标识 " + pos);
                        if (wardrobeList.size() > 1) {
                            if (pos == 0) {
                                //第一条
                                img_item_left.setVisibility(View.INVISIBLE);
                                img_item_right.setVisibility(View.VISIBLE);
                            } else if (pos == wardrobeList.size() - 1) {
                                //最后一条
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
                        currentPosition = pos;//更新位置
                    }
                }
            }
        });

        adapter_modelling_wardrobeList.setSelectedListener(new Adapter_Modelling_FriendsHome_Vc_List.OnItemFocusListener() {
            @Override
            public boolean onAddItemSelected(int position, Object object) {
                // This local shadows the addRole field: it is the tapped card's role, not the
                // viewer's selected role.
                Entity_AddRole addRole = (Entity_AddRole) object;
                if (addRole != null) {
                    // ENTITY_USER is the profile owner and entityUser the logged-in viewer, which
                    // is null when logged out. Visitors, logged out or not, open the owner's house
                    // for that role. The owner opens the modelling home instead.
                    if (entityUser == null || ENTITY_USER.getUserId() != entityUser.getUserId()) {
                        network_findAvatarHouse(addRole);
                    } else {
                        // On the owner's own page, a card whose role id is not positive opens
                        // nothing. Otherwise the card becomes the selected role in preferences
                        // before the modelling home opens, so later screens and the next
                        // getCurrentIntent read it.
                        if (VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                            if (addRole.getAvatarRoleId() > 0) {
                                newInstance.setAddRole(addRole);
                                newInstance.setFirstStep(true);
                                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                                IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Modelling_Home.class, newInstance);
                            }
                        } else {
                            BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                            loginIntentCarryData.setLoginType(11);
                            // The login screen is started for a result with request code 1010.
                            IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Union_Login.class, loginIntentCarryData, 1010);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, Object object, boolean action) {
                return false;
            }
        });

        adapterPersonalPageSubWorldList.setSelectedListener(new Adapter_Subject_LegionRecommend.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, int functionCode, Object object) {
                // Opens the sub-world details from the tapped entry's world id and name, and
                // passes the viewer's selected role only when one exists.
                Entity_User_SubWorld mUser_subWorld = (Entity_User_SubWorld) object;
                if (mUser_subWorld != null) {
                    Entity_Sub_World mSubWorld = new Entity_Sub_World();
                    mSubWorld.setAvatarWorldId(mUser_subWorld.getAvatarWorldId());
                    mSubWorld.setWorldName(mUser_subWorld.getWorldName());
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    if (addRole != null) {
                        newInstance.setAddRole(addRole);
                    }
                    newInstance.setTemp_SubWorld(mSubWorld);
                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Sub_WorldDetails.class, newInstance);
                }
            }
        });

        smart_personalCentre.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts the Vlog fragment and page 1 of the find list. The indicator
                // stops right away instead of when the list replies, and the profile, counts, role
                // cards and Pia tab are not reloaded.
                mineVlog.refreshPageData();
                pageNum = 1;
                if (ENTITY_USER != null) {
                    network_selectFindDataMyList(pageNum, ENTITY_USER.getUserId());
                }
                clearLoadingStatus();
            }
        });
        smart_personalCentre.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Until the profile owner is known there is no user id to page by, so load-more
                // only stops its indicator. Otherwise pageNum is raised before the request is sent
                // and a failed request leaves it raised, so after a failed page 3 the next attempt
                // asks for page 4.
                if (ENTITY_USER == null) {
                    clearLoadingStatus();
                    return;
                }
                pageNum = pageNum + 1;
                network_selectFindDataMyList(pageNum, ENTITY_USER.getUserId());
            }
        });
        adapter_personalPage_legionList.setSelectedListener(new Adapter_Subject_LegionRecommend.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, int functionCode, Object object) {
                Entity_Legion mLegion = (Entity_Legion) object;
                // Only legions with a positive id open the detail screen; the tapped legion object
                // is passed on as it is.
                if (mLegion != null && mLegion.getLegionId() > 0) {
                    BaseIntent_CarryData mBaseIntent_carryData = new BaseIntent_CarryData();
                    mBaseIntent_carryData.setTemp_Legion(mLegion);
                    IntentData.startNewActivity(getContext(), Act_Legion_Detail.class, mBaseIntent_carryData);
                }
            }
        });
    }


    //对戏点赞
    private void network_addLike(long memoirsId, int position, int serviceType) {
        // Builds the generic like request from a service id and a service type. position must be a
        // valid index into avatarFindDataResponseList, because the item there is read before the
        // request is sent.
        Network_AddLike network_addDelLike = new Network_AddLike();
        network_addDelLike.setServiceId(memoirsId);
        network_addDelLike.setServiceType(serviceType);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(this, network_addDelLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                // On success the item is updated in place instead of reloading the page: isLike
                // becomes 1 and likeNum goes up by one, for example from 7 to 8. The item is taken
                // at the adapter index when the like is sent, so a reload before the reply does
                // not move the update onto another item.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    @Override
    protected void onResumeData() {
        // Repeats the count and label requests of onResume, without the uncached user fetch.
        queryUserFansAndLook(userID);
        if (entityUser != null && userID == entityUser.getUserId()) {
            getUserLabelList(entityUser.getUserId());
        }
    }

    private void getUserInfoByID(final long userId) {
        //查看登陆的ID与获取ID比较
        Network_FindUserByUserId_Request request = new Network_FindUserByUserId_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                // ENTITY_USER is the profile owner for the rest of the page. Most click handlers
                // and the role-card listener read it, so they depend on this reply having arrived;
                // the paging listeners send nothing until it has.
                ENTITY_USER = (Entity_User) responseSupport;
                if (ENTITY_USER == null) {
                    return;
                }
                ENTITY_USER.getMaster();
                // The V badge shows only for a positive piaLiveGign; a null value hides it the
                // same as 0.
                if (ENTITY_USER.getPiaLiveGign() != null && ENTITY_USER.getPiaLiveGign() > 0) {
                    img_v.setVisibility(View.VISIBLE);
                } else {
                    img_v.setVisibility(View.GONE);
                }
                tv_page_uuid.setText("UID:" + ENTITY_USER.getUserShortId());
                // The clipboard gets the short id without the UID: prefix; for example, the screen
                // text UID:1234 copies as 1234. The listener reads ENTITY_USER when tapped, so it
                // copies the most recently loaded owner.
                tv_copy_uuid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("simple text", ENTITY_USER.getUserShortId() + "");
                        cmb.setPrimaryClip(clip);
                        ToastUtils.toastShortMsg(Act_Personal_HomePage.this, "UID号已复制到剪贴板");
                    }
                });
                LogManager.i("用户简介" + ENTITY_USER.getNickName());
                // Fills nickname, signature, counts, gender, avatar and ornaments from the freshly
                // loaded owner.
                redrawPersonalPage(ENTITY_USER);
                //查看加入的军团
                requestJoinedLegion(ENTITY_USER.getUserId());
                //会员标志
                if (ENTITY_USER.getVipRemainDays() > 0) {
                    img_vip_sign.setVisibility(View.VISIBLE);
                } else {
                    img_vip_sign.setVisibility(View.GONE);
                }
                // The check compares the profile owner with the viewer captured in initView. Both
                // branches load the role cards and page one of the find list; the owner's also loads
                // the joined sub-worlds, and they differ otherwise only in which controls are shown
                // and wired.
                if (entityUser == null || ENTITY_USER.getUserId() != entityUser.getUserId()) {
                    //不属于本人
                    network_selectRoleStandUrlList(ENTITY_USER.getUserId(), 0);
                    network_selectFindDataMyList(pageNum, ENTITY_USER.getUserId());
                    homepage_edit_other.setVisibility(View.VISIBLE);
                    ll_personal_sub_world.setVisibility(View.GONE);
                    /*
                     * 私信入口
                     * */
                    homepage_letter_other.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //进行私聊跳转
                            //判断登陆跳转，需要通信
                            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                                //已登录
                                network_findSimpleRoleByUserId(ENTITY_USER.getUserId());
                            } else if (entityUser != null) {
                                //未登录
                                getSig(entityUser.getUserId(), 2, ENTITY_USER);
                            }
                        }
                    });
                } else {
                    //属于本人
                    network_selectRoleStandUrlList(ENTITY_USER.getUserId(), 0);
                    network_selectFindDataMyList(pageNum, ENTITY_USER.getUserId());
                    network_selectWorldEventChooseList(ENTITY_USER.getUserId());
                    homepage_edit_other.setVisibility(View.GONE);

                    // Entry points for the owner only: the signature, the animated head frame and
                    // the pendant frame all open the info editor. The latter two also pass the
                    // remark and, when one is present, the first proficiency entry.
                    tv_personal_personalSignature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                            IntentData.startNewActivity(Act_Personal_HomePage.this.getContext(), Act_Personal_InfoEditor.class, newInstance);
                        }
                    });
                    svg_head_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                            newInstance.setToTargetAct(ENTITY_USER.getRemark());
                            if (personModelProficiencyList != null && personModelProficiencyList.size() > 0) {
                                newInstance.setTempProficiency(personModelProficiencyList.get(0));
                            }
                            IntentData.startNewActivity(Act_Personal_HomePage.this.getContext(), Act_Personal_InfoEditor.class, newInstance);
                        }
                    });
                    homepage_headImg_pendan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                            newInstance.setToTargetAct(ENTITY_USER.getRemark());
                            if (personModelProficiencyList != null && personModelProficiencyList.size() > 0) {
                                newInstance.setTempProficiency(personModelProficiencyList.get(0));
                            }
                            IntentData.startNewActivity(Act_Personal_HomePage.this.getContext(), Act_Personal_InfoEditor.class, newInstance);
                        }
                    });

                    //fans端口
                    my_fons.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogManager.i("点击了我的粉丝");
                            Intent intent = new Intent(Act_Personal_HomePage.this, Act_Personal_Friends_List.class);
                            intent.putExtra("FONS", 4444);
                            startActivity(intent);
                        }
                    });
                    //look端口
                    my_look.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Act_Personal_HomePage.this, Act_Personal_Friends_List.class);
                            intent.putExtra("LOOK", 5555);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_item_left:
                LogManager.i("currentPosition== " + currentPosition);
                // Scrolls one card left from the last settled index; currentPosition itself is
                // updated later by the scroll listener, not here. A target outside the list, such
                // as -1, makes RecyclerView throw IllegalArgumentException, which is caught and
                // ignored. For example, from 2 it goes to 1 and shows the right arrow; from 1 it
                // goes to 0 and also hides the left arrow.
                try {
                    rec_home_roleList.smoothScrollToPosition(currentPosition - 1);
                } catch (IllegalArgumentException e) {
                }
                img_item_right.setVisibility(View.VISIBLE);
                if (currentPosition - 1 == 0) {
                    img_item_left.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.img_item_right:
                LogManager.i("currentPosition== " + currentPosition);
                // Mirrors the left arrow: with four cards and currentPosition 2, the target 3 is
                // the last index, so the right arrow is hidden as the scroll starts.
                try {
                    rec_home_roleList.smoothScrollToPosition(currentPosition + 1);
                } catch (IllegalArgumentException e) {
                }
                img_item_left.setVisibility(View.VISIBLE);
                if (currentPosition + 1 == wardrobeList.size() - 1) {
                    img_item_right.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_page_Gift_box:
                // Opens the gift list for the profile owner's id taken from the intent.
                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                newInstance.setUserID(userID);
                IntentData.startNewActivity(this, Act_Game_OthersGiftList.class, newInstance);
                break;
            case R.id.ll_personal_create_room:
                // Only logs the tap; no room is opened here.
                LogManager.i("加入对戏房间");
                querUser = querUser;
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户标签列表
     */
    private void getUserLabelList(long userID) {
        // Fetches the labels with a list GET. The untyped data is turned back into a JSON string
        // and parsed with fastjson to get typed Object_Label items.
        Network_UserLabelList_Request request = new Network_UserLabelList_Request();
        request.setUserId(userID);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Network_UserLabelList_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                if (json != null) {
                    List<Object_Label> userLabels = null;
                    if (json.getData() != null) {
                        String jsonVlog = JSON.toJSONString(json.getData());
                        userLabels = JSON.parseArray(jsonVlog, Object_Label.class);
                    }
                    // A null json leaves curUserLabels as it was but still redraws; a reply whose
                    // data is null clears the labels, so the chips disappear.
                    if (curUserLabels != null) {
                        curUserLabels.clear();
                    } else {
                        curUserLabels = new ArrayList<>();
                    }
                    if (userLabels != null && userLabels.size() > 0) {
                        curUserLabels.addAll(userLabels);
                    }
                }
                redrawPersonalLabel();
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 重绘用户标签列表
     */
    private void redrawPersonalLabel() {
        // Always hands the adapter a list, either the current labels or a new empty one, so the
        // adapter never receives null.
        if (this.curUserLabels == null) {
            this.curUserLabels = new ArrayList<>();
        }
        if (this.curUserLabels != null && this.curUserLabels.size() > 0) {
            adapterLabelTypeList.setData(this.curUserLabels);
        } else {
            adapterLabelTypeList.setData(new ArrayList<>());
        }
    }

    /**
     * Groups thousands with commas after parsing the string as a double; for example, "1234567"
     * becomes "1,234,567". The pattern has no decimal places, so fractions are rounded away, and
     * text that is not a number makes Double.parseDouble throw NumberFormatException.
     */
    public static String addComma(String str) {
        DecimalFormat decimalFormat = new DecimalFormat(",###");//格式化设置
        return decimalFormat.format(Double.parseDouble(str));
    }

    /**
     * 重绘个人主页内容
     *
     * @param entity_user
     */
    private void redrawPersonalPage(Entity_User entity_user) {
        if (entity_user != null) {
            //个性简介
            if (!TextUtils.isEmpty(entity_user.getRemark())) {
                tv_personal_personalSignature.setVisibility(View.VISIBLE);
                tv_personal_personalSignature.setText(entity_user.getRemark());
            } else {
                // The placeholder text is set without changing visibility, so the signature view
                // keeps whatever visibility the layout or an earlier call gave it.
                tv_personal_personalSignature.setText("这家伙很懒，什么也没写");
            }

            homepage_nickName.setText(entity_user.getNickName());//用户名
            // These use the cached counts, which are 0 until the count replies arrive;
            // viewDataSuccess overwrites the same views with formatNum when they do.
            homepage_fans_count.setText(NumberFormatUtils.formatBigNum(fansCount + ""));//fans
            homepage_look_count.setText(NumberFormatUtils.formatBigNum(lookCount + ""));//look

            //性别
            switch (entity_user.getSex()) {
                case 10://男
                    homepage_img_gender.setImageResource(R.drawable.male);
                    break;
                case 20://女
                    homepage_img_gender.setImageResource(R.drawable.female);
                    break;
                case 30://私密
                    homepage_img_gender.setImageResource(0);
                    break;
            }

            // Glide shows the default head icon both while the avatar loads and when loading
            // fails.
            Glide.with(this).load(entity_user.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(homepage_headImg);

            if (StringUtil.isNotBlank(entity_user.getOrnamentHeadUrl())) {
                //加载头像框
                String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(entity_user.getOrnamentHeadUrl());
                LogManager.i("后缀名== " + extensionFromUrl);
                if ("svga".equals(extensionFromUrl)) {
                    //加载 SVGA 格式 动画
                    SVGAParser parser = new SVGAParser(this);
                    URL url = null;
                    try {
                        // A malformed URL is only printed; url stays null and decoding is skipped.
                        url = new URL(entity_user.getOrnamentHeadUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (url != null)
                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            // The parsed animation is wrapped in a drawable and started as soon as
                            // it is set.
                            svg_head_portrait.setImageDrawable(drawable);
                            svg_head_portrait.startAnimation();
                        }

                        @Override
                        public void onError() {

                            // Decode errors are printed to standard out only, and the view keeps
                            // its previous drawable.
                            System.out.println("解析错误decodeFromURL");

                        }
                    });
                } else {
                    if (StringUtil.isNotBlank(entity_user.getOrnamentHeadUrl())) {
                        Glide.with(this).load(entity_user.getOrnamentHeadUrl())
                                .placeholder(R.drawable.picture_frame_empty)
                                .error(R.drawable.picture_frame_empty)
                                .into(homepage_headImg_pendan);
                    } else {
                        homepage_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                    }
                }
            }

            // The title ornament is shown only when its URL is non-blank; otherwise the view is
            // set to GONE so it takes no space.
            if (StringUtil.isNotBlank(entity_user.getOrnamentTitleUrl())) {
                img_homepage_title.setVisibility(View.VISIBLE);
                Glide.with(this).load(entity_user.getOrnamentTitleUrl())
                        .placeholder(R.drawable.picture_frame_empty)
                        .error(R.drawable.picture_frame_empty)
                        .into(img_homepage_title);
            } else {
                img_homepage_title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Last known counts, written by viewDataSuccess and read by redrawPersonalPage; both start at
     * 0.
     */
    private int fansCount;
    private int lookCount;

    @Override
    public void viewDataSuccess(Object object) {
        /**
         * 查询关注和粉丝
         */
        boolean debug = false;
        // Presenter replies are routed by class. A reply of any other type falls through every
        // branch and changes nothing.
        if (object instanceof Entity_Find_Write_Count) {
            Entity_Find_Write_Count find_write_count = (Entity_Find_Write_Count) object;
            fansCount = find_write_count.getData();
            LogManager.i("个人中心粉丝数量" + find_write_count.getMessage() + "/" + find_write_count.getData());
            homepage_fans_count.setText(NumberFormatUtils.formatNum(fansCount, debug) + "");
        } else if (object instanceof Entity_Find_IModel_IsEmpowered) {
            Entity_Find_IModel_IsEmpowered find_iModel_isEmpowered = (Entity_Find_IModel_IsEmpowered) object;
            lookCount = find_iModel_isEmpowered.getData();
            homepage_look_count.setText(NumberFormatUtils.formatNum(lookCount, debug) + "");
            LogManager.i("个人中心关注数量" + find_iModel_isEmpowered.getMessage() + "/" + find_iModel_isEmpowered.getData());
            /**
             * 查询是否已关注
             */
        } else if (object instanceof Entity_User_isLook) {
            Entity_User_isLook user_isLook = (Entity_User_isLook) object;
            LogManager.i("个人中心关注查询" + user_isLook.getMessage());
            // isData true means the viewer already follows: the followed background and text show;
            // otherwise the follow prompt shows.
            if (user_isLook.isData()) {
                homepage_look_other.setBackgroundResource(R.drawable.bg_friends_look_shape);
                homepage_look_text.setText("已关注");
            } else {
                homepage_look_other.setBackgroundResource(R.drawable.bg_homepager_like);
                homepage_look_text.setText("关注");
            }
            // The toggle listener is replaced on every follow-state reply. It posts the viewer's
            // id as followUserId and the profile id as userId to addOrModify; the followStatus in
            // the reply tells which change happened.
            homepage_look_other.setOnClickListener(view -> {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("followUserId", entityUser.getUserId());
                parameters.put("userId", userID);
                String URL = "/auth/v1.1.5/userFollow/addOrModify";
                iPresenter.postPresenterData(this, URL, new JSONObject(parameters), Entity_Personal_addLook.class);
            });
        } else if (object instanceof Entity_Personal_addLook) {
            Entity_Personal_addLook personal_look = (Entity_Personal_addLook) object;
            LogManager.i("个人中心添加关注" + personal_look.getMessage());
            // followStatus 1 is reported as a new follow and any other value as an unfollow. Both
            // then re-query the follow state and the counts, so the button and the numbers match
            // the server.
            if (personal_look.getData().getFollowStatus() == 1) {
                ToastUtils.toastShortMsg(Act_Personal_HomePage.this, "关注成功");
            } else {
                ToastUtils.toastShortMsg(Act_Personal_HomePage.this, "取消关注");
            }
            queryIsLook();
            queryUserFansAndLook(userID);
        }
    }

    @Override
    public void viewDataFailure(String msg) {
        // Presenter failures are only logged; nothing on screen changes.
        LogManager.i("个人中心：" + msg);
    }

    /***************IM  接口内容*******************/
    //IM登录
    private void getSig(long UserId, int status, Entity_User ENTITY_USER) {
        // Fetches an IM signature for UserId and logs into the IM SDK, using the id as a string
        // and the reply data as the signature. status picks what follows a successful login: 2
        // opens a private chat with the given profile user, and 1 or any other value does nothing
        // more.
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(json.getData()), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        if (status == 1) {
                        } else if (status == 2) {
                            //进行私聊跳转
                            network_findSimpleRoleByUserId(ENTITY_USER.getUserId());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        //登录失败
                        LogManager.i("登录失败" + code);
                        // Only error code 6206 is shown to the user as a toast; every other code
                        // is just logged.
                        if (code == 6206) {
                            //登录已过期请重新登录
                            ToastUtils.toastLongMsg(Act_Personal_HomePage.this, "登录期，请重新登录");
                        }
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 个人中心获取军团列表
     */
    private void requestJoinedLegion(Long userID) {
        Network_SelectMyLegionList myLegionList = new Network_SelectMyLegionList();
        // The user id is set on the request only when someone is logged in and the id is positive;
        // otherwise the request goes out without one.
        if (VCApplication.getInstance().isHasLogin() && userID != null && userID > 0) {
            myLegionList.setUserId(userID);
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), myLegionList, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                // A reply with no data leaves the section as it was. A reply with an empty list
                // hides the whole section, and a non-empty one shows it and fills the adapter.
                if (json != null && json.getData() != null) {
                    List<Entity_Legion> myLegionList = JSON.parseArray(JSON.toJSONString(json.getData()), Entity_Legion.class);
                    if (legionList == null) {
                        legionList = new ArrayList<>();
                    } else {
                        legionList.clear();
                    }
                    if (myLegionList != null && myLegionList.size() > 0) {
                        legionList.addAll(myLegionList);
                    }
                    if (legionList.size() > 0) {
                        ll_personal_joinedLegion_layout.setVisibility(View.VISIBLE);
                        adapter_personalPage_legionList.setData(legionList);
                    } else {
                        //暂无加入军团
                        ll_personal_joinedLegion_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 查询个人中心的时候获取实时个人信息
     */
    private void getFindUserMainByUserIdNoCache(long userId) {
        // Fetches the uncached user record on each resume. The result is kept in a local that
        // shadows the ENTITY_USER field, so the owner loaded by getUserInfoByID is not replaced;
        // only the head frame, the title ornament, the account popularity and the hot value are
        // refreshed from it.
        Network_FindUserMainByUserIdNoCache network_findUserMainByUserIdNoCache = new Network_FindUserMainByUserIdNoCache();
        network_findUserMainByUserIdNoCache.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findUserMainByUserIdNoCache, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                Entity_User ENTITY_USER = (Entity_User) responseSupport;
                if (ENTITY_USER != null) {
                    // Same frame handling as redrawPersonalPage: svga URLs animate, others load as
                    // images, and a blank URL leaves the current frame untouched.
                    if (StringUtil.isNotBlank(ENTITY_USER.getOrnamentHeadUrl())) {
                        //加载头像框
                        String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(ENTITY_USER.getOrnamentHeadUrl());
                        LogManager.i("后缀名== " + extensionFromUrl);
                        if ("svga".equals(extensionFromUrl)) {
                            //加载 SVGA 格式 动画
                            SVGAParser parser = new SVGAParser(Act_Personal_HomePage.this);
                            URL url = null;
                            try {
                                url = new URL(ENTITY_USER.getOrnamentHeadUrl());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            if (url != null)
                            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svg_head_portrait.setImageDrawable(drawable);
                                    svg_head_portrait.startAnimation();
                                }

                                @Override
                                public void onError() {

                                    System.out.println("解析错误decodeFromURL");

                                }
                            });
                        } else {
                            if (StringUtil.isNotBlank(ENTITY_USER.getOrnamentHeadUrl())) {
                                Glide.with(Act_Personal_HomePage.this).load(ENTITY_USER.getOrnamentHeadUrl())
                                        .placeholder(R.drawable.picture_frame_empty)
                                        .error(R.drawable.picture_frame_empty)
                                        .into(homepage_headImg_pendan);
                            } else {
                                homepage_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                            }
                        }
                    }
                    if (StringUtil.isNotBlank(ENTITY_USER.getOrnamentTitleUrl())) {
                        img_homepage_title.setVisibility(View.VISIBLE);
                        // This placeholder is a different drawable from the one redrawPersonalPage
                        // uses for the same title view.
                        Glide.with(Act_Personal_HomePage.this).load(ENTITY_USER.getOrnamentTitleUrl())
                                .placeholder(R.drawable.bg_item_radio_f4f8fb_6dp)
                                .error(R.drawable.bg_item_radio_f4f8fb_6dp)
                                .into(img_homepage_title);
                    } else {
                        img_homepage_title.setVisibility(View.GONE);
                    }
                    //用户账户信息
                    requestUserAccount(ENTITY_USER.getUserId());
                    //主持人热度数量接口
                    network_sumUserHotValue(ENTITY_USER.getUserId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }


    //进入音视频房间
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {
        // Opens the room activity as a group chat whose id is pia_ plus the room id; for example,
        // room 42 gives pia_42. The join and drama details go along as extras, and
        // FLAG_ACTIVITY_NEW_TASK is added.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        //加入语音大群
        Intent chatintent = new Intent(Act_Personal_HomePage.this, Act_EnterRoom.class);
        chatintent.putExtra("chatInfo", chatInfo);
        chatintent.putExtra("startType", 1);
        chatintent.putExtra("joinRoomBean", joinRoomBean);
        chatintent.putExtra("piaDramaDetail", piaDramaDetail);
        chatintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chatintent);
    }

    /**
     * 个人中心用户账户信息
     *
     * @param userId
     */
    private void requestUserAccount(long userId) {
        // Shows the account's popular value as plain text. A reply without data, or one that does
        // not parse into an account, changes nothing.
        Network_selectCapitalByUserId_Request capitalByUserId_request = new Network_selectCapitalByUserId_Request();
        capitalByUserId_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), capitalByUserId_request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                if (json != null && json.getData() != null) {
                    Entity_Account mEntityAccount = (Entity_Account) responseSupport;
                    if (mEntityAccount != null) {
                        tv_pia_popularity.setText(mEntityAccount.getPopularValue() + "");
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 进入世界列表
     *
     * @param userID 世界列表
     */
    private void network_selectWorldEventChooseList(long userID) {
        // Requested only on the owner's page. An empty reply hides the sub-world section. A
        // non-empty one fills the adapter but does not set the section visible, so its visibility
        // then comes from the layout.
        Network_SelectWorldEventChooseList selectWorldEventChooseList = new Network_SelectWorldEventChooseList();
        selectWorldEventChooseList.setUserId(userID);
        RequestManager.getInstance().requestListDataByGet(this, selectWorldEventChooseList, Entity_User_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                List<Entity_User_SubWorld> mUserSubWorld = JSON.parseArray(JSON.toJSONString(json.getData()), Entity_User_SubWorld.class);
                if (subWorldList == null) {
                    subWorldList = new ArrayList<>();
                } else {
                    subWorldList.clear();
                }
                if (mUserSubWorld != null && mUserSubWorld.size() > 0) {
                    subWorldList.addAll(mUserSubWorld);
                }
                if (subWorldList != null && subWorldList.size() > 0) {
                    adapterPersonalPageSubWorldList.setData(subWorldList);
                } else {
                    ll_personal_sub_world.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 查找我自己的创作家园
     *
     * @param addRoleId
     * @param addRole
     */
    private void network_findMyAvatarHouse(long addRoleId, Entity_SelectFriendList addRole) {
        // Looks up the house of the given role id and opens the friend modelling home with it,
        // adding the friend entry when one is passed; nothing opens when the reply has no house.
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        network_findMyAvatarHouse.setAvatarRoleId(addRoleId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                Entity_AvatarHouse entity_avatarHouse = (Entity_AvatarHouse) responseSupport;
                if (entity_avatarHouse != null) {
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    if (addRole != null) {
                        newInstance.setSelectFriendList(addRole);
                    }
                    newInstance.setAvatarHouse(entity_avatarHouse);
                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Friends_Modelling_Home.class, newInstance);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }

    /**
     * 查询用户的简单角色类型
     */
    private void network_findSimpleRoleByUserId(long UserId) {
        // The request uses UserId, but the chat is always addressed to ENTITY_USER by id and
        // nickname, so the profile owner must already be loaded. The simple role name is attached
        // as modellingType only when the reply parsed.
        Network_FindSimpleRoleByUserId network_findSimpleRoleByUserId = new Network_FindSimpleRoleByUserId();
        network_findSimpleRoleByUserId.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findSimpleRoleByUserId, Entity_FindSimpleRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                Entity_FindSimpleRole entity_findSimpleRole = (Entity_FindSimpleRole) responseSupport;
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(String.valueOf(ENTITY_USER.getUserId()));
                chatInfo.setChatName(ENTITY_USER.getNickName());
                Intent intent = new Intent(Act_Personal_HomePage.this, ChatActivity.class);
                if (entity_findSimpleRole != null)
                    intent.putExtra("modellingType", entity_findSimpleRole.getName());
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    //获取用户角色列表
    private void network_selectRoleStandUrlList(long userId, int page) {
        // The page argument is not sent with the request; it is only passed on to the adapter's
        // setData, and both callers pass 0.
        Network_SelectRoleListByUserId network_selectRoleListByUserId = new Network_SelectRoleListByUserId();
        network_selectRoleListByUserId.setUserId(userId);
        RequestManager.getInstance().requestListDataByGet(this, network_selectRoleListByUserId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                List<Entity_AddRole> mWardrobeList = JSON.parseArray(JSON.toJSONString(json.getData()), Entity_AddRole.class);
                // Cleared and refilled in place, so the scroll listener and the arrow handlers
                // read the new size through the same field.
                if (wardrobeList == null) {
                    wardrobeList = new ArrayList<>();
                } else {
                    wardrobeList.clear();
                }
                if (mWardrobeList != null && mWardrobeList.size() > 0) {
                    wardrobeList.addAll(mWardrobeList);
                }
                //判断点击-右-可见
                if (wardrobeList.size() > 1) {
                    img_item_right.setVisibility(View.VISIBLE);

                } else {
                    img_item_right.setVisibility(View.GONE);
                }
                LogManager.i("wardrobeList== " + wardrobeList.size());
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (wardrobeList.size() > 0) {
                    rl_cover_bg.setVisibility(View.VISIBLE);
                    // Cards show only when there is at least one role. The adapter is given the
                    // logged-in user's sex (0 signed out) and the page passed in; both callers pass 0.
                    adapter_modelling_wardrobeList.setData(wardrobeList, userEntity != null ? userEntity.getSex() : 0, page);
                } else {
                    rl_cover_bg.setVisibility(View.GONE);
                }

                // The arrows follow currentPosition carried over from earlier scrolling; for
                // example, five cards with currentPosition 4 show only the left arrow, and after a
                // reload with fewer cards the old index may no longer be the last one.
                if (wardrobeList.size() > 1) {
                    if (currentPosition == 0) {
                        //第一条
                        img_item_left.setVisibility(View.INVISIBLE);
                        img_item_right.setVisibility(View.VISIBLE);
                    } else if (currentPosition == wardrobeList.size() - 1) {
                        //最后一条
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
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 个人中心查询角色创建家园详情
     */
    private void network_findAvatarHouse(Entity_AddRole addRoleId) {
        // toAvatarRoleId is set only for a positive role id. When the reply has a house, the
        // friend entry is built from the card's role id and user id, so the home that opens
        // belongs to the card's owner.
        Network_FindAvatarHouse network_findAvatarHouse = new Network_FindAvatarHouse();
        if (addRoleId != null && addRoleId.getAvatarRoleId() > 0) {
            network_findAvatarHouse.setToAvatarRoleId(addRoleId.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                Entity_AvatarHouse entity_avatarHouse = (Entity_AvatarHouse) responseSupport;
                if (entity_avatarHouse != null) {
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setAvatarRoleId(addRoleId.getAvatarRoleId());
                    selectFriendList.setUserId(addRoleId.getUserId());
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    newInstance.setSelectFriendList(selectFriendList);
                    newInstance.setAvatarHouse(entity_avatarHouse);
                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Friends_Modelling_Home.class, newInstance);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 主持人热度
     */
    private void network_sumUserHotValue(long userID) {
        // The reply data is cast straight to int and shown as text in tv_pia_Reputation; the
        // parsed Entity_Account is not used.
        Network_SumUserHotValue network_sumUserHotValue = new Network_SumUserHotValue();
        network_sumUserHotValue.setUserId(userID);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_sumUserHotValue, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                //返回主持人热度
                int popular = (int) json.getData();
                tv_pia_Reputation.setText(popular + "");
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 查询我的发现列表
     */
    private void network_selectFindDataMyList(int pageNum, long userID) {
        // Pages hold 10 items. pageNum here is the argument, not the field: page 1 or lower clears
        // the list before adding, and higher pages append. For example, page 1 returns 10 items
        // and page 2 returns 4, leaving 14 in the list.
        Network_SelectFindDataMyList selectFindDataMyList = new Network_SelectFindDataMyList();
        selectFindDataMyList.setPageNum(pageNum);
        selectFindDataMyList.setPageSize(10);
        selectFindDataMyList.setUserId(userID);
        RequestManager.getInstance().requestListDataByGet(getContext(), selectFindDataMyList, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                List<AvatarFindDataResponse> mAvatarFindDataResponse = JSON.parseArray(JSON.toJSONString(json.getData()), AvatarFindDataResponse.class);
                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    if (pageNum <= 1 && avatarFindDataResponseList.size() > 0) {
                        avatarFindDataResponseList.clear();
                    }
                }
                if (mAvatarFindDataResponse != null) {
                    //返回当前列表
                    avatarFindDataResponseList.addAll(mAvatarFindDataResponse);
                }
                // The empty view names the profile owner, so this reads ENTITY_USER; every caller
                // in this class sends the request only after it is set.
                if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                    ll_no_content.setVisibility(View.GONE);
                    home_rec_release_List.setVisibility(View.VISIBLE);
                } else {
                    ll_no_content.setVisibility(View.VISIBLE);
                    tv_no_contentName.setText(ENTITY_USER.getNickName() + "还没有发布任何内容哦");
                    home_rec_release_List.setVisibility(View.GONE);
                }
                // The adapter is handed the same list object on every reply, and the loading
                // indicators stop on success, failure and timeout alike.
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    /**
     * 计算跳转的 TO 事件
     * 事件解锁跳转
     *
     * @param avatarFindDataResponse
     */
    private void network_visitMainEventChk(AvatarFindDataResponse avatarFindDataResponse) {
        // Asks whether the tapped event is unlocked for the viewer. A lockFlag of 0 opens the
        // event itself in Act_Unity_Event; any other value shows a dialog naming the prerequisite
        // event, whose right-button callback opens that prerequisite instead; the left callback is
        // empty.
        Network_VisitMainEventChk network_visitMainEventChk = new Network_VisitMainEventChk();
        if (avatarFindDataResponse != null) {
            network_visitMainEventChk.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(this, network_visitMainEventChk, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) responseSupport;
                if (avatarVisitEventChkResponse != null) {
                    if (avatarVisitEventChkResponse.getLockFlag() == 0) {
                        //解锁
                        BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                        // The payload carries the viewer's selected role plus the item's role,
                        // world, background and event name, with modellingType 4, inletMark 1,
                        // onlookers false and activityType true fixed for this path.
                        newInstance.setAddRole(addRole);/*传递的角色id*/
                        EntityList entityList = new EntityList();
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        newInstance.setEntityList(entityList);
                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                        eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        newInstance.setEventSchemaList(eventSchemaList);
                        newInstance.setActivityType(true);
                        //保存到角色的人物信息
                        Entity_Sub_WorldAllUserList substituteUser = new Entity_Sub_WorldAllUserList();
                        substituteUser.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        substituteUser.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        newInstance.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                        newInstance.setSubWorldAllUserList(substituteUser);
                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                        selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        newInstance.setSelectFriendList(selectFriendList);
                        newInstance.setOnlookers(false);
                        newInstance.setModellingType(4);
                        newInstance.setInletMark(1);
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (userEntity != null) {
                            newInstance.setEntityUser(userEntity);
                        }
                        IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Unity_Event.class, newInstance);
                    } else {
                        //存在前置未解锁提醒
                        new ConfirmDialog(Act_Personal_HomePage.this.getContext(),
                                ConfirmDialog.DIALOG_SIMPLE,
                                "提示",
                                "该事件尚未解锁，请先阅读前置事件《" + avatarVisitEventChkResponse.getPreEventName() + "》",
                                "去提升",
                                "确认",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doRightJob() {
                                        //进入前置事件的剧情播放
                                        BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                        newInstance.setAddRole(addRole);/*传递的角色id*/
                                        if (addRole != null) {
                                            LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                        }
                                        EntityList entityList = new EntityList();
                                        // Same payload as the unlocked case, except that the event
                                        // id and name come from the prerequisite returned by the
                                        // check.
                                        entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        newInstance.setEntityList(entityList);
                                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                        eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                        eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                        eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        newInstance.setEventSchemaList(eventSchemaList);
                                        newInstance.setActivityType(true);
                                        //保存到角色的人物信息
                                        Entity_Sub_WorldAllUserList substituteUser = new Entity_Sub_WorldAllUserList();
                                        substituteUser.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        substituteUser.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                        newInstance.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        newInstance.setSubWorldAllUserList(substituteUser);
                                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                        selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        newInstance.setSelectFriendList(selectFriendList);
                                        newInstance.setOnlookers(false);
                                        newInstance.setModellingType(4);
                                        newInstance.setInletMark(1);
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                        if (userEntity != null) {
                                            newInstance.setEntityUser(userEntity);
                                        }
                                        IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Unity_Event.class, newInstance);
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * AI电话·视频 点赞
     */
    private void network_addAiChatVideoLike(long avatarAiChatVideoId, int position) {
        // Likes one AI chat video by its id. position must be a valid index into
        // avatarFindDataResponseList, since the item there is captured before sending.
        Network_AddAiChatVideoLike network_addAiChatVideoLike = new Network_AddAiChatVideoLike();
        network_addAiChatVideoLike.setAvatarAiChatVideoId(avatarAiChatVideoId);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(this, network_addAiChatVideoLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                // Same in-place update as the other like calls: isLike is set to 1 and likeNum
                // goes up by one on the tapped item.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 更新事件点赞
     */
    private void network_updateEventLike(long avatarAiChatVideoId, int position) {
        // Sends the passed id as avatarEventEntityId. The item at position is captured before
        // sending and updated in place on success, whatever the reply body holds.
        Network_UpdateEventLike network_updateEventLike = new Network_UpdateEventLike();
        // Reads the selected role from getCurrentIntent; its id is sent when a role is selected.
        if (addRole != null) {
            // The viewer's selected role id goes with the like only when a role is selected;
            // otherwise the request carries just the event id.
            network_updateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());//用户的角色信息
        }
        network_updateEventLike.setAvatarEventEntityId(avatarAiChatVideoId);//事件点赞
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_updateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 点赞角色
     */
    private void network_likeRole(long avatarAiChatVideoId, int position) {
        // likedRoleId is set only for a positive id. Unlike the other like calls, the item is
        // updated only when the reply parses into an Entity_FriendsGive.
        Network_LikeRole network_likeRole = new Network_LikeRole();
        if (avatarAiChatVideoId > 0) {
            network_likeRole.setLikedRoleId(avatarAiChatVideoId);
        }
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_likeRole, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                Entity_FriendsGive entity_friendsGive = (Entity_FriendsGive) responseSupport;
                if (entity_friendsGive != null) {
                    likedItem.setIsLike(1);
                    likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取事件详情
     */
    private void network_findEventAttr(AvatarFindDataResponse avatarFindDataResponse) {
        // Opens an event in onlooker mode, with event status 20, modellingType 3, onlookers true
        // and activityType false. Background, weather and time are copied into the schema only
        // when the reply's background is non-blank; otherwise the schema goes out empty.
        Network_FindEventAttr network_findEventAttr = new Network_FindEventAttr();
        if (avatarFindDataResponse != null) {
            network_findEventAttr.setAvatarEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findEventAttr, Entity_FindEventAttr.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                Entity_FindEventAttr findEventAttr = (Entity_FindEventAttr) responseSupport;
                if (findEventAttr != null) {
                    //schema赋值
                    Entity_EventSchemaList schemaList = new Entity_EventSchemaList();
                    if (StringUtil.isNotBlank(findEventAttr.getBackground())) {
                        schemaList.setPlaceBackground(findEventAttr.getBackground());
                        schemaList.setWeather(findEventAttr.getWeather());
                        schemaList.setPointTime(findEventAttr.getPointTime());
                    }
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    newInstance.setAddRole(addRole);
                    LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                    EntityList entityList = new EntityList();
                    entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                    entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                    newInstance.setEntityList(entityList);
                    Entity_EventMyMain eventMyMain = new Entity_EventMyMain();
                    eventMyMain.setEventStatus(20);/*事件状态20*/
                    newInstance.setEventMyMain(eventMyMain);
                    newInstance.setEventSchemaList(schemaList);
                    newInstance.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                    Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                    selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                    newInstance.setSelectFriendList(selectFriendList);
                    newInstance.setActivityType(false);
                    newInstance.setOnlookers(true);
                    newInstance.setModellingType(3);
                    newInstance.setInletMark(1);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        newInstance.setEntityUser(userEntity);
                    }
                    IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Unity_Event.class, newInstance);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询AI电话·视频详情和数量
     */
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse) {
        // When a detail reply arrives, opens the video player with the detail, the list item, the
        // item's isFind value as position and its find-data id as event id; nothing opens without
        // a detail.
        Network_FindAiChatVideoDetail network_findAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if (avatarFindDataResponse != null) {
            network_findAiChatVideoDetail.setAvatarAiChatVideoId(
                    avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                AvatarAiChatVideoDetailResponse attr = (AvatarAiChatVideoDetailResponse) responseSupport;
                if (attr != null) {
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    newInstance.setAvatarAiChatVideoDetailResponse(attr);
                    newInstance.setAvatarFindDataResponse(avatarFindDataResponse);
                    newInstance.setPosition(avatarFindDataResponse.getIsFind());
                    newInstance.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_PlayVideo.class, newInstance);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询自拍图片详情和数量
     */
    private void network_findSelfieDetail(AvatarFindDataResponse avatarFindDataResponse) {
        // Looks up the selfie details by the item's selfie id and opens the image viewer with the
        // same position and event-id mapping as the video path.
        Network_FindSelfieDetail network_findSelfieDetail = new Network_FindSelfieDetail();
        if (avatarFindDataResponse != null) {
            network_findSelfieDetail.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findSelfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                AvatarSelfieDetailResponse attr = (AvatarSelfieDetailResponse) responseSupport;
                if (attr != null) {
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    // For selfieType 1, the detail's URL is replaced with the item's screenshot
                    // URL before the viewer opens; other types keep the URL from the reply.
                    if (attr.getSelfieType() == 1) {
                        //截屏分享直接使用截屏地址
                        attr.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    newInstance.setAvatarFindDataResponse(avatarFindDataResponse);
                    newInstance.setAvatarSelfieDetailResponse(attr);
                    newInstance.setPosition(avatarFindDataResponse.getIsFind());
                    newInstance.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(Act_Personal_HomePage.this, Act_PlayImge.class, newInstance);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 自拍图片·视频 点赞
     */
    private void network_addSelfieLike(long avatarAiChatVideoId, int position) {
        Network_AddSelfieLike network_addSelfieLike = new Network_AddSelfieLike();
        network_addSelfieLike.setAvatarSelfieId(avatarAiChatVideoId);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(this, network_addSelfieLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询记忆-历史剧本-对戏历史列表
     */
    private void network_selectScriptDialogList(long avatarScriptGameId) {
        // The memoirs id is set only when it is positive. The reply replaces the stored dialog
        // list, then getPermissions decides whether the script screen can open now.
        Network_SelectScriptMemoirsDialogList networkSelectScriptDialogList = new Network_SelectScriptMemoirsDialogList();
        if (avatarScriptGameId > 0) {
            networkSelectScriptDialogList.setAvatarMemoirsId(avatarScriptGameId);
        }
        RequestManager.getInstance().requestListDataByGet(this, networkSelectScriptDialogList, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {

                List<AvatarScriptTitleDialogDetailResponse> mScriptDialogList = JSON.parseArray(JSON.toJSONString(json.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                } else {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }
                if (mScriptDialogList != null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(mScriptDialogList);
                }
                getPermissions();
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Gates the script launch on storage access by SDK level. On API 30 (Android 11) and later it
     * needs all-files access and otherwise opens that settings page. On API 23 to 29 it asks for
     * WRITE_EXTERNAL_STORAGE with request code 200 and continues in onRequestPermissionsResult.
     * Below API 23 it launches straight away.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    newInstance.setAddRole(addRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        newInstance.setEntityUser(userEntity);
                    }
                    if (avatarScriptGameId > 0L) {
                        newInstance.setAvatarWorldId(avatarScriptGameId);
                    }
                    // The launch payload uses the fixed values functionCode 4, position 1,
                    // postsType 1 and againEditType 1, plus the fields staged by the find-list
                    // tap; a staged id of 0 or less is left out, and so is a blank script name.
                    newInstance.setFunctionCode(4);
                    newInstance.setPosition(1);
                    newInstance.setPostsType(1);
                    if (avatarScriptId > 0L) {
                        newInstance.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        newInstance.setSubjectScriptContent(scriptName);
                    }
                    newInstance.setAgainEditType(1);
                    newInstance.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(this, Act_Unity_Start_Script.class, newInstance);
                } else {
                    BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                    loginIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, loginIntentCarryData);
                }
            } else {
                // Opens the system page for this package's all-files access; this method starts no
                // launch on this path.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The answer to this request arrives in onRequestPermissionsResult under the same
                // code 200.
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    newInstance.setAddRole(addRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        newInstance.setEntityUser(userEntity);
                    }
                    if (avatarScriptGameId > 0L) {
                        newInstance.setAvatarWorldId(avatarScriptGameId);
                    }
                    newInstance.setFunctionCode(4);
                    newInstance.setPosition(1);
                    newInstance.setPostsType(1);
                    if (avatarScriptId > 0L) {
                        newInstance.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        newInstance.setSubjectScriptContent(scriptName);
                    }
                    newInstance.setAgainEditType(1);
                    newInstance.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(this, Act_Unity_Start_Script.class, newInstance);
                } else {
                    BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                    loginIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, loginIntentCarryData);
                }
            }
        } else {
            // Below API 23 the permission is granted at install time, so the launch runs without a
            // runtime check.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                newInstance.setAddRole(addRole);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    newInstance.setEntityUser(userEntity);
                }
                if (avatarScriptGameId > 0L) {
                    newInstance.setAvatarWorldId(avatarScriptGameId);
                }
                newInstance.setFunctionCode(4);
                newInstance.setPosition(1);
                newInstance.setPostsType(1);
                if (avatarScriptId > 0L) {
                    newInstance.setScriptId(avatarScriptId);
                }
                if (StringUtil.isNotBlank(scriptName)) {
                    newInstance.setSubjectScriptContent(scriptName);
                }
                newInstance.setAgainEditType(1);
                newInstance.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                IntentData.startNewActivityForResult(this, Act_Unity_Start_Script.class, newInstance);
            } else {
                BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                loginIntentCarryData.setLoginType(11);
                IntentData.startNewActivity(this, Act_Union_Login.class, loginIntentCarryData);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled here. A grant runs the same login-gated launch as
        // getPermissions; a denial or an empty result array shows a toast.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                    newInstance.setAddRole(addRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        newInstance.setEntityUser(userEntity);
                    }
                    if (avatarScriptGameId > 0L) {
                        newInstance.setAvatarWorldId(avatarScriptGameId);
                    }
                    newInstance.setFunctionCode(4);
                    newInstance.setPosition(1);
                    newInstance.setPostsType(1);
                    if (avatarScriptId > 0L) {
                        newInstance.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        newInstance.setSubjectScriptContent(scriptName);
                    }
                    newInstance.setAgainEditType(1);
                    newInstance.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(this, Act_Unity_Start_Script.class, newInstance);
                } else {
                    BaseIntent_CarryData loginIntentCarryData = new BaseIntent_CarryData();
                    loginIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, loginIntentCarryData);
                }
            } else {
                //显示权限未获取提醒
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    /*
     * 查询挂机探索状态，按结果进入对应的游戏场景
     * */
    private void network_findFollowOnHook(AvatarFindDataResponse avatarFindDataResponse) {
        // Asks for the hook exploration state of the item and branches on flag: 0 opens the scene
        // details for the running hook, 2 loads the enterable worlds and opens the join screen, 3
        // opens the game home, and 1 shows the create-VC dialog; any other flag does nothing.
        Network_FindFollowOnHook network_findFollowOnHook = new Network_FindFollowOnHook();
        if (avatarFindDataResponse != null) {
            network_findFollowOnHook.setAvatarAiWorldOnHookId(avatarFindDataResponse.getAvatarAiWorldOnHookId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findFollowOnHook, AvatarFollowOnHookResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                AvatarFollowOnHookResponse avatarFollowOnHookResponse = (AvatarFollowOnHookResponse) responseSupport;
                if (avatarFollowOnHookResponse != null) {
                    //进入对应的游戏场景
                    if (avatarFollowOnHookResponse.getFlag() == 0) {
                        //已进入挂机
                        BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                        AiWorldMapSubGResponse aiWorldMapSubGResponse = new AiWorldMapSubGResponse();
                        // The scene is keyed by the sub-map id and game id from the reply, and the
                        // names come from the tapped item; the hook id goes along in a
                        // UserPlayInfo.
                        aiWorldMapSubGResponse.setAvatarAiWorldMapSubId(avatarFollowOnHookResponse.getAvatarAiWorldMapSubId());
                        aiWorldMapSubGResponse.setSubName(avatarFindDataResponse.getSubName());
                        newInstance.setAiWorldMapSubGResponse(aiWorldMapSubGResponse);/*AiWorldMapSubGId*/
                        newInstance.setPiaDramaId(avatarFollowOnHookResponse.getAvatarAiWorldGameId());
                        // The selected role is read fresh from preferences here, and this local
                        // shadows the field read at startup.
                        Entity_AddRole addRole = SharedPreferenceUtil.getSelectedAddRole();
                        if (addRole != null) {
                            newInstance.setAddRole(addRole);/*传递的角色id*/
                        }
                        AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                        avatarAiWorldGResponse.setWorldName(avatarFindDataResponse.getWorldName());
                        avatarAiWorldGResponse.setAvatarAiWorldId(avatarFollowOnHookResponse.getAvatarAiWorldId());
                        newInstance.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        newInstance.setAvatarWorldId(avatarFollowOnHookResponse.getAvatarAiWorldId());/*AiWorldGid*/
                        newInstance.setPosition(1);
                        UserPlayInfo userPlayInfo = new UserPlayInfo();
                        userPlayInfo.setAvatarAiWorldOnHookId(avatarFindDataResponse.getAvatarAiWorldOnHookId());
                        newInstance.setUserPlayInfo(userPlayInfo);
                        IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_SceneDetails.class, newInstance);
                    } else if (avatarFollowOnHookResponse.getFlag() == 2) {
                        //查询当前可以进入的游戏列表
                        network_selectAiWorldGList();
                    } else if (avatarFollowOnHookResponse.getFlag() == 3) {
                        //进入游戏首页
                        BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                        Entity_AddRole addRole = SharedPreferenceUtil.getSelectedAddRole();
                        if (addRole != null) {
                            newInstance.setAddRole(addRole);/*传递的角色id*/
                        }
                        AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                        avatarAiWorldGResponse.setWorldName(avatarFindDataResponse.getWorldName());
                        avatarAiWorldGResponse.setAvatarAiWorldId(avatarFollowOnHookResponse.getAvatarAiWorldId());
                        newInstance.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        LogManager.i("刷新切换角色id1== " + (addRole != null ? addRole.getAvatarRoleId() : null));
                        newInstance.setPiaDramaId(avatarFollowOnHookResponse.getAvatarAiWorldGameId());
                        LogManager.i("avatarAiWorldGameId== " + avatarFollowOnHookResponse.getAvatarAiWorldGameId());
                        IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_Game_HomePage.class, newInstance);
                    } else if (avatarFollowOnHookResponse.getFlag() == 1) {
                        //没有角色
                        new ConfirmDialog(Act_Personal_HomePage.this.getContext(),
                                ConfirmDialog.DIALOG_CONFIRM,
                                "提示",
                                "请先创建自己的VC哦",
                                "去创建",
                                " 知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                                IntentData.startNewActivity(Act_Personal_HomePage.this, Act_Modelling_Novice.class, newInstance);
                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /*
     * 查询可进入的游戏列表
     * */
    private void network_selectAiWorldGList() {
        Network_SelectHomeAiWorldList network_selectHomeAiWorldList = new Network_SelectHomeAiWorldList();
        // On success the join screen always opens, even when the list is empty; the selected role
        // is read from preferences again, as in the hook callback.
        RequestManager.getInstance().requestListDataByGet(this, network_selectHomeAiWorldList, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonString) {
                List<AvatarAiWorldGResponse> mAvatarAiWorldGResponse = JSON.parseArray(JSON.toJSONString(json.getData()), AvatarAiWorldGResponse.class);
                if (avatarAiWorldGResponseList == null) {
                    avatarAiWorldGResponseList = new ArrayList<>();
                } else {
                    avatarAiWorldGResponseList.clear();
                }
                if (mAvatarAiWorldGResponse != null) {
                    avatarAiWorldGResponseList.addAll(mAvatarAiWorldGResponse);
                }
                BaseIntent_CarryData newInstance = new BaseIntent_CarryData();
                Entity_AddRole addRole = SharedPreferenceUtil.getSelectedAddRole();
                if (addRole != null) {
                    newInstance.setAddRole(addRole);/*传递的角色id*/
                }
                if (avatarAiWorldGResponseList != null) {
                    newInstance.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);/*可以进入的游戏世界列表*/
                }
                IntentData.startNewActivityForResult(Act_Personal_HomePage.this, Act_JoinGame.class, newInstance);
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * Pager adapter over the fragments built in initFragment; titles come from the outer
     * fragmentTitle by the same index, so this class depends on both lists being filled together.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an empty list, but getCount then reports 0, so the pager does not
            // ask for any item.
            if (fragments != null && fragments.size() > 0) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            if (fragments != null && fragments.size() > 0) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitle.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; every findViewById in initView looks up ids in it.
        return R.layout.act_personal_center_home_page;
    }

}
