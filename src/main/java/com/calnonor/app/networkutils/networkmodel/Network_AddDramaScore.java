/*
 * Request body for adding scores to a drama. The constructor fixes the message code, and the body
 * carries the drama id and a list of score objects.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.apptwo.entitys.ScoreObjBean;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.List;

/**
 * 添加分数接⼝
 */

public class Network_AddDramaScore extends BaseHttpRequestEntity {

    public Network_AddDramaScore() {
        setMsgCode("/auth/V1.8.0/piaDrama/addDramaScore");
    }

    /**
     * 剧本id
     * */
    private Long piaDramaId;
    /**
     * Null until set; the setter stores the list reference without copying it.
     */
    private List<ScoreObjBean> scoreObjList;

    public Long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(Long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public List<ScoreObjBean> getScoreObjList() {
        return scoreObjList;
    }

    public void setScoreObjList(List<ScoreObjBean> scoreObjList) {
        this.scoreObjList = scoreObjList;
    }
}
