// Stand-in for the SVGA player (com.github.yyued:SVGAPlayer-Android, not served; the animation renderer is not rebuilt): no file is fetched or decoded; every parse reports an error on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (callback != null) {
            MAIN.post(callback::onError);
        }
    }
}
