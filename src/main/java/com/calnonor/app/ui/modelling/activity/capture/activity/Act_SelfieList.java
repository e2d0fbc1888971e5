/*
 * Shows a paged list of FindDataMyCreate rows fetched from the server, and lets rows be opened,
 * liked, shared, re-edited, deleted or switched between listed and unlisted. Each page lands in
 * avatarFindDataResponseList, which the adapter displays and which the like, delete and listing
 * callbacks then patch in place by adapter position. Opening a row's more menu stores that row in
 * findDataMyCreates, and the share reports and the post-edit modify requests read their ids from
 * that field, so a menu must have been opened before those paths run. Sharing downloads the media
 * through VideoDownloadManager and hands the local file to the chosen SDK or app. Re-editing
 * downloads a video into an editor, and an edited result arriving in onActivityResult is uploaded
 * to OSS, whose URL the handler passes to the modify request.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.Manifest;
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
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FindDataMyCreate;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.kuaishou.UriUtil;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySelfie;
import com.calnonor.app.networkutils.networkmodel.Network_OpFindData;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFindDataMyCreateList;
import com.calnonor.app.networkutils.networkmodel.Network_ShareAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.calnonor.app.networkutils.networkmodel.Network_ddelSelfie;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.tencent.qzone.QQZoneShare;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Share;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Role_Video_Share;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Fragment_Home_Selfie_List;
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
 * Implements View.OnClickListener only for the back button. Row taps, likes and menu taps go
 * through the adapter's OnItemFocusListener set in initListener, which dereferences views and the
 * adapter created in initView, so initView has to run before initListener.
 */
public class Act_SelfieList extends Base_Activity implements View.OnClickListener {
    /*@组件*/
    private AppCompatImageView img_btn_goback;
    /**
     * Pull-to-refresh and load-more container. clearLoadingStatus ends both of its loading states
     * after every list response, whether it succeeded, failed or timed out.
     */
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Empty-state view, shown in place of the RecyclerView whenever the accumulated list holds no
     * rows after a list response.
     */
    private LinearLayout img_modelling_home_friend_empty;
    private RecyclerView home_rec_selfie_List;
    /**
     * Built with the no-argument Handler constructor during field initialisation, so it is bound
     * to the looper of the thread that constructs the activity. uploadVideoWithEdited posts the
     * OSS completion here, so the modify request and the dialog dismissal run on that thread
     * rather than on the upload callback's thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the uploaded OSS_Local_FileBeUpload and the Bundle carries the edit
            // description under video_desc. Both are filled together in uploadVideoWithEdited,
            // which is the only place that sends to this handler.
            OSS_Local_FileBeUpload obj = (OSS_Local_FileBeUpload) msg.obj;
            String video_desc = msg.getData().getString("video_desc");
            LogManager.i("美化完成视频地址== " + obj.getFileOSSUrl());
            LogManager.i("美化完成视频名称== " + video_desc);
            // The row type decides which record is rewritten: a type 2 row updates its AI video
            // and any other type updates its selfie. Both requests read their id from
            // findDataMyCreates, so they act on the row whose menu was opened last.
            if (findDataMyCreates.getDataType() == 2) {
                network_modifyAiChatVideo(obj.getFileOSSUrl(), video_desc);
            } else {
                network_modifySelfie(obj.getFileOSSUrl(), video_desc);
            }
            // Closes the upload dialog if it is still on screen. The modify request above is only
            // sent here; its result is not awaited and no list row is changed.
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    };
    /*@布局适配器相关的*/
    private Adapter_Fragment_Home_Selfie_List adapterFragmentHomeSelfieList;

    /*@数据部分*/
    private Entity_AddRole addRole;
    /**
     * Accumulates every loaded page. Callbacks for likes, deletion and listing index it directly
     * with the adapter position they were given, and setData receives it again after each reload
     * or removal.
     */
    private List<FindDataMyCreate> avatarFindDataResponseList = new ArrayList<>();
    /**
     * Row whose more menu was opened most recently. It is assigned only in onItemMoreClick and
     * read by the EventBus handler, the Kwai listener, the Littleredbook listener and the
     * post-upload modify path.
     */
    private FindDataMyCreate findDataMyCreates;
    /**
     * Page to request next: set to 1 by refresh, incremented by load more, and stepped back by one
     * when a page above 1 fails or times out.
     */
    private int pageNum = 1;
    /**
     * Loading dialog shared by the editor download and the upload. downloadSingleFile reuses an
     * existing instance, while uploadVideoWithEdited replaces it with a new one every time.
     */
    private Dialog_Loading baseLoadingDialog;
    /**
     * Set on each share tap: it becomes 1 only for type 5 rows. downloadVideo reads it for the
     * loading text, and the QQ and QQ Zone branches read it to choose between image and video
     * handling.
     */
    private int shareType; //视频 0 图片 1
    private Share_Video_Dialog shareVideoDialog;
    private VideoDownloadManager videoDownloadManager = null;
    /*小红书分享*/
    private boolean isLittleredbook;
    /**
     * Created in initView, configured by setKwaiConfig and given its event listener by
     * registerListener; onDestroy removes that listener.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;
    /**
     * Replaced with a new MyPlatformActionListener on each Littleredbook or QQ Zone video share,
     * so each SDK call gets its own callback object.
     */
    private MyPlatformActionListener myPlatformActionListener;
    /**
     * Position of the row whose menu was opened last, written at the start of showPopupWindow.
     */
    private int positionList;
    /**
     * Title handed to Share_Video_Dialog. It is rebuilt from the row's names and type on every
     * share tap for rows outside types 1, 3 and 4.
     */
    private String videoShareTitle;
    /**
     * Row introduction captured when beautify is tapped. Both modify requests use it as the
     * description when the edit result carries none.
     */
    private String introduction;

    /**
     * Storage permissions that checkPermissions tests together and that the download-share dialog
     * requests with request code 20.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_selfie_list;
    }

    @Override
    protected void getCurrentIntent() {
        // addRole stays null when the launching intent carries no INTENT_MODEL extra. The tap
        // handlers for types 1 and 4 check it and offer role creation when it is absent or its
        // role id is not positive.
        BaseIntent_CarryData baseIntentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            addRole = baseIntentCarryData.getAddRole();
        }
    }

    /* 事件总线 订阅者 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Douyin eventDouYin) {
        // Delivered on the main thread because of ThreadMode.MAIN. Any non-null Event_Douyin is
        // taken as a finished share of findDataMyCreates and reported with its AI video id for
        // type 2 rows and its selfie id otherwise.
        if (eventDouYin != null) {
            if (findDataMyCreates.getDataType() == 2) {
                network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
            } else {
                network_shareAiChatVideo(findDataMyCreates.getAvatarSelfieId());
            }
        }
    }

    @Override
    protected void initView() {
        // Registration is guarded because EventBus throws when one subscriber registers twice. The
        // matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The Kwai API object needs to exist before setKwaiConfig and registerListener below, and
        // before any share reaches editSingleVideo or editPicture.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        videoDownloadManager = new VideoDownloadManager(getContext());
        img_btn_goback = findViewById(R.id.img_btn_goback);
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        img_modelling_home_friend_empty = findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_selfie_List = findViewById(R.id.home_rec_selfie_List);
        // The adapter is created and attached here, so initListener, which sets its selection
        // listener, relies on this having run first.
        adapterFragmentHomeSelfieList = new Adapter_Fragment_Home_Selfie_List(this);
        home_rec_selfie_List.setAdapter(adapterFragmentHomeSelfieList);
        // Kwai configuration is applied before its event listener is added; both use mKwaiOpenAPI
        // created above.
        setKwaiConfig();
        registerListener();
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        // Refresh and load more are wired to the same paged request, and page 1 is then loaded
        // once, since pageNum starts at 1.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the accumulated rows before
                // adding the fresh page.
                pageNum = 1;
                network_selectFindDataMyCreateList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is incremented before the request. If that page fails, the failure
                // callbacks step it back so the next load more asks for the same page. Example:
                // pages 1 and 2 are loaded, load more requests page 3, it times out, pageNum
                // returns to 2, and the next load more requests page 3 again.
                pageNum++;
                network_selectFindDataMyCreateList(pageNum);
            }
        });
        network_selectFindDataMyCreateList(pageNum);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        // Only the back button is registered with this activity's onClick.
        img_btn_goback.setOnClickListener(this);
        // The adapter reports two kinds of event: onItemSelected, with type 0 for a tap and any
        // other type for a like, and onItemMoreClick for the overflow menu.
        adapterFragmentHomeSelfieList.setSelectedListener(new Adapter_Fragment_Home_Selfie_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {
                // obj is cast without a type check, so the adapter must pass FindDataMyCreate
                // rows. A null row skips all handling and the callback still returns false.
                FindDataMyCreate avatarFindDataResponse = (FindDataMyCreate) obj;
                if (avatarFindDataResponse != null) {
                    if (type == 0) {// 点击事件
                        // Taps branch on dataType. Types without a case here, such as 8, do
                        // nothing when tapped.
                        switch (avatarFindDataResponse.getDataType()) {
                            case 1:
                                // Only a vcIsDelete value of 0 lets the tap go further; any other
                                // value shows a toast and nothing is opened.
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // Opening an event needs the viewer's own role from the
                                    // intent, with a positive id. Without it a confirm dialog
                                    // offers role creation instead.
                                    if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                        // A null event id skips the unlock request, so the tap
                                        // then has no effect.
                                        if (avatarFindDataResponse.getDataType() == 1 && avatarFindDataResponse.getAvatarEventId() != null) {
                                            network_visitMainEventChk(avatarFindDataResponse);
                                        }
                                    } else {
                                        /*带按钮的提示*/
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {

                                            @Override
                                            public void doRightJob() {

                                            }

                                            @Override
                                            public void doLeftJob() {
                                                // The left button opens Act_Modelling_Novice with an
                                                // empty carrier; the right button's handler does
                                                // nothing here.
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(Act_SelfieList.this, Act_Modelling_Novice.class, baseIntentCarryData);
                                            }
                                        }).show();
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("该故事已删除");
                                }
                                break;
                            case 2:
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    network_findAiChatVideoDetail(avatarFindDataResponse);
                                } else {
                                    ToastUtil.toastLongMessage("作品已被删除~");
                                }
                                break;
                            case 3:    //海报
                                if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                    // Type 3 rows first go through guideEmpower. Its success and
                                    // empty outcomes both go on to launch Act_Unity_AI or the
                                    // login screen, and a failure does nothing.
                                    InitializationUtils.guideEmpower(Act_SelfieList.this, new InitializationUtils.EmpowerListener() {
                                        /*授权成功*/
                                        @Override
                                        public void onSuccess() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            LogManager.i("授权成功");
                                            // Only the success outcome sends the resource-check
                                            // broadcast; onEmpty below goes straight to the launch
                                            // without it.
                                            broadcastUnityResCheck();
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                                                if (loggedInEntityUser != null) {
                                                    baseIntentCarryData.setEntityUser(loggedInEntityUser);
                                                }
                                                // unity_Ai_tips is read from preferences only to be
                                                // passed on to the next screen through setPiaNovice.
                                                boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                                                // A fresh Entity_AddRole carries only the row's role
                                                // id, so Act_Unity_AI is opened for the row's role
                                                // and not for the viewer's addRole.
                                                Entity_AddRole add_Role = new Entity_AddRole();
                                                add_Role.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                baseIntentCarryData.setAddRole(add_Role);
                                                baseIntentCarryData.setPiaNovice(unity_ai_tips);
                                                IntentData.startNewActivityForResult(Act_SelfieList.this, Act_Unity_AI.class, baseIntentCarryData);
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                // A user who is not logged in is sent to
                                                // Act_Union_Login with login type 11, passed as is.
                                                baseIntentCarryData.setLoginType(11);
                                                IntentData.startNewActivity(Act_SelfieList.this, Act_Union_Login.class, baseIntentCarryData);
                                            }
                                        }

                                        /*授权空*/
                                        @Override
                                        public void onEmpty() {
                                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                                                if (loggedInEntityUser != null) {
                                                    baseIntentCarryData.setEntityUser(loggedInEntityUser);
                                                }
                                                boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                                LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                                                Entity_AddRole add_Role = new Entity_AddRole();
                                                add_Role.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                                baseIntentCarryData.setAddRole(add_Role);
                                                baseIntentCarryData.setPiaNovice(unity_ai_tips);
                                                IntentData.startNewActivityForResult(Act_SelfieList.this, Act_Unity_AI.class, baseIntentCarryData);
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                baseIntentCarryData.setLoginType(11);
                                                IntentData.startNewActivity(Act_SelfieList.this, Act_Union_Login.class, baseIntentCarryData);
                                            }
                                        }

                                        /*授权失败*/
                                        @Override
                                        public void onFail() {

                                        }
                                    });
                                } else {
                                    ToastUtil.toastLongMessage("海报已被删除了~");
                                }
                                break;
                            case 4:
                                // Type 4 needs both a login and the viewer's role. The world
                                // detail screen receives the viewer's addRole plus an
                                // Entity_Sub_World built from the row's world id, world name and
                                // role id as its top role.
                                if (VCApplication.getInstance().isHasLogin()) {
                                    if (avatarFindDataResponse != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                                        Entity_Sub_World entity_Sub_World = new Entity_Sub_World();
                                        entity_Sub_World.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                        entity_Sub_World.setWorldName(avatarFindDataResponse.getWorldName());
                                        entity_Sub_World.setTopRoleId(avatarFindDataResponse.getAvatarRoleId());
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setAddRole(addRole);
                                        baseIntentCarryData.setTemp_SubWorld(entity_Sub_World);
                                        IntentData.startNewActivity(Act_SelfieList.this, Act_Sub_WorldDetails.class, baseIntentCarryData);
                                    } else {
                                        /*带按钮的提示*/
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {

                                            @Override
                                            public void doRightJob() {

                                            }

                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(Act_SelfieList.this, Act_Modelling_Novice.class, baseIntentCarryData);
                                            }
                                        }).show();
                                    }
                                } else {
                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                    baseIntentCarryData.setLoginType(11);
                                    IntentData.startNewActivity(Act_SelfieList.this, Act_Union_Login.class, baseIntentCarryData);
                                }
                                break;
                            case 5: //图片
                                // Type 5 opens the detail with videoType 1, while types 6 and 7
                                // pass 0; network_findSelfieDetail forwards that value as the
                                // posts type.
                                network_findSelfieDetail(avatarFindDataResponse, 1);
                                break;
                            case 6://短视频
                            case 7://小剧场
                                network_findSelfieDetail(avatarFindDataResponse, 0);
                                break;
                        }
                    } else {//点赞事件
                        // Likes only go one way: each branch sends its request only while isLike
                        // is 0, and success sets it to 1 and adds one to likeNum. Like taps on
                        // types other than 1, 2 and 3 are ignored.
                        if (avatarFindDataResponse.getDataType() == 1) {
                            if (avatarFindDataResponse.getIsLike() == 0)
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(), position);
                        } else if (avatarFindDataResponse.getDataType() == 2) {
                            if (avatarFindDataResponse.getIsLike() == 0)
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(), position);
                        } else if (avatarFindDataResponse.getDataType() == 3) { //海报
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                // Poster likes target the row's role id rather than a content id.
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(), position);
                            }
                        }
                    }
                }
                return false;
            }


            @Override
            public boolean onItemMoreClick(int position, Object obj, int[] location, View anchorView, View popupStartView) {
                FindDataMyCreate avatarFindDataResponse = (FindDataMyCreate) obj;
                if (avatarFindDataResponse != null) {
                    // This assignment re-targets the later share reports and the edit upload to
                    // this row, since they all read findDataMyCreates.
                    findDataMyCreates = avatarFindDataResponse;
                    showPopupWindow(anchorView, popupStartView, avatarFindDataResponse, position);
                }
                return false;
            }
        });
    }

    /**
     * Sends an implicit broadcast with action download.action whose ExtraParameter extra is the
     * JSON form of a DownloadEntity_Broadcast with task type 6499. Whatever receiver is registered
     * for that action decides what happens next.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntity_Broadcast = new DownloadEntity_Broadcast();
        downloadEntity_Broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_Broadcast));
        sendBroadcast(intent);
    }

    //Popup常用对话框
    private void showPopupWindow(View anchorView, View popupStartView, FindDataMyCreate avatarFindDataResponse, int position) {
        // A new PopupWindow is built for every menu tap. Each item closes it first and then acts
        // on the row and position captured by this call.
        positionList = position;
        PopupWindow mPopupWindow;
        // Inflated with a null parent, so the root's layout parameters from XML are dropped; the
        // width and height are therefore set explicitly further down.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_capture_selfie, null);
        view.setBackgroundResource(R.drawable.bg_radio_ffffff_12dp);
        mPopupWindow = new PopupWindow(view);
        AppCompatTextView tv_item_enjoyWorld = view.findViewById(R.id.tv_item_enjoyWorld);
        AppCompatTextView tv_item_beautify = view.findViewById(R.id.tv_item_beautify);
        AppCompatTextView tv_item_grounding = view.findViewById(R.id.tv_item_grounding);
        AppCompatTextView tv_item_delete = view.findViewById(R.id.tv_item_delete);
        View view_item_setting_bill_background = view.findViewById(R.id.view_item_setting_bill_background);
        View view_item_revise = view.findViewById(R.id.view_item_revise);
        View view_item_setting_grounding = view.findViewById(R.id.view_item_setting_grounding);

        // Type 1 rows hide delete, listing and their dividers; every other type shows them.
        if (avatarFindDataResponse.getDataType() == 1) {
            tv_item_delete.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);
            view_item_setting_grounding.setVisibility(View.GONE);
            tv_item_grounding.setVisibility(View.GONE);
        } else {
            tv_item_delete.setVisibility(View.VISIBLE);
            view_item_revise.setVisibility(View.VISIBLE);
            view_item_setting_grounding.setVisibility(View.VISIBLE);
            tv_item_grounding.setVisibility(View.VISIBLE);
        }
        // Beautify and its divider are visible only for types 2, 5, 6, 7 and 8, and hidden for all
        // other types.
        if (avatarFindDataResponse.getDataType() == 5) {
            tv_item_beautify.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (avatarFindDataResponse.getDataType() == 6) {
            tv_item_beautify.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (avatarFindDataResponse.getDataType() == 7) {
            tv_item_beautify.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (avatarFindDataResponse.getDataType() == 8) {
            tv_item_beautify.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (avatarFindDataResponse.getDataType() == 2) {   //AI回忆
            tv_item_beautify.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else {
            tv_item_beautify.setVisibility(View.GONE);
            view_item_setting_bill_background.setVisibility(View.GONE);
        }
        // The listing item shows the action a tap will take: isFind 1 offers 下架 and any other
        // value offers 上架, matching the target state the click handler sends.
        if (avatarFindDataResponse.getIsFind() == 1) {
            tv_item_grounding.setText("下架");
        } else {
            tv_item_grounding.setText("上架");
        }
        // The popup is the row view's width minus 30dp. Example: a 1080px row at density 3 gives
        // 1080 − 90 = 990px, and the drop-down below is shifted left by 1080 − 150 = 930px, which
        // is the row width minus 50dp.
        mPopupWindow.setWidth(popupStartView.getWidth() - DisplayUtil.dip2px(this, 30));
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部Popuwindow消失
        mPopupWindow.setFocusable(true);

        // The showAsDropDown overload that takes a gravity exists from API 19, so on earlier
        // versions the popup is never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 向左偏移使弹窗与列表项右侧对齐，显示在锚点下方
            mPopupWindow.showAsDropDown(anchorView, -(popupStartView.getWidth() - DisplayUtil.dip2px(this, 50)), 15, Gravity.BOTTOM);
        }

        tv_item_enjoyWorld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // shareType starts as video and switches to image only for type 5. isLittleredbook
                // is cleared so that only a share that goes through the Littleredbook branch after
                // this tap gets reported.
                shareType = 0;
                if (avatarFindDataResponse.getDataType() == 5) {
                    shareType = 1;
                }
                isLittleredbook = false;
                Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                // Types 1, 3 and 4 use the invitation dialog, built from the viewer's role and the
                // row's event; every other type uses the media share dialog.
                if (avatarFindDataResponse.getDataType() == 1 || avatarFindDataResponse.getDataType() == 3 || avatarFindDataResponse.getDataType() == 4) {
                    // setShareContent receives kind 3, the event name in 《》, a recommendation
                    // sentence built from the user's nickname, the role name and the event name,
                    // the role's head image, and two share page addresses that embed the event id
                    // and the user id.
                    new Script_Unity_LiveInvitation(Act_SelfieList.this, new Script_Unity_LiveInvitation.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            // In-app invitation opens Act_Invitation_Share with the row's world id
                            // as room id, the viewer's head image as cover and the user's nickname
                            // when logged in. The avatarRoleId extra carries the AI video id for
                            // type 2 rows and the selfie id otherwise.
                            LogManager.i("站内邀请");
                            LogManager.i("头像== " + addRole.getHeadUrl());
                            Intent intent = new Intent(Act_SelfieList.this, Act_Invitation_Share.class);
                            intent.putExtra("piaRoomId", avatarFindDataResponse.getAvatarWorldId());
                            if (StringUtil.isNotBlank(avatarFindDataResponse.getEventName())) {
                                intent.putExtra("piaName", avatarFindDataResponse.getEventName());
                            }
                            intent.putExtra("videoCover", addRole.getHeadUrl());
                            if (loggedInEntityUser != null) {
                                intent.putExtra("piaRoomName", loggedInEntityUser.getNickName());
                            }
                            intent.putExtra("type", avatarFindDataResponse.getDataType());
                            intent.putExtra("roleName", addRole.getName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }
                    }).setShareContent(3
                            , "《" + avatarFindDataResponse.getEventName() + "》"
                            , loggedInEntityUser.getNickName() + "为你推荐了" + addRole.getName() + "的主线故事" + "《" + avatarFindDataResponse.getEventName() + "》" + "， " + "一起来看看吧。"
                            , addRole.getHeadUrl()
                            , "http://www.share-host.example/htm/avatarEventShareWX.htm?&avatarEventId=" + avatarFindDataResponse.getAvatarEventId() + "&userId=" + loggedInEntityUser.getUserId()
                            , "http://www.share-host.example/htm/avatarEventShareQQ.htm?&avatarEventId=" + avatarFindDataResponse.getAvatarEventId() + "&userId=" + loggedInEntityUser.getUserId()).show();
                } else {
                    // Title example: vcName A with npcVcName B on a type 7 row gives A & B的小剧场; a
                    // blank npcVcName on a type 5 row gives just A, because type 5 gets no suffix.
                    if (StringUtil.isNotBlank(avatarFindDataResponse.getNpcVcName())) {
                        videoShareTitle = avatarFindDataResponse.getVcName() + " & " + avatarFindDataResponse.getNpcVcName();
                    } else {
                        videoShareTitle = avatarFindDataResponse.getVcName();
                    }
                    if (avatarFindDataResponse.getDataType() == 2) {
                        videoShareTitle = videoShareTitle + "的AI回忆";
                    } else if (avatarFindDataResponse.getDataType() == 6) {
                        videoShareTitle = videoShareTitle + "的短视频";
                    } else if (avatarFindDataResponse.getDataType() == 7) {
                        videoShareTitle = videoShareTitle + "的小剧场";
                    }
                    // The dialog's callbacks capture this row, so every channel shares the row for
                    // which this menu was opened, whatever later menu taps do to
                    // findDataMyCreates.
                    shareVideoDialog = new Share_Video_Dialog(Act_SelfieList.this, new Share_Video_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            // In-app sharing opens Act_Role_Video_Share with the screenshot as
                            // cover and a line built from the vcName, choosing the id extra by
                            // type as in the invitation path.
                            Intent intent = new Intent(Act_SelfieList.this, Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarFindDataResponse.getScreenshotUrl());
                            intent.putExtra("piaRoomName", avatarFindDataResponse.getVcName() + "发布了作品，不来看一下吗~");
                            intent.putExtra("type", avatarFindDataResponse.getDataType());
                            intent.putExtra("roleName", avatarFindDataResponse.getName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onShareInGif() {
                            // This channel downloads with tag douyin, but only after guideEmpower
                            // succeeds or comes back empty; a failure stops it without any
                            // message.
                            InitializationUtils.guideEmpower(Act_SelfieList.this, new InitializationUtils.EmpowerListener() {
                                /*授权成功*/
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "douyin", avatarFindDataResponse);
                                }

                                /*授权空*/
                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "douyin", avatarFindDataResponse);
                                }

                                /*授权失败*/
                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {
                            // Without both storage permissions a dialog explains the request and
                            // asks with request code 20. The download starts only from the
                            // Littleredbook check below.
                            if (!checkPermissions()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Act_SelfieList.this);
                                builder
                                        .setTitle("Demo申请权限")
                                        .setMessage("申请文件存储权限\n仅用于读取外部路径下的图片与视频等文件用于分享")
                                        .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityCompat.requestPermissions(Act_SelfieList.this, permissions, 20);
                                            }
                                        })
                                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }

                            // Both outcomes below set VCOSER_FIRSTSTARTUP and differ only in
                            // logging; each asks ShareSDK's Littleredbook platform whether its
                            // client is installed before downloading with tag xiaohongshu.
                            InitializationUtils.guideEmpower(Act_SelfieList.this, new InitializationUtils.EmpowerListener() {
                                /*授权成功*/
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    // The answer arrives through a callback, so the download is
                                    // started from inside it and a missing client only produces a
                                    // toast.
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarFindDataResponse.getVideoUrl(), "xiaohongshu", avatarFindDataResponse);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                /*授权空*/
                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarFindDataResponse.getVideoUrl(), "xiaohongshu", avatarFindDataResponse);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                /*授权失败*/
                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareKuaiShou() {
                            // Kwai sharing uses the same guideEmpower gate as the douyin channel
                            // and downloads with tag kuaishou.
                            InitializationUtils.guideEmpower(Act_SelfieList.this, new InitializationUtils.EmpowerListener() {
                                /*授权成功*/
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "kuaishou", avatarFindDataResponse);
                                }

                                /*授权空*/
                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarFindDataResponse.getVideoUrl(), "kuaishou", avatarFindDataResponse);
                                }

                                /*授权失败*/
                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareToQQ() {
                            // QQ sharing downloads straight away, with no guideEmpower step before
                            // it.
                            downloadVideo(avatarFindDataResponse.getVideoUrl(), "qq", avatarFindDataResponse);
                        }

                        @Override
                        public void onShareToQQZone() {
                            // For images, QQ Zone receives the remote URL and the row description
                            // directly, with no download; videos are downloaded first and shared
                            // from the local file.
                            if (shareType == 1) {
                                shareToQQZoneImg(avatarFindDataResponse.getVideoUrl(), avatarFindDataResponse.getDescription());
                            } else {
                                downloadVideo(avatarFindDataResponse.getVideoUrl(), "qqZone", avatarFindDataResponse);
                            }

                        }
                    }).setShareContent(1
                            , true
                            , videoShareTitle
                            , avatarFindDataResponse.getDataType() == 2 ? avatarFindDataResponse.getIntroduction() : avatarFindDataResponse.getDescription()
                            , avatarFindDataResponse.getVideoUrl()
                            , avatarFindDataResponse.getScreenshotUrl()
                            , avatarFindDataResponse.getScreenshotUrl()
                            , shareType);
                    // The content is set first and sharing is then started; the callbacks above
                    // run later, when the user picks a channel.
                    shareVideoDialog.initiateSharing();
                }
            }
        });
        /*美化*/
        tv_item_beautify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                /*处理图片逻辑,==》利用剪裁做美化 */
                introduction = avatarFindDataResponse.getIntroduction();
                // The introduction is stored before branching so the post-upload modify request
                // can fall back to it. Types 2, 6, 7 and 8 go to the video editor; the remaining
                // type that shows beautify, type 5, opens Act_CaptureCreatePicture with reedit 6,
                // the selfie id and the screenshot URL.
                if (avatarFindDataResponse.getDataType() == 6 || avatarFindDataResponse.getDataType() == 7 ||
                        avatarFindDataResponse.getDataType() == 8 || avatarFindDataResponse.getDataType() == 2) {
                    // The editor download starts only when the URL passes isLegalLink; otherwise
                    // the tap does nothing. Its relation name is the row's selfie id as text, type
                    // 2 rows included.
                    if (StringUtil.isLegalLink(avatarFindDataResponse.getVideoUrl()))
                        downloadSingleFile("" + avatarFindDataResponse.getAvatarSelfieId(), avatarFindDataResponse.getVideoUrl());

                } else {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setReedit(6);
                    AvatarSelfieResponse avatarSelfieResponse = new AvatarSelfieResponse();
                    avatarSelfieResponse.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
                    baseIntentCarryData.setAvatarSelfieResponse(avatarSelfieResponse);
                    baseIntentCarryData.setUrl(avatarFindDataResponse.getScreenshotUrl());
                    IntentData.startNewActivity(Act_SelfieList.this, Act_CaptureCreatePicture.class, baseIntentCarryData);
                }
            }
        });
        /*删除*/
        tv_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion uses the AI video endpoint for type 2 and the selfie endpoint
                // otherwise. Type 1 rows never get here because their delete item is hidden.
                mPopupWindow.dismiss();
                /*删除item*/
                if (avatarFindDataResponse.getDataType() == 2) {
                    network_delAiChatVideo(avatarFindDataResponse.getAvatarAiChatVideoId(), position);
                } else {
                    network_ddelSelfie(avatarFindDataResponse.getAvatarSelfieId(), position);
                }
            }
        });

        /*上下架*/
        tv_item_grounding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The request carries the target state: a listed row, isFind 1, sends 0, and any
                // other value sends 1.
                if (avatarFindDataResponse.getIsFind() == 1) {
                    network_opFindData(avatarFindDataResponse.getAvatarFindDataId(), 0, position);
                } else {
                    network_opFindData(avatarFindDataResponse.getAvatarFindDataId(), 1, position);
                }
            }
        });
        // Called after the popup is shown, so the width and height set above are applied to the
        // window already on screen.
        mPopupWindow.update();
    }

    //文件下载
    private void downloadVideo(String kwaiUrl, String type, FindDataMyCreate avatarFindDataResponse) {
        // Used by every external channel: it shows a loading dialog, downloads kwaiUrl with the
        // channel name as tag and, on completion, hands the local file to that channel. A null or
        // empty URL only shows a toast and starts nothing.
        if (kwaiUrl != null && !TextUtils.isEmpty(kwaiUrl)) {
            if (shareType == 1) {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在准备图片...");
            } else {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在准备视频...");
            }
            videoDownloadManager.downloadSingleFile(type, kwaiUrl, new VideoDownloadManager.DownloadCallback() {
                /*保存*/
                @Override
                public void onCompleted(File goalUri, String tag) {
                    LogManager.i("下载 以保存到本地");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    // The absolute path is parsed into a Uri without a scheme. The Kwai edits read
                    // it back through getPath, and Littleredbook images turn it back into a path
                    // with UriUtil.
                    String localfile = goalUri.getAbsolutePath();
                    if (StringUtil.isNotBlank(localfile)) {
                        Uri uri = Uri.parse(localfile);
                        if (StringUtil.isNotBlank(type)) {
                            /*开始分享*/
                            if ("kuaishou".equals(type)) {//快手
                                // Kwai gets a picture edit for type 5 rows and a video edit for
                                // every other type.
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    /*图片编辑*/
                                    editPicture(uri);
                                } else {
                                    /*视频编辑*/
                                    editSingleVideo(uri);
                                }
                            } else if ("xiaohongshu".equals(type)) {//小红书
                                // Setting the flag here is what lets MyPlatformActionListener
                                // report a finished share back to the server.
                                isLittleredbook = true;
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    xiaohongshuShareImage(UriUtil.convertUriToPath(Act_SelfieList.this, uri));
                                } else {
                                    xiaohongshuShareVideo(uri);
                                }

                            } else if ("douyin".equals(type)) {//抖音
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_SelfieList.this);
                                // Douyin image shares need FileProvider support from the installed
                                // app and Android 7.0 or later; otherwise only a toast is shown.
                                if (avatarFindDataResponse.getDataType() == 5) { //图片
                                    //检查是否支持FileProvider共享
                                    if (!douYinOpenApi.isShareSupportFileProvider() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                        ToastUtil.toastLongMessage("版本不符合");
                                    } else {
                                        // Hashtags always start with Vcoser and add the row
                                        // description when it is not blank; the same rule is used
                                        // for videos below.
                                        ArrayList<String> hashTags = new ArrayList<>();
                                        hashTags.add("Vcoser");
                                        ArrayList<String> imagePaths = new ArrayList<>();
                                        imagePaths.add(localfile);

                                        Share.Request request = new Share.Request();
                                        if (StringUtil.isNotBlank(avatarFindDataResponse.getDescription())) {
                                            hashTags.add(avatarFindDataResponse.getDescription());
                                        }
                                        request.mHashTagList = hashTags;
                                        ImageObject imageObject = new ImageObject();
                                        imageObject.mImagePaths = imagePaths;
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = imageObject;
                                        request.mMediaContent = mediaContent;
                                        douYinOpenApi.share(request);
                                    }
                                } else {
                                    //判断是否支持混合分享
                                    if (douYinOpenApi.isAppSupportMixShare()) {
                                        // Video shares are sent only when the installed Douyin app
                                        // supports mixed sharing, and callerLocalEntry names the
                                        // activity that receives the return from Douyin.
                                        Share.Request request = new Share.Request();
                                        ArrayList<String> hashTags = new ArrayList<>();
                                        hashTags.add("Vcoser");
                                        if (StringUtil.isNotBlank(avatarFindDataResponse.getDescription())) {
                                            hashTags.add(avatarFindDataResponse.getDescription());
                                        }

                                        request.mHashTagList = hashTags;

                                        ArrayList<String> videoPaths = new ArrayList<>();
                                        videoPaths.add(localfile);
                                        VideoObject videoObject = new VideoObject();
                                        videoObject.mVideoPaths = videoPaths;

                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = videoObject;

                                        request.mMediaContent = mediaContent;

                                        // 从抖音 App 返回本应用时回调的 Entry Activity 完整类名
                                        request.callerLocalEntry = "com.calnonor.app.douyinapi.DouYinEntryActivity";

                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("当前版本暂不支持");
                                    }
                                }
                            } else if ("qq".equals(type)) {
                                /*分享QQ*/
                                if (shareType == 1) {
                                    // QQ chooses the image intent or the video intent by
                                    // shareType, both built from the local path; QQ Zone video
                                    // goes through QzoneShareVideo.
                                    onClickShareToQQImg(localfile);
                                } else {
                                    onClickShareToQQ(localfile);
                                }
                            } else if ("qqZone".equals(type)) {
                                /*分享QQ空间*/
                                QzoneShareVideo(localfile);
                            }
                        } else {
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed download closes the loading dialog and asks for a retry; nothing is
                    // shared.
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("下载失败，请重试");
                }
            });
        } else {
            ToastUtils.toastShortMsg(this, "文件不存在");
        }
    }

    @Override
    public void onClick(View v) {
        // The switch holds a single case, so clicks from any other view fall through with no
        // effect.
        switch (v.getId()) {
            /*返回*/
            case R.id.img_btn_goback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the guarded register in initView; the Kwai listener added in
        // registerListener is removed right after.
        EventBus.getDefault().unregister(this);
        // 销毁时移除快手 SDK 事件监听
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /*网络请求*/
    /*查询我的创作列表*/
    private void network_selectFindDataMyCreateList(int pageNum) {
        // Requests one page of 10 rows. The callbacks read the parameter pageNum, not the field,
        // so they know which page the response belongs to even if the field has moved on.
        Network_SelectFindDataMyCreateList roleList = new Network_SelectFindDataMyCreateList();
        roleList.setPageNum(pageNum);
        roleList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), roleList, FindDataMyCreate.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                // This local list shadows the field, which is why the field is always reached
                // through Act_SelfieList.this here. The page data is turned back into JSON and
                // parsed again as FindDataMyCreate objects.
                List<FindDataMyCreate> avatarFindDataResponseList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), FindDataMyCreate.class);
                if (Act_SelfieList.this.avatarFindDataResponseList == null) {
                    Act_SelfieList.this.avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // Page 1 replaces the accumulated rows and later pages are appended. Example:
                    // with pages 1 and 2 holding 20 rows, a refresh returning 10 rows leaves 10,
                    // and a load more returning 4 then gives 14.
                    if (pageNum <= 1 && Act_SelfieList.this.avatarFindDataResponseList.size() > 0) {
                        Act_SelfieList.this.avatarFindDataResponseList.clear();
                    }
                }
                if (avatarFindDataResponseList != null) {
                    Act_SelfieList.this.avatarFindDataResponseList.addAll(avatarFindDataResponseList);
                }
                // Visibility follows the accumulated list, so an empty later page still leaves
                // earlier rows on screen.
                if (Act_SelfieList.this.avatarFindDataResponseList != null && Act_SelfieList.this.avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_selfie_List.setVisibility(View.VISIBLE);
                } else {
                    home_rec_selfie_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                adapterFragmentHomeSelfieList.setData(Act_SelfieList.this.avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                // Only pages above 1 roll back: a failed page 3 sets the field to 2, while a
                // failed page 1 leaves it at 1.
                if (pageNum > 1) Act_SelfieList.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) Act_SelfieList.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    private void clearLoadingStatus() {
        // Both loading states are ended because the callbacks do not track whether refresh or load
        // more started the request.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /*访问主线事件*/
    private void network_visitMainEventChk(FindDataMyCreate avatarFindDataResponse) {
        // Asks the server whether the row's event is unlocked before opening it in
        // Act_Unity_Event; a failure or timeout does nothing.
        Network_VisitMainEventChk visitMainEventChk = new Network_VisitMainEventChk();
        if (avatarFindDataResponse != null) {
            visitMainEventChk.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(this, visitMainEventChk, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) object;
                if (avatarVisitEventChkResponse != null) {
                    // A lockFlag of 0 opens the event itself; any other value shows a dialog
                    // naming the prerequisite event the server returned.
                    if (avatarVisitEventChkResponse.getLockFlag() == 0) {
                        // The carrier combines the viewer's addRole with the row's event id, role
                        // id, background, event name and world id, and sets activity type true,
                        // onlookers false, modelling type 4 and inlet mark 1, all passed as is.
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        EntityList entityList = new EntityList();
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setEntityList(entityList);
                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                        eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setEventSchemaList(eventSchemaList);
                        baseIntentCarryData.setActivityType(true);
                        Entity_Sub_WorldAllUserList entity_sub_worldAllUserList = new Entity_Sub_WorldAllUserList();
                        entity_sub_worldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        entity_sub_worldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        baseIntentCarryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setSubWorldAllUserList(entity_sub_worldAllUserList);
                        baseIntentCarryData.setOnlookers(false);
                        baseIntentCarryData.setModellingType(4);
                        Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                        if (loggedInEntityUser != null) {
                            baseIntentCarryData.setEntityUser(loggedInEntityUser);
                        }
                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                        selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setSelectFriendList(selectFriendList);
                        baseIntentCarryData.setInletMark(1);
                        IntentData.startNewActivityForResult(Act_SelfieList.this, Act_Unity_Event.class, baseIntentCarryData);
                    } else {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "该事件尚未解锁，请先阅读前置事件《" + avatarVisitEventChkResponse.getPreEventName() + "》", "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                // Opens the prerequisite event with the same carrier layout as the
                                // unlocked path, but with preEventId and preEventName in place of
                                // the row's event id and name.
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                baseIntentCarryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList = new EntityList();
                                entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setEntityList(entityList);
                                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setEventSchemaList(eventSchemaList);
                                baseIntentCarryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList entity_sub_worldAllUserList = new Entity_Sub_WorldAllUserList();
                                entity_sub_worldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                entity_sub_worldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                baseIntentCarryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setSubWorldAllUserList(entity_sub_worldAllUserList);
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setSelectFriendList(selectFriendList);
                                baseIntentCarryData.setOnlookers(false);
                                baseIntentCarryData.setModellingType(4);
                                baseIntentCarryData.setInletMark(1);
                                Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
                                if (loggedInEntityUser != null) {
                                    baseIntentCarryData.setEntityUser(loggedInEntityUser);
                                }

                                IntentData.startNewActivityForResult(Act_SelfieList.this, Act_Unity_Event.class, baseIntentCarryData);
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * AiChatVideo详情
     */
    private void network_findAiChatVideoDetail(FindDataMyCreate avatarFindDataResponse) {
        // Loads the AI video detail and opens Act_PlayVideo only when the response parses to a
        // detail object; a failure or timeout does nothing.
        Network_FindAiChatVideoDetail aiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if (avatarFindDataResponse != null) {
            aiChatVideoDetail.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(this, aiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) object;
                if (avatarAiChatVideoDetailResponse != null) {
                    /*跳转视频*/
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    // The carrier's position slot receives the row's isFind value and its eventId
                    // slot receives the row's find-data id, under those names.
                    baseIntentCarryData.setPosition(avatarFindDataResponse.getIsFind());
                    baseIntentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(Act_SelfieList.this, Act_PlayVideo.class, baseIntentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * like计数
     */
    private void network_updateEventLike(long avatarAiChatVideoId, int position) {
        // Likes the event as the viewer's role: the role id comes from addRole and the parameter
        // carries the event id passed from the tap handler.
        Network_UpdateEventLike networkUpdateEventLike = new Network_UpdateEventLike();
        networkUpdateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());
        networkUpdateEventLike.setAvatarEventEntityId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkUpdateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                // Success marks the row liked and adds one to its count in place instead of
                // reloading the page. Example: likeNum 4 becomes 5 and isLike becomes 1. Failure
                // leaves the row unchanged.
                avatarFindDataResponseList.get(position).setIsLike(1);
                avatarFindDataResponseList.get(position).setLikeNum(avatarFindDataResponseList.get(position).getLikeNum() + 1);
                adapterFragmentHomeSelfieList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * like海报计数
     */
    private void network_likeRole(long avatarAiChatVideoId, int position) {
        Network_LikeRole likeRole = new Network_LikeRole();
        // The liked role id is set only when positive; the parameter carries the row's role id
        // from the tap handler.
        if (avatarAiChatVideoId > 0) {
            likeRole.setLikedRoleId(avatarAiChatVideoId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), likeRole, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                Entity_FriendsGive entity_friendsGive = (Entity_FriendsGive) object;
                // Unlike the other like paths, the row changes only when the response parsed into
                // a non-null Entity_FriendsGive.
                if (entity_friendsGive != null) {
                    avatarFindDataResponseList.get(position).setIsLike(1);
                    avatarFindDataResponseList.get(position).setLikeNum(avatarFindDataResponseList.get(position).getLikeNum() + 1);
                    adapterFragmentHomeSelfieList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * like计数
     */
    private void network_addAiChatVideoLike(long avatarAiChatVideoId, int position) {
        // Same in-place update as the event like, keyed by the AI video id; the response is parsed
        // as Entity_Mall_Banner and not used.
        Network_AddAiChatVideoLike addAiChatVideoLike = new Network_AddAiChatVideoLike();
        addAiChatVideoLike.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, addAiChatVideoLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                avatarFindDataResponseList.get(position).setIsLike(1);
                avatarFindDataResponseList.get(position).setLikeNum(avatarFindDataResponseList.get(position).getLikeNum() + 1);
                adapterFragmentHomeSelfieList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 自拍/短视频详情
     */
    private void network_findSelfieDetail(FindDataMyCreate avatarFindDataResponse, int videoType) {
        // Fetches the selfie detail and opens Act_PlayImge with both the detail and a reduced
        // AvatarFindDataResponse holding the AI video id, selfie id, type and description.
        Network_FindSelfieDetail findSelfieDetail = new Network_FindSelfieDetail();
        if (avatarFindDataResponse != null) {
            findSelfieDetail.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(this, findSelfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) object;
                if (avatarSelfieDetailResponse != null) {
                    /*跳转图片*/
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    // For selfie type 1 the detail's selfieUrl is replaced by the row's screenshot
                    // URL before it is passed on.
                    if (avatarSelfieDetailResponse.getSelfieType() == 1) {
                        avatarSelfieDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    AvatarFindDataResponse findDataResponse = new AvatarFindDataResponse();
                    findDataResponse.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
                    findDataResponse.setAvatarSelfieId(avatarSelfieDetailResponse.getAvatarSelfieId());
                    findDataResponse.setDataType(avatarFindDataResponse.getDataType());
                    findDataResponse.setDescription(avatarFindDataResponse.getDescription());
                    baseIntentCarryData.setAvatarFindDataResponse(findDataResponse);
                    baseIntentCarryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    baseIntentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    // videoType travels as the posts type, and isFind and the find-data id travel
                    // in the position and eventId slots, as in the AI video path.
                    baseIntentCarryData.setPostsType(videoType);
                    baseIntentCarryData.setPosition(avatarFindDataResponse.getIsFind());
                    IntentData.startNewActivity(Act_SelfieList.this, Act_PlayImge.class, baseIntentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 删除自拍
     */
    private void network_ddelSelfie(Long avatarSelfieId, int position) {
        // On success the row at position is removed and the whole list is handed to the adapter
        // again, so position must still point at the same row when the response arrives.
        Network_ddelSelfie network_ddelSelfie = new Network_ddelSelfie();
        network_ddelSelfie.setAvatarSelfieId(avatarSelfieId);
        RequestManager.getInstance().requestComDataByPost(this, network_ddelSelfie, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                avatarFindDataResponseList.remove(position);
                adapterFragmentHomeSelfieList.setData(avatarFindDataResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 删除ai视频
     */
    private void network_delAiChatVideo(Long avatarAiChatVideoId, int position) {
        // Same removal as selfie deletion, sent to the AI video endpoint.
        Network_DelAiChatVideo networkDelAiChatVideo = new Network_DelAiChatVideo();
        networkDelAiChatVideo.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, networkDelAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                avatarFindDataResponseList.remove(position);
                adapterFragmentHomeSelfieList.setData(avatarFindDataResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Builds a Kwai single-video edit request with the current session id, the local file path as
     * the only asset and the tag Vcoser, and sends it with this activity.
     */
    public void editSingleVideo(Uri mSelectedUri) {
        SingleVideoEdit.Req req = new SingleVideoEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SingleVideoEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> selectedUris = new ArrayList<>();
        selectedUris.add(mSelectedUri.getPath());
        req.mediaInfo.mMultiMediaAssets = selectedUris;//传递媒资信息
        req.mediaInfo.mTag = "Vcoser";//配置Tag标签
        mKwaiOpenAPI.sendReq(req, this);
    }

    /**
     * Picture counterpart of editSingleVideo, used for type 5 rows; only the request class and
     * transaction name differ.
     */
    public void editPicture(Uri mSelectedUri) {
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> selectedUris = new ArrayList<>();
        selectedUris.add(mSelectedUri.getPath());
        req.mediaInfo.mMultiMediaAssets = selectedUris;//传递媒资信息
        req.mediaInfo.mTag = "Vcoser";//配置Tag标签
        mKwaiOpenAPI.sendReq(req, this);
    }

    private void registerListener() {
        // Every Kwai response is logged. Only errorCode 100 reports a share for findDataMyCreates,
        // using the AI video id for type 2 rows and the selfie id otherwise.
        mKwaiOpenAPI.addKwaiAPIEventListerer((BaseResp resp) -> {
            LogManager.i("resp=" + resp);
            if (null != resp) {
                LogManager.i("errorCode=" + resp.errorCode
                        + ", errorMsg=" + resp.errorMsg
                        + ", cmd=" + resp.getCommand()
                        + ", transaction=" + resp.transaction
                        + ", platform=" + resp.platform);
                //分享成功
                if (resp.errorCode == 100) {
                    if (findDataMyCreates.getDataType() == 2) {
                        network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
                    } else {
                        network_shareAiChatVideo(findDataMyCreates.getAvatarSelfieId());
                    }
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }

    /**
     * 配置快手SDK OpenSdkConfig 配置 SDK 相关配置
     */
    private void setKwaiConfig() {
        // Tells the SDK to open the app market when Kwai is missing or too old, to start Kwai with
        // a new-task flag but without clearing the task, and to show its own loading view.
        OpenSdkConfig config = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                .setShowDefaultLoading(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(config);
    }

    /**
     * 小红书分享
     *
     * @param data 视频Uri路径
     */
    private void xiaohongshuShareVideo(Uri data) {
        /*分享内容*/
        myPlatformActionListener = new MyPlatformActionListener();
        // A new listener is created for each share and kept in myPlatformActionListener; its
        // completion reports only while isLittleredbook is true.
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareVideo(this, data);
    }

    /**
     * Same as the video path but shares a file path string, which both callers produce with
     * UriUtil.convertUriToPath.
     */
    private void xiaohongshuShareImage(String data) {
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareImagePath(this, data);
    }

    /**
     * Each callback posts its work through runOnUiThread, so activity fields and follow-up
     * requests are touched on the main thread.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // QQ Zone video shares use this listener as well, so the isLittleredbook flag is what
            // limits reporting to the Littleredbook branch. Any Throwable thrown while reporting
            // is logged and not rethrown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isLittleredbook) {
                            if (findDataMyCreates.getDataType() == 2) {
                                network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
                            } else {
                                network_shareAiChatVideo(findDataMyCreates.getAvatarSelfieId());
                            }
                        }
                    } catch (Throwable e) {
                        Log.e("QQQ", " onComplete " + e);
                    }
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Errors are only printed and logged; there is no toast and no retry.
            throwable.printStackTrace();
            throwable.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // Cancellation only writes a log line.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享取消");
                    } catch (Throwable e) {
                        Log.e("QQQ", " onCancel " + e);
                    }
                }
            });
        }
    }

    /**
     * 调用qq分享视频
     */
    private void onClickShareToQQ(String filePath) {
        // Targets QQ's JumpActivity directly with an ACTION_SEND carrying a file Uri for the
        // downloaded video, wraps it in a chooser and then finishes this list screen.
        Uri imageUri = Uri.fromFile(new File(filePath));
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        finish();
    }


    /*@分享QQ空间*/
    public void QzoneShareVideo(String videoPath) {
        // Hands the local video path to QQZoneShare together with a fresh
        // MyPlatformActionListener.
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare qqZoneShare = new QQZoneShare(myPlatformActionListener);
        qqZoneShare.shareVideo(videoPath);
    }

    /**
     * 分享到QQ空间(图片)：
     */
    public void shareToQQZoneImg(String url, String share_content) {
        // Shares the remote image URL to Qzone through the Tencent SDK, using the URL as both the
        // target link and the only image; success, error and cancel are only logged.
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "vcoser");
        params.putString("summary", share_content);
        params.putString("targetUrl", url);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(url);
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new IUiListener() {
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
     * Reports a finished external share. Callers pass either an AI video id or a selfie id through
     * the same setter, and every response is ignored.
     */
    private void network_shareAiChatVideo(Long AiChatVideoId) {
        Network_ShareAiChatVideo shareAiChatVideo = new Network_ShareAiChatVideo();
        shareAiChatVideo.setAvatarAiChatVideoId(AiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, shareAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * isFind is the requested listing state. Success shows a toast, stores that state on the row
     * at position and refreshes the adapter, which relabels the menu item next time.
     */
    private void network_opFindData(Long avatarFindDataId, int isFind, int position) {
        Network_OpFindData opFindData = new Network_OpFindData();
        opFindData.setAvatarFindDataId(avatarFindDataId);
        opFindData.setIsFind(isFind);
        RequestManager.getInstance().requestComDataByPost(this, opFindData, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {
                if (isFind == 1) {
                    ToastUtil.toastLongMessage("上架成功");
                    avatarFindDataResponseList.get(position).setIsFind(1);
                } else {
                    ToastUtil.toastLongMessage("下架成功");
                    avatarFindDataResponseList.get(position).setIsFind(0);
                }
                adapterFragmentHomeSelfieList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 调用qq分享图片
     */
    private void onClickShareToQQImg(String filePath) {
        Uri imageUri = Uri.fromFile(new File(filePath));
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享图片"));
        finish();
    }

    /*插件权限申请检测是否允许*/
    private boolean checkPermissions() {
        // Returns true only when every entry in permissions is granted; it checks all of them
        // instead of stopping at the first denied one.
        boolean allAllowed = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allAllowed = false;
            }
        }
        return allAllowed;
    }


    /*启动Activity的返回结果回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two results are handled on their own: request 5524 with RESULT_OK shares the returned
        // image to Littleredbook, and request 4444 with result code 8888 uploads an edited video.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5524) {
                xiaohongshuShareImage(UriUtil.convertUriToPath(this, data.getData()));
            }
        }

        // The video_path extra must name a local file. The upload starts only when that file
        // exists and a user is logged in; otherwise the result is dropped without a message.
        if (requestCode == 4444 && resultCode == 8888) {
            LogManager.i(getClass().getSimpleName() + " Intent request=" + requestCode + "|resultCode=" + resultCode + "|video_path=" + data.getStringExtra("video_path"));
            File video = new File(data.getStringExtra("video_path"));
            String video_desc = data.getStringExtra("video_desc");
            /*上传*/
            Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
            if (video.exists() && loggedInEntityUser != null) {
                LogManager.i("视频描述== " + video_desc);
                uploadVideoWithEdited(video, loggedInEntityUser.getUserId(), video_desc);
            }
        }
    }

    /**
     * Downloads the row video and then opens SingleMediaEditorActivity on the local file with
     * fixed ratio, fill mode, quality, resolution mode, 30 fps, GOP 250 and codec settings, and no
     * tail animation.
     */
    private void downloadSingleFile(String relationName, String fileUrl) {
        // An existing dialog is reused, dismissed and shown again, rather than a second one being
        // created.
        if (null == baseLoadingDialog) {
            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
        } else {
            baseLoadingDialog.dismiss();
        }
        baseLoadingDialog.show();
        videoDownloadManager.downloadSingleFile(relationName, fileUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File goalUri, String tag) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                LogManager.i("videoDownloadManager.onCompleted():\n" + tag + "\nfile : " + goalUri.getAbsolutePath());

                AliVideoClipEditInputParam aliVideoClipEditInputParam = new AliVideoClipEditInputParam.Builder()
                        .setRatio(3)
                        .setScaleMode(AliParamWarehouse.FILL_MODE)
                        .setVideoQuality(AliParamWarehouse.VIDEO_QUALITY)
                        .setResolutionMode(4)
                        .setFrameRate(30)
                        .setGop(250)
                        .setVideoCodec(AliParamWarehouse.VIDEO_CODEC)
                        .setHasTailAnimation(false)
                        .build();

                SingleMediaEditorActivity.startImport(getContext(), aliVideoClipEditInputParam, goalUri.getAbsolutePath());

            }

            @Override
            public void onError(String msg) {

                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                // A failed download closes the dialog and asks for a retry; the editor is not
                // opened.
                ToastUtils.toastShortMsg(getContext(), "文件下载失败，请再次尝试~");
            }
        });
    }

    /**
     * 重新编辑上传视频文件
     *
     * @param video
     * @param user_id
     */
    private void uploadVideoWithEdited(final File video, final long user_id, String video_desc) {
        // A new loading dialog replaces baseLoadingDialog on every upload; both OSS callbacks and
        // the catch block dismiss it.
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        baseLoadingDialog.show();
        try {
            OSSManager ossManager = new OSSManager(Act_SelfieList.this);
            final OSS_Local_FileBeUpload ossLocalFileBeUpload = new OSS_Local_FileBeUpload();
            ossLocalFileBeUpload.setFile(video);
            ossLocalFileBeUpload.setCreateTime(System.currentTimeMillis());
            // The OSS file name is the user id, an underscore and CommonUtil.getFourRandomCode;
            // for user 1024 it starts with 1024_. File type 401 and the value 200 are passed as
            // is.
            ossLocalFileBeUpload.setFileName(user_id + "_" + CommonUtil.getFourRandomCode());
            ossLocalFileBeUpload.setLocalFileUri(video.getAbsolutePath());
            ossLocalFileBeUpload.setFileType(401);
            ossManager.uploadLocalFile(ossLocalFileBeUpload, 200, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                    baseLoadingDialog.dismiss();
                    // A null uploaded file counts as failure and is shown in a dialog. Otherwise
                    // the file and description go to the handler, which sends the modify request
                    // for findDataMyCreates.
                    if (fileBeUpload == null) {
                        /*很遗憾，视频上传失败，请再次尝试~*/
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，视频上传失败，请再次尝试~", "", "确定", null).show();
                    } else {
                        LogManager.i("准备进行modify\n" + fileBeUpload.getFileOSSUrl());
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("video_desc", video_desc);
                        msg.setData(bundle);
                        msg.obj = fileBeUpload;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> fileList) {
                    baseLoadingDialog.dismiss();
                    ToastUtil.toastLongMessage("很遗憾，视频上传失败，请再次尝试~");
                }
            });
        } catch (Exception e) {
            // Exceptions while setting up the upload close the dialog and are only printed.
            e.printStackTrace();
            baseLoadingDialog.dismiss();
        }
    }

    /**
     * 自拍编辑
     */
    private void network_modifySelfie(String videoUrl, String video_desc) {
        // Rewrites the selfie of findDataMyCreates with the uploaded URL and the user id when
        // logged in. The description is video_desc when not blank, else the introduction captured
        // on beautify, else it is left unset. Results are ignored.
        Network_ModifySelfie modifySelfie = new Network_ModifySelfie();
        Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        if (loggedInEntityUser != null) {
            modifySelfie.setUserId(loggedInEntityUser.getUserId());
        }
        if (findDataMyCreates != null) {
            modifySelfie.setAvatarSelfieId(findDataMyCreates.getAvatarSelfieId());
        }
        modifySelfie.setSelfieUrl(videoUrl);
        if (StringUtil.isNotBlank(video_desc)) {
            modifySelfie.setDescription(video_desc);
        } else if (StringUtil.isNotBlank(introduction)) {
            modifySelfie.setDescription(introduction);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), modifySelfie, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * ai回忆编辑
     */
    private void network_modifyAiChatVideo(String videoUrl, String video_desc) {
        // AI video counterpart of network_modifySelfie: the same description fallback is stored as
        // the introduction, no user id is sent, and results are ignored.
        Network_ModifyAiChatVideo modifyAiChatVideo = new Network_ModifyAiChatVideo();
        if (findDataMyCreates != null) {
            modifyAiChatVideo.setAvatarAiChatVideoId(findDataMyCreates.getAvatarAiChatVideoId());
        }
        modifyAiChatVideo.setVideoUrl(videoUrl);
        if (StringUtil.isNotBlank(video_desc)) {
            modifyAiChatVideo.setIntroduction(video_desc);
        } else if (StringUtil.isNotBlank(introduction)) {
            modifyAiChatVideo.setIntroduction(introduction);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), modifyAiChatVideo, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
