/*
 * Carries a script's detail data (ids, text fields, counts, power values and two nested lists) and
 * serializes it through an Android Parcel. writeToParcel and the Parcel constructor handle the
 * fifteen fields in one fixed order: avatarScriptId, scriptName, labels, cover, introduction,
 * roleNum, authorName, userId, commentNum, scriptRoleList, costPower, power, crewList, powerInit,
 * powerNew. Each Long or Integer is written as a presence byte, followed by its value only when it
 * is non-null. Strings and primitive ints are written directly, and the lists go through
 * writeTypedList with each element type's CREATOR. Adding or reordering a field means editing both
 * methods the same way, or every later read is misaligned.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarScriptGameDetailResponse implements Parcelable {
	
    /**
     * Rebuilds instances through the protected Parcel constructor and sizes arrays for Parcelable
     * array handling.
     */
    public static final Parcelable.Creator<AvatarScriptGameDetailResponse> CREATOR = new Parcelable.Creator<AvatarScriptGameDetailResponse>() {
        @Override
        public AvatarScriptGameDetailResponse createFromParcel(Parcel in) {
            return new AvatarScriptGameDetailResponse(in);
        }

        @Override
        public AvatarScriptGameDetailResponse[] newArray(int size) {
            return new AvatarScriptGameDetailResponse[size];
        }
    };

    private Long avatarScriptId;

    private String scriptName;

    private String labels;

    private String cover;

    private String introduction;

    /**
     * Primitive int, so it defaults to 0 and is written without a presence byte.
     */
    private int roleNum;

    private String authorName;

    private Long userId;

    /**
     * Starts at 0 only for objects built with the no-arg constructor. The Parcel constructor
     * overwrites it, so a null that was written stays null after unparceling.
     */
    private Integer commentNum = 0;

    private List<AvatarScriptRolePosResponse> scriptRoleList;

    /**
     * Starts at 1 when the object is built with new. As with commentNum, the Parcel constructor
     * replaces this default with whatever was written, including null.
     */
    private Integer costPower = 1;

    /**
     * Primitive int that is 0 unless set, unlike the nullable powerInit and powerNew.
     */
    private int power;
    
    private List<AvatarCrewListResponse> crewList;
    
    private Integer powerInit;
    
    private Integer powerNew;

    public AvatarScriptGameDetailResponse() {
        super();
        // Both lists start empty and non-null here; the Parcel constructor instead takes whatever
        // was written, which can be null.
        this.crewList = new ArrayList<>();
        this.scriptRoleList = new ArrayList<>();
    }

    protected AvatarScriptGameDetailResponse(Parcel in) {
	    super();
        // Each presence-byte check mirrors the matching branch in writeToParcel. Byte 0 leaves the
        // field null and skips reading a value.
        if (in.readByte() == 0) {
            avatarScriptId = null;
        } else {
            avatarScriptId = in.readLong();
        }
        scriptName = in.readString();
        labels = in.readString();
        cover = in.readString();
        introduction = in.readString();
        roleNum = in.readInt();
        authorName = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            commentNum = null;
        } else {
            commentNum = in.readInt();
        }
        // Must be read between commentNum and costPower to match the write order; a list written
        // as null comes back as null.
        scriptRoleList = in.createTypedArrayList(AvatarScriptRolePosResponse.CREATOR);
        if (in.readByte() == 0) {
            costPower = null;
        } else {
            costPower = in.readInt();
        }
        power = in.readInt();
        // crewList sits between power and powerInit in the stream; moving it on only one side
        // would misalign powerInit and powerNew.
        crewList = in.createTypedArrayList(AvatarCrewListResponse.CREATOR);
        if (in.readByte() == 0) {
            powerInit = null;
        } else {
            powerInit = in.readInt();
        }
        if (in.readByte() == 0) {
            powerNew = null;
        } else {
            powerNew = in.readInt();
        }
    }


    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, an avatarScriptId of 42 becomes byte 1 followed by long 42, while null
        // becomes a single byte 0 with no long.
        if (avatarScriptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptId);
        }
        dest.writeString(scriptName);
        dest.writeString(labels);
        dest.writeString(cover);
        dest.writeString(introduction);
        dest.writeInt(roleNum);
        dest.writeString(authorName);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (commentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commentNum);
        }
        // writeTypedList has each AvatarScriptRolePosResponse element write its own fields inline
        // into this same Parcel.
        dest.writeTypedList(scriptRoleList);
        if (costPower == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costPower);
        }
        dest.writeInt(power);
        dest.writeTypedList(crewList);
        if (powerInit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(powerInit);
        }
        if (powerNew == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(powerNew);
        }
    }

    /**
     * 
     * @return The avatarScriptId
     */
    public Long getAvatarScriptId() {
	return avatarScriptId;
    }

    /**
     * 
     * @param avatarScriptId
     *            The avatarScriptId
     */
    public void setAvatarScriptId(Long avatarScriptId) {
	this.avatarScriptId = avatarScriptId;
    }

    /**
     * 
     * @return The scriptName
     */
    public String getScriptName() {
	return scriptName;
    }

    /**
     * 
     * @param scriptName
     *            The scriptName
     */
    public void setScriptName(String scriptName) {
	this.scriptName = scriptName;
    }

    /**
     * 
     * @return The labels
     */
    public String getLabels() {
	return labels;
    }

    /**
     * 
     * @param labels
     *            The labels
     */
    public void setLabels(String labels) {
	this.labels = labels;
    }

    /**
     * 
     * @return The cover
     */
    public String getCover() {
	return cover;
    }

    /**
     * 
     * @param cover
     *            The cover
     */
    public void setCover(String cover) {
	this.cover = cover;
    }

    /**
     * 
     * @return The introduction
     */
    public String getIntroduction() {
	return introduction;
    }

    /**
     * 
     * @param introduction
     *            The introduction
     */
    public void setIntroduction(String introduction) {
	this.introduction = introduction;
    }

    /**
     * 
     * @return The roleNum
     */
    public int getRoleNum() {
	return roleNum;
    }

    /**
     * 
     * @param roleNum
     *            The roleNum
     */
    public void setRoleNum(int roleNum) {
	this.roleNum = roleNum;
    }

    /**
     * 
     * @return The authorName
     */
    public String getAuthorName() {
	return authorName;
    }

    /**
     * 
     * @param authorName
     *            The authorName
     */
    public void setAuthorName(String authorName) {
	this.authorName = authorName;
    }

    /**
     * 
     * @return The userId
     */
    public Long getUserId() {
	return userId;
    }

    /**
     * 
     * @param userId
     *            The userId
     */
    public void setUserId(Long userId) {
	this.userId = userId;
    }

    /**
     * 
     * @return The commentNum
     */
    public Integer getCommentNum() {
	return commentNum;
    }

    /**
     * 
     * @param commentNum
     *            The commentNum
     */
    public void setCommentNum(Integer commentNum) {
	this.commentNum = commentNum;
    }

    /**
     * 
     * @return The scriptRoleList
     */
    public List<AvatarScriptRolePosResponse> getScriptRoleList() {
	// Returns the live list, not a copy.
	return scriptRoleList;
    }

    /**
     * 
     * @param scriptRoleList
     *            The scriptRoleList
     */
    public void setScriptRoleList(List<AvatarScriptRolePosResponse> scriptRoleList) {
	// Stores the reference as given; null is allowed and survives a Parcel round trip as null.
	this.scriptRoleList = scriptRoleList;
    }

    /**
     * 
     * @return The costPower
     */
    public Integer getCostPower() {
	return costPower;
    }

    /**
     * 
     * @param costPower
     *            The costPower
     */
    public void setCostPower(Integer costPower) {
	// Passing null here replaces the default of 1, and the null is parceled as such.
	this.costPower = costPower;
    }

    /**
     * 
     * @return The power
     */
    public int getPower() {
	return power;
    }

    /**
     * 
     * @param power
     *            The power
     */
    public void setPower(int power) {
	this.power = power;
    }

    /**
     * 
     * @return The crewList
     */
    public List<AvatarCrewListResponse> getCrewList() {
	// Returns the live list, so edits through it change this object.
	return crewList;
    }

    /**
     * 
     * @param crewList
     *            The crewList
     */
    public void setCrewList(List<AvatarCrewListResponse> crewList) {
	this.crewList = crewList;
    }

    /**
     * 
     * @return The powerInit
     */
    public Integer getPowerInit() {
	return powerInit;
    }

    /**
     * 
     * @param powerInit
     *            The powerInit
     */
    public void setPowerInit(Integer powerInit) {
	this.powerInit = powerInit;
    }

    /**
     * 
     * @return The powerNew
     */
    public Integer getPowerNew() {
	return powerNew;
    }

    /**
     * 
     * @param powerNew
     *            The powerNew
     */
    public void setPowerNew(Integer powerNew) {
	this.powerNew = powerNew;
    }
}
