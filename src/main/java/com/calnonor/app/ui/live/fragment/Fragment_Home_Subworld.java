/*
 * Drives a home tab showing sub-worlds, a paged two-column grid of live party rooms with one
 * full-width banner cell, and entries into themed matching channels and room creation. initData
 * fires three independent requests: sub-worlds, the user's roles into wardrobeList, and room page
 * 1, whose response chains a banner request that redraws the grid. wardrobeList's first entry
 * serves as the user's role for channels, avatar room joins and sub-world navigation, and stays
 * empty until its response arrives. Room taps choose member or visitor join endpoints by
 * entityUser, which is set in onResume. Gallery images picked from the creation dialog are
 * uploaded and their URL is written back into it.
 */
package com.calnonor.app.ui.live.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelInfo;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_Home_SubWorld;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.Network_TouristJoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_FindChannelInfo;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPartyList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserGender;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.dialog.Dialog_Pia_Drop_Line_Live_Reminder;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair_Channel;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_SubWorld;
import com.calnonor.app.ui.modelling.activity.Act_PaiAndSamePerson;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Pair_Room;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_SubWorld_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Unity_Establish_LiveRoom;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the channel images and header texts, and installs anonymous
 * listeners on both adapters in initListener. The Base_Fragment hooks run in the order
 * initCreateView, initView, initData, initListener, as their bodies depend on the views each
 * earlier step assigns; view fields are null before initView runs.
 */
public class Fragment_Home_Subworld extends Base_Fragment implements View.OnClickListener {
    /**
     * Renders home_subWorldList; it is handed that same list object in redrawSubWorldList rather
     * than a fresh copy, so clearing the field also changes what the adapter holds until the next
     * setData.
     */
    private Adapter_Home_SubWorld_List adapterHomeSubWorldList;
    private AppCompatTextView home_vc_matching;
    private AppCompatTextView home_tv_morePair_text;
    private AppCompatTextView home_tv_pia_text;
    private AppCompatTextView tv_home_more,tv_home_morePair;
    /**
     * home_rec_sub_world_List uses whatever layout manager the XML gives it, while
     * home_rec_pair_List is driven by the two-column grid in lm.
     */
    private RecyclerView home_rec_sub_world_List,home_rec_pair_List;

    /**
     * Four channel entry images (study, bar, cafe, beach) plus the add image that starts room
     * creation; all five route through onClick.
     */
    private AppCompatImageView img_study_partner,img_bar,img_cafe,img_beach,img_home_add;
    /**
     * Pull-to-refresh reloads room page 1 and load-more fetches the next page; both indicators are
     * closed by clearLoadingStatus whichever request ends first.
     */
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Two-column grid for the room list. Its span lookup is replaced after a page-1 response so
     * the banner entry in selectPartyLists takes the full row, so keep this instance and do not
     * build a new one per request.
     */
    private GridLayoutManager lm;

    /**
     * Replaced wholesale by each sub-world response: cleared, then refilled, so the list shown
     * matches only the latest response.
     */
    private List<Entity_Home_SubWorld> home_subWorldList = new ArrayList<>();

    /**
     * Filled by both avatar-role requests. Its first entry is written to SharedPreferences as the
     * selected role before a pair page or the creation dialog opens.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    /**
     * Roles from network_selectRoleStandUrlList. Index 0 is read as the user's role by channels,
     * sub-world navigation, avatar joins and channel requests. While the list is empty, or its
     * first id is 0 or less, channel taps go to the role creation page instead.
     */
    private List<Entity_AddRole> wardrobeList = new ArrayList<>();
    /**
     * Rooms accumulated across pages plus one synthetic entry with isBanner true, inserted on page
     * 1. The span lookup indexes into this list, so its size and order must match what the adapter
     * shows.
     */
    private List<Entity_SelectPartyList> selectPartyLists = new ArrayList<>();

    private Adapter_Home_Pair_Room adapterHomePairRoom;
    /**
     * Null until the first banner response arrives, then reused by clearing and refilling it.
     */
    private List<Entity_Mall_Banner> bannerList = null;
    /**
     * pageNum is the last requested room page: refresh resets it to 1, load-more increments it
     * before sending, and a failed page above 1 rolls it back. roomTypeCode starts at 1, is
     * overwritten by the label dialog, and is sent only when it is greater than 0.
     */
    private int pageNum=1, roomTypeCode = 1;
    /**
     * Selected role cached in SharedPreferences, reread in initData and onResume. Opening
     * sub-world details needs it to be non-null.
     */
    private Entity_AddRole addRole;
    /**
     * Assigned only in onResume. A null value makes room taps use the visitor join endpoints.
     */
    private Entity_User entityUser;

    private AppCompatTextView tv_home_sub_world, home_tv_more_channel;

    /**
     * Kept so the label picker and the upload callback can update the dialog after it has been
     * shown; null before the first add tap.
     */
    private Dialog_Unity_Establish_LiveRoom dialogModellingEstablishLiveRoom = null;
    /**
     * Public no-argument constructor, which Android needs to recreate the fragment after a
     * configuration change or process restore.
     */
    public Fragment_Home_Subworld() {
    }
    public Fragment_Home_Subworld(Entity_FindPiaRecord entityHomePageBanner) {
    }

    /**
     * 选中任何一个fragment 都会触发这个函数
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs when the page becomes visible; no data is reloaded here, because loading
        // happens in initData and the refresh listeners.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with a null parent, so layout params on the layout's root view are not resolved
        // against a container.
        return inflater.inflate(R.layout.home_main_home_sub_world, null);
    }

    @Override
    protected void initView(View view) {

        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header colours: the accent colour first, then white for the header
        // text.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        tv_home_sub_world = (AppCompatTextView) view.findViewById(R.id.tv_home_sub_world);

        home_rec_sub_world_List = (RecyclerView)view.findViewById(R.id.home_rec_sub_world_List);
        adapterHomeSubWorldList = new Adapter_Home_SubWorld_List(getActivity());
        home_rec_sub_world_List.setAdapter(adapterHomeSubWorldList);

        home_vc_matching = (AppCompatTextView)view.findViewById(R.id.home_vc_matching);
        // setFlags replaces the whole flag set rather than adding to it, which is why antialiasing
        // is switched back on in the next line.
        home_vc_matching.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //粗体
        home_vc_matching.getPaint().setAntiAlias(true);

        home_tv_morePair_text = (AppCompatTextView)view.findViewById(R.id.home_tv_morePair_text);
        home_tv_morePair_text.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //粗体
        home_tv_morePair_text.getPaint().setAntiAlias(true);
        // setFakeBoldText sets the same FAKE_BOLD bit through its own setter; the later text views
        // repeat this three-step setup.
        home_tv_morePair_text.getPaint().setFakeBoldText(true);

        home_tv_pia_text = (AppCompatTextView)view.findViewById(R.id.home_tv_pia_text);
        home_tv_pia_text.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //粗体
        home_tv_pia_text.getPaint().setAntiAlias(true);
        home_tv_pia_text.getPaint().setFakeBoldText(true);
        tv_home_more = (AppCompatTextView)view.findViewById(R.id.tv_home_more);
        tv_home_more.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG); //粗体
        tv_home_more.getPaint().setAntiAlias(true);
        tv_home_more.getPaint().setFakeBoldText(true);

        tv_home_morePair = (AppCompatTextView)view.findViewById(R.id.tv_home_morePair);
        home_rec_pair_List = (RecyclerView)view.findViewById(R.id.home_rec_pair_List);
        // Two columns in vertical orientation: a normal room takes one span and a banner takes
        // both.
        lm = new GridLayoutManager(getActivity(), 2);
        lm.setOrientation(RecyclerView.VERTICAL);
        //跨度设置
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Initial lookup until the first room response: position 2 takes the full row,
                // which matches where page 1 puts the banner when there are at least two rooms.
                // Example: with rooms A, B and a banner, A and B share row one and the banner
                // fills row two.
                if(position == 2) {
                    return 2;
                }
                return 1;
            }
        });
        home_rec_pair_List.setLayoutManager(lm);

        // Room grid adapter. It gets its data only in redrawPiaPlayingRoomList, which runs from
        // the banner request's callbacks.
        adapterHomePairRoom = new Adapter_Home_Pair_Room(getActivity());
        home_rec_pair_List.setAdapter(adapterHomePairRoom);
        img_study_partner = (AppCompatImageView)view.findViewById(R.id.img_study_partner);//学习伙伴

        img_bar = (AppCompatImageView)view.findViewById(R.id.img_bar);//酒吧

        img_cafe = (AppCompatImageView)view.findViewById(R.id.img_cafe);//咖啡厅

        img_beach = (AppCompatImageView)view.findViewById(R.id.img_beach);//海滩

        home_tv_more_channel = (AppCompatTextView)view.findViewById(R.id.home_tv_more_channel);//更多频道

        img_home_add = (AppCompatImageView)view.findViewById(R.id.img_home_add);//添加页面

    }

    @Override
    protected void initData(View view) {
        // The three requests are sent back to back without waiting, so their responses can arrive
        // in any order; code that reads wardrobeList must handle it still being empty.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        network_selectHomeWorldList();
        network_selectRoleStandUrlList();
        initJoinData();
    }

    /**
     * Installs refresh and load-more listeners, then loads page 1 with isBanner true so the banner
     * span lookup is installed.
     */
    private void initJoinData(){
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1. The room request clears selectPartyLists when page
                // is 1 or less, so the old pages are replaced rather than appended to.
                pageNum = 1;
                network_selectPiaPlayingRoomList(pageNum, true);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increments before the request; the failure and timeout handlers roll it back.
                // Example: pageNum 3, load-more sends 4, a timeout sets it back to 3, so the next
                // load-more asks for 4 again.
                pageNum++;
                network_selectPiaPlayingRoomList(pageNum, false);
            }
        });

        network_selectPiaPlayingRoomList(pageNum, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the cached role and the logged-in user each time the fragment resumes, so a role
        // created or a login done on another screen takes effect without reloading the page.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        entityUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void lazyLoad() { }

    @Override
    protected void initListener(View view) {
        // Wires the five image and text views plus the more-pair text; every case is handled in
        // onClick by view id.
        tv_home_sub_world.setOnClickListener(this);
        home_tv_more_channel.setOnClickListener(this);
        img_study_partner.setOnClickListener(this);
        img_bar.setOnClickListener(this);
        img_cafe.setOnClickListener(this);
        img_beach.setOnClickListener(this);
        tv_home_morePair.setOnClickListener(this);
        img_home_add.setOnClickListener(this);
        adapterHomePairRoom.setSelectedListener(new Adapter_Home_Pair_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int keyCode, Object data, boolean item) {
                // The adapter hands back the tapped entry. liveType "piaLive" goes to the
                // live-room join and "avatarLive" to the avatar room join; any other type, or a
                // null entry, does nothing. Inside each branch a null entityUser picks the visitor
                // endpoint.
                Entity_SelectPartyList selectedListPias = (Entity_SelectPartyList) data;
                if (selectedListPias != null) {
                    if ("piaLive".equals(selectedListPias.getLiveType())) {
                        if(entityUser != null ){
                            network_joinLiveRoom(selectedListPias.getRoomId());
                        }else{
                            network_joinLiveRoomByVisitor(selectedListPias.getRoomId());
                        }
                    } else if ("avatarLive".equals(selectedListPias.getLiveType())) {
                        if(entityUser != null ){
                            network_modellingJoinLiveRoom(selectedListPias.getRoomId());
                        }else{
                            network_touristJoinLiveRoomByVisitor(selectedListPias.getRoomId());
                        }
                    }
                }

                // Returns false for every tap.
                return false;
            }

            @Override
            public boolean onItemBannerSelected(int position, Object data) {
                // Called for banner cells. A link that StringUtil.isLegalLink accepts opens in the
                // in-app web view; otherwise the link text is parsed as a JSON object whose
                // bannerType chooses a native page and whose optional bannerId identifies its
                // target.
                Entity_Mall_Banner mallBanner = (Entity_Mall_Banner)data;
                if(mallBanner != null){
                    if (StringUtil.isLegalLink(mallBanner.getLinkUrl())){
                        new Unified_WebView_Util(getActivity())
                                .loadWapUrlNoTitle("", mallBanner.getLinkUrl());
                    }else{
                        LogManager.d("banner.linkUrl() is \n"+mallBanner.getLinkUrl());
                        // Parsing only goes ahead when judgeJsonFormat returns 1; other link texts
                        // are just logged and nothing opens.
                        if(StringUtil.isNotBlank(mallBanner.getLinkUrl()) && StringUtil.judgeJsonFormat(mallBanner.getLinkUrl()) == 1){
                            // Stays 0 when the JSON has no bannerId, so pages that are handed an
                            // id then get 0.
                            long bannerId = 0L;
                            JSONObject jsonObject = JSONObject.parseObject(mallBanner.getLinkUrl());
                            if (jsonObject.containsKey("bannerType")) {
                                String bannerType = jsonObject.getString("bannerType");
                                LogManager.i("bannerType "+bannerType);
                                if (jsonObject.containsKey("bannerId")) {
                                    // The value is read as a string and then parsed, so both a
                                    // JSON number and a quoted number give the same long; a
                                    // bannerType without any bannerId still routes, using 0.
                                    bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                    LogManager.i("bannerId "+bannerId);
                                }

                                // Wraps the id in an Entity_Subject as subjectId; the details page
                                // reads it from the carried data.
                                if (bannerType.equals("SUBJECT")) {// 进入话题详情
                                    Entity_Subject entity_sub = new Entity_Subject();
                                    entity_sub.setSubjectId(bannerId);

                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setEntity_subject(entity_sub);

                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {// 进入个人中心-VC
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {// 进入个人中心-VC
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, carryData);
                                } else if (bannerType.equals("POSTS")) {// 进入vlog详情
                                    // Posts and theatres need a network lookup before a page can
                                    // open; see getPostsDetailById and TheatreRequest.
                                    getPostsDetailById(bannerId);
                                } else if (bannerType.equals("THEATRE")) {// 进入对应的群
                                    TheatreRequest(bannerId);
                                } else if (bannerType.equals("SPECIALIP")) {// 进入接口的话题详情页面
                                    Entity_Subject special_list_id = new Entity_Subject();
                                    special_list_id.setSubjectId(bannerId);
                                    BaseIntent_CarryData Data = new BaseIntent_CarryData();
                                    Data.setEntity_subject(special_list_id);
                                    IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, Data);
                                }else if (bannerType.equals("MALL")){// 进入商城首页
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                }else if (bannerType.equals("USERTASK")){// 每日任务
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                }else if (bannerType.equals("RECHARGE")){// 充值
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                }else if (bannerType.equals("PACKAGE")){// 背包
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                }else if (bannerType.equals("POINTSMALL")){// 积分商城
                                    // Opens without a login check; the user is attached only when
                                    // one is cached, so the page may receive no user.
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser != null) {
                                        carryData.setEntityUser(entityUser);
                                    }
                                    IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, carryData);
                                }else if (bannerType.equals("DRAW")){// 抽卡
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, new BaseIntent_CarryData());
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                }else if (bannerType.equals("SHOPPING")) {// 进入Vc商城首页
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, carryData, 7788);
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                    }
                                }else if (bannerType.equals("POWER")) { // Vc  高能力量充值
                                    // 个人中心-VC
                                    IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                    intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                    intentJumpEvent.setIsShowPower(1);
                                    EventBus.getDefault().post(intentJumpEvent);
                                }else if (bannerType.equals("VipRecharge")) { // VIP充值
                                    // Opens VIP recharge with request code 7788 and no login
                                    // check.
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData, 7788);
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Opening a sub-world needs both a login and the cached addRole from SharedPreferences; a
        // logged-in user without a role gets a dialog whose left button leads to role creation.
        adapterHomeSubWorldList.setSelectedListener(new Adapter_Home_SubWorld_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int keyCode, Object data, boolean item) {
                if (VCApplication.getInstance().isHasLogin()) {

                    Entity_Home_SubWorld subWorld = (Entity_Home_SubWorld) data;

                    if (subWorld != null && addRole != null) {
                        // Copies only id and name from the list entry into a new Entity_Sub_World;
                        // topRoleId 0 is passed in explicitly.
                        Entity_Sub_World sub_world = new Entity_Sub_World();
                        sub_world.setAvatarWorldId(subWorld.getAvatarWorldId());
                        sub_world.setWorldName(subWorld.getWorldName());
                        sub_world.setTopRoleId(0L);
                        //为子世界列表，跳转子世界详情做传值
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);
                        carryData.setTemp_SubWorld(sub_world);
                        IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                    } else {
                        // The left button ("去创建") opens the creation page; the right button's
                        // handler is empty, so that tap only closes the dialog.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了",
                                new ConfirmDialog.ClickListenerInterface() {

                                    @Override
                                    public void doRightJob() {

                                    }

                                    @Override
                                    public void doLeftJob() {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                    }
                                })
                                .show();

                    }
                } else {
                    // Not logged in: the login page starts as a plain activity, with no request
                    // code.
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);

                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Closes both indicators whichever one is running. The null check covers a callback that
     * arrives before initView has assigned the layout.
     */
    private void clearLoadingStatus(){
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * Loads the sub-world list. The data field is untyped, so it is turned back into JSON text and
     * parsed as a typed list. An empty result hides the RecyclerView; a non-empty one shows it
     * again. Failure and timeout change nothing on screen.
     */
    private void network_selectHomeWorldList(){
        Network_SelectHomeWorldList networkSelectHomeWorldList = new Network_SelectHomeWorldList();
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkSelectHomeWorldList, Entity_Home_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,Object responseGsonSupport, String responseString) {

                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // Serialising and parsing again converts whatever structure the generic
                    // response holds (for example maps) into Entity_Home_SubWorld objects.
                    List<Entity_Home_SubWorld> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),Entity_Home_SubWorld.class);
                    if (home_subWorldList != null) {
                        home_subWorldList.clear();
                    } else {
                        home_subWorldList = new ArrayList<>();
                    }
                    if (dataList != null && dataList.size() > 0) {
                        home_rec_sub_world_List.setVisibility(View.VISIBLE);
                        home_subWorldList.addAll(dataList);
                    }else {
                        home_rec_sub_world_List.setVisibility(View.GONE);
                    }

                }
                // Runs even when the response or its data is null, which then redraws the list
                // unchanged.
                redrawSubWorldList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    private void redrawSubWorldList() {
        // Passes the field itself, so the adapter and this fragment share one list object.
        adapterHomeSubWorldList.setData(home_subWorldList);
    }

    @Override
    public void onClick(View v) {
        // The study (1), cafe (2), bar (3) and beach (4) images share one gate: login, then a
        // first wardrobeList role with id above 0, then a sex of 10 or 20; other sex values send
        // the user to the gender settings page first. Passing the gate requests channel info for
        // that type.
        switch(v.getId()) {
            case R.id.home_tv_more_channel://更多频道
                network_selectAvatarRoleListByUserId();
                break;
            case R.id.img_bar://酒吧
                if(VCApplication.getInstance().isHasLogin() ){
                    // wardrobeList can still be empty if its request has not returned, in which
                    // case the tap goes to role creation.
                    if(wardrobeList.size() > 0 && wardrobeList.get(0).getAvatarRoleId() > 0){
                        //如果没有完善用户性别 的资料强制跳转完善
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if(user.getSex() != 10 && user.getSex() != 20){
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, carryData);
                            return;
                        }
                        // Bar is channel type 3, as in the channel-type mapping in
                        // network_getChannelBackground.
                        network_getChannelBackground(3);
                    }else{
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                    }
                }else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;
            case R.id.img_beach://海滩
                if(VCApplication.getInstance().isHasLogin() ){
                    if(wardrobeList.size() > 0  && wardrobeList.get(0).getAvatarRoleId() > 0){
                        //如果没有完善用户性别 的资料强制跳转完善
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        // The beach adds a VIP rule: sex 10 needs getVipRemainDays above 0,
                        // otherwise a dialog offers a web page; sex 20 enters directly.
                        if(user.getSex() == 10 || user.getSex() == 20){

                            if(user.getSex() == 10){
                                LogManager.i("我是男生");
                                if(user != null && user.getVipRemainDays() > 0){
                                    network_getChannelBackground(4);
                                }else{
                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "升级VIP可解锁海滩频道哦！VIP会员超值活动中，不要错过啦","去开通","知道了",
                                            new ConfirmDialog.ClickListenerInterface() {

                                                @Override
                                                public void doRightJob() {

                                                }

                                                @Override
                                                public void doLeftJob() {
                                                    // The left button opens a fixed web page with no
                                                    // title; the right button only closes the dialog.
                                                    new Unified_WebView_Util(getActivity())
                                                            .loadWapUrlNoTitle("", "https://integral.app.example/auth/integraladIndex.htm");
                                                }
                                            }).show();
                                }

                            }else if(user.getSex() == 20){
                                LogManager.i("我是女生");
                                network_getChannelBackground(4);
                            }
                        }else {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, carryData);
                            return;
                        }

                    }else{
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                    }
                }else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;

            case R.id.img_cafe://咖啡
                if(VCApplication.getInstance().isHasLogin() ){
                    if(wardrobeList.size() > 0 && wardrobeList.get(0).getAvatarRoleId() > 0){
                        //如果没有完善用户性别 的资料强制跳转完善
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if(user.getSex() != 10 && user.getSex() != 20){
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, carryData);
                            return;
                        }
                        // Cafe is channel type 2.
                        network_getChannelBackground(2);
                    }else{
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                    }
                }else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;
            case R.id.tv_home_morePair: {//更多配对
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Opens the pair list without a login check or role data.
                IntentData.startNewActivity(getActivity(), Act_PaiAndSamePerson.class, carryData);
                break;
            }
            case R.id.img_study_partner://学习
                if(VCApplication.getInstance().isHasLogin() ){
                    if(wardrobeList.size() > 0  && wardrobeList.get(0).getAvatarRoleId() > 0){
                        //如果没有完善用户性别 的资料强制跳转完善
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if(user.getSex() != 10 && user.getSex() != 20){
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, carryData);
                            return;
                        }
                        // Study partner is channel type 1.
                        network_getChannelBackground(1);
                    }else{
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                    }
                }else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;
            case R.id.img_home_add://添加页面

                // Fetches the roles again instead of reading wardrobeList, then opens the
                // room-creation dialog with the first role returned.
                network_selectAvatarRoleListByUserIdClick();

                break;
            case R.id.tv_home_sub_world:// 子世界列表
                if (VCApplication.getInstance().isHasLogin()) {
                    //通过startActivityForResult方法启动新的Activity
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    //其他页面创建VC 内容传值
                    Entity_AddRole addRoleATemp = new Entity_AddRole();
                    // The role id, name and sex are copied only when the first wardrobe role has
                    // an id above 0; otherwise an empty Entity_AddRole is sent.
                    if(wardrobeList.size() > 0 && wardrobeList.get(0).getAvatarRoleId() > 0){
                        addRoleATemp.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
                        addRoleATemp.setName(wardrobeList.get(0).getName());
                        addRoleATemp.setSex(wardrobeList.get(0).getSex());
                    }
                    carryData.setAddRole(addRoleATemp);
                    // Uses the startNewActivityForResult overload without a request code, and
                    // marks the carried data with setEventType(true).
                    carryData.setEventType(true);
                    IntentData.startNewActivityForResult(getActivity(), Act_Modelling_SubWorld.class, carryData);

                } else {//未登录
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
                break;
        }
    }

    /**
     * Reached from "more channel". Refills addRoleList, clears the stored selected role, and, when
     * at least one role exists, saves the first one and opens the pair page with request code
     * 7788. With no roles the stored role stays cleared and the create-role dialog appears; the
     * addRole field only picks this up at the next onResume.
     */
    private void network_selectAvatarRoleListByUserId(){
        Network_SelectAvatarRoleListByUserId networkSelectOtherRole = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), networkSelectOtherRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                // Reads getData without a null check, unlike the sub-world request.
                List<Entity_AddRole> entityWardrobe = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }

                if (entityWardrobe != null && entityWardrobe.size() > 0) {
                    addRoleList.addAll(entityWardrobe);
                }

                // Runs before the size check, so an empty response also removes the stored role.
                SharedPreferenceUtil.clearAddRole();
                if(addRoleList !=  null && addRoleList.size() > 0){
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Pair.class, carryData,7788);
                }else{
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦","去创建"," 知道了",
                            new ConfirmDialog.ClickListenerInterface() {

                                @Override
                                public void doRightJob() {

                                }

                                @Override
                                public void doLeftJob() {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) { }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }


    /**
     * Fills wardrobeList. The user id is set only when a user is cached; for visitors the request
     * goes out without it.
     */
    private void network_selectRoleStandUrlList(){
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();

        Network_SelectRoleListByUserId networkSelectOtherRole = new Network_SelectRoleListByUserId();
        if(entityUser != null ){
            networkSelectOtherRole.setUserId(entityUser.getUserId());
        }

        RequestManager.getInstance().requestListDataByGet(getActivity(), networkSelectOtherRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                List<Entity_AddRole> entityWardrobe = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (wardrobeList == null) {
                    wardrobeList = new ArrayList<>();
                } else {
                    // Cleared before adding, so the list holds the latest response only and an
                    // empty response empties it.
                    wardrobeList.clear();
                }

                if (entityWardrobe != null && entityWardrobe.size() > 0) {
                    wardrobeList.addAll(entityWardrobe);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) { }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    /**
     * Asks for a channel's info for the given type and the first wardrobe role, then opens the
     * channel page with request code 7788. Success passes the background and remaining match
     * count; a failure with code "8000" still opens the page, but without those two fields.
     */
    private void network_getChannelBackground(int type){

        Network_FindChannelInfo networkFindChannelInfo = new Network_FindChannelInfo();
        networkFindChannelInfo.setChannelType(type);

        if (wardrobeList.size() > 0) {
            networkFindChannelInfo.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkFindChannelInfo, Entity_FindChannelInfo.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                // Uses the object already parsed by RequestManager rather than converting getData
                // again.
                Entity_FindChannelInfo entity_findChannelInfo = (Entity_FindChannelInfo)responseGsonSupport;
                if(entity_findChannelInfo != null){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    Entity_CustomRole liveRole = new Entity_CustomRole();
                    if(wardrobeList.size() > 0){
                        liveRole.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
                        liveRole.setSex(wardrobeList.get(0).getSex());
                        liveRole.setRoleImg(wardrobeList.get(0).getStandUrl());
                    }
                    // The display name is picked from the type; a type outside 1 to 5 leaves the
                    // name unset.
                    liveRole.setChannelType(type);//频道类型(1:学习  2:咖啡厅 3:酒吧 4:海滩 5:天台）
                    liveRole.setBackgroundUrl(entity_findChannelInfo.getChannelBackground());
                    liveRole.setRemainMatchNum(entity_findChannelInfo.getRemainMatchNum());
                    if (type == 1){
                        liveRole.setChannelName("学习伙伴");
                    }else if (type == 2){
                        liveRole.setChannelName("惬意时光");
                    }else if (type == 3){
                        liveRole.setChannelName("浪漫时刻");
                    }else if (type == 4){
                        liveRole.setChannelName("海滩风光");
                    }else if (type == 5){
                        liveRole.setChannelName("天台偶遇");
                    }
                    carryData.setCustomRole(liveRole);
                    // Work type 1 is set in both the success and the "8000" failure path, so the
                    // channel page receives the same carried fields apart from the background and
                    // count.
                    carryData.setWorksType(1);
                    IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Pair_Channel.class, carryData,7788);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                // Other failure codes and timeouts leave the user on this page without feedback.
                if(responseJsonModel.getCode().equals("8000")){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    Entity_CustomRole liveRole = new Entity_CustomRole();
                    if(wardrobeList.size() > 0){
                        liveRole.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
                        liveRole.setSex(wardrobeList.get(0).getSex());
                        liveRole.setRoleImg(wardrobeList.get(0).getStandUrl());
                    }
                    liveRole.setChannelType(type);//频道类型(1:学习  2:咖啡厅 3:酒吧 4:海滩 5:天台）
                    if (type == 1){
                        liveRole.setChannelName("学习伙伴");
                    }else if (type == 2){
                        liveRole.setChannelName("惬意时光");
                    }else if (type == 3){
                        liveRole.setChannelName("浪漫时刻");
                    }else if (type == 4){
                        liveRole.setChannelName("海滩风光");
                    }else if (type == 5){
                        liveRole.setChannelName("天台偶遇");
                    }
                    carryData.setCustomRole(liveRole);
                    carryData.setWorksType(1);
                    IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Pair_Channel.class, carryData,7788);

                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }


    /**
     * Fetches one page of ten rooms. Page 1 (or lower) replaces the list and reinserts one banner
     * entry; later pages append. Example: page 1 returns 10 rooms, giving 11 entries with the
     * banner at index 2; page 2 then appends 10 more, giving 21 entries.
     */
    private void network_selectPiaPlayingRoomList(int page, boolean isBanner){
        Network_SelectPartyList networkSelectPiaPlayingRoomList = new Network_SelectPartyList();
        networkSelectPiaPlayingRoomList.setPageNum(page);
        networkSelectPiaPlayingRoomList.setPageSize(10);

        RequestManager.getInstance().requestComDataByGet(getActivity(), networkSelectPiaPlayingRoomList, Entity_SelectPartyList.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_SelectPartyList> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),Entity_SelectPartyList.class);
                    if (selectPartyLists == null) {
                        selectPartyLists = new ArrayList<>();
                    } else if(page <= 1 && selectPartyLists.size() > 0){
                        selectPartyLists.clear();
                    }
                    if (dataList != null && dataList.size() > 0) {

                        selectPartyLists.addAll(dataList);
                    }
                    // Clears any stale banner flag before one fresh banner entry is inserted, so a
                    // refresh cannot leave two full-width cells.
                    if(page == 1 ){
                        for (int i=0;i<selectPartyLists.size();i++){
                            selectPartyLists.get(i).setBanner(false);
                        }
                        if(selectPartyLists.size() > 0){
                            //插入banner位处理
                            if(selectPartyLists.size() == 1){
                                Entity_SelectPartyList selectedListPiaBanner = new Entity_SelectPartyList();
                                selectedListPiaBanner.setBanner(true);
                                // With one room the banner goes after it, at index 1; with two or
                                // more it takes index 2 so it fills the second row; with none it
                                // is the only entry.
                                selectPartyLists.add(1,selectedListPiaBanner);
                            }else{
                                Entity_SelectPartyList selectedListPiaBanner = new Entity_SelectPartyList();
                                selectedListPiaBanner.setBanner(true);
                                selectPartyLists.add(2,selectedListPiaBanner);
                            }

                        }else{
                            Entity_SelectPartyList selectedListPiaBanner = new Entity_SelectPartyList();
                            selectedListPiaBanner.setBanner(true);
                            selectPartyLists.add(selectedListPiaBanner);
                        }

                        if(isBanner){
                            // The new lookup reads isBanner from selectPartyLists, so the
                            // full-width cell follows the banner wherever it was inserted, rather
                            // than the fixed position 2 from initView.
                            lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                                @Override
                                public int getSpanSize(int position) {
                                    if (selectPartyLists.get(position).isBanner()) {
                                        return 2;
                                    }
                                    return 1;
                                }
                            });
                            // Setting the layout manager again makes the grid apply the new span
                            // lookup.
                            home_rec_pair_List.setLayoutManager(lm);
                        }

                    }

                }
                // The adapter is redrawn from getShopBannerConfig's callbacks, so the room
                // list appears after the banner request returns. This request's own loading state
                // is finished here either way.
                getShopBannerConfig();
                // Closes the indicators at once; the banner callbacks call clearLoadingStatus
                // again, which is harmless.
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                // Rolls back only when this page is still the latest one requested. Example:
                // load-more asks for page 4 and fails, so pageNum drops to 3; but if a refresh has
                // reset pageNum to 1 in the meantime, it is left alone.
                if (page > 1 && pageNum == page) pageNum = page - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (page > 1 && pageNum == page) pageNum = page - 1;
                clearLoadingStatus();
            }
        },false,true,true);
    }

    private void redrawPiaPlayingRoomList() {
        // Passes the shared list, including the banner entry, to the grid adapter.
        adapterHomePairRoom.setData(selectPartyLists);
    }

    /**
     * Requests the banner configuration with type 25. Success, failure and timeout all redraw the
     * room grid, so rooms appear even when no banners load.
     */
    private void getShopBannerConfig(){
        Network_GetPia_BizBanner_Request banner = new Network_GetPia_BizBanner_Request();
        banner.setType(25);
        RequestManager.getInstance().requestComDataByGet(getActivity(), banner, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Mall_Banner> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),Entity_Mall_Banner.class);
                    if (bannerList != null) {
                        bannerList.clear();
                    } else {
                        bannerList = new ArrayList<>();
                    }
                    if (dataList != null && dataList.size() > 0) {

                        bannerList.addAll(dataList);
                    }

                }
                redrawPiaPlayingRoomList();
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                redrawPiaPlayingRoomList();
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                redrawPiaPlayingRoomList();
                clearLoadingStatus();
            }
        },false,true,true);
    }

    /*****     进入聊天室     *****/
    private void network_joinLiveRoom(long piaLiveRoomId) {
        Network_JoinLiveRoom networkJoinLiveRoom = new Network_JoinLiveRoom();
        if (piaLiveRoomId > 0) {
            networkJoinLiveRoom.setPiaLiveRoomId(piaLiveRoomId);
        }
        networkJoinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkJoinLiveRoom, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseGsonSupport;
                if (createLiveRoom != null) {
                    // Stored before the activity starts, so the version is already saved when the
                    // room opens.
                    SharedPreferenceUtil.putInt("piaLiveVersion",createLiveRoom.getWsVersion());
                    InstanceGMEPia(createLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10011")) {
                }

            }

            @Override
            public void onTimeOut() {

            }
        },true,true);
    }

    /**
     * Opens the live room with a ChatInfo of type 2 whose id is "pialive_" followed by the room
     * id, passing the full join response, then posts Event_WsRoom. getLiveRoom() must be non-null
     * here.
     */
    private void InstanceGMEPia(Entity_CreateLiveRoom createLiveRoom ){
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pialive_"+createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        Intent intent1 = new Intent(getActivity(), Act_LiveRoom.class);
        intent1.putExtra("chatInfo", chatInfo);
        intent1.putExtra("createLiveRoom", createLiveRoom);
        // FLAG_ACTIVITY_NEW_TASK is set on the intent before the host activity starts it.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent1);
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /**
     * pia 直播掉线提醒
     * @param piaLive_Id
     */
    private void piaDropLineLiveReminderShow(long piaLive_Id,String title,String content,String button ,int buttonType){

        Dialog_Pia_Drop_Line_Live_Reminder pia_drop_line_live_reminder = new Dialog_Pia_Drop_Line_Live_Reminder(getActivity() ,title, content, button , buttonType);
        pia_drop_line_live_reminder.setSelectedCallback(new Dialog_Pia_Drop_Line_Live_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                if (functionCode == 4 && !VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData);
                }
            }

        }).show();
    }

    private void InstanceGME(Entity_JoinRoomBean joinRoomBean,Network_PiaDramaDetail piaDramaDetail,int startType){
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pia_"+joinRoomBean.getPiaRoomId());
        Intent intent = new Intent(getActivity(), Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", startType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LogManager.i("加入房间");
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /* 访客进入聊天室 */
    private void network_joinLiveRoomByVisitor(long piaLiveRoomId) {
        Network_JoinLiveRoomByVisitor networkJoinLiveRoomByVisitor = new Network_JoinLiveRoomByVisitor();
        if (piaLiveRoomId > 0) {
            networkJoinLiveRoomByVisitor.setPiaLiveRoomId(piaLiveRoomId);
        }
        networkJoinLiveRoomByVisitor.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkJoinLiveRoomByVisitor, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseGsonSupport;
                if (createLiveRoom != null) {

                    InstanceGMEPia(createLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10011")) {

                }

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /*****     3VC世界 进入聊天室     *****/
    private void network_modellingJoinLiveRoom(long avatarLiveRoomId) {
        Network_ModellingJoinLiveRoom networkModellingJoinLiveRoom = new Network_ModellingJoinLiveRoom();
        if (avatarLiveRoomId > 0) {
            networkModellingJoinLiveRoom.setAvatarLiveRoomId(avatarLiveRoomId);
        }

        if (wardrobeList.size() > 0) {
            networkModellingJoinLiveRoom.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
        }
        networkModellingJoinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModellingJoinLiveRoom, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) responseGsonSupport;
                if (createModellingLiveRoom != null) {
                    InstanceAvatarGME(createModellingLiveRoom,1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * Opens the avatar room page and sets the user's group name card in the IM group "avatarlive_"
     * plus the room id. Type 1 (member) takes the name from getLiveRoomUser().getRoleName(); any
     * other type takes getVisitorName(). A visitor is passed as a new Entity_User holding only the
     * visitor id from the response.
     */
    private void InstanceAvatarGME(Entity_CreateModellingLiveRoom createModellingLiveRoom, int type ){
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_"+createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);

        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if(loginUser != null){
            intent.putExtra("loginUser", loginUser);
        }else{
            Entity_User loginVisitor = new Entity_User();
            loginVisitor.setUserId(createModellingLiveRoom.getVisitorId());
            intent.putExtra("loginUser", loginVisitor);
        }
        MyPlaceListBean slp =new MyPlaceListBean();
        if(StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())){
            slp.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }
        intent.putExtra("placeListBean", slp);
        intent.putExtra("createModellingLiveRoom", createModellingLiveRoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        if (loginUser != null) {
            // The IM user id is set only for a logged-in user; for visitors the member info goes
            // out without one.
            info.setUserID(String.valueOf(loginUser.getUserId()));
        }
        if (type == 1) {
            if(StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName())){
                info.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
            }
        }else {
            if(StringUtil.isNotBlank(createModellingLiveRoom.getVisitorName())){
                info.setNameCard(createModellingLiveRoom.getVisitorName());
            }
        }

        // The name-card update is asynchronous and its result does not hold back the room page;
        // errors are ignored and success is only logged.
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), info, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }
        });

        startActivity(intent);
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /*****     游客进入3VC聊天室     *****/
    private void network_touristJoinLiveRoomByVisitor(long piaLiveRoomId) {
        Network_TouristJoinLiveRoomByVisitor networkJoinLiveRoomByVisitor = new Network_TouristJoinLiveRoomByVisitor();
        if (piaLiveRoomId > 0) {
            networkJoinLiveRoomByVisitor.setAvatarLiveRoomId(piaLiveRoomId);
        }
        networkJoinLiveRoomByVisitor.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkJoinLiveRoomByVisitor, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                Entity_CreateModellingLiveRoom createLiveRoom = (Entity_CreateModellingLiveRoom) responseGsonSupport;
                if (createLiveRoom != null) {
                    InstanceAvatarGME(createLiveRoom,2);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }


    /**
     * Banner 跳转到Vlog 详情
     * @param questionId
     */
    private void getPostsDetailById(long questionId) {
        Network_QuestionId_Request bannerQuestion = new Network_QuestionId_Request();
        bannerQuestion.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), bannerQuestion, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                Entity_Vlog vlog = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()),Entity_Vlog.class);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setEntity_vlog(vlog);
                carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getActivity(), Act_VerticalVlog_Detail.class, carryData);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    /**
     * 跳转到群组话题列表
     * @param theaterId
     */
    private void TheatreRequest(long theaterId) {
        Network_Theatre_Request theatreRequest = new Network_Theatre_Request();
        theatreRequest.setTheatreId(theaterId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), theatreRequest, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    Entity_Theatre tempEntityTheatre = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Theatre.class);
                    Entity_User cacheUser = VCApplication.getInstance().getUserEntity();

                    if (tempEntityTheatre != null && cacheUser != null && StringUtil.isNotBlank(cacheUser.getAuthenticationId())) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntityUser(cacheUser);
                        carryData.setTempEntityTheatre(tempEntityTheatre);
                        IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, carryData, 2001);
                    }else{
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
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
     * Role fetch for the add image. Unlike network_selectAvatarRoleListByUserId, the stored role
     * is cleared only when roles come back. The first role is saved and handed to the
     * room-creation dialog; with no roles the create-role dialog appears instead.
     */
    private void network_selectAvatarRoleListByUserIdClick(){
        Network_SelectAvatarRoleListByUserId networkSelectOtherRole = new Network_SelectAvatarRoleListByUserId();

        RequestManager.getInstance().requestListDataByGet(getContext(), networkSelectOtherRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                List<Entity_AddRole> entityWardrobe = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }

                if (entityWardrobe != null && entityWardrobe.size() > 0) {
                    addRoleList.addAll(entityWardrobe);
                    SharedPreferenceUtil.clearAddRole();
                }

                if(addRoleList !=  null && addRoleList.size() > 0){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));

                    Entity_AddRole dataTemp  = new Entity_AddRole();

                    if(wardrobeList.size() > 0){
                        dataTemp.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
                    }

                    // The dialog is given the first fetched role, and its completion uses that
                    // same role for the create request.
                    createDialogLiveRoom(addRoleList.get(0),null);
                }else{
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦","去创建"," 知道了",
                            new ConfirmDialog.ClickListenerInterface() {

                                @Override
                                public void doRightJob() {

                                }

                                @Override
                                public void doLeftJob() {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) { }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /*****     创建3VC直播间   **********/
    private void createDialogLiveRoom(Entity_AddRole addRole , MyPlaceListBean myPlaceListBean) {

        // Builds and keeps the creation dialog. onCompleted creates the room when click is 1,
        // onCenterClick type 1 starts the cover image pick, and onSelectedLabel opens the label
        // list; each tap replaces the previous dialog reference.
        dialogModellingEstablishLiveRoom = new Dialog_Unity_Establish_LiveRoom(getActivity() ,addRole ,null).setSelectedCallback(new Dialog_Unity_Establish_LiveRoom.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int click ,long piaLiveRoomTemplateTypeId, String notice, String roomName , String cover , long networkPlayId , int placeType) {
                if (click == 1) {
                    network_createModellingRoom(addRole ,piaLiveRoomTemplateTypeId,notice,roomName, cover , networkPlayId , placeType);
                }

            }

            @Override
            public void onCenterClick(int type) {
                if (type == 1) {
                    // Without camera permission it asks for it with request code 1, first showing
                    // an explanation dialog when Android says a rationale is due. The gallery
                    // picker opens only when permission is already granted at the time of the tap.
                    if (ActivityCompat.checkSelfPermission(getActivity() ,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    ActivityCompat.requestPermissions(getActivity() , new String[]{Manifest.permission.CAMERA}, 1);
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                        } else {
                            ActivityCompat.requestPermissions(getActivity() , new String[]{Manifest.permission.CAMERA}, 1);
                        }
                    } else {
                        Intent intent2 = new Intent();
                        intent2.setAction(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        // Request code 555 is matched in onActivityResult, which routes the picked
                        // image to setHeader.
                        startActivityForResult(intent2, 555);
                    }

                }
            }

            @Override
            public void onSelectedLabel(int click) {
                new Dialog_Unity_Room_Label(getActivity(),new Dialog_Unity_Room_Label.OnItemCloseListener(){


                    @Override
                    public void selectAction(Entity_RoomType entityWordPlace) {

                        if(entityWordPlace != null){
                            // Written to the field, so the chosen room type also applies to rooms
                            // created later until another label is picked.
                            roomTypeCode = entityWordPlace.getCode();
                            if(dialogModellingEstablishLiveRoom != null){
                                // Passes the label text and code back so the open dialog shows the
                                // selection.
                                dialogModellingEstablishLiveRoom.setLabel(entityWordPlace.getMsg(),entityWordPlace.getCode());
                            }
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
            }
        });

        dialogModellingEstablishLiveRoom.show();
    }

    /**
     * Creates an avatar live room. Place type, play id and room type are sent only when above 0;
     * place id, cover, notice and name are always set. On success the new room opens through
     * InstanceGMEUnity; failures and timeouts do nothing.
     */
    private void network_createModellingRoom(Entity_AddRole addRole ,long avatarPlaceId , String notice , String roomName , String cover, long templateTypeId , int placeType) {
        Network_CreateModellingRoom networkCreateModellingRoom = new Network_CreateModellingRoom();
        if (placeType > 0) {
            networkCreateModellingRoom.setPlaceType(placeType);
        }
        if (templateTypeId > 0) {
            networkCreateModellingRoom.setAvatarLiveRoomPlayId(templateTypeId);
        }
        networkCreateModellingRoom.setAvatarPlaceId(avatarPlaceId);
        if(addRole != null){
            networkCreateModellingRoom.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        networkCreateModellingRoom.setCover(cover);
        networkCreateModellingRoom.setNotice(notice);
        networkCreateModellingRoom.setRoomName(roomName);
        // roomTypeCode starts at 1, so a room type is sent even when no label has been picked.
        if(roomTypeCode > 0){
            networkCreateModellingRoom.setRoomType(roomTypeCode);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkCreateModellingRoom, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {
                Entity_CreateModellingLiveRoom entityCreateModellingLiveRoom =(Entity_CreateModellingLiveRoom) responseGsonSupport;
                if(entityCreateModellingLiveRoom != null){
                    InstanceGMEUnity(entityCreateModellingLiveRoom);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseGsonSupport, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with codes 111 or 555 are handled; cancelled picks and other
        // codes are ignored.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {//相机
            setHeader(data,111);
        }else if (requestCode == 555 && resultCode == Activity.RESULT_OK) {//相册
            setHeader(data,555);
        }
    }

    /**
     * Decodes the picked image at full size (inSampleSize 1), saves it as a JPEG named from the
     * current time, and uploads it when a user is cached. Without a data Uri, or without a saved
     * file, nothing is uploaded.
     */
    private void setHeader(Intent data, int type){
        if (data == null) {
            return;
        }
        if(data.getData() != null){
            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            factoryOptions.inSampleSize = 1;
            Bitmap bmp1 = null;
            // try-with-resources closes the content stream after decoding; on an IOException the
            // bitmap stays null.
            try (InputStream inputStream = getActivity().getContentResolver().openInputStream(data.getData())) {
                bmp1 = BitmapFactory.decodeStream(inputStream, null, factoryOptions);
            } catch (IOException e) {
                e.printStackTrace();
            }
            File file = FileUtils.saveBitmapFile(bmp1,"camera"+System.currentTimeMillis() + ".jpg");
            if(null != file){
                LogManager.i("ready to uploadFile");
                try {
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    if(user != null){
                        // uploadImageToOSS declares throws Exception, so it is called inside this
                        // try, which only prints the stack trace.
                        uploadImageToOSS(user.getUserId(), file ,type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传相册图片
     * @param uploadFile
     */
    private void uploadImageToOSS(final long userId, File uploadFile , int type) throws Exception {

        LogManager.oss("uploadImageToOSS begin\n"+uploadFile.getAbsolutePath());

        if(dialogModellingEstablishLiveRoom != null){
            dialogModellingEstablishLiveRoom.setContent("");
        }

        OSSManager ossManager = new OSSManager(getActivity());

        OSS_Local_FileBeUpload fileBeUpload1 = new OSS_Local_FileBeUpload();
        fileBeUpload1.setFile(uploadFile);
        fileBeUpload1.setCreateTime(System.currentTimeMillis());
        fileBeUpload1.setFileName(userId+"_"+ CommonUtil.getFourRandomCode());
        fileBeUpload1.setLocalFileUri(uploadFile.getAbsolutePath());
        // File type 202 and the value 100 passed to uploadLocalFile are handed to OSSManager
        // unchanged; their meaning is defined there.
        fileBeUpload1.setFileType(202);


        ossManager.uploadLocalFile(fileBeUpload1, 100 , new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload file,String ossUploadResultCode) {
                // A result URL is used only when isLegalLink accepts it; failures change nothing
                // in the dialog.
                if(file != null && com.calnonor.app.utils.StringUtil.isLegalLink(file.getFileOSSUrl())){
                    LogManager.i("背景地址"+file.getFileOSSUrl());
                    // Only gallery uploads (type 555) write the URL into the dialog; type 111
                    // uploads are logged and go no further.
                    if(type != 111){
                        if(dialogModellingEstablishLiveRoom != null){
                            dialogModellingEstablishLiveRoom.setContent(file.getFileOSSUrl());
                        }
                    }
                }



            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> fileList) {


            }
        });

    }

    /**
     * Opens a newly created avatar room. It differs from InstanceAvatarGME in taking the name-card
     * user id from the IM SDK's logged-in user and in always using the room user's role name, and
     * it adds the app user to the intent only when one is cached.
     */
    private void InstanceGMEUnity(Entity_CreateModellingLiveRoom createModellingLiveRoom){
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_"+createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);
        MyPlaceListBean slp = new MyPlaceListBean();
        if(StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())){
            slp.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }
        intent.putExtra("placeListBean", slp);
        intent.putExtra("createModellingLiveRoom", createModellingLiveRoom);
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if(loginUser != null){
            intent.putExtra("loginUser", loginUser);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.setUserID(V2TIMManager.getInstance().getLoginUser());
        if(StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName())){
            info.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
        }
        // The name-card change runs asynchronously, and the room page starts without waiting for
        // it.
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), info, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }
        });

        getActivity().startActivity(intent);
        // Event_WsRoom is posted after the start request, as in the other room launches.
        EventBus.getDefault().post(new Event_WsRoom());
    }
}
