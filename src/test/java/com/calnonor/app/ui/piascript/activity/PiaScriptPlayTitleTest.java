package com.calnonor.app.ui.piascript.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * J27: a script opened as the script list opens it; quick join asks the server for a room, and with none open it
 * offers to create one, which opens the waiting room.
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
}
