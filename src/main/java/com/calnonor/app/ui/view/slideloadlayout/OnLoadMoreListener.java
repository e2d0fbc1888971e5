/*
 * Callback interface whose single method signals a load-more request.
 */
package com.calnonor.app.ui.view.slideloadlayout;

/**
 * 加载更多回调 <br/>
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
