/*
 * Single-method contract that a footer view implements to handle loading more.
 */
package com.calnonor.app.ui.view.slideloadlayout;

public interface SlideLoadMoreTrigger {
    void onLoadMore();
}
