/*
 * Shows a full-width bottom panel with an unlocking notice. The title, the content text and the
 * image URL passed to the constructor fill the dialog_unity_unlocking layout. Its single button
 * reports 0 to the optional OnFunctionListener and then dismisses the dialog. setContentLayout
 * sizes the window, initView binds the four views, initData fills them and initListener wires the
 * button. initView must therefore come after the layout is set and before the other two.
 */
package com.calnonor.app.ui.unity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

/**
 *   解锁提示
 */

public class Dialog_Unity_Unlocking extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final String title;
    private final String content;
    private final String imgUrl;
    public Dialog_Unity_Unlocking(Context ctx, String unlockingTips, String unlockingContent, String unlockingImgUrl) {
        super(ctx, R.style.dialog_Transparent);
        mCtx = ctx;
        title = unlockingTips;
        content = unlockingContent;
        imgUrl = unlockingImgUrl;
    }

    private OnFunctionListener listener;
    public Dialog_Unity_Unlocking setListener(OnFunctionListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_unlocking, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The panel spans the full screen width and takes its height from DisplayUtil.dip2px(mCtx,
        // 360f), so the height does not follow the screen height.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = DisplayUtil.dip2px(mCtx, 360f);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.myStyle);
        // The panel is cancelable, so the back key closes it without notifying the listener.
        setCancelable(true);
    }

    private AppCompatTextView dialog_unityUnlocking_title;
    private AppCompatTextView dialog_unityUnlocking_content;
    private AppCompatImageView dialog_unityUnlocking_img;
    private AppCompatTextView dialog_unityUnlocking_btn;

    @Override
    protected void initView() {
        dialog_unityUnlocking_title = findViewById(R.id.dialog_unityUnlocking_title);
        dialog_unityUnlocking_content = findViewById(R.id.dialog_unityUnlocking_content);
        dialog_unityUnlocking_img = findViewById(R.id.dialog_unityUnlocking_img);
        dialog_unityUnlocking_btn = findViewById(R.id.dialog_unityUnlocking_btn);
    }

    @Override
    protected void initData() {
        // A blank value leaves whatever text the layout defines. A non-blank value is shown with
        // leading and trailing whitespace trimmed, so "  Unlock " becomes "Unlock".
        if (StringUtil.isNotBlank(title)){
            dialog_unityUnlocking_title.setText(title.trim());
        }

        if (StringUtil.isNotBlank(content)){
            dialog_unityUnlocking_content.setText(content.trim());
        }

        // Glide loads the image asynchronously, and only when StringUtil.isLegalLink accepts the
        // URL. Otherwise the image view keeps whatever the layout gives it.
        if (StringUtil.isLegalLink(imgUrl)){
            Glide.with(mCtx).load(imgUrl).into(dialog_unityUnlocking_img);
        }
    }

    @Override
    protected void initListener() {
        dialog_unityUnlocking_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v ==dialog_unityUnlocking_btn){
            if (listener != null){
                listener.onTrigger(0, null);
            }
        }
        this.dismiss();
    }
}
