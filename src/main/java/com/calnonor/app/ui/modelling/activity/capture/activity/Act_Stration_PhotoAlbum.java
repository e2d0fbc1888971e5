/*
 * Shows the user's AI-generated images as a paged album, split into tabs by draw type (scene,
 * poster background, vertical drawing, avatar and selfie), and offers per-album actions from a
 * popup menu. The selected type lives in DrawType. Switching tabs, sorting, refreshing, renaming
 * and deleting all lead to network_selectAiDrawPhotoList, directly or through
 * initialCardBackgroundColor, which rebuilds aiDrawPhotoListList and hands it to the adapter.
 * Popup actions call server endpoints through RequestManager, and several then open another
 * screen: the wait screen for HD or time-point images, the Unity editor for action changes, or the
 * capture page for selfies. Sharing downloads the image and routes it by a platform key to the
 * Kwai, Douyin, ShareSDK or QQ APIs, while a Kwai listener registered in initView and removed in
 * onDestroy reports finished shares to the server.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Role_Dta;
import com.calnonor.app.ui.modelling.activity.Act_Role_Video_Share;
import com.calnonor.app.ui.modelling.activity.Act_Wait_Create;
import com.calnonor.app.ui.modelling.activity.capture.Act_CaptureMainPage;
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
 * AI 创图相册
 */
public class Act_Stration_PhotoAlbum extends Base_Activity implements View.OnClickListener {
    /**
     * Tab cards for the draw types; onClick maps scene to 1, cover to 2, vertical drawing to 3,
     * selfie to 6 and head sculpture to 4. The head sculpture card is hidden in initView, so type
     * 4 is only reached when an intent carries it.
     */
    private CardView cv_scene;
    private CardView cv_cover;
    private CardView cv_VerticalDrawing;
    private CardView cv_head_ai_selfie;
    private CardView cv_head_sculpture;

    /**
     * Labels inside the tab cards, recoloured together with their cards by
     * initialCardBackgroundColor whenever the selected type changes.
     */
    private AppCompatTextView tv_scene;
    private AppCompatTextView tv_cover;
    private AppCompatTextView tv_VerticalDrawing;
    private AppCompatTextView tv_head_ai_selfie;
    private AppCompatTextView tv_head_sculpture;

    /**
     * Empty-state block shown instead of rec_coverList when the accumulated list holds no albums;
     * tv_here and tv_CreatingMapSpace both start a new creation for the current type.
     */
    private LinearLayout ll_ai_empty;
    private AppCompatTextView tv_here;
    private AppCompatTextView tv_CreatingMapSpace;

    /**
     * Hint line under the tabs whose text is replaced for each draw type.
     */
    private AppCompatTextView tv_tipsContent;
    /**
     * Sort toggle; each tap flips order between "desc" and "asc", swaps its icon and reloads from
     * page 1.
     */
    private AppCompatTextView tv_CreationTime;
    private AppCompatImageView img_modelling_ai_back;
    /**
     * Action-setting button, visible only on the vertical drawing tab and hidden in novice mode;
     * it opens the Unity editor with shareType 30.
     */
    private AppCompatImageView img_vertical_action_setting;

    /**
     * Tab strip, hidden entirely when isPiaNovice is set so the user stays on the type given by
     * the intent.
     */
    private LinearLayout ll_titleTab;
    private AppCompatTextView tv_noDataTips;
    private AppCompatTextView tv_noDataTips2;
    private ConstraintLayout cl_photoBg;
    /**
     * Sort order sent with every list request; starts as "desc" and only changes through the
     * tv_CreationTime toggle.
     */
    private String order = "desc";
    /**
     * Current draw type: it chooses which list is fetched, which popup items appear, which
     * style-list panel is loaded and which screen the create buttons open. It starts at 6 unless
     * the launching intent carries another value.
     */
    private int DrawType = 6;
    /**
     * True while ascending order is selected; it always mirrors order.
     */
    private boolean isSort;
    /**
     * Page for the next list request. Refresh, tab changes, sort changes, renames and deletes
     * reset it to 1, load-more increments it, and a failed or timed-out load steps it back.
     */
    private int pageNum = 1;
    /**
     * Novice flag from the intent; it hides the tab strip and action button and is passed to the
     * adapter with each data update.
     */
    private boolean isPiaNovice;
    private RecyclerView rec_coverList;
    private Adapter_PhotoAlbumOuter adapterPhotoAlbum;
    /**
     * Album remembered when Share is tapped in the popup, so the Kwai result listener can later
     * report the share by this album's selfie id.
     */
    private AiDrawPhotoList avatarSelfieResponse;

   /**
    * Albums from every page loaded so far, in server order; a page-1 response replaces the
    * contents and later pages append.
    */
   private List<AiDrawPhotoList> aiDrawPhotoListList = new ArrayList<>();

    /**
     * Currently selected role, read from shared preferences when an intent with carried data
     * arrives. Its id goes into the action, suit, poster, background and selfie requests, and its
     * name into the in-app share.
     */
    private Entity_AddRole addRole;
    /**
     * Actions of the selected role, filled by network_selectAvatarRoleActionList and passed on to
     * the suit request as JSON.
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    /**
     * Panel data from the latest style-list request, passed to the time-point scene dialog.
     */
    private FindAiDrawPannelData findAiDrawPannelData;
    /**
     * Release dialog kept in a field so the add-selfie callbacks can dismiss it after the request
     * ends, whatever the outcome.
     */
    private Dialog_Unity_CaptureRelease dialogUnityCaptureRelease = null;
    /**
     * Kwai open SDK client built in initView; it sends the picture-edit request and delivers
     * results to the listener from registerListener.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;
    /**
     * Downloads a single remote image to a local file before it is handed to a share target.
     */
    private VideoDownloadManager videoDownloadManager = null;
    private Share_Video_Dialog shareVideoDialog;
    /**
     * Roles of the current user, refreshed each time the selfie capture flow starts.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    /**
     * Pull-to-refresh container driving refresh and load-more.
     */
    private SmartRefreshLayout smart_event;
    @Override
    protected int getLayoutId() {
        return R.layout.act_ai_photo_album;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the carried data under "INTENT_MODEL"; role, draw type and novice flag are only
        // updated when the extra is present, so without it DrawType keeps its default of 6 and
        // addRole stays null.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            DrawType = carryData.getReedit();
            isPiaNovice = carryData.isPiaNovice();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            DrawType = carryData.getReedit();
            isPiaNovice = carryData.isPiaNovice();
            initialCardBackgroundColor(DrawType);
        }
    }

    @Override
    protected void initView() {
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        videoDownloadManager = new VideoDownloadManager(getContext());
        cl_photoBg = findViewById(R.id.cl_photoBg);
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        img_modelling_ai_back = findViewById(R.id.img_modelling_ai_back);
        cv_scene = findViewById(R.id.cv_scene);
        cv_cover = findViewById(R.id.cv_cover);
        cv_VerticalDrawing = findViewById(R.id.cv_VerticalDrawing);
        cv_head_ai_selfie = findViewById(R.id.cv_head_ai_selfie);
        cv_head_sculpture = findViewById(R.id.cv_head_sculpture);
        // The head sculpture tab is hidden here and never shown again in this class.
        cv_head_sculpture.setVisibility(View.GONE);
        tv_scene = findViewById(R.id.tv_scene);
        tv_cover = findViewById(R.id.tv_cover);
        tv_VerticalDrawing = findViewById(R.id.tv_VerticalDrawing);
        tv_head_ai_selfie = findViewById(R.id.tv_head_ai_selfie);
        tv_head_sculpture = findViewById(R.id.tv_head_sculpture);
        ll_ai_empty = findViewById(R.id.ll_ai_empty);
        tv_here = findViewById(R.id.tv_here);
        tv_CreatingMapSpace = findViewById(R.id.tv_CreatingMapSpace);
        tv_tipsContent = findViewById(R.id.tv_tipsContent);
        tv_CreationTime = findViewById(R.id.tv_CreationTime);
        img_vertical_action_setting = findViewById(R.id.img_vertical_action_setting);
        tv_noDataTips = findViewById(R.id.tv_noDataTips);
        tv_noDataTips2 = findViewById(R.id.tv_noDataTips2);
        rec_coverList = findViewById(R.id.rec_coverList);
        adapterPhotoAlbum = new Adapter_PhotoAlbumOuter(this);
        rec_coverList.setAdapter(adapterPhotoAlbum);
        ll_titleTab = findViewById(R.id.ll_titleTab);
        // Novice mode hides the tab strip and action button and gives the head sculpture card the
        // selected colours; a later call to initialCardBackgroundColor resets every card and
        // reapplies the highlight for the current type.
        if (isPiaNovice) {
            ll_titleTab.setVisibility(View.GONE);
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_sculpture.setTextColor(Color.parseColor("#8685BC"));
            cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        setKwaiConfig();
        // 监听回调
        registerListener();
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    @Override
    protected void onResumeData() {

    }
    /**
     * Wires pull-to-refresh and load-more, then draws the tabs for the current type; that last
     * call also performs the first list request for page 1.
     */
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1, so the success handler replaces the list
                // rather than appending.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails or times out, the handler
                // steps the field back so the next load-more asks for the same page again.
                pageNum++;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        initialCardBackgroundColor(DrawType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DrawType>0){
            networkSelectDrawStyleList();
        }
    }

    @Override
    protected void initListener() {
        img_modelling_ai_back.setOnClickListener(this);
        cv_scene.setOnClickListener(this);
        cv_cover.setOnClickListener(this);
        cv_VerticalDrawing.setOnClickListener(this);
        cv_head_ai_selfie.setOnClickListener(this);
        cv_head_sculpture.setOnClickListener(this);
        tv_CreationTime.setOnClickListener(this);
        img_vertical_action_setting.setOnClickListener(this);
        tv_here.setOnClickListener(this);
        tv_CreatingMapSpace.setOnClickListener(this);
        adapterPhotoAlbum.setSelectedListener(new Adapter_PhotoAlbumOuter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, Object object, AiDrawPhotoList findDataMyCreate, int position) {
                AiDrawList aiDrawList = (AiDrawList) object;
                if (aiDrawList != null) {

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setReedit(6);
                    carryData.setUrl(aiDrawList.getImgUrl());
                    AvatarSelfieResponse data = new AvatarSelfieResponse();
                    data.setAvatarSelfieId(aiDrawList.getRelationId());
                    carryData.setAvatarSelfieResponse(data);
                    IntentData.startNewActivity(Act_Stration_PhotoAlbum.this, Act_CaptureCreatePicture.class, carryData);
                }
                return false;
            }
            @Override
            public boolean onItemImagePreview(int i, Object o, AiDrawPhotoList aiDrawPhotoList, View view) {
                AiDrawList aiDrawLists = (AiDrawList) o;
                if (aiDrawLists != null){
                    if (StringUtil.isNotBlank(aiDrawLists.getImgUrl())) {
                        Intent intent = new Intent();
                        intent.putExtra("fileOSSUrl", aiDrawLists.getImgUrl());
                        setResult(10, intent);
                        finish();
                    }
                }
                return false;
            }
            @Override
            public boolean onItemMoreClick(int position, Object obj, AiDrawList aiDrawList, boolean isMore, int[] idArray, View viewClick, View v) {
                AiDrawPhotoList data = (AiDrawPhotoList) obj;

                if (data != null) {
                    showPopupWindow(viewClick, v, data,aiDrawList);
                }

                return false;
            }

            @Override
            public boolean onItemTimeClick(int position, int typePosition, Object obj, boolean isTime) {
                return false;
            }
        });
    }

    /**
     * Builds the per-album action popup: it inflates the menu, sizes and shows it, sets each item
     * and its divider visible or gone for the current DrawType, then wires every item. Each item's
     * text view and divider line are toggled as a pair. A DrawType outside 1, 2, 3, 4 and 6 leaves
     * every item as the layout defines it.
     */
    private void showPopupWindow(View viewClick, View v, AiDrawPhotoList aiDrawPhotoList,AiDrawList aiDrawList) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View popupView = layoutInflater.inflate(R.layout.popupwindow_credit_add_screen, null);
        popupView.setBackgroundResource(R.drawable.bg_radio_ffffff_12dp);
        PopupWindow mPopupWindow = new PopupWindow(popupView);

        AppCompatTextView tv_item_scene_nominate = popupView.findViewById(R.id.tv_item_scene_nominate);

        AppCompatTextView tv_item_head = popupView.findViewById(R.id.tv_item_head);
        View view_item_head = popupView.findViewById(R.id.view_item_head);
        View view_item_scene_nominate = popupView.findViewById(R.id.view_item_scene_nominate);
        AppCompatTextView tv_item_Time_scene = popupView.findViewById(R.id.tv_item_Time_scene);
        View view_item_Time_scene = popupView.findViewById(R.id.view_item_Time_scene);
        AppCompatTextView tv_item_highHD = popupView.findViewById(R.id.tv_item_highHD);
        View view_item_highHD = popupView.findViewById(R.id.view_item_highHD);
        AppCompatTextView tv_item_Vertical = popupView.findViewById(R.id.tv_item_Vertical);
        View view_item_Vertical = popupView.findViewById(R.id.view_item_Vertical);
        AppCompatTextView tv_item_revise = popupView.findViewById(R.id.tv_item_revise);
        View view_item_revise = popupView.findViewById(R.id.view_item_revise);
        AppCompatTextView tv_item_enjoyWorld = popupView.findViewById(R.id.tv_item_enjoyWorld);
        View view_item_enjoyWorld = popupView.findViewById(R.id.view_item_enjoyWorld);
        AppCompatTextView tv_item_download = popupView.findViewById(R.id.tv_item_download);
        View view_item_download = popupView.findViewById(R.id.view_item_download);
        AppCompatTextView tv_item_delete = popupView.findViewById(R.id.tv_item_delete);

        AppCompatTextView tv_item_setting_bill_background = popupView.findViewById(R.id.tv_item_setting_bill_background);
        View view_item_setting_bill_background = popupView.findViewById(R.id.view_item_setting_bill_background);
        AppCompatTextView tv_item_setting_alveole_background = popupView.findViewById(R.id.tv_item_setting_alveole_background);
        View view_item_setting_alveole_background = popupView.findViewById(R.id.view_item_setting_alveole_background);

        AppCompatTextView tv_item_beautify = popupView.findViewById(R.id.tv_item_beautify);
        View view_item_beautify = popupView.findViewById(R.id.view_item_beautify);
        AppCompatTextView tv_item_release = popupView.findViewById(R.id.tv_item_release);
        View view_item_release = popupView.findViewById(R.id.view_item_release);
        AppCompatTextView tv_item_share = popupView.findViewById(R.id.tv_item_share);
        View view_item_share = popupView.findViewById(R.id.view_item_share);

        // Width is the row width less 30dp; for example a 1080px row at 3x density gives 1080 - 90
        // = 990px.
        mPopupWindow.setWidth(v.getWidth() - DisplayUtil.dip2px(this, 30));
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so outside touches and the back key dismiss the popup.
        mPopupWindow.setFocusable(true);
        // The popup is only shown on API 19 and later; the x offset shifts it left by the row
        // width less 50dp, and the y offset adds 15px below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(viewClick, -(v.getWidth() - DisplayUtil.dip2px(this, 50)), 15, Gravity.BOTTOM);
        }
        /**
         * 场景图
         */
        if (DrawType == 1){
            // Scene images (type 1) offer naming, time-point variants, HD, share to world,
            // download, delete and home background; poster, beautify, release and share are
            // hidden.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);
            tv_item_scene_nominate.setVisibility(View.VISIBLE);
            view_item_scene_nominate.setVisibility(View.VISIBLE);
            tv_item_Time_scene.setVisibility(View.VISIBLE);
            view_item_Time_scene.setVisibility(View.VISIBLE);
            tv_item_highHD.setVisibility(View.VISIBLE);
            view_item_highHD.setVisibility(View.VISIBLE);
            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);
            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);
            tv_item_enjoyWorld.setVisibility(View.VISIBLE);
            view_item_enjoyWorld.setVisibility(View.VISIBLE);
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
        }
        /**
         * 海报背景图
         */
        if (DrawType == 2){
            // Poster backgrounds (type 2) offer HD, download, delete and set as poster background;
            // the scene-only items are hidden.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);
            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);
            tv_item_highHD.setVisibility(View.VISIBLE);
            view_item_highHD.setVisibility(View.VISIBLE);
            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);
            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);
            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);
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
        }
        /**
         * 立绘
         */
        if (DrawType == 3){
            // Vertical drawings (type 3) offer HD, the vertical item, action change, download and
            // delete.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);
            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);
            tv_item_highHD.setVisibility(View.VISIBLE);
            view_item_highHD.setVisibility(View.VISIBLE);
            tv_item_Vertical.setVisibility(View.VISIBLE);
            view_item_Vertical.setVisibility(View.VISIBLE);
            tv_item_revise.setVisibility(View.VISIBLE);
            view_item_revise.setVisibility(View.VISIBLE);

            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);
            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.VISIBLE);
            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_alveole_background.setVisibility(View.GONE);
            view_item_setting_alveole_background.setVisibility(View.GONE);

            tv_item_beautify.setVisibility(View.GONE);
            view_item_release.setVisibility(View.GONE);
            tv_item_release.setVisibility(View.GONE);
            view_item_beautify.setVisibility(View.GONE);
            tv_item_share.setVisibility(View.GONE);
            view_item_share.setVisibility(View.GONE);
        }
        /**
         * 头像
         */
        if (DrawType == 4){
            // Avatars (type 4) offer set as avatar, download and delete; HD is hidden because the
            // avatar request works on the album only.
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
            view_item_enjoyWorld.setVisibility(View.GONE);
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
        }
        /**
         * AI自拍
         */
        if (DrawType == 6){
            // Selfies (type 6): HD and release depend on the image and the album, while share is
            // always shown.
            tv_item_head.setVisibility(View.GONE);
            view_item_head.setVisibility(View.GONE);
            tv_item_scene_nominate.setVisibility(View.GONE);
            view_item_scene_nominate.setVisibility(View.GONE);
            tv_item_Time_scene.setVisibility(View.GONE);
            view_item_Time_scene.setVisibility(View.GONE);

            // An image already in high definition (isHigh 1) does not offer HD again; beautify
            // stays hidden in both branches.
            if (aiDrawList.getIsHigh() == 1){
                tv_item_highHD.setVisibility(View.GONE);
                view_item_highHD.setVisibility(View.GONE);
                tv_item_beautify.setVisibility(View.GONE);
                view_item_beautify.setVisibility(View.GONE);
            }else {
                tv_item_highHD.setVisibility(View.VISIBLE);
                view_item_highHD.setVisibility(View.VISIBLE);
                tv_item_beautify.setVisibility(View.GONE);
                view_item_beautify.setVisibility(View.GONE);
            }

            tv_item_Vertical.setVisibility(View.GONE);
            view_item_Vertical.setVisibility(View.GONE);
            tv_item_revise.setVisibility(View.GONE);
            view_item_revise.setVisibility(View.GONE);
            tv_item_enjoyWorld.setVisibility(View.GONE);
            view_item_enjoyWorld.setVisibility(View.GONE);
            tv_item_download.setVisibility(View.VISIBLE);
            view_item_download.setVisibility(View.GONE);
            tv_item_delete.setVisibility(View.VISIBLE);

            tv_item_setting_bill_background.setVisibility(View.GONE);
            view_item_setting_bill_background.setVisibility(View.VISIBLE);
            tv_item_setting_alveole_background.setVisibility(View.GONE);
            view_item_setting_alveole_background.setVisibility(View.GONE);

            // Release is offered only when isFind is non-null and not 1; network_addSelfie sends
            // isFind 1 on release. A null isFind leaves the item as the layout defines it.
            if (aiDrawPhotoList.getIsFind()!= null){
                if (aiDrawPhotoList.getIsFind() == 1){
                    tv_item_release.setVisibility(View.GONE);
                    view_item_release.setVisibility(View.GONE);
                }else {
                    tv_item_release.setVisibility(View.VISIBLE);
                    view_item_release.setVisibility(View.VISIBLE);
                }
            }

            tv_item_share.setVisibility(View.VISIBLE);
            view_item_share.setVisibility(View.VISIBLE);
        }

        /**
         * Share
         */
        tv_item_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remembers the album for the Kwai result listener, then opens the share sheet for
                // the tapped image.
                avatarSelfieResponse = aiDrawPhotoList;
                shareDialog(aiDrawList);
            }
        });
        /**
         * 发布
         */
          tv_item_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The release dialog gets the image URL; its completion hands the entered text and
                // the chosen type to network_addSelfie, where the type is sent as the download
                // flag.
                dialogUnityCaptureRelease = new Dialog_Unity_CaptureRelease(Act_Stration_PhotoAlbum.this,aiDrawList.getImgUrl())
                        .setSelectedCallback(new Dialog_Unity_CaptureRelease.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(File imgUrl, String introduction, int type, int roleCover) {
                                network_addSelfie(introduction,aiDrawList,type,aiDrawPhotoList);
                            }
                            @Override
                            public void onPlayVideo(String isStitching) {
                            }
                            @Override
                            public void onDismiss() {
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
                // Beautify opens the same edit screen as tapping the image: re-edit mode 6, the
                // image URL and the relation id as selfie id.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setReedit(6);
                carryData.setUrl(aiDrawList.getImgUrl());
                AvatarSelfieResponse data = new AvatarSelfieResponse();
                data.setAvatarSelfieId(aiDrawList.getRelationId());
                carryData.setAvatarSelfieResponse(data);
                IntentData.startNewActivity(Act_Stration_PhotoAlbum.this, Act_CaptureCreatePicture.class, carryData);
            }
        });
        /**
         * 场景命名
         */
        tv_item_scene_nominate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every item that opens a dialog or sends a request dismisses the popup first.
                mPopupWindow.dismiss();
                new Dialog_SceneName(Act_Stration_PhotoAlbum.this, new Dialog_SceneName.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(String itemData) {
                        // Blank names are ignored, so an empty input sends no rename request.
                        if (StringUtil.isNotBlank(itemData)) {
                            network_modifyAiDrawPhotoName(aiDrawPhotoList, itemData);
                        }
                        return false;
                    }
                }).show();
            }
        });
        /**
         * 设为头像
         */
        tv_item_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Marks the album as avatar on the server; on success this image's URL is pushed
                // to the IM profile.
                network_useAiHeadImg(aiDrawPhotoList,aiDrawList.getImgUrl());
            }
        });
        /**
         * 不同时间点的场景图
         */
        tv_item_Time_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The dialog gets the panel data from the latest style-list request and the album,
                // and returns a chosen time point.
                new Dialog_Not_AlikeScene(Act_Stration_PhotoAlbum.this, findAiDrawPannelData, aiDrawPhotoList, new Dialog_Not_AlikeScene.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int itemData) {
                        // Only a positive time point starts a request; zero or a negative value
                        // does nothing.
                        if (itemData > 0) {
                            network_createAiDrawPointTime(itemData, aiDrawPhotoList);
                        }
                        return false;
                    }
                }).show();
            }
        });

        /**
         * 转高清图
         */
        tv_item_highHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The HD dialog reads the user's power and the cost for the current type. When
                // power covers the cost the HD request goes out, otherwise the recharge dialog
                // opens; for example power 20 against cost 30 opens recharge, while 30 against 30
                // proceeds.
                new Dialog_Create_HDPictures(Act_Stration_PhotoAlbum.this, DrawType, new Dialog_Create_HDPictures.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(FindAiDrawPannelData itemData) {
                        if (itemData.getUserPower() >= itemData.getCostPower()) {
                            network_createAiDrawHigh(aiDrawList);
                        } else {
                            dialogRecharge(itemData.getUserPower());
                        }
                        return false;
                    }
                }).show();
            }
        });
        tv_item_Vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        /**
         * 修改动作
         */
        tv_item_revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing an action needs a selected role; without one the popup stays open and
                // nothing happens. shareType 50 gives the role business type "50" in the suit
                // step.
                if (addRole!=null){
                    mPopupWindow.dismiss();
                    network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),50);
                }

            }
        });
        /**
         * 分享到世界
         */
        tv_item_enjoyWorld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The world dialog returns the chosen worlds, which are sent together with the
                // album id.
                new Dialog_Ai_Share_World(Act_Stration_PhotoAlbum.this, aiDrawPhotoList, new Dialog_Ai_Share_World.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(List<Ai_WorldList> itemData) {
                        network_shareWorld(aiDrawPhotoList,itemData);
                        return false;
                    }
                }).show();
            }
        });

        /**
         * 下载
         */
        tv_item_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Collects the URL of every image in the album, in order; an album without images
                // gives an empty list and no download dialog.
                List<String> downloadPathList = new ArrayList<>();
                downloadPathList.clear();
                for (int i = 0; i < aiDrawPhotoList.getAiDrawList().size(); i++) {
                    if (aiDrawPhotoList.getAiDrawList().get(i).getIsHigh() == 1){
                        downloadPathList.add(aiDrawPhotoList.getAiDrawList().get(i).getImgUrl());
                    }else {
                        downloadPathList.add(aiDrawPhotoList.getAiDrawList().get(i).getImgUrl());
                    }
                }
                startVideoDownload(downloadPathList);
            }
        });
        /**
         * 删除
         */
        tv_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // The right button confirms the delete; the left one only closes the dialog.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认删除吗？", "再想想", "删除", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // After the loop these hold the high-definition flag and time point of the
                        // last image in the album; both stay null for an album without images and
                        // are then left out of the request.
                        Integer aihDDigh = null;
                        Integer pointTime = null;
                        for (int i = 0;i <aiDrawPhotoList.getAiDrawList().size();i++){

                            aihDDigh = aiDrawPhotoList.getAiDrawList().get(i).getIsHigh();
                            pointTime = aiDrawPhotoList.getAiDrawList().get(i).getPointTime();
                        }
                        network_delAiDrawPhoto(aiDrawPhotoList,aihDDigh,pointTime);
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).show();
            }
        });

        /**
         * 设为海报背景
         */
        tv_item_setting_bill_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Poster background sends this image's photo id and time point together with the
                // selected role.
                network_useAiPoster(aiDrawList.getAiDrawPhotoId(),aiDrawList.getImgUrl(),aiDrawList.getPointTime());
            }
        });
        /**
         * 设为小窝背景
         */
        tv_item_setting_alveole_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // Home background sends this image's photo id and the selected role; the URL
                // travels in the update event posted on success.
                network_useAiHouseBackground(aiDrawList.getAiDrawPhotoId(),aiDrawList.getImgUrl());

            }
        });

        // Applies the final item visibility to the popup, which was already shown before the items
        // were configured.
        mPopupWindow.update();
    }

    private void startVideoDownload(List<String> downloadPathList) {
        // Opens the file download dialog only for a non-empty list; null or empty input does
        // nothing. Its progress, completion, cancel and error callbacks take no action here.
        if (downloadPathList != null && downloadPathList.size()>0){
            new GeneralFileDownloader_Dialog(getContext()).
                    setDownloadPathList(400,downloadPathList ).
                    setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                        @Override
                        public void onStart(long fileSize) {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError() {
                        }

                    }).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Tab cards set DrawType and redraw the tabs, which also reloads page 1; the other cases
        // handle back, action settings, creation and sorting.
        switch (v.getId()) {
            case R.id.img_modelling_ai_back:
                finish();
                break;
            case R.id.cv_scene:
                DrawType = 1;
                initialCardBackgroundColor(1);
                break;
            case R.id.cv_cover:
                DrawType = 2;
                initialCardBackgroundColor(2);
                break;
            case R.id.cv_VerticalDrawing:

                DrawType = 3;
                initialCardBackgroundColor(3);
                break;
            case R.id.cv_head_ai_selfie:
                DrawType = 6;
                initialCardBackgroundColor(6);
                break;
            case R.id.cv_head_sculpture:
                DrawType = 4;
                initialCardBackgroundColor(4);
                break;
            case R.id.img_vertical_action_setting:
                // Same Unity editor path as the popup's action-change item, but with shareType 30;
                // nothing happens without a selected role.
                if (addRole!=null){
                    network_selectAvatarRoleActionList(addRole.getAvatarRoleId(),30);
                }

                break;
            case R.id.tv_here:
            case R.id.tv_CreatingMapSpace:

                // Both the empty-state link and the create button start a new image: selfies go
                // through the user's role list to the capture page, and every other type opens the
                // create screen with the current type and, when one is set, the role.
                if (DrawType == 6) {
                    network_selectAvatarRoleListByUserId(18,false,1,null,0);

                } else {

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    if (addRole != null) {
                        carryData.setAddRole(addRole);
                    }
                    carryData.setReedit(DrawType);
                    IntentData.startNewActivity(Act_Stration_PhotoAlbum.this, Act_CreatePicture.class, carryData);


                }
                break;
            case R.id.tv_CreationTime:
                // The first tap switches from "desc" to "asc"; the next switches back.
                if (isSort) {
                    isSort = false;
                    order = "desc";
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.creation_time_icon), null);
                } else {
                    isSort = true;
                    order = "asc";
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.creation_time_sort_icon), null);

                }
                // Sorting restarts paging so the list in the new order replaces the old one.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
                break;
            default:
                break;
        }

    }
    private void broadcastUnityResCheck() {
        // Sends a "download.action" broadcast carrying a download entity with task type 6499,
        // serialised as JSON under "ExtraParameter". It runs just before the capture page opens
        // after a successful authorisation.
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        downloadEntityBroadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast));
        sendBroadcast(intent);
    }

    /**
     * 按时间点生成场景图
     */
    private void network_createAiDrawPointTime(int pointTime, AiDrawPhotoList aiDrawPhotoList) {
        // Requests a scene variant of the album at the given time point. A non-null integer in the
        // response is passed as postsType to the wait screen, which is opened for a result; null
        // data opens nothing.
        Network_CreateAiDrawPointTime createAiDrawPointTime = new Network_CreateAiDrawPointTime();
        createAiDrawPointTime.setPointTime(pointTime);
        createAiDrawPointTime.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), createAiDrawPointTime, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                Integer datainteger = (Integer) responseJsonModel.getData();
                if (datainteger != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setPostsType(datainteger);
                    IntentData.startNewActivityForResult(Act_Stration_PhotoAlbum.this, Act_Wait_Create.class, carryData);
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取AI图片列表
     */
    private void network_selectAiDrawPhotoList(int pageNum) {
        // Requests one page of 10 albums for the current type and sort order. The parameter
        // shadows the field: the success handler tests the requested page, while the failure
        // handlers write the field.
        Network_SelectAiDrawPhotoList selectAiDrawPhotoList = new Network_SelectAiDrawPhotoList();
        selectAiDrawPhotoList.setDrawType(DrawType);
        selectAiDrawPhotoList.setPageSize(10);
        selectAiDrawPhotoList.setPageNum(pageNum);
        selectAiDrawPhotoList.setOrder(order);
        RequestManager.getInstance().requestListDataByGet(getContext(), selectAiDrawPhotoList, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                // The generic response data is serialised back to JSON and parsed into typed
                // albums.
                List<AiDrawPhotoList> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiDrawPhotoList.class);
                // A request for page 1 or lower clears the list first, and later pages append. For
                // example page 1 holds 10 albums and page 2 adds up to 10 more, giving up to 20 in
                // the adapter.
                if (aiDrawPhotoListList == null) {
                    aiDrawPhotoListList = new ArrayList<>();
                } else if (pageNum <= 1) {
                    if (aiDrawPhotoListList.size() > 0) {
                        aiDrawPhotoListList.clear();
                    }
                }
                if (data != null) {
                    aiDrawPhotoListList.addAll(data);
                }
                // The redraw also stops both refresh spinners.
                redrawLiveRoomBannerList();
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {
                // Failure and timeout stop the refresh and load-more spinners and step the page
                // back, but leave the current list as it is.
                if (pageNum > 1) Act_Stration_PhotoAlbum.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) Act_Stration_PhotoAlbum.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }
    private void redrawLiveRoomBannerList() {
        // Hands the whole accumulated list with the current type and novice flag to the adapter,
        // or shows the empty state when there is nothing; either way the refresh and load-more
        // spinners stop.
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

    private void clearLoadingStatus() {
        // Does nothing when the refresh layout has not been bound.
        if (smart_event!=null){
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    private void initialCardBackgroundColor(int drawType) {
        // Resets every tab to unselected (#8E8DC7 card, white text), then highlights the one for
        // drawType (white card, #8685BC text) and sets its hint, empty-state texts and button
        // label. It always ends by requesting page 1, so every tab change reloads the list.
        cv_scene.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_cover.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_VerticalDrawing.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#8E8DC7"));
        cv_head_ai_selfie.setCardBackgroundColor(Color.parseColor("#8E8DC7"));

        tv_scene.setTextColor(Color.parseColor("#FFFFFF"));
        tv_cover.setTextColor(Color.parseColor("#FFFFFF"));
        tv_VerticalDrawing.setTextColor(Color.parseColor("#FFFFFF"));
        tv_head_ai_selfie.setTextColor(Color.parseColor("#FFFFFF"));
        tv_head_sculpture.setTextColor(Color.parseColor("#FFFFFF"));
        // Paging restarts so the new type's first page replaces the old list.
        pageNum = 1;
        if (drawType == 1) {
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_scene.setTextColor(Color.parseColor("#8685BC"));
            cv_scene.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("场景图可在主线故事、小窝、派对、海报等中使用");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 2) {
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_cover.setTextColor(Color.parseColor("#8685BC"));
            cv_cover.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("海报背景图可在海报、次世界标题图中使用");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 3) {
            // Only the vertical drawing tab shows the action-setting button.
            img_vertical_action_setting.setVisibility(View.VISIBLE);
            tv_VerticalDrawing.setTextColor(Color.parseColor("#8685BC"));
            cv_VerticalDrawing.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("立绘提示");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 4) {
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_sculpture.setTextColor(Color.parseColor("#8685BC"));
            cv_head_sculpture.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("可以使用Ai生成独一无二的头像");
            tv_noDataTips.setText("还没有AI创图，点击");
            tv_noDataTips2.setText("马上开始创作啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去创图");
        } else if (drawType == 6) {
            // The selfie tab uses its own empty-state texts and labels the create button for
            // taking a selfie.
            img_vertical_action_setting.setVisibility(View.GONE);
            tv_head_ai_selfie.setTextColor(Color.parseColor("#8685BC"));
            cv_head_ai_selfie.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_tipsContent.setText("可以将你的自拍图进行AI优化，做出无比酷炫的照片哦");
            tv_noDataTips.setText("还没有自拍图，点击");
            tv_noDataTips2.setText("马上开始自拍啦！");
            tv_CreatingMapSpace.setVisibility(View.VISIBLE);
            tv_CreatingMapSpace.setText("去自拍");
        }
        // A drawType outside the handled values still requests the list, with every tab shown
        // unselected.
        network_selectAiDrawPhotoList(pageNum);
    }
    /**
     * 获取角色动作数据
     **/
    private void network_selectAvatarRoleActionList(long avatarRoleId, int shareType) {
        // Loads every action of the role (actionType left null), replaces addActionListArrayList
        // with them, then chains to the suit request with suit type 1, even when no actions came
        // back. Failures stop the chain silently.
        Network_SelectAvatarRoleActionList selectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        selectAvatarRoleActionList.setAvatarRoleId(avatarRoleId);
        selectAvatarRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(this, selectAvatarRoleActionList, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                List<Entity_Unity_EventActionList> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Unity_EventActionList.class);
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                if (data != null && data.size() > 0) {
                    addActionListArrayList.addAll(data);
                }

                // This check always passes because the list was created or cleared just above, so
                // the suit request follows every successful action load.
                if (addActionListArrayList!=null){
                    network_selectRoleSuitList(1,addActionListArrayList,shareType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 获取套装数据接口
     */

    private void network_selectRoleSuitList(int suitType, List<Entity_Unity_EventActionList> addActionListArrayList, int shareType) {
        // Loads the role's suits and builds the role that the Unity editor will use: first suit's
        // avatar data, action id and emoji id, business type, action list as JSON and scene type.
        // Callers only reach it with a non-null addRole.
        Network_SelectRoleSuitList selectRoleSuitList = new Network_SelectRoleSuitList();
        if (addRole != null) {
            selectRoleSuitList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        selectRoleSuitList.setSuitType(suitType);
        RequestManager.getInstance().requestListDataByGet(this, selectRoleSuitList, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                List<Entity_AddRole> addRoles = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (addRoles != null && addRoles.size() > 0) {
                    // With no suits returned, the role keeps its own avatar data, action id and
                    // emoji id.
                    addRole.setRoleAvatarData(addRoles.get(0).getRoleAvatarData());
                }
                // The saved role is cleared before the updated one is written back below.
                SharedPreferenceUtil.clearAddRole();

                BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                // shareType 30 from the action-setting button gives business type "30"; any other
                // value, including 50 from the popup, gives "50".
                if (shareType == 30){
                    addRole.setBusinessType("30");
                }else {
                    addRole.setBusinessType("50");
                }

                if (addActionListArrayList != null) {
                    LogManager.i("动作集合列表 "+ JSONArray.toJSONString(addActionListArrayList));
                    addRole.setActionList(JSONArray.toJSONString(addActionListArrayList));
                }

                if (addRoles != null && addRoles.size() > 0) {
                    addRole.setActionId(addRoles.get(0).getActionId());
                    addRole.setEmojiId(addRoles.get(0).getEmojiId());
                }
                // suitType is stored on the role as its scene type.
                addRole.setSceneType(suitType);
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    carryData.setEntityUser(userEntity);
                }
                // The editor is started with modelling type 9 and Unity function type 300; the
                // role itself travels through shared preferences rather than the intent.
                carryData.setModellingType(9);
                carryData.setUnityFunctionType(300);
                LogManager.i("进入动作AvatarRoleId== " + addRole.getAvatarRoleId());
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carryData);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /***
     *  生成高清图
     * @param aiDrawList
     */
    private void network_createAiDrawHigh(AiDrawList aiDrawList) {
        // Requests a high-definition version of one image by its draw id; as with time points, a
        // non-null integer in the response is passed as postsType to the wait screen.
        Network_CreateAiDrawHigh createAiDrawHigh   = new Network_CreateAiDrawHigh();
        createAiDrawHigh.setAiDrawId(aiDrawList.getAiDrawId());
        RequestManager.getInstance().requestComDataByPost(getContext(), createAiDrawHigh, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                Integer datainteger = (Integer) responseJsonModel.getData();
                if (datainteger != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setPostsType(datainteger);
                    IntentData.startNewActivityForResult(Act_Stration_PhotoAlbum.this, Act_Wait_Create.class, carryData);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    /**
     * 修改图片名称
     */
    private void network_modifyAiDrawPhotoName(AiDrawPhotoList aiDrawPhotoList, String photoName) {
        // Renames the album by its photo id; on failure or timeout the list stays unchanged.
        Network_ModifyAiDrawPhotoName modifyAiDrawPhotoName = new Network_ModifyAiDrawPhotoName();
        modifyAiDrawPhotoName.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        modifyAiDrawPhotoName.setPhotoName(photoName);
        RequestManager.getInstance().requestComDataByPost(getContext(), modifyAiDrawPhotoName, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                // Reloads the list from page 1 after a rename.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    /**
     * 分享到世界
     */

    private void network_shareWorld(AiDrawPhotoList aiDrawPhotoList, List<Ai_WorldList> itemData) {
        // Shares the album to the chosen worlds; the outcome is not shown to the user.
        Network_ShareWorld request  = new Network_ShareWorld();
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        request.setWorldShareList(itemData);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 设为头像
     */
    private void network_useAiHeadImg(AiDrawPhotoList aiDrawPhotoList, String imgUrl) {
        // Marks the album as avatar on the server, then updates the IM profile with the image URL.
        Network_UseAiHeadImg request  = new Network_UseAiHeadImg();
        request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                updateProfile(imgUrl);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void updateProfile(String headIconUrl) {
        // Pushes the new face URL to the Tencent IM profile. The local UserInfo avatar changes
        // before the call, and the UIKit config, the live listener refresh and the success toast
        // only after it succeeds. An empty URL sends a profile without a face URL and leaves
        // UserInfo unchanged; errors are only logged.
        HashMap<String, Object> param = new HashMap<>();
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(headIconUrl)) {
            v2TIMUserFullInfo.setFaceUrl(headIconUrl);
            UserInfo.getInstance().setAvatar(headIconUrl);
        }
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {

            @Override
            public void onSuccess() {
                LogManager.i("modifySelfProfile success");
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(headIconUrl);
                IBaseLiveListener callListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (callListener != null) {
                    callListener.refreshUserInfo();
                }
                ToastUtil.toastLongMessage("使用成功");
            }

            @Override
            public void onError(int code, String desc) {
                LogManager.e("modifySelfProfile err code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * 删除图片
     */
    private void network_delAiDrawPhoto(AiDrawPhotoList aiDrawPhotoList,Integer aihDDigh,Integer pointTime) {
        // Deletes the album by id, adding the high-definition flag and time point only when they
        // are non-null, then reloads page 1 on success.
        Network_DelAiDrawPhoto delAiDrawPhoto = new Network_DelAiDrawPhoto();
        delAiDrawPhoto.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        if (aihDDigh != null){
            delAiDrawPhoto.setIsHigh(aihDDigh);
        }

        if (pointTime != null){
            delAiDrawPhoto.setPointTime(pointTime);
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), delAiDrawPhoto, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
              pageNum = 1;
              network_selectAiDrawPhotoList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取绘图面板数据
     */

    private void networkSelectDrawStyleList() {
        // Fetches the draw panel for the current type into findAiDrawPannelData; failures keep the
        // previous value.
        Network_SelectDrawStyleList drawStyleList = new Network_SelectDrawStyleList();
        drawStyleList.setDrawType(DrawType);
        RequestManager.getInstance().requestComDataByGet(getContext(), drawStyleList, FindAiDrawPannelData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                findAiDrawPannelData = (FindAiDrawPannelData) responseData;
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    /**
     * 设为海报背景
     **/
    private void network_useAiPoster(long aiDrawPhotoId,String houseBackgroundUrl,int pointTime) {
        // Sets the image as poster background for the selected role; the photo id is sent only
        // when positive, and the time point always.
        Network_UseAiPoster useAiPoster = new Network_UseAiPoster();
        if (aiDrawPhotoId> 0){
            useAiPoster.setAiDrawPhotoId(aiDrawPhotoId);
        }
        if (addRole!=null){
            useAiPoster.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        useAiPoster.setPointTime(pointTime);
        RequestManager.getInstance().requestListDataByPost(getContext(), useAiPoster, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                ToastUtil.toastLongMessage("背景保存成功");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
    /**
     * 设为小窝背景
     **/
    private void network_useAiHouseBackground(long aiDrawPhotoId, String houseBackgroundUrl) {
        // Sets the image as home background for the selected role and, on success, posts an
        // Event_Update_Room_Background with the URL on the default EventBus before the toast.
        Network_UseAiHouseBackground useAiHouseBackground = new Network_UseAiHouseBackground();
        if (aiDrawPhotoId > 0){
            useAiHouseBackground.setAiDrawPhotoId(aiDrawPhotoId);
        }
        if (addRole!=null){
            useAiHouseBackground.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), useAiHouseBackground, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                Event_Update_Room_Background event_update_room_background = new Event_Update_Room_Background();
                event_update_room_background.setBackgroundUrl(houseBackgroundUrl);
                EventBus.getDefault().post(event_update_room_background);
                ToastUtil.toastLongMessage("背景保存成功");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
    /**
     * Recharge points
     */
    private void dialogRecharge(int userPower) {
        // The power shown is the one the HD dialog has just read.
        new Dialog_Ai_Recharge(this, userPower, new OnFunctionListener() {
            // Payment choice: position 0 orders the selected package with "alipay", 1 with
            // "wxpay", and 3 opens a custom amount dialog followed by a payment-method dialog.
            // Other positions do nothing.
            @Override
            public void onTrigger(int position, Object o) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) o;
                switch (position) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        // Custom flow: number is the entered amount, and goldNumber is the count
                        // placed in the order description.
                        new Dialog_Modelling_Input_Recharge(Act_Stration_PhotoAlbum.this, cl_photoBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + goldNumber);
                                new Dialog_Game_Payment(Act_Stration_PhotoAlbum.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int position, Object data) {
                                        // Positions 1 and 2 pick "alipay" and "wxpay" with diamond
                                        // type 3; zero or less shows a toast asking for a payment
                                        // method.
                                        if (position > 0) {
                                            // The entered amount is converted to hundredths, so
                                            // "6" becomes 600; number must be a plain integer
                                            // string.
                                            int i = Integer.parseInt(number) * 100;
                                            switch (position) {
                                                case 1:
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, i, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, i, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }

                                }).show();
                            }


                        }).show();


                        break;
                }
            }
        }).show();
    }

    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int amount, int goldNumber) {
        // Creates a temporary payment order for the current user on platform type 0. With a
        // diamondType, which the custom flow sets to 3, it sends product id 0, the amount in
        // hundredths and a description built from goldNumber; otherwise it sends the package's id
        // and a description built from its diamond count.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        request.setTradeType(tradeType);
        request.setUserId(userEntity.getUserId());
        request.setPlatformType(0);
        if (diamondType != null) {
            request.setGoodsDesc("电量充值：" + goldNumber);
            request.setProductDiamondId(0L);
            request.setDiamondType(diamondType);
            request.setAmount(amount);
        } else {
            request.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            request.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) responseData;
                if (paymentOrder != null) {
                    // Only a positive pay order id is handed to
                    // Unified_WebView_Util.initiatePayment; a null order or an id of zero does
                    // nothing.
                    if (paymentOrder.getPayOrderId() > 0) {
                        new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 新增自拍
     */
    private void network_addSelfie(String introduction, AiDrawList aiDrawLists, Integer whetherDownload, AiDrawPhotoList aiDrawList) {
        // aiDrawLists is the single image and aiDrawList is the album it belongs to. The role id
        // is sent only when a role is selected.
        Network_AddSelfie addSelfie = new Network_AddSelfie();
        if (addRole != null) {
            addSelfie.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (aiDrawList != null) {
            // The album's avatarFindDataId is sent as the selfie id.
            addSelfie.setAvatarSelfieId(aiDrawList.getAvatarFindDataId());
        }
        // selfieType is fixed at 1; the description and URL are sent only when not blank, and the
        // download flag only when non-null.
        addSelfie.setSelfieType(1);
        if (StringUtil.isNotBlank(introduction)) {
            addSelfie.setDescription(introduction);
        }
        if (StringUtil.isNotBlank(aiDrawLists.getImgUrl())) {
            addSelfie.setSelfieUrl(aiDrawLists.getImgUrl());
        }
        if (whetherDownload != null) {
            addSelfie.setIsDownload(whetherDownload);
        }

        // isFind 1 is the value for which the popup no longer offers release on this album.
        addSelfie.setIsFind(1);
        RequestManager.getInstance().requestComDataByPost(this, addSelfie, AvatarSelfieResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                // A non-null response counts as success: a toast, the release dialog closes and
                // the share sheet opens for the same image. Failure and timeout only close the
                // dialog.
                AvatarSelfieResponse selfieResponse = (AvatarSelfieResponse) responseData;
                if (selfieResponse != null) {
                    ToastUtil.toastLongMessage("发布成功");
                    if (dialogUnityCaptureRelease != null) {
                        dialogUnityCaptureRelease.dismiss();
                    }
                    shareDialog(aiDrawLists);
                }

            }
            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {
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

    // 快手 SDK 结果回调
    private void registerListener() {
        // Listens for Kwai SDK results and logs each one; only error code 100 together with an
        // album remembered from the Share item reports the share to the server.
        mKwaiOpenAPI.addKwaiAPIEventListerer(resp -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode +
                        ", errorMsg=" + resp.errorMsg +
                        ", cmd=" + resp.getCommand() +
                        ", transaction=" + resp.transaction +
                        ", platform=" + resp.platform
                );
                if (resp.errorCode == 100 && avatarSelfieResponse != null) {
                    network_shareAiChatVideo(avatarSelfieResponse.getAvatarSelfieId());
                }
            } else {
                LogManager.i("CallBackResult: " + "resp is null");
            }
        });
    }

    /**
     * 快手 SDK 配置
     */
    private void setKwaiConfig() {
        // Configures the Kwai client before any request: go to the market when the app is missing
        // or its version is unsupported, start with a new task flag but no clear-task flag, and
        // show the SDK's default loading view.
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
     * Holds the listener handed to the Littleredbook and Qzone share helpers.
     */
    private MyPlatformActionListener myPlatformActionListener;
    private void xiaohongshuShareImage(String videoPath) {
        // Shares a local image path through the Littleredbook helper; results arrive in
        // MyPlatformActionListener.
        myPlatformActionListener = new MyPlatformActionListener();
        new LittleredbookShare(myPlatformActionListener).shareImagePath(this,videoPath);
    }

    private void onClickShareToQQ(String videoPath) {
        // Sends the file to QQ through an explicit component wrapped in a chooser, then closes
        // this screen right after starting it.
        Uri imageUri = Uri.fromFile(new File(videoPath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        finish();

    }
    public void QzoneShareVideo(String videoPath) {
        // Shares a local file to Qzone through QQZoneShare with the same result listener.
        myPlatformActionListener = new MyPlatformActionListener();
        new QQZoneShare(myPlatformActionListener).shareVideo(videoPath);
    }

    /**
     * AI聊天视频分享
     */
    private void network_shareAiChatVideo(Long avatarAiChatVideoId) {
        // Reports a share by id; every outcome is ignored.
        Network_ShareAiChatVideo shareAiChatVideo = new Network_ShareAiChatVideo();
        shareAiChatVideo.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, shareAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    protected void onDestroy() {
        // Removes the Kwai listener added in registerListener when the activity is destroyed.
        super.onDestroy();
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    private void downloadVideo(String Url, String businessType, AiDrawList findDataMyCreate) {
        // Downloads the image with businessType as the download key, then routes the local file by
        // that key: "kuaishou", "xiaohongshu", "douyin", "qq" or "qqZone". A blank key only shows
        // a success toast, and an unknown non-blank key does nothing more. A null or empty URL
        // shows a toast and skips the download.
        if (Url == null || TextUtils.isEmpty(Url)) {
            ToastUtils.toastShortMsg(this, "文件不存在");
        } else {
            // The loading dialog stays up until the download completes or fails.
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在准备图片...");
            videoDownloadManager.downloadSingleFile(businessType, Url, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File file, String goalFolder) {
                    LogManager.i("下载 以保存到本地");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    String url = file.getAbsolutePath();
                    if (StringUtil.isNotBlank(url)) {
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        // The absolute path parsed as a Uri has no scheme, so getPath returns the
                        // same path for the Kwai and Littleredbook calls.
                        Uri uri = Uri.parse(url);
                        if (StringUtil.isNotBlank(businessType)) {
                            if ("kuaishou".equals(businessType)) {
                                Act_Stration_PhotoAlbum.this.editPicture(uri);

                            } else if ("xiaohongshu".equals(businessType)) {
                                Act_Stration_PhotoAlbum.this.xiaohongshuShareImage(uri.getPath());
                            } else if ("douyin".equals(businessType)) {
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_Stration_PhotoAlbum.this);
                                // Douyin share needs FileProvider support in the installed app and
                                // Android N or later; otherwise a version toast is shown.
                                if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    ArrayList<String> hashTagsList = new ArrayList<>();
                                    hashTagsList.add("Vcoser");
                                    // An image share request with a single local path and one
                                    // hashtag.
                                    ArrayList<String> imageList = new ArrayList<>();
                                    imageList.add(url);
                                    // 构造多媒体（这里以图片为例）
                                    Share.Request request = new Share.Request();
                                    request.mHashTagList = hashTagsList;

                                    ImageObject imageObject = new ImageObject();
                                    imageObject.mImagePaths = imageList;
                                    MediaContent mediaContent = new MediaContent();
                                    mediaContent.mMediaObject = imageObject;
                                    request.mMediaContent = mediaContent;
                                    douYinOpenApi.share(request);
                                } else {
                                    ToastUtil.toastLongMessage("版本不符合");
                                }
                            } else if ("qq".equals(businessType)) {
                                onClickShareToQQ(url);
                            } else if ("qqZone".equals(businessType)) {
                                QzoneShareVideo(url);
                            }
                        } else {
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }
                }

                @Override
                public void onError(String goalFolder) {
                    // A failed download closes the loading dialog and asks the user to retry.
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("下载失败，请重试");
                }
            });

        }
    }

    public void editPicture(Uri filePath) {
        // Sends a Kwai single-picture edit request with the current session id, the local path and
        // a tag; the outcome returns through the listener in registerListener.
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> editImageList = new ArrayList<>();
        editImageList.add(filePath.getPath());
        req.mediaInfo.mMultiMediaAssets = editImageList;
        req.mediaInfo.mTag = "Vcoser";
        mKwaiOpenAPI.sendReq(req, this);

    }


    public void shareToQQZoneImg(String imgUrl, String share_content) {
        // Shares an image-and-text post to Qzone with the image URL as both the target link and
        // the only image, after marking permission as granted; results are only logged.
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle bundle = new Bundle();

        // 图文分享到QQ空间
        bundle.putInt("req_type", 1);
        bundle.putString("title", "vcoser");
        bundle.putString("summary",share_content);
        bundle.putString("targetUrl", imgUrl);
        ArrayList<String> imageUrl = new ArrayList<>();
        imageUrl.add(imgUrl);
        bundle.putStringArrayList("imageUrl", imageUrl);

        tencent.shareToQzone(this, bundle, new IUiListener() {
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
     *  获取用户的角色列表
     */
    private void network_selectAvatarRoleListByUserId(int businessType, boolean isWordGuide, int isFriends, Entity_SelectFriendList selectFriendList, int shareType) {
        // Fetches the user's roles. With at least one, the first becomes the selected role and,
        // after the authorisation guide, the capture page opens with it; with none, the role
        // creation screen opens. Failures and timeouts do nothing.
        Network_SelectAvatarRoleListByUserId selectAvatarRoleListByUserId = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), selectAvatarRoleListByUserId, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String originalData) {
                List<Entity_AddRole> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (data != null && data.size() > 0) {
                    addRoleList.addAll(data);
                }
                // The previous selection is cleared even when no role comes back.
                SharedPreferenceUtil.clearAddRole();
                if (addRoleList != null && addRoleList.size() > 0) {
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    InitializationUtils.guideEmpower(Act_Stration_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            // Both the success and the empty outcome set the first-startup flag
                            // and open the capture page; only success also sends the
                            // resource-check broadcast and passes the "unity_Ai_tips" flag as the
                            // novice flag.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            Dialog_LoadingUnity dialogLoading = new Dialog_LoadingUnity(Act_Stration_PhotoAlbum.this, "正在初始化~");
                            dialogLoading.show();
                            broadcastUnityResCheck();

                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null) {
                                carryData.setEntityUser(userEntity);
                            }

                            boolean fragments = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                            LogManager.i("unity_Ai_tips== " + fragments);
                            carryData.setAddRole(addRoleList.get(0));
                            carryData.setPiaNovice(fragments);
                            IntentData.startNewActivityForResult(Act_Stration_PhotoAlbum.this, Act_CaptureMainPage.class, carryData);
                            // The loading dialog is closed right after the capture page is
                            // started, without waiting for it.
                            if (dialogLoading.isShowing()) {
                                dialogLoading.dismiss();
                            }
                        }
                        public void onEmpty() {
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            Dialog_LoadingUnity dialogLoading = new Dialog_LoadingUnity(Act_Stration_PhotoAlbum.this, "正在初始化~");
                            dialogLoading.show();
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null) {
                                carryData.setEntityUser(userEntity);
                            }
                            carryData.setAddRole(addRoleList.get(0));
                            IntentData.startNewActivityForResult(Act_Stration_PhotoAlbum.this, Act_CaptureMainPage.class, carryData);
                            if (dialogLoading.isShowing()) {
                                dialogLoading.dismiss();
                            }

                        }
                        public void onFail() {
                        }
                    });
                } else {
                    // Users without a role are sent to role creation instead.
                    IntentData.startNewActivity(Act_Stration_PhotoAlbum.this, Act_Modelling_Role_Dta.class, new BaseIntent_CarryData());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonString, Object t, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    private void shareDialog(AiDrawList aiDrawList) {
        // Builds the share sheet for one image: in-app share, Douyin, Littleredbook, Kwai, QQ and
        // Qzone. Every external target except Qzone downloads the image and routes it through
        // downloadVideo, and the first three run the authorisation guide first. The in-app share
        // reads the selected role's name, so it needs addRole set.
        shareVideoDialog = new Share_Video_Dialog(this, new Share_Video_Dialog.SharingListener() {
            @Override
            public void onShareInApplication() {
                Intent intent = new Intent(Act_Stration_PhotoAlbum.this, Act_Role_Video_Share.class);
                intent.putExtra("videoCover", aiDrawList.getImgUrl());
                intent.putExtra("piaRoomName", addRole.getName() + "发布了作品，不来看一下吗~");
                intent.putExtra("type", 5);
                intent.putExtra("roleName", addRole.getName());
                intent.putExtra("avatarRoleId", aiDrawList.getRelationId());
                startActivity(intent);


            }

            @Override
            public void onShareInGif() {
                InitializationUtils.guideEmpower(Act_Stration_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        downloadVideo(aiDrawList.getImgUrl(), "douyin",aiDrawList);
                    }

                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        downloadVideo(aiDrawList.getImgUrl(), "douyin",aiDrawList);
                    }

                    public void onFail() {
                    }
                });

            }

            @Override
            public void onShareDowlod() {
                InitializationUtils.guideEmpower(Act_Stration_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        // The Littleredbook share goes ahead only when ShareSDK reports a valid
                        // client; otherwise a toast says it is not installed.
                        ShareSDK.getPlatform(Littleredbook.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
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
                        ShareSDK.getPlatform(Littleredbook.NAME).isClientValid(new ShareSDKCallback<Boolean>() {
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
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onShareKuaiShou() {
                InitializationUtils.guideEmpower(Act_Stration_PhotoAlbum.this, new InitializationUtils.EmpowerListener() {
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
            public void onShareToQQ() {
                // QQ skips the authorisation guide.
                downloadVideo(aiDrawList.getImgUrl(), "qq", aiDrawList);
            }

            @Override
            public void onShareToQQZone() {
                // Qzone shares the remote URL directly without a download.
                shareToQQZoneImg(aiDrawList.getImgUrl(), "vcoser");
            }
        }).setShareContent(1, true, "VC", "的AI调教完毕，不来撩一下吗~", aiDrawList.getImgUrl(), "www.baidu.com", aiDrawList.getImgUrl(), 1);
        shareVideoDialog.initiateSharing();
    }

    /**
     * 小红书 / QQ空间分享结果回调
     */
    class MyPlatformActionListener implements PlatformActionListener {

        /**
         * ShareSDK result callbacks; each handler moves to the UI thread before logging or showing
         * a toast, and completion only logs.
         */
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Act_Stration_PhotoAlbum.this.runOnUiThread(new Runnable() {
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

        // 分享失败
        public void onError(Platform platform, int i, Throwable throwable) {
            // Failures print the stack trace and show the error text in a long toast through
            // MobSDK's context.
            throwable.printStackTrace();
            final String error = throwable.toString();

            Act_Stration_PhotoAlbum.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                    Toast.makeText(MobSDK.getContext(), "Share Failure" + error, Toast.LENGTH_LONG).show();
                }
            });
        }

        public void onCancel(Platform platform, int i) {

            // A cancel shows a long "Cancel Share" toast.
            Act_Stration_PhotoAlbum.this.runOnUiThread(new Runnable() {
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
