/*
 * Shows a daily VIP reward popup with the same full-screen, transparent window and the same
 * animation as the sign-in reward dialog. The constructor only keeps the context. The title, bold
 * style and amount are fixed strings set in initView, and the reward list is hidden in favour of a
 * background layout. initData then plays the scale and fade on the container and starts the
 * light's rotation once that finishes. The button tells an optional listener and dismisses, and
 * dismiss stops both animations.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.task.adapter.Adapter_Sigin_Reward_List;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;

/*
 * 用途:签到弹窗
 * */
public class Dialog_Sigin_Receive_Vip_Reward extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout dialog_shopSuccess_container;
    private RecyclerView dialog_reward_list;
    private AppCompatImageView dialog_reward_Success_light;
    private AppCompatTextView dialog_shopSuccess_tips;
    private CustomFont_AppTextView_Level dialog_shopSuccess_content;
    private AppCompatTextView dialog_shopSuccess_btn;
    private RelativeLayout rl_task_reward_bg;
    private AppCompatImageView img_fetters_role;

    /**
     * Used to inflate the layout and load the rotation animation after construction.
     */
    private final Context mCtx;

    private AnimationSet animationSet;
    /**
     * Null until the entrance animation ends. dismiss checks it before cancelling.
     */
    private Animation rotate;

    private final int listSize = 1;//列表大小
    private Adapter_Sigin_Reward_List adapterSiginRewardList;

    /**
     * The entity argument is not stored, and the shown reward comes from the fixed text in
     * initView.
     */
    public Dialog_Sigin_Receive_Vip_Reward(@NonNull Context context, Entity_Sign_Task entitySignTasks) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView for the window feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_task_receive_reward, null);
        setContentView(view);
        // Transparent so only the inflated layout is visible over the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The width and height take the full display size in pixels, so the popup covers the
        // entire screen.
        attributes.height = displayMetrics.heightPixels;
        attributes.width = displayMetrics.widthPixels;
        window.setAttributes(attributes);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);


    }

    @Override
    protected void initView() {
        dialog_reward_list = findViewById(R.id.dialog_reward_list);
        dialog_shopSuccess_container = findViewById(R.id.dialog_shopSuccess_container);
        dialog_reward_Success_light = findViewById(R.id.dialog_reward_Success_light);
        dialog_shopSuccess_tips = findViewById(R.id.dialog_shopSuccess_tips);
        dialog_shopSuccess_content = findViewById(R.id.dialog_shopSuccess_content);
        dialog_shopSuccess_btn = findViewById(R.id.dialog_shopSuccess_btn);
        rl_task_reward_bg = findViewById(R.id.rl_task_reward_bg);
        img_fetters_role = findViewById(R.id.img_fetters_role);


        // Uses the same layout as the sign-in reward dialog but swaps the list for the background
        // layout.
        dialog_reward_list.setVisibility(View.GONE);
        rl_task_reward_bg.setVisibility(View.VISIBLE);
        dialog_shopSuccess_tips.setText("VIP每日奖励");
        dialog_shopSuccess_tips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The amount is fixed text, so it does not change with any sign-in data.
        dialog_shopSuccess_content.setText("10钻石");

    }

    /**
     * It uses no entity data, so it always animates, unlike the sign-in reward dialog, which
     * dismisses when its entity is null. It needs initView to have found the container and the
     * light image.
     */
    @Override
    protected void initData() {
        //放大动画
        animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        // With no pivot given, the scale grows from the top-left corner, from half size to full
        // size.
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
        sa.setDuration(750);
        sa.setFillAfter(true);
        animationSet.addAnimation(sa);
        //渐变
        AlphaAnimation aa = new AlphaAnimation(0.5f, 1f);
        // Both parts run for 750 ms. fillAfter keeps the container at its final scale and
        // opacity.
        aa.setDuration(750);
        aa.setFillAfter(true);
        animationSet.addAnimation(aa);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The rotation loads only after the scale and fade end. It is kept in the field so
                // dismiss can cancel it.
                rotate = AnimationUtils.loadAnimation(mCtx, R.anim.rotate_anim);
                dialog_reward_Success_light.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        //开始动画
        dialog_shopSuccess_container.startAnimation(animationSet);

    }


    @Override
    protected void initListener() {
        dialog_shopSuccess_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_shopSuccess_btn) {
            if (null != mFriendsLookListener) {
                // The fixed value 1 is passed when a listener is set. The dialog then closes
                // whether or not one is set.
                mFriendsLookListener.onLookClick(1);
            }
            this.dismiss();
        }
    }


    /**
     * 取消dialog
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (animationSet != null) {
            // Both animations are cancelled and cleared from their views so neither keeps running
            // after the dialog closes.
            animationSet.cancel();
        }
        if (rotate != null) {
            rotate.cancel();
        }
        dialog_shopSuccess_container.clearAnimation();
        dialog_reward_Success_light.clearAnimation();
    }

    /**
     * Optional, and null unless setFriendsLookListener has been called.
     */
    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(int fishpond_id);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }
}
