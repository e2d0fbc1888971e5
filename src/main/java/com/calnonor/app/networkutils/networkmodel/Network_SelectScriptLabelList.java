package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectScriptLabelList extends BaseHttpRequestEntity {
    /**
     * No fields; the constructor only sets the label-list path.
     */
    public Network_SelectScriptLabelList(){
        this.setMsgCode("/open/V1.9.3/scriptGame/selectScriptLabelList");
    }
}
