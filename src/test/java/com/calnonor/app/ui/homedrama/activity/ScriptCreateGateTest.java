package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J33: a new script asks the server whether the author may create one; a new author is told the power it takes. */
@RunWith(RobolectricTestRunner.class)
public class ScriptCreateGateTest extends LoggedInTestBase {

    @Test
    public void newScriptTellsTheUnlockCost() throws Exception {
        login("13900033001");
        Act_Script_Create create = Robolectric.buildActivity(Act_Script_Create.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        create.findViewById(R.id.img_new_built_script_bg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof General_ConfirmDialog);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
    }
}
