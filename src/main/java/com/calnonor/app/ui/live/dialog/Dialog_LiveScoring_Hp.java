/*
 * Shows a centered, non-cancelable stepper for one scoreboard entry's life value or its remaining
 * skill uses, chosen by titleType, and hands the edited number back through the listener. The
 * count lives only in hpNumber. initView seeds it from the scoreboard. onClick steps it down to 0
 * or up to 100 and keeps the minus and plus buttons in step with the value. Confirm passes the
 * number out without writing it to the scoreboard. initView and initListener look up views, so
 * they need setContentLayout to have set the content first.
 */
package com.calnonor.app.ui.live.dialog;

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
import com.calnonor.app.datamodel.Entity_Live_Scoreboard;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

/**
 * 调整生命值或技能剩余次数
 */
public class Dialog_LiveScoring_Hp extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView dialog_hpNumber_determine, dialog_tv_number, dialog_tv_hpTitle, dialog_tv_hp_roleName;
    private AppCompatImageView dialog_img_reduce, img_dialog_close, dialog_img_increase;
    /**
     * Value shown in dialog_tv_number. It stays 0 when live_scoreboard is null, which leaves the
     * minus button disabled from the start.
     */
    private int hpNumber;
    /**
     * 1 selects the life value (getCurHp); any other value selects remaining skill uses
     * (getCurUseNum).
     */
    private final int titleType;
    private final Entity_Live_Scoreboard live_scoreboard;
    private final OnItemSelectedListener selectedListener;

    public Dialog_LiveScoring_Hp(Context context, int titleType, Entity_Live_Scoreboard live_scoreboard, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.titleType = titleType;
        this.live_scoreboard = live_scoreboard;
        mCtx = context;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_scoring_hp, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window is 70% of screen width and 50% of screen height, e.g. 1080x2340 pixels gives
        // 756x1170.
        params.width = (int) (d.widthPixels * 0.7);
        params.height = (int) (d.heightPixels * 0.5);
        params.dimAmount = 0.3f;
        dialogWindow.setAttributes(params);
        // Back press does not close the dialog; only the close icon or the confirm button does.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        img_dialog_close = findViewById(R.id.img_dialog_close);
        dialog_tv_hpTitle = findViewById(R.id.dialog_tv_hpTitle);
        dialog_img_reduce = findViewById(R.id.dialog_img_reduce);
        dialog_img_increase = findViewById(R.id.dialog_img_increase);
        dialog_tv_number = findViewById(R.id.dialog_tv_number);
        dialog_hpNumber_determine = findViewById(R.id.dialog_hpNumber_determine);
        dialog_tv_hp_roleName = findViewById(R.id.dialog_tv_hp_roleName);
        if (titleType == 1) {//生命值 = 1
            //标题
            dialog_tv_hpTitle.setText("生命值");
            if (live_scoreboard != null) {
                hpNumber = live_scoreboard.getCurHp();
            }
        } else {//技能剩余次数
            //标题
            dialog_tv_hpTitle.setText("技能剩余次数");
            if (live_scoreboard != null) {
                hpNumber = live_scoreboard.getCurUseNum();
            }
        }
        dialog_tv_number.setText(hpNumber + "");
        // On first display the button states must match the bounds onClick keeps: at 0 the minus
        // button is greyed out and disabled, and at 100 the plus button is hidden.
        if (hpNumber == 0) {
            dialog_img_reduce.setImageResource(R.drawable.zhiboroom_icon_sub_un);
            dialog_img_reduce.setEnabled(false);
        }
        if (hpNumber == 100) {
            dialog_img_increase.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dialog_close:
                dismiss();
                break;
            case R.id.dialog_img_reduce://减号
                // There is no bound check here; reaching 0 disables this button below, so further
                // taps stop there. Any value under 100 brings the plus button back, e.g. 100
                // becomes 99.
                hpNumber--;
                if (hpNumber < 100) {
                    dialog_img_increase.setVisibility(View.VISIBLE);
                }
                dialog_tv_number.setText(hpNumber + "");
                if (hpNumber == 0) {
                    dialog_img_reduce.setImageResource(R.drawable.zhiboroom_icon_sub_un);
                    dialog_img_reduce.setEnabled(false);
                }
                break;
            case R.id.dialog_img_increase://加号
                // Increase is capped at 100, e.g. 99 becomes 100 and the plus button is then
                // hidden. Every tap here re-enables the minus button and restores its normal icon.
                if (hpNumber < 100) {
                    hpNumber++;
                }
                if (hpNumber == 100) {
                    dialog_img_increase.setVisibility(View.GONE);
                }
                dialog_img_reduce.setImageResource(R.drawable.zhiboroom_icon_sub);
                dialog_img_reduce.setEnabled(true);
                dialog_tv_number.setText(hpNumber + "");
                break;
            case R.id.dialog_hpNumber_determine:
                if (selectedListener != null) {
                    // The first argument is always 0. The value goes out as the second argument
                    // together with the same scoreboard object, and the dialog closes even when
                    // there is no listener.
                    selectedListener.onItemSelected(0, hpNumber, live_scoreboard);
                }
                dismiss();
                break;
        }
    }

}
