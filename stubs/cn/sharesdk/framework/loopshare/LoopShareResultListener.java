// Stand-in for ShareSDK (Mob, not served; share is not rebuilt): the result of a loop-share link.
package cn.sharesdk.framework.loopshare;

public interface LoopShareResultListener {
    void onResult(Object result);

    void onError(Throwable throwable);
}
