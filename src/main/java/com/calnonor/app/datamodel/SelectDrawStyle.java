/*
 * Holds a draw style value, a style name, a style URL string and a focus flag. It parcels the
 * three strings followed by the flag as one byte, and the Parcel constructor reads them back in
 * that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectDrawStyle implements Parcelable {

    public static final Parcelable.Creator<SelectDrawStyle> CREATOR = new Parcelable.Creator<SelectDrawStyle>() {
        @Override
        public SelectDrawStyle createFromParcel(Parcel source) {
            return new SelectDrawStyle(source);
        }

        @Override
        public SelectDrawStyle[] newArray(int size) {
            return new SelectDrawStyle[size];
        }
    };

    private String drawStyle;
    private String styleName;
    private String styleUrl;
    private boolean isOnFocus;

    public SelectDrawStyle() {
    }

    protected SelectDrawStyle(Parcel in) {
        this.drawStyle = in.readString();
        this.styleName = in.readString();
        this.styleUrl = in.readString();
        // Nonzero means true; writeToParcel emits only 1 or 0.
        this.isOnFocus = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reads are positional, so a new field must also be added at the matching position in
     * the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.drawStyle);
        dest.writeString(this.styleName);
        dest.writeString(this.styleUrl);
        dest.writeByte(this.isOnFocus ? (byte) 1 : (byte) 0);
    }

    public String getDrawStyle() {
        return drawStyle;
    }

    public void setDrawStyle(String drawStyle) {
        this.drawStyle = drawStyle;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * The parameter name differs from the field isOnFocus, so no this qualifier is needed.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
