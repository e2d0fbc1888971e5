/*
 * A bottom dialog that collects a vote count and an explanation and hands both to an
 * OnDialogListener. Two TextWatchers cache the trimmed text of each field in inputNumber and
 * inputExplain, and enable the add button only while both are non-blank. onClick re-checks those
 * cached values, parses the count as an int and calls onDialogMake. dispatchTouchEvent hides the
 * soft keyboard when a press lands outside the focused EditText. Back and outside taps cannot
 * cancel the dialog, so only the close icon and the cancel text dismiss it.
 */
package com.calnonor.app.ui.moderator.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Add_Vselection extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Set once in the constructor; when null, the add button does nothing.
     */
    private OnDialogListener onDialogListener = null;
    private final Entity_Interaction_Branch entityInteractionBranch = null;
    //关闭
    private AppCompatImageView img_dialog_vselection_back;
    //底加取消
    private AppCompatTextView tv_vselection_cancel;
    //底加选择
    private AppCompatTextView tv_add_vselection;

    //+V选择   输入框 票数
    private AppCompatEditText dialog_et_vselection_number;
    //+V选择界面 选择说明
    private AppCompatEditText dialog_et_vselection_explain;

    /**
     * Trimmed copies of the two fields, null until the matching field first changes; both watchers
     * and onClick read these rather than the EditTexts.
     */
    private String inputNumber, inputExplain;

    public Dialog_Add_Vselection(Context context, OnDialogListener onDialogListener) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
        this.onDialogListener = onDialogListener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_v_selection, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and half the screen height: on a 1080 by 2340 pixel display the window
        // is 1080 by 1170, anchored to the bottom.
        lp.width = (int) (1.0 * dm.widthPixels);
        lp.height = (int) (0.5 * dm.heightPixels);
        window.setAttributes(lp);
        // Back and outside taps do not dismiss; only the close icon and the cancel text call
        // dismiss in onClick.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        img_dialog_vselection_back = findViewById(R.id.img_dialog_vselection_back);
        dialog_et_vselection_number = findViewById(R.id.dialog_et_vselection_number);
        dialog_et_vselection_explain = findViewById(R.id.dialog_et_vselection_explain);
        tv_vselection_cancel = findViewById(R.id.tv_vselection_cancel);
        tv_add_vselection = findViewById(R.id.tv_add_vselection);
        // Starts disabled because both fields start empty; the watchers turn it on once both hold
        // text.
        tv_add_vselection.setEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Relies on initView having assigned these views.
        img_dialog_vselection_back.setOnClickListener(this);
        tv_vselection_cancel.setOnClickListener(this);
        tv_add_vselection.setOnClickListener(this);

        //根据输入内容切换按钮状态
        dialog_et_vselection_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher refreshes only its own field's copy and reads the other field's
                // copy from that field's last edit, which stays current because the other watcher
                // updates it on every change. Text made only of spaces is empty after trim and
                // counts as blank.
                inputNumber = dialog_et_vselection_number.getText().toString().trim();
                if (StringUtil.isNotBlank(inputNumber) && StringUtil.isNotBlank(inputExplain)) {
                    // Background, text color and the enabled flag change together, so the button's
                    // look always matches whether it accepts taps.
                    tv_add_vselection.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    tv_add_vselection.setTextColor(Color.parseColor("#262626"));
                    tv_add_vselection.setEnabled(true);
                } else {
                    tv_add_vselection.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_24dp);
                    tv_add_vselection.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_add_vselection.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //根据输入内容切换按钮状态
        dialog_et_vselection_explain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the number watcher with the roles swapped, so the order in which the two
                // fields are filled does not matter.
                inputExplain = dialog_et_vselection_explain.getText().toString().trim();
                if (StringUtil.isNotBlank(inputExplain) && StringUtil.isNotBlank(inputNumber)) {
                    tv_add_vselection.setBackgroundResource(R.drawable.bg_btn_radio_ffe81a_24dp);
                    tv_add_vselection.setTextColor(Color.parseColor("#262626"));
                    tv_add_vselection.setEnabled(true);
                } else {
                    tv_add_vselection.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_24dp);
                    tv_add_vselection.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_add_vselection.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_dialog_vselection_back || i == R.id.tv_vselection_cancel) {
            this.dismiss();
        } else if (i == R.id.tv_add_vselection) {
            // Re-checks the cached values instead of relying on the button's enabled state. The
            // count text goes through Integer.parseInt, so "12" arrives as 12. This branch leaves
            // the dialog open.
            if (onDialogListener != null && StringUtil.isNotBlank(inputNumber) && StringUtil.isNotBlank(inputExplain)) {
                onDialogListener.onDialogMake(Integer.parseInt(inputNumber), inputExplain);
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Only the initial press is checked, so each tap is tested once; the event always goes on
        // to the dialog afterwards.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideKeyboard(v, me)) { //判断用户点击的是否是输入框以外的区域
                // v is non-null here because isShouldHideKeyboard returns true only for a non-null
                // EditText.
                hideKeyboard(v.getWindowToken());   //隐藏键盘
            }
        }
        return super.dispatchTouchEvent(me);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     焦点
     * @param event 点击事件
     * @return 是否需要隐藏键盘
     */

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the press with the focused field's rectangle in window coordinates. With the
        // field at left 20, top 300, width 200 and height 50, a press at (100, 320) is inside and
        // keeps the keyboard, while (100, 400) hides it. The comparisons are strict, so a press on
        // an edge counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};     //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false; // 点击的是输入框区域，保留点击EditText的事件
            } else {
                return true;// 点击的是输入框以外的区域
            }
        }
        return false;// 如果焦点不是 EditText 则忽略
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token 当前焦点所在窗口的令牌
     */

    private void hideKeyboard(IBinder token) {
        // A null token, as from a view not attached to a window, skips hiding.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface OnDialogListener {
        /**
         * Receives the parsed count and the trimmed explanation.
         */
        void onDialogMake(int inputNumber, String inputExplain);
    }
}
