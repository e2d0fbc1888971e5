package com.calnonor.app.ui.view.wheelview;

/**
 * 轮滚动的接口
 */
public interface OnWheelScrollListener {
	
	/**
	 * 在滚动开始时调用
	 * @param wheel 滑轮视图
	 */
    void onScrollingStarted(WheelView wheel);
	
	 /**
	 * 在滚动finishes时调用
	 * @param wheel 滑轮视图
	 */
    void onScrollingFinished(WheelView wheel);
}
