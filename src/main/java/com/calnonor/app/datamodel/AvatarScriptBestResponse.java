/*
 * Carries one listed script's summary across an Android Parcel, including its labels, counters and
 * four NPC head URL strings. writeToParcel writes fields in a fixed order and gives each boxed
 * number a presence byte. The int bizStatus, the string array and the strings go in without one.
 * The Parcel constructor reads that same order back, and the rest of the class is plain accessors.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarScriptBestResponse implements Parcelable {
    private Long avatarScriptId;

    private String scriptName;

    private String cover;

    /**
     * Primitive int, so it has no null state and crosses the parcel without a flag byte; an unset
     * value is 0.
     */
    private int bizStatus;

    private String introduction;

    /**
     * Kept as an array rather than a list; a null array round-trips as null.
     */
    private String[] labels;

    private Integer hotValue;

    private String timeLabel;

    private Integer playNum;

    private Long avatarScriptGameId;

    /**
     * NPC头像1
     */
    private String npc1HeadUrl;

    /**
     * NPC头像2
     */
    private String npc2HeadUrl;

    /**
     * NPC头像3
     */
    private String npc3HeadUrl;

    /**
     * NPC头像4
     */
    private String npc4HeadUrl;

    public AvatarScriptBestResponse() {
    }

    /**
     * Read order mirrors writeToParcel: avatarScriptId, scriptName, cover, bizStatus,
     * introduction, labels, hotValue, timeLabel, playNum, avatarScriptGameId, then the four NPC
     * URLs.
     */
    protected AvatarScriptBestResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarScriptId = null;
        } else {
            avatarScriptId = in.readLong();
        }
        scriptName = in.readString();
        cover = in.readString();
        // Read with no flag because writeToParcel writes bizStatus as a bare int; adding a flag on
        // one side only would misalign every later field.
        bizStatus = in.readInt();
        introduction = in.readString();
        // createStringArray reads the length written by writeStringArray, then that many strings;
        // a length of -1 gives back null.
        labels = in.createStringArray();
        if (in.readByte() == 0) {
            hotValue = null;
        } else {
            hotValue = in.readInt();
        }
        timeLabel = in.readString();
        if (in.readByte() == 0) {
            playNum = null;
        } else {
            playNum = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarScriptGameId = null;
        } else {
            avatarScriptGameId = in.readLong();
        }
        // The four URLs follow in slot order 1 to 4, and reordering these reads would swap values
        // between slots.
        npc1HeadUrl = in.readString();
        npc2HeadUrl = in.readString();
        npc3HeadUrl = in.readString();
        npc4HeadUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarScriptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptId);
        }
        dest.writeString(scriptName);
        dest.writeString(cover);
        // Written bare, unlike hotValue and playNum, which are boxed and so need a flag.
        dest.writeInt(bizStatus);
        dest.writeString(introduction);
        // Writes the array length, or -1 for null, followed by each string.
        dest.writeStringArray(labels);
        if (hotValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(hotValue);
        }
        dest.writeString(timeLabel);
        if (playNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(playNum);
        }
        if (avatarScriptGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptGameId);
        }
        dest.writeString(npc1HeadUrl);
        dest.writeString(npc2HeadUrl);
        dest.writeString(npc3HeadUrl);
        dest.writeString(npc4HeadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the unparceling code for this class through this public static final field
     * named CREATOR.
     */
    public static final Creator<AvatarScriptBestResponse> CREATOR = new Creator<AvatarScriptBestResponse>() {
        @Override
        public AvatarScriptBestResponse createFromParcel(Parcel in) {
            return new AvatarScriptBestResponse(in);
        }

        @Override
        public AvatarScriptBestResponse[] newArray(int size) {
            return new AvatarScriptBestResponse[size];
        }
    };

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String[] getLabels() {
        // Hands back the stored array, not a copy, so writing into it changes this object and what
        // the next writeToParcel sends.
        return labels;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public Integer getHotValue() {
        return hotValue;
    }

    public void setHotValue(Integer hotValue) {
        this.hotValue = hotValue;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public Integer getPlayNum() {
        return playNum;
    }

    public void setPlayNum(Integer playNum) {
        this.playNum = playNum;
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }

    public String getNpc1HeadUrl() {
        return npc1HeadUrl;
    }

    public void setNpc1HeadUrl(String npc1HeadUrl) {
        this.npc1HeadUrl = npc1HeadUrl;
    }

    public String getNpc2HeadUrl() {
        return npc2HeadUrl;
    }

    public void setNpc2HeadUrl(String npc2HeadUrl) {
        this.npc2HeadUrl = npc2HeadUrl;
    }

    public String getNpc3HeadUrl() {
        return npc3HeadUrl;
    }

    public void setNpc3HeadUrl(String npc3HeadUrl) {
        this.npc3HeadUrl = npc3HeadUrl;
    }

    public String getNpc4HeadUrl() {
        return npc4HeadUrl;
    }

    public void setNpc4HeadUrl(String npc4HeadUrl) {
        this.npc4HeadUrl = npc4HeadUrl;
    }
}
