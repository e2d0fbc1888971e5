// Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android, not served; the animation renderer is not rebuilt): playback events.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
