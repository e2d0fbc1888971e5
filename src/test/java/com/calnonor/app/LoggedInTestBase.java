package com.calnonor.app;

import android.app.Activity;

import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Tests that need the consented app or a signed-in user: the app after the privacy consent, logged in by phone and SMS
 * code through RequestManager with the login screen's own request models, the user stored as the
 * login screen stores it.
 */
public abstract class LoggedInTestBase extends LocalServerTestBase {

    /** The app as it runs after the launcher's privacy consent (the SDKs, cookies and the IM set up). */
    protected static void consent() throws Exception {
        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
        VCApplication.getInstance().create();
        createStartedServices();
    }

    protected static Network_Login_Response login(String phone) throws Exception {
        consent();
        Network_SMSCode_Request sms = new Network_SMSCode_Request();
        sms.setMobile(EncryptDecryptUtils.encode(phone));
        post(sms, null);
        Network_Login_Request login = new Network_Login_Request();
        login.setMobile(EncryptDecryptUtils.encode(phone));
        login.setPassword("");
        login.setSmsCode(EncryptDecryptUtils.encode("123456"));
        Network_Login_Response model = (Network_Login_Response) post(login, Network_Login_Response.class);
        Entity_User user = new Entity_User();
        user.setAuthenticationId(model.getToken());
        user.setUserId(model.getUserId());
        user.setNickName(model.getNickName());
        user.setPhone(phone);
        VCApplication.getInstance().saveUserEntity(user);
        SP_UserModel sp = new SP_UserModel();
        sp.setAuthenticationId(model.getToken());
        sp.setUserId(model.getUserId());
        sp.setLoginName(phone);
        sp.setNickName(model.getNickName());
        SharedPreferenceUtil.saveSpModel("cc_sp_model_user", sp);
        return model;
    }

    /** The user record as the server holds it (findUserMainByUserId, as the login screen reads it). */
    protected static Entity_User findUser(long userId) throws Exception {
        Network_FindUserByUserId_Request find = new Network_FindUserByUserId_Request();
        find.setUserId(userId);
        return (Entity_User) post(find, Entity_User.class);
    }

    /** Posts through RequestManager and waits; the parsed data, or the envelope when no class is given. */
    protected static Object post(BaseHttpRequestEntity request, Class<?> type) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();   // answers reach activities only
        RequestManager.getInstance().requestComDataByPost(context, request, type, new RequestManager.IResponseResultCallBack() {
            public void onSuccess(Response_JsonModel m, Object data, String json) { answer.set(type == null ? m : data); }
            public void onFailure(Response_JsonModel m, Object data, String json) { answer.set(m); }
            public void onTimeOut() { answer.set("timeout"); }
        }, false, true);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }
}
