/*
 * Bottom-anchored dialog that lets the user pick an action from a recent list or from grouped hot
 * lists, previews the pick as a GIF in a floating window, and reports choices to an
 * OnItemCloseListener host. initData starts two GET requests. Their callbacks fill mDataActionList
 * and mData and hand them to the two adapters, and a preset actionId focuses matching recent items
 * and builds the preview URLs. Tapping an item clears focus in the other list, enables the try
 * button, notifies the host, then replaces the floating preview through removeWindowView and
 * showDialogPlay. The preview is added straight to the WindowManager, so closing the dialog or
 * tapping away must call removeWindowView; recentAction, direction and the URLs are state shared
 * by the tap handlers, the layout code and onClick.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_Quick;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHotActionGroupList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRecentActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.view.GifLoadOneTimeGif;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.controls.VerticalScreenPiaVideoPlayerControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so one onClick switch serves the close, try, add and background
 * views.
 */
public class Dialog_QuickEdit extends Base_Dialog implements View.OnClickListener {
    private View mDesktopLayout;
    /**
     * Hot action groups from the group-list request; each group holds its own action list, and
     * every item in it carries a focus flag.
     */
    private List<Entity_Live_Quick> mData = new ArrayList<>();
    /**
     * Recent actions from the recent-list request, in adapter order, so an adapter position
     * indexes it directly.
     */
    private List<Entity_RecentAction> mDataActionList = new ArrayList<>();
    private final Context mCtx;
    private final long personModelId;
    private final long envModelId;
    /**
     * Bounds used by onTouchEvent and showDialogPlay; they come from the caller, not from the
     * dialog window's measured size.
     */
    private final int height;
    private final int width;
    /**
     * Action model id to preselect when the recent list arrives; a blank value preselects nothing.
     */
    private final String actionId;
    /**
     * Passed unchanged to tryitlistener.
     */
    private final String word;
    /**
     * Chooses which of the two add icons initView shows; only dialog_img_live_quick_Add gets a
     * click listener.
     */
    private final boolean isAddVideo;
    /**
     * Down coordinates shared by both list touch listeners to tell a tap from a scroll.
     */
    private float scrollX;
    private float scrollY;
    private Adapter_Dialog_QuickEdit adapterDialogQuickEdit;
    private Adapter_Dialog_QuickTitle adapterDialogQuickEditHot;
    private OnItemCloseListener videoListener;
    /**
     * Always 1, so each hot-list response replaces mData rather than appending to it.
     */
    private final int pageNum = 1;
    private SmartRefreshLayout smart_piaScript;
    private LinearLayout dialog_ll_add_Narrator;
    private ImageView img_vodeo_close;
    private RelativeLayout rl_dialog_title;
    private AppCompatTextView dialog_tv_cancel;
    private AppBarLayout appBarLayout_fragHomepage;
    private VerticalScreenPiaVideoPlayerControl fullVideoPlayerControl;
    private RecyclerView rv_dialog_quickList;
    private RecyclerView rv_dialog_quickListHot;
    private LinearLayout ll_dialog_quick;
    /**
     * Non-null together with mDesktopLayout only while a preview window is attached;
     * removeWindowView checks both.
     */
    private WindowManager mWindowManager = null;

    /**
     * Current pick, set by a tap or by the preselection; showDialogPlay builds the URLs from it
     * and onClick sends it to tryitlistener.
     */
    private Entity_RecentAction recentAction = null;
    private String urlGif;
    /**
     * Video URL of the current pick, rebuilt with urlGif each time a preview is shown and handed
     * to tryitlistener.
     */
    private String urlVideo;
    private AppCompatImageView dialog_img_live_quick_Add;
    private AppCompatImageView dialog_img_live_quick_noAdd;

    //0.居中 1居左 2居右
    private int direction = 0;

    /**
     * The listener may be null; every callback below checks it before use.
     */
    public Dialog_QuickEdit(Context context, long personModelId, long envModelId, int height, int width, String actionId,
                            String word,boolean isAddVideo,OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.personModelId = personModelId;
        this.envModelId = envModelId;
        this.height = height;
        this.width = width;
        this.actionId = actionId;
        this.word = word;
        this.isAddVideo = isAddVideo;
        this.videoListener = onItemSelectedListener;
        LogManager.i("编辑动作模型id" + personModelId);
        LogManager.i("编辑动作场景id" + envModelId);
    }


    @Override
    protected void setContentLayout() {
        // The title feature has to be dropped before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_quickedit, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full display width and 70% of its height; a 1080x1920 display gives a 1080x1344 window.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);
        // No dimming, so the screen behind stays fully visible.
        getWindow().setDimAmount(0.0f);
        dialogWindow.setAttributes(lp);
        // Back presses don't close the dialog; the close, try and add buttons in onClick do.
        setCancelable(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        smart_piaScript = (SmartRefreshLayout) findViewById(R.id.smart_piaScript);
        smart_piaScript.setPrimaryColorsId(R.color.white, R.color.theme_color);

        img_vodeo_close = (ImageView) findViewById(R.id.img_vodeo_close);
        rl_dialog_title = (RelativeLayout) findViewById(R.id.rl_dialog_title);
        appBarLayout_fragHomepage = (AppBarLayout) findViewById(R.id.appBarLayout_fragHomepage);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        ll_dialog_quick = findViewById(R.id.ll_dialog_quick);
        // Stays disabled until an action is picked or preselected.
        dialog_tv_cancel.setEnabled(false);

        rv_dialog_quickList = findViewById(R.id.rv_dialog_quickList);
        rv_dialog_quickListHot = findViewById(R.id.rv_dialog_quickListHot);
        fullVideoPlayerControl = new VerticalScreenPiaVideoPlayerControl(mCtx);

        dialog_ll_add_Narrator = (LinearLayout) findViewById(R.id.dialog_ll_add_Narrator);

        dialog_img_live_quick_Add = findViewById(R.id.dialog_img_live_quick_Add);
        dialog_img_live_quick_noAdd = findViewById(R.id.dialog_img_live_quick_noAdd);
        if (isAddVideo) {
            dialog_img_live_quick_Add.setVisibility(View.VISIBLE);
            dialog_img_live_quick_noAdd.setVisibility(View.GONE);
        } else {
            dialog_img_live_quick_Add.setVisibility(View.GONE);
            dialog_img_live_quick_noAdd.setVisibility(View.VISIBLE);
        }
        adapterDialogQuickEdit = new Adapter_Dialog_QuickEdit(mCtx);

        rv_dialog_quickList.setAdapter(adapterDialogQuickEdit);

        adapterDialogQuickEditHot = new Adapter_Dialog_QuickTitle(mCtx);
        rv_dialog_quickListHot.setAdapter(adapterDialogQuickEditHot);

        // A tap, meaning down and up within 5 px on both axes, closes any open preview; returning
        // false leaves the event to the RecyclerView's own handling.
        rv_dialog_quickListHot.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0 && Math.abs(scrollX - event.getX()) <= 5.0f & Math.abs(scrollY - event.getY()) <= 5.0f) {
                    removeWindowView();
                }
            }
            return false;
        });


        // Same tap test for the recent list, sharing scrollX and scrollY with the hot list.
        rv_dialog_quickList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                scrollX = event.getX();
                scrollY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0 && Math.abs(scrollX - event.getX()) <= 5.0f & Math.abs(scrollY - event.getY()) <= 5.0f) {
                    removeWindowView();
                }
            }
            return false;
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event outside the box from -10 to width+10 across and -10 to height+20 down
            // closes the preview; with width 1080, x = 1095 closes it and x = 1085 does not. The
            // event still goes to super.
            if (event.getX() >= -10 & event.getY() >= -10 & event.getX() < width + 10 & event.getY() < height + 20) {

            } else {
                removeWindowView();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        // Both requests start at once and their callbacks may arrive in either order; each one
        // fills only its own list.
        network_selectRecentActionList();
        selectRecentActionList(pageNum);

    }

    @Override
    protected void initListener() {
        img_vodeo_close.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        ll_dialog_quick.setOnClickListener(this);
        appBarLayout_fragHomepage.setOnClickListener(this);
        dialog_ll_add_Narrator.setOnClickListener(this);
        dialog_img_live_quick_Add.setOnClickListener(this);

        adapterDialogQuickEdit.setSelectedListener(new Adapter_Dialog_QuickEdit.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int id, Object bean, boolean selected, int[] array, View view) {
                // The adapter passes the tapped bean; a null bean changes nothing.
                recentAction = (Entity_RecentAction) bean;
                if (recentAction != null) {
                    LogManager.i("item的绝对坐标x1= " + array[0] + "item的绝对坐标y1=" + array[1]);
                    // Picking a recent action clears every hot action's focus, so only one list
                    // shows a selection.
                    for (int h = 0; h < mData.size(); h++) {
                        for (int i = 0; i < mData.get(h).getActionList().size(); i++) {
                            mData.get(h).getActionList().get(i).setOnFocus(false);
                        }
                    }
                    adapterDialogQuickEditHot.notifyDataSetChanged();
                    // Enables the try button and switches it to its active style.
                    dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_cancel.setEnabled(true);
                    if (mDataActionList != null) {
                        for (int i = 0; i < mDataActionList.size(); i++) {
                            mDataActionList.get(i).setOnFocus(false);
                        }
                        // Focus moves to the tapped row alone; when selected is true the row ends
                        // up unfocused as well.
                        mDataActionList.get(position).setOnFocus(true);
                        if (selected) {
                            mDataActionList.get(position).setOnFocus(false);
                        }
                    }

                    //调用父方法刷新
                    if (videoListener != null) {
                        videoListener.selectAction(recentAction);
                    }
                    adapterDialogQuickEdit.notifyDataSetChanged();
                    // Removes the previous preview first, which also resets direction to 0 before
                    // the column test below.
                    removeWindowView();

                    // Column test modulo 5: positions 0, 5 and 10 give direction 1, positions 4, 9
                    // and 14 give 2, and a position such as 7 keeps 0.
                    if (position % 5 == 0) {
                        LogManager.i("点击的位置左侧== " + position);
                        direction = 1;
                    } else {
                        if (position % 5 == 4) {
                            LogManager.i("点击的位置右侧== " + position);
                            direction = 2;
                        }
                    }

                    // array holds the item's absolute x and y, which showDialogPlay uses as the
                    // preview anchor.
                    showDialogPlay(array[0], array[1], view);

                }
                return false;
            }
        });

        adapterDialogQuickEditHot.setSelectedListener(new Adapter_Dialog_QuickTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object bean, boolean selected, int[] array, View view, int positionTitle) {
                // Here position indexes the group in mData and type indexes the action within that
                // group's action list.
                recentAction = (Entity_RecentAction) bean;
                if (recentAction != null) {
                    // Acts only when the tapped bean is already focused; otherwise nothing
                    // changes.
                    if (recentAction.isOnFocus() & true) {
                        LogManager.i("item的绝对坐标x= " + array[0] + "item的绝对坐标y=" + array[1]);
                        // Clears every recent-list focus, mirroring the recent handler.
                        for (int i = 0; i < mDataActionList.size(); i++) {
                            mDataActionList.get(i).setOnFocus(false);
                        }
                        adapterDialogQuickEdit.notifyDataSetChanged();
                        dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                        dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                        dialog_tv_cancel.setEnabled(true);
                        if (mData != null) {
                            // Every other hot action loses its focus; the tapped one keeps the
                            // state its group set.
                            for (int h = 0; h < mData.size(); h++) {
                                for (int i = 0; i < mData.get(h).getActionList().size(); i++) {
                                    if (mData.get(h).getActionList().get(i) != recentAction) {
                                        mData.get(h).getActionList().get(i).setOnFocus(false);
                                    }
                                }
                            }
                            // The indexed item is reset, then focused again only if its
                            // actionModelId matches the bean's, and unfocused when selected is
                            // true; tapping group 2, action 3 with matching ids and selected false
                            // leaves just that item focused.
                            mData.get(position).getActionList().get(type).setOnFocus(false);
                            if (mData.get(position).getActionList().get(type).getActionModelId().equals(recentAction.getActionModelId())) {
                                mData.get(position).getActionList().get(type).setOnFocus(true);
                                if (selected) {
                                    mData.get(position).getActionList().get(type).setOnFocus(false);
                                }
                            }
                        }
                        adapterDialogQuickEditHot.notifyDataSetChanged();
                        //调用父方法刷新
                        if (videoListener != null) {
                            videoListener.selectAction(recentAction);
                        }

                        removeWindowView();

                        LogManager.i("点击了位置 " + position);

                        // The same modulo-5 test, applied here to the group index.
                        if (position % 5 == 0) {
                            LogManager.i("点击的位置左侧== " + position);
                            direction = 1;
                        } else {
                            if (position % 5 == 4) {
                                LogManager.i("点击的位置右侧== " + position);
                                direction = 2;
                            }
                        }
                        showDialogPlay(array[0], array[1], view);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Tells the host first, then dismisses, which also removes the preview.
            case R.id.img_vodeo_close:
                if (videoListener != null) {
                    videoListener.disMiss();
                }
                dismiss();
                break;
            // Sends the current pick with its preview video URL and word; with no pick it only
            // dismisses.
            case R.id.dialog_tv_cancel:
                if (recentAction != null) {
                    if (videoListener != null) {
                        videoListener.tryitlistener(recentAction, urlVideo, word);
                    }
                }
                dismiss();
                break;
            // Both add actions report id 0 and close the dialog.
            case R.id.dialog_ll_add_Narrator:
                if (videoListener != null) {
                    videoListener.addNarrator(0);
                }
                dismiss();
                break;
            case R.id.dialog_img_live_quick_Add:
                if (videoListener != null) {
                    videoListener.addUnity(0);
                }
                dismiss();
                break;
            // Background taps close only the preview and keep the dialog open.
            case R.id.ll_dialog_quick:
            case R.id.appBarLayout_fragHomepage:
                removeWindowView();
                break;
        }
    }


    /**
     * Replaces the listener given to the constructor; null silences every callback.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void dismiss() {
        // The preview lives in its own window, so it has to be removed here or it would stay on
        // screen after the dialog closes.
        super.dismiss();
        removeWindowView();
    }

    private void network_selectRecentActionList() {
        // Requests recent actions with fixed screen and relation type values and rebuilds
        // mDataActionList from the response.
        Network_SelectRecentActionList network = new Network_SelectRecentActionList();
        network.setScreenType(4);
        network.setRelationType(20);
        RequestManager.getInstance().requestListDataByGet(mCtx, network, Entity_RecentAction.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String jsonPro) {
                // Round-trips the response data through JSON to get typed Entity_RecentAction
                // items.
                List<Entity_RecentAction> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_RecentAction.class);
                // Contents are replaced, not appended; a null or empty response leaves the list
                // empty.
                if (mDataActionList == null) {
                    mDataActionList = new ArrayList<>();
                } else {
                    mDataActionList.clear();
                }
                if (responseList != null && responseList.size() > 0) {
                    mDataActionList.addAll(responseList);
                }

                // Preselection focuses every item whose id equals actionId, so recentAction ends
                // as the last match. The URLs are built here too, which lets the try button work
                // without a tap.
                if (StringUtil.isNotBlank(actionId)) {
                    for (int i = 0; i < mDataActionList.size(); i++) {
                        if (actionId.equals(mDataActionList.get(i).getActionModelId())) {
                            recentAction = mDataActionList.get(i);
                            mDataActionList.get(i).setOnFocus(true);
                        }
                    }
                    // With personModelId 12, envModelId 3 and modeActionId returning M, urlGif is
                    // the OSS prefix plus /quickvideo-gif/12/3/12_3_M.gif and urlVideo the prefix
                    // plus /quickvideo/12/3/12_3_M.mp4.
                    urlGif = OssParamWarehouse.OSS_Start_Str + "/quickvideo-gif/" + personModelId + "/" + envModelId + "/" + personModelId+ "_" + envModelId+ "_" + NumberActionId.modeActionId(actionId) + ".gif";
                    urlVideo = OssParamWarehouse.OSS_Start_Str + "/quickvideo/" + personModelId + "/" + envModelId + "/" + personModelId+ "_" + envModelId+ "_" + NumberActionId.modeActionId(actionId) + ".mp4";
                    adapterDialogQuickEditHot.notifyDataSetChanged();
                    dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_cancel.setEnabled(true);
                }
                // Hands the list to the recent adapter and ends the refresh state.
                redrawContribution();
            }

            // Failure and timeout leave the list and the button as they were.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String jsonPro) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void selectRecentActionList(int pageNum) {
        // Requests the hot action groups; a pageNum of 1 or less clears mData before the response
        // is added.
        Network_SelectHotActionGroupList network = new Network_SelectHotActionGroupList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network, Entity_Live_Quick.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String jsonPro) {
                List<Entity_Live_Quick> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Live_Quick.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                if (pageNum <= 1) mData.clear();

                if (responseList != null && responseList.size() > 0) {
                    mData.addAll(responseList);
                }
                redrawContributionHot();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String jsonPro) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    private void redrawContribution() {
        // A non-empty recent list shows the title row and goes to the adapter; an empty one hides
        // the row and is not passed on.
        if (mDataActionList != null && mDataActionList.size() > 0) {
            rl_dialog_title.setVisibility(View.VISIBLE);
            adapterDialogQuickEdit.setData(mDataActionList);
        } else {
            rl_dialog_title.setVisibility(View.GONE);
        }


        clearLoadingStatus();
    }

    private void redrawContributionHot() {
        // An empty hot response is not passed to the adapter.
        if (mData != null && mData.size() > 0) {
            adapterDialogQuickEditHot.setData(mData);
        }
        clearLoadingStatus();
    }

    private void clearLoadingStatus() {
        // smart_piaScript is null until initView runs; both refresh and load-more are ended.
        if (smart_piaScript != null) {
            smart_piaScript.finishRefresh();
            smart_piaScript.finishLoadMore();
        }
    }

    //    绝对坐标
    private void showDialogPlay(int x, int y, View view) {
        // Inflates the preview, measures it, places it beside the item at absolute (x, y)
        // according to direction, adds it to the WindowManager and starts the GIF.
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDesktopLayout = inflater.inflate(R.layout.dialog_item_gif_play, null);

        final LinearLayout ll_dialog_play = mDesktopLayout.findViewById(R.id.ll_dialog_play);
//      构建一个width and height 为wrap_content的测量细节
        final int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED); //组件的宽度测量细节
        // The local width shadows the field, so the dialog width is read as this.width below;
        // UNSPECIFIED specs measure the popup at its natural size before it is attached.
        final int hight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED); //组件的高度测量细节
//      根据当前的测量细节测量自身的宽高
        mDesktopLayout.measure(width, hight);
        // The rect spans half the item's width, so centerX is x plus a quarter of the item width;
        // x 100 with width 200 gives centerX 150.
        Rect rect = new Rect(x, y, x + (view.getWidth() / 2), y + view.getHeight());

        int rootHeight = mDesktopLayout.getMeasuredHeight();
        int rootWidth = mDesktopLayout.getMeasuredWidth();
        LogManager.i("窗体rootHeight== " + rootHeight);
        LogManager.i("窗体rootWidth== " + rootWidth);
        // Default x for the centred case when there is room to the right.
        int xOffset = rect.centerX() - rootWidth;
        int yOffset = 0;
        // With centred gravity, params.x and params.y are offsets from the centre, so each branch
        // subtracts (size - popup size) / 2 to turn a left or top edge into such an offset.
        if (direction == 1) {
            //左侧
            ll_dialog_play.setBackgroundResource(R.drawable.room_previewlive_bg_left);
            xOffset = rect.centerX();
            // Left column: this.width 1080, rootWidth 400 and item width 200 give 200 - 340 =
            // -140, putting the popup's left edge one item width from the left.
            xOffset = view.getWidth() - (this.width - rootWidth) / 2;
            // Puts the popup's top at y + itemHeight/2 - rootHeight/2, centring it on the item,
            // then subtracts the centring term.
            yOffset = y + view.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 2) {
            //右侧
            ll_dialog_play.setBackgroundResource(R.drawable.room_previewlive_bg_right);
            // Mirrors the left case: with the same numbers 1080 - 200 - 400 - 340 = 140, leaving
            // the right edge one item width from the right.
            xOffset = this.width - view.getWidth() - rootWidth - (this.width - rootWidth) / 2;
            yOffset = y + view.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 0) {
            // Keeps the default while the space right of centerX covers half the popup; otherwise
            // it shifts the popup toward the right edge.
            if ((this.width - rect.centerX()) >= (rootWidth / 2)) {
                //居中
            } else {
                //靠右边
                xOffset = this.width - rootWidth + view.getWidth() / 2;
            }
            // Reduces to y - rootHeight - (height - rootHeight)/2 - 20dp, so the popup's bottom
            // sits 20dp above the item's top; height 1920, y 1000 and rootHeight 400 give -160
            // minus 20dp.
            yOffset = this.height - (this.height - y + rootHeight) - (this.height - rootHeight) / 2 - DisplayUtil.dip2px(mCtx, 20);
        }

        mWindowManager = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so key input keeps going to the dialog window.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = xOffset;
        params.y = yOffset;

        AppCompatImageView imageView = mDesktopLayout.findViewById(R.id.artPlayer_videoDetail);

        // Attached before the GIF loads; from here until removeWindowView it lives outside the
        // dialog's window.
        mWindowManager.addView(mDesktopLayout, params);

        // Rebuilt from the current pick, replacing any URLs from the preselection; urlVideo is
        // what the try button later sends.
        urlGif = OssParamWarehouse.OSS_Start_Str + "/quickvideo-gif/" + personModelId + "/" + envModelId + "/" + personModelId+ "_" + envModelId+ "_" + NumberActionId.modeActionId(recentAction.getActionModelId()) + ".gif";
        urlVideo = OssParamWarehouse.OSS_Start_Str + "/quickvideo/" + personModelId + "/" + envModelId + "/" + personModelId+ "_" + envModelId+ "_" + NumberActionId.modeActionId(recentAction.getActionModelId()) + ".mp4";
        // Loads the GIF into the preview's image view with a count of 1; completion only logs.
        GifLoadOneTimeGif.loadOneTimeGif(mCtx, urlGif, imageView,1, new GifLoadOneTimeGif.GifListener() {
            @Override
            public void gifPlayComplete() {
                LogManager.i("播放完成");
            }
        });
    }

    /**
     * 移除视图
     */
    private void removeWindowView() {
        // Removes only while a preview is attached, then clears both fields and resets direction,
        // so repeated calls do nothing and the next preview starts centred.
        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }

        mWindowManager = null;
        mDesktopLayout = null;
        direction = 0;
    }

    /**
     * Host callbacks; this dialog calls selectAction, tryitlistener, disMiss, addUnity and
     * addNarrator.
     */
    public interface OnItemCloseListener {
        void selectAction(Entity_RecentAction bean);

        void selectActionType(Entity_RecentAction bean);

        void tryitlistener(Entity_RecentAction bean, String video, String word);

        void disMiss();

        void addVideo(int all);

        void addUnity(int id);

        void addNarrator(int id);
    }

}
