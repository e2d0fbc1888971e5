/*
 * Request entity for the script game detail call, carrying a script id and an isTest value next to
 * the message code fixed in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**根据主线id 查询剧本游戏信息**/
public class Network_FindScriptGameDetail extends BaseHttpRequestEntity {
    private Long avatarScriptId;
    /**
     * This is a boxed Integer, so isTest is null rather than 0 when the caller does not set it.
     */
    private Integer isTest;

    public Network_FindScriptGameDetail() {
        super();
        setMsgCode("/open/V1.9.3/scriptGame/findScriptGameDetail");
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public Integer getIsTest() {
        return isTest;
    }

    public void setIsTest(Integer isTest) {
        this.isTest = isTest;
    }
}
