/*
 * Declares a single no-argument, no-result callback for the homepage dialog.
 */
package com.calnonor.app.ui.callback;

public interface HomepageDialogCallback {
    void isShowDialog();
}
