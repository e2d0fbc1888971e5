package com.calnonor.app.imrevision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.imrevision.fragment.Fragment_Friends_My_Follow;
import com.calnonor.app.imrevision.fragment.Fragment_Friends_My_Fons;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Interchangeable_search;
import com.calnonor.app.ui.legion.LegionTest;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The fans list opened from the Me tab lists who follows the user, and leads to the user search, as Home's search box does under a finger; its search finds users, a fan followed back from its row found again as 已互粉 with a question before an unfollow, as the fans and follow lists then read it too, the follow list's 确认 leaving it 关注 and its tap following again 已互粉, and a labelled script, with its heat, at once. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFriendsListTest extends LocalServerTestBase {

    @Test
    public void fansListShowsFollowersAndSearchesUsers() throws Exception {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        String phone = "136" + (System.nanoTime() % 100_000_000L);
        LegionTest.login(me, phone);
        long myId = VCApplication.getInstance().getUserEntity().getUserId();
        LegionTest.login(me, "135" + (System.nanoTime() % 100_000_000L));   // a fan follows, as the user search sends it
        long fanId = VCApplication.getInstance().getUserEntity().getUserId();
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
        follow.setUserId(myId);
        follow.setFollowUserId(VCApplication.getInstance().getUserEntity().getUserId());
        LegionTest.call(me, follow, Entity_Personal_addFollow.class);
        LegionTest.login(me, phone);
        Intent intent = new Intent(me, Act_Personal_Friends_List.class);
        intent.putExtra("FONS", 4444);
        Act_Personal_Friends_List friends = Robolectric.buildActivity(Act_Personal_Friends_List.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = friends.findViewById(R.id.friends_viewPager);
        assertEquals(1, pager.getCurrentItem());
        Fragment fans = null;
        for (Fragment f : ((FragmentActivity) friends).getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Friends_My_Fons) fans = f;
        }
        RecyclerView rows = fans.getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Field im = V2TIMManager.class.getDeclaredField("loginStatus");   // IM signed out, as after its session ends
        im.setAccessible(true);
        im.set(V2TIMManager.getInstance(), V2TIMManager.V2TIM_STATUS_LOGOUT);
        bound(rows, 0).itemView.findViewById(R.id.ll_send_message).performClick();   // the fan's 私信: IM signs in first
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        assertEquals(String.valueOf(myId), V2TIMManager.getInstance().getLoginUser());   // as the user (was as the fan)
        waitFor(() -> Shadows.shadowOf(friends).peekNextStartedActivity() != null);   // then the chat opens
        assertEquals("com.calnonor.app.ui.unity.chat.ChatActivity", Shadows.shadowOf(friends).getNextStartedActivity().getComponent().getClassName());

        friends.findViewById(R.id.tv_friends_searchView).performClick();
        Intent search = Shadows.shadowOf(friends).getNextStartedActivity();
        assertEquals(Act_Interchangeable_search.class.getName(), search.getComponent().getClassName());
        BaseIntent_CarryData carry = search.getParcelableExtra("INTENT_MODEL");
        assertEquals(1, carry.getPostsType());
        Act_Interchangeable_search searching = Robolectric.buildActivity(Act_Interchangeable_search.class, search).setup().get();
        EditText input = searching.findViewById(R.id.edit_subjectSelect_subjectContent);
        input.setText("用户" + fanId);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView users = searching.findViewById(R.id.home_room_recycleView);
        waitFor(() -> users.getChildCount() > 0);   // the fan, found by name
        assertFalse(searching.findViewById(R.id.ll_search_script).isShown());   // no 选择模块 chooser in a search of users only
        users.getChildAt(0).findViewById(R.id.friends_text).performClick();   // followed back from the row
        waitFor(() -> !"关注".contentEquals(((TextView) users.getChildAt(0).findViewById(R.id.friends_text)).getText()));
        Act_Interchangeable_search again = Robolectric.buildActivity(Act_Interchangeable_search.class, search).setup().get();
        EditText name = again.findViewById(R.id.edit_subjectSelect_subjectContent);
        name.setText("用户" + fanId);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView same = again.findViewById(R.id.home_room_recycleView);
        waitFor(() -> same.getChildCount() > 0);   // found again
        TextView state = same.getChildAt(0).findViewById(R.id.friends_text);
        assertEquals("已互粉", state.getText().toString());   // followed both ways (was 关注)
        state.performClick();
        assertTrue(SignedInTestBase.shownDialog(CPDialog.class).isShowing());   // 是否取消关注 asked, not unfollowed at once
        SignedInTestBase.shownDialog(CPDialog.class).cancel();   // 取消: the follow kept
        Act_Personal_Friends_List lists = Robolectric.buildActivity(Act_Personal_Friends_List.class, intent).setup().get();   // both lists read again
        int mutuals = 0;
        for (Fragment f : ((FragmentActivity) lists).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof Fragment_Friends_My_Fons || f instanceof Fragment_Friends_My_Follow)) continue;
            RecyclerView list = f.getView().findViewById(R.id.home_room_recycleView);
            waitFor(() -> list.getChildCount() > 1);   // the fan, then the footer
            TextView mutual = list.getChildAt(0).findViewById(R.id.friends_text);
            assertEquals(f.getClass().getSimpleName(), "已互粉", mutual.getText().toString());   // followed both ways (was 关注 in the fans list, 已关注 in the follow list)
            mutual.performClick();
            SignedInTestBase.shownDialog(CPDialog.class).cancel();   // 是否取消关注 asked, not unfollowed at once
            mutuals++;
        }
        assertEquals(2, mutuals);
        for (Fragment f : ((FragmentActivity) lists).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof Fragment_Friends_My_Follow)) continue;
            RecyclerView list = f.getView().findViewById(R.id.home_room_recycleView);
            list.getChildAt(0).findViewById(R.id.friends_text).performClick();
            SignedInTestBase.shownDialog(CPDialog.class).findViewById(R.id.tvNegativeButton).performClick();   // 确认: the mutual follow unfollowed
            waitFor(() -> !"已互粉".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.friends_text)).getText()));
            assertEquals("关注", ((TextView) list.getChildAt(0).findViewById(R.id.friends_text)).getText().toString());   // not followed (was 已关注, whose tap followed again)
            list.getChildAt(0).findViewById(R.id.friends_text).performClick();   // followed again from the row
            waitFor(() -> !"关注".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.friends_text)).getText()));
            assertEquals("已互粉", ((TextView) list.getChildAt(0).findViewById(R.id.friends_text)).getText().toString());   // the fan still follows back (was 已关注)
            list.getChildAt(0).findViewById(R.id.friends_text).performClick();
            SignedInTestBase.shownDialog(CPDialog.class).cancel();   // 是否取消关注 asked, not unfollowed at once
        }

        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays Home out
        TextView box = main.findViewById(R.id.edit_home_search);
        assertEquals("搜索用户 / 剧本 / VC", box.getText().toString());   // Home's search reads the words the code gives the AI pager's first page
        int[] at = new int[2];
        waitFor(() -> {   // Home scrolled till it shows, again while an answer laid out later (the party rooms above it) moves it
            box.requestRectangleOnScreen(new Rect(0, 0, box.getWidth(), box.getHeight()), true);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            box.getLocationInWindow(at);
            return !box.getParent().isLayoutRequested() && at[1] >= 0 && at[1] + box.getHeight() <= main.getWindow().getDecorView().getHeight();
        });
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {   // and a finger taps it
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + box.getWidth() / 2f, at[1] + box.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent all = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Interchangeable_search.class.getName(), all.getComponent().getClassName());

        SignedInTestBase.seed("/auth/V1.9.3/scriptGame/addScript", "{\"avatarScriptId\":1931,\"scriptName\":\"用户之夜\",\"bizStatus\":0,\"hotValue\":20}");   // an operator's labelled script
        SignedInTestBase.seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":1931,\"scriptName\":\"用户之夜\",\"labels\":\"mystery,train\"}");
        searching = Robolectric.buildActivity(Act_Interchangeable_search.class, all).setup().get();
        assertTrue(searching.findViewById(R.id.ll_search_script).isShown());   // the search of all kinds shows its choosers
        EditText words = searching.findViewById(R.id.edit_subjectSelect_subjectContent);
        words.setText("用户");   // users and scripts at once
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = searching.findViewById(R.id.home_room_recycleView), scripts = searching.findViewById(R.id.home_Script_recycleView);
        waitFor(() -> scripts.getAdapter().getItemCount() == 1 && found.getAdapter().getItemCount() > 0);   // the script, and the users found with it
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the answer out in the window
        RecyclerView tabs = searching.findViewById(R.id.rec_titleList);
        int[] field = new int[2], tab1 = new int[2], tab2 = new int[2], row = new int[2];
        words.getLocationInWindow(field);
        tabs.getChildAt(0).getLocationInWindow(tab1);
        tabs.getChildAt(1).getLocationInWindow(tab2);
        found.getChildAt(0).getLocationInWindow(row);
        assertTrue("tabs 用户 at " + tab1[1] + ", 剧本 at " + tab2[1] + " under the field at " + field[1] + "; first row's foot " + (row[1] + found.getChildAt(0).getHeight()),
                tab1[1] == tab2[1] && tab1[1] > field[1] && row[1] + found.getChildAt(0).getHeight() <= searching.getWindow().getDecorView().getHeight());   // one row, then the rows in the window
        scripts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scripts.layout(0, 0, 1080, 1920);
        assertEquals("用户之夜 20", ((TextView) scripts.getChildAt(0).findViewById(R.id.item_tv_nameTitle)).getText() + " "
                + ((TextView) scripts.getChildAt(0).findViewById(R.id.item_tv_hotValue)).getText());   // with its heat (was "null")
        SmartRefreshLayout end = searching.findViewById(R.id.refreshLayout);
        end.autoLoadMore();   // read on to the page's end: the load-more asks for page 2
        waitFor(() -> end.getState() != RefreshState.None);
        waitFor(() -> end.getState() == RefreshState.None);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        found.layout(0, 0, 1080, found.getMeasuredHeight());   // every row laid out, the footer last
        Set<String> names = new HashSet<>();
        for (int i = 0; i < found.getChildCount() - 1; i++) names.add(((TextView) found.getChildAt(i).findViewById(R.id.friends_Name)).getText().toString());
        assertEquals(found.getAdapter().getItemCount() - 1 + " 1", names.size() + " " + scripts.getAdapter().getItemCount());   // each listed once (page 2 was page 1 again)
        tabs.getChildAt(1).performClick();   // the 剧本 tab, then 用户 searched again: the users under its first tab, 用户, which it marks
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getVisibility() == View.VISIBLE && scripts.getVisibility() == View.GONE);
        SignedInTestBase.seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":1932,\"scriptName\":\"渡轮\"}");   // and one without labels
        words.setText("渡轮");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {   // the answer's row is bound in the row that showed 用户之夜, at the next layout
            scripts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            scripts.layout(0, 0, 1080, 1920);
            return "渡轮".contentEquals(((TextView) scripts.getChildAt(0).findViewById(R.id.item_tv_nameTitle)).getText());
        });
        assertEquals(0, ((RecyclerView) scripts.getChildAt(0).findViewById(R.id.rec_item_labelList)).getChildCount());   // its row shows no labels (was mystery, train)
    }
}
