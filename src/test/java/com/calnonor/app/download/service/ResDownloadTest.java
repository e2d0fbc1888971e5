package com.calnonor.app.download.service;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Once the consented app has started ResDownloadService, the init broadcast (download.action,
 * task 6499, as the screens send it) makes ResDownloadService set its folders and hand the
 * build-tag URL to Aria, which fetches it. The resource host is answered by a loopback HTTP proxy,
 * so nothing leaves the machine. Aria's loader thread stalls after the fetch under Robolectric, so
 * the download.ui reply is not awaited.
 */
@RunWith(RobolectricTestRunner.class)
public class ResDownloadTest extends LoggedInTestBase {

    @Test
    public void initBroadcastFetchesBuildTagThroughAria() throws Exception {
        List<String> fetched = new CopyOnWriteArrayList<>();
        HttpServer res = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        res.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().toString());
            byte[] body = "build-75".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        res.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(res.getAddress().getPort()));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);   // Aria refuses without them
            consent();   // the consented app starts ResDownloadService, which registers its receiver

            DownloadEntity_Broadcast init = new DownloadEntity_Broadcast();
            init.setTask_type(6499);
            app.sendBroadcast(new Intent("download.action").putExtra("ExtraParameter", JSON.toJSONString(init)));

            waitFor(() -> !fetched.isEmpty());
            assertTrue(fetched.toString(), fetched.contains(ReceiverDictionary.BUILD_TAG_URL));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            res.stop(0);
        }
    }

    /**
     * Below Android 13 the service's download.action receiver hears the app's own status check and
     * answers it on download.ui, while the same check sent by another installed app gets no answer.
     */
    @Test
    public void belowAndroid13OnlyThisAppReachesTheDownloadReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");   // the app's own, granted at install
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            Robolectric.buildService(ResDownloadService.class).create();   // registers its receiver as on Android 12
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        Shadows.shadowOf(app.getPackageManager()).installPackage(other);
        Context otherApp = app.createPackageContext(other.packageName, 0);

        DownloadEntity_Broadcast check = new DownloadEntity_Broadcast();
        check.setTask_type(6500);
        Intent intent = new Intent("download.action").putExtra("ExtraParameter", JSON.toJSONString(check));
        otherApp.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        assertEquals(0, replies(app));
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        assertEquals(1, replies(app));
    }

    private static long replies(Application app) {
        return Shadows.shadowOf(app).getBroadcastIntents().stream().filter(i -> "download.ui".equals(i.getAction())).count();
    }
}
