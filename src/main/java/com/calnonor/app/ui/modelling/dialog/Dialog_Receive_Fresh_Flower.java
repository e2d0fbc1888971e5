/*
 * Presents a full-screen dialog that the back key cannot cancel, with a skip label that reports to
 * a callback. Tapping skip calls onItemSelected and then dismiss(). The overridden dismiss() calls
 * the callback's dismiss on every close, so a skip tap produces both callbacks in that order,
 * while a close started elsewhere produces only the dismiss callback.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Receive_Fresh_Flower extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView tv_dialog_skip;
    private final Entity_AddRole addRole;
    private final OnItemSelectedListener selectedListener;
    private AppCompatTextView dialog_tv_Name;

    public interface OnItemSelectedListener {
        boolean onItemSelected();
        boolean dismiss();
    }

    public Dialog_Receive_Fresh_Flower(@NonNull Context context, Entity_AddRole entity, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);

        mCtx = context;
        addRole = entity;
        selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_receive_fresh_flower, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Both sides equal the full screen size, so the dim set below is applied under a window
        // that spans the whole display.
        lp.width = dm.widthPixels * 1;  // 宽度
        lp.height = dm.heightPixels * 1;   // 高度
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        // The back key cannot close the dialog, so the skip label or a caller's dismiss() is the
        // way out.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_skip=findViewById(R.id.tv_dialog_skip);
        dialog_tv_Name=findViewById(R.id.dialog_tv_Name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_dialog_skip.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // The window is closed before the callback runs, so the callback sees the dialog already
        // gone.
        super.dismiss();
        if (selectedListener != null) {
            selectedListener.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_skip) {
            if (selectedListener != null) {
                selectedListener.onItemSelected();
            }
            // This also triggers the callback's dismiss through the override above, right after
            // onItemSelected.
            dismiss();
        }
    }
}
