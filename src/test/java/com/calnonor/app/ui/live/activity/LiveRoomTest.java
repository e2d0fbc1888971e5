package com.calnonor.app.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.LiveRoomBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFocusList;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_QuitLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_RobApplyPlayer;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Pia_Live_Room;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Pull_People;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_UserDetails;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Watch_List;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * A party room joined as its row joins it opens on the room, not one of its seats, with its seats and the owner's settings.
 * A user in it applies for a seat and the owner agrees; the owner invites another and they agree; every open room shows the seats
 * taken, and the first seat free after its user's 下麦; the owner follows and messages the other from their card in the 人围观 list
 * and puts them out, and the owner's close closes the rooms of those in it. A phone not signed in enters from the live tab's row
 * and reads the seated name on its card; a seated user's leave reaches it on its own push socket, their seat free; the owner's
 * 人围观 lists it by name, and its leave takes it out of that list and the owner's count.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends SignedInTestBase {

    @Test
    public void ownerSeesRoomSeatsAndSettings() throws Exception {
        long me = login("13900039101").getUserId();   // not FreeRoomTest's user, whose own room it sets up
        long room = seed("/open/V1.8.2/piaLiveRoom/addLiveRoom", "{\"roomName\":\"Party J39\",\"userId\":" + me + "}").getLongValue("piaLiveRoomId");
        seed("/open/V1.8.2/piaLiveRoom/addPlayer", "{\"piaLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0}");   // its seats, as the server makes them
        seed("/open/V1.8.2/piaLiveRoom/addPlayer", "{\"piaLiveRoomId\":" + room + ",\"orderNum\":2,\"isLock\":10}");
        Network_JoinLiveRoom join = new Network_JoinLiveRoom();   // as the party list's row joins it
        join.setPiaLiveRoomId(room);
        join.setUuid(VCApplication.uuid);
        Entity_CreateLiveRoom joined = (Entity_CreateLiveRoom) post(join, Entity_CreateLiveRoom.class);
        ChatInfo chat = new ChatInfo();
        chat.setType(2);
        chat.setId("pialive_" + joined.getLiveRoom().getPiaLiveRoomId());

        Act_LiveRoom page = Robolectric.buildActivity(Act_LiveRoom.class,
                new Intent().putExtra("chatInfo", chat).putExtra("createLiveRoom", joined)).setup().get();
        assertEquals("Party J39", ((TextView) page.findViewById(R.id.tv_live_room_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_live_room_setting).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rec_live_room_roleList)).getAdapter().getItemCount());
    }

    @Test
    public void seatsTakenAndLeftShowAUserIsPutOutAndCloseEndsTheRoom() throws Exception {
        login("13900039102");
        Network_ModifyLiveRoom make = new Network_ModifyLiveRoom();   // the owner's room, made as the free-room page's dialog makes it
        make.setRoomName("Party J39b");
        make.setRoomType(1);
        long room = ((LiveRoomBean) post(make, LiveRoomBean.class)).getPiaLiveRoomId();
        Act_LiveRoom owner = enter("13900039102", room);
        Act_LiveRoom applicant = enter("13900039103", room);
        String applicantName = login("13900039103").getNickName();
        waitFor(() -> "2人围观".contentEquals(((TextView) owner.findViewById(R.id.tv_live_room_onlooker)).getText()));   // push 303
        seat(applicant, 0).performClick();   // applyPlayer: the owner is asked (push 334)
        login("13900039102");
        waitFor(() -> dialogOn(owner, Dialog_Live_Received_Apply.class) != null);
        dialogOn(owner, Dialog_Live_Received_Apply.class).findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // robApplyPlayer
        waitFor(() -> seatName(owner, 0).equals(applicantName + "饰") && seatName(applicant, 0).equals(applicantName + "饰"));   // the applicant's by push 304
        assertEquals(R.id.rl_item_role_bg, ((View) seat(owner, 0).findViewById(R.id.item_script_role_name).getParent()).getId());   // its white name on the seat's card, not on the white room

        Act_LiveRoom invitee = enter("13900039104", room);
        Network_Login_Response inviteeUser = login("13900039104");
        String inviteeName = inviteeUser.getNickName();
        login("13900039102");
        seat(owner, 1).performClick();   // 拉人: the room's users (selectOnlookerUserList)
        RecyclerView people = dialogOn(owner, Dialog_Live_Pull_People.class).findViewById(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> people.getAdapter().getItemCount() == 4);   // three users and the footer
        for (int i = 0; i < 3; i++) if (inviteeName.contentEquals(((TextView) row(people, i).findViewById(R.id.friends_Name)).getText())) row(people, i).performClick();   // inviteUser (push 332)
        login("13900039104");
        waitFor(() -> dialogOn(invitee, Dialog_Live_Invitation_Upperwheat.class) != null);
        dialogOn(invitee, Dialog_Live_Invitation_Upperwheat.class).findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // robInvitePlayer
        waitFor(() -> seatName(invitee, 1).equals(inviteeName + "饰") && seatName(owner, 1).equals(inviteeName + "饰"));   // the owner's by push 304

        login("13900039103");
        seat(applicant, 0).performClick();   // their own seat: 是否下麦
        dialogOn(applicant, General_ConfirmDialog.class).findViewById(R.id.customDialog_button_right).performClick();   // 确认: quitPlayer
        waitFor(() -> seatName(owner, 0).equals("待扮演") && seatName(invitee, 0).equals("待扮演"));   // the others' by push 305

        login("13900039102");
        owner.findViewById(R.id.tv_live_room_onlooker).performClick();   // 人围观: the room's users (selectPiaLiveRoomOnlookerList)
        RecyclerView onlookers = dialogOn(owner, Dialog_Live_Watch_List.class).findViewById(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> onlookers.getAdapter().getItemCount() == 4);   // three users and the footer
        for (int i = 0; i < 3; i++) if (inviteeName.contentEquals(((TextView) row(onlookers, i).findViewById(R.id.friends_Name)).getText())) row(onlookers, i).performClick();   // their card
        Dialog card = dialogOn(owner, Dialog_Live_Room_UserDetails.class);
        card.findViewById(R.id.tv_dialog_script_room_user_right).performClick();   // 关注: addOrModify
        card.findViewById(R.id.tv_dialog_user_Message).performClick();   // Message: a chat with them
        assertEquals(String.valueOf(inviteeUser.getUserId()), ((ChatInfo) started(owner, ChatActivity.class).getSerializableExtra("chatInfo")).getId());
        assertTrue(JSON.toJSONString(((Response_JsonModel) post(new Network_ModellingSelectFocusList(), null)).getData()).contains(inviteeName));   // the owner follows them
        View putOut = card.findViewById(R.id.tv_dialog_user_outRoom);
        assertEquals(View.VISIBLE, putOut.getVisibility());
        putOut.performClick();   // Out room: kickUser (push 325)
        login("13900039104");
        waitFor(() -> dialogOn(invitee, Dialog_Live_Kicked.class) != null);
        dialogOn(invitee, Dialog_Live_Kicked.class).findViewById(R.id.tv_dialogPriNotify_agree).performClick();
        waitFor(() -> invitee.isFinishing() && "2人围观".contentEquals(((TextView) applicant.findViewById(R.id.tv_live_room_onlooker)).getText())
                && seatName(applicant, 1).equals("待扮演"));   // out of the room's users, their seat free (push 305)

        login("13900039102");
        owner.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();   // 确认: closeLiveRoom
        waitFor(() -> dialogOn(applicant, General_ConfirmDialog.class) != null);   // push 301
        dialogOn(applicant, General_ConfirmDialog.class).findViewById(R.id.customDialog_button_right).performClick();
        assertTrue(owner.isFinishing() && applicant.isFinishing());
    }

    @Test
    public void aVisitorEntersFromTheLiveTabSeesTheSeatsHearsTheRoomAndLeaves() throws Exception {
        String ownerName = login("13900039105").getNickName();
        Network_ModifyLiveRoom make = new Network_ModifyLiveRoom();
        make.setRoomName("Party J39v");
        make.setRoomType(1);
        long room = ((LiveRoomBean) post(make, LiveRoomBean.class)).getPiaLiveRoomId();
        String playerName = login("13900039106").getNickName();   // a user, on another phone, in the room; the owner gives them the first seat
        Network_JoinLiveRoom join = new Network_JoinLiveRoom();
        join.setPiaLiveRoomId(room);
        Entity_CreateLiveRoom joined = (Entity_CreateLiveRoom) post(join, Entity_CreateLiveRoom.class);
        login("13900039105");
        Network_RobApplyPlayer take = new Network_RobApplyPlayer();
        take.setPiaLiveRoomId(room);
        take.setPiaLiveRoomPlayerId(joined.getPlayerList().get(0).getPiaLiveRoomPlayerId());
        take.setPiaLiveRoomUserId(joined.getLiveRoomUser().getPiaLiveRoomUserId());
        post(take, null);

        visitorPhone();   // another phone, not signed in: its push socket (on its uuid, NettyClient:92), then the live tab's row
        ReflectionHelpers.setStaticField(NettyClient.class, "nettyClient", null);   // the tab opens none (only the home tab's 3D row does, Fragment_Tab_Home_Main:1085), so it is opened as that row opens it
        NettyClient.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_mainHome_tabLiveRoom).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // a frame lays out the tab's pages
        RecyclerView rooms = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName()).getView().findViewById(R.id.home_rec_pair_List);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            TextView name = row(rooms, i).findViewById(R.id.tv_item_roomName);
            if (name != null && "Party J39v".contentEquals(name.getText())) row(rooms, i).performClick();   // joinLiveRoomByVisitor
        }
        Act_LiveRoom visitor = Robolectric.buildActivity(Act_LiveRoom.class, started(main, Act_LiveRoom.class)).setup().get();
        assertEquals("2人围观", ((TextView) visitor.findViewById(R.id.tv_live_room_onlooker)).getText().toString());
        assertEquals(playerName + "饰", seatName(visitor, 0));
        assertNotNull(seat(visitor, 0).findViewById(R.id.rl_item_role_bg).getBackground());   // its white name on the seat's card, not on the white room
        login("13900039106");
        Network_QuitLiveRoom leave = new Network_QuitLiveRoom();   // the user leaves the room, as their Back's 确认 does
        leave.setPiaLiveRoomId(room);
        leave.setPiaLiveRoomUserId(take.getPiaLiveRoomUserId());
        post(leave, null);
        visitorPhone();
        waitFor(() -> seatName(visitor, 0).equals("待扮演") && "1人围观".contentEquals(((TextView) visitor.findViewById(R.id.tv_live_room_onlooker)).getText()));   // push 305, on the visitor's uuid

        Act_LiveRoom owner = enter("13900039105", room);   // the owner's room, with their phone's push socket
        assertEquals("2人围观", ((TextView) owner.findViewById(R.id.tv_live_room_onlooker)).getText().toString());
        owner.findViewById(R.id.tv_live_room_onlooker).performClick();   // 人围观: the visitor by the name their phone goes by
        RecyclerView onlookers = dialogOn(owner, Dialog_Live_Watch_List.class).findViewById(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> onlookers.getAdapter().getItemCount() == 3);   // the owner, the visitor and the footer
        assertTrue(VISITOR.contentEquals(((TextView) row(onlookers, 0).findViewById(R.id.friends_Name)).getText())
                || VISITOR.contentEquals(((TextView) row(onlookers, 1).findViewById(R.id.friends_Name)).getText()));
        dialogOn(owner, Dialog_Live_Watch_List.class).dismiss();

        visitorPhone();
        visitor.onBackPressed();
        dialogOn(visitor, General_ConfirmDialog.class).findViewById(R.id.customDialog_button_right).performClick();   // 确认: quitRoomByVisitor
        login("13900039105");
        waitFor(() -> "1人围观".contentEquals(((TextView) owner.findViewById(R.id.tv_live_room_onlooker)).getText()));   // push 305
        owner.findViewById(R.id.tv_live_room_onlooker).performClick();
        RecyclerView left = dialogOn(owner, Dialog_Live_Watch_List.class).findViewById(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> left.getAdapter().getItemCount() == 2);   // the owner alone and the footer
        assertEquals(ownerName, ((TextView) row(left, 0).findViewById(R.id.friends_Name)).getText().toString());
    }

    private static final String VISITOR = "UUID-J39-visitor";

    /** The visitor's phone: nobody signed in, its own uuid. */
    private static void visitorPhone() {
        VCApplication.getInstance().saveUserEntity(null);
        SharedPreferenceUtil.clearUserCache();
        VCApplication.uuid = VISITOR;
    }

    /** A user's device: their main screen (its push socket) and the room, joined as its row joins it. */
    private static Act_LiveRoom enter(String phone, long room) throws Exception {
        login(phone);
        ReflectionHelpers.setStaticField(NettyClient.class, "nettyClient", null);   // each device opens its own push socket
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        Network_JoinLiveRoom join = new Network_JoinLiveRoom();
        join.setPiaLiveRoomId(room);
        join.setUuid(VCApplication.uuid);
        ChatInfo chat = new ChatInfo();
        chat.setType(2);
        chat.setId("pialive_" + room);
        return Robolectric.buildActivity(Act_LiveRoom.class, new Intent().putExtra("chatInfo", chat)
                .putExtra("createLiveRoom", (Entity_CreateLiveRoom) post(join, Entity_CreateLiveRoom.class))).setup().get();
    }

    /** The screen of that class the app started from this one. */
    private static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            return opened[0] != null;
        });
        return opened[0];
    }

    /** The dialog of that class showing on this screen (one process plays every phone: each room screen hears every push). */
    private static Dialog dialogOn(Activity screen, Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && type.isInstance(d) && c == screen) return d;
        }
        return null;
    }

    private static View seat(Act_LiveRoom screen, int position) {
        return row(screen.findViewById(R.id.rec_live_room_roleList), position);
    }

    private static String seatName(Act_LiveRoom screen, int position) {
        return ((TextView) seat(screen, position).findViewById(R.id.item_script_role_name)).getText().toString();
    }

    /** The list's row, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }
}
