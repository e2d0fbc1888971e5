/*
 * Describes one option and flattens it to a Parcel: an id, a name, an optional next id, an Integer
 * selected value, a separate boolean Select flag and a list of UserRole entries. writeToParcel and
 * the Parcel constructor walk these six fields in one order. Boxed values sit behind a presence
 * byte, the boolean is a single 0/1 byte, and the list is a typed list rebuilt through
 * UserRole.CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameRouteOption implements Parcelable {

    private Long optionId;

    private String optionName;

    private Long nextSubDramaId;

    private Integer selected;

    /**
     * Separate from selected: this primitive flag has no null state, starts false, and is reached
     * through isSelect and setSelect.
     */
    private boolean Select = false;

    private List<UserRole> userRoleList;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (optionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.optionId);
        }
        dest.writeString(this.optionName);
        if (nextSubDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.nextSubDramaId);
        }
        // selected gets a presence byte like the ids, so null and 0 stay distinct after a round
        // trip.
        if (selected == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.selected);
        }
        // The boolean needs no marker: true becomes byte 1 and false byte 0.
        dest.writeByte(this.Select ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.userRoleList);
    }

    public GameRouteOption() {
    }

    protected GameRouteOption(Parcel in) {
        if (in.readByte() == 0) {
            this.optionId = null;
        } else {
            this.optionId = in.readLong();
        }
        this.optionName = in.readString();
        if (in.readByte() == 0) {
            this.nextSubDramaId = null;
        } else {
            this.nextSubDramaId = in.readLong();
        }
        if (in.readByte() == 0) {
            this.selected = null;
        } else {
            this.selected = in.readInt();
        }
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.Select = in.readByte() != 0;
        // Read last, after the flag byte, because the list was written last.
        this.userRoleList = in.createTypedArrayList(UserRole.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameRouteOption> CREATOR = new Parcelable.Creator<GameRouteOption>() {
        @Override
        public GameRouteOption createFromParcel(Parcel source) {
            return new GameRouteOption(source);
        }

        @Override
        public GameRouteOption[] newArray(int size) {
            return new GameRouteOption[size];
        }
    };

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public Long getNextSubDramaId() {
        return nextSubDramaId;
    }

    public void setNextSubDramaId(Long nextSubDramaId) {
        this.nextSubDramaId = nextSubDramaId;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public boolean isSelect() {
        return Select;
    }

    /**
     * The parameter name differs from the field only in case, so the field is assigned without
     * this.
     */
    public void setSelect(boolean select) {
        Select = select;
    }

    public List<UserRole> getUserRoleList() {
        return userRoleList;
    }

    public void setUserRoleList(List<UserRole> userRoleList) {
        this.userRoleList = userRoleList;
    }
}
