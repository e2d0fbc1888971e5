/*
 * Shows a centred dialog for choosing one of four time slots, coded 1 to 4, and reports the chosen
 * code when the confirm icon is tapped. initData shows only the rows whose code appears in the
 * background's point list, and it can preselect the slot passed in as time. The selection lives in
 * pointTime and in the look of the rows: the chosen row gets a visible check icon and background
 * alpha 180, and the others get alpha 80. initialBackground resets every row before each new
 * choice. Cancel closes without a callback.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Capture_Timing extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private final AvatarSelfieBackgroundResponse avatarSelfieBackgroundResponse;
    /**
     * Slot to preselect; values of 0 or below leave the default state untouched.
     */
    private final int type;
    private final OnItemSelectedListener selectedListener;
    private AvatarSelfieBackgroundResponse backgroundResponse;
    private AppCompatTextView tv_dialog_scene_physicalNumber;

    private ConstraintLayout cl_dialog_morning, cl_dialog_afternoon, cl_dialog_evening, cl_dialog_night;
    private AppCompatImageView img_dialog_morning, img_dialog_afternoon, img_dialog_evening, img_dialog_night, img_dialog_cancel, img_dialog_define;
    /**
     * Starts at 1, so confirming without tapping any row reports 1.
     */
    private int pointTime = 1;//1 早上 2 下午 3 傍晚 4 夜晚


    public Dialog_Capture_Timing(Context context, AvatarSelfieBackgroundResponse backgroundResponse, int time, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarSelfieBackgroundResponse = backgroundResponse;
        this.type = time;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_capture_timing, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置为居中
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // On a 1080-pixel-wide screen the dialog is 972 pixels wide; the window behind it is
        // dimmed to 0.3.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕的0.9
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_morning = findViewById(R.id.cl_dialog_morning);
        cl_dialog_afternoon = findViewById(R.id.cl_dialog_afternoon);
        cl_dialog_evening = findViewById(R.id.cl_dialog_evening);
        cl_dialog_night = findViewById(R.id.cl_dialog_night);

        // Morning starts highlighted to match the default pointTime of 1.
        cl_dialog_morning.getBackground().setAlpha(180);
        cl_dialog_afternoon.getBackground().setAlpha(80);
        cl_dialog_evening.getBackground().setAlpha(80);
        cl_dialog_night.getBackground().setAlpha(80);

        img_dialog_morning = findViewById(R.id.img_dialog_morning);
        img_dialog_afternoon = findViewById(R.id.img_dialog_afternoon);
        img_dialog_evening = findViewById(R.id.img_dialog_evening);
        img_dialog_night = findViewById(R.id.img_dialog_night);
        img_dialog_cancel = findViewById(R.id.img_dialog_cancel);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        tv_dialog_scene_physicalNumber = findViewById(R.id.tv_dialog_scene_physicalNumber);
    }

    @Override
    protected void initData() {
        // Rows are only ever switched to VISIBLE here; a slot missing from the list keeps the
        // visibility the layout gives it, and duplicate codes just repeat the same call.
        if (avatarSelfieBackgroundResponse != null) {
            if (avatarSelfieBackgroundResponse.getPointList() != null && avatarSelfieBackgroundResponse.getPointList().size() > 0) {
                for (int i = 0; i < avatarSelfieBackgroundResponse.getPointList().size(); i++) {
                    if (avatarSelfieBackgroundResponse.getPointList().get(i).getPointTime() == 1) {
                        cl_dialog_morning.setVisibility(View.VISIBLE);
                    }
                    if (avatarSelfieBackgroundResponse.getPointList().get(i).getPointTime() == 2) {
                        cl_dialog_afternoon.setVisibility(View.VISIBLE);
                    }
                    if (avatarSelfieBackgroundResponse.getPointList().get(i).getPointTime() == 3) {
                        cl_dialog_evening.setVisibility(View.VISIBLE);
                    }
                    if (avatarSelfieBackgroundResponse.getPointList().get(i).getPointTime() == 4) {
                        cl_dialog_night.setVisibility(View.VISIBLE);
                    }
                }

                // The previous choice is restored only when the point list is non-empty. A type
                // above 4 clears all check marks and leaves pointTime at 1.
                // A type of 1 to 4 marks its row as a tap on that row does.
                if (type > 0) {
                    initialBackground();
                    // The array order matches the slot codes, so rows[type - 1] picks the row; for
                    // type 3 this is rows[2], the evening row, and onClick sets pointTime to 3.
                    // onClick is called directly, so click listeners need not be registered yet.
                    View[] rows = {cl_dialog_morning, cl_dialog_afternoon, cl_dialog_evening, cl_dialog_night};
                    if (type <= 4) {
                        onClick(rows[type - 1]);
                    }
                }
            }
        }


    }

    @Override
    protected void initListener() {
        cl_dialog_morning.setOnClickListener(this);
        cl_dialog_afternoon.setOnClickListener(this);
        cl_dialog_evening.setOnClickListener(this);
        cl_dialog_night.setOnClickListener(this);
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
    }

    /**
     * Each row case resets all rows first, so exactly one check icon is visible after a row tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_dialog_morning:
                initialBackground();
                pointTime = 1;
                img_dialog_morning.setVisibility(View.VISIBLE);
                cl_dialog_morning.getBackground().setAlpha(180);
                break;
            case R.id.cl_dialog_afternoon:
                initialBackground();
                pointTime = 2;
                img_dialog_afternoon.setVisibility(View.VISIBLE);
                cl_dialog_afternoon.getBackground().setAlpha(180);
                break;
            case R.id.cl_dialog_evening:
                initialBackground();
                pointTime = 3;
                img_dialog_evening.setVisibility(View.VISIBLE);
                cl_dialog_evening.getBackground().setAlpha(180);
                break;
            case R.id.cl_dialog_night:
                initialBackground();
                pointTime = 4;
                img_dialog_night.setVisibility(View.VISIBLE);
                cl_dialog_night.getBackground().setAlpha(180);
                break;
            case R.id.img_dialog_cancel:
                dismiss();
                break;
            case R.id.img_dialog_define:
                if (selectedListener != null) {
                    // The boolean returned by the listener is ignored; the dialog closes either
                    // way.
                    selectedListener.onItemSelected(pointTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * Resets only the look of the rows; pointTime keeps its last value until a row case sets a new
     * one.
     */
    private void initialBackground() {
        img_dialog_morning.setVisibility(View.INVISIBLE);
        img_dialog_afternoon.setVisibility(View.INVISIBLE);
        img_dialog_evening.setVisibility(View.INVISIBLE);
        img_dialog_night.setVisibility(View.INVISIBLE);

        cl_dialog_morning.getBackground().setAlpha(80);
        cl_dialog_afternoon.getBackground().setAlpha(80);
        cl_dialog_evening.getBackground().setAlpha(80);
        cl_dialog_night.getBackground().setAlpha(80);
    }

    public interface OnItemSelectedListener {
        /**
         * Receives the chosen slot code, 1 to 4.
         */
        boolean onItemSelected(int pointTime);
    }

}
