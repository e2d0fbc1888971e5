/*
 * Describes one bound topic entry and copies it through an Android Parcel. The entry holds ids for
 * the binding, the topic and a related record, plus content, cover, icon and label URL strings,
 * remark and detail text, sort position, type, display style and two timestamps. All fourteen
 * fields travel with no presence markers, as longs, ints and strings in a fixed order that
 * writeToParcel and the Parcel constructor share. Strings may be null and come back as null;
 * primitives read as 0 when never set.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 栏目版块管理——绑定的专题信息
 */
public class Entity_Bind_Subject implements Parcelable
{

    private long subjectBindId;
    private long subjectId;
    private long relationId;
    private String subjectContent;
    private String cover;
    private int sort;
    private String remark;
    private String detail;
    private String icon;
    private String subjectLabelUrl;
    private int type;
    /**
     * The explicit 0 only matters for objects built with the no-argument constructor; the Parcel
     * constructor overwrites it with the value read from the stream.
     */
    private int style = 0;
    private long createTime;
    private long modifyTime;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public Entity_Bind_Subject(){

    }

    /**
     * Reads must follow writeToParcel one for one. For instance, sort is an int read between cover
     * and remark, and reading it as a long would misalign every string after it.
     */
    protected Entity_Bind_Subject(Parcel in) {
        subjectBindId = in.readLong();
        subjectId = in.readLong();
        relationId = in.readLong();
        subjectContent = in.readString();
        cover = in.readString();
        sort = in.readInt();
        remark = in.readString();
        detail = in.readString();
        icon = in.readString();
        subjectLabelUrl = in.readString();
        type = in.readInt();
        // style is read right after type, so an object parcelled with style 2 comes back with
        // style 2, not the field's initial 0.
        style = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
    }

    /**
     * Android looks up this factory through the field name CREATOR. createFromParcel defers to the
     * protected constructor, and newArray returns an array of nulls of the requested length.
     */
    public static final Creator<Entity_Bind_Subject> CREATOR = new Creator<Entity_Bind_Subject>() {
        @Override
        public Entity_Bind_Subject createFromParcel(Parcel in) {
            return new Entity_Bind_Subject(in);
        }

        @Override
        public Entity_Bind_Subject[] newArray(int size) {
            return new Entity_Bind_Subject[size];
        }
    };

    public long getSubjectBindId() {
        return subjectBindId;
    }

    public void setSubjectBindId(long subjectBindId) {
        this.subjectBindId = subjectBindId;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubjectLabelUrl() {
        return subjectLabelUrl;
    }

    public void setSubjectLabelUrl(String subjectLabelUrl) {
        this.subjectLabelUrl = subjectLabelUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is three longs, two strings, sort, four strings, type, style, then two
        // longs, which is exactly the sequence the constructor reads.
        dest.writeLong(subjectBindId);
        dest.writeLong(subjectId);
        dest.writeLong(relationId);
        dest.writeString(subjectContent);
        dest.writeString(cover);
        dest.writeInt(sort);
        dest.writeString(remark);
        dest.writeString(detail);
        dest.writeString(icon);
        dest.writeString(subjectLabelUrl);
        dest.writeInt(type);
        dest.writeInt(style);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
