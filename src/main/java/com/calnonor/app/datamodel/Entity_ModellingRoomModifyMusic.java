/*
 * Parcelable carrier for a music play flag, a music id and a nested AvatarLiveRoomMusicResponse,
 * so that the three can travel in an Intent or Bundle. The Parcel constructor reads back exactly
 * what writeToParcel wrote: an int, then a long, then the nested parcelable.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_ModellingRoomModifyMusic implements Parcelable {
    private int musicPlay;
    private long avatarLiveRoomMusicId;
    private AvatarLiveRoomMusicResponse music;

    public Entity_ModellingRoomModifyMusic() {}
    /**
     * Reads must follow the same order as writeToParcel, or later fields pick up the wrong bytes.
     * The nested object is read with its own class loader so its type can be resolved, and a null
     * written for it comes back as null.
     */
    protected Entity_ModellingRoomModifyMusic(Parcel in) {
        musicPlay = in.readInt();
        avatarLiveRoomMusicId = in.readLong();
        music = in.readParcelable(AvatarLiveRoomMusicResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(musicPlay);
        dest.writeLong(avatarLiveRoomMusicId);
        dest.writeParcelable(music, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances. newArray backs
     * typed array creation.
     */
    public static final Creator<Entity_ModellingRoomModifyMusic> CREATOR = new Creator<Entity_ModellingRoomModifyMusic>() {
        @Override
        public Entity_ModellingRoomModifyMusic createFromParcel(Parcel in) {
            return new Entity_ModellingRoomModifyMusic(in);
        }

        @Override
        public Entity_ModellingRoomModifyMusic[] newArray(int size) {
            return new Entity_ModellingRoomModifyMusic[size];
        }
    };

    public int getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(int musicPlay) {
        this.musicPlay = musicPlay;
    }

    public long getAvatarLiveRoomMusicId() {
        return avatarLiveRoomMusicId;
    }

    public void setAvatarLiveRoomMusicId(long avatarLiveRoomMusicId) {
        this.avatarLiveRoomMusicId = avatarLiveRoomMusicId;
    }

    public AvatarLiveRoomMusicResponse getMusic() {
        return music;
    }

    public void setMusic(AvatarLiveRoomMusicResponse music) {
        this.music = music;
    }
}
