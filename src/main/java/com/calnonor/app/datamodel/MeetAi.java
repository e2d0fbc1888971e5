/*
 * Carries one meet-place exchange (chat text, place details, action and emoji ids, a list of
 * AvatarAiChatResponse entries, and an optional position and Y rotation) and flattens it into a
 * Parcel so it can be passed between Android components. writeToParcel and the protected Parcel
 * constructor work as a pair. They must walk the fields in the same order and encode each one the
 * same way, because a Parcel holds no field names. Strings and the long id are written directly,
 * the list goes through the element type's CREATOR, and each nullable Float gets a presence byte
 * ahead of its value.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MeetAi implements Parcelable {

    private String chatContent;
    private String myChatContent;
    private String placeType;
    private long avatarMeetPlaceId;
    private String placeName;
    private String meetPlaceUrl;
    private String actionId;
    private String emojiId;

    /**
     * Starts empty, but after unparcelling it holds whatever createTypedArrayList returns, which
     * is null when a null list was written.
     */
    private List<AvatarAiChatResponse> aiChatList = new ArrayList<>();

    /**
     * The four Float fields are boxed so they can be absent. Absence survives parcelling through
     * the marker byte, not through a default value.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;

    public MeetAi() {
    }

    protected MeetAi(Parcel in) {
        chatContent = in.readString();
        myChatContent = in.readString();
        placeType = in.readString();
        avatarMeetPlaceId = in.readLong();
        placeName = in.readString();
        meetPlaceUrl = in.readString();
        actionId = in.readString();
        emojiId = in.readString();
        // Rebuilds each element with AvatarAiChatResponse.CREATOR, so that class must write and
        // read its own fields symmetrically too.
        aiChatList = in.createTypedArrayList(AvatarAiChatResponse.CREATOR);
        // A 0 marker means the sender had null and no float follows; any other byte means exactly
        // one float follows. For example, positionX null and positionY 2.5f are written as 0, then
        // 1 and 2.5f, and are read back the same way.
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
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatContent);
        dest.writeString(myChatContent);
        dest.writeString(placeType);
        dest.writeLong(avatarMeetPlaceId);
        dest.writeString(placeName);
        dest.writeString(meetPlaceUrl);
        dest.writeString(actionId);
        dest.writeString(emojiId);
        // Writes a count and then each element, or a count of -1 for a null list, which lets the
        // reader tell null from empty.
        dest.writeTypedList(aiChatList);
        // Auto-unboxing a null Float for writeFloat would throw, so the null check must come
        // first. The byte written here is the one the constructor tests.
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MeetAi> CREATOR = new Creator<MeetAi>() {
        @Override
        public MeetAi createFromParcel(Parcel in) {
            return new MeetAi(in);
        }

        @Override
        public MeetAi[] newArray(int size) {
            return new MeetAi[size];
        }
    };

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

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public long getAvatarMeetPlaceId() {
        return avatarMeetPlaceId;
    }

    public void setAvatarMeetPlaceId(long avatarMeetPlaceId) {
        this.avatarMeetPlaceId = avatarMeetPlaceId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getMeetPlaceUrl() {
        return meetPlaceUrl;
    }

    public void setMeetPlaceUrl(String meetPlaceUrl) {
        this.meetPlaceUrl = meetPlaceUrl;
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

    public List<AvatarAiChatResponse> getAiChatList() {
        return aiChatList;
    }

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
}
