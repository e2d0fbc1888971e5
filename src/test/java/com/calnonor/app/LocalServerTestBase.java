package com.calnonor.app;

import com.calnonor.backend.LocalServer;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Tests that reach the app's server: one local server on a free loopback port for the whole run
 * (the app caches its base URL), named by the LocalServer setting before the app reads it.
 */
public abstract class LocalServerTestBase {

    private static int port;

    @BeforeClass
    public static synchronized void startLocalServer() throws Exception {
        if (port == 0) {
            port = LocalServer.start(0);
        }
        System.setProperty("LocalServer", "127.0.0.1:" + port);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }
}
