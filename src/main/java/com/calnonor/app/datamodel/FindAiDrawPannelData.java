/*
 * Bundles three power amounts with lists of draw styles and draw elements, and makes the bundle
 * Parcelable. The three numbers are primitives, so they are written bare with no presence byte and
 * default to 0 when unset. The lists follow as typed lists. The Parcel constructor reads in the
 * same order as writeToParcel: highCostPower, costPower, userPower, styles, then elements.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FindAiDrawPannelData implements Parcelable {
    /**
     * Nothing here relates the three amounts to each other. The class stores whatever values are
     * set, including negatives, and makes no comparison between them.
     */
    private int highCostPower;
    private int costPower;
    private int userPower;
    /**
     * Both lists start empty, but unparcelling assigns the result of createTypedArrayList, which
     * is null if a null list was written. The setters accept null too.
     */
    private List<SelectDrawStyle> aiDrawStyleList = new ArrayList<>();
    private List<SelectDrawElement> aiDrawElementList = new ArrayList<>();

    public FindAiDrawPannelData() {
    }

    protected FindAiDrawPannelData(Parcel in) {
        // The three ints are read back to back with no markers, so their order is the only thing
        // telling them apart. Swapping two lines in one method but not the other would mix up the
        // values without any error.
        highCostPower = in.readInt();
        costPower = in.readInt();
        userPower = in.readInt();
        aiDrawStyleList = in.createTypedArrayList(SelectDrawStyle.CREATOR);
        aiDrawElementList = in.createTypedArrayList(SelectDrawElement.CREATOR);
    }

    public static final Creator<FindAiDrawPannelData> CREATOR = new Creator<FindAiDrawPannelData>() {
        @Override
        public FindAiDrawPannelData createFromParcel(Parcel in) {
            return new FindAiDrawPannelData(in);
        }

        @Override
        public FindAiDrawPannelData[] newArray(int size) {
            return new FindAiDrawPannelData[size];
        }
    };

    public int getHighCostPower() {
        return highCostPower;
    }

    public void setHighCostPower(int highCostPower) {
        this.highCostPower = highCostPower;
    }

    public int getCostPower() {
        return costPower;
    }

    public void setCostPower(int costPower) {
        this.costPower = costPower;
    }

    public int getUserPower() {
        return userPower;
    }

    public void setUserPower(int userPower) {
        this.userPower = userPower;
    }

    public List<SelectDrawStyle> getAiDrawStyleList() {
        return aiDrawStyleList;
    }

    public void setAiDrawStyleList(List<SelectDrawStyle> aiDrawStyleList) {
        this.aiDrawStyleList = aiDrawStyleList;
    }

    public List<SelectDrawElement> getAiDrawElementList() {
        return aiDrawElementList;
    }

    public void setAiDrawElementList(List<SelectDrawElement> aiDrawElementList) {
        this.aiDrawElementList = aiDrawElementList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(highCostPower);
        dest.writeInt(costPower);
        dest.writeInt(userPower);
        // Each element is written by its own writeToParcel after the list size, and the
        // constructor rebuilds it with that type's CREATOR. Styles must stay ahead of elements in
        // both methods.
        dest.writeTypedList(aiDrawStyleList);
        dest.writeTypedList(aiDrawElementList);
    }
}
