/*
 * Runs a lucky-draw screen. It loads box milestones, wheel prizes and price options through a
 * chain of GET requests, and it reloads the user's balances and draw-ticket count each time the
 * screen starts. A click on the wheel opens a choice dialog, and the choice is sent as a draw
 * request. The response fills two result lists: the full one feeds the summary dialogs, and a
 * second copy is used up as the wheel view reports each finished animation through onShop. For a
 * ten-draw, onShop and the handler take turns, starting one animation per remaining result with a
 * 500 ms pause, until the copy is empty and the summary opens.
 */
package com.calnonor.app.ui.luckdraw.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.Entity_BoxList;
import com.calnonor.app.apptwo.entitys.BoxBean;
import com.calnonor.app.apptwo.entitys.Entity_LuckDraw;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_LuckyDraw;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserPropNum;
import com.calnonor.app.networkutils.networkmodel.Network_LuckyDraw;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectBoxList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPriceList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPrizeList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.luckdraw.adapter.Adapter_Box_List;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_Draw_ChoiceType;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_GetPrizesBox;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_GetPrizesOneTime;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_GetPrizesTenTimes;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_Prize_Preview;
import com.calnonor.app.ui.luckdraw.limit.LuckDrawView;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖页面
 */

public class Act_LuckDraw extends Base_Activity implements View.OnClickListener, LuckDrawView.OnItemListener {

    /**大转盘画板*/
    private LuckDrawView lucky_panel;
    /**金豆数量*/
    private AppCompatTextView dialog_shopPurchase_clientMiaoBi;
    /**钻石数量*/
    private AppCompatTextView dialog_shopPurchase_clientDiamonds;
    /**抽奖券数量*/
    private AppCompatTextView dialog_shopPurchase_lucky_lottery;
    /**金钻数量*/
    private AppCompatTextView tv_GoldDiamondNum;
    /**抽奖提示*/
    private AppCompatTextView tv_draw_tips;
    /**关闭*/
    private AppCompatImageView img_limit_back;
    /**计数*/
    private ProgressBar progress_limit;
    /**盒子列表*/
    private RecyclerView rec_box_list;
    /**
     * Adapter for the five-column box grid. Each time the box list loads it receives both the box
     * beans and the whole Entity_BoxList, and its selection callback opens a prize preview.
     */
    private Adapter_Box_List adapter_box_list;
    /**背景*/
    private ConstraintLayout cl_luck_bg;
    /**总抽奖次数*/
    private AppCompatTextView tv_limit_frequency;
    /**抽奖类型(抽奖数量)*/
    private int drawLuckType;
    /**个人资产*/
    private Entity_Account account;
    /**抽奖券数量*/
    private int lotteryNumber;

    /**展示七彩球数据*/
    private List<Entity_LuckDraw> entity_luckDrawList =  new ArrayList<>();
    /**展示列表*/
    private List<Entity_PriceList> priceListArrayList = new ArrayList<>();
    /**获取服务器抽奖数据*/
    private List<Entity_LuckyDraw> entity_luckyDrawArrayList = new ArrayList<>();
    /**
     * Working copy of the latest draw result. During a ten-draw, onShop removes one matching entry
     * as each animation finishes. The remaining size decides whether another animation is queued
     * or the summary opens, while entity_luckyDrawArrayList keeps the full result for the dialogs.
     */
    private List<Entity_LuckyDraw> entity_luckyDrawArrayList1 = new ArrayList<>();
    /**超级盒子*/
    private List<BoxBean> boxBeanArrayList = new ArrayList<>();
    /**是否抽奖过盒子*/
    private boolean isOnceBox;
    /**是否十连抽奖过盒子*/
    private boolean isTenTimes;

    /**
     * Handles message 1, which onShop sends with a 500 ms delay to start the animation for the
     * next entry still left in entity_luckyDrawArrayList1. The no-argument constructor runs in a
     * field initializer, so the handler is bound to the looper of the thread that creates the
     * activity, and handleMessage runs there and can update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 启动下一个尚未展示的奖品动画
                    for (int i = 0; i < entity_luckDrawList.size(); i++) {
                        // Slots are scanned in wheel order and, for each slot, results in list
                        // order. The lowest wheel slot that matches any remaining result wins,
                        // which is not always the first result. The return limits this to one
                        // animation, and the next one starts only when onShop reports this one
                        // finished.
                        for (int j = 0; j < entity_luckyDrawArrayList1.size(); j++) {
                            if (entity_luckDrawList.get(i).getLuckyDrawPrizeId().equals(entity_luckyDrawArrayList1.get(j).getLuckyDrawPrize().getLuckyDrawPrizeId())) {
                                lucky_panel.startGame(i, entity_luckyDrawArrayList1.get(j), drawLuckType);
                                return;
                            }
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Holds wheel slot indexes. It is cleared at the start of every draw response and refilled
     * when the ten-draw summary is dismissed, with one entry per pair of slot and result that
     * share a prize id. For example, a result that holds the same prize twice adds that slot's
     * index twice.
     */
    private final List<Integer> indexList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_luck_draw;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        lucky_panel = findViewById(R.id.lucky_panel);//转盘view
        dialog_shopPurchase_clientMiaoBi = findViewById(R.id.dialog_shopPurchase_clientMiaoBi);//金豆
        dialog_shopPurchase_clientDiamonds = findViewById(R.id.dialog_shopPurchase_clientDiamonds);//钻石
        dialog_shopPurchase_lucky_lottery = findViewById(R.id.dialog_shopPurchase_lucky_lottery);//抽奖券
        // An alpha of 178 out of 255 leaves these counter backgrounds about 70% opaque. The same
        // value is applied to all four balance fields.
        dialog_shopPurchase_lucky_lottery.getBackground().setAlpha(178);//0-255
        tv_GoldDiamondNum = findViewById(R.id.tv_GoldDiamondNum);//金钻
        tv_draw_tips = findViewById(R.id.tv_draw_tips);//温馨提示
        dialog_shopPurchase_clientDiamonds.getBackground().setAlpha(178);//0-255
        tv_GoldDiamondNum.getBackground().setAlpha(178);//0-255
        dialog_shopPurchase_clientMiaoBi.getBackground().setAlpha(178);//0-255
        tv_draw_tips.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        img_limit_back = findViewById(R.id.img_limit_back);
        progress_limit = findViewById(R.id.progress_limit);
        // The bar runs from 0 to 100, the range setProgressNumber maps draw counts into; exactly
        // 125 draws reach 100.
        progress_limit.setMax(100);
        rec_box_list = findViewById(R.id.rec_box_list);
        cl_luck_bg = findViewById(R.id.cl_luck_bg);
        tv_limit_frequency = findViewById(R.id.tv_limit_frequency);

        // Five boxes per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_box_list.setLayoutManager(layoutManager);
        adapter_box_list = new Adapter_Box_List(this);
        rec_box_list.setAdapter(adapter_box_list);
    }

    @Override
    protected void initData() {
        // Starts the load chain: box list, then wheel prizes, then price options. Each step
        // requests the next one only from its success callback, so a failure or timeout at any
        // step leaves the later ones unloaded. Balances are not part of this chain; onStart loads
        // them.
        network_selectBoxList();
    }

    @Override
    protected void initListener() {
        img_limit_back.setOnClickListener(this);
        // The wheel reports clicks through onClick(int) and finished animations through onShop.
        lucky_panel.setOnItemListener(this);

        adapter_box_list.setSelectedListener(new Adapter_Box_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, Object object, boolean isOnFoucs) {
                // The adapter hands back an Object, and the cast expects the grid to hold only
                // BoxBean entries. A null item opens nothing, and the preview's listener is empty.
                BoxBean boxBean = (BoxBean) object;
                if (boxBean != null) {
                    Dialog_Prize_Preview dialog_prize_preview = new Dialog_Prize_Preview(Act_LuckDraw.this, boxBean);
                    dialog_prize_preview.setListener(new OnFunctionListener() {
                        @Override
                        public void onTrigger(int functionCode, Object object) {
                        }
                    }).show();
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(int pos, Object object, boolean isOnFoucs) {

                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the payment screen opened with request
        // code 7788. Balances and the ticket count shown after a top-up are therefore fetched from
        // the server again.
        requestUserAccount(VCApplication.getInstance().getUserEntity().getUserId());
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so its id is the only one handled.
        switch (v.getId()) {
            case R.id.img_limit_back:
                this.finish();
                break;
        }
    }

    //查询抽奖列表
    private void network_selectPrizeList() {
        Network_SelectPrizeList selectPrizeList = new Network_SelectPrizeList();
        RequestManager.getInstance().requestListDataByGet(getContext(), selectPrizeList, Entity_LuckDraw.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                // The data payload is serialized back to JSON and parsed as a list of
                // Entity_LuckDraw, the wheel slots. A slot's position in this list is the index
                // passed to startGame and later received back in onShop.
                List<Entity_LuckDraw> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_LuckDraw.class);
                // Clearing in place instead of appending means a reload replaces the slots rather
                // than adding duplicates. A null list from the parse leaves the slots empty.
                if (entity_luckDrawList == null) {
                    entity_luckDrawList = new ArrayList<>();
                } else {
                    entity_luckDrawList.clear();
                }
                if (list!=null){
                    entity_luckDrawList.addAll(list);
                }
                // Price options are requested only after the slots arrive, so the setData call
                // that follows sees both lists filled.
                network_selectPriceList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    //查询盒子列表
    private void network_selectBoxList() {
        Network_SelectBoxList network_selectBoxList = new Network_SelectBoxList();
        RequestManager.getInstance().requestComDataByGet(getContext(), network_selectBoxList, Entity_BoxList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                // The parsed payload is cast to Entity_BoxList. If it is null, or its box list is
                // null or empty, the grid, progress bar and counter keep their previous state. The
                // prize list is still requested in every one of these cases.
                Entity_BoxList entity_boxList = (Entity_BoxList) fastJsonObject;
                if (entity_boxList != null) {
                    if (boxBeanArrayList == null) {
                        boxBeanArrayList = new ArrayList<>();
                    } else {
                        boxBeanArrayList.clear();
                    }
                    if (entity_boxList.getBoxList() !=null && entity_boxList.getBoxList().size()>0){
                        boxBeanArrayList.addAll(entity_boxList.getBoxList());
                        adapter_box_list.setData(boxBeanArrayList, entity_boxList);
                        // The last box's drawTimes is used as the total. For example, with 20
                        // draws made and a last box at 125, the counter reads 20/125.
                        LogManager.i("总长度== "+ boxBeanArrayList.get(boxBeanArrayList.size()-1).getDrawTimes());
                        LogManager.i("当前进度== "+entity_boxList.getDrawTimes());

                        setProgressNumber(entity_boxList.getDrawTimes());
                        tv_limit_frequency.setText(entity_boxList.getDrawTimes()+"/"+ boxBeanArrayList.get(boxBeanArrayList.size()-1).getDrawTimes());

                    }
                }
                // Runs whether or not boxes came back, so the wheel still loads without a box
                // grid.
                network_selectPrizeList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**开箱进度*/
    private void setProgressNumber(int drawTimes){
        // Maps a draw count onto the 0–100 bar in pieces, with exact anchors 5→15, 15→35, 35→50,
        // 65→75 and 125→100 and offsets or linear fills between them. Below 5 the count is offset
        // by 4, e.g. 0→4 and 4→8. Counts 6 to 14 are offset by 15, e.g. 10→25, and 16 to 34 by 20,
        // e.g. 20→40. Counts above 125 match no branch and leave the bar where it was.
        LogManager.i("drawTimes== "+drawTimes);
        if (drawTimes <5){
            progress_limit.setProgress(drawTimes+4);
        }else if (drawTimes == 5){
            progress_limit.setProgress(15);
        }else if (drawTimes <15){
            progress_limit.setProgress(drawTimes+15);
        }else if (drawTimes==15){
            progress_limit.setProgress(35);
        }else if (drawTimes < 35){
            progress_limit.setProgress(drawTimes-15+35);
        }else if (drawTimes == 35){
            progress_limit.setProgress(50);
        }else if (drawTimes < 65){
            // Counts 36 to 64 are spread evenly between the 35→50 and 65→75 anchors, so 36→50 and
            // 64→74.
            progress_limit.setProgress(50 + (drawTimes - 35) * 25 / 30);
        }else if (drawTimes ==65){
            progress_limit.setProgress(75);
        }else if (drawTimes < 125){
            // Counts 66 to 124 are spread evenly between the 65→75 and 125→100 anchors, e.g. 66→75,
            // 95→87 and 124→99.
            progress_limit.setProgress(75 + (drawTimes - 65) * 25 / 60);
        }else if (drawTimes == 125){
            progress_limit.setProgress(100);
        }



    }

    //查询奖品列表
    private void network_selectPriceList() {
        Network_SelectPriceList network_selectPriceList = new Network_SelectPriceList();
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectPriceList, Entity_PriceList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                // Parsed the same way as the prize list; a null list leaves the price options
                // empty.
                List<Entity_PriceList> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PriceList.class);
                if (priceListArrayList == null) {
                    priceListArrayList = new ArrayList<>();
                } else {
                    priceListArrayList.clear();
                }
                if (list!=null){
                    priceListArrayList.addAll(list);
                }
                // The wheel receives both slots and price options. The same priceListArrayList is
                // also handed to the choice dialog on each wheel click.
                lucky_panel.setData(entity_luckDrawList, priceListArrayList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 查询用户道具数量
     */
    private void network_findUserPropNum(){
        Network_FindUserPropNum network_findUserPropNum = new Network_FindUserPropNum();
        // The fixed prop id selects which prop count the server returns. That count becomes
        // lotteryNumber.
        network_findUserPropNum.setPropId(3498L);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findUserPropNum, Entity_PriceList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                // The payload is cast straight to int, so the response data must unbox to an
                // Integer. The value is also what the choice dialog receives on the next wheel
                // click.
                lotteryNumber = (int) responseJsonModel.getData();
                lucky_panel.setLottery(lotteryNumber);
                // This field is never decremented locally. Draw types 7 and 8 re-query it from the
                // server instead.
                dialog_shopPurchase_lucky_lottery.setText(""+lotteryNumber);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**
     * 获取个人资产
     */
    private void requestUserAccount(long userId) {
        // Fetches the user's capital. On success it fills the three balance texts and starts the
        // ticket-count request, so both refresh together on each onStart.
        Network_selectCapitalByUserId_Request network_selectCapitalByUserId_request = new Network_selectCapitalByUserId_Request();
        network_selectCapitalByUserId_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_selectCapitalByUserId_request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                // Both the response and its data must be non-null before anything changes. On
                // failure or timeout the previous balances stay on screen.
                if (responseJsonModel != null) {

                    if (responseJsonModel.getData() != null) {
                        account = (Entity_Account) fastJsonObject;
                        // The ticket count is requested as soon as data arrives, before the cast
                        // account is checked for null.
                        network_findUserPropNum();
                        //初始化数据
                        if (account != null) {
                            // These texts are the baseline that network_luckyDraw later parses and
                            // decrements locally, so they must hold plain integers.
                            dialog_shopPurchase_clientMiaoBi.setText(account.getIntegrateNum() + "");
                            dialog_shopPurchase_clientDiamonds.setText(account.getDiamondNum() + "");
                            tv_GoldDiamondNum.setText(account.getGoldDiamondNum() + "");
                            // An isFirstPay of 1 shows the first-recharge reward dialog. Because
                            // this runs on every onStart, the dialog appears again each time the
                            // screen starts while the server still reports 1.
                            if (account.getIsFirstPay() == 1) {
                                Dialog_First_Flush_Reward dialog_first_flush_reward = new Dialog_First_Flush_Reward(Act_LuckDraw.this);
                                dialog_first_flush_reward.setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                    @Override
                                    public void onCompleted(int code) {
                                    }
                                }).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }


    /**请求抽奖*/
    private void network_luckyDraw(int drawType, int integrateNum){
        // Only the draw type is sent; integrateNum is used locally to lower the displayed balance
        // after a successful draw. Here drawType is the choice dialog's click type, while
        // drawLuckType, set in onClick, chooses single or ten-draw handling.
        Network_LuckyDraw network_luckyDraw = new Network_LuckyDraw();
        network_luckyDraw.setDrawType(drawType);
        RequestManager.getInstance().requestListDataByPost(getContext(), network_luckyDraw, Entity_LuckyDraw.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                List<Entity_LuckyDraw> entity_luckyDraw = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_LuckyDraw.class);
                if (entity_luckyDrawArrayList == null) {
                    entity_luckyDrawArrayList = new ArrayList<>();
                } else {
                    entity_luckyDrawArrayList.clear();
                }
                if (entity_luckyDrawArrayList1 == null) {
                    entity_luckyDrawArrayList1 = new ArrayList<>();
                } else {
                    entity_luckyDrawArrayList1.clear();
                }

                // Cleared for every response, even an empty one, so indexList only ever describes
                // the latest draw.
                indexList.clear();

                // A null or empty result leaves both result lists empty and changes no counters or
                // flags, and no animation starts.
                if (entity_luckyDraw!=null && entity_luckyDraw.size() >0){
                    // Box flags from the previous draw are reset here. They are set again below
                    // only when a result carries a box.
                    isOnceBox = false;
                    isTenTimes = false;
                    entity_luckyDrawArrayList.addAll(entity_luckyDraw);
                    // Two copies of the same results. The first stays whole for the summary and
                    // box dialogs; the second is used up by onShop during a ten-draw.
                    entity_luckyDrawArrayList1.addAll(entity_luckyDraw);
                    // Types come in pairs per currency: 1 and 2 for diamonds, 3 and 4 for gold
                    // diamonds, 5 and 6 for points. The shown value is parsed and lowered by
                    // integrateNum; for example, 300 shown and 120 spent leaves 180. Types 7 and 8
                    // re-query the ticket count instead, and any other type updates no counter.
                    switch (drawType) {
                        case 1:
                        case 2://钻石
                            //刷新钻石栏
                            dialog_shopPurchase_clientDiamonds.setText((Integer.parseInt(dialog_shopPurchase_clientDiamonds.getText().toString()) - integrateNum) + "");
                            break;
                        case 3:
                        case 4://金钻
                            //刷新金钻栏
                            tv_GoldDiamondNum.setText((Integer.parseInt(tv_GoldDiamondNum.getText().toString()) - integrateNum) + "");
                            break;
                        case 5:
                        case 6://积分
                            //刷新积分栏
                            dialog_shopPurchase_clientMiaoBi.setText((Integer.parseInt(dialog_shopPurchase_clientMiaoBi.getText().toString()) - integrateNum) + "");
                            break;
                        case 7:
                        case 8:
                            network_findUserPropNum();
                            break;
                    }
                    LogManager.i("100 / 5== "+100/5);
                    LogManager.i("getDrawTimes() / 20== "+ (entity_luckyDrawArrayList.get(0).getDrawTimes() / 20+65));
                    // A single draw takes the draw count from the first result. The counter text
                    // changes only when boxes were loaded, because its total comes from the last
                    // box.
                    if (drawLuckType == 1) {

                        setProgressNumber(entity_luckyDrawArrayList.get(0).getDrawTimes());
                        if (!boxBeanArrayList.isEmpty()) {
                            tv_limit_frequency.setText(entity_luckyDrawArrayList.get(0).getDrawTimes()+"/"+ boxBeanArrayList.get(boxBeanArrayList.size()-1).getDrawTimes());
                        }

                        // A non-null luckyDrawBox on the first result marks a won box. After the
                        // prize dialog closes, onShop uses this to reload the box grid and show
                        // the box dialog.
                        if (entity_luckyDrawArrayList.get(0).getLuckyDrawBox()!=null){
                            LogManager.i("抽中了");
                            isOnceBox = true;
                        }

                        // Unlike the ten-draw path there is no return here. If several wheel slots
                        // share the result's prize id, startGame is called once for each of them.
                        for (int i = 0; i < entity_luckDrawList.size(); i++) {
                            for (int j = 0; j < entity_luckyDrawArrayList1.size(); j++) {
                                if (entity_luckDrawList.get(i).getLuckyDrawPrizeId().equals(entity_luckyDrawArrayList1.get(j).getLuckyDrawPrize().getLuckyDrawPrizeId())) {
                                    lucky_panel.startGame(i, entity_luckyDrawArrayList1.get(j), drawLuckType);
                                }
                            }
                        }
                    } else if (drawLuckType == 2) {

                        // A ten-draw reads the count from the last result in the list; with ten
                        // results, that is index 9.
                        setProgressNumber(entity_luckyDrawArrayList.get(entity_luckyDrawArrayList.size()-1).getDrawTimes());
                        if (!boxBeanArrayList.isEmpty()) {
                            tv_limit_frequency.setText(entity_luckyDrawArrayList.get(entity_luckyDrawArrayList.size()-1).getDrawTimes()+"/"+ boxBeanArrayList.get(boxBeanArrayList.size()-1).getDrawTimes());
                        }

                        // Any result carrying a box sets isTenTimes; the scan stops at the first
                        // such result.
                        for (int i = 0; i < entity_luckyDrawArrayList.size(); i++) {
                            if (entity_luckyDrawArrayList.get(i).getLuckyDrawBox()!=null){
                                LogManager.i("抽中了");
                                isTenTimes = true;
                                break;
                            }
                        }

                        // 十连抽：先启动第一个奖品的动画，其余在 onShop 中依次启动
                        for (int i = 0; i < entity_luckDrawList.size(); i++) {
                            // The return after the first match keeps a single animation running.
                            // The match is the lowest wheel slot that fits any result, the same
                            // order the handler uses for the later ones.
                            for (int j = 0; j < entity_luckyDrawArrayList1.size(); j++) {
                                if (entity_luckDrawList.get(i).getLuckyDrawPrizeId().equals(entity_luckyDrawArrayList1.get(j).getLuckyDrawPrize().getLuckyDrawPrizeId())) {
                                    lucky_panel.startGame(i, entity_luckyDrawArrayList1.get(j), drawLuckType);
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // A failed draw reloads balances from the server; nothing was decremented locally. A
            // timeout refreshes nothing.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                //请求账户信息
                requestUserAccount(VCApplication.getInstance().getUserEntity().getUserId());
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }



    /**
     * Called by the wheel with a count type, 1 for one draw and 2 for ten. The type is kept in
     * drawLuckType for the response and for onShop.
     */
    @Override
    public void onClick(int drawType) {
        drawLuckType = drawType;

        // The dialog receives the current prices, account and ticket count as loaded by the last
        // refresh. account stays null until the first account response succeeds.
        new Dialog_Draw_ChoiceType(this, priceListArrayList, drawType, account, lotteryNumber, new Dialog_Draw_ChoiceType.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int clickType, int integrateNum) {

                LogManager.i("integrateNum== "+integrateNum);

                //请求抽奖
                network_luckyDraw(clickType, integrateNum);
                // The draw is requested with the chosen click type and cost. The balance texts
                // change only after the server responds.
                return false;
            }

            @Override
            public boolean onItemInsufficientPoints(int clickType) {

                // Each click type maps to a remedy for that resource. Type 1 shows a notice
                // pointing to diamonds, 2 opens the payment screen, 3 opens the recharge dialog
                // and 4 shows a message about having no tickets. Other types do nothing.
                switch (clickType) {
                    case 1://金豆积分
                        // Both button callbacks are empty, so the notice only informs the user.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "您的v积分不足，请使用钻石抽奖", "确认", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                            }
                        });
                        confirmDialog.show();
                        break;
                    case 2:
                        // Request code 7788 tags this launch. Balances shown after returning are
                        // reloaded by onStart.
                        IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                        break;
                    case 3:
                        dialogRecharge();
                        break;
                    case 4:
                        ToastUtil.toastLongMessage("您没有抽奖券，请试试其他资源");

                        break;
                }
                return false;
            }
        }).show();
    }

    @Override
    public void onShop(int Index, Entity_LuckyDraw entity_luckyDraw) {
        LogManager.i("中奖坐标== "+Index);
        LogManager.i("中奖类型== "+ drawLuckType);

        // onShop runs after each wheel animation ends. Index is the slot position in
        // entity_luckDrawList, and entity_luckyDraw is the result that slot showed.
        if (drawLuckType == 1) {

            Dialog_GetPrizesOneTime dialog_getPrizesOneTime = new Dialog_GetPrizesOneTime(Act_LuckDraw.this, entity_luckyDraw, new Dialog_GetPrizesOneTime.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(int clickType) {
                    return false;
                }

                // Closing the prize dialog reloads balances from the server, replacing the locally
                // decremented value. It then resets the wheel view so another draw can start.
                @Override
                public boolean onDismiss() {
                    //请求账户信息
                    requestUserAccount(VCApplication.getInstance().getUserEntity().getUserId());

                    // If a box was won, the box grid reloads, which also updates the progress bar
                    // and counter, and a box dialog lists the full result.
                    if(isOnceBox){
                        //请求盒子列表
                        network_selectBoxList();

                        Dialog_GetPrizesBox dialog_getPrizesBox = new Dialog_GetPrizesBox(Act_LuckDraw.this,entity_luckyDrawArrayList, new Dialog_GetPrizesBox.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int clickType) {
                                return false;
                            }

                            @Override
                            public boolean onDismiss() {

                                return false;
                            }
                        });
                        dialog_getPrizesBox.show();
                    }

                    //初始化View
                    lucky_panel.initializationView();
                    return false;
                }
            });
            dialog_getPrizesOneTime.show();
        } else if (drawLuckType == 2) {
            // Removes exactly one entry per finished animation: the first remaining result whose
            // prize id matches the shown slot's. A prize drawn twice therefore animates twice; for
            // example, ten results leave nine after the first callback.
            for (int i = 0; i < entity_luckyDrawArrayList1.size(); i++) {
                if (entity_luckDrawList.get(Index).getLuckyDrawPrizeId().equals(entity_luckyDrawArrayList1.get(i).getLuckyDrawPrize().getLuckyDrawPrizeId())) {
                    entity_luckyDrawArrayList1.remove(entity_luckyDrawArrayList1.get(i));
                    break;
                }
            }

            LogManager.i("entity_luckDrawList1== "+entity_luckyDrawArrayList1.size());
            /**还有未展示的奖品时，延时0.5s启动下一个*/
            if (entity_luckyDrawArrayList1.size() > 0) {
                // Message 1 is the only case the handler acts on. The 500 ms delay spaces out the
                // animations.
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessageDelayed(message, 500);
                return;
            } else {
                // With every result shown, the summary lists entity_luckyDrawArrayList, which
                // still holds the whole batch.
                Dialog_GetPrizesTenTimes dialog_getPrizesTenTimes = new Dialog_GetPrizesTenTimes(Act_LuckDraw.this, entity_luckyDrawArrayList, new Dialog_GetPrizesTenTimes.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int clickType) {
                        return false;
                    }

                    @Override
                    public boolean onDismiss() {
                        //请求账户信息
                        requestUserAccount(VCApplication.getInstance().getUserEntity().getUserId());

                        // Same follow-up as the single draw: balances reload, and if any result
                        // carried a box, the grid reloads and the box dialog opens.
                        if(isTenTimes){
                            //请求盒子列表
                            network_selectBoxList();

                            Dialog_GetPrizesBox dialog_getPrizesBox = new Dialog_GetPrizesBox(Act_LuckDraw.this,entity_luckyDrawArrayList, new Dialog_GetPrizesBox.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int clickType) {
                                    return false;
                                }

                                @Override
                                public boolean onDismiss() {

                                    return false;
                                }
                            });
                            dialog_getPrizesBox.show();
                        }

                        //初始化View
                        lucky_panel.initializationView();
                        // Rebuilds indexList from the full result after the view reset. It gets
                        // one wheel index per matching pair of slot and result, in slot order.
                        for (int i = 0; i < entity_luckDrawList.size(); i++) {
                            for (int k = 0; k < entity_luckyDrawArrayList.size(); k++) {
                                if (entity_luckDrawList.get(i).getLuckyDrawPrizeId().equals(entity_luckyDrawArrayList.get(k).getLuckyDrawPrize().getLuckyDrawPrizeId())) {
                                    indexList.add(i);
                                }
                            }
                        }

                        return false;
                    }
                });
                dialog_getPrizesTenTimes.show();
            }
        }

    }

    /***充值提示框*/
    private void dialogRecharge() {
        // Recharge dialog codes 0 and 1 buy the selected package through Alipay or WeChat Pay, and
        // code 3 opens a custom-amount input. Other codes do nothing. The object is cast to the
        // package type before the switch.
        Dialog_Game_Gift_Recharge dialog_cartoongame_recharge = new Dialog_Game_Gift_Recharge(this, new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object object) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                switch (functionCode) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        Dialog_Modelling_Input_Recharge dialog_modelling_input_recharge = new Dialog_Modelling_Input_Recharge(Act_LuckDraw.this, cl_luck_bg,new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + goldNumber);

                                /**点击充值*/
                                Dialog_Game_Payment dialog_game_payment = new Dialog_Game_Payment(Act_LuckDraw.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object object) {
                                        if (functionCode > 0) {

                                            // The entered amount text is parsed and multiplied by
                                            // 100; for example, "6" becomes 600, which
                                            // requestCreateOrder sends as the order amount. The
                                            // text must be a plain integer.
                                            int numberMoney = Integer.parseInt(number) * 100;

                                            // Payment dialog codes 1 and 2 pick Alipay or WeChat
                                            // Pay. A code of zero or below shows a prompt to
                                            // choose a method instead.
                                            switch (functionCode) {
                                                case 1:
                                                    // diamondType 2 sends the order down the
                                                    // custom-amount branch, where the package argument
                                                    // is not read.
                                                    requestCreateOrder("alipay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                                    break;

                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                dialog_game_payment.show();
                            }
                        });

                        dialog_modelling_input_recharge.show();
                        break;
                }
            }
        });
        dialog_cartoongame_recharge.show();
    }

    /**
     * 创建订单
     */
    private void requestCreateOrder(String paymentChannel, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        // Builds a temporary order for the current user with platform type 0. A non-null
        // diamondType marks a custom amount: product id 0, the given type and amount, and a
        // description naming the gold diamonds entered. A null one buys a package, whose id and
        // diamond count fill the request, so the package must be non-null on that path.
        Entity_User user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request network_paymentCreateTempOrder_request = new Network_PaymentCreateTempOrder_Request();
        network_paymentCreateTempOrder_request.setTradeType(paymentChannel);
        network_paymentCreateTempOrder_request.setUserId(user.getUserId());
        network_paymentCreateTempOrder_request.setPlatformType(0);
        if (diamondType != null) {
            network_paymentCreateTempOrder_request.setGoodsDesc("金钻充值：" + goldNumber);
            network_paymentCreateTempOrder_request.setProductDiamondId(0L);
            network_paymentCreateTempOrder_request.setDiamondType(diamondType);
            network_paymentCreateTempOrder_request.setAmount(numberMoney);
        } else {
            network_paymentCreateTempOrder_request.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            network_paymentCreateTempOrder_request.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_paymentCreateTempOrder_request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {
                // Only a positive payOrderId starts payment through Unified_WebView_Util. A null
                // order, a non-positive id, a failure or a timeout shows nothing here.
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) fastJsonObject;
                if (paymentOrder != null) {
                    if (paymentOrder.getPayOrderId() > 0) {
                        new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object fastJsonObject, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
