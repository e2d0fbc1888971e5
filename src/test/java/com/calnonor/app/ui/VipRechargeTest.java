/*
 * Runs a signed-in user through a VIP purchase on Act_Vip_Recharge, then follows the intent it
 * starts into Act_Payment_WebView and checks that page's WebView loads the same order URL. The
 * order id is taken from that URL and sent in a status request to the local server. The screen is
 * then sent through a stop and restart cycle, and the test checks that no new dialog appears.
 * login, waitFor and post come from the base class.
 */
package com.calnonor.app.ui;

import android.content.Intent;
import android.view.View;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentSelectedTempOrder_Request;
import com.calnonor.app.ui.payment.Act_Payment_WebView;

import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying the VIP monthly card creates an unpaid order and opens its payment page; no VIP is granted. */
@RunWith(RobolectricTestRunner.class)
public class VipRechargeTest extends SignedInTestBase {

    @Test
    public void monthlyCardCreatesUnpaidOrderAndOpensPaymentPage() throws Exception {
        login("13900067001");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        Intent start = new Intent().putExtra("INTENT_MODEL", carry);
        ActivityController<Act_Vip_Recharge> controller = Robolectric.buildActivity(Act_Vip_Recharge.class, start).setup();
        Act_Vip_Recharge vip = controller.get();
        // Runs work posted to the main thread during setup, so the purchase view is ready before
        // it is clicked.
        ShadowLooper.idleMainLooper();

        vip.findViewById(R.id.tv_vip_purchase).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertNotNull("the channel dialog opens", pay);
        pay.findViewById(R.id.dialog_payment_zhiFuBao).performClick();
        pay.findViewById(R.id.dialog_tv_game_payment).performClick();

        // The payment page starts only after the server answers the order request, so the test
        // polls for it. The peek does not remove the intent; the get on the next line does.
        waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(Act_Payment_WebView.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData sent = next.getParcelableExtra("INTENT_MODEL");
        String url = sent.getGoalWeb().getWebURL();
        // Dots in the server address are escaped so they match only a literal dot. The oid must be
        // digits to the end of the URL, which lets the parse below succeed.
        assertTrue(url, url.matches("http://" + System.getProperty("LocalServer").replace(".", "\\.") + "/order/v1\\.0/pay\\.htm\\?oid=\\d+"));

        Act_Payment_WebView page = Robolectric.buildActivity(Act_Payment_WebView.class, next).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Billing check: the order the server stored is still unpaid, and coming back grants nothing.
        Network_PaymentSelectedTempOrder_Request status = new Network_PaymentSelectedTempOrder_Request();
        // Skips the four characters of "oid=": for example, "…pay.htm?oid=42" gives 42.
        status.setOid(Long.parseLong(url.substring(url.indexOf("oid=") + 4)));
        // With a null class, post hands back the raw response model, hence the cast.
        assertEquals(0, ((com.calnonor.app.datamodel.base.Response_JsonModel) post(status, null)).getData());
        // Kept for the identity check below: any dialog shown on return would replace it as the
        // latest.
        Dialog shown = ShadowDialog.getLatestDialog();
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        // Results from other threads can be posted after the first idle; the sleep and the second
        // idle let them run before the check.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue("no VIP success dialog", ShadowDialog.getLatestDialog() == shown);
    }

    /**
     * Depth-first, in child order; returns the first WebView found, or null if the tree has none.
     */
    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
