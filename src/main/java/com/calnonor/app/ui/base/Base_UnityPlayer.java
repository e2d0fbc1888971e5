/*
 * Unity player view whose kill override does nothing, so the default kill step is skipped; both
 * constructors pass straight to UnityPlayer.
 */
package com.calnonor.app.ui.base;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class Base_UnityPlayer extends UnityPlayer {
    public Base_UnityPlayer(Context context) {
        super(context);
    }

    public Base_UnityPlayer(Context context, IUnityPlayerLifecycleEvents iUnityPlayerLifecycleEvents) {
        super(context, iUnityPlayerLifecycleEvents);
    }

    //屏蔽默认的kill行为
    @Override
    protected void kill() {
    }
}
