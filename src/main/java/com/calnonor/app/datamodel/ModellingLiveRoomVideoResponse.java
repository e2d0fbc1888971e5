/*
 * Holds one video entry of a live room (urls, role name and head image, word text, several Long
 * ids, seen and QuickVideo ints and a focus flag) and serialises it into a Parcel for passing
 * between Android components. Writing and reading mirror each other field by field in declaration
 * order. Strings and ints go straight in, each Long is preceded by a presence byte so that null
 * survives the trip, and the boolean becomes one byte. Adding or reordering a field means changing
 * both methods together, or every later field is read from the wrong offset.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ModellingLiveRoomVideoResponse implements Parcelable {
    private String videoUrl;
    /**
     * The ids are boxed Long so they may be null. The other ints and the flag are primitives and
     * default to 0 and false.
     */
    private Long avatarLiveRoomUserId;
    private String roleName;
    private Long avatarLiveRoomVideoId;
    private Long avatarLiveRoomPlayerId;
    private Long userId;
    private String word;
    private String roleHeadUrl;
    private String avatarRoleId;
    private String dubVoiceUrl;
    private int seen;
    private Long avatarLiveRoomId;
    private int QuickVideo;
    private boolean onFocus;

    public ModellingLiveRoomVideoResponse() {
    }


    protected ModellingLiveRoomVideoResponse(Parcel in) {
        videoUrl = in.readString();
        // A 0 marker means null and no long follows; otherwise exactly one long follows. For
        // example, a null avatarLiveRoomUserId is written as byte 0 and then roleName's string, so
        // that string is read right after the marker.
        if (in.readByte() == 0) {
            avatarLiveRoomUserId = null;
        } else {
            avatarLiveRoomUserId = in.readLong();
        }
        roleName = in.readString();
        if (in.readByte() == 0) {
            avatarLiveRoomVideoId = null;
        } else {
            avatarLiveRoomVideoId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarLiveRoomPlayerId = null;
        } else {
            avatarLiveRoomPlayerId = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        word = in.readString();
        roleHeadUrl = in.readString();
        avatarRoleId = in.readString();
        dubVoiceUrl = in.readString();
        // seen and QuickVideo have no marker, so they are read unconditionally and come back as
        // whatever was written, 0 included.
        seen = in.readInt();
        if (in.readByte() == 0) {
            avatarLiveRoomId = null;
        } else {
            avatarLiveRoomId = in.readLong();
        }
        QuickVideo = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 0 or 1.
        onFocus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        // Auto-unboxing a null Long for writeLong would throw NullPointerException. Each boxed id
        // is therefore checked first and written as a lone 0 marker when absent.
        if (avatarLiveRoomUserId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomUserId);
        }
        dest.writeString(roleName);
        if (avatarLiveRoomVideoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomVideoId);
        }
        if (avatarLiveRoomPlayerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomPlayerId);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(word);
        dest.writeString(roleHeadUrl);
        dest.writeString(avatarRoleId);
        dest.writeString(dubVoiceUrl);
        dest.writeInt(seen);
        // avatarLiveRoomId comes after seen rather than next to the other ids, so the reader must
        // keep this same position.
        if (avatarLiveRoomId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarLiveRoomId);
        }
        dest.writeInt(QuickVideo);
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModellingLiveRoomVideoResponse> CREATOR = new Creator<ModellingLiveRoomVideoResponse>() {
        @Override
        public ModellingLiveRoomVideoResponse createFromParcel(Parcel in) {
            return new ModellingLiveRoomVideoResponse(in);
        }

        @Override
        public ModellingLiveRoomVideoResponse[] newArray(int size) {
            return new ModellingLiveRoomVideoResponse[size];
        }
    };

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public Long getAvatarLiveRoomVideoId() {
        return avatarLiveRoomVideoId;
    }

    public void setAvatarLiveRoomVideoId(Long avatarLiveRoomVideoId) {
        this.avatarLiveRoomVideoId = avatarLiveRoomVideoId;
    }

    public Long getAvatarLiveRoomPlayerId() {
        return avatarLiveRoomPlayerId;
    }

    public void setAvatarLiveRoomPlayerId(Long avatarLiveRoomPlayerId) {
        this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    public String getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(String avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getDubVoiceUrl() {
        return dubVoiceUrl;
    }

    public void setDubVoiceUrl(String dubVoiceUrl) {
        this.dubVoiceUrl = dubVoiceUrl;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public Long getAvatarLiveRoomId() {
        return avatarLiveRoomId;
    }

    public void setAvatarLiveRoomId(Long avatarLiveRoomId) {
        this.avatarLiveRoomId = avatarLiveRoomId;
    }

    public int getQuickVideo() {
        return QuickVideo;
    }

    /**
     * Assigns the capitalised field directly. The lowercase parameter name keeps the two distinct,
     * so no this prefix is needed.
     */
    public void setQuickVideo(int quickVideo) {
        QuickVideo = quickVideo;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
