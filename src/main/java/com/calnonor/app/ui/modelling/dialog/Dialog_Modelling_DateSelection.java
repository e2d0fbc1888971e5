/*
 * A bottom dialog, full width and 40% of the screen height, shows month and day wheels set to
 * today's date, while the year wheel and its label are hidden. Confirm reads the wheels and
 * reports a "month-day" string with code 1 through OnFunctionListener, then closes. Cancel only
 * closes. The day wheel is built once for the current month, so confirm clamps the chosen day to
 * the selected month's length using getDay.
 */
package com.calnonor.app.ui.modelling.dialog;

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

public class Dialog_Modelling_DateSelection extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView tv_dateSelection_cancel;
    private AppCompatTextView tv_dateSelection_confirm;
    private WheelView wv_dateSelection_year;
    private WheelView wv_dateSelection_month;
    private WheelView wv_dateSelection_day;
    private AppCompatTextView dialog_tv_yer;
    private final Context mCtx;
    private OnFunctionListener listener;

    public Dialog_Modelling_DateSelection(final Context context) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;

    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_dateselection, null));

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // A 1080 x 2400 screen gives a 1080 x 960 dialog.
        layoutParams.width = (int) (dm.widthPixels * 1.0);
        layoutParams.height = (int) (dm.heightPixels * 0.4);
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dateSelection_cancel = findViewById(R.id.tv_dateSelection_cancel);
        tv_dateSelection_confirm = findViewById(R.id.tv_dateSelection_confirm);

        wv_dateSelection_year = findViewById(R.id.wv_dateSelection_year);
        dialog_tv_yer = findViewById(R.id.dialog_tv_yer);
        // The year wheel is hidden but still initialised, and its current index feeds the
        // day-count check in onClick.
        wv_dateSelection_year.setVisibility(View.GONE);
        dialog_tv_yer.setVisibility(View.GONE);
        wv_dateSelection_month = findViewById(R.id.wv_dateSelection_month);
        wv_dateSelection_day = findViewById(R.id.wv_dateSelection_day);
    }

    @Override
    protected void initData() {

        // 设置默认选中的日期
        setDate();
    }

    @Override
    protected void initListener() {

        tv_dateSelection_cancel.setOnClickListener(this);
        tv_dateSelection_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == tv_dateSelection_cancel) {
            dismiss();
        } else if (v == tv_dateSelection_confirm) {
            if (listener != null) {
                //1-1 === 月-日
                int month = wv_dateSelection_month.getCurrentItem() + 1;
                int day = Math.min(wv_dateSelection_day.getCurrentItem() + 1,
                        getDay(wv_dateSelection_year.getCurrentItem() + 1950, month));
                String year = month + "-" + day;
                listener.onTrigger(1, year);
            }

            dismiss();
        }


    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Modelling_DateSelection setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }


    private void setDate() {
        // 设置默认选中的日期
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 年
        initYear(year);
        // 月
        initMonth();
        // 日
        initDay(year, month);

        // Item indexes are offsets from each wheel's minimum: year from 1950, month and day from
        // 1.
        wv_dateSelection_year.setCurrentItem(year - 1950);
        wv_dateSelection_month.setCurrentItem(month - 1);
        wv_dateSelection_day.setCurrentItem(day - 1);

        wv_dateSelection_year.setVisibleItems(7);
        wv_dateSelection_month.setVisibleItems(7);
        wv_dateSelection_day.setVisibleItems(7);
    }

    //初始化年
    private void initYear(int year) {

        // Years 1950 through the current year, with index 0 meaning 1950; cyclic scrolling wraps
        // from the last year back to 1950.
        NumericWheelAdapter mYearAdapter = new NumericWheelAdapter(mCtx, 1950, year);
        mYearAdapter.setTextSize(18);
        wv_dateSelection_year.setViewAdapter(mYearAdapter);
        wv_dateSelection_year.setCyclic(true);// 可循环滚动
    }

    //初始化月
    private void initMonth() {

        NumericWheelAdapter mMonthAdapter = new NumericWheelAdapter(mCtx, 1, 12,
                "%02d");
        mMonthAdapter.setTextSize(18);
        wv_dateSelection_month.setViewAdapter(mMonthAdapter);
        wv_dateSelection_month.setCyclic(true);
    }

    //初始化日
    private void initDay(int year, int month) {
        // Built from today's year and month, so the day range does not follow later changes on the
        // month wheel.
        NumericWheelAdapter mDaydapter = new NumericWheelAdapter(mCtx, 1,
                getDay(year, month), "%02d");
        mDaydapter.setTextSize(18);
        wv_dateSelection_day.setViewAdapter(mDaydapter);
        wv_dateSelection_day.setCyclic(true);
    }

    /**
     * Any year divisible by 4 gives February 29 days: 2024 gives 29, 2023 gives 28. April, June,
     * September, November and any month outside 1 to 12 give 30.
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
