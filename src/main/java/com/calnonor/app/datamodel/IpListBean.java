/*
 * Holds one IP entry's ids, names, images, type, sort key and timestamps, and round-trips it
 * through an Android Parcel using the Parcel constructor and writeToParcel, reached via CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class IpListBean implements Parcelable {
    private long ipBindId;//ip_bind_id
    private long ipId;//ip_id
    private String ipName;//ip名称
    private String ipLogo;//预览图
    private String backgroundImg;//ip背景图
    private int type;//ip类型 0 接口的ip  默认值
    private int sort;//排序
    private long createTime;//创建时间
    private long modifyTime;//修改时间

    public IpListBean(){}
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

    /**
     * Every field is a primitive or a String, so no presence bytes are needed. Strings written as
     * null come back null, while unset numbers simply travel as 0.
     */
    protected IpListBean(Parcel in) {
        ipBindId = in.readLong();
        ipId = in.readLong();
        ipName = in.readString();
        ipLogo = in.readString();
        backgroundImg = in.readString();
        // sort is read before type, the reverse of declaration order, to match writeToParcel. Both
        // are ints, so swapping only one side would exchange the values silently: sort 3 and type
        // 0 would come back as sort 0 and type 3.
        sort = in.readInt();
        type = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
    }

    /**
     * The write order here defines the parcel format and must match the constructor exactly.
     */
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
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds instances through this public static CREATOR.
     */
    public static final Creator<IpListBean> CREATOR = new Creator<IpListBean>() {
        @Override
        public IpListBean createFromParcel(Parcel in) {
            return new IpListBean(in);
        }

        @Override
        public IpListBean[] newArray(int size) {
            return new IpListBean[size];
        }
    };
}
