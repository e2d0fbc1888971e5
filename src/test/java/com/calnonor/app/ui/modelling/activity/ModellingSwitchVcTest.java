package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_MallBuyProduct_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPropBackpackList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The role switcher lists the user's roles plus one slot, locked once the roles fill the slots, which a role card bought in the shop unlocks; deleting the shown default role removes it on the server and leaves the other role the default; switching makes the shown role the only default. */
@RunWith(RobolectricTestRunner.class)
public class ModellingSwitchVcTest extends SignedInTestBase {

    @Test
    public void deletingTheShownDefaultRoleMakesTheOtherTheDefault() throws Exception {
        login("13900046001");
        Network_AddRole add = new Network_AddRole();
        add.setSex(20);
        long other = ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();
        Network_ModifyRole shown = new Network_ModifyRole();   // the newest, shown first, is the default (the Me tab's role card makes it so)
        shown.setAvatarRoleId(((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId());
        shown.setDefaultRole(1);
        post(shown, Entity_AddRole.class);

        Act_Modelling_Switch_Vc page = Robolectric.buildActivity(Act_Modelling_Switch_Vc.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView roles = page.findViewById(R.id.rec_wardrobe_list);
        waitFor(() -> roles.getAdapter().getItemCount() == 3);

        page.findViewById(R.id.img_delete_vc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_left).performClick();
        waitFor(() -> roles.getAdapter().getItemCount() == 2);
        List<Entity_AddRole> mine = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(new Network_SelectAvatarRoleListByUserId(), null)).getData()), Entity_AddRole.class);
        assertEquals(Collections.singletonList(other), mine.stream().filter(r -> r.getDefaultRole() == 1).map(Entity_AddRole::getAvatarRoleId).collect(Collectors.toList()));
    }

    @Test
    public void deletingWhileThePicturesAreDraggedRefreshesTheList() throws Exception {
        login("13900046004");
        Network_AddRole add = new Network_AddRole();
        add.setSex(20);
        post(add, Entity_AddRole.class);
        post(add, Entity_AddRole.class);
        Act_Modelling_Switch_Vc page = Robolectric.buildActivity(Act_Modelling_Switch_Vc.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView roles = page.findViewById(R.id.rec_wardrobe_list);
        waitFor(() -> roles.getAdapter().getItemCount() == 3);
        page.findViewById(R.id.img_item_right).performClick();   // the second role
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView pictures = page.findViewById(R.id.rec_clothing_list);
        for (int x = 160, action = MotionEvent.ACTION_DOWN; x >= 80; x -= 20, action = MotionEvent.ACTION_MOVE) {   // a finger drags the pictures toward the empty slot
            pictures.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
        }
        page.findViewById(R.id.img_delete_vc).performClick();   // and another deletes the second role
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_left).performClick();
        waitFor(() -> roles.getAdapter().getItemCount() == 2);
        assertEquals(2, pictures.getAdapter().getItemCount());   // the pictures reloaded too: no earlier load's scroll listener read the slot
    }

    @Test
    public void switchingMakesTheShownRoleTheOnlyDefault() throws Exception {
        login("13900046002");
        Network_AddRole add = new Network_AddRole();
        add.setSex(20);
        Network_ModifyRole earlier = new Network_ModifyRole();   // the first role was the default
        earlier.setAvatarRoleId(((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId());
        earlier.setDefaultRole(1);
        post(earlier, Entity_AddRole.class);
        long shown = ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();   // the newest is shown first

        Act_Modelling_Switch_Vc page = Robolectric.buildActivity(Act_Modelling_Switch_Vc.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView roles = page.findViewById(R.id.rec_wardrobe_list);
        waitFor(() -> roles.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the cards laid out
        assertTrue(roles.getChildAt(0).getGlobalVisibleRect(new Rect()));   // the shown role's card is seen, not laid out at the empty list's height
        page.findViewById(R.id.img_home_switch_vc).performClick();
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);   // the switched role's home opens

        List<Entity_AddRole> mine = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(new Network_SelectAvatarRoleListByUserId(), null)).getData()), Entity_AddRole.class);
        assertEquals(Collections.singletonList(shown), mine.stream().filter(r -> r.getDefaultRole() == 1).map(Entity_AddRole::getAvatarRoleId).collect(Collectors.toList()));
    }
    @Test
    public void aRoleCardUnlocksTheLockedSlot() throws Exception {
        long me = login("13900046005").getUserId();
        Network_AddRole add = new Network_AddRole();
        add.setSex(20);
        for (int i = 0; i < 3; i++) post(add, Entity_AddRole.class);   // the user's three slots filled
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"diamondNum\":10}");   // diamonds (the pay SDKs refuse here)
        Network_MallBuyProduct_Request buy = new Network_MallBuyProduct_Request();   // a role card bought with them, as the shop's consumables sell it
        long category = seed("/auth/V1.7.4/mall/addProductCategory", "{\"productCategoryId\":0,\"productCategoryName\":\"消耗品\"}").getLongValue("productCategoryId");   // its own: other tests count the shop's lists
        buy.setProductId(seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":" + category + ",\"customProductName\":\"VC形象卡\",\"diamondSalePrice\":10}").getLongValue("productId"));
        buy.setBuyType(20);
        buy.setBuyNum(1);
        buy.setUserId(me);
        post(buy, null);
        Act_Modelling_Switch_Vc page = Robolectric.buildActivity(Act_Modelling_Switch_Vc.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView roles = page.findViewById(R.id.rec_wardrobe_list);
        waitFor(() -> roles.getAdapter().getItemCount() == 4);
        assertEquals("点我解锁", slotText(roles));
        RecyclerView.ViewHolder slot = roles.getAdapter().createViewHolder(roles, roles.getAdapter().getItemViewType(3));
        roles.getAdapter().bindViewHolder(slot, 3);
        slot.itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_use_yellow) != null);
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_total)).getText().toString());   // the card held
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_use_yellow).performClick();   // 去使用
        waitFor(() -> "快去添加VC吧~".equals(slotText(roles)));   // one more slot: open for a new role
        assertEquals(0, ((Response_JsonModel) post(new Network_SelectPropBackpackList(), null)).getCount());   // the card is spent
    }

    /** The text of the switcher's last row, the slot. */
    private static String slotText(RecyclerView roles) {
        int last = roles.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder h = roles.getAdapter().createViewHolder(roles, roles.getAdapter().getItemViewType(last));
        roles.getAdapter().bindViewHolder(h, last);
        return ((TextView) h.itemView.findViewById(R.id.item_tv_addVc_text)).getText().toString();
    }
}
