// Stand-in for DKPlayer 3.2 player-exo (not served, nor its successor): hands on to the served AndroidMediaPlayerFactory (android.media.MediaPlayer).
package com.dueeeke.videoplayer.exo;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public final class ExoMediaPlayerFactory {

    private ExoMediaPlayerFactory() {
    }

    public static AndroidMediaPlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
