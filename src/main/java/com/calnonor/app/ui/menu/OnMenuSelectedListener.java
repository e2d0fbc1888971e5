/*
 * Callback reporting the id of the chosen menu item.
 */
package com.calnonor.app.ui.menu;

public interface OnMenuSelectedListener {
    void onMenuSelected(int itemId);
}
