/*
 * Carries one entry of a legion list, a nullable id with a name and a head image string, through
 * Android Parcels. The id goes behind a presence byte so null survives, and the two strings follow
 * in the order the constructor reads them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class MyLegionListResponse implements Parcelable {

    private Long legionId;
    private String legionName;
    private String headImg;


    /**
     * The read order, the id flag and id and then the two strings, must match writeToParcel.
     */
    protected MyLegionListResponse(Parcel in) {
        // Byte 0 means the id was null and no long follows.
        if (in.readByte() == 0) {
            legionId = null;
        } else {
            legionId = in.readLong();
        }
        legionName = in.readString();
        headImg = in.readString();
    }

    public static final Creator<MyLegionListResponse> CREATOR = new Creator<MyLegionListResponse>() {
        @Override
        public MyLegionListResponse createFromParcel(Parcel in) {
            return new MyLegionListResponse(in);
        }

        @Override
        public MyLegionListResponse[] newArray(int size) {
            return new MyLegionListResponse[size];
        }
    };

    public MyLegionListResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only byte 0; an id of 12 writes byte 1 and then the long 12.
        if (legionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(legionId);
        }
        dest.writeString(legionName);
        dest.writeString(headImg);
    }

    public Long getLegionId() {
        return legionId;
    }

    public void setLegionId(Long legionId) {
        this.legionId = legionId;
    }

    public String getLegionName() {
        return legionName;
    }

    public void setLegionName(String legionName) {
        this.legionName = legionName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
