/*
 * Request for the selectCreatorVideoList call. The constructor sets that path, and the body
 * carries the creator user id, a dub voice flag, a page number and a list of verify status values.
 * It declares no page size.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import java.util.List;

public class Network_SelectCreatorVideoList_Request extends BaseHttpRequestEntity {

    public Network_SelectCreatorVideoList_Request() {
        setMsgCode("/auth/V1.6.4/interaction/selectCreatorVideoList");
    }

    private long creatorUserId;
    /**
     * Int flag that reads 0 until it is set.
     */
    private int dubVoiceFlag;
    private int pageNum;
    /**
     * The setter stores the caller's list reference without copying it, so edits to that list made
     * after the call also change this request. The field is null until it is set.
     */
    private List<Long> verifyStatusList;

    public long getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public int getDubVoiceFlag() {
        return dubVoiceFlag;
    }

    public void setDubVoiceFlag(int dubVoiceFlag) {
        this.dubVoiceFlag = dubVoiceFlag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<Long> getVerifyStatusList() {
        return verifyStatusList;
    }

    public void setVerifyStatusList(List<Long> verifyStatusList) {
        this.verifyStatusList = verifyStatusList;
    }
}
