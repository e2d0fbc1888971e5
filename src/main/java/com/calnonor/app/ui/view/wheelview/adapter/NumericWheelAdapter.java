/*
 * Turns an integer range into wheel rows. The wheel asks getItemsCount for the row count, then
 * calls getItem for each visible index. getItem maps the index to minValue + index and fills a
 * centred TextView, reusing convertView when it is one. getEmptyItem fills blank padding rows at
 * the same size. setTextSize is the only change allowed after construction, and it tells every
 * registered observer so the wheel can rebind its rows at the new size.
 */
package com.calnonor.app.ui.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字滑轮适配器
 * <p>
 * Items are the numbers minValue..maxValue in order, each shown as a centred text in the given
 * format ("%02d" gives 01, 02 ...), or as plain digits without one.
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_TEXT_SIZE = 18;

    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    /**
     * Starts at 18 sp. Each bind applies it again, so a reused view never keeps an older size.
     */
    private int textSize = DEFAULT_TEXT_SIZE;
    private final DataSetObservable observable = new DataSetObservable();

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * @param textSize 文字大小（sp）
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        observable.notifyChanged();
    }

    /**
     * Index 0 is minValue. With minValue 1 and format "%02d", index 8 gives value 9 and the text
     * "09". Without a format the text comes from Integer.toString, and String.format uses the
     * device's default locale.
     */
    private CharSequence getItemText(int index) {
        int value = minValue + index;
        return format != null ? String.format(Locale.getDefault(), format, value) : Integer.toString(value);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0..count-1 gets no view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Only a TextView can be reused; any other convertView is replaced by a fresh view with
        // the default look.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so 0..59 gives 60 rows. A maxValue below minValue gives 0 instead of a
        // negative count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Empty rows keep the text size, so they are as tall as number rows.
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setMaxLines(1);
        // Converts 8 dp to pixels, for example 16 px at density 2.0.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
