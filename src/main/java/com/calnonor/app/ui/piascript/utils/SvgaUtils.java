/*
 * Plays SVGA animations loaded from URLs one after another in a single SVGAImageView. A list of
 * URLs serves as the queue, and its head is the item loading or playing. initAnimator must run
 * first to empty the queue and attach the callback. startAnimator appends a URL and starts loading
 * only when the queue was empty. When an animation finishes or fails to load, the head is removed
 * and the next URL is loaded; once the queue is empty, the view is stopped and hidden.
 */
package com.calnonor.app.ui.piascript.utils;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.system.LogManager;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SvgaUtils {
    /**
     * Index 0 is always the URL currently being decoded or shown; it is removed only on finish or
     * failure.
     */
    private List<String> stringList = new ArrayList<>();
    private final Context context;

    public SvgaUtils(Context context) {
        this.context = context;

    }

    /**
     * 初始化
     *
     * @param svgaImage
     */
    public void initAnimator(SVGAImageView svgaImage) {

        if (stringList == null) {
            stringList = new ArrayList<>();
        }else {
            stringList.clear();
        }
        // This callback is what moves the queue forward, so without it only the first queued
        // animation would ever play.
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                LogManager.i("setCallbackonPause");
            }

            @Override
            public void onFinished() {

                if (stringList == null || stringList.size() <= 0) {
                    stopSVGA(svgaImage);
                    return;
                }
                // The finished URL is removed before checking whether another one waits.
                stringList.remove(0);
                if (stringList != null && stringList.size() > 0) {
                    try {
                        parseSVGA(svgaImage);
                    } catch (Exception exception) {

                    }
                } else {
                    stopSVGA(svgaImage);
                }
            }

            @Override
            public void onRepeat() {
                LogManager.i("setCallbackonRepeat="+stringList.size());
                // Because the current URL is still queued at this point, stopSVGA leaves playback
                // running here unless the queue is already empty.
                stopSVGA(svgaImage);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * 开始播放
     *
     * @param svganame
     * @param svgaImage
     */
    public void startAnimator(String svganame, SVGAImageView svgaImage) {

        stringList.add(stringList.size(), svganame);
        // A size of 1 means the queue was empty before this call, so loading starts now; otherwise
        // the item waits for onFinished to reach it.
        if (stringList.size() == 1) {
            parseSVGA(svgaImage);
        }
    }

    /**
     * 停止
     *
     * @param svgaImage
     */
    public void stopSVGA(SVGAImageView svgaImage) {
        // Nothing happens while URLs remain queued or while no animation is running.
        if (svgaImage.isAnimating() && stringList.size() == 0) {
            svgaImage.stopAnimation();
            svgaImage.setVisibility(View.GONE);
        }
    }

    private void parseSVGA(SVGAImageView svgaImage) {
        if (stringList.size() > 0) {
            try {

                // Installs an HTTP response cache of 128 MiB (1024 * 1024 * 128 bytes) in a folder
                // under the app's external files directory named by the head URL.
                HttpResponseCache.install(new File(context.getExternalFilesDir(null), stringList.get(0)), 1024 * 1024 * 128);
                SVGAParser parser = new SVGAParser(context);
                parser.decodeFromURL(new URL(stringList.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (svgaImage != null) {
                            svgaImage.setVisibility(View.VISIBLE);
                            svgaImage.setVideoItem(videoItem);
                            // Shows the view and starts playback from frame 0.
                            svgaImage.stepToFrame(0, true);
                        }
                    }

                    @Override
                    public void onError() {
                        // A failed load skips that URL and tries the next one, repeating until one
                        // loads or the queue is empty, when the view is stopped.
                        if (stringList.size() > 0) {
                            stringList.remove(0);
                            parseSVGA(svgaImage);
                        } else {
                            stopSVGA(svgaImage);
                        }
                    }
                });
            } catch (IOException e) {   // includes MalformedURLException from new URL
                e.printStackTrace();
                // Skips the URL in the same way as onError when the URL or the cache setup throws.
                stringList.remove(0);
                parseSVGA(svgaImage);
            }
        } else {
            stopSVGA(svgaImage);
        }
    }
}
