/*
 * Carries the state of one user entry between Android components by flattening it into a Parcel
 * and rebuilding it from one. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so the two methods
 * together define a single format. Nullable Integer and Long fields travel as a presence byte
 * followed by the value, Strings go through writeString and readString, and each primitive boolean
 * takes one byte. The remaining methods are plain accessors with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable value holder. None of the setters validate, so an instance parceled after a setter call
 * carries whatever was last stored, including null for the boxed fields.
 */
public class AvatarLiveRoomUserResponse implements Parcelable {
    /**
     * The boxed Integer and Long fields may be null. The parcel format keeps null distinct from
     * zero through a leading presence byte.
     */
    private Integer banMicrophone;
    private Integer voice;
    private Integer roleSex;
    private Integer userSex;
    private Integer userStatus;
    private Integer isOnline;
    private String userName;
    private Long userId;
    private String userHeadUrl;
    private Long avatarRoleId;
    private Long avatarLiveRoomUserId;
    private String roleName;
    private Integer microphone;
    private Integer avatarLiveAdmin;
    private String roleHeadUrl;
    private String roleHalfUrl;
    private String ornamentPartyUrl;
    /**
     * The six primitive booleans start as false after the no-argument constructor, and each is
     * parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean isTalking;
    private boolean isShowDownload;
    private boolean isStartShowDownload;
    private boolean isUnitySpeak;
    private boolean isCameraLens;
    private boolean isCameraLensClick;
    /**
     * count, vipRemainDays and suitType are primitives, so they default to 0 and are parceled with
     * writeInt without a presence byte. A 0 cannot be told apart from a value that was never set.
     */
    private int count;
    private int vipRemainDays;
    /*套装类型，1基础、2女僕、3武侠、4古风、5未来*/
    private int suitType;
    /*戳脑袋次数*/
    private Integer touchHeadEventNum;

    /**
     * Leaves every boxed field and String null and every primitive at 0 or false; callers fill the
     * object through the setters.
     */
    public AvatarLiveRoomUserResponse() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Reordering, adding or removing a
     * read without the matching write shifts every later value onto the wrong field.
     */
    protected AvatarLiveRoomUserResponse(Parcel in) {
        // A presence byte of 0 means the writer had null and wrote no int, so no int is read; any
        // other byte means an int follows. Example: banMicrophone 3 is stored as byte 1 then int 3
        // and comes back as 3, while null is stored as byte 0 alone and comes back null.
        if (in.readByte() == 0) {
            banMicrophone = null;
        } else {
            banMicrophone = in.readInt();
        }
        if (in.readByte() == 0) {
            voice = null;
        } else {
            voice = in.readInt();
        }
        if (in.readByte() == 0) {
            roleSex = null;
        } else {
            roleSex = in.readInt();
        }
        if (in.readByte() == 0) {
            userSex = null;
        } else {
            userSex = in.readInt();
        }
        if (in.readByte() == 0) {
            userStatus = null;
        } else {
            userStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isOnline = null;
        } else {
            isOnline = in.readInt();
        }
        // Strings need no presence byte because readString returns null when writeString was given
        // null.
        userName = in.readString();
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        userHeadUrl = in.readString();
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomUserId = null;
        } else {
            avatarLiveRoomUserId = in.readLong();
        }
        roleName = in.readString();
        if (in.readByte() == 0) {
            microphone = null;
        } else {
            microphone = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarLiveAdmin = null;
        } else {
            avatarLiveAdmin = in.readInt();
        }
        roleHeadUrl = in.readString();
        roleHalfUrl = in.readString();
        ornamentPartyUrl = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 bytes written for these flags.
        isTalking = in.readByte() != 0;
        isShowDownload = in.readByte() != 0;
        isStartShowDownload = in.readByte() != 0;
        isUnitySpeak = in.readByte() != 0;
        isCameraLens = in.readByte() != 0;
        isCameraLensClick = in.readByte() != 0;
        // These three ints are read unconditionally, matching the three writeInt calls that have
        // no presence byte.
        count = in.readInt();
        vipRemainDays = in.readInt();
        suitType = in.readInt();
        // touchHeadEventNum is the last value read, mirroring its place as the last value written.
        if (in.readByte() == 0) {
            touchHeadEventNum = null;
        } else {
            touchHeadEventNum = in.readInt();
        }
    }

    /**
     * Parcelable requires this public static CREATOR. Parcel reads use it to rebuild instances
     * through the protected constructor.
     */
    public static final Creator<AvatarLiveRoomUserResponse> CREATOR = new Creator<AvatarLiveRoomUserResponse>() {
        @Override
        public AvatarLiveRoomUserResponse createFromParcel(Parcel in) {
            return new AvatarLiveRoomUserResponse(in);
        }

        @Override
        public AvatarLiveRoomUserResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new AvatarLiveRoomUserResponse[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The flags argument is not used
     * by any write here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed value writes only a 0 byte. A non-null one writes 1 and then the unboxed
        // value, so unboxing never runs on null.
        if (banMicrophone == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(banMicrophone);
        }
        if (voice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(voice);
        }
        if (roleSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleSex);
        }
        if (userSex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userSex);
        }
        if (userStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userStatus);
        }
        if (isOnline == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOnline);
        }
        // writeString accepts null and the matching readString restores it, so String fields need
        // no presence byte.
        dest.writeString(userName);
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(userHeadUrl);
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (avatarLiveRoomUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomUserId);
        }
        dest.writeString(roleName);
        if (microphone == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(microphone);
        }
        if (avatarLiveAdmin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(avatarLiveAdmin);
        }
        dest.writeString(roleHeadUrl);
        dest.writeString(roleHalfUrl);
        dest.writeString(ornamentPartyUrl);
        // Each boolean becomes byte 1 or 0, which the reader turns back into a boolean with != 0.
        dest.writeByte((byte) (isTalking ? 1 : 0));
        dest.writeByte((byte) (isShowDownload ? 1 : 0));
        dest.writeByte((byte) (isStartShowDownload ? 1 : 0));
        dest.writeByte((byte) (isUnitySpeak ? 1 : 0));
        dest.writeByte((byte) (isCameraLens ? 1 : 0));
        dest.writeByte((byte) (isCameraLensClick ? 1 : 0));
        // Written without presence bytes because these fields are primitives and cannot be null.
        dest.writeInt(count);
        dest.writeInt(vipRemainDays);
        dest.writeInt(suitType);
        // Written last, matching the final read in the Parcel constructor.
        if (touchHeadEventNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(touchHeadEventNum);
        }
    }

    /**
     * Getters for boxed fields can return null. A caller that unboxes into int or long must check
     * first, or it gets a NullPointerException.
     */
    public Integer getBanMicrophone() {
        return banMicrophone;
    }

    public void setBanMicrophone(Integer banMicrophone) {
        this.banMicrophone = banMicrophone;
    }

    public Integer getVoice() {
        return voice;
    }

    public void setVoice(Integer voice) {
        this.voice = voice;
    }

    public Integer getRoleSex() {
        return roleSex;
    }

    public void setRoleSex(Integer roleSex) {
        this.roleSex = roleSex;
    }

    public Integer getUserSex() {
        return userSex;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Long getAvatarLiveRoomUserId() {
        return avatarLiveRoomUserId;
    }

    public void setAvatarLiveRoomUserId(Long avatarLiveRoomUserId) {
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getMicrophone() {
        return microphone;
    }

    public void setMicrophone(Integer microphone) {
        this.microphone = microphone;
    }

    public Integer getAvatarLiveAdmin() {
        return avatarLiveAdmin;
    }

    public void setAvatarLiveAdmin(Integer avatarLiveAdmin) {
        this.avatarLiveAdmin = avatarLiveAdmin;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public String getRoleHalfUrl() {
        return roleHalfUrl;
    }

    public void setRoleHalfUrl(String roleHalfUrl) {
        this.roleHalfUrl = roleHalfUrl;
    }

    public String getOrnamentPartyUrl() {
        return ornamentPartyUrl;
    }

    public void setOrnamentPartyUrl(String ornamentPartyUrl) {
        this.ornamentPartyUrl = ornamentPartyUrl;
    }

    /**
     * The boolean accessors drop the is prefix in their setter names, so the isTalking field is
     * set through setTalking.
     */
    public boolean isTalking() {
        return isTalking;
    }

    public void setTalking(boolean talking) {
        isTalking = talking;
    }

    public boolean isShowDownload() {
        return isShowDownload;
    }

    public void setShowDownload(boolean showDownload) {
        isShowDownload = showDownload;
    }

    public boolean isStartShowDownload() {
        return isStartShowDownload;
    }

    public void setStartShowDownload(boolean startShowDownload) {
        isStartShowDownload = startShowDownload;
    }

    public boolean isUnitySpeak() {
        return isUnitySpeak;
    }

    public void setUnitySpeak(boolean unitySpeak) {
        isUnitySpeak = unitySpeak;
    }

    public boolean isCameraLens() {
        return isCameraLens;
    }

    public void setCameraLens(boolean cameraLens) {
        isCameraLens = cameraLens;
    }

    public boolean isCameraLensClick() {
        return isCameraLensClick;
    }

    public void setCameraLensClick(boolean cameraLensClick) {
        isCameraLensClick = cameraLensClick;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    /**
     * suitType is a plain int, so an instance that was never given a value reports 0, which is not
     * one of the values listed on the field.
     */
    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public Integer getTouchHeadEventNum() {
        return touchHeadEventNum;
    }

    public void setTouchHeadEventNum(Integer touchHeadEventNum) {
        this.touchHeadEventNum = touchHeadEventNum;
    }
}
