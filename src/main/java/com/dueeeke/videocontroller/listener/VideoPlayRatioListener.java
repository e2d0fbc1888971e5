/*
 * Callback with one method for the original and one for the low resolution.
 */
package com.dueeeke.videocontroller.listener;

/**
 * 视频清晰度调整监听
 */
public interface VideoPlayRatioListener {

    public void onOriginal();
    public void onLowRatio();
}
