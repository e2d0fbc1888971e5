/*
 * Describes a script with an id, name, author, labels, cover, introduction, an aiRule string,
 * review fields and a bizStatus, and serializes them through an Android Parcel. writeToParcel and
 * the Parcel constructor visit the eleven fields in the same order. Each String is written
 * directly, and each Long or Integer is written as a presence byte followed by its value when it
 * is non-null. There are no lists and no field initializers, so an object built with the no-arg
 * constructor has every field null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarScriptResponse implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AvatarScriptResponse> CREATOR = new Parcelable.Creator<AvatarScriptResponse>() {
        @Override
        public AvatarScriptResponse createFromParcel(Parcel in) {
            return new AvatarScriptResponse(in);
        }

        @Override
        public AvatarScriptResponse[] newArray(int size) {
            return new AvatarScriptResponse[size];
        }
    };

    private Long avatarScriptId;

    private String scriptName;

    private String authorName;

    private String labels;

    private String cover;

    private String introduction;

    private String aiRule;

    /**
     * reviewStatus, isReview and bizStatus are Integers rather than ints, so an absent value stays
     * null through parceling.
     */
    private Integer reviewStatus;

    private String reviewResult;

    private Integer isReview;

    private Integer bizStatus;

    public AvatarScriptResponse() {
        super();
    }

    protected AvatarScriptResponse(Parcel in) {
        super();
        // Byte 0 means avatarScriptId was written as null; only a non-zero byte is followed by a
        // long.
        if (in.readByte() == 0) {
            avatarScriptId = null;
        } else {
            avatarScriptId = in.readLong();
        }
        // authorName comes right after scriptName and before labels, which differs from the order
        // in AvatarScriptGameDetailResponse, so the two parceling blocks are not interchangeable.
        scriptName = in.readString();
        authorName = in.readString();
        labels = in.readString();
        cover = in.readString();
        introduction = in.readString();
        // aiRule is read between introduction and reviewStatus, matching its position in
        // writeToParcel.
        aiRule = in.readString();
        if (in.readByte() == 0) {
            reviewStatus = null;
        } else {
            reviewStatus = in.readInt();
        }
        // reviewResult sits between the two nullable integers reviewStatus and isReview; moving it
        // on only one side would misalign every read after it.
        reviewResult = in.readString();
        if (in.readByte() == 0) {
            isReview = null;
        } else {
            isReview = in.readInt();
        }
        if (in.readByte() == 0) {
            bizStatus = null;
        } else {
            bizStatus = in.readInt();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 7 with a null reviewStatus writes byte 1, long 7, six strings, byte 0,
        // and then reviewResult.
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
        if (reviewStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviewStatus);
        }
        dest.writeString(reviewResult);
        if (isReview == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isReview);
        }
        // bizStatus is the last entry written; any field appended after it must also be read last
        // in the Parcel constructor.
        if (bizStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bizStatus);
        }
    }

    /**
     * @return The avatarScriptId
     */
    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    /**
     * @param avatarScriptId The avatarScriptId
     */
    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    /**
     * @return The scriptName
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * @param scriptName The scriptName
     */
    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    /**
     * @return The authorName
     */
    public String getAuthorName() {
        return authorName;
    }

    /**
     * @param authorName The authorName
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * @return The labels
     */
    public String getLabels() {
        return labels;
    }

    /**
     * @param labels The labels
     */
    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * @return The cover
     */
    public String getCover() {
        return cover;
    }

    /**
     * @param cover The cover
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * @return The introduction
     */
    public String getIntroduction() {
        return introduction;
    }

    /**
     * @param introduction The introduction
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * @return The aiRule
     */
    public String getAiRule() {
        return aiRule;
    }

    /**
     * @param aiRule The aiRule
     */
    public void setAiRule(String aiRule) {
        this.aiRule = aiRule;
    }

    /**
     * @return The reviewStatus
     */
    public Integer getReviewStatus() {
        return reviewStatus;
    }

    /**
     * @param reviewStatus The reviewStatus
     */
    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * @return The reviewResult
     */
    public String getReviewResult() {
        return reviewResult;
    }

    /**
     * @param reviewResult The reviewResult
     */
    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    /**
     * @return The isReview
     */
    public Integer getIsReview() {
        return isReview;
    }

    /**
     * @param isReview The isReview
     */
    public void setIsReview(Integer isReview) {
        // Stores any Integer as given, including null; no range is checked.
        this.isReview = isReview;
    }

    /**
     * @return The bizStatus
     */
    public Integer getBizStatus() {
        return bizStatus;
    }

    /**
     * @param bizStatus The bizStatus
     */
    public void setBizStatus(Integer bizStatus) {
        this.bizStatus = bizStatus;
    }
}
