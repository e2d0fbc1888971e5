/*
 * A request object that carries an Integer opFlag, a Long avatarScriptNodeId and a String
 * direction, and can be serialized through an Android Parcel. writeToParcel writes the fields in
 * that order, and the Parcel constructor reads them back in the same order. Each nullable number
 * gets a presence byte, so null survives the round trip. The no-arg constructor leaves all three
 * fields null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarScriptNodeRequest implements Parcelable {
	
    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AvatarScriptNodeRequest> CREATOR = new Parcelable.Creator<AvatarScriptNodeRequest>() {
        @Override
        public AvatarScriptNodeRequest createFromParcel(Parcel in) {
            return new AvatarScriptNodeRequest(in);
        }

        @Override
        public AvatarScriptNodeRequest[] newArray(int size) {
            return new AvatarScriptNodeRequest[size];
        }
    };

    private Integer opFlag;

    private Long avatarScriptNodeId;

    private String direction;

    public AvatarScriptNodeRequest() {
	super();
    }

    protected AvatarScriptNodeRequest(Parcel in) {
	super();
        // Byte 0 means opFlag was null and no int follows; otherwise the int is read next.
        if (in.readByte() == 0) {
            opFlag = null;
        } else {
            opFlag = in.readInt();
        }
        // The node id uses the same scheme with a long; readLong here must pair with writeLong
        // below, or direction would be read from the wrong position.
        if (in.readByte() == 0) {
            avatarScriptNodeId = null;
        } else {
            avatarScriptNodeId = in.readLong();
        }
        // Read as a plain string; a null written by writeString comes back as null.
        direction = in.readString();
    }


    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, opFlag 2 with a null node id writes byte 1, int 2, byte 0, and then the
        // direction string.
        if (opFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(opFlag);
        }
        if (avatarScriptNodeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptNodeId);
        }
        dest.writeString(direction);
    }

    /**
     * 
     * @return The opFlag
     */
    public Integer getOpFlag() {
	return opFlag;
    }

    /**
     * 
     * @param opFlag
     *            The opFlag
     */
    public void setOpFlag(Integer opFlag) {
	this.opFlag = opFlag;
    }

    /**
     * 
     * @return The avatarScriptNodeId
     */
    public Long getAvatarScriptNodeId() {
	return avatarScriptNodeId;
    }

    /**
     * 
     * @param avatarScriptNodeId
     *            The avatarScriptNodeId
     */
    public void setAvatarScriptNodeId(Long avatarScriptNodeId) {
	this.avatarScriptNodeId = avatarScriptNodeId;
    }

    /**
     * 
     * @return The direction
     */
    public String getDirection() {
	return direction;
    }

    /**
     * 
     * @param direction
     *            The direction
     */
    public void setDirection(String direction) {
	this.direction = direction;
    }
}
