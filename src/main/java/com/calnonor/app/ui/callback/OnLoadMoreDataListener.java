/*
 * Declares a load-more callback that takes a page number and data and returns an Object.
 */
package com.calnonor.app.ui.callback;

/**
 * 加载更多的回调
 */
public interface OnLoadMoreDataListener {
    Object onLoadMore(int page, Object data);
}
