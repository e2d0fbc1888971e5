/*
 * Singleton delegate that fans each GME main event out to every registered sub-dispatcher, in
 * registration order.
 */
package com.calnonor.app.ui.piascript;

import android.content.Intent;

import com.gme.TMG.ITMGContext;

import java.util.ArrayList;
import java.util.List;

/**
 * GME主事件分发：作为ITMGContext的唯一回调，把事件转给所有已注册的页面
 */
public class TMGCallbackDispatcher extends ITMGContext.ITMGDelegate {

    private static TMGCallbackDispatcher instance;
    private final List<TMGDispatcherBase> subDispatchers = new ArrayList<>();

    private TMGCallbackDispatcher() {
    }

    public static synchronized TMGCallbackDispatcher getInstance() {
        if (instance == null) {
            instance = new TMGCallbackDispatcher();
        }
        return instance;
    }

    public void registerSubDispatcher(TMGDispatcherBase dispatcher) {
        // Null and duplicates, judged by equals, are ignored, so each dispatcher receives an event
        // once.
        if (dispatcher != null && !subDispatchers.contains(dispatcher)) {
            subDispatchers.add(dispatcher);
        }
    }

    public void unregisterSubDispatcher(TMGDispatcherBase dispatcher) {
        subDispatchers.remove(dispatcher);
    }

    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE type, Intent data) {
        // Iterating over a copy lets a dispatcher register or unregister, itself included, during
        // delivery without a ConcurrentModificationException. Such changes take effect from the
        // next event.
        for (TMGDispatcherBase dispatcher : new ArrayList<>(subDispatchers)) {
            dispatcher.OnEvent(type, data);
        }
    }
}
