/*
 * Image type code and URL pair that Android can pass through a Parcel; CREATOR rebuilds it through
 * the protected Parcel constructor, which must read fields in the order writeToParcel wrote them.
 */
package com.calnonor.app.networkutils.networkmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageModBean implements Parcelable {

    private int imageType;
    private String imageUrl;

    public ImageModBean() {
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Int first, then string, matching writeToParcel; any other order would misalign the values.
     */
    protected ImageModBean(Parcel in) {
        imageType = in.readInt();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageType);
        dest.writeString(imageUrl);
    }

    /**
     * Zero marks that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageModBean> CREATOR = new Creator<ImageModBean>() {
        @Override
        public ImageModBean createFromParcel(Parcel in) {
            return new ImageModBean(in);
        }

        @Override
        public ImageModBean[] newArray(int size) {
            return new ImageModBean[size];
        }
    };
}
