/*
 * Holds a name, a head image string, current and maximum ap values, a countdown long and a list of
 * MyPlaceListBean, and carries them across a Parcel. The Parcel constructor and writeToParcel must
 * keep the same field order, with the list last.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_PlaceList implements Parcelable {
    private String name;
    private String headImg;
    /**
     * curAp is not bounded by maxAp here; both are stored as given.
     */
    private int curAp;
    private int maxAp;
    //用于计算恢复到满的倒计时
    private long fullCountDown;
    private List<MyPlaceListBean> myPlaceList;

    public Entity_PlaceList(){}

    /**
     * Reads in writeToParcel order; a read moved out of step shifts every later field.
     */
    protected Entity_PlaceList(Parcel in) {
        name = in.readString();
        headImg = in.readString();
        curAp = in.readInt();
        maxAp = in.readInt();
        fullCountDown = in.readLong();
        // Rebuilds each element with MyPlaceListBean.CREATOR, so that type must stay Parcelable; a
        // list written as null reads back as null.
        myPlaceList = in.createTypedArrayList(MyPlaceListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(headImg);
        dest.writeInt(curAp);
        dest.writeInt(maxAp);
        dest.writeLong(fullCountDown);
        // writeTypedList calls each element's writeToParcel, matching the typed read at the end of
        // the constructor.
        dest.writeTypedList(myPlaceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_PlaceList> CREATOR = new Creator<Entity_PlaceList>() {
        @Override
        public Entity_PlaceList createFromParcel(Parcel in) {
            return new Entity_PlaceList(in);
        }

        @Override
        public Entity_PlaceList[] newArray(int size) {
            return new Entity_PlaceList[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getCurAp() {
        return curAp;
    }

    public void setCurAp(int curAp) {
        this.curAp = curAp;
    }

    public int getMaxAp() {
        return maxAp;
    }

    public void setMaxAp(int maxAp) {
        this.maxAp = maxAp;
    }

    public long getFullCountDown() {
        return fullCountDown;
    }

    public void setFullCountDown(long fullCountDown) {
        this.fullCountDown = fullCountDown;
    }

    public List<MyPlaceListBean> getMyPlaceList() {
        return myPlaceList;
    }

    public void setMyPlaceList(List<MyPlaceListBean> myPlaceList) {
        this.myPlaceList = myPlaceList;
    }
}
