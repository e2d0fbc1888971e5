/*
 * Opens the novice road with a pia-novice carry under the INTENT_MODEL extra and checks the dialog
 * raised while the screen starts. It then taps three entries in turn, reading each started intent
 * before the next tap.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.activity.web.Act_WebPage;
import com.calnonor.app.ui.guide.Act_Guide_CreateAnim;
import com.calnonor.app.ui.guide.Act_Guide_Vlog;
import com.calnonor.app.ui.dialog.Dialog_NoviceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The novice road opened for a pia novice shows the first-run guide, and its entries open the guides and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class NoviceRoadTest {

    @Test
    public void noviceSeesTheGuideAndEntriesOpenGuidesAndHelp() {
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPiaNovice(true);
        // setup() runs the activity through create, start and resume, so any dialog shown on the
        // way is already the latest one when checked below.
        Act_Novice_Road road = Robolectric.buildActivity(Act_Novice_Road.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_NoviceDialog);

        road.findViewById(R.id.ll_novice_edit_animation).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each check after a
        // tap reads only what that tap started; moving a tap and its check apart would pair them
        // wrongly.
        assertEquals(Act_Guide_CreateAnim.class.getName(), shadowOf(road).getNextStartedActivity().getComponent().getClassName());
        road.findViewById(R.id.ll_novice_vlog).performClick();
        assertEquals(Act_Guide_Vlog.class.getName(), shadowOf(road).getNextStartedActivity().getComponent().getClassName());
        road.findViewById(R.id.ll_novice_helpCenter).performClick();
        Intent help = shadowOf(road).getNextStartedActivity();
        assertEquals(Act_WebPage.class.getName(), help.getComponent().getClassName());
        // The help entry passes its target page inside the same INTENT_MODEL carry, read back here
        // as its goal web URL.
        assertEquals("http://help.example/helpmall.html",
                ((BaseIntent_CarryData) help.getParcelableExtra("INTENT_MODEL")).getGoalWeb().getWebURL());
    }
}
