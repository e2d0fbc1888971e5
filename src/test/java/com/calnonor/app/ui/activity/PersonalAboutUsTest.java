package com.calnonor.app.ui.activity;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J71: checking for updates answers with the published version, though it carries its own versionNo. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAboutUsTest extends SignedInTestBase {

    @Test
    public void publishedOlderVersionSaysTheAppIsUpToDate() throws Exception {
        login("13900071001");
        seed("/auth/V1.8.4/appPublishVersion/addAndroidVersion", "{\"buildNo\":\"1\",\"versionNo\":\"v0.0.1\"}");
        Act_Personal_AboutUs about = Robolectric.buildActivity(Act_Personal_AboutUs.class).setup().get();
        about.findViewById(R.id.item_aboutUs_checkUpdateItem).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前已是最新版本~"));
    }
}
