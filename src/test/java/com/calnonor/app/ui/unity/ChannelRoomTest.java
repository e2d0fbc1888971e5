package com.calnonor.app.ui.unity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ViewFlipper;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** J38: the channel room opens as an answered invitation opens it, its title bar flipping the channel's lines. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRoomTest extends LoggedInTestBase {

    @Test
    public void answeredInvitationOpensTheChannelRoom() throws Exception {
        login("13800003801");
        Entity_CustomRole role = new Entity_CustomRole();   // as Act_Channel_DialogActivity hands the room on
        role.setAvatarRoleId(3801L);
        role.setSex(1);
        role.setChannelType(2);
        role.setChannelName("惬意时光");
        Entity_FindChannelRoom channel = new Entity_FindChannelRoom();   // the open room it stores for the room screen
        channel.setAvatarChannelRoomId(3801L);
        channel.setChannelRoleList(new ArrayList<>());
        channel.setEndTime(System.currentTimeMillis() + 3600_000L);
        SharedPreferenceUtil.saveSelectedCustomRole(channel);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setCustomRole(role);
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        carry.setWorksType(1);
        Act_Unity_Channel_Room room = Robolectric.buildActivity(Act_Unity_Channel_Room.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        ShadowLooper.idleMainLooper();

        ViewFlipper lines = room.findViewById(R.id.home_Channel_flipper);
        assertNotNull(lines.getInAnimation());
        assertFalse(room.isFinishing());
    }
}
