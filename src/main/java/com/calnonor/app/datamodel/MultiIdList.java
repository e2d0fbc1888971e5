/*
 * Describes one action entry: a string id and name plus ten boxed numeric fields for an emoji id,
 * position on three axes, rotation on three axes, a frame, a length and a loop value. Every boxed
 * field may be null, so writeToParcel puts a presence byte before each one and writes the number
 * only when it is present. The Parcel constructor mirrors that sequence exactly. Fields are
 * parceled in declaration order, with rotationY between positionZ and frame and rotationX and
 * rotationZ last, so the axes are not grouped and any new field must go into both methods at the
 * same spot.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiIdList implements Parcelable {

    private String actionId;
    private String actionName;
    /**
     * Boxed Integer and Float fields let a missing value stay null instead of turning into zero.
     */
    private Integer emojiId;
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    private Float frame;
    private Integer actionLength;
    private Integer isLoop;
    private Float rotationX;
    private Float rotationZ;


    /**
     * Reads strings first and then ten flag-and-value pairs, in the same order writeToParcel emits
     * them.
     */
    protected MultiIdList(Parcel in) {
        actionId = in.readString();
        actionName = in.readString();
        // Flag byte 0 leaves the field null with nothing more to read; any other byte is followed
        // by an int.
        if (in.readByte() == 0) {
            emojiId = null;
        } else {
            emojiId = in.readInt();
        }
        if (in.readByte() == 0) {
            positionX = null;
        } else {
            positionX = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionY = null;
        } else {
            positionY = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionZ = null;
        } else {
            positionZ = in.readFloat();
        }
        // rotationY is read here, ahead of frame, and not next to rotationX and rotationZ, because
        // that is where writeToParcel writes it.
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        if (in.readByte() == 0) {
            frame = null;
        } else {
            frame = in.readFloat();
        }
        if (in.readByte() == 0) {
            actionLength = null;
        } else {
            actionLength = in.readInt();
        }
        if (in.readByte() == 0) {
            isLoop = null;
        } else {
            isLoop = in.readInt();
        }
        // rotationX and rotationZ come last in the stream, after isLoop.
        if (in.readByte() == 0) {
            rotationX = null;
        } else {
            rotationX = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationZ = null;
        } else {
            rotationZ = in.readFloat();
        }
    }

    public static final Creator<MultiIdList> CREATOR = new Creator<MultiIdList>() {
        @Override
        public MultiIdList createFromParcel(Parcel in) {
            return new MultiIdList(in);
        }

        @Override
        public MultiIdList[] newArray(int size) {
            return new MultiIdList[size];
        }
    };

    public MultiIdList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readString gives back null for a null string, so actionId and actionName need no
        // presence byte of their own.
        dest.writeString(actionId);
        dest.writeString(actionName);
        if (emojiId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(emojiId);
        }
        // For example, positionX 1.5 with positionY null writes byte 1, the float 1.5, then byte 0
        // with no float for positionY.
        if (positionX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionX);
        }
        if (positionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionY);
        }
        if (positionZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionZ);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
        if (frame == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(frame);
        }
        if (actionLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionLength);
        }
        if (isLoop == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLoop);
        }
        // These last two blocks must stay in step with the final two reads in the constructor.
        if (rotationX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationX);
        }
        if (rotationZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationZ);
        }
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public Integer getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(Integer emojiId) {
        this.emojiId = emojiId;
    }

    public Float getPositionX() {
        return positionX;
    }

    public void setPositionX(Float positionX) {
        this.positionX = positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void setPositionY(Float positionY) {
        this.positionY = positionY;
    }

    public Float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(Float positionZ) {
        this.positionZ = positionZ;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public Float getFrame() {
        return frame;
    }

    public void setFrame(Float frame) {
        this.frame = frame;
    }

    public Integer getActionLength() {
        return actionLength;
    }

    public void setActionLength(Integer actionLength) {
        this.actionLength = actionLength;
    }

    /**
     * May return null; unboxing it straight into an int throws NullPointerException.
     */
    public Integer getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(Integer isLoop) {
        this.isLoop = isLoop;
    }

    public Float getRotationX() {
        return rotationX;
    }

    public void setRotationX(Float rotationX) {
        this.rotationX = rotationX;
    }

    public Float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(Float rotationZ) {
        this.rotationZ = rotationZ;
    }
}
