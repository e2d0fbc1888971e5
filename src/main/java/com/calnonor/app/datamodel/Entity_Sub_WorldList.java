/*
 * Summarises one world for a list: its cover, story, counts, hot value, flags and a nested list of
 * popular roles. The class is Parcelable, and the Parcel constructor reached through CREATOR reads
 * values in the order writeToParcel writes them. In both methods roleList sits between description
 * and avatarWorldId, so reordering either side breaks the other. The nested roles are written as a
 * typed list and rebuilt with Entity_Sub_WorldList_PopularityTop.CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_Sub_WorldList implements Parcelable {
    /**
     * Starts as an empty ArrayList for instances built with the no-arg constructor; the Parcel
     * constructor replaces it with whatever the parcel holds.
     */
    private List<Entity_Sub_WorldList_PopularityTop> roleList = new ArrayList<>();// 人气TOP 列表
    private String cover;//封面
    private String backstory;//故事
    private int userNum;//世界内人数
    private int eventNum;//世界内事件数
    private String worldName;//角色世界名称
    private int maxUserNum;//最大人数
    /**
     * A long here, so it is parcelled with writeLong/readLong; the int width used for the other
     * counts would misalign the later reads.
     */
    private long hotValue;//热度值
    private int isPublic;//是否对外公开
    private int joinFlag;//加入标志
    private String description;// 世界创建描述
    private long avatarWorldId;//世界id

    public Entity_Sub_WorldList() {
    }

    protected Entity_Sub_WorldList(Parcel in) {
        cover = in.readString();
        backstory = in.readString();
        userNum = in.readInt();
        eventNum = in.readInt();
        worldName = in.readString();
        maxUserNum = in.readInt();
        hotValue = in.readLong();
        isPublic = in.readInt();
        joinFlag = in.readInt();
        description = in.readString();
        // createTypedArrayList rebuilds each element through its CREATOR; if a null list was
        // written it returns null, which replaces the empty default.
        roleList = in.createTypedArrayList(Entity_Sub_WorldList_PopularityTop.CREATOR);
        avatarWorldId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(backstory);
        dest.writeInt(userNum);
        dest.writeInt(eventNum);
        dest.writeString(worldName);
        dest.writeInt(maxUserNum);
        dest.writeLong(hotValue);
        dest.writeInt(isPublic);
        dest.writeInt(joinFlag);
        dest.writeString(description);
        // writeTypedList writes a count and then each element, and its position must match the
        // read in the constructor.
        dest.writeTypedList(roleList);
        dest.writeLong(avatarWorldId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are included, so 0 is reported.
        return 0;
    }

    public static final Creator<Entity_Sub_WorldList> CREATOR = new Creator<Entity_Sub_WorldList>() {
        @Override
        public Entity_Sub_WorldList createFromParcel(Parcel in) {
            return new Entity_Sub_WorldList(in);
        }

        @Override
        public Entity_Sub_WorldList[] newArray(int size) {
            return new Entity_Sub_WorldList[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public int getMaxUserNum() {
        return maxUserNum;
    }

    public void setMaxUserNum(int maxUserNum) {
        this.maxUserNum = maxUserNum;
    }

    public long getHotValue() {
        return hotValue;
    }

    public void setHotValue(long hotValue) {
        this.hotValue = hotValue;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object; it is null
     * after setRoleList(null) or after unparcelling a list that was written null.
     */
    public List<Entity_Sub_WorldList_PopularityTop> getRoleList() {
        return roleList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list also
     * change this object.
     */
    public void setRoleList(List<Entity_Sub_WorldList_PopularityTop> roleList) {
        this.roleList = roleList;
    }

    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }
}
