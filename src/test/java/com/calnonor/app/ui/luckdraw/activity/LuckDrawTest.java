package com.calnonor.app.ui.luckdraw.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_GetPrizesOneTime;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_GetPrizesTenTimes;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.shop.Dialog_Shop_Success;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A lucky ticket bought in the shop pays for a draw; one draw with diamonds from the operator's prizes, chosen in a dialog whose cards read apart, counts towards the next box, its prize's dialog closed by a tap on its empty area; a ten-draw lists its ten results in one dialog, which reads no id and closes by a tap on its empty area. */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawTest extends SignedInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void oneDiamondDrawCountsTowardsTheBox() throws Exception {
        long userId = login("13900073001").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":100}");
        seed("/auth/V1.8.4/luckyDraw/addBox", "{\"drawTimes\":0,\"boxList\":[{\"drawTimes\":5}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrize", "{\"luckyDrawPrizeId\":0,\"prizeName\":\"头像框\",\"prizeLevel\":1,\"prizePropList\":[{\"prizeType\":1}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrice", "{\"type\":1,\"oneTimes\":10,\"tenTimes\":90}");
        ActivityController<Act_LuckDraw> screen = Robolectric.buildActivity(Act_LuckDraw.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Act_LuckDraw draw = screen.get();
        TextView progress = draw.findViewById(R.id.tv_limit_frequency);
        waitFor(() -> progress.getText().toString().equals("0/5")
                && ((TextView) draw.findViewById(R.id.dialog_shopPurchase_clientDiamonds)).getText().toString().equals("100"));

        draw.findViewById(R.id.img_draw_once).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.findViewById(R.id.dialog_draw_mode_check).isShown() && !choice.findViewById(R.id.dialog_Gold_diamond_mode_check).isShown()
                && !choice.findViewById(R.id.dialog_integral_mode_check).isShown());   // only the chosen way to pay, blue diamonds, shows its check
        assertNotEquals(((TextView) ((ViewGroup) choice.findViewById(R.id.dialog_tv_Blue_diamond)).getChildAt(0)).getText().toString(),
                ((TextView) ((ViewGroup) choice.findViewById(R.id.dialog_tv_Gold_diamond)).getChildAt(0)).getText().toString());   // the two diamond cards read apart
        choice.findViewById(R.id.dialog_tv_Blue_diamond).performClick();
        choice.findViewById(R.id.dialog_tv_draw_use).performClick();
        // The server drew a prize and counted the draw (an answer without them leaves "0/5").
        waitFor(() -> progress.getText().toString().equals("1/5"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_GetPrizesOneTime);   // the panel lands on the prize (its run ends in this test)
        View cell = draw.findViewById(R.id.item1);   // the prize's cell, its picture sized by the panel
        assertTrue(drawnClearOf(cell.findViewById(R.id.iv_prize), cell.findViewById(R.id.label_iv_prize)));   // seen whole, its word below it
        View empty = draw.findViewById(R.id.item2);   // one prize: the next cell holds none, and shows no gender marks
        assertFalse(empty.findViewById(R.id.draw_img_man).isShown() || empty.findViewById(R.id.draw_img_women).isShown());
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.findViewById(R.id.img_dialog_prizes_cover).isShown());
        assertFalse(won.findViewById(R.id.draw_img_man).isShown() || won.findViewById(R.id.draw_img_women).isShown());   // a type-1 prize has no gender marks
        fingerOnEmptyArea(won);   // beside its pictures: its backdrop closes it
        waitFor(() -> !won.isShowing());

        // ten at once with the 90 left
        RecyclerView results = drawTen(draw);
        assertEquals(10, results.getChildCount());   // all ten laid out in the dialog, none past its list's end
        for (int i = 0; i < 10; i++) {
            View result = results.getChildAt(i);
            assertTrue(result.getBottom() <= results.getHeight());
            assertFalse(result.findViewById(R.id.draw_img_man).isShown() || result.findViewById(R.id.draw_img_women).isShown());   // nor on a ten-draw's type-1 prize
        }
        Dialog ten = ShadowDialog.getLatestDialog();
        ArrayList<View> named = new ArrayList<>();
        ten.getWindow().getDecorView().findViewsWithText(named, "dialog", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(named.isEmpty());   // it reads no id ("Cl_dialog ten")
        fingerOnEmptyArea(ten);   // below the ten: its backdrop closes it
        waitFor(() -> !ten.isShowing());
        screen.pause().stop().destroy();   // the wheel's thread ends with its view, not in a later test's looper
    }

    @Test
    public void aDrawWithNoBoxesShowsItsPrize() throws Exception {
        long userId = login("13900073005").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":100}");
        seed("/auth/V1.8.4/luckyDraw/addPrize", "{\"luckyDrawPrizeId\":0,\"prizeName\":\"头像框\",\"prizeLevel\":1,\"prizePropList\":[{\"prizeType\":1}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrice", "{\"type\":1,\"oneTimes\":10,\"tenTimes\":90}");   // no boxes
        ActivityController<Act_LuckDraw> screen = Robolectric.buildActivity(Act_LuckDraw.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Act_LuckDraw draw = screen.get();
        waitFor(() -> ((TextView) draw.findViewById(R.id.dialog_shopPurchase_clientDiamonds)).getText().toString().equals("100"));
        draw.findViewById(R.id.img_draw_once).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.dialog_tv_Blue_diamond).performClick();
        choice.findViewById(R.id.dialog_tv_draw_use).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_GetPrizesOneTime);   // the prize shows; the screen does not crash on the empty box list
        screen.pause().stop().destroy();
    }

    @Test
    public void drawButtonsBalancesAndProgressLieInTheWindow() throws Exception {
        long userId = login("13900073002").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":100}");
        seed("/auth/V1.8.4/luckyDraw/addBox", "{\"drawTimes\":0,\"boxList\":[{\"drawTimes\":5}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrice", "{\"type\":1,\"oneTimes\":10,\"tenTimes\":90}");
        ActivityController<Act_LuckDraw> screen = Robolectric.buildActivity(Act_LuckDraw.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Act_LuckDraw draw = screen.get();
        waitFor(() -> ((TextView) draw.findViewById(R.id.tv_limit_frequency)).getText().toString().equals("0/5")
                && ((TextView) draw.findViewById(R.id.dialog_shopPurchase_clientDiamonds)).getText().toString().equals("100")
                && ((TextView) draw.findViewById(R.id.tv_once_Diamonds)).getText().toString().equals("10"));   // the price list answers apart
        // laid out at the window's size, the person sees them without scrolling past the prizes
        for (int id : new int[]{R.id.img_draw_once, R.id.img_draw_ten_times, R.id.tv_once_Diamonds, R.id.dialog_shopPurchase_clientDiamonds,
                R.id.tv_GoldDiamondNum, R.id.progress_limit, R.id.tv_limit_frequency}) {
            assertTrue(draw.getResources().getResourceEntryName(id), draw.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        screen.pause().stop().destroy();
    }

    /** The screen opened again (as it reloads after a box's dialog) shows the caller's own draws, not the box's seeded count, and a prize they drew before no longer reads new. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void reopenedScreenKeepsTheCallersDraws() throws Exception {
        long userId = login("13900073003").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":100}");
        seed("/auth/V1.8.4/luckyDraw/addBox", "{\"drawTimes\":0,\"boxList\":[{\"drawTimes\":5},{\"drawTimes\":15}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrize", "{\"luckyDrawPrizeId\":0,\"prizeName\":\"时装\",\"prizeLevel\":1,\"prizePropList\":[{\"prizeType\":2,\"sex\":10}]}");   // a man's suit, type 2: its gender mark, and "new" (isRepeat 0)
        seed("/auth/V1.8.4/luckyDraw/addPrice", "{\"type\":1,\"oneTimes\":10,\"tenTimes\":90}");
        ActivityController<Act_LuckDraw> screen = Robolectric.buildActivity(Act_LuckDraw.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Act_LuckDraw draw = screen.get();
        TextView progress = draw.findViewById(R.id.tv_limit_frequency);
        waitFor(() -> progress.getText().toString().equals("0/15"));
        draw.findViewById(R.id.img_draw_once).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.dialog_tv_Blue_diamond).performClick();
        choice.findViewById(R.id.dialog_tv_draw_use).performClick();
        waitFor(() -> progress.getText().toString().equals("1/15"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_GetPrizesOneTime);
        Dialog won = ShadowDialog.getLatestDialog();
        int news = won.findViewById(R.id.dialog_img_new_get_lable).isShown() ? 1 : 0;
        float[] man = new float[3], women = new float[3];   // the man's mark (shown alone for this man's suit) reads apart from the women's: hues far apart
        Color.colorToHSV(((ColorDrawable) won.findViewById(R.id.draw_img_man).getBackground()).getColor(), man);
        Color.colorToHSV(((ColorDrawable) won.findViewById(R.id.draw_img_women).getBackground()).getColor(), women);
        assertTrue(Math.min(Math.abs(man[0] - women[0]), 360 - Math.abs(man[0] - women[0])) > 60);
        screen.pause().stop().destroy();

        ActivityController<Act_LuckDraw> again = Robolectric.buildActivity(Act_LuckDraw.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        TextView reread = again.get().findViewById(R.id.tv_limit_frequency);
        waitFor(() -> reread.getText().toString().equals("1/15"));   // selectBoxList: the caller's draw

        // ten more with the 90 left: a prize reads "new" only where the caller first draws it, the earlier draw and this ten's counted
        RecyclerView results = drawTen(again.get());
        for (int i = 0; i < results.getChildCount(); i++) news += results.getChildAt(i).findViewById(R.id.dialog_img_new_get_lable).isShown() ? 1 : 0;
        assertTrue(news + " new marks", news <= 1);   // the one type-2 prize of this test, new at most once in its eleven draws
        assertEquals(10, results.getChildCount());   // a result showing its marks on its cover is as tall as one without: all ten in the list
        for (int i = 0; i < 10; i++) {
            assertTrue(results.getChildAt(i).getBottom() <= results.getHeight());
        }
        again.pause().stop().destroy();
    }

    /** A lucky ticket bought in the prop shop puts a red mark on Home's luck-draw entry, shows on the draw screen, and a draw spends it as the price list tells (one a draw). */
    @Test
    public void aTicketBoughtInTheShopPaysForADraw() throws Exception {
        long userId = login("13900073004").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":10}");
        long category = seed("/auth/V1.7.4/mall/addProductCategory", "{\"productCategoryId\":0,\"productCategoryName\":\"道具\"}").getLongValue("productCategoryId");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":" + category + ",\"customProductName\":\"幸运彩券\",\"diamondSalePrice\":10,\"productPropModelList\":[{\"propId\":3498}]}");   // the ticket the draw screen counts
        seed("/auth/V1.8.4/luckyDraw/addBox", "{\"drawTimes\":0,\"boxList\":[{\"drawTimes\":5}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrize", "{\"luckyDrawPrizeId\":0,\"prizeName\":\"头像框\",\"prizeLevel\":1,\"prizePropList\":[{\"prizeType\":1}]}");
        seed("/auth/V1.8.4/luckyDraw/addPrice", "{\"type\":4,\"oneTimes\":1,\"tenTimes\":10}");
        Act_Shop_Main shop = Robolectric.buildActivity(Act_Shop_Main.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView goods = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> goods.getChildCount() > 0 && "10".contentEquals(((TextView) shop.findViewById(R.id.tv_shopMain_diamonds)).getText()));
        goods.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Shop_Success));   // bought
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        View mark = main.findViewById(R.id.tv_luck_draw_limitRed), entry = main.findViewById(R.id.cl_limit);
        waitFor(mark::isShown);   // Home's red mark: a ticket held
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays it out
        assertTrue(mark.getWidth() > 0 && mark.getParent() == entry.getParent() && mark.getTop() == entry.getTop() && mark.getRight() == entry.getRight());   // on the entry's corner
        ActivityController<Act_LuckDraw> screen = Robolectric.buildActivity(Act_LuckDraw.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Act_LuckDraw draw = screen.get();
        TextView tickets = draw.findViewById(R.id.dialog_shopPurchase_lucky_lottery), progress = draw.findViewById(R.id.tv_limit_frequency);
        waitFor(() -> "1".contentEquals(tickets.getText()) && "0/5".contentEquals(progress.getText()));   // the ticket held
        draw.findViewById(R.id.img_draw_once).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_draw_use).performClick();   // a ticket held: the dialog pays with it
        waitFor(() -> "1/5".contentEquals(progress.getText()) && "0".contentEquals(tickets.getText()));   // drawn, and the ticket spent
        screen.pause().stop().destroy();
    }

    /** Draws ten with blue diamonds: the panel lands on each result in turn, then one dialog lists the ten, laid out. */
    private static RecyclerView drawTen(Act_LuckDraw draw) throws Exception {
        draw.findViewById(R.id.img_draw_ten_times).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.dialog_tv_Blue_diamond).performClick();
        choice.findViewById(R.id.dialog_tv_draw_use).performClick();
        for (int span = 0; span < 4 && !(ShadowDialog.getLatestDialog() instanceof Dialog_GetPrizesTenTimes); span++) {
            try { waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_GetPrizesTenTimes); } catch (AssertionError stillLanding) { }
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_GetPrizesTenTimes);
        RecyclerView results = ShadowDialog.getLatestDialog().findViewById(R.id.rec_dialog_prizes_list);
        waitFor(() -> results.getChildCount() > 0 && !results.isLayoutRequested());
        return results;
    }
}
