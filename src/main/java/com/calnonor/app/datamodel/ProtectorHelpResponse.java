/*
 * Carries a role entry with an id, a sex code, a name, a head URL, relation text, a helpNum count
 * and an onFocus flag, and implements Parcelable for passing between Android components. Its
 * parcel layout differs from Protector's: it has no stand URL string, so only three strings sit
 * between sex and helpNum, and neither format can be read as the other. writeToParcel and the
 * Parcel constructor reached through CREATOR must keep the same sequence, with a presence byte
 * ahead of each boxed number.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ProtectorHelpResponse implements Parcelable {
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

    /****
     * 关系
     */
    private String relation;

    /***
     * 人气
     */
    private Integer helpNum;

    /**
     *  是否开启
     */
    private boolean onFocus;

    public ProtectorHelpResponse() {
    }

    /**
     * The reading order is a presence byte and long, a presence byte and int, three strings, a
     * presence byte and int, then a flag byte, exactly as writeToParcel emits them.
     */
    protected ProtectorHelpResponse(Parcel in) {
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
        relation = in.readString();
        // Byte 0 leaves helpNum null, and byte 1 is followed by the int. So helpNum 0 arrives as 1
        // then 0 and stays distinct from null.
        if (in.readByte() == 0) {
            helpNum = null;
        } else {
            helpNum = in.readInt();
        }
        onFocus = in.readByte() != 0;
    }

    public static final Creator<ProtectorHelpResponse> CREATOR = new Creator<ProtectorHelpResponse>() {
        @Override
        public ProtectorHelpResponse createFromParcel(Parcel in) {
            return new ProtectorHelpResponse(in);
        }

        @Override
        public ProtectorHelpResponse[] newArray(int size) {
            return new ProtectorHelpResponse[size];
        }
    };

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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Returns null when absent, and unboxing that to an int throws NullPointerException.
     */
    public Integer getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(Integer helpNum) {
        this.helpNum = helpNum;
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
     * flags go unused, since every field is written directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(relation);
        if (helpNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(helpNum);
        }
        // onFocus true is written as 1 and read back as true by the nonzero test.
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }
}
