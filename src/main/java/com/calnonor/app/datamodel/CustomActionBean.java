/*
 * Holds one action's settings as a mutable JavaBean: its name, icon, model link, camera position,
 * rotation and focal length, movement, looping and size options. Each field has one getter and one
 * setter that read or write it directly, with no checks, conversion or links between fields.
 * Numeric-looking camera and timing values are kept as strings, and yes/no options are kept as
 * ints. Nothing here parses or limits them, so callers must agree on the format and meaning.
 */
package com.calnonor.app.datamodel;

/**
 * Declares no constructor, so only the implicit no-argument one exists. A new instance has null
 * strings, 0 for each int and false for isOnFocus until setters run.
 */
public class CustomActionBean {
    /** 动作配置对象名称 */
    private String actionName;
    /** 摄像机动画方式 */
    private String cameraType;
    /** 摄像机焦距 */
    private String focalLength;
    /** 图标图片地址 */
    private String imageUrl;
    /** 图标样式 */
    private int iconType;
    /** 获取方式 */
    private int acquireWay;
    /** 关联模型id */
    private String actionModelId;

    /** 是否免费 */
    private int free;

    /**动作播放是否有延时*/
    private int actionIsDelay;
    /** 摄像机位置x参数*/
    private String cameraX;
    /** 摄像机位置y参数*/
    private String cameraY;
    /** 摄像机位置z参数*/
    private String cameraZ;
    /**摄像机旋转参数rx*/
    private String cameraRx;
    /**摄像机旋转参数ry*/
    private String cameraRy;
    /**摄像机旋转参数rz*/
    private String cameraRz;
    /**是否移动*/
    private int isMove;
    /**移动时间*/
    private String moveTime;

    /**资源名称*/
    private String fileName;
    /**出生点*/
    private int birthPoint;
    /**模型位置移动方式*/
    private int itemMoveType;

    /**是否循环播放 */
    private int isLoop;

    /**是否包含身体尺寸 */
    private int hasBodySize;

    /**尺寸类型 */
    private int sizeType;
    /**
     * 是否获取焦点
     */
    private boolean isOnFocus ;


    /**
     * Returns whatever int was last stored, or 0 if never set. No set of allowed size types is
     * enforced here.
     */
    public int getSizeType() {
        return sizeType;
    }

    /**
     * Stores the value as given, so negative or unknown codes are accepted.
     */
    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getItemMoveType() {
        return itemMoveType;
    }

    public void setItemMoveType(int itemMoveType) {
        this.itemMoveType = itemMoveType;
    }

    public int getBirthPoint() {
        return birthPoint;
    }

    public void setBirthPoint(int birthPoint) {
        this.birthPoint = birthPoint;
    }

    /**
     * Returns the stored text unchanged, null by default. Converting it to a number is left to the
     * caller, including the handling of empty or non-numeric text.
     */
    public String getCameraY() {
        return cameraY;
    }

    public void setCameraY(String cameraY) {
        this.cameraY = cameraY;
    }

    public String getCameraZ() {
        return cameraZ;
    }

    public void setCameraZ(String cameraZ) {
        this.cameraZ = cameraZ;
    }

    /**
     * The loop option is an int, not a boolean, so any value can be stored. Which values mean
     * looping is decided outside this class.
     */
    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public String getCameraX() {
        return cameraX;
    }

    public void setCameraX(String cameraX) {
        this.cameraX = cameraX;
    }

    public int getHasBodySize() {
        return hasBodySize;
    }

    public void setHasBodySize(int hasBodySize) {
        this.hasBodySize = hasBodySize;
    }

    public String getActionModelId() {
        return actionModelId;
    }

    /**
     * Only the id string is kept, not a reference to the model. Null and empty ids are stored as
     * they are.
     */
    public void setActionModelId(String actionModelId) {
        this.actionModelId = actionModelId;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public int getAcquireWay() {
        return acquireWay;
    }

    public void setAcquireWay(int acquireWay) {
        this.acquireWay = acquireWay;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCameraRz() {
        return cameraRz;
    }

    public void setCameraRz(String cameraRz) {
        this.cameraRz = cameraRz;
    }

    public String getMoveTime() {
        return moveTime;
    }

    /**
     * Move time is text like the camera fields and is stored without a unit or range check,
     * whatever isMove holds.
     */
    public void setMoveTime(String moveTime) {
        this.moveTime = moveTime;
    }

    public String getCameraRy() {
        return cameraRy;
    }

    public void setCameraRy(String cameraRy) {
        this.cameraRy = cameraRy;
    }

    public int getActionIsDelay() {
        return actionIsDelay;
    }

    public void setActionIsDelay(int actionIsDelay) {
        this.actionIsDelay = actionIsDelay;
    }

    /**
     * Like the other int options, this returns the raw stored code with no mapping to true or
     * false.
     */
    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getIsMove() {
        return isMove;
    }

    public void setIsMove(int isMove) {
        this.isMove = isMove;
    }

    public String getCameraRx() {
        return cameraRx;
    }

    public void setCameraRx(String cameraRx) {
        this.cameraRx = cameraRx;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    /**
     * With the is prefix on a boolean getter, standard JavaBeans naming exposes this as the
     * property onFocus. That pairs it with setOnFocus below.
     */
    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Assigns the field directly. Nothing else in the bean changes when focus changes.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
