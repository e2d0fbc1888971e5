/*
 * Describes one item in a game list: room and drama ids, start time, drama name, type code and
 * type name, cover, video and sub-drama counts, and an opening video, made Parcelable so it can be
 * handed between screens. writeToParcel emits ten values whose types alternate irregularly (int,
 * long, int, String, int, String, String, int, int, String), and the Parcel constructor, called by
 * CREATOR, reads them back in that exact order. No field is derived from another, and
 * dramaTypeName is stored next to dramaType rather than looked up from it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 幻境游戏Item列表
 */

public class Entity_Game_List implements Parcelable{
    private int piaRoomId;
    /**
     * This is stored as a long, so it must be written with writeLong and read with readLong. A
     * readInt here would leave part of it unread and shift every following field.
     */
    private long gameStartTime;
    private int piaDramaId;
    private String piaDramaName;
    private int dramaType;
    private String dramaTypeName;
    private String cover;
    private int videoNum;
    private int subDramaNum;
    private String openVideo;

    /**
     * Any new field must be inserted at the same position in both this constructor and
     * writeToParcel. A mismatch compiles and runs but fills later fields with the wrong data.
     */
    protected Entity_Game_List(Parcel in) {
        piaRoomId = in.readInt();
        gameStartTime = in.readLong();
        piaDramaId = in.readInt();
        piaDramaName = in.readString();
        dramaType = in.readInt();
        dramaTypeName = in.readString();
        cover = in.readString();
        videoNum = in.readInt();
        subDramaNum = in.readInt();
        openVideo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(piaRoomId);
        dest.writeLong(gameStartTime);
        dest.writeInt(piaDramaId);
        dest.writeString(piaDramaName);
        dest.writeInt(dramaType);
        dest.writeString(dramaTypeName);
        dest.writeString(cover);
        dest.writeInt(videoNum);
        dest.writeInt(subDramaNum);
        dest.writeString(openVideo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Game_List> CREATOR = new Creator<Entity_Game_List>() {
        @Override
        public Entity_Game_List createFromParcel(Parcel in) {
            return new Entity_Game_List(in);
        }

        @Override
        public Entity_Game_List[] newArray(int size) {
            return new Entity_Game_List[size];
        }
    };

    public int getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(int piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getGameStartTime() {
        return gameStartTime;
    }

    public void setGameStartTime(long gameStartTime) {
        this.gameStartTime = gameStartTime;
    }

    public int getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(int piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public String getPiaDramaName() {
        return piaDramaName;
    }

    public void setPiaDramaName(String piaDramaName) {
        this.piaDramaName = piaDramaName;
    }

    public int getDramaType() {
        return dramaType;
    }

    public void setDramaType(int dramaType) {
        this.dramaType = dramaType;
    }

    public String getDramaTypeName() {
        return dramaTypeName;
    }

    public void setDramaTypeName(String dramaTypeName) {
        this.dramaTypeName = dramaTypeName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getSubDramaNum() {
        return subDramaNum;
    }

    public void setSubDramaNum(int subDramaNum) {
        this.subDramaNum = subDramaNum;
    }

    public String getOpenVideo() {
        return openVideo;
    }

    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    /**
     * Leaves all the ints and the long at 0 and the Strings null.
     */
    public Entity_Game_List() {
    }
}
