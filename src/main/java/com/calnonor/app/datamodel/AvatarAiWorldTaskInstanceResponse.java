/*
 * Carries one task instance as a Parcelable. Its layout is much like the drama response, plus an
 * integer effect list and a nullable float sr. writeToParcel and the Parcel constructor must stay
 * in lockstep: boxed numbers get a presence byte, strings and the typed prize list are written
 * directly, and the effect list goes last through the generic list writer. Prize entries are
 * serialized by AvatarAiWorldTaskPrizeGResponse, so a change to that class's format also changes
 * the bytes this class produces.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarAiWorldTaskInstanceResponse implements Parcelable {
    private Long avatarAiWorldInstanceId;

    private String imgUrl;

    private String instanceName;

    private String description;

    /**
     * This 1, and the 5 below, apply only to objects made with the no-argument constructor. A
     * Parcel read replaces both, null included.
     */
    private Integer costPower = 1;

    private Integer costAct = 5;

    private List<AvatarAiWorldTaskPrizeGResponse> prizeList=new ArrayList<AvatarAiWorldTaskPrizeGResponse>();

    private String npc1HalfUrl;

    private String npc2HalfUrl;

    private String npc3HalfUrl;

    /**
     * Boxed, so null is kept across a round trip by a presence byte. The drama response instead
     * stores this value as a primitive int.
     */
    private Integer receivedPrize;

    /**
     * Created by the field initializer before the Parcel constructor body runs. That is what lets
     * readList below fill it in place.
     */
    private List<Integer>effectList=new ArrayList<Integer>();

    /**
     * Nullable. It is sent as a presence byte and then a float only when set.
     */
    private Float sr;

    public AvatarAiWorldTaskInstanceResponse() {
    }

    /**
     * Reads fields in writeToParcel's order. Here prizeList comes before the NPC URLs, while the
     * drama response writes it after them, so the two byte layouts are not interchangeable.
     */
    protected AvatarAiWorldTaskInstanceResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldInstanceId = null;
        } else {
            avatarAiWorldInstanceId = in.readLong();
        }
        imgUrl = in.readString();
        instanceName = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            costPower = null;
        } else {
            costPower = in.readInt();
        }
        if (in.readByte() == 0) {
            costAct = null;
        } else {
            costAct = in.readInt();
        }
        // Yields null when a null list was written. Otherwise it yields a new ArrayList that
        // replaces the initializer's empty one.
        prizeList = in.createTypedArrayList(AvatarAiWorldTaskPrizeGResponse.CREATOR);
        npc1HalfUrl = in.readString();
        npc2HalfUrl = in.readString();
        npc3HalfUrl = in.readString();
        // For example, receivedPrize 3 arrives as byte 1 and then int 3, while null arrives as
        // byte 0 alone.
        if (in.readByte() == 0) {
            receivedPrize = null;
        } else {
            receivedPrize = in.readInt();
        }
        // sr is followed only by the effect list. Anything appended to writeToParcel must be read after that.
        if (in.readByte() == 0) {
            sr = null;
        } else {
            sr = in.readFloat();
        }
        // readList adds into the existing list instead of replacing it. A null effect list is
        // written with no elements, so it reads back as the initializer's empty list.
        in.readList(effectList, Integer.class.getClassLoader());
    }

    /**
     * The write order here is the format contract. Any new field goes after writeList and must be
     * read after readList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldInstanceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceId);
        }
        dest.writeString(imgUrl);
        dest.writeString(instanceName);
        dest.writeString(description);
        if (costPower == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costPower);
        }
        if (costAct == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(costAct);
        }
        dest.writeTypedList(prizeList);
        dest.writeString(npc1HalfUrl);
        dest.writeString(npc2HalfUrl);
        dest.writeString(npc3HalfUrl);
        if (receivedPrize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(receivedPrize);
        }
        if (sr == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(sr);
        }
        // writeList tags each element with its type, which is how readList recovers the Integer
        // values.
        dest.writeList(effectList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unparceling. newArray supplies typed arrays for
     * Parcelable arrays.
     */
    public static final Creator<AvatarAiWorldTaskInstanceResponse> CREATOR = new Creator<AvatarAiWorldTaskInstanceResponse>() {
        @Override
        public AvatarAiWorldTaskInstanceResponse createFromParcel(Parcel in) {
            return new AvatarAiWorldTaskInstanceResponse(in);
        }

        @Override
        public AvatarAiWorldTaskInstanceResponse[] newArray(int size) {
            return new AvatarAiWorldTaskInstanceResponse[size];
        }
    };

    public Long getAvatarAiWorldInstanceId() {
        return avatarAiWorldInstanceId;
    }

    public void setAvatarAiWorldInstanceId(Long avatarAiWorldInstanceId) {
        this.avatarAiWorldInstanceId = avatarAiWorldInstanceId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCostPower() {
        return costPower;
    }

    public void setCostPower(Integer costPower) {
        this.costPower = costPower;
    }

    public Integer getCostAct() {
        return costAct;
    }

    public void setCostAct(Integer costAct) {
        this.costAct = costAct;
    }

    public List<AvatarAiWorldTaskPrizeGResponse> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<AvatarAiWorldTaskPrizeGResponse> prizeList) {
        this.prizeList = prizeList;
    }

    public String getNpc1HalfUrl() {
        return npc1HalfUrl;
    }

    public void setNpc1HalfUrl(String npc1HalfUrl) {
        this.npc1HalfUrl = npc1HalfUrl;
    }

    public String getNpc2HalfUrl() {
        return npc2HalfUrl;
    }

    public void setNpc2HalfUrl(String npc2HalfUrl) {
        this.npc2HalfUrl = npc2HalfUrl;
    }

    public String getNpc3HalfUrl() {
        return npc3HalfUrl;
    }

    public void setNpc3HalfUrl(String npc3HalfUrl) {
        this.npc3HalfUrl = npc3HalfUrl;
    }

    public Integer getReceivedPrize() {
        return receivedPrize;
    }

    public void setReceivedPrize(Integer receivedPrize) {
        this.receivedPrize = receivedPrize;
    }

    /**
     * Returns the live list, so edits through it change this object and what it later writes.
     */
    public List<Integer> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<Integer> effectList) {
        this.effectList = effectList;
    }

    public Float getSr() {
        return sr;
    }

    public void setSr(Float sr) {
        this.sr = sr;
    }

}
