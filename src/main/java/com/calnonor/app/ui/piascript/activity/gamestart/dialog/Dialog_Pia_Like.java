/*
 * Shows a short-lived, centered notice that a named user liked or followed the current user, with
 * their avatar unless the viewer is an onlooker. The constructor stores the display values, and
 * setContentLayout builds a transparent window with no title. initView looks up the views, and
 * initData fills them, plays a sound for a like and posts a task that dismisses the dialog after
 * three seconds. onDetachedFromWindow removes that pending task so it does not run after the
 * window is gone.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Pia_Like extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final String nikeName;
    private final String imgUrl;
    /**
     * Selects the title text: 1 means a like and 2 a follow; any other value leaves the title as
     * the layout defines it.
     */
    private final int user;
    private final boolean isOnlookers;
    private OnSelectCompletedCallback callback;
    /**
     * The handler and task that close the dialog automatically; they are kept as fields so
     * onDetachedFromWindow can cancel the same task.
     */
    private Handler mDismissHandler;
    private Runnable mDismissTask;

    private AppCompatImageView item_img_role_cover; // 头像
    private AppCompatTextView dialog_game_like_name, dialog_tv_title; // 名字
    private LinearLayout dialog_ll_like_bg;

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int index);
    }

    public Dialog_Pia_Like(Context context, String nikeName, String imgUrl, int user, boolean isOnlookers) {
        super(context, R.style.dialog_Translucent);
        this.nikeName = nikeName;
        this.imgUrl = imgUrl;
        this.user = user;
        this.isOnlookers = isOnlookers;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_like, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    protected void initView() {
        item_img_role_cover = (AppCompatImageView) findViewById(R.id.item_img_role_cover);
        dialog_game_like_name = (AppCompatTextView) findViewById(R.id.dialog_game_like_name);
        dialog_tv_title = (AppCompatTextView) findViewById(R.id.dialog_tv_title);
        dialog_ll_like_bg = (LinearLayout) findViewById(R.id.dialog_ll_like_bg);
        // Alpha 230 of 255 leaves the background about 90% opaque. This changes the drawable taken
        // from the view, so the layout must give that view a background.
        dialog_ll_like_bg.getBackground().setAlpha(230);
    }

    @Override
    protected void initData() {
        if (user == 1) {
            dialog_tv_title.setText("赞了你");
            NumberActionId.PlayMusic(mCtx, R.raw.giveup);
        } else if (user == 2) {
            dialog_tv_title.setText("关注了你");
        }
        dialog_game_like_name.setText(nikeName);
        // Onlookers see no avatar at all. Otherwise a blank URL falls back to the default head
        // icon without any network load.
        if (isOnlookers) {
            item_img_role_cover.setVisibility(View.GONE);
        } else {
            if (StringUtil.isNotBlank(imgUrl)) {
                item_img_role_cover.setVisibility(View.VISIBLE);
                // Glide shows the default icon while the image loads and also if the load fails.
                Glide.with(mCtx)
                        .load(imgUrl)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_img_role_cover);
            } else {
                item_img_role_cover.setImageResource(R.drawable.icon_default_headicon);
            }
        }
        // new Handler() binds to the calling thread's Looper, so run() and dismiss() execute on
        // that thread; the 3000 ms delay is how long the notice stays up.
        mDismissHandler = new Handler();
        mDismissTask = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        };
        mDismissHandler.postDelayed(mDismissTask, 3000);
    }

    public Dialog_Pia_Like setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        // The null check covers a detach that happens before initData has created the handler.
        if (mDismissHandler != null) {
            mDismissHandler.removeCallbacks(mDismissTask);
        }
        super.onDetachedFromWindow();
    }
}
