/*
 * Shows one AI-generated picture record, polls the server until its generation finishes, and then
 * offers follow-up actions on it. Starting from the id passed in the intent, a Handler runnable
 * fetches the record every 5 seconds. Status 2 stops the loop, loads the image and picks a button
 * set from drawType; status 3 stops it and shows the failure text. The buttons send requests that
 * rename, delete, set the picture as room background, poster or avatar, share it to chosen worlds
 * or publish it, or they start delayed-scene and HD generations whose returned ids replace
 * postsType and restart the same poll. Recharge dialogs lead to a server order and a web payment,
 * and the share dialog downloads the image before handing the local file to the chosen platform's
 * SDK or intent. Most handlers read the shared aiDrawList field, so they rely on at least one
 * completed poll.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.littleredbook.Littleredbook;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.mob.MobSDK;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Ai_WorldList;
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfie;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDrawHigh;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDrawPointTime;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiDrawPhoto;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiDrawById;
import com.calnonor.app.networkutils.networkmodel.Network_FindShareGivePower;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiDrawPhotoName;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ShareAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ShareWorld;
import com.calnonor.app.networkutils.networkmodel.Network_UseAiHeadImg;
import com.calnonor.app.networkutils.networkmodel.Network_UseAiHouseBackground;
import com.calnonor.app.networkutils.networkmodel.Network_UseAiPoster;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.tencent.qzone.QQZoneShare;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureRelease;
import com.calnonor.app.ui.modelling.dialog.Dialog_Ai_Share_World;
import com.calnonor.app.ui.modelling.dialog.Dialog_Create_AlikeScene;
import com.calnonor.app.ui.modelling.dialog.Dialog_Create_HDPictures;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_SceneName;
import com.calnonor.app.ui.modelling.event.Event_Update_Room_Background;
import com.calnonor.app.ui.modelling.littleredbook.LittleredbookShare;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 建模-作品详情
 */
public class Act_Wait_Create extends Base_Activity implements View.OnClickListener {

    /** 标题**/
    private AppCompatImageView img_wait_create_back;
    /** 背景**/
    private AppCompatImageView img_coverBg;
    /** 封面**/
    private Layout_CustomRoundRelativeLayout crl_item_img_bg;
    /**
     * Root layout of the page; the custom-amount recharge dialog receives it as its anchor view.
     */
    private ConstraintLayout cl_waitBg;
    /** 已完成**/
    private AppCompatTextView tv_content_loading;
    /** 生成中**/
    private AppCompatImageView rb_loading;
    /** 生成中**/
    private AppCompatTextView tv_loadingText;

    /** 侦轮**/
    private AppCompatTextView tv_setting_alveole;
    /** 海报**/
    private AppCompatTextView tv_setting_bill_background;
    /** 头像**/
    private AppCompatTextView tv_item_head;
    /** 起名**/
    private AppCompatTextView tv_scene_nominate;
    /** 延时**/
    private AppCompatTextView tv_not_alike_time_scene;
    /** 高清**/
    private AppCompatTextView tv_picture_high;
    /** 分享世界**/
    private AppCompatTextView tv_share_world;
    /** 下载本地**/
    private AppCompatTextView tv_locality_download;
    /** 删除**/
    private AppCompatTextView tv_delete;

    /**
     * Holds the action buttons. It is hidden while a new generation is being polled and made
     * visible once a poll returns status 2.
     */
    private LinearLayout cl_bottom_clickBg;
    /** 发布**/
    private AppCompatTextView tv_scene_release;
    /** 分享**/
    private AppCompatTextView tv_scene_share;

    /**
     * Panel data from the launching intent. It is only forwarded to the delayed-scene dialog,
     * because the HD dialog hands back its own panel data.
     */
    private FindAiDrawPannelData findAiDrawPannelData;

    /** 页面传值**/
    private Entity_AddRole addRole;
    /**
     * Id that each poll sends to the detail request. It is set from the intent, then replaced by
     * the id returned from a delayed-scene or HD generation so the same runnable follows the new
     * record. Polling starts in initData only when it is above zero.
     */
    private int postsType;
    /**
     * Chooses which action buttons appear after a successful poll (1, 2, 3, 4 and 6 are handled)
     * and whether the back button returns a result. It may be null, which the code checks before
     * comparing.
     */
    private Integer drawType;
    /** 是否是视频**/
    private int pointTime;

    /**
     * Last record returned by a poll. It stays null until the first successful response, and
     * nearly every click handler and share callback reads it.
     */
    private AiDrawList aiDrawList;

    /** 快手分享接口**/
    private IKwaiOpenAPI mKwaiOpenAPI;

    /**
     * Publish dialog kept in a field so that the addSelfie callbacks can dismiss it on success,
     * failure or timeout.
     */
    private Dialog_Unity_CaptureRelease dialogUnityCaptureRelease = null;

    /** 下载视频**/
    private VideoDownloadManager videoDownloadManager = null;

    /*=========变量配置===========*/
    private final Handler handler = new Handler();
    /**
     * Poll step: requests the record for the current postsType, then queues itself again 5000 ms
     * later. The loop ends only when a response with status 2 or 3 removes the queued copy, or in
     * onDestroy. Failed or timed-out requests leave it running, so they are retried on the next
     * tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // postsType is read again on every tick, so changing it in the generation callbacks
            // redirects the loop without a new runnable. The int widens to the long id parameter.
            network_findAiDrawById(postsType);
            // Queued unconditionally; only a terminal status in the response removes this queued
            // copy through handler.removeCallbacks.
            handler.postDelayed(this, 5000); // 5秒后再次执行
        }
    };
    /**
     * Most recent share dialog; each shareDialog call builds a new one and stores it here.
     */
    private Share_Video_Dialog shareVideoDialog;

    /*=========分享回调===========*/
    //分享小红书、QQ空间
    private MyPlatformActionListener myPlatformActionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_wait_create;
    }

    /**
     * Reads the parcelable stored under INTENT_MODEL. If it is missing, every field keeps its
     * default: postsType stays 0 so no polling starts, and drawType and addRole stay null.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentUtils = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentUtils !=null) {
            // The role comes from saved preferences, not from the intent, yet it is loaded only
            // when the intent extra exists.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            postsType = intentUtils.getPostsType();
            drawType = intentUtils.getWindowType();
            pointTime = intentUtils.getIsVideo();
            findAiDrawPannelData = intentUtils.getFindAiDrawPannelData();
        }
    }

    /**
     * Binds the views, creates the Kuaishou API and the download manager, and shows the animated
     * loading image, which stays until a poll reaches a final status.
     */
    @Override
    protected void initView() {

        /**分享**/
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        // Used by downloadVideo to fetch the image to a local file before it is handed to a share
        // target.
        videoDownloadManager = new VideoDownloadManager(getContext());

        cl_waitBg = findViewById(R.id.cl_waitBg);
        img_wait_create_back = findViewById(R.id.img_wait_create_back);
        img_coverBg = findViewById(R.id.img_coverBg);
        crl_item_img_bg = findViewById(R.id.crl_item_img_bg);
        tv_content_loading = findViewById(R.id.tv_content_loading);
        rb_loading = findViewById(R.id.rb_loading);
        tv_loadingText = findViewById(R.id.tv_loadingText);
        tv_setting_alveole = findViewById(R.id.tv_setting_alveole);
        tv_setting_bill_background = findViewById(R.id.tv_setting_bill_background);
        tv_item_head = findViewById(R.id.tv_item_head);
        tv_scene_nominate = findViewById(R.id.tv_scene_nominate);
        tv_not_alike_time_scene = findViewById(R.id.tv_not_alike_time_scene);
        tv_picture_high = findViewById(R.id.tv_picture_high);
        tv_share_world = findViewById(R.id.tv_share_world);
        tv_locality_download = findViewById(R.id.tv_locality_download);
        tv_delete = findViewById(R.id.tv_delete);
        cl_bottom_clickBg = findViewById(R.id.cl_bottom_clickBg);
        tv_scene_release = findViewById(R.id.tv_scene_release);
        tv_scene_share = findViewById(R.id.tv_scene_share);
        // 加载动画
        Glide.with(this).load(R.drawable.ai_loading).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(rb_loading);

        // The SDK config is applied before the event listener is registered. onDestroy later
        // removes the listener added here.
        setKwaiConfig();
        // 初始化监听器
        registerListener();
    }

    /**
     * Starts polling only for a positive id. With 0 the page keeps its loading layout and no
     * record is fetched, so aiDrawList stays null.
     */
    @Override
    protected void initData() {
        //轮询
        if (postsType > 0) {
            // A 0 ms delay runs the first request on the next pass of the main looper instead of
            // waiting the usual 5 seconds.
            handler.postDelayed(runnable, 0); // 立即开始轮询
        }
    }

    /**
     * Every action button is wired here even though most start hidden. The visibility set after a
     * poll decides which ones the user can reach.
     */
    @Override
    protected void initListener() {
        img_wait_create_back.setOnClickListener(this);
        tv_scene_nominate.setOnClickListener(this);
        tv_not_alike_time_scene.setOnClickListener(this);
        tv_picture_high.setOnClickListener(this);
        tv_share_world.setOnClickListener(this);
        tv_locality_download.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_setting_alveole.setOnClickListener(this);
        tv_setting_bill_background.setOnClickListener(this);
        tv_item_head.setOnClickListener(this);
        tv_scene_release.setOnClickListener(this);
        tv_scene_share.setOnClickListener(this);
        crl_item_img_bg.setOnClickListener(this);
    }

    /**
     * Nothing is refreshed on resume; the record is reloaded only by the poll loop.
     */
    @Override
    protected void onResumeData() {

    }

    /**
     * Removing the runnable stops further polls. Detaching the Kuaishou listener keeps SDK replies
     * from reaching this activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止轮询
        handler.removeCallbacks(runnable);
        //快手分享监听
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /*===========接口请求============*/
    private void network_findAiDrawById(long aiDrawId) {
        // Fetches one record by id with a GET request and maps the data to AiDrawList. Status 2
        // means generation is complete and 3 means it failed. Any other status changes nothing, so
        // the loading views stay and the next tick asks again.
        Network_FindAiDrawById network_findAiDrawById = new Network_FindAiDrawById();
        network_findAiDrawById.setAiDrawId(aiDrawId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findAiDrawById, AiDrawList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        // The field is overwritten by every response, including records still in
                        // progress, so handlers always see the latest state.
                        aiDrawList = (AiDrawList) responseSupport;
                        if (aiDrawList != null) {
                            //生成完成
                            if (aiDrawList.getAiDrawStatus() == 2) {
                                // 停止轮询
                                handler.removeCallbacks(runnable);
                                // Switch from the loading state to the finished state: the cover
                                // is shown, and the loading text and animation are removed.
                                crl_item_img_bg.setVisibility(View.VISIBLE);
                                tv_content_loading.setVisibility(View.INVISIBLE);
                                rb_loading.setVisibility(View.GONE);
                                tv_loadingText.setVisibility(View.GONE);
                                // The cover loads from the record's image URL, with the same
                                // placeholder drawable for loading and for errors.
                                Glide.with(Act_Wait_Create.this).load(aiDrawList.getImgUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(img_coverBg); //图片
                                // A null or non-positive drawType falls to the else branch, which
                                // forces only the download button visible. drawType 5 or any
                                // unlisted positive value shows the bar but leaves each button at
                                // its layout default visibility.
                                if (drawType != null && drawType > 0) {
                                    cl_bottom_clickBg.setVisibility(View.VISIBLE);
                                    // Type 1 offers rename, delayed scene, HD, share to world,
                                    // download, delete and room background.
                                    if (drawType == 1) {
                                        tv_scene_nominate.setVisibility(View.VISIBLE);
                                        tv_not_alike_time_scene.setVisibility(View.VISIBLE);
                                        tv_picture_high.setVisibility(View.VISIBLE);
                                        tv_share_world.setVisibility(View.VISIBLE);
                                        tv_locality_download.setVisibility(View.VISIBLE);
                                        tv_delete.setVisibility(View.VISIBLE);
                                        tv_setting_bill_background.setVisibility(View.GONE);
                                        tv_item_head.setVisibility(View.GONE);
                                        tv_setting_alveole.setVisibility(View.VISIBLE);
                                        tv_scene_release.setVisibility(View.GONE);
                                        tv_scene_share.setVisibility(View.GONE);
                                    } else if (drawType == 2) {
                                        // Type 2 offers HD, download, delete and poster
                                        // background.
                                        tv_scene_nominate.setVisibility(View.GONE);
                                        tv_not_alike_time_scene.setVisibility(View.GONE);
                                        tv_picture_high.setVisibility(View.VISIBLE);
                                        tv_share_world.setVisibility(View.GONE);
                                        tv_locality_download.setVisibility(View.VISIBLE);
                                        tv_delete.setVisibility(View.VISIBLE);
                                        tv_setting_bill_background.setVisibility(View.VISIBLE);
                                        tv_setting_alveole.setVisibility(View.GONE);
                                        tv_item_head.setVisibility(View.GONE);
                                        tv_scene_release.setVisibility(View.GONE);
                                        tv_scene_share.setVisibility(View.GONE);
                                    } else if (drawType == 3) {
                                        // 类型3不调整按钮
                                    } else if (drawType == 4) {
                                        // Type 4 offers download, delete and set as avatar.
                                        tv_scene_nominate.setVisibility(View.GONE);
                                        tv_not_alike_time_scene.setVisibility(View.GONE);
                                        tv_picture_high.setVisibility(View.GONE);
                                        tv_share_world.setVisibility(View.GONE);
                                        tv_locality_download.setVisibility(View.VISIBLE);
                                        tv_delete.setVisibility(View.VISIBLE);
                                        tv_setting_bill_background.setVisibility(View.GONE);
                                        tv_setting_alveole.setVisibility(View.GONE);
                                        tv_item_head.setVisibility(View.VISIBLE);
                                        tv_scene_release.setVisibility(View.GONE);
                                        tv_scene_share.setVisibility(View.GONE);
                                    }else if(drawType == 6){
                                        // Type 6 offers HD, download, delete, publish and share.
                                        // The share button's label is then refreshed by
                                        // network_findShareGivePower.
                                        tv_scene_nominate.setVisibility(View.GONE);
                                        tv_not_alike_time_scene.setVisibility(View.GONE);
                                        tv_picture_high.setVisibility(View.VISIBLE);
                                        tv_share_world.setVisibility(View.GONE);
                                        tv_locality_download.setVisibility(View.VISIBLE);
                                        tv_delete.setVisibility(View.VISIBLE);
                                        tv_setting_bill_background.setVisibility(View.GONE);
                                        tv_setting_alveole.setVisibility(View.GONE);
                                        tv_item_head.setVisibility(View.GONE);
                                        tv_scene_release.setVisibility(View.VISIBLE);
                                        tv_scene_share.setVisibility(View.VISIBLE);
                                        network_findShareGivePower();
                                    }
                                } else {
                                    // Only the download button is forced visible here. The other
                                    // buttons keep whatever visibility they already had.
                                    cl_bottom_clickBg.setVisibility(View.VISIBLE);
                                    tv_locality_download.setVisibility(View.VISIBLE);
                                    tv_locality_download.setText("下载本地");
                                }

                            } else if (aiDrawList.getAiDrawStatus() == 3) { //生成失败
                                // Failure hides the cover and the animation and shows the failure
                                // text. The loop is then stopped, so a failed record is not polled
                                // again.
                                tv_content_loading.setVisibility(View.VISIBLE);
                                rb_loading.setVisibility(View.GONE);
                                crl_item_img_bg.setVisibility(View.GONE);
                                tv_loadingText.setVisibility(View.VISIBLE);
                                tv_loadingText.setText("生成失败");
                                // 停止轮询
                                handler.removeCallbacks(runnable);
                            }
                        }

                    }

                    // Left empty: a failed request neither updates the views nor stops polling,
                    // and the runnable's own re-post retries 5 seconds later.
                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * Dispatches on the view id. Apart from back, the branches dereference aiDrawList directly or
     * inside their dialog callbacks, so they assume a poll has already returned a record.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.crl_item_img_bg) {
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            // The image URL goes in the group message field and drawType in the reedit field of
            // the carried data. Then OtherActivity is opened for a result.
            baseIntent_carryData.setGroupMessageList(aiDrawList.getImgUrl());
            baseIntent_carryData.setReedit(drawType);
            IntentData.startNewActivityForResult(Act_Wait_Create.this, OtherActivity.class,baseIntent_carryData);
        } else if (id == R.id.img_wait_create_back) {
            // Only type 6 returns a result: result code 10 with the image URL under fileOSSUrl,
            // and only when that URL is non-blank. Every other case just finishes.
            if(drawType != null && drawType == 6){
                if(aiDrawList != null && StringUtil.isNotBlank(aiDrawList.getImgUrl())){
                    Intent intent = new Intent();
                    intent.putExtra("fileOSSUrl",aiDrawList.getImgUrl());
                    setResult(10, intent);
                }
                finish();
            }else {
                finish();
            }
        } else if (id == R.id.tv_delete) { //删除
            // Deletion runs only from the right-hand button of the confirm dialog; the left one
            // does nothing.
            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认删除吗？", "再想想", "删除",
                    new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            // Sends the photo id plus isHigh and pointTime from the record; the
                            // delete request adds the last two only when they are non-null.
                            network_delAiDrawPhoto(aiDrawList.getAiDrawPhotoId(), aiDrawList.getIsHigh(), aiDrawList.getPointTime());
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
        } else if (id == R.id.tv_item_head) { //设置头像
            // The server request comes first, and updateProfile runs only after the avatar request
            // succeeds.
            network_useAiHeadImg(aiDrawList.getAiDrawPhotoId(), aiDrawList.getImgUrl());
        } else if (id == R.id.tv_locality_download) { //保存图片本地
            // A one-item list is built because the downloader dialog takes a list of URLs;
            // clearing the new list has no effect.
            List<String> strings = new ArrayList<>();
            strings.clear();
            strings.add(aiDrawList.getImgUrl());
            startVideoDownload(strings);
        } else if (id == R.id.tv_not_alike_time_scene) { //延时场景
            // The dialog gets the panel data from the intent and the current record. Picking a
            // positive pointTime starts a new generation, and 0 or less is ignored.
            Dialog_Create_AlikeScene dialogCreateAlikeScene = new Dialog_Create_AlikeScene(this, findAiDrawPannelData, aiDrawList, new Dialog_Create_AlikeScene.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(int pointTime) {
                    // This lambda parameter shadows the pointTime field; the field is not changed
                    // here.
                    if (pointTime > 0) {
                        network_createAiDrawPointTime(pointTime, aiDrawList.getAiDrawPhotoId());
                    }
                    return false;
                }
            });
            dialogCreateAlikeScene.show();
        } else if (id == R.id.tv_picture_high) { //高清制作
            // The HD dialog receives drawType and reports its own panel data, whose power values
            // decide between generating and recharging.
            Dialog_Create_HDPictures dialogCreateHDPictures = new Dialog_Create_HDPictures(this, drawType, new Dialog_Create_HDPictures.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(FindAiDrawPannelData findAiDrawPannelData) {
                    // This parameter hides the field of the same name. The comparison and
                    // dialogRecharge use the dialog's values. Example: userPower 10 and costPower
                    // 10 sends the HD request; userPower 9 opens recharge.
                    if (findAiDrawPannelData.getUserPower() >= findAiDrawPannelData.getCostPower()) {
                        //生成高清图片
                        network_createAiDrawHigh(aiDrawList);
                    } else {
                        //弹窗充值
                        dialogRecharge(findAiDrawPannelData.getUserPower());
                    }
                    return false;
                }
            });
            dialogCreateHDPictures.show();


        } else if (id == R.id.tv_scene_nominate) { //命名场景
            Dialog_SceneName dialogSceneName = new Dialog_SceneName(this, new Dialog_SceneName.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(String name) {
                    // A blank name or a missing record sends no request.
                    if (StringUtil.isNotBlank(name) && aiDrawList != null) {
                        network_modifyAiDrawPhotoName(aiDrawList.getAiDrawPhotoId(), name);
                    }
                    return false;
                }
            });
            dialogSceneName.show();
        } else if (id == R.id.tv_setting_alveole) { //设置房间背景
            // The room background request uses the photo id and the selected role's id. The URL is
            // passed only so that the success handler can broadcast it.
            network_useAiHouseBackground(aiDrawList.getAiDrawPhotoId(), aiDrawList.getImgUrl());
        } else if (id == R.id.tv_setting_bill_background) { //设置海报背景
            // Unlike the room background call, the poster request also sends the record's
            // pointTime and posts no event.
            network_useAiPoster(aiDrawList.getAiDrawPhotoId(), aiDrawList.getImgUrl(), aiDrawList.getPointTime());
        } else if (id == R.id.tv_share_world) {  //分享世界
            // A bare AiDrawPhotoList carrying only the photo id is enough for both the world
            // dialog and the share request.
            AiDrawPhotoList aiDrawPhotoList = new AiDrawPhotoList();
            aiDrawPhotoList.setAiDrawPhotoId(aiDrawList.getAiDrawPhotoId());
            Dialog_Ai_Share_World activity_tab5_dialog = new Dialog_Ai_Share_World(Act_Wait_Create.this, aiDrawPhotoList, new Dialog_Ai_Share_World.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(List<Ai_WorldList> ai_worldLists) {
                    // Whatever list of worlds the dialog returns is sent unchanged.
                    network_shareWorld(aiDrawPhotoList, ai_worldLists);
                    return false;
                }
            });
            activity_tab5_dialog.show();
        } else if (id == R.id.tv_scene_release) { //发布
            // The publish dialog reports a file, a text, a download flag and a find flag. Only the
            // text and the download flag are forwarded, and the selfie URL is the record's image
            // URL rather than the returned file.
            dialogUnityCaptureRelease = new Dialog_Unity_CaptureRelease(this, aiDrawList.getImgUrl()).setSelectedCallback(new Dialog_Unity_CaptureRelease.OnSelectCompletedCallback() {

                     @Override
                     public void onPlayVideo(String thumbUrl) {

                     }

                     @Override
                     public void onCompleted(File videoFiles, String introduction, int shunshou, int isFind) {
                         network_addSelfie(introduction, aiDrawList.getImgUrl(),shunshou,aiDrawList);
                     }

                     @Override
                     public void onDismiss() {

                     }
                 }
            );
            dialogUnityCaptureRelease.show();
        } else if (id == R.id.tv_scene_share) { //分享
           // Opens the share dialog directly; a successful publish in network_addSelfie opens it
           // as well.
           shareDialog();
        }

    }

    /**
     * 命名场景
     */
    private void network_modifyAiDrawPhotoName(long aiDrawPhotoId, String name) {
        // Renames the photo. The id is set only when it is positive, and the success toast does
        // not look at the response body.
        Network_ModifyAiDrawPhotoName Client_modifyAiDrawPhotoName = new Network_ModifyAiDrawPhotoName();
        if (aiDrawPhotoId > 0) {
            Client_modifyAiDrawPhotoName.setAiDrawPhotoId(aiDrawPhotoId);
        }
        Client_modifyAiDrawPhotoName.setPhotoName(name);

        RequestManager.getInstance().requestComDataByPost(getContext(), Client_modifyAiDrawPhotoName, AiDrawPhotoList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        ToastUtil.toastLongMessage("修改成功");

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * 延时场景
     */
    private void network_createAiDrawPointTime(int tagNumber, long aiDrawPhotoId) {
        // Requests a delayed-scene version of the photo at the chosen pointTime. The response data
        // is read as an Integer id, and that id becomes the new poll target.
        Network_CreateAiDrawPointTime Client_CreateAiDrawPointTime = new Network_CreateAiDrawPointTime();
        Client_CreateAiDrawPointTime.setPointTime(tagNumber);
        if (aiDrawPhotoId > 0) {
            Client_CreateAiDrawPointTime.setAiDrawPhotoId(aiDrawPhotoId);
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), Client_CreateAiDrawPointTime, AiDrawPhotoList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        // A null data value leaves the page unchanged and starts no poll.
                        Integer aiDrawPhotoListCore = (Integer) response.getData();
                        if (aiDrawPhotoListCore != null) {
                            // The new id is stored before the runnable is queued, so the first
                            // tick already asks for the new record.
                            postsType = aiDrawPhotoListCore;     //轮询新的作品id
                            // Back to the loading layout: the animation and text are shown, and
                            // the cover and action bar are hidden until the new record reaches
                            // status 2.
                            rb_loading.setVisibility(View.VISIBLE);
                            tv_loadingText.setVisibility(View.VISIBLE);
                            cl_bottom_clickBg.setVisibility(View.GONE);
                            crl_item_img_bg.setVisibility(View.GONE);
                            tv_content_loading.setVisibility(View.VISIBLE);
                            // The action bar is reachable only after a status-2 response, which
                            // already stopped the earlier loop, so this starts a single new loop.
                            handler.postDelayed(runnable, 0); // 立即开始轮询
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * 生成高清图片
     */

    private void network_createAiDrawHigh(AiDrawList aiDrawList) {
        // Starts an HD version using the record's aiDrawId, not the photo id that most other
        // requests send. The success path works like the delayed-scene one.
        Network_CreateAiDrawHigh Client_CreateAiDrawHigh = new Network_CreateAiDrawHigh();
        Client_CreateAiDrawHigh.setAiDrawId(aiDrawList.getAiDrawId());
        RequestManager.getInstance().requestComDataByPost(getContext(), Client_CreateAiDrawHigh, AiDrawPhotoList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        Integer aiDrawPhotoListCore = (Integer) response.getData();
                        if (aiDrawPhotoListCore != null) {
                            // For example, data 512 makes the next tick fetch record 512 instead
                            // of the one on screen.
                            postsType = aiDrawPhotoListCore;     //轮询新的作品id
                            rb_loading.setVisibility(View.VISIBLE);
                            tv_loadingText.setVisibility(View.VISIBLE);
                            cl_bottom_clickBg.setVisibility(View.GONE);
                            crl_item_img_bg.setVisibility(View.GONE);
                            tv_content_loading.setVisibility(View.VISIBLE);
                            handler.postDelayed(runnable, 0); // 立即开始轮询
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }


    /**
     * 分享世界
     */
    private void network_shareWorld(AiDrawPhotoList aiDrawPhotoList, List<Ai_WorldList> ai_worldLists) {
        // Shares the photo to the selected worlds. Success only shows a toast, and failure is
        // silent.
        Network_ShareWorld Client_ShareWorld = new Network_ShareWorld();
        Client_ShareWorld.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        Client_ShareWorld.setWorldShareList(ai_worldLists);

        RequestManager.getInstance().requestComDataByPost(getContext(), Client_ShareWorld, AiDrawPhotoList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        ToastUtil.toastLongMessage("共享成功");

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * 保存图片到本地
     */
    private void startVideoDownload(List<String> strMap) {
        // A null or empty list opens no dialog. All listener callbacks are empty, so this page
        // does not react to progress, completion or errors.
        if (strMap != null && strMap.size() > 0) {
            new GeneralFileDownloader_Dialog(getContext()).setDownloadPathList(400, strMap).setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                @Override
                public void onStart(long trailId) {
                    //下载开始
                }

                @Override
                public void onProgress(float progress) {
                    //下载进度
                }

                @Override
                public void onCompleted() {
                    //下载完成
                }

                @Override
                public void onError() {
                    //下载出错
                }

                @Override
                public void onCancel() {    //取消下载
                }
            }).show();
        }
    }

    /**
     * 删除
     */
    private void network_delAiDrawPhoto(long aiDrawPhotoId, Integer isHigh, Integer tagNumber) {
        // Deletes the photo. isHigh and pointTime are optional, and each is sent only when
        // non-null.
        Network_DelAiDrawPhoto Client_DelAiDrawPhoto = new Network_DelAiDrawPhoto();
        Client_DelAiDrawPhoto.setAiDrawPhotoId(aiDrawPhotoId);
        if (isHigh != null) {
            Client_DelAiDrawPhoto.setIsHigh(isHigh);
        }
        if (tagNumber != null) {
            Client_DelAiDrawPhoto.setPointTime(tagNumber);
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), Client_DelAiDrawPhoto, AiDrawPhotoList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        // On success the page closes. No result is set, so the calling page is not
                        // told about the deletion.
                        finish();  //退出当前页面

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * 设置房间背景
     */
    private void network_useAiHouseBackground(long aiDrawPhotoId, String houseBackgroundUrl) {
        // Sets the photo as the room background for the selected role. The photo id is sent only
        // when it is positive, and the role id only when a role was loaded.
        Network_UseAiHouseBackground Client_UseAiHouseBackground = new Network_UseAiHouseBackground();
        if (aiDrawPhotoId > 0) {
            Client_UseAiHouseBackground.setAiDrawPhotoId(aiDrawPhotoId);
        }
        if (addRole != null) {
            Client_UseAiHouseBackground.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestListDataByPost(getContext(), Client_UseAiHouseBackground, Entity_Vlog.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        // The event carries the URL passed in, not anything from the response, so
                        // subscribers receive it whatever data the server returns.
                        Event_Update_Room_Background event_All = new Event_Update_Room_Background();
                        event_All.setBackgroundUrl(houseBackgroundUrl);
                        //通知更新房间背景
                        EventBus.getDefault().post(event_All);
                        ToastUtil.toastLongMessage("背景保存成功");

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }

    /**
     * 设置海报背景
     */
    private void network_useAiPoster(long aiDrawPhotoId, String houseBackgroundUrl, int pointTime) {
        // Same pattern as the room background call, plus pointTime, which is always sent, even
        // when it is 0.
        Network_UseAiPoster Client_UseAiPoster = new Network_UseAiPoster();
        if (aiDrawPhotoId > 0) {
            Client_UseAiPoster.setAiDrawPhotoId(aiDrawPhotoId);
        }
        if (addRole != null) {
            Client_UseAiPoster.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        Client_UseAiPoster.setPointTime(pointTime);

        RequestManager.getInstance().requestListDataByPost(getContext(), Client_UseAiPoster, Entity_Vlog.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        ToastUtil.toastLongMessage("背景保存成功");

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }

    /**
     * 使用头像接口
     */
    private void network_useAiHeadImg(long aiDrawPhotoId, String imgUrl) {
        // Marks the photo as the avatar on the server. The IM profile is updated only from this
        // success callback.
        Network_UseAiHeadImg Client_UseAiHeadImg = new Network_UseAiHeadImg();
        Client_UseAiHeadImg.setAiDrawPhotoId(aiDrawPhotoId);

        RequestManager.getInstance().requestComDataByPost(getContext(), Client_UseAiHeadImg, AiDrawPhotoList.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        updateProfile(imgUrl);    //修改头像

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * 修改IM用户资料
     */
    private void updateProfile(String headIcon) {
        HashMap<String, Object> params = new HashMap<>();
        // When the URL is empty, an info object without a face URL is still sent, and the local
        // UserInfo avatar is left unchanged.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(headIcon)) {
            //修改头像
            v2TIMUserFullInfo.setFaceUrl(headIcon);
            //更新UserInfo头像
            UserInfo.getInstance().setAvatar(headIcon);
        }

        // Pushes the profile to the IM SDK. The kit config, the live listener and the toast are
        // updated only after the SDK reports success; errors are only logged.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("modifySelfProfile success");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(headIcon);
                // 更新UI
                IBaseLiveListener listener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (listener != null) {
                    listener.refreshUserInfo();
                }
                ToastUtil.toastLongMessage("使用成功");
            }

            @Override
            public void onError(int code, String desc) {
                LogManager.e("modifySelfProfile err code = " + code + ", desc = " + desc);
            }
        });
    }
    /***********充值*****************/
    private void dialogRecharge(int userPower) {
        // Opens the package recharge dialog with the current power. Index 0 orders the chosen
        // package through alipay and index 1 through wxpay; index 3 opens a custom-amount dialog;
        // any other index does nothing.
        Dialog_Ai_Recharge activityTab5DialogAiRecharge = new Dialog_Ai_Recharge(Act_Wait_Create.this, userPower, new OnFunctionListener() {
            @Override
            public void onTrigger(int index, Object obj) {
                // The cast runs before the switch, so the custom branch also carries the package
                // object, although requestCreateOrder does not read it when diamondType is set.
                Entity_SelectProductDiamondList entitySelectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                switch (index) {
                    case 0: //支付宝支付
                        requestCreateOrder("alipay", entitySelectProductDiamondList, null, 0, 0);
                        break;
                    case 1: //微信支付
                        requestCreateOrder("wxpay", entitySelectProductDiamondList, null, 0, 0);
                        break;
                    case 3: //其它
                        new Dialog_Modelling_Input_Recharge(Act_Wait_Create.this, cl_waitBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + goldNumber);
                                Dialog_Game_Payment dialogGamePayment = new Dialog_Game_Payment(Act_Wait_Create.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int index, Object obj) {
                                        // Index 0 or less means no payment method was chosen. Here
                                        // 1 is alipay and 2 is wxpay, which is a different
                                        // numbering from the outer dialog.
                                        if (index > 0) {
                                            // The typed amount is parsed as an integer and
                                            // multiplied by 100. For example, "6" becomes 600 in
                                            // the order's amount field.
                                            int numberMoney = Integer.parseInt(number) * 100;
                                            switch (index) {
                                                case 2: //微信支付
                                                    // diamondType 3 switches requestCreateOrder to the
                                                    // custom-amount fields.
                                                    requestCreateOrder("wxpay", entitySelectProductDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                                case 1: //支付宝支付
                                                    requestCreateOrder("alipay", entitySelectProductDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }

                                    }
                                });
                                dialogGamePayment.show();
                            }
                        }).show();
                        break;
                }

            }
        });
        activityTab5DialogAiRecharge.show();

    }
    /**
     * 充值（服务器生成订单支付）
     */
    private void requestCreateOrder(String pay_channel, Entity_SelectProductDiamondList entitySelectProductDiamondList, Integer diamondType, int number, int diamond) {

        // The user id comes from the application's current user entity, which must be present
        // here.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();

        // Builds a temporary order whose trade type is the channel string and whose platform type
        // is always 0.
        Network_PaymentCreateTempOrder_Request network_paymentWechatOrder_request = new Network_PaymentCreateTempOrder_Request();
        network_paymentWechatOrder_request.setTradeType(pay_channel);
        network_paymentWechatOrder_request.setUserId(userEntity.getUserId());
        network_paymentWechatOrder_request.setPlatformType(0);
        // With a diamondType, the order describes the custom diamond count, sends product id 0 and
        // sets the amount. Without it, the chosen package supplies the description and product id,
        // and no amount is set.
        if (diamondType != null) {
            network_paymentWechatOrder_request.setGoodsDesc("电量充值：" + diamond);
            network_paymentWechatOrder_request.setProductDiamondId(0L);
            network_paymentWechatOrder_request.setDiamondType(diamondType);
            network_paymentWechatOrder_request.setAmount(number);
        } else {
            network_paymentWechatOrder_request.setGoodsDesc("电量充值：" + entitySelectProductDiamondList.getDiamondNum());
            network_paymentWechatOrder_request.setProductDiamondId(entitySelectProductDiamondList.getProductDiamondId());
        }


        RequestManager.getInstance().requestComDataByPost(getContext(), network_paymentWechatOrder_request, Entity_PaymentOrder.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) responseSupport;
                        // Payment starts only for an order id above zero; the web utility then
                        // takes over with that id.
                        if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                            Unified_WebView_Util unifiedWebViewUtil = new Unified_WebView_Util(getContext());
                            unifiedWebViewUtil.initiatePayment(paymentOrder.getPayOrderId());
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }

    /**
     * Publishes the record's image as a selfie. selfieType and isFind are fixed at 1, and the role
     * id, relation id, description, URL and download flag are each added only when present.
     */
    private void network_addSelfie(String text,String selfieUrl, Integer isDownload,AiDrawList aiDrawPhotoList) {
        Network_AddSelfie Client_AddSelfie = new Network_AddSelfie();
        // The role id is sent only when a role is selected.
        if (addRole != null) {
            Client_AddSelfie.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The record's relationId is sent as the selfie id.
        if(aiDrawPhotoList != null)Client_AddSelfie.setAvatarSelfieId(aiDrawPhotoList.getRelationId());
        Client_AddSelfie.setSelfieType(1);
        if (StringUtil.isNotBlank(text)) {
            Client_AddSelfie.setDescription(text);
        }
        if (StringUtil.isNotBlank(selfieUrl)) {
            Client_AddSelfie.setSelfieUrl(selfieUrl);
        }
        if (isDownload != null) {
            Client_AddSelfie.setIsDownload(isDownload);
        }
        Client_AddSelfie.setIsFind(1);

        RequestManager.getInstance().requestComDataByPost(Act_Wait_Create.this, Client_AddSelfie, AvatarSelfieResponse.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        AvatarSelfieResponse avatarSelfieResponse = (AvatarSelfieResponse) responseSupport;
                        // A success without a parsed body shows nothing and leaves the publish
                        // dialog open.
                        if(avatarSelfieResponse != null){
                            ToastUtil.toastLongMessage("发布成功");
                            if (dialogUnityCaptureRelease != null) {
                                dialogUnityCaptureRelease.dismiss();
                            }
                            // A publish that succeeds leads straight into the share dialog.
                            shareDialog();
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {
                        // Failure and timeout only close the publish dialog; this page shows no
                        // message for them.
                        if (dialogUnityCaptureRelease != null) {
                            dialogUnityCaptureRelease.dismiss();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        if (dialogUnityCaptureRelease != null) {
                            dialogUnityCaptureRelease.dismiss();
                        }
                    }
                }
                , true, true, true);
    }

    /**
     * 分享
     */
    private void downloadVideo(String fleUrl, String socialPlatforms,AiDrawList findDataMyCreate) {

        // Downloads the image through VideoDownloadManager, then routes the local file by platform
        // key: kuaishou, xiaohongshu, douyin, qq or qqZone. A blank key only shows a download
        // toast, and an unknown key does nothing after the download.
        if (fleUrl != null && !TextUtils.isEmpty(fleUrl)) {
            // 显示加载对话框
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Wait_Create.this, "正在准备视频...");

            // 开始文件下载
                videoDownloadManager.downloadSingleFile(socialPlatforms, fleUrl, new VideoDownloadManager.DownloadCallback() {
                    // The loading dialog is dismissed as soon as the download finishes, before the
                    // path is checked.
                    @Override
                    public void onCompleted(File file, String goalFolder) {
                        LogManager.i("下载 以保存到本地");
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        // 文件下载完成后，获取下载的文件路径
                        String videoLocalPath =file.getAbsolutePath();
                        if (StringUtil.isNotBlank(videoLocalPath)) {
                            // 关闭加载对话框
                            ModelingDialogUtil.getDialogUtil().dismissDialog();
                            // Uri.parse of a plain absolute path gives a URI whose getPath returns
                            // that same path, which editPicture and the Xiaohongshu share then
                            // read.
                            Uri storagePath = Uri.parse(videoLocalPath);
                            if(StringUtil.isNotBlank(socialPlatforms)){
                                if("kuaishou".equals(socialPlatforms)){  //快手分享
                                    editPicture(storagePath);
                                }else if("xiaohongshu".equals(socialPlatforms)){
                                    xiaohongshuShareImage(storagePath.getPath());
                                }else if("douyin".equals(socialPlatforms)){
                                    DouYinOpenApi mDouYinOpenApi = DouYinOpenApiFactory.create(Act_Wait_Create.this);

                                    // Douyin sharing needs both FileProvider support in the
                                    // installed app and API 24 or later; otherwise only a toast
                                    // appears.
                                    if (mDouYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        ArrayList<String> hashTagList = new ArrayList<>();
                                        hashTagList.add("VC社");

                                        ArrayList<String> localImagePaths = new ArrayList<>();
                                        localImagePaths.add(videoLocalPath);

                                        Share.Request request = new Share.Request();
                                        request.mHashTagList = hashTagList;

                                        ImageObject imageObject = new ImageObject();
                                        imageObject.mImagePaths = localImagePaths;

                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = imageObject;
                                        request.mMediaContent = mediaContent;

                                        // The local path is sent as an image list with one entry
                                        // and the app's hashtag.
                                        mDouYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("版本不符合");
                                    }
                                }else if("qq".equals(socialPlatforms)){
                                    // QQ receives the local path, and onClickShareToQQ also
                                    // finishes this page.
                                    onClickShareToQQ(videoLocalPath);
                                }else if("qqZone".equals(socialPlatforms)) {
                                    QzoneShareVideo(videoLocalPath);
                                }
                            }else{
                                // Reached only when no platform key was given, so the download
                                // itself is the result.
                                ToastUtil.toastLongMessage("下载成功");
                            }
                        }
                    }

                    @Override
                    public void onError(String goalFolder) {
                        // On a failed download the dialog closes and a retry toast appears; no
                        // share is attempted.
                        LogManager.i("下载 失败，请重试");
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        ToastUtil.toastLongMessage("下载失败，请重试");
                    }
                });

        } else {
            ToastUtils.toastShortMsg(getContext(), "文件不存在");
        }
    }

    /*******快手*******/

    private void registerListener() {
        // Kuaishou replies come back here. Only errorCode 100 with a known record reports the
        // share through network_shareAiChatVideo, using the record's relationId; every other reply
        // is only logged.
        mKwaiOpenAPI.addKwaiAPIEventListerer((BaseResp resp) -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg + ", cmd="
                        + resp.getCommand() + ", transaction=" + resp.transaction + ", platform=" + resp.platform);
                if (resp.errorCode == 100) {
                    if(aiDrawList != null){
                        network_shareAiChatVideo(aiDrawList.getRelationId());
                    }
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }

    private void setKwaiConfig() {
        // The SDK may send the user to an app market when Kuaishou is missing or too old. It
        // launches in a new task without clearing it and shows its own loading view.
        OpenSdkConfig config = new OpenSdkConfig.Builder()
                // 快手未安装
                .setGoToMargetAppNotInstall(true)
                // 快手版本不支持
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                .setShowDefaultLoading(true) //授权的loading展示
                .build();
        //设置默认配置
        mKwaiOpenAPI.setOpenSdkConfig(config);
    }

    /**
     * 单张图片分享到小红书
     */
    private void xiaohongshuShareImage(String imgUrl) {
        // Each share stores a fresh listener in the field, replacing the previous one.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareImagePath(this,imgUrl);
    }

    /**
     * 分享到QQ
     */
    private void onClickShareToQQ(String imgUrl) {
        // Builds a file URI from the local path and targets QQ's JumpActivity directly with a
        // video MIME type, wrapped in a chooser.
        Uri uri = Uri.fromFile(new File(imgUrl));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        // The page finishes right after the share starts, so the user does not return to it.
        finish();
    }

    /**
     * 分享视频至QQ空间
     */
    public void QzoneShareVideo(String imgUrl) {
        // Shares the local file as a video through QQZoneShare, which reports to
        // MyPlatformActionListener.
        myPlatformActionListener = new MyPlatformActionListener();
        //获得QZone类型的平台进行相关操作
        QQZoneShare qqZone_share = new QQZoneShare(myPlatformActionListener);
        //qq空间
        qqZone_share.shareVideo(imgUrl);
    }

    /**
     * Result listener shared by the Xiaohongshu and QQ Zone shares. Each callback moves to the UI
     * thread before it logs or shows a toast, and the log texts name Xiaohongshu even when QQ Zone
     * triggered them.
     */
    class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            //分享成功的回调
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享成功");
                    } catch (Throwable t) {
                        Log.e("QQQ", " onComplete " + t);
                    }
                }
            });
        }

        @Override
        public void onError(Platform platform, final int i, final Throwable throwable) {
            //分享失败的回调
            throwable.printStackTrace();
            // The error text is taken before posting, so the UI-thread toast can show it.
            final String error = throwable.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                    // The toast uses MobSDK's context rather than the activity.
                    Toast.makeText(MobSDK.getContext(), "Share Failure" + error, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            //分享取消的回调
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享取消");
                        Toast.makeText(MobSDK.getContext(), "Cancel Share", Toast.LENGTH_LONG).show();
                    } catch (Throwable t) {
                        Log.e("QQQ", " onCancel " + t);
                    }
                }
            });
        }
    }




    /*=======================================*/

    private void network_shareAiChatVideo(Long id) {
        // Reports a finished Kuaishou share for the given id; the response is not read.
        Network_ShareAiChatVideo Client_ShareAiChatVideo = new Network_ShareAiChatVideo();
        Client_ShareAiChatVideo.setAvatarAiChatVideoId(id);

        RequestManager.getInstance().requestComDataByPost(Act_Wait_Create.this, Client_ShareAiChatVideo, AvatarAiChatVideoCommentResponse.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }



    /***
     * 快手图片编辑分享
     */
    public void editPicture(Uri path) {
        // Builds a single-picture edit request for Kuaishou from the local file path, with a fixed
        // tag and transaction name, and sends it from this activity. The listener added in
        // registerListener receives SDK replies.
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();

        // The session id comes from the same API instance that holds the registered listener.
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";

        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path.getPath());
        req.mediaInfo.mMultiMediaAssets = paths;

        //内容话题字段
        req.mediaInfo.mTag = "VC社";

        mKwaiOpenAPI.sendReq(req, this);
    }

    /****
     * 腾讯分享
     * @param localImgUrl 图片地址
     */
    public void shareToQQZoneImg(String localImgUrl,String share_content) {
        String qq_Id = "YOUR_QQ_APP_ID"; //QQ应该填写自己的id
        // A Tencent instance is created on each call, and permission is marked as granted before
        // sharing.
        Tencent tencent = Tencent.createInstance(qq_Id, getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        Bundle shareToQzoneBundle = new Bundle();
        shareToQzoneBundle.putInt("req_type", 1);
        shareToQzoneBundle.putString("title", "VC社");
        shareToQzoneBundle.putString("summary", share_content);
        // The caller passes the record's image URL, which fills both targetUrl and the single
        // imageUrl entry; the callbacks only log.
        shareToQzoneBundle.putString("targetUrl",localImgUrl);
        ArrayList<String> imageUrl = new ArrayList<>();
        imageUrl.add(localImgUrl);
        shareToQzoneBundle.putStringArrayList("imageUrl", imageUrl);


        tencent.shareToQzone(Act_Wait_Create.this, shareToQzoneBundle, new IUiListener() {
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
     * 免费分享次数
     */
    private void network_findShareGivePower() {
        // Asks the server about free sharing. A value of 1 keeps the plain share label, and any
        // other value switches to the label offering power for sharing.
        Network_FindShareGivePower findShareGivePower = new Network_FindShareGivePower();

        RequestManager.getInstance().requestComDataByGet(Act_Wait_Create.this, findShareGivePower, AvatarAiChatVideoCommentResponse.class
                , new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String str) {
                        Integer giveAllFree = (Integer) response.getData();
                        if (giveAllFree == 1) {
                            tv_scene_share.setText("分享");
                        } else {
                            tv_scene_share.setText("分享送电量");
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String str) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * Builds the share dialog with one callback per target and starts it. Douyin, Xiaohongshu and
     * Kuaishou first go through InitializationUtils.guideEmpower, where onSuccess and onEmpty both
     * set VCOSER_FIRSTSTARTUP and continue, and onFail does nothing. QQ downloads directly, and QQ
     * Zone shares the remote URL without downloading.
     */
    private void shareDialog() {
        shareVideoDialog = new Share_Video_Dialog(this, new Share_Video_Dialog.SharingListener() {

            @Override
            public void onShareInApplication() {   //分享给其它用户
                // In-app sharing opens Act_Role_Video_Share with the cover, a message built from
                // the role name, and type 5, so addRole must be set here.
                Intent startMyvcosermUseh5 = new Intent(Act_Wait_Create.this, Act_Role_Video_Share.class);
                startMyvcosermUseh5.putExtra("videoCover",aiDrawList.getImgUrl());
                startMyvcosermUseh5.putExtra("piaRoomName",addRole.getName() + "发布了作品，不来看一下吗~");
                startMyvcosermUseh5.putExtra("type",5);
                startMyvcosermUseh5.putExtra("roleName",addRole.getName());
                SharedPreferenceUtil.getLong("avatarRoleId");
                // The avatarRoleId extra carries the record's relationId.
                startMyvcosermUseh5.putExtra("avatarRoleId",aiDrawList.getRelationId());
                Act_Wait_Create.this.startActivity(startMyvcosermUseh5);
            }

            @Override
            public void onShareInGif() {   //抖音分享
                InitializationUtils.guideEmpower(Act_Wait_Create.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        // The flag is set on both success and empty results, so either outcome
                        // counts as having passed the authorization guide.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        downloadVideo(aiDrawList.getImgUrl(), "douyin", aiDrawList);
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        downloadVideo(aiDrawList.getImgUrl(), "douyin", aiDrawList);
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void onShareDowlod() {     //小红书分享
                InitializationUtils.guideEmpower(Act_Wait_Create.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");


                        Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                        // The Xiaohongshu download starts only when ShareSDK reports the client as
                        // valid; otherwise the user is told the app is not installed.
                        platform.isClientValid(new ShareSDKCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean aBoolean) {
                                LogManager.i("是否安装小红书 " + aBoolean);
                                if (aBoolean) {
                                    downloadVideo(aiDrawList.getImgUrl(), "xiaohongshu", aiDrawList);
                                } else {
                                    ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                }
                            }
                        });
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);

                        // Same install check as in onSuccess, without the authorization log line.
                        Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                        platform.isClientValid(new ShareSDKCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean aBoolean) {
                                LogManager.i("是否安装小红书 " + aBoolean);
                                if (aBoolean) {
                                    downloadVideo(aiDrawList.getImgUrl(), "xiaohongshu", aiDrawList);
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
            public void onShareKuaiShou() {  //快手分享
                InitializationUtils.guideEmpower(Act_Wait_Create.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        downloadVideo(aiDrawList.getImgUrl(), "kuaishou", aiDrawList);
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        downloadVideo(aiDrawList.getImgUrl(), "kuaishou", aiDrawList);
                    }

                    @Override
                    public void onFail() {

                    }
                });

            }

            @Override
            public void onShareToQQ() {   //QQ分享
                // QQ skips the authorization guide and downloads straight away.
                downloadVideo(aiDrawList.getImgUrl(), "qq", aiDrawList);
            }

            @Override
            public void onShareToQQZone() {   //QQ空间分享
                // QQ Zone is the only target that shares the remote URL without downloading it
                // first.
                shareToQQZoneImg(aiDrawList.getImgUrl(),"VC社");
            }

        }).setShareContent(1, true,
                "VC", "的AI调教完毕，不来撩一下吗~", aiDrawList.getImgUrl(), "www.baidu.com", aiDrawList.getImgUrl(), 1); //底部信息
        // The content is set on the chained builder call before sharing starts, with the image URL
        // used for two of its fields.
        shareVideoDialog.initiateSharing();
    }

}
