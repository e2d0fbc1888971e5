/*
 * Holds the values for adding a round to a script game. These are the game, role and map ids, the
 * parent branch id, a tip, the previous round's number and a round name. The constructor fixes the
 * message code. Every field except parentBranchId is an object type and stays null when unset.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

//添加剧本杀小节数(全局)
public class Network_AddRound extends BaseHttpRequestEntity {

    private Long avatarDramaId;//	Long	剧本杀ID
    private Long avatarDramaRoleId; //	Long	角色ID
    private Long avatarPlaceId; //	Long	地图ID
    /**
     * A primitive long, so leaving it unset gives 0, which its comment treats as the first act. A
     * caller must set it explicitly to place the round under a branch.
     */
    private long parentBranchId; //	Long	分支事件ID（0则是第一幕）
    private String roundTip; //	String	小节提示词
    /**
     * A boxed Integer, so it is null until set; the setter accepts any value, including negatives.
     */
    private Integer prevSubNum; //	Int	上一小节位数
    private String subName; //	String	小节名

    public Network_AddRound() {
        setMsgCode("/auth/V1.8.4/avatarDrama/addRound");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getAvatarDramaRoleId() {
        return avatarDramaRoleId;
    }

    public void setAvatarDramaRoleId(Long avatarDramaRoleId) {
        this.avatarDramaRoleId = avatarDramaRoleId;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public long getParentBranchId() {
        return parentBranchId;
    }

    public void setParentBranchId(long parentBranchId) {
        this.parentBranchId = parentBranchId;
    }

    public String getRoundTip() {
        return roundTip;
    }

    public void setRoundTip(String roundTip) {
        this.roundTip = roundTip;
    }

    public Integer getPrevSubNum() {
        return prevSubNum;
    }

    public void setPrevSubNum(Integer prevSubNum) {
        this.prevSubNum = prevSubNum;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
