/*
 * Carries one dialog group for display and parcels it for passing across Android components. It
 * holds branch and weather codes, a dialog type, a list of DialogListBean entries, a head image
 * URL, and audio and focus flags. Each nullable Integer travels behind a presence byte, booleans
 * travel as single bytes, and the list is handed to DialogListBean's own parcel code. The Parcel
 * constructor must read in exactly writeToParcel's order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_DialogEntityList implements Parcelable {

    private Integer isBranch;
    private Integer weather;
    private int dialogType;
    /**
     * Starts as an empty list, so callers can add to getDialogList without a null check.
     * setDialogList can still replace it with null: writeTypedList writes a null marker, and
     * createTypedArrayList turns that back into null.
     */
    private List<DialogListBean> dialogList = new ArrayList<>();
    private String roleHeadUrl;
    private boolean isOnAudio = false;
    private long avatarEventEntityId;
    private boolean onFocus;//是否处于焦点状态

    public Entity_DialogEntityList() {
    }


    public Integer getIsBranch() {
        return isBranch;
    }

    public void setIsBranch(Integer isBranch) {
        this.isBranch = isBranch;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public List<DialogListBean> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<DialogListBean> dialogList) {
        this.dialogList = dialogList;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }



    public boolean isOnAudio() {
        return isOnAudio;
    }

    public void setOnAudio(boolean onAudio) {
        isOnAudio = onAudio;
    }

    public long getAvatarEventEntityId() {
        return avatarEventEntityId;
    }

    public void setAvatarEventEntityId(long avatarEventEntityId) {
        this.avatarEventEntityId = avatarEventEntityId;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }


    /**
     * Each nullable Integer is preceded by a flag byte. A 0 means null and no int follows; any
     * other value means the int is read next. For example, weather = null is written as just byte
     * 0, while weather = 2 is written as byte 1 then int 2.
     */
    protected Entity_DialogEntityList(Parcel in) {
        if (in.readByte() == 0)
            isBranch = null;
        else
            isBranch = in.readInt();

        if (in.readByte() == 0)
            weather = null;
        else
            weather = in.readInt();

        dialogType = in.readInt();
        // Each element is rebuilt through DialogListBean.CREATOR. The list therefore comes back as
        // a new ArrayList, or as null if a null list was written.
        dialogList = in.createTypedArrayList(DialogListBean.CREATOR);

        roleHeadUrl = in.readString();

        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isOnAudio = in.readByte()!=0;

        avatarEventEntityId = in.readLong();

        onFocus = in.readByte()!=0;

    }

    public static final Creator<Entity_DialogEntityList> CREATOR = new Creator<Entity_DialogEntityList>() {
        @Override
        public Entity_DialogEntityList createFromParcel(Parcel in) {
            return new Entity_DialogEntityList(in);
        }

        @Override
        public Entity_DialogEntityList[] newArray(int size) {
            return new Entity_DialogEntityList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor. A new field must be added at the same position in
        // both, or every later read is misaligned.
        if (isBranch == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(isBranch);
        }
        if (weather == null)
            dest.writeByte((byte) 0);
        else {
            dest.writeByte((byte) 1);
            dest.writeInt(weather);
        }
        dest.writeInt(dialogType);
        dest.writeTypedList(dialogList);
        dest.writeString(roleHeadUrl);
        // Booleans go out as 1 or 0 because they are stored as single bytes rather than ints.
        dest.writeByte((byte) (isOnAudio?1:0));
        dest.writeLong(avatarEventEntityId);
        dest.writeByte((byte) (onFocus?1:0));
    }
}
