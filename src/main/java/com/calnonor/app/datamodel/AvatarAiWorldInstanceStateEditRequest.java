/*
 * Carries an edit request's seven fields between Android components by flattening them into a
 * Parcel and rebuilding them in the same order. writeToParcel and the Parcel constructor form a
 * matched pair. Each boxed field is preceded by a presence byte: 0 for null, or 1 followed by the
 * value. The two int fields are written bare. Android calls the constructor through CREATOR when
 * unmarshalling, and apart from that the getters and setters are the only way fields change.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiWorldInstanceStateEditRequest implements Parcelable {
    private Integer opFlag;
    private Long avatarAiWorldInstanceStateId;
    private Long avatarAiWorldInstanceId;
    /**
     * Primitive int, so it has no presence byte and is 0 when never set; the same holds for
     * display.
     */
    private int stateType;
    private Integer threshold;
    private Integer currentWeight;
    private int display;

    public AvatarAiWorldInstanceStateEditRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or swapping a read on one side only shifts every later value.
     * Example: opFlag null and a state id of 42 are written as byte 0, then byte 1 and long 42,
     * and read back as null and 42.
     */
    protected AvatarAiWorldInstanceStateEditRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldInstanceStateId = null;
        } else {
            avatarAiWorldInstanceStateId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldInstanceId = null;
        } else {
            avatarAiWorldInstanceId = in.readLong();
        }
        // No presence byte precedes stateType, so it is read directly between the instance id
        // block and the threshold block.
        stateType = in.readInt();
        if (in.readByte() == 0) {
            threshold = null;
        } else {
            threshold = in.readInt();
        }
        if (in.readByte() == 0) {
            currentWeight = null;
        } else {
            currentWeight = in.readInt();
        }
        display = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldInstanceStateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceStateId);
        }
        if (avatarAiWorldInstanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceId);
        }
        dest.writeInt(stateType);
        if (threshold == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(threshold);
        }
        if (currentWeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(currentWeight);
        }
        dest.writeInt(display);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<AvatarAiWorldInstanceStateEditRequest> CREATOR = new Creator<AvatarAiWorldInstanceStateEditRequest>() {
        @Override
        public AvatarAiWorldInstanceStateEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldInstanceStateEditRequest(in);
        }

        @Override
        public AvatarAiWorldInstanceStateEditRequest[] newArray(int size) {
            return new AvatarAiWorldInstanceStateEditRequest[size];
        }
    };

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Long getAvatarAiWorldInstanceStateId() {
        return avatarAiWorldInstanceStateId;
    }

    public void setAvatarAiWorldInstanceStateId(Long avatarAiWorldInstanceStateId) {
        this.avatarAiWorldInstanceStateId = avatarAiWorldInstanceStateId;
    }

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    /**
     * Null means threshold was never set or arrived behind a 0 presence byte; unboxing it straight
     * into an int throws.
     */
    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    public Integer getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(Integer currentWeight) {
        this.currentWeight = currentWeight;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }
}
