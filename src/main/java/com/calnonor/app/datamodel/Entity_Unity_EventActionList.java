/*
 * Describes one action in an event sequence: a type code, an emoji id, an actionY value, an action
 * id with a normal-or-custom flag, and an optional position and Y rotation. It crosses Android
 * component boundaries as a Parcelable, writing fields in a fixed order that the Parcel
 * constructor mirrors. The four optional coordinates are boxed, and each travels behind a presence
 * byte so a missing coordinate stays distinct from 0.0.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Unity_EventActionList implements Parcelable {
    private int actionType;//0-移动角色 1-移动相机 2-播放情绪 3-对话 4-动作 5-声音 6-兰茜雅宇宙虚拟人对话 7-gif
    private String emojiId;
    /**
     * Primitive, so it is always written and reads back as 0.0 when it was never set.
     */
    private float actionY;
    private String actionId;//动作id
    private int custom;//0-正常动作 1-自定义动作
    /**
     * Nothing in this class checks actionType, so these coordinates may be null or set for any
     * type; the presence byte carries whichever state they hold.
     */
    private Float positionX;//action是0或是1需要这个值
    private Float positionY;//action是0或是1需要这个值
    private Float positionZ;//action是0或是1需要这个值
    private Float rotationY;//action是0或是1需要这个值
    public Entity_Unity_EventActionList() {
    }

    protected Entity_Unity_EventActionList(Parcel in) {
        actionType = in.readInt();
        emojiId = in.readString();
        actionY = in.readFloat();
        actionId = in.readString();
        custom = in.readInt();
        // Each optional coordinate is a flag byte followed by a float only when the flag is
        // nonzero. With positionX 1.5 and the rest null, the bytes after custom are byte 1, float
        // 1.5, byte 0, byte 0, byte 0.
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
     * Writes in the same order the Parcel constructor reads; adding a field on only one side
     * misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionType);
        dest.writeString(emojiId);
        dest.writeFloat(actionY);
        dest.writeString(actionId);
        dest.writeInt(custom);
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this public static field by the name CREATOR to rebuild instances and to
     * allocate arrays of them.
     */
    public static final Creator<Entity_Unity_EventActionList> CREATOR = new Creator<Entity_Unity_EventActionList>() {
        @Override
        public Entity_Unity_EventActionList createFromParcel(Parcel in) {
            return new Entity_Unity_EventActionList(in);
        }

        @Override
        public Entity_Unity_EventActionList[] newArray(int size) {
            return new Entity_Unity_EventActionList[size];
        }
    };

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

    public float getActionY() {
        return actionY;
    }

    public void setActionY(float actionY) {
        this.actionY = actionY;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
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
}
