/*
 * Declares a single no-argument callback for the homepage refresh animation.
 */
package com.calnonor.app.ui.callback;

public interface HomepageRefreshAnimationCallback {
    void refreshAnimation();
}
