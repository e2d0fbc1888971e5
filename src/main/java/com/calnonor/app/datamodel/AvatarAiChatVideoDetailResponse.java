/*
 * Holds one video detail and implements Parcelable, so it can travel through Bundles and Intents.
 * The protected Parcel constructor reads the sixteen fields in exactly the order writeToParcel
 * writes them, and CREATOR calls that constructor when the object is unmarshalled. The boxed
 * fields commentNum, isDownload and userId go through writeValue and readValue so that null
 * survives the trip. The primitives use writeInt and writeLong, and the strings use writeString.
 * Adding or reordering a field means changing both methods in the same way.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarAiChatVideoDetailResponse implements Parcelable {

    private long avatarAiChatVideoId;
    private long avatarRoleId;
    /**
     * Boxed, so it can be null and is parcelled with writeValue rather than writeInt.
     */
    private Integer commentNum;
    private String introduction;
    /**
     * Boxed Integer, unlike the int flags below, so it can be null.
     */
    private Integer isDownload;
    private int isFind;
    private int isFollow;
    private int isLike;
    private int likeNum;
    private String ornamentHeadUrl;
    private String ornamentTitleUrl;
    private String screenshotUrl;
    private String userHeadUrl;
    /**
     * Boxed Long, so it is parcelled with writeValue and may be null after reading.
     */
    private Long userId;
    private String userName;
    private String videoUrl;

    /**
     * Explicit no-argument constructor, needed because declaring the Parcel constructor removes
     * the default one.
     */
    public AvatarAiChatVideoDetailResponse() {
    }

    public long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public int getIsFind() {
        return isFind;
    }

    public void setIsFind(int isFind) {
        this.isFind = isFind;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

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

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Each read must match the type and position of the write in writeToParcel; one step out of
     * order shifts every later field and yields wrong values or a cast failure.
     */
    protected AvatarAiChatVideoDetailResponse(Parcel in) {
        avatarAiChatVideoId = in.readLong();
        avatarRoleId = in.readLong();
        // readValue returns Object, so the cast to Integer relies on writeValue having written an
        // Integer or null in this slot.
        commentNum = (Integer) in.readValue(getClass().getClassLoader());
        // readString returns null when null was written, so null strings round-trip.
        introduction = in.readString();
        isDownload = (Integer) in.readValue(getClass().getClassLoader());
        isFind = in.readInt();
        isFollow = in.readInt();
        isLike = in.readInt();
        likeNum = in.readInt();
        ornamentHeadUrl = in.readString();
        ornamentTitleUrl = in.readString();
        screenshotUrl = in.readString();
        userHeadUrl = in.readString();
        // Same pattern as commentNum: a Long or null written by writeValue comes back here.
        userId = (Long) in.readValue(getClass().getClassLoader());
        userName = in.readString();
        videoUrl = in.readString();
    }

    /**
     * The order here defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs first, matching the first two reads.
        dest.writeLong(avatarAiChatVideoId);
        dest.writeLong(avatarRoleId);
        // writeValue writes a type tag ahead of the value, so null is stored and restored as null,
        // not 0.
        dest.writeValue(commentNum);
        dest.writeString(introduction);
        dest.writeValue(isDownload);
        // Primitive ints go straight through writeInt.
        dest.writeInt(isFind);
        dest.writeInt(isFollow);
        dest.writeInt(isLike);
        dest.writeInt(likeNum);
        dest.writeString(ornamentHeadUrl);
        dest.writeString(ornamentTitleUrl);
        dest.writeString(screenshotUrl);
        dest.writeString(userHeadUrl);
        // Third boxed field, written with writeValue to keep null.
        dest.writeValue(userId);
        dest.writeString(userName);
        dest.writeString(videoUrl);
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild the object, so both its name and
     * its modifiers must stay as they are.
     */
    public static final Creator<AvatarAiChatVideoDetailResponse> CREATOR = new Creator<AvatarAiChatVideoDetailResponse>() {
        @Override
        public AvatarAiChatVideoDetailResponse createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in order.
            return new AvatarAiChatVideoDetailResponse(in);
        }

        @Override
        public AvatarAiChatVideoDetailResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new AvatarAiChatVideoDetailResponse[size];
        }
    };
}
