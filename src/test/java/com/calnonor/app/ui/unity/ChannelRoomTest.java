package com.calnonor.app.ui.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ChannelInvited;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Network_ModifyFollow;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.ui.modelling.activity.Act_Channel_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Friends;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.dialog.Dialog_Pair_Barter_Channel_showDialog;
import com.calnonor.app.ui.modelling.fragment.Fragment_Modelling_Home_My_Fans;
import com.calnonor.app.ui.modelling.fragment.Fragment_Modelling_Home_My_Friends;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

/**
 * An invitation answered in its dialog opens the channel room the server made for it, as the room reads it:
 * the inviter's role in the title, an hour counted down to the room's end, the channel's lines flipping. An invitation leaves from a
 * role's home (入口匹配), and from a followed role's row and a fan's row on the inviter's friends screen, with a place picked
 * and no VC: the inviter's waiting screen opens, naming the inviter's role and the invited one.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRoomTest extends LoggedInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void answeredInvitationOpensTheChannelRoom() throws Exception {
        login("13800003802");
        long inviterRole = role("Inviter38", 2).getAvatarRoleId();
        long me = login("13800003801").getUserId();
        long myRole = role("Invitee38", 1).getAvatarRoleId();
        login("13800003802");
        Network_MatchFollowChannel invite = new Network_MatchFollowChannel();   // as the inviter's friend list sends it
        invite.setAvatarRoleId(inviterRole);
        invite.setFriendUserId(me);
        invite.setChannelType(2);
        ChannelInvited invited = (ChannelInvited) post(invite, ChannelInvited.class);

        login("13800003801");
        Intent pushed = new Intent()   // as the main tab opens a pushed invitation (Fragment_Tab_Home_Main.network_selectInvitedList)
                .putExtra("channelType", invited.getChannelType())
                .putExtra("avatarChannelInviteId", invited.getAvatarChannelInviteId())
                .putExtra("avatarRoleId", myRole)
                .putExtra("userBeanList", (Serializable) invited.getUserList());
        Act_Channel_DialogActivity dialog = Robolectric.buildActivity(Act_Channel_DialogActivity.class, pushed).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_Answer).performClick();
        waitFor(() -> Shadows.shadowOf(dialog).peekNextStartedActivity() != null);
        Act_Unity_Channel_Room room = Robolectric.buildActivity(Act_Unity_Channel_Room.class,
                Shadows.shadowOf(dialog).getNextStartedActivity()).setup().get();

        TextView left = room.findViewById(R.id.tv_endTime);
        waitFor(() -> left.getText().toString().startsWith("剩余时间   59:"));   // set on the engine's 1005, from the room's end time
        assertEquals("Inviter38", ((TextView) room.findViewById(R.id.tv_titleBar_fullScreenUnity_title)).getText().toString());
        ViewFlipper lines = room.findViewById(R.id.home_Channel_flipper);
        assertNotNull(lines.getInAnimation());
        assertFalse(room.isFinishing());
        int[][] controls = {{R.id.tv_audio_open, R.id.label_tv_audio_open}, {R.id.tv_send_gift, R.id.label_tv_send_gift}, {R.id.img_interaction, R.id.label_img_interaction}};
        for (int[] c : controls) {   // each word lies within its control, so a finger on the word taps the control
            TextView word = room.findViewById(c[1]);
            int past = word.getRight() - room.findViewById(c[0]).getRight();
            assertEquals(word.getText() + " within", word.getText() + (past <= 0 ? " within" : " " + past + " px past its control"));
        }
    }

    @Test
    public void invitationsLeaveWithAPlaceAndNoVcPicked() throws Exception {
        String me = String.valueOf(login("13800003803").getUserId());
        Entity_AddRole host = role("Host38", 2);
        login("13800003804");
        long friendRole = role("Friend38", 1).getAvatarRoleId();
        Network_ModifyFollow follow = new Network_ModifyFollow();   // the friend follows the host's role (its home's 关注): its fan
        follow.setAvatarRoleId(host.getAvatarRoleId());
        follow.setFollowStatus(1);
        post(follow, null);
        login("13800003803");
        V2TIMManager.getInstance().login(me, "sig-" + me, null);   // as the login screen signs in to IM
        BaseIntent_CarryData card = new BaseIntent_CarryData();   // the Me tab's role card: its home selects the inviter's role
        card.setAddRole(host);
        Act_Modelling_Home mine = Robolectric.buildActivity(Act_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", card)).setup().get();

        Entity_SelectFriendList friend = new Entity_SelectFriendList();   // the friend's role home, as the 热门榜 opens it: 入口匹配
        friend.setAvatarRoleId(friendRole);
        BaseIntent_CarryData visit = new BaseIntent_CarryData();
        visit.setSelectFriendList(friend);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", visit)).setup().get();
        waitFor(() -> "Friend38".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_friends_userName)).getText()));
        home.findViewById(R.id.img_friendsHome_appointment).performClick();
        assertEquals("Host38 / Friend38", invited(home));
        home.findViewById(R.id.ll_friends_add).performClick();   // 添加关注
        waitFor(() -> home.findViewById(R.id.ll_friends_cancel_follow).getVisibility() == View.VISIBLE);

        waitFor(() -> "Host38".contentEquals(((TextView) mine.findViewById(R.id.tv_modelling_home_roleName)).getText()));   // the host's 好友: 我关注的VC, the followed role's 邀约
        mine.findViewById(R.id.ll_modelling_home_friends).performClick();
        Act_Modelling_Friends friends = Robolectric.buildActivity(Act_Modelling_Friends.class, Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        View followed = firstRow(friends, Fragment_Modelling_Home_My_Friends.class);
        assertEquals("Friend38", ((TextView) followed.findViewById(R.id.item_tv_modelling_home_friendsName)).getText().toString());
        followed.findViewById(R.id.item_tv_Friend_Appointment).performClick();
        assertEquals("Host38 / Friend38", invited(friends));
        ((TabLayout) friends.findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(1).view.performClick();   // 我的VC粉丝, the fan's 邀约
        firstRow(friends, Fragment_Modelling_Home_My_Fans.class).findViewById(R.id.item_tv_Friend_Appointment).performClick();
        assertEquals("Host38 / Friend38", invited(friends));
    }

    /** The first row of a tab's list on the friends screen, once it lists one, bound as the list binds it. */
    private static View firstRow(Act_Modelling_Friends friends, Class<?> tab) throws Exception {
        RecyclerView list = friends.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get()
                .getView().findViewById(R.id.modelling_home_myFriends_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        return row.itemView;
    }

    /**
     * The place picker, the words of its five places in its window, confirmed with its first place and no VC picked: the invitation
     * sent, the inviter's role and the role it names, as the waiting screen it opens shows them.
     */
    private static String invited(Activity from) throws Exception {
        Dialog picker = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Pair_Barter_Channel_showDialog && d.isShowing()).findFirst().get();
        RecyclerView places = picker.findViewById(R.id.rv_pair_scene_List);
        waitFor(() -> places.getChildCount() > 0);
        View last = places.getLayoutManager().findViewByPosition(4);
        TextView words = last == null ? null : last.findViewById(R.id.tv_item_content);
        Rect seen = new Rect();
        assertEquals("忘掉尘世喧嚣尽情享受自然 seen whole", words == null ? "not laid out" : words.getText()
                + (words.getGlobalVisibleRect(seen) && seen.height() == words.getHeight() ? " seen whole" : " cut to " + seen.height()));
        places.getLayoutManager().findViewByPosition(0).performClick();
        picker.findViewById(R.id.tv_stop_matching).performClick();
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent waiting = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(Act_Channel_User_DialogActivity.class.getName(), waiting.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(Act_Channel_User_DialogActivity.class, waiting).setup().get();
        return ((TextView) shown.findViewById(R.id.tv_dialog_userHeadName)).getText() + " / " + ((TextView) shown.findViewById(R.id.tv_dialog_FriendHeadName)).getText();
    }

    private static Entity_AddRole role(String name, int sex) throws Exception {   // the role the user made (the editor is Unity)
        Network_AddRole add = new Network_AddRole();
        add.setName(name);
        add.setSex(sex);
        return (Entity_AddRole) post(add, Entity_AddRole.class);
    }
}
