/*
 * Describes a legion: identity and images, the IP it belongs to, member counts and limits,
 * creator, contribution value and admin flag. It also carries two client-side values, messageType
 * and isSelected, and a deprecated label list. It travels between Android components as a
 * Parcelable. Every field, including the local ones and the labels, is written and read in one
 * fixed order, with a presence byte before the nullable ipId.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_Legion implements Parcelable {


    /**
     * legionId : 1
     * legionName : 帝豪小队
     * headImg : 头像
     * cover : 封面
     * ipId : 1
     * ipName : ip名称
     * ipLogoImg : logo头像
     * ipBackgroundImg : ip背景图
     * ipContent : ip简介
     * userNumber : 4
     * userNumberMax : 20
     * createUserId : 2
     * remark : 备注
     * contributionValue : 贡献值
     * member : 军团内的成员数量 标识军团已加入几个成员
     * legionAdmin : 团长
     */

    private long legionId;
    private String legionName;
    private String headImg;
    private String cover;
    /**
     * Boxed Long, unlike the primitive ids. A legion without an IP reads 0, because the screens
     * unbox it.
     */
    private Long ipId = 0L;
    private String ipName;
    private String ipLogoImg;
    private String ipBackgroundImg;
    private String ipContent;
    private int userNumber;
    private int userNumberMax;
    private long createUserId;
    private String remark;
    private int contributionValue;
    private int member;
    private int legionAdmin;
    /**
     * Has no getter or setter, yet it is still written and read through the Parcel. Removing it
     * from one side only would break reading the other side.
     */
    @Deprecated
    private List<Entity_Legion_Label> labels;

    /**
     * Defaults to 2 for objects built in code. Objects rebuilt from a Parcel take whatever value
     * was written instead.
     */
    private int messageType = 2;
    /**
     * Selection flag for the client. It is not in the field notes above but is still carried
     * through the Parcel as a single byte.
     */
    private boolean isSelected = false;

    public Entity_Legion() {
    }

    /**
     * Field order must match writeToParcel, from legionId through labels. The labels list comes
     * last in both.
     */
    protected Entity_Legion(Parcel in) {
        legionId = in.readLong();
        legionName = in.readString();
        headImg = in.readString();
        cover = in.readString();
        // A 0 byte means ipId was null when written, so ipId becomes null again. The 0L default
        // therefore holds only for objects that never passed through a null.
        if (in.readByte() == 0) {
            ipId = null;
        } else {
            ipId = in.readLong();
        }
        ipName = in.readString();
        ipLogoImg = in.readString();
        ipBackgroundImg = in.readString();
        ipContent = in.readString();
        userNumber = in.readInt();
        userNumberMax = in.readInt();
        createUserId = in.readLong();
        remark = in.readString();
        contributionValue = in.readInt();
        member = in.readInt();
        legionAdmin = in.readInt();
        messageType = in.readInt();
        // Any non-zero byte is true. writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() != 0;
        labels = in.createTypedArrayList(Entity_Legion_Label.CREATOR);
    }

    public static final Creator<Entity_Legion> CREATOR = new Creator<Entity_Legion>() {
        @Override
        public Entity_Legion createFromParcel(Parcel in) {
            return new Entity_Legion(in);
        }

        @Override
        public Entity_Legion[] newArray(int size) {
            return new Entity_Legion[size];
        }
    };

    public long getLegionId() {
        return legionId;
    }

    public void setLegionId(long legionId) {
        this.legionId = legionId;
    }

    public String getLegionName() {
        return legionName;
    }

    public void setLegionName(String legionName) {
        this.legionName = legionName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the boxed value, which can be null after setIpId(null) or a Parcel round trip. Check
     * it before unboxing.
     */
    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getIpLogoImg() {
        return ipLogoImg;
    }

    public void setIpLogoImg(String ipLogoImg) {
        this.ipLogoImg = ipLogoImg;
    }

    public String getIpBackgroundImg() {
        return ipBackgroundImg;
    }

    public void setIpBackgroundImg(String ipBackgroundImg) {
        this.ipBackgroundImg = ipBackgroundImg;
    }

    public String getIpContent() {
        return ipContent;
    }

    public void setIpContent(String ipContent) {
        this.ipContent = ipContent;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getUserNumberMax() {
        return userNumberMax;
    }

    public void setUserNumberMax(int userNumberMax) {
        this.userNumberMax = userNumberMax;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getContributionValue() {
        return contributionValue;
    }

    public void setContributionValue(int contributionValue) {
        this.contributionValue = contributionValue;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getLegionAdmin() {
        return legionAdmin;
    }

    public void setLegionAdmin(int legionAdmin) {
        this.legionAdmin = legionAdmin;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(legionId);
        dest.writeString(legionName);
        dest.writeString(headImg);
        dest.writeString(cover);
        // Same presence-byte scheme as the reader: byte 0 alone for null, otherwise byte 1
        // followed by the long.
        if (ipId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ipId);
        }
        dest.writeString(ipName);
        dest.writeString(ipLogoImg);
        dest.writeString(ipBackgroundImg);
        dest.writeString(ipContent);
        dest.writeInt(userNumber);
        dest.writeInt(userNumberMax);
        dest.writeLong(createUserId);
        dest.writeString(remark);
        dest.writeInt(contributionValue);
        dest.writeInt(member);
        dest.writeInt(legionAdmin);
        dest.writeInt(messageType);
        // Parcel has no plain boolean write here, so the flag is stored as byte 1 or 0.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeTypedList(labels);
    }
}
