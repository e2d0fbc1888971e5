/*
 * Holds one user-and-role record, with counters such as events, likes, hot value, fans and
 * popularity, and carries it between Android components through Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Every numeric field is boxed and travels as a presence byte, 0 for null or 1
 * for a value, followed by the value only when present; strings go straight through writeString
 * and readString. Adding, removing or reordering a field means changing both methods the same way,
 * otherwise every later field is read from the wrong position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarWorldUserCalNewResponse implements Parcelable {

    /**
     * avatarRoleId : 0
     * roleName : string
     * roleHeadImg : string
     * roleSex : 0
     * userId : 0
     * userName : string
     * userHeadImg : string
     * eventNum : 0
     * eventLikeNum : 0
     * hotValue : 0
     * fansNum : 0
     * popularValue : 0
     */

    private Long avatarRoleId;
    /**
     * Numeric fields use Long and Integer rather than primitives, so a missing value stays null
     * instead of turning into 0; the presence bytes in the parcel code keep that difference across
     * a round trip.
     */
    private String roleName;
    private String roleHeadImg;
    private Integer roleSex;
    private Long userId;
    private String userName;
    private String userHeadImg;
    private Integer eventNum;
    private Integer eventLikeNum;
    private Long hotValue;
    private Integer fansNum;
    private Integer popularValue;

    /**
     * Leaves all twelve fields null; values then come from the setters.
     */
    public AvatarWorldUserCalNewResponse() {
    }

    /**
     * Must mirror writeToParcel field for field: the read order here is avatarRoleId, roleName,
     * roleHeadImg, roleSex, userId, userName, userHeadImg, then the five counters.
     */
    protected AvatarWorldUserCalNewResponse(Parcel in) {
        // A 0 byte means the writer had null and wrote nothing more, so readLong is skipped; for
        // avatarRoleId = 42 the parcel holds byte 1 then long 42.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // Strings need no presence byte because Parcel's writeString and readString carry null
        // themselves.
        roleName = in.readString();
        roleHeadImg = in.readString();
        if (in.readByte() == 0) {
            roleSex = null;
        } else {
            roleSex = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        userName = in.readString();
        userHeadImg = in.readString();
        if (in.readByte() == 0) {
            eventNum = null;
        } else {
            eventNum = in.readInt();
        }
        if (in.readByte() == 0) {
            eventLikeNum = null;
        } else {
            eventLikeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            hotValue = null;
        } else {
            // hotValue is read with readLong to match writeLong in writeToParcel; the other
            // counters use int.
            hotValue = in.readLong();
        }
        if (in.readByte() == 0) {
            fansNum = null;
        } else {
            fansNum = in.readInt();
        }
        if (in.readByte() == 0) {
            popularValue = null;
        } else {
            popularValue = in.readInt();
        }
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, so it must stay public
     * static final under this name.
     */
    public static final Creator<AvatarWorldUserCalNewResponse> CREATOR = new Creator<AvatarWorldUserCalNewResponse>() {
        @Override
        public AvatarWorldUserCalNewResponse createFromParcel(Parcel in) {
            return new AvatarWorldUserCalNewResponse(in);
        }

        @Override
        public AvatarWorldUserCalNewResponse[] newArray(int size) {
            // Returns an array whose slots are all null, for Parcel's array reading.
            return new AvatarWorldUserCalNewResponse[size];
        }
    };

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleHeadImg() {
        return roleHeadImg;
    }

    public void setRoleHeadImg(String roleHeadImg) {
        this.roleHeadImg = roleHeadImg;
    }

    public Integer getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(Integer roleSex) {
        this.roleSex = roleSex;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public Integer getEventNum() {
        return eventNum;
    }

    public void setEventNum(Integer eventNum) {
        this.eventNum = eventNum;
    }

    public Integer getEventLikeNum() {
        return eventLikeNum;
    }

    public void setEventLikeNum(Integer eventLikeNum) {
        this.eventLikeNum = eventLikeNum;
    }

    public Long getHotValue() {
        return hotValue;
    }

    public void setHotValue(Long hotValue) {
        this.hotValue = hotValue;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(Integer popularValue) {
        this.popularValue = popularValue;
    }

    @Override
    public int describeContents() {
        // 0 signals that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null writes only byte 0; a value writes byte 1 and then the long, which is exactly what
        // the constructor's readByte check expects.
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(roleName);
        dest.writeString(roleHeadImg);
        if (roleSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleSex);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(userName);
        dest.writeString(userHeadImg);
        if (eventNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventNum);
        }
        if (eventLikeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventLikeNum);
        }
        if (hotValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(hotValue);
        }
        if (fansNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fansNum);
        }
        if (popularValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(popularValue);
        }
    }
}
