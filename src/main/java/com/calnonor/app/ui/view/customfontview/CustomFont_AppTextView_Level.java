/*
 * Text view that loads a typeface from the app's assets when it is constructed and applies it. If
 * loading throws, the exception is printed and the view keeps its default typeface.
 */
package com.calnonor.app.ui.view.customfontview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义字体
 */
public class CustomFont_AppTextView_Level extends AppCompatTextView {
    private Typeface mTypeface;
    private static final String fontName = "fonts/vcoser_level.ttf";
    public CustomFont_AppTextView_Level(Context context) {
        super(context);
        customInit(context);
    }

    public CustomFont_AppTextView_Level(Context context, AttributeSet attrs) {
        super(context, attrs);
        customInit(context);
    }


    private void customInit(Context context) {
        try {
            if (!TextUtils.isEmpty(fontName)) {
                // The typeface is loaded again for every instance. The asset path is a non-empty
                // constant, so the emptiness check above always passes.
                mTypeface = Typeface.createFromAsset(context.getAssets(), fontName);
                if (null != mTypeface) {
                    setTypeface(mTypeface);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
