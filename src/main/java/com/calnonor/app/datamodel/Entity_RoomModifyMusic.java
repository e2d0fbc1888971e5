/*
 * Pairs a music play value and a room music id with one nested Entity_RoomMusicList entry, and
 * parcels all three in a fixed order. The nested entry is parcelled as a whole object, so the
 * constructor and writeToParcel must keep the int, long, parcelable sequence in step.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_RoomModifyMusic implements Parcelable {

    private int musicPlay;
    private long piaLiveRoomMusicId;
    private Entity_RoomMusicList music;

    public Entity_RoomModifyMusic() {
    }

    protected Entity_RoomModifyMusic(Parcel in) {
        musicPlay = in.readInt();
        piaLiveRoomMusicId = in.readLong();
        // Uses the nested class's loader so the platform can find Entity_RoomMusicList when
        // rebuilding it; a null written for music comes back as null.
        music = in.readParcelable(Entity_RoomMusicList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(musicPlay);
        dest.writeLong(piaLiveRoomMusicId);
        // writeParcelable records the nested object's class along with its fields, or a null
        // marker when music is null.
        dest.writeParcelable(music, flags);
    }

    public static final Parcelable.Creator<Entity_RoomModifyMusic> CREATOR = new Creator<Entity_RoomModifyMusic>() {
        @Override
        public Entity_RoomModifyMusic createFromParcel(Parcel in) {
            return new Entity_RoomModifyMusic(in);
        }

        @Override
        public Entity_RoomModifyMusic[] newArray(int size) {
            return new Entity_RoomModifyMusic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMusicPlay() {
        return musicPlay;
    }

    public void setMusicPlay(int musicPlay) {
        this.musicPlay = musicPlay;
    }

    public long getPiaLiveRoomMusicId() {
        return piaLiveRoomMusicId;
    }

    public void setPiaLiveRoomMusicId(long piaLiveRoomMusicId) {
        this.piaLiveRoomMusicId = piaLiveRoomMusicId;
    }

    public Entity_RoomMusicList getMusic() {
        return music;
    }

    public void setMusic(Entity_RoomMusicList music) {
        this.music = music;
    }

}
