package com.calnonor.app.ui.login;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.utils.EncryptDecryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user binds a phone number on Act_Bind_PhoneNum and Act_Bind_SMSCode; the server then holds it, and the bind screen passes the success on. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends LoggedInTestBase {

    @Test
    public void codeScreenBindsTheNumberAndAShortNumberIsRefused() throws Exception {
        Network_Login_Response user = login("13900024006");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);   // the person allows the ask
        Act_Bind_PhoneNum bind = Robolectric.buildActivity(Act_Bind_PhoneNum.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        EditText number = bind.findViewById(R.id.edit_login_phoneNum);
        number.setText("139000246");
        bind.findViewById(R.id.tv_login_requestSMS).performClick();
        assertEquals("请输入正确的手机号后再次尝试~", ShadowToast.getTextOfLatestToast());
        number.setText("13900024666");
        bind.findViewById(R.id.tv_login_requestSMS).performClick();
        waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);   // the number is free and a code was sent: the code screen follows
        Intent toCode = shadowOf(bind).getNextStartedActivity();
        assertFalse(bind.isFinishing());   // the bind screen waits under it for its result

        Act_Bind_SMSCode code = Robolectric.buildActivity(Act_Bind_SMSCode.class, toCode).setup().get();
        ViewGroup boxes = code.findViewById(R.id.SMSCode_sms_inputCode);
        for (int i = 0; i < 4; i++) {
            ((EditText) ((ViewGroup) boxes.getChildAt(i)).getChildAt(0)).setText(String.valueOf(i + 1));
        }
        waitFor(code::isFinishing);
        assertEquals(EncryptDecryptUtils.encode("13900024666"), findUser(user.getUserId()).getPhone());
        shadowOf(bind).receiveResult(toCode, shadowOf(code).getResultCode(), null);   // the code screen's answer reaches the bind screen
        assertTrue(bind.isFinishing());
        assertEquals(ParamWarehouse.INTENT_ResultCode_LoginSuccess, shadowOf(bind).getResultCode());
    }
}
