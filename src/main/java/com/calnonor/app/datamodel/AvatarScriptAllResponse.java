/*
 * Moves one script record through an Android Parcel: its text fields, two status codes and two
 * nested lists. writeToParcel writes the scalar fields first, with a presence byte before each
 * boxed number, then the crew list and the node list as typed lists. The Parcel constructor reads
 * the same sequence and rebuilds each list element through that element type's own CREATOR. The
 * element classes must therefore stay Parcelable and keep their own read and write orders in step.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvatarScriptAllResponse implements Parcelable {
    private Long avatarScriptId;

    private String scriptName;

    private String authorName;

    private String labels;

    private String cover;

    private String introduction;

    private String aiRule;

    private String placeImg;

    private Integer reviewStatus;

    private String reviewResult;

    private Integer bizStatus;

    /**
     * Starts as an empty list for new instances, but unparceling replaces it with whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    private List<AvatarCrewListResponse> crewList = new ArrayList<AvatarCrewListResponse>();

    private List<AvatarScriptNodeRequest> nodeList = new ArrayList<AvatarScriptNodeRequest>();

    public AvatarScriptAllResponse() {
    }

    /**
     * Reads avatarScriptId, then seven strings, reviewStatus, reviewResult, bizStatus and finally
     * the two lists, matching writeToParcel step for step.
     */
    protected AvatarScriptAllResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarScriptId = null;
        } else {
            avatarScriptId = in.readLong();
        }
        scriptName = in.readString();
        authorName = in.readString();
        labels = in.readString();
        cover = in.readString();
        introduction = in.readString();
        aiRule = in.readString();
        placeImg = in.readString();
        if (in.readByte() == 0) {
            reviewStatus = null;
        } else {
            reviewStatus = in.readInt();
        }
        reviewResult = in.readString();
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
        // Each element is rebuilt with AvatarCrewListResponse.CREATOR, so these bytes must come
        // from that class's writeToParcel as driven by writeTypedList.
        crewList = in.createTypedArrayList(AvatarCrewListResponse.CREATOR);
        // Must follow crewList because writeToParcel writes the lists in that order; swapping them
        // would hand crew bytes to the node CREATOR.
        nodeList = in.createTypedArrayList(AvatarScriptNodeRequest.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarScriptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptId);
        }
        dest.writeString(scriptName);
        dest.writeString(authorName);
        dest.writeString(labels);
        dest.writeString(cover);
        dest.writeString(introduction);
        dest.writeString(aiRule);
        dest.writeString(placeImg);
        if (reviewStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviewStatus);
        }
        dest.writeString(reviewResult);
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
        // writeTypedList records the list length first, or -1 for a null list, then each element
        // with a marker that lets null entries come back as null.
        dest.writeTypedList(crewList);
        dest.writeTypedList(nodeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to unparcel the class and, through newArray, to allocate arrays of it.
     */
    public static final Creator<AvatarScriptAllResponse> CREATOR = new Creator<AvatarScriptAllResponse>() {
        @Override
        public AvatarScriptAllResponse createFromParcel(Parcel in) {
            return new AvatarScriptAllResponse(in);
        }

        @Override
        public AvatarScriptAllResponse[] newArray(int size) {
            return new AvatarScriptAllResponse[size];
        }
    };

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAiRule() {
        return aiRule;
    }

    public void setAiRule(String aiRule) {
        this.aiRule = aiRule;
    }

    public String getPlaceImg() {
        return placeImg;
    }

    public void setPlaceImg(String placeImg) {
        this.placeImg = placeImg;
    }

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public Integer getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }

    public List<AvatarCrewListResponse> getCrewList() {
        // Returns the stored list itself, so a caller's changes show up in this object and in the
        // next writeToParcel.
        return crewList;
    }

    /**
     * Keeps the caller's reference as given; passing null makes writeTypedList write a null list.
     */
    public void setCrewList(List<AvatarCrewListResponse> crewList) {
        this.crewList = crewList;
    }

    public List<AvatarScriptNodeRequest> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<AvatarScriptNodeRequest> nodeList) {
        this.nodeList = nodeList;
    }
}
