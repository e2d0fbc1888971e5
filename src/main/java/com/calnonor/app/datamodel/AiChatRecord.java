/*
 * Describes one entry in an AI chat list: who spoke, the text, the reply type, and the emoji,
 * action, position, rotation, frame and camera settings attached to it. It is Parcelable, and
 * writeToParcel and the Parcel constructor walk the fields in one fixed order. Unlike ActionData,
 * several numeric fields here are primitives written with no presence byte. aiChatRecordId,
 * recordType, actionLength, rotationX and rotationZ are boxed and flagged.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ai 聊天列表
 */
public class AiChatRecord implements Parcelable {
    private Long aiChatRecordId;//记录id
    private String timeLen;//配音时间
    private String role;//聊天角色
    private String chatContent;//聊天内容
    private Integer recordType;//回复类型
    private String emojiId;//表情ID
    private int isLoop;//是否循环播放
    private String actionId;//动作id
    /**
     * The position floats are primitives that default to 0 and cannot hold null, so a record with
     * no position set still parcels as 0, 0, 0.
     */
    private float positionX;//位置x坐标
    private float positionY;//位置y坐标
    private float positionZ;//位置z坐标
    /**
     * Kept as a String, unlike rotationX and rotationZ, so it travels through the parcel with
     * writeString and readString, between positionZ and frame.
     */
    private String rotationY;//绕y轴的角度
    private float frame;
    private Integer actionLength;//动作时长
    private String cameraType;//镜头类型
    /**
     * rotationX and rotationZ are boxed and are the last two fields in the parcel layout, each
     * after its own presence byte.
     */
    private Float rotationX;
    private Float rotationZ;


    /**
     * Mirrors writeToParcel exactly: a flag byte precedes each boxed number, strings are read
     * directly, and the primitives (isLoop, the three positions, frame) are read with no flag. A
     * mismatch anywhere shifts every later field.
     */
    protected AiChatRecord(Parcel in) {
        if (in.readByte() == 0) {
            aiChatRecordId = null;
        } else {
            aiChatRecordId = in.readLong();
        }
        timeLen = in.readString();
        role = in.readString();
        chatContent = in.readString();
        // Example: a null recordType was written as a single 0 byte, so this yields null and the
        // next read is emojiId. A recordType of 2 was written as 1 followed by the int 2.
        if (in.readByte() == 0) {
            recordType = null;
        } else {
            recordType = in.readInt();
        }
        emojiId = in.readString();
        isLoop = in.readInt();
        actionId = in.readString();
        // These reads have no flag because the writer writes the primitive floats unconditionally.
        positionX = in.readFloat();
        positionY = in.readFloat();
        positionZ = in.readFloat();
        rotationY = in.readString();
        frame = in.readFloat();
        if (in.readByte() == 0) {
            actionLength = null;
        } else {
            actionLength = in.readInt();
        }
        cameraType = in.readString();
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

    public static final Creator<AiChatRecord> CREATOR = new Creator<AiChatRecord>() {
        @Override
        public AiChatRecord createFromParcel(Parcel in) {
            return new AiChatRecord(in);
        }

        @Override
        public AiChatRecord[] newArray(int size) {
            return new AiChatRecord[size];
        }
    };

    public AiChatRecord() {

    }

    /**
     * Defines the byte layout, which must stay in step with the constructor; any new field must go
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (aiChatRecordId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(aiChatRecordId);
        }
        dest.writeString(timeLen);
        dest.writeString(role);
        dest.writeString(chatContent);
        if (recordType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordType);
        }
        dest.writeString(emojiId);
        dest.writeInt(isLoop);
        dest.writeString(actionId);
        dest.writeFloat(positionX);
        dest.writeFloat(positionY);
        dest.writeFloat(positionZ);
        dest.writeString(rotationY);
        dest.writeFloat(frame);
        if (actionLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionLength);
        }
        dest.writeString(cameraType);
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

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getAiChatRecordId() {
        return aiChatRecordId;
    }

    public void setAiChatRecordId(Long aiChatRecordId) {
        this.aiChatRecordId = aiChatRecordId;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public int getIsLoop() {
        return isLoop;
    }

    public void setIsLoop(int isLoop) {
        this.isLoop = isLoop;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Returns 0 when it was never set, since the field is a primitive float.
     */
    public float getPositionX() {
        return positionX;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }

    public float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(float positionZ) {
        this.positionZ = positionZ;
    }

    public String getRotationY() {
        return rotationY;
    }

    public void setRotationY(String rotationY) {
        this.rotationY = rotationY;
    }

    /**
     * frame is primitive, so this returns 0 rather than null when it was never set.
     */
    public float getFrame() {
        return frame;
    }

    public void setFrame(float frame) {
        this.frame = frame;
    }

    public Integer getActionLength() {
        return actionLength;
    }

    public void setActionLength(Integer actionLength) {
        this.actionLength = actionLength;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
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
