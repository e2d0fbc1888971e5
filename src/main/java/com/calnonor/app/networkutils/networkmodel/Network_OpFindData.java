/*
 * Carries a find-data record id and a viewed flag for the opFindData call, whose path the
 * constructor passes to setMsgCode.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_OpFindData extends BaseHttpRequestEntity {
    /**
     * 主键id
     */
    private Long avatarFindDataId;

    /**
     *	是否被查看（0否，1是）
     */
    private int isFind;

    public Network_OpFindData() {
        setMsgCode("/auth/V1.9.0/avatar/opFindData");
    }

    public Long getAvatarFindDataId() {
        return avatarFindDataId;
    }

    public void setAvatarFindDataId(Long avatarFindDataId) {
        this.avatarFindDataId = avatarFindDataId;
    }

    public int getIsFind() {
        return isFind;
    }

    /**
     * isFind is a primitive int, so it reads 0 unless set, and values outside 0 and 1 are stored
     * without a check.
     */
    public void setIsFind(int isFind) {
        this.isFind = isFind;
    }
}
