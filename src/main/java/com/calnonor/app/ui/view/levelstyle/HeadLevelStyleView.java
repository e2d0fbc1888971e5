/*
 * Avatar with a level tag: it loads a role's face image with Glide and colours both the level tag
 * and the avatar frame by level band. Construction inflates the layout and caches the frame,
 * image, tag container and tag text. setRoleLevel drives everything. It loads the image when the
 * link passes StringUtil.isLegalLink, then calls the private setLevelCount. That method sets the
 * tag drawable and text and returns a colour resource, which setRoleLevel applies as the frame
 * background.
 */
package com.calnonor.app.ui.view.levelstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;
import com.calnonor.app.utils.StringUtil;

public class HeadLevelStyleView extends RelativeLayout {
    /**
     * This context is kept so that setRoleLevel can pass it to Glide.with.
     */
    private Context mCtx = null;
    private AppCompatImageView img_headView_roleHead;
    private RelativeLayout img_headView_roleHeadBg,rl_headView_levelContainer;
    private CustomFont_AppTextView_Level tv_headView_level;

    public HeadLevelStyleView(Context context) {
        super(context);
        initCustomView(context,null);
    }

    public HeadLevelStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context,attrs);
    }

    public HeadLevelStyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCustomView(context,attrs);
    }

    private void initCustomView(Context context,AttributeSet attrs) {
        this.mCtx = context;
        LayoutInflater.from(context).inflate(R.layout.view_head_level_style, this, true);
        img_headView_roleHeadBg = (RelativeLayout) findViewById(R.id.img_headView_roleHeadBg);
        img_headView_roleHead= (AppCompatImageView) findViewById(R.id.img_headView_roleHead);
        rl_headView_levelContainer= (RelativeLayout) findViewById(R.id.rl_headView_levelContainer);
        tv_headView_level= (CustomFont_AppTextView_Level) findViewById(R.id.tv_headView_level);
        tv_headView_level.setText("lv.0");
    }

    public void setRoleLevel(String roleFaceImg,int levelCount){
        // When the link fails the check, the image view is not touched, so whatever it showed
        // before stays on screen.
        if (StringUtil.isLegalLink(roleFaceImg)) {
            Glide.with(mCtx)
                    .load(roleFaceImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_headView_roleHead);
        }
        int resId = setLevelCount(levelCount);
        // setLevelCount returns one of the level colour ids in every band, so this branch sets the
        // frame background on each call.
        if (((resId > 0))){
            img_headView_roleHeadBg.setBackgroundResource(resId);
        }
    }

    /**
     * Despite its name, this returns the colour id of the level band and sets the tag drawable and
     * "lv.N" text as side effects. The bands are: up to 4 uses the default, then 5–9, 10–19,
     * 20–49, 50–99 and 100+. For example, 60 falls in 50–99 and shows "lv.60", while negatives
     * show "lv.0".
     */
    private int setLevelCount(int levelCount){
        int i = 0;
        int colorId = R.color.level_color_A2B1D3;
        int resId = R.drawable.bg_level_a2b1d3;
        if(levelCount <= 0){
            i=0;
            colorId = R.color.level_color_A2B1D3;
            resId = R.drawable.bg_level_a2b1d3;
        }else if(levelCount<=4){
            i=levelCount;
            colorId = R.color.level_color_A2B1D3;
            resId = R.drawable.bg_level_a2b1d3;
        }else if(levelCount>4&&levelCount<=9){
            colorId = R.color.level_color_5D8CFF;
            resId = R.drawable.bg_level_5d8cff;
            i=levelCount;
        }else if(levelCount>9&&levelCount<=19){
            colorId = R.color.level_color_8B54FD;
            resId = R.drawable.bg_level_8b54fd;
            i=levelCount;
        }else if(levelCount>19&&levelCount<=49){
            colorId = R.color.level_color_FECE4C;
            resId = R.drawable.bg_level_fece4c;
            i=levelCount;
        }else if(levelCount>49&&levelCount<=99){
            colorId = R.color.level_color_FB8037;
            resId = R.drawable.bg_level_fb8037;
            i=levelCount;
        }else if(levelCount>99){
            colorId = R.color.level_color_FB4D49;
            resId = R.drawable.bg_level_fb4d49;
            i=levelCount;
        }

        rl_headView_levelContainer.setBackgroundResource(resId);
        tv_headView_level.setText("lv."+i);
        return colorId;
    }

}
