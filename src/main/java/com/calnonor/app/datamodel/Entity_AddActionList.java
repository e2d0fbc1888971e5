/*
 * Holds one record as a flat set of ints, strings and one boolean, and lets Android pass it
 * between components as a Parcelable. The Parcel constructor and writeToParcel read and write the
 * fields in one fixed order, and CREATOR is how the platform rebuilds instances through that
 * constructor. The getters and setters only store and return values: nothing is checked, converted
 * or derived, so the camera values, moveTime and focalLength stay strings exactly as they were
 * set.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The no-argument constructor leaves every int at 0 and every string null. A null string survives
 * a parcel round trip, because Parcel.writeString accepts null and readString returns it.
 */
public class Entity_AddActionList implements Parcelable {
    private int sizeType;
    private String fileName;
    private int itemMoveType;
    private int birthPoint;
    /**
     * The three position fields and the three rotation fields (cameraRx, cameraRy, cameraRz) are
     * kept as strings, and this class never parses them into numbers.
     */
    private String cameraY;
    private String cameraZ;
    /**
     * isLoop and the other int flags are plain ints. Any value, not only 0 or 1, is stored and
     * parceled unchanged.
     */
    private int isLoop;
    private String cameraX;
    private int hasBodySize;
    private String actionModelId;
    private String cameraType;
    private int acquireWay;
    private int roleActionType;
    private int iconType;
    private String imageUrl;
    private String cameraRz;
    private String moveTime;
    private String cameraRy;
    private int actionIsDelay;
    private int free;
    private int isMove;
    private String cameraRx;
    private String actionName;
    private String focalLength;

    /**
     * This is the only non-numeric, non-string field, and it is parceled as a single byte after
     * every other field.
     */
    private boolean isOnFocus;

    public Entity_AddActionList() {
    }

    /**
     * Parcel data carries no field names, so these reads must match writeToParcel one for one and
     * in the same order. Reading an int where a string was written, or skipping a field, shifts
     * every later field. A new field has to be added at the same position in both methods.
     */
    protected Entity_AddActionList(Parcel in) {
        sizeType = in.readInt();
        fileName = in.readString();
        itemMoveType = in.readInt();
        birthPoint = in.readInt();
        cameraY = in.readString();
        cameraZ = in.readString();
        isLoop = in.readInt();
        cameraX = in.readString();
        hasBodySize = in.readInt();
        actionModelId = in.readString();
        cameraType = in.readString();
        acquireWay = in.readInt();
        roleActionType = in.readInt();
        iconType = in.readInt();
        imageUrl = in.readString();
        cameraRz = in.readString();
        moveTime = in.readString();
        cameraRy = in.readString();
        actionIsDelay = in.readInt();
        free = in.readInt();
        isMove = in.readInt();
        cameraRx = in.readString();
        actionName = in.readString();
        focalLength = in.readString();
        // Any non-zero byte reads as true. writeToParcel only writes 1 or 0, so the flag comes
        // back exactly as it was sent.
        isOnFocus = in.readByte() != 0;
    }

    /**
     * Writes all 25 fields in the order the Parcel constructor reads them: 11 ints, 13 strings and
     * the focus flag as a byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sizeType);
        dest.writeString(fileName);
        dest.writeInt(itemMoveType);
        dest.writeInt(birthPoint);
        dest.writeString(cameraY);
        dest.writeString(cameraZ);
        dest.writeInt(isLoop);
        dest.writeString(cameraX);
        dest.writeInt(hasBodySize);
        dest.writeString(actionModelId);
        dest.writeString(cameraType);
        dest.writeInt(acquireWay);
        dest.writeInt(roleActionType);
        dest.writeInt(iconType);
        dest.writeString(imageUrl);
        dest.writeString(cameraRz);
        dest.writeString(moveTime);
        dest.writeString(cameraRy);
        dest.writeInt(actionIsDelay);
        dest.writeInt(free);
        dest.writeInt(isMove);
        dest.writeString(cameraRx);
        dest.writeString(actionName);
        dest.writeString(focalLength);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<Entity_AddActionList> CREATOR = new Creator<Entity_AddActionList>() {
        @Override
        public Entity_AddActionList createFromParcel(Parcel in) {
            return new Entity_AddActionList(in);
        }

        @Override
        public Entity_AddActionList[] newArray(int size) {
            return new Entity_AddActionList[size];
        }
    };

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

    public int getRoleActionType() {
        return roleActionType;
    }

    public void setRoleActionType(int roleActionType) {
        this.roleActionType = roleActionType;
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

    /**
     * The accessor pair is isOnFocus and setOnFocus, unlike the getIsX and setIsX pairs used for
     * the int flags.
     */
    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
