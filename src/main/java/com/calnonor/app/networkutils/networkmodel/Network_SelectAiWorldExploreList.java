/*
 * Request model for the explore point list of an AI world. It holds explore point and map set IDs,
 * a name, a time description, a stay length in hours, the listing status, and create and modify
 * times. All fields are boxed and start null, and the endpoint path is stored by the instance
 * initializer.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 行为点列表
 */
public class Network_SelectAiWorldExploreList extends BaseHttpRequestEntity {

    //用户Ai世界行为点关系ID
    private Long avatarAiWorldExploreId;

    //AI世界地图集关系ID
    private Long avatarAiWorldMapSubId;

    //行为点名称
    private String exploreName;

    //行为时间说明
    private String exploreContent;

    //停留时长 小时
    private Integer pointTime;

    //是否上架：0未上架，1上架中
    private Integer bizStatus;

    //创建时间
    private Long createTime;

    //更新时间
    private Long modifyTime;

     {
        // Instance initializers run on every construction, after the superclass constructor has
        // finished and before any setter can be called.
        setMsgCode("/auth/V1.9.2/avatarAiWorld/selectAiWorldExploreList");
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

    /**
     * The field comment gives pointTime as whole hours, so fractions of an hour cannot be
     * expressed in this Integer.
     */
    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    /**
     * bizStatus uses 0 for not listed and 1 for listed, the same coding as the other AI world
     * requests here.
     */
    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
