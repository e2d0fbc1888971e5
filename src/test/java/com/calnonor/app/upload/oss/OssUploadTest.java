/*
 * Runs one upload end to end against the local server, in the order the app needs. It records
 * consent, starts the application and logs in with a fresh number. Then it saves the returned id
 * and token as the current user and lets the entrance screen fetch the bucket config. Last, it
 * uploads a cache file through OSSManager and reads it back from the returned address. Preferences
 * and the user are static, so the cleanup after each test resets them.
 */
package com.calnonor.app.upload.oss;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.activity.Act_Personal_InfoEditor;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * OSSManager.uploadLocalFile as the screens call it: the upload key comes from the local
 * server's /auth route, the Aliyun OSS SDK PUTs the file to the endpoint of the OSS config route
 * (as the launcher saves it), and a GET of the returned address gives the same bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class OssUploadTest extends LocalServerTestBase {

    @After
    public void forgetConsent() {
        // SharedPreferenceUtil and the user are static: later tests start before consent and login.
        SharedPreferenceUtil.putBoolean("PrivacyNotify", false);
        // Removing the key, rather than writing a value, leaves it as if it had never been set.
        SharedPreferenceUtil.removeData("VCOSER_FIRSTSTARTUP");
        VCApplication.getInstance().saveUserEntity(null);
    }

    @Test
    public void uploadedFileIsServedBackFromItsOssUrl() throws Exception {
        // The user has consented, as the entrance's privacy dialog records before any request.
        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
        // Only VerifyError is swallowed, so any other failure during application start still fails
        // the test.
        try {
            VCApplication.getInstance().create();
        } catch (VerifyError umengUnderRobolectric) {
            // Umeng fails bytecode verification in this JVM; the cookie store was made before it.
        }
        // A bare activity is enough as the context for requests and the upload, and its cache
        // directory holds the file to send.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The nanoTime suffix makes each run a new account, and the URL and file content below can
        // then only match this run's upload.
        String mobile = "j76-" + System.nanoTime();
        Network_SMSCode_Request sms = new Network_SMSCode_Request();
        sms.setMobile(mobile);
        AtomicReference<Object> got = new AtomicReference<>();
        // The callback stores the response, or the model when the response is null, so any success
        // ends the wait and any failure or timeout throws.
        RequestManager.getInstance().requestComDataByPost(screen, sms, BaseHttpResponseEntity.class, callback(got), false, true);
        waitFor(() -> got.get() != null);
        Network_Login_Request login = new Network_Login_Request();
        login.setMobile(mobile);
        login.setPassword("");
        login.setSmsCode("c0de");
        // Cleared so the SMS result cannot satisfy the login wait, which also insists on a
        // Network_Login_Response.
        got.set(null);
        RequestManager.getInstance().requestComDataByPost(screen, login, Network_Login_Response.class, callback(got), false, true);
        waitFor(() -> got.get() instanceof Network_Login_Response);
        // The id and token from the login reply become the app's current user, giving later calls
        // the session just opened.
        Entity_User user = new Entity_User();
        user.setUserId(((Network_Login_Response) got.get()).getUserId());
        user.setAuthenticationId(((Network_Login_Response) got.get()).getToken());
        VCApplication.getInstance().saveUserEntity(user);
        // The launcher fetches the OSS config that every upload reads.
        VCApplication.getInstance().saveAccessBucket(null);
        Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup();
        waitFor(() -> VCApplication.getInstance().getAccessBucket() != null);
        Activity editor = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup().get();   // the head's dialog: 拍照, 相册选择 or AI
        editor.findViewById(R.id.rl_personalEditor_changeHeadIcon).performClick();
        // The first child of the rl_dialog_ai row must read "AI", showing that a click on the head
        // row opened the dialog with that choice.
        assertEquals("AI", ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_ai)).getChildAt(0)).getText().toString());

        // The mobile number in the content ties the bytes read back to this run.
        byte[] bytes = ("avatar bytes " + mobile).getBytes(StandardCharsets.UTF_8);
        File file = new File(screen.getCacheDir(), "head76.jpg");
        Files.write(file.toPath(), bytes);
        OSS_Local_FileBeUpload upload = new OSS_Local_FileBeUpload();
        upload.setFile(file);
        upload.setLocalFileUri(file.getAbsolutePath());
        // Name plus extension is what the returned URL must end with in the check below.
        upload.setFileName("head76-" + mobile);
        upload.setFileExtension(".jpg");
        AtomicReference<OSS_Local_FileBeUpload> done = new AtomicReference<>();
        // Completion stores the uploaded entry, which ends the wait; failure throws instead of
        // leaving the wait to hang.
        new OSSManager(screen).uploadLocalFile(upload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String requestId) {
                done.set(fileBeUpload);
            }

            @Override
            public void onFailed(java.util.List<OSS_Local_FileBeUpload> list) {
                throw new AssertionError("upload failed");
            }
        });
        waitFor(() -> done.get() != null);

        String url = done.get().getFileOSSUrl();
        // The URL is the assertion message, so a mismatch shows the address actually returned.
        assertTrue(url, url.contains("/images/user/") && url.endsWith("head76-" + mobile + ".jpg"));
        // A plain GET with no session or key; the whole body must equal the bytes written.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = get.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(bytes, out.toByteArray());
        }
    }

    /**
     * Shared by the SMS and login requests; each call writes into the given reference, which the
     * test clears in between.
     */
    private static RequestManager.IResponseResultCallBack callback(AtomicReference<Object> got) {
        return new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String json) {
                got.set(response != null ? response : model);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object response, String json) {
                throw new AssertionError("request failed: " + json);
            }

            @Override
            public void onTimeOut() {
                throw new AssertionError("request timed out");
            }
        };
    }
}
