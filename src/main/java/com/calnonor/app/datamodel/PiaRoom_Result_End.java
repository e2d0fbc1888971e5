/*
 * Holds a role's result figures and converts them to and from an Android Parcel. These are role id
 * and name, head URL, win result, experience value, user id, follow and fans counts, an mvp int
 * and a fabulous flag. The Parcel order is set by writeToParcel and the Parcel constructor, not by
 * field declaration order. roleId and winResult go first, then the two strings, then the other
 * boxed numbers, then mvp and fabulous. Boxed fields carry a presence byte, so null survives the
 * round trip.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PiaRoom_Result_End implements Parcelable {
    private String roleName;
    private String headUrl;
    private int mvp;
    /**
     * mvp and fabulous are primitives, so they never read as null; the other numbers are boxed and
     * may be null.
     */
    private boolean fabulous=false;

    private Long roleId;
    private Integer winResult;
    private Integer expValue;
    private Long userId;
    private Integer follow;
    private Integer fans;

    public PiaRoom_Result_End() {
    }

    /**
     * Reads in the same order as writeToParcel. With roleId 7 and winResult null, the stream
     * begins byte 1, long 7, byte 0, and the next read is the roleName string.
     */
    protected PiaRoom_Result_End(Parcel in) {
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        if (in.readByte() == 0) {
            winResult = null;
        } else {
            winResult = in.readInt();
        }
        roleName = in.readString();
        headUrl = in.readString();
        if (in.readByte() == 0) {
            expValue = null;
        } else {
            expValue = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            follow = null;
        } else {
            follow = in.readInt();
        }
        if (in.readByte() == 0) {
            fans = null;
        } else {
            fans = in.readInt();
        }
        // mvp is written without a presence byte, so it is read directly, and fabulous follows as
        // a 1-or-0 byte.
        mvp=in.readInt();
        fabulous = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<PiaRoom_Result_End> CREATOR = new Creator<PiaRoom_Result_End>() {
        @Override
        public PiaRoom_Result_End createFromParcel(Parcel in) {
            return new PiaRoom_Result_End(in);
        }

        @Override
        public PiaRoom_Result_End[] newArray(int size) {
            return new PiaRoom_Result_End[size];
        }
    };

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getMvp() {
        return mvp;
    }

    public void setMvp(int mvp) {
        this.mvp = mvp;
    }

    public boolean isFabulous() {
        return fabulous;
    }

    public void setFabulous(boolean fabulous) {
        this.fabulous = fabulous;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Integer getWinResult() {
        return winResult;
    }

    public void setWinResult(Integer winResult) {
        this.winResult = winResult;
    }

    public Integer getExpValue() {
        return expValue;
    }

    public void setExpValue(Integer expValue) {
        this.expValue = expValue;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public Integer getFans() {
        return fans;
    }

    public void setFans(Integer fans) {
        this.fans = fans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null writes byte 0 alone; otherwise byte 1 then the value. The check is needed because
        // unboxing a null Long into writeLong would throw NullPointerException.
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        if (winResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(winResult);
        }
        dest.writeString(roleName);
        dest.writeString(headUrl);
        if (expValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expValue);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (follow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(follow);
        }
        if (fans == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fans);
        }
        dest.writeInt(mvp);
        dest.writeByte((byte) (fabulous ? 1 : 0));
    }
}
