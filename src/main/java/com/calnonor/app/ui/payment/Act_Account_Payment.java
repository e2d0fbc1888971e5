/*
 * Runs a diamond recharge screen. It reads the logged-in user from the application and starts
 * separate asynchronous requests for the balance, the first-pay prize list, a banner list, the two
 * payment channel switches and the price list. Each reply writes into fields, adapters or views of
 * this activity. Tapping a price item or the detail layout opens Dialog_Payment with both channel
 * flags, and the channel it reports becomes a temporary order whose id goes to the web view helper
 * to pay. Banner taps open either a web page or a screen chosen from a JSON link.
 */
package com.calnonor.app.ui.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_FirstPayPrize;
import com.calnonor.app.datamodel.Entity_Payment;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetDiamondsPrice_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFirstPayPrizeList;
import com.calnonor.app.networkutils.networkmodel.Network_commonConfigSelect_Request;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Act_Account_Payment extends Base_Activity implements View.OnClickListener {


    /**
     * Tapping this layout opens the payment dialog directly, under the same login and channel
     * checks as a price item tap.
     */
    private RelativeLayout layout_accountPayment_detail;//详情
    private View_TitleBar title_accountPayment;          //标题栏
    private AppCompatTextView tv_accountPayment_balance;     //账户余额
    private RecyclerView rv_accountPayment_rechargeList;     //充值列表
    private RecyclerView rec_first_flushList;        //首充折扣列表
    private AppCompatTextView tv_accountPayment_agreement;       //协议
    private ConstraintLayout cl_first_flush;                         //首充
    private ConstraintLayout cl_BannerBg;
    private XBanner xBanner_fragHomepage;//运营位（banner：广告）

    private Entity_User loginUser;//登录的用户model
    private Adapter_Payment_Item adapter_payment_item;//充值列表Adapter
    /**
     * Stays null until the first price-list reply, which then creates it and afterwards reuses it,
     * clearing it on each refresh.
     */
    private List<Entity_Payment> paymentList;//充值model
    private Adapter_Payment_First_Flush_Item adapter_payment_first_flush_item;//首充的Adapter
    /**
     * Created eagerly and refilled in place by each prize-list reply, so the adapter always
     * receives this same list object.
     */
    private List<Entity_FirstPayPrize> firstPayPrizeList = new ArrayList<>();//首充优惠获取model
    /**
     * Shared by the banner reply, the redraw and the click handler, which all index into it by
     * banner position.
     */
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();//banner 轮播图的Model
    /**
     * Sent as the config key to selectPaymentConfig and compared in its reply to decide which
     * channel flag to raise.
     */
    private final String channelName_VX = "payment_vx";                 //微信渠道名称
    private final String channelName_ZFB = "payment_zfb";               //支付宝渠道名称
    /**
     * 0 until a config reply for this channel returns "1", then 1; nothing in this class sets it
     * back to 0.
     */
    private int channelType_VX = 0;//当前微信渠道状态
    private int channelType_ZFB = 0;//当前支付宝渠道状态
    /**
     * Null until the first balance reply stores it, so the balance check in initData only shows a
     * number when a reply has already arrived.
     */
    private Entity_Account account;//钻石的Model


    @Override
    protected int getLayoutId() {
        return R.layout.act_account_payment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play runs only while the activity is in the foreground; onStop pauses it again.
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    protected void initView() {
        layout_accountPayment_detail = findViewById(R.id.layout_accountPayment_detail);
        title_accountPayment = findViewById(R.id.title_accountPayment);
        tv_accountPayment_balance = findViewById(R.id.tv_accountPayment_balance);
        rv_accountPayment_rechargeList = findViewById(R.id.rv_accountPayment_rechargeList);
        rec_first_flushList = findViewById(R.id.rec_first_flushList);
        // The first-pay adapter gets the activity itself, while the price adapter below gets
        // getContext().
        adapter_payment_first_flush_item = new Adapter_Payment_First_Flush_Item(this);                           //首充活动折扣
        rec_first_flushList.setAdapter(adapter_payment_first_flush_item);

        adapter_payment_item = new Adapter_Payment_Item(getContext());
        rv_accountPayment_rechargeList.setAdapter(adapter_payment_item);
        // Adds a Decoration_SpaceItem built from 0 and 16dp converted to pixels, for spacing
        // between recharge items.
        rv_accountPayment_rechargeList.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getContext(), 16)));

        tv_accountPayment_agreement = findViewById(R.id.tv_accountPayment_agreement);       //用户服务 协议
        cl_first_flush = findViewById(R.id.cl_first_flush);    //首充 活动 标识
        cl_BannerBg = findViewById(R.id.cl_BannerBg);
        xBanner_fragHomepage = findViewById(R.id.xBanner_fragHomepage);//Banner

    }

    @Override
    protected void initData() {
        // The prize list and banners are requested only here, while balance, channel and price
        // requests are repeated in onResumeData.
        network_selectFirstPayPrizeList();
        getShopBannerConfig();

        // When no user is logged in, the balance request is skipped and loginUser stays null,
        // which later makes every payment tap return early.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            //账户余额
            requestUserAccount(loginUser.getUserId());
        }

        // Usually false on first entry because account is filled only by the asynchronous balance
        // reply.
        if (account != null) {
            tv_accountPayment_balance.setText(account.getDiamondNum() + "");
        }
        //微信支付是否开启
        selectPaymentConfig(channelName_VX);
        //支付宝支付是否开启
        selectPaymentConfig(channelName_ZFB);
        //充值列表请求
        requestPaymentList();
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initListener() {
        layout_accountPayment_detail.setOnClickListener(this);//充值

        // The back button closes this screen without passing any result.
        title_accountPayment.setGoBackBtnListener(() -> finish());

        tv_accountPayment_agreement.setOnClickListener(this);//协议

        // The listener returns false on every path, including after showing the dialog.
        adapter_payment_item.setSelectedListener((position, id, data) -> {
            final Entity_Payment payment = (Entity_Payment) data;
            // A tap does nothing without a logged-in user, when the item has no positive product id
            // or when neither channel flag has reached 1. The flags start at 0 and are set only by
            // the asynchronous config replies, so taps made before those replies arrive are ignored.
            if (loginUser == null || payment == null || payment.getProductDiamondId() <= 0 || (channelType_VX != 1 && channelType_ZFB != 1)) {
                return false;
            }
            // The dialog gets both channel flags. When it reports a channel, the order uses the
            // payment captured from the tapped item, not the dialog's data1.
            new Dialog_Payment(getContext(), payment, channelType_VX, channelType_ZFB).setListener((channelType, data1) -> {
                requestCreateOrder(channelType, payment);
            }).show();
            return false;
        });

        // The position is checked against bannerList before reading it, so a tap during a refresh
        // that shrank the list does nothing. The whole handler runs in a try block, so a parse
        // error just prints a stack trace.
        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {
            try {

                if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                    Entity_Mall_Banner banner1 = bannerList.get(position);

                    if (banner1 != null) {
                        // A link that StringUtil accepts opens in the web view with an empty
                        // title; any other non-blank text goes to the JSON branch.
                        if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(Act_Account_Payment.this);
                            unified_webView_util.loadWapUrlNoTitle("", banner1.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                            // linkUrl 为 JSON：bannerType 与 bannerId
                            if (StringUtil.isNotBlank(banner1.getLinkUrl())) {
                                // Text is parsed as a JSON object only when judgeJsonFormat
                                // returns 1; any other result ignores the tap.
                                if (StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {
                                    String bannerType = null;
                                    // bannerId stays 0 when the key is absent. For
                                    // {"bannerType":"SUBJECT","bannerId":"42"}, the string "42" is
                                    // parsed to 42L and subject details open for subject 42.
                                    long bannerId = 0;
                                    JSONObject jsonObject = JSONObject.parseObject(banner1.getLinkUrl());
                                    if (jsonObject.containsKey("bannerType")) {
                                        bannerType = jsonObject.getString("bannerType");
                                        LogManager.i("bannerType " + bannerType);
                                    }
                                    if (jsonObject.containsKey("bannerId")) {
                                        bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                        LogManager.i("bannerId " + bannerId);
                                    }
                                    // Types are matched by exact, case-sensitive string equality.
                                    // A type matching no branch, and the POSTS and THEATRE types,
                                    // start nothing.
                                    if (bannerType.equals("SUBJECT")) {
                                        Entity_Subject entity_subject = new Entity_Subject();
                                        entity_subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                        intentData.setEntity_subject(entity_subject);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intentData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                        intentData.setUserID(bannerId);
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                        intentData.setUserID(bannerId);
                                        IntentData.startNewActivity(Act_Account_Payment.this, Act_Personal_HomePage.class, intentData);

                                    } else if ((bannerType.equals("POSTS") || bannerType.equals("THEATRE"))) {

                                    } else if (bannerType.equals("SPECIALIP")) {
                                        Entity_Subject entity_subject = new Entity_Subject();
                                        entity_subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                        intentData.setEntity_subject(entity_subject);
                                        IntentData.startNewActivity(Act_Account_Payment.this, Act_Special_New_IP_VersionOne.class, intentData);
                                    } else if (bannerType.equals("MALL")) {
                                        //商城
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("USERTASK")) {
                                        //任务
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivity(Act_Account_Payment.this, Act_User_Task.class, new BaseIntent_CarryData());
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("RECHARGE")) {
                                        //充值
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            // RECHARGE opens another instance of this same payment
                                            // activity on top of the current one.
                                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("PACKAGE")) {
                                        //背包
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("POINTSMALL")) {
                                        //积分
                                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                        if (userEntity != null) {
                                            intentData.setEntityUser(userEntity);
                                        }
                                        IntentData.startNewActivity(Act_Account_Payment.this, Act_Integral_Home.class, intentData);
                                    } else if (bannerType.equals("DRAW")) {
                                        //天降
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivity(Act_Account_Payment.this, Act_LuckDraw.class, new BaseIntent_CarryData());
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("SHOPPING")) {
                                        //购买
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();

                                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intentData, 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("POWER")) {
                                        //能量
                                        IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                        intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                        intentJumpEvent.setIsShowPower(1);
                                        EventBus.getDefault().post(intentJumpEvent);
                                    } else if (bannerType.equals("VipRecharge")) {
                                        //vip充值
                                        IntentData.startNewActivityForResult(Act_Account_Payment.this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResumeData() {
        // The user is read again on each resume, so a login made on another screen enables the
        // balance request and payment taps on return.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            //账户余额
            requestUserAccount(loginUser.getUserId());
        }
        //微信支付渠道
        selectPaymentConfig(channelName_VX);
        //支付宝支付状态
        selectPaymentConfig(channelName_ZFB);
        //充值列表
        requestPaymentList();
    }

    @Override
    public void onClick(View v) {
        if (v == layout_accountPayment_detail) {
            // The same guard as for item taps: a logged-in user and at least one channel flag at
            // 1.
            if (loginUser == null || (channelType_VX != 1 && channelType_ZFB != 1)) {
                return;
            }
            // When the dialog reports a channel, the order request is made with the payment it reports.
            new Dialog_Payment(getContext(), new Entity_Payment(), channelType_VX, channelType_ZFB).setListener((channelType, data1) -> {
                requestCreateOrder(channelType, (Entity_Payment) data1);
            }).show();
        } else if (v == tv_accountPayment_agreement) {
            //用户协议
            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
            unified_webView_util.loadWapUrl("《用户服务协议》", "http://info.app.example/no1.html");
        }
    }

    /**
     * 请求用户账户
     *
     * @param id
     */
    private void requestUserAccount(long id) {
        //账户余额
        Network_selectCapitalByUserId_Request capitalRequest = new Network_selectCapitalByUserId_Request();
        capitalRequest.setUserId(id);
        RequestManager.getInstance().requestComDataByGet(getContext(), capitalRequest, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    account = (Entity_Account) responseSupport;
                    if (account != null) {

                        // The first-pay block is hidden first and shown again only when isFirstPay
                        // is 0. Any value other than 0 or 1 leaves it hidden without a dialog.
                        cl_first_flush.setVisibility(View.GONE);
                        tv_accountPayment_balance.setText(account.getDiamondNum() + "");
                        if (account.getIsFirstPay() == 1) {
                            // 首充
                            Dialog_First_Flush_Reward dialog_first_flush_reward = new Dialog_First_Flush_Reward(Act_Account_Payment.this);
                            dialog_first_flush_reward.setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int donateCount) {

                                }
                            }).show();
                        } else if (account.getIsFirstPay() == 0) {
                            //非首充优惠
                            cl_first_flush.setVisibility(View.VISIBLE);
                            // Reloads the prize list so the now visible first-pay block shows
                            // fresh entries.
                            network_selectFirstPayPrizeList();
                        }
                        // The banner container is shown exactly when the first-pay block is
                        // hidden. isFirstPay 0 gives prize list visible and banner gone; 1 gives
                        // prize list gone and banner visible.
                        if (cl_first_flush.getVisibility() == View.GONE) {
                            cl_BannerBg.setVisibility(View.VISIBLE);
                        } else {
                            cl_BannerBg.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 请求充值列表
     */
    private void requestPaymentList() {
        // Posts for the price list, typed as Object. The reply's data is serialized back to JSON
        // text and parsed into Entity_Payment objects.
        Network_GetDiamondsPrice_Request paymentListRequest = new Network_GetDiamondsPrice_Request();
        RequestManager.getInstance().requestListDataByPost(getContext(), paymentListRequest, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Payment> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Payment.class);
                    // Clearing before refill keeps repeated resumes from stacking duplicate price
                    // items.
                    if (paymentList == null) {
                        paymentList = new ArrayList<>();
                    } else {
                        paymentList.clear();
                    }
                    if (data != null && data.size() > 0) {
                        paymentList.addAll(data);
                    }
                    // Runs even when the reply list is empty, so an empty reply clears the items
                    // shown. A null reply or null data keeps the old items.
                    adapter_payment_item.setData(paymentList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 创建订单并进行支付
     *
     * @param channelType
     * @param payment
     */
    private void requestCreateOrder(int channelType, Entity_Payment payment) {
        // Channel 0 maps to trade type "alipay" and 1 to "wxpay"; any other value returns before a
        // request is built. loginUser must be non-null here, which both dialog callers check
        // before showing the dialog.
        Network_PaymentCreateTempOrder_Request paymentCreateTempOrder_request = new Network_PaymentCreateTempOrder_Request();
        //0 alipay 支付宝
        //1 wxpay 微信
        switch (channelType) {
            case 0:
                paymentCreateTempOrder_request.setTradeType("alipay");
                break;
            case 1:
                paymentCreateTempOrder_request.setTradeType("wxpay");
                break;
            default:
                return;
        }
        paymentCreateTempOrder_request.setPlatformType(0);
        paymentCreateTempOrder_request.setUserId(loginUser.getUserId());
        // The description joins a fixed prefix with the diamond count. A payment of 60 diamonds
        // gives "钻石充值：60".
        paymentCreateTempOrder_request.setGoodsDesc("钻石充值：" + payment.getDiamondNum());
        paymentCreateTempOrder_request.setProductDiamondId(payment.getProductDiamondId());
        RequestManager.getInstance().requestComDataByPost(getContext(), paymentCreateTempOrder_request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) responseSupport;
                // Payment starts only for a reply with a positive order id; a failed or timed-out
                // order request shows nothing.
                if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                    new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 请求支付通道配置
     *
     * @param channelName
     */
    private void selectPaymentConfig(final String channelName) {
        // Looks up one switch by config key with GET. The reply data is read as a String, and only
        // exactly "1" counts as open.
        Network_commonConfigSelect_Request commonConfigSelect_request = new Network_commonConfigSelect_Request();
        commonConfigSelect_request.setConfigKey(channelName);
        RequestManager.getInstance().requestComDataByGet(getContext(), commonConfigSelect_request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                String data = (String) responseJsonModel.getData();
                // Any value other than "1", including null, leaves the flag as it was rather than
                // lowering it.
                boolean open = "1".equals(data);
                if (open) {
                    // The captured channelName tells this callback which flag to set, so the two
                    // concurrent lookups never overwrite each other's flag.
                    if (channelName_VX.equals(channelName)) {
                        channelType_VX = 1;
                    } else if (channelName_ZFB.equals(channelName)) {
                        channelType_ZFB = 1;
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }


    /**
     * 首充活动
     */
    private void network_selectFirstPayPrizeList() {
        // Asks for the prize list with flag 1, parses the reply data into Entity_FirstPayPrize
        // objects, and replaces the shared list's contents before handing it to the first-pay
        // adapter.
        Network_SelectFirstPayPrizeList networkSelectFirstPayPrizeList = new Network_SelectFirstPayPrizeList();
        networkSelectFirstPayPrizeList.setFlag(1);
        RequestManager.getInstance().requestListDataByGet(this, networkSelectFirstPayPrizeList, Entity_FirstPayPrize.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupportClass, String url) {


                List<Entity_FirstPayPrize> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_FirstPayPrize.class);
                if (firstPayPrizeList == null) {
                    firstPayPrizeList = new ArrayList<>();
                } else {
                    firstPayPrizeList.clear();
                }
                if (data != null && data.size() > 0) {
                    firstPayPrizeList.addAll(data);
                }
                // Called even when the parsed list is empty, so an empty reply clears the
                // first-pay items.
                adapter_payment_first_flush_item.setData(firstPayPrizeList);


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupportClass, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 获取商城banner配置
     */
    private void getShopBannerConfig() {
        // Requests banners with type 100 by GET. A usable reply replaces bannerList's contents,
        // and in every success case the banner is redrawn.
        Network_GetPia_BizBanner_Request bannerRequest = new Network_GetPia_BizBanner_Request();
        bannerRequest.setType(100);
        RequestManager.getInstance().requestComDataByGet(this, bannerRequest, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String url) {

                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Mall_Banner> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);
                    if (bannerList != null) {
                        bannerList.clear();
                    } else {
                        bannerList = new ArrayList<>();
                    }
                    if (data != null && data.size() > 0) {
                        bannerList.addAll(data);
                    }
                }
                // Runs even when the reply was null or had no data; in that case the banner is
                // rebuilt from the previous list contents.
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 刷新Banner列表
     */
    private void redrawBannerList() {
        // Old child views are removed before new data is set, so banner pages from an earlier
        // reply are not kept.
        if (bannerList == null) {
            return;
        }
        if (xBanner_fragHomepage != null) {
            xBanner_fragHomepage.removeAllViews();
        }
        xBanner_fragHomepage.setData(bannerList, null);
        xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {

            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                // Each page image is fully disk-cached, center-cropped, and then given corners
                // rounded by 5dp converted to pixels.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation<>(
                        new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(Act_Account_Payment.this, 5))));
                // The image URL is used when present. Otherwise a positive bizBannerId is passed
                // to Glide's load instead, and if neither applies the view keeps its current
                // content.
                if (bannerList != null && bannerList.size() > 0) {
                    Entity_Mall_Banner data = bannerList.get(position);
                    if (data != null && StringUtil.isNotBlank(data.getBannerImg())) {
                        Glide.with(Act_Account_Payment.this).load(data.getBannerImg()).apply(requestOptions).into((ImageView) view);
                    } else if (data.getBizBannerId() > 0) {
                        Glide.with(Act_Account_Payment.this).load(data.getBizBannerId()).apply(requestOptions).into((ImageView) view);
                    }
                }
                // Sets a 1000 ms page change duration, applied again on every page load.
                banner.setPageChangeDuration(1000);
            }
        });
    }

}
