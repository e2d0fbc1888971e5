/*
 * Shows a full-screen loading overlay with a message, and uses a fixed default text when the given
 * content is blank. Its window does not hold onto touches outside its bounds, and it is sized to
 * the display's pixel size. Back and outside cancellation are both turned off. Key presses are
 * passed to an optional listener before the default handling runs.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_LoadingUnity extends Base_Dialog {

    private final Context mCtx;
    private final String descContent;
    private IKeyDownBackListener iKeyDownBackListener;

    public Dialog_LoadingUnity(Context mContext,String content) {
        super(mContext, R.style.dialogNormal);
        this.mCtx = mContext;
        this.descContent = content;
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.dialog_unity_transition_loading);
        AppCompatTextView content=findViewById(R.id.dialog_unityInit_content);
        // Blank content, as judged by StringUtil.isBlank, falls back to the built-in initializing
        // text.
        if(StringUtil.isBlank(descContent)){
            content.setText("正在初始化...");
        }else {
            content.setText(descContent);
        }
    }

    @Override
    protected void initView() {

        //窗口外的触摸事件交给后面的窗口处理，并铺满屏幕
        Window window=getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        WindowManager.LayoutParams lp=window.getAttributes();
        // Width and height come from the display metrics in pixels, so a 1080x2340 display gives a
        // 1080x2340 window. The changed lp takes effect only through setAttributes.
        DisplayMetrics dm=mCtx.getResources().getDisplayMetrics();
        lp.height=dm.heightPixels;
        lp.width=dm.widthPixels;
        window.setAttributes(lp);

        // Both flags are off, so the overlay stays until code dismisses it.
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
