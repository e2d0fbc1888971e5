/*
 * A smaller counterpart of the optimize-public-video request, holding only a relation id, a type
 * code and a script id list, and sent on its own route set in the constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_DirectMakePublicVideo_Request extends BaseHttpRequestEntity {

    public Network_DirectMakePublicVideo_Request() {
        setMsgCode("/auth/v1.3.1/video/directMakePublicVideo");
    }

    private long relationId;
    /**
     * The setter keeps the given list reference, so later edits to that list are visible here. The
     * field is null until set.
     */
    private List<Long> scriptIdList;
    private int type;

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public List<Long> getScriptIdList() {
        return scriptIdList;
    }

    public void setScriptIdList(List<Long> scriptIdList) {
        this.scriptIdList = scriptIdList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
