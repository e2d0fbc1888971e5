/*
 * Shows a non-cancelable guide overlay for onlookers, sized to the full display. Tapping the click
 * area stores onLookerGuideCompleted as true in shared preferences and closes the overlay. Two
 * scale animations for a video cover view are defined: one pulses the view without end and is kept
 * in a field so dismiss can stop it, and the other plays a fixed number of passes and is not kept.
 * Both compute their pivot from the view's current width and height, so they need a view that has
 * already been laid out.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameSubDramaRole;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Game_Onlooker_Guide extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout rl_dialog_click;
    private final Context mCtx;
    private RelativeLayout rl_add_video_bg;
    private Dialog_Game_Onlooker_Guide.OnSelectCompletedCallback callback;

    private List<GameSubDramaRole> gameSubDramaRoleList = new ArrayList<>();
    private Layout_CustomRoundRelativeLayout rl_item_video_cover;
    private ScaleAnimation scaleAnimation;
    private Entity_User loginUser;
    private final Network_PiaDramaDetail piaDramaDetail;

    /**
     * Copies the given roles into the dialog's own list; a null or empty list leaves it empty.
     */
    public Dialog_Game_Onlooker_Guide(Context context, List<GameSubDramaRole> gameSubDramaRoleList,Network_PiaDramaDetail piaDramaDetail) {
        super(context);
        this.piaDramaDetail = piaDramaDetail;
        if (this.gameSubDramaRoleList == null)
            this.gameSubDramaRoleList = new ArrayList<>();
        else
            this.gameSubDramaRoleList.clear();
        if (gameSubDramaRoleList != null && gameSubDramaRoleList.size() > 0)
            this.gameSubDramaRoleList.addAll(gameSubDramaRoleList);
        this.mCtx = context;
    }



    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_onlooker_guide, null);
        setContentView(rootView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = getWindow();
        win.setGravity(Gravity.FILL);
        WindowManager.LayoutParams params = win.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Width and height are set to the display's size in pixels, for example 1080 by 2340,
        // rather than to a layout constant.
        params.height = displayMetrics.heightPixels;
        params.width = displayMetrics.widthPixels;
        win.setAttributes(params);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        loginUser = VCApplication.getInstance().getUserEntity();
        rl_add_video_bg = findViewById(R.id.rl_add_video_bg);
        rl_dialog_click = findViewById(R.id.rl_dialog_click);
        rl_item_video_cover = findViewById(R.id.rl_item_video_cover);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        rl_dialog_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_dialog_click:

                // Written just before dismiss(), so the flag is set each time the guide is closed
                // by this tap; back presses cannot close it because cancel is disabled.
                SharedPreferenceUtil.putBoolean("onLookerGuideCompleted", true);

                dismiss();
                break;
        }
    }



    public Dialog_Game_Onlooker_Guide setSelectedCallback(Dialog_Game_Onlooker_Guide.OnSelectCompletedCallback callback){
        this.callback = callback;
        return this;
    }
    public interface OnSelectCompletedCallback {
        public abstract void onCompleted(int index);
    }


    /**
     * Closes the window first and then stops the pulsing animation if admissionFormRight has
     * created one; the null check covers dialogs where it never ran.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (scaleAnimation != null)
            scaleAnimation.cancel();
    }

    /**
     * 进入右侧动画
     */
    private void admissionFormRight(final Layout_CustomRoundRelativeLayout rl_item_video_right) {
        // Scales from 100% to 110% about the view's centre, given in absolute pixels; for a 200 by
        // 100 view the pivot is (100, 50). A view not yet measured has width and height 0, which
        // puts the pivot at its top-left corner.
        scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, ScaleAnimation.ABSOLUTE, rl_item_video_right.getWidth() / 2f, ScaleAnimation.ABSOLUTE, rl_item_video_right.getHeight() / 2f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setFillBefore(true);
        // Reverse mode with infinite repeats makes the view grow and shrink once a second until
        // the animation is cancelled, which dismiss does through the field.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_item_video_right.startAnimation(scaleAnimation);
    }

    private void admissionForminitiali(Layout_CustomRoundRelativeLayout rl_item_video_right) {

        // This local shadows the field, so dismiss does not cancel this animation; it ends on its
        // own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, ScaleAnimation.ABSOLUTE, rl_item_video_right.getWidth() / 2f, ScaleAnimation.ABSOLUTE, rl_item_video_right.getHeight() / 2f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setFillBefore(false);
        // A repeat count of 2 in reverse mode gives three one-second passes: shrink from 110% to
        // 100%, grow back, then shrink again. With no fill before or after, the view then shows at
        // its own size.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(2);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_item_video_right.startAnimation(scaleAnimation);
    }
}
