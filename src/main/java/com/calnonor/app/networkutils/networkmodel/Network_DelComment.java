/*
 * Carries a list type code and a record id under the delComment message code set in the
 * constructor.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 删除评论
 */
public class Network_DelComment extends BaseHttpRequestEntity {
    //1投稿列表,2预约列表(tnpsVotingId),3预约详情/满意度详情(tnpsTaskId),4投稿详情(tnpsVotingId)
    private int type;
    //评论id
    private long tnpsPushRecordId;

    public Network_DelComment(){
        this.setMsgCode("/auth/v1.8.3/tnps/delComment");
    }

    public long getTnpsPushRecordId() {
        return tnpsPushRecordId;
    }

    public void setTnpsPushRecordId(long tnpsPushRecordId) {
        this.tnpsPushRecordId = tnpsPushRecordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
