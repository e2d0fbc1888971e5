/*
 * Request body that deletes one find-data entry by a boxed Long id, which stays null until set;
 * the constructor fixes the message code to the V1.9.3 avatar/delFindData path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//  1.9.3    删除发现数据
public class Network_delFindData extends BaseHttpRequestEntity {

    private Long avatarFindDataId;

    public Network_delFindData() {
        setMsgCode("/auth/V1.9.3/avatar/delFindData");
    }

    public Long getAvatarFindDataId() {
        return avatarFindDataId;
    }

    public void setAvatarFindDataId(Long avatarFindDataId) {
        this.avatarFindDataId = avatarFindDataId;
    }
}
