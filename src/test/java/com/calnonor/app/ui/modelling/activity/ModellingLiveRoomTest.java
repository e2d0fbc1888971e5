package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.SlidingDrawer;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J36: the voice live room opens as the pair-room list opens it, its seats in the sliding drawer; a free seat taken is the user's own, with the room's count and their microphone open. */
@RunWith(RobolectricTestRunner.class)
public class ModellingLiveRoomTest extends SignedInTestBase {

    @Test
    public void liveRoomOpensWithItsSeatsInTheDrawer() throws Exception {
        String me = String.valueOf(login("13800003601").getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":9360001,\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // another user's room
        for (int i = 1; i <= 2; i++) {   // its free seats
            seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":" + i + ",\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        }
        Network_ModellingJoinLiveRoom join = new Network_ModellingJoinLiveRoom();   // as Fragment_PairRoom_List.network_joinLiveRoom joins it
        join.setAvatarLiveRoomId(room);
        Entity_CreateModellingLiveRoom data = (Entity_CreateModellingLiveRoom) post(join, Entity_CreateModellingLiveRoom.class);
        ChatInfo chatInfo = new ChatInfo();   // as Fragment_PairRoom_List.InstanceGME starts the room
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + room);
        Act_Modelling_LiveRoom live = Robolectric.buildActivity(Act_Modelling_LiveRoom.class, new Intent()
                .putExtra("chatInfo", chatInfo).putExtra("createModellingLiveRoom", data)).setup().get();
        ShadowLooper.idleMainLooper();

        SlidingDrawer drawer = live.findViewById(R.id.slidingdrawer);
        RecyclerView seatList = live.findViewById(R.id.rec_live_modelling_room_role_list);
        assertSame(seatList, drawer.getContent());
        assertEquals(2, seatList.getAdapter().getItemCount());
        assertFalse(live.isFinishing());

        seatList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seatList.layout(0, 0, 1080, 1920);
        seatList.findViewHolderForAdapterPosition(0).itemView.performClick();   // robPlayer
        waitFor(() -> live.findViewById(R.id.img_room_go_back).getVisibility() == View.GONE);   // seated
        assertEquals("1人围观", ((TextView) live.findViewById(R.id.tv_modelling_live_Role_number)).getText().toString());   // the room's one user, as joining counted
        waitFor(() -> data.getPlayerList().get(0).getLiveRoomUser().getMicrophone() == 1);   // the microphone opened on taking the seat
        seatList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seatList.layout(0, 0, 1080, 1920);
        seatList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_BottomSelection);   // the seat holds the user: their own seat's choices
    }
}
