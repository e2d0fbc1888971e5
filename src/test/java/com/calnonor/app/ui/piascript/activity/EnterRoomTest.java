/*
 * Opens the pia room screen with a room created through the test server, passing the chat info,
 * join result and drama detail as intent extras. The first test sets up follow links between three
 * users and checks the chat's send label and bubble sizing. It then picks a role, retries ready
 * until the button flips, and invites through the in-app friends page, checking the request JSON
 * in the log. The second test fills the room's user list by hand and checks that only the player
 * without a role is in the waiting list. Helpers build roles, players and follow requests.
 */
package com.calnonor.app.ui.piascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.networkutils.networkmodel.Network_CreateRoom;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.piascript.fragment.search.Fragment_Invitation_Game_Friends_Fons;
import com.calnonor.app.ui.piascript.fragment.search.Fragment_Invitation_Game_Friends_Look;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.script.AbsScriptChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** A room created on the server, as the script page creates it, its chat's way in reading a word; a role chosen there lets the player get ready. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest extends LoggedInTestBase {

    @Test
    public void playerChoosesARoleThenGetsReadyThroughTheServer() throws Exception {
        // Each login switches the signed-in user, so the fan is signed in at the end and the next
        // follow posts as the fan.
        long me = login("13900002701").getUserId(), friend = login("13900002702").getUserId(), fan = login("13900002703").getUserId();
        follow(me);   // the fan follows the player, who follows the friend (a homepage's 关注)
        // Signs back in as the player, who creates the room and follows the friend.
        Network_Login_Response user = login("13900002701");
        follow(friend);
        PiaDramaRoleListBean role = new PiaDramaRoleListBean();
        role.setPiaDramaRoleId(501);
        role.setRoleName("旁白");
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaId(2701);
        drama.setPiaDramaName("夜雨");
        // The drama holds one role, 501, which is the role the player chooses later.
        drama.setPiaDramaRoleList(new ArrayList<>(Collections.singletonList(role)));
        Network_CreateRoom create = new Network_CreateRoom();   // as Act_Pia_Script_Play_Title.network_createRoom sends it
        create.setUserId(user.getUserId());
        create.setPiaDramaId(drama.getPiaDramaId());
        create.setTarget("ALL");
        // The server's answer is cast to Entity_JoinRoomBean and becomes the joinRoomBean extra.
        Entity_JoinRoomBean join = (Entity_JoinRoomBean) post(create, Entity_JoinRoomBean.class);
        ChatInfo info = new ChatInfo();
        info.setType(2);
        // The chat id joins "pia_" with the room id, so room 7 gives "pia_7".
        info.setId("pia_" + join.getPiaRoomId());
        Intent intent = new Intent().putExtra("chatInfo", info).putExtra("joinRoomBean", join)
                .putExtra("piaDramaDetail", drama).putExtra("startType", 0);

        Act_EnterRoom room = Robolectric.buildActivity(Act_EnterRoom.class, intent).setup().get();
        ShadowLooper.idleMainLooper();   // the engine's failed EnterRoom event arrives
        // The room screen must stay open after that failed event.
        assertFalse(room.isFinishing());
        View chat = room.findViewById(R.id.empty_view);   // the room's chat: its send image, the way into it, reads a word
        // The send image is added only after a delay, so the test waits for it.
        waitFor(() -> chat.findViewById(R.id.img_script_send_message) != null);
        TextView word = chat.findViewById(R.id.label_img_script_send_message);
        // A missing label gives null, so the check fails on the value rather than with a null
        // pointer.
        assertEquals("Message", word == null ? null : word.getText().toString());
        AbsScriptChatLayout talk = chat.findViewById(R.id.chat_layout);   // two lines sent: each bubble is drawn at its own size
        for (String line : new String[]{"好", "大家好，今晚一起对戏吧"}) {
            talk.getInputScriptLayout().getInputText().setText(line);
            talk.getInputScriptLayout().findViewById(R.id.send_btn).performClick();
        }
        RecyclerView lines = talk.getMessageLayout();
        // Two sent lines make three items, so one item is already in the list before them.
        waitFor(() -> lines.getAdapter().getItemCount() == 3);
        // As raw ints, 1080 and 1920 are UNSPECIFIED-mode measure specs with those sizes.
        lines.measure(1080, 1920);
        lines.layout(0, 0, 1080, 1920);
        lines.draw(new Canvas());
        // Position 1 is the first sent line, "好", and its content frame is read by reflection.
        View first = ReflectionHelpers.getField(lines.findViewHolderForAdapterPosition(1), "msgContentFrame");
        // The bubble's background bounds must match the frame's laid-out width.
        assertEquals(first.getWidth(), first.getBackground().getBounds().width());

        RadioButton ready = room.findViewById(R.id.rb_script_get_ready);
        assertEquals("准备", ready.getText().toString());
        RecyclerView roles = room.findViewById(R.id.rec_script_role_list);
        roles.measure(1080, 1920);
        roles.layout(0, 0, 1080, 1920);
        // The role list was laid out first, so its first child exists to be clicked.
        roles.getChildAt(0).performClick();   // chooseRole: the server answers this player's row id with the role
        // Ready is refused ("请先选择角色在准备") until that answer arrived, then readyPlay is accepted.
        waitFor(() -> {
            // The test clicks only while the cancel text is absent, so once ready is accepted no
            // further click toggles it back.
            if (!"取消准备".equals(ready.getText().toString())) ready.performClick();
            return "取消准备".equals(ready.getText().toString());
        });

        room.findViewById(R.id.ll_script_room_invitation).performClick();   // 邀请 › 站内: the friend ticked on 我的关注, the fan on 我的粉丝, the friend unticked
        ShadowDialog.getLatestDialog().findViewById(R.id.share_gameFriends).performClick();
        // The invite screen is built from the intent the room started.
        Act_Invitation_Game_Friends invite = Robolectric.buildActivity(Act_Invitation_Game_Friends.class, Shadows.shadowOf(room).getNextStartedActivity()).setup().get();
        for (Class<?> page : new Class<?>[]{Fragment_Invitation_Game_Friends_Look.class, Fragment_Invitation_Game_Friends_Fons.class, Fragment_Invitation_Game_Friends_Look.class}) {
            ((ViewPager) invite.findViewById(R.id.friends_viewPager)).setCurrentItem(page == Fragment_Invitation_Game_Friends_Look.class ? 1 : 2, false);
            // Waits until a fragment of that page's class has a view to search.
            waitFor(() -> invite.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null));
            RecyclerView rows = invite.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get().getView().findViewById(R.id.home_room_recycleView);
            waitFor(() -> rows.getAdapter().getItemCount() > 0);
            // Clicks the checkbox in the bound first row of that page.
            bound(rows, 0).itemView.findViewById(R.id.look_check_box).performClick();
        }
        // The log size is taken before the invite so that only entries logged from then on are
        // searched.
        int sent = ShadowLog.getLogs().size();
        invite.findViewById(R.id.rl_invite_now).performClick();
        waitFor(invite::isFinishing);
        // The list must hold the fan's id alone, because the friend was ticked and then unticked.
        assertTrue(ShadowLog.getLogs().subList(sent, ShadowLog.getLogs().size()).stream()   // inviteIntoPiaRoom: the tabs' picks together, less the one taken back
                .anyMatch(l -> l.msg.contains("上送json") && l.msg.contains("\"invitedUserIdList\":[" + fan + "]")));
    }

    /** Two players side by side in the room's list who both took a role are out of the waiting circle; the one without a role is in it. */
    @Test
    public void playersHoldingRolesLeaveTheWaitingCircle() throws Exception {
        Network_Login_Response user = login("13900002704");
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaId(2704);   // a drama of its own: the room stays open, and PiaScriptPlayTitleTest quick-joins 2701
        drama.setPiaDramaName("夜雨");
        drama.setPiaDramaRoleList(new ArrayList<>(Arrays.asList(role(501), role(502))));
        Network_CreateRoom create = new Network_CreateRoom();
        create.setUserId(user.getUserId());
        create.setPiaDramaId(drama.getPiaDramaId());
        create.setTarget("ALL");
        Entity_JoinRoomBean join = (Entity_JoinRoomBean) post(create, Entity_JoinRoomBean.class);
        // The creator holds role 501, the next id holds 502, and the third player's role 0 stands
        // for no role; these ids are offsets of the creator's id.
        join.setPiaRoomUserList(new ArrayList<>(Arrays.asList(player(user.getUserId(), 501), player(user.getUserId() + 1, 502), player(user.getUserId() + 2, 0))));
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId("pia_" + join.getPiaRoomId());
        Intent intent = new Intent().putExtra("chatInfo", info).putExtra("joinRoomBean", join)
                .putExtra("piaDramaDetail", drama).putExtra("startType", 0);

        Act_EnterRoom room = Robolectric.buildActivity(Act_EnterRoom.class, intent).setup().get();
        // Only the player with role 0 is counted, which gives one item.
        assertEquals(1, ((RecyclerView) room.findViewById(R.id.rec_room_user_list)).getAdapter().getItemCount());
    }

    /**
     * Builds a role with the given id and a name of "角色" plus the id, so 501 gives "角色501".
     */
    private static PiaDramaRoleListBean role(long id) {
        PiaDramaRoleListBean role = new PiaDramaRoleListBean();
        role.setPiaDramaRoleId(id);
        role.setRoleName("角色" + id);
        return role;
    }

    /**
     * The room user id is set equal to the user id.
     */
    private static PiaRoomUserListBean player(long userId, long piaDramaRoleId) {
        PiaRoomUserListBean player = new PiaRoomUserListBean();
        player.setUserId(userId);
        player.setPiaRoomUserId(userId);
        player.setPiaDramaRoleId(piaDramaRoleId);
        return player;
    }

    /**
     * Posts follow status 1 for the given user as whoever is signed in, with no answer type, so
     * the reply is not parsed.
     */
    private static void follow(long user) throws Exception {
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
        follow.setUserId(user);
        follow.setFollowStatus(1);
        post(follow, null);
    }
}
