/*
 * Full-screen title bar with a quit icon, a title and an optional function button, inflated into
 * this RelativeLayout with both tappable views routed to onClick. Callers configure it through
 * setTitle and setFunctionEnable and register QuitListener and FunctionListener, and taps reach a
 * listener only when one is set. A tap on the function button reports the flag stored by the last
 * setFunctionEnable call, then hides both the function button and the quit icon until
 * setVisibilityView(true) shows them again.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

/**
 * <p>
 * 用于全屏模式的标题栏
 * </p>
 */
public class View_TitleBar_FullScreenUnity extends RelativeLayout implements View.OnClickListener {

    private final Context mCtx;
    // ===========================================================
    // Fields
    // ===========================================================
    private com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity.QuitListener quitListener;
    private AppCompatImageView img_titleBar_fullScreenUnity_quit;
    private AppCompatTextView tv_titleBar_fullScreenUnity_function;
    private AppCompatTextView tv_titleBar_fullScreenUnity_title;
    private com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity.FunctionListener functionListener;
    private String title = "";
    private int modellingType;
    /**
     * Last isClick passed to setFunctionEnable; onClick hands it to FunctionListener.
     */
    private boolean isClick;

    // ===========================================================
    // Constructors
    // ===========================================================
    public View_TitleBar_FullScreenUnity(Context context) {
        super(context);
        mCtx = context;
        init(context, null);
    }

    public View_TitleBar_FullScreenUnity(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
        init(context, attrs);
    }

    public View_TitleBar_FullScreenUnity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        init(context, attrs);
    }

    public void setQuitListener(com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity.QuitListener quitListener) {
        this.quitListener = quitListener;
    }

    public void setFunctionListener(FunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    private void init(final Context context, AttributeSet attrs) {
        // Attaching with true makes the layout's children children of this view, so the
        // findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_fullscreenunity, this, true);
        img_titleBar_fullScreenUnity_quit = findViewById(R.id.img_titleBar_fullScreenUnity_quit);
        tv_titleBar_fullScreenUnity_title = findViewById(R.id.tv_titleBar_fullScreenUnity_title);
        tv_titleBar_fullScreenUnity_function = findViewById(R.id.tv_titleBar_fullScreenUnity_function);
        img_titleBar_fullScreenUnity_quit.setOnClickListener(this);
        tv_titleBar_fullScreenUnity_function.setOnClickListener(this);
        // Stays hidden until setFunctionEnable gets a non-blank name or setVisibilityView(true) is
        // called.
        tv_titleBar_fullScreenUnity_function.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the two views wired in init reach a branch.
        if (v == img_titleBar_fullScreenUnity_quit) {
            if (quitListener != null) {
                quitListener.onQuit();
            }
        } else if (v == tv_titleBar_fullScreenUnity_function) {
            if (functionListener != null) {
                functionListener.onFunction(isClick);
            }
            // Both controls are hidden even when no listener is registered.
            tv_titleBar_fullScreenUnity_function.setVisibility(View.GONE);
            img_titleBar_fullScreenUnity_quit.setVisibility(View.GONE);
        }
    }

    /**
     * A blank title hides the title view; otherwise state "1" gives a white background and any
     * other value, null included, a transparent one. Example: setTitle("Scene", "0") shows "Scene"
     * on a transparent background.
     */
    public void setTitle(String title, String state) {
        this.title = title;
        if (StringUtil.isNotBlank(title)) {
            tv_titleBar_fullScreenUnity_title.setVisibility(View.VISIBLE);
            tv_titleBar_fullScreenUnity_title.setText(title);
            if ("1".equals(state)) {
                tv_titleBar_fullScreenUnity_title.setBackgroundResource(R.color.white);
            } else {
                tv_titleBar_fullScreenUnity_title.setBackgroundResource(R.color.transparent);
            }
        } else {
            tv_titleBar_fullScreenUnity_title.setVisibility(View.GONE);
        }
    }

    public void setVisibilityView(boolean status) {
        if (status) {
            tv_titleBar_fullScreenUnity_function.setVisibility(View.VISIBLE);
            img_titleBar_fullScreenUnity_quit.setVisibility(View.VISIBLE);
        } else {
            tv_titleBar_fullScreenUnity_function.setVisibility(View.GONE);
            img_titleBar_fullScreenUnity_quit.setVisibility(View.GONE);
        }

    }


    /**
     * Hides only the function button; the quit icon and title are left unchanged.
     */
    public void setTitleBarVisibility() {
        tv_titleBar_fullScreenUnity_function.setVisibility(View.GONE);
    }

    /**
     * A blank name hides the button and only stores isClick. Otherwise isClick true with
     * modellingType above zero gives the modelling theme background and white text, isClick true
     * with zero or below gives the regular theme background and dark text, and isClick false gives
     * the e2e7ee background. For example, ("Save", true, 2) uses the modelling theme. The button
     * is enabled in every branch, so taps always reach onClick.
     */
    public void setFunctionEnable(String functionName, boolean isClick, int modellingType) {
        this.isClick = isClick;
        if (StringUtil.isNotBlank(functionName)) {
            tv_titleBar_fullScreenUnity_function.setVisibility(View.VISIBLE);
            tv_titleBar_fullScreenUnity_function.setText(functionName);
            if (isClick) {
                if (modellingType > 0) {
                    tv_titleBar_fullScreenUnity_function.setBackgroundResource(R.drawable.bg_modelling_radio_theme_color);
                    tv_titleBar_fullScreenUnity_function.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                } else {
                    tv_titleBar_fullScreenUnity_function.setBackgroundResource(R.drawable.bg_radio_theme_color);
                    tv_titleBar_fullScreenUnity_function.setTextColor(ContextCompat.getColor(getContext(),R.color.word_color_272E36));
                }
                tv_titleBar_fullScreenUnity_function.setEnabled(true);
            } else {
                tv_titleBar_fullScreenUnity_function.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee);
                tv_titleBar_fullScreenUnity_function.setTextColor(ContextCompat.getColor(getContext(),R.color.default_color_white));
                tv_titleBar_fullScreenUnity_function.setEnabled(true);
            }
        } else {
            tv_titleBar_fullScreenUnity_function.setVisibility(View.GONE);
        }
    }

    public interface QuitListener {
        void onQuit();
    }

    /**
     * Receives the isClick value from the most recent setFunctionEnable call.
     */
    public interface FunctionListener {
        void onFunction(boolean isClick);
    }
}
