/*
 * Holds a role's status snapshot as an Android Parcelable: an image URL, names, a creation time, a
 * game id, a world name and number, a list of abnormal-state strings and five integer state codes.
 * writeToParcel and the Parcel constructor walk the fields in the same fixed order, so every
 * change must be made to both. Boxed numbers get a presence byte, while strings and the list rely
 * on Parcel's null-aware string methods. The state codes are stored as plain integers, and no
 * value is checked.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldRoleStateGResponse implements Parcelable {
    private String halfUrl;
    private String name;
    private String nickName;
    /**
     * Boxed Long; the class does not define its unit and only carries the value.
     */
    private Long createTime;
    private Long avatarAiWorldGameId;
    private String worldName;
    private Integer worldNo;
    /**
     * Starts as an empty list for objects built with the no-arg constructor. The Parcel
     * constructor replaces it with the result of createStringArrayList, which is null if a null
     * list was written.
     */
    private List<String> abnormalStateList = new ArrayList<>();
    /**
     * Each of the five state fields is null when absent; a present value such as 3 travels as byte
     * 1 and then int 3.
     */
    private Integer bodyState;// 身体状态
    private Integer moodState;// 情绪状态
    private Integer fightState;// 战斗状态
    private Integer mindState;// 精神状态
    private Integer fortuneState;// 运势状态

    public AvatarAiWorldRoleStateGResponse() {}
    
  
    /**
     * Reads in the exact order writeToParcel wrote, from halfUrl to fortuneState. Reading the list
     * before worldNo, for instance, would mis-parse everything after it.
     */
    protected AvatarAiWorldRoleStateGResponse(Parcel in) {
        halfUrl = in.readString();
        name = in.readString();
        nickName = in.readString();
        // Byte 0 means null was written and no long follows; otherwise the long comes next.
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldGameId = null;
        } else {
            avatarAiWorldGameId = in.readLong();
        }
        worldName = in.readString();
        if (in.readByte() == 0) {
            worldNo = null;
        } else {
            worldNo = in.readInt();
        }
        // Builds a new ArrayList from the strings in the parcel.
        abnormalStateList = in.createStringArrayList();
        if (in.readByte() == 0) {
            bodyState = null;
        } else {
            bodyState = in.readInt();
        }
        if (in.readByte() == 0) {
            moodState = null;
        } else {
            moodState = in.readInt();
        }
        if (in.readByte() == 0) {
            fightState = null;
        } else {
            fightState = in.readInt();
        }
        if (in.readByte() == 0) {
            mindState = null;
        } else {
            mindState = in.readInt();
        }
        if (in.readByte() == 0) {
            fortuneState = null;
        } else {
            fortuneState = in.readInt();
        }
    }
    
    /**
     * Writes the three strings first, then the presence-prefixed ids and world data, the string
     * list, and finally the five state codes. writeStringList encodes the list's size followed by
     * each string.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeString(halfUrl);
        dest.writeString(name);
        dest.writeString(nickName);
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
        if (avatarAiWorldGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldGameId);
        }
        dest.writeString(worldName);
        if (worldNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(worldNo);
        }
        dest.writeStringList(abnormalStateList);
        if (bodyState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bodyState);
        }
        if (moodState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(moodState);
        }
        if (fightState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fightState);
        }
        if (mindState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mindState);
        }
        if (fortuneState == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fortuneState);
        }
    }
    
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Public static field the Android framework reads to rebuild this type from a Parcel or to
     * create typed arrays.
     */
    public static final Creator<AvatarAiWorldRoleStateGResponse> CREATOR = new Creator<AvatarAiWorldRoleStateGResponse>() {
        @Override
        public AvatarAiWorldRoleStateGResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldRoleStateGResponse(in);
        }
        
        @Override
        public AvatarAiWorldRoleStateGResponse[] newArray(int size) {
            return new AvatarAiWorldRoleStateGResponse[size];
        }
    };
    
    public String getHalfUrl() {
        return halfUrl;
    }
    
    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getNickName() {
        return nickName;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    
    
    public Long getCreateTime() {
        return createTime;
    }
    
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    
    public Long getAvatarAiWorldGameId() {
        return avatarAiWorldGameId;
    }
    
    public void setAvatarAiWorldGameId(Long avatarAiWorldGameId) {
        this.avatarAiWorldGameId = avatarAiWorldGameId;
    }
    
    public String getWorldName() {
        return worldName;
    }
    
    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }
    
    public Integer getWorldNo() {
        return worldNo;
    }
    
    public void setWorldNo(Integer worldNo) {
        this.worldNo = worldNo;
    }
    
    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object and
     * in later writeToParcel output. It can be null after unparceling or after
     * setAbnormalStateList(null).
     */
    public List<String> getAbnormalStateList() {
        return abnormalStateList;
    }
    
    /**
     * Keeps the caller's list reference, so later changes to that list are seen here.
     */
    public void setAbnormalStateList(List<String> abnormalStateList) {
        this.abnormalStateList = abnormalStateList;
    }
    
    public Integer getBodyState() {
        return bodyState;
    }
    
    public void setBodyState(Integer bodyState) {
        this.bodyState = bodyState;
    }
    
    public Integer getMoodState() {
        return moodState;
    }
    
    public void setMoodState(Integer moodState) {
        this.moodState = moodState;
    }
    
    public Integer getFightState() {
        return fightState;
    }
    
    public void setFightState(Integer fightState) {
        this.fightState = fightState;
    }
    
    public Integer getMindState() {
        return mindState;
    }
    
    public void setMindState(Integer mindState) {
        this.mindState = mindState;
    }
    
    /**
     * Null when unset or unparceled as null, so check it before unboxing.
     */
    public Integer getFortuneState() {
        return fortuneState;
    }
    
    public void setFortuneState(Integer fortuneState) {
        this.fortuneState = fortuneState;
    }
}
