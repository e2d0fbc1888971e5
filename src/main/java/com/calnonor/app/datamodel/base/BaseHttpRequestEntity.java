package com.calnonor.app.datamodel.base;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: {<br>
 *     功能简介: 请求实体父类; msgCode 是接口路径, 只拼进URL, 不进入请求体、查询串和请求头<br>
 *     }<br>
 */
public class BaseHttpRequestEntity {

    /**
     * 接口路径, 例如 /auth/V1.8.4/avatarDrama/addBranch
     */
    private String msgCode;

    public BaseHttpRequestEntity() {
    }

    @JSONField(serialize = false)
    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
