/*
 * Checks the union-login screen from a logged-out state, with both the preference cache and the
 * application's user cleared. Tapping the phone path before the agreement is ticked shows the tick
 * hint and starts nothing. After ticking, the two third-party login buttons leave the user logged
 * out and start nothing. Tapping the phone path again then opens Act_Login_New_PhoneNum with login
 * type 11.
 */
package com.calnonor.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** WeChat/QQ login, whose SDKs are stand-ins without a client: the user stays logged out; the phone path opens. */
@RunWith(RobolectricTestRunner.class)
public class UnionLoginTest extends LocalServerTestBase {

    @Test
    public void qqAndWeChatFailLoggedOutAndPhonePathOpens() throws Exception {
        // logged out, as RequestManager leaves it before opening this screen (both stores outlive a test)
        SharedPreferenceUtil.clearUserCache();
        // The in-memory user has to be cleared as well as the preferences; otherwise the null
        // checks below could read an earlier test's user.
        VCApplication.getInstance().saveUserEntity(null);
        Intent intent = new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData());
        Act_Union_Login activity = Robolectric.buildActivity(Act_Union_Login.class, intent).setup().get();
        activity.findViewById(R.id.tv_unionLogin_phone).performClick();   // agreement not yet ticked
        View tips = activity.findViewById(R.id.login_rl_tips);
        // Until a frame runs, the hint has no layout, and its visible rect would be empty.
        ShadowLooper.idleMainLooper();   // a frame lays the hint out
        assertTrue(tips.isShown() && tips.getGlobalVisibleRect(new Rect()));   // the person sees the hint to tick the agreement
        assertEquals("您需要勾选同意才可以登录哦", ((TextView) ((ViewGroup) tips).getChildAt(0)).getText().toString());
        // With the agreement unticked, nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.login_check_box).performClick();
        activity.findViewById(R.id.rl_unionLogin_QQ).performClick();
        activity.findViewById(R.id.rl_unionLogin_WX).performClick();
        waitFor(() -> true);
        // Neither button stored a user, in memory or in the preferences.
        assertNull(VCApplication.getInstance().getUserEntity());
        assertNull(SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same button as before, now with the agreement ticked, starts the phone screen.
        activity.findViewById(R.id.tv_unionLogin_phone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Login_New_PhoneNum.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData carried = next.getParcelableExtra("INTENT_MODEL");
        // 11 is the login type carried to the phone screen, the same value SmsCodeLoginTest passes
        // in.
        assertEquals(11, carried.getLoginType());
    }
}
