/*
 * Holds an optional avatarRoleId, a name, a half URL, an optional joinFlag and an onFocus flag,
 * and implements Parcelable. writeToParcel emits a presence byte and long, two strings, a presence
 * byte and int, then a flag byte, and the Parcel constructor reached through CREATOR reads the
 * same sequence. onFocus is a primitive with no null state, while joinFlag can be null or any int,
 * since nothing here checks it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleModelGResponse implements Parcelable {
    private Long avatarRoleId;


    /***
     * 女儿纸名字
     */
    private String name;


    /***
     * r站立图
     */
    private String halfUrl;

    /***
     * 1-已加入 0-未加入
     */
    private Integer joinFlag;

    /***
     * true 选中false 未选中
     */
    private boolean onFocus;

    /**
     * Leaves avatarRoleId, name, halfUrl and joinFlag null and onFocus false.
     */
    public RoleModelGResponse() {
    }

    /**
     * Each read must line up with the matching write in writeToParcel.
     */
    protected RoleModelGResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        name = in.readString();
        halfUrl = in.readString();
        // A 0 byte leaves joinFlag null. joinFlag 1 arrives as byte 1 then int 1.
        if (in.readByte() == 0) {
            joinFlag = null;
        } else {
            joinFlag = in.readInt();
        }
        // Any nonzero byte becomes true.
        onFocus = in.readByte() != 0;
    }

    public static final Creator<RoleModelGResponse> CREATOR = new Creator<RoleModelGResponse>() {
        @Override
        public RoleModelGResponse createFromParcel(Parcel in) {
            return new RoleModelGResponse(in);
        }

        @Override
        public RoleModelGResponse[] newArray(int size) {
            return new RoleModelGResponse[size];
        }
    };

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    /**
     * Returns null when absent, so compare it as an Integer or check for null before unboxing.
     */
    public Integer getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(Integer joinFlag) {
        this.joinFlag = joinFlag;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags go unused, since no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(name);
        dest.writeString(halfUrl);
        if (joinFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(joinFlag);
        }
        // Written last, as 1 or 0, matching the final read in the Parcel constructor.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }
}
