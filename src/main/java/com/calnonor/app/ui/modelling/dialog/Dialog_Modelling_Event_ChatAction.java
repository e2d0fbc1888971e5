/*
 * Shows a bottom sheet with the actions a role can perform in a four-column grid, plus buttons
 * that switch input to voice, stickers or text. The role's actions are fetched on open when the
 * role id is positive, and again through refreshAction. Each fetch replaces the list, appends an
 * extra entry with actionType -1, and focuses the entries that match the constructor's actionType.
 * Choices go out through OnItemCloseListener: picking an entry or a keyboard button reports back
 * and dismisses, while the adjust link and per-item adjust only report. The constructor's content
 * and fileOSSUrl are handed back unchanged with those calls.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.content.res.Resources;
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
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Action;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Event_ChatAction extends Base_Dialog implements View.OnClickListener {

    private RecyclerView dialog_rec_event_no_action;
    private AppCompatTextView tv_dialog_go_adjust;

    private final Context mCtx;
    /**
     * Reused across fetches: each success clears and refills it, then hands it to the adapter.
     */
    private List<Entity_Add_EventActionList> addActionListArrayList = new ArrayList<>();
    private Adapter_Dialog_Event_Action adapterDialogEventAction;

    private final long avatarRoleId;
    /**
     * The action type to mark as focused; 0 or below marks nothing.
     */
    private final int actionType;
    /**
     * content and fileOSSUrl are never read here except to pass them to the listener.
     */
    private final String content;
    private final String fileOSSUrl;
    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView modelling_event_no_keyboard_switch;
    private AppCompatImageView img_add_Stickers;

    public interface OnItemCloseListener {
        void disMiss(int type, String content, String fileOSSUrl);

        void onAddJust(int actionType);

        void onKeyboard_switch(String content, String fileOSSUrl);

        void onKeyboard_Stickers(String content, String fileOSSUrl);

        void onKeyboard_switchText(String content, String fileOSSUrl);

        void onRightAddJust();

        void selectAction(Entity_Add_EventActionList bean);
    }

    /**
     * Set by the constructor and replaceable through setVideoListener; every call site checks it
     * for null.
     */
    private OnItemCloseListener Listener;

    public Dialog_Modelling_Event_ChatAction(Context context, long avatarRoleId, int actionType, String content, String fileOSSUrl, OnItemCloseListener onItemSelectedListener) {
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_chataction, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        Resources r = mCtx.getResources();
        DisplayMetrics d = r.getDisplayMetrics();
        // Full screen width and 60% of the height; for example, a 2000 px tall screen gives a 1200
        // px sheet. Gravity BOTTOM anchors it to the screen's bottom edge.
        p.width = (int) (d.widthPixels * 1.0);
        p.height = (int) (d.heightPixels * 0.6);
        window.setAttributes(p);
        // A back press can close it without any listener call.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_go_adjust = findViewById(R.id.tv_dialog_go_adjust);

        dialog_rec_event_no_action = findViewById(R.id.dialog_rec_event_no_action);
        // Four columns, filled row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(gridLayoutManager);
        adapterDialogEventAction = new Adapter_Dialog_Event_Action(mCtx);
        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);

        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        modelling_event_no_keyboard_switch = findViewById(R.id.modelling_event_no_keyboard_switch);
        img_add_Stickers = findViewById(R.id.img_add_Stickers);
    }

    @Override
    protected void initData() {
        // A role id of 0 or less skips the fetch, leaving the grid empty until refreshAction is
        // called.
        if (avatarRoleId > 0) {
            network_selectAvatarRoleActionList(avatarRoleId);
        }
    }

    @Override
    protected void initListener() {
        img_keyboard_voice.setOnClickListener(this);
        modelling_event_no_keyboard_switch.setOnClickListener(this);
        img_add_Stickers.setOnClickListener(this);

        tv_dialog_go_adjust.setOnClickListener(this);

        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Action.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int gearType, Object bean, boolean focus) {
                // The -1 entry is the one appended after each fetch. Choosing it calls disMiss
                // with type 1 and the saved content instead of selectAction, and either way the
                // dialog closes.
                Entity_Add_EventActionList mData = (Entity_Add_EventActionList) bean;
                if (mData != null) {
                    if (Listener != null) {
                        if (mData.getActionType() == -1) {
                            Listener.disMiss(1, content, fileOSSUrl);
                        } else {
                            Listener.selectAction(mData);
                        }
                    }
                    dismiss();
                }
                return false;
            }

            @Override
            public boolean onItemGoAdjust(int position) {
                if (Listener != null) {
                    // Passes the adapter position as the onAddJust argument and keeps the dialog
                    // open.
                    Listener.onAddJust(position);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_keyboard_voice:
                if (Listener != null) {
                    Listener.onKeyboard_switch(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.img_add_Stickers:
                if (Listener != null) {
                    Listener.onKeyboard_Stickers(content, fileOSSUrl);
                }
                dismiss();
                break;
            case R.id.modelling_event_no_keyboard_switch:
                if (Listener != null) {
                    Listener.onKeyboard_switchText(content, fileOSSUrl);
                }
                dismiss();
                break;
            // Unlike the other buttons, this one leaves the dialog open.
            case R.id.tv_dialog_go_adjust:
                if (Listener != null) {
                    Listener.onRightAddJust();
                }
                break;
            default:
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener refreshListener) {
        this.Listener = refreshListener;
    }

    /**
     * Fetches for the given id without the positive-id check that initData applies.
     */
    public void refreshAction(long avatarRoleId) {
        LogManager.i("选择动作回到页面dialog");
        network_selectAvatarRoleActionList(avatarRoleId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //获取动作列表
    private void network_selectAvatarRoleActionList(long avatarRoleId) {
        Network_SelectAvatarRoleActionList request = new Network_SelectAvatarRoleActionList();
        request.setAvatarRoleId(avatarRoleId);
        // No action type is sent, so the fetch is not narrowed by the constructor's actionType;
        // that value only drives the focus marking below.
        request.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_Add_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel respJsModel, Object responseSupport, String extras) {
                // Re-serializes the response data and parses it into entries, so the list does not
                // depend on the type of responseSupport.
                List<Entity_Add_EventActionList> actionLists = JSON.parseArray(JSON.toJSONString(respJsModel.getData()), Entity_Add_EventActionList.class);
                if (addActionListArrayList == null) {
                    addActionListArrayList = new ArrayList<>();
                } else {
                    addActionListArrayList.clear();
                }
                if (actionLists != null && actionLists.size() > 0) {
                    addActionListArrayList.addAll(actionLists);
                }
                // Appended on every success, even when the server returns no actions, so the grid
                // holds at least this entry after a fetch.
                Entity_Add_EventActionList eventActionList = new Entity_Add_EventActionList();
                eventActionList.setActionType(-1);
                addActionListArrayList.add(eventActionList);
                // Every entry whose type equals actionType is focused, so duplicates are all
                // marked. The -1 entry never matches, because this branch needs a positive
                // actionType.
                if (actionType > 0) {
                    if (addActionListArrayList != null && addActionListArrayList.size() > 0) {
                        for (int j = 0; j < addActionListArrayList.size(); j++) {
                            if (actionType == addActionListArrayList.get(j).getActionType()) {
                                addActionListArrayList.get(j).setOnFocus(true);
                            }
                        }
                    }
                }
                adapterDialogEventAction.setData(addActionListArrayList);

            }

            @Override
            public void onFailure(Response_JsonModel respJsModel, Object responseSupport, String extras) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
