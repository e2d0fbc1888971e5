/*
 * Shows a bottom dialog where the current live-room user picks a quick action from two lists:
 * recent actions, and hot actions grouped by category, both fetched over the network when data is
 * initialized. Tapping an item moves the focus flags in the backing lists and reports the pick to
 * OnItemCloseListener. It also adds a floating preview window through WindowManager that plays a
 * GIF beside the tapped item. That preview is one shared view held in mDesktopLayout and
 * mWindowManager; removeWindowView tears it down and resets direction, and it runs before each new
 * preview, on stray taps, on outside touches and on dismiss. The buttons forward add-video,
 * add-narrator, try-it and close to the listener, then dismiss.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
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
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Adapter_Dialog_QuickEdit;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Adapter_Dialog_QuickTitle;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_LiveQuickEdit extends Base_Dialog implements View.OnClickListener {
    /**
     * Only read in onClick; nothing in this class assigns it, so it keeps its default of 0.
     */
    private int type;
    private final Context mCtx;
    private final long personModelId;
    private final Entity_CreateLiveRoom createLiveRoom;
    /**
     * Bounds used by onTouchEvent to decide whether a touch is outside, and by showDialogPlay to
     * turn item coordinates into the offsets WindowManager expects.
     */
    private final int height;
    private final int width;
    /**
     * Passed unchanged to addVideo and tryitlistener.
     */
    private final int isVideo;
    /**
     * When not blank, the recent action whose mode id equals this value is preselected once the
     * recent list loads.
     */
    private final String actionId;
    private final String word;
    private final Long envModelId;
    /**
     * May be null; every call through it is guarded, so the dialog still closes without a
     * listener.
     */
    private OnItemCloseListener videoListener;
    private RecyclerView rv_dialog_quickList;
    private AppCompatImageView dialog_img_live_quick_Add;
    private AppCompatImageView dialog_img_live_quick_noAdd;
    private AppCompatTextView dialog_tv_noAdd_text;
    private AppCompatTextView dialog_tv_cancel;
    /**
     * Built from actionId when the recent list loads and rebuilt from the tapped action on every
     * preview; this value is what the try button hands to tryitlistener.
     */
    private String urlVideo;
    private String urlGif;
    /**
     * Last picked action; the try button forwards only when this is non-null.
     */
    private Entity_RecentAction recentAction = null;
    private ImageView img_vodeo_close;
    private Adapter_Dialog_QuickEdit adapterDialogQuickEdit;
    private Adapter_Dialog_QuickTitle adapterDialogQuickEditHot;
    private RecyclerView rv_dialog_quickListHot;
    private LinearLayout ll_dialog_quick;
    private LinearLayout dialog_ll_add_Narrator;

    /**
     * Backing list for the recent-action adapter; focus flags are changed in place on its elements
     * and then the adapter is notified.
     */
    private List<Entity_RecentAction> mData = new ArrayList<>();
    private RelativeLayout dialog_rl_add;
    private AppCompatImageView dialog_i_wont;
    private AppBarLayout appBarLayout_fragHomepage;
    private SmartRefreshLayout smart_piaScript;
    /**
     * Backing list for the hot adapter: each element is a group whose getActionList holds the
     * actions, so hot focus resets walk two levels.
     */
    private List<Entity_Live_Quick> live_quicks = new ArrayList<>();
    private final int pageNum = 1;
    private RelativeLayout rl_dialog_title;
    private final List<Entity_RecentAction> mDataActionList = new ArrayList<>();
    /**
     * Down point shared by both list touch listeners, so a tap is judged against the last
     * ACTION_DOWN on either list.
     */
    private float scrollX;
    private float scrollY;
    /**
     * The one preview view and the manager it was added to; both are non-null only while a preview
     * is on screen.
     */
    private View mDesktopLayout = null;
    private WindowManager mWindowManager = null;
    /**
     * 0 places the preview above the item, 1 beside a left-column item, 2 beside a right-column
     * item; it is set just before showDialogPlay and reset by removeWindowView.
     */
    private int direction = 0;
    private boolean isAddVideo = false;//是否添加视频
    private boolean istQuickVideo = false;//是否有快捷视频
    private boolean isShowSuper = true;//是否应该展示添加按钮

    public Dialog_LiveQuickEdit(Context context, boolean isShowSuper, long personModelId, Entity_CreateLiveRoom createLiveRoom, int height, int width, String actionId, String word, int isVideo, Long envModelId, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.personModelId = personModelId;
        this.createLiveRoom = createLiveRoom;
        this.height = height;
        this.width = width;
        this.actionId = actionId;
        this.isVideo = isVideo;
        this.word = word;
        this.envModelId = envModelId;
        this.isShowSuper = isShowSuper;
        this.videoListener = onItemSelectedListener;
        LogManager.i("编辑动作模型id" + personModelId);
        // Dereferences createLiveRoom and its live room here, so the constructor needs both to be
        // non-null.
        LogManager.i("编辑动作场景id" + createLiveRoom.getLiveRoom().getEnvModelId());
    }

    @Override
    protected void setContentLayout() {
        // A window feature has to be requested before setContentView adds content, so this call
        // comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_quickedit, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full width and 70% of the display height; for example, a 1080x2400 display gives a
        // 1080x1680 dialog anchored at the bottom.
        p.width = (int) (dm.widthPixels * 1.0);
        p.height = (int) (dm.heightPixels * 0.7);
        // Dim 0 keeps the room behind the dialog fully visible.
        this.getWindow().setDimAmount(0);
        window.setAttributes(p);
        // The back key and outside taps do not close the dialog; only the buttons in onClick do.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        smart_piaScript = findViewById(R.id.smart_piaScript);
        smart_piaScript.setPrimaryColorsId(R.color.color_470783, R.color.white);
        img_vodeo_close = findViewById(R.id.img_vodeo_close);
        rl_dialog_title = findViewById(R.id.rl_dialog_title);
        appBarLayout_fragHomepage = findViewById(R.id.appBarLayout_fragHomepage);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        ll_dialog_quick = findViewById(R.id.ll_dialog_quick);
        dialog_i_wont = findViewById(R.id.dialog_i_wont);
        dialog_img_live_quick_Add = findViewById(R.id.dialog_img_live_quick_Add);
        dialog_img_live_quick_noAdd = findViewById(R.id.dialog_img_live_quick_noAdd);
        dialog_tv_noAdd_text = findViewById(R.id.dialog_tv_noAdd_text);
        dialog_rl_add = findViewById(R.id.dialog_rl_add);
        dialog_ll_add_Narrator = findViewById(R.id.dialog_ll_add_Narrator);
        if (isShowSuper) {
            dialog_rl_add.setVisibility(View.VISIBLE);
        } else {
            dialog_rl_add.setVisibility(View.GONE);
        }

        // The try button stays disabled until an action is picked or preselected; each of those
        // paths restyles and re-enables it.
        dialog_tv_cancel.setEnabled(false);
        rv_dialog_quickList = findViewById(R.id.rv_dialog_quickList);
        rv_dialog_quickListHot = findViewById(R.id.rv_dialog_quickListHot);


        // Looks for the current user's entry in the player list by matching piaLiveRoomUserId and
        // reads two flags from it. Null counts are skipped, and a vlog count of 4 or more (for
        // example 4 > 3) enables adding video.
        if (createLiveRoom != null && createLiveRoom.getPlayerList() != null && createLiveRoom.getPlayerList().size() > 0) {
            for (int i = 0; i < createLiveRoom.getPlayerList().size(); i++) {
                if (createLiveRoom.getLiveRoomUser().getPiaLiveRoomUserId() == createLiveRoom.getPlayerList().get(i).getPiaLiveRoomUserId()) {
                    if (createLiveRoom.getPlayerList().get(i).getQuickVideo() != null && createLiveRoom.getPlayerList().get(i).getQuickVideo() == 1) {
                        istQuickVideo = true;
                    }

                    if (createLiveRoom.getPlayerList().get(i).getVlogCount() != null && createLiveRoom.getPlayerList().get(i).getVlogCount() > 3) {
                        isAddVideo = true;
                    }
                }
            }
        }
        // Only the Add image has a click listener, so without isAddVideo the user sees the noAdd
        // image and cannot add a video.
        if (isAddVideo) {
            dialog_img_live_quick_noAdd.setVisibility(View.GONE);
            dialog_img_live_quick_Add.setVisibility(View.VISIBLE);
        } else {
            dialog_img_live_quick_Add.setVisibility(View.GONE);
            dialog_img_live_quick_noAdd.setVisibility(View.VISIBLE);
        }

        // Without a quick video the list area is hidden and a placeholder image and text are shown
        // in its place.
        if (istQuickVideo) {
            dialog_i_wont.setVisibility(View.GONE);
            dialog_tv_noAdd_text.setVisibility(View.GONE);
            smart_piaScript.setVisibility(View.VISIBLE);
        } else {
            dialog_i_wont.setVisibility(View.VISIBLE);
            dialog_tv_noAdd_text.setVisibility(View.VISIBLE);
            smart_piaScript.setVisibility(View.GONE);
        }


        adapterDialogQuickEdit = new Adapter_Dialog_QuickEdit(mCtx);
        rv_dialog_quickList.setAdapter(adapterDialogQuickEdit);

        adapterDialogQuickEditHot = new Adapter_Dialog_QuickTitle(mCtx);
        rv_dialog_quickListHot.setAdapter(adapterDialogQuickEditHot);

        // Treats an up event within 5 px of the down point as a tap and closes any open preview;
        // returning false lets the list keep scrolling and lets its items still get the touch. For
        // example, down at (100,200) and up at (103,198) gives offsets of 3 and 2, so it counts as
        // a tap.
        rv_dialog_quickListHot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollX = motionEvent.getX();
                        scrollY = motionEvent.getY();
                        break;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (view.getId() != 0 && Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                            removeWindowView();
                        }
                        break;
                }
                return false;
            }
        });
        // Same tap test as the hot list, applied to the recent list.
        rv_dialog_quickList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollX = motionEvent.getX();
                        scrollY = motionEvent.getY();
                        break;
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (view.getId() != 0 && Math.abs(scrollX - motionEvent.getX()) <= 5 && Math.abs(scrollY - motionEvent.getY()) <= 5) {
                            removeWindowView();
                        }
                        break;
                }
                return false;
            }
        });

    }


    /**
     * Closes the preview when a touch lands outside the window area, with 10 px of slack on three
     * sides and 20 px below. For example, with width 1080 and height 1680, a touch at y=1700 fails
     * 1700 < 1700 and removes the preview.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //触屏区域不在窗口范围内时，移除预览浮窗
            if (event.getX() >= -10 && event.getY() >= -10 && event.getX() < width + 10 && event.getY() < height + 20) {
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
        // Both requests run at once and finish independently; each success callback redraws only
        // its own list.
        network_selectRecentActionList();
        selectRecentActionList(1);
    }

    @Override
    protected void initListener() {
        // Uses the adapters and views created in initView, so initView must run before this
        // method.
        img_vodeo_close.setOnClickListener(this);
        dialog_tv_cancel.setOnClickListener(this);
        ll_dialog_quick.setOnClickListener(this);
        dialog_ll_add_Narrator.setOnClickListener(this);
        appBarLayout_fragHomepage.setOnClickListener(this);
        dialog_img_live_quick_Add.setOnClickListener(this);
        adapterDialogQuickEdit.setSelectedListener(new Adapter_Dialog_QuickEdit.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataIndex, Object object, boolean focusChange, int[] location, View view) {
                recentAction = (Entity_RecentAction) object;
                if (recentAction != null) {
                    LogManager.i("item的绝对坐标x1= " + location[0] + "item的绝对坐标y1=" + location[1]);
                    // Clears every hot action's focus so that only one of the two lists shows a
                    // selection.
                    for (int i = 0; i < live_quicks.size(); i++) {
                        for (int j = 0; j < live_quicks.get(i).getActionList().size(); j++) {
                            live_quicks.get(i).getActionList().get(j).setOnFocus(false);
                        }
                    }
                    adapterDialogQuickEditHot.notifyDataSetChanged();
                    dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_cancel.setEnabled(true);
                    if (mData != null) {
                        // Leaves at most one recent item focused; position indexes mData directly,
                        // and focusChange true leaves the tapped item unfocused as well.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setOnFocus(false);
                        }
                        mData.get(position).setOnFocus(true);
                        if (focusChange) {
                            mData.get(position).setOnFocus(false);
                        }
                    }

                    // Reported through selectAction; the hot list uses selectActionType instead.
                    if (videoListener != null) {
                        videoListener.selectAction(recentAction);
                    }
                    adapterDialogQuickEdit.notifyDataSetChanged();
                    // removeWindowView resets direction to 0, so it must come before direction is
                    // set from the column below.
                    removeWindowView();
                    // Five items per row: position 10 gives remainder 0 and direction 1 (left
                    // column); position 14 gives 4 and direction 2 (right column); position 12
                    // keeps direction 0, so the preview goes above the item.
                    int remainder = position % 5;//余数
                    if (remainder == 0) {
                        LogManager.i("点击的位置左侧== " + position);
                        direction = 1;
                    } else if (remainder == 4) {
                        LogManager.i("点击的位置右侧== " + position);
                        direction = 2;
                    }
                    showDialogPlay(location[0], location[1], view);
                }
                return false;
            }


        });

        adapterDialogQuickEditHot.setSelectedListener(new Adapter_Dialog_QuickTitle.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataIndex, Object object, boolean focusChange, int[] location, View view, int typeIndex) {
                // Here position is the group index and dataIndex the index inside that group, so
                // the modulo further down works on the group index.
                recentAction = (Entity_RecentAction) object;
                LogManager.i("recentActions " + recentAction);
                if (recentAction != null) {
                    LogManager.i("item的绝对坐标x= " + location[0] + "item的绝对坐标y=" + location[1]);
                    // Clears recent-list focus so the two lists never show a selection at the same
                    // time.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setOnFocus(false);
                    }
                    adapterDialogQuickEdit.notifyDataSetChanged();
                    dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                    dialog_tv_cancel.setEnabled(true);
                    if (live_quicks != null) {

                        // position picks the group and dataIndex picks the action inside it. Focus
                        // is set only if that action's id equals the selected one. Every other
                        // hot action loses its focus; the tapped one keeps the state its group set.
                        for (int i = 0; i < live_quicks.size(); i++) {
                            for (int j = 0; j < live_quicks.get(i).getActionList().size(); j++) {
                                if (live_quicks.get(i).getActionList().get(j) != recentAction) {
                                    live_quicks.get(i).getActionList().get(j).setOnFocus(false);
                                }
                            }
                        }
                        // getActionModelId of the stored action must be non-null, since equals is
                        // called on it.
                        if (live_quicks.get(position).getActionList().get(dataIndex).getActionModelId().equals(recentAction.getActionModelId())) {
                            live_quicks.get(position).getActionList().get(dataIndex).setOnFocus(true);
                            if (focusChange) {
                                live_quicks.get(position).getActionList().get(dataIndex).setOnFocus(false);
                            }
                        }
                    }
                    adapterDialogQuickEditHot.notifyDataSetChanged();
                    if (videoListener != null) {
                        videoListener.selectActionType(recentAction);
                    }
                    // Same order as the recent listener: the old preview is removed before
                    // direction is set and the new one is shown.
                    removeWindowView();
                    int remainder = position % 5;//余数
                    if (remainder == 0) {
                        LogManager.i("点击的位置左侧== " + position);
                        direction = 1;
                    } else if (remainder == 4) {
                        LogManager.i("点击的位置右侧== " + position);
                        direction = 2;
                    }
                    showDialogPlay(location[0], location[1], view);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Taps on the app bar or the list container only close the preview and leave the
            // dialog open.
            case R.id.appBarLayout_fragHomepage:
            case R.id.ll_dialog_quick:
                removeWindowView();
                break;
            // Only reachable when isAddVideo showed this image; the listener gets isVideo and the
            // dialog closes.
            case R.id.dialog_img_live_quick_Add:
                if (videoListener != null) {
                    videoListener.addVideo(isVideo);
                }
                this.dismiss();
                break;
            case R.id.dialog_ll_add_Narrator:
                if (videoListener != null) {
                    videoListener.addNarrator(0);
                }
                this.dismiss();
                break;
            // Forwards the selection with the latest urlVideo, which is the last previewed
            // action's video or the preselected one's. The dialog closes even when nothing was
            // selected.
            case R.id.dialog_tv_cancel:
                if (recentAction != null) {
                    if (videoListener != null) {
                        if (type == 1) {
                            videoListener.tryitlistener(recentAction, urlVideo, word, isVideo);
                        } else {
                            videoListener.tryitlistener(recentAction, urlVideo, word, isVideo);
                        }
                    }
                }
                this.dismiss();
                break;
            // Tells the listener before dismissing, so the caller can react to a close without a
            // selection.
            case R.id.img_vodeo_close:
                if (videoListener != null) {
                    videoListener.disMiss();
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; a null here stops all callbacks.
     */
    public void setVideoListener(OnItemCloseListener onItemCloseListener) {
        this.videoListener = onItemCloseListener;
    }

    /**
     * Callbacks to the host: two for selection (one per list), one for the try button, and one
     * each for closing, adding video and adding a narrator.
     */
    public interface OnItemCloseListener {

        void selectAction(Entity_RecentAction recentSuggestions);

        void selectActionType(Entity_RecentAction recentSuggestions);

        void tryitlistener(Entity_RecentAction recentSuggestions, String url, String word, int isVideo);

        void disMiss();

        void addVideo(int video);

        void addNarrator(int fo);

    }


    @Override
    public void dismiss() {
        // The preview is a separate window that closing the dialog does not remove, so it is taken
        // down here as well.
        super.dismiss();
        removeWindowView();
    }

    private void network_selectRecentActionList() {
        Network_SelectHotActionGroupList selectRecentActionList = new Network_SelectHotActionGroupList();
        RequestManager.getInstance().requestListDataByGet(mCtx,
                selectRecentActionList, Entity_Live_Quick.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel returnData, Object extra1, String extra2) {
                        // Serializes the response data back to JSON and parses it as a list of
                        // groups, whatever shape getData returned.
                        List<Entity_Live_Quick> dataBeans = JSON.parseArray(JSON.toJSONString(returnData.getData()), Entity_Live_Quick.class);
                        if (live_quicks == null) {
                            live_quicks = new ArrayList<>();
                        }
                        // Clears and refills the same list instance so the hot adapter and the
                        // listeners keep reading this object.
                        live_quicks.clear();
                        if (dataBeans != null && dataBeans.size() > 0) {
                            live_quicks.addAll(dataBeans);
                        }
                        // Failure and timeout leave the hot list and the title row as they were.
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel returnData, Object extra1, String extra2) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, false);
    }


    private void selectRecentActionList(int pageInfo) {

        Network_SelectRecentActionList selectRecentActionList = new Network_SelectRecentActionList();
        // Fixed screen and relation filters for the recent-action request.
        selectRecentActionList.setScreenType(4);
        selectRecentActionList.setRelationType(20);
        RequestManager.getInstance().requestListDataByGet(mCtx,
                selectRecentActionList, Entity_RecentAction.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel returnData, Object extra1, String extra2) {
                        List<Entity_RecentAction> dataBeans = JSON.parseArray(JSON.toJSONString(returnData.getData()), Entity_RecentAction.class);
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }
                        // Page 1 or lower replaces the list; a higher page would append to it.
                        // initJoinData always passes 1.
                        if (pageInfo <= 1) {
                            mData.clear();
                        }
                        if (dataBeans != null && dataBeans.size() > 0) {
                            mData.addAll(dataBeans);
                        }
                        LogManager.i("视频快捷内id" + actionId);
                        // Every item whose mode id matches gets focus; if several match,
                        // recentAction ends on the last one, and if none match it keeps its
                        // previous value.
                        if (StringUtil.isNotBlank(actionId)) {
                            for (int i = 0; i < mData.size(); i++) {
                                if (actionId.equals(NumberActionId.modeActionId(mData.get(i).getActionModelId()))) {
                                    recentAction = mData.get(i);
                                    mData.get(i).setOnFocus(true);
                                }
                            }
                            // Path is
                            // prefix/quickvideo/personModelId/envModelId/personModelId_roomEnvId_modeId.mp4;
                            // here the folder uses the envModelId field, while the file name uses
                            // the live room's env id.
                            urlVideo = OssParamWarehouse.OSS_Start_Str + "/quickvideo/" + personModelId + "/" + envModelId
                                    + "/" + personModelId + "_" + createLiveRoom.getLiveRoom().getEnvModelId() + "_"
                                    + NumberActionId.modeActionId(actionId) + ".mp4";

                            urlGif = OssParamWarehouse.OSS_Start_Str + "/quickvideo-gif/" + personModelId + "/" + envModelId
                                    + "/" + personModelId + "_" + createLiveRoom.getLiveRoom().getEnvModelId() + "_"
                                    + NumberActionId.modeActionId(actionId) + ".gif";

                            // A preset action id enables the try button without a tap.
                            dialog_tv_cancel.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                            dialog_tv_cancel.setTextColor(Color.parseColor("#272E36"));
                            dialog_tv_cancel.setEnabled(true);

                        }

                        // Despite its name, this hands mData to the recent-list adapter.
                        redrawContributionHot();
                    }

                    @Override
                    public void onFailure(Response_JsonModel returnData, Object extra1, String extra2) {
                        // Stops the refresh indicators so a failed load does not leave a spinner
                        // running.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    private void redrawContribution() {
        // An empty or missing hot list hides the title row, and the adapter is not given data.
        if (live_quicks != null && live_quicks.size() > 0) {
            rl_dialog_title.setVisibility(View.VISIBLE);
            adapterDialogQuickEditHot.setData(live_quicks);
        } else {
            rl_dialog_title.setVisibility(View.GONE);
        }
        clearLoadingStatus();

    }


    private void redrawContributionHot() {
        // An empty result skips setData but still ends the loading state.
        if (mData != null && mData.size() > 0) {
            adapterDialogQuickEdit.setData(mData);
        }
        clearLoadingStatus();

    }

    private void clearLoadingStatus() {
        // Ends both the pull-to-refresh and load-more states on the same layout.
        if (smart_piaScript != null) {
            smart_piaScript.finishRefresh();
            smart_piaScript.finishLoadMore();
        }
    }

    /**
     * 在点击项旁边显示动作预览浮窗
     */
    private void showDialogPlay(final int x, final int y, View view) {
        // 获取LayoutInflater对象
        LayoutInflater layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //xml布局文件生成的View
        this.mDesktopLayout = layoutInflater.inflate(R.layout.dialog_item_gif_play, null);
        // Measured with UNSPECIFIED specs to get the preview's natural size before it is placed.
        LinearLayout ll_dialog_play = mDesktopLayout.findViewById(R.id.ll_dialog_play);
        mDesktopLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The anchor spans only half the item width, so centerX is x plus a quarter of the item
        // width.
        Rect anchorRect = new Rect(x, y, x + view.getWidth() / 2, y
                + view.getHeight());
        int y_p = 0;
        int x_p = x;
        int rootHeight = mDesktopLayout.getMeasuredHeight();
        int rootWidth = mDesktopLayout.getMeasuredWidth();
        LogManager.i("窗体rootHeight== " + rootHeight);
        LogManager.i("窗体rootWidth== " + rootWidth);
        // Default x is the anchor center minus the preview width; the left-edge case below may
        // replace it.
        x_p = anchorRect.centerX() - rootWidth;
        if (direction == 1) {
            ll_dialog_play.setBackgroundResource(R.drawable.room_previewlive_bg_left);
            // With CENTER gravity, x and y are offsets from the centered position, so subtracting
            // (width-rootWidth)/2 turns a left edge into an offset. For example, with width 1080,
            // rootWidth 400 and item width 200, x_p = 200 - 340 = -140, which puts the left edge
            // at 200, just right of the item.
            x_p = view.getWidth() - (width - rootWidth) / 2;
            // Centers the preview vertically on the tapped item.
            y_p = y + view.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 2) {
            ll_dialog_play.setBackgroundResource(R.drawable.room_previewlive_bg_right);
            // Puts the preview's right edge one item width in from the right side, so it sits left
            // of a right-column item.
            x_p = width - view.getWidth() - rootWidth - (width - rootWidth) / 2;
            y_p = y + view.getHeight() / 2 - rootHeight / 2 - (height - rootHeight) / 2;
        } else if (direction == 0) {
            // If the anchor center is less than half a preview width from the right side, the
            // preview is pulled left to stay within width.
            if (width - anchorRect.centerX() < rootWidth / 2) {
                x_p = width - rootWidth + view.getWidth() / 2;
            }
            // Simplifies to y - rootHeight - (height-rootHeight)/2 - 20dp, so the preview's bottom
            // sits 20dp above the item's top.
            y_p = height - (height - y + rootHeight) - (height - rootHeight) / 2 - DisplayUtil.dip2px(mCtx, 20);
        }
        //获取系统服务
        mWindowManager = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
        //创建布局参数
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Without focus the preview never takes key input, and touches outside it reach the dialog
        // underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // A translucent format so the rounded preview background draws without an opaque box
        // behind it.
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置显示位置
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.x = x_p;
        layoutParams.y = y_p;
        AppCompatImageView img_vodeoDetail = mDesktopLayout.findViewById(R.id.artPlayer_videoDetail);
        // The view is added before the URLs are built; recentAction is non-null here because both
        // callers check it.
        mWindowManager.addView(mDesktopLayout, layoutParams);
        // Rebuilt from the tapped action, with the live room's env id in both the folder and the
        // file name; the try button later sends this value.
        urlVideo = OssParamWarehouse.OSS_Start_Str + "/quickvideo/" + personModelId + "/" + createLiveRoom.getLiveRoom().getEnvModelId()
                + "/" + personModelId + "_" + createLiveRoom.getLiveRoom().getEnvModelId() + "_"
                + NumberActionId.modeActionId(recentAction.getActionModelId()) + ".mp4";

        urlGif = OssParamWarehouse.OSS_Start_Str + "/quickvideo-gif/" + personModelId + "/" + createLiveRoom.getLiveRoom().getEnvModelId()
                + "/" + personModelId + "_" + createLiveRoom.getLiveRoom().getEnvModelId() + "_"
                + NumberActionId.modeActionId(recentAction.getActionModelId()) + ".gif";

        // Plays the GIF in the preview image; completion is only logged, and the preview stays
        // until removeWindowView runs.
        GifLoadOneTimeGif.loadOneTimeGif(mCtx, urlGif, img_vodeoDetail, 1, new GifLoadOneTimeGif.GifListener() {
            @Override
            public void gifPlayComplete() {
                LogManager.i("播放完成");
            }
        });
    }

    /**
     * 移除预览浮窗
     */
    private void removeWindowView() {
        // Removes only when both are set; clearing the fields afterwards makes repeated calls from
        // taps, touches and dismiss do nothing.
        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
        // Resets the placement, so a caller must set direction again after this call for a side
        // placement to apply.
        direction = 0;
    }
}
