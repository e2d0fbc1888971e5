package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.networkmodel.Network_Logout_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging out in the account centre ends the session on the server and clears the stored one. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterLogoutTest extends LoggedInTestBase {

    @Test
    public void signOutClearsStoredSessionAndServerToken() throws Exception {
        String token = login("13800000701").getToken();
        Intent intent = new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData());
        Act_Personal_AccountCenter activity = Robolectric.buildActivity(Act_Personal_AccountCenter.class, intent).setup().get();
        activity.findViewById(R.id.tv_personalAccountCenter_signOut).performClick();
        waitFor(activity::isFinishing);

        assertEquals(1190, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertNull(VCApplication.getInstance().getUserEntity());
        assertNull(SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class));
        // the old token is no longer known to the server
        SP_UserModel old = new SP_UserModel();
        old.setUserId(1);
        old.setAuthenticationId(token);
        SharedPreferenceUtil.saveSpModel("cc_sp_model_user", old);
        Object answer = post(new Network_Logout_Request(), null);
        SharedPreferenceUtil.removeData("cc_sp_model_user");   // stored for that request only: the stored session outlives the test, and requests send it before the signed-in user's
        assertEquals("6000", ((Response_JsonModel) answer).getCode());
    }
}
