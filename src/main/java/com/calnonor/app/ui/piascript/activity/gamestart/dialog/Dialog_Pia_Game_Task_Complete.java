/*
 * Shows a centred task-complete picture that cannot be cancelled and closes itself about three
 * seconds after initView runs. initView posts a delayed dismiss on a Handler. onDetachedFromWindow
 * removes that pending task when the window goes away, so dismiss is not called afterwards.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 任务完成提示弹窗，3秒后自动关闭
 */

public class Dialog_Pia_Game_Task_Complete extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_img_task;
    
    private final String roleName;

    private Handler handler;
    private Runnable dismissTask;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Pia_Game_Task_Complete(Context context, String roleName) {
        super(context, R.style.dialog_Translucent);
        this.roleName = roleName;
        this.mCtx = context;
    }


    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_task_complete, null);
        setContentView(view);
        Window window = getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // On a 1080 x 2340 screen this gives a window of 864 x 1638 pixels.
        params.height = (int) (dm.heightPixels * 0.7);
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        // Neither the back key nor an outside touch closes it, so the timer is what closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);  //点击外部无法取消弹框
    }

    @Override
    protected void initView() {
        dialog_img_task = this.findViewById(R.id.dialog_img_task);
        // The no-argument Handler binds to the calling thread's Looper, so initView must run on a
        // thread that has one, normally the main thread.
        handler = new Handler();
        dismissTask = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        // 3000 ms; the dismiss then runs on the handler's thread, and the countdown starts from
        // initView rather than from any later call.
        handler.postDelayed(dismissTask, 3000);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // handler is null if initView never ran; removing the runnable stops a queued dismiss from
        // firing after the window is gone.
        if (handler != null) {
            handler.removeCallbacks(dismissTask);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnFunctionListener {
        void onTrigger(int flag);
    }
}
