/*
 * Holds a user's nickname, avatar URL and a list of WishBeanTitle entries, parceled in that order,
 * with the list written and read through WishBeanTitle's own parcel code.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_WishBean implements Parcelable {
    private String name;// --用户昵称
    private String headUrl;//-- 头像地址
    /**
     * Starts as an empty list so a newly built object parcels zero entries. setWishList can
     * replace it with null, which writeTypedList marks so that the reader rebuilds null.
     */
    private List<WishBeanTitle> wishList = new ArrayList<>();//--订单列表

    public Entity_WishBean() {
    }

    protected Entity_WishBean(Parcel in) {
        name = in.readString();
        headUrl = in.readString();
        // Depends on WishBeanTitle.CREATOR reading back exactly what each element wrote.
        wishList = in.createTypedArrayList(WishBeanTitle.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeTypedList(wishList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_WishBean> CREATOR = new Creator<Entity_WishBean>() {
        @Override
        public Entity_WishBean createFromParcel(Parcel in) {
            return new Entity_WishBean(in);
        }

        @Override
        public Entity_WishBean[] newArray(int size) {
            return new Entity_WishBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public List<WishBeanTitle> getWishList() {
        // Returns the stored list itself, so adding to it changes this object's wish list.
        return wishList;
    }

    public void setWishList(List<WishBeanTitle> wishList) {
        this.wishList = wishList;
    }
}
