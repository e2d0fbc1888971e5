/*
 * Shows a paged, pull-to-refresh feed under a banner carousel and turns taps into screen launches
 * or like requests. initView builds the views and adapter and registers for Event_Find. initData
 * requests the banners and page 1, and each page reply is merged into avatarFindDataResponseList
 * and given to the adapter. Item taps are routed by data type, mostly behind a login and
 * bound-name gate and sometimes a check on addRole, which onResume reloads. Type 9 taps store
 * script fields and fetch a dialog list, and then a storage-permission step opens the script
 * screen from those fields.
 */
package com.calnonor.app.ui.live.fragment.homefind;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarFollowOnHookResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.AvatarVisitEventChkResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.calnonor.app.networkutils.networkmodel.Network_AddLike;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfieLike;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindFollowOnHook;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFindDataList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMemoirsDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.activity.Act_SceneDetails;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Fragment_Home_Find_List;
import com.calnonor.app.ui.modelling.event.Event_Find;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initListener uses the adapter and the banner view that initView creates and finds, so initView
 * has to run first. Every network reply in this class arrives through a RequestManager callback
 * and writes to the fields below. Those fields carry state from a tap to the reply it started, and
 * from that reply to a later permission result.
 */
public class Fragment_Home_Find extends Base_Fragment implements View.OnClickListener {
    /**
     * Container shown in place of the list when the merged feed holds no rows. Each page reply
     * makes one of the two visible and hides the other, judged by the whole list and not by the
     * reply alone.
     */
    private LinearLayout img_modelling_home_friend_empty;
    private RecyclerView home_rec_find_List;
    /**
     * Hosts both pull-to-refresh and load-more. A page reply, failure or timeout ends both
     * animations through clearLoadingStatus, whichever gesture started the request.
     */
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Carousel drawn from bannerList. onResume starts its auto-play and onStop stops it, so it
     * only turns pages while the fragment is started.
     */
    private XBanner xBanner_fragHomepage;

    /**
     * Currently selected role, read again from preferences on each onResume, so a role created on
     * another screen is seen on return. If it is null or its role id is 0 or less, type 1 and type
     * 4 taps show the create-VC dialog instead of opening. It is also carried into the event,
     * sub-world and script screens and sent with event likes.
     */
    private Entity_AddRole addRole;
    /**
     * Created in initView with the host activity. initListener attaches the tap callback to it,
     * page replies hand it the merged list, and like replies ask it to redraw after changing a
     * row.
     */
    private Adapter_Fragment_Home_Find_List adapterFragmentHomeFindList;
    /**
     * Feed rows in the order the adapter shows them. A page-1 reply clears it and later pages
     * append to it. The like methods look rows up by the position the adapter reports, so its
     * order must match what is on screen.
     */
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    /**
     * One-based page counter. Refresh and Event_Find set it back to 1, and load-more raises it
     * before asking.
     */
    private int pageNum = 1;
    /**
     * Banners in carousel order. getShopBannerConfig replaces its contents on success. The
     * adapter's loadBanner and the click handler both index it by carousel position, which is why
     * each replacement is followed by redrawBannerList.
     */
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();

    /**
     * scriptName, avatarScriptId and avatarScriptGameId hold values from the last type 9 tap, and
     * avatarScriptGameId is also overwritten by type 10 and 11 taps. The script-screen launch in
     * getPermissions and onRequestPermissionsResult reads them later, after a network reply and
     * possibly a permission prompt. A newer tap in between therefore changes what is launched.
     */
    private String scriptName;
    private Long avatarScriptId;
    /**
     * Dialog rows of the memoir fetched last. network_selectScriptDialogList clears and refills
     * it, and this same list object is given to the script screen as carry data.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    /**
     * Worlds returned by the home world list request. network_selectAiWorldGList refills it just
     * before it opens the join-game screen with it.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private long avatarScriptGameId;

    /**
     * Public no-argument constructor, which the platform needs when it recreates a fragment from
     * saved state.
     */
    public Fragment_Home_Find() {
    }

    public Fragment_Home_Find(Entity_FindPiaRecord findPiaRecord) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs a fixed tag when the page becomes visible. No data is requested and the banner
        // is not touched here.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // resolved against container.
        return inflater.inflate(R.layout.home_main_home_find, null);
    }

    @Override
    protected void initView(View view) {
        // The check stops a repeat call of initView from registering this subscriber twice, which
        // EventBus rejects with an exception. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);
        // Colours of the refresh header: the first resource is the primary colour and the second
        // is the accent drawn on it.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        xBanner_fragHomepage = view.findViewById(R.id.xBanner_fragHomepage);
        // The carousel is made visible before any banner is known. Its pages arrive later through
        // redrawBannerList.
        xBanner_fragHomepage.setVisibility(View.VISIBLE);
        img_modelling_home_friend_empty = view.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_find_List = view.findViewById(R.id.home_rec_find_List);
        adapterFragmentHomeFindList = new Adapter_Fragment_Home_Find_List(getActivity());
        // The adapter is attached before any data arrives. Rows reach it only through setData in
        // the page reply.
        home_rec_find_List.setAdapter(adapterFragmentHomeFindList);
    }

    /**
     * The banner request and the first page request go out one after the other without waiting.
     * Their replies can come back in either order, because they fill separate views.
     */
    @Override
    protected void initData(View view) {
        getShopBannerConfig();
        initJoinData();
    }

    /**
     * Attaches the refresh and load-more listeners, then requests the page held in pageNum, which
     * is 1 on a fresh instance. The listeners write the same pageNum field that Event and the
     * failure rollback use.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply clear the list before adding, so a refresh
                // replaces the feed instead of appending to it.
                pageNum = 1;
                network_selectFindDataList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request, and a failed or timed-out load steps
                // it back. For example, at page 2 a load-more sets 3 and asks for page 3. If that
                // request fails, the counter returns to 2, so the next load-more asks for page 3
                // again.
                pageNum++;
                network_selectFindDataList(pageNum);
            }
        });
        network_selectFindDataList(pageNum);
    }

    /**
     * Delivered on the main thread. It sets the counter back to 1 and reloads the first page, so
     * the list is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event_Find event_find) {
        pageNum = 1;
        network_selectFindDataList(pageNum);
    }

    /**
     * Rereading the role on each resume lets the gates in the tap handler use whichever role is
     * selected now, including one picked on a screen opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the auto-play that onResume started. Network requests already sent are not
        // cancelled, and their callbacks can still update the views.
        xBanner_fragHomepage.stopAutoPlay();
    }

    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntityUnity = new DownloadEntity_Broadcast();
        downloadEntityUnity.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityUnity));
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * Sets the two tap handlers. The item handler's state argument picks the path: 0 opens the row
     * by its data type, and any other value sends a like if the row is not yet liked. The handler
     * returns false on every path, including the early returns inside the name gate.
     */
    @Override
    protected void initListener(View view) {
        adapterFragmentHomeFindList.setSelectedListener((itemPosition, state, item, isFocus) -> {
            // The adapter hands the row back as Object. It is cast to AvatarFindDataResponse, and
            // a null row does nothing.
            AvatarFindDataResponse response = (AvatarFindDataResponse) item;
            if (response != null) {
                if (state == 0) {
                    // The switch unboxes getDataType(). Types 1, 2, 3, 4, 5, 6, 7, 9, 10, 11 and
                    // 12 have cases, and any other type passes through with no effect.
                    switch (response.getDataType()) {
                        case 1:
                            // A getVcIsDelete() of 0 lets the row open. Any other value only shows
                            // a toast saying the item was deleted. Types 2 and 3 use the same
                            // test, and type 4 has none.
                            if (response.getVcIsDelete() == 0) {
                                // Story rows need a selected role with a positive id, because the
                                // event screen is handed addRole. Without such a role the
                                // create-VC dialog is shown. Example: a role id of 0 shows the
                                // dialog even though the row itself is valid.
                                if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                    if (response.getDataType().intValue() == 1) {
                                        // A row with no event id does nothing, because the lock
                                        // check sends that id.
                                        if (response.getAvatarEventId() != null) {
                                            network_visitMainEventChk(response);
                                        }
                                    }
                                } else {
                                    // doLeftJob opens the novice modelling screen with empty carry
                                    // data, and doRightJob has no action of its own. The same
                                    // dialog appears for type 4 rows without a role and for
                                    // follow-on flag 1.
                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doRightJob() {
                                        }

                                        @Override
                                        public void doLeftJob() {
                                            // The novice screen gets a fresh, empty
                                            // BaseIntent_CarryData, with nothing from the tapped
                                            // row.
                                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, intentCarryData);
                                        }
                                    }).show();
                                }
                            } else {
                                ToastUtil.toastLongMessage("该故事已删除");
                            }
                            break;
                        case 2:
                            if (response.getVcIsDelete() == 0) {
                                // Type 2 rows first load the video detail. The player opens only
                                // from that reply, so a failed request leaves the user on the
                                // feed.
                                network_findAiChatVideoDetail(response);
                            } else {
                                ToastUtil.toastLongMessage("作品已被删除~");
                            }
                            break;
                        case 3:
                            if (response.getVcIsDelete() == 0) {
                                String userName30 = null;
                                String userName40 = null;
                                // Login and bound-name gate, repeated for types 4 and 12 and
                                // several banner types. A user who is not logged in gets the login
                                // screen with login type 11. A logged-in user with a null user, a
                                // user id of 0 or less, or an empty name list gets
                                // Act_Guide_UnionBinding. Otherwise the loop keeps the last name
                                // of type 30 and the last of type 40; if both are blank, the guide
                                // opens and the handler returns. Example: names [30 "", 40 "abc"]
                                // leave userName40 as "abc", so the tap continues.
                                if (VCApplication.getInstance().isHasLogin()) {
                                    Entity_User user = VCApplication.getInstance().getUserEntity();
                                    List<Entity_UserName_DB> userNameList = null;
                                    if (user != null && user.getUserId() > 0) {
                                        userNameList = user.getUserNameResponseList();
                                    }
                                    if (userNameList != null && userNameList.size() > 0) {
                                        for (int i = 0; i < userNameList.size(); i++) {
                                            Entity_UserName_DB userName = userNameList.get(i);
                                            switch (userName.getNameType()) {
                                                case 30:
                                                    userName30 = userName.getUserName();
                                                    break;
                                                case 40:
                                                    userName40 = userName.getUserName();
                                                    break;
                                            }
                                        }
                                        if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            return false;
                                        }
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                        // The role id is copied only when positive, while the user
                                        // id is copied as is. A row without a role therefore still
                                        // opens Act_Friends_Modelling_Home with just the user id.
                                        if (response.getAvatarRoleId() > 0) {
                                            selectFriendList.setAvatarRoleId(response.getAvatarRoleId());
                                        }
                                        selectFriendList.setUserId(response.getUserId());
                                        intentCarryData.setSelectFriendList(selectFriendList);
                                        IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, intentCarryData);
                                    } else {
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    }
                                } else {
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    intentCarryData.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
                                }
                            } else {
                                ToastUtil.toastLongMessage("海报已被删除了~");
                            }
                            break;
                        case 4: {
                            String userName30 = null;
                            String userName40 = null;
                            // Type 4 rows pass the same login and name gate as type 3. They then
                            // also need a selected role with a positive id, like type 1. There is
                            // no deleted check for this type.
                            if (VCApplication.getInstance().isHasLogin()) {
                                Entity_User user = VCApplication.getInstance().getUserEntity();
                                List<Entity_UserName_DB> userNameList = null;
                                if (user != null && user.getUserId() > 0) {
                                    userNameList = user.getUserNameResponseList();
                                }
                                if (userNameList != null && userNameList.size() > 0) {
                                    for (int i = 0; i < userNameList.size(); i++) {
                                        Entity_UserName_DB userName = userNameList.get(i);
                                        switch (userName.getNameType()) {
                                            case 30:
                                                userName30 = userName.getUserName();
                                                break;
                                            case 40:
                                                userName40 = userName.getUserName();
                                                break;
                                        }
                                    }
                                    // From here type 4 differs from type 3 only in the role check
                                    // and the screen it opens.
                                    if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        return false;
                                    }
                                    if (response != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                                        // The carried sub-world holds just the row's world id and
                                        // world name, and it is sent together with the selected
                                        // addRole.
                                        Entity_Sub_World subWorld = new Entity_Sub_World();
                                        subWorld.setAvatarWorldId(response.getAvatarWorldId());
                                        subWorld.setWorldName(response.getWorldName());
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setAddRole(addRole);
                                        intentCarryData.setTemp_SubWorld(subWorld);
                                        IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, intentCarryData);
                                    } else {
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doRightJob() {
                                            }

                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, intentCarryData);
                                            }
                                        }).show();
                                    }
                                } else {
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                }
                            } else {
                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                intentCarryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
                            }
                            break;
                        }
                        case 9:
                            // The ids and the name are kept in fields before the request, because
                            // the launch happens later in getPermissions, which has no access to
                            // the tapped row. A second type 9 tap before that launch overwrites
                            // them.
                            avatarScriptGameId = response.getAvatarScriptGameId();
                            avatarScriptId = response.getAvatarScriptId();
                            scriptName = response.getScriptName();
                            // The memoir id, not the script id, selects the dialog rows. Nothing
                            // opens until those rows arrive.
                            network_selectScriptDialogList(response.getAvatarMemoirsId());
                            break;
                        case 5:
                        case 6:
                        case 7:
                            // Types 5, 6 and 7 share one selfie detail request. The detail reply
                            // then decides which image URL the viewer shows.
                            network_findSelfieDetail(response);
                            break;
                        case 10:
                            avatarScriptGameId = response.getAvatarAiWorldInstanceGameId();
                            break;
                        case 11:
                            avatarScriptGameId = response.getAvatarAiWorldExploreGameId();
                            break;
                        case 12: {
                            String userName30 = null;
                            String userName40 = null;
                            if (VCApplication.getInstance().isHasLogin()) {
                                Entity_User user = VCApplication.getInstance().getUserEntity();
                                List<Entity_UserName_DB> userNameList = null;
                                if (user != null && user.getUserId() > 0) {
                                    userNameList = user.getUserNameResponseList();
                                }
                                if (userNameList != null && userNameList.size() > 0) {
                                    for (int i = 0; i < userNameList.size(); i++) {
                                        Entity_UserName_DB userName = userNameList.get(i);
                                        switch (userName.getNameType()) {
                                            case 30:
                                                userName30 = userName.getUserName();
                                                break;
                                            case 40:
                                                userName40 = userName.getUserName();
                                                break;
                                        }
                                    }
                                    if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        return false;
                                    }
                                    // Type 12 passes the same gate as type 3 and then asks the
                                    // server which screen its on-hook entry leads to. The gate's
                                    // early return means no request is sent when both bound names
                                    // are blank.
                                    network_findFollowOnHook(response);
                                } else {
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                }
                            } else {
                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                intentCarryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
                            }
                            break;
                        }
                    }
                } else {
                    // Like path: each type checks that isLike is 0, so a row already liked sends
                    // nothing, and type 1 also needs an event id. The request depends on the type:
                    // 1 event like, 2 video like, 3 role like, 5 to 7 selfie like, 9 generic like
                    // with service type 4; other types send nothing. Example: a like tap at
                    // position 3 on an unliked type 5 row sends its selfie id with position 3, and
                    // on success row 3 gets isLike 1 and a likeNum one higher.
                    if (response.getDataType().intValue() == 1) {
                        if (response.getIsLike().intValue() == 0 && response.getAvatarEventId() != null) {
                            network_updateEventLike(response.getAvatarEventId(), itemPosition);
                        }
                    } else if (response.getDataType().intValue() == 2) {
                        if (response.getIsLike().intValue() == 0) {
                            network_addAiChatVideoLike(response.getAvatarAiChatVideoId(), itemPosition);
                        }
                    } else if (response.getDataType().intValue() == 3) {
                        if (response.getIsLike().intValue() == 0) {
                            network_likeRole(response.getAvatarRoleId(), itemPosition);
                        }
                    } else if (response.getDataType().intValue() == 5) {
                        if (response.getIsLike().intValue() == 0) {
                            network_addSelfieLike(response.getAvatarSelfieId(), itemPosition);
                        }
                    } else if (response.getDataType().intValue() == 6) {
                        if (response.getIsLike().intValue() == 0) {
                            network_addSelfieLike(response.getAvatarSelfieId(), itemPosition);
                        }
                    } else if (response.getDataType().intValue() == 7) {
                        if (response.getIsLike().intValue() == 0) {
                            network_addSelfieLike(response.getAvatarSelfieId(), itemPosition);
                        }
                    } else if (response.getDataType().intValue() == 9) {
                        if (response.getIsLike().intValue() == 0) {
                            // Type 9 likes the memoir id through the generic like request, with
                            // service type 4 telling it what kind of id was sent.
                            network_addLike(response.getAvatarMemoirsId(), itemPosition, 4);
                        }
                    }
                }
            }
            return false;
        });
        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {
            // The whole handler runs inside a try block whose catch prints the stack trace. A
            // malformed linkUrl or a failed launch therefore ends the click with no visible effect
            // instead of crashing.
            try {
                // The bounds check rejects a click on a position that bannerList no longer has
                // after a reload.
                if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                    Entity_Mall_Banner entity = bannerList.get(position);
                    if (entity != null) {
                        // A linkUrl that StringUtil.isLegalLink accepts opens in the in-app web
                        // view with an empty title. Any other value only acts if it is a JSON
                        // object with the keys read below.
                        if (StringUtil.isLegalLink(entity.getLinkUrl())) {
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getActivity());
                            unified_webView_util.loadWapUrlNoTitle("", entity.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + entity.getLinkUrl());
                            // The text is parsed only when it is not blank and judgeJsonFormat
                            // returns 1 for it. Any other result makes the click do nothing beyond
                            // the debug log.
                            if (StringUtil.isNotBlank(entity.getLinkUrl()) && StringUtil.judgeJsonFormat(entity.getLinkUrl()) == 1) {
                                // The object carries bannerType, matched case-sensitively against
                                // the names below, and bannerId, read as a string and parsed to
                                // long. Example: {"bannerType":"SUBJECT","bannerId":"42"} opens
                                // Act_Subject_Details for subject 42. A type that matches none of
                                // the names does nothing.
                                JSONObject jsonObject = JSONObject.parseObject(entity.getLinkUrl());
                                String bannerType = null;
                                long bannerId = 0;
                                if (jsonObject.containsKey("bannerType")) {
                                    bannerType = jsonObject.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);
                                }
                                if (jsonObject.containsKey("bannerId")) {
                                    // A non-numeric bannerId makes Long.parseLong throw, and the
                                    // outer catch stops the click. A missing bannerId key leaves
                                    // the id at 0, and the matched screen still opens with 0.
                                    bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                    LogManager.i("bannerId " + bannerId);
                                }
                                // SUBJECT and SPECIALIP both carry bannerId as a subject id but
                                // open different screens. PERSONAL_HOMEPAGE carries it as a user
                                // id.
                                if (bannerType.equals("SUBJECT")) {
                                    Entity_Subject entity_subject = new Entity_Subject();
                                    entity_subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    intentCarryData.setEntity_subject(entity_subject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intentCarryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    intentCarryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentCarryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    intentCarryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, intentCarryData);
                                } else if (bannerType.equals("POSTS") || bannerType.equals("THEATRE")) {
                                    // 帖子、剧场类型不做跳转
                                } else if (bannerType.equals("SPECIALIP")) {
                                    // SPECIALIP reuses Entity_Subject to carry bannerId as a
                                    // subject id into Act_Special_New_IP_VersionOne.
                                    Entity_Subject entity_subject = new Entity_Subject();
                                    entity_subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    intentCarryData.setEntity_subject(entity_subject);
                                    IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, intentCarryData);
                                } else if (bannerType.equals("MALL")) {
                                    // MALL, USERTASK, RECHARGE, PACKAGE, DRAW and SHOPPING use the
                                    // item gate with two differences. A failed name check opens
                                    // the binding guide, and since the handler has nothing after
                                    // the chain, it simply ends. The login screen is started for a
                                    // result with request code 1010, whereas the item gate starts
                                    // it without one.
                                    String userName30 = null;
                                    String userName40 = null;
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        List<Entity_UserName_DB> userNameList = null;
                                        if (user != null && user.getUserId() > 0) {
                                            userNameList = user.getUserNameResponseList();
                                        }
                                        if (userNameList != null && userNameList.size() > 0) {
                                            for (int i = 0; i < userNameList.size(); i++) {
                                                Entity_UserName_DB userName = userNameList.get(i);
                                                switch (userName.getNameType()) {
                                                    case 30:
                                                        userName30 = userName.getUserName();
                                                        break;
                                                    case 40:
                                                        userName40 = userName.getUserName();
                                                        break;
                                                }
                                            }
                                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            } else {
                                                // The mall, recharge, package and shopping screens
                                                // start for a result with request code 7788, as does
                                                // VipRecharge below. The task and draw screens start
                                                // without a request code.
                                                IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                            }
                                        } else {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        }
                                    } else {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("USERTASK")) {
                                    String userName30 = null;
                                    String userName40 = null;
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        List<Entity_UserName_DB> userNameList = null;
                                        if (user != null && user.getUserId() > 0) {
                                            userNameList = user.getUserNameResponseList();
                                        }
                                        if (userNameList != null && userNameList.size() > 0) {
                                            for (int i = 0; i < userNameList.size(); i++) {
                                                Entity_UserName_DB userName = userNameList.get(i);
                                                switch (userName.getNameType()) {
                                                    case 30:
                                                        userName30 = userName.getUserName();
                                                        break;
                                                    case 40:
                                                        userName40 = userName.getUserName();
                                                        break;
                                                }
                                            }
                                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            } else {
                                                IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                                            }
                                        } else {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        }
                                    } else {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("RECHARGE")) {
                                    String userName30 = null;
                                    String userName40 = null;
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        List<Entity_UserName_DB> userNameList = null;
                                        if (user != null && user.getUserId() > 0) {
                                            userNameList = user.getUserNameResponseList();
                                        }
                                        if (userNameList != null && userNameList.size() > 0) {
                                            for (int i = 0; i < userNameList.size(); i++) {
                                                Entity_UserName_DB userName = userNameList.get(i);
                                                switch (userName.getNameType()) {
                                                    case 30:
                                                        userName30 = userName.getUserName();
                                                        break;
                                                    case 40:
                                                        userName40 = userName.getUserName();
                                                        break;
                                                }
                                            }
                                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            } else {
                                                IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                            }
                                        } else {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        }
                                    } else {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("PACKAGE")) {
                                    String userName30 = null;
                                    String userName40 = null;
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        List<Entity_UserName_DB> userNameList = null;
                                        if (user != null && user.getUserId() > 0) {
                                            userNameList = user.getUserNameResponseList();
                                        }
                                        if (userNameList != null && userNameList.size() > 0) {
                                            for (int i = 0; i < userNameList.size(); i++) {
                                                Entity_UserName_DB userName = userNameList.get(i);
                                                switch (userName.getNameType()) {
                                                    case 30:
                                                        userName30 = userName.getUserName();
                                                        break;
                                                    case 40:
                                                        userName40 = userName.getUserName();
                                                        break;
                                                }
                                            }
                                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            } else {
                                                IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);
                                            }
                                        } else {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        }
                                    } else {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("POINTSMALL")) {
                                    // POINTSMALL has no login gate. The user is attached only when
                                    // one is loaded, so Act_Integral_Home can open with no user.
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    Entity_User user = VCApplication.getInstance().getUserEntity();
                                    if (user != null) {
                                        intentCarryData.setEntityUser(user);
                                    }
                                    IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, intentCarryData);
                                } else if (bannerType.equals("DRAW")) {
                                    String userName30 = null;
                                    String userName40 = null;
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        List<Entity_UserName_DB> userNameList = null;
                                        if (user != null && user.getUserId() > 0) {
                                            userNameList = user.getUserNameResponseList();
                                        }
                                        if (userNameList != null && userNameList.size() > 0) {
                                            for (int i = 0; i < userNameList.size(); i++) {
                                                Entity_UserName_DB userName = userNameList.get(i);
                                                switch (userName.getNameType()) {
                                                    case 30:
                                                        userName30 = userName.getUserName();
                                                        break;
                                                    case 40:
                                                        userName40 = userName.getUserName();
                                                        break;
                                                }
                                            }
                                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            } else {
                                                IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, new BaseIntent_CarryData());
                                            }
                                        } else {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        }
                                    } else {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("SHOPPING")) {
                                    String userName30 = null;
                                    String userName40 = null;
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        List<Entity_UserName_DB> userNameList = null;
                                        if (user != null && user.getUserId() > 0) {
                                            userNameList = user.getUserNameResponseList();
                                        }
                                        if (userNameList != null && userNameList.size() > 0) {
                                            for (int i = 0; i < userNameList.size(); i++) {
                                                Entity_UserName_DB userName = userNameList.get(i);
                                                switch (userName.getNameType()) {
                                                    case 30:
                                                        userName30 = userName.getUserName();
                                                        break;
                                                    case 40:
                                                        userName40 = userName.getUserName();
                                                        break;
                                                }
                                            }
                                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                            } else {
                                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intentCarryData, 7788);
                                            }
                                        } else {
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                        }
                                    } else {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentCarryData, 1010);
                                    }
                                } else if (bannerType.equals("POWER")) {
                                    // POWER opens no screen here. It posts an IntentJumpEvent that
                                    // names Fragment_Tab_Home_PersonalCenter by its simple class
                                    // name and sets show-power to 1, for whichever subscriber
                                    // handles jump events.
                                    IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                    intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                    intentJumpEvent.setIsShowPower(1);
                                    EventBus.getDefault().post(intentJumpEvent);
                                } else if (bannerType.equals("VipRecharge")) {
                                    // VipRecharge is matched in this mixed case, unlike the
                                    // upper-case names above, and has no login gate.
                                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, intentCarryData, 7788);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or launching ends the click here after its stack
                // trace is printed, and no message reaches the user.
                e.printStackTrace();
            }
        });
    }

    /**
     * 查询角色虚拟目录
     */
    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        if (addRole != null) {
            network_findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findMyAvatarHouse,
                Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                        Entity_AvatarHouse entity_avatarHouse = (Entity_AvatarHouse) objectResponse;
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the guarded register in initView. Event_Find posts reach the
        // fragment until it is destroyed, including while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request. The
     * null check covers a call made before initView has found the layout.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /***
     * 获取发现分页列表
     * @param pageNum
     */
    private void network_selectFindDataList(int pageNum) {
        // Requests one page of 10 rows. Inside the callback, pageNum is the parameter, which
        // shadows the field, so each reply knows which page it answered even if the field has
        // moved since.
        Network_SelectFindDataList network_selectFindDataList = new Network_SelectFindDataList();
        network_selectFindDataList.setPageNum(pageNum);
        network_selectFindDataList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectFindDataList,
                AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel mResponse_json, Object objectResponse, String modelResponse) {
                        // getData() is serialized back to JSON and parsed as a typed list, turning
                        // the generic reply data into AvatarFindDataResponse rows. A null parse
                        // result is skipped by the addAll guard below.
                        List<AvatarFindDataResponse> attentionList = JSON.parseArray(JSON.toJSONString(mResponse_json.getData()), AvatarFindDataResponse.class);
                        if (null == avatarFindDataResponseList) {
                            avatarFindDataResponseList = new ArrayList<>();
                        } else {
                            // Only a reply to page 1 or lower clears the rows, so refresh and
                            // Event_Find replace the feed while load-more appends to it. Example:
                            // page 1 brings 10 rows and page 2 brings 4, giving 14. A later page-1
                            // reply leaves only the rows it brought.
                            if (pageNum <= 1) {
                                if (avatarFindDataResponseList.size() > 0) {
                                    avatarFindDataResponseList.clear();
                                }
                            }
                        }
                        if (attentionList != null) {
                            avatarFindDataResponseList.addAll(attentionList);
                        }
                        // Visibility follows the merged list, not this reply alone. An empty page
                        // 3 after 20 rows still shows the list, while an empty page-1 reply shows
                        // the empty view.
                        if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                            //加载数据
                            img_modelling_home_friend_empty.setVisibility(View.GONE);
                            home_rec_find_List.setVisibility(View.VISIBLE);
                        } else {
                            //数据为空
                            home_rec_find_List.setVisibility(View.GONE);
                            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                        }
                        // The merged list object is handed to the adapter again after every reply,
                        // whether the reply cleared it, appended to it or added nothing.
                        adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                        // Loading ends only after the adapter has the data, for page 1 and for
                        // later pages alike.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel mResponse_json, Object objectResponse, String modelResponse) {
                        // Failure and timeout end the loading state and step the counter back from
                        // a page that was not loaded. The list is left as it is.
                        if (pageNum > 1 && Fragment_Home_Find.this.pageNum == pageNum) {
                            Fragment_Home_Find.this.pageNum--;
                        }
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // Example of the guard: a load-more sets the field to 3 and asks for page
                        // 3. If a refresh resets the field to 1 before page 3 times out, 1 does
                        // not equal 3, so the field stays at 1. Without the refresh, the field
                        // drops back to 2. A failure on page 1 leaves the field at 1.
                        if (pageNum > 1 && Fragment_Home_Find.this.pageNum == pageNum) {
                            Fragment_Home_Find.this.pageNum--;
                        }
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }

    /**
     * 查询新版商城查询列表轮播Banner
     */
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request network_getPia_bizBanner_request = new Network_GetPia_BizBanner_Request();
        // Asks for banners with type 25, passing the activity as context. Failure and timeout
        // leave the current carousel and bannerList unchanged.
        network_getPia_bizBanner_request.setType(25);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_getPia_bizBanner_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                // With null reply data the old banners stay in bannerList, but the carousel is
                // still redrawn from them.
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Mall_Banner> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);
                    if (bannerList != null) {
                        bannerList.clear();
                    } else {
                        bannerList = new ArrayList<>();
                    }
                    // An empty reply leaves bannerList empty, and the redraw then gives the
                    // carousel no pages.
                    if (list != null && list.size() > 0) {
                        bannerList.addAll(list);
                    }
                }
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     * 进入剧情故事前触发判断，判断该用户是否可以进入这个剧情故事在点进去
     * @param avatarFindDataResponse
     */
    private void network_visitMainEventChk(AvatarFindDataResponse avatarFindDataResponse) {
        // Asks the server whether the tapped story event is unlocked before opening it. Lock flag
        // 0 opens Act_Unity_Event for the tapped event. Any other flag shows a dialog that names
        // the preceding event, and its doRightJob opens Act_Unity_Event for that preceding event
        // instead. Failure, timeout and a null reply open nothing.
        Network_VisitMainEventChk network_visitMainEventChk = new Network_VisitMainEventChk();
        if (avatarFindDataResponse != null) {
            network_visitMainEventChk.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_visitMainEventChk,
                AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                        AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) objectResponse;
                        if (avatarVisitEventChkResponse != null) {
                            if (avatarVisitEventChkResponse.getLockFlag() == 0) {
                                // The carry data holds the event, the row's role, world and user,
                                // its background and event name, the selected role, onlookers
                                // false, modelling type 4, inlet mark 1 and activity type true.
                                // The locked branch below builds the same set, but with the
                                // preceding event's id and name.
                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                intentCarryData.setAddRole(addRole);
                                // addRole is read here when the reply arrives, not when the row
                                // was tapped. An onResume in between changes which role is passed.
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList = new EntityList();
                                entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                intentCarryData.setEntityList(entityList);
                                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                                eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                intentCarryData.setEventSchemaList(eventSchemaList);
                                intentCarryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                subWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                subWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                intentCarryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                                intentCarryData.setSubWorldAllUserList(subWorldAllUserList);
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                selectFriendList.setUserId(avatarFindDataResponse.getUserId());
                                intentCarryData.setSelectFriendList(selectFriendList);
                                intentCarryData.setOnlookers(false);
                                intentCarryData.setModellingType(4);
                                Entity_User user = VCApplication.getInstance().getUserEntity();
                                if (user != null) {
                                    intentCarryData.setEntityUser(user);
                                }
                                intentCarryData.setInletMark(1);
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, intentCarryData);
                            } else {
                                // The message inserts getPreEventName() into a fixed text.
                                // doLeftJob has no action of its own.
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "该事件尚未解锁，请先阅读前置事件《" + avatarVisitEventChkResponse.getPreEventName() + "》", "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doRightJob() {

                                        // Opening the preceding event is the dialog's only action.
                                        // The tapped event is not opened from this branch.
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        intentCarryData.setAddRole(addRole);
                                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                        EntityList entityList = new EntityList();
                                        // getPreEventId() from the lock reply replaces the tapped
                                        // event id. Role, world, user and background still come
                                        // from the tapped row.
                                        entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        intentCarryData.setEntityList(entityList);
                                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                        eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                        eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                        eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        intentCarryData.setEventSchemaList(eventSchemaList);
                                        intentCarryData.setActivityType(true);
                                        Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                        subWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        subWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                        intentCarryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        intentCarryData.setSubWorldAllUserList(subWorldAllUserList);
                                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                        selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        selectFriendList.setUserId(avatarFindDataResponse.getUserId());
                                        intentCarryData.setSelectFriendList(selectFriendList);
                                        intentCarryData.setOnlookers(false);
                                        intentCarryData.setModellingType(4);
                                        intentCarryData.setInletMark(1);
                                        Entity_User user = VCApplication.getInstance().getUserEntity();
                                        if (user != null) {
                                            intentCarryData.setEntityUser(user);
                                        }
                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, intentCarryData);
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }
                                }).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Rebuilds the carousel from bannerList: existing child views are removed, the list is set as
     * data and a new adapter binds each page. It runs after every successful banner reply.
     */
    private void redrawBannerList() {
        if (bannerList != null) {
            if (xBanner_fragHomepage != null) {
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            // A new adapter is installed on each redraw. It reads bannerList when each page is
            // bound, so it shows the list as it is at that moment.
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {

                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    /***
                     * 图片加载框架
                     */
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(getActivity(), 5))));
                    // Each page is centre-cropped and then given 5 dp rounded corners, in that
                    // order, so the corners are cut from the cropped image. DiskCacheStrategy.ALL
                    // keeps both the fetched data and the transformed result on disk.
                    if (bannerList != null && bannerList.size() > 0) {
                        // position indexes bannerList directly, which relies on setData having
                        // been given this same list.
                        Entity_Mall_Banner mall_banner = bannerList.get(position);
                        if (mall_banner != null && StringUtil.isNotBlank(mall_banner.getBannerImg())) {
                            Glide.with(getActivity()).load(mall_banner.getBannerImg()).apply(options).into((ImageView) view);
                        } else if (mall_banner.getBizBannerId() > 0) {
                            Glide.with(getActivity()).load(mall_banner.getBizBannerId()).apply(options).into((ImageView) view);
                        }
                    }
                    // Set again on each bind with the same value: 1000 ms for a page change.
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * 作品添加点赞
     *
     * @param avatarAiChatVideoId
     */
    private void network_addAiChatVideoLike(long avatarAiChatVideoId, int position) {
        // Likes a video. The reply is parsed as Entity_Mall_Banner, but its content is not read.
        // Any success marks the row liked and adds one to its count. Failure and timeout change
        // nothing, so the row stays unliked and can be tapped again.
        Network_AddAiChatVideoLike network_addAiChatVideoLike = new Network_AddAiChatVideoLike();
        network_addAiChatVideoLike.setAvatarAiChatVideoId(avatarAiChatVideoId);
        // position must be a valid index into the feed list at tap time; otherwise get throws
        // before any request is sent.
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_addAiChatVideoLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                // The tapped item is taken from the list when the request is sent, so a reload
                // before the reply does not move the update onto another item.
                likedItem.setIsLike(1);
                // Example: likeNum 7 becomes 8 and isLike becomes 1, after which the like path
                // ignores further like taps on this row.
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 剧情事件添加点赞
     */
    private void network_updateEventLike(long avatarEventEntityId, int position) {
        // Likes a story event entity, sending the selected role id when a role is loaded. Success
        // updates the row the same way as the video like, and the reply body is not read.
        Network_UpdateEventLike network_updateEventLike = new Network_UpdateEventLike();
        if (addRole != null) {
            network_updateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_updateEventLike.setAvatarEventEntityId(avatarEventEntityId);
        // As with the video like, the row is looked up when the request is sent, and a bad
        // position throws before anything is sent.
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_updateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                // Same item rule as the video like.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 角色点赞
     *
     * @param likedRoleId
     */
    private void network_likeRole(long likedRoleId, int position) {
        // Likes a role. The role id is sent only when it is positive. Unlike the other likes, the
        // row is updated only when the reply parses to a non-null Entity_FriendsGive.
        Network_LikeRole network_likeRole = new Network_LikeRole();
        if (likedRoleId > 0) {
            network_likeRole.setLikedRoleId(likedRoleId);
        }
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_likeRole, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                Entity_FriendsGive friendsGive = (Entity_FriendsGive) objectResponse;
                if (friendsGive != null) {
                    likedItem.setIsLike(1);
                    likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse) {
        // Loads a video's detail and opens Act_PlayVideo with both the feed row and the detail.
        // The row's isFind goes into the position slot and its find-data id into the event-id
        // slot. Nothing opens on failure, timeout or a null detail.
        Network_FindAiChatVideoDetail network_findAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if (avatarFindDataResponse != null) {
            network_findAiChatVideoDetail.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                AvatarAiChatVideoDetailResponse avatarSelfieDetailResponse = (AvatarAiChatVideoDetailResponse) objectResponse;
                if (avatarSelfieDetailResponse != null) {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    intentCarryData.setAvatarAiChatVideoDetailResponse(avatarSelfieDetailResponse);
                    intentCarryData.setPosition(avatarFindDataResponse.getIsFind());
                    intentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, intentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     * 查询自拍详情
     * @param avatarFindDataResponse
     */
    private void network_findSelfieDetail(AvatarFindDataResponse avatarFindDataResponse) {
        // Loads a selfie detail for types 5, 6 and 7. It opens Act_PlayImge with the row and the
        // detail, using the same position and event-id slots as the video detail. Nothing opens on
        // failure, timeout or a null detail.
        Network_FindSelfieDetail network_findSelfieDetail = new Network_FindSelfieDetail();
        if (avatarFindDataResponse != null) {
            network_findSelfieDetail.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findSelfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) objectResponse;
                if (avatarSelfieDetailResponse != null) {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    // For selfie type 1, the detail's URL is overwritten with the row's screenshot
                    // URL before the viewer opens. Other selfie types keep the URL that came with
                    // the detail.
                    if (avatarSelfieDetailResponse.getSelfieType() == 1) {
                        avatarSelfieDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    intentCarryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    intentCarryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    intentCarryData.setPosition(avatarFindDataResponse.getIsFind());
                    intentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, intentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     * 自拍点赞
     * @param avatarSelfieId
     * @param position
     */
    private void network_addSelfieLike(long avatarSelfieId, int position) {
        // Likes a selfie. Success updates the row the same way as the video like, and the reply
        // body is not read.
        Network_AddSelfieLike network_addSelfieLike = new Network_AddSelfieLike();
        network_addSelfieLike.setAvatarSelfieId(avatarSelfieId);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_addSelfieLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                // Same item rule as the video like.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     * 对剧情记忆进行点赞
     */
    private void network_addLike(long scriptId, int position, int serviceType) {
        // Generic like keyed by a service id and a service type; the feed passes a memoir id with
        // service type 4. Success updates the row the same way as the video like.
        Network_AddLike network_addLike = new Network_AddLike();
        network_addLike.setServiceId(scriptId);
        network_addLike.setServiceType(serviceType);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_addLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                // Same item rule as the video like.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     * 获取剧情记忆详细龄表
     * @param avatarMemoirsId
     */
    private void network_selectScriptDialogList(long avatarMemoirsId) {
        // Loads the dialog rows of a memoir for the script screen, sending the id only when it is
        // positive. On success the rows replace avatarAiWorldTaskInstanceDialogResponseArrayList
        // and getPermissions continues toward the launch. Failure and timeout end the type 9 tap
        // here.
        Network_SelectScriptMemoirsDialogList network_selectScriptMemoirsList = new Network_SelectScriptMemoirsDialogList();
        if (avatarMemoirsId > 0) {
            network_selectScriptMemoirsList.setAvatarMemoirsId(avatarMemoirsId);
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectScriptMemoirsList, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                List<AvatarScriptTitleDialogDetailResponse> response = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                } else {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }
                if (response != null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(response);
                }
                // getPermissions runs only after the dialog rows have arrived, so the script
                // screen gets this memoir's rows together with the script fields stored at tap
                // time.
                getPermissions();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Checks storage access by platform level and, when access is already there, launches the
     * script screen from the fields stored by the last type 9 tap. Android 11 and later need
     * all-files access, granted in system settings. Android 6 to 10 need the runtime write-storage
     * permission, and earlier levels launch directly. The launch block appears three times here
     * and once in onRequestPermissionsResult, so a change to what the script screen receives has
     * to be made in all four places.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 先判断有没有权限
            if (!Environment.isExternalStorageManager()) {
                // Without all-files access, the user is sent to the system page for this app,
                // named by the package: URI, with request code 0. This branch does not launch the
                // script screen.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            } else {
                // Each launch first stores VCOSER_FIRSTSTARTUP as true, then checks login. A
                // logged-in user gets Act_Unity_Start_Script, and anyone else gets the login
                // screen with login type 11.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setAddRole(addRole);
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    if (user != null) {
                        intentCarryData.setEntityUser(user);
                    }
                    // The game id and the script id are set only when positive, and the name only
                    // when it is not blank. Function code 4, position 1, posts type 1 and
                    // again-edit type 1 are fixed values.
                    if (avatarScriptGameId > 0) {
                        intentCarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    intentCarryData.setFunctionCode(4);
                    intentCarryData.setPosition(1);
                    intentCarryData.setPostsType(1);
                    if (avatarScriptId > 0) {
                        intentCarryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        intentCarryData.setSubjectScriptContent(scriptName);
                    }
                    intentCarryData.setAgainEditType(1);
                    intentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, intentCarryData);
                } else {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6 to 10: if write storage is not granted, the request goes out with code 200
            // and this method stops. onRequestPermissionsResult runs the launch if the user grants
            // it.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                //授权成功之后的回调
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setAddRole(addRole);
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    if (user != null) {
                        intentCarryData.setEntityUser(user);
                    }
                    if (avatarScriptGameId > 0) {
                        intentCarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    intentCarryData.setFunctionCode(4);
                    intentCarryData.setPosition(1);
                    intentCarryData.setPostsType(1);
                    if (avatarScriptId > 0) {
                        intentCarryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        intentCarryData.setSubjectScriptContent(scriptName);
                    }
                    intentCarryData.setAgainEditType(1);
                    intentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, intentCarryData);
                } else {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
                }
            }
        } else {
            //授权成功之后的回调
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            // Below Android 6 the permission is granted at install time, so the launch runs
            // without any check.
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setAddRole(addRole);
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (user != null) {
                    intentCarryData.setEntityUser(user);
                }
                if (avatarScriptGameId > 0) {
                    intentCarryData.setAvatarWorldId(avatarScriptGameId);
                }
                intentCarryData.setFunctionCode(4);
                intentCarryData.setPosition(1);
                intentCarryData.setPostsType(1);
                if (avatarScriptId > 0) {
                    intentCarryData.setScriptId(avatarScriptId);
                }
                if (StringUtil.isNotBlank(scriptName)) {
                    intentCarryData.setSubjectScriptContent(scriptName);
                }
                intentCarryData.setAgainEditType(1);
                intentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, intentCarryData);
            } else {
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setLoginType(11);
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200, sent by getPermissions, is handled. An empty result array, which
        // the platform returns when the request is interrupted, counts as denied and shows a
        // toast. A grant runs the same launch as getPermissions.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功之后的回调
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setAddRole(addRole);
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    if (user != null) {
                        intentCarryData.setEntityUser(user);
                    }
                    if (avatarScriptGameId > 0) {
                        intentCarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    intentCarryData.setFunctionCode(4);
                    intentCarryData.setPosition(1);
                    intentCarryData.setPostsType(1);
                    if (avatarScriptId > 0) {
                        intentCarryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        intentCarryData.setSubjectScriptContent(scriptName);
                    }
                    intentCarryData.setAgainEditType(1);
                    intentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, intentCarryData);
                } else {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intentCarryData);
                }
            } else {
                // A denial only shows a toast. The stored script fields stay until the next type 9
                // tap overwrites them.
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    /***
     * 触发是否已开启剧情故事进入判断逻辑
     * @param avatarFindDataResponse
     */
    private void network_findFollowOnHook(AvatarFindDataResponse avatarFindDataResponse) {
        // Asks the server where an on-hook entry leads and acts on the flag it returns. Flag 0
        // opens Act_SceneDetails, flag 1 shows the create-VC dialog, flag 2 loads the worlds and
        // opens Act_JoinGame, and flag 3 opens Act_Game_HomePage. Any other flag, a failure or a
        // timeout does nothing.
        Network_FindFollowOnHook network_findFollowOnHook = new Network_FindFollowOnHook();
        if (avatarFindDataResponse != null) {
            network_findFollowOnHook.setAvatarAiWorldOnHookId(avatarFindDataResponse.getAvatarAiWorldOnHookId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findFollowOnHook, AvatarFollowOnHookResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                AvatarFollowOnHookResponse response = (AvatarFollowOnHookResponse) objectResponse;
                if (response != null) {
                    if (response.getFlag() == 0) {
                        // Scene details get the map sub id from the reply and the sub name from
                        // the row, and the reply's game id as piaDramaId. They also get the world
                        // name from the row with the world id from the reply, position 1, and a
                        // UserPlayInfo holding the row's on-hook id.
                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                        AiWorldMapSubGResponse mapSubGResponse = new AiWorldMapSubGResponse();
                        mapSubGResponse.setAvatarAiWorldMapSubId(response.getAvatarAiWorldMapSubId());
                        mapSubGResponse.setSubName(avatarFindDataResponse.getSubName());
                        intentCarryData.setAiWorldMapSubGResponse(mapSubGResponse);
                        intentCarryData.setPiaDramaId(response.getAvatarAiWorldGameId());
                        // The role is read from preferences when the reply arrives rather than
                        // from addRole, and it is left out when none is selected.
                        Entity_AddRole currentRole = SharedPreferenceUtil.getSelectedAddRole();
                        if (currentRole != null) {
                            intentCarryData.setAddRole(currentRole);
                        }
                        AvatarAiWorldGResponse worldGResponse = new AvatarAiWorldGResponse();
                        worldGResponse.setWorldName(avatarFindDataResponse.getWorldName());
                        worldGResponse.setAvatarAiWorldId(response.getAvatarAiWorldId());
                        intentCarryData.setAvatarAiWorldGResponse(worldGResponse);
                        intentCarryData.setAvatarWorldId(response.getAvatarAiWorldId());
                        intentCarryData.setPosition(1);
                        UserPlayInfo userPlayInfo = new UserPlayInfo();
                        userPlayInfo.setAvatarAiWorldOnHookId(avatarFindDataResponse.getAvatarAiWorldOnHookId());
                        intentCarryData.setUserPlayInfo(userPlayInfo);
                        IntentData.startNewActivityForResult(getActivity(), Act_SceneDetails.class, intentCarryData);
                    } else if (response.getFlag() == 2) {
                        // Flag 2 makes a second request for the world list and opens the join-game
                        // screen from that reply.
                        network_selectAiWorldGList();
                    } else if (response.getFlag() == 3) {
                        // Flag 3 carries the role, the world and the game id, without the map sub
                        // and play info that flag 0 adds.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        Entity_AddRole currentRole = SharedPreferenceUtil.getSelectedAddRole();
                        if (currentRole != null) {
                            carryData.setAddRole(currentRole);
                        }
                        AvatarAiWorldGResponse worldGResponse = new AvatarAiWorldGResponse();
                        worldGResponse.setWorldName(avatarFindDataResponse.getWorldName());
                        worldGResponse.setAvatarAiWorldId(response.getAvatarAiWorldId());
                        carryData.setAvatarAiWorldGResponse(worldGResponse);
                        if (currentRole != null) {
                            LogManager.i("刷新切换角色id1== " + currentRole.getAvatarRoleId());
                        }
                        carryData.setPiaDramaId(response.getAvatarAiWorldGameId());
                        LogManager.i("avatarAiWorldGameId== " + response.getAvatarAiWorldGameId());
                        IntentData.startNewActivityForResult(getActivity(), Act_Game_HomePage.class, carryData);
                    } else if (response.getFlag() == 1) {
                        // Flag 1 shows the same create-VC dialog used for type 1 and type 4 taps
                        // without a role.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {

                            }

                            @Override
                            public void doLeftJob() {
                                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, intentCarryData);
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /***
     * 查询当前角色已拥有的剧目列表
     */
    private void network_selectAiWorldGList() {
        // Loads the worlds for the home list, replaces avatarAiWorldGResponseList with them and
        // opens Act_JoinGame with the list and the current role. The screen opens even when the
        // reply holds no worlds. Failure and timeout open nothing.
        Network_SelectHomeAiWorldList network_selectHomeAiWorldList = new Network_SelectHomeAiWorldList();
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectHomeAiWorldList,
                AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {
                        // Parsed by the same JSON round trip as a feed page. A null parse result
                        // leaves the list empty after the clear.
                        List<AvatarAiWorldGResponse> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarAiWorldGResponse.class);
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        if (list != null) {
                            avatarAiWorldGResponseList.addAll(list);
                        }
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        Entity_AddRole currentRole = SharedPreferenceUtil.getSelectedAddRole();
                        if (currentRole != null) {
                            carryData.setAddRole(currentRole);
                        }
                        if (avatarAiWorldGResponseList != null) {
                            carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                        }
                        IntentData.startNewActivityForResult(getActivity(), Act_JoinGame.class, carryData);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object objectResponse, String modelResponse) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
