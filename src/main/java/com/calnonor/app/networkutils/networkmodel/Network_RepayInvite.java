/*
 * Request for answering an avatar channel invite. The constructor sets the reply path, and callers
 * supply the invite id, a flag and an optional refusal message.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_RepayInvite extends BaseHttpRequestEntity {

    private long avatarChannelInviteId;

    /**
     * Int with no default set, so it is 0 unless setFlag is called.
     */
    private int flag;
    private String refusedMsg;

    public Network_RepayInvite() {
        setMsgCode("/auth/V1.8.3/avatarChannel/replyInvite");
    }

    public long getAvatarChannelInviteId() {
        return avatarChannelInviteId;
    }

    public void setAvatarChannelInviteId(long avatarChannelInviteId) {
        this.avatarChannelInviteId = avatarChannelInviteId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getRefusedMsg() {
        return refusedMsg;
    }

    public void setRefusedMsg(String refusedMsg) {
        this.refusedMsg = refusedMsg;
    }
}
