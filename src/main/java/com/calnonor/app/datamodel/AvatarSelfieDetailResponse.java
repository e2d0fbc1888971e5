/*
 * Carries one selfie post, with its poster's profile, its counts and the viewer's like and follow
 * state, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same fixed order. Boxed numbers go behind a 0 or 1 presence
 * byte, and strings go through writeString and readString. CREATOR rebuilds instances for the
 * framework, and the remaining methods are plain getters and setters.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarSelfieDetailResponse implements Parcelable {

    /**
     * Nullable, like every boxed number here; a presence byte in the Parcel keeps null distinct
     * from 0.
     */
    private Long avatarSelfieId;

    /**
     * 0视频 1语音 2文字
     */
    private Integer selfieType;

    private String selfieUrl;

    /**
     * 描述
     */
    private String description;

    /**
     * 是否追片
     */
    private Integer isFind;

    /**
     * 是否允许下载
     */
    private Integer isDownload;

    /**
     * 封面截图
     */
    private String screenshotUrl;

    private Integer likeNum;

    private Integer isLike;

    private Integer commentNum;

    private Long avatarRoleId;

    private Long userId;

    private String userHeadUrl;

    private String userName;

    /**
     * Starts as an empty string for objects made with the no-arg constructor, unlike the other
     * strings, which start null.
     */
    private String ornamentHeadUrl = "";

    /**
     * Has the same empty-string default as ornamentHeadUrl.
     */
    private String ornamentTitleUrl = "";

    /**
     * 0未关注 1已关注 2互相关注
     */
    private Integer isFollow;

    /**
     * Leaves the boxed fields and most strings null; only the two ornament URLs start as empty
     * strings.
     */
    public AvatarSelfieDetailResponse() {
    }

    /**
     * Reads the fields back in writeToParcel's order. A leading byte of 0 yields null and skips
     * the value, and any other byte is followed by the value. Example: a likeNum of 12 arrives as
     * byte 1 then int 12, while a null likeNum arrives as a lone byte 0.
     */
    protected AvatarSelfieDetailResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarSelfieId = null;
        } else {
            avatarSelfieId = in.readLong();
        }
        if (in.readByte() == 0) {
            selfieType = null;
        } else {
            selfieType = in.readInt();
        }
        selfieUrl = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            isFind = null;
        } else {
            isFind = in.readInt();
        }
        if (in.readByte() == 0) {
            isDownload = null;
        } else {
            isDownload = in.readInt();
        }
        screenshotUrl = in.readString();
        if (in.readByte() == 0) {
            likeNum = null;
        } else {
            likeNum = in.readInt();
        }
        if (in.readByte() == 0) {
            isLike = null;
        } else {
            isLike = in.readInt();
        }
        if (in.readByte() == 0) {
            commentNum = null;
        } else {
            commentNum = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        userHeadUrl = in.readString();
        userName = in.readString();
        // Replaces the empty-string default with whatever was written, so a sender that held null
        // produces null here.
        ornamentHeadUrl = in.readString();
        ornamentTitleUrl = in.readString();
        // This is the last field read, so it must match the last field written.
        if (in.readByte() == 0) {
            isFollow = null;
        } else {
            isFollow = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarSelfieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // The null check above is what keeps this Long from throwing when it is unboxed.
            dest.writeLong(avatarSelfieId);
        }
        if (selfieType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(selfieType);
        }
        dest.writeString(selfieUrl);
        dest.writeString(description);
        if (isFind == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFind);
        }
        if (isDownload == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDownload);
        }
        dest.writeString(screenshotUrl);
        if (likeNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(likeNum);
        }
        if (isLike == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLike);
        }
        if (commentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(commentNum);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        // Strings need no presence byte, because writeString records null itself.
        dest.writeString(userHeadUrl);
        dest.writeString(userName);
        dest.writeString(ornamentHeadUrl);
        dest.writeString(ornamentTitleUrl);
        if (isFollow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFollow);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild instances and arrays; createFromParcel goes through the
     * Parcel constructor.
     */
    public static final Creator<AvatarSelfieDetailResponse> CREATOR = new Creator<AvatarSelfieDetailResponse>() {
        @Override
        public AvatarSelfieDetailResponse createFromParcel(Parcel in) {
            return new AvatarSelfieDetailResponse(in);
        }

        @Override
        public AvatarSelfieDetailResponse[] newArray(int size) {
            return new AvatarSelfieDetailResponse[size];
        }
    };

    public Long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(Long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Integer getSelfieType() {
        return selfieType;
    }

    public void setSelfieType(Integer selfieType) {
        this.selfieType = selfieType;
    }

    public String getSelfieUrl() {
        return selfieUrl;
    }

    public void setSelfieUrl(String selfieUrl) {
        this.selfieUrl = selfieUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getIsFind() {
        return isFind;
    }

    public void setIsFind(Integer isFind) {
        this.isFind = isFind;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * May return null after rebuilding from a Parcel or after setOrnamentHeadUrl(null), despite
     * the empty default.
     */
    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getOrnamentTitleUrl() {
        return ornamentTitleUrl;
    }

    public void setOrnamentTitleUrl(String ornamentTitleUrl) {
        this.ornamentTitleUrl = ornamentTitleUrl;
    }

    /**
     * Boxed, so callers comparing it with an int must check for null first.
     */
    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }
}
