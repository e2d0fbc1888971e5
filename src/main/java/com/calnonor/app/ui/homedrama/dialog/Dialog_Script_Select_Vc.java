/*
 * Bottom sheet that lets the user pick one role for a script position. The choices are the
 * script's own roles, passed in with the position, and, when the position allows replacement, the
 * user's own roles fetched over the network. The constructor copies the position's role list,
 * initView builds both adapters, initData fills the script list and starts the fetch, and
 * initListener wires up selection. Both selection callbacks write into the same fields and clear
 * focus in both lists, so only the latest pick survives. Confirm reports those fields through
 * OnSelectCompletedCallback and closes the dialog.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.datamodel.AvatarScriptRolePosResponse;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Map_Select_Vc;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Dialog_SystemImage;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Script_Select_Vc extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView tv_dialog_switch_confirm;
    private ConstraintLayout cl_dialog_switchBg;
    private AppCompatTextView tv_no_Vc;
    private AppCompatTextView tv_no_Friends;
    private AppCompatTextView dialog_tv_myImage;

    private RecyclerView dialog_rec_myImage;
    private Adapter_Dialog_Map_Select_Vc adapterDialogImage;
    private RecyclerView dialog_rec_myFriends;
    private Adapter_Dialog_SystemImage adapterDialogMyFriends;

    /**
     * Own roles from the network response; replaced on each successful fetch and indexed by
     * adapter position in the own-role listener, so the adapter's order must match this list.
     */
    private List<AvatarRoleSimplifyResponse> avatarRoleSimplifyResponseList = new ArrayList<>();
    /**
     * Script roles copied from the position's role list in the constructor; the script-role
     * listener indexes it by adapter position, so the adapter must show it in the same order.
     */
    private List<AvatarScriptRoleResponse> avatarAiWorldRoleTemplateResponseArrayList = new ArrayList<>();

    /**
     * Source of the current pick: 0 until something is chosen, 1 for a script role, 2 for an own
     * role. The focus restore after the fetch only acts when this is 2.
     */
    private int type;
    /**
     * Id of the picked role, from getAvatarScriptRoleId for type 1 or getAvatarRoleId for type 2;
     * it stays 0 until a pick, and the restore step treats 0 as no pick.
     */
    private long npcRoleId;
    private String npcRoleName;
    private String vcAuthorName;
    private String halfUrl;

    private final Context mCtx;
    private final OnSelectCompletedCallback Listener;
    private int pageNum = 1;

    private AvatarScriptRolePosResponse scriptRolePosResponse;
    private RelativeLayout rl_imageListBg;

    @Override
    protected void setContentLayout() {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_select_vc, null));
        // 获取Dialog的Window对象，设置对话框的位置、背景等属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 获取Dialog的布局属性，设置宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full width and 80% of the screen height: on a 1080 x 2400 display the sheet is 1080 x
        // 1920 pixels, anchored to the bottom edge.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // Zero dim keeps whatever is behind the sheet at full brightness.
        dialogWindow.setDimAmount(0f);
        setCancelable(true);
    }

    public Dialog_Script_Select_Vc(Context mCtx, AvatarScriptRolePosResponse scriptRolePosResponse, OnSelectCompletedCallback onItemSelectedListener) {
        super(mCtx, R.style.BottomSheetEdit);
        this.mCtx = mCtx;
        // The field initializer has already created the list, so this normally just clears it. A
        // null position or null role list leaves it empty, which redrawFriendsList turns into the
        // empty text.
        if (avatarAiWorldRoleTemplateResponseArrayList == null) {
            avatarAiWorldRoleTemplateResponseArrayList = new ArrayList<>();
        } else {
            avatarAiWorldRoleTemplateResponseArrayList.clear();
        }
        this.scriptRolePosResponse = scriptRolePosResponse;
        if (this.scriptRolePosResponse != null && this.scriptRolePosResponse.getRoleList() != null) {
            avatarAiWorldRoleTemplateResponseArrayList.addAll(this.scriptRolePosResponse.getRoleList());
        }
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void initView() {
        // Views and adapters created here are used by initData and initListener, so this must run
        // before them.
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        cl_dialog_switchBg = findViewById(R.id.cl_dialog_switchBg);
        tv_no_Vc = findViewById(R.id.tv_no_Vc);
        tv_no_Friends = findViewById(R.id.tv_no_Friends);
        dialog_tv_myImage = findViewById(R.id.dialog_tv_myImage);
        rl_imageListBg = findViewById(R.id.rl_imageListBg);
        dialog_rec_myImage = findViewById(R.id.dialog_rec_myImage);
        adapterDialogImage = new Adapter_Dialog_Map_Select_Vc(mCtx);
        dialog_rec_myImage.setAdapter(adapterDialogImage);

        dialog_rec_myFriends = findViewById(R.id.dialog_rec_myFriends);
        adapterDialogMyFriends = new Adapter_Dialog_SystemImage(mCtx);
        dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);
    }

    @Override
    protected void initData() {
        // Script roles are drawn from the constructor's copy and need no request.
        redrawFriendsList();
        // 可替换时才展示并加载自己的角色列表
        if (scriptRolePosResponse.getIsReplace() == 1) {
            dialog_tv_myImage.setVisibility(View.VISIBLE);
            rl_imageListBg.setVisibility(View.VISIBLE);
            network_selectMyOtherRoleList();
        } else {
            dialog_tv_myImage.setVisibility(View.GONE);
            rl_imageListBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);

        // Own-role pick: focus is cleared in both lists, the pick's id, name, user name and half
        // URL are stored with type 2, and the item at the given position is focused. Each list's
        // adapter is refreshed after its focus flags change.
        adapterDialogImage.setSelectedListener((view, isOnFocus, data) -> {
            AvatarRoleSimplifyResponse avatarRoleSimplifyResponse = (AvatarRoleSimplifyResponse) data;
            if (avatarRoleSimplifyResponse != null) {
                for (int i = 0; i < avatarAiWorldRoleTemplateResponseArrayList.size(); i++) {
                    avatarAiWorldRoleTemplateResponseArrayList.get(i).setOnFocus(false);
                }
                adapterDialogMyFriends.notifyDataSetChanged();

                for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                    avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                }
                if (isOnFocus) {
                    avatarRoleSimplifyResponseList.get(view).setOnFocus(false);
                }
                type = 2;
                npcRoleId = avatarRoleSimplifyResponse.getAvatarRoleId();
                npcRoleName = avatarRoleSimplifyResponse.getName();
                vcAuthorName = avatarRoleSimplifyResponse.getUserName();
                halfUrl = avatarRoleSimplifyResponse.getHalfUrl();

                avatarRoleSimplifyResponseList.get(view).setOnFocus(true);
                adapterDialogImage.notifyDataSetChanged();
            }
            return false;
        });

        // Mirror of the own-role listener for script roles: the same fields are overwritten with
        // type 1, and the author comes from getVcAuthorName instead of getUserName.
        adapterDialogMyFriends.setSelectedListener((view, isOnFocus, data) -> {
            AvatarScriptRoleResponse avatarScriptRoleResponse = (AvatarScriptRoleResponse) data;
            if (avatarScriptRoleResponse != null) {
                for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                    avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
                }
                adapterDialogImage.notifyDataSetChanged();

                for (int i = 0; i < avatarAiWorldRoleTemplateResponseArrayList.size(); i++) {
                    avatarAiWorldRoleTemplateResponseArrayList.get(i).setOnFocus(false);
                }

                if (isOnFocus) {
                    avatarAiWorldRoleTemplateResponseArrayList.get(view).setOnFocus(false);
                }
                type = 1;
                npcRoleId = avatarScriptRoleResponse.getAvatarScriptRoleId();
                npcRoleName = avatarScriptRoleResponse.getRoleName();
                halfUrl = avatarScriptRoleResponse.getHalfUrl();
                vcAuthorName = avatarScriptRoleResponse.getVcAuthorName();

                avatarAiWorldRoleTemplateResponseArrayList.get(view).setOnFocus(true);
                adapterDialogMyFriends.notifyDataSetChanged();
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_dialog_switch_confirm) {
            // With no pick, this reports type 0, id 0 and null strings; the dialog closes whether
            // or not a callback was given.
            if (Listener != null) {
                Listener.onCenterNext(npcRoleId, npcRoleName, vcAuthorName, halfUrl, type);
            }
            dismiss();
        }
    }


    private void network_selectMyOtherRoleList() {
        Network_SelectMyRoleList requestMode = new Network_SelectMyRoleList();

        // Only onSuccess acts. onFailure and onTimeOut leave the own-role list, its adapter and
        // the empty text as they were.
        RequestManager.getInstance().requestListDataByGet(mCtx,
                requestMode, AvatarRoleSimplifyResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseClass, String responseString) {
                        // The payload is serialized back to JSON with fastjson and parsed as an
                        // array of own roles; a null result leaves the list empty after the clear
                        // below.
                        List<AvatarRoleSimplifyResponse> superStarListResponseList = JSON.parseArray(JSON.toJSONString(model.getData()), AvatarRoleSimplifyResponse.class);

                        if (avatarRoleSimplifyResponseList == null) {
                            avatarRoleSimplifyResponseList = new ArrayList<>();
                        } else {
                            avatarRoleSimplifyResponseList.clear();
                        }
                        if (superStarListResponseList != null) {
                            avatarRoleSimplifyResponseList.addAll(superStarListResponseList);
                        }

                        // 恢复已选中角色的选中状态
                        if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0) {
                            // This runs only when an own role's id is already held, that is, when
                            // an own role was picked before the response arrived. The matching new
                            // item is focused, and the name, author and half URL are refreshed from it.
                            if (type == 2 && npcRoleId > 0) {
                                // If several items share the id, each one is focused and the last
                                // match's values end up in the fields.
                                for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++) {
                                    if (avatarRoleSimplifyResponseList.get(i).getAvatarRoleId() == npcRoleId) {
                                        avatarRoleSimplifyResponseList.get(i).setOnFocus(true);
                                        npcRoleId = avatarRoleSimplifyResponseList.get(i).getAvatarRoleId();
                                        npcRoleName = avatarRoleSimplifyResponseList.get(i).getName();
                                        vcAuthorName = avatarRoleSimplifyResponseList.get(i).getUserName();
                                        halfUrl = avatarRoleSimplifyResponseList.get(i).getHalfUrl();
                                    }
                                }
                            }
                        }

                        // Redraw runs after the focus restore so the adapter receives the list
                        // with its flags already set.
                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel respModel, Object responseClass, String responseString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


    /**
     * Shows the own-role list when it has items and the empty text otherwise; the adapter only
     * receives data when the list is non-empty.
     */
    private void redrawLiveRoomBannerList() {
        if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0) {
            tv_no_Vc.setVisibility(View.GONE);
            dialog_rec_myImage.setVisibility(View.VISIBLE);
            adapterDialogImage.setData(avatarRoleSimplifyResponseList);
        } else {
            tv_no_Vc.setVisibility(View.VISIBLE);
            dialog_rec_myImage.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for the script roles: non-empty shows the list and feeds the adapter, empty shows
     * tv_no_Friends.
     */
    private void redrawFriendsList() {
        if (avatarAiWorldRoleTemplateResponseArrayList != null && avatarAiWorldRoleTemplateResponseArrayList.size() > 0) {
            tv_no_Friends.setVisibility(View.GONE);
            dialog_rec_myFriends.setVisibility(View.VISIBLE);
            adapterDialogMyFriends.setData(avatarAiWorldRoleTemplateResponseArrayList);
        } else {
            tv_no_Friends.setVisibility(View.VISIBLE);
            dialog_rec_myFriends.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the pick on confirm: selectId is a script-role id when type is 1 and an own-role id
     * when type is 2.
     */
    public interface OnSelectCompletedCallback {
        void onCenterNext(long selectId, String npcRoleName, String vcAuthorName, String halfUrl, int type);
    }
}
