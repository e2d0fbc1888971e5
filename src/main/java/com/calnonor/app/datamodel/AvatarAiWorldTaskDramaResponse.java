/*
 * Holds one drama entry of a task as a Parcelable, so it can be passed between Android components
 * through a Parcel. writeToParcel and the Parcel constructor handle the same fields in the same
 * order. Nullable boxed numbers get a presence byte, strings are written directly, and each prize
 * is written in AvatarAiWorldTaskPrizeGResponse's own parcel format. The getters and setters only
 * read or replace fields, so correctness rests on keeping the write and read sequences in step.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldTaskDramaResponse implements Parcelable {
    private Long avatarAiWorldDramaId;

    private String imgUrl;

    private String dramaName;

    private String description;

    private String taskTarget;

    /**
     * Starts at 1 only for objects made with the no-argument constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private Integer costPower = 1;

    /**
     * The default 5 survives a round trip because writeToParcel sends it as a presence byte of 1
     * followed by the int 5.
     */
    private Integer costAct = 5;

    private String npc1HalfUrl;

    private String npc2HalfUrl;

    private String npc3HalfUrl;

    /**
     * Non-null on a fresh object. After a Parcel read it holds the list createTypedArrayList
     * built, which is null when a null list was written.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> prizeList=new ArrayList<AvatarAiWorldTaskPrizeGResponse>();

    /**
     * A primitive, so it is written as a bare int with no presence byte and defaults to 0 rather
     * than null.
     */
    private int receivedPrize;

    public AvatarAiWorldTaskDramaResponse() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. Reading one field out of place shifts
     * every later read onto the wrong bytes.
     */
    protected AvatarAiWorldTaskDramaResponse(Parcel in) {
        // A 0 byte means the id was null and no long follows. For example, id 42 arrives as byte 1
        // and then long 42.
        if (in.readByte() == 0) {
            avatarAiWorldDramaId = null;
        } else {
            avatarAiWorldDramaId = in.readLong();
        }
        imgUrl = in.readString();
        dramaName = in.readString();
        description = in.readString();
        taskTarget = in.readString();
        if (in.readByte() == 0) {
            costPower = null;
        } else {
            costPower = in.readInt();
        }
        if (in.readByte() == 0) {
            costAct = null;
        } else {
            costAct = in.readInt();
        }
        npc1HalfUrl = in.readString();
        npc2HalfUrl = in.readString();
        npc3HalfUrl = in.readString();
        // Each element is rebuilt by the prize class's CREATOR, so this read depends on that class
        // keeping its own write and read order matched.
        prizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeGResponse.CREATOR);
        receivedPrize = in.readInt();
    }

    /**
     * Boxed fields are written as a flag and then a value, strings as-is, the prize list as a
     * count plus elements, and receivedPrize last as a plain int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldDramaId);
        }
        dest.writeString(imgUrl);
        dest.writeString(dramaName);
        dest.writeString(description);
        dest.writeString(taskTarget);
        if (costPower == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costPower);
        }
        if (costAct == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costAct);
        }
        dest.writeString(npc1HalfUrl);
        dest.writeString(npc2HalfUrl);
        dest.writeString(npc3HalfUrl);
        dest.writeTypedList(prizeList);
        dest.writeInt(receivedPrize);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. newArray lets
     * it allocate typed arrays.
     */
    public static final Creator<AvatarAiWorldTaskDramaResponse> CREATOR = new Creator<AvatarAiWorldTaskDramaResponse>() {
        @Override
        public AvatarAiWorldTaskDramaResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskDramaResponse(in);
        }

        @Override
        public AvatarAiWorldTaskDramaResponse[] newArray(int size) {
            return new AvatarAiWorldTaskDramaResponse[size];
        }
    };

    public Long getAvatarAiWorldDramaId() {
        return avatarAiWorldDramaId;
    }

    public void setAvatarAiWorldDramaId(Long avatarAiWorldDramaId) {
        this.avatarAiWorldDramaId = avatarAiWorldDramaId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getTaskTarget() {
        return taskTarget;
    }

    public void setTaskTarget(String taskTarget) {
        this.taskTarget = taskTarget;
    }

    public Integer getCostPower() {
        return costPower;
    }

    public void setCostPower(Integer costPower) {
        this.costPower = costPower;
    }

    public Integer getCostAct() {
        return costAct;
    }

    public void setCostAct(Integer costAct) {
        this.costAct = costAct;
    }

    public String getNpc1HalfUrl() {
        return npc1HalfUrl;
    }

    public void setNpc1HalfUrl(String npc1HalfUrl) {
        this.npc1HalfUrl = npc1HalfUrl;
    }

    public String getNpc2HalfUrl() {
        return npc2HalfUrl;
    }

    public void setNpc2HalfUrl(String npc2HalfUrl) {
        this.npc2HalfUrl = npc2HalfUrl;
    }

    public String getNpc3HalfUrl() {
        return npc3HalfUrl;
    }

    public void setNpc3HalfUrl(String npc3HalfUrl) {
        this.npc3HalfUrl = npc3HalfUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object and anything
     * it writes afterwards.
     */
    public List<AvatarAiWorldTaskPrizeGResponse> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<AvatarAiWorldTaskPrizeGResponse> prizeList) {
        this.prizeList = prizeList;
    }

    public int getReceivedPrize() {
        return receivedPrize;
    }

    public void setReceivedPrize(int receivedPrize) {
        this.receivedPrize = receivedPrize;
    }
}
