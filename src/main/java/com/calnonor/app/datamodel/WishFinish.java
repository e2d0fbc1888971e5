/*
 * Record of content text, a product link, a user id and a user name that Android can send through
 * a Parcel. writeToParcel emits the four fields in a fixed order, and the Parcel constructor,
 * called by CREATOR, reads them back in that same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class WishFinish implements Parcelable {

    private String content;
    private String productUrl;
    private long userId;
    private String userName;

    public WishFinish() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The long sits between the second and fourth strings; reading it at any other position would
     * misalign every later value.
     */
    protected WishFinish(Parcel in) {
        content = in.readString();
        productUrl = in.readString();
        userId = in.readLong();
        userName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(productUrl);
        // Must stay third to match readLong in the Parcel constructor.
        dest.writeLong(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<WishFinish> CREATOR = new Creator<WishFinish>() {
        @Override
        public WishFinish createFromParcel(Parcel in) {
            return new WishFinish(in);
        }

        @Override
        public WishFinish[] newArray(int size) {
            return new WishFinish[size];
        }
    };
}
