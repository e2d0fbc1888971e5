/*
 * Holds one script entry tied to a video: text, an order number, status codes, images, speaker and
 * role details, a step count and timestamps. It moves between Android components through a Parcel.
 * writeToParcel emits the fields in declaration order, and the Parcel constructor reads them back
 * in that same order. Android uses CREATOR as the entry point. scriptFunctionType and isOnFocus
 * are parcelled too, so a rebuilt copy keeps the mode and focus flag it had when written.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.SP_BaseModel;

import java.util.List;

/**
 * Only the fields declared here are parcelled; neither parcel method writes or reads state
 * inherited from SP_BaseModel.
 */
public class Entity_VideoScript extends SP_BaseModel implements Parcelable {

    public static final Creator<Entity_VideoScript> CREATOR = new Creator<Entity_VideoScript>() {
        @Override
        public Entity_VideoScript createFromParcel(Parcel in) {
            return new Entity_VideoScript(in);
        }

        @Override
        public Entity_VideoScript[] newArray(int size) {
            return new Entity_VideoScript[size];
        }
    };

    //普通类型
    public static final int SCRIPT_TYPE_NORMAL = 0;
    //编辑状态
    public static final int SCRIPT_TYPE_EDIT = 1;

    private long videoScriptId;
    private long videoId;
    private long videoScriptContentId;
    private String content;
    private int orderNo;
    private int contentStatus;
    private int isDelete;
    private List<Entity_Image> images;
    private String scriptCover;
    private String fileUrl;
    private String nickName;
    private String roleNickName;
    private String headImg;
    private String scale;
    private long personModelId;
    private int roleSort;
    /**
     * The initial 0 matters only for the no-arg constructor; in the Parcel constructor this
     * initializer runs first and the parcelled value then replaces it.
     */
    private int stepNum = 0;
    private long createTime;
    private long modifyTime;

    /**
     * Holds one of the SCRIPT_TYPE_ constants and defaults to SCRIPT_TYPE_NORMAL (0); the setter
     * and the Parcel constructor accept any int without checking it against those constants.
     */
    private int scriptFunctionType = SCRIPT_TYPE_NORMAL;

    /**
     * The field and its getter share the name isOnFocus, which Java allows because fields and
     * methods have separate namespaces; the matching setter is setOnFocus.
     */
    private boolean isOnFocus = false;

    public Entity_VideoScript() {
    }

    /**
     * Reads values in exactly the order and types writeToParcel writes them, because the parcel
     * carries no field names; the initial values of stepNum, scriptFunctionType and isOnFocus are
     * overwritten here.
     */
    protected Entity_VideoScript(Parcel in) {
        videoScriptId = in.readLong();
        videoId = in.readLong();
        videoScriptContentId = in.readLong();
        content = in.readString();
        orderNo = in.readInt();
        contentStatus = in.readInt();
        isDelete = in.readInt();
        // Gives null if a null images list was written (size -1); otherwise it gives a new
        // ArrayList whose elements are built with Entity_Image.CREATOR.
        images = in.createTypedArrayList(Entity_Image.CREATOR);
        scriptCover = in.readString();
        fileUrl = in.readString();
        nickName = in.readString();
        roleNickName = in.readString();
        headImg = in.readString();
        scale = in.readString();
        personModelId = in.readLong();
        roleSort = in.readInt();
        stepNum = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        scriptFunctionType = in.readInt();
        // Any non-zero byte reads as true, matching the 1 written for true.
        isOnFocus = in.readByte() != 0;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special-content flag is set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a matching read at the same position in the
     * Parcel constructor; the flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(videoScriptId);
        dest.writeLong(videoId);
        dest.writeLong(videoScriptContentId);
        dest.writeString(content);
        dest.writeInt(orderNo);
        dest.writeInt(contentStatus);
        dest.writeInt(isDelete);
        dest.writeTypedList(images);
        dest.writeString(scriptCover);
        dest.writeString(fileUrl);
        dest.writeString(nickName);
        dest.writeString(roleNickName);
        dest.writeString(headImg);
        dest.writeString(scale);
        dest.writeLong(personModelId);
        dest.writeInt(roleSort);
        dest.writeInt(stepNum);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeInt(scriptFunctionType);
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    public long getVideoScriptId() {
        return videoScriptId;
    }

    public void setVideoScriptId(long videoScriptId) {
        this.videoScriptId = videoScriptId;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getVideoScriptContentId() {
        return videoScriptContentId;
    }

    public void setVideoScriptContentId(long videoScriptContentId) {
        this.videoScriptContentId = videoScriptContentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(int contentStatus) {
        this.contentStatus = contentStatus;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns the stored list itself, so the caller's edits change this script; it can be null
     * after setImages(null) or after a round trip of a null list.
     */
    public List<Entity_Image> getImages() {
        return images;
    }

    public void setImages(List<Entity_Image> images) {
        this.images = images;
    }

    public String getScriptCover() {
        return scriptCover;
    }

    public void setScriptCover(String scriptCover) {
        this.scriptCover = scriptCover;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public int getRoleSort() {
        return roleSort;
    }

    public void setRoleSort(int roleSort) {
        this.roleSort = roleSort;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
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

    public int getScriptFunctionType() {
        return scriptFunctionType;
    }

    public void setScriptFunctionType(int scriptFunctionType) {
        this.scriptFunctionType = scriptFunctionType;
    }

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
