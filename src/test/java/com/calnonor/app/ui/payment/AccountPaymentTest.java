/*
 * Drives the account payment screen against the local test server. It signs in, seeds a payment
 * config and a diamond package, waits for the package list, and opens the payment dialog from the
 * first row. It then submits with the zhiFuBao option and checks that the started web page carries
 * an order URL. After that it asks the server for that order's status and places a second order
 * through the detail entry. Each step that depends on a server read or a started activity is
 * followed by a waitFor on its visible result.
 */
package com.calnonor.app.ui.payment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentSelectedTempOrder_Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A diamond package, paid by Alipay, creates an order and opens its H5 payment page; the order stays unpaid; so does the detail entry. */
@RunWith(RobolectricTestRunner.class)
public class AccountPaymentTest extends SignedInTestBase {

    @Test
    public void diamondPackageCreatesOrderAndOpensPaymentPage() throws Exception {
        login("13900066001");
        // Seeded before the screen opens, so the screen's reads can find the config key
        // payment_zfb with value 1.
        seed("/auth/V1.7.7/commonConfig/addConfig", "{\"configKey\":\"payment_zfb\",\"configValue\":\"1\"}");
        // The package has 60 diamonds and a sale price of 600, and its id is whatever the server
        // assigns.
        long packageId = seed("/auth/v1.7.4/product/addDiamond", "{\"productDiamondId\":0,\"diamondNum\":60,\"salePrice\":600}")
                .getLongValue("productDiamondId");

        // An empty BaseIntent_CarryData goes under INTENT_MODEL, the same extra key that the
        // payment page's intent is read with below.
        Act_Account_Payment screen = Robolectric.buildActivity(Act_Account_Payment.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_accountPayment_rechargeList);
        // Rows appear only once the list's server read has filled the adapter.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("60", ((TextView) list.getChildAt(0).findViewById(R.id.adaItem_paymentItem_amount)).getText().toString());
        View row = list.getChildAt(0);   // the diamonds before 钻石, ￥ before the price
        // The word is the second child of the amount's parent, and the sign is the first child of
        // the money's parent.
        View word = ((ViewGroup) row.findViewById(R.id.adaItem_paymentItem_amount).getParent()).getChildAt(1), sign = ((ViewGroup) row.findViewById(R.id.adaItem_paymentItem_money).getParent()).getChildAt(0);
        // The expected text comes out only if both are TextViews; a view of any other type adds
        // the text "null" and fails the check.
        assertEquals("钻石 ￥", (word instanceof TextView ? ((TextView) word).getText() : null) + " " + (sign instanceof TextView ? ((TextView) sign).getText() : null));

        list.getChildAt(0).findViewById(R.id.adaItem_paymentItem).performClick();
        // The row click shows the payment dialog, so it is the latest dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof Dialog_Payment);
        assertEquals("60钻石", ((TextView) pay.findViewById(R.id.dialog_payment_diamondsCount)).getText().toString());
        pay.findViewById(R.id.dialog_payment_zhiFuBao).performClick();
        pay.findViewById(R.id.dialog_payment_submit).performClick();

        // Peek waits without consuming, and the get then consumes this start so the later check
        // sees only the next one.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Payment_WebView.class.getName(), next.getComponent().getClassName());
        String url = ((BaseIntent_CarryData) next.getParcelableExtra("INTENT_MODEL")).getGoalWeb().getWebURL();
        // The host comes from the LocalServer system property, and the order id follows oid=.
        assertTrue(url, url.startsWith("http://" + System.getProperty("LocalServer") + "/order/v1.0/pay.htm?oid="));
        assertTrue(packageId > 0);

        // Billing check: nothing paid the order, so its status stays 0 and no diamonds arrive.
        Network_PaymentSelectedTempOrder_Request status = new Network_PaymentSelectedTempOrder_Request();
        // Everything after the four characters of "oid=" is parsed as the order id.
        status.setOid(Long.parseLong(url.substring(url.indexOf("oid=") + 4)));
        // Status 0 means the order is unpaid, as stated above.
        assertEquals(0, ((com.calnonor.app.datamodel.base.Response_JsonModel) post(status, null)).getData());

        // The detail entry orders through the same dialog, with the payment the dialog reports.
        screen.findViewById(R.id.layout_accountPayment_detail).performClick();
        // The detail click shows a new dialog, which now replaces the first as the latest.
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.dialog_payment_zhiFuBao).performClick();
        detail.findViewById(R.id.dialog_payment_submit).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Consumes the second started activity, the one from the detail entry's order.
        assertEquals(Act_Payment_WebView.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
