/*
 * Shows a bottom sheet with a four-column grid of stickers fetched from the server, and reports
 * the user's choice back through OnItemCloseListener. initView builds the grid and its adapter,
 * initData starts the request, and initListener wires clicks onto that same adapter, so initView
 * must run before initListener. The request callback fills one reused list and hands it to the
 * adapter, and refreshAction repeats the same request. Each choice is reported through the shared
 * Listener field, which the constructor sets and setVideoListener can replace. Three of the
 * buttons pass the text and file URL given at construction back unchanged.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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

public class Dialog_Modelling_Event_Stickers extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView tv_dialog_go_adjust;
    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView modelling_event_no_keyboard_switch;
    private AppCompatImageView img_add_action;
    private RecyclerView dialog_rec_event_no_action;

    private Adapter_Dialog_Event_Stickers adapterDialogEventAction;

    /**
     * Null is allowed: every callback checks it first, so a dialog without a listener still closes
     * on selections but reports nothing.
     */
    private OnItemCloseListener Listener;

    private final long avatarRoleId;
    private final int actionType;
    /**
     * content and fileOSSUrl are returned exactly as given to onKeyboard_switch,
     * onKeyboard_switchText and onKeyboard_Action.
     */
    private final String content,fileOSSUrl;

    public Dialog_Modelling_Event_Stickers(@NonNull Context context, long avatarRoleId, int actionType, String content, String fileOSSUrl, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarRoleId = avatarRoleId;
        this.actionType = actionType;
        this.content = content;
        this.fileOSSUrl = fileOSSUrl;
        this.Listener = onItemSelectedListener;
    }


    /**
     * The window is full width and 60% of the screen height, anchored at the bottom; on a
     * 1080x2400 display it is 1080x1440 pixels. The no-title feature is requested before
     * setContentView because Android requires window features to be set before content.
     */
    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_stickers, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        layoutParams.width = (int) (displayMetrics.widthPixels * 1.0);  //宽度铺满屏幕
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.6);  //高度为屏幕高度的60%
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_go_adjust=findViewById(R.id.tv_dialog_go_adjust);
        //动作
        dialog_rec_event_no_action = findViewById(R.id.dialog_rec_event_no_action);
        // Four columns filled top to bottom, so 10 stickers take three rows (4, 4, 2).
        GridLayoutManager manager = new GridLayoutManager(mCtx, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(manager);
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
     * One list instance is reused across requests; each successful response replaces its contents
     * rather than appending to them.
     */
    private List<Entity_Add_EventStickers> add_eventStickersArrayList=new ArrayList<>();
    /**
     * Reloads the same sticker list as initData; the avatarRoleId argument does not change the
     * request.
     */
    public void refreshAction(long avatarRoleId) {
        LogManager.i("选择动作回到页面dialog");
        network_selectAvatarRoleActionList();
    }

    /**
     * 选择玩家表情下来列表
     */
    private void network_selectAvatarRoleActionList() {
        // Issues a GET for the sticker list. Only success updates the grid, while failure and
        // timeout leave whatever was shown before.
        Network_SelectStickersList model = new Network_SelectStickersList();
        RequestManager.getInstance().requestListDataByGet(this.mCtx, model, Entity_Add_EventStickers.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                // Round-trips the untyped response data through JSON text to get a typed list of
                // Entity_Add_EventStickers.
                String jsonString = JSON.toJSONString(responseJsonModel.getData());
                List<Entity_Add_EventStickers> add_eventActions = JSON.parseArray(jsonString, Entity_Add_EventStickers.class);

                if (add_eventStickersArrayList == null) {
                    add_eventStickersArrayList =new ArrayList<>();
                }else{
                    // Clearing first means a refresh never duplicates entries; a null or empty
                    // response leaves the list empty, and setData below then shows an empty grid.
                    add_eventStickersArrayList.clear();
                }

                if(add_eventActions!=null && add_eventActions.size()>0){
                    add_eventStickersArrayList.addAll(add_eventActions);
                }

                adapterDialogEventAction.setData(add_eventStickersArrayList);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    @Override
    protected void initListener() {
        img_keyboard_voice.setOnClickListener(this);
        modelling_event_no_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        tv_dialog_go_adjust.setOnClickListener(this);

        // Needs the adapter created in initView.
        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Stickers.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                Entity_Add_EventStickers eventStickers= (Entity_Add_EventStickers) obj;
                // A null item is ignored and the dialog stays open; otherwise the listener gets
                // the sticker and the dialog closes. The false return is all this callback gives
                // back to the adapter.
                if(eventStickers!=null){
                    if (Listener != null) {
                        Listener.selectAction(eventStickers);
                    }
                    dismiss();
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int dataType) {
                // Unlike item selection, this path leaves the dialog open.
                if (Listener != null) {
                    Listener.onAddJust(dataType);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button notifies without closing; the other three pass content and fileOSSUrl on
            // and then dismiss, whether or not a listener is set.
            case R.id.tv_dialog_go_adjust:
                if (Listener != null) {
                    Listener.onRightAddJust();
                }
                break;
            case R.id.img_keyboard_voice:
                if (Listener != null) {
                    Listener.onKeyboard_switch(content,fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.modelling_event_no_keyboard_switch:
                if (Listener != null) {
                    Listener.onKeyboard_switchText(content,fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.img_add_action:
                if (Listener != null) {
                    Listener.onKeyboard_Action(content,fileOSSUrl);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        // Replaces the listener passed to the constructor, so later callbacks go only to this one.
        Listener = videoListener;
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * item监听
     */
    public interface OnItemCloseListener {

        void disMiss(int dataType, String content, String fileOSSUrl);

        /**
         * Called with the tapped sticker just before the dialog closes.
         */
        void selectAction(Entity_Add_EventStickers eventActions);

        void onAddJust(int dataType);

        void onRightAddJust();

        void onKeyboard_switch(String content, String fileOSSUrl);

        void onKeyboard_switchText(String content, String fileOSSUrl);

        void onKeyboard_Action(String content, String fileOSSUrl);

    }
}
