package com.calnonor.app.ui.gameplay.activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleStateGResponse;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleStateG;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_State_Radar;
import com.calnonor.app.ui.gameplay.dialog.Dialog_World_Charts;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

/**
 * The game home page activity. It handles battery use, power recharge orders, the role state radar
 * and map tiles.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    private ConstraintLayout rl_bg;
    /**
     * A value of 0 or less means no game is selected. In that case the state request is sent
     * without an id.
     */
    private long avatarAiWorldGameId;
    /**
     * Role info for the current user. dialogRecharge reads its power, so it must be set before
     * that dialog opens.
     */
    private AvatarAiWorldRoleInfoGResponse response;

    /**
     * Requests one battery use. On success it shows a fixed confirmation message that does not
     * read the server response, then refreshes role info so the shown power is current.
     */
    private void network_useBattery() {
        Network_UseBattery network_useBattery = new Network_UseBattery();
        network_useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                network_useBattery, FendChatBots.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String json) {
                        // Both button handlers are empty, so the dialog has no follow-up action.
                        ConfirmDialog dialog = new ConfirmDialog(getContext(),
                                274,
                                "提示",
                                "充电成功，电量增加500点",
                                "去提升",
                                "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                        dialog.show();
                        network_findRoleInfoG();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object obj, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }

    /**
     * Shows the recharge picker seeded with the current power. The response field must already be
     * loaded, because it is read here without a null check.
     */
    private void dialogRecharge() {
        Dialog_Ai_Recharge dialog_select_numberT = new Dialog_Ai_Recharge(this,
                response.getPower(), new OnFunctionListener() {
            @Override
            public void onTrigger(int type, Object obj) {
                // The cast runs for every type, including 3. On the custom-amount path the product
                // is forwarded but ignored, because diamondType is then non-null.
                Entity_SelectProductDiamondList selectProductDiamond = (Entity_SelectProductDiamondList) obj;
                // The outer dialog's type codes are 0 for alipay, 1 for wxpay and 3 for a custom
                // amount. Any other code does nothing.
                switch (type) {
                    case 0:
                        //支付宝
                        requestCreateOrder("alipay", selectProductDiamond, null, 0, 0);
                        break;
                    case 1:
                        //微信
                        requestCreateOrder("wxpay", selectProductDiamond, null, 0, 0);
                        break;
                    case 3:
                        //指定金额
                        Dialog_Modelling_Input_Recharge dialog_recharge = new Dialog_Modelling_Input_Recharge(Act_Game_HomePage.this,
                                rl_bg,new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int numberMoney) {
                                Dialog_Game_Payment dialog_numberCustom = new Dialog_Game_Payment(Act_Game_HomePage.this,
                                        number, numberMoney, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int type, Object obj) {
                                        // This payment dialog uses different codes from the outer
                                        // one: 1 is alipay and 2 is wxpay. Zero or less only shows
                                        // a toast asking the user to pick a method. Other positive
                                        // codes are ignored.
                                        if (type > 0) {
                                            // The entered amount is parsed as a whole number and
                                            // multiplied by 100 before it becomes the order
                                            // amount, so "30" is sent as 3000. The input must be
                                            // plain decimal digits, or parseInt throws. Values
                                            // above 21474836 overflow int once multiplied.
                                            int realMoney = Integer.parseInt(number) * 100;
                                            switch (type) {
                                                case 1:
                                                    // The argument positions differ from the local
                                                    // names. realMoney fills the numberMoney parameter,
                                                    // which becomes the request amount. numberMoney from
                                                    // the dialog fills numberDianLiang, which only
                                                    // appears in the goods description.
                                                    requestCreateOrder("alipay", selectProductDiamond, 3, realMoney, numberMoney);
                                                    break;
                                                case 2:
                                                    //微信
                                                    requestCreateOrder("wxpay", selectProductDiamond, 3, realMoney, numberMoney);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                dialog_numberCustom.show();
                            }
                        });
                        dialog_recharge.show();
                        break;
                }
            }
        });
        dialog_select_numberT.show();
    }

    /**
     * Builds and posts a temporary payment order, then hands a valid order id to the web payment
     * flow.
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamond,
                                    Integer diamondType, int numberMoney, int numberDianLiang) {
        Entity_User user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        request.setTradeType(tradeType);//wxpay 微信 /alipay 支付宝
        request.setUserId(user.getUserId());
        request.setPlatformType(0);
        // A non-null diamondType marks a custom-amount order. It sends product id 0 and an
        // explicit amount, and never reads selectProductDiamond. Only the null path reads the
        // selected product, so payment types 0 and 1 need a non-null product from the dialog.
        if (diamondType != null) {
            request.setGoodsDesc("电量充值：" + numberDianLiang);
            request.setProductDiamondId(0L);
            request.setDiamondType(diamondType);
            request.setAmount(numberMoney);
        } else {
            request.setGoodsDesc("电量充值：" + selectProductDiamond.getDiamondNum());
            request.setProductDiamondId(selectProductDiamond.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),
                request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String json) {
                        Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) obj;
                        // The payment page opens only for a non-null order with a positive
                        // payOrderId. Failure and timeout do nothing, so the user gets no feedback
                        // from here.
                        if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                            unified_webView_util.initiatePayment(paymentOrder.getPayOrderId());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object obj, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Loads the role's five state values and shows them as a radar chart with a text label for
     * each. A null result shows nothing, and failure and timeout are silent.
     */
    private void network_findRoleStateG() {
        Network_FindRoleStateG network_findRoleInfoG = new Network_FindRoleStateG();
        // An id of 0 or less is treated as unset and is not sent with the request.
        if (avatarAiWorldGameId > 0) {
            network_findRoleInfoG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestComDataByGet(this,
                network_findRoleInfoG,
                AvatarAiWorldRoleStateGResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String json) {
                        AvatarAiWorldRoleStateGResponse roleStateGResponse = (AvatarAiWorldRoleStateGResponse) obj;
                        if (roleStateGResponse != null) {
                            // The order of values is mind, fight, fortune, mood, body. The lables
                            // array below must keep the same order, so each radar value lines up
                            // with its label.
                            double[] values = new double[]{
                                    roleStateGResponse.getMindState(),
                                    roleStateGResponse.getFightState(),
                                    roleStateGResponse.getFortuneState(),
                                    roleStateGResponse.getMoodState(),
                                    roleStateGResponse.getBodyState()};
                            // Every state is mapped with 100-point bands. Below 100 is the lowest
                            // label, each further band covers [n*100, n*100+100), and 600 or more
                            // is the top label. For example, a body state of 350 falls in the
                            // fourth band. Negative values land in the lowest band. The
                            // lower-bound checks repeat what the else-if already guarantees.
                            String bodyState = "";
                            if (roleStateGResponse.getBodyState() < 100) {
                                bodyState = "精疲力竭";
                            } else if (roleStateGResponse.getBodyState() >= 100 &&
                                    roleStateGResponse.getBodyState() < 200) {
                                bodyState = "疲惫";

                            } else if (roleStateGResponse.getBodyState() >= 200 &&
                                    roleStateGResponse.getBodyState() < 300) {
                                bodyState = "困乏";
                            } else if (roleStateGResponse.getBodyState() >= 300 &&
                                    roleStateGResponse.getBodyState() < 400) {
                                bodyState = "普通";
                            } else if (roleStateGResponse.getBodyState() >= 400 &&
                                    roleStateGResponse.getBodyState() < 500) {
                                bodyState = "精力充沛";
                            } else if (roleStateGResponse.getBodyState() >= 500 &&
                                    roleStateGResponse.getBodyState() < 600) {
                                bodyState = "活力四射";
                            } else if (roleStateGResponse.getBodyState() >= 600) {
                                bodyState = "状态绝佳";
                            }
                            String roleState = "";
                            if (roleStateGResponse.getMoodState() < 100) {
                                roleState = "崩溃";
                            } else if (roleStateGResponse.getMoodState() >= 100 &&
                                    roleStateGResponse.getMoodState() < 200) {
                                roleState = "抑郁";
                            } else if (roleStateGResponse.getMoodState() >= 200 &&
                                    roleStateGResponse.getMoodState() < 300) {
                                roleState = "低落";
                            } else if (roleStateGResponse.getMoodState() >= 300 &&
                                    roleStateGResponse.getMoodState() < 400) {
                                roleState = "平静";
                            } else if (roleStateGResponse.getMoodState() >= 400 &&
                                    roleStateGResponse.getMoodState() < 500) {
                                roleState = "愉悦";
                            } else if (roleStateGResponse.getMoodState() >= 500 &&
                                    roleStateGResponse.getMoodState() < 600) {
                                roleState = "兴奋";
                            } else if (roleStateGResponse.getMoodState() >= 600) {
                                roleState = "亢奋";
                            }
                            String fangyuIndex = "";
                            if (roleStateGResponse.getFightState() < 100) {
                                fangyuIndex = "笨拙";
                            } else if (roleStateGResponse.getFightState() >= 100 &&
                                    roleStateGResponse.getFightState() < 200) {
                                fangyuIndex = "迟钝";
                            } else if (roleStateGResponse.getFightState() >= 200 &&
                                    roleStateGResponse.getFightState() < 300) {
                                fangyuIndex = "生疏";
                            } else if (roleStateGResponse.getFightState() >= 300 &&
                                    roleStateGResponse.getFightState() < 400) {
                                fangyuIndex = "一般";
                            } else if (roleStateGResponse.getFightState() >= 400 &&
                                    roleStateGResponse.getFightState() < 500) {
                                fangyuIndex = "上手";
                            } else if (roleStateGResponse.getFightState() >= 500 &&
                                    roleStateGResponse.getFightState() < 600) {
                                fangyuIndex = "精湛";
                            } else if (roleStateGResponse.getFightState() >= 600) {
                                fangyuIndex = "卓越";
                            }
                            String lunLiIndex = "";
                            if (roleStateGResponse.getMindState() < 100) {
                                lunLiIndex = "混乱";
                            } else if (roleStateGResponse.getMindState() >= 100 &&
                                    roleStateGResponse.getMindState() < 200) {
                                lunLiIndex = "恍惚";
                            } else if (roleStateGResponse.getMindState() >= 200 &&
                                    roleStateGResponse.getMindState() < 300) {
                                lunLiIndex = "萎靡";
                            } else if (roleStateGResponse.getMindState() >= 300 &&
                                    roleStateGResponse.getMindState() < 400) {
                                lunLiIndex = "正常";
                            } else if (roleStateGResponse.getMindState() >= 400 &&
                                    roleStateGResponse.getMindState() < 500) {
                                lunLiIndex = "清醒";
                            } else if (roleStateGResponse.getMindState() >= 500 &&
                                    roleStateGResponse.getMindState() < 600) {
                                lunLiIndex = "明晰";
                            } else if (roleStateGResponse.getMindState() >= 600) {
                                lunLiIndex = "敏锐";
                            }
                            String changShouIndex = "";
                            if (roleStateGResponse.getFortuneState() < 100) {
                                changShouIndex = "大凶";
                            } else if (roleStateGResponse.getFortuneState() >= 100 &&
                                    roleStateGResponse.getFortuneState() < 200) {
                                changShouIndex = "凶";
                            } else if (roleStateGResponse.getFortuneState() >= 200 &&
                                    roleStateGResponse.getFortuneState() < 300) {
                                changShouIndex = "霉";
                            } else if (roleStateGResponse.getFortuneState() >= 300 &&
                                    roleStateGResponse.getFortuneState() < 400) {
                                changShouIndex = "平";
                            } else if (roleStateGResponse.getFortuneState() >= 400 &&
                                    roleStateGResponse.getFortuneState() < 500) {
                                changShouIndex = "末吉";
                            } else if (roleStateGResponse.getFortuneState() >= 500 &&
                                    roleStateGResponse.getFortuneState() < 600) {
                                changShouIndex = "中吉";
                            } else if (roleStateGResponse.getFortuneState() >= 600) {
                                changShouIndex = "大吉";
                            }
                            // The labels are listed in the same order as values: mind, fight,
                            // fortune, mood, body. Reordering either array mismatches the radar
                            // axes.
                            String[] lables = new String[]{lunLiIndex, fangyuIndex, changShouIndex,
                                    roleState, bodyState};
                            // The dialog receives each state twice: once inside values and labels,
                            // and once as separate arguments.
                            Dialog_RoleMap_State_Radar dialog_create_rain = new
                                    Dialog_RoleMap_State_Radar(Act_Game_HomePage.this, roleStateGResponse,
                                            avatarAiWorldGameId,
                                    values, bodyState, roleState, fangyuIndex, lunLiIndex, changShouIndex,
                                    lables,
                                    roleStateGResponse.getFortuneState(),
                                    roleStateGResponse.getMindState(),
                                    roleStateGResponse.getFightState(),
                                    roleStateGResponse.getMoodState(),
                                    roleStateGResponse.getBodyState(), new Dialog_RoleMap_State_Radar.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(AiWorldTaskGameResponse response) {
                                            return false;
                                        }
                                        @Override
                                        public boolean onItemSelectedPlay(int cType) {
                                            // cType is not read. Every play selection opens the
                                            // same charts dialog for the current world response.
                                            Dialog_World_Charts dialog_world_charts=new
                                                    Dialog_World_Charts(Act_Game_HomePage.this,avatarAiWorldGResponse,
                                                    new Dialog_World_Charts.OnSelectCompletedCallback() {
                                                        @Override
                                                        public void onCenterNext(long gameId) {

                                                        }
                                                    });
                                            dialog_world_charts.show();
                                            return false;
                                        }
                                    });
                            dialog_create_rain.show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object obj, String json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }

    /**
     * Fills one map tile. A locked map hides its info panel and greys its image. An unlocked map
     * shows its name and only the counters that are present and positive.
     */
    private void showMapInfo(AiWorldMapSubGResponse aiWorldMapSubGResponse,
                             AppCompatImageView img_challenge_tips,
                             AppCompatTextView tv_challenge_tipsNumber,
                             AppCompatTextView tv_challenge_tipsTitle,
                             RelativeLayout rl_imgBg,
                             ConstraintLayout cl_mapInfoBg,
                             AppCompatTextView tv_mapName,
                             AppCompatTextView tv_on_lineNumber,
                             AppCompatImageView img_task_tips,
                             AppCompatTextView tv_task_tipsTitle,
                             AppCompatTextView tv_task_tipsNumber,
                             AppCompatImageView img_story_tips,
                             AppCompatTextView tv_story_tipsNumber,
                             AppCompatTextView tv_story_tipsTitle,
                             AppCompatImageView img_hook_tips,
                             AppCompatTextView tv_hook_tipsTitle,
                             AppCompatImageView map_imgView) {
        // A new ColorMatrix starts as the identity, so saturation 1 leaves colours unchanged and
        // saturation 0 renders grayscale.
        ColorMatrix grayScaleMatrix = new ColorMatrix();
        // Only the value 1 counts as locked. When locked, the counters below are not touched,
        // because their panel is hidden.
        if (aiWorldMapSubGResponse.getIsLock() == 1) {
            cl_mapInfoBg.setVisibility(View.GONE);
            grayScaleMatrix.setSaturation(0);
        } else {
            grayScaleMatrix.setSaturation(1f);
            cl_mapInfoBg.setVisibility(View.VISIBLE);
            tv_mapName.setText(aiWorldMapSubGResponse.getSubName());
            // The counts are nullable. Null and zero both hide the related views, so a reused tile
            // does not keep stale numbers.
            if (aiWorldMapSubGResponse.getOnlineNum() != null
                    && aiWorldMapSubGResponse.getOnlineNum() > 0) {
                tv_on_lineNumber.setVisibility(View.VISIBLE);
                tv_on_lineNumber.setText(aiWorldMapSubGResponse.getOnlineNum() + "人挂机中");
            } else {
                tv_on_lineNumber.setVisibility(View.GONE);
            }
            if (aiWorldMapSubGResponse.getInstanceNum() != null
                    && aiWorldMapSubGResponse.getInstanceNum() > 0) {
                img_challenge_tips.setVisibility(View.VISIBLE);
                tv_challenge_tipsNumber.setVisibility(View.VISIBLE);
                tv_challenge_tipsTitle.setVisibility(View.VISIBLE);
                tv_challenge_tipsNumber.setText("" + aiWorldMapSubGResponse.getInstanceNum());
            } else {
                img_challenge_tips.setVisibility(View.GONE);
                tv_challenge_tipsNumber.setVisibility(View.GONE);
                tv_challenge_tipsTitle.setVisibility(View.GONE);
            }
            if (aiWorldMapSubGResponse.getTaskNum() != null
                    && aiWorldMapSubGResponse.getTaskNum() > 0) {
                img_task_tips.setVisibility(View.VISIBLE);
                tv_task_tipsTitle.setVisibility(View.VISIBLE);
                tv_task_tipsNumber.setVisibility(View.VISIBLE);
                tv_task_tipsNumber.setText("" + aiWorldMapSubGResponse.getTaskNum());
            } else {
                img_task_tips.setVisibility(View.GONE);
                tv_task_tipsTitle.setVisibility(View.GONE);
                tv_task_tipsNumber.setVisibility(View.GONE);
            }

            if (aiWorldMapSubGResponse.getDramaNum() != null
                    && aiWorldMapSubGResponse.getDramaNum() > 0) {
                img_story_tips.setVisibility(View.VISIBLE);
                tv_story_tipsNumber.setVisibility(View.VISIBLE);
                tv_story_tipsTitle.setVisibility(View.VISIBLE);
                tv_story_tipsNumber.setText("" + aiWorldMapSubGResponse.getDramaNum());
            } else {
                img_story_tips.setVisibility(View.GONE);
                tv_story_tipsNumber.setVisibility(View.GONE);
                tv_story_tipsTitle.setVisibility(View.GONE);
            }
            // The hook marker shows only for the exact value 1. Null or any other value hides it.
            if (aiWorldMapSubGResponse.getOnHook() != null &&
                    aiWorldMapSubGResponse.getOnHook() == 1) {
                img_hook_tips.setVisibility(View.VISIBLE);
                tv_hook_tipsTitle.setVisibility(View.VISIBLE);
            } else {
                img_hook_tips.setVisibility(View.GONE);
                tv_hook_tipsTitle.setVisibility(View.GONE);
            }
        }
        // The cover loads only when the URL is not blank. Otherwise this method leaves rl_imgBg's
        // visibility and map_imgView's image as they were.
        if (StringUtil.isNotBlank(aiWorldMapSubGResponse.getSubCover())) {
            rl_imgBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(aiWorldMapSubGResponse.getSubCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(map_imgView);
        }
        // The filter is applied on every call, whether or not a cover loaded. This way an unlocked
        // tile is always reset to full colour after having been grey.
        map_imgView.setColorFilter(new ColorMatrixColorFilter(grayScaleMatrix));
    }
}
