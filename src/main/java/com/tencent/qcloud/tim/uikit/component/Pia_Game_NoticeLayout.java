/*
 * Adds two image views, built in code, ahead of the children the notice bar already has: a square
 * cover at index 0 and a half-size icon at index 1. Each constructor runs this setup after the
 * parent's constructor. Callers reach both images through the getters to load content into them.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Notice bar of a drama room the peer is in: the script cover, an animated icon, and the two
 * texts of NoticeLayout. Hidden until shown.
 */
public class Pia_Game_NoticeLayout extends NoticeLayout {
    private ImageView mImageViewCover;
    private ImageView mImageView;

    public Pia_Game_NoticeLayout(Context context) {
        super(context);
        initViews();
    }

    public Pia_Game_NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Pia_Game_NoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Converts 40 dp to pixels. On a screen with density 2.0, size is 80, so the cover is
        // 80×80 px and the icon is 40×40 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mImageViewCover = new ImageView(getContext());
        mImageViewCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover before whatever the parent already added, and the icon then goes
        // at index 1, right after it.
        addView(mImageViewCover, 0, new LinearLayout.LayoutParams(size, size));
        mImageView = new ImageView(getContext());
        addView(mImageView, 1, new LinearLayout.LayoutParams(size / 2, size / 2));
    }

    public ImageView getImageViewCover() {
        return mImageViewCover;
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
