/*
 * Carries one expression entry across Android components via Parcel: a long id, a name and a
 * clickability flag. The Parcel constructor reads a long, a string and a byte in exactly the order
 * writeToParcel writes them. The boolean travels as byte 1 or 0, and any nonzero byte reads back
 * as true.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_ExpressionBean implements Parcelable {

    /**
     * expressionType	Int64	表情id
     *  expressionName	String	表情名称
     *  isOnFocus	bool	是否可点击 0不可点击 1 可点击
     */
    private long expressionType;

    private String expressionName;

    private boolean isOnFocus;

    public Entity_ExpressionBean() {}

    protected Entity_ExpressionBean(Parcel in) {
        expressionType = in.readLong();
        expressionName = in.readString();
        isOnFocus = in.readByte() != 0;
    }

    /**
     * Must stay a public static field named CREATOR, since Android finds the Parcelable creator by
     * that name.
     */
    public static final Creator<Entity_ExpressionBean> CREATOR = new Creator<Entity_ExpressionBean>() {
        @Override
        public Entity_ExpressionBean createFromParcel(Parcel in) {
            return new Entity_ExpressionBean(in);
        }

        @Override
        public Entity_ExpressionBean[] newArray(int size) {
            return new Entity_ExpressionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(expressionType);
        dest.writeString(expressionName);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public long getExpressionType() {
        return expressionType;
    }

    public void setExpressionType(long expressionType) {
        this.expressionType = expressionType;
    }

    public String getExpressionName() {
        return expressionName;
    }

    public void setExpressionName(String expressionName) {
        this.expressionName = expressionName;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
