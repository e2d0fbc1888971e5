/*
 * Shows a full-screen translucent dialog with a cover image and either a fixed message or a live
 * countdown taken from an Entity_MaxRolesolderValue. The countdown length is the response's
 * timeout time minus its system time, and each tick rewrites tv_turn_time as
 * hours:minutes:seconds. Tapping the brand text reports flag 0 to the listener without closing the
 * dialog. Tapping the background layout dismisses it, and dismiss cancels the timer so no tick
 * fires after closing.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

@SuppressLint("NonConstantResourceId")
public class Dialog_Turn_Brand_Time extends Base_Dialog implements View.OnClickListener {
    /**
     * Used to inflate the layout and read display metrics, and as the Glide context for the cover
     * image.
     */
    private final Context mCtx;
    private AppCompatTextView tv_turn_time;
    public interface OnFunctionListener {
        void onTrigger(int flag);
    }

    private AppCompatTextView tv_dialog_turn_brand;
    private LinearLayout ll_dialog_bg;
    private final Entity_MaxRolesolderValue maxRolesolderValue;
    /**
     * May be null; onClick checks it before calling onTrigger.
     */
    private OnFunctionListener functionListener = null;
    private AppCompatImageView img_turn_cover;
    /**
     * Set only when a countdown is started, so dismiss must null-check it.
     */
    private CountDownTimer countDownTimer;

    public Dialog_Turn_Brand_Time(Context context, Entity_MaxRolesolderValue maxRolesolderValue, OnFunctionListener functionListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.maxRolesolderValue = maxRolesolderValue;
        this.functionListener = functionListener;
    }

    @Override
    protected void setContentLayout() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_turn_rand_time, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        android.view.Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The window takes the display's full pixel height and width, and with the transparent
        // background this makes the dialog cover the whole screen.
        windowLayoutParams.height = dm.heightPixels;
        windowLayoutParams.width = dm.widthPixels;
        window.setAttributes(windowLayoutParams);
        // The back key and touches outside the content also dismiss, which goes through the
        // overridden dismiss and stops the timer.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        tv_dialog_turn_brand = findViewById(R.id.tv_dialog_turn_brand);
        ll_dialog_bg = findViewById(R.id.ll_dialog_bg);
        tv_turn_time = findViewById(R.id.tv_turn_time);
        img_turn_cover = findViewById(R.id.img_turn_cover);

    }

    @Override
    protected void initData() {
        // A null value object leaves the layout's default text and no cover image.
        if (maxRolesolderValue != null) {
            // When getFree() returns 10 the fixed text is shown and no timer is created, so
            // countDownTimer stays null.
            if (maxRolesolderValue.getFree() == 10) {
                tv_turn_time.setText("无限时长肆意玩");
            } else {
                if(maxRolesolderValue != null && maxRolesolderValue.getUserAssignEffectResponse() != null){
                    // Both times come from the same response, so the countdown length does not
                    // depend on the device clock.
                    long timeoutTime = maxRolesolderValue.getUserAssignEffectResponse().getTimeoutTime() - maxRolesolderValue.getUserAssignEffectResponse().getSysTime();
                    countDownTimer = new CountDownTimer(timeoutTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Days are split off first and then folded back into hours. For
                            // example, 90,061,000 ms gives day 1, hour 1, minute 1 and second 1,
                            // which displays as 25:01:01.
                            long day = millisUntilFinished / (60 * 60 * 24 * 1000);
                            long hour = (millisUntilFinished - day * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
                            long minute = (millisUntilFinished - day * (60 * 60 * 24 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                            long second = (millisUntilFinished - day * (60 * 60 * 24 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
                            String hours = (hour + day * 24) < 10 ? (hour + day * 24) + "" : (hour + day * 24) + "";
                            // A single digit gets a leading zero, because 0 + "5" is string
                            // concatenation and yields "05". Two or more digits, such as 25 hours,
                            // stay as they are.
                            if (String.valueOf(hours).length() == 1) {
                                hours = 0 + hours;
                            }
                            String minutes = minute < 10 ? minute + "" : minute + "";
                            if (String.valueOf(minutes).length() == 1) {
                                minutes = 0 + minutes;
                            }
                            String seconds = second < 10 ? second + "" : second + "";
                            if (String.valueOf(seconds).length() == 1) {
                                seconds = 0 + seconds;
                            }
                            tv_turn_time.setText(hours+":"+minutes+":"+seconds);
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                }
            }
            //活动封面
            if (StringUtil.isNotBlank(maxRolesolderValue.getImageUrl())) {
                Glide.with(mCtx).load(maxRolesolderValue.getImageUrl()).placeholder(R.drawable.img_planb_jiban_role_blank).error(R.drawable.img_planb_jiban_role_blank).into(img_turn_cover);
            }
        }

    }

    @Override
    protected void initListener() {
        // Only these two views respond to taps; the cover and the time text have no listener.
        tv_dialog_turn_brand.setOnClickListener(this);
        ll_dialog_bg.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Cancelling stops further onTick calls, which would otherwise keep updating tv_turn_time
        // after the dialog closes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reports flag 0 and leaves the dialog open; closing it is up to the listener.
            case R.id.tv_dialog_turn_brand://转后台
                if (functionListener != null) {
                    functionListener.onTrigger(0);
                }
                break;
            case R.id.ll_dialog_bg://关闭弹窗
                dismiss();
                break;
        }
    }
}
