/*
 * Collects a scene name in a centered dialog that is 90% of the screen width. The cancel image
 * just closes it. The confirm image passes the field's text to the callback and closes the dialog
 * only when StringUtil.isNotBlank accepts that text. Otherwise it shows a long toast and leaves
 * the dialog open for another try.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_SceneName extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;
    private AppCompatEditText edit_comment_textCharacter;

    private final OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        boolean onItemSelected(String name);
    }

    public Dialog_SceneName(@NonNull Context context, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);

        mCtx=context;
        selectedListener=listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_scene_name, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.9);  // 宽度为屏宽的90%
        // Dims the screen behind the dialog to 30% black.
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        edit_comment_textCharacter=findViewById(R.id.edit_comment_textCharacter);
        img_dialog_cancel=findViewById(R.id.img_dialog_cancel);
        img_dialog_define=findViewById(R.id.img_dialog_define);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_dialog_cancel:
                dismiss();
                break;
            case R.id.img_dialog_define:
                // The text is read twice, once for the check and once for the callback, and passed
                // as typed without trimming. For example, entering "Lobby" delivers "Lobby" to
                // onItemSelected before the dialog closes.
                if (StringUtil.isNotBlank(edit_comment_textCharacter.getText().toString())){
                    // The callback may be null, in which case a valid name just closes the dialog.
                    if (selectedListener!=null){
                        selectedListener.onItemSelected(edit_comment_textCharacter.getText().toString());
                    }
                    dismiss();
                }else {
                    // No dismiss here, so the typed text stays in place for correction.
                    ToastUtil.toastLongMessage("请输入场景名称");
                }

                break;
        }
    }
}
