/*
 * Holds one script entry and carries it across a Parcel. The entry has question, comment,
 * env-model, user and person-model ids, a type, text, video fields, names, a head image, a cover
 * and a focus flag. Values move in through setters or the Parcel constructor and out through
 * getters or writeToParcel, with no validation. Both Parcel methods must walk the seventeen fields
 * in the same order with matching types, and the boolean is stored as a single byte.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_PostsScript implements Parcelable {
    private long questionScriptId;
    private long questionId;
    private long questionCommentId;
    private long envModelId;
    /**
     * type and videoCut are plain ints stored as given; nothing here checks their range.
     */
    private int type;
    private String content;
    private long userId;
    private long personModelId;
    private int videoCut;
    private String detail;
    /**
     * duration is a raw long with no unit conversion in this class.
     */
    private long duration;
    private String videoUrl;
    private String nickName;
    private String roleNickName;
    private String headImg;
    //视频封面
    private String cover;
    /**
     * Starts false; isOnFocus() and setOnFocus read and write it.
     */
    private boolean isOnFocus;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Leaves the ids at 0, the strings at null and the flag false.
     */
    public Entity_PostsScript(){}

    /**
     * Reads in writeToParcel order; reading one field out of step, or reading an int for a long,
     * shifts every value after it.
     */
    protected Entity_PostsScript(Parcel in) {
        questionScriptId = in.readLong();
        questionId = in.readLong();
        questionCommentId = in.readLong();
        envModelId = in.readLong();
        type = in.readInt();
        content = in.readString();
        userId = in.readLong();
        personModelId = in.readLong();
        videoCut = in.readInt();
        detail = in.readString();
        duration = in.readLong();
        videoUrl = in.readString();
        nickName = in.readString();
        roleNickName = in.readString();
        headImg = in.readString();
        cover = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel round-trips
        // exactly.
        isOnFocus = in.readByte() != 0;
    }

    /**
     * Writes fields in the constructor's read order; cover and the focus byte come last and must
     * stay last on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(questionScriptId);
        dest.writeLong(questionId);
        dest.writeLong(questionCommentId);
        dest.writeLong(envModelId);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeLong(userId);
        dest.writeLong(personModelId);
        dest.writeInt(videoCut);
        dest.writeString(detail);
        dest.writeLong(duration);
        dest.writeString(videoUrl);
        dest.writeString(nickName);
        dest.writeString(roleNickName);
        dest.writeString(headImg);
        dest.writeString(cover);
        // The boolean is encoded as one byte, 1 for true and 0 for false, and decoded by comparing
        // with 0.
        dest.writeByte((byte) (isOnFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<Entity_PostsScript> CREATOR = new Creator<Entity_PostsScript>() {
        @Override
        public Entity_PostsScript createFromParcel(Parcel in) {
            return new Entity_PostsScript(in);
        }

        @Override
        public Entity_PostsScript[] newArray(int size) {
            return new Entity_PostsScript[size];
        }
    };

    public long getQuestionScriptId() {
        return questionScriptId;
    }

    public void setQuestionScriptId(long questionScriptId) {
        this.questionScriptId = questionScriptId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public int getVideoCut() {
        return videoCut;
    }

    public void setVideoCut(int videoCut) {
        this.videoCut = videoCut;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public boolean isOnFocus() {
        return isOnFocus;
    }

    /**
     * The parameter name drops the "is" prefix, but the value goes to the isOnFocus field.
     */
    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }
}
