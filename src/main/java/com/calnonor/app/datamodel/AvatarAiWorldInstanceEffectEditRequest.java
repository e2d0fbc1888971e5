/*
 * Carries one edit of an effect entry on a task instance and lets Android pass it between
 * components inside a Parcel. writeToParcel and the Parcel constructor mirror each other: each
 * field goes out as a presence byte, 0 for null or 1 for a value, followed by the value only when
 * one is present. CREATOR rebuilds an instance from that data, and AvatarAiWorldInstanceResponse
 * relies on it when it reads its effect list. A Parcel stores no field names, so the read order
 * must always match the write order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务模型-任务实例关卡效果修改请求参数
 */
public class AvatarAiWorldInstanceEffectEditRequest implements Parcelable {
    private Integer opFlag;//操作flag
    private Integer avatarAiWorldInstanceEffectId;//任务模型-任务实例-关卡实例效果id
    private Long avatarAiWorldInstanceId;//任务模型-任务实例表id
    private Integer effectType;//影响目标
    private Integer effectId;//影响属性
    private Integer effectValue;//加成值

    /**
     * Lets callers build an empty request and fill it through the setters; every field starts as
     * null.
     */
    public AvatarAiWorldInstanceEffectEditRequest() {
    }

    /**
     * Reads the six fields in exactly the order writeToParcel wrote them. Each readByte decides
     * whether a value follows, so skipping or reordering one step would shift every later read.
     */
    protected AvatarAiWorldInstanceEffectEditRequest(Parcel in) {
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldInstanceEffectId = null;
        } else {
            avatarAiWorldInstanceEffectId = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarAiWorldInstanceId = null;
        } else {
            // avatarAiWorldInstanceId is the only Long in this class, so it is read with readLong.
            // readInt would consume four bytes instead of eight and misalign every field after it.
            avatarAiWorldInstanceId = in.readLong();
        }
        if (in.readByte() == 0) {
            effectType = null;
        } else {
            effectType = in.readInt();
        }
        if (in.readByte() == 0) {
            effectId = null;
        } else {
            effectId = in.readInt();
        }
        if (in.readByte() == 0) {
            effectValue = null;
        } else {
            effectValue = in.readInt();
        }
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must keep that name
     * and stay public static final.
     */
    public static final Creator<AvatarAiWorldInstanceEffectEditRequest> CREATOR = new Creator<AvatarAiWorldInstanceEffectEditRequest>() {
        @Override
        public AvatarAiWorldInstanceEffectEditRequest createFromParcel(Parcel in) {
            return new AvatarAiWorldInstanceEffectEditRequest(in);
        }

        @Override
        public AvatarAiWorldInstanceEffectEditRequest[] newArray(int size) {
            // Only allocates the array; every slot is null until it is filled.
            return new AvatarAiWorldInstanceEffectEditRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: opFlag = 3 writes byte 1 and then int 3. A null opFlag writes only byte 0,
        // which the constructor reads back as null without reading an int.
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarAiWorldInstanceEffectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(avatarAiWorldInstanceEffectId);
        }
        if (avatarAiWorldInstanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceId);
        }
        if (effectType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(effectType);
        }
        if (effectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(effectId);
        }
        if (effectValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(effectValue);
        }
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public Integer getAvatarAiWorldInstanceEffectId() {
        return avatarAiWorldInstanceEffectId;
    }

    public void setAvatarAiWorldInstanceEffectId(Integer avatarAiWorldInstanceEffectId) {
        this.avatarAiWorldInstanceEffectId = avatarAiWorldInstanceEffectId;
    }

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public Integer getEffectType() {
        return effectType;
    }

    public void setEffectType(Integer effectType) {
        this.effectType = effectType;
    }

    public Integer getEffectId() {
        return effectId;
    }

    public void setEffectId(Integer effectId) {
        this.effectId = effectId;
    }

    public Integer getEffectValue() {
        return effectValue;
    }

    public void setEffectValue(Integer effectValue) {
        this.effectValue = effectValue;
    }
}
