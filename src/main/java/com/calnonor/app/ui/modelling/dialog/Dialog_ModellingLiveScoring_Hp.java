/*
 * A centered dialog that edits one integer counter of a scoreboard entry with minus and plus
 * buttons and reports the result through an OnItemSelectedListener. When titleType is 1 it shows
 * the first title and starts from getCurHp; any other value shows the second title and starts from
 * getCurUseNum, and a null entry starts at 0. The minus button is greyed out and disabled at 0 and
 * the plus button is hidden at 100, which keeps taps within 0..100 when the value starts in that
 * range. Confirm reports position 0, the value and the entry and then dismisses; close dismisses
 * without reporting anything.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

/**
 * @desc 打分系统对话框
 */
public class Dialog_ModellingLiveScoring_Hp extends Base_Dialog
        implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    /**
     * 1 selects the first counter; every other value selects the second.
     */
    private final int titleType;
    private final OnItemSelectedListener selectedListener;
    private final Entity_ModellingLive_Scoreboard live_scoreboard;
    /**
     * The value being edited; the Java default of 0 stays when the entry is null.
     */
    private int hpNumber;


    private AppCompatImageView img_dialog_close;
    private AppCompatTextView dialog_tv_hpTitle;
    private AppCompatImageView dialog_img_reduce;
    private AppCompatImageView dialog_img_increase;
    private AppCompatTextView dialog_tv_number;
    private AppCompatTextView dialog_hpNumber_determine;
    private AppCompatTextView dialog_tv_hp_roleName;

    public Dialog_ModellingLiveScoring_Hp(Context context, int titleType, Entity_ModellingLive_Scoreboard live_scoreboard, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.titleType = titleType;
        this.live_scoreboard = live_scoreboard;
        mCtx = context;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_scoring_hp, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // With a 1080 by 1920 px screen this yields a 756 by 960 px window.
        layoutParams.width = (int) (metrics.widthPixels * 0.7);
        layoutParams.height = (int) (metrics.heightPixels * 0.5);
        // Sets how strongly the content behind the dialog is dimmed, on a scale of 0 (none) to 1
        // (fully dark).
        layoutParams.dimAmount=0.3f;//设置背景亮度
        window.setAttributes(layoutParams);
        // Because the dialog is not cancelable, the back key does not close it; only the close and
        // confirm views do.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        img_dialog_close = (AppCompatImageView) findViewById(R.id.img_dialog_close);
        dialog_tv_hpTitle = (AppCompatTextView) findViewById(R.id.dialog_tv_hpTitle);
        dialog_img_reduce = (AppCompatImageView) findViewById(R.id.dialog_img_reduce);
        dialog_img_increase = (AppCompatImageView) findViewById(R.id.dialog_img_increase);
        dialog_tv_number = (AppCompatTextView) findViewById(R.id.dialog_tv_number);
        dialog_hpNumber_determine = (AppCompatTextView) findViewById(R.id.dialog_hpNumber_determine);
        dialog_tv_hp_roleName = (AppCompatTextView) findViewById(R.id.dialog_tv_hp_roleName);

        if (titleType == 1){
            dialog_tv_hpTitle.setText("生命值");
            if (live_scoreboard != null) {
                hpNumber = live_scoreboard.getCurHp();
            }
        }else{
            dialog_tv_hpTitle.setText("技能剩余次数");
            if (live_scoreboard != null) {
                hpNumber = live_scoreboard.getCurUseNum();
            }
        }

        // Concatenating to a String matters because TextView.setText(int) would treat the number
        // as a resource id.
        dialog_tv_number.setText(hpNumber + "");

        // Starting at 0 puts the minus button straight into its disabled state.
        if (hpNumber ==0 ){
            dialog_img_reduce.setImageResource(R.drawable.zhiboroom_icon_sub_un);
            dialog_img_reduce.setEnabled(false);
        }

        // Only exactly 100 hides the plus button; the increase branch then has nothing left to
        // add.
        if (hpNumber ==100 ){
            dialog_img_increase.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // A role name such as A is shown as (A); without one the label is removed from the layout.
        if (live_scoreboard != null && StringUtil.isNotBlank(live_scoreboard.getRoleName())) {
            dialog_tv_hp_roleName.setVisibility(View.VISIBLE);
            dialog_tv_hp_roleName.setText("(" + live_scoreboard.getRoleName() + ")");
        } else {
            dialog_tv_hp_roleName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        img_dialog_close.setOnClickListener(this);
        dialog_img_reduce.setOnClickListener(this);
        dialog_img_increase.setOnClickListener(this);
        dialog_hpNumber_determine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_dialog_close:
                dismiss();
                break;
            case R.id.dialog_hpNumber_determine:
                if (selectedListener != null) {
                    // Position is always 0; the listener receives the edited value and the
                    // unchanged entry object.
                    selectedListener.onItemSelected(0,hpNumber,live_scoreboard);
                }
                dismiss();
                break;
            case R.id.dialog_img_reduce:

                // There is no lower-bound check here; going below 0 is prevented only because the
                // button is disabled at 0.
                hpNumber -= 1;

                // Stepping down from 100 to 99 makes the hidden plus button visible again.
                if (hpNumber < 100) {
                    dialog_img_increase.setVisibility(View.VISIBLE);
                }

                dialog_tv_number.setText(hpNumber + "");

                // Reaching 0, for example 1 to 0, swaps in the inactive icon and disables further
                // decrements.
                if (hpNumber == 0){
                    dialog_img_reduce.setImageResource(R.drawable.zhiboroom_icon_sub_un);
                    dialog_img_reduce.setEnabled(false);
                }
                break;
            case R.id.dialog_img_increase:
                // This guard stops the value from rising past 100 even if a tap arrives at the
                // limit.
                if (hpNumber < 100) {
                    hpNumber += 1;
                }

                // For example, 99 becomes 100 and the plus button is hidden.
                if (hpNumber == 100){
                    dialog_img_increase.setVisibility(View.GONE);
                }

                // Any increase re-enables minus with its normal icon, so after going from 0 to 1
                // the value can be lowered again.
                dialog_img_reduce.setImageResource(R.drawable.zhiboroom_icon_sub);
                dialog_img_reduce.setEnabled(true);

                dialog_tv_number.setText(hpNumber + "");
                break;
        }
    }
}
