package com.calnonor.app.ui.view.wheelview;

/**
 * 滑轮值变化的接口
 */
public interface OnWheelChangedListener {

	/**
     * 在滑轮值变化时调用
     * 
     * @param wheel 滑轮视图
     * @param oldValue 原来的值
     * @param newValue 新的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
