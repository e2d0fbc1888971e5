package com.calnonor.app.ui.view.wheelview;

/**
 * Reports a tapped item index, unlike OnWheelChangedListener, which reports old and new values.
 */
public interface OnWheelClickedListener {

	/**
     * 在单击滑轮时调用
     * 
     * @param wheel 滑轮视图
     * @param itemIndex 单击item的下标
     */
   void onItemClicked(WheelView wheel, int itemIndex);
}
