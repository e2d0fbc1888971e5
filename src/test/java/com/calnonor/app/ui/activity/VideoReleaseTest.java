package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The release page opened to publish (mode 0) without the uploaded file it publishes closes itself. */
@RunWith(RobolectricTestRunner.class)
public class VideoReleaseTest extends LoggedInTestBase {

    @Test
    public void publishWithoutAnUploadedFileCloses() throws Exception {
        login("13900228261");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setVideoClipFunctionType(0);   // 去完善-视频发布, no carried upload file
        Act_Video_Release page = Robolectric.buildActivity(Act_Video_Release.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();   // was a NullPointerException
        assertTrue(page.isFinishing());
    }
}
