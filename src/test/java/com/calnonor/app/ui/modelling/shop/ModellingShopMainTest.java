package com.calnonor.app.ui.modelling.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The outfit centre opened from a sign-in reward ("签到") lists the consumables category (11), not the default one, whose
 * buy dialog tells how many of it the buyer holds, one more after a purchase; an operator's outfit is listed for every
 * viewer; an outfit's price shows whole in its cell, in the window, and the gold balance in its box; a suit priced in gold is
 * offered and bought in gold only, and reopened once owned reads 已拥有 with nothing to pay; a package bought once reads
 * 已拥有 in its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ModellingShopMainTest extends SignedInTestBase {

    @Test
    public void openedForSignInItListsTheConsumables() throws Exception {
        long me = login("13900065001").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"diamondNum\":10}");   // diamonds (the pay SDKs refuse here)
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"上衣13900065001\",\"diamondSalePrice\":10}");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":11,\"customProductName\":\"体力药水13900065001\",\"diamondSalePrice\":10}");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setShopMain_name("签到");
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(cell(list, "体力药水13900065001") != null && cell(list, "上衣13900065001") == null);   // the consumables (other tests' too), not its outfit
        cell(list, "体力药水13900065001").findViewById(R.id.layout_shopItemList).performClick();
        assertEquals("已拥有：数量0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_popNumber)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();   // bought: the list is read again
        waitFor(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            cell(list, "体力药水13900065001").findViewById(R.id.layout_shopItemList).performClick();
            return "已拥有：数量1".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_popNumber)).getText());
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void anOutfitsPriceIsNotCovered() throws Exception {
        login("13900065002");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"上衣13900065002\",\"goldDiamondSalePrice\":50}");
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        TextView price = cell(list, "上衣13900065002").findViewById(R.id.adaItem_shopItemList_Gold_diamond);
        assertEquals("50", price.getText().toString());
        Rect seen = new Rect();
        assertTrue(price.getGlobalVisibleRect(seen));
        assertEquals(price.getHeight(), seen.height());   // the whole price, in the window at its own size
        TextView gold = shop.findViewById(R.id.dialog_tv_goldDiamondNum);
        waitFor(() -> "0".contentEquals(gold.getText()) && gold.getWidth() > 0);
        Rect box = new Rect();
        shop.findViewById(R.id.dialog_ll_Gold_coins).getGlobalVisibleRect(box);
        assertTrue(gold.getGlobalVisibleRect(seen) && box.contains(seen));   // the gold balance in its box, in the window
    }

    @Test
    public void aSuitPricedInGoldIsBoughtWithGoldOnly() throws Exception {
        long me = login("13900065006").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"diamondNum\":30,\"goldDiamondNum\":60}");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"套装13900065006\",\"diamondSalePrice\":20,\"goldDiamondSalePrice\":40}");
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        TextView gold = shop.findViewById(R.id.dialog_tv_goldDiamondNum);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && "60".contentEquals(gold.getText()));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        cell(list, "套装13900065006").findViewById(R.id.layout_shopItemList).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).isShown());   // a gold price offers gold only
        assertFalse(dialog.findViewById(R.id.dialog_shopPurchase_clientMiaoBi).isShown());   // no V-coin price: its balance goes with its box
        assertTrue(dialog.findViewById(R.id.dialog_shopPurchase_payGoldDiamondsLayout).isShown());
        dialog.findViewById(R.id.dialog_shopPurchase_payGoldDiamondsLayout).performClick();
        waitFor(() -> "20".contentEquals(gold.getText()));
        waitFor(() -> {   // bought: the list is read again, and the suit reopens as owned
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            cell(list, "套装13900065006").findViewById(R.id.layout_shopItemList).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_haveTips).getVisibility() == android.view.View.VISIBLE;
        });
        android.app.Dialog owned = ShadowDialog.getLatestDialog();
        assertFalse(owned.findViewById(R.id.dialog_shopPurchase_payGoldDiamondsLayout).isShown());   // no pay, and no empty amount to parse
        assertEquals("已拥有", ((TextView) owned.findViewById(R.id.dialog_shopPurchase_haveTips)).getText().toString());
    }

    @Test
    public void anOperatorsOutfitIsListedForEveryViewer() throws Exception {
        login("13900065003");   // the operator's product is put in while another user is signed in
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"上衣13900065003\",\"diamondSalePrice\":10}");
        login("13900065004");
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(cell(list, "上衣13900065003") != null);
    }

    @Test
    public void aPackageBoughtOnceReadsOwnedInItsRow() throws Exception {
        long me = login("13900065005").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"diamondNum\":10}");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"礼包13900065005\",\"diamondSalePrice\":2,\"isPack\":1,\"productPropModelList\":[{\"propId\":65051,\"propName\":\"手套\"}]}");
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        cell(list, "礼包13900065005").findViewById(R.id.layout_shopItemList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();   // bought: the list is read again
        waitFor(() -> {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return cell(list, "礼包13900065005").findViewById(R.id.adaItem_shopItemList_haveType).getVisibility() == android.view.View.VISIBLE;
        });
        assertEquals("已拥有", ((TextView) cell(list, "礼包13900065005").findViewById(R.id.adaItem_shopItemList_haveType)).getText().toString());
    }

    /** Eleven outfits in the default category: the shop opens on its first page, and a load-more adds the second to it. */
    @Test
    public void aLoadMoreAddsTheNextPage() throws Exception {
        login("13900065007");
        for (int i = 0; i < 11; i++) {
            seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"上衣13900065007-" + i + "\",\"diamondSalePrice\":10}");
        }
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());   // page 1 (was every outfit: page 0)
        ((SmartRefreshLayout) shop.findViewById(R.id.smart_shopMain)).autoLoadMore();   // page 2
        waitFor(() -> list.getAdapter().getItemCount() > 10);   // added to page 1 (was page 1 again in place of the list)
    }

    /** The list's cell that shows this product name. */
    private static android.view.View cell(RecyclerView list, String name) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : list.findContainingItemView(found.get(0));
    }
}
