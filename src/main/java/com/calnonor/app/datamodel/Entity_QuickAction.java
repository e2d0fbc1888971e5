/*
 * Holds one quick-action entry. It carries an action id and preview image, how the action is
 * acquired, and int flags for delay, looping and movement. It also holds a camera pose kept as
 * strings, a spawn point, a cache file name, a size/layout type and a UI focus flag. The class has
 * no logic of its own: each field is read and written only through its getter and setter pair. A
 * new instance holds 0, null or false in every field until a setter is called.
 */
package com.calnonor.app.datamodel;

public class Entity_QuickAction {

    private String actionModelId; //动作模块id
    /**
     * An unset instance reads 0 here, which matches none of the three listed values, so a branch
     * over 1, 2 and 3 takes none of them.
     */
    private int acquireWay; //免费1 会员2 打赏3
    private String imageUrl;  //动作图片url
    private int actionIsDelay; //是否带有延迟 0：没有 1：有
    /**
     * Stored independently of acquireWay; nothing in this class ties the two together, so setting
     * one leaves the other unchanged.
     */
    private int free;   //免费
    private int isMove; // 是否走动
    private String actionName; // 动作名称
    private int iconType; //图标类型标签：1动作2情绪3音效4背景，
    /**
     * The camera type, position, rotation and focal length are all Strings, kept exactly as given
     * with no parsing or range check. Converting them to numbers is left to whoever reads them,
     * and an unset one is null rather than 0.
     */
    private String cameraType;  //镜头类型
    private int hasBodySize;  //如果是全身动作
    private String cameraY; //  镜头y坐标
    private String cameraZ;//  镜头z坐标
    private String cameraX;//  镜头x坐标
    private String cameraRx; // 镜头旋转x
    private String cameraRy; // 镜头旋转y
    private String cameraRz; // 镜头旋转z
    private String focalLength; // 焦距
    private int isLoop;//是否循环
    private int birthPoint;//出生点
    private String moveTime;//走动时间
    private String fileName;//缓存文件名字
    /**
     * The getter is isOnFocus() and the setter is setOnFocus(), so bean-style introspection sees a
     * property named onFocus rather than isOnFocus.
     */
    private boolean isOnFocus;
    private int itemMoveType;
    /**
     * An unset instance holds 0, which the note beside this field counts as a square item.
     */
    private int sizeType;  //0 1 都是方形，2是长条形，3是长条形的整个表情区域，

    public int getSizeType() {
        return sizeType;
    }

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

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
