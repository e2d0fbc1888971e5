/*
 * Shows a bottom sheet that loads a list of stickers from the network into a four-column grid and
 * reports what the user taps to a single OnItemCloseListener. setContentLayout sizes the window,
 * and initView builds the grid and its adapter. initData starts the fetch, and initListener
 * connects the buttons and the adapter callbacks to the listener. initView must run before
 * initData and initListener, because the fetch callback and the adapter listener both use the
 * adapter it creates. Picking a sticker or one of the three input-mode buttons closes the dialog.
 * The adjust actions leave it open.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectStickersList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Stickers;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Capture_Stickers extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final long avatarRoleId;
    private final int actionType;
    /**
     * Passed unchanged to the listener by the three input-mode buttons in onClick, so the caller
     * gets back what it handed in.
     */
    private final String content;
    private final String fileOSSUrl;
    private AppCompatTextView tv_dialog_go_adjust;
    private RecyclerView dialog_rec_event_no_action;
    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView modelling_event_no_keyboard_switch;
    private AppCompatImageView img_add_action;

    /**
     * One list instance is kept for the dialog's lifetime; each fetch clears and refills it and
     * hands the same instance to the adapter.
     */
    private List<Entity_Add_EventStickers> add_eventStickersArrayList = new ArrayList<>();
    private Adapter_Dialog_Event_Stickers adapterDialogEventAction;
    /**
     * May be null; every callback checks it before use, and setVideoListener can replace it after
     * construction.
     */
    private OnItemCloseListener Listener;

    public Dialog_Capture_Stickers(Context context, long avatarRoleId, int actionType, String content, String fileOSSUrl, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarRoleId = avatarRoleId;
        this.actionType = actionType;
        this.content = content;
        this.fileOSSUrl = fileOSSUrl;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_stickers, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width and 60% of the height; on a 1080x2340 screen the window is 1080 by
        // 1404 pixels, anchored to the bottom.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.6);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_go_adjust = findViewById(R.id.tv_dialog_go_adjust);
        dialog_rec_event_no_action = findViewById(R.id.dialog_rec_event_no_action);
        // Four columns, filled row by row from top to bottom.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mCtx, 4);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(linearLayoutManager);
        adapterDialogEventAction = new Adapter_Dialog_Event_Stickers(mCtx);
        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);

        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        modelling_event_no_keyboard_switch = findViewById(R.id.modelling_event_no_keyboard_switch);
        img_add_action = findViewById(R.id.img_add_action);
    }

    @Override
    protected void initData() {
        network_selectAvatarRoleActionList();
    }


    /**
     * Runs the same sticker query as initData again; when it succeeds, the new results replace the
     * grid contents.
     */
    public void refreshAction(long avatarRoleId) {
        LogManager.i("选择动作回到页面dialog");
        network_selectAvatarRoleActionList();
    }

    @Override
    protected void initListener() {
        img_keyboard_voice.setOnClickListener(this);
        modelling_event_no_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        tv_dialog_go_adjust.setOnClickListener(this);

        // The adapter hands over the tapped item as an Object, which is cast to
        // Entity_Add_EventStickers; a null item neither notifies the listener nor dismisses.
        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Stickers.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, int key, Object object, boolean flag) {
                Entity_Add_EventStickers event_action = (Entity_Add_EventStickers) object;
                if (event_action != null) {
                    if (Listener != null) {
                        Listener.selectAction(event_action);
                    }
                    dismiss();
                }
                return false;
            }

            // Forwards the adjust type and keeps the dialog open, unlike a sticker pick.
            @Override
            public boolean onItemGoAdjust(int type) {
                if (Listener != null) {
                    Listener.onAddJust(type);
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The first three cases forward content and fileOSSUrl and then dismiss;
        // tv_dialog_go_adjust only notifies and leaves the dialog showing.
        switch (v.getId()) {
            case R.id.img_add_action:
                if (Listener != null) {
                    Listener.onKeyboard_Action(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.img_keyboard_voice:
                if (Listener != null) {
                    Listener.onKeyboard_switch(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.modelling_event_no_keyboard_switch:
                if (Listener != null) {
                    Listener.onKeyboard_switchText(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.tv_dialog_go_adjust:
                if (Listener != null) {
                    Listener.onRightAddJust();
                }
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; passing null silences every callback.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {

        void disMiss(int width, String faceUrl, String url);

        void onRightAddJust();

        void onKeyboard_switch(String content, String fileOSSUrl);

        void onKeyboard_switchText(String content, String fileOSSUrl);

        void onKeyboard_Action(String content, String fileOSSUrl);

        void selectAction(Entity_Add_EventStickers event_action);

        void onAddJust(int actionType);
    }

    /**
     * 查询贴纸列表
     */
    private void network_selectAvatarRoleActionList() {
        Network_SelectStickersList network_selectStickersList = new Network_SelectStickersList();
        RequestManager.getInstance().requestListDataByGet(mCtx,
                network_selectStickersList, Entity_Add_EventStickers.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonStr) {
                        // Serialising getData() back to JSON and parsing it as an array turns the
                        // untyped payload into typed sticker entities.
                        List<Entity_Add_EventStickers> event_actions = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Add_EventStickers.class);
                        if (add_eventStickersArrayList == null) {
                            add_eventStickersArrayList = new ArrayList<>();
                        } else {
                            add_eventStickersArrayList.clear();
                        }
                        // A null or empty result leaves the list cleared, so the grid ends up
                        // empty rather than keeping the old stickers.
                        if (event_actions != null && event_actions.size() > 0) {
                            add_eventStickersArrayList.addAll(event_actions);
                        }
                        adapterDialogEventAction.setData(add_eventStickersArrayList);
                    }

                    // Failure and timeout do nothing, so the grid keeps whatever the last
                    // successful fetch put there.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
