/*
 * Holds one withdrawal record with int amounts, bank strings, a long creation time and a long id,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the seven fields in one fixed order and CREATOR rebuilds objects through that
 * constructor.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_WithdrawList implements Parcelable {

    /**
     * actualAmount, amount and feeAmount are stored independently; nothing here computes one from
     * the others or checks that they agree.
     */
    private int actualAmount;
    private int amount;
    private String bankcard;
    private String bankName;
    private long createTime;
    private int feeAmount;
    private long userWithdrawId;

    /**
     * Empty constructor for filling fields through setters.
     */
    public Entity_WithdrawList() {
    }

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(int feeAmount) {
        this.feeAmount = feeAmount;
    }

    public long getUserWithdrawId() {
        return userWithdrawId;
    }

    public void setUserWithdrawId(long userWithdrawId) {
        this.userWithdrawId = userWithdrawId;
    }

    /**
     * Must read in the same order as writeToParcel; since actualAmount and amount are both ints, a
     * swap on one side only would exchange them without any error.
     */
    protected Entity_WithdrawList(Parcel in) {
        actualAmount = in.readInt();
        amount = in.readInt();
        bankcard = in.readString();
        bankName = in.readString();
        createTime = in.readLong();
        feeAmount = in.readInt();
        userWithdrawId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actualAmount);
        dest.writeInt(amount);
        dest.writeString(bankcard);
        dest.writeString(bankName);
        dest.writeLong(createTime);
        dest.writeInt(feeAmount);
        dest.writeLong(userWithdrawId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR required by Parcelable; newArray returns an array of nulls.
     */
    public static final Creator<Entity_WithdrawList> CREATOR = new Creator<Entity_WithdrawList>() {
        @Override
        public Entity_WithdrawList createFromParcel(Parcel in) {
            return new Entity_WithdrawList(in);
        }

        @Override
        public Entity_WithdrawList[] newArray(int size) {
            return new Entity_WithdrawList[size];
        }
    };
}
