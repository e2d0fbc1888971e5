/*
 * Parcelable description of one music entry: id, author, URL, cover, name, type and play flag,
 * with getters and setters for each. Instances are written to a Parcel and rebuilt from one field
 * by field, in one fixed order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_ModellingRoomMusicList implements Parcelable {

    private long avatarLiveRoomMusicId;
    private String authorName;
    private String musicUrl;
    private String musicCover;
    private String musicName;
    /**
     * Both ints default to 0 when never set, so the no-argument constructor yields type 0 and play
     * flag 0.
     */
    private int musicType;
    private int musicPlay;

    public Entity_ModellingRoomMusicList() {}
    /**
     * Fields are read in exactly the order writeToParcel writes them: the long id, four strings,
     * then the two ints. Any field added to one method must be added at the same position in the
     * other, or every later value shifts.
     */
    protected Entity_ModellingRoomMusicList(Parcel in) {
        avatarLiveRoomMusicId = in.readLong();
        authorName = in.readString();
        // readString returns null where null was written, so an unset URL, cover or name survives
        // the round trip as null, not as an empty string.
        musicUrl = in.readString();
        musicCover = in.readString();
        musicName = in.readString();
        musicType = in.readInt();
        musicPlay = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarLiveRoomMusicId);
        dest.writeString(authorName);
        dest.writeString(musicUrl);
        dest.writeString(musicCover);
        dest.writeString(musicName);
        dest.writeInt(musicType);
        dest.writeInt(musicPlay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required static factory the framework uses to recreate entries, and typed arrays of them,
     * from a Parcel.
     */
    public static final Creator<Entity_ModellingRoomMusicList> CREATOR = new Creator<Entity_ModellingRoomMusicList>() {
        @Override
        public Entity_ModellingRoomMusicList createFromParcel(Parcel in) {
            return new Entity_ModellingRoomMusicList(in);
        }

        @Override
        public Entity_ModellingRoomMusicList[] newArray(int size) {
            return new Entity_ModellingRoomMusicList[size];
        }
    };

    public long getAvatarLiveRoomMusicId() {
        return avatarLiveRoomMusicId;
    }

    public void setAvatarLiveRoomMusicId(long avatarLiveRoomMusicId) {
        this.avatarLiveRoomMusicId = avatarLiveRoomMusicId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getMusicType() {
        return musicType;
    }

    public void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    public int getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(int musicPlay) {
        this.musicPlay = musicPlay;
    }
}
