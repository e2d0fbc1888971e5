/*
 * Carries role data, chat text, action and emoji ids, a nullable power value, a list of chat
 * entries, a nullable 3D position and Y rotation, and a nested ChatTr object through a Parcel.
 * writeToParcel and the Parcel constructor share one field order. Nullable numbers get a presence
 * byte, the list is written as a typed list, and the nested object goes through writeParcelable.
 * The accessors store and return references exactly as given.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarModifyAiSuitResponse implements Parcelable {
    /**
     * roleAvatarData : string //角色三维数据
     * chatContent : string，//聊天数据
     * myChatContent : string，//我的聊天数据
     * actionId : string，//动作
     * emojiId : string，//表情
     * power : number，//当前机器人能量
     * aiChatList : [
     * {
     * id : string，//唯一标示
     * chatContent : string,//聊天内容
     * }
     * ],
     * positionX：number,//3D机器人位置-X
     * positionY：number,//3D机器人位置-Y
     * positionZ：number,//3D机器人位置-Z
     * rotationY：number,//3D机器人角度-Y
     * chatTr: {//聊天框Vector3位置和角度
     * positionX：number,//3D聊天框位置-X
     * positionY：number,//3D聊天框位置-Y
     * positionZ：number,//3D聊天框位置-Z
     * rotationY：number,//3D聊天框旋转-Y
     * },
     */


    private String roleAvatarData;
    private String chatContent;
    private String myChatContent;
    private String actionId;
    private String emojiId;
    private Integer power;
    /**
     * Starts as an empty list, but both the Parcel constructor and setAiChatList replace the
     * reference, so an instance rebuilt from a parcel or given a list through the setter may hold
     * null instead.
     */
    private List<AvatarAiChatResponse> aiChatList = new ArrayList<>();
    /**
     * Position and rotation are boxed Floats, each parceled with its own presence byte so that
     * null survives the round trip separately for every axis.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    /**
     * Nested Parcelable written with writeParcelable, which records its class name and also
     * carries null.
     */
    private ChatTr chatTr;

    public AvatarModifyAiSuitResponse() {
    }


    /**
     * Reads in writeToParcel order: the list comes after power and before positionX, exactly as
     * written.
     */
    protected AvatarModifyAiSuitResponse(Parcel in) {
        roleAvatarData = in.readString();
        chatContent = in.readString();
        myChatContent = in.readString();
        actionId = in.readString();
        emojiId = in.readString();
        if (in.readByte() == 0) {
            power = null;
        } else {
            power = in.readInt();
        }
        // Rebuilds each element through AvatarAiChatResponse.CREATOR. A list written as null comes
        // back null, and an empty list comes back as a new empty ArrayList.
        aiChatList = in.createTypedArrayList(AvatarAiChatResponse.CREATOR);
        if (in.readByte() == 0) {
            positionX = null;
        } else {
            positionX = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionY = null;
        } else {
            positionY = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionZ = null;
        } else {
            positionZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        // Uses ChatTr's own class loader so the nested type can be resolved when its class name is
        // read from the parcel.
        chatTr = in.readParcelable(ChatTr.class.getClassLoader());
    }

    public static final Creator<AvatarModifyAiSuitResponse> CREATOR = new Creator<AvatarModifyAiSuitResponse>() {
        @Override
        public AvatarModifyAiSuitResponse createFromParcel(Parcel in) {
            return new AvatarModifyAiSuitResponse(in);
        }

        @Override
        public AvatarModifyAiSuitResponse[] newArray(int size) {
            return new AvatarModifyAiSuitResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleAvatarData);
        dest.writeString(chatContent);
        dest.writeString(myChatContent);
        dest.writeString(actionId);
        dest.writeString(emojiId);
        // Example: power 80 writes byte 1 then int 80; null writes byte 0 only, and the reader
        // then skips the int.
        if (power == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(power);
        }
        // writeTypedList writes the size and each element's fields without class names, which is
        // why the reader has to name AvatarAiChatResponse.CREATOR.
        dest.writeTypedList(aiChatList);
        if (positionX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionX);
        }
        if (positionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionY);
        }
        if (positionZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionZ);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
        // Passes the same flags on to the nested object's own write.
        dest.writeParcelable(chatTr, flags);
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getMyChatContent() {
        return myChatContent;
    }

    public void setMyChatContent(String myChatContent) {
        this.myChatContent = myChatContent;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public List<AvatarAiChatResponse> getAiChatList() {
        return aiChatList;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show through this
     * object.
     */
    public void setAiChatList(List<AvatarAiChatResponse> aiChatList) {
        this.aiChatList = aiChatList;
    }

    public Float getPositionX() {
        return positionX;
    }

    public void setPositionX(Float positionX) {
        this.positionX = positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void setPositionY(Float positionY) {
        this.positionY = positionY;
    }

    public Float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(Float positionZ) {
        this.positionZ = positionZ;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public ChatTr getChatTr() {
        return chatTr;
    }

    public void setChatTr(ChatTr chatTr) {
        this.chatTr = chatTr;
    }
}
