/*
 * Holds a wish entry: two nullable ids, a product object and a focus flag, and can be passed
 * between Android components as a Parcel. The Parcel form holds the two ids, each behind a 0/1
 * presence byte, followed by the focus flag as one byte. The constructor reads these in the same
 * order writeToParcel writes them.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class WishBeanTitle implements Parcelable {
    public static final Creator<WishBeanTitle> CREATOR = new Creator<WishBeanTitle>() {
        @Override
        public WishBeanTitle createFromParcel(Parcel in) {
            return new WishBeanTitle(in);
        }

        @Override
        public WishBeanTitle[] newArray(int size) {
            return new WishBeanTitle[size];
        }
    };
    private Long avatarRoleWishId;

    private Long avatarRoleId;

    private Entity_ShopProduct product;

    private boolean isOnFocus;

    public WishBeanTitle() {
    }

    /**
     * Reads the wish id, then the role id, then the flag, matching the write order; a 0 byte
     * before an id means null with no long following.
     */
    protected WishBeanTitle(Parcel in) {
        if (in.readByte() == 0) {
            avatarRoleWishId = null;
        } else {
            avatarRoleWishId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        // Any nonzero byte counts as true; writeToParcel itself writes only 1 or 0.
        isOnFocus = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRoleWishId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleWishId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        // A boolean has no direct write here, so it is stored as byte 1 for true and 0 for false.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public Long getAvatarRoleWishId() {
        return avatarRoleWishId;
    }

    public void setAvatarRoleWishId(Long avatarRoleWishId) {
        this.avatarRoleWishId = avatarRoleWishId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Entity_ShopProduct getProduct() {
        return product;
    }

    public void setProduct(Entity_ShopProduct product) {
        this.product = product;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
