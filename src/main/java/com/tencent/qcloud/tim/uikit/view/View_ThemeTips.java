/*
 * Compound view that inflates view_theme_tips into itself and shows a tip text. The text comes
 * from the tuiKit_tipsContent attribute at construction and can be replaced later with
 * setDescContent.
 */
package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.R;

/**
 * 主题描述
 */
public class View_ThemeTips extends RelativeLayout {

    private AppCompatImageView view_viewThemeTips_sign;
    private AppCompatTextView tv_viewThemeTips_content;

    private int gravity;
    private String descContent;
    /**
     * Context passed to the constructor and handed to initCustomView.
     */
    private Context mCtx = null;

    public View_ThemeTips(Context context) {
        super(context);
        this.mCtx = context;
        initCustomView(mCtx, null);
    }

    public View_ThemeTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        initCustomView(mCtx, attrs);
    }

    public View_ThemeTips(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mCtx = context;
        initCustomView(mCtx, attrs);
    }

    private void initCustomView(Context ctx, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById on this finds them.
        LayoutInflater.from(ctx).inflate(R.layout.view_theme_tips, this, true);
        view_viewThemeTips_sign = (AppCompatImageView) findViewById(R.id.view_viewThemeTips_sign);
        tv_viewThemeTips_content = (AppCompatTextView) findViewById(R.id.tv_viewThemeTips_content);

        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.View_ThemeTips);
        // getString returns null when the attribute is absent, and setText(null) shows empty text.
        descContent = typedArray.getString(R.styleable.View_ThemeTips_tuiKit_tipsContent);
        typedArray.recycle();

        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.gravity =gravity;

        tv_viewThemeTips_content.setText(descContent);
    }

    /**
     * Safe to call at any time after construction, because every constructor assigns the text
     * view.
     */
    public void setDescContent(String descContent) {
        this.descContent = descContent;
        this.tv_viewThemeTips_content.setText(this.descContent);
    }

    /**
     * One-method callback for a jump click.
     */
    public interface DescView_FunctionTriggerListener {
        void onClickJump();
    }
}
