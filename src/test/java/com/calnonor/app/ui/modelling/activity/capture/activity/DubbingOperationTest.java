package com.calnonor.app.ui.modelling.activity.capture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.utils.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The dubbing screen's record button, pressed and let go, records a take, which its submit uploads and hands back. */
@RunWith(RobolectricTestRunner.class)
public class DubbingOperationTest extends SignedInTestBase {

    @Test
    public void aPressedRecordButtonRecordsATakeToSubmit() throws Exception {
        login("13900051001");
        Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup();   // the launcher fetches the OSS config the upload reads
        waitFor(() -> VCApplication.getInstance().getAccessBucket() != null);
        Act_Dubbing_Operation op = Robolectric.buildActivity(Act_Dubbing_Operation.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        touch(op.findViewById(R.id.img_dubbingOperation_dubbingBtn));   // held, then let go
        assertEquals("重新录制", ((TextView) op.findViewById(R.id.tv_dubbingOperation_dubbingTips)).getText().toString());   // a take (was 松手完成录制: nothing recorded)
        op.findViewById(R.id.tv_dubbingOperation_submit).performClick();
        waitFor(op::isFinishing);
        assertEquals(ParamWarehouse.INTENT_RequestCode_Dubbing_Completed, Shadows.shadowOf(op).getResultCode());
        assertTrue(StringUtil.isNotBlank(Shadows.shadowOf(op).getResultIntent().getStringExtra("voiceUrl")));   // the uploaded take's address
    }
}
