/*
 * Holds one role record as mutable fields and lets it travel through Android's Parcel mechanism.
 * writeToParcel flattens every field in one fixed sequence. The Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two lists together define the
 * wire layout and must change in step. Strings rely on writeString/readString to carry null,
 * booleans become a 0/1 byte, and each boxed Float, Integer or Long is preceded by a presence byte
 * so that null survives the round trip. All other members are plain getters and setters with no
 * checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No setter validates or copies its argument, and writeToParcel sends whatever the fields hold at
 * the moment it is called, so changes made after parceling do not reach the rebuilt copy.
 */
public class Entity_AddRole implements Parcelable {

    private long avatarRoleId;
    private long userId;
    private String name;
    private String nickName;
    private String halfUrl;
    private long birthday;
    private int sex;
    private String interest;
    private String adept;
    private String favoriteFoods;
    private String attache;
    private String hate;
    private String characterSet;
    private String bgStory;
    private String roleAvatarData;
    private int sceneType;
    private int apValue;
    private String businessType;
    private String standUrl;
    private String actionList;
    private String msgContent;
    private String transcribeJson;
    private String headUrl;
    private String rolePosterUrl;
    private String imgUrl;
    private String authorName;
    private int suitType;
    private int defaultRole;
    private int popularValue;
    private int likeNum;
    private int fansNum;
    private int pickRole;
    private int unreadMessageNum;
    private long createTime;
    private long roleWorldHotValue;
    /**
     * Travels as one byte; its accessors are isExistence() and setExistence(), without the field's
     * own prefix repeated.
     */
    private boolean isExistence;
    /**
     * From here on the boxed Float, Integer and Long fields start out null rather than 0. That
     * distinct absent state is why the parcel layout gives each of them a presence byte, while the
     * primitive fields above simply default to 0 or false.
     */
    private Float positionX;
    private Float positionY;
    private Float positionZ;
    private Float rotationY;
    private Integer age;
    private Integer height;
    private Long virtualDubId;
    private Integer speed;
    private Integer pitch;
    private String dubName;//音色名称
    /**
     * A primitive float amid boxed numbers: it can never be null, starts at 0.0f, and is parceled
     * bare with no presence byte.
     */
    private float koupi;
    private String effect;
    private String starSign;
    private String starSignEn;
    private String chatStyleNew;
    private Integer publicAi;
    private Integer isSelfie;
    private String actionId;
    private String emojiId;
    /**
     * Last field in the parcel layout, sent as one byte.
     */
    private boolean isLock;

    /**
     * Leaves every field at its Java default. writeToParcel can still handle such an instance,
     * since each field that may be null is either a String or guarded by a presence byte.
     */
    public Entity_AddRole() {
    }

    /**
     * Rebuilds an instance by consuming items in exactly the order writeToParcel produced them. A
     * Parcel stores no field names, so one read taken out of order or at the wrong width shifts
     * every later read onto the wrong bytes.
     */
    protected Entity_AddRole(Parcel in) {
        avatarRoleId = in.readLong();
        userId = in.readLong();
        name = in.readString();
        nickName = in.readString();
        halfUrl = in.readString();
        birthday = in.readLong();
        sex = in.readInt();
        interest = in.readString();
        adept = in.readString();
        favoriteFoods = in.readString();
        attache = in.readString();
        hate = in.readString();
        characterSet = in.readString();
        bgStory = in.readString();
        roleAvatarData = in.readString();
        sceneType = in.readInt();
        apValue = in.readInt();
        businessType = in.readString();
        standUrl = in.readString();
        actionList = in.readString();
        msgContent = in.readString();
        transcribeJson = in.readString();
        headUrl = in.readString();
        rolePosterUrl = in.readString();
        imgUrl = in.readString();
        authorName = in.readString();
        suitType = in.readInt();
        defaultRole = in.readInt();
        popularValue = in.readInt();
        likeNum = in.readInt();
        fansNum = in.readInt();
        pickRole = in.readInt();
        unreadMessageNum = in.readInt();
        createTime = in.readLong();
        roleWorldHotValue = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1 here.
        isExistence = in.readByte() != 0;
        // Presence byte: 0 means the sender held null and nothing follows, so no float may be
        // read; any other value means a float comes next. For example, positionX = 2.5f arrives as
        // 1 then 2.5f, while null arrives as a lone 0.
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
        // Same pattern for the boxed Integer fields; a missing age stays null instead of becoming
        // 0.
        if (in.readByte() == 0) {
            age = null;
        } else {
            age = in.readInt();
        }
        if (in.readByte() == 0) {
            height = null;
        } else {
            height = in.readInt();
        }
        // virtualDubId is the one boxed Long, so its value is read with readLong to match the
        // writeLong on the sending side.
        if (in.readByte() == 0) {
            virtualDubId = null;
        } else {
            virtualDubId = in.readLong();
        }
        if (in.readByte() == 0) {
            speed = null;
        } else {
            speed = in.readInt();
        }
        if (in.readByte() == 0) {
            pitch = null;
        } else {
            pitch = in.readInt();
        }
        // Strings need no presence byte because readString returns null for a string that was
        // written as null.
        dubName = in.readString();
        // koupi sits between two strings and is read bare, matching the unguarded writeFloat.
        koupi = in.readFloat();
        effect = in.readString();
        starSign = in.readString();
        starSignEn = in.readString();
        chatStyleNew = in.readString();
        // publicAi and isSelfie return to the presence-byte pattern after the run of strings; both
        // come back as an Integer or null.
        if (in.readByte() == 0) {
            publicAi = null;
        } else {
            publicAi = in.readInt();
        }
        if (in.readByte() == 0) {
            isSelfie = null;
        } else {
            isSelfie = in.readInt();
        }
        actionId = in.readString();
        emojiId = in.readString();
        // Final item. A field added later has to be read here and written at the end of
        // writeToParcel, or else both sides must be changed at the same position.
        isLock = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild instances from a Parcel
     * and to allocate typed arrays when a Parcel holds several of them; without it, reading this
     * class back fails.
     */
    public static final Creator<Entity_AddRole> CREATOR = new Creator<Entity_AddRole>() {
        @Override
        public Entity_AddRole createFromParcel(Parcel in) {
            return new Entity_AddRole(in);
        }

        @Override
        public Entity_AddRole[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new Entity_AddRole[size];
        }
    };

    /**
     * 0 declares that the flattened form holds no file descriptors; every field is a primitive, a
     * boxed number or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. flags is not consulted,
     * so the output is the same whatever write context the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(avatarRoleId);
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(halfUrl);
        dest.writeLong(birthday);
        dest.writeInt(sex);
        dest.writeString(interest);
        dest.writeString(adept);
        dest.writeString(favoriteFoods);
        dest.writeString(attache);
        dest.writeString(hate);
        dest.writeString(characterSet);
        dest.writeString(bgStory);
        dest.writeString(roleAvatarData);
        dest.writeInt(sceneType);
        dest.writeInt(apValue);
        dest.writeString(businessType);
        dest.writeString(standUrl);
        dest.writeString(actionList);
        dest.writeString(msgContent);
        dest.writeString(transcribeJson);
        dest.writeString(headUrl);
        dest.writeString(rolePosterUrl);
        dest.writeString(imgUrl);
        dest.writeString(authorName);
        dest.writeInt(suitType);
        dest.writeInt(defaultRole);
        dest.writeInt(popularValue);
        dest.writeInt(likeNum);
        dest.writeInt(fansNum);
        dest.writeInt(pickRole);
        dest.writeInt(unreadMessageNum);
        dest.writeLong(createTime);
        dest.writeLong(roleWorldHotValue);
        dest.writeByte((byte) (isExistence ? 1 : 0));
        // A null boxed field costs a single 0 byte; a set one costs a 1 byte followed by the
        // value. The float is unboxed only on the non-null branch, so a null position never throws
        // here.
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
        // Same guard for the Integer fields; writing age without it would unbox null and throw.
        if (age == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(age);
        }
        if (height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(height);
        }
        // Written with writeLong, the width the constructor's readLong expects for virtualDubId.
        if (virtualDubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(virtualDubId);
        }
        if (speed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(speed);
        }
        if (pitch == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pitch);
        }
        // writeString accepts null for this string and the ones after it, so these fields need no
        // guard.
        dest.writeString(dubName);
        // koupi is primitive and written bare, matching the unguarded readFloat.
        dest.writeFloat(koupi);
        dest.writeString(effect);
        dest.writeString(starSign);
        dest.writeString(starSignEn);
        dest.writeString(chatStyleNew);
        // publicAi and isSelfie are guarded like the earlier boxed fields.
        if (publicAi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(publicAi);
        }
        if (isSelfie == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSelfie);
        }
        dest.writeString(actionId);
        dest.writeString(emojiId);
        // Last byte of the layout, read back by the constructor's final readByte.
        dest.writeByte((byte) (isLock ? 1 : 0));
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getAdept() {
        return adept;
    }

    public void setAdept(String adept) {
        this.adept = adept;
    }

    public String getFavoriteFoods() {
        return favoriteFoods;
    }

    public void setFavoriteFoods(String favoriteFoods) {
        this.favoriteFoods = favoriteFoods;
    }

    public String getAttache() {
        return attache;
    }

    public void setAttache(String attache) {
        this.attache = attache;
    }

    public String getHate() {
        return hate;
    }

    public void setHate(String hate) {
        this.hate = hate;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getBgStory() {
        return bgStory;
    }

    public void setBgStory(String bgStory) {
        this.bgStory = bgStory;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getApValue() {
        return apValue;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getActionList() {
        return actionList;
    }

    public void setActionList(String actionList) {
        this.actionList = actionList;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getTranscribeJson() {
        return transcribeJson;
    }

    public void setTranscribeJson(String transcribeJson) {
        this.transcribeJson = transcribeJson;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRolePosterUrl() {
        return rolePosterUrl;
    }

    public void setRolePosterUrl(String rolePosterUrl) {
        this.rolePosterUrl = rolePosterUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public int getDefaultRole() {
        return defaultRole;
    }

    public void setDefaultRole(int defaultRole) {
        this.defaultRole = defaultRole;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getPickRole() {
        return pickRole;
    }

    public void setPickRole(int pickRole) {
        this.pickRole = pickRole;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRoleWorldHotValue() {
        return roleWorldHotValue;
    }

    public void setRoleWorldHotValue(long roleWorldHotValue) {
        this.roleWorldHotValue = roleWorldHotValue;
    }

    public boolean isExistence() {
        return isExistence;
    }

    public void setExistence(boolean existence) {
        isExistence = existence;
    }

    /**
     * Returns null when no position was set or when null came through a Parcel; callers that unbox
     * it to float must check first.
     */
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

    /**
     * Null when unknown, with no 0 fallback, so arithmetic on the result needs a null check.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    /**
     * Null when unset, both before and after a parcel round trip.
     */
    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public String getDubName() {
        return dubName;
    }

    public void setDubName(String dubName) {
        this.dubName = dubName;
    }

    /**
     * Never null; a fresh instance returns 0.0f.
     */
    public float getKoupi() {
        return koupi;
    }

    public void setKoupi(float koupi) {
        this.koupi = koupi;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public String getStarSignEn() {
        return starSignEn;
    }

    public void setStarSignEn(String starSignEn) {
        this.starSignEn = starSignEn;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    public Integer getPublicAi() {
        return publicAi;
    }

    public void setPublicAi(Integer publicAi) {
        this.publicAi = publicAi;
    }

    /**
     * An Integer rather than a boolean, and null when never set.
     */
    public Integer getIsSelfie() {
        return isSelfie;
    }

    public void setIsSelfie(Integer isSelfie) {
        this.isSelfie = isSelfie;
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

    /**
     * Defaults to false on a fresh instance.
     */
    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }
}
