package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_SelectGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Room_GiftList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Room_GiftUserList;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏房间完全页面
 * */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener{

    private Network_PiaDramaDetail piaDramaDetail;//剧本信息
    private Entity_JoinRoomBean joinRoomBean;//房间信息
    /**
     * Final, so it is never null. The null check in the exit animation always passes.
     */
    private final List<Integer> iList = new ArrayList<>();
    private RelativeLayout rl_game_bg;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    /**
     * Counter read and decremented by the exit animation. At 0 it triggers the cleanup of iList.
     */
    private int locations;
    /**
     * Opens the gift list for one user (isSingle with userId) or for checked roles, then sends the
     * gift or leads into recharge.
     */
    private void givingGifts(boolean isSingle,long userId){
        new Dialog_Room_GiftList(Act_Script_GameStart.this,
                piaDramaDetail,isSingle,userId,new Dialog_Room_GiftList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_SelectGiftList deisEntity_SelectGiftList, List<PiaDramaRoleListBean> numberCheckList) {
                List<Long> numBersList = new ArrayList<>();
                // Single mode only uses the userId given by the caller, and only when it is above
                // 0. The role checklist from the dialog is ignored in that mode.
                if (isSingle ){
                    if (userId > 0){
                        numBersList.add(userId);
                    }
                }else{
                    // Group mode collects the user ids of roles marked isOnFocus. A null or empty
                    // checklist leaves the list empty.
                    if (numberCheckList!=null && numberCheckList.size()>0){
                        for (int i=0;i<numberCheckList.size();i++){
                            if (numberCheckList.get(i).isOnFocus()){
                                numBersList.add(Long.valueOf(numberCheckList.get(i).getUserId()));
                            }
                        }
                        LogManager.i("赠送给" + numBersList);
                    }
                }
                // If no recipient was resolved, a second picker is shown, and the gift chosen in
                // the first dialog is sent to whoever is picked there.
                if (numBersList.size()>0){
                    network_giveGift(numBersList,deisEntity_SelectGiftList);
                }else{
                    new Dialog_Room_GiftUserList(Act_Script_GameStart.this,piaDramaDetail,
                            joinRoomBean,new Dialog_Room_GiftUserList.OnItemCloseListener() {
                        @Override
                        public void selectAction(List<PiaDramaRoleListBean> numberCheckList) {
                            List<Long> numBersList = new ArrayList<>();
                            if (numberCheckList!=null && numberCheckList.size()>0){
                                for (int i=0;i<numberCheckList.size();i++){
                                    if (numberCheckList.get(i).isOnFocus()){
                                        numBersList.add(Long.valueOf(numberCheckList.get(i).getUserId()));
                                    }
                                }
                                LogManager.i("赠送给" + numBersList);
                            }
                            // This call is not guarded by a size check, unlike the one at the
                            // first step.
                            network_giveGift(numBersList,deisEntity_SelectGiftList);
                        }
                        @Override
                        public void disMiss() {

                        }
                    }).show();
                }
            }
            @Override
            public void disMiss() {
                // This opens whenever the gift list reports disMiss, and it is kept in a field
                // rather than a local.
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Script_GameStart.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionCode, Object functionData) {
                        Entity_SelectProductDiamondList deisEntity_SelectProductDiamondList
                                = (Entity_SelectProductDiamondList) functionData;
                        // Codes 0 and 1 buy the selected preset product, with null, 0 and 0 for
                        // the custom-amount fields. Code 3 opens the custom-amount flow. Any other
                        // code does nothing.
                        switch (functionCode){
                            case 0: //支付宝
                                requestCreateOrder("alipay",deisEntity_SelectProductDiamondList,
                                        null,0,0);
                                break;
                            case 1://微信
                                requestCreateOrder("wxpay",deisEntity_SelectProductDiamondList,
                                        null,0,0);
                                break;
                            case 3:
                                new Dialog_Game_Input_Recharge(Act_Script_GameStart.this,rl_game_bg,
                                        new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                            @Override
                                            public void onTrigger(String number, int goldNumber) {
                                                LogManager.i("输入的金额" + number);
                                                LogManager.i("输入的金钻" + goldNumber);
                                                new Dialog_Game_Payment(Act_Script_GameStart.this,
                                                        number,goldNumber,new OnFunctionListener() {
                                                    @Override
                                                    public void onTrigger(int functionCode, Object functionData) {
                                                        // A code of zero or less means no payment method was
                                                        // picked. The user only gets a toast, and no order
                                                        // is created.
                                                        if (functionCode>0){
                                                            // The entered amount is scaled by 100 before
                                                            // ordering, so "12" becomes 1200 and goldNumber is
                                                            // passed unchanged. Integer.parseInt throws
                                                            // NumberFormatException on text that is not a plain
                                                            // integer, such as "12.5" or an empty string.
                                                            int numberMoney = Integer.parseInt(number) * 100;
                                                            // The payment dialog numbers its methods 1 for
                                                            // Alipay and 2 for WeChat. The recharge dialog above
                                                            // uses 0 and 1, so the two switches are not
                                                            // interchangeable.
                                                            switch (functionCode){
                                                                case 1: //支付宝
                                                                    // Custom top-ups pass 2 as the third argument
                                                                    // together with the scaled amount. Preset purchases
                                                                    // pass null there.
                                                                    requestCreateOrder("alipay",
                                                                            deisEntity_SelectProductDiamondList,
                                                                            2,numberMoney,goldNumber);
                                                                    break;
                                                                case 2://微信
                                                                    requestCreateOrder("wxpay",
                                                                            deisEntity_SelectProductDiamondList,
                                                                            2,numberMoney,goldNumber);
                                                                    break;
                                                            }
                                                        }else{
                                                            ToastUtil.toastLongMessage("请选择支付方式");
                                                        }
                                                    }
                                                }).show();
                                            }
                                        }).show();
                                break;
                        }
                    }
                });
                dialog_Game_Gift_Recharge.show();//显示充值
            }
        }).show();
    }


    /**************************************************************************/
    //礼物进出场动画
    private void showOnFormGift(View view){
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation mhideAnimation = new AlphaAnimation(0, 1);
        mhideAnimation.setDuration(400);
        mhideAnimation.setStartOffset(0);
        mhideAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(mhideAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                onFormGift(view);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }


    /**
     * Step two drifts the view from 0.3 of its width to its resting place over 2800 ms. Fill-after
     * keeps the final position so the next step starts from there.
     */
    private void onFormGift(View view){
        AnimationSet animationSet = new AnimationSet(true);//true动画共享
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(2800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation mhideAnimation_1 = new AlphaAnimation(0, 1);
        mhideAnimation_1.setFillAfter(true);
        animationSet.addAnimation(mhideAnimation_1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionFormGift(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }


    /**
     * Step three slides the view one full width to the left over 200 ms, then hides it with GONE.
     */
    private void admissionFormGift(View view){
        AnimationSet animationSet = new AnimationSet(true);//true动画共享
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation mhideAnimation_1 = new AlphaAnimation(0, 1);
        mhideAnimation_1.setFillAfter(true);
        animationSet.addAnimation(mhideAnimation_1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Each finished exit lowers locations by one, never below 0. When it reaches 0,
                // iList is cleared and the window view removed. Nothing here runs while iList is
                // empty, so locations is left as is in that case.
                if (iList!=null &&iList.size()>0){
                    if (locations > 0){
                        locations--;
                    }
                    if (locations == 0){
                        iList.clear();
                        removeWindowView();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * IM消息自定义view中的表情id转换成本地对用的res
     * */
    private int emojiId(int emojiId){
        // Any id without a case falls back to all_emoji_1. That includes 1, 45 to 53, anything
        // above 54, zero and negatives.
        int drawableId = R.drawable.all_emoji_1;
        switch (emojiId){
            case 2:
                drawableId = R.drawable.all_emoji_2;
                break;
            case 3:
                drawableId = R.drawable.all_emoji_3;
                break;
            case 4:
                drawableId = R.drawable.all_emoji_4;
                break;
            case 5:
                drawableId = R.drawable.all_emoji_5;
                break;
            case 6:
                drawableId = R.drawable.all_emoji_6;
                break;
            case 7:
                drawableId = R.drawable.all_emoji_7;
                break;
            case 8:
                drawableId = R.drawable.all_emoji_8;
                break;
            case 9:
                drawableId = R.drawable.all_emoji_9;
                break;
            case 10:
                drawableId = R.drawable.all_emoji_10;
                break;
            case 11:
                drawableId = R.drawable.all_emoji_11;
                break;
            case 12:
                drawableId = R.drawable.all_emoji_12;
                break;
            case 13:
                drawableId = R.drawable.all_emoji_13;
                break;
            case 14:
                drawableId = R.drawable.all_emoji_14;
                break;
            case 15:
                drawableId = R.drawable.all_emoji_15;
                break;
            case 16:
                drawableId = R.drawable.all_emoji_16;
                break;
            case 17:
                drawableId = R.drawable.all_emoji_17;
                break;
            case 18:
                drawableId = R.drawable.all_emoji_18;
                break;
            case 19:
                drawableId = R.drawable.all_emoji_19;
                break;
            case 20:
                drawableId = R.drawable.all_emoji_20;
                break;
            case 21:
                drawableId = R.drawable.all_emoji_21;
                break;
            case 22:
                drawableId = R.drawable.all_emoji_22;
                break;
            case 23:
                drawableId = R.drawable.all_emoji_23;
                break;
            case 24:
                drawableId = R.drawable.all_emoji_24;
                break;
            case 25:
                drawableId = R.drawable.all_emoji_25;
                break;
            case 26:
                drawableId = R.drawable.all_emoji_26;
                break;
            case 27:
                drawableId = R.drawable.all_emoji_27;
                break;
            case 28:
                drawableId = R.drawable.all_emoji_28;
                break;
            case 29:
                drawableId = R.drawable.all_emoji_29;
                break;
            case 30:
                drawableId = R.drawable.all_emoji_30;
                break;
            case 31:
                drawableId = R.drawable.all_emoji_31;
                break;
            case 32:
                drawableId = R.drawable.all_emoji_32;
                break;
            case 33:
                drawableId = R.drawable.all_emoji_33;
                break;
            case 34:
                drawableId = R.drawable.all_emoji_34;
                break;
            case 35:
                drawableId = R.drawable.all_emoji_35;
                break;
            case 36:
                drawableId = R.drawable.all_emoji_36;
                break;
            case 37:
                drawableId = R.drawable.all_emoji_37;
                break;
            case 38:
                drawableId = R.drawable.all_emoji_38;
                break;
            case 39:
                drawableId = R.drawable.all_emoji_39;
                break;
            case 40:
                drawableId = R.drawable.all_emoji_40;
                break;
            case 41:
                drawableId = R.drawable.all_emoji_41;
                break;
            case 42:
                drawableId = R.drawable.all_emoji_42;
                break;
            case 43:
                drawableId = R.drawable.all_emoji_43;
                break;
            case 44:
                drawableId = R.drawable.all_emoji_44;
                break;
            // 54 is the only id mapped outside the all_emoji_ range.
            case 54:
                drawableId = R.drawable.pia_room_54;
                break;
        }
        return drawableId;
    }

    /**************************************************************************/
    private static class tagUserInfo {
        public String name;
        public int volume;
        public boolean listen;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.act_script_game_start;
    }

    @Override
    protected void onResumeData() {

    }
}
