/*
 * Request parameters for selectMemoirsDialogList: the constructor fixes the endpoint path as the
 * message code, and callers fill the three fields through setters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectMemoirsDialogList extends BaseHttpRequestEntity {

    public Network_SelectMemoirsDialogList() {
        setMsgCode("/auth/V1.9.2/aiWorldGame/selectMemoirsDialogList");
    }

    /**
     * These are primitive fields, so id, parentId and type each read 0 until they are set.
     */
    private long id;
    private long parentId;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
