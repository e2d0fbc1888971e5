/*
 * Holds one sticker entry (a name, a mini image URL, a numeric model id, an image type string and
 * a focus flag) and carries it through Android's Parcel mechanism. writeToParcel emits the five
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must change together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Add_EventStickers implements Parcelable {

    private String emojiName;
    private String miniUrl;
    private long emojiModelId;
    private String imgType;
    private boolean isOnFocus;

    public Entity_Add_EventStickers() {
    }

    /**
     * Consumes string, string, long, string and byte exactly as written. A null string comes back
     * null, and the focus byte is true for any nonzero value.
     */
    protected Entity_Add_EventStickers(Parcel in) {
        emojiName = in.readString();
        miniUrl = in.readString();
        emojiModelId = in.readLong();
        imgType = in.readString();
        isOnFocus = in.readByte() != 0;
    }

    public static final Creator<Entity_Add_EventStickers> CREATOR = new Creator<Entity_Add_EventStickers>() {
        @Override
        public Entity_Add_EventStickers createFromParcel(Parcel in) {
            return new Entity_Add_EventStickers(in);
        }

        @Override
        public Entity_Add_EventStickers[] newArray(int size) {
            return new Entity_Add_EventStickers[size];
        }
    };

    /**
     * 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emojiName);
        dest.writeString(miniUrl);
        dest.writeLong(emojiModelId);
        dest.writeString(imgType);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public String getMiniUrl() {
        return miniUrl;
    }

    public void setMiniUrl(String miniUrl) {
        this.miniUrl = miniUrl;
    }

    public long getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(long emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
