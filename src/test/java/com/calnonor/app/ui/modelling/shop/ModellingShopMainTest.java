package com.calnonor.app.ui.modelling.shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** J65: the outfit centre opened from a sign-in reward ("签到") lists the consumables category (11), not the default one; an operator's outfit is listed for every viewer. */
@RunWith(RobolectricTestRunner.class)
public class ModellingShopMainTest extends SignedInTestBase {

    @Test
    public void openedForSignInItListsTheConsumables() throws Exception {
        login("13900065001");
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
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("体力药水13900065001",
                ((TextView) list.getChildAt(0).findViewById(R.id.img_shopItemList_itemName)).getText().toString());
    }

    @Test
    public void anOperatorsOutfitIsListedForEveryViewer() throws Exception {
        login("13900065002");   // the operator's product is put in while another user is signed in
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":7,\"customProductName\":\"上衣13900065002\",\"diamondSalePrice\":10}");
        login("13900065003");
        Act_Modelling_Shop_Main shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("上衣13900065002",
                ((TextView) list.getChildAt(0).findViewById(R.id.img_shopItemList_itemName)).getText().toString());
    }
}
