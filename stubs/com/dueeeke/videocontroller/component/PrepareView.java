// Stand-in for DKPlayer 3.2 (com.dueeeke.videocontroller, not served): the served xyz.doikki PrepareView with the customised module's two quality buttons (original, low) that tell a ratio listener.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;

/**
 * Adds a bottom-end bar of two text buttons to the served prepare view; the bar is built on the
 * first non-null listener and hidden while the listener is null, and a tap calls onOriginal for
 * the first button and onLowRatio for the second.
 */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {

    private VideoPlayRatioListener ratioListener;
    private LinearLayout ratioBar;

    public PrepareView(Context context) {
        super(context);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the quality buttons while a listener is set. */
    public void setRatioListener(VideoPlayRatioListener listener) {
        this.ratioListener = listener;
        if (listener != null && ratioBar == null) {
            ratioBar = new LinearLayout(getContext());
            ratioBar.setGravity(Gravity.CENTER);
            ratioBar.addView(ratioButton("原画", true));
            ratioBar.addView(ratioButton("流畅", false));
            addView(ratioBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        if (ratioBar != null) {
            ratioBar.setVisibility(listener != null ? VISIBLE : GONE);
        }
    }

    private TextView ratioButton(String text, final boolean original) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x66000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(v -> {
            if (ratioListener == null) {
                return;
            }
            if (original) {
                ratioListener.onOriginal();
            } else {
                ratioListener.onLowRatio();
            }
        });
        return button;
    }
}
