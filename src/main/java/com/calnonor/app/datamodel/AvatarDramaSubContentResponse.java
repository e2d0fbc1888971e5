/*
 * Holds one sub-content item (an id, a content type, a text body, a video URL and an
 * upload-in-progress flag) and lets Android flatten it into a Parcel and rebuild it. writeToParcel
 * and the Parcel constructor must stay mirror images. Each boxed field goes out as a presence byte
 * (0 for null, 1 otherwise), followed by its value only when present. The reader consumes the same
 * items in the same order.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AvatarDramaSubContentResponse implements Parcelable {

    /**
     * 子剧本内容ID
     */
    private Long avatarDramaSubContentId;

    /**
     * 内容类型
     */
    private Integer contentType;

    /**
     * 内容
     */
    private String content;

    /**
     * 视频路径
     */
    private String videoUrl;

    /**
     * 是否正在上传
     */
    private int isUploadingVideo;

    public AvatarDramaSubContentResponse() {
    }

    /**
     * Rebuilds an instance from data laid down by writeToParcel. Reading one item out of order
     * shifts every later read, so a new field must be added at the same position on both sides.
     */
    protected AvatarDramaSubContentResponse(Parcel in) {
        // A byte of 0 means null was written and no long follows, so nothing more is read for the
        // id.
        if (in.readByte() == 0) {
            avatarDramaSubContentId = null;
        } else {
            avatarDramaSubContentId = in.readLong();
        }
        if (in.readByte() == 0) {
            contentType = null;
        } else {
            contentType = in.readInt();
        }
        content = in.readString();
        videoUrl = in.readString();
        // This field is a primitive, so it has no presence byte and is always read; an instance
        // made with the no-arg constructor carries 0.
        isUploadingVideo = in.readInt();
    }

    public static final Creator<AvatarDramaSubContentResponse> CREATOR = new Creator<AvatarDramaSubContentResponse>() {
        @Override
        public AvatarDramaSubContentResponse createFromParcel(Parcel in) {
            return new AvatarDramaSubContentResponse(in);
        }

        @Override
        public AvatarDramaSubContentResponse[] newArray(int size) {
            return new AvatarDramaSubContentResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarDramaSubContentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarDramaSubContentId);
        }
        if (contentType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentType);
        }
        dest.writeString(content);
        dest.writeString(videoUrl);
        dest.writeInt(isUploadingVideo);
    }

    public Long getAvatarDramaSubContentId() {
        return avatarDramaSubContentId;
    }

    public void setAvatarDramaSubContentId(Long avatarDramaSubContentId) {
        this.avatarDramaSubContentId = avatarDramaSubContentId;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getIsUploadingVideo() {
        return isUploadingVideo;
    }

    public void setIsUploadingVideo(int isUploadingVideo) {
        this.isUploadingVideo = isUploadingVideo;
    }
}
