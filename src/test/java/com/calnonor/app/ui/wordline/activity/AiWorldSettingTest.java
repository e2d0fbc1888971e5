package com.calnonor.app.ui.wordline.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J43: each world line saved in the editor is kept, and the line picker offers them all. */
@RunWith(RobolectricTestRunner.class)
public class AiWorldSettingTest extends LoggedInTestBase {

    @Test
    public void savedWorldLinesAreAllOffered() throws Exception {
        login("13900043001");
        Act_AiWorldSetting setting = Robolectric.buildActivity(Act_AiWorldSetting.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        for (String name : new String[]{"Sea Line", "Sky Line"}) {
            setting.findViewById(R.id.tv_worldLine_addList).performClick();
            Intent next = Shadows.shadowOf(setting).getNextStartedActivity();
            Act_EditWorldLines edit = Robolectric.buildActivity(Act_EditWorldLines.class, next).setup().get();
            ((EditText) edit.findViewById(R.id.edit_WorldLine_text)).setText(name);
            ((EditText) edit.findViewById(R.id.edit_WorldLine_describe_text)).setText(name + " story");
            edit.findViewById(R.id.tv_edit_determine).performClick();
            waitFor(edit::isFinishing);
        }
        setting.findViewById(R.id.tv_wordLine).performClick();
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rec_openness_selectList);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);   // "全部" and both lines
    }
}
