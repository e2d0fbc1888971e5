package com.calnonor.app.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_MallBuyProduct_Request;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prop shop lists the products of its category and buys one through the purchase dialog; the knapsack, pulled, lists the buyer's own props. */
@RunWith(RobolectricTestRunner.class)
public class ShopMainTest extends SignedInTestBase {

    private Act_Shop_Main openShopWithOneProduct(String phone, int diamonds) throws Exception {
        return openShopWithOneProduct(phone, diamonds, "体力药水" + phone, ",\"isPack\":0,\"productPropModelList\":[{\"propId\":" + phone.substring(6) + "}]");
    }

    private Act_Shop_Main openShopWithOneProduct(String phone, int diamonds, String name, String fields) throws Exception {
        long userId = login(phone).getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":" + diamonds + ",\"coinNum\":0}");
        long categoryId = seed("/auth/V1.7.4/mall/addProductCategory", "{\"productCategoryId\":0,\"productCategoryName\":\"道具\"}")
                .getLongValue("productCategoryId");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":" + categoryId
                + ",\"customProductName\":\"" + name + "\",\"diamondSalePrice\":10" + fields + "}");
        Act_Shop_Main shop = Robolectric.buildActivity(Act_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getChildCount() > 0);
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_shopMain_diamonds)).getText().toString().equals(diamonds + ""));
        list.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();
        return shop;
    }

    @Test
    public void buyingAListedProductWithDiamondsShowsTheSuccessDialog() throws Exception {
        long other = login("13900064003").getUserId();   // another user's purchase, with the shop's own request
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + other + ",\"diamondNum\":10}");
        Network_MallBuyProduct_Request buy = new Network_MallBuyProduct_Request();
        long category = seed("/auth/V1.7.4/mall/addProductCategory", "{\"productCategoryId\":0,\"productCategoryName\":\"道具\"}").getLongValue("productCategoryId");   // its own: other tests count the shop's lists
        buy.setProductId(seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":" + category + ",\"customProductName\":\"改名卡\",\"diamondSalePrice\":10}").getLongValue("productId"));
        buy.setBuyType(20);
        buy.setBuyNum(1);
        buy.setUserId(other);
        post(buy, null);
        login("13900064001");
        Act_Personal_Knapsack knapsack = Robolectric.buildActivity(Act_Personal_Knapsack.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();   // the buyer's 背包, empty, open behind the shop
        waitFor(() -> knapsack.findViewById(R.id.rv_prop_sList).getVisibility() == View.GONE);   // its first answer: nothing held
        Act_Shop_Main shop = openShopWithOneProduct("13900064001", 100);
        RecyclerView types = shop.findViewById(R.id.rv_shopMain_itemTypes);
        waitFor(() -> types.getChildCount() > 1);   // the categories' tabs side by side (this test's two at least), not the first alone
        Dialog purchase = ShadowDialog.getLatestDialog();
        assertTrue(purchase instanceof Dialog_Shop_Purchase);
        assertEquals("体力药水13900064001", ((TextView) purchase.findViewById(R.id.dialog_shopPurchase_commodityName)).getText().toString());
        assertFalse(purchase.findViewById(R.id.dialog_shopPurchase_add).isShown());   // the count's + and − are category 5's only
        purchase.findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        // The success dialog opens, then the screen reloads balance and backpack behind it: the price was debited.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Shop_Success));
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_shopMain_diamonds)).getText().toString().equals("90"));
        // now owned: its row reads so in place of its price, and its dialog offers no pay
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.adaItem_shopItemList_haveType).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.adaItem_shopItemList_diamondsCount).isShown());
        list.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();
        Dialog owned = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(true, false), Arrays.asList(owned.findViewById(R.id.dialog_shopPurchase_haveTips).isShown(),
                owned.findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).isShown()));
        owned.dismiss();

        drag(knapsack.findViewById(R.id.smart_Fetters), 360);   // back in it, a finger's pull on the empty 背包 reads it again
        RecyclerView props = knapsack.findViewById(R.id.rv_prop_sList);
        waitFor(() -> props.getAdapter().getItemCount() > 0);
        assertEquals(1, props.getAdapter().getItemCount());   // not the other user's
        waitFor(() -> props.getChildCount() > 0);
        View cell = props.getChildAt(0);   // a prop with no type: the code gives it no count, and no prop has a level
        assertEquals(Arrays.asList(false, false, false), Arrays.asList(cell.findViewById(R.id.tv_prop_number).isShown(),
                cell.findViewById(R.id.tv_fetters_index1).isShown(), knapsack.findViewById(R.id.tv_go_purchase).isShown()));   // 去购买 is the empty list's
    }

    @Test
    public void aPackageIsSoldOnce() throws Exception {
        Act_Shop_Main shop = openShopWithOneProduct("13900064005", 100, "礼包", ",\"isPack\":1,\"productPropModelList\":[{\"propId\":64051,\"propName\":\"手套\"},{\"propId\":64052,\"propName\":\"帽子\"}]");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof Dialog_Shop_PurchasePackage);
        // priced in diamonds only: the V-coin balance goes with its box, the price stands on Pay diamonds
        assertEquals(Arrays.asList(false, true, "10"), Arrays.asList(offer.findViewById(R.id.dialog_shopPurchase_clientMiaoBi).isShown(),
                offer.findViewById(R.id.dialog_shopPurchase_payDiamonds).isShown(), ((TextView) offer.findViewById(R.id.dialog_shopPurchase_payDiamonds)).getText().toString()));
        offer.findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        waitFor(() -> ((TextView) shop.findViewById(R.id.tv_shopMain_diamonds)).getText().toString().equals("90"));
        // bought once, it is owned: its row reads so, and its dialog offers no pay
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.adaItem_shopItemList_haveType).isShown());
        list.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();
        Dialog owned = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList(true, "已拥有", false), Arrays.asList(owned.findViewById(R.id.dialog_shopPurchase_haveTips).isShown(),
                ((TextView) owned.findViewById(R.id.dialog_shopPurchase_haveTips)).getText().toString(), owned.findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).isShown()));
    }

    @Test
    public void tooFewDiamondsOffersTheRechargeScreenInsteadOfBuying() throws Exception {
        Act_Shop_Main shop = openShopWithOneProduct("13900064002", 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertTrue(confirm.isShowing());
        for (int id : new int[]{R.id.customDialog_button_left, R.id.customDialog_button_right}) {   // 取消 and 确认 readable on their buttons
            TextView button = confirm.findViewById(id);
            int background = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
            assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), background) >= 4.5);
        }
        // The right button ("确认", customDialog_button_right) goes to the recharge screen.
        confirm.findViewById(R.id.customDialog_button_right).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(Act_Account_Payment.class.getName(), next.getComponent().getClassName());
    }
}
