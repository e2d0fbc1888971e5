/*
 * Request body that selects a configuration entry by a String key; its message code sits under
 * /open/ rather than /auth/, on the V1.7.7 commonConfig/selectConfig path.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

// 选配置
public class Network_commonConfigSelect_Request extends BaseHttpRequestEntity {
    private String configKey;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public Network_commonConfigSelect_Request() {
        setMsgCode("/open/V1.7.7/commonConfig/selectConfig");
    }
}
