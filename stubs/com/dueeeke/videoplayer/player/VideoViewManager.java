// Stand-in for DKPlayer 3.2 (com.dueeeke.videoplayer, not served): keeps players by tag in the served xyz.doikki VideoViewManager, and pauses or releases all of them.
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashSet;
import java.util.Set;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Set<String> tags = new LinkedHashSet<>();

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public static void setConfig(xyz.doikki.videoplayer.player.VideoViewConfig config) {
        xyz.doikki.videoplayer.player.VideoViewManager.setConfig(config);
    }

    private static xyz.doikki.videoplayer.player.VideoViewManager served() {
        return xyz.doikki.videoplayer.player.VideoViewManager.instance();
    }

    public void add(xyz.doikki.videoplayer.player.VideoView videoView, String tag) {
        tags.add(tag);
        served().add(videoView, tag);
    }

    public xyz.doikki.videoplayer.player.VideoView get(String tag) {
        return served().get(tag);
    }

    public void remove(String tag) {
        tags.remove(tag);
        served().remove(tag);
    }

    /** Pauses every player added here. */
    public void pause() {
        for (String tag : tags) {
            xyz.doikki.videoplayer.player.VideoView v = served().get(tag);
            if (v != null) {
                v.pause();
            }
        }
    }

    /** Releases and forgets every player added here. */
    public void releaseAll() {
        for (String tag : tags) {
            served().releaseByTag(tag);
        }
        tags.clear();
    }
}
