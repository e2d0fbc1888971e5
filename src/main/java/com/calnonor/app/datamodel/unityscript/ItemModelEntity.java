package com.calnonor.app.datamodel.unityscript;

import com.calnonor.app.datamodel.base.UnityMaterialModel;

public class ItemModelEntity extends UnityMaterialModel {
    // item
    private long itemModelId;
    private String itemName;
    /**
     * The category is held only as a long id, not an object, so an unset category reads as 0.
     */
    private long itemCategoryId;
    // item setting
    private int sizeType;
    private int shapeType;
    private String envSetting;
    /**
     * The environment and ip settings are opaque strings, and this class neither parses nor checks
     * them.
     */
    private String ipSetting;
    // feedback
    private int isPublic;
    private int copyrightType;
    private String originalAuthor;
    private String unionAuthor;
    /**
     * The counters are plain ints that their setters replace outright, and nothing here increments
     * them.
     */
    private int usedNum;
    private int likeNum;
    private int itemStatus;
    /**
     * The owner id is a long, like ActionModelEntity's but unlike CommentBean's String userId.
     */
    private long userId;

    public long getItemModelId() {
        return itemModelId;
    }

    public void setItemModelId(long itemModelId) {
        this.itemModelId = itemModelId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getShapeType() {
        return shapeType;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    public String getEnvSetting() {
        return envSetting;
    }

    public void setEnvSetting(String envSetting) {
        this.envSetting = envSetting;
    }

    public String getIpSetting() {
        return ipSetting;
    }

    public void setIpSetting(String ipSetting) {
        this.ipSetting = ipSetting;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(int copyrightType) {
        this.copyrightType = copyrightType;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
    }

    public String getUnionAuthor() {
        return unionAuthor;
    }

    public void setUnionAuthor(String unionAuthor) {
        this.unionAuthor = unionAuthor;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
