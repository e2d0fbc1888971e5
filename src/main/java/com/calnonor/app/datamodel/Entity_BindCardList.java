/*
 * Holds one bound card entry: bankcard text, bank name, description, result text and a record id.
 * It implements Parcelable so it can be passed between Android components. The fields are
 * flattened as four Strings and then a long, and the Parcel constructor must read them back in
 * that exact order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_BindCardList implements Parcelable {

    /**
     * Kept as a String, so leading zeros and any formatting are kept, and nothing here checks its
     * format.
     */
    private String bankcard;
    private String bankName;
    private String description;
    private String result;
    /**
     * A primitive long, so an unset record id reads as 0 rather than null.
     */
    private long userBankcardId;

    public Entity_BindCardList() {
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getUserBankcardId() {
        return userBankcardId;
    }

    public void setUserBankcardId(long userBankcardId) {
        this.userBankcardId = userBankcardId;
    }

    /**
     * Reads the fields in sequence. Swapping any two of the four readString calls would put values
     * in the wrong fields with no error, since all four are Strings.
     */
    protected Entity_BindCardList(Parcel in) {
        bankcard = in.readString();
        bankName = in.readString();
        description = in.readString();
        result = in.readString();
        userBankcardId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankcard);
        dest.writeString(bankName);
        dest.writeString(description);
        dest.writeString(result);
        dest.writeLong(userBankcardId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are included.
        return 0;
    }

    /**
     * Android resolves this static CREATOR by name when rebuilding an entry from a Parcel or
     * allocating arrays.
     */
    public static final Creator<Entity_BindCardList> CREATOR = new Creator<Entity_BindCardList>() {
        @Override
        public Entity_BindCardList createFromParcel(Parcel in) {
            return new Entity_BindCardList(in);
        }

        @Override
        public Entity_BindCardList[] newArray(int size) {
            return new Entity_BindCardList[size];
        }
    };
}
