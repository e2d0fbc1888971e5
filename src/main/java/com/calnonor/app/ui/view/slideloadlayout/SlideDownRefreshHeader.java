/*
 * A LinearLayout that implements the SlideTrigger slide lifecycle and the SlideRefreshTrigger hook
 * with empty bodies. A subclass overrides only the callbacks it needs, and every other event is
 * silently ignored.
 */
package com.calnonor.app.ui.view.slideloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 滑动向下刷新组件升级版
 * 1.该类默认实现 {@link #onRefresh()} 接口，且不做任何事情，开发人员需要重写该方法，在方法中实现你的刷新业务。
 * 2.实现时继承该类，并实现 {@link SlideTrigger} 接口即可使用（如果需要加载完成提示，实现 {@link SlideRefreshTrigger}接口即可）
 */
public class SlideDownRefreshHeader extends LinearLayout implements SlideTrigger, SlideRefreshTrigger {
    /**
     * Each constructor calls super directly without chaining, so setup added to one constructor
     * runs only on that construction path.
     */
    public SlideDownRefreshHeader(Context context) {
        super(context);
    }

    public SlideDownRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideDownRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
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
