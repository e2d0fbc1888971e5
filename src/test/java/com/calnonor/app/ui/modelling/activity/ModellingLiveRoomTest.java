package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedInvite;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectScoreBoardList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Apply_Join;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_UserDetails;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The voice live room opens as the pair-room list opens it, its seats in the window; a free seat taken is the user's own,
 * with the room's count and their microphone open, and the room read again shows them in it; leaving it frees it; the owner locks a seat.
 * The owner puts a user out of the room from the onlooker list, who is told so; the owner invites one to a seat (拉人), which the invited user
 * takes, and whose card of the owner offers no "Out room"; an application for a locked seat reaches the owner, who gives it; a refused application and a refused invitation are told to the
 * asker; a user who leaves the room leaves their seat; a gift to the seated user is paid for, from the gift panel or from their card; a seated member's message is counted on Message's top end corner, in the window.
 * The owner confirms a scoreboard line's identity as its picker shows it picked, and the shown identity's skill is sent.
 * The room list of a place lists the rooms players opened there, the newest first, each by its maker.
 */
@RunWith(RobolectricTestRunner.class)
public class ModellingLiveRoomTest extends SignedInTestBase {

    @Test
    public void liveRoomOpensWithItsSeats() throws Exception {
        String me = String.valueOf(login("13800003601").getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360001,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        for (int i = 1; i <= 2; i++) {   // its free seats
            seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":" + i + ",\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        }
        Entity_CreateModellingLiveRoom data = join(room);
        Act_Modelling_LiveRoom live = open(room, data).get();

        RecyclerView seatList = live.findViewById(R.id.rec_live_modelling_room_role_list);
        assertEquals(2, seatList.getAdapter().getItemCount());
        assertFalse(live.isFinishing());

        tapSeat(seatList, 0);   // robPlayer
        waitFor(() -> live.findViewById(R.id.img_room_go_back).getVisibility() == View.GONE);   // seated
        assertEquals("1人围观", ((TextView) live.findViewById(R.id.tv_modelling_live_Role_number)).getText().toString());   // the room's one user, as joining counted
        waitFor(() -> data.getPlayerList().get(0).getLiveRoomUser().getMicrophone() == 1);   // the microphone opened on taking the seat
        assertEquals(data.getLiveRoomUser().getAvatarLiveRoomUserId(), join(room).getPlayerList().get(0).getLiveRoomUser().getAvatarLiveRoomUserId());   // read again: theirs

        tapSeat(seatList, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_BottomSelection);   // the seat holds the user: their own seat's choices
        choose("退出扮演");   // quitPlayer
        waitFor(() -> live.findViewById(R.id.img_room_go_back).getVisibility() == View.VISIBLE);
        assertEquals(0L, (long) data.getPlayerList().get(0).getAvatarLiveRoomUserId());   // the seat, free again
        assertNull(join(room).getPlayerList().get(0).getLiveRoomUser());   // read again: no one holds it
    }

    @Test
    public void seatsLieInTheWindow() throws Exception {
        login("13800003614");
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360004,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        Act_Modelling_LiveRoom live = open(room, join(room)).get();

        RecyclerView seatList = live.findViewById(R.id.rec_live_modelling_room_role_list);
        waitFor(() -> seatList.getChildCount() == 1);   // laid out at the window's size
        assertTrue(seatList.getChildAt(0).getGlobalVisibleRect(new Rect()));   // the person sees the seat without opening anything
    }

    @Test
    public void ownerLocksAFreeSeat() throws Exception {
        long me = login("13800003602").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // the user's own room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        Entity_CreateModellingLiveRoom data = join(room);
        Act_Modelling_LiveRoom live = open(room, data).get();

        tapSeat(live.findViewById(R.id.rec_live_modelling_room_role_list), 0);   // the owner's choices for a free seat
        choose("锁定");   // lockOrderNum
        waitFor(() -> data.getPlayerList().get(0).getIsLock() == 10);
        assertEquals(10, (int) join(room).getPlayerList().get(0).getIsLock());   // read again: locked
    }

    @Test
    public void ownerPutsAUserOutFromTheOnlookers() throws Exception {
        long me = login("13800003603").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // the user's own room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        String visitor = login("13800003604").getNickName();   // another user, on their device, in the room and on its seat
        Entity_CreateModellingLiveRoom visit = join(room);
        take(room, visit, 0);
        login("13800003603");
        Entity_CreateModellingLiveRoom data = join(room);
        Act_Modelling_LiveRoom live = open(room, data).get();

        live.findViewById(R.id.tv_modelling_live_Role_number).performClick();   // "2人围观": the onlooker list
        RecyclerView onlookers = inDialog(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> onlookers.getAdapter().getItemCount() == 3);   // the two users, and the list's footer
        tapUser(onlookers, visitor);   // findRoomUserInfo: their card
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Modelling_Live_Room_UserDetails);
        View putOut = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_user_outRoom);
        assertEquals(View.VISIBLE, putOut.getVisibility());   // another user's card, in the owner's room
        putOut.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();   // 确定: kickUser
        waitFor(() -> data.getPlayerList().get(0).getAvatarLiveRoomUserId() == 0L);   // their seat, free
        assertEquals("1人围观", ((TextView) live.findViewById(R.id.tv_modelling_live_Role_number)).getText().toString());
        Entity_CreateModellingLiveRoom again = join(room);   // read again: the owner alone, the seat free
        assertEquals(1, (int) again.getOnlookerNum());
        assertEquals(0L, (long) again.getPlayerList().get(0).getAvatarLiveRoomUserId());

        login("13800003604");   // the user put out, on their device: told so (push 325), their room closes
        Act_Modelling_LiveRoom out = open(room, visit).get();
        openPushSocket();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Live_Kicked);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogPriNotify_agree).performClick();
        waitFor(out::isFinishing);
    }

    @Test
    public void aUserLeavingTheRoomLeavesTheirSeat() throws Exception {
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360002,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        login("13800003605");
        take(room, join(room), 0);   // a seat the user took on an earlier visit
        Act_Modelling_LiveRoom live = open(room, join(room)).get();   // back in the room

        live.findViewById(R.id.img_room_go_back).performClick();   // quitRoom
        waitFor(live::isFinishing);
        assertEquals(0L, (long) join(room).getPlayerList().get(0).getAvatarLiveRoomUserId());   // read again: the seat is free
    }

    @Test
    public void invitedUserTakesTheSeat() throws Exception {
        long me = login("13800003606").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // the owner's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        String visitor = login("13800003607").getNickName();
        Entity_CreateModellingLiveRoom visit = join(room);   // another user, watching
        login("13800003606");
        ActivityController<Act_Modelling_LiveRoom> owner = open(room, join(room));

        tapSeat(owner.get().findViewById(R.id.rec_live_modelling_room_role_list), 0);
        choose("拉人");
        RecyclerView people = inDialog(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> people.getAdapter().getItemCount() == 3);   // the room's users (selectOnlookerRoleList)
        tapUser(people, visitor);   // inviteUser
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // sent
        owner.pause().stop().destroy();

        login("13800003607");   // the invited user's device
        Act_Modelling_LiveRoom live = open(room, visit).get();
        openPushSocket();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Live_Invitation_Upperwheat);   // push 332
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // robInvitePlayer
        waitFor(() -> live.findViewById(R.id.img_room_go_back).getVisibility() == View.GONE);   // seated
        assertEquals(visit.getLiveRoomUser().getAvatarLiveRoomUserId(), join(room).getPlayerList().get(0).getAvatarLiveRoomUserId());   // read again: theirs

        live.findViewById(R.id.tv_modelling_live_Role_number).performClick();   // the room's users, as the visitor sees them
        RecyclerView users = inDialog(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> users.getAdapter().getItemCount() == 3);
        tapUser(users, findUser(me).getNickName());   // the owner's card
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Modelling_Live_Room_UserDetails);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_user_outRoom).getVisibility());   // a visitor can't put the owner out
    }

    @Test
    public void ownerGivesALockedSeatToItsApplicant() throws Exception {
        long me = login("13800003608").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // the owner's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":10,\"avatarLiveRoomUserId\":0}");   // locked
        login("13800003609");
        Entity_CreateModellingLiveRoom visit = join(room);   // another user's device
        ActivityController<Act_Modelling_LiveRoom> applicant = open(room, visit);
        tapSeat(applicant.get().findViewById(R.id.rec_live_modelling_room_role_list), 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Live_User_Apply_Join);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // applyPlayer
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // sent
        applicant.pause().stop().destroy();

        login("13800003608");   // the owner's device
        Entity_CreateModellingLiveRoom data = join(room);
        open(room, data);
        openPushSocket();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Live_Received_Apply);   // push 334
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // robApplyPlayer
        long applied = visit.getLiveRoomUser().getAvatarLiveRoomUserId();
        waitFor(() -> data.getPlayerList().get(0).getAvatarLiveRoomUserId() == applied);   // the applicant's seat
        assertEquals(applied, (long) join(room).getPlayerList().get(0).getAvatarLiveRoomUserId());   // read again
    }

    @Test
    public void refusalsReachTheAsker() throws Exception {
        long me = login("13800003610").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // the owner's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":2,\"isLock\":10,\"avatarLiveRoomUserId\":0}");   // locked
        String visitor = login("13800003611").getNickName();
        Entity_CreateModellingLiveRoom visit = join(room);   // another user's device
        ActivityController<Act_Modelling_LiveRoom> applicant = open(room, visit);
        tapSeat(applicant.get().findViewById(R.id.rec_live_modelling_room_role_list), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // applyPlayer
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        applicant.pause().stop().destroy();

        login("13800003610");   // the owner's device
        ActivityController<Act_Modelling_LiveRoom> owner = open(room, join(room));
        openPushSocket();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Live_Received_Apply);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();   // refusedApply
        tapSeat(owner.get().findViewById(R.id.rec_live_modelling_room_role_list), 0);
        choose("拉人");
        RecyclerView people = inDialog(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        tapUser(people, visitor);   // inviteUser
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // sent
        Network_ModellingRefusedInvite no = new Network_ModellingRefusedInvite();   // the invited user's 拒绝, from their device
        no.setAvatarLiveRoomId(room);
        no.setAvatarLiveRoomUserId(visit.getLiveRoomUser().getAvatarLiveRoomUserId());
        no.setAvatarLiveRoomPlayerId(visit.getPlayerList().get(0).getAvatarLiveRoomPlayerId());
        post(no, null);
        waitFor(() -> told(visitor + "拒绝了你的邀请"));   // push 333
        assertTrue(SharedPreferenceUtil.getInt("piaLiveVersion") > 0);   // the room kept the frame's version (piaVersion), after its type's work
        owner.pause().stop().destroy();

        login("13800003611");   // the applicant's device
        open(room, visit);
        openPushSocket();
        waitFor(() -> told("房主拒绝了您的申请"));   // push 335
    }

    @Test
    public void aGiftToTheSeatedUserIsPaidFor() throws Exception {
        long me = login("13800003612").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360003,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"goldDiamondNum\":3}");
        seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":9361,\"giftName\":\"Rose J36\",\"goldDramondNum\":2,\"level\":1}");   // the catalogue the room's gift panel lists (avatar/selectGiftList)
        login("13800003613");
        take(room, join(room), 0);   // another user on the seat
        login("13800003612");
        Act_Modelling_LiveRoom live = open(room, join(room)).get();

        live.findViewById(R.id.modelling_live_gift_img).performClick();   // the gift panel, the seated user its one recipient
        RecyclerView gifts = inDialog(R.id.rv_dialog_Gift_List);
        waitFor(() -> gifts.getAdapter().getItemCount() > 0);
        for (int i = 0; i < gifts.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, gifts.getAdapter().getItemViewType(i));
            gifts.getAdapter().bindViewHolder(gift, i);
            if ("2金钻".contentEquals(((TextView) gift.itemView.findViewById(R.id.item_tv_gift_value)).getText())) gift.itemView.findViewById(R.id.dialog_item_tv_giveGift).performClick();   // giveGift
        }
        Network_selectCapitalByUserId_Request capital = new Network_selectCapitalByUserId_Request();
        capital.setUserId(me);
        int left = 3;
        for (int i = 0; i < 100 && left != 1; i++) {   // read as the panel reads it (selectCapitalByUserId), until the gift is answered
            left = JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(capital, null)).getData())).getIntValue("goldDiamondNum");
        }
        assertEquals(1, left);   // its price paid
    }

    @Test
    public void aGiftFromTheSeatedUsersCardIsPaidFor() throws Exception {
        long me = login("13800003620").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360006,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"goldDiamondNum\":3}");
        seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":9362,\"giftName\":\"Rose card\",\"goldDramondNum\":2,\"level\":1}");
        login("13800003621");
        take(room, join(room), 0);   // another user on the seat
        login("13800003620");
        Act_Modelling_LiveRoom live = open(room, join(room)).get();

        tapSeat(live.findViewById(R.id.rec_live_modelling_room_role_list), 0);   // the seated user's card
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Modelling_Live_Room_UserDetails);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_dialog_script_game_user_left).performClick();   // its gift: the gift panel for that user alone
        RecyclerView gifts = inDialog(R.id.rv_dialog_Gift_List);
        waitFor(() -> gifts.getAdapter().getItemCount() > 0);
        for (int i = 0; i < gifts.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, gifts.getAdapter().getItemViewType(i));
            gifts.getAdapter().bindViewHolder(gift, i);
            if ("2金钻".contentEquals(((TextView) gift.itemView.findViewById(R.id.item_tv_gift_value)).getText())) gift.itemView.findViewById(R.id.dialog_item_tv_giveGift).performClick();   // giveGift
        }
        Network_selectCapitalByUserId_Request capital = new Network_selectCapitalByUserId_Request();
        capital.setUserId(me);
        int left = 3;
        for (int i = 0; i < 100 && left != 1; i++) {
            left = JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(capital, null)).getData())).getIntValue("goldDiamondNum");
        }
        assertEquals(1, left);   // its price paid
    }

    @Test
    public void aSeatedMembersMessageCountsOnMessage() throws Exception {
        String member = String.valueOf(login("13800003615").getUserId());
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360005,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        take(room, join(room), 0);   // a room member on the seat
        String me = String.valueOf(login("13800003616").getUserId());
        Act_Modelling_LiveRoom live = open(room, join(room)).get();
        fromPhone(member, me, "hi");   // the member's phone writes to the user
        List<V2TIMMessage> got = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(member, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override public void onSuccess(List<V2TIMMessage> messages) { got.addAll(messages); }
            @Override public void onError(int code, String desc) { }
        });
        waitFor(() -> !got.isEmpty());
        Field listeners = V2TIMManager.class.getDeclaredField("msgListeners");   // the user's phone receives it, as the SDK tells its listeners
        listeners.setAccessible(true);
        for (Object l : (List<?>) listeners.get(V2TIMManager.getInstance())) ((V2TIMAdvancedMsgListener) l).onRecvNewMessage(got.get(0));
        ConversationManagerKit.getInstance().loadConversation(null);   // the list read again: its unread watchers get the total
        TextView count = live.findViewById(R.id.msg_total_unread);
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        View message = live.findViewById(R.id.rl_modelling_room_im_message);
        layAsPhone(live);
        Rect c = new Rect(), m = new Rect();
        assertTrue(count.getGlobalVisibleRect(c) && message.getGlobalVisibleRect(m));   // in the window
        assertTrue("1".contentEquals(count.getText()) && c.width() >= count.getPaint().measureText("1") && c.height() >= count.getTextSize()
                && c.top == m.top && c.right == m.right);   // its number, sized, on Message's top end corner
    }

    @Test
    public void ownerConfirmsASeatsIdentityAsShown() throws Exception {
        long me = login("13800003620").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":1,\"avatarLiveRoomPlayId\":3620}").getLongValue("avatarLiveRoomId");   // the owner's room, its play with identities
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        seed("/open/V1.8.3/avatarLiveRoom/addScoreBoard", "{\"avatarLiveRoomId\":" + room + ",\"roomUserId\":36201,\"roomPlayerId\":36202,\"identity\":\"J36 Wolf\",\"roleName\":\"J36 Role\"}");   // a seat's line, its identity set
        seed("/open/V1.8.3/avatarLiveRoom/addPlaySkill", "{\"avatarLiveRoomPlayId\":3620,\"roomPlaySkillId\":3621,\"identity\":\"J36 Villager\",\"skill\":\"Vote\"}");
        seed("/open/V1.8.3/avatarLiveRoom/addPlaySkill", "{\"avatarLiveRoomPlayId\":3620,\"roomPlaySkillId\":3622,\"identity\":\"J36 Wolf\",\"skill\":\"Bite\"}");
        Act_Modelling_LiveRoom live = open(room, join(room)).get();

        live.findViewById(R.id.ll_modelling_live_play_Scoring).performClick();   // the scoreboard
        RecyclerView lines = inDialog(R.id.dialog_rec_play_Scoring);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        bound(lines, 0).itemView.findViewById(R.id.dialog_item_tv_occupation).performClick();   // the line's identity: its picker
        RecyclerView identities = inDialog(R.id.dialog_rec_identity_List);
        waitFor(() -> identities.getAdapter().getItemCount() == 2);   // the line's own identity shown picked
        inDialog(R.id.dialog_tv_selected_identity).performClick();   // confirmed as shown, no row tapped: modifyScoreboard
        Network_ModellingSelectScoreBoardList read = new Network_ModellingSelectScoreBoardList();
        read.setAvatarLiveRoomId(room);
        waitFor(() -> {
            try {
                return JSON.toJSONString(((Response_JsonModel) post(read, null)).getData()).contains("\"roomPlaySkillId\":3622");   // the shown identity's skill sent
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void roomListShowsTheRoomsPlayersOpened() throws Exception {
        for (String who : new String[]{"7", "8"}) {   // two players each open a room at place 3617, as the list's create dialog sends it
            login("1380000361" + who);
            Network_AddRole role = new Network_AddRole();
            role.setName("J36 Host " + who);
            Network_CreateModellingRoom create = new Network_CreateModellingRoom();
            create.setRoomName("J36 Room " + who);
            create.setAvatarPlaceId(3617);
            create.setAvatarRoleId(((Entity_AddRole) post(role, Entity_AddRole.class)).getAvatarRoleId());
            post(create, null);
        }
        String host = findUser(login("13800003618").getUserId()).getNickName();
        login("13800003619");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // as the place square's 进入直播 hands it on
        MyPlaceListBean place = new MyPlaceListBean();
        place.setAvatarPlaceId(3617);
        carry.setMyPlaceListBean(place);
        Act_Modelling_LiveRoom_List list = Robolectric.buildActivity(Act_Modelling_LiveRoom_List.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView rooms = list.findViewById(R.id.modelling_Live_RoomList);
        waitFor(() -> rooms.getVisibility() == View.VISIBLE && rooms.getAdapter().getItemCount() >= 2);   // (and the rooms other tests seeded with no place)
        assertEquals("J36 Room 8 " + host, roomRow(rooms, 0));   // the newest first, by its maker
        assertTrue(roomRow(rooms, 1).startsWith("J36 Room 7 "));
    }

    private static String roomRow(RecyclerView rooms, int position) {
        RecyclerView.ViewHolder row = rooms.getAdapter().createViewHolder(rooms, rooms.getAdapter().getItemViewType(position));
        rooms.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.item_tv_roomName)).getText() + " " + ((TextView) row.itemView.findViewById(R.id.item_tv_nickName)).getText();
    }

    /** Joins the room as Fragment_PairRoom_List.network_joinLiveRoom does. */
    private static Entity_CreateModellingLiveRoom join(long room) throws Exception {
        Network_ModellingJoinLiveRoom join = new Network_ModellingJoinLiveRoom();
        join.setAvatarLiveRoomId(room);
        return (Entity_CreateModellingLiveRoom) post(join, Entity_CreateModellingLiveRoom.class);
    }

    /** Starts the room as Fragment_PairRoom_List.InstanceGME does, with the join's answer. */
    private static ActivityController<Act_Modelling_LiveRoom> open(long room, Entity_CreateModellingLiveRoom data) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + room);
        ActivityController<Act_Modelling_LiveRoom> live = Robolectric.buildActivity(Act_Modelling_LiveRoom.class, new Intent()
                .putExtra("chatInfo", chatInfo).putExtra("createModellingLiveRoom", data)).setup();
        ShadowLooper.idleMainLooper();
        return live;
    }

    /** Takes seat index of the room from the user's device (robPlayer), as their room's seat tap does. */
    private static void take(long room, Entity_CreateModellingLiveRoom in, int index) throws Exception {
        Network_ModellingRobPlayer rob = new Network_ModellingRobPlayer();
        rob.setAvatarLiveRoomId(room);
        rob.setAvatarLiveRoomPlayerId(in.getPlayerList().get(index).getAvatarLiveRoomPlayerId());
        rob.setAvatarLiveRoomUserId(in.getLiveRoomUser().getAvatarLiveRoomUserId());
        post(rob, null);
    }

    /** The signed-in user's device opens its push socket, as the main screen does (NettyClient): what the server pushed them arrives. */
    private static void openPushSocket() throws Exception {
        Field client = NettyClient.class.getDeclaredField("nettyClient");
        client.setAccessible(true);
        client.set(null, null);   // this device's socket, not an earlier test's
        NettyClient.getInstance().setHandler(new Handler(Looper.getMainLooper()));
    }

    /** Whether a notice dialog on screen tells text. */
    private static boolean told(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ConfirmDialog && d.isShowing()
                && ((TextView) d.findViewById(R.id.empowerDialog_constraint)).getText().toString().startsWith(text));
    }

    /** The view of the newest dialog on screen that has it (a list's loading circle may lie over that dialog). */
    private static <T extends View> T inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        }
        return null;
    }

    /** Taps the row of a room's user list (the onlookers, 拉人) that shows the user's name, as a person would. */
    private static void tapUser(RecyclerView users, String nickName) {
        for (int i = 0; i < users.getAdapter().getItemCount() - 1; i++) {   // the last row is the footer
            RecyclerView.ViewHolder row = users.getAdapter().createViewHolder(users, users.getAdapter().getItemViewType(i));
            users.getAdapter().bindViewHolder(row, i);
            if (nickName.contentEquals(((TextView) row.itemView.findViewById(R.id.friends_Name)).getText())) row.itemView.performClick();
        }
    }

    private static void tapSeat(RecyclerView seatList, int position) {
        seatList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seatList.layout(0, 0, 1080, 1920);
        seatList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Picks label in the seat's bottom menu, as a person would. */
    private static void choose(String label) {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = options.getAdapter().createViewHolder(options, options.getAdapter().getItemViewType(i));
            options.getAdapter().bindViewHolder(row, i);
            if (label.contentEquals(((TextView) row.itemView.findViewById(R.id.tv_selectionDialog_itemContent)).getText())) {
                row.itemView.findViewById(R.id.rv_selectionDialog).performClick();
            }
        }
    }
}
