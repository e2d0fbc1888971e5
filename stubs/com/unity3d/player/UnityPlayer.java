// Stand-in for the Unity player (unity-classes.jar, not served; the engine is not rebuilt): a plain empty view; messages sent to Unity are
// only recorded. As the engine does, it reports to the host's static OnReceivedMsg: its init done (1000, once a process) and its origin
// scene (0) when a player starts, and a scene loaded (1005) once the host asks to switch to it (SwitchScene...); nothing else.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** The activity that created the newest player, as Unity exposes it. */
    public static Activity currentActivity;

    private static final List<String[]> SENT_MESSAGES = Collections.synchronizedList(new ArrayList<>());
    private static UnityPlayer current;
    private static boolean engineStarted;
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean quitted;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
        current = this;
        if (!engineStarted) {
            engineStarted = true;
            report("1000");
        }
        report("0");
    }

    /** Records a message for a Unity object; a switch to a scene is reported loaded, nothing else answers. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        SENT_MESSAGES.add(new String[]{gameObject, method, message});
        if (message != null && message.startsWith("SwitchScene") && current != null) {
            current.report("1005");
        }
    }

    /** Hands a report {"id","data"} to the host's static OnReceivedMsg after the current call, as the engine's scene does. */
    private void report(String id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (quitted) {
                return;
            }
            try {
                getContext().getClass().getMethod("OnReceivedMsg", String.class).invoke(null, "{\"id\":\"" + id + "\",\"data\":\"\"}");
            } catch (ReflectiveOperationException e) {
                // a host without that entry receives nothing
            }
        });
    }

    /** The messages sent so far, oldest first, each as {gameObject, method, message}. */
    public static List<String[]> getSentMessages() {
        synchronized (SENT_MESSAGES) {
            return new ArrayList<>(SENT_MESSAGES);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    /** Ends the player: the host is told it quit, then kill() runs. */
    public void quit() {
        quitted = true;
        if (lifecycleEvents != null) {
            lifecycleEvents.onUnityPlayerQuitted();
        }
        kill();
    }

    /** Unity ends its process here; this stand-in does nothing. */
    protected void kill() {
    }
}
