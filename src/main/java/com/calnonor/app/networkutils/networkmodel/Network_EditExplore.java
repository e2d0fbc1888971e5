/*
 * Request entity for adding, editing or deleting one explore event tied to a map sub-point,
 * carrying its name, content, duration, status and two NPC IDs. The constructor fixes the endpoint
 * path through the inherited setMsgCode, and the remaining members are plain accessors over boxed
 * fields that start as null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_EditExplore  extends BaseHttpRequestEntity {
    /**
     * Sets the endpoint path before any caller-supplied field, so every instance targets the same
     * path.
     */
    public Network_EditExplore(){
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editExplore");
    }
    //操作标识 1=新增，2=编辑，3=删除
    private Integer opFlag;
    //乱斗奇遇事件ID
    private Long avatarAiWorldExploreId;
    //乱斗世界地图二级点ID
    private Long avatarAiWorldMapSubId;
    //奇遇名称
    private String exploreName;
    //奇遇内容
    private String exploreContent;
    //事件耗时
    private Integer pointTime;
    //事件状态 1=启用：默认，2=禁用
    private Integer bizStatus;
    //npc1
    private Long npc1;
    //npc2
    private Long npc2;

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldExploreId() {
        return avatarAiWorldExploreId;
    }

    public void setAvatarAiWorldExploreId(Long avatarAiWorldExploreId) {
        this.avatarAiWorldExploreId = avatarAiWorldExploreId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getExploreName() {
        return exploreName;
    }

    public void setExploreName(String exploreName) {
        this.exploreName = exploreName;
    }

    public String getExploreContent() {
        return exploreContent;
    }

    public void setExploreContent(String exploreContent) {
        this.exploreContent = exploreContent;
    }

    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    /**
     * Stores any Integer unchecked; the 1 and 2 status codes are not enforced, and null is kept as
     * null instead of defaulting to enabled.
     */
    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Long getNpc1() {
        return npc1;
    }

    /**
     * The two NPC slots are separate Long fields with no ordering or distinctness rule here, so
     * the same ID may be set in both.
     */
    public void setNpc1(Long npc1) {
        this.npc1 = npc1;
    }

    public Long getNpc2() {
        return npc2;
    }

    public void setNpc2(Long npc2) {
        this.npc2 = npc2;
    }
}
