/*
 * Callback with one int-taking method, stored by Fragment_Home_BootGuide_Page through setCallback.
 */
package com.calnonor.app.ui.fragment_guide;

public interface StartupCallback {
    void onNext(int next);
}
