/*
 * Carries one AI role as a Parcelable: its profile and power values, chat settings and recent chat
 * history, meeting place, three RecallUser objects, and 3D position and rotation. The Parcel
 * constructor and writeToParcel share one fixed sequence. Nullable boxed numbers go out as a
 * presence byte (0 for null, 1 for a value) followed by the value only when present. Strings are
 * written directly, and Entity_TTSParam, RecallUser and ChatTr go through writeParcelable. The
 * chat history is a typed list decoded with AiDialog.CREATOR. Any field that is added, removed or
 * reordered must be changed identically in both methods.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 角色列表
 */
public class Entity_AiRoleList implements Parcelable {
    /**
     * Boxed so that "absent" stays distinct from 0, which is why this and the other boxed numbers
     * get a presence byte in the parcel.
     */
    private Long avatarRoleId;
    private Long userId;
    private String roleName;
    private String background;
    private String profileId;
    private Integer power;
    private Integer sex;
    private String roleAvatarData;
    private Integer isVoice;
    private String style;
    /**
     * Unlike power and powerNew, this is a primitive int. It is always written as a plain int with
     * no presence byte and defaults to 0.
     */
    private int powerInit;
    private Entity_TTSParam ttsParam;
    private Integer feelValue;
    private Integer isStrengthen;
    private Integer isFollow;
    private String characterSet;
    private String chatStyleNew;
    /**
     * Starts as an empty list for instances made with the no-arg constructor. Parcel-built
     * instances instead hold whatever createTypedArrayList returns, which is null when a null list
     * was written.
     */
    private List<AiDialog> aiChatHistoryList = new ArrayList<>();
    private String actionId;
    private String emojiId;
    private Integer suitType;
    private String nickName;
    private Long avatarMeetPlaceId;
    private String placeName;
    private String placeType;
    private String meetPlaceUrl;
    /**
     * recallUser, passiveEvent and firstUser share the RecallUser type and are written back to
     * back, so their position in the parcel alone decides which field each read fills.
     */
    private RecallUser recallUser;
    private RecallUser passiveEvent;
    private RecallUser firstUser;
    /**
     * The three position floats and rotationY are each optional and use the same presence-byte
     * scheme as the boxed integers.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    private Integer powerNew;
    private ChatTr chatTr;

    public Entity_AiRoleList() {
    }


    /**
     * Mirrors writeToParcel field for field. Example: with avatarRoleId null and userId 42, the
     * parcel begins with byte 0, then byte 1 and long 42. The first check reads 0 and sets
     * avatarRoleId to null without reading a long; the second reads 1 and then reads 42. Any
     * nonzero byte is taken as "present".
     */
    protected Entity_AiRoleList(Parcel in) {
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
        roleName = in.readString();
        background = in.readString();
        profileId = in.readString();
        if (in.readByte() == 0) {
            power = null;
        } else {
            power = in.readInt();
        }
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        roleAvatarData = in.readString();
        if (in.readByte() == 0) {
            isVoice = null;
        } else {
            isVoice = in.readInt();
        }
        style = in.readString();
        powerInit = in.readInt();
        // Uses Entity_TTSParam's class loader so the nested object's class can be resolved. A null
        // written by writeToParcel comes back as null.
        ttsParam = in.readParcelable(Entity_TTSParam.class.getClassLoader());
        if (in.readByte() == 0) {
            feelValue = null;
        } else {
            feelValue = in.readInt();
        }
        if (in.readByte() == 0) {
            isStrengthen = null;
        } else {
            isStrengthen = in.readInt();
        }
        if (in.readByte() == 0) {
            isFollow = null;
        } else {
            isFollow = in.readInt();
        }
        characterSet = in.readString();
        chatStyleNew = in.readString();
        // Reads the count and items written by writeTypedList, using AiDialog.CREATOR to build
        // each entry. They must appear at exactly this point in the stream.
        aiChatHistoryList = in.createTypedArrayList(AiDialog.CREATOR);
        actionId = in.readString();
        emojiId = in.readString();
        if (in.readByte() == 0) {
            suitType = null;
        } else {
            suitType = in.readInt();
        }
        nickName = in.readString();
        if (in.readByte() == 0) {
            avatarMeetPlaceId = null;
        } else {
            avatarMeetPlaceId = in.readLong();
        }
        placeName = in.readString();
        placeType = in.readString();
        meetPlaceUrl = in.readString();
        // These three reads must stay in the same order as the three RecallUser writes in
        // writeToParcel, or the fields would silently swap.
        recallUser = in.readParcelable(RecallUser.class.getClassLoader());
        passiveEvent = in.readParcelable(RecallUser.class.getClassLoader());
        firstUser = in.readParcelable(RecallUser.class.getClassLoader());
        // Each optional float starts with its marker byte. If the writer skipped a marker, this
        // read would consume the wrong bytes and every later field would shift.
        if (in.readByte() == 0) {
            positionX = null;
        } else {
            positionX = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionY = null;
        } else {
            positionY = in.readFloat();
        }
        if (in.readByte() == 0) {
            positionZ = null;
        } else {
            positionZ = in.readFloat();
        }
        if (in.readByte() == 0) {
            rotationY = null;
        } else {
            rotationY = in.readFloat();
        }
        if (in.readByte() == 0) {
            powerNew = null;
        } else {
            powerNew = in.readInt();
        }
        // This is the last item in the stream, read with ChatTr's own class loader.
        chatTr = in.readParcelable(ChatTr.class.getClassLoader());
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. For each boxed number, null
     * becomes a lone byte 0, so no null is ever unboxed. Example: power = 5 writes byte 1 then int
     * 5, while sex = null writes only byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(roleName);
        dest.writeString(background);
        dest.writeString(profileId);
        if (power == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(power);
        }
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(roleAvatarData);
        if (isVoice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVoice);
        }
        dest.writeString(style);
        // Goes out as a bare int with no marker, matching the plain readInt in the constructor.
        dest.writeInt(powerInit);
        // The flags are passed through to the nested object, as with the later RecallUser and
        // ChatTr writes.
        dest.writeParcelable(ttsParam, flags);
        if (feelValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(feelValue);
        }
        if (isStrengthen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isStrengthen);
        }
        if (isFollow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFollow);
        }
        dest.writeString(characterSet);
        dest.writeString(chatStyleNew);
        // A null list is accepted here, and reading it back yields null rather than the empty
        // default.
        dest.writeTypedList(aiChatHistoryList);
        dest.writeString(actionId);
        dest.writeString(emojiId);
        if (suitType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(suitType);
        }
        dest.writeString(nickName);
        if (avatarMeetPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarMeetPlaceId);
        }
        dest.writeString(placeName);
        dest.writeString(placeType);
        dest.writeString(meetPlaceUrl);
        dest.writeParcelable(recallUser, flags);
        dest.writeParcelable(passiveEvent, flags);
        dest.writeParcelable(firstUser, flags);
        if (positionX == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionX);
        }
        if (positionY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionY);
        }
        if (positionZ == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(positionZ);
        }
        if (rotationY == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rotationY);
        }
        if (powerNew == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(powerNew);
        }
        // Must remain the final write so that it lines up with the constructor's last read.
        dest.writeParcelable(chatTr, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the parcel.
        return 0;
    }

    /**
     * This is the framework's entry point for rebuilding single instances and arrays of them from
     * a Parcel.
     */
    public static final Creator<Entity_AiRoleList> CREATOR = new Creator<Entity_AiRoleList>() {
        @Override
        public Entity_AiRoleList createFromParcel(Parcel in) {
            return new Entity_AiRoleList(in);
        }

        @Override
        public Entity_AiRoleList[] newArray(int size) {
            return new Entity_AiRoleList[size];
        }
    };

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

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public Integer getPower() {
        return power;
    }

    public void setPower(Integer power) {
        this.power = power;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public Integer getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(Integer isVoice) {
        this.isVoice = isVoice;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getPowerInit() {
        return powerInit;
    }

    public void setPowerInit(int powerInit) {
        this.powerInit = powerInit;
    }

    public Entity_TTSParam getTtsParam() {
        return ttsParam;
    }

    public void setTtsParam(Entity_TTSParam ttsParam) {
        this.ttsParam = ttsParam;
    }

    public Integer getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(Integer feelValue) {
        this.feelValue = feelValue;
    }

    public Integer getIsStrengthen() {
        return isStrengthen;
    }

    public void setIsStrengthen(Integer isStrengthen) {
        this.isStrengthen = isStrengthen;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    /**
     * Returns the stored list itself, so callers can add entries directly. It may be null after
     * unparcelling a null list.
     */
    public List<AiDialog> getAiChatHistoryList() {
        return aiChatHistoryList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getAiChatHistoryList.
     */
    public void setAiChatHistoryList(List<AiDialog> aiChatHistoryList) {
        this.aiChatHistoryList = aiChatHistoryList;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public Integer getSuitType() {
        return suitType;
    }

    public void setSuitType(Integer suitType) {
        this.suitType = suitType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getAvatarMeetPlaceId() {
        return avatarMeetPlaceId;
    }

    public void setAvatarMeetPlaceId(Long avatarMeetPlaceId) {
        this.avatarMeetPlaceId = avatarMeetPlaceId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getMeetPlaceUrl() {
        return meetPlaceUrl;
    }

    public void setMeetPlaceUrl(String meetPlaceUrl) {
        this.meetPlaceUrl = meetPlaceUrl;
    }

    public RecallUser getRecallUser() {
        return recallUser;
    }

    public void setRecallUser(RecallUser recallUser) {
        this.recallUser = recallUser;
    }

    public RecallUser getPassiveEvent() {
        return passiveEvent;
    }

    public void setPassiveEvent(RecallUser passiveEvent) {
        this.passiveEvent = passiveEvent;
    }

    public RecallUser getFirstUser() {
        return firstUser;
    }

    public void setFirstUser(RecallUser firstUser) {
        this.firstUser = firstUser;
    }

    public Float getPositionX() {
        return positionX;
    }

    public void setPositionX(Float positionX) {
        this.positionX = positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public void setPositionY(Float positionY) {
        this.positionY = positionY;
    }

    public Float getPositionZ() {
        return positionZ;
    }

    public void setPositionZ(Float positionZ) {
        this.positionZ = positionZ;
    }

    public Float getRotationY() {
        return rotationY;
    }

    public void setRotationY(Float rotationY) {
        this.rotationY = rotationY;
    }

    public Integer getPowerNew() {
        return powerNew;
    }

    public void setPowerNew(Integer powerNew) {
        this.powerNew = powerNew;
    }

    public ChatTr getChatTr() {
        return chatTr;
    }

    public void setChatTr(ChatTr chatTr) {
        this.chatTr = chatTr;
    }
}
