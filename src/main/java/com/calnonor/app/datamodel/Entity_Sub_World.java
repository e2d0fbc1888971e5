/*
 * Describes one world as a listing shows it: its creator and creator role, member counts, rules,
 * cover, the top-ranked role and user, and flags for joining and visibility. Instances travel
 * between Android components as Parcels. The Parcel constructor, reached through CREATOR, reads
 * twenty-one values in the same order that writeToParcel emits them. aiDrawShareCount is the only
 * boxed field and the last value written, preceded by a presence byte, so any field appended later
 * must come after that byte on both sides.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Sub_World implements Parcelable {
    private long creatorRoleId;// 世界创建者所扮演的角色id
    /**
     * Nothing in this class keeps userNum at or below maxUserNum; both are copied as given.
     */
    private int userNum;// 以加入该世界人数
    private long creatorUserId;// 世界创建者id
    private String creatorUserName;// 世界创建者名称
    private int maxUserNum;// 最大加入人数
    private String creatorRoleName;// 世界创建者所扮演的角色名
    private String description;// 世界创建描述
    private String rule;// 世界创建规则
    private String topRoleName;// 擂主（排行榜第一）角色名
    private String topStandUrl;// 擂主（排行榜第一）角色立绘
    private long topUserId;// 擂主（排行榜第一）用户id
    private String cover;// 封面地址
    private String worldName;// 世界名称
    /**
     * joinFlag and isPublic are plain ints whose values are never checked here, so any int
     * round-trips unchanged.
     */
    private int joinFlag;// 是否加入标志
    private int isPublic;// 公开标志
    private long topRoleId;// 擂主（排行榜第一）角色Id id
    private long avatarWorldId;// 世界id
    private long topWorldUserId;// 擂主（排行榜第一） 世界用户关联id
    /**
     * Carried as an int here, while Entity_Sub_WorldList keeps its hot value as a long, so moving
     * a value between the two needs a cast.
     */
    private int hotValue;
    /**
     * Unlike the long creatorUserId and topUserId, this id is an int and is parcelled with
     * readInt/writeInt to match.
     */
    private int userId;
    /**
     * Null means the count is absent, which differs from 0; the presence byte in the parcel keeps
     * that difference.
     */
    private Integer aiDrawShareCount;//创建者所扮演的角色的分享出的AI绘图数


    public Entity_Sub_World() {
    }

    /**
     * Each read mirrors a write at the same position; strings come back null when they were
     * written null.
     */
    protected Entity_Sub_World(Parcel in) {
        creatorRoleId = in.readLong();
        userNum = in.readInt();
        creatorUserId = in.readLong();
        creatorUserName = in.readString();
        maxUserNum = in.readInt();
        creatorRoleName = in.readString();
        description = in.readString();
        rule = in.readString();
        topRoleName = in.readString();
        topStandUrl = in.readString();
        topUserId = in.readLong();
        cover = in.readString();
        worldName = in.readString();
        joinFlag = in.readInt();
        isPublic = in.readInt();
        topRoleId = in.readLong();
        avatarWorldId = in.readLong();
        topWorldUserId = in.readLong();
        hotValue = in.readInt();
        userId = in.readInt();
        // Presence byte: 0 means null and no int follows; any other value means exactly one int
        // follows.
        if (in.readByte() == 0) {
            aiDrawShareCount = null;
        } else {
            aiDrawShareCount = in.readInt();
        }
    }

    /**
     * Writes in the constructor's read order; writing a value at the wrong width, such as writeInt
     * for a long, would misalign every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(creatorRoleId);
        dest.writeInt(userNum);
        dest.writeLong(creatorUserId);
        dest.writeString(creatorUserName);
        dest.writeInt(maxUserNum);
        dest.writeString(creatorRoleName);
        dest.writeString(description);
        dest.writeString(rule);
        dest.writeString(topRoleName);
        dest.writeString(topStandUrl);
        dest.writeLong(topUserId);
        dest.writeString(cover);
        dest.writeString(worldName);
        dest.writeInt(joinFlag);
        dest.writeInt(isPublic);
        dest.writeLong(topRoleId);
        dest.writeLong(avatarWorldId);
        dest.writeLong(topWorldUserId);
        dest.writeInt(hotValue);
        dest.writeInt(userId);
        if (aiDrawShareCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Auto-unboxing happens only in this non-null branch.
            dest.writeInt(aiDrawShareCount);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so 0 is reported.
        return 0;
    }

    /**
     * Parcel looks up this public static field by name when unparcelling; newArray lets
     * typed-array readers allocate an Entity_Sub_World[] of the requested size.
     */
    public static final Creator<Entity_Sub_World> CREATOR = new Creator<Entity_Sub_World>() {
        @Override
        public Entity_Sub_World createFromParcel(Parcel in) {
            return new Entity_Sub_World(in);
        }

        @Override
        public Entity_Sub_World[] newArray(int size) {
            return new Entity_Sub_World[size];
        }
    };

    public long getCreatorRoleId() {
        return creatorRoleId;
    }

    public void setCreatorRoleId(long creatorRoleId) {
        this.creatorRoleId = creatorRoleId;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public long getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public void setCreatorUserName(String creatorUserName) {
        this.creatorUserName = creatorUserName;
    }

    public int getMaxUserNum() {
        return maxUserNum;
    }

    public void setMaxUserNum(int maxUserNum) {
        this.maxUserNum = maxUserNum;
    }

    public String getCreatorRoleName() {
        return creatorRoleName;
    }

    public void setCreatorRoleName(String creatorRoleName) {
        this.creatorRoleName = creatorRoleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getTopRoleName() {
        return topRoleName;
    }

    public void setTopRoleName(String topRoleName) {
        this.topRoleName = topRoleName;
    }

    public String getTopStandUrl() {
        return topStandUrl;
    }

    public void setTopStandUrl(String topStandUrl) {
        this.topStandUrl = topStandUrl;
    }

    public long getTopUserId() {
        return topUserId;
    }

    public void setTopUserId(long topUserId) {
        this.topUserId = topUserId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public long getTopRoleId() {
        return topRoleId;
    }

    public void setTopRoleId(long topRoleId) {
        this.topRoleId = topRoleId;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public long getTopWorldUserId() {
        return topWorldUserId;
    }

    public void setTopWorldUserId(long topWorldUserId) {
        this.topWorldUserId = topWorldUserId;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * May return null; a caller that assigns the result to an int unboxes it and would throw.
     */
    public Integer getAiDrawShareCount() {
        return aiDrawShareCount;
    }

    public void setAiDrawShareCount(Integer aiDrawShareCount) {
        this.aiDrawShareCount = aiDrawShareCount;
    }
}
