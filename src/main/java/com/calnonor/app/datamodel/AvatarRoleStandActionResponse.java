/*
 * Packs one stand-action record into an Android Parcel and rebuilds it on the other side through
 * CREATOR. The record holds identifiers, position and rotation values and a frame. Every Integer,
 * Long and Float field is written as a presence byte followed by its value, and the two strings
 * are written directly. Both go in one fixed order that the Parcel constructor mirrors. Getters
 * and setters expose the same fields without checks or conversion.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarRoleStandActionResponse implements Parcelable {
    /**
     * Defaults to 0 for a new instance, but a parcel that carried null restores null, not 0.
     */
    private Integer screenshot=0;

    private String actionId;

    private Float actionY;

    private String emojiId;

    private Long versionNum;

    private Integer actionType;

    private Float positionX;

    private Float positionY;

    private Float positionZ;

    private Float rotationY;

    private Float frame;

    public AvatarRoleStandActionResponse() {
    }

    /**
     * Reads in the writer's order: screenshot, actionId, actionY, emojiId, versionNum, actionType,
     * positionX, positionY, positionZ, rotationY, frame. A mismatch with writeToParcel shifts
     * every later read.
     */
    protected AvatarRoleStandActionResponse(Parcel in) {
        if (in.readByte() == 0) {
            screenshot = null;
        } else {
            screenshot = in.readInt();
        }
        actionId = in.readString();
        // Floats use the same null flag as integers: 1.5f arrives as flag 1 then a four-byte
        // float, and null arrives as the lone byte 0.
        if (in.readByte() == 0) {
            actionY = null;
        } else {
            actionY = in.readFloat();
        }
        // readString yields null when the writer passed null, so no flag precedes it.
        emojiId = in.readString();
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
        // Last field in the layout; anything appended to writeToParcel must be read after this
        // block.
        if (in.readByte() == 0) {
            frame = null;
        } else {
            frame = in.readFloat();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing a null boxed value to writeInt, writeLong or writeFloat would unbox it and
        // throw, so each one is guarded by the flag branch.
        if (screenshot == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(screenshot);
        }
        dest.writeString(actionId);
        if (actionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(actionY);
        }
        dest.writeString(emojiId);
        if (versionNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // versionNum is a Long and needs the eight-byte writeLong, matching readLong on the
            // way back.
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor, so the read order lives in one
     * place.
     */
    public static final Creator<AvatarRoleStandActionResponse> CREATOR = new Creator<AvatarRoleStandActionResponse>() {
        @Override
        public AvatarRoleStandActionResponse createFromParcel(Parcel in) {
            return new AvatarRoleStandActionResponse(in);
        }

        @Override
        public AvatarRoleStandActionResponse[] newArray(int size) {
            return new AvatarRoleStandActionResponse[size];
        }
    };

    public Integer getScreenshot() {
        return screenshot;
    }

    /**
     * Accepts null, which overrides the 0 default and survives a parcel round trip as null.
     */
    public void setScreenshot(Integer screenshot) {
        this.screenshot = screenshot;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Float getActionY() {
        return actionY;
    }

    public void setActionY(Float actionY) {
        this.actionY = actionY;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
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
}
