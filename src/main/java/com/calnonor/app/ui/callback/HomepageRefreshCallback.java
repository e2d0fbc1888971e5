/*
 * Declares a callback that passes a boolean refresh flag for the homepage tab.
 */
package com.calnonor.app.ui.callback;

public interface HomepageRefreshCallback {
    void changeRefreshTab(boolean isRefresh);
}
