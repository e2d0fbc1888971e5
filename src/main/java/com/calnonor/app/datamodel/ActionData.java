/*
 * Holds one action's placement and playback settings (id, version, type, x/y/z position and
 * rotation, frame, loop flag, length, emoji id) and flattens them into an Android Parcel so they
 * can be handed between components. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. Every boxed number is preceded by a presence byte, so a null
 * survives the round trip. The public no-argument constructor plus the setters is the other way to
 * build one.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

//动作数据
public class ActionData implements Parcelable {
    private String actionId;//动作Id
    private Long versionNum;//资源版本号
    private Integer actionType;//动作类型
    private Float positionX;//位置x坐标
    private Float positionY;//位置y坐标
    private Float positionZ;//位置z坐标
    private Float rotationX;//绕x轴的旋转角度
    private Float rotationY;//绕Y轴的旋转角度
    private Float rotationZ;//绕z轴的旋转角度
    private Float frame;//动作播放参数
    /**
     * A primitive int, so it starts at 0, can never be null and is parceled with no presence byte.
     */
    private int isLoop;//是否循环播放
    private Integer actionLength;//动作时长
    private String emojiId;//表情Id


    /**
     * Reads fields in the order writeToParcel wrote them. Each boxed field first reads a flag
     * byte: 0 means null, and any other value means the value follows. Reordering or dropping one
     * read shifts every later read onto the wrong bytes.
     */
    protected ActionData(Parcel in) {
        actionId = in.readString();
        // Example: if versionNum was null, the writer put only a 0 byte, so this branch sets null
        // and reads no long. Otherwise a 1 byte was followed by the long, which the else branch
        // reads.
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
            rotationX = null;
        } else {
            rotationX = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationZ = null;
        } else {
            rotationZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            frame = null;
        } else {
            frame = in.readFloat();
        }
        // No flag byte is read here, matching the unconditional writeInt of isLoop in
        // writeToParcel.
        isLoop = in.readInt();
        if (in.readByte() == 0) {
            actionLength = null;
        } else {
            actionLength = in.readInt();
        }
        // Strings need no flag byte because readString and writeString carry null themselves.
        emojiId = in.readString();

    }

    /**
     * Required by the Parcelable contract: the platform uses this static field to rebuild single
     * instances and to size arrays of ActionData.
     */
    public static final Creator<ActionData> CREATOR = new Creator<ActionData>() {
        @Override
        public ActionData createFromParcel(Parcel in) {
            return new ActionData(in);
        }

        @Override
        public ActionData[] newArray(int size) {
            return new ActionData[size];
        }
    };

    /**
     * For building an instance field by field with the setters; every boxed field starts null and
     * isLoop starts at 0.
     */
    public ActionData() {

    }

    /**
     * The write order here defines the layout that the Parcel constructor reads back, so any new
     * field must go at the same position in both methods. A boxed number is written as a 1 byte
     * followed by its value, or as a lone 0 byte when it is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        if (rotationX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationX);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
        if (rotationZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationZ);
        }
        if (frame == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(frame);
        }
        // Written with no flag, so isLoop always takes an int slot in the parcel.
        dest.writeInt(isLoop);
        if (actionLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(actionLength);
        }
        dest.writeString(emojiId);

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public Float getRotationX() {
        return rotationX;
    }

    public void setRotationX(Float rotationX) {
        this.rotationX = rotationX;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public Float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(Float rotationZ) {
        this.rotationZ = rotationZ;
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
}
