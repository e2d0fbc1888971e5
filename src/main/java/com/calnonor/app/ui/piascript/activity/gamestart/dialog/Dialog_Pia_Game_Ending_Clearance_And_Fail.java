/*
 * Shows a centred, translucent end-of-game result dialog whose look depends on the ending type
 * given at construction. Type 0 gets one background, a text title drawn in a font loaded from the
 * app's assets, and a fixed message in white. Any other value gets another background, an image
 * title instead of the text title, and a different fixed message in dark grey. setContentLayout
 * prepares the window, and initView picks the branch from the stored endingType. Back or a touch
 * outside the dialog cancels it.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Pia_Game_Ending_Clearance_And_Fail extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_img_ending_title;
    private LinearLayout dialog_ll_ending_title;
    private AppCompatTextView dialog_tv_ending_title;
    private RelativeLayout dialog_rl_ending_bg;
    private AppCompatTextView dialog_tv_ending_content;
    /**
     * 0 selects the first branch in initView; every other value, negative ones included, selects
     * the second.
     */
    private int endingType = 0;


    public Dialog_Pia_Game_Ending_Clearance_And_Fail(@NonNull Context context, int endingType) {
        super(context, R.style.dialog_Translucent);
        this.endingType = endingType;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with a null parent, so its root layout parameters are dropped and
        // the window settings below decide placement.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_ending_clearance_and_fail, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The attributes are written back unchanged, so the window keeps the size the theme and
        // layout give it.
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        dialog_img_ending_title = (AppCompatImageView) findViewById(R.id.dialog_img_ending_title);
        dialog_ll_ending_title = (LinearLayout) findViewById(R.id.dialog_ll_ending_title);
        dialog_tv_ending_title = (AppCompatTextView) findViewById(R.id.dialog_tv_ending_title);
        dialog_rl_ending_bg = (RelativeLayout) findViewById(R.id.dialog_rl_ending_bg);
        dialog_tv_ending_content = (AppCompatTextView) findViewById(R.id.dialog_tv_ending_content);
        // Only one of the two title forms is visible at a time: the text title for type 0, the
        // image title otherwise.
        if (endingType == 0) {
            dialog_rl_ending_bg.setBackgroundResource(R.drawable.room_pop_bg_result_finish);
            dialog_img_ending_title.setVisibility(View.GONE);
            dialog_ll_ending_title.setVisibility(View.VISIBLE);
            // The typeface is read from assets each time the view is built, and createFromAsset
            // throws if the font file is absent.
            Typeface typefaceEng = Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
            dialog_tv_ending_title.setTypeface(typefaceEng);
            dialog_tv_ending_content.setText("太棒了！ 成功完成任务内容任务内容任务内容任务内容");
            dialog_tv_ending_content.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            dialog_rl_ending_bg.setBackgroundResource(R.drawable.room_pop_bg_result_fail);
            dialog_img_ending_title.setVisibility(View.VISIBLE);
            dialog_ll_ending_title.setVisibility(View.GONE);
            dialog_tv_ending_content.setText("哎呀～任务没有完成， 下次继续努力啊");
            dialog_tv_ending_content.setTextColor(Color.parseColor("#39424C"));
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_game_unlock_got) {
            this.dismiss();
        }
    }

    public interface OnFunctionListener {
        void onTrigger(int type);
    }
}
