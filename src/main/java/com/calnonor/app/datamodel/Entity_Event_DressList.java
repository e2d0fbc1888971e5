/*
 * Holds one dress suit entry and moves it between Android components through Parcel: three ints, a
 * name string and a clickability flag. writeToParcel and the Parcel constructor must handle the
 * same five values in the same order: three ints, then a string, then one byte for the boolean.
 * Adding a field means changing both methods together, or every later value is misread.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Event_DressList implements Parcelable {

    /**
     *  suitType	int	套装分类
     setup	int	根据此标记判断是否需要安装核心插件
     selected	int	是否为展示套装
     0.未选中
     1.选中
     suitName	String	套装名称
     isOnFocus	bool	是否可点击 0不可点击 1 可点击
     */

    private int suitType;

    private int setup;

    private int selected;

    private String suitName;

    private boolean isOnFocus;

    public Entity_Event_DressList() {

    }

    protected Entity_Event_DressList(Parcel in) {
        suitType = in.readInt();
        setup = in.readInt();
        selected = in.readInt();
        suitName = in.readString();
        // Any nonzero byte reads back as true, while writeToParcel only ever writes 1 or 0.
        isOnFocus = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<Entity_Event_DressList> CREATOR = new Creator<Entity_Event_DressList>() {
        @Override
        public Entity_Event_DressList createFromParcel(Parcel in) {
            return new Entity_Event_DressList(in);
        }

        @Override
        public Entity_Event_DressList[] newArray(int size) {
            // The array starts with only null slots, which the framework then fills.
            return new Entity_Event_DressList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(suitType);
        dest.writeInt(setup);
        dest.writeInt(selected);
        dest.writeString(suitName);
        // The boolean travels as a single byte because it is written last, and the constructor's
        // readByte must also stay last.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public int getSetup() {
        return setup;
    }

    public void setSetup(int setup) {
        this.setup = setup;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getSuitName() {
        return suitName;
    }

    public void setSuitName(String suitName) {
        this.suitName = suitName;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
