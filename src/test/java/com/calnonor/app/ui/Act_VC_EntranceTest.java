/*
 * Robolectric tests that start the launcher Act_VC_Entrance from stored preferences and a
 * launching intent, then check which screen it starts next. The state the tests share is the
 * SharedPreferenceUtil store, which forgetConsentAndUser clears around every test. consentGiven
 * marks a later start, and nextStarted steps the main looper until the entrance starts something.
 * Several tests then build Main_Home_Activity to see where it routes a link. The returning-user
 * test first signs in through RequestManager, nesting the login inside the SMS-code callback so
 * the two requests run in order.
 */
package com.calnonor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.dialog.Dialog_PrivacyNotify;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.unity.im.thirdpush.event.WechatIdEvent;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

/** Cold start and notification, WeChat and browser link routing, through the launcher Act_VC_Entrance. */
@RunWith(RobolectricTestRunner.class)
public class Act_VC_EntranceTest extends LocalServerTestBase {

    @Before
    @After
    public void forgetConsentAndUser() {
        // SharedPreferenceUtil keeps one SharedPreferences for the whole run.
        SharedPreferenceUtil.removeData("PrivacyNotify");
        // With both flags gone and no consentGiven call, the entrance treats the run as a first
        // start and shows the privacy dialog.
        SharedPreferenceUtil.removeData("VCOSER_FIRSTSTARTUP");
        // Drops the user model that returningUserIsRestoredFromTheServer saves, so a later test's
        // entrance finds no one signed in.
        SharedPreferenceUtil.clearUserCache();
    }

    /** A later start: consent and first start are stored, so the application initialises at once. */
    private static void consentGiven() {
        // Both keys are stored as a finished earlier start leaves them, so the entrance shows no
        // privacy dialog.
        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        // Runs here the initialisation that the first-run test sees happen only after the agree
        // click, so every entrance built later finds it done.
        VCApplication.getInstance().create();
    }

    /** Runs the entrance until it starts its next screen (the splash ad is refused, then the logo shows). */
    private static Intent nextStarted(Activity entrance) throws InterruptedException {
        // The lambda can only capture an effectively final holder, so the found intent is kept in
        // an AtomicReference.
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            // Each poll moves the main looper on 500 ms, so delayed posts such as the logo's timer
            // run; without this the next start never appears.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent from the shadow's queue, so once found it
            // is kept and later null reads cannot erase it.
            Intent intent = Shadows.shadowOf(entrance).getNextStartedActivity();
            if (intent != null) next.set(intent);
            return next.get() != null;
        });
        return next.get();
    }

    @Test
    public void firstRunAsksConsentThenInitialisesAndOpensMainHome() throws Exception {
        ActivityController<Act_VC_Entrance> controller = Robolectric.buildActivity(Act_VC_Entrance.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Dialog_PrivacyNotify && dialog.isShowing());
        // Nulled so that the non-null check after the agree click can only pass if consent ran the
        // initialisation.
        VCApplication.getInstance().cookiesManager = null;                  // not initialised before consent

        // First click with the box unticked: it must neither close the dialog nor store consent.
        dialog.findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // unticked: stays open
        assertTrue(dialog.isShowing());
        assertFalse(SharedPreferenceUtil.getBoolean("PrivacyNotify"));
        CheckBox agree = dialog.findViewById(R.id.login_check_box);
        assertEquals("同意", agree.getText().toString());   // the box reads what ticking it does, as the tips ask (勾选同意)
        agree.setChecked(true);
        dialog.findViewById(R.id.tv_dialogPriNotify_agree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferenceUtil.getBoolean("PrivacyNotify"));
        // The agree path clears the first-startup state as well as storing consent.
        assertFalse(VCApplication.getInstance().isFirstStartup());
        assertNotNull(VCApplication.getInstance().cookiesManager);          // create() ran the initialisation
        Intent next = nextStarted(controller.get());
        assertEquals(Main_Home_Activity.class.getName(), next.getComponent().getClassName());
        // Polled rather than asserted, since finishing can land after the start has already been
        // read.
        waitFor(() -> controller.get().isFinishing());   // the logo path finishes on its own thread, after the start
    }

    @Test
    public void returningUserIsRestoredFromTheServer() throws Exception {
        consentGiven();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        String mobile = "13900000101";
        AtomicReference<Network_Login_Response> login = new AtomicReference<>();
        // Requests an SMS code first, and only in its success callback logs in, so the server has
        // the code before the login is sent.
        Network_SMSCode_Request sms = new Network_SMSCode_Request();
        sms.setMobile(EncryptDecryptUtils.encode(mobile));
        RequestManager.getInstance().requestComDataByPost(context, sms, Network_Login_Response.class, callback(r -> {
            Network_Login_Request request = new Network_Login_Request();
            request.setMobile(EncryptDecryptUtils.encode(mobile));
            request.setSmsCode(EncryptDecryptUtils.encode("1234"));
            RequestManager.getInstance().requestComDataByPost(context, request, Network_Login_Response.class,
                    callback(user -> login.set((Network_Login_Response) user)), false, true);
        }), false, true);
        // Both callbacks arrive asynchronously, so the test waits until the login response is set.
        waitFor(() -> login.get() != null);

        // The saved model carries the real token and user id but a stale nickname, so only a fresh
        // fetch from the server can make the names match below.
        SP_UserModel saved = new SP_UserModel();
        saved.setAuthenticationId(login.get().getToken());
        saved.setUserId(login.get().getUserId());
        saved.setNickName("stale name");
        SharedPreferenceUtil.saveSpModel("cc_sp_model_user", saved);

        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Consent is stored, so no privacy dialog is shown.
        assertTrue(ShadowDialog.getLatestDialog() == null);
        // Waits until the application's user entity holds the server's nickname, which proves the
        // entrance reloaded the user rather than keeping the saved one.
        waitFor(() -> login.get().getNickName().equals(VCApplication.getInstance().getUserEntity().getNickName()));
        assertEquals(login.get().getToken(), VCApplication.getInstance().getUserEntity().getAuthenticationId());
        assertEquals(Main_Home_Activity.class.getName(), nextStarted(entrance).getComponent().getClassName());
    }

    @Test
    public void notificationSceneOpensItsScreen() throws Exception {
        consentGiven();
        // The scene code and serviceId arrive as extras; the serviceId string "77" must reach the
        // subject details screen as the number 77.
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("useScene", 140).putExtra("serviceId", "77");
        // it finishes in onCreate, so, as on a device, it is not started (a started one runs its logo, whose thread
        // posts a WechatIdEvent into the next test)
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, push).create().get();

        // Only onCreate has run, so the start it recorded is read directly with no looper
        // stepping.
        Intent next = Shadows.shadowOf(entrance).getNextStartedActivity();
        assertEquals(Act_Subject_Details.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData carry = next.getParcelableExtra("INTENT_MODEL");
        assertEquals(77, carry.getEntity_subject().getSubjectId());
        assertTrue(entrance.isFinishing());
    }

    @Test
    public void browserShareLinkReachesTheEntranceWhichHandsThePostToTheMainScreen() throws Exception {
        consentGiven();
        // A browsable share link; its query carries type=2 and questionId=18, which the main
        // screen turns into a post.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.share.example/htm/questionShare.htm?type=2&questionId=18"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest's browsable filter points
        // at the entrance.
        ResolveInfo handler = VCApplication.getInstance().getPackageManager().resolveActivity(link, 0);
        assertEquals(Act_VC_Entrance.class.getName(), handler.activityInfo.name);

        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, link).setup().get();
        Intent main = nextStarted(entrance);
        assertEquals(Main_Home_Activity.class.getName(), main.getComponent().getClassName());

        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        // The main screen is built from the entrance's own intent, so the link's questionId must
        // travel through it to the vlog detail.
        Activity home = Robolectric.buildActivity(Main_Home_Activity.class, main).setup().get();
        Intent post = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Act_VerticalVlog_Detail.class.getName(), post.getComponent().getClassName());
        BaseIntent_CarryData carry = post.getParcelableExtra("INTENT_MODEL");
        assertEquals(18, carry.getEntity_vlog().getQuestionId());
    }

    @Test
    public void weChatRoleLinkIsLeftForTheRunningMainScreenWhichOpensTheRolesHome() throws Exception {
        consentGiven();
        // The WeChat extra is a query-style string; type 6 should lead to a role's home with
        // avatarRoleId 5 and userId 7.
        Intent link = new Intent(Intent.ACTION_MAIN).putExtra("weChatId", "type=6&avatarRoleId=5&userId=7");
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, link).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            WechatIdEvent event = EventBus.getDefault().getStickyEvent(WechatIdEvent.class);
            return event != null && "6".equals(event.getType());   // its own, not one an earlier test's entrance left
        });
        // the entrance opened the main screen in onCreate: taken here, not read as the main screen's start
        assertEquals(Main_Home_Activity.class.getName(), nextStarted(entrance).getComponent().getClassName());

        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        // Built from an empty intent, so the role's home can only come from the sticky
        // WechatIdEvent the entrance posted.
        Activity home = Robolectric.buildActivity(Main_Home_Activity.class, new Intent()).setup().get();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Act_Friends_Modelling_Home.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData carry = next.getParcelableExtra("INTENT_MODEL");
        assertEquals(5, carry.getSelectFriendList().getAvatarRoleId());
        assertEquals(7, carry.getSelectFriendList().getUserId());
    }

    /** A WeChat link with a field that has no value, or no '=', still opens: its other fields are read as usual. */
    @Test
    public void weChatLinkWithAnEmptyFieldStillOpensThePost() throws Exception {
        consentGiven();
        // "from=" has an empty value and "timeline" has no '=' at all; type and questionId must
        // still be read.
        Intent link = new Intent(Intent.ACTION_MAIN).putExtra("weChatId", "type=2&questionId=18&from=&timeline");
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, link).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            WechatIdEvent event = EventBus.getDefault().getStickyEvent(WechatIdEvent.class);
            // Checks both the type and questionId 18, so a sticky event left by an earlier test
            // cannot satisfy the wait.
            return event != null && "2".equals(event.getType()) && event.getQuestionId() == 18;
        });
        assertEquals(Main_Home_Activity.class.getName(), nextStarted(entrance).getComponent().getClassName());
    }

    /** On Android 14 a receiver that doesn't say whether other apps may reach it is refused; the launcher's, for WeChat's broadcast, says so, and the start goes on. */
    @Test
    public void laterStartOnAndroid14OpensMainHome() throws Exception {
        consentGiven();
        // Makes registering a receiver without an export flag throw, as Android 14 does.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");   // checked as Android 14 checks it
        try {
            Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            assertEquals(Main_Home_Activity.class.getName(), nextStarted(entrance).getComponent().getClassName());
        } finally {
            // Cleared in finally, so later tests run without the check even when an assertion here
            // fails.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** The main screen turned sideways stays where it is; the app does not start over at the launcher. */
    @Test
    public void mainScreenTurnedSidewaysIsNotSentBackToTheEntrance() throws Exception {
        consentGiven();
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        ActivityController<Main_Home_Activity> home = Robolectric.buildActivity(Main_Home_Activity.class, new Intent()).setup();
        Bundle state = new Bundle();
        // Set directly so that isChangingConfigurations reports true through stop and destroy, as
        // it does on a real rotation.
        ReflectionHelpers.setField(home.get(), "mChangingConfigurations", true);   // turned sideways: marked so before it stops, as on a device
        // The steps follow a device's teardown order, so the saved Bundle holds what the activity
        // writes before it is destroyed.
        home.pause().stop().saveInstanceState(state).destroy();
        // A second instance is restored from that Bundle; any start it makes is recorded by the
        // application.
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent()).setup(state);   // and made again from its saved state
        // Drains every intent in the application's queue of started activities; none may point
        // back at the entrance.
        for (Intent started; (started = Shadows.shadowOf(VCApplication.getInstance()).getNextStartedActivity()) != null; )
            assertFalse(started.toString(), started.getComponent() != null && Act_VC_Entrance.class.getName().equals(started.getComponent().getClassName()));
    }

    /**
     * Adapts a Consumer to RequestManager's callback, so each test can chain requests in a lambda.
     */
    private static RequestManager.IResponseResultCallBack<Object> callback(java.util.function.Consumer<Object> onSuccess) {
        return new RequestManager.IResponseResultCallBack<Object>() {
            @Override
            public void onSuccess(Response_JsonModel model, Object support, String json) {
                // Hands on the parsed response object (support), not the raw JSON.
                onSuccess.accept(support);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String json) {
                // A server failure becomes an AssertionError that carries the raw JSON.
                throw new AssertionError("failed: " + json);
            }

            @Override
            public void onTimeOut() {
                // A timeout is reported as its own AssertionError.
                throw new AssertionError("timed out");
            }
        };
    }
}
