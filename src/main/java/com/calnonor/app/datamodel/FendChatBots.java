/*
 * Holds one chat entry's text, name, numeric values, position, Y rotation and a nested ChatTr, and
 * makes the whole entry Parcelable for passing between Android components. writeToParcel writes
 * the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * in exactly that sequence. Adding, removing or reordering a field therefore means editing both
 * methods. Each boxed number is preceded by a presence byte so a null value comes back as null
 * rather than 0. Strings rely on writeString and readString, which carry null themselves, and the
 * nested object goes last.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class FendChatBots implements Parcelable {
    private String chatContent;
    private String name;
    private Integer power;
    private Long aiChatId;
    private String actionId;
    private String emojiId;
    private Integer feelValue;
    /**
     * Position and rotation are separate nullable Floats, so any subset of them can be missing.
     * Each is parcelled on its own, and none is filled in from the others.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    private ChatTr chatTr;

    public FendChatBots() {
    }

    protected FendChatBots(Parcel in) {
        chatContent = in.readString();
        name = in.readString();
        // Each presence byte decides whether a value follows. A 0 gives null with nothing more to
        // read; anything else reads the value. For example, power 10 arrives as byte 1 and then
        // int 10.
        if (in.readByte() == 0) {
            power = null;
        } else {
            power = in.readInt();
        }
        if (in.readByte() == 0) {
            aiChatId = null;
        } else {
            aiChatId = in.readLong();
        }
        actionId = in.readString();
        emojiId = in.readString();
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        // Positions are read X, Y, Z and then rotation. All four are floats of the same size, so
        // swapping any two would still parse but would silently put values on the wrong axis.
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
        // readParcelable needs a class loader to find the class named in the stream, and the one
        // that loaded ChatTr is used here. A null written by writeParcelable comes back as null.
        chatTr = in.readParcelable(ChatTr.class.getClassLoader());
    }

    public static final Creator<FendChatBots> CREATOR = new Creator<FendChatBots>() {
        @Override
        public FendChatBots createFromParcel(Parcel in) {
            return new FendChatBots(in);
        }

        @Override
        public FendChatBots[] newArray(int size) {
            return new FendChatBots[size];
        }
    };

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Long getAiChatId() {
        return aiChatId;
    }

    public void setAiChatId(Long aiChatId) {
        this.aiChatId = aiChatId;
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

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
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

    public ChatTr getChatTr() {
        return chatTr;
    }

    public void setChatTr(ChatTr chatTr) {
        this.chatTr = chatTr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must mirror the Parcel constructor exactly: two strings, power, id, two more
        // strings, feelValue, three positions, rotation, and then the nested object.
        dest.writeString(chatContent);
        dest.writeString(name);
        if (power == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(power);
        }
        if (aiChatId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(aiChatId);
        }
        dest.writeString(actionId);
        dest.writeString(emojiId);
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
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
        // writeParcelable records the class name before the object's own data, which is what lets
        // readParcelable rebuild it. The flags are passed on to the nested writer unchanged.
        dest.writeParcelable(chatTr, flags);
    }
}
