/*
 * Shows a bottom dialog that fills the screen width and 70% of its height, loads the room's recent
 * quick-live actions into a five-column grid, and reports the user's choices to an
 * OnItemCloseListener. When the adapter reports a selection, that item becomes the only focused
 * one, the confirm button is enabled, and a floating preview is added directly to the
 * WindowManager. The preview is placed beside the item, using the item's column to pick left,
 * right or centred placement. Because the preview window is separate from the dialog,
 * removeWindowView tears it down on taps in the grid, touches outside, each new selection and
 * every dismiss. Confirming passes the selected item and the preview URL recorded by
 * showDialogPlay to the listener.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Modelling_Live_Quick;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSuitActionVideoList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingLiveQuickEdit;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @note 一键直播编辑
 */
public class Dialog_ModellingLiveQuickEdit extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    /**
     * Hold the ACTION_DOWN coordinates of a grid touch so that ACTION_UP can tell a tap from a
     * drag.
     */
    private float scrollX, scrollY;
    /**
     * The caller supplies height and width; they are used both for the outside-touch test and as
     * the frame for placing the preview.
     */
    private final int height;
    private final int width;
    private int type;
    /**
     * Set by showDialogPlay to the URL of the last preview shown, then handed to tryitlistener on
     * confirm; it stays null if no preview has been shown.
     */
    private String urlVideo;
    /**
     * Passed unchanged to tryitlistener.
     */
    private final String word;
    /**
     * Passed unchanged to addVideo and tryitlistener.
     */
    private final int isVideo;

    private RecyclerView rv_dialog_quickListHot;
    private SmartRefreshLayout smart_piaScript;
    private ImageView img_vodeo_close;

    private AppBarLayout appBarLayout_fragHomepage;
    private AppCompatTextView dialog_tv_cancel;
    private OnItemCloseListener videoListener;

    private LinearLayout dialog_ll_add_Narrator;
    private LinearLayout ll_dialog_quick;
    private Adapter_Dialog_ModellingLiveQuickEdit adapterDialogQuickEditHot;
    /**
     * The last item reported by the adapter; while it is null, confirm only dismisses.
     */
    private Entity_Modelling_Live_Quick recentAction;


    /**
     * The listener given here can later be replaced through setVideoListener.
     */
    public Dialog_ModellingLiveQuickEdit(Context context, Entity_CreateModellingLiveRoom createModellingLiveRoom, int height, int width,String word,int isVideo,OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.createModellingLiveRoom = createModellingLiveRoom;
        this.height = height;
        this.width = width;
        this.isVideo = isVideo;
        this.word = word;
        this.videoListener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View layout = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_live_quickedit, null);
        setContentView(layout);
        Window view = getWindow();
        view.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = view.getAttributes();
        DisplayMetrics displaymetrics = mCtx.getResources().getDisplayMetrics();
        // Full width and 70% of the screen height, e.g. 1400 px on a 2000 px tall display; a dim
        // amount of 0 leaves the content behind undarkened.
        lp.width = (int) (displaymetrics.widthPixels * 1.0);
        lp.height = (int) (displaymetrics.heightPixels * 0.70);
        getWindow().setDimAmount(0f);
        view.setAttributes(lp);
        // Back and outside touches cannot cancel the dialog; it closes through its own buttons and
        // the listener paths.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        smart_piaScript = (SmartRefreshLayout) findViewById(R.id.smart_piaScript);
        smart_piaScript.setPrimaryColorsId(R.color.color_470783, R.color.white);
        img_vodeo_close = (ImageView) findViewById(R.id.img_vodeo_close);
        appBarLayout_fragHomepage = (AppBarLayout) findViewById(R.id.appBarLayout_fragHomepage);
        dialog_tv_cancel = (AppCompatTextView) findViewById(R.id.dialog_tv_cancel);
        ll_dialog_quick = (LinearLayout) findViewById(R.id.ll_dialog_quick);
        dialog_ll_add_Narrator = (LinearLayout) findViewById(R.id.dialog_ll_add_Narrator);
        // Confirm stays disabled until onItemSelected enables it.
        dialog_tv_cancel.setEnabled(false);

        rv_dialog_quickListHot = (RecyclerView) findViewById(R.id.rv_dialog_quickListHot);
        // This column count of 5 must match the selectedPosition % 5 test in onItemSelected that
        // chooses the preview side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_dialog_quickListHot.setLayoutManager(gridLayoutManager);

        adapterDialogQuickEditHot = new Adapter_Dialog_ModellingLiveQuickEdit(mCtx);
        rv_dialog_quickListHot.setAdapter(adapterDialogQuickEditHot);

        // Returning false lets the RecyclerView keep handling the touch normally. A touch that
        // moves at most 5 px on both axes between down and up counts as a tap and closes any open
        // preview, while larger moves are treated as scrolls and leave it open.
        rv_dialog_quickListHot.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() == 0) {
                } else {
                    if (Math.abs(scrollX - event.getX()) > 5 || Math.abs(scrollY - event.getY()) > 5) {
                    } else {
                        removeWindowView();
                    }
                }
            }
            return false;
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((event.getX() >= -10 && event.getY() >= -10) && (event.getX() < (width + 10) && event.getY() < (height + 20))) {

            } else {
                removeWindowView();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void initData() {
        // Starts the network load; the grid stays empty until the response arrives.
        initJoinData();
    }

    private void initJoinData() {
        network_selectRecentActionList();
    }


    @Override
    protected void initListener() {
        img_vodeo_close.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        ll_dialog_quick.setOnClickListener(this);
        dialog_ll_add_Narrator.setOnClickListener(this);
        appBarLayout_fragHomepage.setOnClickListener(this);

        // The adapter calls back here; a null item does nothing and returns false.
        adapterDialogQuickEditHot.setSelectedListener(new Adapter_Dialog_ModellingLiveQuickEdit.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int selectedPosition, int keyword, Object item, boolean isClick, int[] location, View view) {
                recentAction = (Entity_Modelling_Live_Quick) item;
                if (recentAction != null) {

                    for (int i = 0; i < live_quicks.size(); i++) {
                        Entity_Modelling_Live_Quick entity_Modelling_Live_Quick = live_quicks.get(i);
                        entity_Modelling_Live_Quick.setOnFocus(false);
                    }

                    dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_cancel.setEnabled(true);
                    // selectedPosition must be a valid index into live_quicks, the same list that
                    // redrawContribution handed to the adapter, so exactly one entry ends up
                    // focused.
                    if (live_quicks != null) {
                        for (int i = 0; i < live_quicks.size(); i++) {
                            Entity_Modelling_Live_Quick customEntityStruct = live_quicks.get(i);
                            customEntityStruct.setOnFocus(false);
                        }
                        Entity_Modelling_Live_Quick customEntityStruct = live_quicks.get(selectedPosition);
                        customEntityStruct.setOnFocus(true);
                    }
                    adapterDialogQuickEditHot.notifyDataSetChanged();
                    // The old preview is removed first, so only one preview exists at a time and
                    // direction is reset to 0 before it is reassigned below.
                    removeWindowView();


                    // The column decides the side: position 10 gives 0, so the preview goes right
                    // of a left-edge item (direction 1); position 14 gives 4, a right-edge item
                    // (direction 2); positions 11 to 13 keep 0 and use centred placement.
                    int currentItemIndex = selectedPosition % 5;

                    if (currentItemIndex == 0) {
                        LogManager.i("点击的位置左侧== " + selectedPosition);
                        direction = 1;
                    } else if (currentItemIndex == 4) {
                        LogManager.i("点击的位置右侧== " + selectedPosition);
                        direction = 2;
                    }

                    // The adapter's location[0] and location[1] are used as the item's x and y
                    // when positioning the preview.
                    showDialogPlay(location[0], location[1], view,recentAction.getVideoUrl());

                }
                return false;
            }

            @Override
            public boolean onItemSelectedAdjust(int selectedPosition, int keyword, Object item) {
                if (videoListener != null){
                    videoListener.addAdjust();
                }
                dismiss();
                return false;
            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // These taps only close the preview and leave the dialog open.
            case R.id.appBarLayout_fragHomepage:
            case R.id.ll_dialog_quick:
                removeWindowView();
                break;
            case R.id.dialog_img_live_quick_Add: //视频
                if (videoListener != null){
                    videoListener.addVideo(isVideo);
                }
                dismiss();
                break;
            case R.id.dialog_ll_add_Narrator://旁白
                if (videoListener != null){
                    videoListener.addNarrator(0);
                }
                dismiss();
                break;
            case R.id.img_vodeo_close:
                if (videoListener != null){
                    videoListener.disMiss();
                }
                dismiss();
                break;
            // The listener is called only when a selection exists; the dialog closes in every
            // case. urlVideo is whatever the last preview loaded.
            case R.id.dialog_tv_cancel:
                if (recentAction != null){
                    if (videoListener != null){
                        if (type == 1){
                            videoListener.tryitlistener(recentAction,urlVideo,word,isVideo);
                        }else{
                            videoListener.tryitlistener(recentAction,urlVideo,word,isVideo);
                        }
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setVideoListener(OnItemCloseListener listener) {
        this.videoListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        removeWindowView();
    }

    /**
     * 一键直播最近录入数据列表
     */
    private List<Entity_Modelling_Live_Quick> live_quicks = new ArrayList<>();

    /**
     * Needs createModellingLiveRoom and its getLiveRoom() to be non-null for the room id. The
     * response data is serialised back to JSON and parsed as a list. Failure and timeout leave the
     * list and the loading indicator unchanged.
     */
    private void network_selectRecentActionList() {
        Network_SelectSuitActionVideoList params = new Network_SelectSuitActionVideoList();
        params.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestListDataByGet(mCtx, params, Entity_Modelling_Live_Quick.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String json) {
                List<Entity_Modelling_Live_Quick> action_recent_list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Modelling_Live_Quick.class);
                if (live_quicks == null) {
                    live_quicks = new ArrayList<>();
                }
                // Clearing first makes a repeated load replace the entries rather than append; a
                // null or empty response leaves the list empty.
                live_quicks.clear();
                if (action_recent_list != null && action_recent_list.size() > 0) {
                    live_quicks.addAll(action_recent_list);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object reqValue, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, false);
    }

    private void redrawContribution() {
        // With an empty list setData is skipped, so the adapter keeps what it already showed; the
        // loading state is cleared either way.
        if (live_quicks != null && live_quicks.size() > 0) {
            adapterDialogQuickEditHot.setData(live_quicks);
        }
        clearLoadingStatus();
    }

    private void clearLoadingStatus() {
        if (null != smart_piaScript) {
            smart_piaScript.finishRefresh();
            smart_piaScript.finishLoadMore();
        }
    }



    /**
     * mDesktopLayout and mWindowManager are non-null only while a preview is shown; direction is 0
     * for centred, 1 for a left-edge item and 2 for a right-edge item.
     */
    private View mDesktopLayout = null;
    private WindowManager mWindowManager = null;
    private int direction = 0;

    private void showDialogPlay(int x_location, int y_location, View view ,String videoUrl) {

        WindowManager.LayoutParams params;
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDesktopLayout = inflater.inflate(R.layout.dialog_item_gif_play, null);

        LinearLayout ll_dialog_play = (LinearLayout) mDesktopLayout.findViewById(R.id.ll_dialog_play);

        // Measuring with UNSPECIFIED gives the layout's natural size before it is attached, which
        // the offsets below depend on.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDesktopLayout.measure(w, h);
        //手指落点位置和大小
        Rect touchRect = new Rect(x_location, y_location, x_location + (view.getWidth() / 2), y_location + view.getHeight());

        int rootHeight = mDesktopLayout.getMeasuredHeight();
        int rootWidth = mDesktopLayout.getMeasuredWidth();

        LogManager.i("窗体rootHeight== " + rootHeight);
        LogManager.i("窗体rootWidth== " + rootWidth);


        // This default is overwritten for directions 1 and 2 and kept for direction 0 unless the
        // item is near the right edge.
        int leftMargin = touchRect.centerX() - rootWidth;
        int tipImageViewTop = 0;
        // With CENTER gravity, params.x is an offset from the screen centre, so subtracting (width
        // - rootWidth) / 2 turns a wanted left edge into that offset. For an item width of 200,
        // width 1080 and rootWidth 400, this gives 200 - 340 = -140.
        if (direction == 1) {
            ll_dialog_play.setBackgroundResource(R.drawable.room_previewlive_bg_left);
            leftMargin = touchRect.centerX();
            leftMargin = view.getWidth() - ((width - rootWidth) / 2);

            // The wanted top centres the preview on the item's vertical midpoint; subtracting
            // (height - rootHeight) / 2 converts it into a centre offset.
            tipImageViewTop = y_location + (view.getHeight() / 2) - (rootHeight / 2)
                    - ((height - rootHeight) / 2);
        } else if (direction == 2) {
            ll_dialog_play.setBackgroundResource(R.drawable.room_previewlive_bg_right);
            // The preview's right edge sits one item width from the right edge: 1080 - 200 - 400 =
            // 480, then 480 - 340 = 140.
            leftMargin = width - view.getWidth();
            leftMargin = leftMargin  - rootWidth - ((width - rootWidth) / 2);

            tipImageViewTop = y_location + (view.getHeight() / 2) - (rootHeight / 2)
                    - ((height - rootHeight) / 2);
        } else if (direction == 0) {
            // Shifts the preview when less than half its width would fit to the right of the touch
            // centre.
            if (width - touchRect.centerX() < rootWidth / 2) {
                leftMargin = width - rootWidth + (view.getWidth() / 2);
            }
            // This reduces to y_location - rootHeight - (height - rootHeight) / 2 - 20dp, which
            // puts the preview's top rootHeight plus 20dp above the touch point, expressed as a
            // centre offset.
            tipImageViewTop = (height) - (height - y_location + rootHeight)
                    - ((height - rootHeight) / 2) - DisplayUtil.dip2px(mCtx,20);
        }


        //自定义view添加到wm上，then水平垂直居中


        mWindowManager = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // The preview does not take input focus, so key input stays with the dialog.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置悬浮窗口位置
        params.x = leftMargin;
        params.y = tipImageViewTop;

        AppCompatImageView appCompatImageView = (AppCompatImageView) mDesktopLayout.findViewById(R.id.artPlayer_videoDetail);
        // The view is attached before the image loads, so the placeholder shows until Glide
        // finishes or falls back to the error image.
        mWindowManager.addView(mDesktopLayout, params);
        this.urlVideo = videoUrl;

        Glide.with(mCtx).load(videoUrl)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(appCompatImageView);

    }

    /**
     * Can be called repeatedly: when nothing is shown it only resets the fields and direction.
     */
    private void removeWindowView() {
        if (null != mWindowManager && null != mDesktopLayout) {
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
        direction = 0;
    }


    /**
     * The close button maps to disMiss, the narrator row to addNarrator(0), confirm to
     * tryitlistener and the adapter's adjust callback to addAdjust; each is followed by dismiss.
     */
    public interface OnItemCloseListener {

        void selectAction(Entity_Modelling_Live_Quick word);

        void selectActionType(Entity_Modelling_Live_Quick word);

        void tryitlistener(Entity_Modelling_Live_Quick recentAction, String urlVideo,String word,int isVideo);

        void addNarrator(int isNick);

        void addVideo(int isVideo);

        void disMiss();

        void addAdjust();
    }
}
