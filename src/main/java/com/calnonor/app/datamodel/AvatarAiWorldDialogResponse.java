/*
 * Carries a dialog type, an isLast marker, a list of AvatarAiWorldDramaDialogResponse entries and
 * an isOnFocus flag through a Parcel. The two Integer fields each get a presence byte before their
 * value, the list is written as a typed list, and the boolean ends the stream as one byte. The
 * Parcel constructor reads them in that exact order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldDialogResponse implements Parcelable {

    private Integer dialogType;
    /**
     * Stored as a nullable Integer rather than a boolean, so it can hold any int value or null.
     */
    private Integer isLast;
    private List<AvatarAiWorldDramaDialogResponse> dialogList = new ArrayList<>();
    private boolean isOnFocus;

    public AvatarAiWorldDialogResponse() {
    }

    protected AvatarAiWorldDialogResponse(Parcel in) {
        if (in.readByte() == 0) {
            dialogType = null;
        } else {
            dialogType = in.readInt();
        }
        if (in.readByte() == 0) {
            isLast = null;
        } else {
            isLast = in.readInt();
        }
        // Each element is rebuilt through the element type's own CREATOR. A null list written by
        // writeTypedList comes back as null, replacing the empty default.
        dialogList = in.createTypedArrayList(AvatarAiWorldDramaDialogResponse.CREATOR);
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0 for this field.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dialogType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dialogType);
        }
        if (isLast == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLast);
        }
        dest.writeTypedList(dialogList);
        // A primitive cannot be null, so this flag has no presence byte.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiWorldDialogResponse> CREATOR = new Creator<AvatarAiWorldDialogResponse>() {
        @Override
        public AvatarAiWorldDialogResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldDialogResponse(in);
        }

        @Override
        public AvatarAiWorldDialogResponse[] newArray(int size) {
            return new AvatarAiWorldDialogResponse[size];
        }
    };

    public Integer getDialogType() {
        return dialogType;
    }

    public void setDialogType(Integer dialogType) {
        this.dialogType = dialogType;
    }

    public Integer getIsLast() {
        return isLast;
    }

    public void setIsLast(Integer isLast) {
        this.isLast = isLast;
    }

    public List<AvatarAiWorldDramaDialogResponse> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<AvatarAiWorldDramaDialogResponse> dialogList) {
        this.dialogList = dialogList;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
