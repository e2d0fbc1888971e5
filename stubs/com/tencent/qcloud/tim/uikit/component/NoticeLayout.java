// Stand-in for TUIKit's NoticeLayout (not served): a notice bar built in code, a text and an extra text, that
// shows while it has something to say.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private TextView mContent;
    private TextView mContentExtra;
    private boolean mAlwaysShow;

    public NoticeLayout(Context context) {
        super(context);
        init();
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mContent = new TextView(getContext());
        mContent.setTextColor(Color.BLACK);
        addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mContentExtra = new TextView(getContext());
        mContentExtra.setTextColor(Color.BLUE);
        addView(mContentExtra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public TextView getContent() {
        return mContent;
    }

    public TextView getContentExtra() {
        return mContentExtra;
    }

    public void setOnNoticeClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void alwaysShow(boolean show) {
        mAlwaysShow = show;
        if (show) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(mAlwaysShow ? VISIBLE : visibility);
    }
}
