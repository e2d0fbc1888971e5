/*
 * Describes one music entry and copies it through an Android Parcel: a Long id, name, author,
 * cover URL and file URL strings, and an Integer type. writeToParcel writes the id, then the four
 * strings, then the type. The Parcel constructor, which CREATOR uses, reads them back in the same
 * order. The two numeric fields carry a presence byte so that null survives, while the strings
 * rely on writeString and readString, which handle null themselves.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarLiveRoomMusicResponse implements Parcelable {
    private Long piaLiveRoomMusicId;    //房间背景音乐主键id
    private String musicName;           //音乐名称
    private String authorName;          //作者名字
    private String musicCover;          //封面图片URL
    private String musicUrl;            //音乐文件地址
    private Integer musicType;          //音乐类型

    public AvatarLiveRoomMusicResponse() {
    }

    /**
     * Reads must follow the write order exactly. Swapping musicName and authorName on one side
     * only, for example, would silently swap their values rather than fail.
     */
    protected AvatarLiveRoomMusicResponse(Parcel in) {
        if (in.readByte() == 0) {
            piaLiveRoomMusicId = null;
        } else {
            piaLiveRoomMusicId = in.readLong();
        }
        musicName = in.readString();
        authorName = in.readString();
        musicCover = in.readString();
        musicUrl = in.readString();
        if (in.readByte() == 0) {
            musicType = null;
        } else {
            musicType = in.readInt();
        }
    }

    /**
     * Android locates this field by the name CREATOR when it recreates the object from a Parcel.
     */
    public static final Creator<AvatarLiveRoomMusicResponse> CREATOR = new Creator<AvatarLiveRoomMusicResponse>() {
        @Override
        public AvatarLiveRoomMusicResponse createFromParcel(Parcel in) {
            return new AvatarLiveRoomMusicResponse(in);
        }

        @Override
        public AvatarLiveRoomMusicResponse[] newArray(int size) {
            return new AvatarLiveRoomMusicResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an id of 5 with musicType null writes byte 1 and long 5 first, then the four
        // strings, then a single byte 0 with no int after it.
        if (piaLiveRoomMusicId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaLiveRoomMusicId);
        }
        dest.writeString(musicName);
        dest.writeString(authorName);
        dest.writeString(musicCover);
        dest.writeString(musicUrl);
        if (musicType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(musicType);
        }
    }

    public Long getPiaLiveRoomMusicId() {
        return piaLiveRoomMusicId;
    }

    public void setPiaLiveRoomMusicId(Long piaLiveRoomMusicId) {
        this.piaLiveRoomMusicId = piaLiveRoomMusicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public Integer getMusicType() {
        return musicType;
    }

    public void setMusicType(Integer musicType) {
        this.musicType = musicType;
    }
}
