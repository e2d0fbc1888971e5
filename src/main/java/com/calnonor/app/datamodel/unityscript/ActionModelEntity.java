package com.calnonor.app.datamodel.unityscript;

import com.calnonor.app.datamodel.Action_Tag;
import com.calnonor.app.datamodel.Entity_File;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.base.UnityMaterialModel;

import java.util.List;

public class ActionModelEntity extends UnityMaterialModel {
    // action table
    private long actionModelId;
    /**
     * The status is a bare int code with no range check, so any value is accepted.
     */
    private int actionStatus;
    private String actionName;
    private String actionDescription;
    private String envSetting;
    private int copyrightType;   // 版权属于
    private String originalAuthor; // 原创版权
    private String unionAuthor; // 联合版权
    /**
     * usedNum and likeNum are plain int counters. Their setters replace the value outright, and
     * nothing here increments them.
     */
    private int usedNum;
    private int likeNum;
    /**
     * Visibility is kept as an int, not a boolean, so values other than 0 and 1 pass through
     * unchecked.
     */
    private int isPublic;
    private long userId;
    private long createTime;
    private long modifyTime;
    // action setting table
    private int isLoop;
    private int isRotate;
    private int isMove;
    private int moveTime;
    /**
     * Camera type and focal length are raw strings, so no unit or number format is enforced here.
     */
    private String cameraType;
    private String focalLength;
    private int birthPoint;

    // list
    private List<Action_Tag> actionTagList;
    private List<Entity_Image> imageList;
    private List<Entity_File> fileList;

    public long getActionModelId() {
        return actionModelId;
    }

    public void setActionModelId(long actionModelId) {
        this.actionModelId = actionModelId;
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getEnvSetting() {
        return envSetting;
    }

    public void setEnvSetting(String envSetting) {
        this.envSetting = envSetting;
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

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * These four overrides are reached through dynamic dispatch even when the object is held as
     * UnityMaterialModel. So create and modify times set through either type are read from and
     * written to this class's own fields.
     */
    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public long getModifyTime() {
        return modifyTime;
    }

    @Override
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public List<Action_Tag> getActionTagList() {
        return actionTagList;
    }

    public void setActionTagList(List<Action_Tag> actionTagList) {
        this.actionTagList = actionTagList;
    }

    public List<Entity_Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Entity_Image> imageList) {
        this.imageList = imageList;
    }

    public List<Entity_File> getFileList() {
        return fileList;
    }

    public void setFileList(List<Entity_File> fileList) {
        this.fileList = fileList;
    }

    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public int getIsRotate() {
        return isRotate;
    }

    public void setIsRotate(int isRotate) {
        this.isRotate = isRotate;
    }

    public int getIsMove() {
        return isMove;
    }

    public void setIsMove(int isMove) {
        this.isMove = isMove;
    }

    public int getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(int moveTime) {
        this.moveTime = moveTime;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public int getBirthPoint() {
        return birthPoint;
    }

    public void setBirthPoint(int birthPoint) {
        this.birthPoint = birthPoint;
    }
}
