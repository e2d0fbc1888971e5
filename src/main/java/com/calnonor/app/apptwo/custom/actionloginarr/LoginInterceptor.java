package com.calnonor.app.apptwo.custom.actionloginarr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.login.Act_Login_New_PhoneNum;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

/**
 * 登录拦截：an action that needs a login runs only for a logged-in user (logged in, with a
 * non-blank authentication id, as the callers check). Otherwise the login screen opens carrying a
 * {@link LoginCarrier}, which opens the target once the login has succeeded.
 */
public class LoginInterceptor {

    /**
     * @param target class name of the screen to open
     * @param bundle extras for that screen
     */
    public static void interceptor(Context context, String target, Bundle bundle) {
        LoginCarrier carrier = new LoginCarrier(target, bundle);
        if (isLogin()) {
            carrier.invoke(context);
            return;
        }
        Intent intent = new Intent(context, Act_Login_New_PhoneNum.class);
        intent.putExtra("API.loginInterceptorInvoker", carrier);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isLogin() {
        SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        return VCApplication.getInstance().isHasLogin() && userModel != null && StringUtil.isNotBlank(userModel.getAuthenticationId());
    }
}
