/*
 * Loads the image at a given path into an ImageView with Glide, using the view's own context.
 */
package com.calnonor.app.ui.modelling.picker.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 选择器的图片加载器：用 Glide 加载本地路径
 */
public class GlideLoader {

    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
