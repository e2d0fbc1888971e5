package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;

/**
 * J38: the channel page, opened with the role and channel that Act_Modelling_Pair hands it, shows that channel; matching there pairs
 * the user with one who waits, in a room that counts down its hour and shows the other's role; the one who waited is pushed that room.
 */
@RunWith(RobolectricTestRunner.class)
public class ModellingPairChannelTest extends LoggedInTestBase {

    @Test
    public void studyChannelOpensWithItsNameAndTips() throws Exception {
        login("13900038002");   // another user waits on the channel, on their device's channel page
        ShadowChoreographer.setPaused(true);   // a waiting page's ripple animates for ever
        Act_Modelling_Pair_Channel waiting = page(role("Waiting38"));
        waiting.findViewById(R.id.ll_matchingClick).performClick();
        waitFor(() -> waiting.findViewById(R.id.ll_matchingClick).getVisibility() == android.view.View.GONE);   // waiting: the answer names no room
        login("13900038001");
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
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        waitFor(() -> Shadows.shadowOf(waiting).peekNextStartedActivity() != null);
        assertEquals(Act_Unity_Channel_Room.class.getName(), Shadows.shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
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
