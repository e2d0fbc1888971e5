/*
 * Builds the AI world drama dialog list request: the constructor sets an auth V1.9.2 avatarAiWorld
 * path, and a drama id, a parent dialog id and a flag make up the parameters.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_SelectDramaDialogList extends BaseHttpRequestEntity {

    public Network_SelectDramaDialogList() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectDramaDialogList");
    }

    private Long avatarAiWorldDramaId;

    /**
     * 父对话id
     */
    private Long parentDialogId;

    /**
     * The class gives flag no meaning of its own; it is a boxed Integer that stays null until
     * setFlag is called.
     */
    private Integer flag;

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }

    public Long getParentDialogId() {
        return parentDialogId;
    }

    public void setParentDialogId(Long parentDialogId) {
        this.parentDialogId = parentDialogId;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }
}
