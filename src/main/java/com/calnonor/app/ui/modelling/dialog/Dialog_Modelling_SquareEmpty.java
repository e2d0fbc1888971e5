/*
 * Shows a centred dialog with a transparent window background at 90% of the screen width, which
 * back presses and outside touches cannot close. The only way out is a click on
 * dialog_rl_black_bg, which first calls the supplied OnFunctionListener's disMiss and then
 * dismisses the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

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

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Modelling_SquareEmpty extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    //布局上的控件
    private RelativeLayout dialog_rl_black_bg;
    //监听回调
    private OnFunctionListener functionListener = null;

    public Dialog_Modelling_SquareEmpty(Context context, Dialog_Modelling_SquareEmpty.OnFunctionListener onFunctionListener) {
        // 引入自定义尺寸和样式的dialog
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.functionListener = onFunctionListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_square_empty, null));

        Window window = getWindow();
        // Makes the window background transparent so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//dialog背景透明

        //设置居中
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Sets only the width; on a 1080-pixel-wide screen this is 972. The height keeps whatever
        // the window attributes already held.
        layoutParams.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(false);//点击back键，dialog就不会消失
        setCanceledOnTouchOutside(false);//点击dialog外部，dialog不会消失
    }

    @Override
    protected void initView() {
        //绑定控件ID
        dialog_rl_black_bg = (RelativeLayout) findViewById(R.id.dialog_rl_black_bg);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_rl_black_bg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The listener is told before dismiss, so it runs while the dialog is still showing.
        if (v.getId() == R.id.dialog_rl_black_bg) {
            if (functionListener != null) {
                functionListener.disMiss();
            }
            dismiss();
        }
    }

    /**
     * Callback for the single closing path; implementers are notified before the dialog goes away.
     */
    public interface OnFunctionListener {
        void disMiss();
    }
}
