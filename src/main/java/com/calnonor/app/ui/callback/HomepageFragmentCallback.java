/*
 * Declares a callback carrying an int tab for changing the homepage fragment tab.
 */
package com.calnonor.app.ui.callback;

public interface HomepageFragmentCallback {
    void changeFragmentTab(int tab);
}
