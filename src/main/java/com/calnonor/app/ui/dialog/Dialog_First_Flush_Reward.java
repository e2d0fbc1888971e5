/*
 * Shows a full-screen, transparent dialog for a first-payment reward. It shows a tip image, plays
 * a gift Lottie animation once, and loads a prize list by GET into a RecyclerView. An update
 * listener cancels the animation once its progress passes 80%, so the last fifth is never shown.
 * The close button dismisses the dialog, and it can also be cancelled by the back key or by
 * touching outside.
 */
package com.calnonor.app.ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FirstPayPrize;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFirstPayPrizeList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.payment.Adapter_Payment_First_Flush_Item;

import java.util.ArrayList;
import java.util.List;

public class Dialog_First_Flush_Reward extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    private OnSelectCompletedCallback callback;
    private AppCompatImageView img_reward_tips;
    private RecyclerView rec_first_flushList;
    private LottieAnimationView animation_gift;
    private AppCompatImageView dialog_img_reward_close;
    private Adapter_Payment_First_Flush_Item adapter_payment_first_flush_item;
    /**
     * Created eagerly and reused; the request callback clears and refills this same list rather
     * than replacing it.
     */
    private List<Entity_FirstPayPrize> firstPayPrizeList = new ArrayList<>();

    public Dialog_First_Flush_Reward(final Context context) {
        super(context, R.style.dialog_Translucent);

        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_first_flush_reward, null));
        Window mWindow = getWindow();
        // A transparent background with MATCH_PARENT in both directions lets the layout cover the
        // whole screen.
        mWindow.setBackgroundDrawableResource(R.color.transparent);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initView() {
        dialog_img_reward_close = findViewById(R.id.dialog_img_reward_close);
        animation_gift = findViewById(R.id.animation_gift);
        img_reward_tips = findViewById(R.id.img_reward_tips);
        rec_first_flushList = findViewById(R.id.rec_first_flushList);
        adapter_payment_first_flush_item = new Adapter_Payment_First_Flush_Item(mCtx);
        rec_first_flushList.setAdapter(adapter_payment_first_flush_item);
    }

    @Override
    protected void initData() {
        img_reward_tips.setImageResource(R.drawable.update_reward_tips);

        // The request runs asynchronously, so the animation starts at once and plays while the
        // list loads.
        network_selectFirstPayPrizeList();

        animation_gift.setAnimation("giftroom.json");
        // A repeat count of 0 means the animation plays once.
        animation_gift.setRepeatCount(0);

        animation_gift.playAnimation();
    }

    @Override
    protected void initListener() {
        dialog_img_reward_close.setOnClickListener(this);

        animation_gift.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction rises from 0 to 1 over one play. The first update above 0.8 cancels
                // playback, which stops the animation at roughly that frame.
                float animatedFraction = animation.getAnimatedFraction();
                LogManager.i("播放进度== "+animatedFraction);

                if (animatedFraction>0.8){
                    animation_gift.cancelAnimation();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_img_reward_close) {
            dismiss();
        }
    }

    public Dialog_First_Flush_Reward setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int posistion);
    }


    /**
     * Sends flag 1 and reads the response as a list of Entity_FirstPayPrize. The three booleans
     * are false, true, true here, while the IP list request passes true three times.
     */
    private void network_selectFirstPayPrizeList(){
        Network_SelectFirstPayPrizeList model = new Network_SelectFirstPayPrizeList();
        model.setFlag(1);

        RequestManager.getInstance().requestListDataByGet(mCtx, model, Entity_FirstPayPrize.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Converts the generic payload to JSON text and back to get typed prize objects. A
                // null or empty result adds nothing.
                List<Entity_FirstPayPrize> payPrizeList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_FirstPayPrize.class);

                if(firstPayPrizeList == null ){
                    firstPayPrizeList = new ArrayList<>();
                }else{
                    firstPayPrizeList.clear();
                }

                if(payPrizeList !=null&& payPrizeList.size()>0){
                    firstPayPrizeList.addAll(payPrizeList);
                }

                // The adapter is updated only when at least one prize came back. An empty response
                // therefore keeps whatever the adapter already showed, while the backing list
                // itself has been cleared.
                if(firstPayPrizeList.size()>0){
                    adapter_payment_first_flush_item.setData(firstPayPrizeList);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

}
