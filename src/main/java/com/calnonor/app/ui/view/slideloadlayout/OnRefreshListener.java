/*
 * Callback interface whose single method signals a refresh request.
 */
package com.calnonor.app.ui.view.slideloadlayout;

/**
 * 刷新回调接口 <br/>
 */
public interface OnRefreshListener {
    void onRefresh();
}
