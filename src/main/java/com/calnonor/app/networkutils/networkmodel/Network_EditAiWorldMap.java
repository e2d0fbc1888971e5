/*
 * Holds the edit data for one AI-world map: an operation flag, the parent world id, the map id and
 * the map name. The constructor fixes the route string through the inherited setMsgCode, and every
 * field starts null because all of them are boxed or String types.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * <pre>
 *     desc   : 数据网络层模块
 * </pre>
 */
public class Network_EditAiWorldMap extends BaseHttpRequestEntity {

    /**
     * This is a boxed Integer, null until setOpFlag is called; the class does not tie it to
     * whether avatarAiWorldMapId is filled in.
     */
    private Integer opFlag;
    private Long avatarAiWorldId;
    private Long avatarAiWorldMapId;
    private String mapName;

    public Network_EditAiWorldMap() {
        setMsgCode("/auth/V1.9.2/avatarAiWorld/editAiWorldMap");
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public Long getAvatarAiWorldMapId() {
        return avatarAiWorldMapId;
    }

    public void setAvatarAiWorldMapId(Long avatarAiWorldMapId) {
        this.avatarAiWorldMapId = avatarAiWorldMapId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }
}
