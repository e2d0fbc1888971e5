/*
 * Carries a record of boxed numbers, strings and two lists of nested Parcelable entries, so
 * Android can pass it between components. Boxed Integer and Long fields may be null. writeToParcel
 * therefore writes a presence byte before each one, and the Parcel constructor reads that byte
 * before deciding whether a value follows. Strings are written directly, and the two lists go
 * last, each rebuilt through its element type's CREATOR. The getters and setters store and return
 * values with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_AddDrama implements Parcelable {
    /**
     * Every Integer and Long field here may be null and stays null until set. The getters hand
     * back the boxed value, so a caller that unboxes a null gets a NullPointerException.
     */
    private Integer access;
    private Integer isDelete;
    private String remark;
    private String dramaName;
    private Long avatarDramaId;
    private Long userId;
    private String cover;
    private Long modifyTime;
    private Integer goldDiamondNum;
    private Long createTime;
    private String openVideo;
    private String dramaDetail;
    private Integer bizStatus;

    /**
     * Both lists start empty, but the setters accept any list, including null, and store that
     * reference itself. The getters return the same list object, so changes made through it change
     * this entity.
     */
    private List<Entity_AvatarDramaRole> avatarDramaRoleList = new ArrayList<>();
    private List<Entity_DramaStyle> dramaStyles = new ArrayList<>();

    public Entity_AddDrama() {
    }

    /**
     * Mirrors writeToParcel field by field. For each boxed field, a 0 byte means null and nothing
     * more is read for it; otherwise the int or long follows. Example: with access null and
     * isDelete 5, the reader sees byte 0, then byte 1 followed by int 5.
     */
    protected Entity_AddDrama(Parcel in) {
        if (in.readByte() == 0) {
            access = null;
        } else {
            access = in.readInt();
        }
        if (in.readByte() == 0) {
            isDelete = null;
        } else {
            isDelete = in.readInt();
        }
        remark = in.readString();
        dramaName = in.readString();
        if (in.readByte() == 0) {
            avatarDramaId = null;
        } else {
            avatarDramaId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        cover = in.readString();
        if (in.readByte() == 0) {
            modifyTime = null;
        } else {
            modifyTime = in.readLong();
        }
        if (in.readByte() == 0) {
            goldDiamondNum = null;
        } else {
            goldDiamondNum = in.readInt();
        }
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        openVideo = in.readString();
        dramaDetail = in.readString();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }

        // createTypedArrayList builds a new ArrayList and creates each element through the given
        // CREATOR, so after unparceling the lists are new objects, not the sender's. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        avatarDramaRoleList = in.createTypedArrayList(Entity_AvatarDramaRole.CREATOR);
        dramaStyles = in.createTypedArrayList(Entity_DramaStyle.CREATOR);
    }

    /**
     * The presence byte comes before the value so the reader can tell null apart from 0. Each
     * field is checked first because passing a null boxed value to writeInt or writeLong would
     * throw when it is unboxed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (access == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(access);
        }
        if (isDelete == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDelete);
        }
        dest.writeString(remark);
        dest.writeString(dramaName);
        if (avatarDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(cover);
        if (modifyTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(modifyTime);
        }
        if (goldDiamondNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(goldDiamondNum);
        }
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        dest.writeString(openVideo);
        dest.writeString(dramaDetail);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        // The lists must stay last, and in this same order, in the constructor. writeTypedList
        // requires the element types to be Parcelable, and their CREATORs are what the constructor
        // uses to read them back.
        dest.writeTypedList(avatarDramaRoleList);
        dest.writeTypedList(dramaStyles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected constructor. newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<Entity_AddDrama> CREATOR = new Creator<Entity_AddDrama>() {
        @Override
        public Entity_AddDrama createFromParcel(Parcel in) {
            return new Entity_AddDrama(in);
        }

        @Override
        public Entity_AddDrama[] newArray(int size) {
            return new Entity_AddDrama[size];
        }
    };

    public Integer getAccess() {
        return access;
    }

    public void setAccess(Integer access) {
        this.access = access;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public Long getAvatarDramaId() {
        return avatarDramaId;
    }

    public void setAvatarDramaId(Long avatarDramaId) {
        this.avatarDramaId = avatarDramaId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getGoldDiamondNum() {
        return goldDiamondNum;
    }

    public void setGoldDiamondNum(Integer goldDiamondNum) {
        this.goldDiamondNum = goldDiamondNum;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getOpenVideo() {
        return openVideo;
    }

    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    public String getDramaDetail() {
        return dramaDetail;
    }

    public void setDramaDetail(String dramaDetail) {
        this.dramaDetail = dramaDetail;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<Entity_AvatarDramaRole> getAvatarDramaRoleList() {
        return avatarDramaRoleList;
    }

    public void setAvatarDramaRoleList(List<Entity_AvatarDramaRole> avatarDramaRoleList) {
        this.avatarDramaRoleList = avatarDramaRoleList;
    }

    public List<Entity_DramaStyle> getDramaStyles() {
        return dramaStyles;
    }

    public void setDramaStyles(List<Entity_DramaStyle> dramaStyles) {
        this.dramaStyles = dramaStyles;
    }
}
