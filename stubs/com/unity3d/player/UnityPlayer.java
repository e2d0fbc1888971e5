// Stand-in for the Unity player (unity-classes.jar, not served; the engine is not rebuilt): a plain empty view; messages sent to Unity are only recorded.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** The activity that created the newest player, as Unity exposes it. */
    public static Activity currentActivity;

    private static final List<String[]> SENT_MESSAGES = Collections.synchronizedList(new ArrayList<>());
    private final IUnityPlayerLifecycleEvents lifecycleEvents;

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
    }

    /** Records a message for a Unity object; with no engine nothing receives it. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        SENT_MESSAGES.add(new String[]{gameObject, method, message});
    }

    /** The messages sent so far, oldest first, each as {gameObject, method, message}. */
    public static List<String[]> getSentMessages() {
        synchronized (SENT_MESSAGES) {
            return new ArrayList<>(SENT_MESSAGES);
        }
    }

    public void resume() {
    }

    /** Ends the player: the host is told it quit, then kill() runs. */
    public void quit() {
        if (lifecycleEvents != null) {
            lifecycleEvents.onUnityPlayerQuitted();
        }
        kill();
    }

    /** Unity ends its process here; this stand-in does nothing. */
    protected void kill() {
    }
}
