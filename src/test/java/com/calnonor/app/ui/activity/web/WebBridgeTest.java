/*
 * Exercises the web entry points without a real site. The first test follows the intent from
 * Unified_WebView_Util to Act_WebPage and reads the URL the page's WebView was last told to load.
 * The second calls the JS bridge methods directly on a bare Activity and inspects which activity
 * each call starts. Each getNextStartedActivity call consumes one recorded start, so every assert
 * must follow the bridge call it checks.
 */
package com.calnonor.app.ui.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.Unified_WebView_Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Unified_WebView_Util.loadWapUrl opens Act_WebPage, which loads the address in its WebView;
 * the page's "android" JS bridge opens ui.activity.&lt;goal&gt; and ignores an unknown goal, sends a
 * visitor to login (also as the goal Act_Union_Login), and takes a payment report as no more than closing the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void loadWapUrlOpensWebPageThatLoadsTheUrl() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The first argument is the page title. A plain Activity as caller means only the started
        // intent is observed.
        new Unified_WebView_Util(caller).loadWapUrl("帮助", "http://127.0.0.1:1/help78H5");

        Intent next = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(Act_WebPage.class.getName(), next.getComponent().getClassName());
        // The address travels inside the parcelable BaseIntent_CarryData under
        // IntentData.INTENT_MODEL, as its goal web entry's URL.
        BaseIntent_CarryData carry = next.getParcelableExtra(IntentData.INTENT_MODEL);
        assertEquals("http://127.0.0.1:1/help78H5", carry.getGoalWeb().getWebURL());

        Act_WebPage page = Robolectric.buildActivity(Act_WebPage.class, next).setup().get();
        // Drains queued main-thread work before the WebView is inspected.
        ShadowLooper.idleMainLooper();
        // The WebView is found by walking the decor view, so no view id is needed.
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals("http://127.0.0.1:1/help78H5", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void jsBridgeOpensGoalLoginAndCompletesNoPayment() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JSReflexManager bridge = new JSReflexManager(page);

        // An unknown goal name starts nothing; the null here also leaves the start queue empty for
        // the next check.
        bridge.J2NInterface("Act_NoSuchScreen78", "");
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());

        bridge.J2NInterface("Act_Download_Video_Share", "");
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Act_Download_Video_Share.class.getName(), next.getComponent().getClassName());
        // The screen opened through the bridge receives an INTENT_MODEL extra.
        assertTrue(next.hasExtra(IntentData.INTENT_MODEL));

        VCApplication.getInstance().saveUserEntity(null);   // a visitor
        bridge.toLogin();
        assertEquals(Act_Union_Login.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Naming Act_Union_Login as a goal reaches the same login screen that toLogin opens.
        bridge.J2NInterface("Act_Union_Login", "");
        assertEquals(Act_Union_Login.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The H5 page's payment report only closes the page: nothing is opened or marked paid.
        bridge.paymentCompleted(1);
        // isFinishing is true once finish() has been called on the host page.
        assertTrue(page.isFinishing());
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
    }

    /**
     * Searches the view tree depth first and returns the first WebView it meets, or null if the
     * tree holds none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
