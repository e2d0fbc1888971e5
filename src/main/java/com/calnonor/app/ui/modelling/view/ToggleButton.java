/*
 * Custom view drawn as a rounded track with a white knob that switches between two states on
 * click. The click listener set in the constructor flips the state, redraws, and then notifies the
 * listener if one is set. Calling setOnClickListener from outside would replace this toggling.
 */
package com.calnonor.app.ui.modelling.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击在开/关之间切换并回调 OnToggleStateChangeListener；setToggleButtonState 只设状态，不回调
 */
public class ToggleButton extends View {

    public enum ToggleButtonState {
        Open, Close
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ToggleButtonState state = ToggleButtonState.Close;
    private OnToggleStateChangeListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            state = state == ToggleButtonState.Open ? ToggleButtonState.Close : ToggleButtonState.Open;
            invalidate();
            if (listener != null) {
                listener.onStateChange(state);
            }
        });
    }

    public void setToggleButtonState(ToggleButtonState state) {
        this.state = state;
        invalidate();
    }

    public void setOnToggleStateChangeListener(OnToggleStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        boolean open = state == ToggleButtonState.Open;
        paint.setColor(open ? Color.parseColor("#5C5FE9") : Color.parseColor("#C8C8D2"));
        rect.set(0, 0, w, h);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 0.4 of the height, and its center sits half a height from the left or
        // right end. For h 60 and w 120 this gives r 24, centered at x 30 when closed or 90 when
        // open.
        float r = h / 2 - h / 10;
        canvas.drawCircle(open ? w - h / 2 : h / 2, h / 2, r, paint);
    }

    public interface OnToggleStateChangeListener {
        void onStateChange(ToggleButtonState toggleButtonState);
    }
}
