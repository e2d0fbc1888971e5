/*
 * Carries one multi-action entry through a Parcel: a nullable id, a name, a list of MultiIdList
 * items, a nullable lock value, a cover string, an int level and a focus flag. writeToParcel and
 * the Parcel constructor use one fixed order, with presence bytes before the nullable numbers, so
 * the two must always change together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AvatarMultiActionResponse implements Parcelable {

    /**
     * avatarMultiActionId : number;
     * multiActionName : string;
     * actionList : [
     * multiId: number,
     * ]
     * isLock : number 0首次锁定 1解锁
     * isOnFocus : boolean 是否点击
     * cover : string 封面url
     */
    private Long avatarMultiActionId;
    private String multiActionName;
    /**
     * Starts null. It also comes back null after a round trip if it was null when written, because
     * writeTypedList and createTypedArrayList carry null as null.
     */
    private List<MultiIdList> actionList;
    private Integer isLock;
    private String cover;
    /**
     * Primitive int and boolean are parceled without presence bytes, so they default to 0 and
     * false.
     */
    private int feelLevel;
    private boolean isOnFocus;

    public AvatarMultiActionResponse() {
    }

    /**
     * Reads in the same order as writeToParcel, with MultiIdList.CREATOR rebuilding each list
     * element.
     */
    protected AvatarMultiActionResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarMultiActionId = null;
        } else {
            avatarMultiActionId = in.readLong();
        }
        multiActionName = in.readString();
        actionList = in.createTypedArrayList(MultiIdList.CREATOR);
        if (in.readByte() == 0) {
            isLock = null;
        } else {
            isLock = in.readInt();
        }
        cover = in.readString();
        feelLevel = in.readInt();
        // Any nonzero byte means true; the writer emits 1 or 0.
        isOnFocus = in.readByte() != 0;
    }

    public static final Creator<AvatarMultiActionResponse> CREATOR = new Creator<AvatarMultiActionResponse>() {
        @Override
        public AvatarMultiActionResponse createFromParcel(Parcel in) {
            return new AvatarMultiActionResponse(in);
        }

        @Override
        public AvatarMultiActionResponse[] newArray(int size) {
            return new AvatarMultiActionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes byte 0 only; a set id writes byte 1 and then the long.
        if (avatarMultiActionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarMultiActionId);
        }
        dest.writeString(multiActionName);
        dest.writeTypedList(actionList);
        if (isLock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLock);
        }
        dest.writeString(cover);
        dest.writeInt(feelLevel);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public Long getAvatarMultiActionId() {
        return avatarMultiActionId;
    }

    public void setAvatarMultiActionId(Long avatarMultiActionId) {
        this.avatarMultiActionId = avatarMultiActionId;
    }

    public String getMultiActionName() {
        return multiActionName;
    }

    public void setMultiActionName(String multiActionName) {
        this.multiActionName = multiActionName;
    }

    public List<MultiIdList> getActionList() {
        return actionList;
    }

    public void setActionList(List<MultiIdList> actionList) {
        this.actionList = actionList;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFeelLevel() {
        return feelLevel;
    }

    public void setFeelLevel(int feelLevel) {
        this.feelLevel = feelLevel;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
