/*
 * Removes spaces from newly typed or pasted text; returning null accepts the text unchanged and
 * keeps its spans.
 */
package com.calnonor.app.ui.modelling.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉输入中的空格
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Only the ASCII space is removed; tabs and full-width spaces pass through.
        return input.contains(" ") ? input.replace(" ", "") : null;
    }
}
