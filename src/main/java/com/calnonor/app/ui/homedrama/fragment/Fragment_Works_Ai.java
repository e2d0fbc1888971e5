/*
 * Lists the signed-in user's own works ten per page in a pull-to-refresh list and acts on taps and
 * on each item's overflow popup. A tap opens the video detail for data type 2, loads a script
 * dialog list and opens the Unity start-script screen for type 9, or polls every two seconds for
 * generated dialog lines for types 10 and 11 and then opens the map-explore screen. Both scene
 * launches pass through a storage-permission step whose result is routed by isType. The popup
 * shares, beautifies, deletes, or lists and unlists an item. Share results and returned edited
 * videos are written back for the item held in findDataMyCreates, which the popup sets.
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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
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
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.kuaishou.UriUtil;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySelfie;
import com.calnonor.app.networkutils.networkmodel.Network_OpFindData;
import com.calnonor.app.networkutils.networkmodel.Network_SelectExploreDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFindDataMyMemoirsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInstanceDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMemoirsDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_ShareAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_delFindData;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.tencent.qzone.QQZoneShare;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.homedrama.activity.Act_Memory_Script_Share;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.homedrama.adapter.Adapter_My_Ai_Memoir_Selfie_List;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.activity.Act_Role_Video_Share;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_CaptureCreatePicture;
import com.calnonor.app.ui.modelling.event.Event_Douyin;
import com.calnonor.app.ui.modelling.littleredbook.LittleredbookShare;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;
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

public class Fragment_Works_Ai extends Base_Fragment implements View.OnClickListener {
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView home_rec_find_List;
    private LinearLayout img_modelling_home_friend_empty;//空页面
    /**
     * Current 1-based page of the list. Refresh and onResume set it to 1, so the success handler
     * replaces the list. Load-more raises it before requesting, so page n is appended after pages
     * 1 to n-1 already shown.
     */
    private int pageNum = 1;
    private Adapter_My_Ai_Memoir_Selfie_List adapterFragmentHomeFindList;
    /**
     * Role read from shared preferences on every onResume. It is passed as the role into every
     * Unity launch, and it supplies the name and head URL for the in-app memoir invitation, so its
     * value at tap time is what counts.
     */
    private Entity_AddRole addRole;
    /**
     * Backing list for the adapter, which is handed this same object on every load. Delete and
     * list/unlist index into it with the position captured when the popup opened, so that position
     * must still match the item's index when their responses arrive.
     */
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    /**
     * Dialog lines for the type 9 script launch. Each successful fetch clears and refills it, and
     * the launch hands it to Act_Unity_Start_Script.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    /**
     * Dialog lines shared by both pollers. Every non-null poll response clears it and refills it
     * with that response's lines, so once polling stops it holds only the last response, which is
     * what the map-explore launch carries.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    /**
     * Game id, script title and script id of the last tapped type 9 item. The launch builders add
     * the game id only when it is above 0, the script id only when it is non-null and above 0, and
     * the title only when it is not blank, so an unset value sends nothing.
     */
    private long avatarScriptGameId;//获取游戏ID
    private String scriptName;//获取剧本标题
    private Long avatarScriptId;//DM标题ID
    /**
     * Instance game id of the last tapped type 10 or 11 item. Both pollers read it on each run,
     * and the map-explore launch carries it only when it is above 0.
     */
    private Long avatarAiWorldInstanceGameId;//AI剧本剧情标题ID
    /**
     * isType picks the launch that follows a permission step: 0 is the type 9 script route, 2 the
     * copy poll and 4 the explore poll. Every assignment in this class sets isMemory to 0, and the
     * map-explore launch passes it as the position.
     */
    private int isMemory, isType;
    /**
     * Counts polls that came back without dialog lines. The failure status, both timeout buttons
     * and a request failure reset it to 0, and for copy a request timeout does too.
     */
    private int countCopy;
    /**
     * Plays the same role as countCopy for the explore poll. The failure status, both timeout
     * buttons and onFailure reset it to 0.
     */
    private int countExplore;
    /**
     * Both Handlers use the no-argument constructor while the fragment is being constructed, so
     * they post to the creating thread's looper and their runnables run on that thread.
     */
    private final Handler handlerCopy = new Handler();
    /**
     * Fires one copy poll and reposts itself 2000 ms later, so polling goes on until a path calls
     * removeCallbacks. Requests leave on this fixed beat whether or not the previous one has
     * answered, and countCopy counts answers, not posts.
     */
    Runnable runnableCopy = new Runnable() {
        public void run() {
            network_selectInstanceDialogList();
            handlerCopy.postDelayed(this, 2 * 1000);
        }
    };

    private final Handler handlerExplore = new Handler();
    /**
     * Explore counterpart of runnableCopy. It reads avatarAiWorldInstanceGameId on every run, so
     * changing that field while polling changes which game is polled.
     */
    Runnable runnableExplore = new Runnable() {
        public void run() {
            network_selectExploreDialogList(avatarAiWorldInstanceGameId);
            handlerExplore.postDelayed(this, 2 * 1000);
        }
    };

    /**
     * Loading dialog reused by downloadSingleFile. uploadVideoWithEdited replaces it with a new
     * instance, and the upload handler dismisses whichever instance is current.
     */
    private Dialog_Loading baseLoadingDialog;
    /**
     * Item last picked from an overflow popup. Only onItemMoreClick assigns it. The Douyin event,
     * the Kwai listener, the Little Red Book listener, the upload handler and both modify requests
     * read it later, so they act on that item even after the list has reloaded.
     */
    private AvatarFindDataResponse findDataMyCreates;
    /**
     * Set on each share click: 1 for data type 5 and 0 otherwise. It chooses the image or video
     * loading text, QQ image or video sharing, and for QQ Zone a direct image share with no
     * download.
     */
    private int shareType;
    /**
     * Introduction of the item picked for beautify. The modify requests fall back to it when the
     * editor returns a blank description.
     */
    private String introduction;
    private MyPlatformActionListener myPlatformActionListener;
    /**
     * Reset to false on every share click and set to true when a Little Red Book download
     * completes. MyPlatformActionListener records a share only while it is true, and QQ Zone video
     * sharing uses the same listener class.
     */
    private boolean isLittleredbook;
    private Share_Video_Dialog shareVideoDialog;
    /**
     * Title handed to Share_Video_Dialog, rebuilt on each share click that takes the video branch.
     */
    private String videoShareTitle;

    /**
     * Neither constructor stores anything, and the argument here is not read. When the framework
     * re-creates a fragment it goes through the public no-argument constructor below.
     */
    public Fragment_Works_Ai(Entity_FindPiaRecord findPiaRecord) {

    }

    public Fragment_Works_Ai() {

    }

    /**
     * Only logs when the fragment becomes visible. Loading is driven by onResume instead.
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
        // Inflates without a parent, so the root view gets no layout params from container.
        return inflater.inflate(R.layout.home_main_home_find, null);
    }

    /**
     * 模块动作
     */
    @Override
    protected void initView(View mainView) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both helpers are created before anything uses them. setKwaiConfig and registerListener
        // below dereference mKwaiOpenAPI, and every share and beautify download goes through
        // videoDownloadManager, which has no other assignment.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        videoDownloadManager = new VideoDownloadManager(getContext());



        smart_fragHomepage = mainView.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);//全局设置主题颜色

        img_modelling_home_friend_empty = mainView.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_find_List = mainView.findViewById(R.id.home_rec_find_List);
        adapterFragmentHomeFindList = new Adapter_My_Ai_Memoir_Selfie_List(getActivity());
        home_rec_find_List.setAdapter(adapterFragmentHomeFindList);
        setKwaiConfig();
        registerListener();
    }

    /**
     * Runs on the main thread when an Event_Douyin is posted and records a share for the AI chat
     * video id of findDataMyCreates. Any non-null event triggers it, and the event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Douyin event) {
        if (event != null) {
            network_shareAiChatVideo(findDataMyCreates.getAvatarAiChatVideoId());
        }
    }

    /**
     * 广播检查更新状态
     */
    private void broadcastUnityResCheck() {
        // Sends an app-wide broadcast with action download.action. It carries a
        // DownloadEntity_Broadcast with task type 6499, serialized by fastjson under the extra key
        // ExtraParameter. It needs the fragment to be attached, because getActivity() sends it.
        DownloadEntity_Broadcast message = new DownloadEntity_Broadcast();
        message.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(message));
        getActivity().sendBroadcast(intent);
    }

    /**
     * 数据操作
     */
    @Override
    protected void initData(View mainView) {
        // initData only installs the refresh and load-more listeners. The first load comes from
        // onResume.
        initJoinData();//加入
    }

    /**
     * Refresh and load-more share one request method and differ only in the page they pass.
     * clearLoadingStatus ends both animations after either one answers.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //网络判断
                pageNum = 1;
                network_selectFindDataFollowList(pageNum);//加入
            }
        });
        // pageNum is incremented before the request and stepped back if the request fails.
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //网络判断
                pageNum++;
                network_selectFindDataFollowList(pageNum);//加入
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users see the empty view and no request is made. onResume reloads from page 1,
        // as a refresh does, so a page loaded before is not appended again.
        if (VCApplication.getInstance().getUserEntity() != null) {
            network_selectFindDataFollowList(pageNum = 1);
        } else {
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
            home_rec_find_List.setVisibility(View.GONE);
        }
        // The role is refreshed on every resume and is read only later by the tap and share
        // handlers, so reading it after the request starts does not affect the load.
        addRole = SharedPreferenceUtil.getSelectedAddRole();//获取存储的永久人物
    }

    @Override
    protected void initListener(View mainView) {
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_My_Ai_Memoir_Selfie_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, int type, Object object, boolean isOnFocus) {
                // A null item, or a data type other than 2, 9, 10 and 11, does nothing. Both
                // callbacks always return false.
                AvatarFindDataResponse object1 = (AvatarFindDataResponse) object;
                if (object1 != null) {
                    switch (object1.getDataType()) {
                        case 2:
                            // vcIsDelete 0 means the work still exists, and its detail is fetched.
                            // Any other value only shows a toast.
                            if (object1.getVcIsDelete() == 0) {
                                network_findAiChatVideoDetail(object1);
                            } else {
                                ToastUtil.toastLongMessage("作品已被删除~");
                            }
                            break;
                        case 9:
                            // isType 0 makes a later permission result take the script route with
                            // the ids stored here.
                            isType = 0;
                            avatarScriptGameId = object1.getAvatarScriptGameId();//获取游戏ID
                            avatarScriptId = object1.getAvatarScriptId();//获取剧本ID
                            scriptName = object1.getScriptName();//获取剧本标题
                            network_selectScriptDialogList(object1.getAvatarMemoirsId());
                            break;
                        case 10://AI剧本复刻
                            // Polling starts at once, and the loading dialog stays up until the
                            // poller dismisses it on lines, on failure or on the user's timeout
                            // choice. isType is set here as well, so a permission result that
                            // arrives during polling already routes to map explore.
                            isMemory = 0;
                            isType = 2;//进入回忆录
                            avatarAiWorldInstanceGameId = object1.getAvatarAiWorldInstanceGameId();//获取游戏ID
                            handlerCopy.postDelayed(runnableCopy, 0);//默认启动
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                            break;
                        case 11://AI脑海探索
                            // Same as type 10, but drives the explore poller and sets isType to 4.
                            isMemory = 0;
                            isType = 4;//进入回忆录
                            avatarAiWorldInstanceGameId = object1.getAvatarAiWorldInstanceGameId();//获取游戏ID
                            handlerExplore.postDelayed(runnableExplore, 0);//默认启动
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onItemMoreClick(int i, Object object, int[] touchPoint, View view, View mainView) {//内部控件点击
                // The item is kept for the share, beautify and upload callbacks, and the list
                // position goes on to delete and list/unlist.
                AvatarFindDataResponse findDataMyCreate = (AvatarFindDataResponse) object;
                if (findDataMyCreate != null) {
                    findDataMyCreates = findDataMyCreate;//用于二次分享
                    showPopupWindow(view, mainView, findDataMyCreate, i);
                }
                return false;
            }
        });
    }

    private void clearLoadingStatus() {//关闭刷新
        // Finishes both the refresh and the load-more animation because one request method serves
        // both gestures. Finishing the one that is not running has no visible effect.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    //初始化发现数据
    private void network_selectFindDataFollowList(int pageNum) {
        // Loads one page of ten works. The parameter shadows the field, so the callbacks can
        // compare the page this request asked for with the field's current value.
        Network_SelectFindDataMyMemoirsList network = new Network_SelectFindDataMyMemoirsList();
        network.setPageNum(pageNum);
        network.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), network, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                // The data payload is turned back into JSON by fastjson and parsed as a list of
                // AvatarFindDataResponse. A null parse result adds nothing, but page 1 still
                // clears the list first.
                List<AvatarFindDataResponse> avatarAiWorldTaskInstanceResponseList = JSON.parseArray(JSON.toJSONString(baseResult.getData()), AvatarFindDataResponse.class);
                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // Page 1 or lower clears the list before the new items are added. Higher pages
                    // append to what is already shown.
                    if (pageNum <= 1) {
                        if (avatarFindDataResponseList.size() > 0) {
                            avatarFindDataResponseList.clear();
                        }
                    }
                }

                if (avatarAiWorldTaskInstanceResponseList != null) {
                    avatarFindDataResponseList.addAll(avatarAiWorldTaskInstanceResponseList);
                }

                // The empty view is chosen from the whole accumulated list, so an empty later page
                // leaves the list showing.
                if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_find_List.setVisibility(View.VISIBLE);
                } else {
                    home_rec_find_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                // setData receives the same list object on every load, and the adapter is
                // refreshed after each page, not only the first.
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {
                // Steps the field back only if this request's page is above 1 and the field still
                // equals it. Example: a load-more from page 2 asks for page 3 and fails, so the
                // field goes from 3 to 2 and the next load-more asks for 3 again. If a refresh has
                // set the field to 1 in the meantime, 1 is not 3 and the field stays 1.
                if (pageNum > 1 && Fragment_Works_Ai.this.pageNum == pageNum) Fragment_Works_Ai.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Fragment_Works_Ai.this.pageNum == pageNum) Fragment_Works_Ai.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, false, true, true);
    }


    //在此界面请求视频详情从而获取图片和视频信息
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse) {
        // Fetches the full video detail and opens Act_PlayVideo with it. The generic carrier
        // fields are reused: position carries isFind and eventId carries the find-data id. Failure
        // and timeout do nothing, so the tap then has no visible effect.
        Network_FindAiChatVideoDetail networkFindAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if (avatarFindDataResponse != null) {
            networkFindAiChatVideoDetail.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkFindAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetail = (AvatarAiChatVideoDetailResponse) response;
                if (avatarAiChatVideoDetail != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetail);//图片回忆录detail
                    carryData.setAvatarFindDataResponse(avatarFindDataResponse);//发现实体
                    carryData.setPosition(avatarFindDataResponse.getIsFind());//是否上架
                    carryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());//找到发现实体id
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 根据剧本获取剧情
     *
     * @param avatarMemoirsId
     */
    //AI剧本剧情
    private void network_selectScriptDialogList(long avatarMemoirsId) {
        Network_SelectScriptMemoirsDialogList networkSelectScriptMemoirsDialogList = new Network_SelectScriptMemoirsDialogList();
        // An id of 0 or less is not set, so the request is sent without it.
        if (avatarMemoirsId > 0) {
            networkSelectScriptMemoirsDialogList.setAvatarMemoirsId(avatarMemoirsId);//获取剧本ID
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), networkSelectScriptMemoirsDialogList, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                // Success replaces the list even when the result is empty and then enters the
                // permission step. Failure and timeout stop here without a message.
                List<AvatarScriptTitleDialogDetailResponse> scriptTitleDialogList = JSON.parseArray(JSON.toJSONString(baseResult.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                } else {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }
                if (scriptTitleDialogList != null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(scriptTitleDialogList);
                }
                getPermissions();
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 针对版本获取文件读取权限
     */
    private void getPermissions() {
        // Runs one of three branches by API level, and each ends in the same launch. On Android 11
        // and up, all-files access is checked. Without it, the settings page opens with request
        // code 0, and onActivityResult resumes the launch if access was granted. On Android 6 to
        // 10, WRITE_EXTERNAL_STORAGE is requested with code 200, and onRequestPermissionsResult
        // performs the launch. Below Android 6, the launch runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 适配android 11 以上权限
            if (Environment.isExternalStorageManager()) { // 先判断有没有权限
                //打开编辑界面
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                //打开Unity
                if (VCApplication.getInstance().isHasLogin()) {
                    // The start-up flag is written before the login check, so it is set even when
                    // the login screen opens instead. When logged in, the carrier gets the role,
                    // the user, function code 4, position 1, post type 1, re-edit type 1 and the
                    // list from network_selectScriptDialogList. When logged out, the login screen
                    // opens with login type 11 and the launch is not resumed here.
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                    Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                    if (userInfo != null) {
                        carryData.setEntityUser(userInfo);
                    }
                    if (avatarScriptGameId > 0) {//不为0
                        carryData.setAvatarWorldId(avatarScriptGameId);//游戏ID
                    }
                    carryData.setFunctionCode(4);//加入游戏模式(功能)
                    carryData.setPosition(1);//vcoser
                    carryData.setPostsType(1);//主帖
                    if (avatarScriptId != null && avatarScriptId > 0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    carryData.setAgainEditType(1);//下次状态
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);//代表AI剧本

                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            } else {
                // The package URI takes the user straight to this app's all-files access switch.
                // The result comes back to this fragment with request code 0.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Called on the fragment, so the answer comes to this fragment's
                // onRequestPermissionsResult under code 200, whether or not the user grants it.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                //没有权限申请权限

                //无论成功还是失败都会调用回调函数onRequestPermissionsResult
            } else {
                //打开编辑界面
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                //打开Unity
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                    Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                    if (userInfo != null) {
                        carryData.setEntityUser(userInfo);
                    }
                    if (avatarScriptGameId > 0) {//不为0
                        carryData.setAvatarWorldId(avatarScriptGameId);//游戏ID
                    }
                    carryData.setFunctionCode(4);//加入游戏模式(功能)
                    carryData.setPosition(1);//vcoser
                    carryData.setPostsType(1);//主帖
                    if (avatarScriptId != null && avatarScriptId > 0) {
                        carryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        carryData.setSubjectScriptContent(scriptName);
                    }
                    carryData.setAgainEditType(1);//下次状态
                    carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);//代表AI剧本
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
        } else {
            //打开编辑界面
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
            //打开Unity
            if (VCApplication.getInstance().isHasLogin()) {
                // Below Android 6, storage permission is granted at install, so this branch
                // launches without any check.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                if (userInfo != null) {
                    carryData.setEntityUser(userInfo);
                }
                if (avatarScriptGameId > 0) {//不为0
                    carryData.setAvatarWorldId(avatarScriptGameId);//游戏ID
                }
                carryData.setFunctionCode(4);//加入游戏模式(功能)
                carryData.setPosition(1);//vcoser
                carryData.setPostsType(1);//主帖
                if (avatarScriptId != null && avatarScriptId > 0) {
                    carryData.setScriptId(avatarScriptId);
                }
                if (StringUtil.isNotBlank(scriptName)) {
                    carryData.setSubjectScriptContent(scriptName);
                }
                carryData.setAgainEditType(1);//下次状态
                carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setLoginType(11);//代表AI剧本
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
            }
        }
    }


    /**
     * Routing depends on isType, not on which flow asked. A positive isType (2 or 4, set by the
     * pollers) opens Act_Unity_MapExplore_DialogUe with the polled dialog list and isType as
     * function code. isType 0 (set for dataType 9) opens Act_Unity_Start_Script with function code
     * 4. Only request code 200 is acted on, and only the first result in grantResults is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isType > 0) {
            if (requestCode == 200) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    //打开编辑界面
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                    //打开Unity
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                        Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                        if (userInfo != null) {
                            carryData.setEntityUser(userInfo);
                        }
                        // Builds the same carrier as getPermissionsCopy, so granting here and
                        // granting in advance open the same screen with the same data.
                        if (avatarAiWorldInstanceGameId > 0) {//不为0
                            carryData.setAvatarWorldId(avatarAiWorldInstanceGameId);//游戏ID
                        }
                        carryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                        carryData.setFunctionCode(isType);//加入游戏模式(功能)
                        carryData.setPosition(isMemory);//AI剧本
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, carryData);
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);//代表AI剧本
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }
                } else {
                    // A denial in either branch only shows a toast. The dialog list is kept, and
                    // the user has to tap the item again to retry.
                    ToastUtil.toastLongMessage("权限未获取");
                    //用户未打开相关权限
                }
            }

        } else {
            if (requestCode == 200) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    //打开编辑界面
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                    //打开Unity
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                        Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                        if (userInfo != null) {
                            carryData.setEntityUser(userInfo);
                        }
                        if (avatarScriptGameId > 0) {//不为0
                            carryData.setAvatarWorldId(avatarScriptGameId);//游戏ID
                        }
                        carryData.setFunctionCode(4);//加入游戏模式(功能)
                        carryData.setPosition(1);//vcoser
                        carryData.setPostsType(1);//主帖
                        if (avatarScriptId != null && avatarScriptId > 0) {
                            carryData.setScriptId(avatarScriptId);
                        }
                        if (StringUtil.isNotBlank(scriptName)) {
                            carryData.setSubjectScriptContent(scriptName);
                        }
                        carryData.setAgainEditType(1);//下次状态
                        carryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, carryData);
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);//代表AI剧本
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }
                } else {
                    ToastUtil.toastLongMessage("权限未获取");
                    //用户未打开相关权限
                }
            }
        }
    }

    /**
     * 根据剧本获取剧情
     */
    private void network_selectInstanceDialogList() {
        // Polls the copy generation for the current instance game id. An id of 0 or less is not
        // set on the request.
        Network_SelectInstanceDialogList networkSelectInstanceDialogList = new Network_SelectInstanceDialogList();//举一反三的ID
        if (avatarAiWorldInstanceGameId > 0) {
            networkSelectInstanceDialogList.setAvatarAiWorldInstanceGameId(avatarAiWorldInstanceGameId);//获取剧本ID
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkSelectInstanceDialogList, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                // A null response changes nothing and is not counted, so polling goes on without
                // moving toward the timeout.
                AiDialogResponse aiDialog = (AiDialogResponse) response;
                if (aiDialog != null) {
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }
                    if (aiDialog.getList() != null) {
                        if (aiDialog.getList().size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(aiDialog.getList());
                        }
                    }
                    // bizStatus 3 ends polling with a failure toast, even if lines arrived in the
                    // same response.
                    if (aiDialog.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                        handlerCopy.removeCallbacks(runnableCopy);
                        countCopy = 0;
                        ToastUtil.toastLongMessage("生成失败");
                    } else {
                        // Any other status counts one answer. If lines are present, polling ends
                        // and map explore opens through getPermissionsCopy. If there are none, the
                        // tenth answer stops polling and asks the user. With answers every 2 s,
                        // that is about 20 s after the start. The check is == 10, so each run asks
                        // at most once.
                        countCopy++;
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                            handlerCopy.removeCallbacks(runnableCopy);
                            isMemory = 0;//AI世界
                            isType = 2;//进入回忆录
                            getPermissionsCopy();
                        } else {//继续循环
                            if (countCopy == 10) {//20秒
                                handlerCopy.removeCallbacks(runnableCopy);
                                // The left button gives up and closes the loading dialog, with
                                // polling already stopped. The right button resets the count and
                                // restarts polling at once, while the loading dialog is still
                                // shown.
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        countCopy = 0;
                                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                                    }

                                    @Override
                                    public void doRightJob() {
                                        countCopy = 0;
                                        handlerCopy.postDelayed(runnableCopy, 0);//默认启动
                                    }
                                }).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {
                // A request failure or a timeout stops this poll, closes the loading dialog,
                // resets the count and shows the failure toast.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                handlerCopy.removeCallbacks(runnableCopy);
                countCopy = 0;
                ToastUtil.toastLongMessage("生成失败");
            }

            @Override
            public void onTimeOut() {
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                handlerCopy.removeCallbacks(runnableCopy);
                countCopy = 0;
                ToastUtil.toastLongMessage("生成失败");
            }
        }, false, true, true);
    }

    /**
     * Uses the same three-branch permission step as getPermissions, but the launch opens
     * Act_Unity_MapExplore_DialogUe. It passes the polled dialog list, isType as the function code
     * and isMemory as the position, and carries no script id or title. Both pollers call it, and
     * onActivityResult calls it again when isType is above 0.
     */
    private void getPermissionsCopy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 适配android 11 以上权限
            if (Environment.isExternalStorageManager()) { // 先判断有没有权限
                //打开编辑界面
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                //打开Unity
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                    Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                    if (userInfo != null) {
                        carryData.setEntityUser(userInfo);
                    }
                    if (avatarAiWorldInstanceGameId > 0) {//不为0
                        carryData.setAvatarWorldId(avatarAiWorldInstanceGameId);//游戏ID
                    }
                    carryData.setFunctionCode(isType);//加入游戏模式(功能)
                    carryData.setPosition(isMemory);//vcoser

                    carryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);//代表AI剧本
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            } else {
                // The return from settings comes through onActivityResult with code 0, which
                // re-enters this method because isType is above 0.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                //没有权限申请权限

                //无论成功还是失败都会调用回调函数onRequestPermissionsResult
            } else {
                //打开编辑界面
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                //打开Unity
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                    Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                    if (userInfo != null) {
                        carryData.setEntityUser(userInfo);
                    }
                    if (avatarAiWorldInstanceGameId > 0) {//不为0
                        carryData.setAvatarWorldId(avatarAiWorldInstanceGameId);//游戏ID
                    }
                    carryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    carryData.setFunctionCode(isType);//加入游戏模式(功能)
                    carryData.setPosition(isMemory);//AI剧本
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);//代表AI剧本
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
        } else {
            //打开编辑界面
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
            //打开Unity
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);//代表的是虚拟Vcoser
                Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                if (userInfo != null) {
                    carryData.setEntityUser(userInfo);
                }
                if (avatarAiWorldInstanceGameId > 0) {//不为0
                    carryData.setAvatarWorldId(avatarAiWorldInstanceGameId);//游戏ID
                }
                carryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                carryData.setFunctionCode(isType);//加入游戏模式(功能)
                carryData.setPosition(isMemory);//AI剧本
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, carryData);
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setLoginType(11);//代表AI剧本
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
            }
        }

    }

    /**
     * 根据剧本获取剧情
     */
    private void network_selectExploreDialogList(long avatarAiWorldExploreId) {
        // Explore counterpart of network_selectInstanceDialogList. It uses the same list clearing,
        // status 3 handling, ten-answer timeout dialog and success path, with its own counter and
        // isType 4. The id is set only when it is above 0.
        Network_SelectExploreDialogList network_selectExploreDialogList = new Network_SelectExploreDialogList();//举一反三的ID
        if (avatarAiWorldExploreId > 0) {
            network_selectExploreDialogList.setAvatarAiWorldExploreGameId(avatarAiWorldExploreId);//获取剧本ID
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_selectExploreDialogList, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                AiDialogResponse aiDialog = (AiDialogResponse) response;
                if (aiDialog != null) {
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }
                    if (aiDialog.getList() != null) {
                        if (aiDialog.getList().size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(aiDialog.getList());
                        }
                    }

                    if (aiDialog.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                        handlerExplore.removeCallbacks(runnableExplore);
                        countExplore = 0;
                        ToastUtil.toastLongMessage("生成失败");
                    } else {

                        countExplore++;
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                            handlerExplore.removeCallbacks(runnableExplore);
                            isMemory = 0;//AI世界
                            isType = 4;//进入回忆录
                            getPermissionsCopy();
                        } else {//继续循环
                            if (countExplore == 10) {//20秒
                                handlerExplore.removeCallbacks(runnableExplore);
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        countExplore = 0;
                                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                                    }

                                    @Override
                                    public void doRightJob() {
                                        countExplore = 0;
                                        handlerExplore.postDelayed(runnableExplore, 0);//默认启动
                                    }
                                }).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {
                // On a request failure this poll stops and offers a retry. The right button
                // restarts polling and reopens the loading dialog, and the left button leaves
                // everything stopped.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();//取消对话创建弹窗
                handlerExplore.removeCallbacks(runnableExplore);
                countExplore = 0;
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "获取失败了，请重新尝试一下吧~ ", "取消", "重试", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                        handlerExplore.postDelayed(runnableExplore, 0);//默认启动
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                    }
                }).show();
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 分享popupWindow
     *
     * @param view
     */
    private void showPopupWindow(View view, View mainView, AvatarFindDataResponse findDataMyCreate, int position) {
        // A new popup is inflated on every press, so no state carries over between items. The
        // click handlers below capture this item and its position.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_capture_selfie, null);
        contentView.setBackgroundResource(R.drawable.bg_radio_ffffff_12dp);
        final PopupWindow mPopupWindow = new PopupWindow(contentView);
        AppCompatTextView enjoyWorldText = contentView.findViewById(R.id.tv_item_enjoyWorld);
        AppCompatTextView beautifyText = contentView.findViewById(R.id.tv_item_beautify);
        AppCompatTextView groundingText = contentView.findViewById(R.id.tv_item_grounding);
        AppCompatTextView deleteText = contentView.findViewById(R.id.tv_item_delete);
        View view_item_setting_bill_background = contentView.findViewById(R.id.view_item_setting_bill_background);
        View view_item_revise = contentView.findViewById(R.id.view_item_revise);
        View view_item_setting_grounding = contentView.findViewById(R.id.view_item_setting_grounding);

        // Data type 1 hides delete, list/unlist and their separators. Every other type shows them.
        if (findDataMyCreate.getDataType() == 1) {
            deleteText.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);
            view_item_setting_grounding.setVisibility(View.GONE);
            groundingText.setVisibility(View.GONE);
        } else {
            deleteText.setVisibility(View.VISIBLE);
            view_item_revise.setVisibility(View.VISIBLE);
            view_item_setting_grounding.setVisibility(View.VISIBLE);
            groundingText.setVisibility(View.VISIBLE);
        }

        // Beautify and its separator are shown only for types 2, 5, 6, 7 and 8.
        if (findDataMyCreate.getDataType() == 5) {
            beautifyText.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (findDataMyCreate.getDataType() == 6) {
            beautifyText.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (findDataMyCreate.getDataType() == 7) {
            beautifyText.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (findDataMyCreate.getDataType() == 8) {
            beautifyText.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else if (findDataMyCreate.getDataType() == 2) {
            beautifyText.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
        } else {
            beautifyText.setVisibility(View.GONE);
            view_item_setting_bill_background.setVisibility(View.GONE);
        }

        // isFind 1 labels the button for unlisting, and any other value labels it for listing. A
        // click sends the opposite state.
        if (findDataMyCreate.getIsFind() == 1) {
            groundingText.setText("下架");
        } else {
            groundingText.setText("上架");
        }

        // The width is the main view's width less dip2px of 30, and the x offset is minus the main
        // width less dip2px of 50. Example: a 1000 px main view with dip2px giving 90 and 150
        // yields width 910 and x offset -850. The popup is also moved 15 px down from its anchor.
        mPopupWindow.setWidth(mainView.getWidth() - DisplayUtil.dip2px(getActivity(), 30));
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setFocusable(true);
        // The four-argument showAsDropDown exists only from API 19, so below that the popup is
        // never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(view, -(mainView.getWidth() - DisplayUtil.dip2px(getActivity(), 50)), 15, Gravity.BOTTOM);
        }
        //点击分享
        enjoyWorldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Only type 5 is shared as an image (shareType 1), and every share click starts
                // with isLittleredbook false.
                shareType = 0;
                if (findDataMyCreate.getDataType() == 5) {
                    shareType = 1;
                }
                isLittleredbook = false;
                Entity_User userInfo = VCApplication.getInstance().getUserEntity();//用户
                // Types other than 2, 5, 6, 7 and 8 use the invitation dialog with share type 3.
                // Its two links carry the memoir id and the user id. Those five types use
                // Share_Video_Dialog.
                if (findDataMyCreate.getDataType() != 2 && findDataMyCreate.getDataType() != 5 && findDataMyCreate.getDataType() != 6 && findDataMyCreate.getDataType() != 7 && findDataMyCreate.getDataType() != 8) {
                    new Script_Unity_LiveInvitation(getActivity(), new Script_Unity_LiveInvitation.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            // Opens Act_Memory_Script_Share with the role's name, the cover, a
                            // title built around the script name, type 2, and the game and memoir
                            // ids. avatarRoleId is taken from the script id and added only when
                            // that is non-null.
                            LogManager.i("站内邀请");
                            LogManager.i("头像== " + addRole.getHeadUrl());
                            Intent intent = new Intent(getActivity(), Act_Memory_Script_Share.class);//Act_Memory_Script_Share
                            if (StringUtil.isNotBlank(addRole.getName())) {
                                intent.putExtra("piaName", addRole.getName());
                            }
                            intent.putExtra("videoCover", findDataMyCreate.getScreenshotUrl());
                            intent.putExtra("piaRoomName", "快来看看我跑的《" + findDataMyCreate.getScriptName() + "》的精彩片段");
                            intent.putExtra("type", 2);
                            intent.putExtra("scriptName", findDataMyCreate.getScriptName());
                            intent.putExtra("avatarScriptGameId", findDataMyCreate.getAvatarScriptGameId());
                            intent.putExtra("avatarMemoirsId", findDataMyCreate.getAvatarMemoirsId());
                            intent.putExtra("roleName", addRole.getName());
                            intent.putExtra("userName", findDataMyCreate.getName());

                            if (findDataMyCreate != null) {
                                if (findDataMyCreate.getAvatarScriptId() != null)
                                    intent.putExtra("avatarRoleId", findDataMyCreate.getAvatarScriptId());
                            }
                            startActivity(intent);
                        }
                    }).setShareContent(3,//分享类型
                            "《" + findDataMyCreate.getScriptName() + "》的回忆录",
                            "回忆录创作者" + findDataMyCreate.getName() + "剪辑了AI剧本的回忆录，不来了解一下吗？",
                            findDataMyCreate.getScreenshotUrl(),
                            "http://www.share-host.example/htm/avatarScriptMemoryShareWX.htm?&avatarMemoirsId=" + findDataMyCreate.getAvatarMemoirsId() + "&userId=" + userInfo.getUserId(),
                            "http://www.share-host.example/htm/avatarScriptMemoryShareQQ.htm?&avatarMemoirsId=" + findDataMyCreate.getAvatarMemoirsId() + "&userId=" + userInfo.getUserId()).show();
                } else {//回忆录普通分享
                    // The title is the VC name, joined with the NPC name when present, plus a
                    // suffix for types 2, 6 and 7. Types 5 and 8 get no suffix. Example: names A
                    // and B on a type 6 item give "A & B的短视频".
                    if (StringUtil.isNotBlank(findDataMyCreate.getNpcVcName())) {
                        videoShareTitle = findDataMyCreate.getVcName() + " & " + findDataMyCreate.getNpcVcName();
                    } else {
                        videoShareTitle = findDataMyCreate.getVcName();
                    }
                    if (findDataMyCreate.getDataType() == 2) {
                        videoShareTitle += "的AI回忆";
                    } else if (findDataMyCreate.getDataType() == 6) {
                        videoShareTitle += "的短视频";
                    } else if (findDataMyCreate.getDataType() == 7) {
                        videoShareTitle += "的小剧场";
                    }
                    // The description passed to setShareContent is the introduction for type 2 and
                    // the description field otherwise, and shareType is its last argument.
                    // initiateSharing then opens the dialog.
                    shareVideoDialog = new Share_Video_Dialog(getActivity(), new Share_Video_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {//站内
                            // The in-app share opens Act_Role_Video_Share. avatarRoleId is the
                            // chat video id for type 2 and the selfie id otherwise, the same
                            // choice the Kwai and Little Red Book share records make.
                            Intent intent = new Intent(getActivity(), Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", findDataMyCreate.getScreenshotUrl());
                            intent.putExtra("piaRoomName", findDataMyCreate.getVcName() + "发布了作品，不来看一下吗~");
                            intent.putExtra("type", findDataMyCreate.getDataType());
                            intent.putExtra("roleName", findDataMyCreate.getName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (findDataMyCreate.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", findDataMyCreate.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", findDataMyCreate.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onShareInGif() {//抖音
                            // Authorization success and the empty case both download the file and
                            // share it to Douyin. onFail does nothing.
                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                                    LogManager.i("授权成功");
                                    downloadVideo(findDataMyCreate.getVideoUrl(), "douyin", findDataMyCreate);
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                                    downloadVideo(findDataMyCreate.getVideoUrl(), "douyin", findDataMyCreate);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {//小红书
                            // When storage permissions are missing, a rationale dialog is shown.
                            // Its accept button asks through the activity with code 20, which this
                            // fragment's handler does not act on. The flow below runs straight
                            // away without waiting for the answer.
                            if (!checkPermissions()) {
                                // 申请权限对话框
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Demo申请权限")
                                        .setMessage("申请文件存储权限\n仅用于读取外部路径下的图片与视频等文件用于分享")
                                        .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                ActivityCompat.requestPermissions(getActivity(), permissions, 20);
                                            }
                                        })
                                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                builder.create().show();

                            }

                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                                    LogManager.i("授权成功");
                                    // Downloads only when ShareSDK reports the Little Red Book
                                    // client as valid. Otherwise a toast says it is not installed.
                                    ShareSDK.getPlatform(Littleredbook.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(findDataMyCreate.getVideoUrl(), "xiaohongshu", findDataMyCreate);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                                    ShareSDK.getPlatform(Littleredbook.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(findDataMyCreate.getVideoUrl(), "xiaohongshu", findDataMyCreate);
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
                        public void onShareKuaiShou() {//快手
                            // Uses the same authorization step as Douyin, then a download tagged
                            // kuaishou that ends in a Kwai edit request.
                            InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                                    LogManager.i("授权成功");
                                    downloadVideo(findDataMyCreate.getVideoUrl(), "kuaishou", findDataMyCreate);
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);//首次没有联网改为检测后第一次进入需要
                                    downloadVideo(findDataMyCreate.getVideoUrl(), "kuaishou", findDataMyCreate);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareToQQ() {//QQ
                            // QQ always downloads first. The file is then shared as an image or a
                            // video, chosen by shareType.
                            downloadVideo(findDataMyCreate.getVideoUrl(), "qq", findDataMyCreate);
                        }

                        @Override
                        public void onShareToQQZone() {//QQZone
                            // For images, QQ Zone gets the remote URL directly with no download.
                            // Videos are downloaded and shared from the local file.
                            if (shareType == 1) {
                                shareToQQZoneImg(findDataMyCreate.getVideoUrl(), findDataMyCreate.getDescription());
                            } else {
                                downloadVideo(findDataMyCreate.getVideoUrl(), "qqZone", findDataMyCreate);
                            }
                        }
                    }).setShareContent(1, true, videoShareTitle, (findDataMyCreate.getDataType() == 2) ? findDataMyCreate.getIntroduction() : findDataMyCreate.getDescription(), findDataMyCreate.getVideoUrl(), findDataMyCreate.getScreenshotUrl(), findDataMyCreate.getScreenshotUrl(), shareType);

                    shareVideoDialog.initiateSharing();

                }

            }
        });
        //点击美化
        beautifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The introduction is saved for the modify requests that run after the edited
                // video is uploaded.
                introduction = findDataMyCreate.getIntroduction();
                // Video types download the file for the editor, and only when
                // StringUtil.isLegalLink accepts the URL. Type 5, the only other type that shows
                // beautify, opens Act_CaptureCreatePicture with re-edit mode 6, the selfie id and
                // the screenshot.
                if (findDataMyCreate.getDataType() == 6 || findDataMyCreate.getDataType() == 7 || findDataMyCreate.getDataType() == 8 || findDataMyCreate.getDataType() == 2) {
                    if (StringUtil.isLegalLink(findDataMyCreate.getVideoUrl())) {
                        // The selfie id as text becomes the download's relation name, for type 2
                        // items too.
                        downloadSingleFile(findDataMyCreate.getAvatarSelfieId() + "", findDataMyCreate.getVideoUrl());//video
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();//首页进入数据
                    carryData.setReedit(6);//再次编辑拍照 将跳转到最终图片复剪
                    AvatarSelfieResponse avatarSelfieResponse = new AvatarSelfieResponse();
                    avatarSelfieResponse.setAvatarSelfieId(findDataMyCreate.getAvatarSelfieId());
                    carryData.setAvatarSelfieResponse(avatarSelfieResponse);
                    carryData.setUrl(findDataMyCreate.getScreenshotUrl());
                    IntentData.startNewActivity(getActivity(), Act_CaptureCreatePicture.class, carryData);
                }

            }
        });
        //点击删除
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Type 2 deletes the AI chat video by its chat video id, and other types delete
                // the find-data entry. Both remove the item at the popup position on success and
                // leave the list unchanged on failure.
                if (findDataMyCreate.getDataType() == 2) {
                    network_delAiChatVideo(findDataMyCreate.getAvatarAiChatVideoId(), position);
                } else {
                    network_delFindData(findDataMyCreate.getAvatarFindDataId(), position);
                }
            }
        });
        //点击上架/下架
        groundingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Sends the opposite of the current isFind, read from the item captured when the
                // popup opened.
                if (findDataMyCreate.getIsFind() == 1) {
                    network_opFindData(findDataMyCreate.getAvatarFindDataId(), 0, position);
                } else {
                    network_opFindData(findDataMyCreate.getAvatarFindDataId(), 1, position);
                }
            }
        });
        // Applies the popup's current settings to its window when it is showing.
        mPopupWindow.update();
    }

    /**
     * ----------------------下载执行对应分享-------------------------------
     *
     * @param videoUrl
     * @param videoName
     */
    private VideoDownloadManager videoDownloadManager = null;
    /**
     * Downloads the file under the platform tag and, once it is done, dispatches on that tag. A
     * null or empty URL only shows a toast. The local path goes through Uri.parse. For a plain
     * path such as /storage/a.mp4, that gives a URI whose getPath returns the same path, which is
     * what the Kwai requests read. A blank tag only reports that the download succeeded.
     */
    private void downloadVideo(String videoUrl, String videoName, AvatarFindDataResponse findDataMyCreate) {
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            if (shareType == 1) {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "正在准备图片...");
            } else {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "正在准备视频...");
            }
            videoDownloadManager.downloadSingleFile(videoName, videoUrl, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File file, String videoIndex) {
                    LogManager.i("下载 以保存到本地");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    String filePath = file.getAbsolutePath();
                    if (StringUtil.isNotBlank(filePath)) {
                        Uri uri = Uri.parse(filePath);
                        if (StringUtil.isNotBlank(videoName)) {
                            // Kwai gets a picture edit request for type 5 and a video edit request
                            // for every other type.
                            if ("kuaishou".equals(videoName)) {
                                if (findDataMyCreate.getDataType() == 5) {
                                    editPicture(uri);
                                } else {
                                    editSingleVideo(uri);
                                }
                            } else if ("xiaohongshu".equals(videoName)) {
                                // Set before the share starts, so MyPlatformActionListener records
                                // the share when it completes.
                                isLittleredbook = true;

                                if (findDataMyCreate.getDataType() == 5) {
                                    xiaohongshuShareImage(UriUtil.convertUriToPath(getActivity(), uri));
                                } else {
                                    xiaohongshuShareVideo(uri);
                                }

                            } else if ("douyin".equals(videoName)) {
                                //是否支持分享
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                                if (findDataMyCreate.getDataType() == 5) {
                                    // A Douyin image share needs FileProvider support and API 24
                                    // or higher, and a video share needs mix-share support. Both
                                    // add the hashtag Vcoser and, when present, the description.
                                    if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        ArrayList<String> ralateTopicList = new ArrayList<>();
                                        ralateTopicList.add("Vcoser");
                                        ArrayList<String> imagePathList = new ArrayList<>();
                                        imagePathList.add(filePath);
                                        Share.Request request = new Share.Request();
                                        if (StringUtil.isNotBlank(findDataMyCreate.getDescription())) {
                                            ralateTopicList.add(findDataMyCreate.getDescription());
                                        }
                                        request.mHashTagList = ralateTopicList;
                                        ImageObject imageObject = new ImageObject();
                                        imageObject.mImagePaths = imagePathList;
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = imageObject;
                                        request.mMediaContent = mediaContent;
                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("版本不符合");
                                    }
                                } else {
                                    //是否支持视频图片混合分享
                                    if (douYinOpenApi.isAppSupportMixShare()) {
                                        Share.Request request = new Share.Request(); //1.初始化SDK 请求
                                        ArrayList<String> ralateTopicList = new ArrayList<>();
                                        ralateTopicList.add("Vcoser");
                                        if (StringUtil.isNotBlank(findDataMyCreate.getDescription())) {
                                            ralateTopicList.add(findDataMyCreate.getDescription());
                                        }
                                        request.mHashTagList = ralateTopicList;
                                        ArrayList<String> videoPathList = new ArrayList<>();
                                        videoPathList.add(filePath);
                                        VideoObject videoObject = new VideoObject(); //添加视频
                                        videoObject.mVideoPaths = videoPathList;  // 设置视频路径
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = videoObject;
                                        request.mMediaContent = mediaContent; // 设置分享内容
                                        // Only the video request names a local entry activity to
                                        // receive Douyin's response.
                                        request.callerLocalEntry = "com.calnonor.app.douyinapi.DouYinEntryActivity";
                                        douYinOpenApi.share(request); // 调用开放平台分享接口
                                    } else {
                                        ToastUtil.toastLongMessage("当前版本暂不支持");
                                    }
                                }
                            } else if ("qq".equals(videoName)) {
                                if (shareType == 1) {
                                    onClickShareToQQImg(filePath);
                                } else {
                                    onClickShareToQQ(filePath);
                                }

                            } else if ("qqZone".equals(videoName)) {
                                // QQ Zone here is video only, because image shares to QQ Zone
                                // never reach the download.
                                QzoneShareVideo(filePath);
                            }
                        } else {
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }
                }

                @Override
                public void onError(String taskId) {
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("文件下载失败，请再次尝试~");
                }
            });
        } else {
            ToastUtils.toastShortMsg(getActivity(), "文件不存在");
        }
    }

    @Override
    public void onDestroy() {
        // Stops both pollers so no runnable fires after destruction. It then unregisters from
        // EventBus and removes the Kwai listener that registerListener added, so the Kwai API is
        // released along with the fragment.
        super.onDestroy();
        handlerCopy.removeCallbacks(runnableCopy);
        handlerExplore.removeCallbacks(runnableExplore);
        EventBus.getDefault().unregister(this);//注销
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /**
     * 删除图片回忆视频
     */
    private void network_delAiChatVideo(Long avatarAiChatVideoId, int position) {
        // Deletes with POST. Success removes the entry at the popup position and hands the same
        // list back to the adapter.
        Network_DelAiChatVideo request = new Network_DelAiChatVideo();
        request.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                avatarFindDataResponseList.remove(position);
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 删除发现数据
     */
    private void network_delFindData(Long avatarAiChatVideoId, int position) {
        Network_delFindData request = new Network_delFindData();
        // The argument is set as the find-data id. This delete goes by GET, whereas the chat video
        // delete goes by POST.
        request.setAvatarFindDataId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                avatarFindDataResponseList.remove(position);
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    // 新版SDK接入
    private IKwaiOpenAPI mKwaiOpenAPI;

    /**
     * Sends a Kwai single-video edit request for one local path with the tag Vcoser. The answer
     * arrives in the listener from registerListener, which logs the transaction name set here.
     */
    public void editSingleVideo(Uri mMultiMediaAssets) {
        SingleVideoEdit.Req req = new SingleVideoEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SingleVideoEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> multiMediaAssets = new ArrayList<>();
        multiMediaAssets.add(mMultiMediaAssets.getPath());
        req.mediaInfo.mMultiMediaAssets = multiMediaAssets;
        req.mediaInfo.mTag = "Vcoser";
        mKwaiOpenAPI.sendReq(req, getActivity());
    }

    /**
     * Picture counterpart of editSingleVideo, with its own transaction name and the same tag and
     * session id.
     */
    public void editPicture(Uri mMultiMediaAssets) {
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> multiMediaAssets = new ArrayList<>();
        multiMediaAssets.add(mMultiMediaAssets.getPath());
        req.mediaInfo.mMultiMediaAssets = multiMediaAssets;
        req.mediaInfo.mTag = "Vcoser";
        mKwaiOpenAPI.sendReq(req, getActivity());
    }

    /**
     * 开发者自己处理返回结果的回调
     */
    private void registerListener() {
        // Only errorCode 100 records a share. It uses the chat video id for type 2 and the selfie
        // id otherwise. Other codes, and a null response, are only logged.
        mKwaiOpenAPI.addKwaiAPIEventListerer(( resp) -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg + ", cmd=" + resp.getCommand() + ", transaction=" + resp.transaction + ", platform=" + resp.platform);
                if (resp.errorCode == 100) {//成功后给二次分享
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
     * 设置默认配置
     */
    private void setKwaiConfig() {
        // Sends the user to the app market when Kwai is missing or too old, and starts it in a new
        // task without clearing that task. The SDK's own loading view is shown. It must run before
        // the first sendReq, which initView ensures by calling it right after creating the API.
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                .setShowDefaultLoading(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(openSdkConfig);
    }

    /**
     * 分享视频
     */
    private void xiaohongshuShareVideo(Uri uriPath) {
        // Each share gets a new listener. The video share receives the URI built from Uri.parse.
        myPlatformActionListener =new MyPlatformActionListener();
        LittleredbookShare share = new LittleredbookShare(myPlatformActionListener);
        share.shareVideo(getActivity(),uriPath);


    }

    /**
     * 分享图片
     */
    private void xiaohongshuShareImage(String filePath) {
        // The image share receives a plain file path rather than a URI.
        myPlatformActionListener =new MyPlatformActionListener();
        LittleredbookShare share = new LittleredbookShare(myPlatformActionListener);
        share.shareImagePath(getActivity(),filePath);

    }

    /**
     * 分享视频到QQ(文件路径)
     */
    private void onClickShareToQQ(String path) {
        // Targets QQ's JumpActivity explicitly, with a file URI as EXTRA_STREAM and a video MIME
        // type, wrapped in a chooser.
        Uri uri = Uri.fromFile(new File(path));

        // 分享单个视频文件的代码
        Intent shareIntent = new Intent("android.intent.action.SEND");

        ComponentName shareComponentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");

        shareIntent.setComponent(shareComponentName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        shareIntent.setType("video/*");

        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        getActivity().finish();
    }
    /**
     * Moves platform callbacks onto the UI thread. onComplete records a share only while
     * isLittleredbook is true, choosing the chat video id for type 2 and the selfie id otherwise.
     * Any throwable in that step is logged rather than thrown. Errors and cancels are only logged.
     */
    class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
            getActivity().runOnUiThread(new Runnable() {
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
        public void onError(Platform platform, int action, Throwable throwable) {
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
        public void onCancel(Platform platform, int action) {
            getActivity().runOnUiThread(new Runnable() {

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
     * 分享视频到QQ空间
     */
    public void QzoneShareVideo(String path) {
        // Sends the downloaded video to QQ Zone through QQZoneShare with a new listener. Its
        // completion records a share only if isLittleredbook is true.
        myPlatformActionListener =new MyPlatformActionListener();
        QQZoneShare share = new QQZoneShare(myPlatformActionListener);
        share.shareVideo(path);

    }

    /**
     * 分享图片到QQ空间
     */
    public void shareToQQZoneImg(String path, String tips) {

        // Shares an image by URL to QQ Zone with request type 1. The same path is used as the
        // target URL and as the only image URL, and the tips become the summary. Results are only
        // logged, and no share is recorded.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "vcoser");
        params.putString("summary", tips);
        params.putString("targetUrl", path);

        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(path);

        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(getActivity(), params, new IUiListener() {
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

    /*图片或者视频播放后分享完成*/
    private void network_shareAiChatVideo(Long avatarAiChatVideoId) {
        // Reports a completed share with POST. Callers pass either the chat video id or the selfie
        // id in the same field, and every response is ignored.
        Network_ShareAiChatVideo request = new Network_ShareAiChatVideo();
        request.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 上下架
     */
    private void network_opFindData(Long avatarAiChatVideoId, int isFind, int position) {
        // isFind is the target state: 1 lists the item and 0 unlists it. Success updates only the
        // in-memory item at the position and refreshes the adapter, without reloading from the
        // server.
        Network_OpFindData request = new Network_OpFindData();
        request.setAvatarFindDataId(avatarAiChatVideoId);
        request.setIsFind(isFind);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {
                if (isFind == 1) {
                    ToastUtil.toastLongMessage("上架成功");
                    avatarFindDataResponseList.get(position).setIsFind(1);
                } else {
                    ToastUtil.toastLongMessage("下架成功");
                    avatarFindDataResponseList.get(position).setIsFind(0);
                }
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 分享图片到QQ(文件路径)
     */
    private void onClickShareToQQImg(String path) {
        Uri uri = Uri.fromFile(new File(path));

        // 分享单个文件的代码
        Intent shareIntent = new Intent("android.intent.action.SEND");

        ComponentName shareComponentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");

        shareIntent.setComponent(shareComponentName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        shareIntent.setType("image/*");

        startActivity(Intent.createChooser(shareIntent, "分享图片"));
        getActivity().finish();
    }
    // 分享所需的存储权限
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // 检测是否所有的权限都已经授权
    private boolean checkPermissions() {
        // Checks both read and write storage from the permissions field, and returns true only
        // when every one is granted. The loop checks all of them rather than stopping at the first
        // denial.
        boolean permission = true;
        for (String pression : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), pression) != PackageManager.PERMISSION_GRANTED) {
                permission = false;
            }
        }
        return permission;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Three separate checks, not an if-else chain. Request 5524 with RESULT_OK treats the
        // returned data URI as an image and shares it to Little Red Book.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5524) {
                Uri imageUri = data.getData();
                xiaohongshuShareImage(UriUtil.convertUriToPath(getActivity(), imageUri));
            }
        }
        // An edit result with request code 4444 and result code 8888 uploads the returned file
        // with the returned description, but only if the file exists and a user is signed in.
        if (requestCode == 4444 && resultCode == 8888) {
            String videePath = data.getStringExtra("video_path");
            File editFile = new File(videePath);
            String video_desc = data.getStringExtra("video_desc");
            Entity_User entity_user = VCApplication.getInstance().getUserEntity();//用户
            if (editFile.exists() && (entity_user != null)) {
                LogManager.i("视频描述== " + video_desc);
                uploadVideoWithEdited(editFile, entity_user.getUserId(), video_desc);
            }
        }
        // Code 0 is the return from the all-files access page. Only if access is now granted does
        // it resume: to map explore when isType is above 0, and to the script launch otherwise.
        if (requestCode == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            if (isType > 0) {
                getPermissionsCopy();
            } else {
                getPermissions();
            }
        }
    }


    /**
     * 单一文件下载
     *
     * @param fileUrl   下载OSS文件的网络地址
     */
    private void downloadSingleFile(String relationName, String fileUrl) {
        //1-显示缓冲弹窗 - 以同步内存视频文件信息
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
        } else {
            baseLoadingDialog.dismiss();
        }
        // The dialog is created once. Later calls dismiss and reshow the same instance, which
        // keeps the text it was created with.
        baseLoadingDialog.show();
        //2-启动下载
        videoDownloadManager.downloadSingleFile(relationName, fileUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String videoIndex) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                LogManager.i("videoDownloadManager.onCompleted():\n" + videoIndex + "\nfile : " + file.getAbsolutePath());
                //开启剪辑
                AliVideoClipEditInputParam joinParam = new AliVideoClipEditInputParam.Builder()
                        .setRatio(3)
                        .setScaleMode(AliParamWarehouse.FILL_MODE)
                        .setVideoQuality(AliParamWarehouse.VIDEO_QUALITY)
                        .setResolutionMode(4)
                        .setFrameRate(30)
                        .setGop(250)
                        .setVideoCodec(AliParamWarehouse.VIDEO_CODEC)
                        .setHasTailAnimation(false)
                        .build();
                // Opens the editor on the downloaded file with fixed settings: ratio 3, resolution
                // mode 4, 30 fps, a GOP of 250 frames, about 8.3 s between keyframes at 30 fps,
                // and no tail animation. Scale mode, quality and codec come from
                // AliParamWarehouse.
                SingleMediaEditorActivity.startImport(getContext(), joinParam, file.getAbsolutePath());
            }

            @Override
            public void onError(String videoIndex) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                // A failed download only closes the dialog and shows a toast. The editor is not
                // opened.
                ToastUtils.toastShortMsg(getContext(), "文件下载失败，请再次尝试~");
            }
        });
    }

    /**
     * 编辑后的视频文件开启上传 -> 网络信息处理
     *
     * @param filePath
     * @param user_id
     * @param video_desc
     */
    private void uploadVideoWithEdited(final File filePath, final long user_id, String video_desc) {

        //1-展示Loading弹窗
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        // A new dialog replaces any earlier one, so the upload shows its own loading text.
        baseLoadingDialog.show();

        try {
            //1-初始化上传参数
            OSSManager ossManager = new OSSManager(getActivity());
            OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
            fileBeUpload.setFile(filePath);
            fileBeUpload.setCreateTime(System.currentTimeMillis());
            // The OSS file name is the user id, an underscore and CommonUtil.getFourRandomCode().
            // For example, user 42 gives "42_" followed by that code.
            fileBeUpload.setFileName(user_id + "_" + CommonUtil.getFourRandomCode());//用户自定义 - 当前使用用户id
            fileBeUpload.setLocalFileUri(filePath.getAbsolutePath());
            fileBeUpload.setFileType(401);
            //2-启动上传
            ossManager.uploadLocalFile(fileBeUpload, 200, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String videoIndex) {
                    //关闭Loading
                    baseLoadingDialog.dismiss();
                    if (fileBeUpload != null) {
                        LogManager.i("准备进行modify\n" + fileBeUpload.getFileOSSUrl());

                        Message msg = new Message();
                        Bundle b = new Bundle();// 存放数据
                        b.putString("video_desc", video_desc);
                        msg.setData(b);
                        msg.obj = fileBeUpload;
                        // The upload callback hands the result to handlers, so the modify request
                        // is built on the handler's thread. The description travels in the bundle
                        // and the file record in obj.
                        handlers.sendMessage(msg);
                    } else {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示",
                                "很遗憾，视频上传失败，请再次尝试~", "", "确定", null).show();
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> failedList) {
                    baseLoadingDialog.dismiss();
                    // On failure, the retry notice is shown on the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示",
                                    "很遗憾，视频上传失败，请再次尝试~", "", "确定", null).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // An exception while setting up the upload is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Handler for upload results, created with the fragment. It updates the AI chat video for type
     * 2 and the selfie otherwise, then closes the loading dialog if it is still showing.
     */
    private final Handler handlers = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            OSS_Local_FileBeUpload uploadedFile = (OSS_Local_FileBeUpload) msg.obj;
            String video_desc = msg.getData().getString("video_desc");

            LogManager.i("美化完成视频地址== " + uploadedFile.getFileOSSUrl());
            LogManager.i("美化完成视频名称== " + video_desc);
            if (findDataMyCreates.getDataType() == 2) {
                network_modifyAiChatVideo(uploadedFile.getFileOSSUrl(), video_desc);//修改视频文件
            } else {
                network_modifySelfie(uploadedFile.getFileOSSUrl(), video_desc);//修改视频文件
            }
            if ((baseLoadingDialog != null)) {
                //关闭Loading
                if (baseLoadingDialog.isShowing())
                    baseLoadingDialog.dismiss();
            }
        }
    };

    /**
     * 单一文件的内容更新
     */
    private void network_modifySelfie(String videoOSSUrl, String video_desc) {
        // Updates the selfie of findDataMyCreates with the new OSS URL. The user id is added when
        // a user is signed in, and the selfie id when an item is held. The description is the
        // editor's, else the saved introduction, else left unset. Responses are ignored, and the
        // list is not changed here.
        Network_ModifySelfie request = new Network_ModifySelfie();

        Entity_User entity_user = VCApplication.getInstance().getUserEntity();//用户
        if (entity_user != null)
            request.setUserId(entity_user.getUserId());

        if (findDataMyCreates != null)
            request.setAvatarSelfieId(findDataMyCreates.getAvatarSelfieId()); // 视频的ID

        request.setSelfieUrl(videoOSSUrl);

        if (StringUtil.isNotBlank(video_desc)) {
            request.setDescription(video_desc); // 直接修改成新的视频描述
        } else if (StringUtil.isNotBlank(introduction)) {
            request.setDescription(introduction); // 直接修改成新的视频描述
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), request, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 单一文件的内容更新
     */
    private void network_modifyAiChatVideo(String videoOSSUrl, String video_desc) {
        // Chat video counterpart of network_modifySelfie. It uses the same id source and
        // description fallback, writing to the introduction field along with the new video URL.
        Network_ModifyAiChatVideo request = new Network_ModifyAiChatVideo();

        if (findDataMyCreates != null)
            request.setAvatarAiChatVideoId(findDataMyCreates.getAvatarAiChatVideoId()); // 视频的ID

        request.setVideoUrl(videoOSSUrl);

        if (StringUtil.isNotBlank(video_desc)) {
            request.setIntroduction(video_desc); // 直接修改成新的视频描述
        } else if (StringUtil.isNotBlank(introduction)) {
            request.setIntroduction(introduction); // 直接修改成新的视频描述
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), request, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onFailure(Response_JsonModel baseResult, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * No lazy loading happens; data loads in onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {

    }
}
