/*
 * Carries one drama record as a Parcelable bean: ids, name, description, three npc groups (id,
 * name, head url and sex), a pre-task id and name, task type, business status and a prize list.
 * writeToParcel and the Parcel constructor, reached via CREATOR, share one field order. Boxed
 * numbers go as a 0/1 presence byte plus value, strings go through writeString/readString, and the
 * prizes go as a typed list rebuilt with AvatarAiWorldPrizeRequest.CREATOR. The parcel order is
 * not the declaration order, because preTaskName sits between npc3HeadUrl and npc3Sex, so any edit
 * must be mirrored in both methods.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No member validates input, so any field, prizeList included, may be null after a setter call or
 * after unparcelling.
 */
public class AvatarAiWorldDramaResponse implements Parcelable {

    /**
     * id
     */
    private Long avatarAiWorldDramaId;

    /**
     * 地图子项id
     */
    private Long avatarAiWorldMapSubId;

    /**
     * 剧情名称
     */
    private String dramaName;

    /**
     * 剧情描述
     */
    private String description;

    /**
     * npc1
     */
    private Long npc1;

    /**
     * npc1名字
     */
    private String npc1Name;

    /**
     * npc1头像地址
     */
    private String npc1HeadUrl;

    /**
     * npc1性别
     */
    private Integer npc1Sex;

    /**
     * npc2
     */
    private Long npc2;

    /**
     * npc2名字
     */
    private String npc2Name;

    /**
     * npc2头像地址
     */
    private String npc2HeadUrl;

    /**
     * npc2性别
     */
    private Integer npc2Sex;

    /**
     * npc3
     */
    private Long npc3;

    /**
     * npc3名字
     */
    private String npc3Name;

    /**
     * npc3头像地址
     */
    private String npc3HeadUrl;

    /**
     * pre任务名
     */
    private String preTaskName;

    /**
     * npc3性别
     */
    private Integer npc3Sex;

    /**
     * pre任务id
     */
    private Long preTaskId;

    /**
     * 剧情任务类型
     */
    private Integer taskType;

    /**
     * 业务状态
     */
    private Integer bizStatus;

    /**
     * 奖励
     */
    private List<AvatarAiWorldPrizeRequest> prizeList = new ArrayList<>();

    /**
     * Leaves every scalar and String field null and prizeList as a new empty ArrayList.
     */
    public AvatarAiWorldDramaResponse() {
    }

    /**
     * Reads must match writeToParcel one for one, because each read advances the parcel. For
     * example, bytes 1 then long 7 give avatarAiWorldDramaId 7, and a lone 0 leaves
     * avatarAiWorldMapSubId null, so the next read is dramaName's string.
     */
    protected AvatarAiWorldDramaResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldDramaId = null;
        } else {
            avatarAiWorldDramaId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        dramaName = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            npc1 = null;
        } else {
            npc1 = in.readLong();
        }
        npc1Name = in.readString();
        npc1HeadUrl = in.readString();
        if (in.readByte() == 0) {
            npc1Sex = null;
        } else {
            npc1Sex = in.readInt();
        }
        if (in.readByte() == 0) {
            npc2 = null;
        } else {
            npc2 = in.readLong();
        }
        npc2Name = in.readString();
        npc2HeadUrl = in.readString();
        if (in.readByte() == 0) {
            npc2Sex = null;
        } else {
            npc2Sex = in.readInt();
        }
        if (in.readByte() == 0) {
            npc3 = null;
        } else {
            npc3 = in.readLong();
        }
        npc3Name = in.readString();
        npc3HeadUrl = in.readString();
        // preTaskName is read here, before npc3Sex, to mirror the write order. Moving only one
        // side would make npc3Sex's presence byte be read as part of a string, and shift every
        // later field.
        preTaskName = in.readString();
        if (in.readByte() == 0) {
            npc3Sex = null;
        } else {
            npc3Sex = in.readInt();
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
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        // Replaces the initializer's empty list. A list written as null comes back null, an empty
        // list comes back empty, and otherwise each element is rebuilt by
        // AvatarAiWorldPrizeRequest.CREATOR.
        prizeList = in.createTypedArrayList(AvatarAiWorldPrizeRequest.CREATOR);
    }

    /**
     * Android finds this public static field by name when unparcelling. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<AvatarAiWorldDramaResponse> CREATOR = new Creator<AvatarAiWorldDramaResponse>() {
        @Override
        public AvatarAiWorldDramaResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldDramaResponse(in);
        }

        @Override
        public AvatarAiWorldDramaResponse[] newArray(int size) {
            return new AvatarAiWorldDramaResponse[size];
        }
    };

    /**
     * Getters here return the stored value without copying, and setters store their argument
     * without checks.
     */
    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * npc ids are boxed Longs, so null means no id; unboxing one without a check throws
     * NullPointerException.
     */
    public Long getNpc1() {
        return npc1;
    }

    public void setNpc1(Long npc1) {
        this.npc1 = npc1;
    }

    public String getNpc1Name() {
        return npc1Name;
    }

    public void setNpc1Name(String npc1Name) {
        this.npc1Name = npc1Name;
    }

    public String getNpc1HeadUrl() {
        return npc1HeadUrl;
    }

    public void setNpc1HeadUrl(String npc1HeadUrl) {
        this.npc1HeadUrl = npc1HeadUrl;
    }

    public Integer getNpc1Sex() {
        return npc1Sex;
    }

    public void setNpc1Sex(Integer npc1Sex) {
        this.npc1Sex = npc1Sex;
    }

    public Long getNpc2() {
        return npc2;
    }

    public void setNpc2(Long npc2) {
        this.npc2 = npc2;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }

    public String getNpc2HeadUrl() {
        return npc2HeadUrl;
    }

    public void setNpc2HeadUrl(String npc2HeadUrl) {
        this.npc2HeadUrl = npc2HeadUrl;
    }

    public Integer getNpc2Sex() {
        return npc2Sex;
    }

    public void setNpc2Sex(Integer npc2Sex) {
        this.npc2Sex = npc2Sex;
    }

    public Long getNpc3() {
        return npc3;
    }

    public void setNpc3(Long npc3) {
        this.npc3 = npc3;
    }

    public String getNpc3Name() {
        return npc3Name;
    }

    public void setNpc3Name(String npc3Name) {
        this.npc3Name = npc3Name;
    }

    public String getNpc3HeadUrl() {
        return npc3HeadUrl;
    }

    public void setNpc3HeadUrl(String npc3HeadUrl) {
        this.npc3HeadUrl = npc3HeadUrl;
    }

    /**
     * Paired with getPreTaskId; each of the two may be null on its own, because they are parcelled
     * independently.
     */
    public String getPreTaskName() {
        return preTaskName;
    }

    public void setPreTaskName(String preTaskName) {
        this.preTaskName = preTaskName;
    }

    public Integer getNpc3Sex() {
        return npc3Sex;
    }

    public void setNpc3Sex(Integer npc3Sex) {
        this.npc3Sex = npc3Sex;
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
     * Boxed like taskType, so a record that never had a status set returns null here.
     */
    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * Returns the stored list itself, so additions through it change this object and what
     * writeToParcel later sends. It may be null after setPrizeList(null) or after unparcelling a
     * null list.
     */
    public List<AvatarAiWorldPrizeRequest> getPrizeList() {
        return prizeList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it. null is accepted, and
     * writeToParcel then sends a null list marker.
     */
    public void setPrizeList(List<AvatarAiWorldPrizeRequest> prizeList) {
        this.prizeList = prizeList;
    }


    /**
     * 0 states that no special objects such as file descriptors are written by this class's own
     * fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field. Each boxed value is tested for null before
     * being unboxed into writeLong or writeInt, which would otherwise throw NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldDramaId);
        }
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(dramaName);
        dest.writeString(description);
        if (npc1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc1);
        }
        dest.writeString(npc1Name);
        dest.writeString(npc1HeadUrl);
        if (npc1Sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npc1Sex);
        }
        if (npc2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc2);
        }
        dest.writeString(npc2Name);
        dest.writeString(npc2HeadUrl);
        if (npc2Sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npc2Sex);
        }
        if (npc3 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(npc3);
        }
        dest.writeString(npc3Name);
        dest.writeString(npc3HeadUrl);
        // Written out of declaration order to match the read at the same position in the
        // constructor; keep both in step.
        dest.writeString(preTaskName);
        if (npc3Sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(npc3Sex);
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
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        // Writes a null marker when prizeList is null, otherwise the element count and then each
        // element through its own writeToParcel. A null element inside the list is written as a
        // marker and reads back as null.
        dest.writeTypedList(prizeList);
    }
}
