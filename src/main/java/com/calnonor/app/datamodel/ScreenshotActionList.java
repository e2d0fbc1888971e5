/*
 * Holds one screenshot action entry (a type, a version number, an id, a vertical float and an
 * emoji id) and flattens it into an Android Parcel. Fields are written and read in the same order
 * with no presence bytes, since the numbers are primitives and writeString carries null strings
 * itself.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreenshotActionList implements Parcelable {

    public static final Parcelable.Creator<ScreenshotActionList> CREATOR = new Parcelable.Creator<ScreenshotActionList>() {
        @Override
        public ScreenshotActionList createFromParcel(Parcel source) {
            return new ScreenshotActionList(source);
        }

        @Override
        public ScreenshotActionList[] newArray(int size) {
            return new ScreenshotActionList[size];
        }
    };

    /**
     * Primitive fields default to 0 under the no-arg constructor, so an unset action cannot be
     * told apart from one set to 0.
     */
    private int actionType;
    private long versionNum;
    private String actionId;
    private float actionY;
    private String emojiId;

    public ScreenshotActionList() {
    }

    /**
     * Must read int, long, String, float, String in exactly this order to match writeToParcel; any
     * mismatch shifts every later field.
     */
    protected ScreenshotActionList(Parcel in) {
        this.actionType = in.readInt();
        this.versionNum = in.readLong();
        this.actionId = in.readString();
        this.actionY = in.readFloat();
        this.emojiId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.actionType);
        dest.writeLong(this.versionNum);
        dest.writeString(this.actionId);
        dest.writeFloat(this.actionY);
        dest.writeString(this.emojiId);
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(long versionNum) {
        this.versionNum = versionNum;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public float getActionY() {
        return actionY;
    }

    public void setActionY(float actionY) {
        this.actionY = actionY;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }
}
