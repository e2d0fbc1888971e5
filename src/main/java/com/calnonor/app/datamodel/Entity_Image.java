/*
 * Holds an image's int type and URL string, and implements Parcelable so it can be written to and
 * restored from an Android Parcel, including inside Entity_PlayRoleModel's typed image list.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Image implements Parcelable {

    private int imageType;
    private String imageUrl;

    public Entity_Image() {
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
     * Reads the int first and then the string, the same order writeToParcel writes them; changing
     * only one side would misread the parcel.
     */
    protected Entity_Image(Parcel in) {
        imageType = in.readInt();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageType);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this static CREATOR to rebuild single instances and arrays of this class.
     */
    public static final Creator<Entity_Image> CREATOR = new Creator<Entity_Image>() {
        @Override
        public Entity_Image createFromParcel(Parcel in) {
            return new Entity_Image(in);
        }

        @Override
        public Entity_Image[] newArray(int size) {
            return new Entity_Image[size];
        }
    };
}
