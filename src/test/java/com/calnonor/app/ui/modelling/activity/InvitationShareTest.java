/*
 * Runs the story-sharing flow end to end under Robolectric against the local test server. Two
 * users sign in in turn, so the second (the sharer) owns a legion, follows the first, and has a
 * role with one story. The story's row is released and shared, and the share screen's group tab
 * and followed tab each get one pick, with a search reload in between. The legion's group history
 * and the friend's one-to-one history are then read back, and the group chat is opened under
 * another selected role to follow the card. The current app user, the role saved in preferences
 * and the IM login are shared state, so the order of logins and role saves matters.
 */
package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_AddLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.fragment.share.Fragment_Invitation_Event_Friends_Look;
import com.calnonor.app.ui.fragment.share.Fragment_Invitation_Event_Legion;
import com.calnonor.app.ui.legion.LegionTest;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_LegionItem;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

/** A published story shared from its row (邀请 › Game friends) to a picked group chat, one of the user's legions, and to a followed friend picked on another tab, arrives in that legion's chat as a custom card message (and in the friend's), drawn as the story's card, which opens the sharer's role home. */
@RunWith(RobolectricTestRunner.class)
public class InvitationShareTest extends LocalServerTestBase {

    /**
     * One test covers the whole chain, because each step needs the state the step before it left:
     * the user, legion, follow, role and story.
     */
    @Test
    public void sharedStoryReachesThePickedGroupAsACard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The suffix keeps phone numbers apart across runs: for example, nanoTime 123456789012
        // gives 123456789012 % 100000000 = 56789012, so the number is "13656789012".
        LegionTest.login(host, "136" + (System.nanoTime() % 100_000_000L));   // a friend, whom the sharer follows (a homepage's 关注)
        // The friend's id and name are read now, because the next login replaces the current user
        // entity with the sharer.
        long friend = VCApplication.getInstance().getUserEntity().getUserId();
        String friendName = VCApplication.getInstance().getUserEntity().getNickName();
        // From here on the sharer is the current user, and every later LegionTest.call runs as
        // them.
        LegionTest.login(host, "135" + (System.nanoTime() % 100_000_000L));
        String me = String.valueOf(VCApplication.getInstance().getUserEntity().getUserId());
        // The IM login uses the sharer's id as its IM id; the share is sent through IM, and the
        // history reads below run as this login.
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        ShadowLooper.idleMainLooper();
        Network_AddLegion_Request add = new Network_AddLegion_Request();
        add.setUserId(Long.parseLong(me));
        add.setLegionName("Legion");
        // The legion id is used again as the IM group id, both for the history read and for the
        // chat opened later.
        long legionId = ((Entity_Legion) LegionTest.call(host, add, Entity_Legion.class)).getLegionId();
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
        follow.setUserId(friend);
        // Status 1 is the follow that puts the friend on the followed tab.
        follow.setFollowStatus(1);
        LegionTest.call(host, follow, null);

        Network_AddRole sharer = new Network_AddRole();   // the sharer's VC, selected as the Me tab's role card selects it
        sharer.setName("Sharer J21");
        Entity_AddRole role = (Entity_AddRole) LegionTest.call(host, sharer, Entity_AddRole.class);
        // The story list and the shared card both use the role saved here, so it must be saved
        // before either one runs.
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Network_AddEvent story = new Network_AddEvent();   // its main-line story, as 新建 sends it, named
        // Type 40 matches the function code the list is opened with below, so this story is the
        // list's one row.
        story.setEventType(40);
        story.setAvatarRoleId(role.getAvatarRoleId());
        story.setEventName("Story");
        LegionTest.call(host, story, null);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // the training plan's mission: the role's main-line stories
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView stories = events.findViewById(R.id.event_rec_list);
        waitFor(() -> stories.getAdapter().getItemCount() == 1);
        // The holder is created and bound by hand, because the list is never laid out; it has to
        // be bound again whenever the data changes.
        RecyclerView.ViewHolder storyRow = stories.getAdapter().createViewHolder(stories, stories.getAdapter().getItemViewType(0));
        stories.getAdapter().bindViewHolder(storyRow, 0);
        storyRow.itemView.findViewById(R.id.tv_item_event_release).performClick();   // 发布, then its 邀请 › Game friends
        waitFor(() -> {
            // Binding again each time through the loop reads the row's state after release, until
            // the share action shows.
            stories.getAdapter().bindViewHolder(storyRow, 0);
            return storyRow.itemView.findViewById(R.id.tv_item_event_share).getVisibility() == View.VISIBLE;
        });
        storyRow.itemView.findViewById(R.id.tv_item_event_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_gameFriends).performClick();
        // The share screen is built from the intent the story screen started, so it gets that
        // screen's extras.
        Act_Invitation_Share share = Robolectric.buildActivity(Act_Invitation_Share.class, Shadows.shadowOf(events).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment_Invitation_Event_Legion groups = null;
        // If several group fragments match, the last one is kept.
        for (Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Invitation_Event_Legion) {
                groups = (Fragment_Invitation_Event_Legion) f;
            }
        }
        RecyclerView list = groups.getView().findViewById(R.id.rv_fragFriends_legionList);
        Adapter_Invitation_LegionItem adapter = (Adapter_Invitation_LegionItem) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 1);   // avatar/selectGroupChatList: the user's legion
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.legion_check_box).performClick();
        ((ViewPager) share.findViewById(R.id.friends_viewPager)).setCurrentItem(1, false);   // and on 我的关注 the friend: the tabs' picks go together
        // With false the pager skips the smooth scroll; the wait lasts until the followed fragment
        // has created its view.
        waitFor(() -> share.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_Invitation_Event_Friends_Look && f.getView() != null));
        RecyclerView followed = share.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Invitation_Event_Friends_Look).findFirst().get().getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> followed.getAdapter().getItemCount() > 0);
        bound(followed, 0).itemView.findViewById(R.id.look_check_box).performClick();
        // Counts the log lines for followed-list answers, so a new answer can be told from earlier
        // ones.
        LongSupplier answers = () -> ShadowLog.getLogs().stream().filter(l -> String.valueOf(l.msg).contains("selectFocusList 】")).count();
        // The count taken before the search is the baseline; the wait below passes only once
        // another answer has been logged.
        long asked = answers.getAsLong();   // a search for the friend loads the rows again: the friend stays picked
        ((TextView) share.findViewById(R.id.edit_subjectSelect_subjectContent)).setText(friendName);
        share.findViewById(R.id.tv_search).performClick();
        waitFor(() -> answers.getAsLong() > asked);
        ShadowLooper.idleMainLooper();
        // The row is bound again from the reloaded data, so a checked box means the pick outlived
        // the reload.
        assertTrue(((CheckBox) bound(followed, 0).itemView.findViewById(R.id.look_check_box)).isChecked());
        // One tap sends the story to both picks, the group and the friend.
        share.findViewById(R.id.rl_invite_now).performClick();
        ShadowLooper.idleMainLooper();

        List<V2TIMMessage> history = new ArrayList<>(), toFriend = new ArrayList<>();
        // Each callback adds at most 20 messages to its list; idling the looper afterwards lets
        // both answers arrive before the checks.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(legionId), 20, null, into(history));
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(String.valueOf(friend), 20, null, into(toFriend));
        ShadowLooper.idleMainLooper();
        // Exactly one message each: a second send to either target would fail here.
        assertEquals(1, history.size());
        assertEquals(1, toFriend.size());   // the friend's share, beside the group's
        // The card is the custom element's bytes, read as UTF-8 JSON, with the type as a string
        // and the story name in 《》 inside its text.
        JSONObject card = JSON.parseObject(new String(history.get(0).getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals("470", card.getString("type"));
        assertTrue(card.getString("text"), card.getString("text").contains("《Story》"));

        Network_AddRole made = new Network_AddRole();   // the reader's VC, selected as the Me tab's role card selects it
        made.setName("Reader J21");
        // A different role is selected, so the name check below shows that the card carries the
        // sharer's role and not the viewer's.
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) LegionTest.call(host, made, Entity_AddRole.class));
        ChatInfo chatInfo = new ChatInfo();   // the legion's chat, drawn through the app's card listener once consent set it up
        // Type 2 with the legion id as the chat id opens the same group whose history was read
        // above.
        chatInfo.setType(2);
        chatInfo.setId(String.valueOf(legionId));
        // The flag is set before create() runs again, so that setup takes it into account; it is
        // removed at the end so later tests don't inherit it.
        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
        VCApplication.getInstance().create();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(host, ChatActivity.class).putExtra("chatInfo", chatInfo)).setup().get();
        ShadowLooper.idleMainLooper();
        View window = chat.getWindow().getDecorView();
        // The window is measured and laid out at 320×470 so the message list has a size and lays
        // out its items before the click.
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 320, 470);
        chat.findViewById(R.id.rl_item).performClick();   // the story card, not bare text: its sharer's role home
        waitFor(() -> {
            // Peeking leaves the intent in place, so the next line can still take it to build the
            // home screen.
            Intent next = Shadows.shadowOf(chat).peekNextStartedActivity();
            return next != null && Act_Friends_Modelling_Home.class.getName().equals(next.getComponent().getClassName());
        });
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        // Waits for the home screen's load answer to be logged before its name view is read.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("findAvatarHouseNew 】")));   // the card names the sharer's selected role
        assertEquals("Sharer J21", ((TextView) home.findViewById(R.id.tv_modelling_home_friends_userName)).getText().toString());
        SharedPreferenceUtil.removeData("PrivacyNotify");
    }

    /** An IM history answer, put into the list. */
    private static V2TIMValueCallback<List<V2TIMMessage>> into(List<V2TIMMessage> list) {
        // onError adds nothing, so a failed read leaves the list empty and the size checks fail
        // with 0.
        return new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                list.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
    }
}
