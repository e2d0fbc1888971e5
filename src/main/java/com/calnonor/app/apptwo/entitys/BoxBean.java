/*
 * Holds one box record as plain mutable fields, each with a getter and setter that store and
 * return the value unchanged. The box's entries are nested as a list of BoxPropList objects. No
 * method checks or converts anything, so any rule on ranges or nulls is left to whoever fills the
 * bean.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.ArrayList;
import java.util.List;

public class BoxBean {
    private Long luckyDrawBoxId;
    /**
     * Starts as an empty ArrayList, so the getter yields a list rather than null unless
     * setBoxPropList is passed null.
     */
    private List<BoxPropList> boxPropList = new ArrayList<>();
    private String boxName; //宝箱名称
    private int drawTimes;   //抽取几次
    private int bizStatus;
    private int boxPicType;
    private String url1;
    private String url2;

    public Long getLuckyDrawBoxId() {
        return luckyDrawBoxId;
    }

    public void setLuckyDrawBoxId(Long luckyDrawBoxId) {
        this.luckyDrawBoxId = luckyDrawBoxId;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing it changes this bean.
     */
    public List<BoxPropList> getBoxPropList() {
        return boxPropList;
    }

    public void setBoxPropList(List<BoxPropList> boxPropList) {
        this.boxPropList = boxPropList;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getDrawTimes() {
        return drawTimes;
    }

    public void setDrawTimes(int drawTimes) {
        this.drawTimes = drawTimes;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public int getBoxPicType() {
        return boxPicType;
    }

    public void setBoxPicType(int boxPicType) {
        this.boxPicType = boxPicType;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }
}
