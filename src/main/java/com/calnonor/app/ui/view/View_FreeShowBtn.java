/*
 * A draggable floating button that flips between an image and a text image once per second for a
 * bounded number of ticks, then stops. A java.util.Timer fires on its own thread and only posts a
 * message, so the visibility changes run in mCountdownHandler on the thread that built the view.
 * The shared COUNTDOWN_COUNT decides which child shows and when the timer is released. Detaching
 * pauses a run and reattaching resumes it, while onTouchEvent moves the view with layout() inside
 * bounds taken in onMeasure and records in isDrag whether the last gesture was a drag.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.utils.DisplayUtil;

import java.util.Timer;
import java.util.TimerTask;

/*****
 * 自由浮动按钮的悬浮控件
 */
public class View_FreeShowBtn extends RelativeLayout {
    private Timer countdownTimer = new Timer();
    /**
     * Ticks left in the current run: starting at 6 gives six flips, and the run after a finished
     * one gets 10.
     */
    private int COUNTDOWN_COUNT = 6;
    private final static int countdownTagId = 2011;
    /**
     * Timer period in milliseconds, so one flip per second.
     */
    private final int BREATH_INTERVAL_TIME = 1000;

    private Context mCtx = null;
    private RelativeLayout img_freeShow_Btn = null;
    private AppCompatImageView img_freeShow_BtnImg = null;
    private AppCompatImageView img_freeShow_BtnTxt = null;

    private int height;
    private int width;
    /**
     * Touch point inside this view at ACTION_DOWN; because the view moves under the finger, later
     * getX/getY minus these gives the step to apply.
     */
    private float downX;
    private float downY;
    private boolean isDrag = false; // 判断是单击事件还是拖动事件
    /**
     * Set once a move passes the 3-pixel threshold, then copied into isDrag at ACTION_UP.
     */
    private boolean hasMoved = false;
    private boolean wokenAtDetach = false;
    private int maxWidth;// 屏幕的宽
    private int maxHeight;// 屏幕的高(除去状态栏)

    public View_FreeShowBtn(Context context) {
        super(context);
        mCtx = context;
        initCustomView(context, null);
    }

    public View_FreeShowBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        initCustomView(context, attrs);
    }

    public View_FreeShowBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        initCustomView(context, attrs);
    }

    public boolean isDrag() {
        return isDrag;
    }

    /**
     * Cancels any running timer first, so repeated calls never leave two timers posting. The new
     * one ticks at once and then every BREATH_INTERVAL_TIME, without resetting COUNTDOWN_COUNT.
     */
    public void onWake() {
        recoveryTimer();
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mCountdownHandler.sendEmptyMessage(countdownTagId);
            }
        }, 0, BREATH_INTERVAL_TIME);
    }

    // 图片与文字交替显示, 计数用完后停止计时器
    private final Handler mCountdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == countdownTagId) {
                // From 6 the ticks leave 5, 4, 3, 2, 1, 0: odd counts show the text image and even
                // counts the picture, so a run ends with the picture visible.
                if (COUNTDOWN_COUNT > 0) {
                    COUNTDOWN_COUNT--;
                    img_freeShow_BtnImg.clearAnimation();
                    img_freeShow_BtnTxt.clearAnimation();
                    if ((COUNTDOWN_COUNT % 2) == 1) {
                        img_freeShow_BtnImg.setVisibility(GONE);
                        img_freeShow_BtnTxt.setVisibility(VISIBLE);
                    } else {
                        img_freeShow_BtnImg.setVisibility(VISIBLE);
                        img_freeShow_BtnTxt.setVisibility(GONE);
                    }
                } else {
                    // The tick that finds the count at zero releases the timer, nulling
                    // countdownTimer so a later detach does not restart it, and primes 10 flips
                    // for the next onWake.
                    recoveryTimer();
                    COUNTDOWN_COUNT = 10;
                    img_freeShow_BtnImg.clearAnimation();
                    img_freeShow_BtnTxt.clearAnimation();
                }
            }
            return false;
        }
    });

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A run cut short by the detach goes on where it stopped.
        if (wokenAtDetach) {
            wokenAtDetach = false;
            onWake();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must be read before recoveryTimer nulls the field; a run that already finished leaves it
        // null, so reattaching starts nothing.
        wokenAtDetach = countdownTimer != null;
        recoveryTimer();
        // Drops ticks already posted but not yet handled, so none reach the children while
        // detached.
        mCountdownHandler.removeCallbacksAndMessages(null);
    }

    private void initCustomView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_free_show_btn, this, true);

        img_freeShow_Btn = findViewById(R.id.img_freeShow_Btn);
        img_freeShow_BtnImg = findViewById(R.id.img_freeShow_BtnImg);
        img_freeShow_BtnTxt = findViewById(R.id.img_freeShow_BtnTxt);

        // The first run starts at construction; wokenAtDetach is still false then, so the first
        // attach does not start a second one.
        onWake();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        maxWidth = DisplayUtil.getWidthPixels(mCtx);
        maxHeight = DisplayUtil.getHeightPixels(mCtx) - getStatusBarHeight();// 减去 statusbar通知栏
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super keeps the standard pressed-state and click handling; its result is ignored and the
        // event is consumed whenever the view is enabled.
        super.onTouchEvent(event);
        if (isEnabled()) {
            int left;
            int right;
            int top = 0;// 默认顶部位置就是0
            int bottom;
            float moveX;
            float moveY;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = true; // 按下的时候拖动事件为TRUE
                    hasMoved = false;
                    downX = event.getX(); // 记录按下时候的坐标---相当于获取了用户点击时候距离此View的左边的距离以及距离上边的距离.
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 移动时候的坐标--用当前位置距离左边的距离 减去 刚才点击时候距离左边的距离
                    // 就相当于偏移量, 即手指在移动时偏移的距离. 同上垂直.
                    moveX = event.getX() - downX;
                    moveY = event.getY() - downY;
                    // Movements of 3 pixels or less on both axes count as jitter and leave the
                    // view in place.
                    if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) { // 这里给了3个像素的偏移量,
                        // 此时就是拖动了
                        left = (int) (getLeft() + moveX);// 移动后的左边界
                        right = left + width;
                        top = (int) (getTop() + moveY);
                        bottom = top + height;

                        // 设置不能出界
                        if (left < 0) {
                            left = 0;
                            right = left + width;
                        } else if (right > maxWidth) {
                            right = maxWidth;
                            left = right - width;
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + height;
                        } else if (bottom > maxHeight) {
                            bottom = maxHeight;
                            top = bottom - height;
                        }

                        // 重新设置控件的位置left, top, right, bottom
                        layout(left, top, right, bottom);
                        isDrag = true;
                        hasMoved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 判断是拖动事件还是点击事件
                    isDrag = hasMoved;
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isDrag = true;
                    setPressed(false);
                    break;
            }
            return true;
        } else {
            return false;
        }
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }

    public int getNavigationBarHeight() {
        int result = 0;
        // Only the existence of this bool resource is checked, not its value; when it exists the
        // navigation_bar_height dimension is returned in pixels, otherwise 0.
        int resId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resId != 0) {
            int resourceId = mCtx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return mCtx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void recoveryTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

}
