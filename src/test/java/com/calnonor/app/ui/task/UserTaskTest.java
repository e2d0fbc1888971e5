package com.calnonor.app.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Home_Recommend;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.shop.Dialog_Shop_Success;
import com.calnonor.app.ui.task.dialog.Dialog_Task_Receive_Reward;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The task centre lists the user's daily missions, marks the done ones, and claiming a finished one opens the reward dialog. */
@RunWith(RobolectricTestRunner.class)
public class UserTaskTest extends SignedInTestBase {

    @Test
    public void claimingAFinishedDailyTaskRemovesItAndShowsTheReward() throws Exception {
        long me = login("13900072001").getUserId();
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":20,\"detail\":\"每日签到13900072001\",\"bizStatus\":200,"
                + "\"missionRewardRecordId\":7200101,\"rewardList\":[{\"rewardType\":0,\"capitalNum\":5}]}");   // 5 V coins
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNormal_dailyTask) != null
                && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() > 0);
        RecyclerView daily = task.findViewById(R.id.rv_taskNormal_dailyTask);
        daily.measure(1080, 1920);
        daily.layout(0, 0, 1080, 1920);
        assertEquals("每日签到13900072001",
                ((TextView) daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_taskName)).getText().toString());
        daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();
        // The claim (mission/receiveMissionReward) succeeded: the row goes and the reward dialog opens.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Task_Receive_Reward));
        assertEquals("领取", ((TextView) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Task_Receive_Reward).findFirst().get().findViewById(R.id.dialog_shopSuccess_btn)).getText().toString());   // its button reads what it does
        assertEquals(0, daily.getAdapter().getItemCount());
        assertEquals(5, seed("/open/V1.7.4/userCapital/selectCapitalByUserId", "{}").getIntValue("coinNum"));   // and pays them
        // The server keeps the claim: the task centre opened again lists the mission no more.
        Act_User_Task again = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> again.findViewById(R.id.rv_taskNormal_dailyTask) != null && again.findViewById(R.id.rv_taskNormal_dailyTask).getVisibility() == android.view.View.GONE);
    }

    /** The task page shows its daily and achievement tasks under their headings: scrolled to the achievement heading, the screen shows it and the task's button. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the tab row as drawn
    public void theAchievementTasksShowUnderTheirHeading() throws Exception {
        long me = login("13900072003").getUserId();
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":20,\"detail\":\"每日签到13900072003\",\"bizStatus\":0,\"rewardList\":[]}");
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":30,\"detail\":\"成就13900072003\",\"bizStatus\":0,\"rewardList\":[]}");
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNormal_achievementTask) != null
                && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_achievementTask)).getChildCount() > 0);
        // a new user's first tab, 萌新任务, selected: the code writes the tab words white, on a row that is not
        TabLayout tabs = task.findViewById(R.id.tl_UserTask_tabsContainer);
        View row = (View) tabs.getParent();
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        assertNotEquals(((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor(), drawn.getPixel(tabs.getLeft() + 1, tabs.getTop() + 1));
        ViewPager pages = task.findViewById(R.id.vp_UserTask_viewPager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);   // 福利任务
        TextView daily = task.findViewById(R.id.tv_dailyTask), heading = task.findViewById(R.id.tv_achievementTask);
        View button = ((RecyclerView) task.findViewById(R.id.rv_taskNormal_achievementTask)).getChildAt(0).findViewById(R.id.adaItem_taskItem_btn);
        waitFor(() -> daily.getGlobalVisibleRect(new Rect()));
        assertTrue(daily.length() > 0);
        NestedScrollView screen = (NestedScrollView) pages.getParent().getParent();   // the task centre's own scroll
        Rect at = new Rect();
        screen.offsetDescendantRectToMyCoords(heading, at);
        screen.scrollTo(0, at.top);
        assertTrue(heading.length() > 0 && heading.getGlobalVisibleRect(new Rect()) && button.getGlobalVisibleRect(new Rect()));
    }

    /** The shop task (type 11): 去完成 opens the shop; a purchase there counts, the centre opened again shows the task under way (1/2), and the next purchase finishes it, which the centre offers to claim. */
    @Test
    public void aPurchaseFromTheShopTaskMakesItClaimable() throws Exception {
        long me = login("13900072002").getUserId();
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":20,\"detail\":\"去商城13900072002\",\"bizStatus\":0,\"missionType\":11,"
                + "\"missionCount\":0,\"missionValue\":2,\"rewardList\":[]}");
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"diamondNum\":100}");
        long category = seed("/auth/V1.7.4/mall/addProductCategory", "{\"productCategoryId\":0,\"productCategoryName\":\"道具\"}").getLongValue("productCategoryId");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":" + category + ",\"customProductName\":\"任务药水\",\"diamondSalePrice\":10,\"isPack\":0}");
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNormal_dailyTask) != null && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter() != null
                && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() > 0);
        RecyclerView daily = task.findViewById(R.id.rv_taskNormal_dailyTask);
        daily.measure(1080, 1920);
        daily.layout(0, 0, 1080, 1920);
        daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();   // 去完成
        Intent started = Shadows.shadowOf(task).getNextStartedActivity();
        assertEquals(Act_Shop_Main.class.getName(), started.getComponent().getClassName());
        Act_Shop_Main shop = Robolectric.buildActivity(Act_Shop_Main.class, started).setup().get();
        RecyclerView products = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> products.getChildCount() > 0);
        products.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Shop_Success));
        Act_User_Task half = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> half.findViewById(R.id.rv_taskNormal_dailyTask) != null && ((RecyclerView) half.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter() != null
                && ((RecyclerView) half.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() > 0);
        RecyclerView underWay = half.findViewById(R.id.rv_taskNormal_dailyTask);
        underWay.measure(1080, 1920);
        underWay.layout(0, 0, 1080, 1920);
        assertEquals(android.view.View.VISIBLE, underWay.getChildAt(0).findViewById(R.id.adaItem_taskItem_progress).getVisibility());   // 1/2: its progress, not 去完成
        assertEquals(android.view.View.GONE, underWay.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).getVisibility());
        View bar = underWay.getChildAt(0).findViewById(R.id.adaItem_taskItem_progress);
        Rect at = new Rect(0, 0, bar.getWidth(), bar.getHeight());
        ((ViewGroup) underWay.getChildAt(0)).offsetDescendantRectToMyCoords(bar, at);
        assertSame(bar, topAt(underWay.getChildAt(0), at.centerX(), at.centerY()));   // its count ("1/2", drawn by the bar) is seen: no word lies over it
        products.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();   // the second purchase
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Shop_Success).count() == 2);

        Act_User_Task again = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> again.findViewById(R.id.rv_taskNormal_dailyTask) != null && ((RecyclerView) again.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter() != null   // the task pages' fragments come after the start
                && ((RecyclerView) again.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() > 0);
        RecyclerView daily2 = again.findViewById(R.id.rv_taskNormal_dailyTask);
        daily2.measure(1080, 1920);
        daily2.layout(0, 0, 1080, 1920);
        daily2.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();   // 领取 now: the claim names the task's reward record
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Task_Receive_Reward));
        assertEquals(0, daily2.getAdapter().getItemCount());
    }

    /**
     * A new user signed in again keeps 萌新任务 and the days left of the newbie period, side by side on its cover in the window; a done newbie task (group 10): its row's red mark
     * lies on its 领取, and the 萌新任务 tab's on that tab, once the centre reads the done counts by group.
     */
    @Test
    public void aDoneNewbieTaskMarksItsRowAndItsTab() throws Exception {
        login("13900072004");
        long me = login("13900072004").getUserId();   // signed in again, still new
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":10,\"detail\":\"萌新13900072004\",\"bizStatus\":200,\"missionType\":11,\"rewardList\":[]}");
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ViewPager pages = task.findViewById(R.id.vp_UserTask_viewPager);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals("萌新任务 07", pages.getAdapter().getPageTitle(0) + " " + ((TextView) task.findViewById(R.id.tv_ten_day)).getText()
                + ((TextView) task.findViewById(R.id.tv_day)).getText());   // its first tab, and 7 days left (as 0 and 7)
        View tabMark = task.findViewById(R.id.tv_assistant_unread1);
        waitFor(() -> tabMark.getVisibility() == View.VISIBLE && task.findViewById(R.id.rv_taskNewbie_list) != null
                && ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getAdapter() != null && ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getAdapter().getItemCount() > 0);
        layAsPhone(task);
        View ten = task.findViewById(R.id.tv_ten_day), unit = task.findViewById(R.id.tv_day), cover = task.findViewById(R.id.rl_UserTask_covers);
        Rect seen = new Rect(), seen2 = new Rect();
        assertTrue(cover.isShown() && ten.getParent() == cover && unit.getParent() == cover && ten.getTop() == unit.getTop() && ten.getRight() <= unit.getLeft()
                && ten.getGlobalVisibleRect(seen) && seen.height() == ten.getHeight() && unit.getGlobalVisibleRect(seen2) && seen2.height() == unit.getHeight());   // the days side by side on the newbie cover, in the window
        TabLayout tabs = task.findViewById(R.id.tl_UserTask_tabsContainer);
        assertTrue(tabMark.isShown() && tabMark.getWidth() > 0 && tabMark.getParent() == tabs.getParent()
                && tabMark.getTop() == tabs.getTop() && tabMark.getRight() == tabs.getLeft() + tabs.getTabAt(0).view.getRight());   // on 萌新任务's top end corner
        View row = ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getChildAt(0), mark = row.findViewById(R.id.tv_task_unread), claim = row.findViewById(R.id.adaItem_taskItem_btn);
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getParent() == claim.getParent() && mark.getTop() == claim.getTop() && mark.getRight() == claim.getRight());   // on its 领取's
    }

    /** The newbie task 编辑动作 (type 37) for a role with no saved suit: 去完成 opens the editor with the role. */
    @Test
    public void editActionOpensTheEditorForARoleWithNoSuit() throws Exception {
        login("13900072006");
        long me = login("13900072006").getUserId();   // signed in again, still new
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":10,\"detail\":\"编辑动作13900072006\",\"bizStatus\":0,\"missionType\":37,\"rewardList\":[]}");
        seed("/auth/V1.8.3/avatar/addRole", "{\"name\":\"阿动\"}");   // made, no suit saved
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNewbie_list) != null && ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getChildCount() > 0);
        ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();   // 去完成
        waitFor(() -> Shadows.shadowOf(task).peekNextStartedActivity() != null);
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), Shadows.shadowOf(task).getNextStartedActivity().getComponent().getClassName());
    }

    /** A done achievement (group 30) and a daily not done, no newbie task: the centre marks 福利任务, and Home marks its task entry, whichever key comes last. */
    @Test
    public void aDoneAchievementMarksTheWelfareTabAndHomesTaskEntry() throws Exception {
        long me = login("13900072005").getUserId();
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":20,\"detail\":\"每日13900072005\",\"bizStatus\":0,\"rewardList\":[]}");
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":30,\"detail\":\"成就13900072005\",\"bizStatus\":200,\"rewardList\":[]}");   // counts {"30":1,"20":0}
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.tv_assistant_unread2).getVisibility() == View.VISIBLE);
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_Home_Recommend));   // its pager's first frame makes the 推荐 page
        View recommend = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Home_Recommend).findFirst().get().getView();
        waitFor(() -> recommend.findViewById(R.id.tv_assistant_unread1).getVisibility() == View.VISIBLE);   // on 用户任务
    }

    /** The shown view drawn on top at a point of v (its last child first). */
    private static View topAt(View v, int x, int y) {
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.isShown() && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) return topAt(c, x - c.getLeft(), y - c.getTop());
        }
        return v;
    }
}
