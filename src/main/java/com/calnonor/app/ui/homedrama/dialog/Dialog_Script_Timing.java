/*
 * Centered dialog for choosing one of four time slots, coded 1 to 4, for a scene. initData makes
 * visible the rows whose pointTime appears in the scene's point list. It then preselects the slot
 * given by type by calling onClick on that row, so a preset and a tap run the same code. Each row
 * tap clears all marks and dims all rows through initialBackground, then marks and brightens the
 * tapped row and stores its code in pointTime. Confirm hands pointTime to OnItemSelectedListener
 * and closes, and cancel closes without reporting.
 */
package com.calnonor.app.ui.homedrama.dialog;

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
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Script_Timing extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private AvatarScriptSelPlaceResponse backgroundResponse;
    private ConstraintLayout cl_dialog_morning;
    private ConstraintLayout cl_dialog_afternoon;
    private ConstraintLayout cl_dialog_evening;
    private ConstraintLayout cl_dialog_night;

    private AppCompatImageView img_dialog_morning;
    private AppCompatImageView img_dialog_afternoon;
    private AppCompatImageView img_dialog_evening;
    private AppCompatImageView img_dialog_night;
    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;
    private AppCompatTextView tv_dialog_scene_physicalNumber;

    /**
     * Value reported on confirm; set from type on open and changed by a tap on a row.
     */
    private int pointTime = 1;//默认1  2下午 3黄昏 4夜晚

    private final Context mCtx;
    /**
     * Scene data whose point list decides which rows are made visible; when it is null, initData
     * changes nothing.
     */
    private final AvatarScriptSelPlaceResponse avatarSelfieBackgroundResponse;
    private final int type;
    private final OnItemSelectedListener selectedListener;

    /**
     * type decides which check mark is shown on open and sets pointTime to match it. Confirming
     * without a tap therefore reports the marked slot.
     */
    public Dialog_Script_Timing(Context mCtx, AvatarScriptSelPlaceResponse avatarBackgroundResponse, int type, OnItemSelectedListener selectedListener) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.avatarSelfieBackgroundResponse = avatarBackgroundResponse;
        this.type = type;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_capture_timing, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Width is 90% of the screen, 972 pixels on a 1080-wide display, and the background behind
        // the dialog is dimmed to 0.3.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_morning = findViewById(R.id.cl_dialog_morning);
        cl_dialog_afternoon = findViewById(R.id.cl_dialog_afternoon);
        cl_dialog_evening = findViewById(R.id.cl_dialog_evening);
        cl_dialog_night = findViewById(R.id.cl_dialog_night);
        // Alpha 180 marks the selected row and 80 the others, on a 0 to 255 scale; morning starts
        // highlighted to match the default pointTime of 1.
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
        // With a null scene or a null or empty point list, no row is made visible here and the
        // type preset is skipped, so confirm without a tap reports the default 1.
        if (avatarSelfieBackgroundResponse != null && avatarSelfieBackgroundResponse.getPointList() != null && avatarSelfieBackgroundResponse.getPointList().size() > 0) {
            // 只显示场景中存在的时段
            for (int i = 0; i < avatarSelfieBackgroundResponse.getPointList().size(); i++) {
                // A code outside 1 to 4 makes no row visible, and a repeated code just sets the
                // same row visible again.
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

            // A type of 1 to 4 marks its row as a tap on that row does. A type above 4 leaves
            // every mark hidden and every row dimmed.
            if (type > 0) {
                // Reached only for a type above 0; with 0 or less, morning stays highlighted from
                // initView and pointTime stays 1.
                initialBackground();
                View[] rows = {cl_dialog_morning, cl_dialog_afternoon, cl_dialog_evening, cl_dialog_night};
                if (type <= 4) {
                    // rows[type - 1] maps type 3 to the evening row, whose click branch sets
                    // pointTime to 3, shows its mark and raises its alpha to 180.
                    onClick(rows[type - 1]);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Cancel and confirm share this handler with the rows; onClick tells them apart by view
        // id.
        cl_dialog_morning.setOnClickListener(this);
        cl_dialog_afternoon.setOnClickListener(this);
        cl_dialog_evening.setOnClickListener(this);
        cl_dialog_night.setOnClickListener(this);
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Each row branch resets every row first, so after any tap exactly one check mark is
        // visible and one row brightened.
        if (viewId == R.id.cl_dialog_morning) {
            initialBackground();
            pointTime = 1;
            img_dialog_morning.setVisibility(View.VISIBLE);
            cl_dialog_morning.getBackground().setAlpha(180);
        } else if (viewId == R.id.cl_dialog_afternoon) {
            initialBackground();
            pointTime = 2;
            img_dialog_afternoon.setVisibility(View.VISIBLE);
            cl_dialog_afternoon.getBackground().setAlpha(180);
        } else if (viewId == R.id.cl_dialog_evening) {
            initialBackground();
            pointTime = 3;
            img_dialog_evening.setVisibility(View.VISIBLE);
            cl_dialog_evening.getBackground().setAlpha(180);
        } else if (viewId == R.id.cl_dialog_night) {
            initialBackground();
            pointTime = 4;
            img_dialog_night.setVisibility(View.VISIBLE);
            cl_dialog_night.getBackground().setAlpha(180);
        } else if (viewId == R.id.img_dialog_cancel) {
            dismiss();
        } else if (viewId == R.id.img_dialog_define) {
            // pointTime holds whichever slot was last tapped or preset. The listener's boolean
            // result is not used, and the dialog closes either way.
            if (selectedListener != null) {
                selectedListener.onItemSelected(pointTime);
            }
            dismiss();
        }
    }

    /**
     * Sets all four marks to INVISIBLE, which keeps their space in the layout, and dims all rows
     * to alpha 80; callers then highlight one row.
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

    /**
     * selectedPos receives a slot code from 1 to 4, not a list position.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int selectedPos);
    }

}
