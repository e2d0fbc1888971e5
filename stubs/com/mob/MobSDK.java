// Stand-in for MobSDK (Mob, not served): the privacy consent and the application context.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private MobSDK() {
    }

    /** The consent is only needed by Mob's own services, which are absent. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    /** The running application, which Mob would have captured at start. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
