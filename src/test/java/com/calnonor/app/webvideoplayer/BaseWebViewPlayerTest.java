/*
 * Creates a BaseWebViewPlayer on an activity and asks the WebViewClient it installed how it treats
 * a web link, both before and after load and start, and then how it treats an intent link.
 */
package com.calnonor.app.webvideoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's page may follow a link to another web address; only an intent link is held back. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewPlayerTest {

    @Test
    public void followsWebLinksAndHoldsBackIntentLinks() {
        BaseWebViewPlayer player = new BaseWebViewPlayer(Robolectric.buildActivity(Activity.class).setup().get());
        WebViewClient client = shadowOf(player).getWebViewClient();
        // False lets the WebView load the address itself; true means the client took the URL and
        // the WebView does not load it.
        assertFalse(client.shouldOverrideUrlLoading(player, "https://example.com/next"));   // before any load
        player.load("https://example.com/video");
        player.start();
        assertFalse(client.shouldOverrideUrlLoading(player, "https://example.com/next"));
        assertTrue(client.shouldOverrideUrlLoading(player, "intent://open#Intent;end"));
    }
}
