/*
 * Centered, cancelable picker for one of four time slots (numbered 1 to 4 in the switch: morning,
 * afternoon, evening, night) that hides every slot already used in the given photo list. Each tile
 * tap resets all tiles through initialBackground, highlights the tapped one and records its number
 * in pointTime; the confirm button hands pointTime to the listener and dismisses. A cost/balance
 * line is filled from the panel data. Views found in initView are used by initData and
 * initListener, so initView must run first.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Not_AlikeScene extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    /**
     * Slot tiles; background alpha 180 marks the selected one and 80 the rest.
     */
    private ConstraintLayout cl_dialog_morning, cl_dialog_afternoon, cl_dialog_evening, cl_dialog_night;

    /**
     * Check marks shown over the selected tile only.
     */
    private AppCompatImageView img_dialog_morning, img_dialog_afternoon, img_dialog_evening, img_dialog_night;
    private AppCompatImageView img_dialog_cancel, img_dialog_define;

    private AppCompatTextView tv_dialog_scene_physicalNumber;

    private final AiDrawPhotoList aiDrawPhotoList;
    private final FindAiDrawPannelData findAiDrawPannelData;
    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;
    /**
     * Defaults to 1, matching the morning tile drawn as selected in initView. If the morning tile
     * is hidden and nothing is tapped, confirm does nothing until another tile is tapped.
     */
    private int pointTime = 1;

    public interface OnItemSelectedListener {
        /**
         * Receives the chosen slot, 1 to 4; this dialog ignores the boolean it returns.
         */
        boolean onItemSelected(int scene);
    }

    public Dialog_Not_AlikeScene(Context context, FindAiDrawPannelData findAiDrawPannelData, AiDrawPhotoList aiDrawPhotoList, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.findAiDrawPannelData = findAiDrawPannelData;
        this.aiDrawPhotoList = aiDrawPhotoList;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_not_alike_scene, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 90% of the screen width, truncated by the int cast: 1080 px gives 972, 1079 px gives
        // 971.1 and so 971.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * .9);
        // Dims what lies behind the dialog to 30%.
        params.dimAmount = .3f;
        dialogWindow.setAttributes(params);
        // Back press or an outside tap closes it without calling the listener.
        setCancelable(true);

    }

    @Override
    protected void initView() {
        cl_dialog_morning = (ConstraintLayout) findViewById(R.id.cl_dialog_morning);
        cl_dialog_afternoon = (ConstraintLayout) findViewById(R.id.cl_dialog_afternoon);
        cl_dialog_evening = (ConstraintLayout) findViewById(R.id.cl_dialog_evening);
        cl_dialog_night = (ConstraintLayout) findViewById(R.id.cl_dialog_night);

        // Starts with morning highlighted, in step with the default pointTime of 1.
        cl_dialog_morning.getBackground().setAlpha(180);
        cl_dialog_afternoon.getBackground().setAlpha(80);
        cl_dialog_evening.getBackground().setAlpha(80);
        cl_dialog_night.getBackground().setAlpha(80);

        img_dialog_morning = (AppCompatImageView) findViewById(R.id.img_dialog_morning);
        img_dialog_afternoon = (AppCompatImageView) findViewById(R.id.img_dialog_afternoon);
        img_dialog_evening = (AppCompatImageView) findViewById(R.id.img_dialog_evening);
        img_dialog_night = (AppCompatImageView) findViewById(R.id.img_dialog_night);
        img_dialog_cancel = (AppCompatImageView) findViewById(R.id.img_dialog_cancel);
        img_dialog_define = (AppCompatImageView) findViewById(R.id.img_dialog_define);
        tv_dialog_scene_physicalNumber = (AppCompatTextView) findViewById(R.id.tv_dialog_scene_physicalNumber);
    }

    @Override
    protected void initData() {
        // A null or empty list leaves all four tiles visible.
        if (aiDrawPhotoList != null){
            if (aiDrawPhotoList.getAiDrawList() != null && aiDrawPhotoList.getAiDrawList().size() > 0){
                // Each entry hides the tile matching its slot: entries with 1 and 3 hide morning
                // and evening. Repeats hide the same tile again, and values outside 1 to 4 hide
                // nothing. INVISIBLE keeps each tile's space, so the rest do not shift.
                for (int i = 0; i < aiDrawPhotoList.getAiDrawList().size(); i++){
                    if (aiDrawPhotoList.getAiDrawList().get(i).getPointTime() == 1) {
                        cl_dialog_morning.setVisibility(View.INVISIBLE);
                    }
                    if (aiDrawPhotoList.getAiDrawList().get(i).getPointTime() == 2) {
                        cl_dialog_afternoon.setVisibility(View.INVISIBLE);
                    }
                    if (aiDrawPhotoList.getAiDrawList().get(i).getPointTime() == 3) {
                        cl_dialog_evening.setVisibility(View.INVISIBLE);
                    }
                    if (aiDrawPhotoList.getAiDrawList().get(i).getPointTime() == 4) {
                        cl_dialog_night.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        if (findAiDrawPannelData != null){
            // Shows cost over balance, e.g. costPower 10 and userPower 25 give "10/25"; left
            // untouched when the panel data is null.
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
        switch (view.getId()) {
            case R.id.cl_dialog_morning: // 上午
                // Clears every tile first, so exactly one tile is highlighted after each tap.
                initialBackground();

                pointTime = 1;

                img_dialog_morning.setVisibility(View.VISIBLE);
                cl_dialog_morning.getBackground().setAlpha(180);

                break;

            case R.id.cl_dialog_afternoon: // 下午
                initialBackground();

                pointTime = 2;

                img_dialog_afternoon.setVisibility(View.VISIBLE);
                cl_dialog_afternoon.getBackground().setAlpha(180);
                break;

            case R.id.cl_dialog_evening: // 晚上

                initialBackground();

                pointTime = 3;

                img_dialog_evening.setVisibility(View.VISIBLE);
                cl_dialog_evening.getBackground().setAlpha(180);
                break;

            case R.id.cl_dialog_night: // 夜晚

                initialBackground();

                pointTime = 4;

                img_dialog_night.setVisibility(View.VISIBLE);
                cl_dialog_night.getBackground().setAlpha(180);
                break;

            case R.id.img_dialog_cancel: // 取消

                // Closes without calling the listener.
                dismiss();
                break;

            // Reports the current pointTime unless its tile is hidden, then closes whatever the
            // listener returns.
            case R.id.img_dialog_define: // 确定
                // Only slot 1 is checked here, because it is the value pointTime holds before any
                // tap.
                if (pointTime == 1 && cl_dialog_morning.getVisibility() != View.VISIBLE) {
                    break;
                }
                if (selectedListener != null) {
                    // The result is ignored; the dialog closes whatever the listener returns.
                    selectedListener.onItemSelected(pointTime);
                }
                dismiss();
                break;

        }
    }

    /**
     * Returns all four tiles to the unselected look: check marks INVISIBLE and backgrounds at
     * alpha 80. Tile taps call it before highlighting their own tile.
     */
    private void initialBackground(){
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
