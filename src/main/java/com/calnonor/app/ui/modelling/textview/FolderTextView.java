/*
 * Sets the line limit to FOLD_LINES and end ellipsizing after the XML attributes are read, so
 * layout values for these two settings are overridden; later setter calls can still change them.
 */
package com.calnonor.app.ui.modelling.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 折叠文字：超过 FOLD_LINES 行时只显示前几行并以省略号结尾
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 2;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
