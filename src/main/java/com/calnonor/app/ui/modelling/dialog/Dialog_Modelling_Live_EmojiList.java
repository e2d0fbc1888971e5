/*
 * Shows a dialog anchored to the bottom of the screen. It holds a four-column grid of quick words
 * fetched from the server and three action rows (random role, lottery, dice). The action rows are
 * shown only for a live-room user whose status is 20. The constructor stores the room and a
 * listener, setContentLayout sizes the window, initView builds the grid and decides whether the
 * action panel shows, initData starts the fetch and initListener wires the taps. A tap on a word
 * or an action row reports to the listener and then closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_SelectAvatarQuickWordList;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_LiveEmoList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Live_EmojiList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final int scene;
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    /**
     * Receives every choice. It may be null, so each call site checks it before use, and
     * setVideoListener can replace it later.
     */
    private OnItemCloseListener Listener;
    private Adapter_Dialog_LiveEmoList adapterDialogEmoList;
    private RecyclerView rv_dialog_emojiList;
    /**
     * One list reused across responses: each successful fetch clears and refills this same
     * instance before it goes to the adapter.
     */
    private List<Entity_QuickWordList> entityQuickWordLists = new ArrayList<>();
    private LinearLayout dialog_ll_randomRole, dialog_ll_lottery, dialog_ll_dice;

    private AppCompatImageView adaItem_emoji_Cover_dice;
    private LinearLayout dialog_emoji_prop;


    public Dialog_Modelling_Live_EmojiList(Context context, int scene, Entity_CreateModellingLiveRoom createModellingLiveRoom, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.scene = scene;
        this.mCtx = context;
        this.createModellingLiveRoom = createModellingLiveRoom;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_more_emoji_list, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        //计算尺寸比例
        final DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        final int canvasWidth = metrics.widthPixels;
        final int canvasHeight = metrics.heightPixels;
        // The window is the full screen width and 80% of the screen height, so a 1080x2400 display
        // gives a 1080x1920 window at the bottom.
        params.width = (int) (canvasWidth * 1.0f);
        params.height = (int) (canvasHeight * 0.8f);
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_ll_randomRole = ((LinearLayout) findViewById(R.id.dialog_ll_randomRole));
        dialog_ll_lottery = ((LinearLayout) findViewById(R.id.dialog_ll_lottery));
        dialog_ll_dice = ((LinearLayout) findViewById(R.id.dialog_ll_dice));

        rv_dialog_emojiList = ((RecyclerView) findViewById(R.id.rv_dialog_emojiList));

        adaItem_emoji_Cover_dice = ((AppCompatImageView) findViewById(R.id.adaItem_emoji_Cover_dice));

        // Four columns, scrolling vertically. The adapter is created here, so initListener, which
        // registers a listener on it, must run after initView.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_dialog_emojiList.setLayoutManager(manager);
        adapterDialogEmoList = new Adapter_Dialog_LiveEmoList(mCtx);
        rv_dialog_emojiList.setAdapter(adapterDialogEmoList);

        dialog_emoji_prop=((LinearLayout) findViewById(R.id.dialog_emoji_prop));

        // The panel needs a room, its live-room user, a positive user id and user status 20. If
        // any link is missing the panel is hidden, and a null room never reaches the GIF load.
        if (createModellingLiveRoom!=null && createModellingLiveRoom.getLiveRoomUser()!=null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId()>0 && createModellingLiveRoom.getLiveRoomUser().getUserStatus()==20){
            dialog_emoji_prop.setVisibility(View.VISIBLE);
            // Only this branch loads the animated GIF into the dice cover, so a hidden panel never
            // gets an image.
            Glide.with(mCtx).asGif().load(R.drawable.random).into(adaItem_emoji_Cover_dice);
        }else {
            dialog_emoji_prop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Starts the asynchronous fetch. The grid stays empty until onSuccess fills it.
        network_selectPiaQuickWordList();
    }

    @Override
    protected void initListener() {
        dialog_ll_randomRole.setOnClickListener(this);
        dialog_ll_lottery.setOnClickListener(this);
        dialog_ll_dice.setOnClickListener(this);

        // The adapter passes the tapped entry as value. A null entry leaves the dialog open;
        // otherwise the listener gets the word and the dialog closes. Every tap returns false.
        adapterDialogEmoList.setSelectedListener(new Adapter_Dialog_LiveEmoList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int code, Object value) {
                Entity_QuickWordList entityQuickWordList = (Entity_QuickWordList) value;
                if (null != entityQuickWordList) {
                    if (Listener != null) {
                        Listener.selectAction(entityQuickWordList);
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each action row forwards the room's live-room user and closes the dialog. The dialog
        // closes even when no listener is set.
        switch (view.getId()) {
            case R.id.dialog_ll_randomRole:
                if (Listener != null) {
                    Listener.selectRandomRole(createModellingLiveRoom.getLiveRoomUser());
                }
                dismiss();
                break;
            case R.id.dialog_ll_lottery:
                if (Listener != null) {
                    Listener.selectLottery(createModellingLiveRoom.getLiveRoomUser());
                }
                dismiss();
                break;
            case R.id.dialog_ll_dice:
                if (Listener != null) {
                    Listener.selectDice(createModellingLiveRoom.getLiveRoomUser());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the host. Every callback invoked in this dialog is followed by dismiss, so the
     * host does not need to close it.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_QuickWordList entityQuickWordList);

        void selectRandomRole(AvatarLiveRoomUserResponse liveRoomUserResponse);

        void selectLottery(AvatarLiveRoomUserResponse liveRoomUserResponse);

        void selectDice(AvatarLiveRoomUserResponse liveRoomUserResponse);
    }

    //注册一个回调接口
    public void setVideoListener(OnItemCloseListener videoListener) {
        // Replaces the listener given to the constructor. With null, no callbacks fire, but taps
        // still close the dialog.
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void network_selectPiaQuickWordList() {
        Network_SelectAvatarQuickWordList showRequest = new Network_SelectAvatarQuickWordList();
        // Fetches the list by GET. On failure or timeout nothing happens, so the grid keeps what
        // it showed before.
        RequestManager.getInstance().requestListDataByGet(mCtx, showRequest, Entity_QuickWordList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseJson) {
                // Round-trips the payload through a JSON string to turn generic data into typed
                // entries. rows may be null, and the size check below handles that.
                List<Entity_QuickWordList> rows = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_QuickWordList.class);

                if (entityQuickWordLists == null) {
                    entityQuickWordLists = new ArrayList<>();
                } else {
                    entityQuickWordLists.clear();
                }
                if (rows != null && rows.size() > 0) {
                    entityQuickWordLists.addAll(rows);
                }
                // setData is called only when entries exist, so an empty response never calls it.
                if (entityQuickWordLists != null && entityQuickWordLists.size() > 0) {
                    adapterDialogEmoList.setData(entityQuickWordLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
