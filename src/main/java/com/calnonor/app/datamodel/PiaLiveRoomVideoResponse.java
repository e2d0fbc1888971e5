/*
 * Holds one live-room video record and converts it to and from an Android Parcel. The record
 * carries several ids, media URLs, screen size and timing values, and poster details.
 * writeToParcel and the Parcel constructor are a matched pair: they walk the fields in the same
 * fixed order. Each boxed Long or Integer is preceded by a presence byte, so null survives the
 * round trip. CREATOR is the entry point Android's Parcel code uses to reach that constructor. The
 * remaining methods are plain getters and setters with no checks, so every field may be null
 * except the boolean onFocus.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PiaLiveRoomVideoResponse implements Parcelable {
    private Long piaLiveRoomVideoId;

    private Long piaLiveRoomId;

    private Long piaLiveRoomPlayerId;

    private Long userId;

    private Long ipId;

    private Long roleId;

    private Long personModelId;

    private String videoUrl;

    private String dubVoiceUrl;

    private String cover;

    private String word;

    private Integer quickVideo;

    private Integer screenWidth;

    private Integer screenHeight;

    private Long envModelId;

    private Integer duration;


    private Integer seen;

    /**
     * onFocus is the only primitive field, so it defaults to false and is never null, unlike the
     * boxed numbers around it.
     */
    private boolean onFocus;

    private String nickName;

    private String headImg;


    /**
     * Leaves every boxed and String field null and onFocus false, for code that fills the object
     * through the setters.
     */
    public PiaLiveRoomVideoResponse() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. A Parcel stores no field names,
     * so the reads must follow that method's order exactly; a single read out of step shifts every
     * later value.
     */
    protected PiaLiveRoomVideoResponse(Parcel in) {
        // Presence byte: 0 means the writer had null and no long follows, and any other value
        // means a long follows. For example, an id of 42 was written as byte 1 then long 42, so
        // this reads 1 and then 42.
        if (in.readByte() == 0) {
            piaLiveRoomVideoId = null;
        } else {
            piaLiveRoomVideoId = in.readLong();
        }
        if (in.readByte() == 0) {
            piaLiveRoomId = null;
        } else {
            piaLiveRoomId = in.readLong();
        }
        if (in.readByte() == 0) {
            piaLiveRoomPlayerId = null;
        } else {
            piaLiveRoomPlayerId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            ipId = null;
        } else {
            ipId = in.readLong();
        }
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        if (in.readByte() == 0) {
            personModelId = null;
        } else {
            personModelId = in.readLong();
        }
        // Strings carry no presence byte, because Parcel.writeString and readString already
        // round-trip null.
        videoUrl = in.readString();
        dubVoiceUrl = in.readString();
        cover = in.readString();
        word = in.readString();
        // Integer fields use the same presence-byte pattern with readInt. A screenWidth of 1080 is
        // stored as byte 1 then int 1080, while null is stored as byte 0 alone, so the next
        // field's byte is read right after it.
        if (in.readByte() == 0) {
            quickVideo = null;
        } else {
            quickVideo = in.readInt();
        }
        if (in.readByte() == 0) {
            screenWidth = null;
        } else {
            screenWidth = in.readInt();
        }
        if (in.readByte() == 0) {
            screenHeight = null;
        } else {
            screenHeight = in.readInt();
        }
        if (in.readByte() == 0) {
            envModelId = null;
        } else {
            envModelId = in.readLong();
        }
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            seen = null;
        } else {
            seen = in.readInt();
        }
        // onFocus was written as 1 or 0, and any nonzero byte reads back as true.
        onFocus = in.readByte() != 0;
        nickName = in.readString();
        headImg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the class from a
     * Parcel, so renaming it or making it non-static breaks unmarshalling.
     */
    public static final Creator<PiaLiveRoomVideoResponse> CREATOR = new Creator<PiaLiveRoomVideoResponse>() {
        @Override
        public PiaLiveRoomVideoResponse createFromParcel(Parcel in) {
            return new PiaLiveRoomVideoResponse(in);
        }

        @Override
        public PiaLiveRoomVideoResponse[] newArray(int size) {
            return new PiaLiveRoomVideoResponse[size];
        }
    };

    public Long getPiaLiveRoomVideoId() {
        return piaLiveRoomVideoId;
    }

    public void setPiaLiveRoomVideoId(Long piaLiveRoomVideoId) {
        this.piaLiveRoomVideoId = piaLiveRoomVideoId;
    }

    public Long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(Long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    public Long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(Long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(Long personModelId) {
        this.personModelId = personModelId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(Integer quickVideo) {
        this.quickVideo = quickVideo;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public Long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(Long envModelId) {
        this.envModelId = envModelId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getSeen() {
        return seen;
    }

    public void setSeen(Integer seen) {
        this.seen = seen;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed field writes byte 0 alone; otherwise it writes byte 1 then the value. The
        // check is needed because unboxing a null into writeLong would throw NullPointerException.
        if (piaLiveRoomVideoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomVideoId);
        }
        if (piaLiveRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomId);
        }
        if (piaLiveRoomPlayerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomPlayerId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (ipId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ipId);
        }
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        if (personModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(personModelId);
        }
        dest.writeString(videoUrl);
        dest.writeString(dubVoiceUrl);
        dest.writeString(cover);
        dest.writeString(word);
        if (quickVideo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quickVideo);
        }
        if (screenWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(screenWidth);
        }
        if (screenHeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(screenHeight);
        }
        if (envModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(envModelId);
        }
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        if (seen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seen);
        }
        // The boolean goes out as one byte, 1 for true and 0 for false, matching the nonzero test
        // on the reading side.
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeString(nickName);
        dest.writeString(headImg);
    }
}
