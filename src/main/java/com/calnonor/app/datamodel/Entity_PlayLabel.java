/*
 * Subclass of Object_Label that adds a label id and a play id and is Parcelable on its own. Its
 * Parcel constructor and writeToParcel handle only these two longs, in the same order, and make no
 * call into Object_Label, so any state held by the parent does not travel with it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;

public class Entity_PlayLabel extends Object_Label implements Parcelable {
    private long playLabelId;
    private long playId;

    public Entity_PlayLabel(){}

    protected Entity_PlayLabel(Parcel in) {
        playLabelId = in.readLong();
        playId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(playLabelId);
        dest.writeLong(playId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This static CREATOR hides Object_Label.CREATOR, so code that reads through
     * Object_Label.CREATOR does not reach it.
     */
    public static final Creator<Entity_PlayLabel> CREATOR = new Creator<Entity_PlayLabel>() {
        @Override
        public Entity_PlayLabel createFromParcel(Parcel in) {
            return new Entity_PlayLabel(in);
        }

        @Override
        public Entity_PlayLabel[] newArray(int size) {
            return new Entity_PlayLabel[size];
        }
    };

    @Override
    public long getPlayLabelId() {
        return playLabelId;
    }

    @Override
    public void setPlayLabelId(long playLabelId) {
        this.playLabelId = playLabelId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }
}
