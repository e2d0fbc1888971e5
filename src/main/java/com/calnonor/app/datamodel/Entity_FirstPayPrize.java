/*
 * Describes a first-pay prize: its cover, prop count, prize id, level, name, info text, type code
 * and prop id, packaged as a Parcelable so it can travel in Intents or Bundles. writeToParcel
 * writes the eight fields and the Parcel constructor reads them in the identical sequence, with
 * CREATOR linking the platform to that constructor. The type and level are plain ints whose
 * meanings are not defined here.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首冲实体
 */

public class Entity_FirstPayPrize implements Parcelable{
    private String cover;
    private int propNum;
    private long firstPayPrizeId;
    private int prizeLevel;
    private String prizeName;
    private String prizeInfo;
    private int prizeType;
    private long propId;

    /**
     * Reads String, int, long, int, String, String, int, long, mirroring writeToParcel. Exchanging
     * the two long ids, firstPayPrizeId and propId, would not throw but would swap their values. A
     * width mismatch, such as readInt where a long was written, would shift every later field.
     */
    protected Entity_FirstPayPrize(Parcel in) {
        cover = in.readString();
        propNum = in.readInt();
        firstPayPrizeId = in.readLong();
        prizeLevel = in.readInt();
        prizeName = in.readString();
        prizeInfo = in.readString();
        prizeType = in.readInt();
        propId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeInt(propNum);
        dest.writeLong(firstPayPrizeId);
        dest.writeInt(prizeLevel);
        dest.writeString(prizeName);
        dest.writeString(prizeInfo);
        dest.writeInt(prizeType);
        dest.writeLong(propId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    public static final Creator<Entity_FirstPayPrize> CREATOR = new Creator<Entity_FirstPayPrize>() {
        @Override
        public Entity_FirstPayPrize createFromParcel(Parcel in) {
            return new Entity_FirstPayPrize(in);
        }

        @Override
        public Entity_FirstPayPrize[] newArray(int size) {
            return new Entity_FirstPayPrize[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getPropNum() {
        return propNum;
    }

    public void setPropNum(int propNum) {
        this.propNum = propNum;
    }

    public long getFirstPayPrizeId() {
        return firstPayPrizeId;
    }

    public void setFirstPayPrizeId(long firstPayPrizeId) {
        this.firstPayPrizeId = firstPayPrizeId;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeInfo() {
        return prizeInfo;
    }

    public void setPrizeInfo(String prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public long getPropId() {
        return propId;
    }

    public void setPropId(long propId) {
        this.propId = propId;
    }

    public Entity_FirstPayPrize() {
    }
}
