/*
 * Holds a broadcast format string, content, a nullable finish value, a list of UnlockObj entries
 * and a list of Long role ids, and moves them through a Parcel. The two lists use different
 * mechanisms. UnlockObj elements are Parcelable and go through writeTypedList and
 * UnlockObj.CREATOR. The Long ids go through the generic writeList and readArrayList, which tag
 * each element with its type.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel layout: broadcastFormat, content, finish (marker plus int), unlockObjList, then roleIdList. The
 * Parcel constructor reads them in the same order.
 */
public class GameSingleUnlock implements Parcelable {
    /**
     * Declared first but written last, because parcel order comes from writeToParcel, not
     * declaration order.
     */
    private List<Long> roleIdList;

    private String broadcastFormat;

    private String content;

    private Integer finish;

    private List<UnlockObj> unlockObjList;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.broadcastFormat);
        dest.writeString(this.content);
        // A finish of 1 is written as byte 1 then int 1, and null as byte 0 alone, so null and 0
        // remain distinguishable.
        if (finish == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.finish);
        }
        dest.writeTypedList(this.unlockObjList);
        // writeList stores each Long as a tagged value, so the reader needs a class loader able to
        // resolve Long.
        dest.writeList(this.roleIdList);
    }

    public GameSingleUnlock() {
    }

    protected GameSingleUnlock(Parcel in) {
        this.broadcastFormat = in.readString();
        this.content = in.readString();
        if (in.readByte() == 0) {
            this.finish = null;
        } else {
            this.finish = in.readInt();
        }
        this.unlockObjList = in.createTypedArrayList(UnlockObj.CREATOR);
        // readArrayList returns a raw ArrayList, so the element type is not checked at this
        // assignment; the class loader of Long is enough for the Long values written above.
        this.roleIdList = in.readArrayList(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameSingleUnlock> CREATOR = new Parcelable.Creator<GameSingleUnlock>() {
        @Override
        public GameSingleUnlock createFromParcel(Parcel source) {
            return new GameSingleUnlock(source);
        }

        @Override
        public GameSingleUnlock[] newArray(int size) {
            return new GameSingleUnlock[size];
        }
    };

    public List<Long> getRoleIdList() {
        return roleIdList;
    }

    public void setRoleIdList(List<Long> roleIdList) {
        this.roleIdList = roleIdList;
    }

    public String getBroadcastFormat() {
        return broadcastFormat;
    }

    public void setBroadcastFormat(String broadcastFormat) {
        this.broadcastFormat = broadcastFormat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getFinish() {
        return finish;
    }

    public void setFinish(Integer finish) {
        this.finish = finish;
    }

    public List<UnlockObj> getUnlockObjList() {
        return unlockObjList;
    }

    public void setUnlockObjList(List<UnlockObj> unlockObjList) {
        this.unlockObjList = unlockObjList;
    }
}
