/*
 * Loads a GIF through Glide and hooks the decoded GifDrawable so that playback stops after a set
 * number of loops and the caller hears when it ends; a failed load never reaches the callback.
 */
package com.calnonor.app.ui.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a GIF into an ImageView, plays it loopCount times and then tells the listener.
 */
public class GifLoadOneTimeGif {

    public interface GifListener {
        void gifPlayComplete();
    }

    public static void loadOneTimeGif(Context context, Object model, final ImageView imageView, final int loopCount, final GifListener gifListener) {
        Glide.with(context).asGif().load(model).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, so gifPlayComplete is not
                // called when the load fails.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Glide accepts a positive count or its own forever and intrinsic constants; with
                // the forever value the end callback never fires.
                resource.setLoopCount(loopCount);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (gifListener != null) {
                            gifListener.gifPlayComplete();
                        }
                    }
                });
                // False lets Glide still put the drawable into imageView and start it.
                return false;
            }
        }).into(imageView);
    }
}
