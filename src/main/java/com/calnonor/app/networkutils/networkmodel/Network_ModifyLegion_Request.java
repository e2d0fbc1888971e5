/*
 * Request body for editing a legion, carrying its id plus new head image, name and remark strings;
 * the constructor passes the modify path to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyLegion_Request extends BaseHttpRequestEntity {

    public Network_ModifyLegion_Request() {
        setMsgCode("/auth/V1.6.9/legion/modifyLegion");
    }

    /**
     * Each String stays null until set, so a caller can leave some of them null; legionId is
     * primitive and reads 0 when unset.
     */
    private String headImg;
    private long legionId;
    private String legionName;
    private String remark;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }

    public String getLegionName() {
        return legionName;
    }

    public void setLegionName(String legionName) {
        this.legionName = legionName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
