/*
 * Carries one dialog entry: a text, an action id and an emoji id, plus an optional position (x, y,
 * z) and a rotation about Y. The strings go through the Parcel directly, while each Float goes as
 * a presence byte followed by the value only when it is not null. The Parcel constructor walks the
 * same seven fields in the same order as writeToParcel.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TriggerEventDialog implements Parcelable {
    //文本内容
    private String chatContent;
    //动作id
    private String actionId;
    //表情id
    private String emojiId;
    /**
     * Each coordinate is boxed on its own, so a caller can leave any subset unset, for example set
     * only rotationY. The missing ones stay null after unparceling.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;

    public TriggerEventDialog() {
    }

    protected TriggerEventDialog(Parcel in) {
        // readString returns null where writeString was given null, so the three strings need no
        // flag byte.
        chatContent = in.readString();
        actionId = in.readString();
        emojiId = in.readString();
        // The four flag-and-float blocks must stay in x, y, z, rotation order on both sides.
        // Reordering only one side would, for example, put positionY's value into positionX.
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

    public static final Creator<TriggerEventDialog> CREATOR = new Creator<TriggerEventDialog>() {
        @Override
        public TriggerEventDialog createFromParcel(Parcel in) {
            return new TriggerEventDialog(in);
        }

        @Override
        public TriggerEventDialog[] newArray(int size) {
            return new TriggerEventDialog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatContent);
        dest.writeString(actionId);
        dest.writeString(emojiId);
        // With positionX = 1.5f and positionY null, this writes byte 1 and float 1.5, then byte 0
        // with no float for Y.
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

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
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
}
