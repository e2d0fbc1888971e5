/*
 * Holds one chat item: an optional recordType, three strings, and four optional floats for a
 * position and a Y rotation, and copies them to and from a Parcel. writeToParcel and the Parcel
 * constructor handle the eight fields in the same order, and CREATOR is how the platform rebuilds
 * one. Each boxed number is preceded by a presence byte, so a missing coordinate stays null
 * instead of turning into 0.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiChatResponse implements Parcelable {

    private Integer recordType;
    private String chatContent;
    private String actionId;
    private String emojiId;
    /**
     * A boxed Float lets an absent coordinate be told apart from 0.0f, and the flag byte in the
     * Parcel keeps that difference across a round trip.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;

    public AvatarAiChatResponse() {
    }

    /**
     * Mirrors writeToParcel step for step. The four floats have identical layouts, so reordering
     * one side would not fail; it would silently swap coordinates.
     */
    protected AvatarAiChatResponse(Parcel in) {
        if (in.readByte() == 0) {
            recordType = null;
        } else {
            recordType = in.readInt();
        }
        chatContent = in.readString();
        actionId = in.readString();
        emojiId = in.readString();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (recordType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordType);
        }
        dest.writeString(chatContent);
        dest.writeString(actionId);
        dest.writeString(emojiId);
        // For example, positionX 1.5f writes byte 1 then float 1.5. A null positionX writes only
        // byte 0, and the positionY flag follows immediately.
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
        // rotationY is the last field written, so any field added after it must also be read after
        // rotationY in the constructor.
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
    }

    /**
     * Returns 0 since the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiChatResponse> CREATOR = new Creator<AvatarAiChatResponse>() {
        @Override
        public AvatarAiChatResponse createFromParcel(Parcel in) {
            return new AvatarAiChatResponse(in);
        }

        @Override
        public AvatarAiChatResponse[] newArray(int size) {
            return new AvatarAiChatResponse[size];
        }
    };

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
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
