package com.calnonor.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J08 Home tab and J14 Me tab of the main screen, opened as the entrance opens it. */
@RunWith(RobolectricTestRunner.class)
public class Main_Home_ActivityTest extends LocalServerTestBase {

    @After
    public void forgetConsent() {
        SharedPreferenceUtil.removeData("PrivacyNotify");
    }

    @Test
    public void homeTabShowsThenJumpEventSwitchesToMeTab() throws Exception {
        // The main screen opens only after consent, when the application has initialised.
        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
        VCApplication.getInstance().create();
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Intent intent = new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData());
        Main_Home_Activity activity = Robolectric.buildActivity(Main_Home_Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        assertNotNull(home);
        assertTrue(home.isVisible() && home.getView().isShown());

        IntentJumpEvent jump = new IntentJumpEvent();
        jump.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
        EventBus.getDefault().post(jump);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
        assertTrue(me != null && me.isVisible() && me.getView().isShown());
        assertTrue(home.isHidden());
    }
}
