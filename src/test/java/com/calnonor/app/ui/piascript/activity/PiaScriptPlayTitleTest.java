package com.calnonor.app.ui.piascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_ChooseRole;
import com.calnonor.app.networkutils.networkmodel.Network_CreateRoom;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaDramaDetailRoomList;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserHeadImg_Request;
import com.calnonor.app.ui.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * J27: a script opened as the script list opens it; quick join asks the server for a room, and with none open it
 * offers to create one, which opens the waiting room; the details' room list answers the rooms open for its drama, each by its owner with the heads of its players who hold a role.
 */
@RunWith(RobolectricTestRunner.class)
public class PiaScriptPlayTitleTest extends LoggedInTestBase {

    @Test
    public void quickJoinOpensWaitingRoom() throws Exception {
        login("13900027001");
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaId(2701);
        drama.setPiaDramaName("夜雨");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setNetworkPiaDramaDetail(drama);
        carry.setRoomType(0);
        Act_Pia_Script_Play_Title title = Robolectric.buildActivity(Act_Pia_Script_Play_Title.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        title.findViewById(R.id.tv_video_playend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_script_fast_join).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);   // no open room of this drama yet
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();

        waitFor(() -> Shadows.shadowOf(title).peekNextStartedActivity() != null);
        Intent room = Shadows.shadowOf(title).getNextStartedActivity();
        assertEquals(Act_EnterRoom.class.getName(), room.getComponent().getClassName());
        assertEquals(2701L, ((Network_PiaDramaDetail) room.getParcelableExtra("piaDramaDetail")).getPiaDramaId());
    }

    @Test
    public void detailsRoomListAnswersTheDramasRooms() throws Exception {
        long room = 0;
        for (String who : new String[]{"2", "3"}) {   // two players, each with a head (the head editor's save), open rooms of drama 2702, as its quick join's offer creates one
            Network_CreateRoom create = new Network_CreateRoom();
            create.setPiaDramaId(2702);
            create.setUserId(login("1390002700" + who).getUserId());
            Network_UpdateUserHeadImg_Request head = new Network_UpdateUserHeadImg_Request();
            head.setHeadImg("http://127.0.0.1/j27head" + who + ".png");
            post(head, null);
            room = ((Entity_JoinRoomBean) post(create, Entity_JoinRoomBean.class)).getPiaRoomId();
        }
        Network_ChooseRole role = new Network_ChooseRole();   // the second takes a role in their room, as its waiting room's role row does
        role.setPiaRoomId(room);
        role.setPiaDramaRoleId(27021L);
        post(role, null);
        // the details dialog's room list (Dialog_Pia_Script_Details.network_selectPiaFriendRoomList), which no control of it calls: its request, parsed as it parses it
        Network_SelectPiaDramaDetailRoomList list = new Network_SelectPiaDramaDetailRoomList();
        list.setPiaDramaId(2702);
        List<Entity_PiaFriendRoomList> rooms = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()), Entity_PiaFriendRoomList.class);
        assertEquals(2, rooms.size());
        assertTrue(rooms.stream().allMatch(r -> r.getPiaDramaId() == 2702 && r.getPiaRoomId() > 0 && r.getRoomStatus() == 10));   // each a room of the drama, forming (组队中)
        assertEquals(room, rooms.get(0).getPiaRoomId());   // the newest first: by its owner, with the head of its player who holds a role (its 角色位)
        assertEquals(login("13900027003").getNickName() + " http://127.0.0.1/j27head3.png [http://127.0.0.1/j27head3.png]", rooms.get(0).getNickName() + " " + rooms.get(0).getHeadImg() + " " + rooms.get(0).getRoleUrlList());
        assertEquals("[]", String.valueOf(rooms.get(1).getRoleUrlList()));   // none holds one in the first
    }
}
