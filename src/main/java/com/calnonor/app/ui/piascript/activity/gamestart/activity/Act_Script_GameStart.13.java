package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_EditingVideo;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddNarrator;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.piascript.fragment.ChatScriptFragment;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.List;

/**
 * 游戏启动界面
 * */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    /**
     * The size of this list picks the staggered slot for each new overlay. The list is emptied,
     * and locations reset, when a hide animation ends.
     */
    private final List<Integer> iList;
    private Entity_User loginUser;
    private ChatScriptFragment mChatFragment;
    private RelativeLayout rl_game_bg;
    private Entity_JoinRoomBean joinRoomBean;
    /**
     * textAtMessage sets this to false and a delayed task sets it back to true 5 seconds later.
     */
    private boolean sendMessage = true;
    private boolean isOnlookers;
    /**
     * This is the overlay currently added through mWindowManager. removeWindowView detaches it and
     * nulls both fields.
     */
    private View mDesktopLayout;
    private int locations;
    private WindowManager mWindowManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 3333 before edit mode is requested.
        if (requestCode == 3333 && resultCode == 3333) {
            network_QuickeditingVideo(1, "", "", 0L, 0L);
        }

    }

    /**
     * Sends quickVideo 1 with the edit flag i. The quick edit dialog opens only when the request
     * succeeds with i == 1. Failures and timeouts are ignored.
     */
    private void network_QuickeditingVideo(int i, String actionId, String word, long piaGameVideoId, long piaSubDramaId) {
        Network_EditingVideo network_editingVideo = new Network_EditingVideo();
        network_editingVideo.setQuickVideo(1);
        network_editingVideo.setEdit(i);
        RequestManager.getInstance().requestComDataByGet(
                getContext(),
                network_editingVideo,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        LogManager.i("unity编辑");
                        if (i == 1) {
                            showQuickEditDialog(actionId,word,piaGameVideoId,piaSubDramaId);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true
        );
    }
    /**
     * Like network_QuickeditingVideo, except that a success with i == 1 opens the narrator editor
     * for word. The edited text is saved to piaGameVideoId.
     */
    private void network_Quickediting(int i, String actionId, String word, long piaGameVideoId, long piaSubDramaId) {
        Network_EditingVideo network_editingVideo = new Network_EditingVideo();
        network_editingVideo.setQuickVideo(1);
        network_editingVideo.setEdit(i);
        RequestManager.getInstance().requestComDataByGet(
                getContext(),
                network_editingVideo,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        LogManager.i("unity编辑");
                        if (i == 1) {
                            new Dialog_LiveQuickEdit_AddNarrator(
                                    Act_Script_GameStart.this,
                                    rl_game_bg,
                                    word
                            ).setSelectedCallback(new Dialog_LiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {
                                @Override
                                public void onAddAddNarrator(String editNarrator) {
                                    network_piaModifyAside(piaGameVideoId, editNarrator);
                                }

                                @Override
                                public void onDismiss() {
                                    // Dismissing the editor sends the same request with edit 0.
                                    // Since i is then 0, its success opens nothing, so the dialog
                                    // does not reopen.
                                    network_Quickediting(0, "", "", 0L, 0L);
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true
        );
    }

    private void textAtGfitMessage(Entity_JoinRoomBean joinRoomBean,
                                   int Play_messageType,
                                   String iconUrl,
                                   String giftName,
                                   List<Long> userId,
                                   long piaRoomId) {
        // The gift notice is dropped when the chat fragment is null, even though the gift request
        // itself has already succeeded.
        if (mChatFragment != null) {
            mChatFragment.sendGiftMessage(joinRoomBean,
                    userId,
                    Play_messageType,
                    iconUrl,
                    giftName,
                    piaRoomId, isOnlookers);
        }
    }

    /**
     * Nothing is sent, and the flag is left unchanged, while the chat fragment is not attached.
     */
    private void textAtMessage(String value, int messageType, int iconUrl, String headImg, long userId, long piaRoomId) {
        if (mChatFragment != null) {
            mChatFragment.sendMessage(value, userId, messageType, iconUrl, headImg, piaRoomId, isOnlookers);
            sendMessage = false;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. The flag stays false for 5000 ms after each
            // send.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sendMessage = true;
                }
            }, 5000);
        }
    }


    /**
     * The view slides in from one full width to the right and fades in over 200 ms. The hide
     * sequence then starts automatically.
     */
    private void showOnFormRight(final View view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet showSet = new AnimationSet(true);
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        showAnimation.setDuration(200);
        showAnimation.setStartOffset(0);
        showAnimation.setInterpolator(new AccelerateInterpolator());
        showSet.addAnimation(showAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);//设置持续时间
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        showSet.addAnimation(alphaAnimation);
        showSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining here means every message that slides in is also hidden and removed
                // after it.
                admissionGiftFormRight(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(showSet);
    }

    private void admissionGiftFormRight(final View view) {
        AnimationSet mHiddenAction = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, -1f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );

        translateAnimation.setDuration(200);
        // The view holds still for 800 ms before the 200 ms slide out. Together with the 200 ms
        // slide in, a message stays on screen for about 1.2 s.
        translateAnimation.setStartOffset(800);
        // fillAfter keeps the view at its slid-out position until it is set to GONE, so it does
        // not snap back for a frame.
        mHiddenAction.setFillAfter(true);
        mHiddenAction.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        mHiddenAction.addAnimation(alphaAnimation);

        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the whole queue and resetting locations means the next overlay goes
                // back to slot 0, even if other overlays are still showing.
                view.setVisibility(View.GONE);
                if (iList != null) {
                    locations = 0;
                    iList.clear();
                }
                // The window must be removed here, not right after addView, or the hide animation
                // would never be seen.
                removeWindowView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mHiddenAction);
    }

    /**
     * @param messageType    1:普通消息 2:表情动画 3:礼物特效
     * @param emojiId        表情编号
     * @param headImg        头像
     * @param nickName       昵称
     * @param word           消息内容
     * @param targetNickName 被送人昵称
     * @param userStatus     为1时显示礼物
     * @param playUrl        礼物特效地址
     * @param level          为1时播放礼物特效
     * @param iconUrl        礼物图标
     */
    private void showDialogPlay(int messageType, Long userId, int emojiId, String headImg, String nickName, String word, String targetNickName, int userStatus, String playUrl, int level, String iconUrl) {
        // A new layout is inflated for each call and replaces mDesktopLayout. Because of that,
        // removeWindowView can only detach the most recently added overlay.
        mDesktopLayout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_layot_view, null);
        LinearLayout ll_animation = mDesktopLayout.findViewById(R.id.ll_animation);
        View_CustomRoundHeadView item_script_headImg = mDesktopLayout.findViewById(R.id.item_script_headImg);
        AppCompatTextView tv_animation_nickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        AppCompatTextView tv_animation_roleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        AppCompatImageView img_animation_emoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        AppCompatTextView img_animation_word = mDesktopLayout.findViewById(R.id.img_animation_word);
        RelativeLayout ll_animation_gift_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        View_CustomRoundHeadView item_script_send_gift_headImg = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        AppCompatImageView img_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        SVGAImageView img_animation_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);
        LinearLayout ll_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        View_CustomRoundHeadView item_script_send_headImg = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        Typeface mgtypeface = Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf");
        img_animation_word.setTypeface(mgtypeface);
        img_animation_send_word.setTypeface(mgtypeface);

        // Both specs are UNSPECIFIED, so the measured size is the layout's natural size. The slot
        // offsets below depend on that size.
        int maxWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mDesktopLayout.measure(maxWidth, maxHeight);
        int height = mDesktopLayout.getMeasuredHeight();
        int width = mDesktopLayout.getMeasuredWidth();
        int[] location = new int[2];
        // The location is read before the view is attached to any window, so slot 0 uses whatever
        // position the unattached view reports.
        mDesktopLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        //拿到WindowManager对象
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //构造WindowManager对象的属性
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        // Without FLAG_NOT_FOCUSABLE the overlay window could take input focus from the activity.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // RGBA_8888 keeps the translucent parts of the layout translucent.
        wmParams.format = PixelFormat.RGBA_8888;

        LogManager.i("iListchangdu " + iList.size() % 6);
        // 按队列长度错开悬浮窗的位置
        if (iList != null) {
            // The queue size modulo 6 picks one of six slots. Slot 0 keeps the position read
            // above. Slot k from 1 to 5 adds 40·k to the value passed to dip2px for both axes, so
            // each slot sits further right and lower. A seventh entry wraps back to slot 0.
            if (iList.size() % 6 == 0) {
                x = location[0];
                y = location[1];
            } else if (iList.size() % 6 == 1) {
                x = width + DisplayUtil.dip2px(this, width + 40);
                y = DisplayUtil.dip2px(this, height + 40) + height;
            } else if (iList.size() % 6 == 2) {
                x = width + DisplayUtil.dip2px(this, width + 80);
                y = DisplayUtil.dip2px(this, height + 80) + height;
            } else if (iList.size() % 6 == 3) {
                x = width + DisplayUtil.dip2px(this, width + 120);
                y = DisplayUtil.dip2px(this, height + 120) + height;
            } else if (iList.size() % 6 == 4) {
                x = width + DisplayUtil.dip2px(this, width + 160);
                y = DisplayUtil.dip2px(this, height + 160) + height;
            } else if (iList.size() % 6 == 5) {
                x = width + DisplayUtil.dip2px(this, width + 200);
                y = DisplayUtil.dip2px(this, height + 200) + height;
            }
        }

        // 设置悬浮窗的长宽数据
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        wmParams.gravity = Gravity.LEFT;

        wmParams.x = x;
        wmParams.y = y;

        // The overlay must be attached before any animation starts on its children, because the
        // animation end handler removes this same view.
        mWindowManager.addView(mDesktopLayout, wmParams);
        if (messageType == 1) {//普通 表情互动 消息
            Glide.with(this)
                    .load(emojiId(emojiId))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(img_animation_emoji);

            Glide.with(this)
                    .load(headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_script_headImg);

            img_animation_word.setText(word);
            tv_animation_nickName.setText(nickName);
            tv_animation_roleName.setText("@" + targetNickName);
            showOnFormRight(ll_animation);
        } else if (messageType == 2) {//发送表情和发弹幕
            Glide.with(this)
                    .load(headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_script_send_headImg);

            img_animation_send_word.setText(word);

            // This load uses the application context, so Glide does not cancel it when the
            // activity is destroyed.
            Glide.with(VCApplication.getInstance())
                    .load(emojiId(emojiId))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(img_animation_send_emoji);

            showOnFormRight(ll_animation_send);

        } else if (messageType == 3) {
            // 礼物
            if (userStatus == 1) {
                ll_animation_gift_bg.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(headImg)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_send_gift_headImg);
                img_animation_send_gift_nickname.setText("" + nickName);
                // word is appended straight after the target name with no separator.
                img_animation_send_gift_word.setText("送给" + targetNickName + word);
                // Level 1 plays the SVGA animation from playUrl. Any other level shows the static
                // gift icon instead.
                if (level == 1) {
                    statrSVGAParser(playUrl, img_animation_send_gift_emoji);
                } else {
                    img_send_gift_emoji.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(iconUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_send_gift_emoji);
                }

                showOnFormGift(ll_animation_gift_bg);
            }

        }

    }

    /**
     * 移出悬浮窗口
     */
    private void removeWindowView() {
        // With both fields cleared after the first call, a second call does nothing.
        if (mWindowManager != null && mDesktopLayout != null) {
            // 移除悬浮窗口
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
    }

    /**
     * 创建充值订单接口
     */
    private void requestCreateOrder(String wxpay, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int amount, int diamondNum) {
        Network_PaymentCreateTempOrder_Request productDiamondListRequest = new Network_PaymentCreateTempOrder_Request();
        productDiamondListRequest.setTradeType(wxpay);
        productDiamondListRequest.setUserId(loginUser.getUserId());
        // The platform type is always 0 here.
        productDiamondListRequest.setPlatformType(0);
        // A non-null diamondType marks a custom amount: no product id (0) and the given amount are
        // sent. When it is null a preset product is used, amount and diamondNum are ignored, and
        // selectProductDiamondList must not be null.
        if (diamondType != null) {
            //为自定义金额时
            productDiamondListRequest.setGoodsDesc("金钻充值：" + diamondNum);
            productDiamondListRequest.setProductDiamondId(0L);
            productDiamondListRequest.setDiamondType(diamondType);
            productDiamondListRequest.setAmount(amount);
        } else {
            productDiamondListRequest.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            productDiamondListRequest.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                productDiamondListRequest,
                Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        Entity_PaymentOrder entityPaymentOrder = (Entity_PaymentOrder) responseSupport;
                        if (entityPaymentOrder != null) {
                            // Payment starts only for a positive order id. A null order or an id
                            // of 0 ends the flow without a message.
                            if (entityPaymentOrder.getPayOrderId() > 0) {
                                Unified_WebView_Util util = new Unified_WebView_Util(getContext());
                                util.initiatePayment(entityPaymentOrder.getPayOrderId());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true
        );
    }

    /**
     * 送礼物
     */
    private void network_giveGift(List<Long> numberList, Entity_SelectGiftList selectGiftList) {
        // joinRoomBean must already be set, since its room id goes into both the request and the
        // chat notice.
        Network_GiveGift network_giveGift = new Network_GiveGift();
        network_giveGift.setPiaGiftId(selectGiftList.getPiaGiftId());
        network_giveGift.setPiaRoomId(joinRoomBean.getPiaRoomId());
        network_giveGift.setToUserIdList(numberList);
        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                network_giveGift,
                BaseHttpResponseEntity.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        // The chat notice is sent only after the server accepts the gift. Its
                        // message type is 1.
                        textAtGfitMessage(joinRoomBean, 1, selectGiftList.getIconUrl(), selectGiftList.getGiftName(), numberList, joinRoomBean.getPiaRoomId());
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        // Only code "10010" leads to the recharge flow. Every other failure code,
                        // and a timeout, is dropped without feedback.
                        if (responseJsonModel.getCode().equals("10010")) {
                            new Dialog_Game_Gift_Recharge(Act_Script_GameStart.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int type, Object o) {
                                    Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) o;
                                    // This dialog's codes are 0 for alipay, 1 for wxpay and 3 for
                                    // a custom amount; any other code does nothing. The payment
                                    // dialog below numbers its choices differently: 1 is alipay
                                    // and 2 is wxpay.
                                    switch (type) {
                                        case 0:
                                            requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                            break;
                                        case 1:
                                            requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                            break;
                                        case 3:
                                            new Dialog_Game_Input_Recharge(Act_Script_GameStart.this, rl_game_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(String number, int diamond) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + diamond);
                                                    new Dialog_Game_Payment(Act_Script_GameStart.this, number, diamond, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int type, Object o) {
                                                            // A type of 0 or below means no payment method was
                                                            // chosen, so only a toast is shown.
                                                            if (type > 0) {
                                                                // The entered amount is multiplied by 100, so "5"
                                                                // sends 500. number must be a plain whole-number
                                                                // string, or Integer.parseInt throws
                                                                // NumberFormatException. Values above 21474836
                                                                // overflow int.
                                                                int amount = Integer.parseInt(number) * 100;
                                                                switch (type) {
                                                                    case 1:
                                                                        requestCreateOrder("alipay", selectProductDiamondList, 2, amount, diamond);
                                                                        break;
                                                                    case 2:
                                                                        requestCreateOrder("wxpay", selectProductDiamondList, 2, amount, diamond);
                                                                        break;
                                                                }
                                                            } else {
                                                                ToastUtil.toastLongMessage("请选择支付方式");
                                                            }
                                                        }
                                                    }).show();
                                                }
                                            }
                                            ).show();
                                            break;
                                    }

                                }
                            }).show();


                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }

                },
                false,
                true,
                true
        );
    }


}
