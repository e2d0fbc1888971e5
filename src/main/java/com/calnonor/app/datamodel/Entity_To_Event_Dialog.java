/*
 * Pairs an event record id with that event's dialog entries and passes both between Android
 * components as a Parcelable, writing the long first and the typed list second, the same order the
 * Parcel constructor reads them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_To_Event_Dialog implements Parcelable {
    private long avatarRoleEventRecordId;
    /**
     * Has no initializer, so it is null until set; writeTypedList then records a null list and the
     * reader gets null back rather than an empty list.
     */
    private List<Entity_EventDialogEntityList> dialogList;
    public Entity_To_Event_Dialog() {
    }

    protected Entity_To_Event_Dialog(Parcel in) {
        avatarRoleEventRecordId = in.readLong();
        dialogList = in.createTypedArrayList(Entity_EventDialogEntityList.CREATOR);
    }

    public static final Creator<Entity_To_Event_Dialog> CREATOR = new Creator<Entity_To_Event_Dialog>() {
        @Override
        public Entity_To_Event_Dialog createFromParcel(Parcel in) {
            return new Entity_To_Event_Dialog(in);
        }

        @Override
        public Entity_To_Event_Dialog[] newArray(int size) {
            return new Entity_To_Event_Dialog[size];
        }
    };

    public long getAvatarRoleEventRecordId() {
        return avatarRoleEventRecordId;
    }

    public void setAvatarRoleEventRecordId(long avatarRoleEventRecordId) {
        this.avatarRoleEventRecordId = avatarRoleEventRecordId;
    }

    public List<Entity_EventDialogEntityList> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<Entity_EventDialogEntityList> dialogList) {
        this.dialogList = dialogList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarRoleEventRecordId);
        dest.writeTypedList(dialogList);
    }
}
