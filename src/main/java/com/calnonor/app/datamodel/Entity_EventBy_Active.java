/*
 * Plain record of one interaction event that Android can pass as a Parcelable. It holds ids, names
 * and titles, an image URL, a parent id, ordering and group numbers, int-coded flags, an AP count,
 * an environment model id and two time values. Every field is a primitive or a String, so no
 * presence bytes are used. All sixteen fields are written and read positionally, in the same
 * order. Flags such as isLeaf, isActive and isDelete are ints, not booleans, so whatever values
 * the sender stores arrive unchanged.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_EventBy_Active implements Parcelable {
    /**
     * Leaves every number at 0 and every string null until setters run.
     */
    public Entity_EventBy_Active() {
    }


    private long interactionEventId;
    private String interactionEventShortName;
    private String interactionEventQuestionTitle;
    private String interactionGameTitle;
    private String imageUrl;
    private long parentId;
    private int isLeaf;
    private int displaySort;
    private int gameGroup;
    private int isActive;
    private int isOnlyAssign;
    private int usedAp;
    private long limitEnvModelId;
    private int isDelete;
    /**
     * createTime and modifyTime are raw longs; nothing here applies a unit or a conversion to
     * them.
     */
    private long createTime;
    private long modifyTime;


    public long getInteractionEventId() {
        return interactionEventId;
    }

    public void setInteractionEventId(long interactionEventId) {
        this.interactionEventId = interactionEventId;
    }

    public String getInteractionEventShortName() {
        return interactionEventShortName;
    }

    public void setInteractionEventShortName(String interactionEventShortName) {
        this.interactionEventShortName = interactionEventShortName;
    }

    public String getInteractionEventQuestionTitle() {
        return interactionEventQuestionTitle;
    }

    public void setInteractionEventQuestionTitle(String interactionEventQuestionTitle) {
        this.interactionEventQuestionTitle = interactionEventQuestionTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInteractionGameTitle() {
        return interactionGameTitle;
    }

    public void setInteractionGameTitle(String interactionGameTitle) {
        this.interactionGameTitle = interactionGameTitle;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(int displaySort) {
        this.displaySort = displaySort;
    }

    public int getGameGroup() {
        return gameGroup;
    }

    public void setGameGroup(int gameGroup) {
        this.gameGroup = gameGroup;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsOnlyAssign() {
        return isOnlyAssign;
    }

    public void setIsOnlyAssign(int isOnlyAssign) {
        this.isOnlyAssign = isOnlyAssign;
    }

    public int getUsedAp() {
        return usedAp;
    }

    public void setUsedAp(int usedAp) {
        this.usedAp = usedAp;
    }

    public long getLimitEnvModelId() {
        return limitEnvModelId;
    }

    public void setLimitEnvModelId(long limitEnvModelId) {
        this.limitEnvModelId = limitEnvModelId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }


    /**
     * Reads in writeToParcel's order, which follows field declaration order. interactionGameTitle
     * comes before imageUrl here, unlike the getter order above, so follow the field list rather
     * than the accessors when editing.
     */
    protected Entity_EventBy_Active(Parcel in) {
        interactionEventId = in.readLong();
        interactionEventShortName = in.readString();
        interactionEventQuestionTitle = in.readString();
        interactionGameTitle = in.readString();
        imageUrl = in.readString();
        parentId = in.readLong();
        // Six consecutive ints, from isLeaf to usedAp. A type change in any of them must be made
        // in both methods.
        isLeaf = in.readInt();
        displaySort = in.readInt();
        gameGroup = in.readInt();
        isActive = in.readInt();
        isOnlyAssign = in.readInt();
        usedAp = in.readInt();
        limitEnvModelId = in.readLong();
        isDelete = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
    }

    /**
     * The framework calls createFromParcel to rebuild an event through the Parcel constructor, and
     * newArray to size arrays of them.
     */
    public static final Creator<Entity_EventBy_Active> CREATOR = new Creator<Entity_EventBy_Active>() {
        @Override
        public Entity_EventBy_Active createFromParcel(Parcel in) {
            return new Entity_EventBy_Active(in);
        }

        @Override
        public Entity_EventBy_Active[] newArray(int size) {
            return new Entity_EventBy_Active[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The wire format is: long, four strings, long, six ints, long, int, two longs. Inserting a
     * field anywhere shifts all later reads unless the constructor changes the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(interactionEventId);
        dest.writeString(interactionEventShortName);
        dest.writeString(interactionEventQuestionTitle);
        dest.writeString(interactionGameTitle);
        dest.writeString(imageUrl);
        dest.writeLong(parentId);
        dest.writeInt(isLeaf);
        dest.writeInt(displaySort);
        dest.writeInt(gameGroup);
        dest.writeInt(isActive);
        dest.writeInt(isOnlyAssign);
        dest.writeInt(usedAp);
        dest.writeLong(limitEnvModelId);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
    }
}
