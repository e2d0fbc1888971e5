/*
 * Drives two first-login steps as a freshly signed-in user and checks what reaches the server. The
 * nickname step saves the typed name, finishes and starts the avatar step. The gender step saves
 * the checked choice both on the server record and in the app's cached user entity. Each test
 * waits for its activity to finish before reading anything back.
 */
package com.calnonor.app.ui.activity.firstsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.system.VCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-login steps store the nickname (then the avatar step opens) and the gender on the server. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginNameTest extends LoggedInTestBase {

    @Test
    public void nicknameIsStoredAndAvatarStepOpens() throws Exception {
        // The returned user id is the key findUser reads the stored record by after the step
        // finishes.
        Network_Login_Response user = login("13800000501");
        // The step is opened with no intent extras, and setup() takes it through create, start and
        // resume.
        Act_Settings_LogUserName activity = Robolectric.buildActivity(Act_Settings_LogUserName.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_login_setname)).setText("小明五零一");
        // The reply to the submit arrives asynchronously, so the wait below comes before any
        // assert.
        activity.findViewById(R.id.tv_login_request).performClick();
        waitFor(activity::isFinishing);   // after the server took the name

        // The started intent is read only after finishing, so the avatar step's start has already
        // been recorded.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Settings_LogHead.class.getName(), next.getComponent().getClassName());
        // The name is read from the server's record rather than from the screen, so the stored
        // value is what is checked.
        assertEquals("小明五零一", findUser(user.getUserId()).getNickName());
    }

    @Test
    public void genderStepStoresChosenSex() throws Exception {
        Network_Login_Response user = login("13800000502");
        Act_Settings_LogUserGender activity = Robolectric.buildActivity(Act_Settings_LogUserGender.class).setup().get();
        String man = ((RadioButton) activity.findViewById(R.id.man_rb)).getText().toString();
        // The two labels are compared with each other rather than with fixed words, so the check
        // does not depend on their wording.
        assertNotEquals("", man);   // each choice reads a word, and not the other's
        assertNotEquals(man, ((RadioButton) activity.findViewById(R.id.woman_rb)).getText().toString());
        ((RadioButton) activity.findViewById(R.id.woman_rb)).setChecked(true);
        activity.findViewById(R.id.tv_login_request).performClick();
        waitFor(activity::isFinishing);

        // Checking the woman choice must store 20 in the server's record.
        assertEquals(20, findUser(user.getUserId()).getSex());
        // The same value must be in the app's cached user entity as well, not only on the server.
        assertEquals(20, VCApplication.getInstance().getUserEntity().getSex());
    }
}
