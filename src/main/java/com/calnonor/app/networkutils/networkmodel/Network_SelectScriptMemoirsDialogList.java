/*
 * Request model pairing the open-prefixed memoirs dialog list path with one memoirs id.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptMemoirsDialogList extends BaseHttpRequestEntity {
    /**
     * Boxed Long, so an unset memoirs id is null, not 0, and the setter accepts null too.
     */
    private Long avatarMemoirsId;

    public Network_SelectScriptMemoirsDialogList(){
        this.setMsgCode("/open/V1.9.3/scriptGame/selectScriptMemoirsDialogList");
    }

    public Long getAvatarMemoirsId() {
        return avatarMemoirsId;
    }

    public void setAvatarMemoirsId(Long avatarMemoirsId) {
        this.avatarMemoirsId = avatarMemoirsId;
    }
}
