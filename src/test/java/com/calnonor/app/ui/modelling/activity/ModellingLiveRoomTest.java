package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SlidingDrawer;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** J36: the voice live room opens as the pair-room list opens it, its seats in the sliding drawer; a free seat taken is the user's own. */
@RunWith(RobolectricTestRunner.class)
public class ModellingLiveRoomTest extends SignedInTestBase {

    @Test
    public void liveRoomOpensWithItsSeatsInTheDrawer() throws Exception {
        String me = String.valueOf(login("13800003601").getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        AvatarLiveRoomResponse room = new AvatarLiveRoomResponse();
        room.setAvatarLiveRoomId(3601L);
        room.setUserId(9360001L);   // another user's room
        room.setSkillNum(0);
        List<AvatarLiveRoomPlayerResponse> seats = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {   // the room's free seats as the server holds them
            AvatarLiveRoomPlayerResponse seat = new AvatarLiveRoomPlayerResponse();
            seat.setAvatarLiveRoomPlayerId(seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":3601,\"orderNum\":" + i
                    + ",\"isLock\":0,\"avatarLiveRoomUserId\":0}").getLong("avatarLiveRoomPlayerId"));
            seat.setOrderNum(i);
            seat.setIsLock(0);
            seat.setAvatarLiveRoomUserId(0L);
            seats.add(seat);
        }
        AvatarLiveRoomUserResponse user = new AvatarLiveRoomUserResponse();   // the user's place in the room, as joining answers it
        user.setAvatarLiveRoomUserId(36019L);
        user.setUserId(Long.parseLong(me));
        user.setUserStatus(10);
        user.setMicrophone(0);
        Entity_CreateModellingLiveRoom data = new Entity_CreateModellingLiveRoom();
        data.setLiveRoom(room);
        data.setLiveRoomUser(user);
        data.setPlayerList(seats);
        data.setOnlookerNum(0);
        ChatInfo chatInfo = new ChatInfo();   // as Fragment_PairRoom_List.InstanceGME starts the room
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_3601");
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
        seatList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seatList.layout(0, 0, 1080, 1920);
        seatList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_BottomSelection);   // the seat holds the user: their own seat's choices
    }
}
