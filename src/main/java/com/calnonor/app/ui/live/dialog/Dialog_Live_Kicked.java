/*
 * Tells the user they were removed from the live room and makes them wait out a five-second
 * countdown before the only button, which reports to OnItemSelectedListener, becomes usable.
 * initData starts a java.util.Timer whose ticks run on the UI thread. Each tick decrements
 * countCount and relabels the button until the count reaches zero, then the button is enabled and
 * the timer stops. The dialog is not cancelable, so the enabled button is the only way out.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog_Live_Kicked
 *  被踢掉的dialog
 */

public class Dialog_Live_Kicked extends Base_Dialog implements ParamWarehouse , View.OnClickListener {

    private final Context mCtx;

    private final OnItemSelectedListener selectedListener;
    /**
     * Seconds left before the button unlocks; the tick at zero enables it and puts 5 back.
     */
    private int countCount = 5;

    private Timer timer;
    private AppCompatTextView tv_dialogPriNotify_agree;

    public Dialog_Live_Kicked(Context context, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        selectedListener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_kicked, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.7);
        lp.dimAmount = (float) 0.3;
        dialogWindow.setAttributes(lp);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialogPriNotify_agree = findViewById(R.id.tv_dialogPriNotify_agree);
        // This Timer is cancelled and replaced as soon as initData starts the countdown.
        timer = new Timer();
    }

    @Override
    protected void initData() {
        dealWithTheGetVfCodeStatus();
    }

    /**
     * Disables the button first so it cannot be pressed during the wait. Any earlier timer is
     * cancelled and purged before a fresh one is made, so two countdowns never run at once.
     */
    private void dealWithTheGetVfCodeStatus() {
        tv_dialogPriNotify_agree.setEnabled(false);
        // 开启倒计时，结束前按钮不可点击
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer();
        // The first tick runs at once, then one per 1000 ms. Trace from 5: ticks show 4s, 3s, 2s,
        // 1s, 0s, and the sixth tick, about five seconds in, sees 0, sets the final text and
        // enables the button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    if (countCount <= 0) {
                        tv_dialogPriNotify_agree.setText("知道了");
                        tv_dialogPriNotify_agree.setEnabled( true);
                        // Resetting to 5 lets a later countdown start from full. The task and its
                        // Timer thread are both stopped here.
                        countCount = 5;
                        cancel();
                        if (timer != null) {
                            timer.cancel();
                        }
                    } else {
                        countCount--;
                        tv_dialogPriNotify_agree.setText(countCount + "s");
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void initListener() {
        tv_dialogPriNotify_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialogPriNotify_agree://同意
                if(this.selectedListener != null) {
                    // The listener is called with zeros and null, since this dialog has no item to
                    // report.
                    this.selectedListener.onItemSelected(0,0,null);
                }
                dismiss();
                break;
        }
    }

}
