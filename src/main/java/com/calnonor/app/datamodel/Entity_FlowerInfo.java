/*
 * Bundles three counters, for flowers, diamonds and coins, as ints and passes them through a
 * Parcel in that order. The Parcel constructor, used by CREATOR, must read the ints in the same
 * order writeToParcel writes them. All three share a type, so a swap would go unnoticed and would,
 * for example, turn flowerNum 5 and diamondNum 9 into 9 and 5.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_FlowerInfo implements Parcelable{
    private int flowerNum;
    private int diamondNum;
    private int coinNum;

    protected Entity_FlowerInfo(Parcel in) {
        flowerNum = in.readInt();
        diamondNum = in.readInt();
        coinNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flowerNum);
        dest.writeInt(diamondNum);
        dest.writeInt(coinNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_FlowerInfo> CREATOR = new Creator<Entity_FlowerInfo>() {
        @Override
        public Entity_FlowerInfo createFromParcel(Parcel in) {
            return new Entity_FlowerInfo(in);
        }

        @Override
        public Entity_FlowerInfo[] newArray(int size) {
            return new Entity_FlowerInfo[size];
        }
    };

    public int getFlowerNum() {
        return flowerNum;
    }

    public void setFlowerNum(int flowerNum) {
        this.flowerNum = flowerNum;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    /**
     * Starts every counter at 0 until the setters fill them.
     */
    public Entity_FlowerInfo() {
    }
}
