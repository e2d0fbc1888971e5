package com.calnonor.app.ui.fragment.tabhomefragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J14: the Me tab, opened from the launcher's main screen, loads the signed-in user's labels. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTabTest extends SignedInTestBase {

    @Test
    public void meTabLoadsUserLabels() throws Exception {
        long me = login("13900014001").getUserId();
        for (int i = 1; i <= 2; i++) {
            seed("/auth/v1.1.6/userLabel/add", "{\"userId\":" + me + ",\"labelName\":\"Label" + i + "\"}");
        }
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // the logo shows, then the main screen opens
            return Shadows.shadowOf(entrance).peekNextStartedActivity() != null;
        });
        Activity main = Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tv_mainHome_tabPersonal).performClick();

        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return VCApplication.getInstance().getUserEntity().getUserLabels() != null;
        });
        assertEquals(2, VCApplication.getInstance().getUserEntity().getUserLabels().size());
    }
}
