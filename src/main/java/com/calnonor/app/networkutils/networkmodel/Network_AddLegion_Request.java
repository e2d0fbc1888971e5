/*
 * Request carrying a head image, legion name, remark and user id; the constructor sets a fixed
 * literal path that the base class keeps out of fastjson serialization.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_AddLegion_Request extends BaseHttpRequestEntity {

    public Network_AddLegion_Request() {
        setMsgCode("/auth/V1.6.9/legion/addLegion");
    }

    private String headImg;
    private String legionName;
    private String remark;
    /**
     * Primitive long defaulting to 0; the caller must set it, since nothing here fills in a user.
     */
    private long userId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
