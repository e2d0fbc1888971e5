/*
 * Describes one piece of room music with an id, text fields for name, author, cover and url, and
 * two int values for type and play. The Parcel constructor reads the long, the four strings and
 * the two ints in the same order writeToParcel writes them. Entity_RoomModifyMusic nests this
 * class as a parcelable. Accessors set and return the fields directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_RoomMusicList implements Parcelable {

    private long piaLiveRoomMusicId;
    private String musicName;
    private String authorName;
    private String musicCover;
    private String musicUrl;
    /**
     * musicType and musicPlay are plain ints with no range check in this class; any value set is
     * parcelled unchanged.
     */
    private int musicType;
    private int musicPlay;

    public Entity_RoomMusicList() {
    }

    /**
     * Reads in strict write order: one long, four strings, then two ints. Swapping, for example,
     * musicName and authorName here without doing the same in writeToParcel would silently
     * exchange the two values.
     */
    protected Entity_RoomMusicList(Parcel in) {
        piaLiveRoomMusicId = in.readLong();
        musicName = in.readString();
        authorName = in.readString();
        musicCover = in.readString();
        musicUrl = in.readString();
        musicType = in.readInt();
        musicPlay = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(piaLiveRoomMusicId);
        dest.writeString(musicName);
        dest.writeString(authorName);
        dest.writeString(musicCover);
        dest.writeString(musicUrl);
        dest.writeInt(musicType);
        dest.writeInt(musicPlay);
    }

    /**
     * Lets Android rebuild instances, including the nested music entry inside
     * Entity_RoomModifyMusic, by delegating to the protected constructor.
     */
    public static final Parcelable.Creator<Entity_RoomMusicList> CREATOR = new Creator<Entity_RoomMusicList>() {
        @Override
        public Entity_RoomMusicList createFromParcel(Parcel in) {
            return new Entity_RoomMusicList(in);
        }

        @Override
        public Entity_RoomMusicList[] newArray(int size) {
            return new Entity_RoomMusicList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public long getPiaLiveRoomMusicId() {
        return piaLiveRoomMusicId;
    }

    public void setPiaLiveRoomMusicId(long piaLiveRoomMusicId) {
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
