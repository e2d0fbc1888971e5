/*
 * Declares a pull-to-refresh callback that takes a page number and data and returns an Object.
 */
package com.calnonor.app.ui.callback;

/**
 * 下拉刷新的回调
 */
public interface OnRefreshDataListener {
    Object onRefresh(int page, Object data);
}
