/*
 * A bottom-sheet dialog for choosing a capture background from three server-loaded sources: 2D
 * scene images, posters for the given role, and 3D venues. initData starts one request for each
 * source, and each result fills a list that also holds each item's focus flag for its adapter. A
 * tap on an item clears every flag in that list, focuses the tapped item, refreshes the adapter
 * and reports a Bg plus image URL through OnSelectCompletedCallback. Items with a point list first
 * open Dialog_Capture_Timing and report only after a positive time is chosen. The two cards switch
 * between the 2D and 3D panels, and the enter button opens Act_CreatePicture.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_MeetPlace;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Select3dPlaceList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSelfiePlaceList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSelfiePosterList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_CapturePoster;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Dialog_Capture_Screen;
import com.calnonor.app.ui.modelling.adapter.Adapter_BackgroundCapture;
import com.calnonor.app.ui.modelling.adapter.Adapter_CaptureScreenType;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Unity_CaptureBackground extends Base_Dialog implements View.OnClickListener {

    private final String order = "desc";
    /**
     * Optional role whose id is sent with the poster request; when null, no role id is set on that
     * request.
     */
    private final Entity_AddRole addRole;
    /**
     * Fixed at construction. The value 1 opens on the poster tab and hides the title tab row; any
     * other value opens on the scene tab and shows the row.
     */
    private final int MainDrawType;
    /**
     * Poster items from the last successful poster request; adapterCapturePoster gets this list,
     * and positions from its listener are used as indexes into it.
     */
    private List<AvatarSelfieBackgroundResponse> aiDrawPhotoListList = new ArrayList<>();
    /**
     * Scene items from the scene request; adapterDialogCaptureScreen gets this list, and its focus
     * flags are reset on each scene pick.
     */
    private List<AvatarSelfieBackgroundResponse> wordPlaces = new ArrayList<>();
    /**
     * Scene item from the most recent scene pick; it is set only on the paths that report a scene.
     */
    private AvatarSelfieBackgroundResponse backgroundResponse = null;
    private final Context mCtx;
    /**
     * May be null; every report checks it before calling onCompleted.
     */
    private final OnSelectCompletedCallback Listener; //回调
    /**
     * Used only for the VIP check on posters; a null user is treated the same as one with no VIP
     * days left.
     */
    private Entity_User loginUser;
    private ConstraintLayout cl_dialog_backgroundBg;
    private SmartRefreshLayout smart_fragHomepage;
    private LinearLayout ll_ai_empty;
    private RecyclerView rec_room_setting_sceneList;
    private RecyclerView dialog_rec_event_Screen_scene;
    private RelativeLayout rl_Screen2;
    private RelativeLayout rl_Screen3;
    private CardView cv_background2;
    private CardView cv_background3;
    private AppCompatTextView tv_background2;
    private AppCompatTextView tv_background3;
    private AppCompatTextView tv_get_into;
    private RecyclerView dialog_rec_event_Screen_Type;
    private RecyclerView dialog_rec_event_Screen_3d;
    private ConstraintLayout dialog_rl_event_Screen_Type;
    private Adapter_Dialog_Capture_Screen adapterDialogCaptureScreen;
    private Adapter_CaptureScreenType adapter_screenType;

    /**
     * Starts at 2. It becomes 1 when the scene tab is picked and 2 when the poster tab is picked.
     */
    private int placeType;
    /**
     * Last time confirmed in Dialog_Capture_Timing, and 0 until one is confirmed. It is passed
     * into every later timing dialog and is also used to look up a scene's point URL.
     */
    private int pointTime;
    /**
     * URL of the scene point whose time matched the confirmed time. It is not reset between picks,
     * so when no point matches, the earlier value is what gets reported.
     */
    private String imgUrl;
    /**
     * The two tab entries shown by adapter_screenType; initData rebuilds it, and the tab listener
     * flips its focus flags.
     */
    private final List<Entity_Word_Place> list = new ArrayList<>();
    private Adapter_CapturePoster adapterCapturePoster;
    private Adapter_BackgroundCapture adapterBackgroundCapture;
    /**
     * 3D venue items shown by adapterBackgroundCapture; positions from its listener are used as
     * indexes into this list.
     */
    private List<Entity_MeetPlace> entity_meetPlaceList = new ArrayList<>();
    /**
     * 1 after the 2D card is tapped, 2 after the 3D card; it starts at 1 and is passed to
     * Act_CreatePicture when the user enters.
     */
    private int DrawType = 1;
    private LinearLayout ll_titleTab;

    /**
     * Stores the arguments for use by the lifecycle hooks below. The BottomSheetEdit style is
     * given to the base dialog, and placeType starts at 2, which is the poster value.
     */
    public Dialog_Unity_CaptureBackground(Context context, Entity_AddRole addRole, int mainDrawType, Entity_User loginUser, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        this.placeType = 2;
        this.mCtx = context;
        this.addRole=addRole;
        this.MainDrawType = mainDrawType;
        this.loginUser = loginUser;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {

        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflating with a null parent drops the root's own layout params, so the window
        // attributes set below decide the dialog's size.
        View contentView = LayoutInflater.from(this.mCtx).inflate(R.layout.dialog_unity_capture_background, null);
        setContentView(contentView);

        Window window = getWindow();
        // Bottom gravity together with the full width set below makes the dialog sit as a sheet
        // along the lower edge.
        window.setGravity(Gravity.BOTTOM);
        //去色块
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics display = this.mCtx.getResources().getDisplayMetrics();
        // Full screen width and 60% of the height. For example, a 1080 x 2340 screen gives
        // lp.width 1080 and lp.height (int)(2340 * 0.6) = 1404.
        lp.width = (int) (display.widthPixels * 1.0);
        lp.height = (int) (display.heightPixels * 0.6);

        window.setAttributes(lp);
        //禁止点击全局灰色
        window.setDimAmount(0f);

        // The dialog can be dismissed with back or an outside touch; selections do not close it.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rl_Screen2 = findViewById(R.id.rl_Screen2);
        rl_Screen3 = findViewById(R.id.rl_Screen3);
        cv_background2 = findViewById(R.id.cv_background2);
        cv_background3 = findViewById(R.id.cv_background3);
        tv_background2 = findViewById(R.id.tv_background2);
        tv_background3 = findViewById(R.id.tv_background3);

        cl_dialog_backgroundBg = findViewById(R.id.cl_dialog_backgroundBg);
        // Alpha 204 of 255 makes the background about 80% opaque. The layout must give this view a
        // background drawable, or getBackground returns null and this line throws.
        cl_dialog_backgroundBg.getBackground().setAlpha(204);

        tv_get_into = findViewById(R.id.tv_get_into);

        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        adapterDialogCaptureScreen = new Adapter_Dialog_Capture_Screen(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogCaptureScreen);

        dialog_rec_event_Screen_Type = findViewById(R.id.dialog_rec_event_Screen_Type);
        adapter_screenType = new Adapter_CaptureScreenType(mCtx);
        dialog_rec_event_Screen_Type.setAdapter(adapter_screenType);

        //刷新布局加载
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);//刷新加载控件
        // Sets the refresh layout's primary colours to the two given resources.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);

        // Turns off SmartRefreshLayout's option to scroll the content after a load finishes.
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        ll_ai_empty = (LinearLayout) findViewById(R.id.ll_ai_empty);

        rec_room_setting_sceneList = findViewById(R.id.rec_room_setting_sceneList);
        // Posters are laid out in a vertical grid of four columns.
        GridLayoutManager Layout = new GridLayoutManager(mCtx, 4);
        Layout.setOrientation(RecyclerView.VERTICAL);
        rec_room_setting_sceneList.setLayoutManager(Layout);
        adapterCapturePoster = new Adapter_CapturePoster(mCtx);
        rec_room_setting_sceneList.setAdapter(adapterCapturePoster);

        dialog_rec_event_Screen_3d = findViewById(R.id.dialog_rec_event_Screen_3d);//3d
        adapterBackgroundCapture = new Adapter_BackgroundCapture(mCtx);
        dialog_rec_event_Screen_3d.setAdapter(adapterBackgroundCapture);

        dialog_rl_event_Screen_Type = findViewById(R.id.dialog_rl_event_Screen_Type);

        ll_titleTab = findViewById(R.id.ll_titleTab);
        // The title tab row only makes sense when both 2D and 3D are on offer, so a MainDrawType
        // of 1 hides it.
        if (MainDrawType == 1){
            ll_titleTab.setVisibility(View.GONE);
        }else {
            ll_titleTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // All three requests are started before the tab list is built, and their results arrive
        // later through callbacks that fill the adapters. This method uses views assigned in
        // initView, so initView must run first.
        network_selectSelfiePlaceList();
        network_selectSelfiePosterList();

        initJoinDataScreen();
        // Clearing first keeps a second run of initData from adding the two tabs again.
        list.clear();

        // The first entry added is the focused, default tab, and the visible panel matches it.
        // MainDrawType 1 starts on "海报" with the poster grid shown; any other value starts on "场地"
        // with the scene list shown.
        if (MainDrawType == 1) {
            smart_fragHomepage.setVisibility(View.VISIBLE);
            dialog_rec_event_Screen_scene.setVisibility(View.GONE);

            Entity_Word_Place entity_word_place = new Entity_Word_Place();
            entity_word_place.setOnFocus(true);
            entity_word_place.setPlaceName("海报");
            list.add(entity_word_place);

            Entity_Word_Place entity_word_place2 = new Entity_Word_Place();
            entity_word_place2.setOnFocus(false);
            entity_word_place2.setPlaceName("场地");
            list.add(entity_word_place2);
        } else {
            smart_fragHomepage.setVisibility(View.GONE);
            dialog_rec_event_Screen_scene.setVisibility(View.VISIBLE);

            Entity_Word_Place entity_word_place = new Entity_Word_Place();
            entity_word_place.setOnFocus(true);
            entity_word_place.setPlaceName("场地");
            list.add(entity_word_place);

            Entity_Word_Place entity_word_place2 = new Entity_Word_Place();
            entity_word_place2.setOnFocus(false);
            entity_word_place2.setPlaceName("海报");
            list.add(entity_word_place2);
        }
        // The adapter gets the same list instance that the tab listener later changes.
        adapter_screenType.setData(list);
    }

    /**
     * Only the 3D venue request is started from here.
     */
    private void initJoinDataScreen() {
        network_selectMeetPlaceList();//3D
    }

    @Override
    protected void initListener() {
        cv_background2.setOnClickListener(this);
        cv_background3.setOnClickListener(this);
        tv_get_into.setOnClickListener(this);

        // Tab switching clears every tab's focus, focuses the tapped position, then picks the
        // panel by comparing the tapped entry's name. "场地" shows the scene list and sets placeType
        // 1, and "海报" shows the poster grid and sets placeType 2. Any other name moves focus but
        // changes no panel.
        adapter_screenType.setSelectedListener(new Adapter_CaptureScreenType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionItem, Object obj, boolean dataType) {
                Entity_Word_Place entity_word_place = (Entity_Word_Place) obj;
                if (entity_word_place != null) {

                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setOnFocus(false);//取消选择
                        }
                        if (dataType) {
                            list.get(positionItem).setOnFocus(false);//取消选择
                        }
                        list.get(positionItem).setOnFocus(true);
                        if ("场地".equals(entity_word_place.getPlaceName())) {
                            dialog_rec_event_Screen_scene.setVisibility(View.VISIBLE);
                            smart_fragHomepage.setVisibility(View.GONE);
                            placeType = 1;
                        } else if ("海报".equals(entity_word_place.getPlaceName())) {
                            dialog_rec_event_Screen_scene.setVisibility(View.GONE);
                            smart_fragHomepage.setVisibility(View.VISIBLE);
                            placeType = 2;
                        }
                    }
                    adapter_screenType.notifyDataSetChanged();
                }
                return false;
            }
        });

        adapterDialogCaptureScreen.setSelectedListener(new Adapter_Dialog_Capture_Screen.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionItem, int type, Object obj, boolean dataType) {

                // A null item is ignored: nothing is refreshed and nothing is reported.
                AvatarSelfieBackgroundResponse word_places = (AvatarSelfieBackgroundResponse) obj;
                if (word_places != null) {
                    // A scene with time points needs a time before it can be reported, so the
                    // timing dialog opens. The current pointTime is handed to it, and the report
                    // happens only in its callback.
                    if (word_places.getPointList() != null && word_places.getPointList().size() > 0) {
                        new Dialog_Capture_Timing(mCtx, word_places, pointTime, new Dialog_Capture_Timing.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int type) {
                                // The value passed back is the chosen time, so 0 or below means no
                                // time was picked. In that case only a toast is shown and nothing
                                // is reported.
                                if (type > 0) { //选中
                                    if (wordPlaces != null) {
                                        for (int i = 0; i < wordPlaces.size(); i++) {
                                            wordPlaces.get(i).setOnFocus(false);//取消选择
                                        }
                                        if (word_places.getPointList() != null && word_places.getPointList().size() > 0) {
                                            // Finds the URL for the chosen time. With points at
                                            // times 10, 20 and 30 and type 20, imgUrl takes the
                                            // URL of the 20 point. If several points share that
                                            // time the last one wins, and if none match imgUrl
                                            // keeps its old value.
                                            for (int i = 0; i < word_places.getPointList().size(); i++) {
                                                if (type == word_places.getPointList().get(i).getPointTime()) {
                                                    imgUrl = word_places.getPointList().get(i).getImgUrl();
                                                }
                                            }
                                        }
                                        pointTime = type;
                                        backgroundResponse = word_places;
                                        // Assumes positionItem is a valid index into wordPlaces,
                                        // the list the adapter was given.
                                        wordPlaces.get(positionItem).setOnFocus(true);
                                    }
                                    adapterDialogCaptureScreen.notifyDataSetChanged();

                                    // The reported Bg carries the scene's id and type, the bgType
                                    // "2d", and the point URL found above, and the same URL is
                                    // passed as the callback's second argument.
                                    Bg bg = new Bg();
                                    bg.setId(word_places.getId());
                                    bg.setType(word_places.getType());
                                    bg.setBgType("2d");
                                    bg.setUrl(imgUrl);
                                    if (Listener != null) {
                                        Listener.onCompleted(bg, imgUrl);
                                    }
                                } else {
                                    ToastUtil.toastLongMessage("请选择时间");
                                }
                                return false;
                            }
                        }).show();
                    } else {
                        // A scene without points is reported straight away with the item's own
                        // image URL. pointTime is left unchanged, so the next timing dialog still
                        // starts from the last confirmed time.
                        if (wordPlaces != null) {
                            for (int i = 0; i < wordPlaces.size(); i++) {
                                wordPlaces.get(i).setOnFocus(false);//取消选择
                            }

                            if (word_places.getPointList() != null && word_places.getPointList().size() > 0) {
                                for (int i = 0; i < word_places.getPointList().size(); i++) {
                                    if (pointTime == word_places.getPointList().get(i).getPointTime()) {
                                        imgUrl = word_places.getPointList().get(i).getImgUrl();
                                    }
                                }
                            }
                            backgroundResponse = word_places;
                            wordPlaces.get(positionItem).setOnFocus(true);
                        }
                        adapterDialogCaptureScreen.notifyDataSetChanged();

                        Bg bg = new Bg();
                        bg.setId(word_places.getId());
                        bg.setType(word_places.getType());
                        bg.setBgType("2d");
                        bg.setUrl(word_places.getImgUrl());
                        if (Listener != null) {
                            Listener.onCompleted(bg, word_places.getImgUrl());
                        }
                    }
                }
                return false;
            }
        });

        // Only onItemSelectedItem does any work. The other three callbacks just return false.
        adapterCapturePoster.setSelectedListener(new Adapter_CapturePoster.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int positionItem, Object obj, AvatarSelfieBackgroundResponse aiDrawPhotoList, int type) {
                return false;
            }

            @Override
            public boolean onItemImagePreview(int positionItem, Object obj, Point headImg, View view) {
                return false;
            }

            @Override
            public boolean onItemTimeClick(int positionItem, int onPosition, Object obj, boolean onFocus) {
                return false;
            }

            @Override
            public boolean onItemSelectedItem(int positionItem, Object obj, boolean dataType) {
                AvatarSelfieBackgroundResponse aiDrawPhotoList = (AvatarSelfieBackgroundResponse) obj;
                if (aiDrawPhotoList != null) {
                    // An item labelled "VIP" needs a logged-in user with vipRemainDays above 0.
                    // For example, with 0 days left only the toast is shown and nothing is focused
                    // or reported.
                    if ("VIP".equals(aiDrawPhotoList.getLabel())) {
                        if (loginUser == null || loginUser.getVipRemainDays() <= 0) {
                            ToastUtil.toastLongMessage("仅限VIP用户使用");
                        } else {
                            if (aiDrawPhotoList.getPointList() != null && aiDrawPhotoList.getPointList().size() > 0) {
                                // The VIP poster flow matches the scene flow, but after a time is
                                // confirmed only pointTime is recorded. The reported URL is still
                                // the poster's own image URL, not a point's URL.
                                new Dialog_Capture_Timing(mCtx, aiDrawPhotoList, pointTime, new Dialog_Capture_Timing.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(int type) {
                                        if (type > 0) { //选中
                                            if (aiDrawPhotoListList != null) {
                                                for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                                                    aiDrawPhotoListList.get(i).setOnFocus(false);//取消选择
                                                }
                                                if (dataType) {
                                                    aiDrawPhotoListList.get(positionItem).setOnFocus(false);//取消选择
                                                }
                                                // Saving the confirmed time here means the next
                                                // timing dialog opens with it, for posters and
                                                // scenes alike.
                                                pointTime = type;
                                                aiDrawPhotoListList.get(positionItem).setOnFocus(true);
                                            }
                                            adapterCapturePoster.notifyDataSetChanged();

                                            Bg bg = new Bg();
                                            bg.setId(aiDrawPhotoList.getId());
                                            bg.setType(aiDrawPhotoList.getType());
                                            bg.setBgType("2d");
                                            bg.setUrl(aiDrawPhotoList.getImgUrl());
                                            if (Listener != null) {
                                                Listener.onCompleted(bg, aiDrawPhotoList.getImgUrl());
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择时间");
                                        }
                                        return false;
                                    }
                                }).show();
                            } else {
                                // A VIP poster without points is focused and reported at once,
                                // with no timing step.
                                if (aiDrawPhotoListList != null) {
                                    for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                                        aiDrawPhotoListList.get(i).setOnFocus(false);//取消选择
                                    }
                                    if (dataType) {
                                        aiDrawPhotoListList.get(positionItem).setOnFocus(false);//取消选择
                                    }
                                    aiDrawPhotoListList.get(positionItem).setOnFocus(true);
                                }
                                adapterCapturePoster.notifyDataSetChanged();

                                Bg bg = new Bg();
                                bg.setId(aiDrawPhotoList.getId());
                                bg.setType(aiDrawPhotoList.getType());
                                bg.setBgType("2d");
                                bg.setUrl(aiDrawPhotoList.getImgUrl());
                                if (Listener != null) {
                                    Listener.onCompleted(bg, aiDrawPhotoList.getImgUrl());
                                }
                            }
                        }
                    } else {
                        // Posters without the "VIP" label go through the same timing-or-direct
                        // flow with no membership check.
                        if (aiDrawPhotoList.getPointList() != null && aiDrawPhotoList.getPointList().size() > 0) {
                            // As with VIP posters, the confirmed time only updates pointTime, and
                            // the Bg keeps the poster's own image URL.
                            new Dialog_Capture_Timing(mCtx, aiDrawPhotoList, pointTime, new Dialog_Capture_Timing.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int type) {
                                    if (type > 0) { //选中
                                        if (aiDrawPhotoListList != null) {
                                            for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                                                aiDrawPhotoListList.get(i).setOnFocus(false);//取消选择
                                            }
                                            if (dataType) {
                                                aiDrawPhotoListList.get(positionItem).setOnFocus(false);//取消选择
                                            }
                                            pointTime = type;
                                            aiDrawPhotoListList.get(positionItem).setOnFocus(true);
                                        }
                                        adapterCapturePoster.notifyDataSetChanged();

                                        Bg bg = new Bg();
                                        bg.setId(aiDrawPhotoList.getId());
                                        bg.setType(aiDrawPhotoList.getType());
                                        bg.setBgType("2d");
                                        bg.setUrl(aiDrawPhotoList.getImgUrl());
                                        if (Listener != null) {
                                            Listener.onCompleted(bg, aiDrawPhotoList.getImgUrl());
                                        }
                                    } else {
                                        ToastUtil.toastLongMessage("请选择时间");
                                    }
                                    return false;
                                }
                            }).show();
                        } else {
                            // The direct path for a poster without points: focus the item and
                            // report its image URL.
                            if (aiDrawPhotoListList != null) {
                                for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                                    aiDrawPhotoListList.get(i).setOnFocus(false);//取消选择
                                }
                                if (dataType) {
                                    aiDrawPhotoListList.get(positionItem).setOnFocus(false);//取消选择
                                }
                                aiDrawPhotoListList.get(positionItem).setOnFocus(true);
                            }
                            adapterCapturePoster.notifyDataSetChanged();

                            Bg bg = new Bg();
                            bg.setId(aiDrawPhotoList.getId());
                            bg.setType(aiDrawPhotoList.getType());
                            bg.setBgType("2d");
                            bg.setUrl(aiDrawPhotoList.getImgUrl());
                            if (Listener != null) {
                                Listener.onCompleted(bg, aiDrawPhotoList.getImgUrl());
                            }
                        }
                    }
                }
                return false;
            }
        });

        // A 3D venue is reported at once, with no timing or VIP step. Its Bg uses
        // avatarMeetPlaceId as the id, placeType as the type, the bgType "3d", and placeUrl as
        // both the Bg URL and the second callback argument.
        adapterBackgroundCapture.setSelectedListener(new Adapter_BackgroundCapture.OnItemFocusListener() {
            @Override
            public boolean onItemImagePreview(int positionItem, Object obj, boolean dataType) {
                Entity_MeetPlace word_places = (Entity_MeetPlace) obj;
                if (word_places != null) {
                    if (entity_meetPlaceList != null) {
                        for (int i = 0; i < entity_meetPlaceList.size(); i++) {
                            entity_meetPlaceList.get(i).setOnFocus(false);//取消选择
                        }
                        if (dataType) {
                            entity_meetPlaceList.get(positionItem).setOnFocus(false);//取消选择
                        }
                        // Assumes positionItem is a valid index into entity_meetPlaceList, the
                        // list given to adapterBackgroundCapture.
                        entity_meetPlaceList.get(positionItem).setOnFocus(true);
                    }
                    adapterBackgroundCapture.notifyDataSetChanged();

                    Bg bg = new Bg();
                    bg.setId(word_places.getAvatarMeetPlaceId());
                    bg.setType(word_places.getPlaceType());
                    bg.setBgType("3d");
                    bg.setUrl(word_places.getPlaceUrl());
                    if (Listener != null) {
                        Listener.onCompleted(bg, word_places.getPlaceUrl());
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The two cards only change DrawType and the visible panels. The enter button reads
        // DrawType when it is tapped, so the card picked last decides what is passed on.
        switch (v.getId()) {
            case R.id.cv_background2:
                DrawType = 1;
                initialCardBackgroundColor(1);
                break;
            case R.id.cv_background3:
                DrawType = 2;
                initialCardBackgroundColor(2);
                break;
            case R.id.tv_get_into: //进入

                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setReedit(DrawType);
                // Opens Act_CreatePicture for a result and passes DrawType as the reedit value;
                // this dialog stays open.
                IntentData.startNewActivityForResult(mCtx, Act_CreatePicture.class, baseIntent_carryData);
                break;
        }
    }

    /**
     * First resets both cards to the unselected look, then styles the chosen one. The value 1
     * shows the 2D panel and the tab row, and 2 shows the 3D panel and hides the tab row. Any
     * other value leaves both cards unselected and the panels as they were.
     */
    private void initialCardBackgroundColor(int i) {
        cv_background2.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        cv_background3.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        tv_background2.setTextColor(Color.parseColor("#8685BC"));
        tv_background3.setTextColor(Color.parseColor("#8685BC"));

        if (i == 1) {
            cv_background2.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_background2.setTextColor(Color.parseColor("#FFFFFF"));

            rl_Screen2.setVisibility(View.VISIBLE);
            rl_Screen3.setVisibility(View.GONE);

            dialog_rl_event_Screen_Type.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            cv_background3.setCardBackgroundColor(Color.parseColor("#8685BC"));
            tv_background3.setTextColor(Color.parseColor("#FFFFFF"));

            rl_Screen2.setVisibility(View.GONE);
            rl_Screen3.setVisibility(View.VISIBLE);

            dialog_rl_event_Screen_Type.setVisibility(View.GONE);
        }
    }

    private void network_selectSelfiePlaceList() {
        Network_SelectSelfiePlaceList getProductConfigList = new Network_SelectSelfiePlaceList();
        // The response data is turned back into JSON and parsed as a list of
        // AvatarSelfieBackgroundResponse. A null or empty result leaves the previous scenes and
        // the adapter as they were.
        RequestManager.getInstance().requestListDataByGet(mCtx, getProductConfigList, AvatarSelfieBackgroundResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(@NonNull Response_JsonModel dataResponseJsonModel, @Nullable Object responseSupport, @NonNull String responseJson) {

                List<AvatarSelfieBackgroundResponse> wordPlaces2 = JSON.parseArray(JSON.toJSONString(dataResponseJsonModel.getData()), AvatarSelfieBackgroundResponse.class);

                if (wordPlaces2 != null && wordPlaces2.size() > 0) {
                    // The list is cleared in place rather than replaced, so the adapter keeps
                    // pointing at the same instance the listener indexes into.
                    if (wordPlaces == null) {
                        wordPlaces = new ArrayList<>();
                    } else {
                        wordPlaces.clear();
                    }
                    wordPlaces.addAll(wordPlaces2);
                    if (wordPlaces != null && wordPlaces.size() > 0) {
                        adapterDialogCaptureScreen.setData(wordPlaces);
                    }
                }
            }

            // A failure or timeout keeps whatever scenes were already shown.
            @Override
            public void onFailure(@NonNull Response_JsonModel dataResponseJsonModel, @Nullable Object responseSupport, @NonNull String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void network_selectSelfiePosterList() {
        Network_SelectSelfiePosterList getProductConfigList = new Network_SelectSelfiePosterList();

        // The role id is attached only when a role was given.
        if (addRole != null){
            getProductConfigList.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, getProductConfigList, AvatarSelfieBackgroundResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(@NonNull Response_JsonModel dataResponseJsonModel, @Nullable Object responseSupport, @NonNull String responseJson) {

                // The list is cleared even when the response is null or empty, so an empty reply
                // switches the grid to its empty state.
                final List<AvatarSelfieBackgroundResponse> load = JSON.parseArray(JSON.toJSONString(dataResponseJsonModel.getData()), AvatarSelfieBackgroundResponse.class);
                if (aiDrawPhotoListList == null) {
                    aiDrawPhotoListList = new ArrayList<>();
                } else {
                    aiDrawPhotoListList.clear();
                }
                if (load != null) {
                    aiDrawPhotoListList.addAll(load);
                }
                // Refreshes the grid from the updated list and stops the loading indicator.
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(@NonNull Response_JsonModel dataResponseJsonModel, @Nullable Object responseSupport, @NonNull String responseJson) {
                // A failure or timeout stops the refresh indicator and leaves the current posters
                // on screen.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Swaps between the poster grid and the empty view according to whether any posters are
     * loaded. It ends by clearing the loading state so the indicator never stays running.
     */
    private void redrawLiveRoomBannerList() {
        if (aiDrawPhotoListList != null && aiDrawPhotoListList.size() > 0) {
            ll_ai_empty.setVisibility(View.GONE);
            rec_room_setting_sceneList.setVisibility(View.VISIBLE);
            adapterCapturePoster.setData(aiDrawPhotoListList);
        } else {
            ll_ai_empty.setVisibility(View.VISIBLE);
            rec_room_setting_sceneList.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    private void clearLoadingStatus() {
        // Guards against a call before initView has assigned the refresh layout; finishRefresh and
        // finishLoadMore stop both indicators.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /*
        3D模板广场
    */
    private void network_selectMeetPlaceList() {
        // Asks for page 1 of the 3D venues, with a page size of -1 set on the request.
        Network_Select3dPlaceList getProductConfigList = new Network_Select3dPlaceList();
        getProductConfigList.setPageNum(1);
        getProductConfigList.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(mCtx, getProductConfigList, Entity_MeetPlace.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(@NonNull Response_JsonModel dataResponseJsonModel, @Nullable Object responseSupport, @NonNull String responseJson) {

                List<Entity_MeetPlace> Entity_MeetPlaces2 = JSON.parseArray(JSON.toJSONString(dataResponseJsonModel.getData()), Entity_MeetPlace.class);

                // Cleared on every success, so an empty reply also empties the venue grid.
                if (entity_meetPlaceList == null) {
                    entity_meetPlaceList = new ArrayList<>();
                } else {
                    entity_meetPlaceList.clear();
                }
                if (Entity_MeetPlaces2 != null && Entity_MeetPlaces2.size() > 0) {
                    entity_meetPlaceList.addAll(Entity_MeetPlaces2);
                }
                if (entity_meetPlaceList != null) {
                    adapterBackgroundCapture.setData(entity_meetPlaceList);
                }
            }

            // A failure or timeout leaves the previously loaded venues in place.
            @Override
            public void onFailure(@NonNull Response_JsonModel dataResponseJsonModel, @Nullable Object responseSupport, @NonNull String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //回调
    public interface OnSelectCompletedCallback {
        /**
         * Called once for each completed pick from the scene, poster or 3D list. The second
         * argument is the URL reported for that pick, which for posters and 3D venues is the same
         * URL placed in the Bg.
         */
        void onCompleted(Bg bg, String imgUrl);
        void onSelectedLabel(int selectedIndex);
        void onCenterClick(int selectedIndex);
    }

}
