/*
 * EditText that claims vertical drags for itself whenever its own text can scroll, so an enclosing
 * scroller cannot take the gesture away from it.
 */
package com.calnonor.app.ui.modelling.activity.capture.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行输入框：内容可滚动时，触摸交给自身滚动，不让外层 ScrollView 拦截
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If the text fits in either direction, the parent is left alone and can scroll as usual.
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            // The parent is told not to intercept on every event except UP and CANCEL, which
            // release the hold again so the next gesture starts normally.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
