/*
 * Drives the points screens end to end under Robolectric. Each test signs a fresh user in and
 * seeds their points through the capital endpoint before any screen opens. One screen never starts
 * the next here: shadowOf(...).getNextStartedActivity() takes the Intent a screen started, and
 * Robolectric.buildActivity opens it, so the INTENT_MODEL extra carries points and card data from
 * page to page. Values that arrive by request are read only after waitFor sees them. The last test
 * builds its history with direct posts and reads both pages of the flow list through the records
 * and row helpers.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_WithDrawCanncel;
import com.calnonor.app.networkutils.networkmodel.Network_WithdrawApply;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_CardBindingRealName;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_CardBindingVerification;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_RealNameAuthentication;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_Withdrawal;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_Withdrawal_Success;
import com.calnonor.app.ui.modelling.fragment.integral.Fragment_Integral_Exchange;
import com.calnonor.app.ui.modelling.fragment.integral.Fragment_Integral_Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The points home shows the user's points; withdrawing without a bound card leads to real-name authentication first, then a card, then the withdrawal, whose page shows the amount and the card; each control reads what it does. The points flow lists the points withdrawals took and a Cancel gave back. */
@RunWith(RobolectricTestRunner.class)
public class IntegralHomeTest extends SignedInTestBase {

    @Test
    public void pointsShownAndWithdrawalWithoutCardAsksForRealName() throws Exception {
        // The returned user id keys the seeded capital, so the 500 points belong to the user just
        // signed in.
        long userId = login("13900068001").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"integrateNum\":500}");
        // The home is handed the signed-in user's entity under INTENT_MODEL, the extra key every
        // Intent in these tests uses.
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Act_Integral_Home home = Robolectric.buildActivity(Act_Integral_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView points = home.findViewById(R.id.tv_my_integral_number);
        // The count is set once a request returns, so the test waits for "500" instead of reading
        // the layout's first text.
        waitFor(() -> points.getText().toString().equals("500"));
        // its three actions read apart, each what it does: the shop, earning (its branch names none), withdrawing
        assertEquals("跳转积分商城 Earn integral 兑换积分现金", ((TextView) home.findViewById(R.id.tv_integral_Shopping_click)).getText() + " "
                + ((TextView) home.findViewById(R.id.tv_earn_integral_click)).getText() + " " + ((TextView) home.findViewById(R.id.tv_Withdrawal_click)).getText());

        home.findViewById(R.id.tv_Withdrawal_click).performClick();
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        // This user has bound no card, so withdrawing leads to real-name authentication first.
        assertEquals(Act_RealNameAuthentication.class.getName(), next.getComponent().getClassName());
        // The points travel in the carry's NcreaseFeelValue field as it stands: 500 seeded, 500
        // handed on.
        assertEquals(500, ((BaseIntent_CarryData) next.getParcelableExtra("INTENT_MODEL")).getNcreaseFeelValue());
    }

    @Test
    public void cardBoundWithSmsCodeOpensWithdrawalNamingTheCardThatPaysOut() throws Exception {
        long userId = login("13900068002").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"integrateNum\":800}");
        BaseIntent_CarryData named = new BaseIntent_CarryData();
        named.setNcreaseFeelValue(800);   // as the points home hands on the points
        named.setRealName("张三");
        named.setiDNumber("110101199003077777");
        // The card page starts from a carry that already holds a real name and an ID number, as if
        // the real-name step were done.
        Act_CardBindingRealName card = Robolectric.buildActivity(Act_CardBindingRealName.class, new Intent().putExtra("INTENT_MODEL", named)).setup().get();
        ((TextView) card.findViewById(R.id.edit_input_CardRealName)).setText("6222020200112233445");
        ((TextView) card.findViewById(R.id.edit_input_RealName_phone)).setText("13900068002");
        // The card number and phone must be filled in before Complete, which asks for the SMS
        // code.
        card.findViewById(R.id.tv_Complete_card_bindingRealName).performClick();
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);   // the SMS code was sent

        // The verification page opens from the Intent the card page started, so it keeps the card
        // and points data.
        Act_CardBindingVerification verify = Robolectric.buildActivity(Act_CardBindingVerification.class, shadowOf(card).getNextStartedActivity()).setup().get();
        ((TextView) verify.findViewById(R.id.mv_input_code)).setText("123456");
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);   // checked, then bound
        Intent next = shadowOf(verify).getNextStartedActivity();
        // Once the card is bound, the flow goes straight on to the withdrawal page.
        assertEquals(Act_Withdrawal.class.getName(), next.getComponent().getClassName());

        Act_Withdrawal withdrawal = Robolectric.buildActivity(Act_Withdrawal.class, next).setup().get();
        // its two controls read apart, each what it does: the one that submits, and 全部提现, which fills in all the points as yuan
        assertEquals("Withdrawal 全部提现", ((TextView) withdrawal.findViewById(R.id.tv_Complete_Withdrawal)).getText() + " "
                + ((TextView) withdrawal.findViewById(R.id.tv_all_Withdrawal)).getText());
        withdrawal.findViewById(R.id.tv_all_Withdrawal).performClick();
        // 全部提现 turns all points into yuan at ten points a yuan: 800 / 10 gives "80.0", written
        // with one decimal place.
        assertEquals("80.0", ((TextView) withdrawal.findViewById(R.id.edit_Withdrawal_input)).getText().toString());
        ((TextView) withdrawal.findViewById(R.id.edit_Withdrawal_input)).setText("60");
        // The request is for 60 yuan, below the 80 available.
        withdrawal.findViewById(R.id.tv_Complete_Withdrawal).performClick();
        waitFor(() -> shadowOf(withdrawal).peekNextStartedActivity() != null);
        Intent done = shadowOf(withdrawal).getNextStartedActivity();
        assertEquals(Act_Withdrawal_Success.class.getName(), done.getComponent().getClassName());
        Act_Withdrawal_Success success = Robolectric.buildActivity(Act_Withdrawal_Success.class, done).setup().get();
        // The requested amount reads "¥ 60" with a space and the paid amount reads "¥60" without
        // one; the asserts pin both exactly.
        assertEquals("¥ 60", ((TextView) success.findViewById(R.id.tv_withdrawal_successMoney)).getText().toString());
        assertEquals("¥60", ((TextView) success.findViewById(R.id.tv_withdrawal_successActualMoney)).getText().toString());
        // The card's tail is the last four digits of the number typed on the card page,
        // 6222020200112233445, so "3445".
        assertEquals("  尾号3445", ((TextView) success.findViewById(R.id.tv_withdrawal_successBank_card)).getText().toString());   // the app sends no bank: none is named
        assertEquals("Back 重新处理", ((TextView) success.findViewById(R.id.label_img_Withdrawal_Success_back)).getText() + " "
                + ((TextView) success.findViewById(R.id.tv_success_processing_back)).getText());   // the back, and the one that closes the whole flow

        // Cancel, then 取消提现: the withdrawal goes and its points come back, so the points home reads 800 and 兑换积分现金 opens a new withdrawal
        success.findViewById(R.id.tv_success_processing_cancel).performClick();
        // Cancel opens the latest dialog, and its left button confirms 取消提现.
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_left).performClick();
        // The page finishes only after the cancel has gone through, so the points are back before
        // the home reloads.
        waitFor(success::isFinishing);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Act_Integral_Home home = Robolectric.buildActivity(Act_Integral_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        // The 60 yuan took 600 points (60 × 10), and cancelling returns them, so the home reads
        // the full 800 again.
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_my_integral_number)).getText().toString().equals("800"));
        home.findViewById(R.id.tv_Withdrawal_click).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The card is bound now, so the same control skips real-name authentication and opens
        // Act_Withdrawal directly.
        assertEquals(Act_Withdrawal.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsFlowListsWhatWithdrawalsTookAndGaveBack() throws Exception {
        long userId = login("13900068003").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"integrateNum\":800}");
        for (int points : new int[]{100, 50}) {   // the withdrawal form's 10 yuan, then 5, each cancelled on its success page (取消提现)
            Network_WithdrawApply withdraw = new Network_WithdrawApply();
            withdraw.setIntegralNum(points);
            Network_WithDrawCanncel cancel = new Network_WithDrawCanncel();
            // The withdrawal reply's data is turned into a JSONObject to read userWithdrawId, so
            // each cancel targets the withdrawal just made.
            cancel.setUserWithdrawId(((JSONObject) JSON.toJSON(((Response_JsonModel) post(withdraw, null)).getData())).getLongValue("userWithdrawId"));
            post(cancel, null);
        }
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Act_Integral_Home home = Robolectric.buildActivity(Act_Integral_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        home.findViewById(R.id.tv_integral_flow).performClick();   // 积分流水
        // The flow list opens from the Intent that 积分流水 started.
        Act_Integral_flowList flow = Robolectric.buildActivity(Act_Integral_flowList.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Both pages show their rows in lists with the same id, so the fragment's class is what
        // tells them apart.
        RecyclerView got = records(flow, Fragment_Integral_Record.class), spent = records(flow, Fragment_Integral_Exchange.class);
        waitFor(() -> got.getAdapter().getItemCount() == 3 && spent.getAdapter().getItemCount() == 3);   // two rows each, and the footer
        assertEquals("取消提现 +50积分 取消提现 +100积分", row(got, 0) + " " + row(got, 1));   // 积分获取: the points each Cancel gave back, the newest first
        assertEquals("兑换积分现金 50积分 兑换积分现金 100积分", row(spent, 0) + " " + row(spent, 1));   // 积分消费: what each withdrawal took
    }

    /**
     * Scans the flow list's fragments for the first one of the given class and returns its list.
     * It returns null when no fragment matches.
     */
    private static RecyclerView records(Act_Integral_flowList flow, Class<?> page) {
        for (Fragment f : flow.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView().findViewById(R.id.home_room_recycleView);
        return null;
    }

    private static String row(RecyclerView list, int position) {
        // Creates and binds a holder off-screen for the given position, so its texts can be read
        // without any layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        // Joins the row's title and amount with one space, the form the flow asserts compare
        // against, such as "取消提现 +50积分".
        return ((TextView) row.itemView.findViewById(R.id.tv_item_exchangeTitle)).getText() + " " + ((TextView) row.itemView.findViewById(R.id.tv_item_add_integral)).getText();
    }
}
