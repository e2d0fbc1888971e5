/*
 * Shows the signed-in user's own works as a paged list and handles every action on them: opening
 * an item, liking it, and a per-item popup for sharing, re-editing, deleting and listing or
 * unlisting. Pages load into avatarFindDataResponseList, and the same list object is handed to the
 * adapter, so adapter positions are used as indexes into it. Opening an item's more menu stores it
 * in findDataMyCreates. The share-report listeners, the upload handler and the modify requests
 * read that field later, so they always act on the item whose menu was opened last. Sharing to an
 * outside app first downloads the file with VideoDownloadManager, then dispatches on a platform
 * key string. Re-editing a video downloads it, opens the video editor, and uploads the edited
 * result.
 */
package com.calnonor.app.ui.homedrama.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.littleredbook.Littleredbook;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.editor.SingleMediaEditorActivity;
import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.AvatarVisitEventChkResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.kuaishou.UriUtil;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindDataMyCreateList;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySelfie;
import com.calnonor.app.networkutils.networkmodel.Network_OpFindData;
import com.calnonor.app.networkutils.networkmodel.Network_ShareAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.calnonor.app.networkutils.networkmodel.Network_ddelSelfie;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.tencent.qzone.QQZoneShare;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_My_Selfie_List;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Share;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Role_Video_Share;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_CaptureCreatePicture;
import com.calnonor.app.ui.modelling.event.Event_Douyin;
import com.calnonor.app.ui.modelling.littleredbook.LittleredbookShare;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功 能：作品自拍列表
 */

public class Fragment_Works_Selfie extends Base_Fragment implements View.OnClickListener{

    /**
     * Empty-state view. After each successful page load it swaps visibility with the recycler: it
     * is shown only when the accumulated list has no items.
     */
    private LinearLayout img_modelling_home_friend_empty;
    private AppCompatImageView img_btn_goback;
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Every page loaded so far, in display order. Page 1 replaces it and later pages append to it.
     * Like, delete and listing callbacks index into it with adapter positions, so its order must
     * match what the adapter shows.
     */
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    private RecyclerView home_rec_selfie_List;
    private Adapter_My_Selfie_List adapterFragmentHomeSelfieList;
    /**
     * The current role. It is null until onResume runs. Event visits, world details, event likes
     * and the theatre share dialog read it, and several of those paths dereference it without a
     * null check.
     */
    private Entity_AddRole addRole;
    /**
     * The page last requested. Refresh resets it to 1, load-more increments it before sending, and
     * a failed or timed-out request for a page above 1 steps it back.
     */
    private int pageNum = 1;
    private Share_Video_Dialog shareVideoDialog;
    /**
     * Built in initView with the fragment's context. Both the share downloads and the re-edit
     * download go through this one instance.
     */
    private VideoDownloadManager videoDownloadManager = null;
    private String videoShareTitle; //分享的title
    /**
     * Captured when the re-edit option is clicked. The modify requests use it as the fallback
     * description when the editor returns none.
     */
    private String introduction; //作品简介
    /**
     * Storage permissions. checkPermissions tests them, and the share dialog requests them with
     * request code 20.
     */
    String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * 0 or 1. Each share click resets it to 0, and it becomes 1 only for data type 5. It selects
     * the loading text in downloadVideo, image or video sending to QQ, and direct image sharing to
     * QQ zone.
     */
    private int shareType;
    /**
     * Set only in onItemMoreClick. The share-report paths (EventBus, Kwai listener, platform
     * listener), the upload handler and both modify requests read it later. Until a more menu has
     * been opened it is null.
     */
    private AvatarFindDataResponse findDataMyCreates;//记录点击item
    private int positionList; //列表position
    /**
     * One loading dialog shared by downloadSingleFile and uploadVideoWithEdited. The first reuses
     * it if it exists; the second replaces it with a new dialog each time.
     */
    private Dialog_Loading baseLoadingDialog;

    /**
     * Kwai open API client. It is created, configured and given its event listener in initView,
     * and the listener is removed in onDestroy.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;

    /** 是否为小红书分享 */
    private boolean isLittleredbook;



    /**
     * Keeps nothing from the passed record. Both constructors leave every field at its declared
     * initial value.
     */
    public Fragment_Works_Selfie(Entity_FindPiaRecord findPiaRecord) {
    }

    public Fragment_Works_Selfie() {

    }

    /**
     * Visibility changes only add a log line with a fixed tag. No data is reloaded here, and
     * loading is driven by initData and the refresh listeners.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    /**
     * Inflating with a null parent means the layout root's XML layout parameters are not resolved
     * against the container.
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_selfie_list, null);
    }

    /**
     * Empty. The first page is requested from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Runs on the main thread for every Event_Douyin posted on the default bus. It reports a share
     * for the AI chat video id of findDataMyCreates whatever that item's data type is. The field
     * must already be set by an opened more menu, because it is dereferenced here without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Douyin event) {
        if (event != null) {
            network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
        }
    }

    @Override
    protected void initView(View view) {
        // The isRegistered guard stops a second registration if the view is initialised again;
        // EventBus rejects registering the same subscriber twice. The matching unregister is in
        // onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The Kwai client and the download manager must exist before setKwaiConfig,
        // registerListener and any share or re-edit click, all of which use them directly.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        videoDownloadManager = new VideoDownloadManager(getContext());
        img_btn_goback = (AppCompatImageView) view.findViewById(R.id.img_btn_goback);
        smart_fragHomepage = (SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        // The refresh header's primary colours: a theme colour with white as the accent.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);//全局设置主题颜色
        img_modelling_home_friend_empty = view.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_selfie_List = view.findViewById(R.id.home_rec_selfie_List);
        // The adapter gets the activity rather than the fragment. It receives its data later
        // through setData on each successful page load.
        adapterFragmentHomeSelfieList = new Adapter_My_Selfie_List(getActivity());
        home_rec_selfie_List.setAdapter(adapterFragmentHomeSelfieList);
        // Configuration is applied before the response listener is attached. Both calls need
        // mKwaiOpenAPI, which is created a few lines above.
        setKwaiConfig();
        registerListener();
    }

    @Override
    protected void initData(View view) {
        // Attaches the refresh and load-more listeners and starts the first page request.
        initJoinData();
    }

    //自拍列表
    private void initJoinData() {
        // Resetting to page 1 before the request makes the success callback clear the old list
        // instead of appending the first page again.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectFindDataMyCreateList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent. For example, from page 2
                // it asks for 3, and if that fails the callback puts the field back to 2, so the
                // next load-more asks for 3 again.
                pageNum++;
                network_selectFindDataMyCreateList(pageNum);
            }
        });
        // The first request uses whatever pageNum holds, which is 1 on a fresh fragment.
        network_selectFindDataMyCreateList(pageNum);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        // addRole is null until this runs. Re-reading on every resume means the click, like and
        // share paths see the selection current when the fragment returns to the foreground.
        super.onResume();
        // As in the sibling works tabs: the role shown in shares is the one selected.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    protected void initListener(View view) {
        // One listener covers both item callbacks. onItemSelected opens the item when viewType is
        // 0 and otherwise treats the tap as a like; onItemMoreClick opens the popup. Both return
        // false in every path.
        adapterFragmentHomeSelfieList.setSelectedListener(new Adapter_My_Selfie_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int viewType, Object data, boolean hasFocus) {

                // The adapter passes the item as Object, so it is cast back here. A null item
                // makes the tap do nothing.
                AvatarFindDataResponse avatarFindDataResponse = (AvatarFindDataResponse) data;
                if(avatarFindDataResponse != null) {
                    if (viewType == 0) {
                        // Dispatch on the item's data type. A type with no case here (8, for
                        // instance) does nothing when opened.
                        switch (avatarFindDataResponse.getDataType()) {
                            case 1://unity剧场
                                // A vcIsDelete of 0 lets the item open; any other value only shows
                                // a toast.
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    //判断用户是否有角色，如果没在则先创建角色
                                    if(addRole != null && addRole.getAvatarRoleId() > 0) {
                                        // Needs both type 1 and a non-null event id. Otherwise
                                        // nothing happens, not even a toast.
                                        if(avatarFindDataResponse.getDataType() == 1 && avatarFindDataResponse.getAvatarEventId() != null ) {
                                            network_visitMainEventChk(avatarFindDataResponse);
                                        }

                                    }else{
                                        //判断当前用户有无角色 如果没有 弹窗 提示用户先创建角色    跳转自拍页面  创建角色
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,"提示", "请先创建自己的VC哦",
                                                "去创建"," 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                // The left job starts Act_Modelling_Novice with an
                                                // empty carry object. The right job has no body.
                                                BaseIntent_CarryData parcelable = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, parcelable);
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
                                // Type 2 first fetches the AI chat video detail. Navigation
                                // happens only in that request's success callback, so a failed
                                // fetch leaves the user on this list.
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    network_findAiChatVideoDetail(avatarFindDataResponse);
                                }else {
                                    ToastUtil.toastLongMessage("作品已被删除~");
                                }
                                break;
                            case 3://海报
                                if(avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // onSuccess and onEmpty both set the first-startup flag and
                                    // then open Act_Unity_AI, or the login screen with login type
                                    // 11 when nobody is signed in. Only onSuccess also sends the
                                    // resource-check broadcast. onFail does nothing.
                                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                        @Override
                                        public void onSuccess() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            LogManager.i("授权成功");
                                            //VC剧场资源检查处理
                                            broadcastUnityResCheck();
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                //声明用户实体类
                                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                                if (userEntity != null) {
                                                    carryData.setEntityUser(userEntity);
                                                }
                                                // The stored unity_Ai_tips flag is passed through as
                                                // piaNovice.
                                                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + tips);
                                                // This local shadows the addRole field. The carried
                                                // role holds only the poster item's role id, not the
                                                // user's current role.
                                                Entity_AddRole addRole = new Entity_AddRole();
                                                addRole.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                carryData.setAddRole(addRole);
                                                carryData.setPiaNovice(tips);
                                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                                            } else {
                                                //去登录
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                                            }
                                        }

                                        @Override
                                        public void onEmpty() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            //判断用户是否登录
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                //声明用户实体类
                                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                                if (userEntity != null) {
                                                    carryData.setEntityUser(userEntity);
                                                }
                                                boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + tips);
                                                // Same as the onSuccess branch: a fresh role
                                                // carrying only the item's role id, shadowing the
                                                // field.
                                                Entity_AddRole addRole = new Entity_AddRole();
                                                addRole.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                carryData.setAddRole(addRole);
                                                carryData.setPiaNovice(tips);
                                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                                            } else {
                                                //去登录
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setLoginType(11);
                                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                                            }
                                        }

                                        @Override
                                        public void onFail() {

                                        }
                                    });
                                }else {
                                    ToastUtil.toastLongMessage("海报已被删除了~");
                                }
                                break;

                            case 4:
                                // Type 4 requires login first, then a current role with a positive
                                // id. Without a role it shows the create-role dialog; without
                                // login it opens the login screen with type 11.
                                if (VCApplication.getInstance().isHasLogin()) {
                                    //判断用户是否有角色，如果没在则先创建角色
                                    if(avatarFindDataResponse != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                                        // The world is rebuilt from the list item: its id, its
                                        // name, and the item's role id as topRoleId. The carried
                                        // addRole is the user's own current role, so two different
                                        // role ids reach Act_Sub_WorldDetails.
                                        Entity_Sub_World  subWorld = new Entity_Sub_World();
                                        subWorld.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                        subWorld.setWorldName(avatarFindDataResponse.getWorldName());
                                        subWorld.setTopRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setAddRole(addRole);
                                        carryData.setTemp_SubWorld(subWorld);
                                        IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                                    }else{
                                        //判断当前用户有无角色 如果没有 弹窗 提示用户先创建角色    跳转自拍页面  创建角色
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,"提示", "请先创建自己的VC哦",
                                                "去创建"," 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData parcelable = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, parcelable);
                                            }
                                            @Override
                                            public void doRightJob() {

                                            }
                                        }).show();
                                    }
                                } else {
                                    //去登录
                                    BaseIntent_CarryData parcelable = new BaseIntent_CarryData();
                                    parcelable.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, parcelable);
                                }

                                break;
                            case 5:
                                // Types 5, 6 and 7 all open through the selfie detail request and
                                // differ only in the videoType passed on: 1 for type 5, 0 for 6
                                // and 7. That value ends up as the carry object's postsType.
                                network_findSelfieDetail(avatarFindDataResponse,1);
                                break;
                            case 6:
                                network_findSelfieDetail(avatarFindDataResponse,0);
                                break;
                            case 7:
                                network_findSelfieDetail(avatarFindDataResponse,0);
                                break;

                        }
                    } else {  //点赞
                        // Likes are sent only while isLike is 0, so tapping an already liked item
                        // sends nothing. Type 1 also needs an event id, type 2 uses the AI chat
                        // video id, type 3 uses the role id, and other types ignore the tap.
                        if(avatarFindDataResponse.getDataType() == 1) {//unity事件点赞
                            if(avatarFindDataResponse.getIsLike() == 0 && avatarFindDataResponse.getAvatarEventId() != null) {
                                // network_updateEventLike reads addRole's role id, so this path
                                // expects onResume to have loaded a non-null role.
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(), position);
                            }
                        }else if(avatarFindDataResponse.getDataType() == 2) {// 点赞
                            if(avatarFindDataResponse.getIsLike() == 0) {
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(), position);
                            }
                        }else if (avatarFindDataResponse.getDataType() == 3) {
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(), position);
                            }
                        }

                    }
                }
                return false;
            }

            @Override
            public boolean onItemMoreClick(int position, Object data, int[] point, View view,View positionView) {
                // The item is recorded before the popup opens. Every later asynchronous step
                // started from the popup reads findDataMyCreates instead of this local.
                AvatarFindDataResponse avatarFindDataResponse = (AvatarFindDataResponse) data;
                //点击右侧更多
                if(avatarFindDataResponse != null) {
                    findDataMyCreates = avatarFindDataResponse;
                    // view is the anchor the popup drops down from. positionView is the whole row,
                    // and its width sizes the popup.
                    showPopupWindow(view, positionView,avatarFindDataResponse,position);
                }
                return false;
            }


        });



    }

    /**
     * Puts a DownloadEntity_Broadcast with a fixed task type, serialised to JSON, into the
     * ExtraParameter extra. It is sent as an implicit broadcast on the download.action action.
     * getActivity() must be attached when this runs.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast  downloadEntity = new DownloadEntity_Broadcast();
        downloadEntity.setTask_type(6499);
        //发送广播
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity));//放入请求实体(相当于intent.putExtra())
        getActivity().sendBroadcast(intent);
    }

    /**
     * Builds a new popup for each more click; nothing is cached between calls. Which options show
     * depends on the item's type, and the listing label depends on its isFind value. The click
     * handlers capture the item and position given here.
     */
    private void showPopupWindow(View view, View positionView, AvatarFindDataResponse avatarFindDataResponse, int position) {
        positionList = position;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popupView = inflater.inflate(R.layout.popupwindow_capture_selfie, null);
        popupView.setBackgroundResource(R.drawable.bg_radio_ffffff_12dp);
        final PopupWindow mPopupWindow = new PopupWindow(popupView);
        final AppCompatTextView enjoyWorld = popupView.findViewById(R.id.tv_item_enjoyWorld);
        final AppCompatTextView beautify = (AppCompatTextView) popupView.findViewById(R.id.tv_item_beautify);
        final AppCompatTextView grounding = (AppCompatTextView) popupView.findViewById(R.id.tv_item_grounding);
        final AppCompatTextView tv_item_delete = (AppCompatTextView) popupView.findViewById(R.id.tv_item_delete);
        final View viewBackground = popupView.findViewById(R.id.view_item_setting_bill_background);

        final View viewRevise = popupView.findViewById(R.id.view_item_revise);
        final View viewSettingGrounding = popupView.findViewById(R.id.view_item_setting_grounding);
        // Type 1 items hide delete, the listing toggle and their dividers, leaving share and
        // possibly re-edit. Every other type shows all four.
        if(avatarFindDataResponse.getDataType() == 1) {
            tv_item_delete.setVisibility(View.GONE);
            viewRevise.setVisibility(View.GONE);
            viewSettingGrounding.setVisibility(View.GONE);
            grounding.setVisibility(View.GONE);
        }else {
            tv_item_delete.setVisibility(View.VISIBLE);
            viewRevise.setVisibility(View.VISIBLE);
            viewSettingGrounding.setVisibility(View.VISIBLE);
            grounding.setVisibility(View.VISIBLE);
        }
        // Re-edit and its divider are shown for types 5, 6, 7, 8 and 2 and hidden for every other
        // type. The five branches are identical.
        if(avatarFindDataResponse.getDataType() == 5) {//自拍
            beautify.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
        }else if(avatarFindDataResponse.getDataType() == 6){//短视频
            beautify.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
        }else if(avatarFindDataResponse.getDataType() == 7){//小剧场
            beautify.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
        }else if(avatarFindDataResponse.getDataType() == 8){
            beautify.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
        }else if(avatarFindDataResponse.getDataType() == 2){//AI回忆
            beautify.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
        }else {
            beautify.setVisibility(View.GONE);
            viewBackground.setVisibility(View.GONE);
        }
        // The label names the opposite action. A listed item (isFind 1) offers 下架, and the click
        // handler sends isFind 0; an unlisted item offers 上架 and sends 1.
        if(avatarFindDataResponse.getIsFind() == 1) {//上架
            grounding.setText("下架");
        }else {//下架
            grounding.setText("上架");
        }
        // The popup is the row width minus 30dp. For a 360px row at density 3, 30dp is 90px, so
        // the popup is 270px wide.
        int widthPop = (positionView.getWidth() - DisplayUtil.dip2px(getActivity(), 30F));
        mPopupWindow.setWidth(widthPop);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // The popup is shown only on KitKat or later, because showAsDropDown with a gravity
        // argument was added in that release. On older systems it is built but never shown. The
        // negative x offset shifts it left by the row width minus 50dp: in the example above,
        // -(360 - 150) = -210px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int offsetX = - (positionView.getWidth() - DisplayUtil.dip2px(getActivity(), 50F));
            mPopupWindow.showAsDropDown(view, offsetX, 15, Gravity.BOTTOM);
        }
        enjoyWorld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                mPopupWindow.dismiss();
                // Reset on every share so a value from an earlier item does not carry over. Only a
                // type 5 item makes it 1, which the later QQ, QQ zone and loading-text branches
                // read as an image share.
                shareType = 0;
                if(avatarFindDataResponse.getDataType() == 5) {//自拍
                    shareType = 1;
                }
                // Cleared here and set true only once a Littleredbook download completes.
                // MyPlatformActionListener therefore reports a share only for that path, and QQ
                // zone completions are not reported.
                isLittleredbook = false;
                Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();

                // Types 1, 3 and 4 go through the theatre invitation dialog. The share text
                // dereferences loggedInEntityUser and addRole without checks, so this path expects
                // a signed-in user and a loaded role.
                if(avatarFindDataResponse.getDataType() == 1 || avatarFindDataResponse.getDataType() == 3 || avatarFindDataResponse.getDataType() == 4){
                    //vc剧场分享
                    Script_Unity_LiveInvitation script_unity_liveInvitation = new Script_Unity_LiveInvitation(getActivity(), new Script_Unity_LiveInvitation.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            LogManager.i("站内邀请");
                            LogManager.i("头像== " + addRole.getHeadUrl());
                            // In-app invitation. It passes the world id as the room id, the event
                            // name when present, and the current role's avatar as cover and its
                            // name as roleName.
                            Intent intent = new Intent(getActivity(), Act_Invitation_Share.class);
                            intent.putExtra("piaRoomId", avatarFindDataResponse.getAvatarWorldId());
                            if (StringUtil.isNotBlank(avatarFindDataResponse.getEventName())) { //剧名
                                intent.putExtra("piaName", avatarFindDataResponse.getEventName());
                            }
                            intent.putExtra("videoCover",  addRole.getHeadUrl());
                            // The room-name text is built from the item's name. It is only added
                            // when a user entity exists.
                            if (loggedInEntityUser != null) { //用戶名
                                intent.putExtra("piaRoomName", avatarFindDataResponse.getName() + "发布了作品，不来看一下吗~");
                            }
                            intent.putExtra("type", avatarFindDataResponse.getDataType());
                            intent.putExtra("roleName", addRole.getName()); //角色名
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            // In this branch the type is always 1, 3 or 4, so the item's selfie id
                            // is what goes into avatarRoleId.
                            if (avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }
                    });
                    // Content kind 3 is passed to the invitation dialog. The title is the event
                    // name in book-title brackets, and the body joins the user's nickname, the
                    // role name and the event name. Both link parameters carry the event id and
                    // the user id as query values.
                    script_unity_liveInvitation.setShareContent(3,
                            "《" + avatarFindDataResponse.getEventName() + "》", //分享标题
                            loggedInEntityUser.getNickName() + //用户昵称
                                    "为你推荐了" + addRole.getName() +//角色名称
                                    "的主线故事《" + avatarFindDataResponse.getEventName() + "》，" +//事件名称
                                    " 一起来看看吧。",//分享内容
                            addRole.getHeadUrl(),
                            "http://www.share-site.example/htm/avatarEventShareWX.htm?&avatarEventId=" + avatarFindDataResponse.getAvatarEventId() + "&userId=" + loggedInEntityUser.getUserId(),
                            "http://www.share-site.example/htm/avatarEventShareQQ.htm?&avatarEventId=" + avatarFindDataResponse.getAvatarEventId() + "&userId=" + loggedInEntityUser.getUserId()
                    ).show();

                }else {
                    /***
                     * 分享视频标题title 判断视频类型 动态显示文案
                     */
                    if(StringUtil.isNotBlank(avatarFindDataResponse.getNpcVcName())) {
                        // The title joins both names when the NPC name is non-blank. Then a suffix
                        // is added for types 2, 6 and 7. For example, names A and B on type 6 give
                        // "A & B的短视频"; types 5 and 8 get no suffix.
                        videoShareTitle = avatarFindDataResponse.getVcName() + " & " + avatarFindDataResponse.getNpcVcName();
                    }else {
                        videoShareTitle = avatarFindDataResponse.getVcName();
                    }
                    if(avatarFindDataResponse.getDataType() == 2) { //AI回忆
                        videoShareTitle += "的AI回忆";
                    }else if(avatarFindDataResponse.getDataType() == 6) { //短视频
                        videoShareTitle += "的短视频";
                    }else if(avatarFindDataResponse.getDataType() == 7) { //小剧场
                        videoShareTitle += "的小剧场";
                    }
                    // Each button of Share_Video_Dialog maps to one callback: in-app share, the
                    // Douyin download (onShareInGif), Littleredbook (onShareDowlod), Kwai, QQ and
                    // QQ zone. All of them capture this item rather than reading
                    // findDataMyCreates.
                    shareVideoDialog = new Share_Video_Dialog(getActivity(), new Share_Video_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            //站内分享
                            Intent intent = new Intent(getActivity(), Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarFindDataResponse.getScreenshotUrl());
                            intent.putExtra("piaRoomName", avatarFindDataResponse.getVcName() + "发布了作品，不来看一下吗~");
                            intent.putExtra("type", avatarFindDataResponse.getDataType());
                            intent.putExtra("roleName", avatarFindDataResponse.getName()); //角色名
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            // Here type 2 is possible, so AI chat videos send their video id and
                            // every other type sends its selfie id.
                            if (avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onShareInGif() {
                            // guideEmpower treats success and empty the same way: set the
                            // first-startup flag, then download with the douyin key. onFail does
                            // nothing.
                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "douyin", avatarFindDataResponse);
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "douyin", avatarFindDataResponse);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {// 小红书分享
                            //申请读取本地文件权限
                            if (!checkPermissions()) {
                                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
                                localBuilder.setTitle("Demo申请权限")
                                        .setMessage("申请文件存储权限\n仅用于读取外部路径下的图片与视频等文件用于分享")
                                        .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // The request goes through the activity, so the
                                                // grant result arrives in the activity's permission
                                                // callback and not in this fragment.
                                                ActivityCompat.requestPermissions(getActivity(), permissions, 20);
                                            }
                                        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                localBuilder.create().show();
                            }
                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    // isClientValid reports asynchronously whether the
                                    // Littleredbook client is installed. The download starts only
                                    // on true; otherwise only a toast is shown.
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            //true 为安装
                                            if (aBoolean) {
                                                downloadVideo(avatarFindDataResponse.getVideoUrl(), "xiaohongshu", avatarFindDataResponse);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            //true 为安装
                                            if (aBoolean) {
                                                downloadVideo(avatarFindDataResponse.getVideoUrl(), "xiaohongshu", avatarFindDataResponse);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareKuaiShou() {
                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "kuaishou", avatarFindDataResponse);
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "kuaishou", avatarFindDataResponse);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareToQQ() {
                            // QQ skips guideEmpower and downloads straight away. Image or video
                            // sending is decided after the download from shareType.
                            downloadVideo(avatarFindDataResponse.getVideoUrl(), "qq", avatarFindDataResponse);
                        }

                        @Override
                        public void onShareToQQZone() {
                            // For images the remote URL goes straight to the QQ zone API with no
                            // download. Videos are downloaded first and posted from the local
                            // file.
                            if (shareType == 1) {//图片
                                shareToQQZoneImg(avatarFindDataResponse.getVideoUrl(), avatarFindDataResponse.getDescription());
                            } else {
                                downloadVideo(avatarFindDataResponse.getVideoUrl(), "qqZone", avatarFindDataResponse);
                            }
                        }
                    });
                    // The body text is the introduction for type 2 and the description for every
                    // other type. The screenshot URL is passed for both of the last two image
                    // arguments, and shareType tells the dialog whether to treat the media as
                    // video or image.
                    shareVideoDialog.setShareContent(1,//保留字段
                            true,
                            videoShareTitle, //分享标题
                            //分享内容
                            (avatarFindDataResponse.getDataType() == 2) ? avatarFindDataResponse.getIntroduction():
                                    avatarFindDataResponse.getDescription(),
                            avatarFindDataResponse.getVideoUrl(),  //视频地址
                            avatarFindDataResponse.getScreenshotUrl(), //视频封面
                            avatarFindDataResponse.getScreenshotUrl(),
                            shareType);  //分享类型（0：视频，1：图片）
                    shareVideoDialog.initiateSharing();

                }


            }
        });
        beautify.setOnClickListener(new View.OnClickListener() {   //修改美化
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Stored before the type check so both modify requests can fall back to it after
                // the editor returns.
                introduction = avatarFindDataResponse.getIntroduction();
                //根据作品类型判断跳转到哪个页面
                if(avatarFindDataResponse.getDataType() == 6 || avatarFindDataResponse.getDataType() == 7 || avatarFindDataResponse.getDataType() == 8 || avatarFindDataResponse.getDataType() == 2){
                    if(StringUtil.isLegalLink(avatarFindDataResponse.getVideoUrl())) {
                        // The selfie id is used as the download's relation name even for type 2
                        // items.
                        downloadSingleFile("" + avatarFindDataResponse.getAvatarSelfieId(), avatarFindDataResponse.getVideoUrl());
                    }
                }else {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setReedit(6);
                    AvatarSelfieResponse selfieResponse = new AvatarSelfieResponse();
                    selfieResponse.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
                    baseIntentCarryData.setAvatarSelfieResponse(selfieResponse);
                    baseIntentCarryData.setUrl(avatarFindDataResponse.getScreenshotUrl());
                    IntentData.startNewActivity(getActivity(), Act_CaptureCreatePicture.class, baseIntentCarryData);
                }

            }
        });
        tv_item_delete.setOnClickListener(new View.OnClickListener() {  //删除
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Type 2 is deleted through the AI chat video endpoint, every other type through
                // the selfie endpoint. The position is the one captured when this popup opened.
                if(avatarFindDataResponse.getDataType() == 2) {
                    network_delAiChatVideo(avatarFindDataResponse.getAvatarAiChatVideoId(),position);
                }else {
                    network_ddelSelfie(avatarFindDataResponse.getAvatarSelfieId(),position);
                }

            }
        });
        grounding.setOnClickListener(new View.OnClickListener() {  //上下架
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Sends the state opposite to the current one. The local item is updated only
                // after the server confirms.
                if(avatarFindDataResponse.getIsFind() == 1) { //下架
                    network_opFindData(avatarFindDataResponse.getAvatarFindDataId(),0,position);
                }else { //上架
                    network_opFindData(avatarFindDataResponse.getAvatarFindDataId(),1,position);
                }
            }
        });
        // Re-applies the width and height set above to the popup already showing.
        mPopupWindow.update();
    }

    /**
     * A null or empty URL gets only a toast. Otherwise a loading dialog worded by shareType stays
     * up until the download completes or fails. On completion the platform key chooses the target.
     * data is the clicked item, used for its type and description.
     */
    private void downloadVideo(String videoUrl, String platform, AvatarFindDataResponse data) {
        if (videoUrl != null
                && !TextUtils.isEmpty(videoUrl)) {
            if(shareType == 1) {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "正在准备图片...");
            }else {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "正在准备视频...");
            }
            videoDownloadManager.downloadSingleFile(platform, videoUrl, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File file, String goalFolder) {
                    LogManager.i("下载 以保存到本地");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    String filePath = file.getAbsolutePath();
                    if (StringUtil.isNotBlank(filePath)) {
                        // Uri.parse on an absolute path gives a URI with no scheme whose getPath
                        // returns that same path. editPicture and editSingleVideo rely on that to
                        // get the file path back.
                        Uri uri = Uri.parse(filePath);
                        if(StringUtil.isNotBlank(platform)) {
                            // kuaishou sends type 5 to Kwai picture editing and every other type
                            // to video editing. xiaohongshu sets the report flag first, then
                            // shares a file path for type 5 or the URI for the rest.
                            if ("kuaishou".equals(platform)) { //快手
                                if (data.getDataType() == 5) {//自拍
                                    editPicture(uri);
                                } else {
                                    editSingleVideo(uri);
                                }
                            } else if ("xiaohongshu".equals(platform)) {//小红书
                                isLittleredbook = true;
                                if (data.getDataType() == 5) {
                                    xiaohongshuShareImage(UriUtil.convertUriToPath(getActivity(), uri));
                                } else {
                                    xiaohongshuShareVideo(uri);
                                }
                            } else if ("douyin".equals(platform)) {//抖音
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                                if (data.getDataType() == 5) {
                                    // Image sharing needs the Douyin client to accept FileProvider
                                    // shares and the device to run Nougat or later. Otherwise only
                                    // a version toast is shown.
                                    if(douYinOpenApi.isShareSupportFileProvider()  && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        ArrayList<String> hashTagList = new ArrayList<>();
                                        hashTagList.add("Vcoser");
                                        ArrayList<String> imagePaths = new ArrayList<>();
                                        imagePaths.add(filePath);
                                        Share.Request request = new Share.Request();
                                        request.mHashTagList = hashTagList;
                                        if (StringUtil.isNotBlank(data.getDescription())) {
                                            // hashTagList is already assigned to the request, but
                                            // it is the same list object, so the description still
                                            // becomes the second hashtag after the fixed one.
                                            hashTagList.add(data.getDescription());
                                        }
                                        ImageObject imageObject = new ImageObject();
                                        imageObject.mImagePaths = imagePaths;
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = imageObject;
                                        request.mMediaContent = mediaContent;
                                        douYinOpenApi.share(request);
                                    }else {
                                        ToastUtil.toastLongMessage("版本不符合");
                                    }
                                }  else {
                                    //判断抖音版本是否支持分享
                                    if (douYinOpenApi.isAppSupportMixShare()) {
                                        Share.Request request = new Share.Request();
                                        ArrayList<String> hashTagList = new ArrayList<>();
                                        hashTagList.add("Vcoser");
                                        if (StringUtil.isNotBlank(data.getDescription())) {
                                            hashTagList.add(data.getDescription());
                                        }
                                        request.mHashTagList = hashTagList;
                                        ArrayList<String> videoPaths = new ArrayList<>();
                                        videoPaths.add(filePath);
                                        VideoObject videoObject = new VideoObject();
                                        videoObject.mVideoPaths = videoPaths;
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = videoObject;
                                        request.mMediaContent = mediaContent;
                                        request.callerLocalEntry = "com.calnonor.app.douyinapi.DouYinEntryActivity";
                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("当前版本暂不支持");
                                    }
                                }
                            } else if ("qq".equals(platform)) {//qq
                                // shareType, read at completion time, decides whether QQ gets an
                                // image or a video intent.
                                if (shareType == 1) {
                                    onClickShareToQQImg(filePath);
                                } else {
                                    onClickShareToQQ(filePath);
                                }


                            } else if ("qqZone".equals(platform)) {//空间
                                //分享说说
                                QzoneShareVideo(filePath);
                            }
                        }else {
                            // Reached only with a blank platform key. Every caller shown passes a
                            // non-blank key.
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }

                }

                @Override
                public void onError(String goalFolder) {
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("下载失败，请重试");
                }
            });
        } else {
            ToastUtils.toastShortMsg(getActivity(), "文件不存在");
        }
    }

    @Override
    public void onDestroy() {
        // Releases exactly what initView registered: the EventBus subscription and the Kwai event
        // listener.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /********************************************************************************************************/
    //我的创作(包括事件创作和作品创作)
    private void network_selectFindDataMyCreateList(int pageNum) {
        // The parameter shadows the pageNum field. The callbacks read the requested page from it,
        // and write the field only through the explicit this qualifier when rolling back.
        Network_FindDataMyCreateList networkModel = new Network_FindDataMyCreateList();
        networkModel.setPageNum(pageNum);
        // Ten items per page, so load-more page n covers items 10(n-1)+1 to 10n of the full
        // result.
        networkModel.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), networkModel, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                // getData is serialised and parsed again to turn whatever shape the response holds
                // into a typed list.
                List<AvatarFindDataResponse> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarFindDataResponse.class);
                if(avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                }else {
                    // Only page 1 clears. For example, two loaded pages hold 20 items; a refresh
                    // clears them, and its page-1 result leaves 10.
                    if(pageNum <= 1 && avatarFindDataResponseList.size() > 0) {
                        avatarFindDataResponseList.clear();
                    }
                }
                if(list != null){
                    avatarFindDataResponseList.addAll(list);
                }
                if(avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0){
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_selfie_List.setVisibility(View.VISIBLE);
                }else {
                    home_rec_selfie_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                // The same list object is handed over every time, which is what lets other
                // callbacks index it with adapter positions.
                adapterFragmentHomeSelfieList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only pages above 1 are rolled back, so a failed first page leaves the counter at
                // 1. Both failure paths end the refresh or load-more animation.
                if (pageNum > 1) Fragment_Works_Selfie.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) Fragment_Works_Selfie.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, false, true, true);
    }
    private void clearLoadingStatus() {
        // Both indicators are finished because this method serves refresh and load-more alike. The
        // null check covers a callback arriving before the view is bound.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


    /****************************查看前置事件解锁结果**************************************/
    private void network_visitMainEventChk(AvatarFindDataResponse avatarFindDataResponse) {
        // Asks whether the item's event is unlocked. Lock flag 0 opens Act_Unity_Event on the
        // event itself. Any other value shows a dialog naming the prerequisite event, and its
        // right button opens that prerequisite instead. Failures and timeouts do nothing.
        Network_VisitMainEventChk console = new Network_VisitMainEventChk();
        if(avatarFindDataResponse != null) {
            console.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), console, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) responseSupport;
                if(avatarVisitEventChkResponse != null){
                    if(avatarVisitEventChkResponse.getLockFlag() == 0){ //已解锁 正常访问事件
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        // addRole is dereferenced in the log below. The caller only reaches this
                        // method after checking that the role exists with a positive id.
                        carryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        EntityList entityList = new EntityList();
                        // The event id and the item's role id identify what the event screen
                        // opens. The role, world and schema objects below repeat the item's role
                        // id for the different consumers of the carry object.
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        carryData.setEntityList(entityList);
                        //事件
                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                        eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        carryData.setEventSchemaList(eventSchemaList);
                        //活动类型 true 主事件 false 子事件
                        carryData.setActivityType(true);
                        Entity_Sub_WorldAllUserList sub_world_allUserList = new Entity_Sub_WorldAllUserList();
                        sub_world_allUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        sub_world_allUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        carryData.setSubWorldAllUserList(sub_world_allUserList);
                        carryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                        //角色
                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                        selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        carryData.setSelectFriendList(selectFriendList);
                        //观众模式
                        carryData.setOnlookers(false);
                        carryData.setModellingType(4);
                        //用戶信息传递
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if(userEntity != null) {
                            carryData.setEntityUser(userEntity);
                        }
                        carryData.setInletMark(1); //vc剧场
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
                    }else { //未解锁,展示弹窗,进行提升

                        // The prerequisite's name comes from the check response. The left job has
                        // no body, so only the right job navigates.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "该事件尚未解锁，请先阅读前置事件《"+avatarVisitEventChkResponse.getPreEventName() +"》",
                                "去提升","确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }
                            @Override
                            public void doRightJob() {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList = new EntityList();
                                // Same carry object as the unlocked branch. It differs only in the
                                // prerequisite's event id and name; background, role and world
                                // still come from the clicked item.
                                entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                carryData.setEntityList(entityList);
                                //前置事件
                                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                carryData.setEventSchemaList(eventSchemaList);
                                //活动类型 true 主事件 false 子事件
                                carryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList sub_world_allUserList = new Entity_Sub_WorldAllUserList();
                                sub_world_allUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                sub_world_allUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                carryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                                carryData.setSubWorldAllUserList(sub_world_allUserList);
                                //角色
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                carryData.setSelectFriendList(selectFriendList);
                                //观众模式
                                carryData.setOnlookers(false);
                                carryData.setModellingType(4);
                                carryData.setInletMark(1); //vc剧场
                                //用戶信息传递
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                if(userEntity != null) {
                                    carryData.setEntityUser(userEntity);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
                            }
                        }).show();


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
    //查询AI视频详情
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse) {
        // Fetches the AI chat video detail. On success it opens Act_PlayVideo with the detail,
        // passing the item's isFind value in the position field and its find-data id in the
        // eventId field. A null response or a failure does nothing.
        Network_FindAiChatVideoDetail  networkModel = new Network_FindAiChatVideoDetail();
        if(avatarFindDataResponse != null) {
            networkModel.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkModel, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) responseSupport;
                if(avatarAiChatVideoDetailResponse != null){
                    //详情页面跳转
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    carryData.setPosition(avatarFindDataResponse.getIsFind());//是否上下架
                    carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId()); //广场id
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, carryData);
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


    /***************************** vc剧场点赞 ********************************************/
    private void network_updateEventLike(long avatarEventId, int position) {
        Network_UpdateEventLike networkUpdateEventLike = new Network_UpdateEventLike();
        // The event like is sent on behalf of the current role, so addRole must be non-null here.
        networkUpdateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());
        networkUpdateEventLike.setAvatarEventEntityId(avatarEventId);
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkUpdateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The item is taken at the adapter index from the click when the like is sent, so
                // the list and the adapter must hold the same items in the same order then. The
                // like is applied locally: isLike becomes 1 and likeNum rises by one, so 7 becomes
                // 8.
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeSelfieList.notifyDataSetChanged();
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
     * 海报点赞
     * @param avatarEventId
     * @param position
     */
    private void network_likeRole(long avatarEventId, int position) {
        // Liking a poster sends the item's role id as the liked role, and only if it is positive.
        // Otherwise the request goes out without one.
        Network_LikeRole networkUpdateEventLike = new Network_LikeRole();
        if(avatarEventId > 0){
            networkUpdateEventLike.setLikedRoleId(avatarEventId);
        }
        // Captured before sending, so the success callback updates this object even if the list is
        // reordered meanwhile. The index must be valid at click time.
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkUpdateEventLike, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_FriendsGive entityFriendsGive = (Entity_FriendsGive) responseSupport;
                // Unlike the other two like requests, the local count changes only when the
                // response body parses to a non-null object.
                if(entityFriendsGive != null){
                    likedItem.setIsLike(1);
                    likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                    adapterFragmentHomeSelfieList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /***************************** 作品赞 ********************************************/
    private void network_addAiChatVideoLike(long avatarEventId, int position) {
        Network_AddAiChatVideoLike networkUpdateEventLike = new Network_AddAiChatVideoLike();
        networkUpdateEventLike.setAvatarAiChatVideoId(avatarEventId);
        // Same local update as the event like. isLike 1 also blocks further like requests for this
        // item from the click handler.
        AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(position);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkUpdateEventLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeSelfieList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }



    /***************************** Selfie详情 ********************************************/
    private void network_findSelfieDetail(AvatarFindDataResponse avatarFindDataResponse, int videoType) {
        // Fetches the selfie detail. On success it opens Act_PlayImge with the detail and a
        // reduced copy of the list item. The copy holds the AI chat video id, the selfie id from
        // the detail, the data type and the description.
        Network_FindSelfieDetail  networkModel = new Network_FindSelfieDetail();
        if(avatarFindDataResponse != null) {
            networkModel.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkModel, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarSelfieDetailResponse avatarAiChatVideoDetailResponse = (AvatarSelfieDetailResponse) responseSupport;
                if(avatarAiChatVideoDetailResponse != null){
                    //详情页面跳转
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // For selfie type 1 the detail's image URL is replaced with the list item's
                    // screenshot URL before it is passed on.
                    if(avatarAiChatVideoDetailResponse.getSelfieType() == 1) {  //兼容列表类型
                        avatarAiChatVideoDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl()); //用封面代替
                    }
                    AvatarFindDataResponse dataResponse = new AvatarFindDataResponse();
                    //id
                    dataResponse.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
                    //自拍id
                    dataResponse.setAvatarSelfieId(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
                    //列表类型
                    dataResponse.setDataType(avatarFindDataResponse.getDataType());
                    //描述
                    dataResponse.setDescription(avatarFindDataResponse.getDescription());
                    carryData.setAvatarFindDataResponse(dataResponse);

                    carryData.setAvatarSelfieDetailResponse(avatarAiChatVideoDetailResponse);
                    carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId()); //广场id
                    // videoType comes from the click switch: 1 for data type 5 and 0 for types 6
                    // and 7.
                    carryData.setPostsType(videoType);
                    carryData.setPosition(avatarFindDataResponse.getIsFind());//是否上下架
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, carryData);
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
    /******************************* 删除Selfie ************************************/
    private void network_ddelSelfie(Long avatarSelfieId, int position) {
        Network_ddelSelfie networkModel = new Network_ddelSelfie();
        networkModel.setAvatarSelfieId(avatarSelfieId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModel, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Removes at the position captured when the popup opened. Deleting position 2 of
                // five items moves the old items 3 and 4 to 2 and 3. A refresh finishing in
                // between would make the index refer to the new order.
                avatarFindDataResponseList.remove(position);
                adapterFragmentHomeSelfieList.setData(avatarFindDataResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /******************************* 删除AI视频 ************************************/
    private void network_delAiChatVideo(Long avatarAiChatVideoId, int position) {
        Network_DelAiChatVideo networkModel = new Network_DelAiChatVideo();
        networkModel.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModel, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Same local removal and redraw as the selfie delete, applied after the AI chat
                // video is deleted.
                avatarFindDataResponseList.remove(position);
                adapterFragmentHomeSelfieList.setData(avatarFindDataResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 视频编辑
     */
    public void editSingleVideo(Uri uri) {
        // Sends a single-video edit request through the Kwai client, with the current session id
        // and a fixed transaction label that comes back in the logged response. uri.getPath yields
        // the downloaded file's absolute path.
        SingleVideoEdit.Req req = new SingleVideoEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SingleVideoEdit";

        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> list = new ArrayList<>();
        list.add(uri.getPath());
        req.mediaInfo.mMultiMediaAssets = list;
        req.mediaInfo.mTag = "Vcoser";
        mKwaiOpenAPI.sendReq(req, getActivity());
    }

    public void editPicture(Uri uri) {
        // Same as editSingleVideo, but a single-picture edit request for downloaded type 5 images.
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";

        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> list = new ArrayList<>();
        list.add(uri.getPath());
        req.mediaInfo.mMultiMediaAssets = list;
        req.mediaInfo.mTag = "Vcoser";
        mKwaiOpenAPI.sendReq(req, getActivity());
    }

    private void registerListener() {
        // Every Kwai response is logged. Only error code 100 reports a share: the AI chat video id
        // for type 2, otherwise the selfie id, both through network_shareAiChatVideo. It reads
        // findDataMyCreates, the item of the last opened menu.
        mKwaiOpenAPI.addKwaiAPIEventListerer((BaseResp resp) -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg + ", cmd=" + resp.getCommand() + ", transaction=" + resp.transaction + ", platform=" + resp.platform);

                if (resp.errorCode == 100) {//on share success
                    if(findDataMyCreates.getDataType() == 2) { //AI回忆
                        network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
                    }else { //自拍
                        network_shareAiChatVideo(findDataMyCreates.getAvatarSelfieId());
                    }

                }
            }else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }
    //1.快手
    private void setKwaiConfig() {
        // If the Kwai client is missing or too old, the SDK is told to send the user to the app
        // market. It also launches with a new-task flag, does not clear the task, and shows its
        // own loading view.
        OpenSdkConfig config = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                .setShowDefaultLoading(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(config);
    }
    //2.qq空间 小红书分享回调
    private MyPlatformActionListener myPlatformActionListener;

    /**
     * 小红书分享视频
     */
    private void xiaohongshuShareVideo(Uri uri) {
        // A new listener is stored for each share and passed to the share helper, so the field
        // holds the listener of the most recent share.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareVideo(getActivity(), uri);
    }

    /**
     * 小红书分享图片
     */
    private void xiaohongshuShareImage(String pathurl) {
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareImagePath(getActivity(), pathurl);
    }

    private void onClickShareToQQ(String videoUrl) {
        // Sends the file to QQ's JumpActivity through an explicit-component ACTION_SEND wrapped in
        // a chooser. The host activity is then finished, so it is gone when the user comes back
        // from sharing.
        File file = new File(videoUrl);
        Uri uri = Uri.fromFile(file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        getActivity().finish();
    }

    /**
     * qq空间视频分享
     * @param path
     */
    public void QzoneShareVideo(String path) {
        // Video to QQ zone goes through the QQZoneShare helper. Its completion reaches
        // MyPlatformActionListener, which reports nothing because isLittleredbook is false on this
        // path.
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare qqZoneShare = new QQZoneShare(myPlatformActionListener);
        qqZoneShare.shareVideo(path);
    }
    public void shareToQQZoneImg(String localImgUrl, String share_content) {
        // A fresh Tencent instance is created on every call. The permission-granted flag is set
        // before sharing.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        final Bundle bundle = new Bundle();
        // The given URL is used both as the target link and as the only entry of the image list.
        // share_content becomes the summary. The callbacks only log the outcome.
        bundle.putInt("req_type", 1);
        bundle.putString("title", "vcoser");
        bundle.putString("summary", share_content);//内容
        bundle.putString("targetUrl", localImgUrl);//要跳转的地址
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(localImgUrl);
        bundle.putStringArrayList("imageUrl", imgList);//图片链接ArrayList

        mTencent.shareToQzone(getActivity(), bundle, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                LogManager.i("分享失败");
            }

            @Override
            public void onCancel() {
                LogManager.i("分享取消");
            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * 短视频分享回调
     */
    private void network_shareAiChatVideo(Long avatarSelfieId) {
        // The value is always sent as the AI chat video id, although callers pass either a selfie
        // id or an AI chat video id depending on the item type. The response is ignored in every
        // case.
        Network_ShareAiChatVideo networkModel = new Network_ShareAiChatVideo();
        networkModel.setAvatarAiChatVideoId(avatarSelfieId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModel, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /******************************选择列表 上下架*********************************************/
    private void network_opFindData(Long avatarSelfieId, int isFind, int position) {
        Network_OpFindData  networkModel = new Network_OpFindData();
        // The first argument is the item's find-data id, which is what the popup's listing toggle
        // passes. On success the local isFind and the toast follow the value that was sent.
        networkModel.setAvatarFindDataId(avatarSelfieId);
        networkModel.setIsFind(isFind);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModel, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(isFind == 1) {//上架
                    ToastUtil.toastLongMessage("上架成功");
                    avatarFindDataResponseList.get(position).setIsFind(1);
                }else { //下架
                    ToastUtil.toastLongMessage("下架成功");
                    avatarFindDataResponseList.get(position).setIsFind(0);
                }
                adapterFragmentHomeSelfieList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void onClickShareToQQImg(String filePath) {
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享图片"));
        getActivity().finish();
    }



    /**
     * 检查权限
     *
     * @return true 已有全部权限
     * false 缺少权限
     */
    private boolean checkPermissions() {
        // Returns true only if every permission in the array is granted. The loop visits all of
        // them, so the result is the same as stopping at the first miss.
        boolean result = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        return result;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //小红书分享 图片
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, request code 5524 shares the returned image to Littleredbook after
            // turning its URI into a file path. data must be non-null here.
            if (requestCode == 5524) {
                Uri uri = data.getData();
                xiaohongshuShareImage(UriUtil.convertUriToPath(getActivity(), uri));
            }
        }

        //视频编辑完成后上传
        if (requestCode == 4444 && resultCode == 8888) {
            File videoFile = new File(data.getStringExtra("video_path"));
            String video_desc = data.getStringExtra("video_desc");
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            if(videoFile.exists() && userEntity != null){
                LogManager.i("视频描述== " + video_desc);
                uploadVideoWithEdited(videoFile, userEntity.getUserId(), video_desc);
            }
        }
    }

    /******************************* 下载单个文件 ************************************/
    private void downloadSingleFile(String relationName, String fileUrl) {
        // An existing dialog is dismissed and shown again, keeping the text it was built with.
        // After uploadVideoWithEdited has replaced the field, this method reuses that dialog and
        // its text.
        if (baseLoadingDialog == null)
            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
        else
            baseLoadingDialog.dismiss();
        baseLoadingDialog.show();
        videoDownloadManager.downloadSingleFile(relationName, fileUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String goalFolder) {
                if (baseLoadingDialog != null)
                    baseLoadingDialog.dismiss();
                LogManager.i("videoDownloadManager.onCompleted():\n" + goalFolder +
                        "\nfile : " + file.getAbsolutePath());
                // Editor settings: frame rate 30 and a GOP of 250, so a key frame every 250
                // frames, about 8.3 seconds at 30 fps. Ratio 3 and resolution mode 4 are passed as
                // they are; fill mode, quality and codec come from AliParamWarehouse.
                AliVideoClipEditInputParam mEditorParam = new AliVideoClipEditInputParam.Builder()
                        .setRatio(3)
                        .setScaleMode(AliParamWarehouse.FILL_MODE)
                        .setVideoQuality(AliParamWarehouse.VIDEO_QUALITY)
                        .setResolutionMode(4)
                        .setFrameRate(30)
                        .setGop(250)
                        .setVideoCodec(AliParamWarehouse.VIDEO_CODEC)
                        .setHasTailAnimation(false)
                        .build();
                // The downloaded file's absolute path is handed to the editor import. Nothing else
                // from this download is kept.
                SingleMediaEditorActivity.startImport(getContext(), mEditorParam, file.getAbsolutePath());
            }

            @Override
            public void onError(String goalFolder) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                ToastUtils.toastShortMsg(getContext(), "文件下载失败，请再次尝试~");
            }
        });
    }

    /******************************设置编辑过后的视频数据********************************************/
    private void uploadVideoWithEdited(final File videoFile, final long userId, String video_desc) {
        // Always builds a new loading dialog and stores it in the shared field before uploading
        // the edited file to OSS.
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        baseLoadingDialog.show();
        try {
            OSSManager ossManager = new OSSManager(getActivity());
            OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
            fileBeUpload.setFile(videoFile);
            fileBeUpload.setCreateTime(System.currentTimeMillis());
            // The name is the user id, an underscore, and CommonUtil.getFourRandomCode(). For user
            // 1024 it starts with "1024_".
            fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());//文件名
            fileBeUpload.setLocalFileUri(videoFile.getAbsolutePath());
            fileBeUpload.setFileType(401);  //mp4文件
            //上传手机里的视频文件
            ossManager.uploadLocalFile(fileBeUpload, 200, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                    baseLoadingDialog.dismiss();
                    // A null result in the completion callback is treated as a failed upload and
                    // gets the same retry dialog as onFailed.
                    if (fileBeUpload == null) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示",
                                "很遗憾，视频上传失败，请再次尝试~", "",
                                "确定", null).show();
                    } else {
                        LogManager.i("准备进行modify\n" + fileBeUpload.getFileOSSUrl());
                        // The description goes in the message bundle and the upload record in obj.
                        // The handler picks the modify request and sends it.
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("video_desc", video_desc);
                        message.setData(bundle);
                        message.obj = fileBeUpload;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> list) {
                    baseLoadingDialog.dismiss();
                    // The failure dialog is posted to the UI thread, so this callback may run
                    // elsewhere. getActivity() must still be attached.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示",
                                    "很遗憾，视频上传失败，请再次尝试~", "",
                                    "确定", null).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Any exception while preparing or starting the upload just logs the stack trace and
            // closes the loading dialog.
            e.printStackTrace();
            baseLoadingDialog.dismiss();
        }
    }

    /**
     * Handler() with no looper argument binds to the looper of the thread that constructed this
     * fragment, so handleMessage runs there. It expects obj to be an OSS_Local_FileBeUpload and
     * the bundle to carry video_desc.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OSS_Local_FileBeUpload obj = (OSS_Local_FileBeUpload) msg.obj;
            String video_desc = msg.getData().getString("video_desc");
            LogManager.i("美化完成视频地址== " + obj.getFileOSSUrl());
            LogManager.i("美化完成视频名称== " + video_desc);
            // findDataMyCreates still names the item whose menu started the re-edit, unless
            // another menu was opened since. Type 2 updates the AI chat video; every other type
            // updates the selfie.
            if(findDataMyCreates.getDataType() == 2) {
                network_modifyAiChatVideo(obj.getFileOSSUrl(), video_desc);
            }else {
                network_modifySelfie(obj.getFileOSSUrl(), video_desc);
            }
            if ((baseLoadingDialog != null) && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    };

    /******************************修改Selfie********************************************/
    private void network_modifySelfie(String url, String video_desc) {
        Network_ModifySelfie networkModel = new Network_ModifySelfie();
        // The user id is sent only when signed in, and the selfie id only when an item was
        // recorded. The new URL is always sent.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            networkModel.setUserId(userEntity.getUserId());
        }
        if(findDataMyCreates != null) {
            networkModel.setAvatarSelfieId(findDataMyCreates.getAvatarSelfieId());
        }
        networkModel.setSelfieUrl(url); //新地址
        // Description precedence: the editor's text, then the introduction saved at the re-edit
        // click, otherwise no description. For example, an empty editor text with introduction
        // "hi" sends "hi".
        if(StringUtil.isNotBlank(video_desc)) {
            networkModel.setDescription(video_desc); //视频描述
        }else if(StringUtil.isNotBlank(introduction)) {
            networkModel.setDescription(introduction);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /******************************** 修改AI视频 ********************************************/
    private void network_modifyAiChatVideo(String url, String video_desc) {
        Network_ModifyAiChatVideo networkModel = new Network_ModifyAiChatVideo();
        // Same precedence as network_modifySelfie, but written to the introduction field with the
        // recorded item's AI chat video id. The result is ignored.
        if(findDataMyCreates != null) {
            networkModel.setAvatarAiChatVideoId(findDataMyCreates.getAvatarAiChatVideoId());
        }
        networkModel.setVideoUrl(url); //新地址
        if(StringUtil.isNotBlank(video_desc)) {
            networkModel.setIntroduction(video_desc); //视频描述
        }else if(StringUtil.isNotBlank(introduction)) {
            networkModel.setIntroduction(introduction);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * A non-static inner class, so it reads the fragment's isLittleredbook and findDataMyCreates
     * fields when a callback arrives. Each callback hops to the UI thread through getActivity(),
     * which must still be attached.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only a completed Littleredbook share is reported, with the same type
                        // rule as the Kwai listener. Any throwable is caught and logged under the
                        // QQQ tag.
                        if(isLittleredbook) {
                            if(findDataMyCreates.getDataType() == 2) { //AI回忆
                                network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
                            }else { //自拍
                                network_shareAiChatVideo(findDataMyCreates.getAvatarSelfieId());
                            }
                        }

                    } catch (Throwable throwable) {
                        Log.e("QQQ", " onComplete "+throwable);
                    }
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Prints the stack trace, then logs the failure on the UI thread. No retry or user
            // message follows.
            throwable.printStackTrace();
            throwable.toString();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // A cancelled share is only logged. Nothing is reported to the server.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享取消");
                    } catch (Throwable throwable) {
                        Log.e("QQQ", " onCancel "+throwable);
                    }
                }
            });
        }
    }
}
