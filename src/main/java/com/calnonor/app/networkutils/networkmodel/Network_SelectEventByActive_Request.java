/*
 * Builds the interaction event request: the constructor sets an auth V1.5.10
 * selectEventByActiveByCreator path, and a person model id and a parent id narrow the query.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectEventByActive_Request extends BaseHttpRequestEntity {
    public Network_SelectEventByActive_Request(){
        setMsgCode("/auth/V1.5.10/interaction/selectEventByActiveByCreator");
    }

    /**
     * Both ids are boxed Longs, so either may stay null; nothing here requires one to be set
     * before the request is used.
     */
    private Long personModelId;

    private Long parentId;

    public Long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(Long personModelId) {
        this.personModelId = personModelId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
