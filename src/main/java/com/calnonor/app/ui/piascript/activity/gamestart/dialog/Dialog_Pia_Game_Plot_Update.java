/*
 * Shows a full-screen prompt about a plot update, with a cover image, and reports the user's
 * choice through OnSelectCompletedCallback before it dismisses itself. setContentLayout sizes the
 * window, and initView binds the views and sets the title font. initData loads the cover, and
 * initListener routes four clickable views into onClick. initData and initListener use views bound
 * in initView, so initView has to run first. The callback is optional; without one, a click only
 * dismisses the dialog.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 剧情更新提示弹窗
 */

public class Dialog_Pia_Game_Plot_Update extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView tv_dialog_Unread;
    private AppCompatTextView tv_dialog_Later_look;
    private AppCompatTextView tv_dialog_title;
    private AppCompatTextView tv_dialog_see_newPlot;
    private LinearLayout dialog_ll_Unread;
    private AppCompatImageView img_dialog_cover;
    private OnSelectCompletedCallback callback;
    private final String cover;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Pia_Game_Plot_Update(Context context, String cover) {
        // Uses the translucent dialog style; setContentLayout then stretches the window to the
        // whole screen.
        super(context, R.style.dialog_Translucent);
        this.cover = cover;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_plot_update, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width and height take the full display size, for example 1080 x 2340 pixels on such a
        // screen, so the translucent background covers everything behind it.
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        window.setAttributes(params);
        // The back key cannot close it; only the choices handled in onClick dismiss it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_Unread = this.findViewById(R.id.tv_dialog_Unread);
        tv_dialog_Later_look = this.findViewById(R.id.tv_dialog_Later_look);
        tv_dialog_title = this.findViewById(R.id.tv_dialog_title);
        tv_dialog_see_newPlot = this.findViewById(R.id.tv_dialog_see_newPlot);
        img_dialog_cover = this.findViewById(R.id.img_dialog_cover);
        dialog_ll_Unread = this.findViewById(R.id.dialog_ll_Unread);
        // Drawable alpha runs from 0 to 255, so 102 makes the unread strip's background about 40%
        // opaque.
        dialog_ll_Unread.getBackground().setAlpha(102);
        //获取字体
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
        tv_dialog_title.setTypeface(typeface);

    }

    @Override
    protected void initData() {
        // A null or blank cover skips Glide and shows the bundled default image; a cover URL that
        // fails to load falls back to the same image through error().
        if (StringUtil.isNotBlank(cover)) {
            Glide.with(mCtx).load(cover)
                    .placeholder(R.drawable.room_weidu_jvqing_c)
                    .error(R.drawable.room_weidu_jvqing_c)
                    .into(img_dialog_cover);
        } else {
            img_dialog_cover.setImageResource(R.drawable.room_weidu_jvqing_c);
        }
    }

    @Override
    protected void initListener() {
        dialog_ll_Unread.setOnClickListener(this);
        tv_dialog_Later_look.setOnClickListener(this);
        tv_dialog_see_newPlot.setOnClickListener(this);
        img_dialog_cover.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch reports its code first and dismisses afterwards, so the listener runs while
        // the dialog is still showing. The text button and the cover image share code 1.
        switch (v.getId()) {
            case R.id.dialog_ll_Unread:
                if (null != callback) {
                    callback.onCompleted(3); //设置未读
                }
                dismiss();
                break;
            case R.id.tv_dialog_see_newPlot:
            case R.id.img_dialog_cover:
                if (null != callback) {
                    callback.onCompleted(1); //查看新剧情
                }
                dismiss();
                break;
            case R.id.tv_dialog_Later_look:
                if (null != callback) {
                    callback.onCompleted(2); //稍后查看
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so it can be chained after the constructor; it can be set any time before a
     * click, and null leaves clicks to dismiss only.
     */
    public Dialog_Pia_Game_Plot_Update setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int code);  //用于返回 1 查看新剧情  2 稍后查看 3 设置未读
    }
}
