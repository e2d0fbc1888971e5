/*
 * Shows a centered selection dialog with up to four time-of-day panels, from which the user
 * highlights one and confirms it. The constructor keeps the panel data and the photo list.
 * initView binds the views, initData reveals each panel whose number 1 to 4 appears in the photo
 * list's no-point-time list and shows the cost over the user's power, and initListener routes
 * every tap to onClick. onClick keeps the chosen number in pointTime and, on confirm, passes it to
 * the listener before closing the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Create_AlikeScene extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;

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

    private final FindAiDrawPannelData findAiDrawPannelData;

    private final AiDrawList aiDrawPhotoList;

    /**
     * Receives the chosen slot number on confirm. It may be null, in which case confirming just
     * closes the dialog, and its boolean result is never read here.
     */
    private final OnItemSelectedListener selectedListener;

    /**
     * Selected slot, 1 for morning through 4 for night. It starts at 1 to agree with the morning
     * panel that initView draws highlighted, and it is sent unchanged if the user confirms without
     * tapping a panel.
     */
    private int pointTime = 1;


    public interface OnItemSelectedListener {
        boolean onItemSelected(int pointTime);
    }


    public Dialog_Create_AlikeScene(@NonNull Context context, FindAiDrawPannelData findAiDrawPannelData, AiDrawList aiDrawPhotoList, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.findAiDrawPannelData = findAiDrawPannelData;
        this.aiDrawPhotoList = aiDrawPhotoList;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_create_alike_scene, null));
        Window wmWindows = getWindow();
        wmWindows.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wParams = wmWindows.getAttributes();
        // The dialog takes 90% of the screen width, so a 1080 px wide display gives (int)(1080 *
        // 0.9) = 972 px, and dimAmount 0.3 lightly darkens what lies behind it.
        wParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.9);
        wParams.dimAmount = 0.3f;
        wmWindows.setAttributes(wParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_morning = (ConstraintLayout) findViewById(R.id.cl_dialog_morning);
        cl_dialog_afternoon = (ConstraintLayout) findViewById(R.id.cl_dialog_afternoon);
        cl_dialog_evening = (ConstraintLayout) findViewById(R.id.cl_dialog_evening);
        cl_dialog_night = (ConstraintLayout) findViewById(R.id.cl_dialog_night);

        // Alpha 180 of 255 marks the selected panel and 80 marks an unselected one, the same pair
        // that onClick and initialBackground apply later.
        cl_dialog_morning.getBackground().setAlpha(180);
        cl_dialog_afternoon.getBackground().setAlpha(80);
        cl_dialog_evening.getBackground().setAlpha(80);
        cl_dialog_night.getBackground().setAlpha(80);

        img_dialog_morning  = (AppCompatImageView) findViewById(R.id.img_dialog_morning);
        img_dialog_afternoon = (AppCompatImageView) findViewById(R.id.img_dialog_afternoon);
        img_dialog_evening = (AppCompatImageView) findViewById(R.id.img_dialog_evening);
        img_dialog_night = (AppCompatImageView) findViewById(R.id.img_dialog_night);

        img_dialog_cancel = (AppCompatImageView) findViewById(R.id.img_dialog_cancel);
        img_dialog_define = (AppCompatImageView) findViewById(R.id.img_dialog_define);

        tv_dialog_scene_physicalNumber = (AppCompatTextView) findViewById(R.id.tv_dialog_scene_physicalNumber);
    }

    @Override
    protected void initData() {
        // Panels are only ever switched to VISIBLE here, so a panel whose number is missing from
        // the list keeps the visibility the layout gives it. Values outside 1 to 4 and repeated
        // values change nothing extra, and a null photo list or an empty list skips the loop
        // entirely.
        if (aiDrawPhotoList != null) {
            if (aiDrawPhotoList.getNoPointTimeList() != null && aiDrawPhotoList.getNoPointTimeList().size() > 0) {
                for (int i = 0; i < aiDrawPhotoList.getNoPointTimeList().size(); i++) {
                    if (aiDrawPhotoList.getNoPointTimeList().get(i) == 1) {
                        cl_dialog_morning.setVisibility(View.VISIBLE);
                    }
                    if (aiDrawPhotoList.getNoPointTimeList().get(i) == 2) {
                        cl_dialog_afternoon.setVisibility(View.VISIBLE);
                    }
                    if (aiDrawPhotoList.getNoPointTimeList().get(i) == 3) {
                        cl_dialog_evening.setVisibility(View.VISIBLE);
                    }
                    if (aiDrawPhotoList.getNoPointTimeList().get(i) == 4) {
                        cl_dialog_night.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Shows cost over balance, so getCostPower() 10 and getUserPower() 250 give "10/250".
        // Without panel data the text keeps its layout value.
        if (findAiDrawPannelData != null) {
            tv_dialog_scene_physicalNumber.setText(findAiDrawPannelData.getCostPower() + "/" + findAiDrawPannelData.getUserPower());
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

    @Override
    public void onClick(View view) {
        // Each panel case first resets all four panels and then highlights only the tapped one.
        // The reset must come first because it sets every alpha back to 80 and hides every check
        // image.
        switch (view.getId()) {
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

            // Confirm hands the current pointTime to the listener, so after a tap on the evening
            // panel it passes 3, and the dialog closes whatever the listener returns.
            case R.id.img_dialog_define:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(pointTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * Puts every panel in its unselected look, with the check images INVISIBLE so they keep their
     * space in the layout, and background alpha 80.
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
}
