/*
 * Holds the values for adding a personal memoir, which may also be shared. They are the kind of
 * record, its id, a list of dialog ids and the sharing options. The constructor fixes the message
 * code. Every scalar field is boxed, so unset ones stay null. According to their comments,
 * introduction, isFind and isDownload are needed only when sharing.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加个人回忆录(分享)
 */
public class Network_AddMemoirs extends BaseHttpRequestEntity {

    private Integer serviceType; //	Int	回忆录类型 1语音聊天 2视频聊天 3剧情对白
    private Long serviceId; //	Long	回忆录id(语音聊天--会话ID,视频聊天--会话ID,剧情对白--剧情id)

        /**
         * Starts as an empty ArrayList, so the getter returns a list that callers can add to
         * directly. The setter replaces it with the reference it is given, which may be null.
         */
        private List<String> dialogIdList = new ArrayList<>();
    private String introduction; //	String	简介(分享时必传)
    private Integer isFind;//	Int	是否在发现页展示（0否,1是发现页分享 2自己分享)(分享时必传)
    private Integer isDownload; //	Int	是否允许二次创作(0否,1是)(分享时必传)

    public Network_AddMemoirs() {
        setMsgCode("/auth/V1.9.3/avatar/addMemoirs");
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public List<String> getDialogIdList() {
        return dialogIdList;
    }

    public void setDialogIdList(List<String> dialogIdList) {
        this.dialogIdList = dialogIdList;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getIsFind() {
        return isFind;
    }

    public void setIsFind(Integer isFind) {
        this.isFind = isFind;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }
}
