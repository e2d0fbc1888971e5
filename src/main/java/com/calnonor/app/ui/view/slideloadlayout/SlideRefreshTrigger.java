/*
 * Single-method contract that a header view implements to handle a refresh.
 */
package com.calnonor.app.ui.view.slideloadlayout;

public interface SlideRefreshTrigger {
    void onRefresh();
}
