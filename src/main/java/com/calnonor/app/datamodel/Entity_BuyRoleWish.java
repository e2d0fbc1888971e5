/*
 * Holds a nullable integer and a list of AvatarAiChatResponse items and moves both through an
 * Android Parcel. The integer travels as a marker byte plus an optional int, and the list follows
 * as a typed list rebuilt with AvatarAiChatResponse.CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色期望-弹窗相关信息
 */
public class Entity_BuyRoleWish implements Parcelable {

    private Integer feelValue;
    /**
     * Starts as an empty list for objects made with the no-argument constructor. The Parcel
     * constructor replaces it with the list read from the stream, which is null if a null list was
     * written.
     */
    private List<AvatarAiChatResponse> aiChatList = new ArrayList<>();

    public Entity_BuyRoleWish(){

    }

    protected Entity_BuyRoleWish(Parcel in) {
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        aiChatList = in.createTypedArrayList(AvatarAiChatResponse.CREATOR);
    }

    public static final Creator<Entity_BuyRoleWish> CREATOR = new Creator<Entity_BuyRoleWish>() {
        @Override
        public Entity_BuyRoleWish createFromParcel(Parcel in) {
            return new Entity_BuyRoleWish(in);
        }

        @Override
        public Entity_BuyRoleWish[] newArray(int size) {
            return new Entity_BuyRoleWish[size];
        }
    };

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public List<AvatarAiChatResponse> getAiChatList() {
        return aiChatList;
    }

    public void setAiChatList(List<AvatarAiChatResponse> aiChatList) {
        this.aiChatList = aiChatList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        dest.writeTypedList(aiChatList);
    }

}
