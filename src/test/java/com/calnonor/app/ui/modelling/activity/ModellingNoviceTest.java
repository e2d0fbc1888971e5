package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.calnonor.app.R;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J45: the first role — pick a gender, confirm, the role is created and the Unity editor opens with it. */
@RunWith(RobolectricTestRunner.class)
public class ModellingNoviceTest extends LoggedInTestBase {

    @Test
    public void confirmingManCreatesRoleAndOpensEditor() throws Exception {
        login("13900045001");
        ActivityController<Act_Modelling_Novice> c = Robolectric.buildActivity(Act_Modelling_Novice.class, new Intent()).setup();
        Act_Modelling_Novice novice = c.get();
        novice.findViewById(R.id.img_user_selected_man).performClick();
        novice.findViewById(R.id.img_user_confirm_gender).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.customDialog_button_right).performClick();
        waitFor(novice::isFinishing);

        Intent next = Shadows.shadowOf(novice).getNextStartedActivity();
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData data = next.getParcelableExtra("INTENT_MODEL");
        assertNotNull(data.getAddRole());
        assertEquals(10, data.getAddRole().getSex());
        assertTrue(data.getAddRole().getAvatarRoleId() > 0);
        assertEquals(1, data.getModellingType());
        assertEquals(300, data.getUnityFunctionType());
    }
}
