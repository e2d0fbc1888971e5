/*
 * Stores four nullable ids plus a type and a content string, and passes them between Android
 * components as a Parcel. The Parcel constructor reads backGroundId, emojiModelId, weatherId,
 * filterId, type and content in that order. writeToParcel at the bottom writes them in the same
 * order, so both sides must change together. Each id uses a presence byte, so a null id comes back
 * as null instead of 0.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Effect implements Parcelable {
    private Long backGroundId;
    private Long emojiModelId;
    private Long weatherId;
    private Long filterId;
    private String type;
    private String content;

    public Effect() {
    }

    protected Effect(Parcel in) {
        // Flag byte 0 means the id was null and no long was written, so the next read moves on to
        // the following id's flag.
        if (in.readByte() == 0) {
            backGroundId = null;
        } else {
            backGroundId = in.readLong();
        }
        if (in.readByte() == 0) {
            emojiModelId = null;
        } else {
            emojiModelId = in.readLong();
        }
        if (in.readByte() == 0) {
            weatherId = null;
        } else {
            weatherId = in.readLong();
        }
        if (in.readByte() == 0) {
            filterId = null;
        } else {
            filterId = in.readLong();
        }
        // The strings follow all four id blocks; readString gives null where writeString wrote
        // null.
        type = in.readString();
        content = in.readString();
    }

    /**
     * The system uses CREATOR to rebuild instances from a parcel, which only works while the
     * constructor above mirrors writeToParcel.
     */
    public static final Creator<Effect> CREATOR = new Creator<Effect>() {
        @Override
        public Effect createFromParcel(Parcel in) {
            return new Effect(in);
        }

        @Override
        public Effect[] newArray(int size) {
            return new Effect[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getBackGroundId() {
        return backGroundId;
    }

    public void setBackGroundId(Long backGroundId) {
        this.backGroundId = backGroundId;
    }

    public Long getEmojiModelId() {
        return emojiModelId;
    }

    public void setEmojiModelId(Long emojiModelId) {
        this.emojiModelId = emojiModelId;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with only weatherId set to 3, this writes 0, 0, 1, 3, 0, then type and content.
        if (backGroundId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(backGroundId);
        }
        if (emojiModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(emojiModelId);
        }
        if (weatherId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(weatherId);
        }
        if (filterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(filterId);
        }
        dest.writeString(type);
        dest.writeString(content);
    }
}
