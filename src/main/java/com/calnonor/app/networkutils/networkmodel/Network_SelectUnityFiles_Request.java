/*
 * Names a business id and a model type for a request, with the message code set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectUnityFiles_Request extends BaseHttpRequestEntity {

    public static int ENV_MODEL_TYPE = 10;// 环境模型
    public static int PERSON_MODEL_TYPE = 20;// 团员（自己）

    private long bizId;
    /**
     * This defaults to whatever PERSON_MODEL_TYPE holds when the instance is created. setType can
     * switch it to ENV_MODEL_TYPE or to any other int.
     */
    private int type = PERSON_MODEL_TYPE;

    public Network_SelectUnityFiles_Request() {
        setMsgCode("/open/v1.0.0/unityFile/selectUnityFile");
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
