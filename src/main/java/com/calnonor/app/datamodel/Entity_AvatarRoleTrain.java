/*
 * Carries two integer counters and copies them into and out of an Android Parcel, writing
 * actionTrain first and eventTrain second, then reading them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_AvatarRoleTrain implements Parcelable
{
    private int actionTrain;
    private int eventTrain;

    public Entity_AvatarRoleTrain(){
        
    }

    protected Entity_AvatarRoleTrain(Parcel in) {
        actionTrain = in.readInt();
        eventTrain = in.readInt();
    }

    public static final Creator<Entity_AvatarRoleTrain> CREATOR = new Creator<Entity_AvatarRoleTrain>() {
        @Override
        public Entity_AvatarRoleTrain createFromParcel(Parcel in) {
            return new Entity_AvatarRoleTrain(in);
        }

        @Override
        public Entity_AvatarRoleTrain[] newArray(int size) {
            return new Entity_AvatarRoleTrain[size];
        }
    };

    public int getActionTrain() {
        return actionTrain;
    }

    public void setActionTrain(int actionTrain) {
        this.actionTrain = actionTrain;
    }

    public int getEventTrain() {
        return eventTrain;
    }

    public void setEventTrain(int eventTrain) {
        this.eventTrain = eventTrain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both ints are written back to back with no markers. Swapping this order without also
        // swapping the constructor would exchange the values, so 3 and 5 would come back as 5 and
        // 3.
        dest.writeInt(actionTrain);
        dest.writeInt(eventTrain);
    }
}
