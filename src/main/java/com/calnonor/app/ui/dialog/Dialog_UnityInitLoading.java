/*
 * Loading dialog with one line of text that the user cannot dismiss by touching outside or
 * pressing back. setContentLayout shows a default warm-up message, and initData replaces it with
 * the constructor's description when that description is not blank.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_UnityInitLoading extends Base_Dialog {
    private final Context mCtx;
    private AppCompatTextView dialog_unityInit_content;
    private final String loadingDesc;

    public Dialog_UnityInitLoading(Context context, String unityLoadingDesc) {
        super(context, R.style.dialog_UnityLoading);
        this.mCtx = context;
        this.loadingDesc = unityLoadingDesc;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.dialog_unity_loading);
        dialog_unityInit_content = findViewById(R.id.dialog_unityInit_content);
        // Default text shown whenever the given description is null or blank.
        dialog_unityInit_content.setText("引擎预热中...");
    }

    @Override
    protected void initView() {
        // Disables both outside touches and the back key as ways to cancel, so only code calling
        // dismiss closes this dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void initData() {
        // A given description replaces the default loading text
        if (StringUtil.isNotBlank(loadingDesc)) {
            dialog_unityInit_content.setText(loadingDesc);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only delegates to the base dialog, so the back key is handled by the Dialog behaviour
     * configured with setCancelable(false).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
