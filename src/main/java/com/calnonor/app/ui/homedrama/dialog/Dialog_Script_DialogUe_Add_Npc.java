/*
 * Shows a bottom-anchored, full-width dialog where the user picks an avatar for an NPC from a list
 * and edits its name. The constructor copies the given avatar list. initData then preselects the
 * NPC chosen by conversationType, or prepends it when absent. The adapter's selection listener
 * keeps at most one entry focused and mirrors it into roleId, roleName and roleHeal. Confirming
 * passes the chosen id, the edited name and the head URL to the registered callback; the other
 * button triggers onCompleted and closes the dialog.
 */
package com.calnonor.app.ui.homedrama.dialog;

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

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialogue_Npc;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Script_DialogUe_Add_Npc extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView tv_dialog_click,tv_moreAiWorld;
    private AppCompatEditText dialog_edit;
    private final Entity_EventMyMain eventMyMain;

    private RecyclerView rec_dialog_npcList;
    private Adapter_Dialogue_Npc adapterDialogueNpc ;
    /**
     * The dialog's own list: entries are copied in by reference, so focus flags set here also
     * change the caller's objects, while the insertion at index 0 in initData leaves the caller's
     * list untouched.
     */
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches = new ArrayList<>();
    private int conversationType;

    /**
     * Current selection; null means nothing is chosen, and onClick refuses to confirm in that
     * case.
     */
    private Long roleId;
    private String roleName;
    private String roleHeal;

    public Dialog_Script_DialogUe_Add_Npc(Context context, Entity_EventMyMain eventMyMain ,List<Entity_Modelling_Live_Watch> modellingLiveWatchs, int conversationType) {
        super(context, R.style.dialog_Translucent);
        this.eventMyMain    = eventMyMain;
        this.conversationType = conversationType;
        this.mCtx = context;
        // Because the field initialiser already created a list, this clears it before copying the
        // caller's entries; a null or empty argument leaves it empty.
        if (modellingLiveWatches == null) {
            modellingLiveWatches = new ArrayList<>();
        }else{
            modellingLiveWatches.clear();
        }
        if (modellingLiveWatchs != null && !modellingLiveWatchs.isEmpty()){
            modellingLiveWatches.addAll(modellingLiveWatchs);
        }
    }

    //设置对话框大小
    @Override
    protected void setContentLayout() {
        View view =  LayoutInflater.from(mCtx).inflate(R.layout.dialog_dialogue_add_npc,null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1 keeps the full screen width; only the width is changed, the height
        // stays as the window attributes had it.
        lp.width = d.widthPixels * 1; //宽高可设置具体大小
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_click = findViewById(R.id.tv_dialog_click);
        tv_moreAiWorld  = findViewById(R.id.tv_moreAiWorld);
        dialog_edit     = findViewById(R.id.dialog_edit);
        // The second button is forced visible here, whatever the layout declares.
        tv_moreAiWorld.setVisibility(View.VISIBLE);
        rec_dialog_npcList  = findViewById(R.id.rec_dialog_npcList);
        adapterDialogueNpc  = new Adapter_Dialogue_Npc(mCtx);
        rec_dialog_npcList.setAdapter(adapterDialogueNpc);
    }
    @Override
    protected void initData() {
        // Needs initView to have run, since dialog_edit is written below. conversationType 3, 4
        // and 5 pick the event's first, second and third NPC slot; any other value leaves
        // npcRoleId null, so nothing is preselected.
        if (eventMyMain != null){
            Long npcRoleId = null;
            String npcName = "";
            String npcHeadUrl = "";
            if (conversationType == 3){
                npcRoleId = eventMyMain.getNpcRoleId();
                npcName = eventMyMain.getNpcName();
                npcHeadUrl = eventMyMain.getNpcHeadUrl();
            }
            else if (conversationType == 4){
                npcRoleId = eventMyMain.getNpc2RoleId();
                npcName = eventMyMain.getNpc2Name();
                npcHeadUrl = eventMyMain.getNpc2HeadUrl();
            }
            else if (conversationType == 5){
                npcRoleId = eventMyMain.getNpc3RoleId();
                npcName = eventMyMain.getNpc3Name();
                npcHeadUrl = eventMyMain.getNpc3HeadUrl();
            }
            if (npcRoleId != null){
                //判断当前的npc 形象是否存在 形象列表
                boolean containsId = false;
                // Membership test by avatar role id; for example, npcRoleId 12 with a list entry
                // whose avatar role id is 12 takes the containsId branch.
                for (Entity_Modelling_Live_Watch item : modellingLiveWatches) {
                    if (item.getAvatarRoleId().equals(npcRoleId)) {
                        containsId = true;
                        break;
                    }
                }
                LogManager.i("containsId== "+containsId);
                // Selects the matching entry. roleName stays unset in this branch; on
                // confirm, the name is taken from the edit field.
                if (containsId){
                    // Every matching entry is focused; with duplicate ids the last match decides
                    // the edit text, roleId and head URL.
                    for (int i = 0; i < modellingLiveWatches.size(); i++) {
                        if (npcRoleId.equals(modellingLiveWatches.get(i).getAvatarRoleId())){
                            dialog_edit.setText(modellingLiveWatches.get(i).getName());
                            roleId = modellingLiveWatches.get(i).getAvatarRoleId();
                            roleHeal = modellingLiveWatches.get(i).getHeadUrl();
                            modellingLiveWatches.get(i).setOnFocus(true);
                        }
                    }
                }else{
                    // The NPC's avatar is not in the list, so a new entry built from the event's
                    // data is inserted at the top and focused, making it the visible default.
                    roleId = npcRoleId;//角色id
                    roleName = npcName;
                    roleHeal = npcHeadUrl;
                    dialog_edit.setText(npcName);
                    Entity_Modelling_Live_Watch watch =new Entity_Modelling_Live_Watch();
                    watch.setAvatarRoleId(npcRoleId);
                    watch.setSex(eventMyMain.getSex());
                    watch.setName(npcName);
                    watch.setHeadUrl(npcHeadUrl);
                    watch.setOnFocus(true);
                    modellingLiveWatches.add(0,watch);
                }
            }
        }
        // An empty list leaves the adapter without data.
        if (modellingLiveWatches != null && modellingLiveWatches.size()>0){
            adapterDialogueNpc.setData(modellingLiveWatches);
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_click.setOnClickListener(this);
        tv_moreAiWorld.setOnClickListener(this);
        // Tap handling: every entry is unfocused and the selection cleared, then the tapped
        // position becomes the selection and its name fills the edit field. When isOnFocus is true
        // the tapped entry is unfocused again and the selection cleared, so the tap deselects, but
        // the edit text keeps the name either way. position is used directly as an index into
        // modellingLiveWatches.
        adapterDialogueNpc.setSelectedListener(new Adapter_Dialogue_Npc.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isOnFocus) {
                Entity_Modelling_Live_Watch watch = (Entity_Modelling_Live_Watch) object;
                if (watch != null){
                    if (modellingLiveWatches != null ){
                        for(int i = 0; i < modellingLiveWatches.size(); i++){
                            modellingLiveWatches.get(i).setOnFocus(false);
                            roleId = null;
                            roleName ="";
                            roleHeal = "";
                        }
                        modellingLiveWatches.get(position).setOnFocus(true);
                        roleId = watch.getAvatarRoleId();//角色id
                        roleName = watch.getName();
                        roleHeal = watch.getHeadUrl();
                        dialog_edit.setText(roleName);
                        if (isOnFocus){
                            modellingLiveWatches.get(position).setOnFocus(false);
                            roleId = null;
                            roleName ="";
                            roleHeal = "";
                        }
                    }
                    // Redraws all rows so the cleared and new focus flags show.
                    adapterDialogueNpc.notifyDataSetChanged();
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Confirm requires a selection; otherwise a toast asks the user to choose an avatar. The
        // name sent is whatever the edit field holds at click time, so a user edit overrides the
        // avatar's name. A blank field shows a toast asking for an NPC name and keeps the dialog
        // open. With no callback set, the click does nothing beyond the selection check.
        if (v.getId() == R.id.tv_dialog_click){
            if (roleId == null){
                ToastUtil.toastLongMessage("请选择形象");
                return;
            }
            if (callback != null){
                if (StringUtil.isNotBlank(dialog_edit.getText().toString())){
                    roleName = dialog_edit.getText().toString();
                    callback.onCenterClick(roleId,roleName,roleHeal);
                    dismiss();
                }else{
                    ToastUtil.toastLongMessage("请输入NPC名称");
                }
            }
        }else if (v.getId() == R.id.tv_moreAiWorld){
            // Notifies the callback if present and closes the dialog whether or not one is set.
            if (callback != null){
                callback.onCompleted();
            }
            dismiss();
        }
    }
    /**
     * 设置回调
     */
    private OnSelectCompletedCallback callback;
    /**
     * Returns this so the call can be chained after construction.
     */
    public Dialog_Script_DialogUe_Add_Npc setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
    public interface OnSelectCompletedCallback {
        /**
         * The id arrives as a primitive long, unboxed from roleId, which onClick has already
         * checked is non-null.
         */
        void onCenterClick(long npc_role_id,String role_name,String role_healurl);//角色id//角色名称//角色头像

        void onCompleted();//去添加Ai城市
    }



}
