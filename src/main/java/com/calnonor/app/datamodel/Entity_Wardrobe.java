/*
 * Carries one outfit entry (a suit type code, an image URL and a flag for today's outfit) and
 * moves between Android components as a Parcelable.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Wardrobe implements Parcelable {
    // 0没有服饰 1婚纱 2校服 3空姐 4护士 8其他
    private int suitType;//0没有服饰 1婚纱 2校服 3空姐 4护士 8其他
    private String standUrl;//立绘地址
    /**
     * The existing comment names only the values 1 and 0; any other int is parceled unchanged.
     */
    private int isDefault;//1今日服饰 0不是今日服饰

    public Entity_Wardrobe() {
    }

    /**
     * Reads the three fields in the order writeToParcel writes them (int, string, int), so the two
     * methods must change together.
     */
    protected Entity_Wardrobe(Parcel in) {
        suitType = in.readInt();
        standUrl = in.readString();
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(suitType);
        dest.writeString(standUrl);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_Wardrobe> CREATOR = new Creator<Entity_Wardrobe>() {
        @Override
        public Entity_Wardrobe createFromParcel(Parcel in) {
            return new Entity_Wardrobe(in);
        }

        @Override
        public Entity_Wardrobe[] newArray(int size) {
            return new Entity_Wardrobe[size];
        }
    };

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
