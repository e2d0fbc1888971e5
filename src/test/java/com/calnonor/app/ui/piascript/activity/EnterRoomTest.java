package com.calnonor.app.ui.piascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioButton;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** J27: the waiting room as the home tab opens it; the voice engine (a stand-in) fails to enter. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest extends LoggedInTestBase {

    @Test
    public void playerWithARoleGetsReadyThroughTheServer() throws Exception {
        Network_Login_Response user = login("13900002701");
        PiaDramaRoleListBean role = new PiaDramaRoleListBean();
        role.setPiaDramaRoleId(501);
        role.setRoleName("旁白");
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaName("夜雨");
        drama.setPiaDramaRoleList(Collections.singletonList(role));
        PiaRoomUserListBean me = new PiaRoomUserListBean();
        me.setUserId(user.getUserId());
        me.setPiaRoomUserId(9001);
        me.setPiaDramaRoleId(501);
        me.setUserStatus(20);
        Entity_JoinRoomBean join = new Entity_JoinRoomBean();
        join.setPiaRoomId(2701);
        join.setUserId(user.getUserId());
        join.setPiaRoomUserList(Collections.singletonList(me));
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId("pia_" + join.getPiaRoomId());
        Intent intent = new Intent().putExtra("chatInfo", info).putExtra("joinRoomBean", join)
                .putExtra("piaDramaDetail", drama).putExtra("startType", 0);

        Act_EnterRoom room = Robolectric.buildActivity(Act_EnterRoom.class, intent).setup().get();
        ShadowLooper.idleMainLooper();   // the engine's failed EnterRoom event arrives
        assertFalse(room.isFinishing());

        RadioButton ready = room.findViewById(R.id.rb_script_get_ready);
        assertEquals("准备", ready.getText().toString());
        ready.performClick();
        waitFor(() -> "取消准备".equals(ready.getText().toString()));
    }
}
