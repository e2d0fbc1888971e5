/*
 * Keeps one process-wide list of the activities in a flow, so they can be finished together;
 * entries stay strongly referenced until close or closeAll removes them.
 */
package com.calnonor.app.ui.modelling.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 实名/提现等多步流程的页面栈：add 登记，close 关一个，closeAll 关掉流程中全部页面
 */
public class ActivityControl {

    private static final ActivityControl instance = new ActivityControl();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityControl() {
    }

    public static ActivityControl getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        // The same activity is registered only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void close(Activity activity) {
        // Removed first, so a later closeAll does not try to finish it again.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void closeAll() {
        // Loops over a copy, so the list can change during the loop without breaking iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
