/*
 * Data holder for one interactive video work that can be passed between Android components through
 * a Parcel. It bundles IDs, text, counters and status codes with nested parcelable objects, a list
 * of branch items and a list of short event names. writeToParcel writes every field in a fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must be edited
 * as a pair. The nullable dubStatus is the only field that takes a presence byte before its value.
 * Getters and setters store and return references directly, with no copying or validation.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 创作中心-互动视频
 */
public class Entity_InteractionVideo implements Parcelable {
    private long interactionVideoId;//作品id
    private long interactionEventId;//事件id
    private long interactionVideoExId;//被扩展的主作品id
    private long ipId;//ip id
    private String ipName;//ip name
    private long roleId;//角色id
    private long creatorUserId;//作者id
    private String creatorNickname;//作者昵称
    private String creatorHeadImg;//作者头像
    private long cvUserId;//配音者id
    private String cover;//封面图
    private int likes;//点赞数
    private int comments;//评论数
    private int watchNum;//观看次数
    private int verifyStatus;//审核状态：1—已通过，0—未通过，-1—驳回
    private String refuseReason;//驳回理由
    private int videoHaveWords;//0-无字幕；1-有字幕
    private int videoHaveHumanVoice;
    private int chosen;//0-未入选；1-已入选
    private int weight;//权重评分
    private long createTime;//创建时间
    private long modifyTime;//修改时间
    private String interactionEventShortName;//事件短名字
    private int isActive;//0-不选中；1-选中
    private long personModelId;
    private long envModelId;
    private String fileUrl;//原始视频地址
    private String fileUrl_L;//视频地址
    private String itemName;//事件名称
    private String eventQuestion;//事件提问
    /**
     * Starts as null, not as an empty list, so callers must null-check before iterating; a null
     * list is written to the Parcel as a null marker and read back as null.
     */
    private List<Entity_Interaction_Branch> branchVideoList = null;//事件问题的结果
    private Entity_PersonModelProficiency userOfPersonProficiencyResponse;//熟练度
    private List<String> eventShortNameList;//事件短名字列表，按顺序
    /**
     * Boxed so that "no status" (null) can be told apart from any real code; the parcel code
     * writes a presence byte to preserve that difference.
     */
    private Integer dubStatus;//配音驳回状态 驳回原因见VideoStatus
    private DubVoiceResponse dubVoiceResponse;//配音任务
    /**
     * Local selection flag, false by default; unlike most fields it has no server-side note, but
     * it still goes through the Parcel as a byte.
     */
    private boolean onChecked = false;
    private long modelUserId;//建模者id
    private String modelUserNickName;//建模者昵称
    private String modelHeadimg;//建模者头像
    private String cvUserHeadimg;//配音者头像
    private String cvUserNickName;//配音者昵称
    private String scriptContent;//剧本配音文本
    private String detail;//作品详情
    private int videoStatus;//视频状态（01配音中 02配音驳回 03配音完成 04动画审核中 05动画审核未通过 06动画审核已通过）
    private int duration;//视频时长 --- 秒
    private String tempOSSUrl;//视频预览地址

    /**
     * Path on this device; it is parceled last, after the server fields.
     */
    private String voiceLocalPath;//本地配音文件路径

    public Entity_InteractionVideo() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel; a Parcel
     * keeps no field names, so a swap silently corrupts every following field.
     */
    protected Entity_InteractionVideo(Parcel in) {
        interactionVideoId = in.readLong();
        interactionEventId = in.readLong();
        interactionVideoExId = in.readLong();
        ipId = in.readLong();
        ipName = in.readString();
        roleId = in.readLong();
        creatorUserId = in.readLong();
        creatorNickname = in.readString();
        creatorHeadImg = in.readString();
        cvUserId = in.readLong();
        cover = in.readString();
        likes = in.readInt();
        comments = in.readInt();
        watchNum = in.readInt();
        verifyStatus = in.readInt();
        refuseReason = in.readString();
        videoHaveWords = in.readInt();
        videoHaveHumanVoice = in.readInt();
        chosen = in.readInt();
        weight = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        interactionEventShortName = in.readString();
        isActive = in.readInt();
        personModelId = in.readLong();
        envModelId = in.readLong();
        fileUrl = in.readString();
        fileUrl_L = in.readString();
        itemName = in.readString();
        eventQuestion = in.readString();
        // Rebuilds the branch list through Entity_Interaction_Branch.CREATOR, so that class must
        // be a Parcelable whose own read and write orders agree.
        branchVideoList = in.createTypedArrayList(Entity_Interaction_Branch.CREATOR);
        // readParcelable first reads the class name stored by writeParcelable and loads it with
        // the given class loader; a null written earlier comes back as null.
        userOfPersonProficiencyResponse = in.readParcelable(Entity_PersonModelProficiency.class.getClassLoader());
        eventShortNameList = in.createStringArrayList();
        // Presence flag for the nullable Integer: 0 means null and no int follows. For example,
        // dubStatus 2 is written as byte 1 then int 2; null is the single byte 0.
        if (in.readByte() == 0) {
            dubStatus = null;
        } else {
            dubStatus = in.readInt();
        }
        // Same name-then-contents scheme as the proficiency object above; null is preserved.
        dubVoiceResponse = in.readParcelable(DubVoiceResponse.class.getClassLoader());
        // Any non-zero byte restores true.
        onChecked = in.readByte() != 0;
        modelUserId = in.readLong();
        modelUserNickName = in.readString();
        modelHeadimg = in.readString();
        cvUserHeadimg = in.readString();
        cvUserNickName = in.readString();
        scriptContent = in.readString();
        detail = in.readString();
        videoStatus = in.readInt();
        duration = in.readInt();
        tempOSSUrl = in.readString();

        // Last value read; a new field must be appended at the same position here and in
        // writeToParcel.
        voiceLocalPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(interactionVideoId);
        dest.writeLong(interactionEventId);
        dest.writeLong(interactionVideoExId);
        dest.writeLong(ipId);
        dest.writeString(ipName);
        dest.writeLong(roleId);
        dest.writeLong(creatorUserId);
        dest.writeString(creatorNickname);
        dest.writeString(creatorHeadImg);
        dest.writeLong(cvUserId);
        dest.writeString(cover);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeInt(watchNum);
        dest.writeInt(verifyStatus);
        dest.writeString(refuseReason);
        dest.writeInt(videoHaveWords);
        dest.writeInt(videoHaveHumanVoice);
        dest.writeInt(chosen);
        dest.writeInt(weight);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeString(interactionEventShortName);
        dest.writeInt(isActive);
        dest.writeLong(personModelId);
        dest.writeLong(envModelId);
        dest.writeString(fileUrl);
        dest.writeString(fileUrl_L);
        dest.writeString(itemName);
        dest.writeString(eventQuestion);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as a null marker.
        dest.writeTypedList(branchVideoList);
        // writeParcelable records the object's class name before its contents, which is why the
        // read side needs a class loader.
        dest.writeParcelable(userOfPersonProficiencyResponse, flags);
        dest.writeStringList(eventShortNameList);
        // Writes the presence byte first so that the reader knows whether an int follows; dropping
        // it would misalign every later field.
        if (dubStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dubStatus);
        }
        dest.writeParcelable(dubVoiceResponse, flags);
        dest.writeByte((byte) (onChecked ? 1 : 0));
        dest.writeLong(modelUserId);
        dest.writeString(modelUserNickName);
        dest.writeString(modelHeadimg);
        dest.writeString(cvUserHeadimg);
        dest.writeString(cvUserNickName);
        dest.writeString(scriptContent);
        dest.writeString(detail);
        dest.writeInt(videoStatus);
        dest.writeInt(duration);
        dest.writeString(tempOSSUrl);

        // Must stay the final write so that it matches the final read in the constructor.
        dest.writeString(voiceLocalPath);
    }

    /**
     * Static field the Parcelable mechanism looks up to rebuild instances; newArray returns an
     * array of the requested size with null slots.
     */
    public static final Creator<Entity_InteractionVideo> CREATOR = new Creator<Entity_InteractionVideo>() {
        @Override
        public Entity_InteractionVideo createFromParcel(Parcel in) {
            return new Entity_InteractionVideo(in);
        }

        @Override
        public Entity_InteractionVideo[] newArray(int size) {
            return new Entity_InteractionVideo[size];
        }
    };

    public long getInteractionVideoId() {
        return interactionVideoId;
    }

    public void setInteractionVideoId(long interactionVideoId) {
        this.interactionVideoId = interactionVideoId;
    }

    public long getInteractionEventId() {
        return interactionEventId;
    }

    public void setInteractionEventId(long interactionEventId) {
        this.interactionEventId = interactionEventId;
    }

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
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

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorNickname() {
        return creatorNickname;
    }

    public void setCreatorNickname(String creatorNickname) {
        this.creatorNickname = creatorNickname;
    }

    public String getCreatorHeadImg() {
        return creatorHeadImg;
    }

    public void setCreatorHeadImg(String creatorHeadImg) {
        this.creatorHeadImg = creatorHeadImg;
    }

    public long getCvUserId() {
        return cvUserId;
    }

    public void setCvUserId(long cvUserId) {
        this.cvUserId = cvUserId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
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

    public int getChosen() {
        return chosen;
    }

    public void setChosen(int chosen) {
        this.chosen = chosen;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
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

    public String getInteractionEventShortName() {
        return interactionEventShortName;
    }

    public void setInteractionEventShortName(String interactionEventShortName) {
        this.interactionEventShortName = interactionEventShortName;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl_L() {
        return fileUrl_L;
    }

    public void setFileUrl_L(String fileUrl_L) {
        this.fileUrl_L = fileUrl_L;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getEventQuestion() {
        return eventQuestion;
    }

    public void setEventQuestion(String eventQuestion) {
        this.eventQuestion = eventQuestion;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object; may be
     * null when no list was set.
     */
    public List<Entity_Interaction_Branch> getBranchVideoList() {
        return branchVideoList;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setBranchVideoList(List<Entity_Interaction_Branch> branchVideoList) {
        this.branchVideoList = branchVideoList;
    }

    public Entity_PersonModelProficiency getUserOfPersonProficiencyResponse() {
        return userOfPersonProficiencyResponse;
    }

    public void setUserOfPersonProficiencyResponse(Entity_PersonModelProficiency userOfPersonProficiencyResponse) {
        this.userOfPersonProficiencyResponse = userOfPersonProficiencyResponse;
    }

    /**
     * Returns the stored list itself; its order is the order in which it was set or parceled, and
     * it may be null.
     */
    public List<String> getEventShortNameList() {
        return eventShortNameList;
    }

    public void setEventShortNameList(List<String> eventShortNameList) {
        this.eventShortNameList = eventShortNameList;
    }

    /**
     * May return null when no status was set; unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getDubStatus() {
        return dubStatus;
    }

    /**
     * Passing null here means that only the 0 presence byte is parceled.
     */
    public void setDubStatus(Integer dubStatus) {
        this.dubStatus = dubStatus;
    }

    public DubVoiceResponse getDubVoiceResponse() {
        return dubVoiceResponse;
    }

    public void setDubVoiceResponse(DubVoiceResponse dubVoiceResponse) {
        this.dubVoiceResponse = dubVoiceResponse;
    }

    /**
     * Reports the local selection flag, which is false unless it was set or restored from a
     * Parcel.
     */
    public boolean isOnChecked() {
        return onChecked;
    }

    public void setOnChecked(boolean onChecked) {
        this.onChecked = onChecked;
    }

    public long getModelUserId() {
        return modelUserId;
    }

    public void setModelUserId(long modelUserId) {
        this.modelUserId = modelUserId;
    }

    public String getModelUserNickName() {
        return modelUserNickName;
    }

    public void setModelUserNickName(String modelUserNickName) {
        this.modelUserNickName = modelUserNickName;
    }

    public String getModelHeadimg() {
        return modelHeadimg;
    }

    public void setModelHeadimg(String modelHeadimg) {
        this.modelHeadimg = modelHeadimg;
    }

    public String getCvUserHeadimg() {
        return cvUserHeadimg;
    }

    public void setCvUserHeadimg(String cvUserHeadimg) {
        this.cvUserHeadimg = cvUserHeadimg;
    }

    public String getCvUserNickName() {
        return cvUserNickName;
    }

    public void setCvUserNickName(String cvUserNickName) {
        this.cvUserNickName = cvUserNickName;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    /**
     * Stores the code as given; no check is made against the listed status values.
     */
    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Duration in whole seconds; no range check is done.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTempOSSUrl() {
        return tempOSSUrl;
    }

    public void setTempOSSUrl(String tempOSSUrl) {
        this.tempOSSUrl = tempOSSUrl;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }

    /**
     * Stores the path as given; nothing here checks that the file exists.
     */
    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }
}
