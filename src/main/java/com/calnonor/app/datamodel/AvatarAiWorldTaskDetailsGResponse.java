/*
 * Carries the display-side details of one task: its name, description, a list of completion texts,
 * a list of prize entries, and two status numbers. writeToParcel sends taskName, description,
 * prizeList, receivedPrize, bizStatus and then completeList. The Parcel constructor reads in that
 * same order, which differs from the declaration order, so keep the two methods aligned with each
 * other rather than with the declarations.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * AI世界任务详解g解析对象
 */
public class AvatarAiWorldTaskDetailsGResponse implements Parcelable {
    /** 描述：任务名*/
    private String taskName;

    /** 描述：任务描述*/
    private String description;

    /** 描述：达成信息*/
    private List<String> completeList= new ArrayList<>();

    /** 描述：奖励预览*/
    private List<AvatarAiWorldTaskPrizeGResponse> prizeList= new ArrayList<>();

    /** 描述：领取奖励*/
    private Integer receivedPrize;

    /**
     * Boxed, so a null value is parcelled with a presence byte of 0.
     */
    private Integer bizStatus;

    public AvatarAiWorldTaskDetailsGResponse() {
    }

    /**
     * Follows writeToParcel's order, so completeList is read last even though it is declared
     * before prizeList.
     */
    protected AvatarAiWorldTaskDetailsGResponse(Parcel in) {
        taskName = in.readString();
        description = in.readString();
        // Each prize entry is rebuilt through AvatarAiWorldTaskPrizeGResponse.CREATOR; a null list
        // sent by the writer comes back null, not empty.
        prizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeGResponse.CREATOR);
        if (in.readByte() == 0) {
            receivedPrize = null;
        } else {
            receivedPrize = in.readInt();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        // Rebuilds a new list from the strings written by writeStringList, or null if the written
        // list itself was null.
        completeList = in.createStringArrayList();
    }

    public static final Creator<AvatarAiWorldTaskDetailsGResponse> CREATOR = new Creator<AvatarAiWorldTaskDetailsGResponse>() {
        @Override
        public AvatarAiWorldTaskDetailsGResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskDetailsGResponse(in);
        }

        @Override
        public AvatarAiWorldTaskDetailsGResponse[] newArray(int size) {
            return new AvatarAiWorldTaskDetailsGResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskName);
        dest.writeString(description);
        // Written third so it matches the third read in the Parcel constructor.
        dest.writeTypedList(prizeList);
        if (receivedPrize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(receivedPrize);
        }
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        // Written last, after both presence-flagged numbers, matching the final read.
        dest.writeStringList(completeList);
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<AvatarAiWorldTaskPrizeGResponse> getPrizeList() {
        return prizeList;
    }

    /**
     * Stores the list as given; later changes to it by the caller show through this bean.
     */
    public void setPrizeList(List<AvatarAiWorldTaskPrizeGResponse> prizeList) {
        this.prizeList = prizeList;
    }

    public Integer getReceivedPrize() {
        return receivedPrize;
    }

    public void setReceivedPrize(Integer receivedPrize) {
        this.receivedPrize = receivedPrize;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<String> getCompleteList() {
        return completeList;
    }

    public void setCompleteList(List<String> completeList) {
        this.completeList = completeList;
    }
}
