/*
 * Linear layout holding one custom-font text view that shows a level as "lv.N", with no background
 * change by level. Construction inflates the layout and caches the text view that setLevelCount
 * writes to.
 */
package com.calnonor.app.ui.view.levelstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;

public class CVLevelStyleView extends LinearLayout {
    private Context mCtx = null;
    private CustomFont_AppTextView_Level tv_levelCount;

    /**
     * 通过代码创建组件时会被调用。
     *
     * @param context
     */
    public CVLevelStyleView(Context context) {
        super(context);
        this.initCustomView(context,null);
    }

    /**
     * 创建组件实例并从XML中加载布局属性时调用。
     *
     * @param context
     * @param attrs
     */
    public CVLevelStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initCustomView(context,attrs);
    }

    /**
     * 创建组件实例并从XML中加载布局属性以及当前主题时调用。
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CVLevelStyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initCustomView(context,attrs);
    }

    /**
     * 初始化自定义组件
     *
     * @param context
     * @param attrs 用于定义在xml的自定组件的属性
     */
    private void initCustomView(Context context,AttributeSet attrs) {
        this.mCtx = context;
        // The inflated children are attached to this view, so the text view is found by id among
        // them and starts at "lv.0".
        LayoutInflater.from(context).inflate(R.layout.view_cv_level_style, this, true);
        tv_levelCount= (CustomFont_AppTextView_Level) findViewById(R.id.tv_levelCount);
        tv_levelCount.setText("lv.0");
    }

    public void setLevelCount(int levelCount){
        // Zero and negative levels are clamped to 0, so -3 shows "lv.0". There is no upper bound,
        // so 250 shows "lv.250".
        if (levelCount <= 0) {
            levelCount = 0;
        }
        tv_levelCount.setText("lv." + levelCount);
    }

}
