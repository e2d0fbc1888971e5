package com.calnonor.app.ui.live.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.datamodel.LiveRoomBean;
import com.calnonor.app.datamodel.PlayerListBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J39: the party room opened with the join result shows the room and its seats, and the owner's settings. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest extends LoggedInTestBase {

    @Test
    public void ownerSeesRoomSeatsAndSettings() throws Exception {
        Network_Login_Response me = login("13900039001");
        LiveRoomBean room = new LiveRoomBean();
        room.setPiaLiveRoomId(39);
        room.setRoomName("Party J39");
        room.setUserId(me.getUserId());
        PlayerListBean open = new PlayerListBean();
        open.setPiaLiveRoomPlayerId(1);
        PlayerListBean locked = new PlayerListBean();
        locked.setPiaLiveRoomPlayerId(2);
        locked.setIsLock(10);
        Entity_CreateLiveRoom joined = new Entity_CreateLiveRoom();
        joined.setLiveRoom(room);
        joined.setPlayerList(Arrays.asList(open, locked));
        ChatInfo chat = new ChatInfo();
        chat.setType(2);
        chat.setId("pialive_39");
        chat.setChatName("Party J39");

        Act_LiveRoom page = Robolectric.buildActivity(Act_LiveRoom.class,
                new Intent().putExtra("chatInfo", chat).putExtra("createLiveRoom", joined)).setup().get();
        assertEquals("Party J39", ((TextView) page.findViewById(R.id.tv_live_room_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_live_room_setting).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rec_live_room_roleList)).getAdapter().getItemCount());
    }
}
