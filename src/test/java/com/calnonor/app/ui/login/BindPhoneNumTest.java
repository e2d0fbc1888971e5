/*
 * Checks that binding a phone number with READ_PHONE_STATE denied asks for it through
 * AndPermission's BridgeActivity, and that granting it opens Act_Bind_SMSCode with the typed
 * number. The test drains the application's queue of started activities through next(). Found
 * intents go into one AtomicReference, which is reused for both waits: first for the bridge, then
 * for the code screen. The bridge is built from its captured intent. The permission result is then
 * fed back to it by hand, so the order grant, then callback, matters.
 */
package com.calnonor.app.ui.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Phone bind: the phone-state permission is asked through AndPermission's bridge (the service and
 * activity that the library's manifest declares); once it is allowed, the code screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneNumTest extends LoggedInTestBase {

    @Test
    public void permissionAskedThroughTheBridgeThenCodeScreenOpens() throws Exception {
        login("13800000601");
        // The application's shadow holds both the permission state and the queue of activities
        // started from any context, including the starts the library makes itself.
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Denied first, so that tapping the request button has to go through the permission ask
        // instead of passing it.
        app.denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Act_Bind_PhoneNum bind = Robolectric.buildActivity(Act_Bind_PhoneNum.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ((EditText) bind.findViewById(R.id.edit_login_phoneNum)).setText("13900000602");
        bind.findViewById(R.id.tv_login_requestSMS).performClick();

        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> next(app, started, BridgeActivity.class.getName()));
        // Built from the captured intent, so the bridge gets the extras that tell it what to ask.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, started.get()).setup().get();
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(bridge).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, ask.requestedPermissions);
        app.grantPermissions(Manifest.permission.READ_PHONE_STATE);   // the person allows it
        // Robolectric never answers a permission request by itself, so the test calls the callback
        // with the request's own code and permissions.
        bridge.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The same reference still holds the bridge intent, whose class name does not match, so
        // next() drains the queue again.
        waitFor(() -> next(app, started, Act_Bind_SMSCode.class.getName()));
        // The number typed on the bind screen reaches the code screen inside the INTENT_MODEL
        // parcel.
        assertEquals("13900000602", ((BaseIntent_CarryData) started.get().getParcelableExtra("INTENT_MODEL")).getPhoneNum());
    }

    /** Whether the screen was started (waitFor asks twice, so a found start is kept). */
    private static boolean next(ShadowApplication app, AtomicReference<Intent> started, String screen) {
        // Returns at once when an earlier call already found this screen, without draining any
        // more intents.
        if (started.get() != null && screen.equals(started.get().getComponent().getClassName())) return true;
        // Each call removes the intent from the queue, so starts for other screens are dropped
        // while searching.
        for (Intent i; (i = app.getNextStartedActivity()) != null; ) {
            // Intents without an explicit component cannot match a class name and are skipped.
            if (i.getComponent() != null && screen.equals(i.getComponent().getClassName())) {
                started.set(i);
                return true;
            }
        }
        // The queue is empty and nothing matched, so waitFor will ask again.
        return false;
    }
}
