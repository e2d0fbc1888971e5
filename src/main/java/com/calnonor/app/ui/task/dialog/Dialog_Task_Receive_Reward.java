/*
 * Shows a centred dialog for a claimed task reward: a grid of the rewards, a line naming what was
 * won, a scale-and-fade entrance followed by a rotating light, and a banner ad when the ad
 * provider allows it. initData reads the adapter that initView creates, so initView must run
 * first. A null task makes initData dismiss the dialog at once. The claim button, back and touches
 * outside all close it, and dismiss stops the animations and clears them from their views.
 */
package com.calnonor.app.ui.task.dialog;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ads.PangolinAdsContentProvider;
import com.calnonor.app.ads.listener.AdsAuthListener;
import com.calnonor.app.datamodel.Entity_Task;
import com.calnonor.app.datamodel.RewardListBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.task.adapter.Adapter_Receive_Reward_List;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Task_Receive_Reward extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private RecyclerView dialog_reward_list;//奖励列表
    private Adapter_Receive_Reward_List adapter_receive_reward_list;//奖励列表适配器

    private RelativeLayout dialog_shopSuccess_container;//动画区域
    private AppCompatImageView dialog_shopSuccess_light;//光环
    private AppCompatTextView dialog_shopSuccess_tips;//领取提示
    private CustomFont_AppTextView_Level dialog_shopSuccess_content;//领取文案内容
    private AppCompatTextView dialog_shopSuccess_btn;//领取 按钮
    private FrameLayout dialog_shopSuccess_bottomAds;//底部广告

    private AnimationSet animationSet;
    private Animation rotate;

    /**
     * Reward count captured once in initView. The grid's span lookup reads it for every position;
     * it stays 0 for a null task or reward list.
     */
    private int listSize;
    private final Entity_Task entityTask;


    public Dialog_Task_Receive_Reward(@NonNull Context context, Entity_Task entityTask) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.entityTask = entityTask;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since Android rejects a window feature request after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_task_receive_reward, null);
        setContentView(view);
        // A transparent background, so only the layout draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();  //  获取对话框当前的参数值
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();//  获取屏幕尺寸
        // For example, a 1080×2400 screen gives a 1080×1920 window, 80% of its height.
        params.height = (int) (metrics.heightPixels * 0.8);
        params.width = (int) (metrics.widthPixels * 1.0);
        dialogWindow.setAttributes(params);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        if (entityTask != null) {
            adapter_receive_reward_list.setData(entityTask.getRewardList());

            // A single reward gets a named line such as "钻石 x5" for type 1. Zero or several
            // rewards, or a reward item with a blank name, fall back to the generic success text,
            // with the tips line hidden but still taking its space (INVISIBLE).
            if (entityTask.getRewardList() != null && entityTask.getRewardList().size() == 1) {
                dialog_shopSuccess_tips.setVisibility(View.VISIBLE);

                RewardListBean bean = entityTask.getRewardList().get(0);
                // Types 0 and 1 use fixed names plus the reward's count; every other type uses the
                // item's own name.
                switch (bean.getRewardType()) {
                    case 0://游戏币

                        dialog_shopSuccess_content.setText("V币" + " x" + bean.getCapitalNum());
                        break;
                    case 1://钻石
                        dialog_shopSuccess_content.setText("钻石" + " x" + bean.getCapitalNum());
                        break;
                    default://道具
                        if (StringUtil.isNotBlank(bean.getPropName())) {
                            dialog_shopSuccess_content.setText(bean.getPropName() + " x" + bean.getCapitalNum());
                        }else {
                            dialog_shopSuccess_tips.setVisibility(View.INVISIBLE);
                            dialog_shopSuccess_content.setText("奖品领取成功");
                        }
                        break;
                }
            }else {
                dialog_shopSuccess_tips.setVisibility(View.INVISIBLE);
                dialog_shopSuccess_content.setText("奖品领取成功");
            }


            // The alpha part fades from half to full opacity over 750 ms while the scale part
            // grows from half to full size. Fill-after keeps the final frame instead of snapping
            // back.
            animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f);
            scaleAnimation.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
            alphaAnimation.setDuration(750);
            alphaAnimation.setFillAfter(true);
            animationSet.addAnimation(alphaAnimation);

            //动画监听
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The rotating light starts only after the entrance ends, so the two motions
                    // don't overlap. It is kept in a field so that dismiss can cancel it.
                    rotate = AnimationUtils.loadAnimation(mCtx, R.anim.rotate_anim);
                    dialog_shopSuccess_light.startAnimation(rotate);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            dialog_shopSuccess_container.startAnimation(animationSet);

            // The banner loads into the bottom frame only after the provider reports authorization
            // for this slot; on refusal the frame stays empty.
            PangolinAdsContentProvider.getInstance().confirmAdsAuthorization(mCtx, "ads_3000", new AdsAuthListener() {
                @Override
                public void onAuth() {
                    PangolinAdsContentProvider.getInstance().loadSingleBannerAds(mCtx, dialog_shopSuccess_bottomAds);
                }

                @Override
                public void onRefuse() {

                }
            });

        }else {
            dismiss();
        }
    }

    @Override
    protected void initView() {
        dialog_reward_list = findViewById(R.id.dialog_reward_list);
        dialog_shopSuccess_container = findViewById(R.id.dialog_shopSuccess_container);
        dialog_shopSuccess_light = findViewById(R.id.dialog_reward_Success_light);
        dialog_shopSuccess_tips = findViewById(R.id.dialog_shopSuccess_tips);
        dialog_shopSuccess_content = findViewById(R.id.dialog_shopSuccess_content);
        dialog_shopSuccess_btn = findViewById(R.id.dialog_shopSuccess_btn);
        dialog_shopSuccess_bottomAds = findViewById(R.id.dialog_shopSuccess_bottomAds);

        adapter_receive_reward_list = new Adapter_Receive_Reward_List(mCtx);
        dialog_reward_list.setAdapter(adapter_receive_reward_list);

        if (entityTask != null && entityTask.getRewardList() != null) {
            listSize = entityTask.getRewardList().size();
        }
        // 30 divides evenly by 1, 2, 3 and 5, so one lookup can give full, half, third or fifth
        // widths.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 30);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Up to three rewards share one row equally (1→30, 2→15, 3→10). With more, the
                // first three take 10 each to fill the first row and the rest take 6, five to a
                // row: 7 rewards give 3 on top and 4 below, using 24 of 30 spans.
                if (listSize <= 3){
                    if (listSize == 1){
                        return 30;
                    }else if (listSize == 2){
                        return 15;
                    }else {
                        return 10;
                    }
                }else {
                    return position < 3 ? 10 : 6; //每行3个则为10，每行5个则为6
                }
            }
        });
        dialog_reward_list.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initListener() {
        dialog_shopSuccess_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_shopSuccess_btn) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then both animations are cancelled and cleared from their
        // views. The view fields come from initView, so they must have been found before this
        // runs.
        super.dismiss();

        if (animationSet != null) {
            animationSet.cancel();
        }
        if (rotate != null) {
            rotate.cancel();
        }
        dialog_shopSuccess_container.clearAnimation();
        dialog_shopSuccess_light.clearAnimation();

    }
}
