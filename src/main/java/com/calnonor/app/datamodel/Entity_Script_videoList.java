/*
 * Carries one video entry (uploader, role, video links, cover, like and comment data, model ids,
 * subtitle text and a nested proficiency object) and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must stay in step
 * field for field. Everything else is plain getters and setters with no validation.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Script_videoList implements Parcelable {
    /**
     * Builds an empty entry; every field keeps its Java default except commentStatus (200) and
     * onFocus (false), which take their initializers.
     */
    public Entity_Script_videoList() {
    }

    /**
     * Restores an entry by reading 25 values in exactly the order writeToParcel wrote them;
     * reading one type out of place shifts every later read and gives wrong values or an
     * exception. Field initializers run before this body, so the parceled commentStatus and
     * onFocus replace their defaults.
     */
    protected Entity_Script_videoList(Parcel in) {
        position = in.readInt();
        userId = in.readLong();
        nickName = in.readString();
        headImg = in.readString();
        ornamentHeadUrl = in.readString();
        roleName = in.readString();
        roleImg = in.readString();
        questionCommentId = in.readLong();
        videoUrl = in.readString();
        videoUrl_L = in.readString();
        commentStatus = in.readInt();
        cover = in.readString();
        createTime = in.readLong();
        detail = in.readString();
        liked = in.readInt();
        envModelId = in.readLong();
        personModelId = in.readLong();
        questionScriptId = in.readLong();
        videoHaveWords = in.readInt();
        videoHaveHumanVoice = in.readInt();
        gender = in.readInt();
        hide = in.readInt();
        // The boolean travels as one byte: any non-zero byte reads back as true, matching the 1
        // written for true.
        onFocus = in.readByte() != 0;
        scriptContent = in.readString();
        // Uses Entity_PersonModelProficiency's class loader so the nested Parcelable can be
        // resolved; a null written by writeParcelable comes back as null.
        userOfPersonProficiencyResponse = in.readParcelable(Entity_PersonModelProficiency.class.getClassLoader());
    }

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an entry and newArray to
     * allocate typed arrays, for example newArray(3) gives three null slots.
     */
    public static final Creator<Entity_Script_videoList> CREATOR = new Creator<Entity_Script_videoList>() {
        @Override
        public Entity_Script_videoList createFromParcel(Parcel in) {
            return new Entity_Script_videoList(in);
        }

        @Override
        public Entity_Script_videoList[] newArray(int size) {
            return new Entity_Script_videoList[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same sequence the Parcel constructor reads, so adding a field means
     * inserting its write and its read at the same position in both methods; flags is passed on to
     * the nested object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(headImg);
        dest.writeString(ornamentHeadUrl);
        dest.writeString(roleName);
        dest.writeString(roleImg);
        dest.writeLong(questionCommentId);
        dest.writeString(videoUrl);
        dest.writeString(videoUrl_L);
        dest.writeInt(commentStatus);
        dest.writeString(cover);
        dest.writeLong(createTime);
        dest.writeString(detail);
        dest.writeInt(liked);
        dest.writeLong(envModelId);
        dest.writeLong(personModelId);
        dest.writeLong(questionScriptId);
        dest.writeInt(videoHaveWords);
        dest.writeInt(videoHaveHumanVoice);
        dest.writeInt(gender);
        dest.writeInt(hide);
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeString(scriptContent);
        // writeParcelable also records the class name, which readParcelable uses with the supplied
        // class loader to pick the type.
        dest.writeParcelable(userOfPersonProficiencyResponse, flags);
    }

    private int position;//位置
    private long userId; //用户id
    private String nickName; //用户昵称
    private String headImg; //用户头像
    private String ornamentHeadUrl;//头像框
    private String roleName;//角色昵称
    private String roleImg;//角色头像
    private long questionCommentId;//评论id
    private String videoUrl;//视频url
    /**
     * Stored and parceled separately from videoUrl; neither is derived from the other.
     */
    private String videoUrl_L;//视频url
    private int commentStatus = 200;//0：点赞   400:点踩
    private String cover;//视频封面
    private long createTime;//创建时间
    private String detail;//描述
    private int liked;//点赞数量
    private long envModelId;//环境模型id
    private long personModelId;//人物模型id
    private long questionScriptId;//题目脚本Id
    private int videoHaveWords;//视频包含字幕
    private int videoHaveHumanVoice;//视频包含人声
    /**
     * gender and hide are plain ints, so their setters accept any value, not only the codes noted
     * beside them, and nothing here checks the range.
     */
    private int gender;//0：女 1：男
    private int hide;//0：未隐藏 1：隐藏
    /**
     * Part of the parceled state, so a focus set before passing the entry on is kept in the copy.
     */
    private boolean onFocus = false;//是否聚焦 false：未聚焦 true：聚焦
    private String scriptContent;//字幕内容

    /**
     * May be null; writeParcelable and readParcelable carry a null through, and the getter returns
     * whatever was last set or restored.
     */
    private Entity_PersonModelProficiency userOfPersonProficiencyResponse; //个人模型模拟度对象

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(String roleImg) {
        this.roleImg = roleImg;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl_L() {
        return videoUrl_L;
    }

    public void setVideoUrl_L(String videoUrl_L) {
        this.videoUrl_L = videoUrl_L;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getQuestionScriptId() {
        return questionScriptId;
    }

    public void setQuestionScriptId(long questionScriptId) {
        this.questionScriptId = questionScriptId;
    }

    public int getVideoHaveWords() {
        return videoHaveWords;
    }

    public void setVideoHaveWords(int videoHaveWords) {
        this.videoHaveWords = videoHaveWords;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    /**
     * Returns the held object itself, so changes made through it show in this entry.
     */
    public Entity_PersonModelProficiency getUserOfPersonProficiencyResponse() {
        return userOfPersonProficiencyResponse;
    }

    public void setUserOfPersonProficiencyResponse(Entity_PersonModelProficiency userOfPersonProficiencyResponse) {
        this.userOfPersonProficiencyResponse = userOfPersonProficiencyResponse;
    }
}
