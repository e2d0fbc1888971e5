/*
 * Holds one label attached to a record, with a separate id slot per owning table, two possible
 * text sources and bookkeeping times, and moves it between components as a Parcelable.
 * writeToParcel and the Parcel constructor use the same fixed field order, which differs from the
 * declaration order: labelInSelected is declared first but travels last. The displayed text is
 * worked out on demand by getLabelRealContent from labelName and content, not read from its own
 * field.
 */
package com.calnonor.app.datamodel.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.utils.StringUtil;

/***************
 * 【逻辑】：
 *  (1)。作用:
 *      - Label 本地操作实体类
 */
public class Object_Label implements Parcelable {
    /**
     * true   操作中
     * false  排除在操作流程外
     */
    private boolean labelInSelected = false;

    /**
     * 动作表ID
     */
    private long actionLabelId;

    /**
     * 形象表ID
     */
    private long ipLabelId;

    /**
     * 道具表ID
     */
    private long itemLabelId;

    /**
     * 剧本表ID
     */
    private long playLabelId;

    /**
     * 用户表ID
     */
    private long userLabelId;

    /**
     * 视频表ID
     */
    private long videoLabelId;

    /**
     * 表ID
     */
    private long labelId;

    /**
     * 真实内容 标签内容(真实展示给用户的标签内容)，
     * 优先级: A>B
     * A. content       (选择标签)
     * B. label_name    (手输标签)
     */
    private String labelRealContent;

    /**
     * 自定义标签名(手输标签)
     */
    private String labelName;

    /**
     * 选项编号(用空就是自定义)
     */
    private String content;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 最后修改时间
     */
    private long modifyTime;

    /**
     * 是否删除（1:删除，0:不删除）
     */
    private int isDelete = 0;

    /**
     * Leaves every id and time at 0, the strings null, isDelete at 0 and labelInSelected false.
     */
    public Object_Label() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them; adding, removing or
     * reordering a field on one side only shifts every later read onto the wrong bytes.
     */
    protected Object_Label(Parcel in) {
        actionLabelId = in.readLong();
        ipLabelId = in.readLong();
        itemLabelId = in.readLong();
        playLabelId = in.readLong();
        userLabelId = in.readLong();
        videoLabelId = in.readLong();
        labelId = in.readLong();
        labelRealContent = in.readString();
        labelName = in.readString();
        content = in.readString();
        createTime = in.readLong();
        modifyTime = in.readLong();
        isDelete = in.readInt();
        // The selection flag is one byte, and any nonzero value is read as true, mirroring the 1
        // or 0 written by writeToParcel.
        labelInSelected = in.readByte() != 0;
    }

    public static final Creator<Object_Label> CREATOR = new Creator<Object_Label>() {
        @Override
        public Object_Label createFromParcel(Parcel in) {
            return new Object_Label(in);
        }

        @Override
        public Object_Label[] newArray(int size) {
            return new Object_Label[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // labelRealContent is written and read in the parcel even though getLabelRealContent never
        // returns it, so the stored value only rides along.
        dest.writeLong(actionLabelId);
        dest.writeLong(ipLabelId);
        dest.writeLong(itemLabelId);
        dest.writeLong(playLabelId);
        dest.writeLong(userLabelId);
        dest.writeLong(videoLabelId);
        dest.writeLong(labelId);
        dest.writeString(labelRealContent);
        dest.writeString(labelName);
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeInt(isDelete);
        dest.writeByte((byte) (labelInSelected ? 1 : 0));
    }

    public long getActionLabelId() {
        return actionLabelId;
    }

    public void setActionLabelId(long actionLabelId) {
        this.actionLabelId = actionLabelId;
    }

    public long getIpLabelId() {
        return ipLabelId;
    }

    public void setIpLabelId(long ipLabelId) {
        this.ipLabelId = ipLabelId;
    }

    public long getItemLabelId() {
        return itemLabelId;
    }

    public void setItemLabelId(long itemLabelId) {
        this.itemLabelId = itemLabelId;
    }

    public long getPlayLabelId() {
        return playLabelId;
    }

    public void setPlayLabelId(long playLabelId) {
        this.playLabelId = playLabelId;
    }

    public long getUserLabelId() {
        return userLabelId;
    }

    public void setUserLabelId(long userLabelId) {
        this.userLabelId = userLabelId;
    }

    public long getVideoLabelId() {
        return videoLabelId;
    }

    public void setVideoLabelId(long videoLabelId) {
        this.videoLabelId = videoLabelId;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelRealContent() {
        // Starts from the empty string, takes labelName when StringUtil.isNotBlank accepts it,
        // then overwrites it with content when that is accepted, so content wins. With labelName
        // "abc" and content "7" the result is "7"; with "abc" and a content that isNotBlank
        // rejects it is "abc"; with neither accepted it is "". The labelRealContent field is not
        // consulted.
        String realContent = "";

        if (StringUtil.isNotBlank(labelName)) {
            realContent = labelName;
        }

        if (StringUtil.isNotBlank(content)) {
            realContent = content;
        }

        return realContent;
    }

    /**
     * Only affects what writeToParcel sends; getLabelRealContent ignores the value set here.
     */
    public void setLabelRealContent(String labelRealContent) {
        this.labelRealContent = labelRealContent;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Stores any int without a range check, so values other than the 1 and 0 in the field's
     * comment can be set.
     */
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isLabelInSelected() {
        return labelInSelected;
    }

    public void setLabelInSelected(boolean labelInSelected) {
        this.labelInSelected = labelInSelected;
    }
}
