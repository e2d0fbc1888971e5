/*
 * Groups a nullable id, a list of SelfieAction entries, two string-keyed maps, a Bg and an Effect
 * into one Parcelable value. writeToParcel writes the id behind a presence byte, then the list as
 * a typed list, then background and effect as nested parcelables, and the Parcel constructor reads
 * them back in that order. The setters and getters hand the same list and map references in and
 * out.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class MultiAction implements Parcelable {

    private Long avatarMultiActionId;
    private List<SelfieAction> actionDataList;
    private Map<String, Float> actionIdRotationYDict;
    private Map<String, String> actionIdEmojiIdDict;
    private Bg background;
    private Effect effect;


    protected MultiAction(Parcel in) {
        if (in.readByte() == 0) {
            avatarMultiActionId = null;
        } else {
            avatarMultiActionId = in.readLong();
        }
        // Pairs with writeTypedList and keeps element order, building each element through
        // SelfieAction.CREATOR; a list written as null comes back as null.
        actionDataList = in.createTypedArrayList(SelfieAction.CREATOR);
        // The class loader lets readParcelable find the nested type's Creator; background must be
        // read before effect to match the write order.
        background = in.readParcelable(Bg.class.getClassLoader());
        effect = in.readParcelable(Effect.class.getClassLoader());
    }

    public static final Creator<MultiAction> CREATOR = new Creator<MultiAction>() {
        @Override
        public MultiAction createFromParcel(Parcel in) {
            return new MultiAction(in);
        }

        @Override
        public MultiAction[] newArray(int size) {
            return new MultiAction[size];
        }
    };

    public MultiAction() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id writes only byte 0; an id of 7 writes byte 1 and then the long 7.
        if (avatarMultiActionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarMultiActionId);
        }
        dest.writeTypedList(actionDataList);
        // writeParcelable records the object's class before its contents, and a null value is
        // written as a null marker that reads back as null.
        dest.writeParcelable(background, flags);
        dest.writeParcelable(effect, flags);
    }


    public Long getAvatarMultiActionId() {
        return avatarMultiActionId;
    }

    public void setAvatarMultiActionId(Long avatarMultiActionId) {
        this.avatarMultiActionId = avatarMultiActionId;
    }

    public List<SelfieAction> getActionDataList() {
        return actionDataList;
    }

    public void setActionDataList(List<SelfieAction> actionDataList) {
        this.actionDataList = actionDataList;
    }

    public Map<String, Float> getActionIdRotationYDict() {
        return actionIdRotationYDict;
    }

    public void setActionIdRotationYDict(Map<String, Float> actionIdRotationYDict) {
        this.actionIdRotationYDict = actionIdRotationYDict;
    }

    public Map<String, String> getActionIdEmojiIdDict() {
        return actionIdEmojiIdDict;
    }

    public void setActionIdEmojiIdDict(Map<String, String> actionIdEmojiIdDict) {
        this.actionIdEmojiIdDict = actionIdEmojiIdDict;
    }

    public Bg getBackground() {
        return background;
    }

    public void setBackground(Bg background) {
        this.background = background;
    }

    public Effect getEffect() {
        return effect;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }
}
