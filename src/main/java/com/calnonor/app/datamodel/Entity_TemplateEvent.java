/*
 * Holds an event template with an optional id, subtype and custom value, a name, content text and
 * a list of event responses, and carries it through Android parcels. Each of the three boxed
 * fields is written as a presence byte plus its value, and the two strings are written directly.
 * The list goes last as a typed list, which the parcel constructor rebuilds with the element
 * type's CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_TemplateEvent implements Parcelable {
    private Long avatarEventTemplateId;
    private Integer subType;
    private Integer custom;
    private String templateName;
    private String templateContent;
    private List<AvatarEventResponse> eventList;

    public Entity_TemplateEvent() {
    }


    protected Entity_TemplateEvent(Parcel in) {
        // A 0 byte means null and no long follows; a 1 byte means the next eight bytes are the id.
        // Skipping the marker would misalign subtype, custom and everything after.
        if (in.readByte() == 0) {
            avatarEventTemplateId = null;
        } else {
            avatarEventTemplateId = in.readLong();
        }
        if (in.readByte() == 0) {
            subType = null;
        } else {
            subType = in.readInt();
        }
        if (in.readByte() == 0) {
            custom = null;
        } else {
            custom = in.readInt();
        }
        templateName = in.readString();
        templateContent = in.readString();
        // Uses the element type's CREATOR to rebuild each entry and returns a new ArrayList. A
        // list written as null comes back as null.
        eventList = in.createTypedArrayList(AvatarEventResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarEventTemplateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventTemplateId);
        }
        if (subType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subType);
        }
        if (custom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(custom);
        }
        dest.writeString(templateName);
        dest.writeString(templateContent);
        // Writes the count and then each element's own writeToParcel output, so the list elements
        // must be Parcelable. This write must stay last to match the read order.
        dest.writeTypedList(eventList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Entity_TemplateEvent> CREATOR = new Creator<Entity_TemplateEvent>() {
        @Override
        public Entity_TemplateEvent createFromParcel(Parcel in) {
            return new Entity_TemplateEvent(in);
        }

        @Override
        public Entity_TemplateEvent[] newArray(int size) {
            return new Entity_TemplateEvent[size];
        }
    };

    public Long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(Long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getCustom() {
        return custom;
    }

    public void setCustom(Integer custom) {
        this.custom = custom;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public List<AvatarEventResponse> getEventList() {
        return eventList;
    }

    /**
     * Keeps the passed reference, so later edits to that list change what is parceled.
     */
    public void setEventList(List<AvatarEventResponse> eventList) {
        this.eventList = eventList;
    }
}
