/*
 * Shows a full-screen reward dialog listing upgrade prizes in a RecyclerView and plays a gift
 * Lottie animation once, stopping it early. The constructor copies the prize list, initView
 * creates the adapter before initData hands it the list and starts the animation, and initListener
 * adds the close click plus an update listener that cancels the animation past 80% progress. The
 * dialog closes through its close icon, the back key or a touch outside.
 */
package com.calnonor.app.ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.UpgradeVersionPrizeResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.payment.Adapter_Up_Date_Item;

import java.util.ArrayList;
import java.util.List;

public class Dialog_update_Reward extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_img_reward_close, img_reward_tips;
    private RecyclerView rec_first_flushList;

    private Adapter_Up_Date_Item adapter_payment_first_flush_item;
    /**
     * A private copy, so later changes to the caller's list do not reach the dialog.
     */
    private List<UpgradeVersionPrizeResponse> upgradeVersionPrizeResponseList;
    private LottieAnimationView animation_gift;
    private OnSelectCompletedCallback callback;

    public Dialog_update_Reward(Context context, List<UpgradeVersionPrizeResponse> upgradeVersionPrizeResponseList) {
        super(context, R.style.dialog_Translucent);
        // A fresh list is built and filled only when the argument is non-null and non-empty, so
        // null or empty input leaves it empty.
        this.upgradeVersionPrizeResponseList = new ArrayList<>();
        if(this.upgradeVersionPrizeResponseList == null){
            this.upgradeVersionPrizeResponseList = new ArrayList<>();
        }else{
            this.upgradeVersionPrizeResponseList.clear();
        }

        if(upgradeVersionPrizeResponseList != null && upgradeVersionPrizeResponseList.size()>0){
            this.upgradeVersionPrizeResponseList.addAll(upgradeVersionPrizeResponseList);
        }

        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_update_reward, null));
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        dialog_img_reward_close = findViewById(R.id.dialog_img_reward_close);
        img_reward_tips = findViewById(R.id.img_reward_tips);
        animation_gift = this.findViewById(R.id.animation_gift);
        rec_first_flushList = findViewById(R.id.rec_first_flushList);
        adapter_payment_first_flush_item = new Adapter_Up_Date_Item(mCtx);
        rec_first_flushList.setAdapter(adapter_payment_first_flush_item);
    }

    @Override
    protected void initData() {
        img_reward_tips.setImageResource(R.drawable.first_flush_reward_tips);
        // With an empty list setData is skipped, leaving the adapter as its constructor set it up.
        if(upgradeVersionPrizeResponseList != null && upgradeVersionPrizeResponseList.size() >0)
            adapter_payment_first_flush_item.setData(upgradeVersionPrizeResponseList);

        // Loads giftroom.json from the app's assets; repeat count 0 plays it one time.
        animation_gift.setAnimation("giftroom.json");
        animation_gift.setRepeatCount(0);
        animation_gift.playAnimation();
    }

    @Override
    protected void initListener() {
        dialog_img_reward_close.setOnClickListener(this);
        animation_gift.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mangoTime = animation.getAnimatedFraction();
                LogManager.i("播放进度== " + mangoTime);
                // Stops once the animated fraction passes 0.8, e.g. at 0.81 the speed is set to 0
                // and the animation cancelled, so the last fifth never plays.
                if(mangoTime > 0.8d){
                    animation_gift.setSpeed(0);
                    animation_gift.cancelAnimation();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_img_reward_close:
                dismiss();
                break;
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public Dialog_update_Reward setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Receives a position index when a selection completes.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int position);
    }
}
