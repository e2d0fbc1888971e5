/*
 * Draws a ring that shrinks clockwise from 12 o'clock over countdownTime seconds, with the
 * rounded-up remaining seconds in the middle. startCountDown drives a linear 0-to-1 ValueAnimator
 * whose updates set progress and redraw, and its end calls the finish listener. Replacing or
 * detaching cancels the old animator after removing its listeners, so only a countdown that runs
 * to the end reports finishing.
 */
package com.calnonor.app.ui.modelling.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环倒计时：圆环随时间走完，中间显示剩余秒数，结束时回调 OnCountDownFinishListener
 */
public class CountDownView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;
    /**
     * Seconds; used for both the animator's length and the label, so a change made during a run
     * alters the label but not the running duration.
     */
    private int countdownTime = 60;
    private float progress;
    private ValueAnimator animator;
    private OnCountDownFinishListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#FFD23C"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** 倒计时秒数 */
    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        if (animator != null) {
            // Listeners are removed first because cancel() also fires onAnimationEnd, which would
            // report a finish for the countdown being replaced.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Multiplying by 1000L keeps long arithmetic; 0 seconds ends at once, and a negative value
        // makes setDuration throw.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(countdownTime * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reached only when the animation runs out, because every cancel path removes this
                // listener first.
                if (listener != null) {
                    listener.countDownFinished();
                }
            }
        });
        // Reset so the first frame drawn before an animation update shows a full ring.
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the countdown without calling the finish listener.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2;
        // Inset by half the stroke width, so the round-capped ring stays inside the view's bounds.
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        // Sweeps 360° at progress 0 and 0° at progress 1, starting at −90°, the top of the ring.
        canvas.drawArc(ringRect, -90, 360 * (1 - progress), false, ringPaint);
        // Rounded up, so a 60 s countdown shows 60 until progress passes 0 and shows 30 at
        // progress 0.51, since 60 × 0.49 = 29.4 rounds up to 30.
        int remain = (int) Math.ceil(countdownTime * (1 - progress));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent centres the text vertically on the view's
        // midline.
        canvas.drawText(remain + "s", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
