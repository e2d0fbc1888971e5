/*
 * Holds screenshot placement data, including an emoji id, an action id, an action type, position
 * and rotation values, a frame, and role suit lists, for passing through a Parcel. Nullable
 * numbers are held as boxed types, and each one is written as a presence byte followed by its
 * value only when present. The Parcel constructor mirrors this byte by byte, then reads the typed
 * list of AvatarRoleSuitResponse. Accessors store and return fields directly.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_ScreenshotList implements Parcelable {

    private int screenshot;
    /**
     * Boxed Float, Long and Integer fields distinguish "not set" (null) from zero, which is why
     * they need the presence byte when parcelled.
     */
    private Float actionY;
    private String emojiId;
    private String actionId;
    private Long versionNum;
    private Integer actionType;
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    private Float frame;
    private List<AvatarRoleSuitResponse> roleSuitList;
    private List<Integer> suitTypeList;

    public Entity_ScreenshotList() {
    }

    protected Entity_ScreenshotList(Parcel in) {
        screenshot = in.readInt();
        // A byte of 0 means the writer found null and wrote nothing more, so no float is read. Any
        // other byte means a float follows. For example, actionY = 2.5f was written as byte 1 then
        // 2.5f and is read back as 2.5f, while null was written as byte 0 alone.
        if (in.readByte() == 0) {
            actionY = null;
        } else {
            actionY = in.readFloat();
        }
        emojiId = in.readString();
        actionId = in.readString();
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
        // Read last to match writeTypedList in writeToParcel; AvatarRoleSuitResponse's CREATOR
        // builds each element and a null list comes back as null.
        roleSuitList = in.createTypedArrayList(AvatarRoleSuitResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(screenshot);
        // Writing a value without its presence byte, or the byte without the value, would shift
        // every later read in the constructor.
        if (actionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(actionY);
        }
        dest.writeString(emojiId);
        dest.writeString(actionId);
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
            // The null check must come first because writeInt unboxes actionType, and unboxing a
            // null Integer throws a NullPointerException.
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
        dest.writeTypedList(roleSuitList);
    }

    /**
     * Delegates to the protected constructor; newArray only allocates empty slots.
     */
    public static final Creator<Entity_ScreenshotList> CREATOR = new Creator<Entity_ScreenshotList>() {
        @Override
        public Entity_ScreenshotList createFromParcel(Parcel in) {
            return new Entity_ScreenshotList(in);
        }

        @Override
        public Entity_ScreenshotList[] newArray(int size) {
            return new Entity_ScreenshotList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(int screenshot) {
        this.screenshot = screenshot;
    }

    /**
     * May return null when no value was set or when null was parcelled.
     */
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

    public List<AvatarRoleSuitResponse> getRoleSuitList() {
        return roleSuitList;
    }

    public void setRoleSuitList(List<AvatarRoleSuitResponse> roleSuitList) {
        this.roleSuitList = roleSuitList;
    }

    /**
     * Returns the stored list reference directly; it stays null until set.
     */
    public List<Integer> getSuitTypeList() {
        return suitTypeList;
    }

    public void setSuitTypeList(List<Integer> suitTypeList) {
        this.suitTypeList = suitTypeList;
    }

}
