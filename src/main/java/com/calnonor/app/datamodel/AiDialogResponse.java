/*
 * Wraps a set of AI dialog log entries, as a list of AvatarAiWorldDialogResponse, together with a
 * bizStatus integer, and makes both Parcelable. The list is written first with writeTypedList and
 * read back with the element type's CREATOR. bizStatus follows behind a presence byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * ai 对话日志 返回数据
 */
public class AiDialogResponse implements Parcelable {
    /**
     * Starts empty, so a new instance returns an empty list. If it is set to null, it is parceled
     * as null and reads back as null.
     */
    private List<AvatarAiWorldDialogResponse> list = new ArrayList<>();// 聊天记录列表
    private Integer bizStatus ;//  用户聊天币\声音状态

    protected AiDialogResponse(Parcel in) {
        list = in.createTypedArrayList(AvatarAiWorldDialogResponse.CREATOR);
        // A 0 byte means bizStatus was null; otherwise the next int is the status.
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }

    public static final Creator<AiDialogResponse> CREATOR = new Creator<AiDialogResponse>() {
        @Override
        public AiDialogResponse createFromParcel(Parcel in) {
            return new AiDialogResponse(in);
        }

        @Override
        public AiDialogResponse[] newArray(int size) {
            return new AiDialogResponse[size];
        }
    };

    public AiDialogResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AvatarAiWorldDialogResponse> getList() {
        return list;
    }

    public void setList(List<AvatarAiWorldDialogResponse> list) {
        this.list = list;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }
}
