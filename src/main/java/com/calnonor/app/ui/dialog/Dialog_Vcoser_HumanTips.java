/*
 * Shows a centered tip dialog with a caller-given title and description, closed by its single
 * button, the back key or a touch outside. Views are looked up in initView before initData writes
 * the two strings and initListener wires the button.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Vcoser_HumanTips extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Stored at construction and only read by initData.
     */
    private final String titleContent, descContent;

    private AppCompatImageView img_vcoserDialog_mainCover;
    private AppCompatTextView tv_vcoserDialog_title, tv_vcoserDialog_tips, tv_vcoserDialog_btn;

    public Dialog_Vcoser_HumanTips(final Context context, final String title, final String desc) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        titleContent = title;
        descContent = desc;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_vcoser_humantips, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The window spans the full screen width and 70% of its height, e.g. a 1920 px tall screen
        // gives (int)(1344.0) = 1344 px.
        params.width = (int) (dm.widthPixels  * 1d);
        params.height = (int) (dm.heightPixels  * 0.7d);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        img_vcoserDialog_mainCover = findViewById(R.id.img_vcoserDialog_mainCover);
        tv_vcoserDialog_title = findViewById(R.id.tv_vcoserDialog_title);
        tv_vcoserDialog_tips = findViewById(R.id.tv_vcoserDialog_tips);
        tv_vcoserDialog_btn = findViewById(R.id.tv_vcoserDialog_btn);
    }

    @Override
    protected void initData() {
        tv_vcoserDialog_title.setText(titleContent);
        tv_vcoserDialog_tips.setText(descContent);
    }

    @Override
    protected void initListener() {
        tv_vcoserDialog_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares the view by identity, so only the button found in initView closes the dialog;
        // other clicks are ignored.
        if(v == tv_vcoserDialog_btn){
            dismiss();
        }
    }
}
