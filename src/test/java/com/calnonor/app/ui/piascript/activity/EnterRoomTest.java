package com.calnonor.app.ui.piascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.networkutils.networkmodel.Network_CreateRoom;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

/** J27: a room created on the server, as the script page creates it, its chat's way in reading a word; a role chosen there lets the player get ready. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest extends LoggedInTestBase {

    @Test
    public void playerChoosesARoleThenGetsReadyThroughTheServer() throws Exception {
        Network_Login_Response user = login("13900002701");
        PiaDramaRoleListBean role = new PiaDramaRoleListBean();
        role.setPiaDramaRoleId(501);
        role.setRoleName("旁白");
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaId(2701);
        drama.setPiaDramaName("夜雨");
        drama.setPiaDramaRoleList(new ArrayList<>(Collections.singletonList(role)));
        Network_CreateRoom create = new Network_CreateRoom();   // as Act_Pia_Script_Play_Title.network_createRoom sends it
        create.setUserId(user.getUserId());
        create.setPiaDramaId(drama.getPiaDramaId());
        create.setTarget("ALL");
        Entity_JoinRoomBean join = (Entity_JoinRoomBean) post(create, Entity_JoinRoomBean.class);
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId("pia_" + join.getPiaRoomId());
        Intent intent = new Intent().putExtra("chatInfo", info).putExtra("joinRoomBean", join)
                .putExtra("piaDramaDetail", drama).putExtra("startType", 0);

        Act_EnterRoom room = Robolectric.buildActivity(Act_EnterRoom.class, intent).setup().get();
        ShadowLooper.idleMainLooper();   // the engine's failed EnterRoom event arrives
        assertFalse(room.isFinishing());
        View chat = room.findViewById(R.id.empty_view);   // the room's chat: its send image, the way into it, reads a word
        waitFor(() -> chat.findViewById(R.id.img_script_send_message) != null);
        TextView word = chat.findViewById(R.id.label_img_script_send_message);
        assertEquals("Message", word == null ? null : word.getText().toString());

        RadioButton ready = room.findViewById(R.id.rb_script_get_ready);
        assertEquals("准备", ready.getText().toString());
        RecyclerView roles = room.findViewById(R.id.rec_script_role_list);
        roles.measure(1080, 1920);
        roles.layout(0, 0, 1080, 1920);
        roles.getChildAt(0).performClick();   // chooseRole: the server answers this player's row id with the role
        // Ready is refused ("请先选择角色在准备") until that answer arrived, then readyPlay is accepted.
        waitFor(() -> {
            if (!"取消准备".equals(ready.getText().toString())) ready.performClick();
            return "取消准备".equals(ready.getText().toString());
        });
    }
}
