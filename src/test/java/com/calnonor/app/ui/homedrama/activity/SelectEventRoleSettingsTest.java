package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The event editor's role picker (its NPC picker's add, Act_AddEventDialog:1987): a role picked there goes back for the line's slot. */
@RunWith(RobolectricTestRunner.class)
public class SelectEventRoleSettingsTest extends SignedInTestBase {

    /** The picker, turned, returns the user's role picked in 我的形象 for the slot it was opened for. */
    @Test
    public void turnedPickerReturnsTheRoleForItsSlot() throws Exception {
        login("13900074001");
        Network_AddRole role = new Network_AddRole();
        role.setName("Aster");
        post(role, null);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(4);   // the line's slot
        ActivityController<Act_Select_Event_RoleSettings> picker = Robolectric.buildActivity(Act_Select_Event_RoleSettings.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup();
        picker.recreate();   // the slot was lost: the fragments came back through their empty constructor
        RecyclerView mine = picker.get().findViewById(R.id.rec_imageList);   // the first tab: my roles
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        mine.measure(1080, 1920);
        mine.layout(0, 0, 1080, 1920);
        mine.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_use_drama_click).performClick();
        assertEquals(110, shadowOf(picker.get()).getResultCode());
        assertEquals(4, shadowOf(picker.get()).getResultIntent().getIntExtra("conversationType", 0));
    }
}
