/*
 * Holds one lucky-draw prize with its level, name, sort order, sex value, id, URL, status, a list
 * of PrizeProp entries and a repeat flag. Each field has a plain getter and setter.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.ArrayList;
import java.util.List;

public class Entity_LuckDraw {
    private int prizeLevel;
    private String prizeName;
    private int prizeSort;
    private int prizeSex;
    /**
     * A boxed Long, so it stays null until set, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long luckyDrawPrizeId;
    private String url;
    private int bizStatus;
    /**
     * Starts as an empty ArrayList, so getPrizePropList returns null only after
     * setPrizePropList(null). The getter returns the live list, so adding to the result changes
     * this object.
     */
    private List<PrizeProp> prizePropList = new ArrayList<>();
    private int isRepeat;

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrizeSort() {
        return prizeSort;
    }

    public void setPrizeSort(int prizeSort) {
        this.prizeSort = prizeSort;
    }

    public Long getLuckyDrawPrizeId() {
        return luckyDrawPrizeId;
    }

    public void setLuckyDrawPrizeId(Long luckyDrawPrizeId) {
        this.luckyDrawPrizeId = luckyDrawPrizeId;
    }

    public List<PrizeProp> getPrizePropList() {
        return prizePropList;
    }

    /**
     * Replaces the initial empty list with the caller's reference, which is then shared rather
     * than copied.
     */
    public void setPrizePropList(List<PrizeProp> prizePropList) {
        this.prizePropList = prizePropList;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPrizeSex() {
        return prizeSex;
    }

    public void setPrizeSex(int prizeSex) {
        this.prizeSex = prizeSex;
    }

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }
}
