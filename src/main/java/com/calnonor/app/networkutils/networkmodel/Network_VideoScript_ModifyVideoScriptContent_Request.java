/*
 * Request editing one script content entry. The constructor sets the path, and the caller sets the
 * entry id plus its order number, text content, scale, person model id and role sort value.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.math.BigDecimal;

public class Network_VideoScript_ModifyVideoScriptContent_Request extends BaseHttpRequestEntity {
    private long videoScriptContentId;

    /**
     * orderNo and roleSort are ints that start at 0, so a caller that changes only the content
     * still holds 0 in them.
     */
    private int orderNo;

    private String content;

    /**
     * BigDecimal keeps the decimal value exact; it is null until set, unlike the primitive fields.
     */
    private BigDecimal scale;

    private long personModelId;

    private int roleSort;

    public Network_VideoScript_ModifyVideoScriptContent_Request() {
        setMsgCode("/auth/v1.0.0/videoScript/modifyVideoScriptContent");
    }

    public long getVideoScriptContentId() {
        return videoScriptContentId;
    }

    public void setVideoScriptContentId(long videoScriptContentId) {
        this.videoScriptContentId = videoScriptContentId;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public int getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(int roleSort) {
        this.roleSort = roleSort;
    }

}
