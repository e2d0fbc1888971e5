/*
 * Carries one avatar role's summary fields across Android process or component boundaries by
 * implementing Parcelable. The Parcel constructor is reached through CREATOR and reads fields in
 * exactly the order writeToParcel writes them, so the two methods form one fixed layout. Any field
 * added, removed or reordered must change in both places together. Boxed numbers travel as a
 * presence byte followed by the value, and strings and primitives travel directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarRoleSimplifyResponse  implements Parcelable {
    /**
     * Null is a legal value here and in the other boxed fields; the parcel layout keeps it as null
     * instead of turning it into zero.
     */
    private Long userId;
    private long avatarRoleId;
    private String name;
    private String userName;
    private String standUrl;
    private String halfUrl;
    private String headUrl;
    private Integer sex;
    private Integer feelValue;
    /**
     * Primitive, so it never holds null; it crosses the parcel as a single byte.
     */
    private boolean isOnFocus;
    private String relation;
    private String nextRelation;
    private Integer difValue;
    private Long createTime;

    /**
     * A default-constructed instance starts at -1 rather than null, but the Parcel constructor
     * overwrites this with whatever was written, including null.
     */
    private Integer isProtector = -1;

    private String protectVcName;

    private Long protectVcRoleId;

    public AvatarRoleSimplifyResponse() {
    }

    /**
     * Rebuilds an instance from bytes written by writeToParcel; reading any field out of order
     * would shift every later read.
     */
    protected AvatarRoleSimplifyResponse(Parcel in) {
        // A zero flag byte means the writer had null; any other value means an eight-byte long
        // follows. For example, a userId of 42 arrives as flag 1 then 42, while null arrives as
        // the single byte 0.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        avatarRoleId = in.readLong();
        name = in.readString();
        userName = in.readString();
        standUrl = in.readString();
        halfUrl = in.readString();
        headUrl = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // Any nonzero byte reads as true, which matches the 1 or 0 written for this field.
        isOnFocus = in.readByte() != 0;
        relation = in.readString();
        nextRelation = in.readString();
        if (in.readByte() == 0) {
            difValue = null;
        } else {
            difValue = in.readInt();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        // A null written by the sender comes back as null here, not as the -1 field default.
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
        // A flag byte goes before each boxed value so the reader can tell null from a number;
        // passing a null Long straight to writeLong would unbox it and throw a
        // NullPointerException.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        // Primitive long, written without a flag because it can't be null.
        dest.writeLong(avatarRoleId);
        // writeString accepts null and the matching readString returns null, so string fields need
        // no flag.
        dest.writeString(name);
        dest.writeString(userName);
        dest.writeString(standUrl);
        dest.writeString(halfUrl);
        dest.writeString(headUrl);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        // Encodes the boolean as 1 or 0, since the reader only tests the byte against zero.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeString(relation);
        dest.writeString(nextRelation);
        if (difValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(difValue);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to unparcel the class, so it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<AvatarRoleSimplifyResponse> CREATOR = new Creator<AvatarRoleSimplifyResponse>() {
        @Override
        public AvatarRoleSimplifyResponse createFromParcel(Parcel in) {
            return new AvatarRoleSimplifyResponse(in);
        }

        @Override
        public AvatarRoleSimplifyResponse[] newArray(int size) {
            return new AvatarRoleSimplifyResponse[size];
        }
    };

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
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
     * Accepts null, which replaces the -1 default and is then written to parcels as a lone zero
     * flag byte.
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
