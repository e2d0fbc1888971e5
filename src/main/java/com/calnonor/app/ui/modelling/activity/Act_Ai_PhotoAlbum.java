/*
 * Shows the user's AI-generated images in a paged list that switches between the categories kept
 * in DrawType (1, 2, 3, 4 and 6), and offers per-image actions from a popup menu. Switching
 * category, pulling to refresh, sorting, renaming and deleting all go through
 * initialCardBackgroundColor or network_selectAiDrawPhotoList, which reset or advance pageNum and
 * rebuild aiDrawPhotoListList before redrawLiveRoomBannerList hands it to the adapter. Popup
 * actions send backend requests whose success handlers open follow-up screens (wait page, Unity
 * editor, capture page), refresh the list or update the IM profile. Sharing downloads the image
 * and passes the local file to the Kwai, Douyin, Littleredbook or QQ share APIs, and the Kwai
 * listener registered in initView and removed in onDestroy reports a completed share for the entry
 * held in avatarSelfieResponse. When isPiaNovice is set, tapping an image returns it to the caller
 * instead of opening a preview.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.littleredbook.Littleredbook;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfie;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDrawHigh;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDrawPointTime;
import com.calnonor.app.networkutils.networkmodel.Network_DelAiDrawPhoto;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiDrawPhotoName;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiDrawPhotoList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDrawStyleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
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
import com.calnonor.app.ui.dialog.Dialog_LoadingUnity;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_CaptureCreatePicture;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureRelease;
import com.calnonor.app.ui.modelling.adapter.Adapter_PhotoAlbumOuter;
import com.calnonor.app.ui.modelling.dialog.Dialog_Ai_Share_World;
import com.calnonor.app.ui.modelling.dialog.Dialog_Create_HDPictures;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Not_AlikeScene;
import com.calnonor.app.ui.modelling.dialog.Dialog_SceneName;
import com.calnonor.app.ui.modelling.event.Event_Update_Room_Background;
import com.calnonor.app.ui.modelling.littleredbook.LittleredbookShare;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.utils.DisplayUtil;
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
 * AI相册
 */
public class Act_Ai_PhotoAlbum extends Base_Activity implements View.OnClickListener {

    /**
     * Root layout of the screen; the custom-amount recharge dialog in dialogRecharge receives it
     * as its anchor view.
     */
    private ConstraintLayout cl_photoBg;
    /**
     * Pull-to-refresh container around the list. Its refresh and load-more listeners drive
     * pageNum, and clearLoadingStatus ends both animations after every list reply, success or
     * failure, so the spinner does not hang.
     */
    private SmartRefreshLayout smart_event;
    private AppCompatImageView img_modelling_ai_back;
    /**
     * Category tabs, one card per DrawType value. initialCardBackgroundColor paints all of them
     * with the unselected colour and then repaints only the one matching the current type, so
     * exactly one looks selected for types 1, 2, 3, 4 and 6, and none for any other value.
     */
    private CardView cv_scene,
            cv_cover,
            cv_VerticalDrawing,
            cv_head_ai_selfie,
            cv_head_sculpture;
    /**
     * Labels inside the tab cards; their text colour is flipped together with the card colour,
     * white on the unselected purple and purple on the selected white card.
     */
    private AppCompatTextView tv_scene,
            tv_cover,
            tv_VerticalDrawing,
            tv_head_ai_selfie,
            tv_head_sculpture,
            tv_noDataTips,
            tv_noDataTips2;
    /**
     * Empty-state block. redrawLiveRoomBannerList shows it and hides rec_coverList whenever the
     * accumulated list is empty after a reply, and does the reverse otherwise.
     */
    private LinearLayout ll_ai_empty;
    /**
     * tv_here and tv_CreatingMapSpace share one branch in onClick; tv_tipsContent and the two
     * no-data texts are rewritten per category; tv_CreationTime toggles the sort order and shows
     * the matching arrow icon.
     */
    private AppCompatTextView tv_here,
            tv_CreatingMapSpace,
            tv_tipsContent,
            tv_CreationTime;
    /**
     * Opens the Unity action editor for the selected role with business type 30. It is visible
     * only for category 3, and initView hides it for good in novice mode.
     */
    private AppCompatImageView img_vertical_action_setting;
    private RecyclerView rec_coverList;
    private LinearLayout ll_titleTab;//标题标签栏
    private String order = "desc"; // 排序 asc从小到大   desc从大到小
    private int DrawType = 6;//AI类型 6-AI自拍 2-封面  3-立绘 1-场景 4-AI头像
    /**
     * Holds the album entry whose share item was tapped last. The Kwai share callback reports the
     * share with this entry's avatar selfie id. A share dialog opened after a release sets it to
     * the released entry.
     */
    private AiDrawPhotoList avatarSelfieResponse;
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>数据
    private Adapter_PhotoAlbumOuter adapterPhotoAlbum;
    /**
     * Page last requested. Refresh, category switches, sorting, renaming and deleting set it back
     * to 1; load-more increments it before the request; a failed or timed-out request for page N
     * greater than 1 steps it back to N - 1 if nothing else has changed it since.
     */
    private int pageNum = 1;//页码
    /**
     * All rows loaded so far for the current category and order. A page-1 reply replaces its
     * contents, later pages append, and the whole list is handed to the adapter after each reply.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListList = new ArrayList<>();
    /**
     * Action list of the selected role, refilled by network_selectAvatarRoleActionList and then
     * passed on to network_selectRoleSuitList, which serialises it into the role before the Unity
     * editor starts.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    /**
     * Release dialog currently open, kept so network_addSelfie can dismiss it when the publish
     * request succeeds, fails or times out.
     */
    private Dialog_Unity_CaptureRelease dialogUnityCaptureRelease = null;
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>逻辑
    private VideoDownloadManager videoDownloadManager = null;//视频下载工具类
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>页面中 全局数据
    private Entity_AddRole addRole;//被选中的角色
    /**
     * Roles returned by network_selectAvatarRoleListByUserId; its first element becomes the stored
     * selected role and is handed to the capture page.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();//角色列表
    /**
     * Share dialog built by the last shareDialog call; every call replaces it with a new instance.
     */
    private Share_Video_Dialog shareVideoDialog;
    //协助者是否调用
    private boolean isPiaNovice;
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>快手
    /**
     * 快手 OpenAPI
     */
    private IKwaiOpenAPI mKwaiOpenAPI;
    //排序判定
    private boolean isSort;
    /**
     * 第三方平台分享回调
     */
    private MyPlatformActionListener myPlatformActionListener;
    /**
     * 创作定价面板数据
     */
    private FindAiDrawPannelData findAiDrawPannelData;

    /**
     * Reads the launch extra "INTENT_MODEL". Only when it is present are the selected role loaded
     * from preferences, the category taken from its reedit value and the novice flag copied;
     * without it DrawType stays 6, isPiaNovice stays false and addRole stays null. initView checks
     * isPiaNovice when it builds the views.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            DrawType = baseIntentCarryData.getReedit();
            isPiaNovice = baseIntentCarryData.isPiaNovice();
        }
    }

    /**
     * Handles a relaunch of an existing instance using the extra from the new intent, because
     * getIntent would still return the first one. It applies the same three fields as
     * getCurrentIntent and then reloads the chosen category from page 1 through
     * initialCardBackgroundColor.
     */
    @Override
    protected void onNewIntent(Intent intent) {//onNewIntent中，获取不到getIntent
        super.onNewIntent(intent);
        BaseIntent_CarryData baseIntentCarryData = intent.getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            DrawType = baseIntentCarryData.getReedit();
            isPiaNovice = baseIntentCarryData.isPiaNovice();
            initialCardBackgroundColor(DrawType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ai_photo_album;
    }

    @Override
    protected void initView() {
        // The Kwai API object is created first because setKwaiConfig and registerListener at the
        // end of this method use it, and onDestroy later removes its listener.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        // Used by downloadVideo to fetch a single image to local storage before its file is handed
        // to a share target.
        videoDownloadManager = new VideoDownloadManager(getContext());
        //父布局
        cl_photoBg = findViewById(R.id.cl_photoBg);
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);//刷新头部颜色
        smart_event.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新内容
        //返回
        img_modelling_ai_back = findViewById(R.id.img_modelling_ai_back);
        //标题栏
        cv_scene = findViewById(R.id.cv_scene);
        cv_cover = findViewById(R.id.cv_cover);
        cv_VerticalDrawing = findViewById(R.id.cv_VerticalDrawing);
        cv_head_ai_selfie = findViewById(R.id.cv_head_ai_selfie);
        cv_head_sculpture = findViewById(R.id.cv_head_sculpture);
        tv_scene = findViewById(R.id.tv_scene);
        tv_cover = findViewById(R.id.tv_cover);
        tv_VerticalDrawing = findViewById(R.id.tv_VerticalDrawing);
        tv_head_ai_selfie = findViewById(R.id.tv_head_ai_selfie);
        tv_head_sculpture = findViewById(R.id.tv_head_sculpture);
        //图片集
        ll_ai_empty = findViewById(R.id.ll_ai_empty);
        tv_here = findViewById(R.id.tv_here);
        tv_CreatingMapSpace = findViewById(R.id.tv_CreatingMapSpace);
        tv_tipsContent = findViewById(R.id.tv_tipsContent);
        tv_CreationTime = findViewById(R.id.tv_CreationTime);
        img_vertical_action_setting = findViewById(R.id.img_vertical_action_setting);
        tv_noDataTips = findViewById(R.id.tv_noDataTips);
        tv_noDataTips2 = findViewById(R.id.tv_noDataTips2);
        rec_coverList = findViewById(R.id.rec_coverList);
        // The adapter is attached here while still empty; its callbacks are set in initListener
        // and its rows arrive later through redrawLiveRoomBannerList.
        adapterPhotoAlbum = new Adapter_PhotoAlbumOuter(this);
        rec_coverList.setAdapter(adapterPhotoAlbum);

        ll_titleTab = findViewById(R.id.ll_titleTab);

        // In novice mode the category tabs and the action button are hidden and the avatar tab is
        // drawn as selected whatever DrawType holds. Tab colours set here are overwritten whenever
        // initialCardBackgroundColor runs, but the hidden views stay hidden.
        if (isPiaNovice) {
            ll_titleTab.setVisibility(View.GONE);
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_sculpture.setTextColor(Color.parseColor("#8685BC"));
            cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        //快手配置
        setKwaiConfig();
        /**
         * 快手回调监听
         */
        registerListener();

    }

    @Override
    protected void initData() {
        initJoinData();

    }

    /**
     * Attaches the refresh and load-more listeners and then loads the starting category. The
     * listeners are set before the first request so that a pull gesture during that request
     * already restarts or extends paging.
     */
    private void initJoinData() {
        /**
         * 刷新事件
         */
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1; the success handler clears the list for
                // page numbers of 1 or less before appending the new rows.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        /**
         * 加载事件
         */
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request; if that page fails or times out, the
                // callbacks restore it so the same page is requested again on the next pull.
                pageNum++;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        /**
         * 初始化卡片背景颜色
         */
        initialCardBackgroundColor(DrawType);
    }

    /**
     * Every return to the screen refetches the pricing panel for the current category, so the cost
     * and balance given to the time-scene dialog follow changes made on other screens. A DrawType
     * of 0 or less skips the request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DrawType > 0) {
            networkSelectDrawStyleList();
        }
    }

    @Override
    protected void initListener() {
        /**
         * 退出
         */
        img_modelling_ai_back.setOnClickListener(this);
        /**
         * 创图/去自拍
         */
        tv_here.setOnClickListener(this);
        // The empty-state link and the create button reach the same onClick branch, which either
        // starts the selfie flow or opens the creation screen for the current category.
        tv_CreatingMapSpace.setOnClickListener(this);
        /**
         * 创建时间
         */
        tv_CreationTime.setOnClickListener(this);
        /**
         * 图片集
         */
        cv_scene.setOnClickListener(this);//场景图
        // Each tab changes DrawType and reloads the list; the action-setting button opens the
        // Unity action editor.
        cv_cover.setOnClickListener(this);//封面图
        cv_VerticalDrawing.setOnClickListener(this);//立绘
        cv_head_ai_selfie.setOnClickListener(this);//AI自拍图
        cv_head_sculpture.setOnClickListener(this);//头像图
        img_vertical_action_setting.setOnClickListener(this);//立绘动作图
        /**
         * 图片预览
         */
        adapterPhotoAlbum.setSelectedListener(new Adapter_PhotoAlbumOuter.OnItemFocusListener() {
            /**
             * 去单独创图
             */
            @Override
            public boolean onItemSelected(int position, Object view, AiDrawPhotoList o, int status) {
                // The adapter passes the tapped image as an untyped object, which is cast to
                // AiDrawList. The creation screen then opens in selfie mode (reedit 6) with the
                // image URL and the image's relationId as the selfie id, whichever category is
                // showing.
                AiDrawList aiDrawList = (AiDrawList) view;
                if (aiDrawList != null) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setReedit(6);//AI自拍
                    baseIntentCarryData.setUrl(aiDrawList.getImgUrl());
                    AvatarSelfieResponse avatarSelfieResponse = new AvatarSelfieResponse();
                    avatarSelfieResponse.setAvatarSelfieId(aiDrawList.getRelationId());
                    baseIntentCarryData.setAvatarSelfieResponse(avatarSelfieResponse);
                    IntentData.startNewActivity(Act_Ai_PhotoAlbum.this, Act_CaptureCreatePicture.class, baseIntentCarryData);
                }
                return false;
            }

            @Override
            public boolean onItemTimeClick(int positionItem, int itemPosition, Object view, boolean status) {
                return false;
            }

            @Override
            public boolean onItemImagePreview(int position, Object view, AiDrawPhotoList o, View singlePic) {
                // A missing image or a blank image URL makes the tap do nothing.
                AiDrawList aiDrawList = (AiDrawList) view;
                if (aiDrawList != null && StringUtil.isNotBlank(aiDrawList.getImgUrl())) {
                    // In novice mode the picked image goes back to the caller instead of a
                    // preview: result code 10 carries the URL under "aiImgUrl" and the album id
                    // under "aiDrawPhotoId", and the album closes.
                    if (isPiaNovice) {
                        Intent intent = new Intent();
                        intent.putExtra("aiImgUrl", aiDrawList.getImgUrl());
                        intent.putExtra("aiDrawPhotoId", o.getAiDrawPhotoId());
                        setResult(10, intent);
                        finish();
                    } else {
                        // Otherwise the preview screen is started for a result, receiving the
                        // single URL through the group-message field and the current category
                        // through reedit.
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setGroupMessageList(aiDrawList.getImgUrl());
                        baseIntentCarryData.setReedit(DrawType);
                        IntentData.startNewActivityForResult(Act_Ai_PhotoAlbum.this, OtherActivity.class, baseIntentCarryData);
                    }
                }
                return false;
            }

            @Override
            public boolean onItemMoreClick(int position, Object view, AiDrawList aiDrawList, boolean expansionStatus, int[] location, View clickView, View imgMore) {
                // Here the untyped object is the whole album entry and the typed AiDrawList
                // argument is the image inside it. Both reach the popup, which uses the entry for
                // album-level requests such as rename, delete and release, and the image for URL
                // and image-level ids.
                AiDrawPhotoList aiDrawList1 = (AiDrawPhotoList) view;
                if (aiDrawList1 != null) {
                    showPopupWindow(clickView, imgMore, aiDrawList1, aiDrawList);
                }
                return false;
            }
        });
    }

    /**
     * Builds a fresh popup menu for one image on every tap. It looks up each row together with its
     * divider view, shows the window, decides row visibility by category, and then wires every
     * row's listener whether or not that row is visible. Most actions dismiss the popup before
     * opening their dialog or sending their request; share and release leave it open.
     */
    private void showPopupWindow(View view, View imgMore, AiDrawPhotoList o, final AiDrawList aiDrawList) {
        // Inflated without a parent, so the layout root's own size parameters are not applied; the
        // window size is set explicitly further down.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_credit_add_screen, null);
        contentView.setBackgroundResource(R.drawable.bg_radio_ffffff_12dp);
        // A window built from only a content view has no size until setWidth and setHeight run.
        // Width is the more-button width minus 30 dp and height wraps content; the window drops
        // down under the row, shifted left by the more-button width minus 50 dp and 15 px down,
        // and only on API 19 or later, where the gravity overload exists. Example: a 300 px button
        // at density 2 gives a 240 px wide window shifted 200 px left.
        PopupWindow mPopupWindow = new PopupWindow(contentView);
        // Each action has a label and a divider view, and the category branches below toggle the
        // two together.
        AppCompatTextView tv_item_scene_nominate = (AppCompatTextView) contentView.findViewById(R.id.tv_item_scene_nominate);//场景命名
        AppCompatTextView tv_item_head = (AppCompatTextView) contentView.findViewById(R.id.tv_item_head);
        View view_item_head = contentView.findViewById(R.id.view_item_head);
        View view_item_scene_nominate = contentView.findViewById(R.id.view_item_scene_nominate);//

        AppCompatTextView tv_item_Time_scene = (AppCompatTextView) contentView.findViewById(R.id.tv_item_Time_scene);//时分场景
        View view_item_Time_scene = contentView.findViewById(R.id.view_item_Time_scene);//

        AppCompatTextView tv_item_highHD = (AppCompatTextView) contentView.findViewById(R.id.tv_item_highHD);
        View view_item_highHD = contentView.findViewById(R.id.view_item_highHD);

        AppCompatTextView tv_item_Vertical = (AppCompatTextView) contentView.findViewById(R.id.tv_item_Vertical);//
        View view_item_Vertical = contentView.findViewById(R.id.view_item_Vertical);//

        AppCompatTextView tv_item_revise = (AppCompatTextView) contentView.findViewById(R.id.tv_item_revise);
        View view_item_revise = contentView.findViewById(R.id.view_item_revise);//

        AppCompatTextView tv_item_enjoyWorld = (AppCompatTextView) contentView.findViewById(R.id.tv_item_enjoyWorld);//
        View view_item_enjoyWorld = contentView.findViewById(R.id.view_item_enjoyWorld);//

        AppCompatTextView tv_item_download = (AppCompatTextView) contentView.findViewById(R.id.tv_item_download);
        View view_item_download = contentView.findViewById(R.id.view_item_download);

        AppCompatTextView tv_item_delete = (AppCompatTextView) contentView.findViewById(R.id.tv_item_delete);

        //场景背景
        AppCompatTextView tv_item_setting_bill_background = (AppCompatTextView) contentView.findViewById(R.id.tv_item_setting_bill_background);//
        View view_item_setting_bill_background = contentView.findViewById(R.id.view_item_setting_bill_background);//
        //封面背景
        AppCompatTextView tv_item_setting_alveole_background = (AppCompatTextView) contentView.findViewById(R.id.tv_item_setting_alveole_background);//
        View view_item_setting_alveole_background = contentView.findViewById(R.id.view_item_setting_alveole_background);//

        //美化
        AppCompatTextView tv_item_beautify = (AppCompatTextView) contentView.findViewById(R.id.tv_item_beautify);
        View view_item_beautify = contentView.findViewById(R.id.view_item_beautify);

        //发布
        AppCompatTextView tv_item_release = (AppCompatTextView) contentView.findViewById(R.id.tv_item_release);
        View view_item_release = contentView.findViewById(R.id.view_item_release);

        //分享
        AppCompatTextView tv_item_share = (AppCompatTextView) contentView.findViewById(R.id.tv_item_share);
        View view_item_share = contentView.findViewById(R.id.view_item_share);
        /**
         * 设置宽度
         */
        mPopupWindow.setWidth(imgMore.getWidth() - DisplayUtil.dip2px(this, 30f));
        /**
         * 设置高度
         */
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        mPopupWindow.setFocusable(true);
        // 显示PopupWindow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 显示PopupWindow
            mPopupWindow.showAsDropDown(view, -(imgMore.getWidth() - DisplayUtil.dip2px(this, 50f)), 15, Gravity.BOTTOM);
        }
        /**
         * 当前选择 图片类型 1场景 2封面 3立绘 4头像 6AI自拍
         */
        if (DrawType == 1) {
            // Category 1 shows rename, time-scene, download, delete and the house-background row;
            // every other row is hidden.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);
            tv_item_scene_nominate.setVisibility(View.VISIBLE);
            view_item_scene_nominate.setVisibility(View.VISIBLE);

            tv_item_Time_scene.setVisibility(View.VISIBLE);
            view_item_Time_scene.setVisibility(View.VISIBLE);

            tv_item_highHD.setVisibility(View.GONE);
            view_item_highHD.setVisibility(View.GONE);

            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);

            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);

            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);

            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.VISIBLE);

            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_alveole_background.setVisibility(View.VISIBLE);
            view_item_setting_alveole_background.setVisibility(View.VISIBLE);

            tv_item_setting_bill_background.setVisibility(View.GONE);
            view_item_setting_bill_background.setVisibility(View.GONE);

            tv_item_beautify.setVisibility(View.GONE);
            view_item_beautify.setVisibility(View.GONE);

            view_item_release.setVisibility(View.GONE);
            tv_item_release.setVisibility(View.GONE);

            tv_item_share.setVisibility(View.GONE);
            view_item_share.setVisibility(View.GONE);
        } else if (DrawType == 2) {
            // Category 2 shows HD upscale, download, delete and the poster-background row; the
            // others are hidden.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);//
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);

            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);

            tv_item_highHD.setVisibility(View.VISIBLE);
            view_item_highHD.setVisibility(View.VISIBLE);

            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);//

            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);//

            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);//

            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.VISIBLE);

            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_bill_background.setVisibility(View.VISIBLE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);

            tv_item_setting_alveole_background.setVisibility(View.GONE);
            view_item_setting_alveole_background.setVisibility(View.GONE);

            tv_item_beautify.setVisibility(View.GONE);
            view_item_beautify.setVisibility(View.GONE);

            view_item_release.setVisibility(View.GONE);
            tv_item_release.setVisibility(View.GONE);

            tv_item_share.setVisibility(View.GONE);
            view_item_share.setVisibility(View.GONE);
        } else if (DrawType == 3) {
            // Category 3 shows HD upscale, more actions, micro-expression, download and delete.
            // The poster-background row is not touched in this branch, so it keeps whatever
            // visibility the layout gives it.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);//
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);

            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);

            tv_item_highHD.setVisibility(View.VISIBLE);
            view_item_highHD.setVisibility(View.VISIBLE);

            tv_item_Vertical.setVisibility(View.VISIBLE);
            view_item_Vertical.setVisibility(View.VISIBLE);//

            tv_item_revise.setVisibility(View.VISIBLE);
            view_item_revise.setVisibility(View.VISIBLE);//

            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);//

            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.VISIBLE);

            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_alveole_background.setVisibility(View.GONE);
            view_item_setting_alveole_background.setVisibility(View.GONE);

            tv_item_beautify.setVisibility(View.GONE);
            view_item_beautify.setVisibility(View.GONE);

            view_item_release.setVisibility(View.GONE);
            tv_item_release.setVisibility(View.GONE);

            tv_item_share.setVisibility(View.GONE);
            view_item_share.setVisibility(View.GONE);
        } else if (DrawType == 4) {
            // Category 4 shows use-as-avatar, download and delete; every other row is hidden.
            tv_item_head.setVisibility(View.VISIBLE);
            view_item_head.setVisibility(View.VISIBLE);
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);

            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);

            tv_item_highHD.setVisibility(View.GONE);
            view_item_highHD.setVisibility(View.GONE);

            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);

            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);

            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);//

            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.VISIBLE);

            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_bill_background.setVisibility(View.GONE);
            view_item_setting_bill_background.setVisibility(View.GONE);


            tv_item_setting_alveole_background.setVisibility(View.GONE);
            view_item_setting_alveole_background.setVisibility(View.GONE);

            tv_item_beautify.setVisibility(View.GONE);
            view_item_beautify.setVisibility(View.GONE);

            view_item_release.setVisibility(View.GONE);
            tv_item_release.setVisibility(View.GONE);

            tv_item_share.setVisibility(View.GONE);
            view_item_share.setVisibility(View.GONE);
        } else if (DrawType == 6) {//AI自拍图
            // Category 6 hides most album actions and adds release and share. HD upscale is
            // offered only when the image is not already high resolution (isHigh other than 1),
            // and beautify is hidden in both cases.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);//
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);

            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);
            /**
             * 判断高分辨率
             */
            if (aiDrawList.getIsHigh() == 1) {
                tv_item_highHD.setVisibility(View.GONE);//高分辨率不可见
                view_item_highHD.setVisibility(View.GONE);//

                tv_item_beautify.setVisibility(View.GONE);
                view_item_beautify.setVisibility(View.GONE);
            } else {//高分辨率可见
                tv_item_highHD.setVisibility(View.VISIBLE);
                view_item_highHD.setVisibility(View.VISIBLE);

                tv_item_beautify.setVisibility(View.GONE);
                view_item_beautify.setVisibility(View.GONE);
            }

            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);//

            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);//

            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);//

            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.GONE);

            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_bill_background.setVisibility(View.GONE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);


            tv_item_setting_alveole_background.setVisibility(View.GONE);
            view_item_setting_alveole_background.setVisibility(View.GONE);

            //发布状态
            if (o.getIsFind() != null) {
                if (o.getIsFind() == 1) {
                    view_item_release.setVisibility(View.GONE);
                    tv_item_release.setVisibility(View.GONE);
                } else {
                    view_item_release.setVisibility(View.VISIBLE);
                    tv_item_release.setVisibility(View.VISIBLE);
                }
            }
            //分享
            view_item_share.setVisibility(View.VISIBLE);
            tv_item_share.setVisibility(View.VISIBLE);
        }

        // The popup is left open here. The entry is stored before the dialog opens because the
        // Kwai result listener reads that field when the share result comes back.
        tv_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarSelfieResponse = o;
                shareDialog(aiDrawList);
            }
        });
        /**
         * 发布
         */
        tv_item_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The release dialog receives the image URL. Its completion callback ignores the
                // File it gets and forwards only the entered description and the point-time value,
                // together with this image and its entry, to network_addSelfie.
                dialogUnityCaptureRelease = new Dialog_Unity_CaptureRelease(Act_Ai_PhotoAlbum.this, aiDrawList.getImgUrl()).setSelectedCallback(new Dialog_Unity_CaptureRelease.OnSelectCompletedCallback() {
                    @Override
                    public void onPlayVideo(String url) {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCompleted(File url, String tags, int pointTime, int status) {
                        /**
                         * 说明，分享标识，发布对象 前端实体
                         */
                        network_addSelfie(tags, aiDrawList, pointTime, o);
                    }
                });
                dialogUnityCaptureRelease.show();
            }
        });
        /**
         * 美化
         */
        tv_item_beautify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Beautify opens the same selfie-mode creation screen as tapping an image, with
                // the image URL and its relationId as the selfie id.
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setReedit(6);//AI自拍
                baseIntentCarryData.setUrl(aiDrawList.getImgUrl());
                AvatarSelfieResponse avatarSelfieResponse = new AvatarSelfieResponse();
                avatarSelfieResponse.setAvatarSelfieId(aiDrawList.getRelationId());
                baseIntentCarryData.setAvatarSelfieResponse(avatarSelfieResponse);
                IntentData.startNewActivity(Act_Ai_PhotoAlbum.this, Act_CaptureCreatePicture.class, baseIntentCarryData);
            }
        });

        /**
         * 场景命名
         */
        tv_item_scene_nominate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                new Dialog_SceneName(Act_Ai_PhotoAlbum.this, new Dialog_SceneName.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(String number) {
                        // A blank name from the dialog is ignored; otherwise the album entry is
                        // renamed and the list reloads from page 1.
                        if (StringUtil.isNotBlank(number)) {
                            network_modifyAiDrawPhotoName(o, number);
                        }
                        return false;
                    }
                }).show();
            }
        });
        /**
         * 使用为头像
         */
        tv_item_head.setOnClickListener(v -> {
            // The backend request needs only the album id; the image URL is kept for the IM
            // profile update that follows a successful reply.
            mPopupWindow.dismiss();
            network_useAiHeadImg(o, aiDrawList.getImgUrl());
        });

        /**
         * 异时同景
         */
        tv_item_Time_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The dialog receives the pricing panel cached by networkSelectDrawStyleList,
                // which is null until that request has succeeded once. Only a positive status
                // starts the request, and the status is sent as the point-time value.
                new Dialog_Not_AlikeScene(Act_Ai_PhotoAlbum.this, findAiDrawPannelData, o, new Dialog_Not_AlikeScene.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int status) {
                        if (status > 0) {
                            network_createAiDrawPointTime(status, o);
                        }
                        return false;
                    }
                }).show();
            }
        });
        /**
         * 高清放大
         */
        tv_item_highHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The HD dialog is given the current category and returns its own pricing data.
                // Example: a power of 20 against a cost of 30 opens recharge with 20; 30 against
                // 30 starts the upscale of this single image by its image id.
                new Dialog_Create_HDPictures(Act_Ai_PhotoAlbum.this, DrawType, new Dialog_Create_HDPictures.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(FindAiDrawPannelData findAiDrawPannelData) {
                        // This parameter shadows the field of the same name. The power check and
                        // the recharge dialog use the dialog's data.
                        if (findAiDrawPannelData.getUserPower() >= findAiDrawPannelData.getCostPower()) {
                            network_createAiDrawHigh(aiDrawList);
                        } else {
                            dialogRecharge(findAiDrawPannelData.getUserPower());
                        }
                        return false;
                    }
                }).show();
            }
        });

        /**
         * 更多动作
         */
        tv_item_Vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        /**
         * 修改微表情
         */
        tv_item_revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a selected role the tap does nothing and the popup stays open. Business
                // type 50 marks this path, against 30 from the action-setting button, and
                // network_selectRoleSuitList writes it into the role.
                if (addRole != null) {
                    mPopupWindow.dismiss();
                    network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 50);

                }
            }
        });
        /**
         * 安排到次世界
         */
        tv_item_enjoyWorld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The dialog collects target worlds for this entry; the chosen list is posted as
                // it is and no result is shown to the user.
                new Dialog_Ai_Share_World(Act_Ai_PhotoAlbum.this, o, new Dialog_Ai_Share_World.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<Ai_WorldList> worldLists) {
                        network_shareWorld(o, worldLists);
                        return false;
                    }
                }).show();
            }
        });
        /**
         * 下载至本地相册
         */
        tv_item_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();

                // Collects the URL of every image in the entry in list order, high resolution or
                // not, and passes them to one download dialog; an entry with no images leads to no
                // dialog.
                List<String> item = new ArrayList<>();
                item.clear();

                for (int i = 0; i < o.getAiDrawList().size(); i++) {
                    if (o.getAiDrawList().get(i).getIsHigh() == 1) {
                        item.add(o.getAiDrawList().get(i).getImgUrl());
                    } else {
                        item.add(o.getAiDrawList().get(i).getImgUrl());
                    }
                }
                startVideoDownload(item);

            }
        });
        /**
         * 删除
         */
        tv_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认删除吗？", "再想想", "删除", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // After the loop both values come from the last image of the entry. With
                        // no images they stay null and network_delAiDrawPhoto leaves them off the
                        // request; the album id is sent in every case.
                        Integer isHigh = null;
                        Integer pointTime = null;
                        for (int i = 0; i < o.getAiDrawList().size(); i++) {
                            isHigh = o.getAiDrawList().get(i).getIsHigh();
                            pointTime = o.getAiDrawList().get(i).getPointTime();
                        }
                        network_delAiDrawPhoto(o, isHigh, pointTime);
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).show();
            }
        });
        /**
         * 设置场景背景
         */
        tv_item_setting_bill_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The poster background uses the image's album id, URL and point time; the
                // selected role, when there is one, is added inside the request method.
                network_useAiPoster(aiDrawList.getAiDrawPhotoId(), aiDrawList.getImgUrl(), aiDrawList.getPointTime());
            }
        });

        /**
         * 设置封面背景
         */
        tv_item_setting_alveole_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The house background uses the image's album id and URL; success broadcasts the
                // new URL over EventBus.
                network_useAiHouseBackground(aiDrawList.getAiDrawPhotoId(), aiDrawList.getImgUrl());
            }
        });
        // Applies the size and settings made above to the window that is already showing.
        mPopupWindow.update();
    }

    /**
     * 文件下载
     *
     * @param item
     */
    private void startVideoDownload(List<String> item) {
        // A null or empty list shows nothing. All listener callbacks are empty, so this screen
        // does not react to start, progress, completion, errors or cancel.
        if (item != null && item.size() > 0) {
            GeneralFileDownloader_Dialog fileDownloaderDialog = new GeneralFileDownloader_Dialog(getContext()).setDownloadPathList(400, item).setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                @Override
                public void onStart(long fileSize) {

                }

                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onCancel() {

                }
            });
            fileDownloaderDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the back button, the sort toggle, the action button, the category tabs and the
        // two create links; clicks from any other view fall through the switch.
        switch (v.getId()) {
            case R.id.img_modelling_ai_back://退出
                finish();
                break;
            case R.id.tv_CreationTime://排序
                // isSort starts false, so the first tap switches to ascending order with the sort
                // icon and the next tap back to descending. Either way paging restarts at page 1,
                // and the page-1 reply replaces the list.
                if (isSort) {
                    isSort = false;
                    order = "desc";//从大到小排序
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.creation_time_icon), null);
                } else {
                    isSort = true;
                    order = "asc";//从小到大排序
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.creation_time_sort_icon), null);
                }
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
                break;
            case R.id.img_vertical_action_setting:
                // Needs a selected role; business type 30 is written into the role before the
                // Unity editor opens.
                if (addRole != null) {
                    network_selectAvatarRoleActionList(addRole.getAvatarRoleId(), 30);
                }
                break;
            case R.id.cv_scene://场景
                // Each tab sets DrawType first, because the list and pricing requests started by
                // initialCardBackgroundColor read the field rather than the argument.
                DrawType = 1;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_cover://封面
                DrawType = 2;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_VerticalDrawing://立绘
                DrawType = 3;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_head_sculpture://头像
                DrawType = 4;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.cv_head_ai_selfie:
                DrawType = 6;
                initialCardBackgroundColor(DrawType);
                break;
            case R.id.tv_here:
            case R.id.tv_CreatingMapSpace:
                // The selfie category starts the role lookup, which either opens the capture page
                // with the first role or sends the user to role creation. Other categories open
                // the creation screen with the category and, if present, the selected role.
                if (DrawType == 6) {//跳去自拍
                    network_selectAvatarRoleListByUserId(18, false, 1, null, 0);
                } else {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    if (addRole != null) {
                        baseIntentCarryData.setAddRole(addRole);
                    }
                    baseIntentCarryData.setReedit(DrawType);
                    IntentData.startNewActivity(this, Act_CreatePicture.class, baseIntentCarryData);
                }
                break;
        }
    }

    /**
     * Sends a broadcast with action "download.action" whose "ExtraParameter" extra is the JSON
     * form of a download entity with task type 6499. Only the capture-page launch after a
     * successful permission guide calls it.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        downloadEntityBroadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast));
        sendBroadcast(intent);
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>网络请求

    /**
     * 创建异时同景
     */
    private void network_createAiDrawPointTime(int status, AiDrawPhotoList avatarSelfieResponse) {
        // Requests a time-scene variant of the album with the chosen point time. A successful
        // reply's data is read as an Integer and, when present, passed as postsType to the wait
        // screen; failures and timeouts are silent.
        Network_CreateAiDrawPointTime network_createAiDrawPointTime = new Network_CreateAiDrawPointTime();
        network_createAiDrawPointTime.setPointTime(status);
        network_createAiDrawPointTime.setAiDrawPhotoId(avatarSelfieResponse.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_createAiDrawPointTime, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                Integer posts_entity = (Integer) jsonResult.getData();
                if (posts_entity != null) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setPostsType(posts_entity);
                    IntentData.startNewActivityForResult(Act_Ai_PhotoAlbum.this,
                            Act_Wait_Create.class,
                            baseIntentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 查询AI图册
     */
    private void network_selectAiDrawPhotoList(int pageNum) {
        // Builds a 10-row page request for the current DrawType and order. The page number is a
        // parameter, so the callbacks can compare it with the field before rolling back.
        Network_SelectAiDrawPhotoList network_selectAIDrawPhotoList = new Network_SelectAiDrawPhotoList();
        network_selectAIDrawPhotoList.setDrawType(DrawType);
        network_selectAIDrawPhotoList.setPageSize(10);
        network_selectAIDrawPhotoList.setPageNum(pageNum);
        network_selectAIDrawPhotoList.setOrder(order);

        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectAIDrawPhotoList, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                // The generic payload is turned into typed rows by writing it to JSON text and
                // parsing it back as AiDrawPhotoList.
                List<AiDrawPhotoList> avatarAiDrawPhotos = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), AiDrawPhotoList.class);

                if (aiDrawPhotoListList == null) {
                    aiDrawPhotoListList = new ArrayList<>();
                } else {
                    // Only a reply for page 1 or less clears the list; later pages append.
                    // Example: page 1 returns 10 rows and page 2 returns 4, so 14 rows reach the
                    // adapter; a refresh then replaces them with the new page 1.
                    if (pageNum <= 1) {
                        if (aiDrawPhotoListList.size() > 0) {
                            aiDrawPhotoListList.clear();
                        }
                    }
                }
                if (avatarAiDrawPhotos != null) {
                    aiDrawPhotoListList.addAll(avatarAiDrawPhotos);
                }

                // Redraws and ends the refresh or load-more animation even when the reply had no
                // rows.
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
                // Example: a load-more for page 3 fails while the field still reads 3, so it goes
                // back to 2 and the next pull asks for page 3 again. If a refresh has meanwhile
                // reset the field to 1, it is left alone, and page 1 itself is never rolled back.
                if (pageNum > 1 && Act_Ai_PhotoAlbum.this.pageNum == pageNum) {
                    Act_Ai_PhotoAlbum.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout rolls the page back under the same conditions as a failure.
                if (pageNum > 1 && Act_Ai_PhotoAlbum.this.pageNum == pageNum) {
                    Act_Ai_PhotoAlbum.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 图册刷新集合
     */
    private void redrawLiveRoomBannerList() {
        // The list, category and novice flag reach the adapter only when there are rows; an empty
        // result shows the empty block and does not call setData.
        if (aiDrawPhotoListList != null && aiDrawPhotoListList.size() > 0) {
            ll_ai_empty.setVisibility(View.GONE);
            rec_coverList.setVisibility(View.VISIBLE);
            adapterPhotoAlbum.setData(aiDrawPhotoListList, DrawType, isPiaNovice);
        } else {
            ll_ai_empty.setVisibility(View.VISIBLE);
            rec_coverList.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * 清除刷新加载状态
     */
    private void clearLoadingStatus() {
        // Both finish calls run because the caller does not track whether the request came from a
        // refresh or a load-more.
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * 初始化卡片背景颜色
     */
    private void initialCardBackgroundColor(int drawType) {
        // Every tab is reset to the unselected colours before one is highlighted, so the previous
        // selection does not stay marked.
        cv_scene.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_cover.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_VerticalDrawing.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_head_ai_selfie.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        //文字颜色
        tv_scene.setTextColor(Color.parseColor("#FFFFFF"));
        tv_cover.setTextColor(Color.parseColor("#FFFFFF"));
        tv_VerticalDrawing.setTextColor(Color.parseColor("#FFFFFF"));
        tv_head_ai_selfie.setTextColor(Color.parseColor("#FFFFFF"));
        tv_head_sculpture.setTextColor(Color.parseColor("#FFFFFF"));
        //默认第一页
        pageNum = 1;
        // Paging was just reset to 1. Each known category then highlights its tab, sets its hint
        // texts and create-button label, and shows the action button only for category 3; any
        // other value keeps the previous texts.
        if (drawType == 1) {//场景
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_scene.setTextColor(Color.parseColor("#8685BC"));
            cv_scene.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("场景图可在主线故事、小窝、派对、海报等中使用");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 2) {//封面
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_cover.setTextColor(Color.parseColor("#8685BC"));
            cv_cover.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("海报背景图可在海报、次世界标题图中使用");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 3) {//立绘
            img_vertical_action_setting.setVisibility(View.VISIBLE);
            tv_VerticalDrawing.setTextColor(Color.parseColor("#8685BC"));
            cv_VerticalDrawing.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("立绘提示");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        }
        else if (drawType == 4) {
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_sculpture.setTextColor(Color.parseColor("#8685BC"));
            cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("可以使用Ai生成独一无二的头像");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 6) {
            //AI自拍
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_ai_selfie.setTextColor(Color.parseColor("#8685BC"));
            cv_head_ai_selfie.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("可以将你的自拍图进行AI优化，做出无比酷炫的照片哦");
            tv_noDataTips.setText("还没有自拍图，点击");
            tv_noDataTips2.setText("马上开始自拍啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去自拍");
        }
        // The old rows are removed at once, so rows of the previous category cannot mix with the
        // new category's page-1 rows when they are appended.
        if (aiDrawPhotoListList == null) {
            aiDrawPhotoListList = new ArrayList<>();
        } else {
            aiDrawPhotoListList.clear();
        }
        /**
         * 切换类型 刷新页数
         */
        network_selectAiDrawPhotoList(pageNum);
        // Also refreshes the pricing panel, because that request is keyed by DrawType.
        networkSelectDrawStyleList();
    }

    /**
     * 查询角色动作列表
     */
    private void network_selectAvatarRoleActionList(long avatarRoleId, int businessType) {
        // Requests every action type of the role (actionType null), then hands the result and the
        // business type on to network_selectRoleSuitList. Failures and timeouts stop the chain
        // without a message.
        Network_SelectAvatarRoleActionList network_selectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        network_selectAvatarRoleActionList.setAvatarRoleId(avatarRoleId);
        network_selectAvatarRoleActionList.setActionType(null);

        RequestManager.getInstance().requestListDataByGet(this, network_selectAvatarRoleActionList, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                List<Entity_Unity_EventActionList> actionProfile = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), Entity_Unity_EventActionList.class);

                // The list is cleared before filling so actions of an earlier role do not
                // accumulate; an empty reply still continues the chain with an empty list.
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }

                if (actionProfile != null && actionProfile.size() > 0) {
                    addActionListArrayList.addAll(actionProfile);
                }

                if (addActionListArrayList != null) {
                    network_selectRoleSuitList(1, addActionListArrayList, businessType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询角色场景套装列表
     */
    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> addActionListArrayList, int businessType) {
        // Requests the role's suits of the given type and prepares the selected role for the Unity
        // editor. The role id is set on the request only when a role is selected.
        Network_SelectRoleSuitList network_selectRoleSuitList = new Network_SelectRoleSuitList();
        if (addRole != null) {
            network_selectRoleSuitList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectRoleSuitList.setSuitType(suitType);

        RequestManager.getInstance().requestListDataByGet(this, network_selectRoleSuitList, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                List<Entity_AddRole> roleSuitType = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), Entity_AddRole.class);
                if (roleSuitType != null && roleSuitType.size() > 0) {
                    //外装数据
                    addRole.setRoleAvatarData(roleSuitType.get(0).getRoleAvatarData());
                }
                // The stored role is cleared first and the updated addRole is saved again further
                // down, so the stored copy carries the suit data, action list, business type and
                // scene type.
                SharedPreferenceUtil.clearAddRole();//清理数据进入编辑剧本
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                // Business type 30 is stored as the string "30"; any other value, such as 50 from
                // the micro-expression row, becomes "50".
                if (businessType == 30) {
                    addRole.setBusinessType("30");
                } else {
                    addRole.setBusinessType("50");
                }

                // The action list is written into the role as a JSON array string, so an empty
                // reply stores an empty array.
                if (addActionListArrayList != null) {//查看json数据
                    LogManager.i("动作集合列表 " + JSONArray.toJSONString(addActionListArrayList));
                    addRole.setActionList(JSONArray.toJSONString(addActionListArrayList));

                }
                // Action and emoji ids come from the first suit only; with no suits they keep the
                // role's earlier values.
                if (roleSuitType != null && roleSuitType.size() > 0) {
                    addRole.setActionId(roleSuitType.get(0).getActionId());
                    addRole.setEmojiId(roleSuitType.get(0).getEmojiId());
                }
                addRole.setSceneType(suitType);

                /**
                 * 保存选中角色
                 */
                SharedPreferenceUtil.saveSelectedAddRole(addRole);

                // The editor receives the current user when one is available, plus modelling type
                // 9 and function type 300.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    baseIntentCarryData.setEntityUser(userEntity);
                }
                baseIntentCarryData.setModellingType(9);//行为
                baseIntentCarryData.setUnityFunctionType(300);//工具
                LogManager.i("进入动作AvatarRoleId== " + addRole.getAvatarRoleId());
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntentCarryData);
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 高清放大
     */
    private void network_createAiDrawHigh(AiDrawList aiDrawList) {
        // Requests an HD upscale of one image by its image id. The reply's Integer data, when
        // present, goes to the wait screen the same way as the time-scene request.
        Network_CreateAiDrawHigh network_createAiDrawHigh = new Network_CreateAiDrawHigh();
        network_createAiDrawHigh.setAiDrawId(aiDrawList.getAiDrawId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_createAiDrawHigh, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                Integer posts_entity = (Integer) jsonResult.getData();
                if (posts_entity != null) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setPostsType(posts_entity);
                    IntentData.startNewActivityForResult(Act_Ai_PhotoAlbum.this,
                            Act_Wait_Create.class,
                            baseIntentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 修改Ai图册名称
     */
    private void network_modifyAiDrawPhotoName(AiDrawPhotoList aiDrawPhotoList, String photoName) {
        // Renames the whole album entry; success reloads page 1 so the new name shows.
        Network_ModifyAiDrawPhotoName network_modifyAiDrawPhotoName = new Network_ModifyAiDrawPhotoName();
        network_modifyAiDrawPhotoName.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        network_modifyAiDrawPhotoName.setPhotoName(photoName);

        RequestManager.getInstance().requestComDataByPost(getContext(), network_modifyAiDrawPhotoName, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                /**
                 * 查询AI图册
                 */
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 安排到次世界
     */
    private void network_shareWorld(AiDrawPhotoList shareVideoURLEntity, List<Ai_WorldList> worldLists) {
        // Posts the album id with the chosen worlds; the reply is not used.
        Network_ShareWorld network_shareWorld = new Network_ShareWorld();
        network_shareWorld.setAiDrawPhotoId(shareVideoURLEntity.getAiDrawPhotoId());
        network_shareWorld.setWorldShareList(worldLists);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_shareWorld, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 使用为头像
     *
     * @param aiDrawPhotoList
     * @param imgUrl          图片地址
     */
    private void network_useAiHeadImg(AiDrawPhotoList aiDrawPhotoList, String imgUrl) {
        // The backend request carries only the album id; the image URL is used after success to
        // set the IM profile picture.
        Network_UseAiHeadImg network_useAiHeadImg = new Network_UseAiHeadImg();
        network_useAiHeadImg.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_useAiHeadImg, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                updateProfile(imgUrl);
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //调用修改腾讯云用户信息接口修改用户信息
    private void updateProfile(final String headIconUrl) {
        HashMap<V2TIMUserFullInfo, Object> param = new HashMap<>();
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // An empty URL leaves both the profile info and the cached UserInfo avatar without a new
        // face URL, though setSelfInfo is still called.
        if (!TextUtils.isEmpty(headIconUrl)) {
            info.setFaceUrl(headIconUrl);
            UserInfo.getInstance().setAvatar(headIconUrl);
        }
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogManager.e("modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogManager.i("modifySelfProfile success");
                // On success the TUIKit general config gets the new face URL, any registered live
                // listener is asked to refresh user info, and a toast confirms the change; an
                // error is only logged.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(headIconUrl);

                IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (baseCallListener != null) {
                    baseCallListener.refreshUserInfo();
                }
                ToastUtil.toastLongMessage("使用成功");
            }
        });
    }

    /**
     * 删除AI图册
     */
    private void network_delAiDrawPhoto(AiDrawPhotoList aiDrawPhotoList, Integer isHigh, Integer pointTime) {
        // The album id is always sent; isHigh and pointTime are added only when the caller found a
        // value.
        Network_DelAiDrawPhoto network_delAiDrawPhoto = new Network_DelAiDrawPhoto();
        network_delAiDrawPhoto.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        if (isHigh != null) {
            network_delAiDrawPhoto.setIsHigh(isHigh);
        }
        if (pointTime != null) {
            network_delAiDrawPhoto.setPointTime(pointTime);
        }
        // After a delete the list is reloaded from page 1, which replaces what is already shown.
        RequestManager.getInstance().requestComDataByPost(getContext(), network_delAiDrawPhoto, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                /**
                 * 查询AI图册
                 */
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 查询风格定价面板(创作)
     */
    private void networkSelectDrawStyleList() {
        // Requests the pricing panel for the current DrawType. Failures and timeouts keep the
        // previous panel, which may belong to another category.
        Network_SelectDrawStyleList network_selectAiDrawPhotoList = new Network_SelectDrawStyleList();
        network_selectAiDrawPhotoList.setDrawType(DrawType);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_selectAiDrawPhotoList, FindAiDrawPannelData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                // Replaces the panel used by the point-time dialog.
                findAiDrawPannelData = (FindAiDrawPannelData) result;
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 使用海报背景
     */
    private void network_useAiPoster(long aiDrawPhotoId, String houseBackgroundUrl, int pointtTime) {
        // The album id is sent only when positive and the role id only when a role is selected;
        // the point time is always sent. Success only shows a toast.
        Network_UseAiPoster network_useAiHouseBackground = new Network_UseAiPoster();
        if (aiDrawPhotoId > 0) {
            network_useAiHouseBackground.setAiDrawPhotoId(aiDrawPhotoId);
        }

        if (addRole != null) {
            network_useAiHouseBackground.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_useAiHouseBackground.setPointTime(pointtTime);
        RequestManager.getInstance().requestListDataByPost(getContext(), network_useAiHouseBackground, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                ToastUtil.toastLongMessage("背景保存成功");
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 使用房屋背景图
     * houseBackgroundUrl 房屋背景图
     * aiDrawPhotoId 大于0时设置图册ID
     */
    private void network_useAiHouseBackground(long aiDrawPhotoId, String houseBackgroundUrl) {
        // Same id rules as the poster request, without point time. Success posts
        // Event_Update_Room_Background with the image URL on the default EventBus, so any
        // subscriber can apply the new house background, and then shows a toast.
        Network_UseAiHouseBackground network_useAiHouseBackground = new Network_UseAiHouseBackground();
        if (aiDrawPhotoId > 0) {
            network_useAiHouseBackground.setAiDrawPhotoId(aiDrawPhotoId);
        }

        if (addRole != null) {
            network_useAiHouseBackground.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestListDataByPost(getContext(), network_useAiHouseBackground, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                /**
                 * 更新房屋背景图
                 */
                Event_Update_Room_Background updateRoomBackground = new Event_Update_Room_Background();
                updateRoomBackground.setBackgroundUrl(houseBackgroundUrl);
                EventBus.getDefault().post(updateRoomBackground);
                ToastUtil.toastLongMessage("背景保存成功");
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Opens the recharge dialog with the user's power that the HD dialog has just read. Codes:
     * 0 is Alipay and 1 is WeChat Pay for a preset package; 3 is a custom amount.
     */
    private void dialogRecharge(int userPower) {
        // The recharge dialog reports the chosen option as primitiveType and the chosen package as
        // obj; any code other than 0, 1 and 3 is ignored.
        Dialog_Ai_Recharge dialogAiRecharge = new Dialog_Ai_Recharge(Act_Ai_PhotoAlbum.this, userPower, new OnFunctionListener() {
            @Override
            public void onTrigger(int primitiveType, Object obj) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                switch (primitiveType) {
                    case 0://支付宝
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1://微信
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3://自定义
                        // The custom path chains two dialogs: one for the amount and the resulting
                        // power, then one for the payment method.
                        Dialog_Modelling_Input_Recharge dialogModellingInputRecharge = new Dialog_Modelling_Input_Recharge(Act_Ai_PhotoAlbum.this, cl_photoBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            /**
                             * @param number 货币数量
                             * @param retrunNumber 电量数量
                             */
                            @Override
                            public void onTrigger(String number, int retrunNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + retrunNumber);
                                Dialog_Game_Payment dialogGamePayment = new Dialog_Game_Payment(Act_Ai_PhotoAlbum.this, number, retrunNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int type, Object o) {
                                        // Payment type 1 is Alipay and 2 is WeChat Pay; 0 or less
                                        // means no method was picked and only a toast appears. The
                                        // amount is the entered number times 100, so "6" becomes
                                        // 600. Other positive types create no order.
                                        if (type > 0) {
                                            int numberMoney = 0;
                                            numberMoney = Integer.parseInt(number) * 100;
                                            switch (type) {
                                                case 1://支付宝
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney, retrunNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, numberMoney, retrunNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                dialogGamePayment.show();
                            }
                        });
                        dialogModellingInputRecharge.show();
                        break;
                }
            }
        });
        dialogAiRecharge.show();
    }


    /**
     * @param paymentMethod            支付方式
     * @param selectProductDiamondList 商品信息
     * @param diamondType
     */
    private void requestCreateOrder(String paymentMethod, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int numberMoney, int retrunNumber) {
        // Creates a temporary payment order. A non-null diamondType marks the custom path: the
        // description uses the entered power, the product id is 0 and the computed amount and type
        // are sent. Otherwise the description and product id come from the chosen package.
        Entity_User user_entity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request network_paymentCreateTempOrder = new Network_PaymentCreateTempOrder_Request();
        network_paymentCreateTempOrder.setTradeType(paymentMethod);
        network_paymentCreateTempOrder.setUserId(user_entity.getUserId());
        network_paymentCreateTempOrder.setPlatformType(0);
        if (diamondType != null) {
            network_paymentCreateTempOrder.setGoodsDesc("电量充值：" + retrunNumber);
            network_paymentCreateTempOrder.setProductDiamondId(0L);
            network_paymentCreateTempOrder.setDiamondType(diamondType);
            network_paymentCreateTempOrder.setAmount(numberMoney);
        } else {
            network_paymentCreateTempOrder.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            network_paymentCreateTempOrder.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_paymentCreateTempOrder, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) result;
                // A null result or an order id of 0 or less starts no payment and shows nothing;
                // failures and timeouts are silent too.
                if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                    Unified_WebView_Util webViewUtil = new Unified_WebView_Util(getContext());
                    webViewUtil.initiatePayment(paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 发布自拍
     */
    private void network_addSelfie(String tags, AiDrawList aiDrawLists, Integer pointTime, AiDrawPhotoList o) {
        // Publishes the image as a selfie with selfie type 1 and isFind 1. The selfie id comes
        // from the entry's avatarFindDataId, and the point-time value from the release dialog is
        // sent as isDownload.
        Network_AddSelfie network_AddSelfie = new Network_AddSelfie();
        // The role id is left unset when no role is selected.
        if (addRole != null) {
            network_AddSelfie.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (o != null) {
            network_AddSelfie.setAvatarSelfieId(o.getAvatarFindDataId());
        }
        network_AddSelfie.setSelfieType(1);

        if (StringUtil.isNotBlank(tags)) {
            network_AddSelfie.setDescription(tags);
        }
        if (StringUtil.isNotBlank(aiDrawLists.getImgUrl())) {
            network_AddSelfie.setSelfieUrl(aiDrawLists.getImgUrl());
        }

        if (pointTime != null) {
            network_AddSelfie.setIsDownload(pointTime);
        }
        network_AddSelfie.setIsFind(1);//发布
        RequestManager.getInstance().requestComDataByPost(this, network_AddSelfie, AvatarSelfieResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                // Only a non-null typed result counts as success: the release dialog closes, the
                // entry is stored for Kwai reporting and the share dialog opens for the same
                // image. Failure and timeout just close the release dialog.
                AvatarSelfieResponse addSelfieResponse = (AvatarSelfieResponse) result;
                if (addSelfieResponse != null) {
                    ToastUtil.toastLongMessage("发布成功");
                    if (dialogUnityCaptureRelease != null) {
                        dialogUnityCaptureRelease.dismiss();
                    }
                    avatarSelfieResponse = o;
                    shareDialog(aiDrawLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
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
        }, true, true, true);
    }

    /**
     * 快手回调监听
     */
    private void registerListener() {
        //注册快手回调监听
        mKwaiOpenAPI.addKwaiAPIEventListerer(resp -> {
            // Called by the Kwai SDK with the result of a request sent by editPicture; the
            // response is logged first.
            LogManager.i("resp=" + String.valueOf(resp));
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg + ", cmd=" + resp.getCommand() + ", transaction=" + resp.transaction + ", platform=" + resp.platform);
                // errorCode 100 counts as a completed share and is reported with the selfie id of
                // avatarSelfieResponse; nothing is reported while that field is null or for any
                // other code.
                if (resp.errorCode == 100) {//分享成功
                    /**
                     * 发送分享事件
                     */
                    if (avatarSelfieResponse != null) {
                        network_shareAiChatVideo(avatarSelfieResponse.getAvatarSelfieId());
                    }
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }

    /**
     * 快手 设置配置
     */
    private void setKwaiConfig() {
        // Opens the app market when the Kwai client is missing or too old, starts the client in a
        // new task without clearing it, and shows the SDK's loading indicator.
        OpenSdkConfig config = new OpenSdkConfig.Builder()
                //未安装快手时跳转应用市场
                .setGoToMargetAppNotInstall(true)
                //快手版本不支持时跳转应用市场
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                //是否显示默认的loading 框
                .setShowDefaultLoading(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(config);
    }

    /**
     * 调用小红书分享
     */
    private void xiaohongshuShareImage(String imgUrl) {
        // A new listener is stored on each share, so callbacks of the latest share go to
        // MyPlatformActionListener; the downloaded image is shared by its local file path.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareImagePath(Act_Ai_PhotoAlbum.this, imgUrl);
    }


    /**
     * ----QQ分享好友----小视频
     *
     * @param filePath
     */

    private void onClickShareToQQ(String filePath) {
        //分享视频要写入本地
        Uri uri = Uri.fromFile(new File(filePath));
        // Targets QQ's JumpActivity directly with a file Uri of the local file and a video MIME
        // type, wrapped in a chooser. finish() right after closes the album, so the user does not
        // come back to it from the chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        startActivity(Intent.createChooser(intent, "分享视频"));
        finish();
    }


    /**
     * ----Qzone分享----小视频
     *
     * @param filePath
     */
    public void QzoneShareVideo(final String filePath) {
        // Uses the same listener class as the Littleredbook share, so its log and toast texts
        // apply to this share as well.
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare qqZoneShare = new QQZoneShare(myPlatformActionListener);
        qqZoneShare.shareVideo(filePath);

    }


    /**
     * 上报分享事件
     */
    private void network_shareAiChatVideo(Long avatarAiChatVideoId) {
        // Reports a completed share with the given id; the reply, failures and timeouts are
        // ignored.
        Network_ShareAiChatVideo network_shareAiChatVideo = new Network_ShareAiChatVideo();
        network_shareAiChatVideo.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, network_shareAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    protected void onDestroy() {
        // Removes the Kwai listener registered in initView so the SDK no longer calls back into
        // this destroyed activity.
        super.onDestroy();
        //清除快手事件监听
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /**
     * 下载图片并分享到对应平台
     *
     * @param url   地址
     * @param title 平台
     */
    private void downloadVideo(String url, String title, AiDrawList findDataMyCreate) {
        // Downloads one image and routes the local file by target name: kuaishou, xiaohongshu,
        // douyin, qq or qqZone. A blank name only reports the download; an unknown name does
        // nothing after it. A null or empty URL shows a short toast and starts no download.
        if (url != null && !TextUtils.isEmpty(url)) {
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Ai_PhotoAlbum.this, "正在准备图片...");
            videoDownloadManager.downloadSingleFile(title, url, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File file, String fileName) {
                    LogManager.i("下载 以保存到本地");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();

                    // The absolute path is parsed as a Uri with no scheme, so getPath returns the
                    // same path for the Kwai and Littleredbook calls.
                    String url = file.getAbsolutePath();
                    if (StringUtil.isNotBlank(url)) {
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        Uri uri = Uri.parse(url);
                        if (StringUtil.isNotBlank(title)) {
                            if ("kuaishou".equals(title)) {
                                editPicture(uri);
                            } else if ("xiaohongshu".equals(title)) {
                                xiaohongshuShareImage(uri.getPath());
                            } else if ("douyin".equals(title)) {
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_Ai_PhotoAlbum.this);
                                // Douyin sharing needs FileProvider support in the client and
                                // Android 7.0 (API 24) or later; otherwise only a toast appears.
                                // The request carries one hashtag and the single local path.
                                if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    ArrayList<String> hashTagList = new ArrayList<>();
                                    hashTagList.add("VC社");
                                    ArrayList<String> imgPathList = new ArrayList<>();
                                    imgPathList.add(url);
                                    //抖音
                                    // 1、创建ImageObject并设置图片列表。
                                    Share.Request req = new Share.Request();
                                    req.mHashTagList = hashTagList;
                                    ImageObject imageObject = new ImageObject();
                                    imageObject.mImagePaths = imgPathList;
                                    // 2、创建MediaContent 并设置imageObject。
                                    MediaContent mediaContent = new MediaContent();
                                    mediaContent.mMediaObject = imageObject;
                                    // 3、创建Share.Request并设置MediaContent。
                                    req.mMediaContent = mediaContent;
                                    // 4、调用share进行分享
                                    douYinOpenApi.share(req);
                                } else {
                                    ToastUtil.toastLongMessage("版本不符合");
                                }
                            } else if ("qq".equals(title)) {
                                onClickShareToQQ(url);
                            } else if ("qqZone".equals(title)) {
                                QzoneShareVideo(url);
                            }
                        } else {
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }

                }

                @Override
                public void onError(String fileName) {
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("下载失败，请重试");
                }
            });
        } else {
            ToastUtils.toastShortMsg(Act_Ai_PhotoAlbum.this, "文件不存在");
        }
    }

    /**
     * 启动快手图片编辑
     */
    public void editPicture(Uri path) {
        // Sends a Kwai single-picture edit request with the current session id, the transaction
        // name "SinglePictureEdit", the one local path and a tag. Its result arrives in the
        // listener set up by registerListener.
        SinglePictureEdit.Req request = new SinglePictureEdit.Req();
        request.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        request.transaction = "SinglePictureEdit";
        request.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path.getPath());
        request.mediaInfo.mMultiMediaAssets = paths;
        request.mediaInfo.mTag = "Vcoser";
        mKwaiOpenAPI.sendReq(request, this);
    }

    /**
     * 分享到QQ空间
     *
     * @param imgUrl
     * @param s_briefIntroduction
     */
    public void shareToQQZoneImg(String imgUrl, String s_briefIntroduction) {
        // Shares the remote image URL to Qzone without downloading: the URL is both the target
        // link and the only image, with req_type 1. Permission is marked granted before the call,
        // and the callbacks only log.
        Tencent mtencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "vcoser");
        params.putString("targetUrl", imgUrl);
        params.putString("summary", s_briefIntroduction);
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imgUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        mtencent.shareToQzone(this, params, new IUiListener() {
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
     * Loads the user's roles. With at least one role, the first replaces the stored selected role
     * and, after the permission guide, the capture page opens with it; with none, the
     * role-creation screen opens.
     */
    private void network_selectAvatarRoleListByUserId(int selectUserFunctionType, boolean latForward, int isFriends, Entity_SelectFriendList entitySelectFriendList, int switchRoleType) {
        Network_SelectAvatarRoleListByUserId network_selectAvatarRoleListByUserId = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectAvatarRoleListByUserId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                List<Entity_AddRole> userId = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), Entity_AddRole.class);

                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }

                if (userId != null && userId.size() > 0) {
                    addRoleList.addAll(userId);
                }
                // The stored role is cleared even when no roles come back, so an empty reply
                // leaves no selected role stored.
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    InitializationUtils.guideEmpower(Act_Ai_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            // Marks first startup done, shows a loading dialog, sends the
                            // resource-check broadcast and opens the capture page with the first
                            // role and the novice flag read from "unity_Ai_tips". The dialog is
                            // dismissed right after the launch call.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Ai_PhotoAlbum.this, "正在初始化~");
                            dialogLoadingUnity.show();

                            broadcastUnityResCheck();

                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null) {
                                baseIntentCarryData.setEntityUser(userEntity);
                            }
                            boolean pia_Ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                            LogManager.i("unity_Ai_tips== " + pia_Ai_tips);
                            baseIntentCarryData.setAddRole(addRoleList.get(0));

                            baseIntentCarryData.setPiaNovice(pia_Ai_tips);
                            IntentData.startNewActivityForResult(Act_Ai_PhotoAlbum.this
                                    , Act_CaptureMainPage.class
                                    , baseIntentCarryData);
                            if (dialogLoadingUnity.isShowing()) {
                                dialogLoadingUnity.dismiss();
                            }
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onEmpty() {
                            // The empty outcome opens the capture page the same way but sends no
                            // broadcast and sets no novice flag; a failed guide does nothing.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            Dialog_LoadingUnity dialogLoadingUnity = new Dialog_LoadingUnity(Act_Ai_PhotoAlbum.this, "正在初始化~");
                            dialogLoadingUnity.show();

                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null) {
                                baseIntentCarryData.setEntityUser(userEntity);
                            }
                            baseIntentCarryData.setAddRole(addRoleList.get(0));
                            IntentData.startNewActivityForResult(Act_Ai_PhotoAlbum.this
                                    , Act_CaptureMainPage.class
                                    , baseIntentCarryData);

                            if (dialogLoadingUnity.isShowing()) {
                                dialogLoadingUnity.dismiss();
                            }
                        }
                    });
                } else {
                    // No roles: opens the role-creation screen with empty carry data.
                    IntentData.startNewActivity(Act_Ai_PhotoAlbum.this, Act_Modelling_Role_Dta.class, new BaseIntent_CarryData());
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 分享弹窗
     */
    private void shareDialog(AiDrawList aiDrawList) {
        // Builds a share dialog for one image. Each platform callback either opens an in-app share
        // screen, downloads the image for an external client, or shares the remote URL to Qzone.
        // Where the permission guide is used, its success and empty outcomes both proceed and a
        // failure does nothing.
        shareVideoDialog = new Share_Video_Dialog(Act_Ai_PhotoAlbum.this, new Share_Video_Dialog.SharingListener() {
            @Override
            public void onShareInApplication() {
                /**
                 * 站内跳转
                 */
                Intent intent = new Intent(Act_Ai_PhotoAlbum.this, Act_Role_Video_Share.class);
                // The in-app screen gets the image as cover, a message built from the role name,
                // type 5 and the role name.
                intent.putExtra("videoCover", aiDrawList.getImgUrl());
                // Without a selected role the role name is blank. The avatarRoleId extra carries
                // the image's relationId.
                String roleName = addRole == null ? "" : addRole.getName();
                intent.putExtra("piaRoomName", String.format("%s发布了作品，不来看一下吗~", roleName));
                intent.putExtra("type", 5);
                intent.putExtra("roleName", roleName);
                intent.putExtra("avatarRoleId", aiDrawList.getRelationId());
                startActivity(intent);
            }

            @Override
            public void onShareInGif() {
                // This callback downloads the image for the Douyin share.
                InitializationUtils.guideEmpower(Act_Ai_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        downloadVideo(aiDrawList.getImgUrl(), "douyin", aiDrawList);
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        downloadVideo(aiDrawList.getImgUrl(), "douyin", aiDrawList);
                    }
                });
            }

            @Override
            public void onShareDowlod() {
                // This callback leads to the Littleredbook share.
                InitializationUtils.guideEmpower(Act_Ai_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        // Checks asynchronously whether the Littleredbook client is installed; the
                        // download starts only when it is, otherwise a toast tells the user.
                        ShareSDK.getPlatform(Littleredbook.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean param) {
                                LogManager.i("是否安装小红书 " + param);
                                if (param) {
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

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        ShareSDK.getPlatform(Littleredbook.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean param) {
                                LogManager.i("是否安装小红书 " + param);
                                if (param) {
                                    downloadVideo(aiDrawList.getImgUrl(), "xiaohongshu", aiDrawList);
                                } else {
                                    ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onShareKuaiShou() {
                // This callback downloads the image for the Kwai edit request.
                InitializationUtils.guideEmpower(Act_Ai_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        downloadVideo(aiDrawList.getImgUrl(), "kuaishou", aiDrawList);
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        downloadVideo(aiDrawList.getImgUrl(), "kuaishou", aiDrawList);
                    }
                });
            }

            @Override
            public void onShareToQQ() {
                // QQ skips the permission guide and downloads at once; the QQ branch of
                // downloadVideo then closes this activity.
                downloadVideo(aiDrawList.getImgUrl(), "qq", aiDrawList);
            }

            @Override
            public void onShareToQQZone() {
                // Qzone uses the remote URL directly through shareToQQZoneImg, with no download.
                shareToQQZoneImg(aiDrawList.getImgUrl(), "vcoser");
            }
        });
        // The image URL fills both image slots of the share content, which is set before sharing
        // starts.
        shareVideoDialog.setShareContent(1, true, "VC", "的AI调教完毕，不来撩一下吗~", aiDrawList.getImgUrl(), "www.baidu.com", aiDrawList.getImgUrl(), 1);
        shareVideoDialog.initiateSharing();
    }

    @Override
    protected void onResumeData() {

    }


    /**
     * 第三方平台分享回调
     */
    class MyPlatformActionListener implements PlatformActionListener {
        /**
         * Receives ShareSDK results for the Littleredbook and Qzone shares. Each result is moved
         * to the UI thread with runOnUiThread before it is logged or a toast is shown.
         */
        @Override
        public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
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
        public void onError(Platform platform, int i, final Throwable throwable) {
            // The error text is captured before posting so the toast on the UI thread can include
            // it.
            throwable.printStackTrace();
            final String error = throwable.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                    // The toast uses the MobSDK context rather than this activity.
                    Toast.makeText(MobSDK.getContext(), "Share Failure" + error, Toast.LENGTH_LONG).show();

                }

            });

        }

        @Override
        public void onCancel(Platform platform, int i) {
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
}
