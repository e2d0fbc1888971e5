/*
 * Shows a loading dialog that cannot be cancelled, with an image loaded through Glide and a
 * caption. Key presses are passed to an optional listener before the dialog's normal key handling
 * runs.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Ai_Chat_Loading extends Base_Dialog {


    private final Context mCtx;
    private  final String descContent;
    private AppCompatImageView dialog_aiChat_Loading;
    private IKeyDownBackListener iKeyDownBackListener;

    public void setOnIKeyDownBackListener(IKeyDownBackListener iKeyDownBackListener) {
         this.iKeyDownBackListener = iKeyDownBackListener;
    }

    public Dialog_Ai_Chat_Loading(Context context, String descContent) {
        super(context, R.style.dialogNormal);
        this.mCtx = context;
        this.descContent = descContent;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.dialog_ai_chat_unity_loading);
        AppCompatTextView dialog_unityInit_content = (AppCompatTextView) findViewById(R.id.dialog_unityInit_content);
        AppCompatImageView dialog_aiChat_Loading = (AppCompatImageView) findViewById(R.id.dialog_aiChat_Loading);

        // Loads a drawable resource through Glide, with the default head icon as placeholder and
        // error image.
        Glide.with(mCtx).load(R.drawable.ai_chat_loading).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_aiChat_Loading);
        // When descContent is blank according to StringUtil.isBlank, a built-in default caption is
        // shown instead.
        if (StringUtil.isBlank(descContent)) {
            dialog_unityInit_content.setText("电波发射中...");
        } else {
            dialog_unityInit_content.setText(descContent);
        }
    }


    @Override
    protected void initView() {
        // Neither a back press nor a touch outside closes the dialog; the owner must call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener only observes the key and cannot consume it. The return value always comes
        // from the super call, so the listener is how a caller reacts to back presses on this
        // dialog.
        if (iKeyDownBackListener != null) {
            iKeyDownBackListener.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    public interface IKeyDownBackListener {
        void onKeyDown(int keyCode, KeyEvent keyEvent);
    }
}
