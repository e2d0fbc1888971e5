/*
 * Drives the second phone-login entry. Act_Login_PhoneNum is started with login type 11, is given
 * a number and the ticked agreement, and is asked for a code. The test then takes the intent it
 * starts. From that intent it builds Act_Login_SMSCode, fills the first four text boxes found
 * under the code container with 1 to 4, and waits for the stored user model and then for the
 * screen to finish.
 */
package com.calnonor.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Phone login's second entry: Act_Login_PhoneNum asks for a code and opens Act_Login_SMSCode, where four digits log in. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeLoginTest extends LoggedInTestBase {

    @Test
    public void phoneScreenOpensSmsScreenWhichLogsIn() throws Exception {
        consent();
        BaseIntent_CarryData bind = new BaseIntent_CarryData();
        bind.setLoginType(11);   // as the account centre starts it
        Act_Login_PhoneNum phone = Robolectric.buildActivity(Act_Login_PhoneNum.class,
                new Intent().putExtra("INTENT_MODEL", bind)).setup().get();
        ((EditText) phone.findViewById(R.id.edit_login_phoneNum)).setText("13800000402");
        phone.findViewById(R.id.login_check_box).performClick();
        phone.findViewById(R.id.tv_login_requestSMS).performClick();
        // Peek leaves the intent in the queue, so the next line can still take it.
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent toSms = shadowOf(phone).getNextStartedActivity();
        assertEquals(Act_Login_SMSCode.class.getName(), toSms.getComponent().getClassName());
        // The typed number must travel to the SMS screen in the INTENT_MODEL parcel.
        assertEquals("13800000402", ((BaseIntent_CarryData) toSms.getParcelableExtra("INTENT_MODEL")).getPhoneNum());

        Act_Login_SMSCode sms = Robolectric.buildActivity(Act_Login_SMSCode.class, toSms).setup().get();
        List<EditText> boxes = new ArrayList<>();
        // The boxes may sit inside nested layouts, so they are collected in depth-first layout
        // order.
        collect(sms.findViewById(R.id.SMSCode_sms_inputCode), boxes);
        // The list needs at least four boxes; with fewer, get throws IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            boxes.get(i).setText(String.valueOf(i + 1));
        }
        // The model is written once the login answer arrives, so the test waits for it before
        // reading.
        waitFor(() -> SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class) != null);
        SP_UserModel stored = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        assertTrue(stored.getUserId() > 0);
        // The stored token and the application's in-memory user must match: the login updates
        // both.
        assertEquals(stored.getAuthenticationId(), VCApplication.getInstance().getUserEntity().getAuthenticationId());
        waitFor(sms::isFinishing);
    }

    /**
     * Recurses through view groups, adding each EditText in child order. For a container holding
     * two layouts of two boxes each, the list reads box 1, 2, 3, 4.
     */
    private static void collect(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
