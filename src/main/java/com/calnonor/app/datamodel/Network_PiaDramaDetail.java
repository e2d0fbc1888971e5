/*
 * Holds the details of one pia drama, from ids, names and counts to media URLs, author fields and
 * its role list, and passes them between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor must stay in lockstep, writing and reading the 26 fields in one
 * fixed order, because the Parcel stores only raw values. Primitive fields are written directly
 * and default to 0 when unset, strings go through writeString, and the two boxed Long times use a
 * presence byte so that null is preserved. CREATOR rebuilds instances through that constructor,
 * and the getters and setters only read and replace fields.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;

import java.util.List;

public class Network_PiaDramaDetail implements Parcelable {


    private long piaDramaId;
    private String piaDramaName;
    private long authorUserId;
    private long ipId;
    private String ipName;
    private int level;
    private int watch;
    private int dramaStatus;
    /**
     * Boxed, unlike the other numbers, so it can be null. It is one of the two fields that
     * writeToParcel guards with a presence byte; allowLeaveTime is the other.
     */
    private Long shelfTime;
    private int dramaType;
    private String dramaTypeName;
    /**
     * Plain ints are written unconditionally, so an unset count and a real 0 look the same after
     * unparceling.
     */
    private int userNum;
    private int averageScore;
    private int ratersNum;
    private Long allowLeaveTime;
    private String cover;
    private String openVideo;
    private long openSubDramaId;
    private int overNum;
    private int userLockStatus;
    private String authorNickName;

    /**
     * Leaves primitives at 0 and every reference field, including piaDramaRoleList, null until
     * set.
     */
    public Network_PiaDramaDetail() {
    }

    private String authorHeadImg;
    private String piaDramaDetail;
    private String bgmUrl;
    /**
     * Has no initializer, so it is null unless set. writeTypedList accepts null and
     * createTypedArrayList returns null for it, so code that reads the list after a round trip
     * must handle null.
     */
    private List<PiaDramaRoleListBean> piaDramaRoleList;
    private long personModelId;

    /**
     * Write order here defines the binary layout. For example, shelfTime = null writes byte 0 and
     * moves straight on to dramaType, while shelfTime = 1000L writes byte 1 then long 1000.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.piaDramaId);
        dest.writeString(this.piaDramaName);
        dest.writeLong(this.authorUserId);
        dest.writeLong(this.ipId);
        dest.writeString(this.ipName);
        dest.writeInt(this.level);
        dest.writeInt(this.watch);
        dest.writeInt(this.dramaStatus);
        if (this.shelfTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.shelfTime);
        }
        dest.writeInt(this.dramaType);
        dest.writeString(this.dramaTypeName);
        dest.writeInt(this.userNum);
        dest.writeInt(this.averageScore);
        dest.writeInt(this.ratersNum);
        if (this.allowLeaveTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.allowLeaveTime);
        }
        dest.writeString(this.cover);
        dest.writeString(this.openVideo);
        dest.writeLong(this.openSubDramaId);
        dest.writeInt(this.overNum);
        dest.writeInt(this.userLockStatus);
        dest.writeString(this.authorNickName);
        dest.writeString(this.authorHeadImg);
        dest.writeString(this.piaDramaDetail);
        dest.writeString(this.bgmUrl);
        // Each PiaDramaRoleListBean writes itself and is rebuilt with PiaDramaRoleListBean.CREATOR
        // in the constructor, so both sides depend on that class keeping its own parcel format.
        dest.writeTypedList(this.piaDramaRoleList);
        // Written last and read last. A new field appended here needs a matching read appended at
        // the end of the constructor.
        dest.writeLong(this.personModelId);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Any field added on one side
     * but not the other shifts every later read, such as personModelId, onto the wrong bytes.
     */
    protected Network_PiaDramaDetail(Parcel in) {
        this.piaDramaId = in.readLong();
        this.piaDramaName = in.readString();
        this.authorUserId = in.readLong();
        this.ipId = in.readLong();
        this.ipName = in.readString();
        this.level = in.readInt();
        this.watch = in.readInt();
        this.dramaStatus = in.readInt();
        // A byte of 0 restores null; any other value means a long follows.
        if (in.readByte() == 0) {
            this.shelfTime = null;
        } else {
            this.shelfTime = in.readLong();
        }
        this.dramaType = in.readInt();
        this.dramaTypeName = in.readString();
        this.userNum = in.readInt();
        this.averageScore = in.readInt();
        this.ratersNum = in.readInt();
        if (in.readByte() == 0) {
            this.allowLeaveTime = null;
        } else {
            this.allowLeaveTime = in.readLong();
        }
        this.cover = in.readString();
        this.openVideo = in.readString();
        this.openSubDramaId = in.readLong();
        this.overNum = in.readInt();
        this.userLockStatus = in.readInt();
        this.authorNickName = in.readString();
        this.authorHeadImg = in.readString();
        this.piaDramaDetail = in.readString();
        this.bgmUrl = in.readString();
        this.piaDramaRoleList = in.createTypedArrayList(PiaDramaRoleListBean.CREATOR);
        this.personModelId = in.readLong();
    }

    /**
     * Android looks up this static field to unparcel the class; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<Network_PiaDramaDetail> CREATOR = new Creator<Network_PiaDramaDetail>() {
        @Override
        public Network_PiaDramaDetail createFromParcel(Parcel source) {
            return new Network_PiaDramaDetail(source);
        }

        @Override
        public Network_PiaDramaDetail[] newArray(int size) {
            return new Network_PiaDramaDetail[size];
        }
    };

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public String getPiaDramaName() {
        return piaDramaName;
    }

    public void setPiaDramaName(String piaDramaName) {
        this.piaDramaName = piaDramaName;
    }

    public long getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(long authorUserId) {
        this.authorUserId = authorUserId;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWatch() {
        return watch;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }

    public int getDramaStatus() {
        return dramaStatus;
    }

    public void setDramaStatus(int dramaStatus) {
        this.dramaStatus = dramaStatus;
    }

    /**
     * Returns null when no shelf time was set or received, so unboxing the result into a long
     * would throw NullPointerException.
     */
    public Long getShelfTime() {
        return shelfTime;
    }

    public void setShelfTime(Long shelfTime) {
        this.shelfTime = shelfTime;
    }

    public int getDramaType() {
        return dramaType;
    }

    public void setDramaType(int dramaType) {
        this.dramaType = dramaType;
    }

    public String getDramaTypeName() {
        return dramaTypeName;
    }

    public void setDramaTypeName(String dramaTypeName) {
        this.dramaTypeName = dramaTypeName;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public int getRatersNum() {
        return ratersNum;
    }

    public void setRatersNum(int ratersNum) {
        this.ratersNum = ratersNum;
    }

    /**
     * Can return null for the same reason as getShelfTime.
     */
    public Long getAllowLeaveTime() {
        return allowLeaveTime;
    }

    public void setAllowLeaveTime(Long allowLeaveTime) {
        this.allowLeaveTime = allowLeaveTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getOpenVideo() {
        return openVideo;
    }

    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    public long getOpenSubDramaId() {
        return openSubDramaId;
    }

    public void setOpenSubDramaId(long openSubDramaId) {
        this.openSubDramaId = openSubDramaId;
    }

    public int getOverNum() {
        return overNum;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
    }

    public int getUserLockStatus() {
        return userLockStatus;
    }

    public void setUserLockStatus(int userLockStatus) {
        this.userLockStatus = userLockStatus;
    }

    public String getAuthorNickName() {
        return authorNickName;
    }

    public void setAuthorNickName(String authorNickName) {
        this.authorNickName = authorNickName;
    }

    public String getAuthorHeadImg() {
        return authorHeadImg;
    }

    public void setAuthorHeadImg(String authorHeadImg) {
        this.authorHeadImg = authorHeadImg;
    }

    public String getPiaDramaDetail() {
        return piaDramaDetail;
    }

    public void setPiaDramaDetail(String piaDramaDetail) {
        this.piaDramaDetail = piaDramaDetail;
    }

    public String getBgmUrl() {
        return bgmUrl;
    }

    public void setBgmUrl(String bgmUrl) {
        this.bgmUrl = bgmUrl;
    }

    /**
     * May return null; see the field.
     */
    public List<PiaDramaRoleListBean> getPiaDramaRoleList() {
        return piaDramaRoleList;
    }

    public void setPiaDramaRoleList(List<PiaDramaRoleListBean> piaDramaRoleList) {
        this.piaDramaRoleList = piaDramaRoleList;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }


    /**
     * Zero tells Android that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
