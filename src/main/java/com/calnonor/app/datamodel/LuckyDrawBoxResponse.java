/*
 * Plain holder for one draw box's id, name, draw count, status code, url and list of BoxProp
 * items, with a getter and setter for each field and no other logic.
 */
package com.calnonor.app.datamodel;

import java.util.ArrayList;
import java.util.List;

public class LuckyDrawBoxResponse {
    private Long luckyDrawBoxId;
    private String boxName;
    private Integer drawTimes;
    private Integer bizStatus;
    /**
     * Starts as an empty string, and the list starts as an empty list, so a new instance reads as
     * non-null until a setter passes null.
     */
    private String url = "";

    private List<BoxProp> boxPropList = new ArrayList<BoxProp>();

    public Long getLuckyDrawBoxId() {
        return luckyDrawBoxId;
    }

    public void setLuckyDrawBoxId(Long luckyDrawBoxId) {
        this.luckyDrawBoxId = luckyDrawBoxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public Integer getDrawTimes() {
        return drawTimes;
    }

    public void setDrawTimes(Integer drawTimes) {
        this.drawTimes = drawTimes;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this object.
     */
    public List<BoxProp> getBoxPropList() {
        return boxPropList;
    }

    public void setBoxPropList(List<BoxProp> boxPropList) {
        this.boxPropList = boxPropList;
    }
}
