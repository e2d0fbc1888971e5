/*
 * A FrameLayout that gives empty implementations of the SlideTrigger slide lifecycle and the
 * SlideRefreshTrigger hook. A subclass overrides only the callbacks it needs, and the others do
 * nothing.
 */
package com.calnonor.app.ui.view.slideloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 顶部下拉刷新组件
 * 1.该类默认实现 {@link #onRefresh()} 接口，且不做任何事情，开发人员需要重写该方法，在方法中实现你的刷新业务。
 * 2.实现时继承该类，并实现 {@link SlideTrigger} 接口即可使用（如果需要加载完成提示，实现 {@link SlideRefreshTrigger}接口即可）
 */
public class SlideRefreshHeaderLayout extends FrameLayout implements SlideRefreshTrigger, SlideTrigger {
    /**
     * Every constructor ends in the three-argument one, with null attributes and style 0 as
     * defaults, so shared setup belongs there.
     */
    public SlideRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SlideRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {

    }
}
