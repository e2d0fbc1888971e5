/*
 * Bundles an optional Integer sex, two strings, a list of AiChatRecord entries and an optional
 * Long dubId, and passes them through a Parcel. writeToParcel and the matching Parcel constructor
 * do the work, and CREATOR is the hook the platform uses to rebuild the object. The two boxed
 * fields each carry a leading presence byte, and the list sits between the strings and dubId in
 * both directions. The five steps must therefore match exactly in order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiChatRecordCollectResponse implements Parcelable {

    private Integer sex;

    private String roleAvatarData;
    private String background;
    private List<AiChatRecord> aiChatRecordList = new ArrayList<>();

    private Long dubId;


    public AvatarAiChatRecordCollectResponse() {
    }

    protected AvatarAiChatRecordCollectResponse(Parcel in) {
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        roleAvatarData = in.readString();
        background = in.readString();
        // Consumes the list's count prefix and items here, before dubId's flag byte.
        // AiChatRecord.CREATOR rebuilds each item, and a null list written by writeToParcel comes
        // back as null rather than empty.
        aiChatRecordList = in.createTypedArrayList(AiChatRecord.CREATOR);
        if (in.readByte() == 0) {
            dubId = null;
        } else {
            dubId = in.readLong();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, sex 1 writes byte 1 then int 1, while null writes byte 0 alone. This keeps
        // null apart from any real value and avoids unboxing null.
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(roleAvatarData);
        dest.writeString(background);
        dest.writeTypedList(aiChatRecordList);
        if (dubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(dubId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AvatarAiChatRecordCollectResponse> CREATOR = new Creator<AvatarAiChatRecordCollectResponse>() {
        @Override
        public AvatarAiChatRecordCollectResponse createFromParcel(Parcel in) {
            return new AvatarAiChatRecordCollectResponse(in);
        }

        @Override
        public AvatarAiChatRecordCollectResponse[] newArray(int size) {
            return new AvatarAiChatRecordCollectResponse[size];
        }
    };

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<AiChatRecord> getAiChatRecordList() {
        return aiChatRecordList;
    }

    public void setAiChatRecordList(List<AiChatRecord> aiChatRecordList) {
        this.aiChatRecordList = aiChatRecordList;
    }

    public Long getDubId() {
        return dubId;
    }

    public void setDubId(Long dubId) {
        this.dubId = dubId;
    }
}
