/*
 * Carries one video item (ids, media URLs, screen size, script text, author info and an image
 * list) plus client-side flags, and lets Android pass it between components as a Parcel. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two
 * methods form one format and must be changed together. Nullable boxed numbers are sent as a
 * presence byte, followed by the value only when it is present. Strings, the image list and the
 * primitive fields are written directly. CREATOR calls the Parcel constructor when Android
 * rebuilds an instance, and the remaining methods are plain getters and setters.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.networkutils.networkmodel.ImageModBean;

import java.util.List;

public class PiaGameVideoResponse implements Parcelable {
    /**
     * Numeric ids and counts are boxed so that an absent value stays null instead of becoming 0.
     * The parcel code keeps that distinction with one flag byte per field.
     */
    private Long piaGameVideoId;
    private Long piaSubDramaId;
    private Integer subDramaNum;
    private Integer videoNum;
    private Long ipId;
    private Long roleId;
    private Long personModelId;
    private Long userId;
    private Long envModelId;
    private String cover;
    private String videoUrl;
    private Integer screenWidth;
    private Integer screenHeight;
    private String scriptContent;
    private String  detail;
    private String headImg;
    private Integer duration;
    private Integer seen;
    private String nickName;
    private String roleName;

    /**
     * Parceled as a typed list through ImageModBean's own CREATOR, so this class round-trips only
     * while ImageModBean stays Parcelable.
     */
    private List<ImageModBean> imageList;

    /**
     * The fields from here down are primitives and cannot be null. The booleans default to false,
     * and temp_positionId starts at -1 rather than 0.
     */
    private boolean onFocus = false;

    /*用来标记是否在首页*/
    private boolean isHome = false;

    private int temp_positionId = -1;

    private int quickVideo;

    private String word;

    private String dubVoiceUrl;


    /**
     * Leaves every boxed field, string and the list null, both booleans false, temp_positionId at
     * -1 and quickVideo at 0, so all content must come through setters.
     */
    public PiaGameVideoResponse() {
    }

    /**
     * Rebuilds an instance by reading in the same sequence writeToParcel wrote. Any field added,
     * removed or reordered on one side must be mirrored on the other, or every later read lands on
     * the wrong bytes.
     */
    protected PiaGameVideoResponse(Parcel in) {
        // Flag byte 0 means the writer stored null and no long follows, and any other value means
        // a long comes next. Example: an id of 42 was written as byte 1 then long 42, while a null
        // id was written as byte 0 alone.
        if (in.readByte() == 0) {
            piaGameVideoId = null;
        } else {
            piaGameVideoId = in.readLong();
        }
        if (in.readByte() == 0) {
            piaSubDramaId = null;
        } else {
            piaSubDramaId = in.readLong();
        }
        if (in.readByte() == 0) {
            subDramaNum = null;
        } else {
            subDramaNum = in.readInt();
        }
        if (in.readByte() == 0) {
            videoNum = null;
        } else {
            videoNum = in.readInt();
        }
        if (in.readByte() == 0) {
            ipId = null;
        } else {
            ipId = in.readLong();
        }
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        if (in.readByte() == 0) {
            personModelId = null;
        } else {
            personModelId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            envModelId = null;
        } else {
            envModelId = in.readLong();
        }
        // cover and videoUrl sit between envModelId and screenWidth in the stream, and readString
        // restores null for a string written as null, so they carry no flag byte.
        cover = in.readString();
        videoUrl = in.readString();
        if (in.readByte() == 0) {
            screenWidth = null;
        } else {
            screenWidth = in.readInt();
        }
        if (in.readByte() == 0) {
            screenHeight = null;
        } else {
            screenHeight = in.readInt();
        }
        scriptContent = in.readString();
        detail = in.readString();
        headImg = in.readString();
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            seen = null;
        } else {
            seen = in.readInt();
        }
        nickName = in.readString();
        roleName = in.readString();
        // Reads the list with ImageModBean.CREATOR, pairing with writeTypedList in writeToParcel.
        imageList = in.createTypedArrayList(ImageModBean.CREATOR);
        // Booleans were written as 1 or 0, and any nonzero byte reads back as true.
        onFocus = in.readByte() != 0;
        isHome = in.readByte() != 0;
        temp_positionId = in.readInt();
        quickVideo = in.readInt();
        word = in.readString();
        dubVoiceUrl = in.readString();
    }

    /**
     * Android uses this static field to recreate instances from a Parcel, and newArray supplies
     * correctly typed arrays when unparceling arrays of this class.
     */
    public static final Creator<PiaGameVideoResponse> CREATOR = new Creator<PiaGameVideoResponse>() {
        @Override
        public PiaGameVideoResponse createFromParcel(Parcel in) {
            return new PiaGameVideoResponse(in);
        }

        @Override
        public PiaGameVideoResponse[] newArray(int size) {
            return new PiaGameVideoResponse[size];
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
     * Writes every field and ignores flags. The sequence here defines the wire order that the
     * Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed value writes only byte 0 so the reader skips the value. A non-null value
        // writes byte 1, then the value unboxed through writeLong or writeInt.
        if (piaGameVideoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaGameVideoId);
        }
        if (piaSubDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaSubDramaId);
        }
        if (subDramaNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subDramaNum);
        }
        if (videoNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(videoNum);
        }
        if (ipId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ipId);
        }
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        if (personModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(personModelId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (envModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(envModelId);
        }
        // Strings are written directly because writeString records a null marker itself, so no
        // separate presence byte is needed.
        dest.writeString(cover);
        dest.writeString(videoUrl);
        if (screenWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(screenWidth);
        }
        if (screenHeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(screenHeight);
        }
        dest.writeString(scriptContent);
        dest.writeString(detail);
        dest.writeString(headImg);
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        if (seen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seen);
        }
        dest.writeString(nickName);
        dest.writeString(roleName);
        // Each element is flattened by its own parceling code and is read back by
        // createTypedArrayList on the other side.
        dest.writeTypedList(imageList);
        // onFocus and isHome go out as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (onFocus ? 1 : 0));
        dest.writeByte((byte) (isHome ? 1 : 0));
        // temp_positionId and quickVideo are primitives and are written raw with no presence byte,
        // so the default -1 passes through unchanged.
        dest.writeInt(temp_positionId);
        dest.writeInt(quickVideo);
        dest.writeString(word);
        dest.writeString(dubVoiceUrl);
    }

    public Long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(Long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }

    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public Integer getSubDramaNum() {
        return subDramaNum;
    }

    public void setSubDramaNum(Integer subDramaNum) {
        this.subDramaNum = subDramaNum;
    }

    public Integer getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(Integer videoNum) {
        this.videoNum = videoNum;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(Long personModelId) {
        this.personModelId = personModelId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(Long envModelId) {
        this.envModelId = envModelId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Integer getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getSeen() {
        return seen;
    }

    public void setSeen(Integer seen) {
        this.seen = seen;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list alter this object.
     */
    public List<ImageModBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageModBean> imageList) {
        this.imageList = imageList;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public int getTemp_positionId() {
        return temp_positionId;
    }

    public void setTemp_positionId(int temp_positionId) {
        this.temp_positionId = temp_positionId;
    }

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }
}
