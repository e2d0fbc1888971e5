/*
 * Holds one task-instance record: ids, name, prompt texts, two NPC ids and names, status, repeat
 * and parent-task fields, and three lists of state, prize and effect entries. It can be passed
 * between Android components as a Parcel. Boxed numbers are written with a presence byte before
 * the value. Strings go through writeString, which encodes null itself. The three lists come last
 * as typed lists whose element classes supply the CREATOR used when reading. writeToParcel and the
 * Parcel constructor must keep an identical field order, or every later value is read from the
 * wrong bytes.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务模型-任务实例响应
 */
public class AvatarAiWorldInstanceResponse implements Parcelable {
    private Long avatarAiWorldInstanceId;//任务模型-任务实例表id
    private Long avatarAiWorldMapSubId;//任务模型-子地图表id
    private String instanceName;//关卡实例名称
    private String aiPrompt;//打斗风格（AI提示词）
    private Long npc1;//npc1
    private Long npc2;//npc2
    private String npc1Name;//npc1Name
    private String npc2Name;//npc2Name
    private Integer bizStatus;//业务状态
    private String description;//关卡描述
    private String worldView;//世界观
    private String winPrompt;//胜利后固定背景剧情描述
    private String failPrompt;//失败后固定背景剧情描述
    private String preTaskName;//激活父任务名称
    private Integer isRepeat;//是否可重复刷
    private Long preTaskId;//激活父任务id
    private Integer taskType;//关卡类型
    /**
     * Starts empty so a newly built response has non-null lists; the Parcel constructor replaces
     * it with whatever createTypedArrayList returns.
     */
    private List<AvatarAiWorldInstanceStateEditRequest> instanceStateList = new ArrayList<>();
    private List<AvatarAiWorldInstancePrizeEditRequest> instancePrizeList = new ArrayList<>();
    private List<AvatarAiWorldInstanceEffectEditRequest> instanceEffectList = new ArrayList<>();

    /**
     * Lets callers build the response and fill it through the setters; the scalar fields start as
     * null and the lists as empty.
     */
    public AvatarAiWorldInstanceResponse() {
    }

    /**
     * Reads fields in write order: two Longs, two Strings, two Longs, two Strings, an Integer,
     * five Strings, an Integer, a Long, an Integer, then the state, prize and effect lists.
     */
    protected AvatarAiWorldInstanceResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldInstanceId = null;
        } else {
            avatarAiWorldInstanceId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        // Strings carry no presence byte because readString returns null when writeString was
        // given null. Adding a byte here without adding it in writeToParcel would misalign
        // everything after it.
        instanceName = in.readString();
        aiPrompt = in.readString();
        if (in.readByte() == 0) {
            npc1 = null;
        } else {
            npc1 = in.readLong();
        }
        if (in.readByte() == 0) {
            npc2 = null;
        } else {
            npc2 = in.readLong();
        }
        npc1Name = in.readString();
        npc2Name = in.readString();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        description = in.readString();
        worldView = in.readString();
        winPrompt = in.readString();
        failPrompt = in.readString();
        preTaskName = in.readString();
        if (in.readByte() == 0) {
            isRepeat = null;
        } else {
            isRepeat = in.readInt();
        }
        if (in.readByte() == 0) {
            preTaskId = null;
        } else {
            preTaskId = in.readLong();
        }
        if (in.readByte() == 0) {
            taskType = null;
        } else {
            taskType = in.readInt();
        }
        // createTypedArrayList rebuilds each entry with the element type's CREATOR. If the writer
        // had a null list, it returns null, so after unparcelling these fields can be null even
        // though their initializers make empty lists.
        instanceStateList = in.createTypedArrayList(AvatarAiWorldInstanceStateEditRequest.CREATOR);
        instancePrizeList = in.createTypedArrayList(AvatarAiWorldInstancePrizeEditRequest.CREATOR);
        instanceEffectList = in.createTypedArrayList(AvatarAiWorldInstanceEffectEditRequest.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final with that
     * name.
     */
    public static final Creator<AvatarAiWorldInstanceResponse> CREATOR = new Creator<AvatarAiWorldInstanceResponse>() {
        @Override
        public AvatarAiWorldInstanceResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldInstanceResponse(in);
        }

        @Override
        public AvatarAiWorldInstanceResponse[] newArray(int size) {
            return new AvatarAiWorldInstanceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means neither this object nor its nested entries are flagged as holding file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an avatarAiWorldInstanceId of 1001L writes byte 1 and then the long. A null
        // npc1 further down writes only byte 0, and the reader then skips straight to npc2.
        if (avatarAiWorldInstanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(instanceName);
        dest.writeString(aiPrompt);
        if (npc1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc1);
        }
        if (npc2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc2);
        }
        dest.writeString(npc1Name);
        dest.writeString(npc2Name);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        dest.writeString(description);
        dest.writeString(worldView);
        dest.writeString(winPrompt);
        dest.writeString(failPrompt);
        dest.writeString(preTaskName);
        if (isRepeat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isRepeat);
        }
        if (preTaskId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(preTaskId);
        }
        if (taskType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taskType);
        }
        // writeTypedList writes the list size and then each element through its own writeToParcel,
        // with -1 written for a null list. The order must stay state, prize, effect to match the
        // three reads in the constructor.
        dest.writeTypedList(instanceStateList);
        dest.writeTypedList(instancePrizeList);
        dest.writeTypedList(instanceEffectList);
    }

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getAiPrompt() {
        return aiPrompt;
    }

    public void setAiPrompt(String aiPrompt) {
        this.aiPrompt = aiPrompt;
    }

    public Long getNpc1() {
        return npc1;
    }

    public void setNpc1(Long npc1) {
        this.npc1 = npc1;
    }

    public Long getNpc2() {
        return npc2;
    }

    public void setNpc2(Long npc2) {
        this.npc2 = npc2;
    }

    public String getNpc1Name() {
        return npc1Name;
    }

    public void setNpc1Name(String npc1Name) {
        this.npc1Name = npc1Name;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWorldView() {
        return worldView;
    }

    public void setWorldView(String worldView) {
        this.worldView = worldView;
    }

    public String getWinPrompt() {
        return winPrompt;
    }

    public void setWinPrompt(String winPrompt) {
        this.winPrompt = winPrompt;
    }

    public String getFailPrompt() {
        return failPrompt;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }

    public String getPreTaskName() {
        return preTaskName;
    }

    public void setPreTaskName(String preTaskName) {
        this.preTaskName = preTaskName;
    }

    public Integer getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
    }

    public Long getPreTaskId() {
        return preTaskId;
    }

    public void setPreTaskId(Long preTaskId) {
        this.preTaskId = preTaskId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns the held list itself, so edits by the caller change this object and show up in a
     * later writeToParcel.
     */
    public List<AvatarAiWorldInstanceStateEditRequest> getInstanceStateList() {
        return instanceStateList;
    }

    /**
     * Stores the given reference without copying. A null list is parcelled as null, and the
     * receiver then gets null rather than an empty list.
     */
    public void setInstanceStateList(List<AvatarAiWorldInstanceStateEditRequest> instanceStateList) {
        this.instanceStateList = instanceStateList;
    }

    public List<AvatarAiWorldInstancePrizeEditRequest> getInstancePrizeList() {
        return instancePrizeList;
    }

    public void setInstancePrizeList(List<AvatarAiWorldInstancePrizeEditRequest> instancePrizeList) {
        this.instancePrizeList = instancePrizeList;
    }

    public List<AvatarAiWorldInstanceEffectEditRequest> getInstanceEffectList() {
        return instanceEffectList;
    }

    public void setInstanceEffectList(List<AvatarAiWorldInstanceEffectEditRequest> instanceEffectList) {
        this.instanceEffectList = instanceEffectList;
    }
}
