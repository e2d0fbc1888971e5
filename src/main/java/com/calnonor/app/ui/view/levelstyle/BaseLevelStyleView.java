/*
 * Badge that shows an optional role name and a level as "name lv.N" text, over a background
 * drawable chosen by level band. Construction inflates the layout and looks up the container and
 * the text view. Both setters then write to these two views. setLevelCount picks one of six
 * drawables by band, while setRanKing sets the top-band drawable and shows the name text as given.
 */
package com.calnonor.app.ui.view.levelstyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;

public class BaseLevelStyleView extends RelativeLayout {
    private RelativeLayout rl_base_level_style = null;
    private CustomFont_AppTextView_Level level = null;
    /**
     * 通过代码创建组件时会被调用。
     *
     * @param context
     */
    public BaseLevelStyleView(Context context) {
        super(context);
        initCustomView(context, null);
    }

    /**
     * 创建组件实例并从XML中加载布局属性时调用。
     *
     * @param context
     * @param attrs
     */
    public BaseLevelStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    /**
     * 创建组件实例并从XML中加载布局属性以及当前主题时调用。
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public BaseLevelStyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomView(context, attrs);
    }

    /**
     * The layout is inflated with attachToRoot true, so its children sit under this view, and both
     * ids below are found among them.
     */
    private void initCustomView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_base_level_style, this, true);
        rl_base_level_style = (RelativeLayout) findViewById(R.id.rl_base_level_style);
        level= (CustomFont_AppTextView_Level) findViewById(R.id.tv_levelCount);
        level.setText("lv.0");
    }
    public  void setLevelCount(String roleName,int levelCount){
        int i = 0;
        String nameStr;
        nameStr= "lv.";
        // The name prefix is added only when roleName is non-null, non-empty and not the literal
        // string "null". For example, roleName "Mage" with levelCount 7 gives "Mage lv.7", and
        // roleName null with 7 gives "lv.7".
        if((!"".equals(roleName))&&(!TextUtils.isEmpty(roleName))&&(!"null".equals(roleName))) {
            nameStr = roleName + " " + nameStr;
        }
        int resId = R.drawable.bg_level_a2b1d3;
        // Band rules: negatives are shown as 0. Levels up to 4 keep the default drawable, and 5–9,
        // 10–19, 20–49, 50–99 and 100+ each get their own. For example, 25 falls in 20–49.
        if(levelCount <= 0){
            i=0;
            rl_base_level_style.setBackgroundResource(resId);
        }else if(levelCount<=4){
            i=levelCount;
            rl_base_level_style.setBackgroundResource(resId);
        }else if(levelCount>4&&levelCount<=9){
            resId = R.drawable.bg_level_5d8cff;
            i=levelCount;
            rl_base_level_style.setBackgroundResource(resId);
        }else if(levelCount>9&&levelCount<=19){
            resId = R.drawable.bg_level_8b54fd;
            i=levelCount;
            rl_base_level_style.setBackgroundResource(resId);
        }else if(levelCount>19&&levelCount<=49){
            resId = R.drawable.bg_level_fece4c;
            i=levelCount;
            rl_base_level_style.setBackgroundResource(resId);
        }else if(levelCount>49&&levelCount<=99){
            resId = R.drawable.bg_level_fb8037;
            i=levelCount;
            rl_base_level_style.setBackgroundResource(resId);
        }else if(levelCount>99){
            resId = R.drawable.bg_level_fb4d49;
            i=levelCount;
            rl_base_level_style.setBackgroundResource(resId);
        }
        level.setText(nameStr+i);
    }

    /**
     * The text shows roleName alone, with no "lv." prefix, on the same background as levels of 100
     * and above.
     */
    public void setRanKing(String roleName ,int number){
        rl_base_level_style.setBackgroundResource( R.drawable.bg_level_fb4d49);
        level.setText(roleName);
    }

}
