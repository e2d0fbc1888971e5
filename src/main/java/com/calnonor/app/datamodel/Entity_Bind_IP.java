/*
 * Describes one bound section entry (ids, name, logo and background image, sort position, type,
 * creation and modification timestamps, and the open, focus and enable values) and serialises it
 * through an Android Parcel. The Parcel constructor reads the twelve fields in exactly the order
 * writeToParcel writes them, so any added field must go at the same position in both. Beyond the
 * parcel round trip, the class only stores values that callers set and read.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 栏目版块管理——绑定的版块信息
 */
public class Entity_Bind_IP implements Parcelable {

    private long ipBindId;
    private long ipId;
    private String ipName;
    private String ipLogo;
    private String backgroundImg;
    private int sort;
    private int type;
    private long createTime;
    private long modifyTime;
    private int open;
    /**
     * The only boolean here; as a primitive it defaults to false and is parcelled as a single
     * byte.
     */
    private boolean onFocus;
    private int enable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public Entity_Bind_IP(){
    }


    protected Entity_Bind_IP(Parcel in) {
        ipBindId = in.readLong();
        ipId = in.readLong();
        ipName = in.readString();
        ipLogo = in.readString();
        backgroundImg = in.readString();
        sort = in.readInt();
        type = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        open = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 byte written for onFocus.
        onFocus = in.readByte() != 0;
        // enable comes last in both the read and the write, after the focus byte.
        enable = in.readInt();
    }

    /**
     * Android locates this factory by the field name CREATOR. createFromParcel delegates to the
     * protected Parcel constructor, and newArray allocates a null-filled array of the given size.
     */
    public static final Creator<Entity_Bind_IP> CREATOR = new Creator<Entity_Bind_IP>() {
        @Override
        public Entity_Bind_IP createFromParcel(Parcel in) {
            return new Entity_Bind_IP(in);
        }

        @Override
        public Entity_Bind_IP[] newArray(int size) {
            return new Entity_Bind_IP[size];
        }
    };

    public long getIpBindId() {
        return ipBindId;
    }

    public void setIpBindId(long ipBindId) {
        this.ipBindId = ipBindId;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getIpLogo() {
        return ipLogo;
    }

    public void setIpLogo(String ipLogo) {
        this.ipLogo = ipLogo;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ipBindId);
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeString(ipLogo);
        dest.writeString(backgroundImg);
        dest.writeInt(sort);
        dest.writeInt(type);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeInt(open);
        // The boolean is encoded as byte 1 for true and 0 for false, because Parcel receives it as
        // a raw byte rather than an int.
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeInt(enable);
    }

}
