/*
 * Declares a callback that passes a focus fragment name as a string.
 */
package com.calnonor.app.ui.callback;

public interface HomepageSpecialFunctionCallback {
    void changeFocusTab(String focusFragment);
}
