// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): the app info sent with effect downloads (kept, nothing is downloaded).
package com.aliyun.svideo.base.http;

public final class EffectService {

    private EffectService() {
    }

    public static void setAppInfo(String appName, String packageName, String versionName, long versionCode) {
    }
}
