/*
 * Holds a selfie setting made of a background, a single action, a multi action, an effect and an
 * optional frame value, and passes it through a Parcel as one object. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores no field names
 * and is read by position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfieParam implements Parcelable {
    private Bg bg;
    private SelfieAction selfieAction;
    private MultiAction multiAction;
    //特效
    private Effect effect;
    /**
     * Boxed so that "no frame" stays distinct from 0f, and null survives the parcel round trip
     * through the flag byte.
     */
    private Float frame;

    public SelfieParam() {
    }

    protected SelfieParam(Parcel in) {
        // Each nested object is read with its own class's loader, so Parcel can resolve the
        // CREATOR named in the stream. A null written by writeParcelable reads back as null.
        bg = in.readParcelable(Bg.class.getClassLoader());
        selfieAction = in.readParcelable(SelfieAction.class.getClassLoader());
        multiAction = in.readParcelable(MultiAction.class.getClassLoader());
        effect = in.readParcelable(Effect.class.getClassLoader());
        // Flag byte 0 means the writer had null and wrote no float. Any other value means a float
        // follows.
        if (in.readByte() == 0) {
            frame = null;
        } else {
            frame = in.readFloat();
        }
    }

    public static final Creator<SelfieParam> CREATOR = new Creator<SelfieParam>() {
        @Override
        public SelfieParam createFromParcel(Parcel in) {
            return new SelfieParam(in);
        }

        @Override
        public SelfieParam[] newArray(int size) {
            return new SelfieParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bg, flags);
        dest.writeParcelable(selfieAction, flags);
        dest.writeParcelable(multiAction, flags);
        dest.writeParcelable(effect, flags);
        if (frame == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(frame);
        }
    }

    public Bg getBg() {
        return bg;
    }

    public void setBg(Bg bg) {
        this.bg = bg;
    }

    public SelfieAction getSelfieAction() {
        return selfieAction;
    }

    public void setSelfieAction(SelfieAction selfieAction) {
        this.selfieAction = selfieAction;
    }

    public MultiAction getMultiAction() {
        return multiAction;
    }

    public void setMultiAction(MultiAction multiAction) {
        this.multiAction = multiAction;
    }

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public Float getFrame() {
        return frame;
    }

    public void setFrame(Float frame) {
        this.frame = frame;
    }
}
