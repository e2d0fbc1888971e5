package com.calnonor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_InviteDubVoice_Request;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Dubbing_InvitationDetails;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Dubbing_Operation;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Interaction_InviteDubbing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J62: the inviter can invite once a video is chosen; the invitation reaches the invited user's invitation list; accepting it there opens the dubbing. */
@RunWith(RobolectricTestRunner.class)
public class MyDubbingInvitationTest extends SignedInTestBase {

    @Test
    public void inviteWaitsForAChoiceAndReachesTheInvitedUsersList() throws Exception {
        long invitee = login("13900062001").getUserId();
        long maker = login("13900062002").getUserId();
        seed("/auth/V1.6.4/interaction/addCreatorVideo", "{\"interactionVideoExId\":62101,\"interactionEventId\":621,\"itemName\":\"J62\",\"creatorNickname\":\"Maker\",\"creatorUserId\":" + maker + "}");
        // the inviter's screen: invite stays off until a video is chosen
        Act_Interaction_InviteDubbing pick = Robolectric.buildActivity(Act_Interaction_InviteDubbing.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView videos = pick.findViewById(R.id.rv_invitedDubbing_list);
        waitFor(() -> videos.getAdapter().getItemCount() > 0);
        assertFalse(pick.findViewById(R.id.tv_invitedDubbing_invite).isEnabled());
        pick.findViewById(R.id.ll_invitedDubbing_totalCheck).performClick();
        assertTrue(pick.findViewById(R.id.tv_invitedDubbing_invite).isEnabled());
        Network_InviteDubVoice_Request invite = new Network_InviteDubVoice_Request();
        invite.setDubUserId(invitee);
        invite.setInteractionVideoExIdList(Collections.singletonList(62101L));
        post(invite, null);

        login("13900062001");
        Act_MyDubbingInvitation list = Robolectric.buildActivity(Act_MyDubbingInvitation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_myDubbingInvitation_List);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertFalse(list.findViewById(R.id.nsv_myDubbingInvitation_empty).isShown());   // the list has the screen

        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.CRRL_dubbingInvited_item).performClick();
        Activity details = Robolectric.buildActivity(Act_Dubbing_InvitationDetails.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        TextView creator = details.findViewById(R.id.tv_invitationDetail_nickName);
        waitFor(() -> "Maker".contentEquals(creator.getText()));   // the invited video's dub record is loaded
        details.findViewById(R.id.tv_invitationDetail_mainDubbing).performClick();   // accept
        waitFor(() -> {
            Intent next = Shadows.shadowOf(details).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Act_Dubbing_Operation.class.getName());
        });
    }
}
