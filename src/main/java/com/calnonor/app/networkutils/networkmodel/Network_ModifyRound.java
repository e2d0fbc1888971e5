/*
 * Bundles the identifiers and text for one round of a drama for the modifyRound call, whose path
 * the constructor passes to setMsgCode. Callers fill the fields through the setters in any order,
 * and no method reads another field. Every field is boxed, so each one reads null until set, and
 * nothing here checks that the ids belong together.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyRound extends BaseHttpRequestEntity {

    /**
     * 剧本id
     */
    private Long avatarDramaId;

    /**
     * 回合id
     */
    private Long avatarDramaRoundId;

    /**
     * 小场景样式
     */
    private Long avatarPlaceId;

    /**
     * 回合角色
     */
    private Long avatarDramaRoleId;

    /**
     * 小场景提示语
     */
    private String roundTip;

    /**
     * 回合副名称
     */
    private String subName;

    /**
     * Sets only the path, so an instance can be built before any id is known.
     */
    public Network_ModifyRound() {
        setMsgCode("/auth/V1.8.4/avatarDrama/modifyRound");
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    /**
     * The accessor pairs do not follow field order, because the round-role pair comes before the
     * round and place pairs; this has no effect on behaviour.
     */
    public Long getAvatarDramaRoleId() {
        return avatarDramaRoleId;
    }

    public void setAvatarDramaRoleId(Long avatarDramaRoleId) {
        this.avatarDramaRoleId = avatarDramaRoleId;
    }

    public Long getAvatarDramaRoundId() {
        return avatarDramaRoundId;
    }

    public void setAvatarDramaRoundId(Long avatarDramaRoundId) {
        this.avatarDramaRoundId = avatarDramaRoundId;
    }

    public Long getAvatarPlaceId() {
        return avatarPlaceId;
    }

    public void setAvatarPlaceId(Long avatarPlaceId) {
        this.avatarPlaceId = avatarPlaceId;
    }

    public String getRoundTip() {
        return roundTip;
    }

    public void setRoundTip(String roundTip) {
        this.roundTip = roundTip;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
