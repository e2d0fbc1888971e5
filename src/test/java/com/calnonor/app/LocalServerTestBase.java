package com.calnonor.app;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.backend.LocalServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests that reach the app's server: one local server on a free loopback port for the whole run
 * (the app caches its base URL), named by the LocalServer setting before the app reads it.
 */
public abstract class LocalServerTestBase {

    private static int port;
    private static final Set<String> createdServices = new HashSet<>();

    @BeforeClass
    public static synchronized void startLocalServer() throws Exception {
        if (port == 0) {
            port = LocalServer.start(0);
        }
        System.setProperty("LocalServer", "127.0.0.1:" + port);
    }

    /**
     * What a device always has and Robolectric leaves out: a running task (the app's toasts read it) and a storage volume.
     * Each test is a new process: no EventBus subscriber, IM message listener or IM conversation list (with its unread total) is left from an earlier test's screens,
     * nor FileProvider's folders of an earlier test's app.
     */
    @Before
    public void deviceHost() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field heard = V2TIMManager.class.getDeclaredField("msgListeners");
        heard.setAccessible(true);
        ((List<?>) heard.get(V2TIMManager.getInstance())).clear();
        ConversationManagerKit.getInstance().destroyConversation();
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                ShadowEnvironment.addExternalDir("sdcard"), "", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());
        createdServices.clear();
    }

    /** The sender's phone sends the line to the receiver, whose phone is then signed in again (the IM stand-in holds one login). */
    public static void fromPhone(String sender, String receiver, String text) {
        V2TIMManager.getInstance().login(sender, "sig-" + sender, null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), receiver, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        V2TIMManager.getInstance().login(receiver, "sig-" + receiver, null);
        ShadowLooper.idleMainLooper();
    }

    /** Creates each service the app started, once, as the system would (Robolectric only records the start). */
    @SuppressWarnings("unchecked")
    protected static void createStartedServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (createdServices.add(intent.getComponent().getClassName())) {
                Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
                        .create().startCommand(0, 1);
            }
        }
    }

    /** Runs the main looper, its clock moving, until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {   // 10 s: a 2-core machine answers slower
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);   // a paused Choreographer's frame holds the queue until then
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** The list's row at i, as the list binds it. */
    public static RecyclerView.ViewHolder bound(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(row, i);
        return row;
    }
}
