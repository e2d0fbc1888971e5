/*
 * A RelativeLayout that supplies empty bodies for the SlideTrigger slide lifecycle and the
 * SlideLoadMoreTrigger hook. A subclass overrides only the callbacks it needs, and every other
 * event is ignored.
 */
package com.calnonor.app.ui.view.slideloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 底部向上加载更多组件
 * 1.该类默认实现 {@link #onLoadMore()} 接口，且不做任何事情，开发人员需要重写该方法，在方法中实现你的加载更多业务。
 * 2.实现时继承该类，并实现 {@link SlideTrigger} 接口即可使用（如果需要加载完成提示，实现 {@link SlideLoadMoreTrigger}接口即可）
 */
public class SlideUpLoadFooter extends RelativeLayout implements SlideLoadMoreTrigger, SlideTrigger {

    /**
     * Each constructor goes straight to the matching RelativeLayout constructor, so setup has to
     * be repeated in each one to cover all paths.
     */
    public SlideUpLoadFooter(Context context) {
        super(context);
    }

    public SlideUpLoadFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpLoadFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {

    }
}
