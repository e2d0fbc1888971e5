/*
 * Represents one friend role record for avatar selfies: userId and avatarRoleId, headUrl, vcName
 * and userName, relation and nextRelation, difValue and feelValue, sex, a focus flag, createTime
 * and protector details. It implements Parcelable, so writeToParcel and the Parcel constructor,
 * reached through CREATOR, must agree on one field order. Each boxed field carries a presence byte
 * before its value, which keeps null apart from zero. isProtector starts at -1 only for objects
 * made with the no-argument constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarSelfieFriendRoleResponse implements Parcelable {

    private Long userId;

    private Long avatarRoleId;

    private String headUrl;           //头像url

    private String vcName;

    private String userName;

    private String relation;          //关系

    private String nextRelation;      //下一等级关系

    private Integer difValue;

    private Integer feelValue;        //关系值

    /**
     * A primitive int, always parcelled with no flag; it defaults to 0.
     */
    private int sex;                  //性别

    /**
     * Parcelled as one byte. Its accessors are named isOnFocus and setOnFocus.
     */
    private boolean isOnFocus;        //是否关注

    /**
     * A nullable Long stored as a raw number; this class applies no unit or conversion.
     */
    private Long createTime;

    /**
     * The -1 default holds only for the no-argument constructor. The Parcel constructor overwrites
     * it, so a parcelled null stays null rather than going back to -1.
     */
    private Integer isProtector = -1;

    private String protectVcName;       //保护者名字

    /**
     * A nullable Long, written last in the parcel with its own presence flag.
     */
    private Long protectVcRoleId;

    public AvatarSelfieFriendRoleResponse() {}

    /**
     * Reads fields in the order writeToParcel writes them. The presence flags decide whether each
     * boxed value follows, so a mismatch shifts every later field.
     */
    protected AvatarSelfieFriendRoleResponse(Parcel in) {
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        headUrl = in.readString();
        vcName = in.readString();
        userName = in.readString();
        relation = in.readString();
        nextRelation = in.readString();
        if (in.readByte() == 0) {
            difValue = null;
        } else {
            difValue = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // sex and isOnFocus are read directly, with no flags, because the writer always emits
        // them.
        sex = in.readInt();
        isOnFocus = in.readByte() != 0;
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        // A flag of 0 sets isProtector to null, replacing the field initializer's -1. A flag of 1
        // is followed by the int, so a stored -1 arrives as byte 1 then int -1.
        if (in.readByte() == 0) {
            isProtector = null;
        } else {
            isProtector = in.readInt();
        }
        protectVcName = in.readString();
        if (in.readByte() == 0) {
            protectVcRoleId = null;
        } else {
            protectVcRoleId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(headUrl);
        dest.writeString(vcName);
        dest.writeString(userName);
        dest.writeString(relation);
        dest.writeString(nextRelation);
        if (difValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(difValue);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        // Written unconditionally as an int, followed by the focus flag as a byte of 1 or 0.
        dest.writeInt(sex);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        // With the default in place, this writes byte 1 followed by -1, so the default survives a
        // round trip; only an explicit null writes the lone 0 flag.
        if (isProtector == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isProtector);
        }
        dest.writeString(protectVcName);
        if (protectVcRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(protectVcRoleId);
        }
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The same Parcelable.Creator interface that the other classes name as Creator. The framework
     * finds it by its public static name, CREATOR.
     */
    public static final Parcelable.Creator<AvatarSelfieFriendRoleResponse> CREATOR = new Parcelable.Creator<AvatarSelfieFriendRoleResponse>() {
        @Override
        public AvatarSelfieFriendRoleResponse createFromParcel(Parcel in) {
            return new AvatarSelfieFriendRoleResponse(in);
        }

        @Override
        public AvatarSelfieFriendRoleResponse[] newArray(int size) {
            return new AvatarSelfieFriendRoleResponse[size];
        }
    };

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getNextRelation() {
        return nextRelation;
    }

    public void setNextRelation(String nextRelation) {
        this.nextRelation = nextRelation;
    }

    public Integer getDifValue() {
        return difValue;
    }

    public void setDifValue(Integer difValue) {
        this.difValue = difValue;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * Sets the isOnFocus field, which is named with an is prefix that the parameter drops.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getIsProtector() {
        return isProtector;
    }

    /**
     * Accepts null, which replaces the -1 default and is then parcelled as a lone 0 flag.
     */
    public void setIsProtector(Integer isProtector) {
        this.isProtector = isProtector;
    }

    public String getProtectVcName() {
        return protectVcName;
    }

    public void setProtectVcName(String protectVcName) {
        this.protectVcName = protectVcName;
    }

    public Long getProtectVcRoleId() {
        return protectVcRoleId;
    }

    public void setProtectVcRoleId(Long protectVcRoleId) {
        this.protectVcRoleId = protectVcRoleId;
    }
}
