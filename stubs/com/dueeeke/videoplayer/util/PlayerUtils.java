// Stand-in for DKPlayer 3.2 (com.dueeeke.videoplayer, not served): hands on to the served xyz.doikki PlayerUtils, plus the customised duration text.
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        return xyz.doikki.videoplayer.util.PlayerUtils.getScreenWidth(context, isIncludeNav);
    }

    public static Activity scanForActivity(Context context) {
        return xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context);
    }

    /** A duration in ms as seconds, with whole minutes before an apostrophe: 15000 gives "15", 75000 gives "1'15". */
    public static String stringForTimePlayer(int timeMs) {
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return minutes > 0 ? minutes + "'" + (seconds < 10 ? "0" : "") + seconds : String.valueOf(seconds);
    }
}
