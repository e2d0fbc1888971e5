/*
 * Process-wide builder for the picker screen. Each setter changes the single shared instance and
 * returns it for chaining, and start sends six of the settings as extras to Act_ImagePicker. The
 * chosen paths come back in the caller's onActivityResult under EXTRA_SELECT_ITEMS with the given
 * requestCode.
 */
package com.calnonor.app.ui.modelling.picker;

import android.app.Activity;
import android.content.Intent;

import com.calnonor.app.ui.modelling.picker.activity.Act_ImagePicker;
import com.calnonor.app.ui.modelling.picker.activity.GlideLoader;

import java.util.ArrayList;

/**
 * 图片/视频选择：链式设置后 start 打开 Act_ImagePicker，选中的本地路径以 "selectItems"（ArrayList&lt;String&gt;）返回
 */
public class ImagePicker {

    /**
     * Result key; Act_ImagePicker writes the path list under this same constant.
     */
    public static final String EXTRA_SELECT_ITEMS = "selectItems";

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile ImagePicker instance;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean filterGif;
    /**
     * Defaults apply only to the first use. Settings stay on the singleton, so a caller that skips
     * a setter inherits the previous caller's value.
     */
    private int maxCount = 1;
    private boolean singleType;
    private ArrayList<String> imagePaths;
    private GlideLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(GlideLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Forwards title, showCamera, showImage, showVideo, filterGif and maxCount.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, Act_ImagePicker.class);
        intent.putExtra(Act_ImagePicker.EXTRA_TITLE, title);
        intent.putExtra(Act_ImagePicker.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(Act_ImagePicker.EXTRA_SHOW_IMAGE, showImage);
        intent.putExtra(Act_ImagePicker.EXTRA_SHOW_VIDEO, showVideo);
        intent.putExtra(Act_ImagePicker.EXTRA_FILTER_GIF, filterGif);
        intent.putExtra(Act_ImagePicker.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
