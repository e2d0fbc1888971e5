/*
 * Holds a role's display and selection effect ids as a Parcelable. The Parcel constructor reads
 * effectName and then effectSelectName, the same order writeToParcel writes them, and CREATOR
 * calls that constructor to rebuild instances.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_AiRole_Effect implements Parcelable {

    public Entity_AiRole_Effect() {
    }


    /** 特效 */
    private String effectName;//角色展示特效id
    private String effectSelectName;//	角色选择特效id

    /**
     * The reads must follow writeToParcel's order; swapping them would exchange the two ids.
     */
    protected Entity_AiRole_Effect(Parcel in) {
        effectName = in.readString();
        effectSelectName = in.readString();
    }

    public static final Creator<Entity_AiRole_Effect> CREATOR = new Creator<Entity_AiRole_Effect>() {
        @Override
        public Entity_AiRole_Effect createFromParcel(Parcel in) {
            return new Entity_AiRole_Effect(in);
        }

        @Override
        public Entity_AiRole_Effect[] newArray(int size) {
            return new Entity_AiRole_Effect[size];
        }
    };

    public String getEffectName() {
        return effectName;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public String getEffectSelectName() {
        return effectSelectName;
    }

    public void setEffectSelectName(String effectSelectName) {
        this.effectSelectName = effectSelectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here defines the parcel layout that the protected constructor consumes.
        parcel.writeString(effectName);
        parcel.writeString(effectSelectName);
    }
}
