/*
 * Points home screen: it shows the user's point balance and sends taps to the points mall web
 * page, the points flow screen, the rules page, or a cash-withdrawal flow. Each onResume refetches
 * the account through requestUserAccount when an Entity_User came in the intent, and stores it in
 * account, which later taps read for the balance. Withdrawal is a chain of two list requests. The
 * bank-card list decides between real-name authentication and the withdrawal-history request, and
 * that history then picks the success screen or the withdrawal form. Failures and timeouts in all
 * three requests are ignored without feedback.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_BindCardList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_WithdrawList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUserBankcardList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUserWithdrawList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_RealNameAuthentication;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_Withdrawal;
import com.calnonor.app.ui.modelling.cardbinding.activity.Act_Withdrawal_Success;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城 -Integral
 */
public class Act_Integral_Home extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_integral_back;
    private AppCompatTextView tv_integral_title, tv_integral_flow, tv_integral_rule;
    private AppCompatTextView tv_earn_integral_click, tv_Withdrawal_click, tv_integral_Shopping_click;
    private AppCompatTextView tv_my_integral_number;

    /**
     * User passed in INTENT_MODEL; when it is null, onResume skips the account fetch entirely.
     */
    private Entity_User entityUser;

    /**
     * Latest account from requestUserAccount; until the first success it is null, so withdrawal
     * shows the earn-points toast and the flow screen receives no balance.
     */
    private Entity_Account account;
    /**
     * Accumulators for the card and withdrawal-record pages; page 1 clears them first, and since
     * only page 1 is ever requested here, each response replaces the contents.
     */
    private List<Entity_BindCardList> bindCardLists = new ArrayList<>();
    private List<Entity_WithdrawList> withdrawLists = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.act_integral_home;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            entityUser = carryData.getEntityUser();
        }
    }

    @Override
    protected void initView() {
        img_integral_back = findViewById(R.id.img_integral_back);
        tv_integral_title = findViewById(R.id.tv_integral_title);
        tv_integral_flow = findViewById(R.id.tv_integral_flow);
        tv_integral_rule = findViewById(R.id.tv_integral_rule);

        tv_earn_integral_click = findViewById(R.id.tv_earn_integral_click);
        tv_Withdrawal_click = findViewById(R.id.tv_Withdrawal_click);
        tv_integral_Shopping_click = findViewById(R.id.tv_integral_Shopping_click);

        tv_my_integral_number = findViewById(R.id.tv_my_integral_number);

        //设置字体
        Typeface typeFace = Typeface.createFromAsset(tv_integral_title.getContext().getAssets(), "fonts/vcoser_level.ttf");
        //画首页主标题
        tv_integral_title.setTypeface(typeFace);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        this.img_integral_back.setOnClickListener(this);
        this.tv_integral_Shopping_click.setOnClickListener(this);
        this.tv_integral_flow.setOnClickListener(this);
        this.tv_integral_rule.setOnClickListener(this);

        this.tv_earn_integral_click.setOnClickListener(this);
        this.tv_Withdrawal_click.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance and the first-pay check are refreshed after
        // returning from any screen this one opens.
        if (entityUser != null) {
            LogManager.i("Act_Integral_Home_onResume");
            requestUserAccount(entityUser.getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.img_integral_back) {
            finish();
        } else if (vId == R.id.tv_integral_Shopping_click) {
            //跳转积分商城
            String url = "https://integral.app.example/auth/index.htm?token=" + entityUser.getAuthenticationId();
            new Unified_WebView_Util(getContext()).loadWapUrlAction_Down("《积分商城》", url);
        } else if (vId == R.id.tv_integral_flow) {
            //积分流水
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setEntityUser(entityUser);
            if (account != null) {
                // The balance travels to the flow screen in the NcreaseFeelValue field, which
                // Act_Integral_flowList reads back into integrateNum for display.
                carryData.setNcreaseFeelValue(account.getIntegrateNum());
            }
            IntentData.startNewActivity(this, Act_Integral_flowList.class, carryData);
        } else if (vId == R.id.tv_integral_rule) {
            //积分规则
            new Unified_WebView_Util(getContext()).loadWapUrl("《积分规则》", "https://info.app.example/vpoint_rule.htm");
        } else if (vId == R.id.tv_earn_integral_click) {
            ToastUtil.toastLongMessage("正在建设中 敬请期待");
        } else if (vId == R.id.tv_Withdrawal_click) {
            //兑换积分现金
            if (account != null && account.getIntegrateNum() > 0) {
                network_selectUserBankcardList(1);
            } else {
                ToastUtil.toastLongMessage("先去赚取积分再提现吧！");
            }
        }
    }

    private void network_selectUserBankcardList(final int pageNum) {
        Network_SelectUserBankcardList request = new Network_SelectUserBankcardList();
        // Result 1 and page size 10 are fixed request parameters; onClick only ever asks for page
        // 1.
        request.setResult(1);
        request.setPageSize(10);
        request.setPageNum(pageNum);
        RequestManager.getInstance().requestListDataByGet(this,
                request, Entity_BindCardList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object list, String response) {
                        List<Entity_BindCardList> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_BindCardList.class);

                        // A page number of 1 or below resets the list before appending, while
                        // higher pages would append to what is already there.
                        if (bindCardLists == null) {
                            bindCardLists = new ArrayList<>();
                        } else if (pageNum <= 1) {
                            if (bindCardLists.size() > 0) {
                                bindCardLists.clear();
                            }
                        }
                        if (responseList != null && responseList.size() > 0) {
                            bindCardLists.addAll(responseList);
                        }
                        // The carry data holds only the balance at this point; which screen
                        // receives it depends on whether any card was found.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        if (account != null) {
                            carryData.setNcreaseFeelValue(account.getIntegrateNum());
                        }
                        // Only the first bound card is used and is passed on to the
                        // withdrawal-record request; with no card the user is sent to real-name
                        // authentication carrying just the balance.
                        if (bindCardLists != null && bindCardLists.size() > 0) {
                            network_selectUserWithdrawList(1, bindCardLists.get(0));
                        } else {
                            //未绑定卡
                            IntentData.startNewActivityForResult(getContext(), Act_RealNameAuthentication.class, carryData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String response) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, false);
    }

    private void requestUserAccount(long userId) {
        //获取用户账户信息
        Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(),
                request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String response) {
                        // A missing response or payload returns early, keeping the previous
                        // account and the displayed number unchanged.
                        if (responseJsonModel == null || responseJsonModel.getData() == null) {
                            return;
                        }
                        // The already-parsed object argument is used directly here, unlike the
                        // list requests, which re-parse getData.
                        account = (Entity_Account) object;
                        if (account != null) {
                            tv_my_integral_number.setText("" + account.getIntegrateNum());

                            // An isFirstPay value of 1 shows the first-recharge dialog on every
                            // resume where the flag is still 1; its completion callback ignores
                            // the chosen type.
                            if (account.getIsFirstPay() == 1) {
                                //提示首充
                                Dialog_First_Flush_Reward dialog_first_flush_reward = new Dialog_First_Flush_Reward(Act_Integral_Home.this);
                                dialog_first_flush_reward.setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                    @Override
                                    public void onCompleted(int type) {

                                    }
                                }).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String response) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    private void network_selectUserWithdrawList(final int pageNum, final Entity_BindCardList bindCardList) {
        Network_SelectUserWithdrawList request = new Network_SelectUserWithdrawList();
        // bizStatus 1 filters the withdrawal records requested, ten per page.
        request.setBizStatus(1);
        request.setPageSize(10);
        request.setPageNum(pageNum);
        RequestManager.getInstance().requestListDataByGet(this,
                request, Entity_WithdrawList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object list, String response) {
                        List<Entity_WithdrawList> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_WithdrawList.class);

                        if (withdrawLists == null) {
                            withdrawLists = new ArrayList<>();
                        } else if (pageNum <= 1) {
                            if (withdrawLists.size() > 0) {
                                withdrawLists.clear();
                            }
                        }
                        if (responseList != null && responseList.size() > 0) {
                            withdrawLists.addAll(responseList);
                        }


                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        if (account != null) {
                            carryData.setNcreaseFeelValue(account.getIntegrateNum());
                        }
                        // Example: if one record comes back, the success screen opens with that
                        // record; if the list is empty, the withdrawal form opens with the card
                        // from the previous request.
                        if (withdrawLists != null && withdrawLists.size() > 0) {
                            carryData.setWithdrawList(withdrawLists.get(0));
                            IntentData.startNewActivityForResult(getContext(), Act_Withdrawal_Success.class, carryData);
                        } else {
                            carryData.setBindCardList(bindCardList);
                            IntentData.startNewActivityForResult(getContext(), Act_Withdrawal.class, carryData);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String response) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, false);
    }

    @Override
    protected void onResumeData() {

    }

}
