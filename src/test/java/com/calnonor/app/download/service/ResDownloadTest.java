package com.calnonor.app.download.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
}
