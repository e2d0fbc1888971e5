/*
 * Shows party rooms in a two-column grid, loaded ten per page, and turns taps on rooms and banners
 * into joins or screen changes. A pull-to-refresh or load-more updates pageNum and requests one
 * page, and the rows are merged into selectPartyLists. Each successful page then chains a banner
 * request, and only the banner callbacks push the list into the adapter and stop the loading
 * indicators. A room tap picks one of four join requests from the room's live type and whether
 * onResume found a logged-in user, then opens the room screen and posts Event_WsRoom. A second
 * path runs from a role query through the creation dialog, optional gallery pick and upload, to a
 * create request that opens the new room.
 */
package com.calnonor.app.ui.live.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.calnonor.app.datamodel.Entity_Home_Vc;
import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.Network_TouristJoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPartyList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Pair_Room;
import com.calnonor.app.ui.modelling.dialog.Dialog_Unity_Establish_LiveRoom;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.im.thirdpush.event.Event_HomeAiHeight;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;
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
 * @Description 类描述: 派对直播
 */
public class Fragment_Home_PairRoom extends Base_Fragment implements View.OnClickListener {

    private final List<Entity_Home_Vc> entityHomeVcList = new ArrayList<>();
    /**
     * One-based page counter shared by the refresh, load-more and failure callbacks: refresh sets
     * it to 1, load-more raises it before asking, and a failed load-more lowers it back.
     */
    private int pageNum = 1;
    private RecyclerView home_rec_pair_List;
    private GridLayoutManager lm;
    private Adapter_Home_Pair_Room adapterHomePairRoom;
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * When this list has entries, its first entry's role id takes precedence over addRole when
     * joining an avatar room.
     */
    private final List<Entity_AddRole> wardrobeList = new ArrayList<>();
    /**
     * Reloaded from shared preferences on every onResume; used as the fallback role id when
     * joining an avatar room.
     */
    private Entity_AddRole addRole;
    private LinearLayout ll_ai_empty;


    /**
     * Rooms gathered across all loaded pages. A page-one response empties it before adding; later
     * pages append. The adapter receives this same list object on each redraw.
     */
    private List<Entity_SelectPartyList>  selectPartyLists=new ArrayList<>();
    /**
     * Emptied and refilled from each banner response that carries data; a response without data or
     * a failed call leaves the earlier contents as they were.
     */
    private List<Entity_Mall_Banner> bannerList=new ArrayList<>();
    /**
     * Filled from the role query on each add tap; its first entry is saved as the selected role
     * and handed to the creation dialog.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    /**
     * Kept as a field so the label picker and the image upload callback can write back into the
     * dialog that is open at the time.
     */
    private Dialog_Unity_Establish_LiveRoom dialogModellingEstablishLiveRoom = null;
    /**
     * Room type sent with a create request; starts at 1, is replaced by the code chosen in the
     * label picker, and is sent only while it is above 0.
     */
    private int roomTypeCode = 1;

    public Fragment_Home_PairRoom(){ }
    public Fragment_Home_PairRoom(int addRole){
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Apart from the super call this only writes a log line when the fragment becomes visible;
        // the tag text names a different fragment.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root view's layout parameters from the XML are
        // not applied until the host attaches the view.
        return inflater.inflate(R.layout.home_main_home_recommend_vc, null);
    }

    @Override
    protected void initView(View inflateView) {
        smart_fragHomepage = inflateView.findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header colors: the app color as the primary color and white as the
        // accent.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);

        ll_ai_empty = inflateView.findViewById(R.id.ll_ai_empty);

        home_rec_pair_List = inflateView.findViewById(R.id.home_rec_pair_List);
        // Two spans per row, so normal room cells take half the width each.
        lm = new GridLayoutManager(getActivity(), 2);
        lm.setOrientation(GridLayoutManager.VERTICAL);
        // 第三项占满一整行
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 2 takes both spans. With five items: positions 0 and 1 share
                // row one, position 2 fills row two alone, positions 3 and 4 share row three.
                if (position == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        home_rec_pair_List.setLayoutManager(lm);
        // The adapter starts empty; rows arrive only through redrawPiaPlayingRoomList after the
        // list and banner requests.
        adapterHomePairRoom = new Adapter_Home_Pair_Room(getActivity());
        home_rec_pair_List.setAdapter(adapterHomePairRoom);
    }

    @Override
    protected void initData(View baseView) {
        // Data loading is started once here; later reloads come from the refresh layout or from
        // refreshList.
        initJoinData();
    }

    /**
     * Listeners are attached before the first request so a gesture during that request is already
     * handled.
     */
    private void initJoinData() {

        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and that response clears the old rows
                // before adding.
                pageNum = 1;
                network_selectPiaPlayingRoomList(pageNum,true);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If it fails, the failure callback lowers
                // it again so the next load-more asks for the same page.
                pageNum++;
                network_selectPiaPlayingRoomList(pageNum,false);
            }
        });

        // First load uses isRestructure true, so its response also posts the list-size event.
        network_selectPiaPlayingRoomList(pageNum, true);
    }
    /**
     * Cached in onResume; null means the user is treated as a visitor when joining. A login change
     * shows up only after the next resume.
     */
    private Entity_User entityUser;
    @Override
    public void onResume() {
        super.onResume();
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        // Both values are read on every resume so returning from login or role screens updates the
        // join path and the fallback role.
        entityUser = VCApplication.getInstance().getUserEntity();
    }

    /**
     * 重新从第一页加载列表
     */
    public void refreshList() {
        // Public entry for other screens to reload from page one; it behaves like a
        // pull-to-refresh but without the gesture.
        pageNum = 1;
        network_selectPiaPlayingRoomList(pageNum,true);
    }

    @Override
    protected void initListener(View inflateView) {
        // Room taps and banner taps both come through this listener; both handlers return false.
        adapterHomePairRoom.setSelectedListener(new Adapter_Home_Pair_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isFocus) {
                // The tapped item's data is cast to a party row; a null item does nothing.
                if (data != null) {
                    Entity_SelectPartyList selectPartyList= (Entity_SelectPartyList) data;
                    if (selectPartyList != null){
                        // Only the two live types piaLive and avatarLive lead to a join; any other
                        // type string is ignored. The comparison is case-sensitive and null-safe
                        // because the literal is the receiver.
                        if("piaLive".equals(selectPartyList.getLiveType())){
                            if (entityUser!=null) {
                                // Logged-in join; its response also stores the socket version
                                // before opening the room.
                                network_joinLiveRoom(selectPartyList.getRoomId());
                            } else {
                                // Visitor join for the same room kind; no socket version is stored
                                // on this path.
                                network_joinLiveRoomByVisitor(selectPartyList.getRoomId());
                            }
                        }else if("avatarLive".equals(selectPartyList.getLiveType())){
                            if (entityUser!=null) {
                                // Logged-in avatar join sends a role id taken from wardrobeList or
                                // addRole.
                                network_modellingJoinLiveRoom(selectPartyList.getRoomId());
                            } else {
                                // Visitor avatar join; the room screen then gets a user built from
                                // the visitor id in the response.
                                network_touristJoinLiveRoomByVisitor(selectPartyList.getRoomId());
                            }
                        }

                    }
                }

                return false;
            }

            @Override
            public boolean onItemBannerSelected(int position, Object data) {
                // A null banner item does nothing.
                Entity_Mall_Banner itemData = (Entity_Mall_Banner) data;
                if (itemData != null){

                    // A link that StringUtil accepts as legal opens in the shared web view with an
                    // empty title; any other value is tried as JSON below.
                    if (StringUtil.isLegalLink(itemData.getLinkUrl())) {
                        //若判断是URL，直接跳转到webview
                        new Unified_WebView_Util(getActivity()).loadWapUrlNoTitle("", itemData.getLinkUrl());
                    }else {
                        //非URL判断是否是数据，若是，则需要根据数据跳转相应数据的需求跳转详情
                        LogManager.d("banner.linkUrl() is \n"+itemData.getLinkUrl());
                        // Blank links stop here, so banners without a target are inert.
                        if (StringUtil.isNotBlank(itemData.getLinkUrl())){

                            // The link is parsed as a JSON object only when
                            // StringUtil.judgeJsonFormat returns 1; other results leave the tap
                            // with no effect.
                            if (StringUtil.judgeJsonFormat(itemData.getLinkUrl()) == 1){
                                // Stays 0 when bannerId is absent, so such a banner opens its
                                // target with id 0.
                                long detailId=0;

                                JSONObject jb_parameter = JSONObject.parseObject(itemData.getLinkUrl());
                                // Without a bannerType key nothing happens, even if bannerId is
                                // present.
                                if (jb_parameter.containsKey("bannerType")){
                                    String bannerType=jb_parameter.getString("bannerType");
                                    LogManager.i("bannerType "+bannerType);

                                    if (jb_parameter.containsKey("bannerId")){
                                        String bannerId=jb_parameter.getString("bannerId");
                                        // bannerId must be a decimal string fitting in a long;
                                        // Long.parseLong throws NumberFormatException otherwise,
                                        // and nothing in this handler catches it.
                                        detailId= Long.parseLong(bannerId);
                                        LogManager.i("bannerId "+detailId);
                                    }


                                    // bannerType is matched exactly and case-sensitively against
                                    // the literals below; a type with no matching branch does
                                    // nothing.
                                    if (bannerType.equals("SUBJECT")){
                                        //类型:专题  页面:专题主页 //跳转专题详情
                                        Entity_Subject entity_subject=new Entity_Subject();
                                        entity_subject.setSubjectId(detailId);
                                        BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                        carryData.setEntity_subject(entity_subject);
                                        // The banner id travels as the subject id inside the carry
                                        // data object.
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class,carryData);
                                    }else if (bannerType.equals("PERSONAL_HOMEPAGE")){
                                        //类型:个人主页  页面:个人主页 //跳转个人主页
                                        BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                        // For the personal home page the banner id is passed as
                                        // the user id.
                                        carryData.setUserID(detailId);
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
                                    }else if (bannerType.equals("PERSONAL_HOMEPAGE")){
                                        //跳转个人主页
                                        BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                        carryData.setUserID(detailId);
                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class,carryData);
                                    }else if (bannerType.equals("POSTS")||bannerType.equals("THEATRE")){
                                        //帖子、戏精类型不做跳转
                                    }else if (bannerType.equals("SPECIALIP")){
                                        //类型:专栏  页面:专栏详情 //跳转专栏详情
                                        Entity_Subject entity_subject=new Entity_Subject();
                                        // The column detail screen also receives the id in an
                                        // Entity_Subject, the same holder the subject branch uses.
                                        entity_subject.setSubjectId(detailId);
                                        BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                        carryData.setEntity_subject(entity_subject);
                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class,carryData);
                                    }else if (bannerType.equals("MALL")){
                                        //类型:商城  跳转商城
                                        if (VCApplication.getInstance().isHasLogin()){
                                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                            // Started for result with code 7788; this fragment's
                                            // onActivityResult only acts on 111 and 555, so that
                                            // result is not handled here.
                                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class,carryData,7788);
                                        }else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            // Login type 11 is the value every login-gated banner
                                            // branch in this handler passes.
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    }else if (bannerType.equals("USERTASK")){
                                        //类型:用户任务 页面:用户任务  跳转用户任务页面
                                        if (VCApplication.getInstance().isHasLogin()){
                                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                            // Unlike the mall, recharge, package and shopping
                                            // branches, the task screen is started without asking
                                            // for a result.
                                            IntentData.startNewActivity(getActivity(), Act_User_Task.class,carryData);
                                        }else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    }else if (bannerType.equals("RECHARGE")){
                                        //类型:充值 页面:充值  跳转充值页面
                                        if (VCApplication.getInstance().isHasLogin()){
                                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                            // Same result code 7788 as the mall branch.
                                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class,carryData,7788);
                                        }else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    }else if (bannerType.equals("PACKAGE")){
                                        //类型:背包 页面:背包  跳转背包页面
                                        if (VCApplication.getInstance().isHasLogin()){
                                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                            // Backpack screen, started for result with 7788 like
                                            // the other logged-in branches.
                                            IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class,carryData,7788);
                                        }else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    }else if (bannerType.equals("POINTSMALL")){
                                        //类型:积分商城 页面:积分商城  跳转积分商城
                                        BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                        // A fresh user read that shadows the field; the points
                                        // mall opens for anyone, carrying the user only when one
                                        // is logged in.
                                        Entity_User entityUser= VCApplication.getInstance().getUserEntity();
                                        if (entityUser!=null){
                                            carryData.setEntityUser(entityUser);
                                        }
                                        IntentData.startNewActivity(getActivity(), Act_Integral_Home.class,carryData);
                                    }else if (bannerType.equals("DRAW")){
                                        //类型:抽奖 页面:抽奖  跳转抽奖
                                        if (VCApplication.getInstance().isHasLogin()){
                                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                            // The draw screen starts without a result request.
                                            IntentData.startNewActivity(getActivity(), Act_LuckDraw.class,carryData);
                                        }else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    }else if (bannerType.equals("SHOPPING")){
                                        //类型:购物 页面:购物  跳转购物
                                        if (VCApplication.getInstance().isHasLogin()){
                                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                            // Shopping screen, started for result with 7788.
                                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class,carryData,7788);
                                        }else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    }else if (bannerType.equals("POWER")){
                                        //类型:能量 页面:能量  跳转能量获取页面
                                        IntentJumpEvent jumpEvent = new IntentJumpEvent();
                                        // No screen is opened here: the event names the personal
                                        // center fragment by simple class name and flags the power
                                        // view with 1, and whatever subscribes to IntentJumpEvent
                                        // performs the switch.
                                        jumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                        jumpEvent.setIsShowPower(1);
                                        EventBus.getDefault().post(jumpEvent);
                                    }else if (bannerType.equals("VipRecharge")){
                                        //类型:Vip  页面:Vip   跳转Vip
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        // VipRecharge is the one mixed-case type, and this branch
                                        // opens the VIP screen without a login check.
                                        IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData, 7788);
                                    }


                                }
                            }
                        }
                    }
                }

                // The banner handler also returns false in every case.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void clearLoadingStatus() {
        // Ends both the refresh and the load-more animation whichever one started; the null check
        // covers a call before initView has assigned the layout.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add button id is handled; it starts the role query that leads to the
        // room-creation dialog.
        switch (view.getId()) {
            case R.id.img_home_add:
                network_selectAvatarRoleListByUserIdClick();
                break;
        }
    }

    /**
     * 查询是否有建模角色
     */
    private void network_selectAvatarRoleListByUserIdClick() {
        // Asks the server for the current user's avatar roles; the result decides between the
        // creation dialog and a prompt to create a role first.
        Network_SelectAvatarRoleListByUserId request = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(),request,
                Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                        // The response data is written back to JSON and parsed again to get a
                        // typed list of roles.
                        List<Entity_AddRole> all_addRole = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AddRole.class);

                        // Reuses the field list, emptying it so roles from an earlier tap never
                        // carry over.
                        if (addRoleList == null){
                            addRoleList = new ArrayList<>();
                        }else {
                            addRoleList.clear();
                        }
                        // The stored selected role is cleared only when the server returned at
                        // least one role, and is replaced right after with the first one.
                        if (all_addRole!=null&&all_addRole.size()>0){
                            addRoleList.addAll(all_addRole);
                            SharedPreferenceUtil.clearAddRole();
                        }

                        if (addRoleList!=null&&addRoleList.size()>0){

                            BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                            // The first returned role becomes the saved selection, which onResume
                            // later reads back into addRole.
                            SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));

                            Entity_AddRole addRole = new Entity_AddRole();
                            if (wardrobeList.size()>0){
                                addRole.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
                            }

                            // The dialog is opened with the same first role and no place; that
                            // role is also used for the create request.
                            createDialogLiveRoom(addRoleList.get(0), null);
                        }else {
                            // With no roles the user is asked to create one first: the left button
                            // opens the novice creation screen, the right button only closes the
                            // prompt.
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {//去创建
                                    BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class,carryData);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                        }

                    }

                    // Failure and timeout do nothing, so a failed role query leaves the tap with
                    // no visible effect.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);
    }

    /**
     * 获取商城轮播图
     */
    private void getShopBannerConfig(){
        // Banner group 25 is requested; the value is passed to the server as is.
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(25);

        // The banner request runs after every successful room page, and its callbacks are the only
        // place the room list reaches the adapter.
        RequestManager.getInstance().requestComDataByGet(getActivity(),request,
                Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                       // A null response or null data skips the update but still redraws below
                       // with whatever banners were already held.
                       if (jsonModel!=null){
                           if (jsonModel.getData() != null) {
                               // Same JSON round trip as the role query to obtain typed banner
                               // objects.
                               List<Entity_Mall_Banner> new_bannerList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Mall_Banner.class);

                               // The old banners are dropped before the new ones are added, so
                               // each response replaces the list rather than appending.
                               if (bannerList!=null){
                                   bannerList.clear();
                               }else {
                                   bannerList=new ArrayList<>();
                               }

                               // An empty or unparsable banner array leaves the list empty after
                               // the clear above.
                               if (new_bannerList!=null&&new_bannerList.size()>0){
                                   bannerList.addAll(new_bannerList);
                               }
                           }
                       }

                       // The room list is pushed to the adapter here and in the failure callbacks
                       // below. It runs even when the banner response has no data, in which case the banners from
                       // earlier are kept and redrawn.
                       redrawPiaPlayingRoomList();
                       // Second stop of the loading indicators; the list callback has already
                       // stopped them once.
                       clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        // A failed banner call still shows the room rows that were just loaded.
                        redrawPiaPlayingRoomList();
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // Timeout follows the failure path so the rows are never stuck off screen.
                        redrawPiaPlayingRoomList();
                        clearLoadingStatus();
                    }
                },false,true,true);
    }


    /**
     * 请求派对房间列表
     */
    private void network_selectPiaPlayingRoomList(int pageNum,boolean isRestructure){
        // Requests one page of party rooms; isRestructure marks a first load or refresh and
        // controls the list-size event.
        Network_SelectPartyList network_selectPartyList = new Network_SelectPartyList();
        network_selectPartyList.setPageNum(pageNum);
        // Ten rooms per page: after pages 1 to 3 succeed with full pages, the list holds 30 rooms.
        network_selectPartyList.setPageSize(10);

        RequestManager.getInstance().requestComDataByGet(getActivity(),network_selectPartyList,
                Entity_SelectPartyList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        // A null response or null data leaves the list unchanged but still goes on
                        // to the banner request.
                        if (jsonModel!=null){
                            if (jsonModel.getData() != null) {
                                List<Entity_SelectPartyList> new_SelectPartyList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_SelectPartyList.class);

                                // The page parameter, not the field, decides the reset: page 1
                                // clears then adds, page 2 or higher appends to what is there.
                                if (selectPartyLists == null) {
                                    selectPartyLists = new ArrayList<>();
                                } else if (pageNum <= 1) {
                                    if (selectPartyLists.size() > 0) {
                                        selectPartyLists.clear();
                                    }
                                }

                                // An empty page adds nothing; the earlier rows stay and nothing
                                // here stops further load-more attempts.
                                if (new_SelectPartyList!=null&&new_SelectPartyList.size()>0){
                                    selectPartyLists.addAll(new_SelectPartyList);
                                }

                                // Only first loads and refreshes post the event, carrying the
                                // total row count, for example 10 after a full first page;
                                // load-more pages post nothing.
                                if (isRestructure) {
                                    Event_HomeAiHeight homeAiHeight = new Event_HomeAiHeight();
                                    homeAiHeight.setNumber(selectPartyLists.size());
                                    EventBus.getDefault().post(homeAiHeight);
                                }
                            }
                        }

                        // The banner request is chained after every successful list response,
                        // including load-more. The adapter is redrawn only from the banner
                        // callbacks, so new rooms appear on screen once the banner request has
                        // finished.
                        getShopBannerConfig();
                        // Stops the indicators at once, before the banner request returns and
                        // before the new rows are drawn.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        // Rolls back only a load-more and only while the field still equals this
                        // request's page. Example: the field is 3 and page 3 fails, so it becomes
                        // 2 and the next load-more asks for 3 again. If a refresh has set it to 1
                        // meanwhile, 1 differs from 3 and nothing changes.
                        if (!isRestructure && Fragment_Home_PairRoom.this.pageNum == pageNum) {
                            Fragment_Home_PairRoom.this.pageNum--;
                        }
                        // Failed pages are not redrawn, so the rows on screen stay as they were.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout uses the same rollback rule as a failure.
                        if (!isRestructure && Fragment_Home_PairRoom.this.pageNum == pageNum) {
                            Fragment_Home_PairRoom.this.pageNum--;
                        }
                        clearLoadingStatus();
                    }
                },false,true,true);
    }

    /**
     * 刷新适配器
     */
    private void redrawPiaPlayingRoomList(){
        // Passes the shared list object, so the adapter shows the rows the list holds at this
        // moment.
        adapterHomePairRoom.setData(selectPartyLists);
    }

    /**
     * 已登录用户加入派对房间,打开聊天室
     */
    private void network_joinLiveRoom(long piaLiveRoomId) {
        // Joins a party room as the logged-in user and opens it when the server returns room data.
        Network_JoinLiveRoom crateRoom = new Network_JoinLiveRoom();

        // A room id of 0 or below is not sent, leaving the request without a room id.
        if (piaLiveRoomId > 0) {
            crateRoom.setPiaLiveRoomId(piaLiveRoomId);
        }
        // The app-wide uuid goes with every join request in this class.
        crateRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), crateRoom,
                Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        Entity_CreateLiveRoom liveRoom = (Entity_CreateLiveRoom) responseSupport;
                        if (liveRoom != null) {
                            // The socket version from the response is stored under piaLiveVersion
                            // before the room opens, so code running after the start can read it.
                            SharedPreferenceUtil.putInt("piaLiveVersion",liveRoom.getWsVersion());
                            // A null response object means no room is opened and the tap gives no
                            // feedback.
                            InstanceGMEPia(liveRoom);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        jsonModel.getCode().equals("10011");
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * 打开聊天室
     */
    private void InstanceGMEPia(Entity_CreateLiveRoom createLiveRoom) {
        //进入聊天室
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);//进入群聊
        // The IM group id is the room id with a pialive_ prefix, for example room 42 gives
        // pialive_42.
        chatInfo.setId("pialive_" + createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_LiveRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("createLiveRoom", createLiveRoom);
        // New-task flag is added although the start goes through the hosting activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // getActivity() must be non-null when the response arrives; a detached fragment here would
        // throw.
        getActivity().startActivity(intent);
        // Posted right after the start so subscribers learn a room screen has been opened.
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /**
     * Visitor variant of the party join: same request fields, no socket version stored, same room
     * opening.
     */
    private void network_joinLiveRoomByVisitor(long piaLiveRoomId) {
        Network_JoinLiveRoomByVisitor request = new Network_JoinLiveRoomByVisitor();
        if (piaLiveRoomId > 0) {
            request.setPiaLiveRoomId(piaLiveRoomId);
        }
        request.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request,
                Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        Entity_CreateLiveRoom liveRoom = (Entity_CreateLiveRoom) responseSupport;
                        if (liveRoom != null) {
                            InstanceGMEPia(liveRoom);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        jsonModel.getCode().equals("10011");
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * 已登录用户加入合演房间,打开聊天室
     */
    private void network_modellingJoinLiveRoom(long avatarLiveRoomId) {

        // Joins an avatar room as the logged-in user; the role id comes from wardrobeList or the
        // saved role.
        Network_ModellingJoinLiveRoom crateRoom = new Network_ModellingJoinLiveRoom();
        if (avatarLiveRoomId > 0) {
            crateRoom.setAvatarLiveRoomId(avatarLiveRoomId);
        }

        // The avatar role is taken from the first wardrobeList entry when there is one, otherwise
        // from the saved selected role.
        if (wardrobeList.size() > 0) {
            crateRoom.setAvatarRoleId(wardrobeList.get(0).getAvatarRoleId());
        } else if (addRole != null) {
            crateRoom.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Same app uuid as the party joins.
        crateRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), crateRoom,
                Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        Entity_CreateModellingLiveRoom liveRoom = (Entity_CreateModellingLiveRoom) responseSupport;
                        if (liveRoom != null) {
                            // Type 1 makes the opener take the role name from the room's user
                            // entry.
                            InstanceAvatarGME(liveRoom, 1);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * 打开合演聊天室
     *
     * @param createModellingLiveRoom 合演房间信息
     * @param type                    1:登录用户  2:游客
     */
    private void InstanceAvatarGME(Entity_CreateModellingLiveRoom createModellingLiveRoom, int type) {
        //进入聊天室
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);//进入群聊
        // The IM group id uses the avatarlive_ prefix with the avatar room id, and the same string
        // is used for the name-card call below.
        chatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        // Avatar rooms open the team screen, not the party live room screen.
        Intent intent = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);
        // A logged-in user is passed as is; for a visitor a bare user holding only the visitor id
        // from the response takes its place.
        Entity_User loginEntityUser = VCApplication.getInstance().getUserEntity();
        if (loginEntityUser != null) {
            intent.putExtra("loginUser", loginEntityUser);
        } else {
            Entity_User visitorEntityUser = new Entity_User();
            visitorEntityUser.setUserId(createModellingLiveRoom.getVisitorId());
            intent.putExtra("loginUser", visitorEntityUser);
        }
        // The background is taken from the room cover only when the cover is not blank; otherwise
        // the bean is sent empty.
        MyPlaceListBean placeListBean = new MyPlaceListBean();
        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())){
            placeListBean.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }
        intent.putExtra("placeListBean", placeListBean);
        intent.putExtra("createModellingLiveRoom", createModellingLiveRoom);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only a logged-in user's id is set on the member info; a visitor's info carries no user
        // id.
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        if (loginEntityUser != null) {
            info.setUserID(String.valueOf(loginEntityUser.getUserId()));
        }
        // Type 1 uses the role name from the room's user entry, any other type uses the visitor
        // name; a blank name leaves the name card unset.
        if (type == 1) {
            if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName())) {
                //设置昵称
                info.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
            }
        } else {
            if (StringUtil.isNotBlank(createModellingLiveRoom.getVisitorName())) {
                //设置昵称
                info.setNameCard(createModellingLiveRoom.getVisitorName());
            }
        }

        // The name-card update is asynchronous and its error is ignored; the room screen starts
        // without waiting for it.
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(),
                info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.i("修改名片成功");
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
        // Started through the fragment itself, while the party and create paths start through the
        // hosting activity.
        startActivity(intent);
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /**
     * Visitor join for avatar rooms; the id is sent as the avatar room id.
     */
    private void network_touristJoinLiveRoomByVisitor(long piaLiveRoomId) {
        Network_TouristJoinLiveRoomByVisitor request = new Network_TouristJoinLiveRoomByVisitor();
        if (piaLiveRoomId > 0) {
            request.setAvatarLiveRoomId(piaLiveRoomId);
        }
        // The same app uuid identifies the visitor here.
        request.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request,
                Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        Entity_CreateModellingLiveRoom liveRoom = (Entity_CreateModellingLiveRoom) responseSupport;
                        if (liveRoom != null) {
                            // Type 2 makes the opener use the visitor name and synthesize a
                            // visitor user.
                            InstanceAvatarGME(liveRoom, 2);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * Opens the room-creation dialog for the given role; the role is captured for the create
     * request.
     */
    private void createDialogLiveRoom(Entity_AddRole addRole, MyPlaceListBean myPlaceListBean) {
        // Assigned to the field before show so the label picker and upload callbacks can reach
        // this dialog.
        dialogModellingEstablishLiveRoom = new Dialog_Unity_Establish_LiveRoom(getActivity(), addRole, null)
                .setSelectedCallback(new Dialog_Unity_Establish_LiveRoom.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int clickType, long placeId, String content, String roomName, String cover, long activityCategoryId, int placeType) {
                        // Only clickType 1 sends a create request; any other value just returns.
                        if (clickType == 1) {
                            network_createModellingRoom(addRole, placeId, content, roomName, cover, activityCategoryId, placeType);
                        }
                    }

                    @Override
                    public void onCenterClick(int clickType) {
                        // clickType 1 asks for a background image: camera permission is checked
                        // first, and the gallery picker opens only when it is already granted.
                        if (clickType == 1) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // When the system says a rationale is due, a confirm dialog
                                // explains first and only its right button requests the
                                // permission.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "编辑头像需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doLeftJob() {
                                        }

                                        @Override
                                        public void doRightJob() {
                                            // Request code 1; the picker opens only on a tap made
                                            // while the permission is already granted.
                                            ActivityCompat.requestPermissions(getActivity(),
                                                    new String[]{Manifest.permission.CAMERA}, 1);
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                                } else {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.CAMERA}, 1);
                                }
                            } else {
                                //开始选择照片
                                Intent intent = new Intent();
                                /* 开启Pictures画面Type设定为image */
                                intent.setAction(Intent.ACTION_PICK);
                                // Any image type is accepted; request code 555 sends the result to
                                // onActivityResult as a gallery pick.
                                intent.setType("image/*");
                                /* 取得相片后返回本画面 */
                                startActivityForResult(intent, 555);
                            }
                        }
                    }

                    @Override
                    public void onSelectedLabel(int clickType) {
                        // The label picker writes the chosen type into roomTypeCode and mirrors
                        // its text and code into the open dialog.
                        new Dialog_Unity_Room_Label(getActivity(), new Dialog_Unity_Room_Label.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_RoomType entity_roomType) {
                                if (entity_roomType != null) {
                                    // The code is kept even if the dialog field has been cleared,
                                    // so it still applies to the next create request.
                                    roomTypeCode = entity_roomType.getCode();
                                    if (dialogModellingEstablishLiveRoom != null) {
                                        dialogModellingEstablishLiveRoom.setLabel(entity_roomType.getMsg(), entity_roomType.getCode());
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {

                            }
                        }).show();
                    }
                });
        // The dialog stays open and its callbacks drive the create, image and label steps.
        dialogModellingEstablishLiveRoom.show();
    }

    /**
     * 创建合演房间
     */
    private void network_createModellingRoom(Entity_AddRole addRole, long placeId, String content, String roomName, String cover, long activityCategoryId, int placeType) {
        // Builds the create request from the dialog values and opens the new room when the server
        // returns it.
        Network_CreateModellingRoom request = new Network_CreateModellingRoom();

        // Place type is sent only when above 0.
        if (placeType > 0) {
            request.setPlaceType(placeType);
        }

        // The activity category from the dialog is sent as the room play id when above 0.
        if (activityCategoryId > 0) {
            request.setAvatarLiveRoomPlayId(activityCategoryId);
        }
        // The place id is always sent, 0 included.
        request.setAvatarPlaceId(placeId);
        if (addRole != null) {
            // A null role leaves the role id unset.
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Cover, notice and name are sent exactly as the dialog returned them, empty or null
        // included.
        request.setCover(cover);
        request.setNotice(content);
        request.setRoomName(roomName);
        // Sends the label picker's code, or the default 1 when no label was picked.
        if (roomTypeCode > 0) {
            request.setRoomType(roomTypeCode);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                Entity_CreateModellingLiveRoom avatarLiveRoom = (Entity_CreateModellingLiveRoom) responseSupport;

                if (avatarLiveRoom != null) {
                    // Creation results open through InstanceGMEUnity, which gives no visitor
                    // fallback.
                    InstanceGMEUnity(avatarLiveRoom);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 111 for camera and 555 for gallery are handled, and only with RESULT_OK; all
        // other results are ignored here.
        switch (requestCode) {
            case 111://相机返回时操作
                // RESULT_OK is a static constant reached through the activity instance, so the
                // comparison itself does not touch the activity's state.
                if (resultCode == getActivity().RESULT_OK) {
                    setHeader(data, 111);
                }
                break;
            case 555://相册返回时操作
                if (resultCode == getActivity().RESULT_OK) {
                    setHeader(data, 555);
                }
                break;
        }
    }

    /**
     * 读取所选图片，保存为本地文件后上传
     */
    private void setHeader(Intent data, int code) {
        // A cancelled pick that returns no intent ends here.
        if (data == null) {
            return;
        } else {
            // Only results carrying a content URI are read; a result without one does nothing.
            if (data.getData() != null) {
                //从相册选择操作
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes the image at full resolution.
                options.inSampleSize = 1;
                Bitmap avatar = null;

                try {
                    // The stream is closed by try-with-resources; an IOException is printed and
                    // leaves the bitmap null.
                    try (InputStream inputStream = getActivity().getContentResolver().openInputStream(data.getData())) {
                        // decodeStream returns null for data it cannot decode, which also leaves
                        // the bitmap null.
                        avatar = BitmapFactory.decodeStream(inputStream, null, options);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The local file name is camera plus the current milliseconds plus .jpg, so two
                // picks get different names.
                File photo_file = FileUtils.saveBitmapFile(avatar, "camera" + System.currentTimeMillis() + ".jpg");
                if (photo_file != null) {
                    LogManager.i("ready to uploadFile");
                    //上传图片
                    try {
                        // Upload happens only for a logged-in user, whose id is part of the stored
                        // file name.
                        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                        if (loginUser != null) {
                            uploadImageToOSS(loginUser.getUserId(), photo_file, code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Uploads the local image and, for gallery picks, puts the resulting URL into the creation
     * dialog.
     */
    private void uploadImageToOSS(long userId, File uploadFile, int code) throws Exception {
        LogManager.oss("uploadImageToOSS begin" + "\n" + uploadFile.getAbsolutePath());
        if (dialogModellingEstablishLiveRoom != null) {
            // The dialog content is emptied first, so during the upload and after a failure it
            // holds no stale URL.
            dialogModellingEstablishLiveRoom.setContent("");
        }
        OSSManager ossManager = new OSSManager(getActivity());
        OSS_Local_FileBeUpload ossStoredEntity = new OSS_Local_FileBeUpload();
        ossStoredEntity.setFile(uploadFile);
        ossStoredEntity.setCreateTime(System.currentTimeMillis());
        // The remote name is the user id, an underscore and a code from CommonUtil, for example
        // user 1234 gives 1234_ followed by that code.
        ossStoredEntity.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        ossStoredEntity.setLocalFileUri(uploadFile.getAbsolutePath());
        ossStoredEntity.setFileType(202);
        // The upload runs asynchronously; this method returns before either callback.
        ossManager.uploadLocalFile(ossStoredEntity, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                // The URL is used only when StringUtil accepts it as a legal link; anything else
                // is dropped.
                if (fileBeUpload != null && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    LogManager.i("背景地址" + fileBeUpload.getFileOSSUrl());
                    // Code 111 uploads without touching the dialog; only other codes, here 555,
                    // write the URL into it.
                    if (code != 111) {//相册返回
                        if (dialogModellingEstablishLiveRoom != null) {
                            dialogModellingEstablishLiveRoom.setContent(fileBeUpload.getFileOSSUrl());
                        }
                    }
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> list) {

            }
        });
    }

    /**
     * 打开合演聊天室
     *
     * @param createModellingLiveRoom 合演房间信息
     */
    private void InstanceGMEUnity(Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        //进入聊天室
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);//进入群聊
        // Same avatarlive_ group id format as the join path.
        chatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);

        MyPlaceListBean placeListBean = new MyPlaceListBean();
        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())){
            placeListBean.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }
        intent.putExtra("placeListBean", placeListBean);
        intent.putExtra("createModellingLiveRoom", createModellingLiveRoom);
        // The user extra is added only when logged in; unlike InstanceAvatarGME there is no
        // visitor fallback.
        Entity_User loginEntityUser = VCApplication.getInstance().getUserEntity();
        if (loginEntityUser != null)
            intent.putExtra("loginUser", loginEntityUser);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        // The member id here comes from the IM SDK's logged-in user, not from the app's user
        // entity.
        info.setUserID(V2TIMManager.getInstance().getLoginUser());
        // A blank role name leaves the name card unset.
        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName())) {
            //设置昵称
            info.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
        }
        // Asynchronous name-card update; its error is ignored and the screen starts right away.
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(),
                info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.i("修改名片成功");
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
        // Like the party path, this needs the fragment attached so getActivity() is not null.
        getActivity().startActivity(intent);
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /**
     * The lazy-load hook is left empty; loading is started from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
