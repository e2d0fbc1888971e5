package com.calnonor.app.ui.piascript.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.networkutils.networkmodel.Network_ChooseRole;
import com.calnonor.app.networkutils.networkmodel.Network_CreateRoom;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserHeadImg_Request;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_Details;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A script opened as the script list opens it, its details an opaque sheet; quick join asks the server for a room, and with none open it
 * offers to create one, which opens the waiting room; the details' room list answers the rooms open for its drama, each by its owner with the heads of its players who hold a role, and a row's tap seats the user in that room.
 */
@RunWith(RobolectricTestRunner.class)
public class PiaScriptPlayTitleTest extends SignedInTestBase {

    @Test
    public void quickJoinOpensWaitingRoom() throws Exception {
        login("13900027001");
        Act_Pia_Script_Play_Title title = openDetails(2701);
        assertTrue(onItsOwnGround(shownDialog(Dialog_Pia_Script_Details.class)));   // opaque over the title page's words
        shownDialog(Dialog_Pia_Script_Details.class).findViewById(R.id.dialog_tv_script_fast_join).performClick();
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
        Act_Pia_Script_Play_Title title = openDetails(2702);   // the details, as the title page's 播放结束 opens them, list both rooms in place of the roles
        RecyclerView rooms = shownDialog(Dialog_Pia_Script_Details.class).findViewById(R.id.main_rec_pia_room);
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder row = rooms.getAdapter().createViewHolder(rooms, rooms.getAdapter().getItemViewType(0));
        rooms.getAdapter().bindViewHolder(row, 0);   // the newest first: by its owner, with the head of its player who holds a role (its 角色位)
        assertEquals("组队中...", ((TextView) row.itemView.findViewById(R.id.item_tv_content)).getText().toString());   // a room of the drama, forming
        assertEquals(login("13900027003").getNickName(), ((TextView) row.itemView.findViewById(R.id.item_tv_userName)).getText().toString());
        assertEquals(1, ((RecyclerView) row.itemView.findViewById(R.id.rec_game_role_list)).getAdapter().getItemCount());
        long joiner = login("13900027004").getUserId();   // a third player's tap on that row seats them in that room
        row.itemView.performClick();
        waitFor(() -> Shadows.shadowOf(title).peekNextStartedActivity() != null);
        Entity_JoinRoomBean joined = Shadows.shadowOf(title).getNextStartedActivity().getParcelableExtra("joinRoomBean");
        assertEquals(room, joined.getPiaRoomId());
        assertEquals(2, joined.getPiaRoomUserList().size());
        assertEquals(joiner, joined.getPiaRoomUserList().get(1).getUserId());
    }

    /** The drama's title page, as the script list's row opens it, and its 播放结束: the details dialog. */
    private static Act_Pia_Script_Play_Title openDetails(long dramaId) {
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaId(dramaId);
        drama.setPiaDramaName("夜雨");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setNetworkPiaDramaDetail(drama);
        carry.setRoomType(0);
        Act_Pia_Script_Play_Title title = Robolectric.buildActivity(Act_Pia_Script_Play_Title.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        title.findViewById(R.id.tv_video_playend).performClick();
        return title;
    }
}
