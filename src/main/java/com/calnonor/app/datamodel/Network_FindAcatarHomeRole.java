/*
 * Holds a set of role fields (stand image URL, unread message count, sex, name, role id, hot-role
 * list and current and maximum ap values) and moves them between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor are a pair that must write and
 * read the same fields in the same order, because a Parcel stores only raw values and no field
 * names. Each boxed number travels as a presence byte followed by its value when it is non-null,
 * so null survives the round trip. CREATOR is the entry point Android uses to rebuild instances
 * through that constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Network_FindAcatarHomeRole implements Parcelable {


    private String standUrl;
    private Integer unreadMessageNum;
    private Integer sex;
    private String name;
    private Long avatarRoleId;
    /**
     * Starts as an empty list, so a freshly constructed object never returns null here. A list
     * read back from a Parcel, or one passed to the setter, replaces it and may be null.
     */
    private List<HotRoleListBean> hotRoleList = new ArrayList<>();
    private Integer apValue;
    private Integer maxAp;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.standUrl);
        if (this.unreadMessageNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.unreadMessageNum);
        }
        if (this.sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sex);
        }
        dest.writeString(this.name);
        if (this.avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.avatarRoleId);
        }
        // Each element is written by its own writeToParcel, so HotRoleListBean must stay
        // Parcelable and keep its format in step with HotRoleListBean.CREATOR, which is used when
        // reading.
        dest.writeTypedList(this.hotRoleList);
        if (this.apValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.apValue);
        }
        if (this.maxAp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maxAp);
        }
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public Integer getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(Integer unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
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

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public List<HotRoleListBean> getHotRoleList() {
        return hotRoleList;
    }

    public void setHotRoleList(List<HotRoleListBean> hotRoleList) {
        this.hotRoleList = hotRoleList;
    }

    public Integer getApValue() {
        return apValue;
    }

    public void setApValue(Integer apValue) {
        this.apValue = apValue;
    }

    public Integer getMaxAp() {
        return maxAp;
    }

    public void setMaxAp(Integer maxAp) {
        this.maxAp = maxAp;
    }


    @Override
    public int describeContents() {
        // Zero tells Android that no file descriptors are among the written data.
        return 0;
    }

    /**
     * Leaves every field null except hotRoleList, which starts as an empty list.
     */
    public Network_FindAcatarHomeRole() {
    }

    /**
     * Mirrors writeToParcel step for step. Adding, removing or reordering a field in only one of
     * the two methods shifts every later read onto the wrong bytes.
     */
    protected Network_FindAcatarHomeRole(Parcel in) {
        this.standUrl = in.readString();
        if (in.readByte() == 0) {
            this.unreadMessageNum = null;
        } else {
            this.unreadMessageNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.sex = null;
        } else {
            this.sex = in.readInt();
        }
        this.name = in.readString();
        if (in.readByte() == 0) {
            this.avatarRoleId = null;
        } else {
            this.avatarRoleId = in.readLong();
        }
        this.hotRoleList = in.createTypedArrayList(HotRoleListBean.CREATOR);
        if (in.readByte() == 0) {
            this.apValue = null;
        } else {
            this.apValue = in.readInt();
        }
        if (in.readByte() == 0) {
            this.maxAp = null;
        } else {
            this.maxAp = in.readInt();
        }
    }

    public static final Creator<Network_FindAcatarHomeRole> CREATOR = new Creator<Network_FindAcatarHomeRole>() {
        @Override
        public Network_FindAcatarHomeRole createFromParcel(Parcel source) {
            return new Network_FindAcatarHomeRole(source);
        }

        @Override
        public Network_FindAcatarHomeRole[] newArray(int size) {
            return new Network_FindAcatarHomeRole[size];
        }
    };
}
