/*
 * Holds one lucky-draw result: the prize, the box purchase state, a draw count and coin-back
 * details. It has only plain getters and setters, with no logic or validation between them.
 */
package com.calnonor.app.datamodel;

import com.calnonor.app.apptwo.entitys.Entity_LuckDraw;

public class Entity_LuckyDraw {
    /**
     * 幸运抽奖道具
     */
    private Entity_LuckDraw luckyDrawPrize;
    /**
     * 幸运抽奖盒子购买信息  剩余的夺宝次数
     */
    private LuckyDrawBoxResponse luckyDrawBox;

    /**
     * Primitive int, so it reads 0 until set, and unlike the coin-back fields it can never be
     * null.
     */
    private int drawTimes;

    /**
     * Boxed but initialised to 0, so a fresh instance reports 0 rather than null. A caller can
     * still set null, and later unboxing of that value would then throw.
     */
    private Integer coinBack = 0;//当前返多少币
    private Integer coinBackValue = 0;
    private String coinBackUrl;

    public Entity_LuckDraw getLuckyDrawPrize() {
        return luckyDrawPrize;
    }

    public void setLuckyDrawPrize(Entity_LuckDraw luckyDrawPrize) {
        this.luckyDrawPrize = luckyDrawPrize;
    }

    public LuckyDrawBoxResponse getLuckyDrawBox() {
        return luckyDrawBox;
    }

    public void setLuckyDrawBox(LuckyDrawBoxResponse luckyDrawBox) {
        this.luckyDrawBox = luckyDrawBox;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public void setDrawTimes(int drawTimes) {
        this.drawTimes = drawTimes;
    }

    public Integer getCoinBack() {
        return coinBack;
    }

    public void setCoinBack(Integer coinBack) {
        this.coinBack = coinBack;
    }

    public Integer getCoinBackValue() {
        return coinBackValue;
    }

    public void setCoinBackValue(Integer coinBackValue) {
        this.coinBackValue = coinBackValue;
    }

    public String getCoinBackUrl() {
        return coinBackUrl;
    }

    public void setCoinBackUrl(String coinBackUrl) {
        this.coinBackUrl = coinBackUrl;
    }
}
