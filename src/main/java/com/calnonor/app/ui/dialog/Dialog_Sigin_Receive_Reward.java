/*
 * Shows a sign-in reward popup. The window fills the whole display and has a transparent
 * background. The reward entity passed to the constructor goes to a single-column list adapter and
 * is also formatted into the content text. The content container scales and fades in, and only
 * then does a rotation start on the light image. initData and initListener use the views and
 * adapter that initView looks up, so initView must run first. The button tells an optional
 * listener and closes the dialog, and dismiss stops and clears both animations.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.task.adapter.Adapter_Sigin_Reward_List;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;

/*
 * 用途:签到弹窗
 * */
public class Dialog_Sigin_Receive_Reward extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout dialog_shopSuccess_container;
    private RecyclerView dialog_reward_list;
    private AppCompatImageView dialog_reward_Success_light;
    private AppCompatTextView dialog_shopSuccess_tips;
    private CustomFont_AppTextView_Level dialog_shopSuccess_content;
    private AppCompatTextView dialog_shopSuccess_btn;
    /**
     * Kept so the layout can be inflated and the rotation loaded after construction, inside the
     * lifecycle methods.
     */
    private final Context mCtx;

    private AnimationSet animationSet;
    /**
     * Stays null until the scale and fade finish, so dismiss only cancels it if it was started.
     */
    private Animation rotate;
    /**
     * May be null; initData then dismisses the dialog instead of showing anything.
     */
    private final Entity_Sign_Task entityTask;//展示的奖品
    private final int listSize = 1;//列表大小
    private Adapter_Sigin_Reward_List adapterSiginRewardList;

    public Dialog_Sigin_Receive_Reward(@NonNull Context context, Entity_Sign_Task entitySignTasks) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        entityTask = entitySignTasks;
    }

    @Override
    protected void setContentLayout() {
        // Called before setContentView, where window features must be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_task_receive_reward, null);
        setContentView(view);
        // Lets the inflated layout draw its own backdrop instead of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        final DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Sized in raw pixels from the display metrics, so the window covers the full screen, e.g.
        // 1080 by 2340 on such a device.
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

        //设置列表相关
        adapterSiginRewardList = new Adapter_Sigin_Reward_List(mCtx);
        // The adapter is set before any data arrives; initData fills it later with setData.
        dialog_reward_list.setAdapter(adapterSiginRewardList);
        // With 30 spans and every item taking all 30 (see getSpanSize), each row holds 30 / 30 = 1
        // item, so the grid behaves as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 30);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 30;
            }
        });
        dialog_reward_list.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        if (entityTask != null) {
            // The entity is passed as one object, so the list shows the reward item from it.
            adapterSiginRewardList.setData(entityTask);

            if (entityTask != null) {

                dialog_shopSuccess_tips.setVisibility(View.VISIBLE);
                dialog_shopSuccess_tips.setText("签到成功领取");

                // For reward types above 1 only the name is shown. Otherwise the amount is put
                // before it, e.g. capital num 5 and name "Gold" give "5Gold".
                if (entityTask.getMissionSignRewardResponse().getRewardType() > 1) {
                    // trim drops whitespace at the ends and replace removes inner line breaks, so
                    // " Go\nld\n" becomes "Gold".
                    dialog_shopSuccess_content.setText((entityTask.getCustomRewardName()).trim().replace("\n", ""));
                } else {
                    dialog_shopSuccess_content.setText(entityTask.getMissionSignRewardResponse().getCapitalNum() + (entityTask.getCustomRewardName()).trim().replace("\n", ""));
                }
            } else {
                dialog_shopSuccess_tips.setVisibility(View.INVISIBLE);
                dialog_shopSuccess_content.setText("奖品领取成功");

            }
            //放大动画
            animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            // This four-argument constructor pivots at the view's top-left corner, so the
            // container grows from half size out from that corner.
            ScaleAnimation sa = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
            sa.setDuration(750);
            sa.setFillAfter(true);
            animationSet.addAnimation(sa);
            //渐变
            AlphaAnimation aa = new AlphaAnimation(0.5f, 1f);
            // Both parts run for 750 ms. fillAfter keeps the container at its final scale and
            // opacity afterwards.
            aa.setDuration(750);
            aa.setFillAfter(true);
            animationSet.addAnimation(aa);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Stored in the field so that dismiss can cancel the rotation started here.
                    rotate = AnimationUtils.loadAnimation(mCtx, R.anim.rotate_anim);
                    dialog_reward_Success_light.startAnimation(rotate);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            //开始动画
            dialog_shopSuccess_container.startAnimation(animationSet);
        } else {
            // Runs when there is no entity, before any animation exists. dismiss then skips both
            // cancels but still clears the views, so initView must already have run.
            dismiss();
        }

    }


    @Override
    protected void initListener() {
        dialog_shopSuccess_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_shopSuccess_btn) {
            // The listener is optional and always receives the fixed value 1. It is called before
            // the dialog closes.
            if (null != mFriendsLookListener) {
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
            // Cancelling the set and the rotation, then clearing them from their views, stops an
            // unfinished animation from running on after the window has gone.
            animationSet.cancel();
        }
        if (rotate != null) {
            rotate.cancel();
        }
        dialog_shopSuccess_container.clearAnimation();
        dialog_reward_Success_light.clearAnimation();
    }

    /**
     * Null until setFriendsLookListener is called, which is why onClick checks it.
     */
    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(int fishpond_id);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }
}
