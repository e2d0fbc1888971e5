/*
 * Holds one item's fields as a plain mutable bean and moves them across Android Parcels.
 * writeToParcel and the Parcel constructor handle the same ten fields in the same fixed order,
 * with a presence byte ahead of the nullable aiDrawPhotoId. CREATOR is the entry point Parcel uses
 * to rebuild instances, including when AiDrawPhotoList unpacks its typed list of these.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AiDrawList implements Parcelable {

    private String imgUrl;

    private long aiDrawId;

    private int aiDrawStatus;

    private int pointTime;

    private int isHigh;

    private Long aiDrawPhotoId;

    private String photoName;

    private boolean isOnFocus;

    private long relationId;

    /**
     * Starts as an empty list so the Parcel constructor has a target for readList and a freshly
     * built object never hands out null here; the setter can still replace it with null.
     */
    private List<Integer> noPointTimeList = new ArrayList<>();

    public AiDrawList() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored on the other, or every later field is read from the wrong position.
     */
    protected AiDrawList(Parcel in) {
        imgUrl = in.readString();
        aiDrawId = in.readLong();
        aiDrawStatus = in.readInt();
        pointTime = in.readInt();
        isHigh = in.readInt();
        // A zero presence byte means writeToParcel saw null and wrote no long after it, so nothing
        // more is read for this field.
        if (in.readByte() == 0) {
            aiDrawPhotoId = null;
        } else {
            aiDrawPhotoId = in.readLong();
        }
        photoName = in.readString();
        isOnFocus = in.readByte() != 0;
        relationId = in.readLong();
        // Field initializers run before this body, so readList appends into the new empty list
        // instead of replacing it.
        in.readList(noPointTimeList, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeLong(aiDrawId);
        dest.writeInt(aiDrawStatus);
        dest.writeInt(pointTime);
        dest.writeInt(isHigh);
        // A nullable Long is encoded as a presence byte then the value: null writes just 0, while
        // 42 writes 1 followed by 42.
        if (aiDrawPhotoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(aiDrawPhotoId);
        }
        dest.writeString(photoName);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        dest.writeLong(relationId);
        dest.writeList(noPointTimeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiDrawList> CREATOR = new Creator<AiDrawList>() {
        @Override
        public AiDrawList createFromParcel(Parcel in) {
            return new AiDrawList(in);
        }

        @Override
        public AiDrawList[] newArray(int size) {
            return new AiDrawList[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getAiDrawId() {
        return aiDrawId;
    }

    public void setAiDrawId(long aiDrawId) {
        this.aiDrawId = aiDrawId;
    }

    public int getAiDrawStatus() {
        return aiDrawStatus;
    }

    public void setAiDrawStatus(int aiDrawStatus) {
        this.aiDrawStatus = aiDrawStatus;
    }

    public int getPointTime() {
        return pointTime;
    }

    public void setPointTime(int pointTime) {
        this.pointTime = pointTime;
    }

    public int getIsHigh() {
        return isHigh;
    }

    public void setIsHigh(int isHigh) {
        this.isHigh = isHigh;
    }

    public Long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(Long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    /**
     * Returns the held list itself, so changes made through it show up in the next writeToParcel.
     */
    public List<Integer> getNoPointTimeList() {
        return noPointTimeList;
    }

    public void setNoPointTimeList(List<Integer> noPointTimeList) {
        this.noPointTimeList = noPointTimeList;
    }
}
