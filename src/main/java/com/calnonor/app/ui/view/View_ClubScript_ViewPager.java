package com.calnonor.app.ui.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.ui.callback.OnSelectedListener;

/**
 * viewpager 单击事件
 */
public class View_ClubScript_ViewPager extends ViewPager {

    PointF downP = new PointF();//按下时的X，Y坐标
    PointF curP = new PointF();
    OnSelectedListener listener;

    public View_ClubScript_ViewPager(Context context) {
        super(context);
    }

    public View_ClubScript_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap is an ACTION_UP within 10 px of the ACTION_DOWN point on both axes. For example, down
     * at (100, 200) and up at (108, 195) is a tap. A tap is consumed and reported to the listener,
     * after the pager has seen the UP too, so a drag that began settles. Any other event goes to
     * the normal paging handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        curP.x = ev.getX();
        curP.y = ev.getY();

        //按下
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = ev.getX();
            downP.y = ev.getY();
        }

        //按下抬起
        ev.getAction();
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The check uses the last stored down point, so an UP without a DOWN seen first is
            // compared with the previous gesture's point.
            if (Math.abs(downP.x - curP.x) < 10 && Math.abs(downP.y - curP.y) < 10) {
                super.onTouchEvent(ev);
                onSingleTouch();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void onSingleTouch() {
        if (listener != null)
            listener.onSelected(null);
    }

    public void setOnSingleTouchListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Each child is measured with an UNSPECIFIED height so it reports its natural height. The
     * pager then takes the tallest child height and the widest child width as exact sizes. For
     * example, children 300 and 450 px tall give a 450 px pager.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(widthMeasureSpec, heightSpec);
            int h = child.getMeasuredHeight();
            int w = child.getMeasuredWidth();
            if (h > height) height = h;
            if (w > width) width = w;

        }

        width = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(width, heightMeasureSpec);
    }

    /**
     * Every gesture is intercepted, so child pages never receive touch events. Taps reach callers
     * only through the single-touch listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
