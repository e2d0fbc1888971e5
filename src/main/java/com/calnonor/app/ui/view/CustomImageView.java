package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片：the same circle clipping as {@link View_CustomRoundHeadView}, under the name the
 * channel screens use.
 */
public class CustomImageView extends View_CustomRoundHeadView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
