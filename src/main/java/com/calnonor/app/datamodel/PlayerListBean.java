/*
 * Holds one player entry and lets Android copy it between components as a Parcelable. It carries
 * ids, a slot order number, a lock value, a model name and image URL, two optional counts, an
 * onFocus flag and a nested PiaLiveRoomUserResponse. writeToParcel flattens the fields into a
 * Parcel in a fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence. The getters and setters only store and return values, with no
 * checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The field order shared by writeToParcel and the Parcel constructor is the wire format, so
 * adding, removing or reordering a field means changing both methods together.
 */
public class PlayerListBean implements Parcelable {
    /**
     * 派对主播id
     */
    private long piaLiveRoomPlayerId;
    /**
     * 排麦位
     */
    private int orderNum;
    /**
     * 是否锁定
     */
    private int isLock;
    /**
     * IP id
     */
    private long ipId;
    /**
     * 女儿纸编号
     */
    private long roleId;
    /**
     * 和我们模特的形象保持一致
     */
    private long personModelId;
    /**
     * 和我们模特的名字保持一致
     */
    private String personModelName;
    /**
     * 本人外形半身图
     */
    private String modelImgUrl;
    /**
     * 主播的id
     */
    private long piaLiveRoomUserId;
    /**
     * 派对待播视频
     */
    private Integer vlogCount;
    /**
     * 快速视频
     */
    private Integer quickVideo;
    /**
     * true 关注/取消关注  false  已关注
     */
    private boolean onFocus;
    /**
     * 主播结构
     */
    private PiaLiveRoomUserResponse liveRoomUser;

    /**
     * Leaves the longs and ints at 0, onFocus false, and the Integer, String and nested fields
     * null.
     */
    public PlayerListBean() {
    }

    /**
     * Parcel data has no field names, so each read must match the type and position of its write.
     * Reading an int where a long was written would shift and corrupt every later field.
     */
    protected PlayerListBean(Parcel in) {
        piaLiveRoomPlayerId = in.readLong();
        orderNum = in.readInt();
        isLock = in.readInt();
        ipId = in.readLong();
        roleId = in.readLong();
        personModelId = in.readLong();
        personModelName = in.readString();
        modelImgUrl = in.readString();
        piaLiveRoomUserId = in.readLong();
        // A 0 byte means the sender had null and no int follows, and any other byte means an int
        // follows. For example, vlogCount 7 arrives as byte 1 then int 7, while null arrives as
        // byte 0 alone.
        if (in.readByte() == 0) {
            vlogCount = null;
        } else {
            vlogCount = in.readInt();
        }
        if (in.readByte() == 0) {
            quickVideo = null;
        } else {
            quickVideo = in.readInt();
        }
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        onFocus = in.readByte() != 0;
        // readParcelable finds the class by the name written beside the data, so it needs a class
        // loader that can see PiaLiveRoomUserResponse. A null written by writeParcelable comes
        // back as null.
        liveRoomUser = in.readParcelable(PiaLiveRoomUserResponse.class.getClassLoader());
    }

    /**
     * The Parcel machinery looks up this public static field by the name CREATOR to rebuild
     * instances and arrays, so renaming it or hiding it breaks unparcelling.
     */
    public static final Creator<PlayerListBean> CREATOR = new Creator<PlayerListBean>() {
        @Override
        public PlayerListBean createFromParcel(Parcel in) {
            return new PlayerListBean(in);
        }

        @Override
        public PlayerListBean[] newArray(int size) {
            return new PlayerListBean[size];
        }
    };

    public long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getPersonModelName() {
        return personModelName;
    }

    public void setPersonModelName(String personModelName) {
        this.personModelName = personModelName;
    }

    public String getModelImgUrl() {
        return modelImgUrl;
    }

    public void setModelImgUrl(String modelImgUrl) {
        this.modelImgUrl = modelImgUrl;
    }

    public long getPiaLiveRoomUserId() {
        return piaLiveRoomUserId;
    }

    public void setPiaLiveRoomUserId(long piaLiveRoomUserId) {
        this.piaLiveRoomUserId = piaLiveRoomUserId;
    }

    /**
     * Returns null when never set or when the parcel carried a 0 presence byte. Assigning that to
     * an int unboxes it and throws NullPointerException.
     */
    public Integer getVlogCount() {
        return vlogCount;
    }

    public void setVlogCount(Integer vlogCount) {
        this.vlogCount = vlogCount;
    }

    /**
     * Has the same null case as getVlogCount.
     */
    public Integer getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(Integer quickVideo) {
        this.quickVideo = quickVideo;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public PiaLiveRoomUserResponse getLiveRoomUser() {
        return liveRoomUser;
    }

    public void setLiveRoomUser(PiaLiveRoomUserResponse liveRoomUser) {
        this.liveRoomUser = liveRoomUser;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * flags are passed on only to the nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(piaLiveRoomPlayerId);
        dest.writeInt(orderNum);
        dest.writeInt(isLock);
        dest.writeLong(ipId);
        dest.writeLong(roleId);
        dest.writeLong(personModelId);
        dest.writeString(personModelName);
        dest.writeString(modelImgUrl);
        dest.writeLong(piaLiveRoomUserId);
        // The presence byte is what the reader tests before reading an int. Without it, a null
        // could not be told apart from a value, and the remaining fields would misalign.
        if (vlogCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vlogCount);
        }
        if (quickVideo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quickVideo);
        }
        dest.writeByte((byte) (onFocus ? 1 : 0));
        // Writes the class name followed by the object's own data, or a null marker when
        // liveRoomUser is null.
        dest.writeParcelable(liveRoomUser, flags);
    }
}
