/*
 * Callback that receives one int scroll value when scrolling changes.
 */
package com.calnonor.app.ui.view.scrollcontainer;

//滑动监听
public interface ScrollChangedListener {
    void onScrollChanged(int scroll);
}
