// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): SDK registration and log levels (ignored).
package com.aliyun.sys;

import android.content.Context;

public final class AlivcSdkCore {

    public enum AlivcLogLevel {
        AlivcLogVerbose, AlivcLogDebug, AlivcLogInfo, AlivcLogWarn, AlivcLogError, AlivcLogFatal, AlivcLogClose
    }

    public enum AlivcDebugLoggerLevel {
        AlivcDLClose, AlivcDLNormal, AlivcDLAll
    }

    private AlivcSdkCore() {
    }

    public static void register(Context context) {
    }

    public static void setLogLevel(AlivcLogLevel level) {
    }

    public static void setDebugLoggerLevel(AlivcDebugLoggerLevel level) {
    }
}
