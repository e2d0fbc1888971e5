/*
 * Holds one video record (owner, text, counters, integer status codes, timestamps and four typed
 * lists) and moves it between Android components by flattening it into a Parcel. writeToParcel
 * emits the fields in a fixed sequence, and the Parcel constructor reads them back in exactly that
 * sequence. Android calls CREATOR to rebuild instances. Getters and setters only read and replace
 * fields, and the list getters hand out the stored list itself. The onFocus and onPlaying flags
 * are parcelled along with the other fields, so a rebuilt copy keeps their current values.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.SP_BaseModel;

import java.util.List;

/**
 * Only fields declared in this class go into the parcel; neither parcel method reads or writes
 * state inherited from SP_BaseModel, so any state kept there is not carried across a parcel round
 * trip.
 */
public class Entity_Video extends SP_BaseModel implements Parcelable {

    private long videoId;
    private String videoUrl;
    private long ipId;
    private long playId;
    private long theatreId;
    private long userId;
    private String userName;
    private String userHeadImg;
    private String videoName;
    private int videoType;
    private long relationId;
    private String cover;
    private String content;
    private int duration;
    private int videoLiked;
    private int likes;
    private int showTimes;
    private int videoStatus;
    private int isDelete;
    private String review;
    private long createTime;
    private long modifyTime;
    /**
     * Each of these four lists may be null: writeTypedList records a null list as size -1 and
     * createTypedArrayList turns that back into null, while an empty list comes back as a new
     * empty ArrayList.
     */
    private List<Object_Label> labels;
    private List<Entity_File> filesResponseList;
    private List<Entity_Image> imagesList;
    private List<Entity_VideoUser> videoUserList;

    /**
     * Starts false for a new instance and is written to the parcel as one byte, so a copy rebuilt
     * from a parcel keeps the value it had when written; onPlaying below works the same way.
     */
    private boolean onFocus;

    private boolean onPlaying;

    public Entity_Video() {
    }

    /**
     * Must read values in the same order and with the same types that writeToParcel writes them,
     * since a Parcel stores no field names; swapping two adjacent longs such as ipId and playId
     * would silently fill the wrong fields instead of failing.
     */
    protected Entity_Video(Parcel in) {
        videoId = in.readLong();
        videoUrl = in.readString();
        ipId = in.readLong();
        playId = in.readLong();
        theatreId = in.readLong();
        userId = in.readLong();
        userName = in.readString();
        userHeadImg = in.readString();
        videoName = in.readString();
        videoType = in.readInt();
        relationId = in.readLong();
        cover = in.readString();
        content = in.readString();
        duration = in.readInt();
        videoLiked = in.readInt();
        likes = in.readInt();
        showTimes = in.readInt();
        videoStatus = in.readInt();
        isDelete = in.readInt();
        review = in.readString();
        // Each list is rebuilt with its element type's own CREATOR, so every element class must
        // read back exactly what its writeToParcel wrote, or every value after it shifts.
        labels = in.createTypedArrayList(Object_Label.CREATOR);
        filesResponseList = in.createTypedArrayList(Entity_File.CREATOR);
        imagesList = in.createTypedArrayList(Entity_Image.CREATOR);
        videoUserList = in.createTypedArrayList(Entity_VideoUser.CREATOR);
        // The timestamps come after the lists here and in writeToParcel, not in declaration order;
        // when adding a field, follow the parcel order in both methods, not the field list.
        createTime = in.readLong();
        modifyTime = in.readLong();
        // Any non-zero byte becomes true, matching the 1 or 0 written by writeToParcel.
        onFocus = in.readByte() != 0;
        onPlaying = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel and to
     * allocate arrays when a parcel holds an array of videos.
     */
    public static final Creator<Entity_Video> CREATOR = new Creator<Entity_Video>() {
        @Override
        public Entity_Video createFromParcel(Parcel in) {
            return new Entity_Video(in);
        }

        @Override
        public Entity_Video[] newArray(int size) {
            return new Entity_Video[size];
        }
    };

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public long getPlayId() {
        return playId;
    }

    public void setPlayId(long playId) {
        this.playId = playId;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getVideoLiked() {
        return videoLiked;
    }

    public void setVideoLiked(int videoLiked) {
        this.videoLiked = videoLiked;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object, and
     * setLabels keeps the caller's list the same way; the other three list accessors behave alike.
     */
    public List<Object_Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Object_Label> labels) {
        this.labels = labels;
    }

    public List<Entity_File> getFilesResponseList() {
        return filesResponseList;
    }

    public void setFilesResponseList(List<Entity_File> filesResponseList) {
        this.filesResponseList = filesResponseList;
    }

    public List<Entity_Image> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<Entity_Image> imagesList) {
        this.imagesList = imagesList;
    }

    public List<Entity_VideoUser> getVideoUserList() {
        return videoUserList;
    }

    public void setVideoUserList(List<Entity_VideoUser> videoUserList) {
        this.videoUserList = videoUserList;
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

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public boolean isOnPlaying() {
        return onPlaying;
    }

    public void setOnPlaying(boolean onPlaying) {
        this.onPlaying = onPlaying;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this bitmask
     * can flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence defines the parcel layout that the Parcel constructor reads back;
        // the flags argument is not used.
        dest.writeLong(videoId);
        dest.writeString(videoUrl);
        dest.writeLong(ipId);
        dest.writeLong(playId);
        dest.writeLong(theatreId);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(userHeadImg);
        dest.writeString(videoName);
        dest.writeInt(videoType);
        dest.writeLong(relationId);
        dest.writeString(cover);
        dest.writeString(content);
        dest.writeInt(duration);
        dest.writeInt(videoLiked);
        dest.writeInt(likes);
        dest.writeInt(showTimes);
        dest.writeInt(videoStatus);
        dest.writeInt(isDelete);
        dest.writeString(review);
        // For each list, writeTypedList writes the size and then calls each element's
        // writeToParcel, or writes -1 when the list is null.
        dest.writeTypedList(labels);
        dest.writeTypedList(filesResponseList);
        dest.writeTypedList(imagesList);
        dest.writeTypedList(videoUserList);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        // true is written as 1 and false as 0, and the Parcel constructor reads them back with !=
        // 0.
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeByte((byte) (onPlaying ? 1 : 0));
    }
}
