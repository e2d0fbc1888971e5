package com.calnonor.app.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_InviteDubVoice_Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J62: a dubbing invitation sent for a video reaches the invited user's invitation list. */
@RunWith(RobolectricTestRunner.class)
public class MyDubbingInvitationTest extends SignedInTestBase {

    @Test
    public void invitedUserListsTheInvitation() throws Exception {
        long invitee = login("13900062001").getUserId();
        login("13900062002");
        seed("/auth/V1.6.4/interaction/addCreatorVideo", "{\"interactionVideoExId\":62101,\"interactionEventId\":621,\"itemName\":\"J62\"}");
        Network_InviteDubVoice_Request invite = new Network_InviteDubVoice_Request();
        invite.setDubUserId(invitee);
        invite.setInteractionVideoExIdList(Collections.singletonList(62101L));
        post(invite, null);

        login("13900062001");
        Act_MyDubbingInvitation list = Robolectric.buildActivity(Act_MyDubbingInvitation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_myDubbingInvitation_List);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }
}
