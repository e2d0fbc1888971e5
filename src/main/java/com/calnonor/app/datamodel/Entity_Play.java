/*
 * Carries one play record between components as a Parcelable. Ids and timestamps are longs; names,
 * text and a background colour are strings; counters and flags are ints; and there are three typed
 * lists. Data enters through setters or the Parcel constructor and leaves through getters or
 * writeToParcel, and no field is derived from another or validated. writeToParcel and the Parcel
 * constructor share one fixed layout of twenty fields, so any field added or retyped must change
 * on both sides at the same position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;

import java.util.List;

/**
 * Parcelable play record. Each nested list is rebuilt through its element type's CREATOR, so
 * Entity_Image, Entity_PlayRoleModel and Object_Label must stay Parcelable.
 */
public class Entity_Play implements Parcelable {
    private long playId;
    private String playName;
    private long ipId;
    private String ipName;
    private String content;
    private long userId;
    private String userNickName;
    private String backgroundColor;
    private int piaUseNum;
    /**
     * playLiked and likes are separate ints; neither is computed from the other.
     */
    private int playLiked;
    private int likes;
    private int playStatus;
    /**
     * envModelId and envContent are set independently; nothing here ties the text to the id.
     */
    private long envModelId;
    private String envContent;
    /**
     * isDelete is an int stored as given; nothing in this class filters on it.
     */
    private int isDelete;
    /**
     * createTime and modifyTime are kept as raw longs with no ordering check between them.
     */
    private long createTime;
    private long modifyTime;
    private List<Entity_Image> imagesList;
    private List<Entity_PlayRoleModel> roles;//角色列表
    /**
     * Elements are read back through Object_Label.CREATOR, so whatever each element's
     * writeToParcel emits must be what that creator reads.
     */
    private List<Object_Label> playLabelList;

    /**
     * Leaves the numbers at 0 and the strings and lists at null.
     */
    public Entity_Play(){}

    /**
     * Reads in the same order writeToParcel writes. The three typed lists come last, imagesList,
     * roles, then playLabelList; swapping them on one side only would read each list with another's
     * CREATOR.
     */
    protected Entity_Play(Parcel in) {
        playId = in.readLong();
        playName = in.readString();
        ipId = in.readLong();
        ipName = in.readString();
        content = in.readString();
        userId = in.readLong();
        userNickName = in.readString();
        backgroundColor = in.readString();
        piaUseNum = in.readInt();
        playLiked = in.readInt();
        likes = in.readInt();
        playStatus = in.readInt();
        envModelId = in.readLong();
        envContent = in.readString();
        isDelete = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        // A list written as null by writeTypedList is read back as null here, not as an empty
        // list.
        imagesList = in.createTypedArrayList(Entity_Image.CREATOR);
        roles = in.createTypedArrayList(Entity_PlayRoleModel.CREATOR);
        playLabelList = in.createTypedArrayList(Object_Label.CREATOR);
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getPiaUseNum() {
        return piaUseNum;
    }

    public void setPiaUseNum(int piaUseNum) {
        this.piaUseNum = piaUseNum;
    }

    public int getPlayLiked() {
        return playLiked;
    }

    public void setPlayLiked(int playLiked) {
        this.playLiked = playLiked;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getEnvContent() {
        return envContent;
    }

    public void setEnvContent(String envContent) {
        this.envContent = envContent;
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

    /**
     * List getters return the stored references, so a caller that edits a list edits this record.
     */
    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    /**
     * List setters keep the given reference without copying.
     */
    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    public List<Entity_PlayRoleModel> getRoles() {
        return roles;
    }

    public void setRoles(List<Entity_PlayRoleModel> roles) {
        this.roles = roles;
    }

    public List<Object_Label> getPlayLabelList() {
        return playLabelList;
    }

    public void setPlayLabelList(List<Object_Label> playLabelList) {
        this.playLabelList = playLabelList;
    }

    /**
     * Writes the scalar fields first in the constructor's order, then the three lists; changing
     * this sequence needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(playId);
        dest.writeString(playName);
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeString(content);
        dest.writeLong(userId);
        dest.writeString(userNickName);
        dest.writeString(backgroundColor);
        dest.writeInt(piaUseNum);
        dest.writeInt(playLiked);
        dest.writeInt(likes);
        dest.writeInt(playStatus);
        dest.writeLong(envModelId);
        dest.writeString(envContent);
        dest.writeInt(isDelete);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        // Each writeTypedList call writes a length marker (-1 for a null list), then every element
        // through its own writeToParcel.
        dest.writeTypedList(imagesList);
        dest.writeTypedList(roles);
        dest.writeTypedList(playLabelList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<Entity_Play> CREATOR = new Creator<Entity_Play>() {
        @Override
        public Entity_Play createFromParcel(Parcel in) {
            return new Entity_Play(in);
        }

        @Override
        public Entity_Play[] newArray(int size) {
            return new Entity_Play[size];
        }
    };
}
