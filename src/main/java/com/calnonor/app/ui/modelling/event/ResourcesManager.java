/*
 * Lazily created holder of the application context, one per process.
 */
package com.calnonor.app.ui.modelling.event;

import android.content.Context;

/**
 * 分享资源管理：应用启动时（ShareSDK 初始化后）创建，持有 Application Context
 */
public class ResourcesManager {

    private static ResourcesManager instance;
    private final Context context;

    private ResourcesManager(Context context) {
        // Keeps only the application context, so the static instance does not pin the Activity it
        // was created from.
        this.context = context.getApplicationContext();
    }

    /**
     * The first non-null context creates the instance, and later context arguments are ignored. A
     * call with null before any creation returns null.
     */
    public static synchronized ResourcesManager getInstace(Context context) {
        if (instance == null && context != null) {
            instance = new ResourcesManager(context);
        }
        return instance;
    }
}
