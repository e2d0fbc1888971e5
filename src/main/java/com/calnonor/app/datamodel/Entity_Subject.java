/*
 * Carries one subject record of strings, two long ids and a usage count, and can cross Android
 * component boundaries either as a Parcelable or through Java serialization. The Parcel
 * constructor and writeToParcel walk the nine fields in the same fixed order, and CREATOR rebuilds
 * instances from that stream, so the two lists must stay in step when a field is added.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class Entity_Subject implements Parcelable, Serializable {

    private String backgroundColor;
    private String cover;
    private String detail;
    private String icon;
    private long ipId;
    private String ipName;
    private String subjectContent;
    private long subjectId;
    private int usedNum;

    /**
     * No-argument constructor for building an instance field by field; all strings start null and
     * numbers zero.
     */
    public Entity_Subject() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a reordering on one side only
     * would shift every later value, for example reading a long where a string was written.
     */
    protected Entity_Subject(Parcel in) {
        backgroundColor = in.readString();
        cover = in.readString();
        detail = in.readString();
        icon = in.readString();
        ipId = in.readLong();
        ipName = in.readString();
        subjectContent = in.readString();
        subjectId = in.readLong();
        usedNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundColor);
        dest.writeString(cover);
        dest.writeString(detail);
        dest.writeString(icon);
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeString(subjectContent);
        dest.writeLong(subjectId);
        dest.writeInt(usedNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<Entity_Subject> CREATOR = new Creator<Entity_Subject>() {
        @Override
        public Entity_Subject createFromParcel(Parcel in) {
            return new Entity_Subject(in);
        }

        @Override
        public Entity_Subject[] newArray(int size) {
            return new Entity_Subject[size];
        }
    };
}
