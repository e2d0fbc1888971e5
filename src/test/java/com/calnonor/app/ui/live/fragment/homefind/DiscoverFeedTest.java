package com.calnonor.app.ui.live.fragment.homefind;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventDialogEntity;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_CreateWorld;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEventDialog;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Pia_Live_Room;
import com.calnonor.app.ui.live.fragment.Fragment_Home_Subworld;
import com.calnonor.app.ui.live.fragment.fragmentstories.Fragment_Stories;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live-room tab's pager holds the world page, which lists the worlds made with their members, and the discover pages, each titled; its discover tab lists the server's feed, its follow tab what the followed users made; a story liked on one reads as liked on the other. A finger's pull on the world page's party rooms, and on the 故事 page's top, reads each page's list again; a published event is a story there, and its role's card in the picker, with the role's backstory; either opens it with the lines its editor wrote, unless its 前置事件 is unread, which the page's dialog names and its 确认 plays, lines or none; the card counts the likes its role's stories were given. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest extends SignedInTestBase {

    @After
    public void forgetConsent() {
        SharedPreferenceUtil.removeData("PrivacyNotify");
    }

    @Test
    public void discoverAndFollowTabsListTheirFeeds() throws Exception {
        long followed = login("13900009002").getUserId(), other = login("13900009003").getUserId();
        long me = login("13900009001").getUserId();
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();   // as a homepage's follow button sends it
        follow.setUserId(followed);
        follow.setFollowUserId(me);
        follow.setFollowStatus(1);
        post(follow, null);
        Network_AddRole role = new Network_AddRole();
        role.setName("Maker J11");
        Network_CreateWorld world = new Network_CreateWorld();   // as the world setting screen sends it, with the maker's role
        long made = ((Entity_AddRole) post(role, Entity_AddRole.class)).getAvatarRoleId();
        world.setAvatarRoleId(made);
        world.setWorldName("World J11");
        post(world, null);
        seed("/auth/V1.9.3/avatar/addFindData", "{\"findDataId\":9904,\"dataType\":1,\"eventName\":\"No Id J11\",\"userId\":" + other + "}");   // a story sent with no event id
        seed("/auth/V1.9.3/avatar/addFindData", "{\"findDataId\":9902,\"dataType\":1,\"nickName\":\"Other9\",\"userId\":" + other + "}");
        seed("/auth/V1.9.3/avatar/addFindData", "{\"findDataId\":9901,\"dataType\":1,\"avatarEventId\":9911,\"nickName\":\"Finder9\",\"userId\":" + followed + "}");
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        ActivityController<Main_Home_Activity> home = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Main_Home_Activity main = home.get();
        main.findViewById(R.id.tv_mainHome_tabLiveRoom).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Fragment live = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName());
        TabLayout tabs = live.getView().findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        assertEquals("世界", tabs.getTabAt(0).getText());
        RecyclerView worlds = find(live, Fragment_Home_Subworld.class).getView().findViewById(R.id.home_rec_sub_world_List);
        waitFor(() -> worlds.getVisibility() == View.VISIBLE && row(worlds, R.id.tv_item_pia_script_label, "World J11") != null);   // the world page's list (the run's other worlds too)
        assertEquals(1, ((RecyclerView) row(worlds, R.id.tv_item_pia_script_label, "World J11").findViewById(R.id.rec_item_subWorld_head)).getAdapter().getItemCount());   // its member, the maker's role
        assertEquals("发现", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).view.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> find(live, Fragment_Home_Find.class) != null && find(live, Fragment_Home_Find.class).isResumed()
                && ((RecyclerView) find(live, Fragment_Home_Find.class).getView().findViewById(R.id.home_rec_find_List)).getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the page out
        RecyclerView feed = find(live, Fragment_Home_Find.class).getView().findViewById(R.id.home_rec_find_List);
        assertTrue(feed.isShown() && feed.getHeight() > 0 && feed.getChildCount() > 0);   // the banner leaves the feed its room
        TextView likes = feed.getChildAt(0).findViewById(R.id.tv_item_LikeNum);   // the newest item, the followed user's story
        likes.performClick();
        waitFor(() -> "1".equals(likes.getText().toString()));
        row(feed, R.id.tv_item_description, "《No Id J11》").findViewById(R.id.tv_item_LikeNum).performClick();   // its like sends nothing, and the page stays
        tabs.getTabAt(2).view.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> find(live, Fragment_Home_Follow.class) != null && find(live, Fragment_Home_Follow.class).isResumed()
                && ((RecyclerView) find(live, Fragment_Home_Follow.class).getView().findViewById(R.id.home_rec_find_List)).getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame draws the followed user's row, as read again: liked once, by the caller
        RecyclerView follows = find(live, Fragment_Home_Follow.class).getView().findViewById(R.id.home_rec_find_List);
        assertEquals("1", ((TextView) follows.getChildAt(0).findViewById(R.id.tv_item_LikeNum)).getText().toString());

        tabs.getTabAt(0).view.performClick();   // the world page's refresh layout holds the page, its party rooms too
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        seed("/open/V1.8.4/homePage/addParty", "{\"roomId\":9390901,\"roomName\":\"Pia Room J39 pulled\",\"liveType\":\"piaLive\"}");   // made since the page was read
        RecyclerView rooms = find(live, Fragment_Home_Subworld.class).getView().findViewById(R.id.home_rec_pair_List);
        worlds.setVisibility(View.GONE);   // as the page shows it with no world listed (Fragment_Home_Subworld:544): the run's other worlds would push the rooms out of the window
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(rooms, 360);
        waitFor(() -> row(rooms, R.id.tv_item_roomName, "Pia Room J39 pulled") != null);
        Network_AddRole reader = new Network_AddRole();   // the reader's VC, picked (a story opens only with one)
        reader.setName("Reader J09");
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(reader, Entity_AddRole.class));
        long pre = 0;
        for (String name : new String[]{"Blank J09", "Story J09", "Sequel J09"}) {   // three main events of the maker's role, written and published as the event list sends them (Act_Thread_Event): the first saved with no line (the editor allows it), each later one with its line and the one before as its 前置事件 (Act_AddEventDialog's save)
            Network_AddEvent event = new Network_AddEvent();
            event.setEventName(name);
            event.setEventType(40);
            event.setAvatarRoleId(made);
            long id = ((Entity_EventMyMain) post(event, Entity_EventMyMain.class)).getAvatarEventId();
            if (pre > 0) {
                Network_ModifyEventDialog line = new Network_ModifyEventDialog();   // its line, as the editor inserts it and then words it, for the maker's role
                line.setAvatarEventEntityId(id);
                line.setDialogType(2);
                line.setOpFlag(1);
                Network_AddEventDialogEntity words = new Network_AddEventDialogEntity();
                words.setAvatarEventDialogEntityId(((DialogListBean) post(line, DialogListBean.class)).getAvatarEventDialogEntityId());
                words.setAvatarEventEntityId(id);
                words.setAvatarRoleId(made);
                words.setDialogContent(name + "：第一句");
                words.setOpFlag(2);
                post(words, null);
                Network_ModifyEventEntity saved = new Network_ModifyEventEntity();
                saved.setAvatarEventId(id);
                saved.setPreEventId(pre);
                post(saved, null);
            }
            Network_PublishEvent publish = new Network_PublishEvent();
            publish.setAvatarEventId(id);
            post(publish, null);
            pre = id;
        }
        Network_ModifyRole story = new Network_ModifyRole();   // the role's backstory, saved after its stories, as Act_Thread_Event's 背景故事 box saves it
        story.setAvatarRoleId(made);
        story.setBgStory("Backstory J09");
        post(story, null);
        tabs.getTabAt(3).view.performClick();   // 故事: its refresh layout holds the page and the feed its listeners read
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        live.getView().findViewById(R.id.mainTopicPosts_viewPager).computeScroll();   // the pager's slide to the page, run to its end as a drawn frame runs it
        waitFor(() -> find(live, Fragment_Stories.class) != null && find(live, Fragment_Stories.class).isResumed());
        RecyclerView stories = find(live, Fragment_Stories.class).getView().findViewById(R.id.home_rec_stories_List);
        RecyclerView picker = find(live, Fragment_Stories.class).getView().findViewById(R.id.rec_stories_select_storyList);
        waitFor(() -> row(stories, R.id.tv_item_description, "《Story J09》") != null && row(picker, R.id.tv_storyName, "《Sequel J09》") != null);   // the published event is a story, and its role's card (its newest)
        assertEquals("Maker J11", ((TextView) row(stories, R.id.tv_item_description, "《Story J09》").findViewById(R.id.tv_item_findContent)).getText().toString());
        assertEquals("Backstory J09", ((TextView) row(picker, R.id.tv_storyName, "《Sequel J09》").findViewById(R.id.tv_item_backstory)).getText().toString());   // the card tells its role's backstory
        View page = find(live, Fragment_Stories.class).getView();
        ArrayList<View> left = new ArrayList<>();
        page.findViewsWithText(left, "Left", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(page.findViewById(R.id.img_stories_left).getVisibility() == View.INVISIBLE && left.isEmpty());   // the first card hides its Left arrow, and no word of it stays
        waitFor(() -> picker.getChildCount() > 0 && !picker.isLayoutRequested());
        View card = picker.getChildAt(0);   // a card as the picker lays it out: it fits the picker's room, its like count and cover whole
        assertTrue(card.findViewById(R.id.tv_likeNumber).getHeight() > 0 && card.findViewById(R.id.rl_coverBg).getHeight() > 0 && card.getHeight() <= picker.getHeight());
        row(stories, R.id.tv_item_description, "《Story J09》").findViewById(R.id.tv_item_LikeNum).performClick();   // the reader likes the maker's story
        waitFor(() -> "1".contentEquals(((TextView) row(stories, R.id.tv_item_description, "《Story J09》").findViewById(R.id.tv_item_LikeNum)).getText()));
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        row(stories, R.id.tv_item_description, "《Sequel J09》").performClick();   // its 前置事件 unread: the page's dialog names it
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("该事件尚未解锁，请先阅读前置事件《Story J09》", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();   // its 确认 opens the 前置事件 (no check), with its line; once read, its sequel opens from its card
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Unity_Event.class.getName(), opened.getComponent().getClassName());
        TextView played = Robolectric.buildActivity(Act_Unity_Event.class, opened).setup().get().findViewById(R.id.dialog_tv_dialogueContent);
        waitFor(() -> "Story J09：第一句".contentEquals(played.getText()));
        home.pause().resume();   // back from the story, the page reads its cards again: the maker's counts the like its story was given
        waitFor(() -> "1".contentEquals(((TextView) row(picker, R.id.tv_storyName, "《Sequel J09》").findViewById(R.id.tv_likeNumber)).getText()));
        row(picker, R.id.tv_storyName, "《Sequel J09》").findViewById(R.id.tv_storyName).performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Act_Unity_Event.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(stories, R.id.tv_item_description, "《Story J09》").performClick();   // its own 前置事件 has no line: the dialog's 确认 plays it all the same (nothing to play), and then it opens
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该事件尚未解锁，请先阅读前置事件《Blank J09》", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Robolectric.buildActivity(Act_Unity_Event.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // its visit answered (the loading circle closes)
        row(stories, R.id.tv_item_description, "《Story J09》").performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Act_Unity_Event.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        int had = stories.getAdapter().getItemCount();
        seed("/auth/V1.9.3/avatar/addFindDataEvent", "{\"findDataId\":9903,\"dataType\":1,\"nickName\":\"Story9\",\"userId\":" + other + "}");
        drag(find(live, Fragment_Stories.class).getView(), 360);   // from the page's top
        waitFor(() -> stories.getAdapter().getItemCount() > had && stories.getVisibility() == View.VISIBLE);
    }

    /** The list's row whose word (textId) reads name, bound as the list binds it; null when it lists none. */
    private static View row(RecyclerView list, int textId, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            TextView word = row.itemView.findViewById(textId);
            if (word != null && name.contentEquals(word.getText())) return row.itemView;
        }
        return null;
    }

    private static Fragment find(Fragment live, Class<?> page) {
        for (Fragment f : live.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f;
        }
        return null;
    }
}
