/*
 * Holds a draw element value, an element name and a focus flag, and parcels the two strings and
 * then the flag as a byte, reading them back in the same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectDrawElement implements Parcelable {

    public static final Parcelable.Creator<SelectDrawElement> CREATOR = new Parcelable.Creator<SelectDrawElement>() {
        @Override
        public SelectDrawElement createFromParcel(Parcel source) {
            return new SelectDrawElement(source);
        }

        @Override
        public SelectDrawElement[] newArray(int size) {
            return new SelectDrawElement[size];
        }
    };

    private String drawElement;
    private String elementName;
    private boolean isOnFocus;

    public SelectDrawElement() {
    }

    protected SelectDrawElement(Parcel in) {
        this.drawElement = in.readString();
        this.elementName = in.readString();
        // Nonzero means true; writeToParcel writes 1 for true and 0 for false.
        this.isOnFocus = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here fixes the parcel layout; the constructor relies on string, string,
     * byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drawElement);
        dest.writeString(this.elementName);
        dest.writeByte(this.isOnFocus ? (byte) 1 : (byte) 0);
    }

    public String getDrawElement() {
        return drawElement;
    }

    public void setDrawElement(String drawElement) {
        this.drawElement = drawElement;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * The parameter is onFocus while the field is isOnFocus, so the unqualified assignment reaches
     * the field without shadowing.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
