/*
 * Amount filter that checks the whole text the field would hold after each edit. It keeps the edit
 * (null) or drops the inserted text ("").
 */
package com.calnonor.app.ui.modelling.cardbinding.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数最多两位，整数部分不以多个 0 开头，金额不超过 MAX_VALUE
 */
public class CashierInputFilter implements InputFilter {

    private static final double MAX_VALUE = 999999.99;
    private static final int POINT_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the new text into dest. Typing "5" into "12.3" with the cursor at the end gives
        // "12.35".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Digits with at most one point and up to two decimals. "12.345" fails here.
        if (!result.matches("\\d*(\\.\\d{0," + POINT_LENGTH + "})?")) {
            return "";
        }
        // ".5" and "05" are rejected, while "0" and "0.5" pass.
        if (result.startsWith(".") || (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.')) {
            return "";
        }
        try {
            // "1000000" parses above 999999.99 and is dropped.
            if (Double.parseDouble(result) > MAX_VALUE) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
