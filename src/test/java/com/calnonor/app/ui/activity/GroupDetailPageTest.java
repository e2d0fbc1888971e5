package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J24: the theatre room, opened with the carry data that creating a theatre sends. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailPageTest extends LoggedInTestBase {

    @Test
    public void roomOpensWithTheCarriedTheatre() throws Exception {
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        login("13900002401");
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Entity_Theatre theatre = new Entity_Theatre();
        theatre.setTheatreId(2401L);
        theatre.setTheatreName("雨夜剧场");
        carry.setTempEntityTheatre(theatre);
        Intent intent = new Intent().putExtra("INTENT_MODEL", carry);

        Act_Group_DetailPage room = Robolectric.buildActivity(Act_Group_DetailPage.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(room.isFinishing());
        assertEquals("雨夜剧场", ((TextView) room.findViewById(R.id.tv_groupDetail_title)).getText().toString());
    }
}
