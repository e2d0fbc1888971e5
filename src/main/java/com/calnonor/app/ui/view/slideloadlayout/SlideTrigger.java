package com.calnonor.app.ui.view.slideloadlayout;

/**
 * 滑动事件的处理接口，
 * <p>
 * {@link #onPrepare()} : 下拉或者上拉的时候触发
 * {@link #onMove(int, boolean, boolean)} : 滑动时触发
 * {@link #onRelease()} : 松手时触发
 * {@link #onComplete()} : 结束刷新时触发
 * {@link #onReset()} : 刷新视图隐藏时触发
 */
public interface SlideTrigger {


    /**
     * 在滑动之前要做的动作
     */
    void onPrepare();


    /**
     * 滑动过程回调
     *
     * @param offset            滑动的距离
     * @param isTouch           手指是否触摸屏幕中
     * @param isTriggerRefresh  是否超过高度阈值
     */
    void onMove(int offset, boolean isTouch, boolean isTriggerRefresh);

    /**
     * 松手时回调
     */
    void onRelease();

    /**
     * 回弹回到刷新位置
     */
    void onComplete();

    /**
     * 回弹回到起始位置
     */
    void onReset();
}
