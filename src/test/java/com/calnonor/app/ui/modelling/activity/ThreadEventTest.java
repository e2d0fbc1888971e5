package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J48: a new blank main-line event, as the training plan's task opens it, goes on to the event editor. */
@RunWith(RobolectricTestRunner.class)
public class ThreadEventTest extends LoggedInTestBase {

    @Test
    public void newEventOpensTheEventEditor() throws Exception {
        login("13900048001");
        Network_AddRole add = new Network_AddRole();   // the role the Me tab's role card selects
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        // The new event comes back placed and unpublished, so its dialogue list opens in the editor.
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        assertEquals(Act_AddEventDialog.class.getName(), shadowOf(events).getNextStartedActivity().getComponent().getClassName());
    }
}
