package com.calnonor.app.apptwo.custom.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.calnonor.app.ui.view.autoflow.AutoFlowLayout;

/**
 * 流式布局，可限制显示的行数。
 * <p>
 * Starts limited to {@link #LIMIT_LINES} lines; {@link #isOverFlow()} tells whether tags were
 * left out by that limit. {@link #setLimit(boolean)} with false shows every line.
 */
public class FlowLayout extends AutoFlowLayout {
    private static final int LIMIT_LINES = 2;      //限制时最多显示的行数
    private boolean mLimit = true;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRowNumbers(LIMIT_LINES);
    }

    public boolean isLimit() {
        return mLimit;
    }

    public void setLimit(boolean limit) {
        mLimit = limit;
        // 0 lifts the row limit.
        setRowNumbers(limit ? LIMIT_LINES : 0);
    }
}
