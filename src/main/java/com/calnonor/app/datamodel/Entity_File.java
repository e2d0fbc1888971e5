/*
 * Describes a file value with a numeric file type and links it to another record through a
 * relation id and a relation type. It implements Parcelable, with the fields flattened as int,
 * String, long, int.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_File implements Parcelable {

    /**
     * A numeric code with no constants here, and it defaults to 0.
     */
    private int fileType;
    private String fileUrl;
    /**
     * A primitive long that defaults to 0 and pairs with relationType, whose values this class
     * does not define.
     */
    private long relationId;
    private int relationType;

    public Entity_File() {
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Mixing up the two int reads
     * would swap fileType and relationType with no error.
     */
    protected Entity_File(Parcel in) {
        fileType = in.readInt();
        fileUrl = in.readString();
        relationId = in.readLong();
        relationType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileType);
        dest.writeString(fileUrl);
        dest.writeLong(relationId);
        dest.writeInt(relationType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name, and newArray leaves every slot null.
     */
    public static final Creator<Entity_File> CREATOR = new Creator<Entity_File>() {
        @Override
        public Entity_File createFromParcel(Parcel in) {
            return new Entity_File(in);
        }

        @Override
        public Entity_File[] newArray(int size) {
            return new Entity_File[size];
        }
    };
}
