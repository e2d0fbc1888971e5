/*
 * Carries one photo group with its nested AiDrawList items and copies it through an Android
 * Parcel. writeToParcel and the Parcel constructor walk the same fields in the same order. The
 * nested list is written with writeTypedList and rebuilt through AiDrawList.CREATOR, and the three
 * boxed numbers each get a 0/1 presence byte so null survives the trip. Unlike in AiDrawList,
 * aiDrawPhotoId here is a primitive long, so it is always written and can never be null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AiDrawPhotoList implements Parcelable {
    private String photoName;

    private String authorName;

    private long aiDrawPhotoId;

    private int drawType;

    /**
     * Initialized empty for objects made with the no-arg constructor; the Parcel constructor
     * replaces it with whatever createTypedArrayList returns.
     */
    private List<AiDrawList> aiDrawList = new ArrayList<>();

    private Integer isFind;

    private Long avatarSelfieId;

    private Long avatarFindDataId;

    private boolean isOnFocus;

    public AiDrawPhotoList() {
    }

    protected AiDrawPhotoList(Parcel in) {
        photoName = in.readString();
        authorName = in.readString();
        aiDrawPhotoId = in.readLong();
        drawType = in.readInt();
        // Each element is unparceled by AiDrawList's own constructor via its CREATOR; a list
        // written as null comes back as null here, not as an empty list.
        aiDrawList = in.createTypedArrayList(AiDrawList.CREATOR);
        // isFind, avatarSelfieId and avatarFindDataId follow one pattern: a zero byte stands for
        // null with no value after it, and any other byte is followed by the int or long.
        if (in.readByte() == 0) {
            isFind = null;
        } else {
            isFind = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarSelfieId = null;
        } else {
            avatarSelfieId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarFindDataId = null;
        } else {
            avatarFindDataId = in.readLong();
        }
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoName);
        dest.writeString(authorName);
        dest.writeLong(aiDrawPhotoId);
        dest.writeInt(drawType);
        // Each element writes itself with its own writeToParcel, so the field order inside
        // AiDrawList also shapes this stream.
        dest.writeTypedList(aiDrawList);
        if (isFind == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFind);
        }
        if (avatarSelfieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieId);
        }
        if (avatarFindDataId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarFindDataId);
        }
        // Last field written, matching the last one read in the constructor; a new field must be
        // added at the same position on both sides.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiDrawPhotoList> CREATOR = new Creator<AiDrawPhotoList>() {
        @Override
        public AiDrawPhotoList createFromParcel(Parcel in) {
            return new AiDrawPhotoList(in);
        }

        @Override
        public AiDrawPhotoList[] newArray(int size) {
            return new AiDrawPhotoList[size];
        }
    };

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getAiDrawPhotoId() {
        return aiDrawPhotoId;
    }

    public void setAiDrawPhotoId(long aiDrawPhotoId) {
        this.aiDrawPhotoId = aiDrawPhotoId;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public List<AiDrawList> getAiDrawList() {
        return aiDrawList;
    }

    public void setAiDrawList(List<AiDrawList> aiDrawList) {
        this.aiDrawList = aiDrawList;
    }

    public Integer getIsFind() {
        return isFind;
    }

    public void setIsFind(Integer isFind) {
        this.isFind = isFind;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Long getAvatarFindDataId() {
        return avatarFindDataId;
    }

    public void setAvatarFindDataId(Long avatarFindDataId) {
        this.avatarFindDataId = avatarFindDataId;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
