/*
 * Carries four int counters across Android components through Parcel: likes, MVP likes, reputation
 * and play count. writeToParcel and the Parcel constructor both handle the four ints in the same
 * order. Since all four share one type, a swap would not fail but would silently move values
 * between fields.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_FindPiaRecord implements Parcelable {

    /**
     * likeNum	获得赞数
     * mvpNum	作为mvp角色所得赞数
     * reputation	个人声望
     * playTimes	播放剧集
     */

    private int likeNum;

    private int mvpNum;

    private int reputation;

    private int playTimes;

    public Entity_FindPiaRecord() {

    }

    protected Entity_FindPiaRecord(Parcel in) {
        likeNum = in.readInt();
        mvpNum = in.readInt();
        reputation = in.readInt();
        playTimes = in.readInt();
    }



    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getMvpNum() {
        return mvpNum;
    }

    public void setMvpNum(int mvpNum) {
        this.mvpNum = mvpNum;
    }

    public int getReputation() {
        return reputation;
    }

    public void setReputation(int reputation) {
        this.reputation = reputation;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(likeNum);
        parcel.writeInt(mvpNum);
        parcel.writeInt(reputation);
        parcel.writeInt(playTimes);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * Android finds this creator by the field name CREATOR, so it must keep that name and stay
     * public and static.
     */
    public static final Creator<Entity_FindPiaRecord> CREATOR = new Creator<Entity_FindPiaRecord>() {
        @Override
        public Entity_FindPiaRecord createFromParcel(Parcel in) {
            return new Entity_FindPiaRecord(in);
        }

        @Override
        public Entity_FindPiaRecord[] newArray(int size) {
            return new Entity_FindPiaRecord[size];
        }
    };
}
