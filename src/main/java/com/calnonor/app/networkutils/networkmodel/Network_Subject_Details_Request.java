/*
 * Request entity for the subject select-by-id path, carrying one primitive subject id that is 0
 * until setSubjectId is called.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Subject_Details_Request extends BaseHttpRequestEntity {

    private long subjectId;

    public Network_Subject_Details_Request(){
        setMsgCode("/open/V1.3.2/subject/selectById");
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }
}
