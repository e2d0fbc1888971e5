package com.calnonor.app.ui.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ChannelInvited;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.ui.modelling.activity.Act_Channel_DialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

/**
 * J38: an invitation answered in its dialog opens the channel room the server made for it, as the room reads it:
 * the inviter's role in the title, an hour counted down to the room's end, the channel's lines flipping.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRoomTest extends LoggedInTestBase {

    @Test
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
    }

    private static Entity_AddRole role(String name, int sex) throws Exception {   // the role the user made (the editor is Unity)
        Network_AddRole add = new Network_AddRole();
        add.setName(name);
        add.setSex(sex);
        return (Entity_AddRole) post(add, Entity_AddRole.class);
    }
}
