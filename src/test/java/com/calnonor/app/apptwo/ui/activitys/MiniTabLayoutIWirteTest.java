package com.calnonor.app.apptwo.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J30: editing one of my scripts from my scripts list opens the editor filled from the script's details. */
@RunWith(RobolectricTestRunner.class)
public class MiniTabLayoutIWirteTest extends SignedInTestBase {

    @Test
    public void editOpensEditorWithTheScript() throws Exception {
        long me = login("13900030001").getUserId();
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + me + ",\"playId\":3001,\"playName\":\"雨夜\",\"content\":\"书生与小姐\","
                + "\"playStatus\":10,\"playLabelList\":[],\"imagesList\":[]}");
        Act_Mini_TabLayout_IWirte mine = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.home_room_recycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.myPlay_More).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_failure).performClick();

        waitFor(() -> Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        Intent edit = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(Act_Label_Create_Script.class.getName(), edit.getComponent().getClassName());
        assertEquals(3001L, edit.getLongExtra("playId", 0));
        assertEquals("雨夜", ((List<RoleBean>) edit.getSerializableExtra("StatusData")).get(0).getCreateName());
    }
}
