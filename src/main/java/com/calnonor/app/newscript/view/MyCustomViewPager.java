/*
 * Lays out its children side by side as full-width pages and lets the user drag between them
 * horizontally. Touch events first pass through onInterceptTouchEvent, which takes over
 * mostly-horizontal moves from the children, and then reach onTouchEvent, where a GestureDetector
 * scrolls the content with the finger while startX and endX record the drag. On release, the page
 * index changes by one only if the drag was longer than half the width, and it is then clamped to
 * the range of children. toScroller animates to that page with a Scroller that computeScroll
 * advances frame by frame, telling the optional callback the target page first.
 */
package com.calnonor.app.newscript.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.Toast;

public class MyCustomViewPager extends ViewGroup {

    private static final String TAG = MyCustomViewPager.class.getSimpleName();
    /**
     * Down position saved by onInterceptTouchEvent, used only to decide whether a later move is
     * horizontal enough to intercept.
     */
    float mystartX;
    float mystartY;

    private GestureDetector gestureDetector;
    /**
     * startX is set on ACTION_DOWN and endX on each ACTION_MOVE; their difference at ACTION_UP
     * decides whether the page changes.
     */
    private float startX;
    private float endX;
    //记录当前显示的是第几页
    private int tempIndex;
    /**
     * Holds the snap animation state that toScroller starts and computeScroll reads on each frame.
     */
    private Scroller mScroller;
    //需要滑动的距离---暴力
    private int test;
    //x偏移量
    private int scrollOffset = 10;
    /**
     * Optional listener; when set, toScroller passes it the target page index before scrolling.
     */
    private IMyCustomViewPagerBack back;

    public MyCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    void initView(final Context context, AttributeSet attrs) {
        mScroller = new Scroller(context);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                Toast.makeText(context, "你长按了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Toast.makeText(context, "你双击了", Toast.LENGTH_SHORT).show();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX//滚过去的距离  
                scrollBy((int) distanceX, 0);
                return true;
            }
        });


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, "widthMeasureSpec:" + widthMeasureSpec + " heightMeasureSpec:" + heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY/AT_MOST/UNSPECD
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        Log.i(TAG, ">>>>>>>> 🐶 sizeWidth:" + sizeWidth + " sizeHeight:" + sizeHeight);
        Log.i(TAG, ">>>>>>>> 🐶 modeWidth:" + modeWidth + " modeHeight:" + modeHeight);
        // 获取模式
        MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight);
        int height = MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth);
        int childCount = getChildCount();
        for (int x = 0; x < childCount; x++) {
            View childView = getChildAt(x);
            // Each child is measured with the pager's own specs unchanged, so every page is
            // offered the pager's full size.
            childView.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // changed 是否有子view的宽和高发生改变
        //i 索引
        for (int i = 0; i < getChildCount(); i++) {
            View childVIew = getChildAt(i);
            // Child i spans x from i*width to (i+1)*width; for example, with width 1080 child 2
            // covers 2160 to 3240, so showing page i means scrollX = i*width.
            childVIew.layout(i * getWidth(), 0, (i + 1) * getWidth(), getHeight());
        }
    }

    public void setIBack(IMyCustomViewPagerBack back) {
        this.back = back;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The detector sees every event so its onScroll moves the content live, while the switch
        // below only records positions.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指触摸到屏幕
                startX = event.getX();
                endX = startX;
                break;
            case MotionEvent.ACTION_UP:
                //手指从屏幕上抬起
                if ((startX - endX) > getWidth() / 2) {
                    //跳转到下一页
                    tempIndex++;
                } else if ((endX - startX) > getWidth() / 2) {

                    //回到上一页
                    tempIndex--;
                }
                // The clamp makes a drag past the first or last page snap back to that end page.
                if (tempIndex < 0) {
                    tempIndex = 0;
                } else if (tempIndex > getChildCount() - 1) {
                    tempIndex = getChildCount() - 1;
                }
                toScroller(tempIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                break;

        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }


    public void toScroller(int index) {
        if (back != null) {
            back.backMethod(index);
        }
        // This is the distance still to travel to the target page; for example, target 2, width
        // 1080 and scrollX 1700 give 460, and the value is negative when moving back.
        test = index * getWidth() - getScrollX();
        scrollOffset = 0;
        invalidate();
        // The duration in ms equals the distance in pixels, so 460 px takes 460 ms; startScroll
        // only sets state, and the redraw requested by invalidate is what leads to computeScroll.
        mScroller.startScroll(getScrollX(), getScrollY(), test, Math.abs(test));
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the animation runs, each frame jumps to the current x and invalidates again to
        // request the next frame; once it has finished, scrolling stops.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * Message 0 jumps to scrollOffset and schedules message 1 after 500 ms; message 1 doubles
     * scrollOffset and reschedules itself while it is below test.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    scrollTo(scrollOffset, getScrollY());
                    handler.sendEmptyMessageDelayed(1, 500);
                    break;
                case 1:
                    if (scrollOffset < test) {
                        scrollOffset = scrollOffset + scrollOffset;
                        scrollTo(scrollOffset, getScrollY());
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        // The detector is also fed here so it sees the ACTION_DOWN that a child consumes.
        gestureDetector.onTouchEvent(ev);
        boolean isIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //拦截 false  子view
                mystartX = ev.getX();
                mystartY = ev.getY();
                // The drag start is reset here too, because when a child handles ACTION_DOWN,
                // onTouchEvent never receives it.
                startX = mystartX;
                endX = startX;
                isIntercept = false;
                break;
            case MotionEvent.ACTION_UP:
                isIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isIntercept = false;
                float x = ev.getX();
                float y = ev.getY();
                float distance = x - mystartX;
                float distancey = y - mystartY;
                // Intercepts once horizontal travel exceeds vertical travel and 6 pixels; for
                // example, dx 10 and dy 4 intercept, after which the child gets a cancel and later
                // events go to onTouchEvent.
                if ((Math.abs(distance) > Math.abs(distancey) && Math.abs(distance) > 6)) {
                    isIntercept = true;
                }
                break;
            default:
                isIntercept = false;
                break;
        }
        return isIntercept;
    }


}
