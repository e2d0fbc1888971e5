package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Channel_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Channel_InteractionList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Channel_Interaction_Ws_List;
import com.calnonor.app.ui.piascript.netty.WebScoket_ChannelEvent;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.ui.view.View_TitleBar_ChannelUnity;
import com.calnonor.app.utils.SharedPreferenceUtil;

import io.netty.channel.Channel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

/**
 * The channel page, opened with the role and channel that Act_Modelling_Pair hands it, shows that channel; matching there pairs
 * the user with one who waits, in a room that counts down its hour and shows the other's role; the one who waited is pushed that room.
 * There a gift given reaches the other (its record and heat), an action too, which the other answers from the list it is offered;
 * the room opened again from findChannelRoom starts with the heat of its gift and its actions. Matched from the follow list, the invitation names the VC the friend goes by.
 */
@RunWith(RobolectricTestRunner.class)
public class ModellingPairChannelTest extends SignedInTestBase {

    @Test
    public void studyChannelOpensWithItsNameAndTips() throws Exception {
        login("13900038002");   // another user waits on the channel, on their device's channel page
        ShadowChoreographer.setPaused(true);   // a waiting page's ripple animates for ever
        Act_Modelling_Pair_Channel waiting = page(role("Waiting38"));
        waiting.findViewById(R.id.ll_matchingClick).performClick();
        waitFor(() -> waiting.findViewById(R.id.ll_matchingClick).getVisibility() == android.view.View.GONE);   // waiting: the answer names no room
        long matcher = login("13900038001").getUserId();
        Act_Modelling_Pair_Channel page = page(role("Matcher38"));
        assertEquals("学习伙伴", ((TextView) page.findViewById(R.id.tv_channel_titleName)).getText().toString());
        assertEquals("【学伴】 【校服着装】", ((TextView) page.findViewById(R.id.tv_start_matching_label)).getText().toString());

        page.findViewById(R.id.ll_matchingClick).performClick();
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);   // paired: the answer names the room
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Act_Unity_Channel_Room.class.getName(), next.getComponent().getClassName());
        Act_Unity_Channel_Room room = Robolectric.buildActivity(Act_Unity_Channel_Room.class, next).setup().get();
        TextView left = room.findViewById(R.id.tv_endTime);
        waitFor(() -> left.getText().toString().startsWith("剩余时间   59:"));   // the matched room lasts an hour, as an invited one
        assertEquals("Waiting38", ((TextView) room.findViewById(R.id.tv_titleBar_fullScreenUnity_title)).getText().toString());   // the other's role
        assertFalse(room.isFinishing());

        login("13900038002");   // the waiting user's device: its main screen opens the push socket, which brings the room (push 400)
        Field client = NettyClient.class.getDeclaredField("nettyClient");
        client.setAccessible(true);
        client.set(null, null);   // this device's socket, not an earlier test's
        EventBus.getDefault().unregister(page);   // the matcher's page, on the other device, hears none of its frames
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        waitFor(() -> Shadows.shadowOf(waiting).peekNextStartedActivity() != null);
        Intent pushed = Shadows.shadowOf(waiting).getNextStartedActivity();
        assertEquals(Act_Unity_Channel_Room.class.getName(), pushed.getComponent().getClassName());
        Act_Unity_Channel_Room partner = Robolectric.buildActivity(Act_Unity_Channel_Room.class, pushed).setup().get();

        login("13900038003");   // an operator's gift and action types (Wave answered with Hug), each with a free action, and the matcher's diamonds
        seed("/auth/V1.8.3/avatarChannel/addGift", "{\"avatarGiftId\":38001,\"giftName\":\"Rose38\",\"goldDramondNum\":10,\"level\":1,\"channelType\":1,\"iconUrl\":\"\",\"playUrl\":\"\"}");
        seed("/auth/V1.8.3/avatarChannel/addActionType", "{\"actionType\":382,\"typeName\":\"Hug38\"}");
        seed("/auth/V1.8.3/avatarChannel/addActionType", "{\"actionType\":381,\"typeName\":\"Wave38\",\"replyActionTypeList\":[382]}");
        seed("/auth/V1.8.3/avatarChannel/addAction", "{\"actionId\":38101,\"actionType\":381,\"flag\":1}");
        seed("/auth/V1.8.3/avatarChannel/addAction", "{\"actionId\":38201,\"actionType\":382,\"flag\":1}");
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + matcher + ",\"goldDiamondNum\":20}");
        login("13900038001");   // the matcher gives the gift twice from the room's panel: the partner's room shows it, from the matcher (push 406)
        RecyclerView records = partner.findViewById(R.id.rec_channel_giftList);
        for (int n = 1; n <= 2; n++) {
            room.findViewById(R.id.tv_send_gift).performClick();
            RecyclerView gifts = shownDialog(Dialog_Modelling_Channel_GiftList.class).findViewById(R.id.rv_dialog_Gift_List);
            waitFor(() -> gifts.getAdapter().getItemCount() == 1);
            RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, 0);
            gifts.getAdapter().bindViewHolder(gift, 0);
            gift.itemView.findViewById(R.id.dialog_item_tv_giveGift).performClick();   // 赠送
            int given = n;
            waitFor(() -> records.getAdapter().getItemCount() == given);
        }
        assertEquals(2, layout(records).getChildCount());   // the strip shows both records side by side, not the newest alone
        View banner = ReflectionHelpers.getField(partner, "mDesktopLayout");
        assertEquals("Matcher38", ((TextView) banner.findViewById(R.id.img_animation_send_gift_nickname)).getText().toString());
        View_TitleBar_ChannelUnity bar = partner.findViewById(R.id.titleBar_fullScreenUnity);
        waitFor(() -> bar.getHeat() >= 10);   // the gift's value (a minute's time adds none)

        assertEquals(View.GONE, room.findViewById(R.id.countDownView).getVisibility());   // its countdown shows once an action is sent
        room.findViewById(R.id.img_interaction).performClick();   // the matcher waves (push 408); the partner answers from the list it is offered
        sendFirst(shownDialog(Dialog_Modelling_Channel_InteractionList.class), R.id.rv_dialog_interaction_List);
        waitFor(() -> room.findViewById(R.id.countDownView).getVisibility() == View.VISIBLE);
        login("13900038002");
        waitFor(() -> shownDialog(Dialog_Modelling_Channel_Interaction_Ws_List.class) != null);   // 4 s later
        Dialog reply = shownDialog(Dialog_Modelling_Channel_Interaction_Ws_List.class);
        sendFirst(reply, R.id.rec_unity_ws_item);   // Hug
        waitFor(() -> !reply.isShowing());   // answered (isReply 1)
        partner.findViewById(R.id.img_interaction).performClick();   // the partner's own Hug list: the type's action alone, not the answer sent
        Dialog own = shownDialog(Dialog_Modelling_Channel_InteractionList.class);
        RecyclerView ownTypes = own.findViewById(R.id.rv_dialog_interaction_List);
        waitFor(() -> ownTypes.getAdapter().getItemCount() > 1);
        layout(ownTypes).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ReflectionHelpers.getField(own, "mDesktopLayout") != null);
        assertEquals(1, ((RecyclerView) ((View) ReflectionHelpers.getField(own, "mDesktopLayout")).findViewById(R.id.rec_unity_item)).getAdapter().getItemCount());

        Act_Modelling_Pair_Channel back = Robolectric.buildActivity(Act_Modelling_Pair_Channel.class, waiting.getIntent()).setup().get();   // the partner's channel page again,
        WebScoket_ChannelEvent inProgress = new WebScoket_ChannelEvent();   // pushed the room in progress (400): opened from findChannelRoom
        inProgress.setType(400);
        inProgress.setChannelRoomId(ReflectionHelpers.<Entity_FindChannelRoom>getField(partner, "findChannelRoom").getAvatarChannelRoomId());
        EventBus.getDefault().post(inProgress);
        waitFor(() -> Shadows.shadowOf(back).peekNextStartedActivity() != null);
        TextView heat = Robolectric.buildActivity(Act_Unity_Channel_Room.class, Shadows.shadowOf(back).getNextStartedActivity()).setup().get().findViewById(R.id.tv_channel_heat);
        waitFor(() -> heat.length() > 0 && Integer.parseInt(heat.getText().toString()) >= 10);   // the gift's value, once its records load
        assertTrue(Integer.parseInt(heat.getText().toString()) >= 10 + 2 * 4);   // and 4 for each action sent (the wave and its answer), as the room's heat had them
    }

    /** A dialog's first action type (or answer), then the first action its popup of icons offers. */
    private static void sendFirst(Dialog list, int rows) throws Exception {
        RecyclerView types = list.findViewById(rows);
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        layout(types).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> ReflectionHelpers.getField(list, "mDesktopLayout") != null);
        RecyclerView icons = ((View) ReflectionHelpers.getField(list, "mDesktopLayout")).findViewById(R.id.rec_unity_item);
        waitFor(() -> icons.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder icon = icons.getAdapter().createViewHolder(icons, 0);
        icons.getAdapter().bindViewHolder(icon, 0);
        icon.itemView.performClick();
    }


    private static RecyclerView layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1200);
        return rows;
    }

    @Test
    public void channelMatchKeepsTheSelectedVc() throws Exception {
        login("13900038011");
        Network_AddRole add = new Network_AddRole();
        add.setName("Chosen38");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        Robolectric.buildActivity(Act_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();   // the Me tab's role card: the selected VC
        ShadowChoreographer.setPaused(true);
        Entity_CustomRole role = new Entity_CustomRole();   // the bar channel: no earlier test's user waits there
        role.setAvatarRoleId(carry.getAddRole().getAvatarRoleId());
        role.setSex(10);
        role.setChannelType(3);
        carry.setCustomRole(role);
        Act_Modelling_Pair_Channel page = Robolectric.buildActivity(Act_Modelling_Pair_Channel.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        page.findViewById(R.id.ll_matchingClick).performClick();
        waitFor(() -> page.findViewById(R.id.ll_matchingClick).getVisibility() == android.view.View.GONE);   // the channel room's answer is kept
        assertEquals("Chosen38", SharedPreferenceUtil.getSelectedAddRole().getName());   // the VC every later screen reads
    }

    @Test
    public void followMatchInvitesTheVcTheFriendGoesBy() throws Exception {
        long friend = login("13900038021").getUserId();   // the friend made three VCs and goes by the second (Act_Modelling_Switch_Vc's modifyRole)
        role("First38");
        Network_ModifyRole use = new Network_ModifyRole();
        use.setAvatarRoleId(role("Used38"));
        use.setDefaultRole(1);
        role("Newer38");
        post(use, null);
        login("13900038022");
        Entity_CustomRole mine = new Entity_CustomRole();
        mine.setAvatarRoleId(role("Inviter38"));
        mine.setChannelType(1);
        mine.setFriendUserId(friend);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setCustomRole(mine);
        carry.setRoomType(1);   // matched from the follow list
        Act_Modelling_Pair_Channel page = Robolectric.buildActivity(Act_Modelling_Pair_Channel.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        page.findViewById(R.id.ll_matchingClick).performClick();   // the invitation names the friend's VC
        waitFor(() -> String.valueOf(Shadows.shadowOf(page).peekNextStartedActivity()).contains("Act_Channel_User_DialogActivity"));
        Act_Channel_User_DialogActivity invite = Robolectric.buildActivity(Act_Channel_User_DialogActivity.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("Used38", ((TextView) invite.findViewById(R.id.tv_dialog_FriendHeadName)).getText().toString());
    }

    /** The waiting user's push socket drops while they wait: it connects again 10 s on (ClientHandler.reConnect) and brings the room the match then makes. */
    @Test
    public void aDroppedPushSocketComesBackAndBringsTheRoom() throws Exception {
        login("13900038012");
        ShadowChoreographer.setPaused(true);
        Act_Modelling_Pair_Channel waiting = page(role("Waiting38b"));
        waiting.findViewById(R.id.ll_matchingClick).performClick();
        waitFor(() -> waiting.findViewById(R.id.ll_matchingClick).getVisibility() == View.GONE);
        ReflectionHelpers.setStaticField(NettyClient.class, "nettyClient", null);   // this device's socket, not an earlier test's
        ClientHandler.actionStop(true);   // in the foreground, as its main screen starts
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        waitFor(() -> NettyClient.getChannel() != null && NettyClient.getChannel().isActive());
        Channel dropped = NettyClient.getChannel();
        dropped.close().sync();   // the connection drops
        Thread.sleep(9000);
        waitFor(() -> NettyClient.getChannel() != dropped && NettyClient.getChannel().isActive());
        login("13900038011");   // then another user matches on the channel
        Act_Modelling_Pair_Channel page = page(role("Matcher38b"));
        EventBus.getDefault().unregister(page);   // the matcher's page, on the other device, hears none of the waiting user's frames
        page.findViewById(R.id.ll_matchingClick).performClick();
        waitFor(() -> Shadows.shadowOf(waiting).peekNextStartedActivity() != null);   // the room, pushed (400) on the socket that came back
        assertEquals(Act_Unity_Channel_Room.class.getName(), Shadows.shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
    }

    /** The channel page as Act_Modelling_Pair opens it, with the user's role and the study channel. */
    private static Act_Modelling_Pair_Channel page(long avatarRoleId) {
        Entity_CustomRole role = new Entity_CustomRole();
        role.setAvatarRoleId(avatarRoleId);
        role.setSex(10);
        role.setChannelType(1);
        role.setChannelName("学习伙伴");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setCustomRole(role);
        return Robolectric.buildActivity(Act_Modelling_Pair_Channel.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
    }

    private static long role(String name) throws Exception {   // the role the user made (the editor is Unity)
        Network_AddRole add = new Network_AddRole();
        add.setName(name);
        return ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();
    }
}
