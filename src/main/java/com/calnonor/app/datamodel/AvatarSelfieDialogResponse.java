/*
 * Carries one avatar selfie dialog entry as a flat record: ids, dialogType, dialogSort, name,
 * headUrl and content, action, emoji and voice references, timeLen, a position with Y rotation,
 * frame, actionLength, isLoop, an audio switch and cameraType. It implements Parcelable:
 * writeToParcel and the Parcel constructor (used by CREATOR) must list the fields in one shared
 * order. Each boxed field is written as a presence byte plus its value, while each primitive field
 * is always written in full. Getters and setters expose each field directly, without validation.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarSelfieDialogResponse implements Parcelable {

    private Long avatarSelfieDialogId;

    private Long avatarSelfieId;

    private Integer dialogType;

    private String name;

    private String headUrl;

    private String dialogContent;

    private Integer dialogSort;

    /**
     * Nullable, unlike the position and rotation floats, so a missing actionType is kept apart
     * from 0.
     */
    private Integer actionType;

    private String actionId;

    private String emojiId;

    private String voiceUrl;

    /**
     * A primitive int here, whereas AvatarSelfieDialogList keeps timeLen as a String. It defaults
     * to 0 and is always parcelled as four bytes with no flag.
     */
    private int timeLen;

    /**
     * The position and rotation values are primitives, so unset values read as 0.0 and are
     * parcelled without presence flags.
     */
    private float positionX;

    private float positionY;

    private float positionZ;

    private float rotationY;

    /**
     * A float, so fractional frame values survive a parcel round trip unchanged.
     */
    private float frame;

    private Integer actionLength;

    /**
     * A boxed Integer rather than a boolean. It is parcelled with a presence flag, so null, 0 and
     * other values all come back distinct.
     */
    private Integer isLoop;

    /**
     * A primitive that defaults to false; it is parcelled as one byte.
     */
    private boolean onAudio;

    private String cameraType;

    /**
     * Leaves every boxed and reference field null and every primitive at its zero value, for
     * filling through setters.
     */
    public AvatarSelfieDialogResponse() {}

    /**
     * Reads fields in the order writeToParcel writes them. Each boxed value is read only when its
     * flag byte is nonzero, and primitives are read directly.
     */
    protected AvatarSelfieDialogResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarSelfieDialogId = null;
        } else {
            avatarSelfieDialogId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarSelfieId = null;
        } else {
            avatarSelfieId = in.readLong();
        }
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        name = in.readString();
        headUrl = in.readString();
        dialogContent = in.readString();
        if (in.readByte() == 0) {
            dialogSort = null;
        } else {
            dialogSort = in.readInt();
        }
        // A flag of 0 leaves actionType null; a flag of 1 is followed by the int. For example,
        // type 3 arrives as byte 1 then int 3.
        if (in.readByte() == 0) {
            actionType = null;
        } else {
            actionType = in.readInt();
        }
        actionId = in.readString();
        emojiId = in.readString();
        voiceUrl = in.readString();
        // From timeLen through frame, the six values are primitives read with no flag byte. The
        // writer must therefore always emit all six, even when they hold defaults.
        timeLen = in.readInt();
        positionX = in.readFloat();
        positionY = in.readFloat();
        positionZ = in.readFloat();
        rotationY = in.readFloat();
        frame = in.readFloat();
        // actionLength and isLoop go back to flagged reads, so the flag and value bytes must stay
        // paired with the writer.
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
        // Any nonzero byte is read as true.
        onAudio = in.readByte() != 0;
        cameraType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarSelfieDialogId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieDialogId);
        }
        if (avatarSelfieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarSelfieId);
        }
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(dialogContent);
        if (dialogSort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogSort);
        }
        if (actionType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionType);
        }
        dest.writeString(actionId);
        dest.writeString(emojiId);
        dest.writeString(voiceUrl);
        // These primitives are written unconditionally, with no flag, because the reader expects
        // them unconditionally.
        dest.writeInt(timeLen);
        dest.writeFloat(positionX);
        dest.writeFloat(positionY);
        dest.writeFloat(positionZ);
        dest.writeFloat(rotationY);
        dest.writeFloat(frame);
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
        // Writes 1 for true and 0 for false, which the reader turns back into a boolean by testing
        // for nonzero.
        dest.writeByte((byte) (onAudio ? 1 : 0));
        dest.writeString(cameraType);
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static field by its name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<AvatarSelfieDialogResponse> CREATOR = new Creator<AvatarSelfieDialogResponse>() {
        @Override
        public AvatarSelfieDialogResponse createFromParcel(Parcel in) {
            return new AvatarSelfieDialogResponse(in);
        }

        @Override
        public AvatarSelfieDialogResponse[] newArray(int size) {
            return new AvatarSelfieDialogResponse[size];
        }
    };

    public Long getAvatarSelfieDialogId() {
        return avatarSelfieDialogId;
    }

    public void setAvatarSelfieDialogId(Long avatarSelfieDialogId) {
        this.avatarSelfieDialogId = avatarSelfieDialogId;
    }

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    public Integer getDialogSort() {
        return dialogSort;
    }

    public void setDialogSort(Integer dialogSort) {
        this.dialogSort = dialogSort;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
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

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getTimeLen() {
        return timeLen;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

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

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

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

    public Integer getIsLoop() {
        return isLoop;
    }

    /**
     * Stores the raw Integer; this class gives no meaning to particular values.
     */
    public void setIsLoop(Integer isLoop) {
        this.isLoop = isLoop;
    }

    public boolean isOnAudio() {
        return onAudio;
    }

    public void setOnAudio(boolean onAudio) {
        this.onAudio = onAudio;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

}
