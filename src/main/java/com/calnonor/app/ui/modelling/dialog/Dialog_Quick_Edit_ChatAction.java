/*
 * Shows the actions available for one avatar role in a four-column grid inside a bottom-anchored
 * dialog, followed by one extra entry whose action type is -1. The constructor stores the role id,
 * the action type to highlight and the callback. initView builds the grid and its adapter,
 * initData fetches the list over a GET request when the role id is positive, and initListener
 * wires item taps. A tap on the -1 entry reports disMiss(1), and any other entry goes to
 * selectAction; either way the dialog then closes. refreshAction reloads the list for a
 * caller-supplied id.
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

public class Dialog_Quick_Edit_ChatAction extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private RecyclerView dialog_rec_event_no_action;
    /**
     * One list instance is reused across loads: each successful response clears it and refills it
     * before it is handed to the adapter.
     */
    private List<Entity_Add_EventActionList> addActionListArrayList = new ArrayList<>();
    /**
     * Only initData reads this id; refreshAction fetches with the id passed to it instead.
     */
    private final long avatarRoleId;
    /**
     * May be null, in which case a tap on an entry just closes the dialog. setVideoListener can
     * replace it after construction.
     */
    private OnItemCloseListener Listener;
    /**
     * Entries whose type equals this value are marked focused after a load; zero or a negative
     * value marks none.
     */
    private final int actionType;
    private Adapter_Dialog_Event_Action adapterDialogEventAction;

    public interface OnItemCloseListener {
        void onAddJust(int type);

        void onRightAddJust();

        void disMiss(int type);

        void selectAction(Entity_Add_EventActionList actionList);
    }

    public Dialog_Quick_Edit_ChatAction(@NonNull Context context, long avatarRoleId, int AvatarRoleActionType, OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);

        mCtx = context;
        this.avatarRoleId = avatarRoleId;
        this.actionType = AvatarRoleActionType;
        this.Listener = listener;

    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_quick_edit_chataction, null);
        setContentView(view);
        Window window = this.getWindow();
        // Combined with the sizes below, a 1080x2400 px screen gives a 1080x1440 px panel pinned
        // to the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);  // 宽度为屏宽
        lp.height = (int) (dm.heightPixels * 0.6);   // 高度为屏高的60%
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_rec_event_no_action = findViewById(R.id.dialog_rec_event_no_action);
        // Rows fill four across and scroll vertically, so 8 actions plus the -1 entry take three
        // rows (4, 4, 1).
        final GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        dialog_rec_event_no_action.setLayoutManager(layoutManager);
        // initListener dereferences this adapter, so initView has to run before initListener.
        adapterDialogEventAction = new Adapter_Dialog_Event_Action(mCtx);

        dialog_rec_event_no_action.setAdapter(adapterDialogEventAction);

    }

    @Override
    protected void initData() {

        // A zero or negative id skips the request, so the grid stays empty, not even showing the
        // -1 entry.
        if (avatarRoleId > 0) {
            network_selectAvatarRoleActionList(avatarRoleId);
        }

    }

    /**
     * Unlike initData, this path does not check that the id is positive.
     */
    public void refreshAction(long avatarRoleId) {
        LogManager.i("选择动作回到页面dialog");

        network_selectAvatarRoleActionList(avatarRoleId);
    }

    @Override
    protected void initListener() {

        adapterDialogEventAction.setSelectedListener(new Adapter_Dialog_Event_Action.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int itemPosition, int selected, Object data, boolean toEdit) {
                // A null item skips both the callback and dismiss(), so the dialog stays open.
                Entity_Add_EventActionList eventAddList = (Entity_Add_EventActionList) data;
                if (eventAddList != null) {
                    if (Listener != null) {
                        // -1 marks the entry appended after every successful load, not a server
                        // action.
                        if (eventAddList.getActionType() == -1) {
                            Listener.disMiss(1);
                        } else {
                            Listener.selectAction(eventAddList);
                        }

                    }

                    dismiss();
                }
                // Both callbacks return false on every path.
                return false;

            }

            @Override
            public boolean onItemGoAdjust(int itemPosition) {

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public void setVideoListener(OnItemCloseListener videoListener) {
        Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void network_selectAvatarRoleActionList(final long avatarRoleId) {
        Network_SelectAvatarRoleActionList selectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        selectAvatarRoleActionList.setAvatarRoleId(avatarRoleId);
        // The request carries a null action type, not this dialog's actionType field.
        selectAvatarRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectAvatarRoleActionList, Entity_Add_EventActionList.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The response data is serialized back to JSON and parsed as a list of
                        // entries; a null or empty result leaves only the -1 entry below.
                        List<Entity_Add_EventActionList> tempList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Add_EventActionList.class);
                        if (addActionListArrayList == null) {
                            addActionListArrayList = new ArrayList<>();
                        } else {
                            addActionListArrayList.clear();
                        }
                        if (tempList != null && tempList.size() > 0) {
                            addActionListArrayList.addAll(tempList);
                        }
                        // Appended last on every success, so even an empty response yields one
                        // cell.
                        Entity_Add_EventActionList closeAdd = new Entity_Add_EventActionList();
                        closeAdd.setActionType(-1);
                        addActionListArrayList.add(closeAdd);
                        // For example, with actionType 3 and loaded types [1, 3, 5], the list
                        // becomes [1, 3, 5, -1] and only the second entry is focused. The -1 entry
                        // can never match because actionType must be positive here.
                        if (actionType > 0 && addActionListArrayList != null && addActionListArrayList.size() > 0) {
                            for (int i = 0; i < addActionListArrayList.size(); i++) {
                                if (actionType == addActionListArrayList.get(i).getActionType()) {
                                    addActionListArrayList.get(i).setOnFocus(true);
                                }
                            }
                        }
                        adapterDialogEventAction.setData(addActionListArrayList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);

    }
}
