package com.calnonor.app.ui.live.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Scene_List;
import com.calnonor.app.ui.modelling.activity.Act_PaiAndSamePerson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free-room page lists the pia live rooms as a card and a grid, and a card enters its room; the create dialog sets up my live room, which the list then shows and its grid enters, with its free seats. */
@RunWith(RobolectricTestRunner.class)
public class FreeRoomTest extends SignedInTestBase {

    @Test
    public void freeRoomPageListsTheRoomsAndSetsUpMine() throws Exception {
        login("13900039001");
        seed("/open/V1.8.2/piaLiveRoom/addLiveRoom", "{\"roomName\":\"Pia Room J39\",\"userId\":3999}");
        seed("/open/v1.1.0/env/add", "{\"envModelId\":3901,\"envName\":\"Scene J39\",\"imageList\":[{\"imageUrl\":\"http://127.0.0.1/scene.png\"}]}");
        Act_PaiAndSamePerson more = Robolectric.buildActivity(Act_PaiAndSamePerson.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rooms = more.findViewById(R.id.home_main_rl_list);
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() >= 2 && rooms.getChildCount() > 0);   // the rooms' cards, then the grid
        int listed = rooms.getAdapter().getItemCount();
        assertEquals("Pia Room J39", ((TextView) rooms.getChildAt(0).findViewById(R.id.item_tv_roomName)).getText().toString());
        rooms.getChildAt(0).performClick();   // the card joins its room
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        assertEquals(Act_LiveRoom.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        more.findViewById(R.id.img_Create_Live).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        for (int control : new int[]{R.id.dialog_tv_selected_IP, R.id.dialog_tv_Scene, R.id.dialog_tv_upload, R.id.dialog_tv_CreateLiveRoom}) {   // each shows a word, for a finger
            TextView shown = create.findViewById(control);
            assertTrue(shown.length() > 0 || shown.getHint() != null);
        }
        ((EditText) create.findViewById(R.id.dialog_et_userName)).setText("My Room J39");
        create.findViewById(R.id.dialog_tv_Scene).performClick();
        Dialog[] sceneList = new Dialog[1];
        waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof Dialog_Live_Room_Scene_List) sceneList[0] = shown;
            return sceneList[0] != null;
        });
        RecyclerView scenes = sceneList[0].findViewById(R.id.rv_posts_IPList);
        waitFor(() -> scenes.getChildCount() > 0);
        scenes.getChildAt(0).performClick();
        create.findViewById(R.id.dialog_tv_CreateLiveRoom).performClick();
        waitFor(() -> rooms.getAdapter().getItemCount() == listed + 1);   // my new room joins the cards
        assertEquals("My Room J39", ((TextView) rooms.getChildAt(0).findViewById(R.id.item_tv_roomName)).getText().toString());
        rooms.scrollToPosition(listed);   // the grid of all rooms closes the list; my room, the newest, leads it
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> {
            View last = rooms.getLayoutManager().findViewByPosition(listed);
            grid[0] = last == null ? null : last.findViewById(R.id.live_item_rec_live_room);
            return grid[0] != null && grid[0].getChildCount() > 0;
        });
        assertEquals("My Room J39", ((TextView) grid[0].getChildAt(0).findViewById(R.id.tv_home_script_name)).getText().toString());   // a cell shows its room's name
        grid[0].getChildAt(0).performClick();   // a grid room joins by its roomId
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent mine = shadowOf(more).getNextStartedActivity();
        assertEquals(Act_LiveRoom.class.getName(), mine.getComponent().getClassName());
        Act_LiveRoom room = Robolectric.buildActivity(Act_LiveRoom.class, mine).setup().get();
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.rec_live_room_roleList)).getAdapter().getItemCount());   // my room opens with its free seats
    }
}
