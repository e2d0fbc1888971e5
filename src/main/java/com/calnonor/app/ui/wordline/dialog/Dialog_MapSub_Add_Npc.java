/*
 * Bottom dialog that lets the user pick one role from a list and give it a name, then hands the id
 * and name back through a callback. The constructor copies the supplied roles into its own list,
 * the adapter shows that list, and the adapter's selection listener flips each entry's focus flag
 * and records the chosen role id. Pressing the confirm view reads the typed name and passes it
 * with the id to onCenterClick; with no id chosen it shows a toast instead. The role objects are
 * shared with the caller, so their focus flags change on the caller's side as well.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Map_Sub_Dialogue_Npc;

import java.util.ArrayList;
import java.util.List;

public class Dialog_MapSub_Add_Npc extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Backs the adapter; filled once in the constructor, then changed in place on each selection
     * and redrawn with notifyDataSetChanged.
     */
    private List<AvatarAiWorldRoleResponse> modellingLiveWatches = new ArrayList<>();

    private AppCompatTextView tv_dialog_click;// 确定
    private RecyclerView rec_dialog_npcList;
    private AppCompatEditText dialog_edit;

    private Adapter_Map_Sub_Dialogue_Npc adapterDialogueNpc;
    private OnSelectCompletedCallback callback;

    /**
     * Id of the selected role, or null when nothing is selected; confirm will not proceed while it
     * is null.
     */
    private Long roleId;
    /**
     * Overwritten from the edit field at confirm time, so only the text typed at that moment
     * reaches the callback.
     */
    private String roleName;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_MapSub_Add_Npc setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * A null list leaves the dialog empty; elements are copied by reference into this dialog's own
     * ArrayList, so adding or removing items in the caller's list afterwards does not change what
     * is shown.
     */
    public Dialog_MapSub_Add_Npc(Context context, List<AvatarAiWorldRoleResponse> live_watches) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        if (modellingLiveWatches == null){
            modellingLiveWatches = new ArrayList<>();
        } else {
            modellingLiveWatches.clear();
        }
        if (live_watches != null){
            modellingLiveWatches.addAll(live_watches);
        }
    }

    @Override
    protected void setContentLayout() {
        // 设置内容视图
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_dialogue_add_npc, null));
        // 设置窗口样式
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying by 1.0 keeps the full display width, e.g. 1080 px stays 1080.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(params);
        // 设置窗口动画
        window.setWindowAnimations(R.style.myStyle);
        //去掉dialog默认的padding
        window.setBackgroundDrawableResource(R.color.transparent);
        // 设置可取消
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_click = findViewById(R.id.tv_dialog_click);
        dialog_edit = findViewById(R.id.dialog_edit);
        rec_dialog_npcList = findViewById(R.id.rec_dialog_npcList);

        adapterDialogueNpc = new Adapter_Map_Sub_Dialogue_Npc(mCtx);
        rec_dialog_npcList.setAdapter(adapterDialogueNpc);

    }

    @Override
    protected void initData() {
        // With an empty list the adapter is never given data.
        if (modellingLiveWatches != null && modellingLiveWatches.size() > 0) {
            adapterDialogueNpc.setData(modellingLiveWatches);
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_click.setOnClickListener(this);

        // Every entry is cleared first so at most one stays focused, then the tapped one is marked
        // and its id stored; when isOnFocus is true it is cleared again, leaving nothing selected
        // and roleId null. Tapping entry 2 with isOnFocus false leaves only entry 2 focused and
        // roleId set to its id. The position indexes modellingLiveWatches directly, so it must
        // follow the order handed to setData.
        adapterDialogueNpc.setSelectedListener((position, item, isOnFocus) -> {
            AvatarAiWorldRoleResponse modellingLiveWatch = (AvatarAiWorldRoleResponse) item;
            if (modellingLiveWatch != null) {
                if (modellingLiveWatches != null) {
                    for (int i = 0; i < modellingLiveWatches.size(); i++) {
                        modellingLiveWatches.get(i).setOnFocus(false);
                        roleId = null;
                        roleName = "";
                    }
                    modellingLiveWatches.get(position).setOnFocus(true);
                    roleId = modellingLiveWatch.getAvatarAiWorldRoleId();

                    if (isOnFocus) {
                        modellingLiveWatches.get(position).setOnFocus(false);
                        roleId = null;
                        roleName = "";
                    }
                }
                // Redraws all rows, since the old and new selection may both have changed.
                adapterDialogueNpc.notifyDataSetChanged();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_click) {
            if (roleId == null) {
                ToastUtil.toastLongMessage("请选择形象");
                return;
            }
            // Without a callback the click does nothing and the dialog stays open.
            if (callback != null) {
                roleName = dialog_edit.getText().toString();
                callback.onCenterClick(roleId, roleName);
                dismiss();
            }
        }
    }


    // 添加分支 回调
    public interface OnSelectCompletedCallback {
        /**
         * 点击完成时回调
         */
        void onCompleted(int branchType, long branchTrigPageId, List<Long> TrigElementIds,
                         String workId, String branchTrigElementsInfo, String branchTrigElementAttribute,
                         long branchTitle, long branchMountPageId);

        // 点击 确定
        void onCenterClick(long roleId, String roleName);
    }
}
