package com.calnonor.app.ui.unity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Network_ModifyFollow;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.ui.homedrama.activity.Act_New_Chatting_Ranking;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFriendsGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiRookieList;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_My_Favorite;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's AI ranking (Act_Chatting_Ranking) lists the VCs opened to AI chat, newest first and from rank 1 (as the home tab's own list does; only a podium's screen leaves ranks 1-3 out of its list), and opens a host's chat (Act_Unity_AI), which shows the host's name and the last line of the caller's chat with it; a message is sent, a blank one is not; leaving the chat destroys it whole; the new podium with one host shows it as no. 1; the hot ranking's podium shows the most popular. */
@RunWith(RobolectricTestRunner.class)
public class AiHostChatTest extends SignedInTestBase {

    @Test
    public void rankingRowOpensTheChatWhichSendsOnlyAMessageWithText() throws Exception {
        String[] names = {"Juno", "Kai", "Lumi", "Mira"};
        long[] roles = new long[names.length];
        for (int i = 0; i < names.length; i++) {   // other users make a role and open it to AI chat (role data), Juno first
            roles[i] = aiHost("1390002404" + (5 + i), names[i]);
        }
        long me = login("13900024044").getUserId();
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"goldDiamondNum\":600}");
        for (int i = 0; i < 3; i++) {   // gifts make Juno, Kai and Lumi the most popular: 300, 200, 100
            seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":" + (4460 + i) + ",\"giftName\":\"Gift" + i + "\",\"goldDramondNum\":" + (300 - 100 * i) + ",\"level\":1}");
            Network_ModellingFriendsGiveGift gift = new Network_ModellingFriendsGiveGift();
            gift.setAvatarGiftId(4460 + i);
            gift.setReceiveAvatarRoleId(roles[i]);
            post(gift, null);
        }
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_ai_more).performClick();
        Activity ranking = build(shadowOf(main).getNextStartedActivity());
        waitFor(() -> ranking.findViewById(R.id.rec_Ai_hostList) != null   // the pages come once the favourites are read
                && ((RecyclerView) ranking.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() >= 4);
        RecyclerView hosts = ranking.findViewById(R.id.rec_Ai_hostList);
        hosts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        hosts.layout(0, 0, 720, 4000);
        View first = hosts.findViewHolderForAdapterPosition(3).itemView;   // the fourth row: the new hosts, newest first
        assertEquals("Juno", ((TextView) first.findViewById(R.id.tv_item_aiName)).getText().toString());
        first.performClick();
        Intent opened = shadowOf(ranking).getNextStartedActivity();
        assertEquals(Act_Unity_AI.class.getName(), opened.getComponent().getClassName());
        ActivityController<Act_Unity_AI> chatScreen = Robolectric.buildActivity(Act_Unity_AI.class, opened).setup();
        Activity chat = chatScreen.get();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1000\",\"data\":\"\"}");   // the engine is ready: the chat reads its host (findAiChatData)
        waitFor(() -> "Juno".contentEquals(((TextView) chat.findViewById(R.id.tv_unity_ai_name)).getText()));

        EditText input = chat.findViewById(R.id.et_unity_ai_input);
        TextView send = chat.findViewById(R.id.tv_unity_ai_send);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the chat out
        assertTrue(input.getGlobalVisibleRect(new Rect()) && send.getGlobalVisibleRect(new Rect()));   // in the window, over the Unity view
        input.setText("   ");
        send.performClick();
        assertTrue(send.isEnabled());   // a blank message is not sent: the button is not held for an answer
        input.setText("Hello Juno");
        send.performClick();
        waitFor(() -> input.getText().length() == 0 && send.isEnabled());   // sent and answered
        assertEquals("Hello Juno", ((TextView) chat.findViewById(R.id.tv_unity_ai_message)).getText().toString());
        chat.findViewById(R.id.img_unity_ai_back).performClick();   // leaving the chat: back, 确定
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        assertTrue(chat.isFinishing());
        chatScreen.pause().stop().destroy();   // the finished screen is destroyed whole, its receivers let go, no throw
        assertTrue(chat.isDestroyed());
        first.performClick();   // opened again, the chat shows the last line of its history
        Activity again = build(shadowOf(ranking).getNextStartedActivity());
        waitFor(() -> "Hello Juno".contentEquals(((TextView) again.findViewById(R.id.tv_unity_ai_message)).getText()));

        main.findViewById(R.id.tv_Popular_billboard).performClick();   // the hot ranking's podium: the most popular first
        Activity hot = build(shadowOf(main).getNextStartedActivity());
        waitFor(() -> "Juno".contentEquals(((TextView) hot.findViewById(R.id.dialog_tv_NameNo1)).getText()));
        assertEquals("人气值：300", ((TextView) hot.findViewById(R.id.dialog_tv_heat_valueNo1)).getText().toString());
        assertEquals("Kai", ((TextView) hot.findViewById(R.id.dialog_tv_NameNo2)).getText().toString());
        assertEquals("Lumi", ((TextView) hot.findViewById(R.id.dialog_tv_NameNo3)).getText().toString());
    }

    @Test
    public void listsWithoutAPodiumShowTheirFirstHosts() throws Exception {
        aiHost("13900024050", "Orla");   // another user opens a role to AI chat: the newest host
        login("13900024051");
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> main.findViewById(R.id.rec_Ai_hostList) != null && ((RecyclerView) main.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() > 0);
        assertEquals("Orla", name(firstRow(main)));   // the home tab's new hosts, rank 1 shown
        main.findViewById(R.id.tv_ai_more).performClick();
        Activity ranking = build(shadowOf(main).getNextStartedActivity());
        waitFor(() -> ranking.findViewById(R.id.rec_Ai_hostList) != null && ((RecyclerView) ranking.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() > 0);
        View first = firstRow(ranking);   // Act_Chatting_Ranking's new hosts
        assertEquals("Orla", name(first));
        first.performClick();
        assertEquals(Act_Unity_AI.class.getName(), shadowOf(ranking).getNextStartedActivity().getComponent().getClassName());
        closeHostsBut("Orla");   // Orla is the one new host
        ((ViewGroup) main.findViewById(R.id.sll_personalCanter_frag)).getChildAt(0).scrollTo(0, 0);   // Home at its top, as it opens
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays it out
        assertTrue(main.findViewById(R.id.tv_new_people_billboard).getGlobalVisibleRect(new Rect()));   // the podium's entry in the window, under a banner of a banner's height
        main.findViewById(R.id.tv_new_people_billboard).performClick();   // the podium's screen: ranks 1-3 stand on the podium, not in its list
        Activity podium = build(shadowOf(main).getNextStartedActivity());
        waitFor(() -> ((RecyclerView) podium.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, firstRow(podium).getVisibility());
        assertEquals("Orla", ((TextView) podium.findViewById(R.id.dialog_tv_NameNo1)).getText().toString());   // one host: no. 1 has its name and heat
        assertEquals("人气值：0", ((TextView) podium.findViewById(R.id.dialog_tv_heat_valueNo1)).getText().toString());
    }

    /** The new podium's second page, read and then left for a host's chat, is not listed twice on return. */
    @Test
    public void podiumsSecondPageIsNotRepeatedOnReturn() throws Exception {
        String[] names = new String[11];   // a page (10) and one more
        for (int i = 0; i < names.length; i++) {
            names[i] = "Page" + i;
            aiHost("139000240" + (70 + i), names[i]);
        }
        closeHostsBut(names);
        login("13900024069");
        ActivityController<Act_New_Chatting_Ranking> podium = Robolectric.buildActivity(Act_New_Chatting_Ranking.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        RecyclerView.Adapter<?> list = ((RecyclerView) podium.get().findViewById(R.id.rec_Ai_hostList)).getAdapter();
        waitFor(() -> list.getItemCount() == 10);
        ((SmartRefreshLayout) podium.get().findViewById(R.id.smart_fragHomepage)).autoLoadMore();   // page 2
        waitFor(() -> list.getItemCount() == 11);
        podium.pause().stop().restart().start().resume();   // a host's chat opened and left
        waitFor(() -> list.getItemCount() != 11);
        assertEquals(10, list.getItemCount());   // page 1 again (was 12: page 2 appended twice)
    }

    @Test
    public void homeShowsItsThreeHostsBesideThePartyRooms() throws Exception {
        String[] names = {"Nell", "Odo", "Pia"};
        for (int i = 0; i < names.length; i++) {   // three other users open a role to AI chat, Nell first
            aiHost("1390004406" + i, names[i]);
        }
        closeHostsBut(names);   // theirs are the only hosts, whichever of Home's two lists answers first
        login("13900044063");
        seed("/open/V1.8.4/homePage/addParty", "{\"roomId\":9440063,\"roomName\":\"J44 Room\",\"liveType\":\"piaLive\"}");   // Home has party rooms: its host lists are cut to 3 rows
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rooms = main.findViewById(R.id.home_rec_pair_List);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0 && main.findViewById(R.id.rec_Ai_hostList) != null
                && ((RecyclerView) main.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the window out at its own size
        RecyclerView.ViewHolder third = ((RecyclerView) main.findViewById(R.id.rec_Ai_hostList)).findViewHolderForAdapterPosition(2);
        assertTrue(third != null);   // the pager is as tall as its page, not a fixed room that holds two rows
        assertEquals("Nell", name(third.itemView));
    }

    /** The AI hosts the user follows are their favourites: the ranking's third tab, 我的最爱, lists them. */
    @Test
    public void followedHostsAreTheFavourites() throws Exception {
        String[] names = {"Quill", "Rhea"};
        long[] hosts = new long[names.length];
        for (int i = 0; i < names.length; i++) {   // other users open a role to AI chat
            hosts[i] = aiHost("1390004407" + i, names[i]);
        }
        login("13900044072");
        for (long host : hosts) {   // the user follows both (a role home's 关注)
            Network_ModifyFollow follow = new Network_ModifyFollow();
            follow.setAvatarRoleId(host);
            follow.setFollowStatus(1);
            post(follow, null);
        }
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_ai_more).performClick();
        Activity ranking = build(shadowOf(main).getNextStartedActivity());
        TabLayout tabs = ranking.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        waitFor(() -> tabs.getTabCount() == 3);   // 新人榜, 热门榜, 我的最爱 (was two tabs)
        tabs.getTabAt(2).select();
        waitFor(() -> ((FragmentActivity) ranking).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_Ai_My_Favorite && f.getView() != null
                && ((RecyclerView) f.getView().findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() == 2));   // the two it follows
    }

    /** Leaving a host's chat asks first, and the question shows its two buttons to answer it. */
    @Test
    public void leavingTheChatAsksWithBothButtons() throws Exception {
        aiHost("13900044080", "Sora");   // another user opens a role to AI chat
        login("13900044081");
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_ai_more).performClick();
        Activity ranking = build(shadowOf(main).getNextStartedActivity());
        waitFor(() -> ranking.findViewById(R.id.rec_Ai_hostList) != null && ((RecyclerView) ranking.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() > 0);
        firstRow(ranking).performClick();
        Activity chat = build(shadowOf(ranking).getNextStartedActivity());
        chat.findViewById(R.id.img_unity_ai_back).performClick();   // 温馨提示: 确定要离开吗？
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, ask.findViewById(R.id.customDialog_button_left).getVisibility());   // 取消
        assertEquals(View.VISIBLE, ask.findViewById(R.id.customDialog_button_right).getVisibility());   // 确定
        ask.findViewById(R.id.customDialog_button_right).performClick();
        assertTrue(chat.isFinishing());
    }

    /** Closes to AI chat, as their owners would, the hosts that other tests (one server serves the whole run) left open. */
    private static void closeHostsBut(String... kept) throws Exception {
        Network_SelectAiRookieList hosts = new Network_SelectAiRookieList();
        hosts.setPageNum(1);
        hosts.setPageSize(100);
        for (Entity_AiHost host : JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(hosts, null)).getData()), Entity_AiHost.class)) {
            if (!java.util.Arrays.asList(kept).contains(host.getName())) {
                Network_ModifyRole close = new Network_ModifyRole();
                close.setAvatarRoleId(host.getAvatarRoleId());
                close.setPublicAi(0);
                post(close, null);
            }
        }
    }

    /** The first row of the screen's host list, laid out as the window lays it out. */
    private static View firstRow(Activity screen) {
        RecyclerView hosts = screen.findViewById(R.id.rec_Ai_hostList);
        hosts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        hosts.layout(0, 0, 720, 4000);
        return hosts.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String name(View row) {
        return row.getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(R.id.tv_item_aiName)).getText().toString() : "(hidden)";
    }

    private static Activity build(Intent started) throws Exception {
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    /** Another user (phone) makes a role and opens it to AI chat (role data); its id. */
    private long aiHost(String phone, String name) throws Exception {
        login(phone);
        Network_AddRole made = new Network_AddRole();
        made.setName(name);
        long role = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
        Network_ModifyRole open = new Network_ModifyRole();
        open.setAvatarRoleId(role);
        open.setPublicAi(1);
        post(open, null);
        return role;
    }
}
