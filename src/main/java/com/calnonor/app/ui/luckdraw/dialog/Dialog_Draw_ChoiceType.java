/*
 * Lets the user pick which currency pays for a lucky draw, either blue diamonds, gold diamonds, V
 * points or lucky coupons, and reports the choice through OnItemSelectedListener. initData reads
 * the copied price list to fill each card's cost label and the cost fields for the current
 * drawType, then preselects coupons if enough are held. Otherwise it preselects blue diamonds.
 * Card clicks in onClick update drawTypeChoice and integrateNum together. The use button checks
 * integrateNum against the matching balance and then either reports the selection and closes, or
 * reports a shortage code and stays open.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.view.StrokeSubWorldTextView;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Draw_ChoiceType extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    /**
     * 1 means a single draw and 2 means a ten-draw; any other value leaves every cost label unset
     * and drawTypeChoice at 0.
     */
    private final int drawType;
    private final Entity_Account account;
    private StrokeSubWorldTextView dialog_tv_draw_cancel,dialog_tv_draw_use;
    private final OnItemSelectedListener selectedListener;
    private List<Entity_PriceList> priceListList;
    private ConstraintLayout dialog_tv_Blue_diamond,dialog_tv_Gold_diamond,dialog_tv_integral,dialog_tv_lucky_lottery;
    private AppCompatTextView tv_dialog_Blue_diamond_number,tv_dialog_Gold_diamond_number,tv_dialog_integral_number,tv_dialog_lucky_lottery_number;
    private AppCompatImageView dialog_draw_mode_check,dialog_Gold_diamond_mode_check,dialog_integral_mode_check,dialog_lucky_lottery_check;//蓝钻,金钻,积分,卡片选择
    /**
     * The digit suffix follows the price type: 1 blue diamond, 2 gold diamond, 3 V points, 4 lucky
     * coupons. The One fields are single-draw costs and the Ten fields are ten-draw costs; a field
     * stays 0 when the list has no entry of that type or the drawType does not match.
     */
    private int integrateNumOne1,integrateNumOne2,integrateNumOne3,integrateNumOne4;
    private int integrateNumTen1,integrateNumTen2,integrateNumTen3,integrateNumTen4;
    /**
     * integrateNum is the cost of whichever option drawTypeChoice holds, and the two must always
     * change together; lotteryNumber is the coupon count the caller passed in.
     */
    private int drawTypeChoice,integrateNum,lotteryNumber;//选中的类型 1：单抽蓝钻，2：十连蓝钻，3：单抽金钻，4：十连金钻，5：单抽积分，6：十连积分，7：单抽消耗幸运彩券，8：十连消耗幸运彩券






    /**
     * mList must be non-null because size() is called on it; its element references are copied
     * into a private list, so later changes to the caller's list do not reach this dialog.
     */
    public Dialog_Draw_ChoiceType(Context context, List<Entity_PriceList> mList, int drawType,Entity_Account account,int lotteryNumber, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);

        priceListList = new ArrayList<>();
        if (priceListList == null) priceListList = new ArrayList<>();
        else priceListList.clear();

        if (mList.size() > 0) {
            priceListList.addAll(mList);
        }

        this.mCtx = context;
        this.drawType = drawType;
        this.account = account;
        this.lotteryNumber = lotteryNumber;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        // The 90% width is truncated to whole pixels, so a 1080 px wide screen gives 972 px.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_draw_choice_type, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕 90%
        lp.dimAmount = 0.3f; // 背景遮罩透明度
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_draw_cancel = findViewById(R.id.dialog_tv_draw_cancel);
        dialog_tv_draw_use = findViewById(R.id.dialog_tv_draw_use);
        tv_dialog_Blue_diamond_number = findViewById(R.id.tv_dialog_Blue_diamond_number);
        tv_dialog_Gold_diamond_number = findViewById(R.id.tv_dialog_Gold_diamond_number);
        tv_dialog_integral_number = findViewById(R.id.tv_dialog_integral_number);
        tv_dialog_lucky_lottery_number = findViewById(R.id.tv_dialog_lucky_lottery_number);
        dialog_tv_Blue_diamond = findViewById(R.id.dialog_tv_Blue_diamond);
        dialog_tv_Gold_diamond = findViewById(R.id.dialog_tv_Gold_diamond);
        dialog_tv_integral = findViewById(R.id.dialog_tv_integral);
        dialog_tv_lucky_lottery = findViewById(R.id.dialog_tv_lucky_lottery);

        dialog_draw_mode_check = findViewById(R.id.dialog_draw_mode_check);
        dialog_Gold_diamond_mode_check = findViewById(R.id.dialog_Gold_diamond_mode_check);
        dialog_integral_mode_check = findViewById(R.id.dialog_integral_mode_check);
        dialog_lucky_lottery_check = findViewById(R.id.dialog_lucky_lottery_check);

        /**
         * 设置背景半透明
         */
        dialog_tv_Blue_diamond.getBackground().setAlpha(137);
        // Alpha runs 0 to 255; 137 marks the selected card and 51 the others, so blue diamond
        // starts out looking selected until initData decides otherwise.
        dialog_tv_Gold_diamond.getBackground().setAlpha(51);
        dialog_tv_integral.getBackground().setAlpha(51);
        dialog_tv_lucky_lottery.getBackground().setAlpha(51);
    }

    @Override
    protected void initData() {
        // Only the count matching drawType is read from each entry. If two entries share a type,
        // the later one overwrites both the label and the stored cost.
        if (priceListList != null) {

            for (int i = 0; i < priceListList.size(); i++) {
                if (priceListList.get(i).getType() == 1) {//蓝钻
                    if (drawType == 1) {//单抽
                        integrateNumOne1 = priceListList.get(i).getOneTimes();
                        tv_dialog_Blue_diamond_number.setText(priceListList.get(i).getOneTimes() + "蓝钻");
                    } else if (drawType == 2) {//十连抽
                        integrateNumTen1 = priceListList.get(i).getTenTimes();
                        tv_dialog_Blue_diamond_number.setText(priceListList.get(i).getTenTimes() + "蓝钻");
                    }
                } else if (priceListList.get(i).getType() == 2) {//金钻
                    if (drawType == 1) {//单抽
                        integrateNumOne2 = priceListList.get(i).getOneTimes();
                        tv_dialog_Gold_diamond_number.setText(priceListList.get(i).getOneTimes() + "金钻");
                    } else if (drawType == 2) {//十连抽
                        integrateNumTen2 = priceListList.get(i).getTenTimes();
                        tv_dialog_Gold_diamond_number.setText(priceListList.get(i).getTenTimes() + "金钻");
                    }
                } else if (priceListList.get(i).getType() == 3) {//积分
                    if (drawType == 1) {//单抽
                        integrateNumOne3 = priceListList.get(i).getOneTimes();
                        tv_dialog_integral_number.setText(priceListList.get(i).getOneTimes() + "V积分");
                    } else if (drawType == 2) {//十连抽
                        integrateNumTen3 = priceListList.get(i).getTenTimes();
                        tv_dialog_integral_number.setText(priceListList.get(i).getTenTimes() + "V积分");
                    }
                } else if (priceListList.get(i).getType() == 4) {//消耗幸运彩券
                    if (drawType == 1) {//单抽
                        integrateNumOne4 = priceListList.get(i).getOneTimes();
                        tv_dialog_lucky_lottery_number.setText(priceListList.get(i).getOneTimes() + "张");
                    } else if (drawType == 2) {//十连抽
                        integrateNumTen4 = priceListList.get(i).getTenTimes();
                        tv_dialog_lucky_lottery_number.setText(priceListList.get(i).getTenTimes() + "张");
                    }
                }
            }
        }


        // Default selection: for a single draw any coupon at all wins, e.g. lotteryNumber 1 gives
        // choice 7 with the single coupon cost, while 0 falls back to blue diamonds with choice 1.
        if (drawType == 1) {//单抽
            //判断是否有幸运彩卷，有，默认使用彩卷
            if (lotteryNumber > 0) {//有使用彩卷
                dialog_draw_mode_check.setVisibility(View.INVISIBLE);
                dialog_lucky_lottery_check.setVisibility(View.VISIBLE);
                dialog_tv_Blue_diamond.getBackground().setAlpha(51);
                dialog_tv_lucky_lottery.getBackground().setAlpha(137);

                drawTypeChoice = 7;
                integrateNum = integrateNumOne4;
            } else {
                dialog_draw_mode_check.setVisibility(View.VISIBLE);
                dialog_lucky_lottery_check.setVisibility(View.INVISIBLE);

                drawTypeChoice = 1;
                integrateNum = integrateNumOne1;
            }
        } else if (drawType == 2) {//十连抽
            //判断是否有幸运彩卷，有，默认使用彩卷
            if (lotteryNumber > 9) {//有使用彩卷
                dialog_draw_mode_check.setVisibility(View.INVISIBLE);
                dialog_lucky_lottery_check.setVisibility(View.VISIBLE);
                dialog_tv_Blue_diamond.getBackground().setAlpha(51);
                dialog_tv_lucky_lottery.getBackground().setAlpha(137);

                drawTypeChoice = 8;
                integrateNum = integrateNumTen4;
            } else {
                dialog_draw_mode_check.setVisibility(View.VISIBLE);
                dialog_lucky_lottery_check.setVisibility(View.INVISIBLE);

                drawTypeChoice = 2;
                integrateNum = integrateNumTen1;

            }
        }

    }

    @Override
    protected void initListener() {
        dialog_tv_draw_cancel.setOnClickListener(this);
        dialog_tv_draw_use.setOnClickListener(this);
        dialog_tv_Blue_diamond.setOnClickListener(this);
        dialog_tv_Gold_diamond.setOnClickListener(this);
        dialog_tv_integral.setOnClickListener(this);
        dialog_tv_lucky_lottery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cancel button simply closes; the use button validates; each card click re-selects,
        // which only changes the stored choice when drawType is 1 or 2.
        switch (v.getId()) {
            case R.id.dialog_tv_draw_cancel:
                dismiss();
                break;
            case R.id.dialog_tv_draw_use:
                // A missing account counts as insufficient, so the shortage callback fires and the
                // dialog stays open.
                if (drawTypeChoice == 3 || drawTypeChoice == 4) {//选择的是金钻，再次判断金钻数量是否充足
                    if (account != null) {
                        if (account.getGoldDiamondNum() >= integrateNum) {
                            if (selectedListener != null) {
                                selectedListener.onItemSelected(drawTypeChoice, integrateNum);
                            }
                            dismiss();
                        } else {//金钻不足给出提示
                            if (selectedListener != null) {
                                // The shortage codes do not follow the price type numbering: 3 is
                                // sent for gold diamonds here, 1 for V points and 2 for blue
                                // diamonds.
                                selectedListener.onItemInsufficientPoints(3);
                            }
                        }
                    } else {//金钻不足给出提示
                        if (selectedListener != null) {
                            selectedListener.onItemInsufficientPoints(3);
                        }
                    }
                } else if (drawTypeChoice == 5 || drawTypeChoice == 6) {//选择的是积分，再次判断积分数量是否充足
                    if (account != null) {
                        // V points are compared with getIntegrateNum, e.g. a balance of 50 against
                        // a ten-draw cost of 50 passes because the test is >=.
                        if (account.getIntegrateNum() >= integrateNum) {
                            if (selectedListener != null) {
                                selectedListener.onItemSelected(drawTypeChoice, integrateNum);
                            }
                            dismiss();
                        } else {//积分不足给出提示
                            if (selectedListener != null) {
                                selectedListener.onItemInsufficientPoints(1);
                            }
                        }
                    } else {//积分不足给出提示
                        if (selectedListener != null) {
                            selectedListener.onItemInsufficientPoints(1);
                        }
                    }
                }else if (drawTypeChoice == 1 || drawTypeChoice == 2) {//选择的是消耗蓝钻，再次判断消耗蓝钻数量是否充足
                    // Blue diamonds are compared with getDiamondNum, as opposed to
                    // getGoldDiamondNum used for gold above.
                    if (account != null) {
                        if (account.getDiamondNum() >= integrateNum) {
                            if (selectedListener != null) {
                                selectedListener.onItemSelected(drawTypeChoice, integrateNum);
                            }
                            dismiss();
                        } else {//蓝钻不足给出提示
                            selectedListener.onItemInsufficientPoints(2);
                        }
                    } else {//蓝钻不足给出提示
                        selectedListener.onItemInsufficientPoints(2);
                    }
                }else if (drawTypeChoice == 7 || drawTypeChoice == 8) {//选择的是消耗幸运彩券，再次判断消耗幸运彩券数量是否充足
                    // Coupons are checked against the count given to the constructor, not the
                    // account, e.g. 12 held against a ten-draw cost of 10 passes and reports
                    // choice 8 with 10.
                    if (lotteryNumber >= integrateNum) {
                        if (selectedListener != null) {
                            selectedListener.onItemSelected(drawTypeChoice, integrateNum);
                        }
                        dismiss();
                    } else {//幸运彩券不足给出提示
                        selectedListener.onItemInsufficientPoints(4);
                    }
                } else {//直接通过
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(drawTypeChoice, integrateNum);
                    }
                    dismiss();
                }


                break;
            case R.id.dialog_tv_Blue_diamond:
                // Every card click first clears all highlights so that exactly one check icon
                // shows, then marks this card and loads its cost for the current drawType.
                initializationView();

                dialog_tv_Blue_diamond.getBackground().setAlpha(137);
                dialog_draw_mode_check.setVisibility(View.VISIBLE);

                if (drawType == 1) {
                    drawTypeChoice = 1;
                    integrateNum = integrateNumOne1;
                } else if (drawType == 2) {
                    drawTypeChoice = 2;
                    integrateNum = integrateNumTen1;
                }


                break;
            case R.id.dialog_tv_Gold_diamond:
                initializationView();

                dialog_tv_Gold_diamond.getBackground().setAlpha(137);
                dialog_Gold_diamond_mode_check.setVisibility(View.VISIBLE);

                if (drawType == 1) {
                    drawTypeChoice = 3;
                    integrateNum = integrateNumOne2;
                } else if (drawType == 2) {
                    drawTypeChoice = 4;
                    integrateNum = integrateNumTen2;
                }
                break;
            case R.id.dialog_tv_integral:
                initializationView();

                dialog_tv_integral.getBackground().setAlpha(137);
                dialog_integral_mode_check.setVisibility(View.VISIBLE);

                if (drawType == 1) {
                    drawTypeChoice = 5;
                    integrateNum = integrateNumOne3;
                } else if (drawType == 2) {
                    drawTypeChoice = 6;
                    integrateNum = integrateNumTen3;
                }
                break;
            case R.id.dialog_tv_lucky_lottery:
                initializationView();

                dialog_tv_lucky_lottery.getBackground().setAlpha(137);
                dialog_lucky_lottery_check.setVisibility(View.VISIBLE);

                if (drawType == 1) {
                    drawTypeChoice = 7;
                    integrateNum = integrateNumOne4;
                } else if (drawType == 2) {
                    drawTypeChoice = 8;
                    integrateNum = integrateNumTen4;
                }
                break;
        }
    }

    /**
     * Hides all four check icons and sets all four backgrounds to the unselected alpha of 51; each
     * card click calls this before raising its own card.
     */
    private void initializationView() {
        dialog_draw_mode_check.setVisibility(View.INVISIBLE);
        dialog_Gold_diamond_mode_check.setVisibility(View.INVISIBLE);
        dialog_integral_mode_check.setVisibility(View.INVISIBLE);
        dialog_lucky_lottery_check.setVisibility(View.INVISIBLE);

        dialog_tv_Blue_diamond.getBackground().setAlpha(51);
        dialog_tv_Gold_diamond.getBackground().setAlpha(51);
        dialog_tv_integral.getBackground().setAlpha(51);
        dialog_tv_lucky_lottery.getBackground().setAlpha(51);

    }

    /**
     * This dialog ignores both boolean results; position in onItemSelected receives the 1 to 8
     * choice code and in onItemInsufficientPoints the shortage code.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int position, int integrateNum);

        boolean onItemInsufficientPoints(int position);
    }
}
