/*
 * Describes one role a user plays inside a world: the role's art and backstory, the world it
 * joined, social counters, and per-viewer flags such as follow, protector and like state. The
 * class is Parcelable, and the Parcel constructor reached through CREATOR reads each value in the
 * order writeToParcel writes it. Every numeric field except isLikeRole is boxed and travels as a
 * presence byte followed, only when non-null, by its long or int. isLikeRole is always written as
 * a bare int. Strings are written directly and may be null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Sub_WorldAllUserList implements Parcelable {
    /**
     * Boxed, like most numeric fields here, so a missing value stays null instead of defaulting to
     * 0.
     */
    private Long userId;// 用户id
    private Long avatarRoleId;// 加入的世界 属于用户的角色 id

    private Long avatarWorldUserId;// 世界用户关联id

    private String roleName;// 角色名称
    private String roleHeadImg;// 角色头像
    private String backstory;//故事

    /**
     * A Long parcelled with writeLong/readLong; reading it with readInt would misalign everything
     * after it.
     */
    private Long hotValue;// 角色人气值

    private String standUrl;// 角色立绘

    // 世界关注角色标志 0 未关注 1 已关注
    private Integer isFollow;

    // 世界守护标志 0 未守护 1 已守护
    private Integer isProtector;

    // 加入的世界ID
    private Long avatarWorldId;

    // 加入的世界名称
    private String worldName;

    // 加入的世界封面
    private String worldCover;

    // 是否是公开世界
    private Integer isPublic;

    //本周角色动态数
    private Integer sortNum;

    //累计事件数量
    private Integer eventNum;

    //粉丝人数
    private Integer fansNum;

    //守护者数量
    private Integer protectorNum;

    //好感度数量
    private Integer feelValue;

    //是否点赞过该角色， 0为否， 1为是
    private int isLikeRole;

    // AI扮演开关 0关闭 1打开
    private Integer publicAi;

    public Entity_Sub_WorldAllUserList() {
    }

    /**
     * Reads in writeToParcel's order; each boxed field first consumes one byte and reads its value
     * only when that byte is non-zero.
     */
    protected Entity_Sub_WorldAllUserList(Parcel in) {
        // Example: with userId null and avatarRoleId 7, the stream starts 0, 1, 7L; the first byte
        // sets userId to null and reads nothing more, so the next byte correctly belongs to
        // avatarRoleId.
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarWorldUserId = null;
        } else {
            avatarWorldUserId = in.readLong();
        }
        // Strings carry their own null marker inside writeString/readString, so they need no
        // presence byte.
        roleName = in.readString();
        roleHeadImg = in.readString();
        backstory = in.readString();
        if (in.readByte() == 0) {
            hotValue = null;
        } else {
            hotValue = in.readLong();
        }
        standUrl = in.readString();
        if (in.readByte() == 0) {
            isFollow = null;
        } else {
            isFollow = in.readInt();
        }
        if (in.readByte() == 0) {
            isProtector = null;
        } else {
            isProtector = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarWorldId = null;
        } else {
            avatarWorldId = in.readLong();
        }
        worldName = in.readString();
        worldCover = in.readString();
        if (in.readByte() == 0) {
            isPublic = null;
        } else {
            isPublic = in.readInt();
        }
        if (in.readByte() == 0) {
            sortNum = null;
        } else {
            sortNum = in.readInt();
        }
        if (in.readByte() == 0) {
            eventNum = null;
        } else {
            eventNum = in.readInt();
        }
        if (in.readByte() == 0) {
            fansNum = null;
        } else {
            fansNum = in.readInt();
        }
        if (in.readByte() == 0) {
            protectorNum = null;
        } else {
            protectorNum = in.readInt();
        }
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // isLikeRole is primitive and was written as a bare int, so no presence byte comes before
        // it; reading one here would shift publicAi and misread it.
        isLikeRole = in.readInt();
        // publicAi is the last value in the parcel; a field appended later must be read after this
        // block and written after the matching write.
        if (in.readByte() == 0) {
            publicAi = null;
        } else {
            publicAi = in.readInt();
        }
    }

    /**
     * Writes the layout the Parcel constructor reads; each boxed field writes 0 alone for null, or
     * 1 plus the value, so null and zero round-trip as different values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check must come before unboxing, because writeLong on a null Long throws
        // NullPointerException.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarWorldUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarWorldUserId);
        }
        dest.writeString(roleName);
        dest.writeString(roleHeadImg);
        dest.writeString(backstory);
        if (hotValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(hotValue);
        }
        dest.writeString(standUrl);
        if (isFollow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFollow);
        }
        if (isProtector == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isProtector);
        }
        if (avatarWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarWorldId);
        }
        dest.writeString(worldName);
        dest.writeString(worldCover);
        if (isPublic == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isPublic);
        }
        if (sortNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sortNum);
        }
        if (eventNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventNum);
        }
        if (fansNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fansNum);
        }
        if (protectorNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(protectorNum);
        }
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        // Written unconditionally, so an instance whose like state was never set sends 0.
        dest.writeInt(isLikeRole);
        if (publicAi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(publicAi);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so 0 is reported.
        return 0;
    }

    /**
     * Parcel finds this public static field by name to rebuild instances; newArray allocates typed
     * arrays of the requested size.
     */
    public static final Creator<Entity_Sub_WorldAllUserList> CREATOR = new Creator<Entity_Sub_WorldAllUserList>() {
        @Override
        public Entity_Sub_WorldAllUserList createFromParcel(Parcel in) {
            return new Entity_Sub_WorldAllUserList(in);
        }

        @Override
        public Entity_Sub_WorldAllUserList[] newArray(int size) {
            return new Entity_Sub_WorldAllUserList[size];
        }
    };

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarWorldUserId() {
        return avatarWorldUserId;
    }

    public void setAvatarWorldUserId(Long avatarWorldUserId) {
        this.avatarWorldUserId = avatarWorldUserId;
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

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public Long getHotValue() {
        return hotValue;
    }

    public void setHotValue(Long hotValue) {
        this.hotValue = hotValue;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    /**
     * Returns a boxed flag that is null when the source left it unset; check for null or compare
     * with equals rather than unboxing it directly.
     */
    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Integer getIsProtector() {
        return isProtector;
    }

    public void setIsProtector(Integer isProtector) {
        this.isProtector = isProtector;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public Integer getEventNum() {
        return eventNum;
    }

    public void setEventNum(Integer eventNum) {
        this.eventNum = eventNum;
    }

    public Integer getFansNum() {
        return fansNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public Integer getProtectorNum() {
        return protectorNum;
    }

    public void setProtectorNum(Integer protectorNum) {
        this.protectorNum = protectorNum;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    /**
     * Primitive, so an unset like state reads as 0 after parcelling, never as null.
     */
    public int getIsLikeRole() {
        return isLikeRole;
    }

    public void setIsLikeRole(int isLikeRole) {
        this.isLikeRole = isLikeRole;
    }

    /**
     * May be null; the class never substitutes a default for a missing switch value.
     */
    public Integer getPublicAi() {
        return publicAi;
    }

    public void setPublicAi(Integer publicAi) {
        this.publicAi = publicAi;
    }
}
