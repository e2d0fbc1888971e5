/*
 * Callback pair fired when a menu opens and when it closes.
 */
package com.calnonor.app.ui.menu;

public interface OnMenuStatusChangeListener {
    void onMenuOpened();

    void onMenuClosed();
}
