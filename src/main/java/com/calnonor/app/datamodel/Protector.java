/*
 * Carries a role entry with an id, a sex code, a name, three text fields, a feelValue count and an
 * onFocus flag, and implements Parcelable so it can be passed through Intents and Bundles.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, called from
 * CREATOR, reads them in that same order. Each boxed Long or Integer goes out as a presence byte,
 * followed by the value only when it is non-null, so nulls survive the round trip.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Protector implements Parcelable {
    /***
     * 女儿ID
     */
    private Long avatarRoleId;

    /***
     * 1男0女
     */
    private Integer sex;

    /***
     * 女儿纸名字
     */
    private String name;

    /***
     * 本人头像
     */
    private String headUrl;

    /***
     * r女儿纸站立图
     */
    private String standUrl;

    /****
     * 关系
     */
    private String relation;

    /***
     * 好感度
     */
    private Integer feelValue;
    /**
     * 是否贡献才开启闺蜜礼物
     */
    private boolean onFocus;

    /**
     * Leaves every boxed and String field null and onFocus false.
     */
    public Protector() {
    }

    /**
     * Reads must mirror writeToParcel position by position: a presence byte and long, a presence
     * byte and int, four strings, a presence byte and int, then one flag byte.
     */
    protected Protector(Parcel in) {
        // Byte 0 restores null without reading a long. For avatarRoleId 42 the parcel holds byte 1
        // then long 42.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        name = in.readString();
        headUrl = in.readString();
        standUrl = in.readString();
        relation = in.readString();
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // onFocus is a primitive, so it has no null case and travels as a single 0 or 1 byte.
        onFocus = in.readByte() != 0;
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<Protector> CREATOR = new Creator<Protector>() {
        @Override
        public Protector createFromParcel(Parcel in) {
            return new Protector(in);
        }

        @Override
        public Protector[] newArray(int size) {
            return new Protector[size];
        }
    };

    /**
     * Returns null when the id was absent, and unboxing that into a long throws
     * NullPointerException.
     */
    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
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
        // The presence byte keeps the reader aligned, because a null writes nothing after it.
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(standUrl);
        dest.writeString(relation);
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }
}
