/*
 * Describes a chat event, its content, power, event type, action and emoji ids, event id and a
 * passive flag, and parcels it in a fixed order: chatContent, then power and eventType each behind
 * a presence byte, actionId, emojiId, eventId behind a presence byte, and finally isPassiveEvent
 * as one byte. The Parcel constructor, reached through CREATOR, reads the same sequence, so both
 * sides must change together.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateAiChatEvent implements Parcelable {

    /**
     * chatContent : string
     * power : 0
     * eventType : 1
     * actionId : string
     * emojiId : sad
     * eventId : 0
     * isPassiveEvent : true
     */

    private String chatContent;
    private Integer power;

    private Integer eventType;
    private String actionId;
    private String emojiId;
    private Long eventId;
    /**
     * The accessors are isPassiveEvent and setPassiveEvent, the setter without the is prefix; it
     * parcels as 1 for true and 0 for false, and defaults to false.
     */
    private boolean isPassiveEvent;

    public CreateAiChatEvent() {
    }

    protected CreateAiChatEvent(Parcel in) {
        chatContent = in.readString();
        // Byte 0 means power was null and no int follows; byte 1 means the next int is power.
        if (in.readByte() == 0) {
            power = null;
        } else {
            power = in.readInt();
        }
        if (in.readByte() == 0) {
            eventType = null;
        } else {
            eventType = in.readInt();
        }
        actionId = in.readString();
        emojiId = in.readString();
        // eventId is a Long and uses readLong, unlike the two Integer fields read above.
        if (in.readByte() == 0) {
            eventId = null;
        } else {
            eventId = in.readLong();
        }
        isPassiveEvent = in.readByte() != 0;
    }

    public static final Creator<CreateAiChatEvent> CREATOR = new Creator<CreateAiChatEvent>() {
        @Override
        public CreateAiChatEvent createFromParcel(Parcel in) {
            return new CreateAiChatEvent(in);
        }

        @Override
        public CreateAiChatEvent[] newArray(int size) {
            return new CreateAiChatEvent[size];
        }
    };

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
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

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public boolean isPassiveEvent() {
        return isPassiveEvent;
    }

    public void setPassiveEvent(boolean passiveEvent) {
        isPassiveEvent = passiveEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out without a presence byte, since writeString handles null itself.
        dest.writeString(chatContent);
        if (power == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(power);
        }
        if (eventType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventType);
        }
        dest.writeString(actionId);
        dest.writeString(emojiId);
        if (eventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(eventId);
        }
        // Last write, paired with the last read in the Parcel constructor.
        dest.writeByte((byte) (isPassiveEvent ? 1 : 0));
    }
}
