/*
 * Plain data holder for one IP record that can be passed between Android components by being
 * flattened into a Parcel and rebuilt from it. writeToParcel and the Parcel constructor handle the
 * same twelve fields in the same order, so the two must always change together. CREATOR is what
 * the framework calls to rebuild an object or allocate an array of them. Everything else is
 * getters and setters with no checks or side effects.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IP
 */
public class Entity_IP implements Parcelable {
    private long ipId;//IPid
    private String ipName;//IP名字
    private String content;//内容
    private int hotSort;//热门排序
    private int isOwn;//是否自家ip 0否1是
    private String backgroundImg;//背景图片
    private String logoImg;//logo
    private int isDelete;//是否已删除（-1-已删除；0-未删除）
    private long createTime;//创建时间
    private long modifyTime;//修改时间
    private int enable;//启用状态：1—启用，0—未启用
    /**
     * Local flag with no Chinese note like the others, starting false; it still travels through
     * the Parcel, so a focused item stays focused after being passed along.
     */
    private boolean isOnFocus = false;

    public Entity_IP() {
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them; a Parcel has no field names, so
     * any reordering or missing read shifts every later value.
     */
    protected Entity_IP(Parcel in) {
        ipId = in.readLong();
        ipName = in.readString();
        content = in.readString();
        hotSort = in.readInt();
        isOwn = in.readInt();
        backgroundImg = in.readString();
        logoImg = in.readString();
        isDelete = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        enable = in.readInt();
        // The boolean was written as a single byte of 1 or 0; any non-zero byte is read back as
        // true.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeString(content);
        dest.writeInt(hotSort);
        dest.writeInt(isOwn);
        dest.writeString(backgroundImg);
        dest.writeString(logoImg);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeInt(enable);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    /**
     * Static field the Parcelable mechanism looks up to rebuild instances; newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Creator<Entity_IP> CREATOR = new Creator<Entity_IP>() {
        @Override
        public Entity_IP createFromParcel(Parcel in) {
            return new Entity_IP(in);
        }

        @Override
        public Entity_IP[] newArray(int size) {
            return new Entity_IP[size];
        }
    };

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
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

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
