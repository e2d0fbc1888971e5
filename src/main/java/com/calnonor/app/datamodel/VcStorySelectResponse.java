/*
 * Holds one record of the fields below and lets Android pass it in a Parcel. The Parcel
 * constructor reads fields in the same fixed order that writeToParcel writes them. Nullable Long
 * and Integer values are guarded by a 0/1 presence byte, and strings are written as they are.
 * Because strings and numbers are interleaved in that order, any edit to one method needs the same
 * edit in the other. CREATOR is the entry point the framework uses to rebuild objects.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class VcStorySelectResponse implements Parcelable {
    /**
     * createFromParcel hands the Parcel to the protected constructor; newArray returns an array of
     * null slots of the requested size.
     */
    public static final Creator<VcStorySelectResponse> CREATOR = new Creator<VcStorySelectResponse>() {
        @Override
        public VcStorySelectResponse createFromParcel(Parcel in) {
            return new VcStorySelectResponse(in);
        }

        @Override
        public VcStorySelectResponse[] newArray(int size) {
            return new VcStorySelectResponse[size];
        }
    };
    private Long avatarRoleId;

    private String halfUrl;

    /**
     * These defaults ("" here and 0L for updateTime) hold only for objects built with the
     * no-argument constructor. Unparcelling replaces them with whatever was written, including
     * null.
     */
    private String latestEventName = "";

    private Long latestEventId;

    private String imgUrl;

    private Long updateTime = 0L;

    private String backstory;

    private String authorName;

    private Long authorUserId;

    private String authorHeadImg;

    private Integer eventNum;

    private Integer likeNum;

    private Integer commentNum;

    public VcStorySelectResponse() {
    }

    /**
     * Read order is avatarRoleId, halfUrl, latestEventName, latestEventId, imgUrl, updateTime,
     * backstory, authorName, authorUserId, authorHeadImg, eventNum, likeNum, commentNum. A
     * mismatch with writeToParcel would read a string's bytes as a number or the reverse.
     */
    protected VcStorySelectResponse(Parcel in) {
        // A 0 marker means null and no value follows; otherwise a long follows. For example, a
        // role id of 7 is stored as byte 1 then long 7.
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        halfUrl = in.readString();
        latestEventName = in.readString();
        if (in.readByte() == 0) {
            latestEventId = null;
        } else {
            latestEventId = in.readLong();
        }
        imgUrl = in.readString();
        // updateTime is nullable on the wire even though it defaults to 0L, so a written null is
        // restored as null rather than 0.
        if (in.readByte() == 0) {
            updateTime = null;
        } else {
            updateTime = in.readLong();
        }
        backstory = in.readString();
        authorName = in.readString();
        if (in.readByte() == 0) {
            authorUserId = null;
        } else {
            authorUserId = in.readLong();
        }
        authorHeadImg = in.readString();
        // The three counts are Integers read with readInt, each behind its own presence byte.
        if (in.readByte() == 0) {
            eventNum = null;
        } else {
            eventNum = in.readInt();
        }
        if (in.readByte() == 0) {
            likeNum = null;
        } else {
            likeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            commentNum = null;
        } else {
            commentNum = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each marker byte must be written before the value it guards, because passing a null box to
     * writeLong or writeInt would unbox it and throw NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        dest.writeString(halfUrl);
        // Written without a marker; writeString records null itself, so a null set through the
        // setter survives the round trip.
        dest.writeString(latestEventName);
        if (latestEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(latestEventId);
        }
        dest.writeString(imgUrl);
        if (updateTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(updateTime);
        }
        dest.writeString(backstory);
        dest.writeString(authorName);
        if (authorUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(authorUserId);
        }
        dest.writeString(authorHeadImg);
        // eventNum, likeNum and commentNum close the stream in this order, matching the tail of
        // the constructor.
        if (eventNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventNum);
        }
        if (likeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(likeNum);
        }
        if (commentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commentNum);
        }
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getLatestEventName() {
        return latestEventName;
    }

    public void setLatestEventName(String latestEventName) {
        this.latestEventName = latestEventName;
    }

    public Long getLatestEventId() {
        return latestEventId;
    }

    public void setLatestEventId(Long latestEventId) {
        this.latestEventId = latestEventId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getBackstory() {
        return backstory;
    }

    public void setBackstory(String backstory) {
        this.backstory = backstory;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public Long getAuthorUserId() {
        return authorUserId;
    }

    public void setAuthorUserId(Long authorUserId) {
        this.authorUserId = authorUserId;
    }

    public String getAuthorHeadImg() {
        return authorHeadImg;
    }

    public void setAuthorHeadImg(String authorHeadImg) {
        this.authorHeadImg = authorHeadImg;
    }

    public Integer getEventNum() {
        return eventNum;
    }

    public void setEventNum(Integer eventNum) {
        this.eventNum = eventNum;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }
}
