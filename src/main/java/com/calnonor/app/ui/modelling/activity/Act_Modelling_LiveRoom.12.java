package com.calnonor.app.ui.modelling.activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.http.HttpResponseCache;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.live.EmojiList;
import com.calnonor.app.ui.live.fragment.ChatLiveRoomFragment;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * This screen shows the modelling live room: chat, gift sending, recharge and payment ordering,
 * and floating emoji and gift popups.
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {



    //动漫礼物容器
    private ConstraintLayout cl_modelling_live_bg;
    //创建直播间的创建的信息
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    //登录用户
    private Entity_User loginUser;

    private SvgaUtils svgaUtils;
    //消息切换列表
    private ChatLiveRoomFragment mChatFragment;

    //个人信息和礼物的弹窗
    private android.view.WindowManager mWindowManager;
    //弹窗的 view
    private View mDesktopLayout;
    //svga 播放控件
    private SVGAImageView mSVGAImageView;

    /**
     * The local array named locations in showDialogPlay hides this field. The field is only ever
     * reset to 0.
     */
    private int locations;

    /**
     * Only the size of this list is read. It chooses the popup slot and is cleared when a popup's
     * exit animation ends.
     */
    private final List<Integer> iList;

    // region modellingInformation 动漫功能的接口

    /**
     * 赠送礼物 动漫
     * @param userId 接收礼物的角色id
     */
    private void network_modellingFriendsGiveGift(final long userId, final Entity_SelectModellingGiftList selectModellingGiftList, final String nickName, final boolean userStatusTen){

        Network_ModellingGiveGift network_modellingGiveGift = new Network_ModellingGiveGift();
        // The gift id and the receiver role id are set only when present. userId of 0 or less
        // leaves the receiver unset.
        if(selectModellingGiftList != null ){
            //礼物id
            network_modellingGiveGift.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }
        if(userId > 0){
            //角色Id
            network_modellingGiveGift.setReceiveAvatarRoleId(userId);
        }
        // createModellingLiveRoom and its live room must be set before any gift is sent.
        network_modellingGiveGift.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestListDataByPost(getContext(), network_modellingGiveGift,
                Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {

                        // The gift message is sent into the chat only after the server accepts the
                        // gift, always with type 1 and the gift's icon URL and name.
                        textAtGfitMessage(createModellingLiveRoom,1,selectModellingGiftList.getIconUrl(),selectModellingGiftList.getGiftName(),userId,nickName,userStatusTen);

                    }
                    @Override
                    public void onFailure(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {
                        // Only code "10010" opens the recharge choices. Other failure codes and
                        // timeouts end without any message to the user.
                        if(requestModel.getCode().equals("10010")){
                            //余额不足
                            new Dialog_Game_Gift_Recharge(Act_Modelling_LiveRoom.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int integer, Object o) {
                                    // The cast is done for every choice. The result is read only
                                    // on the product paths (0 and 1).
                                    Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList)o;
                                    // Choice 0 and 1 order the selected product directly, since
                                    // type is null. 3 asks for a custom amount. Any other value,
                                    // including 2, does nothing.
                                    switch (integer){
                                        case 0:
                                            //支付宝充值
                                            requestCreateOrder("alipay",selectProductDiamondList,null,0,0);
                                            break;
                                        case 1:
                                            //微信充值
                                            requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                                            break;
                                        case 3:
                                            //输入金额进行充值
                                            new Dialog_Game_Input_Recharge(Act_Modelling_LiveRoom.this,cl_modelling_live_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(final String number, final int numberYB) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + numberYB);
                                                    new Dialog_Game_Payment(Act_Modelling_LiveRoom.this,number,numberYB, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int integer, Object o) {
                                                            // A value of 0 or below means no payment method was
                                                            // picked. Values above 2 do nothing.
                                                            if (integer > 0) {
                                                                // The typed amount is scaled by 100 before it is
                                                                // sent as the order amount, so "12" becomes 1200.
                                                                // Integer.parseInt throws NumberFormatException on
                                                                // text that is not a whole number, such as "12.5".
                                                                // Any value above 21474836 overflows int when
                                                                // multiplied.
                                                                int numberMoney = Integer.parseInt(number) * 100;
                                                                switch (integer) {
                                                                    case 1:
                                                                        //支付宝充值
                                                                        requestCreateOrder("alipay", selectProductDiamondList, 2, numberMoney, numberYB);
                                                                        break;
                                                                    case 2:
                                                                        //微信充值
                                                                        requestCreateOrder("wxpay", selectProductDiamondList, 2, numberMoney, numberYB);
                                                                        break;
                                                                }

                                                            } else {
                                                                ToastUtil.toastLongMessage("请选择支付方式");
                                                            }
                                                        }
                                                    }).show();

                                                }
                                            }).show();
                                            break;
                                    }
                                }
                            }).show();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * sdk
     * 调用sdk 发送礼物给用户
     */
    private void textAtGfitMessage(final Entity_CreateModellingLiveRoom createModellingLiveRoom, int type, String fileName, String gifName, long userId, String nickName, boolean userStatusTen){
        // Nothing is sent until the chat fragment exists and the room has a live room user.
        if (mChatFragment != null &&  createModellingLiveRoom.getLiveRoomUser() != null) {
            boolean userStatus ;
            // The room user's status counts as true only when it equals 10.
            if(createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10){
                userStatus = true;
            }else {
                userStatus = false;
            }
            mChatFragment.sendModellingLiveGiftMessage(createModellingLiveRoom,userId,type,fileName,gifName,userStatus,nickName,userStatusTen);
        }
    }

    /**
     * 调用接口创建订单
     * @param tradeType 交易类型: "wxpay" 微信, "alipay" 支付宝
     * @param adapt_itemList
     * @param type    金钻的类型, 为 null 时按所选商品充值
     */
    private void requestCreateOrder(String tradeType,Entity_SelectProductDiamondList adapt_itemList,Integer type,int monet,int numberYB){

        Network_PaymentCreateTempOrder_Request createTempOrder_request = new Network_PaymentCreateTempOrder_Request();
        //交易类型
        createTempOrder_request.setTradeType(tradeType);
        // loginUser must be set before an order is created.
        createTempOrder_request.setUserId(loginUser.getUserId());
        //交易平台为0
        createTempOrder_request.setPlatformType(0);
        // A non-null type means a custom amount: no product id (0), the given diamond type and the
        // amount in monet. adapt_itemList is not read on this path, so it may be null here. When
        // type is null, adapt_itemList must be non-null, and the amount comes from the chosen
        // product instead.
        if(type != null){
            //商品名称
            createTempOrder_request.setGoodsDesc("金钻充值：" + numberYB);
            //商品的id
            createTempOrder_request.setProductDiamondId(0L);
            //金钻的类型
            createTempOrder_request.setDiamondType(type);
            //充值的金额
            createTempOrder_request.setAmount(monet);
        }else {
           //创建商品
            //商品名称
            createTempOrder_request.setGoodsDesc("金钻充值：" + adapt_itemList.getDiamondNum());
            //商品的id
            createTempOrder_request.setProductDiamondId(adapt_itemList.getProductDiamondId());
        }
        //////////////////////////////////////////////// 支付部分 ////////////////////////////////////////////////
        RequestManager.getInstance().requestComDataByPost(getContext(), createTempOrder_request,
                Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {
                        Entity_PaymentOrder paymentOrder =(Entity_PaymentOrder)responseSupport;
                        // The payment page opens only for an order id above 0. An empty response,
                        // a failure or a timeout end silently.
                        if(paymentOrder!=null && paymentOrder.getPayOrderId()>0){
                            new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                        }



                    }
                    @Override
                    public void onFailure(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {

                    }
                    @Override
                    public void onTimeOut() {
                    }
                } ,false,true,true);



    }

    /**
     * 动漫发送表情
     * @param emojiCode 标识名称
     */
    private void showDialogPlay(int type, Long userId, int emojiCode, String userIcon, String nickName, String emojiState, String giveNickName, int userStatus, String name, int giftId, String gfitName, final int Boolean) {
        // 将布局layout转化为一个View对象
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh layout into mDesktopLayout. removeWindowView removes
        // whichever layout that field points at when it runs.
        mDesktopLayout = inflate.inflate(R.layout.message_layot_view, null);
        //整体的礼物容器
        LinearLayout item_view_child = mDesktopLayout.findViewById(R.id.ll_animation);
        //头像
        View_CustomRoundHeadView circleImageView = mDesktopLayout.findViewById(R.id.item_script_headImg);
        //昵称
        AppCompatTextView tv_animation_nickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        //名称
        AppCompatTextView tv_animation_roleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        //表情
        AppCompatImageView img_animation_emoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        //描述
        AppCompatTextView img_animation_word = mDesktopLayout.findViewById(R.id.img_animation_word);
        //礼物的容器
        RelativeLayout ll_animation_gift_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        //送礼物的头像
        View_CustomRoundHeadView item_script_send_gift_headImg = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        //送礼的内容
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        //送礼昵称
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        //礼物的表情
        AppCompatImageView img_animation_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        //礼物的动画
        SVGAImageView img_send_gif = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);
        //送礼物容器的背景
        LinearLayout item_view_child_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        // Boolean is an int flag. Above 0 it picks the first background, and for type 2 it is also
        // passed to EmojiList.emojiId as the second argument.
        if (Boolean > 0) {
            item_view_child_send.setBackgroundResource(R.drawable.bg_item_message_61ff8f_radio_24dp_line);
        } else {
            item_view_child_send.setBackgroundResource(R.drawable.bg_item_message_555cff_radio_24dp_line);
        }
        //送表情的头像
        View_CustomRoundHeadView view_customRoundHeadView_send = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        //送表情描述
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        //送表情的图像
        AppCompatImageView emountView = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);
        // The font is read from assets again on every popup.
        Typeface mFaceB = Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf");
        img_animation_word.setTypeface(mFaceB);
        img_animation_send_word.setTypeface(mFaceB);
        //测量布局的大小
        int width = 0;
        int height = 0;
        // The layout is not attached yet, so it is measured with UNSPECIFIED specs to get its
        // natural size. That size feeds the slot offsets below.
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        mDesktopLayout.measure(w, h);
        // 设置数据
        //获取悬浮窗的高度
        int mdeskHeight = mDesktopLayout.getMeasuredHeight();
        //悬浮窗的宽度
        int mdeskWidth = mDesktopLayout.getMeasuredWidth();
        int mdeksx = 0;
        int mdeksy = 0;
        //在屏幕上的位置
        int[] locations = new int[2];
        // The view is not yet added to a window when its location is read. Slot 0 uses these
        // coordinates as they are.
        mDesktopLayout.getLocationOnScreen(locations);
        mdeksx = locations[0];
        mdeksy = locations[1];
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        android.view.WindowManager.LayoutParams mLayoutParams = new android.view.WindowManager.LayoutParams();
        // LayoutParams.FLAG_NOT_FOCUSABLE: 焦点不会被加入到 Activity 的层级中
        mLayoutParams.flags = android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 整个view的背景透明
        mLayoutParams.format = PixelFormat.RGBA_8888;

        LogManager.i("iListchangdu " + (iList.size() % 6));

        // 按列表长度错开弹窗的位置
        if (iList != null) {
            // The remainder of iList.size() by 6 picks one of six slots. Slot 0 keeps the screen
            // location. Slot k (1 to 5) adds 40*k to the value passed to dip2px, so a size of 5
            // passes mdeskWidth + 200 and mdeskHeight + 200. Sizes 6, 12 and so on wrap back to
            // slot 0.
            if (iList.size() % 6 == 0) {
                mdeksx = locations[0];
                mdeksy = locations[1];

            } else if (iList.size() % 6 == 1) {
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 40);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight + 40);
            } else if (iList.size() % 6 == 2) {
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 80);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+80);
            }else if (iList.size() % 6==3){
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 120);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+120);
            }else if (iList.size() % 6==4){
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 160);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+160);
            }else if (iList.size() % 6==5){
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 200);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+200);
            }
        }

        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口的高度根据 layoutvie 的高度调整
        mLayoutParams.gravity = Gravity.LEFT;
        mLayoutParams.x = mdeksx;
        mLayoutParams.y = mdeksy;
        // The overlay is added through this activity's WindowManager. It has to be removed through
        // removeWindowView before the activity is destroyed, or Android reports a leaked window.
        mWindowManager.addView(mDesktopLayout, mLayoutParams);

        //判断要发送的是表情还是礼物
        if (type == 1) {
            //表情
            //展示表情
            Glide
                    .with(this)
                    .load(EmojiList.emojiId(emojiCode, 0))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(img_animation_emoji);
            //展示头像
            Glide
                    .with(this)
                    .load(userIcon)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(circleImageView);
            //展示描述
            img_animation_word.setText(emojiState);
            //展示昵称
            tv_animation_nickName.setText(nickName);
            //展示角色名称
            tv_animation_roleName.setText("@" + giveNickName);

            //添加动画
            showOnFormRight(item_view_child);

        } else if (type == 2) {
            //展示头像
            Glide
                    .with(this)
                    .load(userIcon)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(view_customRoundHeadView_send);
            //描述
            img_animation_send_word.setText(emojiState);
            //图片
            Glide
                    .with(VCApplication.getInstance())
                    .load(EmojiList.emojiId(emojiCode, Boolean))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(emountView);
            //添加动画
            showOnFormRight(item_view_child_send);

        } else if (type == 3) {
            //展示礼物
            if (userStatus == 1) {
                ll_animation_gift_bg.setVisibility(View.VISIBLE);
                //展示头像
                Glide
                        .with(this)
                        .load(userIcon)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_send_gift_headImg);
                //展示赠送礼物的昵称
                img_animation_send_gift_nickname.setText("" + nickName);
                //展示描述
                img_animation_send_gift_word.setText("送给" + giveNickName + emojiState);
                //判断是否播放动画
                if (giftId==1){
                    // A giftId of 1 plays the SVGA named by name. Any other value shows gfitName
                    // as a static image instead.
                    statrSVGAParser(name,img_send_gif);
                }else {
                    //展示礼物图标
                    img_animation_send_gift_emoji.setVisibility(View.VISIBLE);
                    Glide
                            .with(this)
                            .load(gfitName)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_animation_send_gift_emoji);
                }

                //添加动画
                showOnFormGift(ll_animation_gift_bg);

            }
        }


    }

    /**
     * SVGA 播放礼物的svga动画
     */
    private void loadAnimationFromAssets(String svgaName,String userIcon, String nickName, String msgType, String roleName, String fileName, int uid) {

        //svga 动画在弹窗中
        showDialogPlay(3, null, 0, userIcon, nickName, msgType, roleName, 1, svgaName, uid, fileName,0);
        // uid doubles as the giftId of the popup, so only 1 plays the SVGA inside the popup.
        // Values of 2 and above also play full-size: 2 uses full width and half the container
        // height, higher values fill both ways. -1 is MATCH_PARENT. The container height is 0
        // until it has been laid out.
        if(uid > 1){
            if(uid == 2){
                //设置动画容器
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = cl_modelling_live_bg.getHeight() / 2;
                mSVGAImageView.setLayoutParams(layoutParams);
            }else {
                //设置动画容器
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1;
                mSVGAImageView.setLayoutParams(layoutParams);
            }
            //滚动的动画
            svgaUtils.startAnimator(svgaName,mSVGAImageView);
        }
    }

    /**
     * 加载动画
     *
     * @param mSVGAImage
     * @param files
     */
    private void statrSVGAParser(String files, SVGAImageView mSVGAImage) {
        try {
            // The cache directory is named after the animation URL string, and its size is 1024 *
            // 1024 * 128 = 134217728 bytes. HttpResponseCache.install keeps the existing cache
            // only when directory and size match; a different URL installs a new cache in place of
            // the old one.
            HttpResponseCache.install(new File(getExternalFilesDir(null), files), 1024 * 1024 * 128);
            SVGAParser parser = new SVGAParser(this);
            // A string that is not a valid URL lands in the MalformedURLException branch, and
            // nothing is shown. A decode error is also ignored.
            URL url = new URL(files);

            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAImage != null) {
                        mSVGAImage.setVisibility(View.VISIBLE);
                        mSVGAImage.setVideoItem(videoItem);
                        // Passing true starts playback from the first frame.
                        mSVGAImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放view
     */
    private void removeWindowView() {
        // Removal happens only when both are present. Both are nulled afterwards, so a second call
        // does nothing.
        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
        mDesktopLayout = null;
    }

    /**
     * 进入动画 从右边进入, 展示后从左边进出
     *
     * @param view 目标view
     */
    private void showOnFormRight(final View view) {
        // First stage: the view slides in from one own width to the right while fading in, both
        // over 200ms. When it ends, the exit stage starts.
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // 从右边移动到原本自己的位置
        TranslateAnimation trnslateAnimation1 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        trnslateAnimation1.setDuration(200);
        trnslateAnimation1.setStartOffset(0);
        trnslateAnimation1.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(trnslateAnimation1);
        // 透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 添加第二段动画
                admissionGiftFormRight(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);

    }

    /**
     * 右进左出的第二段动画
     *
     * @param view
     */
    private void admissionGiftFormRight(final View view) {
        // Exit stage: the view holds for 800ms, then slides left by its own width in 200ms.
        // fillAfter keeps it off-screen until it is hidden. About 1.2s passes from entry to
        // removal.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation trnslateAnimation1 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        trnslateAnimation1.setDuration(200);
        // 设置维持时间
        trnslateAnimation1.setStartOffset(800); // 维持800ms
        animationSet.setFillAfter(true);
        animationSet.addAnimation(trnslateAnimation1);
        // 透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // 显示状态改变
                view.setVisibility(View.GONE);
                // Clearing iList sends the next popup back to slot 0. locations is reset together
                // with it.
                if (iList != null) {
                    locations = 0;
                    iList.clear();
                }
                // The window is removed only after the exit animation ends, so the popup's
                // lifetime follows the two-stage animation.
                removeWindowView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }





}
