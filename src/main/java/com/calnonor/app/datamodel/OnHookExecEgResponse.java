/*
 * Carries one on-hook event text with the stat and coin changes it brings, and passes between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel share one order:
 * the String first, then five boxed Integers, each behind a presence byte so that null values
 * survive the round trip.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class OnHookExecEgResponse implements Parcelable {


    // 挂机事件描述
    private String exec;
    // 身体状态增加
    private Integer bodyStateInc;
    // 心情状态增加
    private Integer moodStateInc;
    // 武力状态增加
    private Integer fightStateInc;
    // 识见状态增加
    private Integer mindStateInc;
    // 金币增减
    private Integer coinInc;

    /**
     * Leaves every field null.
     */
    public OnHookExecEgResponse() {}

    /**
     * Reads exec, then body, mood, fight, mind and coin; any change to this order must be mirrored
     * in writeToParcel, or later values land in the wrong fields.
     */
    protected OnHookExecEgResponse(Parcel in) {
        exec = in.readString();
        // Byte 0 means the field was null and no int follows; any other byte means an int follows,
        // so byte 1 then int 3 gives bodyStateInc 3.
        if (in.readByte() == 0) {
            bodyStateInc = null;
        } else {
            bodyStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            moodStateInc = null;
        } else {
            moodStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            fightStateInc = null;
        } else {
            fightStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            mindStateInc = null;
        } else {
            mindStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            coinInc = null;
        } else {
            coinInc = in.readInt();
        }
    }

    /**
     * Android looks up this field to rebuild instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<OnHookExecEgResponse> CREATOR = new Creator<OnHookExecEgResponse>() {
        @Override
        public OnHookExecEgResponse createFromParcel(Parcel in) {
            return new OnHookExecEgResponse(in);
        }

        @Override
        public OnHookExecEgResponse[] newArray(int size) {
            return new OnHookExecEgResponse[size];
        }
    };

    /**
     * Returns 0, since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exec with no flag, since writeString records null itself. Each Integer then goes out
     * as flag 0 alone for null, or flag 1 plus its value; checking for null first keeps writeInt
     * from unboxing null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exec);
        if (bodyStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bodyStateInc);
        }
        if (moodStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(moodStateInc);
        }
        if (fightStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fightStateInc);
        }
        if (mindStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mindStateInc);
        }
        if (coinInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coinInc);
        }
    }

    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public Integer getBodyStateInc() {
        return bodyStateInc;
    }

    public void setBodyStateInc(Integer bodyStateInc) {
        this.bodyStateInc = bodyStateInc;
    }

    public Integer getMoodStateInc() {
        return moodStateInc;
    }

    public void setMoodStateInc(Integer moodStateInc) {
        this.moodStateInc = moodStateInc;
    }

    public Integer getFightStateInc() {
        return fightStateInc;
    }

    public void setFightStateInc(Integer fightStateInc) {
        this.fightStateInc = fightStateInc;
    }

    public Integer getMindStateInc() {
        return mindStateInc;
    }

    public void setMindStateInc(Integer mindStateInc) {
        this.mindStateInc = mindStateInc;
    }

    public Integer getCoinInc() {
        return coinInc;
    }

    public void setCoinInc(Integer coinInc) {
        this.coinInc = coinInc;
    }
}
