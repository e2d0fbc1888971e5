/*
 * Describes one selfie action: an id, a version, a type, position and rotation on three axes, a
 * frame value, loop and length values, an emoji id, nested background and effect objects, and a
 * camera string, all moved through Android Parcels. Most numbers are boxed and preceded by a
 * presence byte so that null is kept, while isLoop is a plain int written raw. The nested objects
 * go through writeParcelable, which records their class so the reader can rebuild them.
 * writeToParcel and the Parcel constructor must list the fields in identical order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfieAction implements Parcelable {

    public static final Parcelable.Creator<SelfieAction> CREATOR = new Parcelable.Creator<SelfieAction>() {
        @Override
        public SelfieAction createFromParcel(Parcel source) {
            return new SelfieAction(source);
        }

        @Override
        public SelfieAction[] newArray(int size) {
            return new SelfieAction[size];
        }
    };

    private String actionId;
    /**
     * Boxed here so it can be null, unlike the primitive long versionNum in ScreenshotActionList.
     */
    private Long versionNum;
    private Integer actionType;
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    private Float frame;
    /**
     * Unlike the other numeric fields this is a primitive, so it is never null, defaults to 0 and
     * is parceled without a presence byte.
     */
    private int isLoop;
    private Integer actionLength;
    private String emojiId;
    private Float rotationX;
    private Float rotationZ;
    private Bg background;
    private Effect effect;
    private String camera;

    public SelfieAction() {
    }

    /**
     * Reads in this order: actionId, versionNum, actionType, positionX, positionY, positionZ,
     * rotationY, frame, isLoop, actionLength, emojiId, rotationX, rotationZ, background, effect,
     * camera. rotationX and rotationZ come after emojiId rather than beside rotationY, and must
     * stay there to match writeToParcel.
     */
    protected SelfieAction(Parcel in) {
        this.actionId = in.readString();
        if (in.readByte() == 0) {
            versionNum = null;
        } else {
            versionNum = in.readLong();
        }
        if (in.readByte() == 0) {
            actionType = null;
        } else {
            actionType = in.readInt();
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
        // Read with no presence byte, matching the raw writeInt in writeToParcel; adding a flag
        // byte on only one side would shift every later field.
        this.isLoop = in.readInt();
        if (in.readByte() == 0) {
            actionLength = null;
        } else {
            actionLength = in.readInt();
        }
        this.emojiId = in.readString();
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
        // readParcelable reads the class name that writeParcelable stored and loads it through the
        // given class loader; a null written by writeParcelable comes back as null.
        this.background = in.readParcelable(Bg.class.getClassLoader());
        this.effect = in.readParcelable(Effect.class.getClassLoader());
        this.camera = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionId);
        if (versionNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(versionNum);
        }
        if (actionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionType);
        }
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
        dest.writeInt(this.isLoop);
        if (actionLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionLength);
        }
        dest.writeString(this.emojiId);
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
        // The incoming flags pass through to the nested writes, so the nested objects see the same
        // write flags as this one.
        dest.writeParcelable(this.background, flags);
        dest.writeParcelable(this.effect, flags);
        dest.writeString(this.camera);
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Long getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(Long versionNum) {
        this.versionNum = versionNum;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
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

    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public Integer getActionLength() {
        return actionLength;
    }

    public void setActionLength(Integer actionLength) {
        this.actionLength = actionLength;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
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

    /**
     * Returns the stored nested object itself, so changes made to it appear in later writes of
     * this action.
     */
    public Bg getBackground() {
        return background;
    }

    public void setBackground(Bg background) {
        this.background = background;
    }

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public String getCamera() {
        return camera;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }
}
