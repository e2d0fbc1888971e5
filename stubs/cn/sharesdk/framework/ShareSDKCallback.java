// Stand-in for ShareSDK (Mob, not served; share is not rebuilt): a one-value answer.
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T value);
}
