package com.calnonor.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserName;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Phone + SMS login on Act_Login_New_PhoneNum against the local server and the IM stand-in; an empty number; a refused login. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends LoggedInTestBase {

    @Test
    public void smsCodeThenLoginStoresUserTokenAndSignsIntoIm() throws Exception {
        consent();
        SharedPreferenceUtil.clearUserCache();   // the preferences outlive a test: no number stored by an earlier login fills the box
        ActivityController<Act_Login_New_PhoneNum> controller = Robolectric.buildActivity(Act_Login_New_PhoneNum.class).setup();
        Act_Login_New_PhoneNum activity = controller.get();
        activity.findViewById(R.id.login_check_box).performClick();
        TextView requestSms = activity.findViewById(R.id.tv_login_requestSMS);
        requestSms.performClick();   // the number is still empty: the screen warns and asks nothing
        assertEquals("请输入您的手机号码~", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_login_phoneNum)).setText("13800000401");
        requestSms.performClick();
        waitFor(() -> !requestSms.isEnabled());   // the server answered: the countdown runs

        ((EditText) activity.findViewById(R.id.edit_login_phoneSMSCode)).setText("123456");
        activity.findViewById(R.id.img_loginClick).performClick();
        waitFor(activity::isFinishing);

        SP_UserModel stored = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        assertNotNull(stored);
        assertTrue(stored.getUserId() > 0);
        assertEquals("13800000401", stored.getLoginName());
        Entity_User user = VCApplication.getInstance().getUserEntity();
        assertEquals(stored.getAuthenticationId(), user.getAuthenticationId());
        waitFor(() -> String.valueOf(stored.getUserId()).equals(V2TIMManager.getInstance().getLoginUser()));

        // the server knows the stored token: reading the user back with it hands the same token out
        Entity_User back = findUser(stored.getUserId());
        assertEquals(stored.getUserId(), back.getUserId());
        assertEquals(stored.getAuthenticationId(), back.getToken());
        // the phone is the new user's first name, so the first-login name step opens next.
        assertEquals(Act_Settings_LogUserName.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithoutAskedCodeIsRefusedAndStoresNoUser() throws Exception {
        consent();
        SharedPreferenceUtil.clearUserCache();   // the preferences outlive a test
        Act_Login_New_PhoneNum activity = Robolectric.buildActivity(Act_Login_New_PhoneNum.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_login_phoneNum)).setText("13800000403");
        ((EditText) activity.findViewById(R.id.edit_login_phoneSMSCode)).setText("123456");
        activity.findViewById(R.id.img_loginClick).performClick();
        waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));   // the server's refusal

        assertNull(SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class));
        assertFalse(activity.isFinishing());
    }
}
