package com.calnonor.app.ui.live.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.system.VCApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39: a party room joined as its row joins it opens on the room, not one of its seats, with its seats and the owner's settings. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends SignedInTestBase {

    @Test
    public void ownerSeesRoomSeatsAndSettings() throws Exception {
        long me = login("13900039101").getUserId();   // not FreeRoomTest's user, whose own room it sets up
        long room = seed("/open/V1.8.2/piaLiveRoom/addLiveRoom", "{\"roomName\":\"Party J39\",\"userId\":" + me + "}").getLongValue("piaLiveRoomId");
        seed("/open/V1.8.2/piaLiveRoom/addPlayer", "{\"piaLiveRoomId\":" + room + ",\"orderNum\":1,\"isLock\":0}");   // its seats, as the server makes them
        seed("/open/V1.8.2/piaLiveRoom/addPlayer", "{\"piaLiveRoomId\":" + room + ",\"orderNum\":2,\"isLock\":10}");
        Network_JoinLiveRoom join = new Network_JoinLiveRoom();   // as the party list's row joins it
        join.setPiaLiveRoomId(room);
        join.setUuid(VCApplication.uuid);
        Entity_CreateLiveRoom joined = (Entity_CreateLiveRoom) post(join, Entity_CreateLiveRoom.class);
        ChatInfo chat = new ChatInfo();
        chat.setType(2);
        chat.setId("pialive_" + joined.getLiveRoom().getPiaLiveRoomId());

        Act_LiveRoom page = Robolectric.buildActivity(Act_LiveRoom.class,
                new Intent().putExtra("chatInfo", chat).putExtra("createLiveRoom", joined)).setup().get();
        assertEquals("Party J39", ((TextView) page.findViewById(R.id.tv_live_room_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_live_room_setting).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rec_live_room_roleList)).getAdapter().getItemCount());
    }
}
