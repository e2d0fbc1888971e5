/*
 * Holds one recommended video record as a plain mutable bean and lets Android carry it between
 * components through a Parcel. The Parcel constructor and writeToParcel work as a pair.
 * writeToParcel emits a fixed sequence of longs, ints and strings, ending with the typed list of
 * Entity_Interaction_Branch entries. The constructor reads them back in exactly that sequence.
 * CREATOR is the hook the platform calls to rebuild instances, singly or as arrays, and the
 * getters and setters read and write the fields directly with no validation or copying.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_RecommendVideo implements Parcelable {

    /**
     * Identifier fields are long while counters such as likes, comments and watchNum are int, and
     * the parcel methods use readLong/readInt and writeLong/writeInt to match, so changing a
     * field's type means changing both the read and the write call at the same position.
     */
    private long interactionVideoId;
    private long interactionEventId;
    private String interactionEventShortName;
    private int isActive;
    private long creatorUserId;
    /**
     * Head image and nickname strings are stored as given; null is allowed, and
     * writeString/readString carry a null through a parcel as null.
     */
    private String creatorHeadimg;
    private String creatorNickName;
    private int likes;
    private int comments;
    private int watchNum;
    private int chosen;
    private int weight;
    private long interactionVideoExId;
    private String itemName;
    private String cover;
    private long ipId;
    private String ipName;
    private long roleId;
    private long personModelId;
    private long modelUserId;
    private String modelUserNickName;
    private String modelHeadimg;
    private long envModelId;
    private long cvUserId;
    private String cvUserHeadimg;
    private String cvUserNickName;
    private String fileUrl;
    private String fileUrl_L;
    private int videoStatus;
    private int videoHaveWords;
    private int videoHaveHumanVoice;
    private int duration;
    private int srcreenWidth;
    private int screenHeight;
    /**
     * verifyStatus and refuseReason are typed Object, so the setters accept any value and callers
     * must cast what the getters return.
     */
    private Object verifyStatus;
    private Object refuseReason;
    /**
     * createTime and modifyTime are held as raw long values; the bean does no conversion or
     * comparison on them.
     */
    private long createTime;
    private long modifyTime;

    /**
     * Starts as null rather than an empty list, so readers of getBranchVideoList must handle null
     * until a list is set.
     */
    private List<Entity_Interaction_Branch> branchVideoList = null;

    public Entity_RecommendVideo() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them. Parcel
     * keeps no field names, only a running position, so one reordered, added or missing read
     * shifts every later value and gives wrong data or a read past the end.
     */
    protected Entity_RecommendVideo(Parcel in) {
        interactionVideoId = in.readLong();
        interactionEventId = in.readLong();
        interactionEventShortName = in.readString();
        isActive = in.readInt();
        creatorUserId = in.readLong();
        creatorHeadimg = in.readString();
        creatorNickName = in.readString();
        likes = in.readInt();
        comments = in.readInt();
        watchNum = in.readInt();
        chosen = in.readInt();
        weight = in.readInt();
        interactionVideoExId = in.readLong();
        itemName = in.readString();
        cover = in.readString();
        ipId = in.readLong();
        roleId = in.readLong();
        personModelId = in.readLong();
        modelUserId = in.readLong();
        modelUserNickName = in.readString();
        modelHeadimg = in.readString();
        envModelId = in.readLong();
        cvUserId = in.readLong();
        fileUrl = in.readString();
        fileUrl_L = in.readString();
        videoStatus = in.readInt();
        videoHaveWords = in.readInt();
        videoHaveHumanVoice = in.readInt();
        duration = in.readInt();
        screenHeight = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        // Read last because it is written last; the Entity_Interaction_Branch CREATOR builds each
        // element, and a list that was null when written comes back as null, not as an empty list.
        branchVideoList = in.createTypedArrayList(Entity_Interaction_Branch.CREATOR);
    }

    /**
     * Any field added to this sequence must be read at the same position in the Parcel
     * constructor, with the matching type, or every field after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(interactionVideoId);
        dest.writeLong(interactionEventId);
        dest.writeString(interactionEventShortName);
        dest.writeInt(isActive);
        dest.writeLong(creatorUserId);
        dest.writeString(creatorHeadimg);
        dest.writeString(creatorNickName);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeInt(watchNum);
        dest.writeInt(chosen);
        dest.writeInt(weight);
        dest.writeLong(interactionVideoExId);
        dest.writeString(itemName);
        dest.writeString(cover);
        dest.writeLong(ipId);
        dest.writeLong(roleId);
        dest.writeLong(personModelId);
        dest.writeLong(modelUserId);
        dest.writeString(modelUserNickName);
        dest.writeString(modelHeadimg);
        dest.writeLong(envModelId);
        dest.writeLong(cvUserId);
        dest.writeString(fileUrl);
        dest.writeString(fileUrl_L);
        dest.writeInt(videoStatus);
        dest.writeInt(videoHaveWords);
        dest.writeInt(videoHaveHumanVoice);
        dest.writeInt(duration);
        dest.writeInt(screenHeight);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel, or a null marker when the list is null.
        dest.writeTypedList(branchVideoList);
    }

    /**
     * createFromParcel delegates to the protected constructor, so the field order lives in one
     * place. newArray only allocates an array of null slots of the requested size, and a size of 0
     * gives an empty array.
     */
    public static final Parcelable.Creator<Entity_RecommendVideo> CREATOR = new Creator<Entity_RecommendVideo>() {
        @Override
        public Entity_RecommendVideo createFromParcel(Parcel in) {
            return new Entity_RecommendVideo(in);
        }

        @Override
        public Entity_RecommendVideo[] newArray(int size) {
            return new Entity_RecommendVideo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor that would need special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object;
     * the result may be null.
     */
    public List<Entity_Interaction_Branch> getBranchVideoList() {
        return branchVideoList;
    }

    /**
     * Stores the reference as given; passing null is allowed and is written to a parcel as null.
     */
    public void setBranchVideoList(List<Entity_Interaction_Branch> branchVideoList) {
        this.branchVideoList = branchVideoList;
    }

    /**
     * Accessors from here on are plain field reads and writes; setting a value on this object does
     * not affect copies already rebuilt from a parcel elsewhere.
     */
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

    public long getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(long creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorHeadimg() {
        return creatorHeadimg;
    }

    public void setCreatorHeadimg(String creatorHeadimg) {
        this.creatorHeadimg = creatorHeadimg;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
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

    public long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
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

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    public long getCvUserId() {
        return cvUserId;
    }

    public void setCvUserId(long cvUserId) {
        this.cvUserId = cvUserId;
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

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSrcreenWidth() {
        return srcreenWidth;
    }

    public void setSrcreenWidth(int srcreenWidth) {
        this.srcreenWidth = srcreenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Returns whatever object was last set, with no type check; null until a setter is called.
     */
    public Object getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(Object verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public Object getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(Object refuseReason) {
        this.refuseReason = refuseReason;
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

}
