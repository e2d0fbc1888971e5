/*
 * Centered dialog for choosing a role. A text field opens the role list dialog for the given
 * world; the picked role is kept and its custom name shown. Confirm hands the role to the listener
 * passed at construction and closes, but shows a toast and stays open until a role has been
 * picked. The other button just closes.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_MapSubRole extends Base_Dialog implements ParamWarehouse, View.OnClickListener {


    private final Context mCtx;

    /**
     * World id passed unchanged to the role list dialog, which sends it only when positive.
     */
    private long avatarAiWorldId;
    private final OnItemSelectedListener selectedListener;

    private AppCompatImageView dialog_tv_use_yellow, dialog_tv_use_blue;
    private AppCompatTextView tv_select_role;

    /**
     * Role picked in the list dialog, or null until one is picked. Confirm requires it.
     */
    private AvatarAiWorldRoleResponse strRoleName;

    public Dialog_MapSubRole(Context context, long avatarAiWorldId, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldId = avatarAiWorldId;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_sub_role, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // 90% of the screen width, centered, with the height taken from the layout: on a
        // 1080-pixel-wide screen the window is 972 pixels wide.
        wl.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(wl);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        tv_select_role = findViewById(R.id.tv_select_role);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_select_role.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_use_yellow:
                dismiss();
                break;

            case R.id.dialog_tv_use_blue:
                // With no role picked, confirm shows a long toast and keeps the dialog open. The
                // list's leading placeholder with role id 0 counts as a pick, so it is passed on
                // like any role.
                if (strRoleName == null) {
                    ToastUtil.toastLongMessage("请输入动作名称");
                    return;
                }

                // The listener's boolean result is ignored, and the dialog closes either way.
                if (selectedListener != null) {
                    selectedListener.onItemSelected(strRoleName);
                }

                dismiss();
                break;

            case R.id.tv_select_role:
                // Opens the role list with an empty title. A non-null pick replaces the stored
                // role and shows its custom role name. Each tap opens a new list dialog, which
                // loads the roles again.
                Dialog_MapSubRoleList mapSubRole = new Dialog_MapSubRoleList(mCtx, avatarAiWorldId, "", new Dialog_MapSubRoleList.OnItemCloseListener() {
                    @Override
                    public void selectAction(AvatarAiWorldRoleResponse hinderRoleEntity) {
                        if (hinderRoleEntity != null) {
                            strRoleName = hinderRoleEntity;
                            tv_select_role.setText(hinderRoleEntity.getCustomRoleName());
                        }
                    }

                    @Override
                    public void disMiss() {

                    }

                });
                mapSubRole.show();
                break;
        }
    }

    /**
     * Receives the confirmed role when confirm is tapped with a role picked.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AvatarAiWorldRoleResponse object);
    }

}
