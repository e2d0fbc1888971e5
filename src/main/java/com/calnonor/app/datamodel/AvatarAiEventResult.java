/*
 * Carries an int status and a list of AiDialog entries between Android components by flattening
 * both into a Parcel and rebuilding them through CREATOR in the same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiEventResult implements Parcelable {
    private int bizStatus;
    /**
     * Starts empty, so a freshly built result never hands out null, but the Parcel constructor and
     * the setter can replace it.
     */
    private List<AiDialog> aiDialogList = new ArrayList<>();

    public AvatarAiEventResult() {
    }

    protected AvatarAiEventResult(Parcel in) {
        bizStatus = in.readInt();
        // Must read in the order writeToParcel wrote: the int first, then the list. A null list
        // written by writeTypedList comes back as null here rather than as the empty default.
        aiDialogList = in.createTypedArrayList(AiDialog.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bizStatus);
        dest.writeTypedList(aiDialogList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiEventResult> CREATOR = new Creator<AvatarAiEventResult>() {
        @Override
        public AvatarAiEventResult createFromParcel(Parcel in) {
            return new AvatarAiEventResult(in);
        }

        @Override
        public AvatarAiEventResult[] newArray(int size) {
            return new AvatarAiEventResult[size];
        }
    };

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<AiDialog> getAiDialogList() {
        return aiDialogList;
    }

    public void setAiDialogList(List<AiDialog> aiDialogList) {
        this.aiDialogList = aiDialogList;
    }
}
