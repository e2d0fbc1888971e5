/*
 * Holds one action entry (a type, a name, ids, a focus flag and an optional position and Y
 * rotation) and carries it through Android's Parcel mechanism. writeToParcel writes the fields in
 * a fixed sequence, and the Parcel constructor, called by CREATOR, reads them back in that same
 * sequence. Each of the four boxed Float fields travels behind a presence byte so that null comes
 * back as null rather than 0. Strings carry their own null marker, and isOnFocus becomes a single
 * 0/1 byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Add_EventActionList implements Parcelable {

    private int actionType;
    private String emojiId;
    private int actionY;
    private int custom;
    private String actionTypeName;
    private String actionId;
    private boolean isOnFocus;
    /**
     * Null until set; unlike the int fields above, these four Float fields keep a distinct absent
     * state through parceling.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;

    public Entity_Add_EventActionList() {
    }

    /**
     * Reads must mirror writeToParcel item for item. A Float whose presence byte is 0 has nothing
     * after it, so the next read already belongs to the following field.
     */
    protected Entity_Add_EventActionList(Parcel in) {
        actionType = in.readInt();
        emojiId = in.readString();
        actionY = in.readInt();
        custom = in.readInt();
        actionTypeName = in.readString();
        actionId = in.readString();
        isOnFocus = in.readByte() != 0;
        // Example: positionX null and positionY 3.0f arrive as a lone 0, then 1 followed by 3.0f.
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
    }

    /**
     * The Parcelable contract looks up this static field to rebuild instances and to allocate
     * typed arrays of this class from a Parcel.
     */
    public static final Creator<Entity_Add_EventActionList> CREATOR = new Creator<Entity_Add_EventActionList>() {
        @Override
        public Entity_Add_EventActionList createFromParcel(Parcel in) {
            return new Entity_Add_EventActionList(in);
        }

        @Override
        public Entity_Add_EventActionList[] newArray(int size) {
            return new Entity_Add_EventActionList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. A new field has to be added at the same spot here and in the Parcel
     * constructor, or every later read goes out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionType);
        dest.writeString(emojiId);
        dest.writeInt(actionY);
        dest.writeInt(custom);
        dest.writeString(actionTypeName);
        dest.writeString(actionId);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
        // Unboxing happens only after the null check, so an unset position writes a single 0 byte
        // instead of throwing.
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
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public int getActionY() {
        return actionY;
    }

    public void setActionY(int actionY) {
        this.actionY = actionY;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public String getActionTypeName() {
        return actionTypeName;
    }

    public void setActionTypeName(String actionTypeName) {
        this.actionTypeName = actionTypeName;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    /**
     * May return null; check before unboxing to float.
     */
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
}
