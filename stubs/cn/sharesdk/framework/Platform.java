// Stand-in for ShareSDK (Mob, not served; share is not rebuilt): a share platform whose client is never installed.
package cn.sharesdk.framework;

public class Platform {

    Platform(String name) {
    }

    /** Answers false: no platform client can be used. */
    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        if (callback != null) {
            callback.onCallback(Boolean.FALSE);
        }
    }
}
