/*
 * Shows a loading dialog with a message, and uses a fixed default text when the given content is
 * blank. Neither the back key nor a tap outside can cancel it, so the caller has to dismiss it.
 * Key presses are passed to an optional listener before the default handling runs.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * Dialog_Loading
 * 1.加载中对话框
 */
public class Dialog_Loading extends Base_Dialog {

    private final Context mCtx;
    private final String descContent;
    private IKeyDownBackListener iKeyDownBackListener;

    public Dialog_Loading(Context mContext,String content) {
        super(mContext, R.style.dialogNormal);
        this.mCtx = mContext;
        this.descContent = content;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.dialog_unity_loading);
        AppCompatTextView content=findViewById(R.id.dialog_unityInit_content);
        // Blank content, as judged by StringUtil.isBlank, falls back to the built-in text.
        if(StringUtil.isBlank(descContent)){
            content.setText("电波发射中...");
        }else {
            content.setText(descContent);
        }
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);// 点击外部是否关闭
        setCancelable(false);// 点击返回键是否关闭
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    /** 重写按键事件 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The listener sees every key-down first, back included, but it cannot consume the event:
        // the result of super.onKeyDown is always returned.
        if (iKeyDownBackListener != null)
            iKeyDownBackListener.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * IKeyDownBackListener 回调类
     *
     */
    public interface IKeyDownBackListener {
        void onKeyDown(int keyCode, KeyEvent event);
    }

    /** 设置KeyDown回调类  */
    public void setOnIKeyDownBackListener(IKeyDownBackListener iKeyDownBackListener) {
        this.iKeyDownBackListener = iKeyDownBackListener;
    }
}
