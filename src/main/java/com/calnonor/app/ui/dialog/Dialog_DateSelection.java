/*
 * Shows a bottom dialog with three wheels for year, month and day, set to today's date. On
 * confirm, it reports the chosen date as a year-month-day string to an OnFunctionListener with
 * code 1. The year wheel runs from 1950 to the current year, the month wheel from 1 to 12, and the
 * day wheel up to the length of the current month. A wheel position maps back to its value by
 * adding the start of its range. The day range is set only once, so confirm clamps the chosen day
 * to the length of the chosen month.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.view.wheelview.WheelView;
import com.calnonor.app.ui.view.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class Dialog_DateSelection extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private OnFunctionListener listener;

    private WheelView wv_dateSelection_year;
    private WheelView wv_dateSelection_month;
    private WheelView wv_dateSelection_day;

    private AppCompatTextView tv_dateSelection_confirm;
    private AppCompatTextView tv_dateSelection_cancel;


    public Dialog_DateSelection(final Context context) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_dateselection, null));

        Window mWindow = getWindow();
        //在底部弹出,也就是布局显示的位置
        mWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        mParams.width = (int) (displayMetrics.widthPixels*1.0);
        // Full width and 40% of the screen height; for example, a screen 2000 pixels high gives an
        // 800-pixel window.
        mParams.height = (int) (displayMetrics.heightPixels*0.4);

        mWindow.setAttributes(mParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dateSelection_cancel = findViewById(R.id.tv_dateSelection_cancel);
        tv_dateSelection_confirm = findViewById(R.id.tv_dateSelection_confirm);
        wv_dateSelection_year = findViewById(R.id.wv_dateSelection_year);
        wv_dateSelection_month = findViewById(R.id.wv_dateSelection_month);
        wv_dateSelection_day = findViewById(R.id.wv_dateSelection_day);
    }

    @Override
    protected void initData() {
        setDate();
    }

    @Override
    protected void initListener() {
        tv_dateSelection_cancel.setOnClickListener(this);
        tv_dateSelection_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares the clicked view by reference with the views found in initView, not by id.
        if (view == tv_dateSelection_cancel) {
            dismiss();
        } else if (view == tv_dateSelection_confirm) {
            if (listener != null) {
                // Wheel positions are zero-based offsets from each wheel's first value: year
                // position 5 gives 1955, and month position 1 gives 2.
                int selYear = wv_dateSelection_year.getCurrentItem() + 1950;
                int selMonth = wv_dateSelection_month.getCurrentItem() + 1;
                // The day wheel still offers the days of the month that was current when the
                // dialog opened, so a day past the chosen month's end is clamped; for example, day
                // 31 with month 2 in 1957 gives 28.
                int selDay = Math.min(wv_dateSelection_day.getCurrentItem() + 1, getDay(selYear, selMonth));
                // Month and day are not zero-padded here, although the wheels show two digits;
                // year 1990, month 3, day 5 gives "1990-3-5".
                String date = selYear + "-" + selMonth + "-" + selDay;
                listener.onTrigger(1, date);
            }
            // Dismisses on confirm even when no listener is set.
            dismiss();
        }
    }

    public Dialog_DateSelection setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adapters must be set before current items, because each position is an index into its
     * adapter's range. Today's day always fits, because the day range is built from today's month.
     */
    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        initYear(year);
        initMonth();
        initDay(year, month);

        wv_dateSelection_year.setCurrentItem(year - 1950);
        wv_dateSelection_month.setCurrentItem(month - 1);
        wv_dateSelection_day.setCurrentItem(day - 1);
        // Shows seven rows on each wheel.
        wv_dateSelection_year.setVisibleItems(7);
        wv_dateSelection_month.setVisibleItems(7);
        wv_dateSelection_day.setVisibleItems(7);
    }

    /**
     * 设置年
     */
    private void initYear(int year) {
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(mCtx, 1950, year);
        yearAdapter.setTextSize(18);
        wv_dateSelection_year.setViewAdapter(yearAdapter);
        // Cyclic wheels wrap around, so scrolling past the current year comes back to 1950.
        wv_dateSelection_year.setCyclic(true);
    }

    /**
     * 设置月
     */
    private void initMonth() {
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(mCtx, 1, 12, "%02d");
        monthAdapter.setTextSize(18);
        wv_dateSelection_month.setViewAdapter(monthAdapter);
        wv_dateSelection_month.setCyclic(true);
    }

    /**
     * 设置日
     */
    private void initDay(int year, int month) {
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(mCtx, 1, getDay(year, month), "%02d");
        dayAdapter.setTextSize(18);
        wv_dateSelection_day.setViewAdapter(dayAdapter);
        wv_dateSelection_day.setCyclic(true);
    }

    /**
     * Returns 31, 30, or 28 or 29 days. Any year divisible by 4 counts as a leap year, so February
     * 1960 gives 29 and February 1961 gives 28. A month outside 1 to 12 gives 30. The first values
     * of day and flag are always overwritten by the two switches.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }


}
