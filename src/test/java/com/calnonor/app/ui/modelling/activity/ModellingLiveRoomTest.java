package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/**
 * J36: the voice live room opens as the pair-room list opens it, its seats in the sliding drawer; a free seat taken is the user's own,
 * with the room's count and their microphone open, and the room read again shows them in it; leaving it frees it; the owner locks a seat.
 */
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
        Entity_CreateModellingLiveRoom data = join(room);
        Act_Modelling_LiveRoom live = open(room, data);

        SlidingDrawer drawer = live.findViewById(R.id.slidingdrawer);
        RecyclerView seatList = live.findViewById(R.id.rec_live_modelling_room_role_list);
        assertSame(seatList, drawer.getContent());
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
    public void ownerLocksAFreeSeat() throws Exception {
        long me = login("13800003602").getUserId();
        long room = seed("/open/V1.8.3/avatarLiveRoom/addLiveRoom", "{\"userId\":" + me + ",\"skillNum\":0}").getLongValue("avatarLiveRoomId");   // the user's own room
        seed("/open/V1.8.3/avatarLiveRoom/addPlayer", "{\"avatarLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0,\"avatarLiveRoomUserId\":0}");
        Entity_CreateModellingLiveRoom data = join(room);
        Act_Modelling_LiveRoom live = open(room, data);

        tapSeat(live.findViewById(R.id.rec_live_modelling_room_role_list), 0);   // the owner's choices for a free seat
        choose("锁定");   // lockOrderNum
        waitFor(() -> data.getPlayerList().get(0).getIsLock() == 10);
        assertEquals(10, (int) join(room).getPlayerList().get(0).getIsLock());   // read again: locked
    }

    /** Joins the room as Fragment_PairRoom_List.network_joinLiveRoom does. */
    private static Entity_CreateModellingLiveRoom join(long room) throws Exception {
        Network_ModellingJoinLiveRoom join = new Network_ModellingJoinLiveRoom();
        join.setAvatarLiveRoomId(room);
        return (Entity_CreateModellingLiveRoom) post(join, Entity_CreateModellingLiveRoom.class);
    }

    /** Starts the room as Fragment_PairRoom_List.InstanceGME does, with the join's answer. */
    private static Act_Modelling_LiveRoom open(long room, Entity_CreateModellingLiveRoom data) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + room);
        Act_Modelling_LiveRoom live = Robolectric.buildActivity(Act_Modelling_LiveRoom.class, new Intent()
                .putExtra("chatInfo", chatInfo).putExtra("createModellingLiveRoom", data)).setup().get();
        ShadowLooper.idleMainLooper();
        return live;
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
