/*
 * Shows a paged feed of followed items, ten per page, in a pull-to-refresh list, and turns taps on
 * those items into navigation or likes. pageNum is shared by refresh, load-more, onResume and the
 * Event_Find subscriber; each reload sets it to 1 and calls network_selectFindDataFollowList,
 * which replaces the list on page 1 and appends on later pages. A tap with id 0 is routed by the
 * item's dataType, usually through login, linked-account and selected-role checks, to a request
 * whose success callback starts another screen. Any other id sends a like request, and its success
 * updates the tapped item in place. Script items (type 9) go through a dialog-list request and
 * then storage-permission checks before the script screen opens.
 */
package com.calnonor.app.ui.live.fragment.homefind;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFindDataFollowList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMemoirsDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.activity.Act_SceneDetails;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Fragment_Home_Find_List;
import com.calnonor.app.ui.modelling.event.Event_Find;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现->关注
 */
public class Fragment_Home_Follow extends Base_Fragment implements View.OnClickListener {
    /**
     * Refresh container whose refresh and load-more listeners are set in initJoinData;
     * clearLoadingStatus stops both of its indicators when the feed request ends.
     */
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView home_rec_find_List;
    /**
     * Empty-state view, always shown or hidden opposite to home_rec_find_List: visible when no
     * user entity is present in onResume or when the loaded list has no items.
     */
    private LinearLayout img_modelling_home_friend_empty;
    //发现-页数
    private int pageNum = 1;
    /**
     * Receives the whole avatarFindDataResponseList through setData after each page load, and is
     * redrawn with notifyDataSetChanged after a like changes an item in that list.
     */
    private Adapter_Fragment_Home_Find_List adapterFragmentHomeFindList;
    //发现列表
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    //主剧情
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    //发现页GID
    private long avatarScriptGameId;
    //发现业ID
    private Long avatarScriptId;
    //发现页脚本名
    private String scriptName;

    //当前ai仓库列表
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();

    /**
     * Selected role read from SharedPreferenceUtil on every onResume. A null value or a role id of
     * 0 or less blocks the type 1 and type 4 tap paths behind the create-role dialog, and its id
     * is sent with the avatar-house and event-like requests.
     */
    private Entity_AddRole addRole;

    public Fragment_Home_Follow(Entity_FindPiaRecord myRecording) {

    }

    public Fragment_Home_Follow() {

    }

    /**
     * Only logs when the fragment becomes visible; no data is loaded here, because loading happens
     * in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent view, so the layout is not attached to container here and its
        // root layout parameters are not taken from container.
        return inflater.inflate(R.layout.home_main_home_find, null);
    }

    @Override
    protected void initView(View rootView) {
        //判断是否注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus throws if the same subscriber is registered twice, which
            // would happen if initView ran again before onDestroy unregistered this fragment.
            EventBus.getDefault().register(this);
        }
        smart_fragHomepage = rootView.findViewById(R.id.smart_fragHomepage);
        // The first color id and white are passed as the refresh header's colors; the order
        // matters because SmartRefreshLayout takes the first as the primary color.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        img_modelling_home_friend_empty = rootView.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_find_List = rootView.findViewById(R.id.home_rec_find_List);
        // 数据适配器
        adapterFragmentHomeFindList = new Adapter_Fragment_Home_Find_List(getActivity());
        // The adapter starts empty; rows appear only after the first successful feed response
        // calls setData.
        home_rec_find_List.setAdapter(adapterFragmentHomeFindList);
    }

    /**
     * 发送资源校验广播
     */
    private void broadcastUnityResCheck() {
        // Builds a download-task message whose task type is set to 6499 before it is sent.
        DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
        downloadEntity_broadcast.setTask_type(6499);
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("download.action");
        // The entity goes out as a JSON string in the ExtraParameter extra, so a receiver of
        // download.action must parse it back with the same field names.
        broadcastIntent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        // getActivity() must be non-null here, so this may only run while the fragment is attached
        // to an activity.
        getActivity().sendBroadcast(broadcastIntent);
    }

    @Override
    protected void initData(View rootView) {
        // Only wires the refresh and load-more listeners; the first page is requested from
        // onResume, not here.
        initJoinData();
    }

    /**
     * 刷新和更多数据的集成
     */
    private void initJoinData() {
        // Refresh always restarts at page 1, and the response handler clears the list only for
        // page 1, so the new first page replaces old rows instead of being appended to them.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                network_selectFindDataFollowList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is advanced before the request and stepped back if that request fails
                // or times out. onResume and the Event subscriber reload from page 1.
                pageNum++;
                network_selectFindDataFollowList(pageNum);
            }
        });
    }

    /**
     * Main-thread delivery lets the handler touch views directly; the subscription lasts from the
     * registration in initView to the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event_Find event_join) {
        // Delivered on the main thread. Like onResume, it reloads from page 1.
        pageNum = 1;
        network_selectFindDataFollowList(pageNum);
    }

    /**
     * 显示，多进行加载
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no user entity, no request is sent and the empty view is shown; items already in
        // the list stay in memory but are hidden together with the list.
        if (VCApplication.getInstance().getUserEntity() != null) {
            // This reloads from page 1, so the response replaces the list. Pages above 1 are
            // appended by the response handler.
            pageNum = 1;
            network_selectFindDataFollowList(pageNum);
        } else {
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
            home_rec_find_List.setVisibility(View.GONE);
        }
        // Re-read on each resume so a role chosen on another screen is used by the next tap; it is
        // read after the feed request has been sent and does not affect that request.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListener(View rootView) {
        //子item点击事件
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Fragment_Home_Find_List.OnItemFocusListener() {
            // Called by the adapter for both kinds of tap: id 0 opens the item, and any other id
            // likes it. The returned value is always false.
            @Override
            public boolean onItemSelected(int position, int id, Object item, boolean isSelected) {
                // The adapter must pass an AvatarFindDataResponse as item; any other type throws
                // ClassCastException here, and a null item makes the listener do nothing.
                AvatarFindDataResponse avatarFindDataResponse = (AvatarFindDataResponse) item;
                if (avatarFindDataResponse != null) {
                    if (id == 0) {
                        // Only data types 1, 2, 3, 4, 5, 6, 7, 9 and 12 have an open action; any
                        // other value falls out of the switch and the tap does nothing.
                        switch (avatarFindDataResponse.getDataType()) {
                            case 1:
                                //脚本标题
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // A story can only be opened once a role is selected; without
                                    // one the user sees the create-role dialog and no request is
                                    // sent.
                                    if (addRole == null || addRole.getAvatarRoleId() <= 0) {
                                        // In the dialog the left button opens the novice modelling
                                        // screen with empty carry data, and the right button only
                                        // closes it.
                                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦",
                                                "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        });
                                        confirmDialog.show();
                                    } else {
                                        if (avatarFindDataResponse.getDataType() == 1) {
                                            // A story item without an event id is ignored
                                            // silently, because the lock check needs that id.
                                            if (avatarFindDataResponse.getAvatarEventId() != null) {
                                                network_visitMainEventChk(avatarFindDataResponse);
                                            }
                                        }
                                    }
                                } else {
                                    // Deleted stories, meaning getVcIsDelete() is not 0, get a
                                    // toast instead of navigation; the same flag guards types 2
                                    // and 3.
                                    ToastUtil.toastLongMessage("该故事已删除");
                                }
                                break;
                            case 2:
                                //Ai视频
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // The video screen opens only after the detail request
                                    // succeeds with a non-null body.
                                    network_findAiChatVideoDetail(avatarFindDataResponse);
                                } else {
                                    ToastUtil.toastLongMessage("作品已被删除~");
                                }
                                break;
                            case 3:
                                //角色信息
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // Users who are not logged in go to the login screen;
                                    // logged-in users must also have a user id above 0 and at
                                    // least one linked name before the role's home page is
                                    // requested.
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                                        List<Entity_UserName_DB> nameList = null;
                                        // A user entity that is missing or has a user id of 0 or
                                        // less leaves nameList null, which sends the user to the
                                        // account-linking guide below.
                                        if (entityUser != null && entityUser.getUserId() > 0) {
                                            nameList = entityUser.getUserNameResponseList();
                                        }
                                        if (nameList != null && nameList.size() > 0) {
                                            String weChatNum = null;//微信全局名
                                            String qqNum = null;//QQ全局名
                                            // Each entry of name type 30 overwrites weChatNum and
                                            // each of type 40 overwrites qqNum, so the last entry
                                            // of a type wins and other types are ignored. For
                                            // example, entries of types 30 and 50 set only
                                            // weChatNum, and the check below passes.
                                            for (int i = 0; i < nameList.size(); i++) {
                                                Entity_UserName_DB entityUserName_db = nameList.get(i);
                                                switch (entityUserName_db.getNameType()) {
                                                    case 30:
                                                        weChatNum = entityUserName_db.getUserName();
                                                        break;
                                                    case 40:
                                                        qqNum = entityUserName_db.getUserName();
                                                        break;
                                                }
                                            }
                                            // Linking is required when neither kind of name is
                                            // set; a list that holds only other name types counts
                                            // as not linked.
                                            if (StringUtil.isBlank(weChatNum) && StringUtil.isBlank(qqNum)) {
                                                //引导关联账号
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            } else {
                                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                                //被点击的人的角色id
                                                if (avatarFindDataResponse.getAvatarRoleId() > 0) {
                                                    selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                }
                                                selectFriendList.setUserId(avatarFindDataResponse.getUserId());
                                                // The request itself sends the current user's
                                                // selected role, not the clicked role; the clicked
                                                // role and user reach the next screen through
                                                // selectFriendList.
                                                network_findMyAvatarHouse(selectFriendList);
                                            }
                                        } else {
                                            //引导关联账号页面
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                        }
                                    } else {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        // Every login redirect in this fragment uses the same
                                        // login type value, 11.
                                        carryData.setLoginType(11);
                                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("海报已被删除了~");
                                }

                                break;
                            // Type 4 applies the same login and linked-name checks as type 3, and
                            // also needs a selected role before it opens the sub-world details.
                            case 4:
                                //验证是否登录
                                if (VCApplication.getInstance().isHasLogin()) {
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                                    List<Entity_UserName_DB> nameList = null;
                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                        nameList = entityUser.getUserNameResponseList();
                                    }
                                    if (nameList != null && nameList.size() > 0) {
                                        String weChatNum = null;//微信全局名
                                        String qqNum = null;//QQ全局名
                                        for (int i = 0; i < nameList.size(); i++) {
                                            Entity_UserName_DB entityUserName_db = nameList.get(i);
                                            switch (entityUserName_db.getNameType()) {
                                                case 30:
                                                    weChatNum = entityUserName_db.getUserName();
                                                    break;
                                                case 40:
                                                    qqNum = entityUserName_db.getUserName();
                                                    break;
                                            }
                                        }
                                        if (StringUtil.isBlank(weChatNum) && StringUtil.isBlank(qqNum)) {
                                            //引导关联账号
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                        } else {
                                            if (avatarFindDataResponse != null) {
                                                if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                                    Entity_Sub_World temp_subWorld = new Entity_Sub_World();
                                                    // The world id is copied only when it is present and
                                                    // positive; the world name is always copied, and the
                                                    // top role id whenever it is non-null.
                                                    if (avatarFindDataResponse.getAvatarWorldId() != null && avatarFindDataResponse.getAvatarWorldId() > 0) {
                                                        temp_subWorld.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                                    }
                                                    temp_subWorld.setWorldName(avatarFindDataResponse.getAiWorldName());
                                                    if (avatarFindDataResponse.getAvatarRoleId() != null) {
                                                        temp_subWorld.setTopRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                    }
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setAddRole(addRole);
                                                    carryData.setTemp_SubWorld(temp_subWorld);
                                                    // The next screen gets both the current user's
                                                    // selected role and the sub-world built from the
                                                    // tapped item.
                                                    IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                                                } else {
                                                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦",
                                                            "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                                        @Override
                                                        public void doLeftJob() {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                                        }

                                                        @Override
                                                        public void doRightJob() {
                                                        }
                                                    });
                                                    confirmDialog.show();
                                                }
                                            }
                                        }
                                    } else {
                                        //引导关联账号页面
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                    }
                                } else {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                                }
                                break;
                            // Types 5, 6 and 7 share one detail request and, unlike types 1 to 3,
                            // open without checking the delete flag.
                            case 5:
                            case 6:
                            case 7:
                                network_findSelfieDetail(avatarFindDataResponse);
                                break;
                            case 9:
                                //脚本标题
                                avatarScriptGameId = avatarFindDataResponse.getAvatarScriptGameId();
                                avatarScriptId = avatarFindDataResponse.getAvatarScriptId();
                                scriptName = avatarFindDataResponse.getScriptName();
                                // The memoirs id, not the script id, selects the dialog list; the
                                // request's success continues into getPermissions.
                                network_selectScriptDialogList(avatarFindDataResponse.getAvatarMemoirsId());
                                break;
                            case 12:
                                //追随舞台
                                if (VCApplication.getInstance().isHasLogin()) {
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                                    List<Entity_UserName_DB> nameList = null;
                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                        nameList = entityUser.getUserNameResponseList();
                                    }
                                    if (nameList != null && nameList.size() > 0) {
                                        String weChatNum = null;//微信全局名
                                        String qqNum = null;//QQ全局名
                                        for (int i = 0; i < nameList.size(); i++) {
                                            Entity_UserName_DB entityUserName_db = nameList.get(i);
                                            switch (entityUserName_db.getNameType()) {
                                                case 30:
                                                    weChatNum = entityUserName_db.getUserName();
                                                    break;
                                                case 40:
                                                    qqNum = entityUserName_db.getUserName();
                                                    break;
                                            }
                                        }
                                        if (StringUtil.isBlank(weChatNum) && StringUtil.isBlank(qqNum)) {
                                            //引导关联账号
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                        } else {
                                            network_findFollowOnHook(avatarFindDataResponse);
                                        }
                                    } else {
                                        //引导关联账号页面
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                    }
                                } else {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                                }
                                break;
                        }
                    } else {
                        // Each like is sent only while isLike is 0, so an item already marked as
                        // liked is never liked twice. Types 4 and 12 have no like action, and any
                        // type not listed ignores the tap.
                        if (avatarFindDataResponse.getDataType() == 1) {
                            if (avatarFindDataResponse.getIsLike() == 0 && avatarFindDataResponse.getAvatarEventId() != null) {
                                // Event likes also need a non-null event id; the event id and the
                                // row position are both passed so the success callback can update
                                // that row.
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 2) {
                            //Ai视频点赞
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 3) {
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 5) {
                            //自拍像集
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                // Types 5, 6 and 7 all like through the selfie endpoint with the
                                // item's selfie id.
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 6) {
                            //同人图
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 7) {
                            //剧照集
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), position);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 9) {
                            //开始剧情的跟随点赞
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                // Type 9 goes through the generic like endpoint with the memoirs
                                // id as service id and service type 4.
                                network_addLike(avatarFindDataResponse.getAvatarMemoirsId(), position, 4);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 主故事点赞/追随
     *
     * @param atAvatarEventEntityId
     */
    private void network_addLike(long atAvatarEventEntityId, int position, int serviceType) {
        // Sends a like for one service id of the given service type; on success it marks the item
        // at position as liked.
        Network_AddLike request = new Network_AddLike();
        request.setServiceId(atAvatarEventEntityId);
        request.setServiceType(serviceType);
        // position must be a valid index into avatarFindDataResponseList, otherwise get throws
        // before any request is sent.
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        //点赞
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                // The item is taken at the index the adapter reported when the like is sent, so a
                // reload before the reply does not move the update onto another item. The count is
                // raised locally instead of reloading the page: likeNum 7 becomes 8 and isLike
                // becomes 1.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);

                // Redraws every row, since only the list object, not the changed row index, is
                // passed to the adapter.
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            // On failure or timeout the item keeps isLike 0, so the same row can be liked again.
            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //角色home页数据
    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        // Fetches the data for a role's home page and opens Act_Friends_Modelling_Home with it,
        // passing along the clicked person from selectFriendList.
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        if (addRole != null) {
            // Without a selected role, the request is sent with no role id set.
            network_findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        //请求角色home页
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findMyAvatarHouse, Entity_AvatarHouse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                        Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) entity;
                        // A null body ends the flow without navigation or a message.
                        if (avatarHouse != null) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            if (selectFriendList != null) {
                                carryData.setSelectFriendList(selectFriendList);
                            }
                            carryData.setAvatarHouse(avatarHouse);//需要传递的实体角色首页信息
                            IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and the unregister that follows ensures no Event_Find
        // reaches this fragment after it is destroyed.
        super.onDestroy();
        //反注册eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清除刷新状态
     */
    private void clearLoadingStatus() {
        // The null check makes a callback that arrives while the field is unset do nothing instead
        // of throwing.
        if (smart_fragHomepage != null) {
            // Both indicators are finished because this method is shared by refresh and load-more
            // requests and does not know which one started the request.
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 查询当前用户所拥有的ai仓库
     */
    private void network_selectAiWorldGList() {
        // Fetches the user's AI world list and then opens Act_JoinGame with it; the only caller is
        // the follow-on-hook response with flag 2.
        Network_SelectHomeAiWorldList request = new Network_SelectHomeAiWorldList();
        //请求ai仓库
        RequestManager.getInstance().requestListDataByGet(getActivity(), request, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                // The untyped data is turned back into a JSON string and parsed as a typed list
                // with fastjson; the null check further down handles a null result.
                List<AvatarAiWorldGResponse> aiWorldGResponseList_list = JSON.parseArray(JSON.toJSONString(responseInfo.getData()), AvatarAiWorldGResponse.class);
                if (avatarAiWorldGResponseList == null) {
                    avatarAiWorldGResponseList = new ArrayList<AvatarAiWorldGResponse>();
                } else {
                    // Each response replaces the stored list rather than adding to it.
                    avatarAiWorldGResponseList.clear();
                }
                if (aiWorldGResponseList_list != null) {
                    avatarAiWorldGResponseList.addAll(aiWorldGResponseList_list);
                }
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // The role is read from SharedPreferenceUtil here instead of using addRole, so it
                // reflects the stored choice at response time.
                Entity_AddRole myRole = SharedPreferenceUtil.getSelectedAddRole();
                if (myRole != null) {
                    carryData.setAddRole(myRole);
                }
                if (avatarAiWorldGResponseList != null) {
                    carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                }
                IntentData.startNewActivityForResult(getActivity(), Act_JoinGame.class, carryData);
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 发现-关注列表
     *
     * @param pageNum
     */
    private void network_selectFindDataFollowList(int pageNum) {
        // Builds one page request with a fixed page size of 10; the callback merges the page into
        // avatarFindDataResponseList and updates the views.
        Network_SelectFindDataFollowList network_selectFindDataList = new Network_SelectFindDataFollowList();
        network_selectFindDataList.setPageNum(pageNum);
        network_selectFindDataList.setPageSize(10);
        //请求发现-关注列表
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectFindDataList, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                // Parsed the same way as the other list responses, by turning the data back into
                // JSON and reading it as a typed list.
                List<AvatarFindDataResponse> findDataResponseList_list = JSON.parseArray(JSON.toJSONString(responseInfo.getData()), AvatarFindDataResponse.class);
                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // pageNum here is the method parameter, not the field, so the page that was
                    // requested decides what happens. Page 1 clears the list and later pages
                    // append: 10 items, then page 2 with 4 gives 14, and a refresh leaves only the
                    // new 10.
                    if (pageNum <= 1 && avatarFindDataResponseList.size() > 0) {
                        avatarFindDataResponseList.clear();
                    }
                }
                // A null parse result adds nothing; on page 1 the list has already been cleared,
                // so the empty view appears.
                if (findDataResponseList_list != null) {
                    avatarFindDataResponseList.addAll(findDataResponseList_list);
                }
                if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_find_List.setVisibility(View.VISIBLE);
                } else {
                    home_rec_find_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                // The whole list is passed again after every page, not just the new items.
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                // The list and the views are left as they were; a failed load-more page is
                // stepped back so it is asked for again, and the indicator is stopped.
                if (pageNum > 1 && Fragment_Home_Follow.this.pageNum == pageNum) {
                    // The field is stepped back only if it still equals the failed page. For
                    // example, page 3 fails while the field is 3, so it becomes 2 and the next
                    // load-more asks for 3 again; if a refresh has set it to 1 in the meantime, it
                    // is left alone.
                    Fragment_Home_Follow.this.pageNum--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Fragment_Home_Follow.this.pageNum == pageNum) {
                    // A timeout follows the same rollback rule as a failure.
                    Fragment_Home_Follow.this.pageNum--;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    //给ai视频点赞
    private void network_addAiChatVideoLike(long atAvatarAiChatVideoId, int position) {
        // Likes one AI video; on success it raises the like count of the item at position by one
        // and marks the item as liked.
        Network_AddAiChatVideoLike network_findAiChatVideoDetail = new Network_AddAiChatVideoLike();
        network_findAiChatVideoDetail.setAvatarAiChatVideoId(atAvatarAiChatVideoId);
        // Read before sending, so position must be a valid index at tap time.
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        //点赞
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_findAiChatVideoDetail, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 检验是不是下一层故事内
     *
     * @param findData
     */
    private void network_visitMainEventChk(AvatarFindDataResponse findData) {
        // Asks whether the tapped story event is unlocked. If it is, the event screen opens;
        // otherwise a dialog names the event that has to be read first, and one of its buttons
        // opens that earlier event instead.
        Network_VisitMainEventChk request = new Network_VisitMainEventChk();
        if (findData != null) {
            // The type 1 tap path passes a non-null item with a non-null event id, and the success
            // callback reads findData without a null check.
            request.setVisitedEventId(findData.getAvatarEventId());
        }
        //点击剧本标题
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                AvatarVisitEventChkResponse AvatarVisitEventChkResponse = (AvatarVisitEventChkResponse) entity;
                if (AvatarVisitEventChkResponse != null) {
                    // A lock flag of 0 opens the tapped event; any other value shows the dialog
                    // naming the earlier event from getPreEventName().
                    if (AvatarVisitEventChkResponse.getLockFlag() == 0) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);
                        // The type 1 path calls this method only after checking that addRole is
                        // set with a positive role id, and this log line depends on that check.
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        //主线事件实体
                        EntityList main_entityList = new EntityList();
                        // The event entity, scene and world objects all carry the clicked item's
                        // role id, so the event screen opens in the context of the person who
                        // posted the item.
                        main_entityList.setAvatarEventEntityId(findData.getAvatarEventId());
                        main_entityList.setAvatarRoleId(findData.getAvatarRoleId());
                        carryData.setEntityList(main_entityList);
                        //主线事件场景
                        Entity_EventSchemaList main_eventSchemaList = new Entity_EventSchemaList();
                        main_eventSchemaList.setPlaceBackground(findData.getBackground());
                        main_eventSchemaList.setEventName(findData.getEventName());
                        main_eventSchemaList.setAvatarRoleId(findData.getAvatarRoleId());
                        carryData.setEventSchemaList(main_eventSchemaList);
                        carryData.setActivityType(true);
                        //跳转世界对象
                        Entity_Sub_WorldAllUserList allUserList = new Entity_Sub_WorldAllUserList();
                        allUserList.setAvatarRoleId(findData.getAvatarRoleId());
                        allUserList.setAvatarWorldId(findData.getAvatarWorldId());
                        carryData.setRoleId(findData.getAvatarRoleId());
                        carryData.setSubWorldAllUserList(allUserList);//将关联的角色传过去
                        //被点击的人的角色id
                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                        selectFriendList.setAvatarRoleId(findData.getAvatarRoleId());
                        selectFriendList.setUserId(findData.getUserId());
                        carryData.setSelectFriendList(selectFriendList);
                        carryData.setOnlookers(false);
                        // Modelling type 4 and inlet mark 1 are the same values the locked branch
                        // sends, so both paths open the event screen in the same mode.
                        carryData.setModellingType(4);
                        //将用户信息传递
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                        if (entityUser != null) {
                            carryData.setEntityUser(entityUser);
                        }
                        carryData.setInletMark(1);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
                    } else {
                        // The left button only closes the dialog. The right button builds the same
                        // carry data as the unlocked branch but uses the earlier event's id and
                        // name; background, role and world still come from the tapped item.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "该事件尚未解锁，请先阅读前置事件《" + AvatarVisitEventChkResponse.getPreEventName() + "》",
                                "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                //点击前置事件
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                //前置主线事件实体
                                EntityList main_entityList = new EntityList();
                                main_entityList.setAvatarEventEntityId(AvatarVisitEventChkResponse.getPreEventId());
                                main_entityList.setAvatarRoleId(findData.getAvatarRoleId());
                                carryData.setEntityList(main_entityList);
                                //主线事件场景
                                Entity_EventSchemaList main_eventSchemaList = new Entity_EventSchemaList();
                                main_eventSchemaList.setPlaceBackground(findData.getBackground());
                                main_eventSchemaList.setEventName(AvatarVisitEventChkResponse.getPreEventName());
                                main_eventSchemaList.setAvatarRoleId(findData.getAvatarRoleId());
                                carryData.setEventSchemaList(main_eventSchemaList);
                                carryData.setActivityType(true);
                                //跳转世界对象
                                Entity_Sub_WorldAllUserList allUserList = new Entity_Sub_WorldAllUserList();
                                allUserList.setAvatarRoleId(findData.getAvatarRoleId());
                                allUserList.setAvatarWorldId(findData.getAvatarWorldId());
                                carryData.setRoleId(findData.getAvatarRoleId());
                                carryData.setSubWorldAllUserList(allUserList);//将关联的角色传过去
                                carryData.setOnlookers(false);
                                carryData.setModellingType(4);
                                carryData.setInletMark(1);

                                //被点击的人的角色id
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(findData.getAvatarRoleId());
                                selectFriendList.setUserId(findData.getUserId());
                                carryData.setSelectFriendList(selectFriendList);
                                //将用户信息传递
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                                if (entityUser != null) {
                                    carryData.setEntityUser(entityUser);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
                            }
                        });
                        confirmDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //ai视频详情文（型）
    private void network_findAiChatVideoDetail(AvatarFindDataResponse network_findAiChatVideoDetail) {
        // Loads the AI video detail for the tapped item and opens Act_PlayVideo with both the
        // detail and the feed item.
        Network_FindAiChatVideoDetail network_findAiChatVideoDetail1 = new Network_FindAiChatVideoDetail();
        if (network_findAiChatVideoDetail != null) {
            network_findAiChatVideoDetail1.setAvatarAiChatVideoId(network_findAiChatVideoDetail.getAvatarAiChatVideoId());
        }
        //请求app-文（型）详情
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findAiChatVideoDetail1, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) entity;
                if (avatarAiChatVideoDetailResponse != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    carryData.setAvatarFindDataResponse(network_findAiChatVideoDetail);
                    // The item's isFind value is passed as the position and its find-data id as
                    // the event id, so the player screen receives these values from the feed item.
                    carryData.setPosition(network_findAiChatVideoDetail.getIsFind());
                    carryData.setEventId(network_findAiChatVideoDetail.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //给主故事点赞
    private void network_updateEventLike(long atAvatarEventEntityId, int position) {
        // Likes a story event on behalf of the selected role; without one, the role id is not set
        // in the request.
        Network_UpdateEventLike network_updateEventLike = new Network_UpdateEventLike();
        if (addRole != null) {
            network_updateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_updateEventLike.setAvatarEventEntityId(atAvatarEventEntityId);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        //点赞
        RequestManager.getInstance().requestComDataByPost(getContext(), network_updateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //点赞/关注角色
    private void network_likeRole(long atAvatarEventEntityId, int position) {
        // Likes a role; the liked role id is set only when positive, so an id of 0 sends a request
        // without it.
        Network_LikeRole network_likeRole = new Network_LikeRole();
        if (atAvatarEventEntityId > 0) {
            network_likeRole.setLikedRoleId(atAvatarEventEntityId);
        }
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        //请求点赞
        RequestManager.getInstance().requestComDataByPost(getContext(), network_likeRole, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                Entity_FriendsGive friendsGive = (Entity_FriendsGive) entity;
                // Unlike the other like methods, this one updates the row only when the response
                // body is non-null.
                if (friendsGive != null) {
                    likedItem.setIsLike(1);
                    likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 自拍/同人详情
     *
     * @param network_findSelfieDetail
     */
    private void network_findSelfieDetail(AvatarFindDataResponse network_findSelfieDetail) {
        // Loads selfie detail for types 5 to 7 and opens Act_PlayImge with the detail and the feed
        // item.
        Network_FindSelfieDetail network_findSelfieDetail_baen = new Network_FindSelfieDetail();
        if (network_findSelfieDetail != null) {
            network_findSelfieDetail_baen.setAvatarSelfieId(network_findSelfieDetail.getAvatarSelfieId());
        }
        //请求自拍详情
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findSelfieDetail_baen, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) entity;
                if (avatarSelfieDetailResponse != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // For selfie type 1, the URL from the detail response is replaced with the
                    // feed item's screenshot URL before the image screen opens.
                    if (avatarSelfieDetailResponse.getSelfieType() == 1) {
                        avatarSelfieDetailResponse.setSelfieUrl(network_findSelfieDetail.getScreenshotUrl());
                    }
                    carryData.setAvatarFindDataResponse(network_findSelfieDetail);
                    carryData.setEventId(network_findSelfieDetail.getAvatarFindDataId());
                    carryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    carryData.setPosition(network_findSelfieDetail.getIsFind());
                    carryData.setEventId(network_findSelfieDetail.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 自拍/同人点赞
     *
     * @param atAvatarEventEntityId
     * @param position
     */
    private void network_addSelfieLike(long atAvatarEventEntityId, int position) {
        Network_AddSelfieLike request = new Network_AddSelfieLike();
        request.setAvatarSelfieId(atAvatarEventEntityId);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        //点赞
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 查询主剧情的节目单
     */
    private void network_selectScriptDialogList(long avatarScriptId) {
        // The parameter is the memoirs id from the type 9 item and hides the field of the same
        // name; it is sent only when positive.
        Network_SelectScriptMemoirsDialogList network_selectScriptMemoirsDialogList = new Network_SelectScriptMemoirsDialogList();
        if (avatarScriptId > 0){
            network_selectScriptMemoirsDialogList.setAvatarMemoirsId(avatarScriptId);
        }
        //请求角色历史回忆-剧情详情标题
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectScriptMemoirsDialogList, AvatarScriptTitleDialogDetailResponse.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                        //动画节目信息列表
                        List<AvatarScriptTitleDialogDetailResponse> list = JSON.parseArray(JSON.toJSONString(responseInfo.getData()), AvatarScriptTitleDialogDetailResponse.class);
                        // The stored dialog list is replaced on each response, and getPermissions
                        // later passes this list to the script screen.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                            avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                        } else {
                            avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                        }
                        if (list != null) {
                            avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(list);
                        }
                        // The chain continues only on success; failure and timeout end it with no
                        // message and no navigation.
                        getPermissions();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 获取App-权限
     */
    private void getPermissions() {
        // From API level 30 (R) the check is for all-files access; from 23 to 29
        // WRITE_EXTERNAL_STORAGE is requested at runtime; below 23 no check is made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            //判断是否有 管理所有文件 权限
            boolean isAllFilesAccess = Environment.isExternalStorageManager();
            if (isAllFilesAccess) {
                // The flag is stored before the login check, so it is set even when the user is
                // sent to login instead.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    // The carry data below is built the same way in all four places that open the
                    // script screen, using addRole, avatarScriptGameId, avatarScriptId and
                    // scriptName stored by the type 9 tap.
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                    if (entityUser != null) {
                        carryData.setEntityUser(entityUser);
                    }
                    // The script game id is sent as the world id, and only when positive.
                    if (avatarScriptGameId > 0) {
                        carryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    // Function code 4, position 1, posts type 1 and edit type 1 are fixed values
                    // for every launch of the script screen from this fragment.
                    carryData.setFunctionCode(4);
                    carryData.setPosition(1);
                    carryData.setPostsType(1);
                    if (avatarScriptId>0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    carryData.setAgainEditType(1);
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);//主剧情
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            } else {
                // Opens the system all-files-access settings for this package; the method returns
                // after that, and the script screen is not opened on this path.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The request code 200 used here is the one onRequestPermissionsResult checks
                    // before continuing.
                    String[] permissions = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    //请求写存储权限
                    requestPermissions(permissions, 200);
                } else {
                    // Permission is already granted, so the script screen opens right away, as in
                    // the API 30 branch.
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                        if (entityUser != null) {
                            carryData.setEntityUser(entityUser);
                        }
                        if (avatarScriptGameId > 0) {
                            carryData.setAvatarWorldId(avatarScriptGameId);
                        }
                        carryData.setFunctionCode(4);
                        carryData.setPosition(1);
                        carryData.setPostsType(1);
                        if (avatarScriptId>0) {
                            carryData.setScriptId(avatarScriptId);
                        }
                        if (StringUtil.isNotBlank(scriptName)) {
                            carryData.setSubjectScriptContent(scriptName);
                        }
                        carryData.setAgainEditType(1);
                        carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);//主剧情
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }
                }
            } else {
                // Before API 23, storage permission is granted at install time, so the script
                // screen opens without a check.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                    if (entityUser != null) {
                        carryData.setEntityUser(entityUser);
                    }
                    if (avatarScriptGameId > 0) {
                        carryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    carryData.setFunctionCode(4);
                    carryData.setPosition(1);
                    carryData.setPostsType(1);
                    if (avatarScriptId>0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    carryData.setAgainEditType(1);
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);//主剧情
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
        }
    }

    /**
     * 请求权限的结果报告会给onRequestPermissionsResult()
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from getPermissions is handled; other request codes are
        // ignored.
        if (requestCode == 200) {
            // Only the first result is checked, because a single permission was requested; an
            // empty result array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();//用户信息
                    if (entityUser != null) {
                        carryData.setEntityUser(entityUser);
                    }
                    if (avatarScriptGameId > 0) {
                        carryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    carryData.setFunctionCode(4);
                    carryData.setPosition(1);
                    carryData.setPostsType(1);
                    if (avatarScriptId>0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    carryData.setAgainEditType(1);
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);//主剧情
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            } else {
                // On denial the user sees a toast, and the stored script fields remain for the
                // next tap.
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    /**
     * 发现-关注-挂机中
     */
    private void network_findFollowOnHook(AvatarFindDataResponse network_findFollowOnHook_bean) {
        // Asks the server about a followed on-hook session and picks the next screen by the
        // response flag: 0 opens scene details, 2 loads the world list for joining, 3 opens the
        // game home page, and 1 shows the create-role dialog.
        Network_FindFollowOnHook network_findFollowOnHook = new Network_FindFollowOnHook();
        if (network_findFollowOnHook_bean != null) {
            // Only the on-hook id from the tapped item is sent; the tapped item is read again in
            // the callback for its sub name and world name.
            network_findFollowOnHook.setAvatarAiWorldOnHookId(network_findFollowOnHook_bean.getAvatarAiWorldOnHookId());
        }
        //点击虚拟游戏
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findFollowOnHook, AvatarFollowOnHookResponse.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                        AvatarFollowOnHookResponse response = (AvatarFollowOnHookResponse) entity;
                        if (response != null) {
                            // Flag values other than 0 to 3 do nothing.
                            if (response.getFlag() == 0) {//未参与，跳转详情页面，并传mapSub,AvatarAiWorldGameId直接进入对应场景详情留在个人场景详情页
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                //场景详情页面场景对象
                                AiWorldMapSubGResponse mapSubGResponse = new AiWorldMapSubGResponse();
                                mapSubGResponse.setAvatarAiWorldMapSubId(response.getAvatarAiWorldMapSubId());
                                mapSubGResponse.setSubName(network_findFollowOnHook_bean.getSubName());
                                carryData.setAiWorldMapSubGResponse(mapSubGResponse);
                                //扮演角色id
                                Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
                                if (selectedAddRole != null) {
                                    carryData.setAddRole(selectedAddRole);
                                }
                                //余额仓库对象
                                AvatarAiWorldGResponse worldGResponse = new AvatarAiWorldGResponse();
                                worldGResponse.setWorldName(network_findFollowOnHook_bean.getAiWorldName());
                                worldGResponse.setAvatarAiWorldId(response.getAvatarAiWorldId());
                                carryData.setAvatarAiWorldGResponse(worldGResponse);
                                // The world id from the response is stored both in the world
                                // object and as the carry data's world id, and the game id is
                                // passed as the drama id.
                                carryData.setAvatarWorldId(response.getAvatarAiWorldId());
                                carryData.setPiaDramaId(response.getAvatarAiWorldGameId());
                                carryData.setPosition(1);
                                //挂机id
                                UserPlayInfo userPlayInfo = new UserPlayInfo();
                                // The on-hook id is carried in a UserPlayInfo so the scene screen
                                // receives the session it came from.
                                userPlayInfo.setAvatarAiWorldOnHookId(network_findFollowOnHook_bean.getAvatarAiWorldOnHookId());
                                carryData.setUserPlayInfo(userPlayInfo);
                                IntentData.startNewActivityForResult(getActivity(), Act_SceneDetails.class, carryData);
                            } else if (response.getFlag() == 2) {//同一环境互动任务
                                // Flag 2 needs no data from this response, because the next screen
                                // is built from the AI world list fetched there.
                                network_selectAiWorldGList();
                            } else if (response.getFlag() == 3) {//跨环境的任务
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
                                if (selectedAddRole != null) {
                                    carryData.setAddRole(selectedAddRole);
                                }
                                AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                                avatarAiWorldGResponse.setWorldName(network_findFollowOnHook_bean.getAiWorldName());
                                avatarAiWorldGResponse.setAvatarAiWorldId(response.getAvatarAiWorldId());
                                carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                                // Logs null when no role is selected instead of reading a role id.
                                LogManager.i("刷新切换角色id1== " + (selectedAddRole != null ? selectedAddRole.getAvatarRoleId() : null));
                                carryData.setPiaDramaId(response.getAvatarAiWorldGameId());
                                LogManager.i("avatarAiWorldGameId== " + response.getAvatarAiWorldGameId());
                                IntentData.startNewActivityForResult(getActivity(), Act_Game_HomePage.class, carryData);
                            } else if (response.getFlag() == 1){//无人格无法进入游戏
                                // The same create-role dialog as the type 1 and type 4 paths: the
                                // left button opens novice modelling, the right button only closes
                                // it.
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦",
                                        "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                    }

                                    @Override
                                    public void doRightJob() {
                                    }
                                });
                                confirmDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseInfo, Object entity, String jsonObject) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }
}
