/*
 * Carries seven nullable Integer values and one content string across Android components through
 * Parcel. writeToParcel emits each Integer as a presence byte, 0 for null or 1 followed by the
 * int, in the order lv, m, n, step, stepMax, e, ex, and then content. The Parcel constructor,
 * reached through CREATOR, reads back in the same order. The two sequences must stay aligned,
 * since one missed or extra read shifts every later field.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatTr implements Parcelable {

    /**
     * lv : 0
     * m : 0
     * n : 0
     * step : 0
     * stepMax : 0
     * e : 0
     * ex : 0
     * content : string
     */

    private Integer lv;
    /**
     * Each of these Integer fields can be null, and the parcel code keeps null apart from 0.
     */
    private Integer m;
    private Integer n;
    private Integer step;
    private Integer stepMax;
    private Integer e;
    private Integer ex;
    private String content;

    /**
     * Leaves every field null until set.
     */
    public ChatTr() {
    }

    /**
     * Expects exactly the layout writeToParcel produces, one presence byte per Integer before its
     * value.
     */
    protected ChatTr(Parcel in) {
        // Example: lv = 3 arrives as byte 1 then int 3; lv = null arrives as byte 0 alone, and the
        // next byte read already belongs to m.
        if (in.readByte() == 0) {
            lv = null;
        } else {
            lv = in.readInt();
        }
        if (in.readByte() == 0) {
            m = null;
        } else {
            m = in.readInt();
        }
        if (in.readByte() == 0) {
            n = null;
        } else {
            n = in.readInt();
        }
        if (in.readByte() == 0) {
            step = null;
        } else {
            step = in.readInt();
        }
        if (in.readByte() == 0) {
            stepMax = null;
        } else {
            stepMax = in.readInt();
        }
        if (in.readByte() == 0) {
            e = null;
        } else {
            e = in.readInt();
        }
        if (in.readByte() == 0) {
            ex = null;
        } else {
            ex = in.readInt();
        }
        // content is read last with no flag, since readString returns null when null was written.
        content = in.readString();
    }

    public static final Creator<ChatTr> CREATOR = new Creator<ChatTr>() {
        @Override
        public ChatTr createFromParcel(Parcel in) {
            return new ChatTr(in);
        }

        @Override
        public ChatTr[] newArray(int size) {
            return new ChatTr[size];
        }
    };

    public Integer getLv() {
        return lv;
    }

    public void setLv(Integer lv) {
        this.lv = lv;
    }

    public Integer getM() {
        return m;
    }

    public void setM(Integer m) {
        this.m = m;
    }

    public Integer getN() {
        return n;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getStepMax() {
        return stepMax;
    }

    public void setStepMax(Integer stepMax) {
        this.stepMax = stepMax;
    }

    public Integer getE() {
        return e;
    }

    public void setE(Integer e) {
        this.e = e;
    }

    public Integer getEx() {
        return ex;
    }

    public void setEx(Integer ex) {
        this.ex = ex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null writes byte 0 and skips the int; any value, 0 included, writes byte 1 then the int,
        // so 0 and null stay distinct after the round trip.
        if (lv == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lv);
        }
        if (m == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(m);
        }
        if (n == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(n);
        }
        if (step == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(step);
        }
        if (stepMax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stepMax);
        }
        if (e == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(e);
        }
        if (ex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ex);
        }
        // Must stay the final write to match the final read in the constructor.
        dest.writeString(content);
    }
}
