/*
 * Shows a bottom sheet where the user picks a place background from one of three tabs and hands
 * the pick back through OnSelectCompletedCallback. initData starts three list requests with flags
 * 1, 2 and 3 and builds the tab strip. Flag 1 fills the four-column grid, flag 2 (sent with the
 * crew IDs) fills dialog_rec_event_Screen_scene, and flag 3 fills dialog_rec_event_Screen_3d.
 * Tapping a tab shows one of these views and hides the others. Tapping a place that has time
 * points first opens Dialog_Script_Timing, while a place without them is reported at once. Each
 * completed pick reports to the callback and dismisses the dialog.
 */
package com.calnonor.app.ui.homedrama.dialog;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptSelPlaceList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_MyPoster;
import com.calnonor.app.ui.homedrama.adapter.Adapter_ScriptPoster;
import com.calnonor.app.ui.homedrama.adapter.Adapter_SystemPoster;
import com.calnonor.app.ui.modelling.adapter.Adapter_CaptureScreenType;

import java.util.ArrayList;
import java.util.List;

/**
 * The three place lists, imgUrl and pointTime are shared between the network callbacks and the
 * item listeners. Focus flags are set on list items, and then the matching adapter is told to
 * redraw.
 */
public class Dialog_PlaceBackground extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView dialog_rec_event_Screen_scene;
    private RecyclerView rec_room_setting_sceneList;
    private ConstraintLayout dialog_rl_event_Screen_Type;
    private Adapter_ScriptPoster adapterDialogCaptureScreen;
    private Adapter_SystemPoster adapterCapturePoster;
    private Adapter_MyPoster adapterBackgroundCapture;
    private SmartRefreshLayout smart_fragHomepage;
    private LinearLayout ll_ai_empty;
    private final String order = "desc";
    /**
     * Places from the flag-1 request, shown in the four-column grid for the "系统" tab. The system
     * item listener indexes into it by adapter position.
     */
    private List<AvatarScriptSelPlaceResponse> aiDrawPhotoListList = new ArrayList<>();
    /**
     * Places from the flag-2 request, shown in dialog_rec_event_Screen_scene for the "剧组" tab. The
     * crew item listener indexes into it by adapter position.
     */
    private List<AvatarScriptSelPlaceResponse> wordPlaces = new ArrayList<>();
    /**
     * Places from the flag-3 request, shown in dialog_rec_event_Screen_3d for the "我的" tab. The
     * "我的" item listener indexes into it by adapter position.
     */
    private List<AvatarScriptSelPlaceResponse> entity_meetPlaceList = new ArrayList<>();
    private OnSelectCompletedCallback Listener;
    /**
     * Image URL of the last time point picked. It is kept across picks, so a later pick whose time
     * matches no point reports this same URL again.
     */
    private String imgUrl;
    /**
     * Last time point picked, starting at 0. It is passed to Dialog_Script_Timing as the starting
     * value, and the crew list reports it even for places without time points.
     */
    private int pointTime;
    private ConstraintLayout cl_dialog_backgroundBg;
    private RecyclerView dialog_rec_event_Screen_Type;
    private Adapter_CaptureScreenType adapter_screenType;
    private RecyclerView dialog_rec_event_Screen_3d;
    /**
     * Tab entries for the type strip. After initData, and after any tab tap, exactly one entry has
     * its focus flag set.
     */
    private final List<Entity_Word_Place> list = new ArrayList<>();
    /**
     * Tab code written by the tab listener: 1, 2 or 3, in the same order as the request flags.
     */
    private int placeType = 1;
    /**
     * Crew IDs copied from the constructor argument; only the flag-2 request sends them.
     */
    private List<Long> avatarCrewIdListArayyList;

    /**
     * Copies the given crew IDs into a list of its own, so a null argument leaves an empty list
     * rather than null.
     */
    public Dialog_PlaceBackground(Context context, List<Long> avatarCrewIdList, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        this.mCtx = context;
        if (avatarCrewIdListArayyList == null) {
            avatarCrewIdListArayyList = new ArrayList<>();
        } else {
            avatarCrewIdListArayyList.clear();
        }
        if (avatarCrewIdList != null) {
            this.avatarCrewIdListArayyList.addAll(avatarCrewIdList);
        }
        this.Listener = onItemSelectedListener;
    }


    /**
     * Sizes the window as a full-width bottom sheet over 60% of the screen height, with a
     * transparent window background. For a 1080 x 2340 display, lp.width is 1080 and lp.height is
     * (int) 1404.0 = 1404.
     */
    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_place_background, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        // 将对话框的大小按屏幕大小的百分比设置
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources()
                .getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        // A dim amount of 0 keeps the content behind the sheet at full brightness.
        dialogWindow.setDimAmount(0f);
        setCancelable(true);
    }

    /**
     * Binds the views and attaches one adapter to each of the four lists. Both the item listeners
     * in initListener and the response handlers use these adapters, so this has to run before
     * either of them.
     */
    @Override
    protected void initView() {
        cl_dialog_backgroundBg = (ConstraintLayout) findViewById(R.id.cl_dialog_backgroundBg);

        // Alpha 204 of 255 makes the panel background about 80% opaque. It changes the background
        // drawable, not the child views.
        cl_dialog_backgroundBg.getBackground()
                .setAlpha(204);

        // Flag-2 list, visible only while the "剧组" tab is selected.
        dialog_rec_event_Screen_scene = (RecyclerView) findViewById(R.id.dialog_rec_event_Screen_scene);
        adapterDialogCaptureScreen = new Adapter_ScriptPoster(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogCaptureScreen);

        dialog_rec_event_Screen_Type = (RecyclerView) findViewById(R.id.dialog_rec_event_Screen_Type);
        adapter_screenType = new Adapter_CaptureScreenType(mCtx);
        dialog_rec_event_Screen_Type.setAdapter(adapter_screenType);

        // Shown by the "系统" tab. clearLoadingStatus stops its refresh and load-more animations.
        smart_fragHomepage = (SmartRefreshLayout) findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        ll_ai_empty = (LinearLayout) findViewById(R.id.ll_ai_empty);
        rec_room_setting_sceneList = (RecyclerView) findViewById(R.id.rec_room_setting_sceneList);

        // Four columns, scrolling vertically, for the flag-1 places.
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_room_setting_sceneList.setLayoutManager(layoutManager);

        adapterCapturePoster = new Adapter_SystemPoster(mCtx);
        rec_room_setting_sceneList.setAdapter(adapterCapturePoster);


        // Flag-3 list, visible only while the "我的" tab is selected.
        dialog_rec_event_Screen_3d = (RecyclerView) findViewById(R.id.dialog_rec_event_Screen_3d);
        adapterBackgroundCapture = new Adapter_MyPoster(mCtx);
        dialog_rec_event_Screen_3d.setAdapter(adapterBackgroundCapture);

        dialog_rl_event_Screen_Type = (ConstraintLayout) findViewById(R.id.dialog_rl_event_Screen_Type);

    }

    /**
     * Starts the three list requests, then builds the three tabs with "系统" focused, which matches
     * placeType starting at 1.
     */
    @Override
    protected void initData() {
        this.networkSelectScriptSelPlaceList();
        this.network_selectSelfiePlaceList();
        this.initJoinDataScreen();

        // The tab list is cleared first so that running initData again does not add a second set
        // of tabs.
        list.clear();
        Entity_Word_Place entity_word_place = new Entity_Word_Place();
        entity_word_place.setOnFocus(true);
        entity_word_place.setPlaceName("系统");
        list.add(entity_word_place);

        Entity_Word_Place entity_word_place1 = new Entity_Word_Place();
        entity_word_place1.setOnFocus(false);
        entity_word_place1.setPlaceName("剧组");
        list.add(entity_word_place1);

        Entity_Word_Place entity_word_place2 = new Entity_Word_Place();
        entity_word_place2.setOnFocus(false);
        entity_word_place2.setPlaceName("我的");
        list.add(entity_word_place2);

        adapter_screenType.setData(list);

    }

    /**
     * Starts only the flag-3 request.
     */
    private void initJoinDataScreen() {

        this.network_selectMeetPlaceList();
    }

    @Override
    protected void initListener() {
        // Moves the focus flag to the tapped tab and shows the one list view for it, hiding the
        // other two. Tabs are matched by their label text.
        adapter_screenType.setSelectedListener(new Adapter_CaptureScreenType.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, Object t, boolean onFocus) {
                Entity_Word_Place entity = (Entity_Word_Place) t;
                if (entity != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOnFocus(false);

                    }
                    // Setting the flag to true follows right after this clear, so the tapped tab
                    // ends up focused whatever onFocus says.
                    if (onFocus) {
                        list.get(position).setOnFocus(false);
                    }
                    list.get(position).setOnFocus(true);
                    // The strings here must stay equal to the labels written in initData. A label
                    // that matches none of them still moves the focus flag but changes no view and
                    // leaves placeType as it was.
                    if ("系统".equals(entity.getPlaceName())) {
                        smart_fragHomepage.setVisibility(View.VISIBLE);
                        dialog_rec_event_Screen_scene.setVisibility(View.GONE);
                        dialog_rec_event_Screen_3d.setVisibility(View.GONE);
                        placeType = 1;

                    } else if ("剧组".equals(entity.getPlaceName())) {
                        dialog_rec_event_Screen_scene.setVisibility(View.VISIBLE);
                        dialog_rec_event_Screen_3d.setVisibility(View.GONE);
                        smart_fragHomepage.setVisibility(View.GONE);
                        placeType = 2;

                    } else if ("我的".equals(entity.getPlaceName())) {
                        dialog_rec_event_Screen_scene.setVisibility(View.GONE);
                        smart_fragHomepage.setVisibility(View.GONE);
                        dialog_rec_event_Screen_3d.setVisibility(View.VISIBLE);
                        placeType = 3;

                    }
                    adapter_screenType.notifyDataSetChanged();
                }

                return false;
            }
        });

        // Crew list listener. Only onItemSelectedItem acts; the other three callbacks return false
        // without doing anything.
        adapterDialogCaptureScreen.setSelectedListener(new Adapter_ScriptPoster.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, Object t, AvatarSelfieBackgroundResponse models, int pointType) {

                return false;
            }

            @Override
            public boolean onItemSelectedItem(int position, Object t, boolean onFocus) {
                // Picking a crew place clears every focus flag in wordPlaces, marks the tapped
                // position, redraws, reports and dismisses. For a place with time points, these
                // steps run only after a time is chosen.
                AvatarScriptSelPlaceResponse entity = (AvatarScriptSelPlaceResponse) t;
                if (entity != null) {
                    // 多时间段
                    if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                        // The picker opens at the last pointTime, and this callback runs with the
                        // time it returns. Zero or less shows the toast, and this sheet stays
                        // open.
                        new Dialog_Script_Timing(mCtx, entity, pointTime, new Dialog_Script_Timing.OnItemSelectedListener() {

                            @Override
                            public boolean onItemSelected(int pointTimex) {
                                if (pointTimex > 0) {
                                    if (wordPlaces != null) {
                                        for (int i = 0; i < wordPlaces.size(); i++) {
                                            wordPlaces.get(i).setOnFocus(false);
                                        }
                                        // Looks up the image of the chosen time. With duplicate
                                        // times the last matching point wins; with no match,
                                        // imgUrl keeps its earlier value. Example: points at times
                                        // 1 and 2 with pointTimex 2 give the second point's
                                        // imgUrl.
                                        if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                                            for (int i = 0; i < entity.getPointList().size(); i++) {
                                                if (pointTimex == entity.getPointList().get(i).getPointTime()) {
                                                    imgUrl = entity.getPointList().get(i).getImgUrl();
                                                }
                                            }
                                        }
                                        pointTime = pointTimex;
                                        // position comes from the tap that opened the picker and
                                        // indexes wordPlaces directly, so it only marks the right
                                        // item if the list was not refilled while the picker was
                                        // open.
                                        wordPlaces.get(position).setOnFocus(true);
                                    }
                                    adapterDialogCaptureScreen.notifyDataSetChanged();
                                    if (Listener != null) {
                                        Listener.onCompleted(imgUrl, entity, pointTime);
                                    }
                                    dismiss();
                                } else {
                                    ToastUtil.toastLongMessage("请选择时间");
                                }
                                return false;
                            }
                        })
                                .show();
                    } else {
                        // Without time points, a crew pick reports the imgUrl and pointTime left
                        // over from the last timed pick. Before any timed pick these are null and
                        // 0.
                        if (wordPlaces != null) {
                            for (int i = 0; i < wordPlaces.size(); i++) {
                                wordPlaces.get(i).setOnFocus(false);
                            }
                            if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                                for (int i = 0; i < entity.getPointList().size(); i++) {
                                    if (pointTime == entity.getPointList().get(i).getPointTime()) {
                                        imgUrl = entity.getPointList().get(i).getImgUrl();
                                    }
                                }
                            }
                            wordPlaces.get(position).setOnFocus(true);
                        }
                        adapterDialogCaptureScreen.notifyDataSetChanged();
                        if (Listener != null) {
                            Listener.onCompleted(imgUrl, entity, pointTime);
                        }
                        dismiss();
                    }
                }

                return false;
            }

            @Override
            public boolean onItemTimeClick(int positionItem, int position, Object t, boolean onFocus) {

                return false;
            }

            @Override
            public boolean onItemImagePreview(int position, Object t, Point mDetailData, View view) {

                return false;
            }
        });

        // System list listener. It follows the same steps as the crew listener, except that
        // untimed picks report null and 0.
        adapterCapturePoster.setSelectedListener(new Adapter_SystemPoster.OnItemFocusListener() {
            @Override
            public boolean onItemSelectedItem(int position, Object t, boolean onFocus) {
                AvatarScriptSelPlaceResponse entity = (AvatarScriptSelPlaceResponse) t;
                if (entity != null) {
                    // 多时间段
                    if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                        new Dialog_Script_Timing(mCtx, entity, pointTime, new Dialog_Script_Timing.OnItemSelectedListener() {

                            @Override
                            public boolean onItemSelected(int pointTimex) {
                                if (pointTimex > 0) {
                                    if (aiDrawPhotoListList != null) {
                                        for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                                            aiDrawPhotoListList.get(i).setOnFocus(false);
                                        }
                                        // onFocus is the flag captured from the original tap. The
                                        // clear here is followed by setting true, so the position
                                        // always ends up focused.
                                        if (onFocus) {
                                            aiDrawPhotoListList.get(position).setOnFocus(false);
                                        }
                                        if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                                            for (int i = 0; i < entity.getPointList().size(); i++) {
                                                if (pointTimex == entity.getPointList().get(i).getPointTime()) {
                                                    imgUrl = entity.getPointList().get(i).getImgUrl();
                                                }
                                            }
                                        }
                                        // pointTime is saved before reporting, so the next picker
                                        // opened on any of the three lists starts at this time.
                                        pointTime = pointTimex;
                                        aiDrawPhotoListList.get(position)
                                                .setOnFocus(true);
                                    }
                                    adapterCapturePoster.notifyDataSetChanged();
                                    if (Listener != null) {
                                        Listener.onCompleted(imgUrl, entity, pointTime);
                                    }
                                    dismiss();
                                } else {
                                    ToastUtil.toastLongMessage("请选择时间");
                                }
                                return false;
                            }
                        })
                                .show();
                    } else {
                        if (aiDrawPhotoListList != null) {
                            for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                                aiDrawPhotoListList.get(i).setOnFocus(false);
                            }
                            if (onFocus) {
                                aiDrawPhotoListList.get(position).setOnFocus(false);
                            }

                            aiDrawPhotoListList.get(position).setOnFocus(true);
                        }
                        adapterCapturePoster.notifyDataSetChanged();
                        if (Listener != null) {
                            // Without the timing picker there is no point image, so null is passed
                            // on and pointTime is sent as 0.
                            Listener.onCompleted(null, entity, 0);
                        }
                        dismiss();
                    }
                }

                return false;
            }

            @Override
            public boolean onItemSelected(int position, Object t, AvatarSelfieBackgroundResponse models, int pointType) {

                return false;
            }

            @Override
            public boolean onItemTimeClick(int positionItem, int position, Object t, boolean onFocus) {

                return false;
            }

            @Override
            public boolean onItemImagePreview(int position, Object t, Point mDetailData, View view) {

                return false;
            }
        });


        // Listener for the "我的" list. It runs the same steps as the system list, on
        // entity_meetPlaceList and adapterBackgroundCapture.
        adapterBackgroundCapture.setSelectedListener(new Adapter_MyPoster.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, Object t, AvatarSelfieBackgroundResponse models, int pointType) {

                return false;
            }

            @Override
            public boolean onItemSelectedItem(int position, Object t, boolean onFocus) {
                AvatarScriptSelPlaceResponse entity = (AvatarScriptSelPlaceResponse) t;
                if (entity != null) {
                    // 多时间段
                    if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                        // As in the other lists, the picker callback reuses position and onFocus
                        // from the tap that opened it.
                        new Dialog_Script_Timing(mCtx, entity, pointTime, new Dialog_Script_Timing.OnItemSelectedListener() {

                            @Override
                            public boolean onItemSelected(int pointTimex) {
                                if (pointTimex > 0) {
                                    if (entity_meetPlaceList != null) {
                                        for (int i = 0; i < entity_meetPlaceList.size(); i++) {
                                            entity_meetPlaceList.get(i).setOnFocus(false);
                                        }
                                        if (onFocus) {
                                            entity_meetPlaceList.get(position).setOnFocus(false);
                                        }
                                        if (entity.getPointList() != null && entity.getPointList().size() > 0) {
                                            for (int i = 0; i < entity.getPointList().size(); i++) {
                                                if (pointTimex == entity.getPointList().get(i).getPointTime()) {
                                                    imgUrl = entity.getPointList().get(i).getImgUrl();
                                                }
                                            }
                                        }
                                        pointTime = pointTimex;
                                        entity_meetPlaceList.get(position)
                                                .setOnFocus(true);
                                    }
                                    adapterBackgroundCapture.notifyDataSetChanged();
                                    if (Listener != null) {
                                        Listener.onCompleted(imgUrl, entity, pointTime);
                                    }
                                    dismiss();
                                } else {
                                    ToastUtil.toastLongMessage("请选择时间");
                                }
                                return false;
                            }
                        })
                                .show();
                    } else {
                        if (entity_meetPlaceList != null) {
                            for (int i = 0; i < entity_meetPlaceList.size(); i++) {
                                entity_meetPlaceList.get(i).setOnFocus(false);
                            }
                            if (onFocus) {
                                entity_meetPlaceList.get(position).setOnFocus(false);
                            }

                            entity_meetPlaceList.get(position).setOnFocus(true);
                        }
                        adapterBackgroundCapture.notifyDataSetChanged();
                        if (Listener != null) {
                            // Same as the system list: a null image and a pointTime of 0 go to the
                            // caller.
                            Listener.onCompleted(null, entity, 0);
                        }
                        dismiss();
                    }
                }

                return false;
            }

            @Override
            public boolean onItemTimeClick(int positionItem, int position, Object t, boolean onFocus) {

                return false;
            }

            @Override
            public boolean onItemImagePreview(int position, Object t, Point mDetailData, View view) {


                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        view.getId();

    }

    /**
     * Requests flag-2 places for the crew IDs. An empty reply keeps the old list.
     */
    private void network_selectSelfiePlaceList() {
        Network_SelectScriptSelPlaceList network = new Network_SelectScriptSelPlaceList();
        network.setFlag(2);
        if (avatarCrewIdListArayyList != null)
            network.setAvatarCrewIdList(avatarCrewIdListArayyList);
        RequestManager.getInstance()
                .requestListDataByPost(mCtx, network, AvatarScriptSelPlaceResponse.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String jsonData) {

                        // The response data is turned back into JSON text and parsed again to get
                        // a typed list of AvatarScriptSelPlaceResponse.
                        List<AvatarScriptSelPlaceResponse> entity = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarScriptSelPlaceResponse.class);
                        // A null or empty reply leaves wordPlaces and the adapter as they were.
                        // The flag-1 and flag-3 handlers clear their lists first instead.
                        if (entity != null && entity.size() > 0) {
                            if (wordPlaces == null) {
                                wordPlaces = new ArrayList<AvatarScriptSelPlaceResponse>();
                            } else {
                                wordPlaces.clear();
                            }
                            wordPlaces.addAll(entity);
                            if (wordPlaces != null && wordPlaces.size() > 0) {
                                adapterDialogCaptureScreen.setData(wordPlaces);
                            }
                        }

                    }

                    // Failures and timeouts are ignored, so the crew tab keeps whatever it showed
                    // before.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Requests flag-1 places without crew IDs, then redraws either the grid or the empty view.
     */
    private void networkSelectScriptSelPlaceList() {
        Network_SelectScriptSelPlaceList network = new Network_SelectScriptSelPlaceList();
        network.setFlag(1);
        RequestManager.getInstance()
                .requestListDataByPost(mCtx, network, AvatarScriptSelPlaceResponse.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String jsonData) {

                        List<AvatarScriptSelPlaceResponse> entity = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarScriptSelPlaceResponse.class);
                        // The list is cleared before the null check, so any reply, even an empty
                        // one, empties it.
                        if (aiDrawPhotoListList == null) {
                            aiDrawPhotoListList = new ArrayList<AvatarScriptSelPlaceResponse>();
                        } else {
                            aiDrawPhotoListList.clear();
                        }
                        if (entity != null) {
                            aiDrawPhotoListList.addAll(entity);
                        }
                        // The redraw also ends the refresh and load-more animations.
                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String jsonData) {
                        // On failure or timeout the list is left unchanged; only the refresh
                        // indicators are stopped.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * Chooses between the grid and ll_ai_empty by list size. On an empty list the adapter gets no
     * new data, so the hidden grid keeps its old items.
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

    /**
     * The null check covers calls made before initView has bound the refresh layout.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * Requests flag-3 places without crew IDs.
     */
    private void network_selectMeetPlaceList() {
        Network_SelectScriptSelPlaceList network = new Network_SelectScriptSelPlaceList();
        network.setFlag(3);
        RequestManager.getInstance()
                .requestListDataByPost(mCtx, network, AvatarScriptSelPlaceResponse.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String jsonData) {

                        List<AvatarScriptSelPlaceResponse> entity = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarScriptSelPlaceResponse.class);
                        if (entity_meetPlaceList == null) {
                            entity_meetPlaceList = new ArrayList<AvatarScriptSelPlaceResponse>();
                        } else {
                            entity_meetPlaceList.clear();
                        }
                        if (entity != null && entity.size() > 0) {
                            entity_meetPlaceList.addAll(entity);
                        }

                        // The list was created or cleared just above, so it is never null here,
                        // and an empty reply empties the adapter too.
                        if (entity_meetPlaceList != null) {
                            adapterBackgroundCapture.setData(entity_meetPlaceList);
                        }

                    }

                    // Errors leave the "我的" list as it was.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Receives the finished pick. This dialog calls only onCompleted.
     */
    public interface OnSelectCompletedCallback {
        /**
         * The first argument carries an image URL or null, not an item ID. The third is the chosen
         * time point, or 0 for untimed picks in the system and "我的" lists.
         */
        void onCompleted(String selectedItemId, AvatarScriptSelPlaceResponse models, int pointTime);

        void onSelectedLabel(int position);

        void onCenterClick(int position);
    }

}
