/*
 * Request body for an explore action in an AI world game. The constructor fixes the message code
 * to the explore path. Callers fill the world, explore point, friend role, content and point-count
 * fields through setters before the inherited base request machinery sends it. All six fields are
 * boxed types, so any field left unset stays null rather than zero.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_Explore extends BaseHttpRequestEntity {

    /**
     * avatarAiWorldGameId : 世界id
     * avatarAiWorldExploreId : 分支探索点id
     * friendRoleId : 随机一个id
     * exploreContent : 探索内容
     * pointTime : 第几次加点，就是第几次探索的次数
     */
    private Long avatarAiWorldGameId;
    private Long avatarAiWorldExploreId;
    private Long friendRoleId;
    private String exploreContent;
    private Integer pointTime;
    /**
     * Holds the game-level explore id. It has no entry in the field notes above and, like the
     * others, is null until set.
     */
    private Long avatarAiWorldExploreGameId;

    public Network_Explore() {
        // Runs on every construction, so each instance targets the same path without any setup by
        // the caller.
        setMsgCode("/auth/V1.9.2/aiWorldGame/explore");
    }

    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }

    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }

    public Long getAvatarAiWorldExploreId() {
        return avatarAiWorldExploreId;
    }

    public void setAvatarAiWorldExploreId(Long avatarAiWorldExploreId) {
        this.avatarAiWorldExploreId = avatarAiWorldExploreId;
    }

    public Long getFriendRoleId() {
        return friendRoleId;
    }

    public void setFriendRoleId(Long friendRoleId) {
        this.friendRoleId = friendRoleId;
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

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }
}
