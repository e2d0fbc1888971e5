/*
 * Holds eight optional settings, four strings and four boxed numbers (voice, pitch, speed, emotion
 * category and intensity, koupi, effect and a dub id), and ships them through Android parcels.
 * Because the boxed fields may be null, each is written as a presence byte, followed by its value
 * only when present. The parcel constructor reads that byte to decide whether a value follows.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_TTSParam implements Parcelable {
    private String voice;
    /**
     * Because of the presence byte, a null here survives a parcel round trip as null, distinct
     * from 0.
     */
    private Integer pitchRate;
    private Double speedLevel;
    private String emotionCategory;
    private String emotionIntensity;
    private Float koupi;
    private String effect;
    private Long virtualDubId;

    public Entity_TTSParam() {
    }


    protected Entity_TTSParam(Parcel in) {
        voice = in.readString();
        // A 0 byte means the writer had null and wrote nothing more for this field, so no int is
        // read; any other byte means an int follows. For example, pitchRate null and speedLevel
        // 1.5 yields byte 0, then byte 1 and the double 1.5.
        if (in.readByte() == 0) {
            pitchRate = null;
        } else {
            pitchRate = in.readInt();
        }
        if (in.readByte() == 0) {
            speedLevel = null;
        } else {
            speedLevel = in.readDouble();
        }
        // Strings need no presence byte because writeString and readString carry null on their
        // own.
        emotionCategory = in.readString();
        emotionIntensity = in.readString();
        if (in.readByte() == 0) {
            koupi = null;
        } else {
            koupi = in.readFloat();
        }
        effect = in.readString();
        if (in.readByte() == 0) {
            virtualDubId = null;
        } else {
            virtualDubId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voice);
        // Unboxing a null Integer would throw a NullPointerException, so the value is written only
        // in the non-null branch, after a 1 marker.
        if (pitchRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pitchRate);
        }
        if (speedLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(speedLevel);
        }
        dest.writeString(emotionCategory);
        dest.writeString(emotionIntensity);
        if (koupi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(koupi);
        }
        dest.writeString(effect);
        // Uses the same marker pattern as the other boxed fields. The order of markers and values
        // must stay in step with the parcel constructor.
        if (virtualDubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(virtualDubId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_TTSParam> CREATOR = new Creator<Entity_TTSParam>() {
        @Override
        public Entity_TTSParam createFromParcel(Parcel in) {
            return new Entity_TTSParam(in);
        }

        @Override
        public Entity_TTSParam[] newArray(int size) {
            return new Entity_TTSParam[size];
        }
    };

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public Integer getPitchRate() {
        return pitchRate;
    }

    public void setPitchRate(Integer pitchRate) {
        this.pitchRate = pitchRate;
    }

    public Double getSpeedLevel() {
        return speedLevel;
    }

    public void setSpeedLevel(Double speedLevel) {
        this.speedLevel = speedLevel;
    }

    public String getEmotionCategory() {
        return emotionCategory;
    }

    public void setEmotionCategory(String emotionCategory) {
        this.emotionCategory = emotionCategory;
    }

    public String getEmotionIntensity() {
        return emotionIntensity;
    }

    public void setEmotionIntensity(String emotionIntensity) {
        this.emotionIntensity = emotionIntensity;
    }

    public Float getKoupi() {
        return koupi;
    }

    public void setKoupi(Float koupi) {
        this.koupi = koupi;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }
}
