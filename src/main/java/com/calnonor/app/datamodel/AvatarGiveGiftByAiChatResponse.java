/*
 * Holds a nullable feel value, a head URL, a list of chat entries and a ChatTr object, and parcels
 * them in that order. The Parcel constructor mirrors writeToParcel. It hands the list elements to
 * AvatarAiChatResponse.CREATOR and the ChatTr to its own Parcelable handling.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarGiveGiftByAiChatResponse implements Parcelable {
    private Integer feelValue;              //心情值
    private String headUrl;                 //头像
    /**
     * Starts empty for objects built with the no-argument constructor. Unparceling replaces it,
     * and a list written as null is read back as null.
     */
    private List<AvatarAiChatResponse> aiChatList = new ArrayList<>();      //聊天信息
    private ChatTr chatTr;

    public AvatarGiveGiftByAiChatResponse() {
    }

    protected AvatarGiveGiftByAiChatResponse(Parcel in) {
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        headUrl = in.readString();
        aiChatList = in.createTypedArrayList(AvatarAiChatResponse.CREATOR);
        // readParcelable uses the given class loader to find the CREATOR of ChatTr. A null chatTr
        // written by writeParcelable reads back as null.
        chatTr = in.readParcelable(ChatTr.class.getClassLoader());
    }

    public static final Creator<AvatarGiveGiftByAiChatResponse> CREATOR = new Creator<AvatarGiveGiftByAiChatResponse>() {
        @Override
        public AvatarGiveGiftByAiChatResponse createFromParcel(Parcel in) {
            return new AvatarGiveGiftByAiChatResponse(in);
        }

        @Override
        public AvatarGiveGiftByAiChatResponse[] newArray(int size) {
            return new AvatarGiveGiftByAiChatResponse[size];
        }
    };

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
        dest.writeString(headUrl);
        dest.writeTypedList(aiChatList);
        // Passes flags through so the nested object gets the same write flags as this one.
        dest.writeParcelable(chatTr, flags);
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public List<AvatarAiChatResponse> getAiChatList() {
        return aiChatList;
    }

    public void setAiChatList(List<AvatarAiChatResponse> aiChatList) {
        this.aiChatList = aiChatList;
    }

    public ChatTr getChatTr() {
        return chatTr;
    }

    public void setChatTr(ChatTr chatTr) {
        this.chatTr = chatTr;
    }
}
