package com.calnonor.app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.datamodel.Entity_Version;
import com.calnonor.app.networkutils.NetworkConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Update: a version the server marks for update leads, through VersionUpdate and
 * VersionChecker as Act_Personal_AboutUs.checkVersion builds them, to the upgrade prompt; a version
 * marked "no update needed" (forcedUpdate 2) leads to none. In development the APK is fetched from
 * the LocalServer setting (the file the operators put there), and the installer is opened on it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends LocalServerTestBase {

    @Test
    public void newerVersionPromptsAndNoUpdateVersionDoesNot() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        check(screen, "1.0.0", 2);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        check(screen, "9.9.77", 0);
        ShadowLooper.idleMainLooper();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());

        HttpURLConnection upload = (HttpURLConnection) new URL(NetworkConfigManager.getNetworkConnectUrl() + "/apk/9.9.77.apk").openConnection();
        upload.setRequestMethod("PUT");   // the operators put the new build where the app fetches it
        upload.setDoOutput(true);
        upload.getOutputStream().write(new byte[]{'P', 'K', 3, 4});
        assertEquals(200, upload.getResponseCode());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 立即更新
        waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static void check(Activity screen, String versionName, int forcedUpdate) {
        Entity_Version version = new Entity_Version();
        version.setVersionName(versionName);
        version.setBuildNo("977");
        version.setContent("修复问题");
        version.setForcedUpdate(forcedUpdate);
        new VersionUpdate.Builder(screen)
                .checker(new VersionChecker(version))
                .dialogProvider(new SimpleDialogProvider())
                .downloadStrategy(new OkGoDownloadStrategy())
                .build()
                .check();
    }
}
