package com.calnonor.app.apptwo;

import com.calnonor.app.apptwo.entitys.BoxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福袋: the boxes that can be opened and the number of draws the user has made so far.
 */
public class Entity_BoxList {
    private int drawTimes;   //已抽取次数
    private List<BoxBean> boxList = new ArrayList<>();

    public int getDrawTimes() {
        return drawTimes;
    }

    public void setDrawTimes(int drawTimes) {
        this.drawTimes = drawTimes;
    }

    public List<BoxBean> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<BoxBean> boxList) {
        this.boxList = boxList;
    }
}
