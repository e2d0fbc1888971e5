/*
 * Bottom-anchored dialog for picking one avatar role from a list passed in and naming it as an
 * NPC. The constructor copies the list. initData pre-selects the entry whose avatar role id
 * matches the event's NPC role id and puts its name in the edit box. The adapter's item callback
 * then keeps roleId, roleName and the edit box in step with the tapped entry. The confirm view
 * hands roleId and the edit box text to the callback's onCenterClick and dismisses. initView must
 * run before initData and initListener, because both use the views and adapter it creates.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectNpcList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialogue_Npc;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives in three places that the listener updates together: the focus flags on the
 * list entries, roleId/roleName, and the edit box text.
 */
public class Dialog_DialogUe_Add_Npc extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final Entity_EventMyMain eventMyMain;

    private AppCompatTextView tv_dialog_click;
    private AppCompatEditText dialog_edit;
    private RecyclerView rec_dialog_npcList;
    private Adapter_Dialogue_Npc adapterDialogueNpc;
    /**
     * A separate list object, but addAll copies references, so focus flags set here land on the
     * caller's own entities.
     */
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches;
    /**
     * Null means no role is selected, and onClick stops with a toast while it is null.
     */
    private Long roleId;
    /**
     * Overwritten from the edit box on confirm, so a typed name wins over the list name.
     */
    private String roleName;
    private OnSelectCompletedCallback callback;


    public Dialog_DialogUe_Add_Npc(Context context, Entity_EventMyMain entity_eventMyMain, List<Entity_Modelling_Live_Watch> modellingLiveWatches) {
        super(context, R.style.dialog_Translucent);
        this.modellingLiveWatches = new ArrayList<>();
        this.eventMyMain = entity_eventMyMain;
        this.mCtx = context;
        if (this.modellingLiveWatches == null) {
            this.modellingLiveWatches = new ArrayList<>();
        } else {
            this.modellingLiveWatches.clear();
        }
        // A null argument is tolerated, and the dialog then starts with an empty list.
        if (modellingLiveWatches != null) {
            this.modellingLiveWatches.addAll(modellingLiveWatches);
        }
    }

    @Override
    protected void setContentLayout() {
        // Inflated without a parent, so the window attributes set below decide the dialog's size
        // and position.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_dialogue_add_npc, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);//设置该布局宽度为屏宽
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.myStyle);
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_click = (AppCompatTextView) findViewById(R.id.tv_dialog_click);
        dialog_edit = (AppCompatEditText) findViewById(R.id.dialog_edit);
        rec_dialog_npcList = (RecyclerView) findViewById(R.id.rec_dialog_npcList);
        adapterDialogueNpc = new Adapter_Dialogue_Npc(mCtx);
        rec_dialog_npcList.setAdapter(adapterDialogueNpc);
    }

    @Override
    protected void initData() {
        // With an existing NPC role id, every entry with that avatar role id is focused, and
        // roleId and the edit box take the last match. Example: role id 7 against entries with ids
        // 3, 7, 9 focuses the entry at index 1 and shows its name. roleName stays null here, which
        // onClick never reads, because it rereads the edit box.
        if (this.eventMyMain != null) {
            if (this.eventMyMain.getNpcRoleId() != null) {
                for (int index = 0; index < this.modellingLiveWatches.size(); index++) {
                    if (this.eventMyMain.getNpcRoleId().equals(this.modellingLiveWatches.get(index).getAvatarRoleId())) {
                        dialog_edit.setText(this.modellingLiveWatches.get(index).getName());
                        roleId = this.modellingLiveWatches.get(index).getAvatarRoleId();
                        this.modellingLiveWatches.get(index).setOnFocus(true);
                    }
                }
            }
        }
        // An empty list is not passed to the adapter.
        if (this.modellingLiveWatches != null && this.modellingLiveWatches.size() > 0) {
            adapterDialogueNpc.setData(this.modellingLiveWatches);
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_click.setOnClickListener(this);
        // Single selection: every tap first clears all focus flags and roleId/roleName, then
        // focuses the tapped position. When the adapter reports isOnFocus true, the selection is
        // cleared again. The edit box still shows that name, so confirming then fails on the null
        // roleId.
        adapterDialogueNpc.setSelectedListener(new Adapter_Dialogue_Npc.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                Entity_Modelling_Live_Watch entity_modelling_live_watch = (Entity_Modelling_Live_Watch) obj;
                if (entity_modelling_live_watch != null) {
                    if (modellingLiveWatches != null) {
                        for (int i = 0; i < modellingLiveWatches.size(); i++) {
                            modellingLiveWatches.get(i).setOnFocus(false);
                            roleId = null;
                            roleName = "";
                        }
                        // position indexes this dialog's list directly, so it relies on the
                        // adapter's positions following the same order.
                        modellingLiveWatches.get(position).setOnFocus(true);
                        roleId = entity_modelling_live_watch.getAvatarRoleId();
                        roleName = entity_modelling_live_watch.getName();
                        dialog_edit.setText(roleName);

                        // Selecting an already focused item deselects it
                        if (isOnFocus) {
                            modellingLiveWatches.get(position).setOnFocus(false);
                            roleId = null;
                            roleName = "";
                        }
                    }
                    // Redraws every row so the cleared flags show, not just the tapped row.
                    adapterDialogueNpc.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_click) {
            // Checked first, so with no role selected the toast appears even when no callback is
            // registered.
            if (roleId == null) {
                ToastUtil.toastLongMessage("请选择形象");
                return;
            }
            // Without a callback the click does nothing and the dialog stays open.
            if (this.callback != null) {
                // The edit box text is what gets sent, which lets the user rename the chosen NPC.
                // Blank text shows a toast and keeps the dialog open.
                if (StringUtil.isNotBlank(dialog_edit.getText().toString())) {
                    roleName = dialog_edit.getText().toString();
                    this.callback.onCenterClick(roleId,roleName);
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请输入NPC名称");
                }
            }
        }
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public Dialog_DialogUe_Add_Npc setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This dialog calls onCenterClick with the selected avatar role id and the name exactly as
     * typed.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int key,long eventTimelineId, List<Long> npcRoleIds, String country, String conflictLevel, String conflictOutcome, long conflictStartTime, long conflictEndTime);

        void onCenterClick(long id, String name);
    }

    /**
     * Sends a GET for the NPC entries of the event's avatar event id. On success it replaces the
     * list's contents with the parsed result. Failure and timeout leave the list untouched.
     */
    private void network_selectNpcList() {
        Network_SelectNpcList networkModel = new Network_SelectNpcList();
        // With no event, the request goes out without an avatar event id.
        if (this.eventMyMain != null) {
            networkModel.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // getData is round-tripped through JSON text to turn its generic structure into
                // typed entities.
                List<Entity_Modelling_Live_Watch> watchList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Modelling_Live_Watch.class);
                if (modellingLiveWatches == null) {
                    modellingLiveWatches = new ArrayList<>();
                } else {
                    modellingLiveWatches.clear();
                }
                // A null or empty parse result leaves the list empty, since it was cleared just
                // above.
                if (watchList != null && watchList.size() > 0) {
                    modellingLiveWatches.addAll(watchList);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
