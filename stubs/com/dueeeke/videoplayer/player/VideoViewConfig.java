// Stand-in for DKPlayer 3.2 (com.dueeeke.videoplayer, not served): hands on to the served xyz.doikki.videoplayer.player.VideoViewConfig.
package com.dueeeke.videoplayer.player;

public final class VideoViewConfig {

    private VideoViewConfig() {
    }

    public static xyz.doikki.videoplayer.player.VideoViewConfig.Builder newBuilder() {
        return xyz.doikki.videoplayer.player.VideoViewConfig.newBuilder();
    }
}
