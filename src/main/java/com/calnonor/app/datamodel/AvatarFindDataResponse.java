/*
 * Holds one flat record of optional ids, display strings, counters and a list of Role values, and
 * moves it across an Android Parcel. The Parcel constructor and writeToParcel use one fixed field
 * order. Each nullable boxed number is preceded by a presence byte, while strings, primitive
 * fields and the Role list are written directly. CREATOR rebuilds instances through the Parcel
 * constructor. Everything else is plain getters and setters with no validation, so any field may
 * be read back as whatever was last set, including null.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Boxed Integer and Long fields may be null and carry a one-byte null marker in the parcel.
 * Primitive int and long fields are never null, read as 0 when never set, and have no marker.
 */
public class AvatarFindDataResponse implements Parcelable {

    //数据分类
    private Integer dataType;

    /**
     * Nullable Long written with a presence byte; its neighbour avatarRoleId follows the same
     * pattern right after it.
     */
    private Long userId;
    private Long avatarRoleId;

    // 其他 字段信息
    private String tag;
    /**
     * Strings from here to scriptName go through writeString and readString, which carry null
     * themselves, so they need no extra marker.
     */
    private String headUrl;
    private String name;
    private String scriptName;
    /**
     * Primitive, so an unset count is 0, not null, and it is written with no presence byte.
     */
    private int likeNum;
    //角色事件id
    private Long avatarEventId;
    //事件名称
    private String eventName;
    //背景图片地址
    private String background;
    //图片地址
    private String worldCover;
    //设定 事件立绘
    private String halfUrl;
    //锁定标记
    private Integer lockFlag = 0;
    //解锁方式 事件前置
    private String preEventName;
    /**
     * Nullable; in the parcel it sits between preEventName and vcName, so moving it changes the
     * position of every later value.
     */
    private Long preEventId;
    //vc名
    private String vcName;
    //npc1姓名
    private String npc1Name;
    //姓名name2
    private String npc2Name;
    /**
     * Written and read as plain strings in the order npc1Name to npc4Name; the order must match on
     * both sides.
     */
    private String npc3Name;
    private String npc4Name;
    //文生视频id
    private Long avatarAiChatVideoId;
    //角色简介
    private String introduction;
    //截屏
    private String screenshotUrl;
    //角色海报id
    private Long avatarRolePosterId;
    //角色海报 海报图片地址
    private String rolePosterCoverUrl;
    //文本角色设定
    private String characterSet;
    //角色世界id
    private Long avatarWorldId;
    //角色世界名称
    private String worldName;
    //角色世界简介
    private String description;
    /**
     * Nullable Integer; a null value reaches the receiver as null, not 0.
     */
    private Integer userNum;
    /**
     * Unlike isFind below, this flag is boxed, so callers must handle null before unboxing.
     */
    private Integer isLike;
    /**
     * Primitive flag written unconditionally; 0 when never set.
     */
    private int vcIsDelete;        //vc删除标识
    /**
     * Primitive long, so "no id" can only appear as 0; it is written with no marker right after
     * vcIsDelete.
     */
    private long avatarSelfieId;    //自拍姿势 相册id
    /**
     * Nullable Long with a presence byte, written between avatarSelfieId and NpcVcName.
     */
    private Long avatarFindDataId;    //发现页面返回---发现页面信息id
    /**
     * Field name starts with a capital letter, so the setter assigns it without "this".
     */
    private String NpcVcName;    //npc的vc名称
    /**
     * Primitive int, always written; an unset value arrives as 0.
     */
    private int isFind;        //是否已发现
    //是否已下载
    private Integer isDownload;
    //Script id
    private Long avatarScriptId;
    //Memoirs id
    private Long avatarMemoirsId;
    // 剧本标记id
    private Long avatarScriptGameId;
    /**
     * Starts as an empty list for objects built with the no-argument constructor. The Parcel
     * constructor replaces it with the list that createTypedArrayList returns, and a null list
     * written by writeTypedList comes back as null.
     */
    private List<Role> roleList = new ArrayList<>(); //角色集合
    // 剧本角色标记
    private Long avatarAiWorldInstanceGameId;
    // 发现角色 标识id
    private Long avatarAiWorldExploreGameId;
    //角色视频Url
    private String videoUrl;

    /**
     * The four npc*HalfUrl strings are written right after videoUrl in order 1 to 4 and read back
     * in that same order.
     */
    private String npc1HalfUrl; //npc1立绘
    private String npc2HalfUrl; //npc2立绘
    private String npc3HalfUrl; //npc3立绘
    private String npc4HalfUrl; //npc4立绘
    /**
     * Nullable Long kept apart from avatarWorldId; it is written with its own marker just before
     * aiWorldName.
     */
    private Long avatarAiWorldId;
    /**
     * Plain string written after the avatarAiWorldId block.
     */
    private String aiWorldName; //角色世界名称
    //角色世界下 地图 id
    private Long avatarAiWorldMapSubId;
    // 地图图片
    private String subImg;
    /**
     * Written right after subImg and before the avatarAiWorldOnHookId marker.
     */
    private String subName;
    //角色挂机 id
    private Long avatarAiWorldOnHookId;
    // 挂机内容
    private String exec;

    /**
     * Leaves every field at its default: lockFlag is 0, roleList is an empty list, primitives are
     * 0 and the rest are null.
     */
    public AvatarFindDataResponse() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. For each boxed number it reads
     * one byte: 0 means null and nothing more is read, anything else means the number follows. If
     * a field is added, removed or reordered on only one side, every later read lands on the wrong
     * bytes.
     */
    protected AvatarFindDataResponse(Parcel in) {
        // A marker byte of 0 maps to null. For example, the bytes 1 then int 7 give dataType 7,
        // and a single 0 byte gives null.
        if (in.readByte() == 0) {
            dataType = null;
        } else {
            dataType = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        tag = in.readString();
        headUrl = in.readString();
        name = in.readString();
        scriptName = in.readString();
        // No marker byte here, because likeNum is primitive and writeToParcel always writes the
        // int.
        likeNum = in.readInt();
        if (in.readByte() == 0) {
            avatarEventId = null;
        } else {
            avatarEventId = in.readLong();
        }
        eventName = in.readString();
        background = in.readString();
        worldCover = in.readString();
        halfUrl = in.readString();
        // Even though the field's initializer is 0, a sender whose lockFlag was set to null
        // produces null here, because the initializer is overwritten.
        if (in.readByte() == 0) {
            lockFlag = null;
        } else {
            lockFlag = in.readInt();
        }
        preEventName = in.readString();
        if (in.readByte() == 0) {
            preEventId = null;
        } else {
            preEventId = in.readLong();
        }
        vcName = in.readString();
        npc1Name = in.readString();
        npc2Name = in.readString();
        npc3Name = in.readString();
        npc4Name = in.readString();
        if (in.readByte() == 0) {
            avatarAiChatVideoId = null;
        } else {
            avatarAiChatVideoId = in.readLong();
        }
        introduction = in.readString();
        screenshotUrl = in.readString();
        if (in.readByte() == 0) {
            avatarRolePosterId = null;
        } else {
            avatarRolePosterId = in.readLong();
        }
        rolePosterCoverUrl = in.readString();
        characterSet = in.readString();
        if (in.readByte() == 0) {
            avatarWorldId = null;
        } else {
            avatarWorldId = in.readLong();
        }
        worldName = in.readString();
        description = in.readString();
        if (in.readByte() == 0) {
            userNum = null;
        } else {
            userNum = in.readInt();
        }
        if (in.readByte() == 0) {
            isLike = null;
        } else {
            isLike = in.readInt();
        }
        // vcIsDelete and avatarSelfieId are read as bare int and long with no marker, matching
        // their primitive types.
        vcIsDelete = in.readInt();
        avatarSelfieId = in.readLong();
        if (in.readByte() == 0) {
            avatarFindDataId = null;
        } else {
            avatarFindDataId = in.readLong();
        }
        NpcVcName = in.readString();
        // isFind is primitive and is read directly, between the NpcVcName string and the
        // isDownload marker.
        isFind = in.readInt();
        if (in.readByte() == 0) {
            isDownload = null;
        } else {
            isDownload = in.readInt();
        }
        if (in.readByte() == 0) {
            avatarScriptId = null;
        } else {
            avatarScriptId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarMemoirsId = null;
        } else {
            avatarMemoirsId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarScriptGameId = null;
        } else {
            avatarScriptGameId = in.readLong();
        }
        // Uses Role.CREATOR to rebuild each element; a length of -1 in the parcel yields null
        // instead of an empty list.
        roleList = in.createTypedArrayList(Role.CREATOR);
        if (in.readByte() == 0) {
            avatarAiWorldInstanceGameId = null;
        } else {
            avatarAiWorldInstanceGameId = in.readLong();
        }
        if (in.readByte() == 0) {
            avatarAiWorldExploreGameId = null;
        } else {
            avatarAiWorldExploreGameId = in.readLong();
        }
        videoUrl = in.readString();
        npc1HalfUrl = in.readString();
        npc2HalfUrl = in.readString();
        npc3HalfUrl = in.readString();
        npc4HalfUrl = in.readString();
        if (in.readByte() == 0) {
            avatarAiWorldId = null;
        } else {
            avatarAiWorldId = in.readLong();
        }
        aiWorldName = in.readString();
        if (in.readByte() == 0) {
            avatarAiWorldMapSubId = null;
        } else {
            avatarAiWorldMapSubId = in.readLong();
        }
        subImg = in.readString();
        subName = in.readString();
        if (in.readByte() == 0) {
            avatarAiWorldOnHookId = null;
        } else {
            avatarAiWorldOnHookId = in.readLong();
        }
        // Last value in the layout; appending a new field means adding it after this read and
        // after the matching write.
        exec = in.readString();
    }

    /**
     * The flags argument is ignored. For each boxed field it writes byte 0 for null, or byte 1
     * followed by the value. For example, userId 42 becomes byte 1 then long 42, which the Parcel
     * constructor reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes dataType, so the null check must come first or a null value would
        // throw.
        if (dataType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dataType);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        // writeString accepts null, so these string fields need no presence byte.
        dest.writeString(tag);
        dest.writeString(headUrl);
        dest.writeString(name);
        dest.writeString(scriptName);
        // Primitive count written as-is; it matches the unmarked readInt in the Parcel
        // constructor.
        dest.writeInt(likeNum);
        if (avatarEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarEventId);
        }
        dest.writeString(eventName);
        dest.writeString(background);
        dest.writeString(worldCover);
        dest.writeString(halfUrl);
        // lockFlag is boxed despite its 0 initializer, so it still needs the null check before
        // being unboxed.
        if (lockFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lockFlag);
        }
        dest.writeString(preEventName);
        if (preEventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(preEventId);
        }
        dest.writeString(vcName);
        dest.writeString(npc1Name);
        dest.writeString(npc2Name);
        dest.writeString(npc3Name);
        dest.writeString(npc4Name);
        if (avatarAiChatVideoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiChatVideoId);
        }
        dest.writeString(introduction);
        dest.writeString(screenshotUrl);
        if (avatarRolePosterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRolePosterId);
        }
        dest.writeString(rolePosterCoverUrl);
        dest.writeString(characterSet);
        if (avatarWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarWorldId);
        }
        dest.writeString(worldName);
        dest.writeString(description);
        if (userNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userNum);
        }
        if (isLike == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLike);
        }
        // Both primitives go out unconditionally, matching the two unmarked reads on the reading
        // side.
        dest.writeInt(vcIsDelete);
        dest.writeLong(avatarSelfieId);
        if (avatarFindDataId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarFindDataId);
        }
        dest.writeString(NpcVcName);
        // isFind is written without a marker, between NpcVcName and the isDownload block.
        dest.writeInt(isFind);
        if (isDownload == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isDownload);
        }
        if (avatarScriptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptId);
        }
        if (avatarMemoirsId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarMemoirsId);
        }
        if (avatarScriptGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarScriptGameId);
        }
        // Each Role is written through its own writeToParcel; a null list is written as length -1.
        dest.writeTypedList(roleList);
        if (avatarAiWorldInstanceGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldInstanceGameId);
        }
        if (avatarAiWorldExploreGameId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldExploreGameId);
        }
        dest.writeString(videoUrl);
        dest.writeString(npc1HalfUrl);
        dest.writeString(npc2HalfUrl);
        dest.writeString(npc3HalfUrl);
        dest.writeString(npc4HalfUrl);
        if (avatarAiWorldId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldId);
        }
        dest.writeString(aiWorldName);
        if (avatarAiWorldMapSubId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldMapSubId);
        }
        dest.writeString(subImg);
        dest.writeString(subName);
        if (avatarAiWorldOnHookId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldOnHookId);
        }
        // Final value written; its position must stay last to match the last read in the Parcel
        // constructor.
        dest.writeString(exec);
    }

    /**
     * Returns 0 because no field here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static field the Android Parcelable mechanism looks up to rebuild objects of this type from
     * a parcel.
     */
    public static final Creator<AvatarFindDataResponse> CREATOR = new Creator<AvatarFindDataResponse>() {
        @Override
        public AvatarFindDataResponse createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so it reads back the field order written by
            // writeToParcel.
            return new AvatarFindDataResponse(in);
        }

        @Override
        public AvatarFindDataResponse[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new AvatarFindDataResponse[size];
        }
    };

    /**
     * May return null, because dataType is boxed and set to null when its marker byte is 0.
     */
    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public Long getAvatarEventId() {
        return avatarEventId;
    }

    public void setAvatarEventId(Long avatarEventId) {
        this.avatarEventId = avatarEventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getWorldCover() {
        return worldCover;
    }

    public void setWorldCover(String worldCover) {
        this.worldCover = worldCover;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    /**
     * May return null even though the field starts at 0, because setLockFlag and the Parcel
     * constructor can both store null.
     */
    public Integer getLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public String getPreEventName() {
        return preEventName;
    }

    public void setPreEventName(String preEventName) {
        this.preEventName = preEventName;
    }

    public Long getPreEventId() {
        return preEventId;
    }

    public void setPreEventId(Long preEventId) {
        this.preEventId = preEventId;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getNpc1Name() {
        return npc1Name;
    }

    public void setNpc1Name(String npc1Name) {
        this.npc1Name = npc1Name;
    }

    public String getNpc2Name() {
        return npc2Name;
    }

    public void setNpc2Name(String npc2Name) {
        this.npc2Name = npc2Name;
    }

    public String getNpc3Name() {
        return npc3Name;
    }

    public void setNpc3Name(String npc3Name) {
        this.npc3Name = npc3Name;
    }

    public String getNpc4Name() {
        return npc4Name;
    }

    public void setNpc4Name(String npc4Name) {
        this.npc4Name = npc4Name;
    }

    public Long getAvatarAiChatVideoId() {
        return avatarAiChatVideoId;
    }

    public void setAvatarAiChatVideoId(Long avatarAiChatVideoId) {
        this.avatarAiChatVideoId = avatarAiChatVideoId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public Long getAvatarRolePosterId() {
        return avatarRolePosterId;
    }

    public void setAvatarRolePosterId(Long avatarRolePosterId) {
        this.avatarRolePosterId = avatarRolePosterId;
    }

    public String getRolePosterCoverUrl() {
        return rolePosterCoverUrl;
    }

    public void setRolePosterCoverUrl(String rolePosterCoverUrl) {
        this.rolePosterCoverUrl = rolePosterCoverUrl;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public Long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(Long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public int getVcIsDelete() {
        return vcIsDelete;
    }

    public void setVcIsDelete(int vcIsDelete) {
        this.vcIsDelete = vcIsDelete;
    }

    /**
     * Returns 0 when no id was set, since the field is a primitive long.
     */
    public long getAvatarSelfieId() {
        return avatarSelfieId;
    }

    public void setAvatarSelfieId(long avatarSelfieId) {
        this.avatarSelfieId = avatarSelfieId;
    }

    public Long getAvatarFindDataId() {
        return avatarFindDataId;
    }

    public void setAvatarFindDataId(Long avatarFindDataId) {
        this.avatarFindDataId = avatarFindDataId;
    }

    public String getNpcVcName() {
        return NpcVcName;
    }

    /**
     * Assigns NpcVcName directly; the parameter name differs only in its first letter's case.
     */
    public void setNpcVcName(String npcVcName) {
        NpcVcName = npcVcName;
    }

    public int getIsFind() {
        return isFind;
    }

    public void setIsFind(int isFind) {
        this.isFind = isFind;
    }

    public Integer getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(Integer isDownload) {
        this.isDownload = isDownload;
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public Long getAvatarMemoirsId() {
        return avatarMemoirsId;
    }

    public void setAvatarMemoirsId(Long avatarMemoirsId) {
        this.avatarMemoirsId = avatarMemoirsId;
    }

    public Long getAvatarScriptGameId() {
        return avatarScriptGameId;
    }

    public void setAvatarScriptGameId(Long avatarScriptGameId) {
        this.avatarScriptGameId = avatarScriptGameId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's state and
     * what writeToParcel writes.
     */
    public List<Role> getRoleList() {
        return roleList;
    }

    /**
     * Stores the given reference as-is; passing null makes writeTypedList write length -1, and the
     * receiver then gets a null list.
     */
    public void setRoleList(List<Role> roleList) {
        this.roleList = roleList;
    }

    public Long getAvatarAiWorldInstanceGameId() {
        return avatarAiWorldInstanceGameId;
    }

    public void setAvatarAiWorldInstanceGameId(Long avatarAiWorldInstanceGameId) {
        this.avatarAiWorldInstanceGameId = avatarAiWorldInstanceGameId;
    }

    public Long getAvatarAiWorldExploreGameId() {
        return avatarAiWorldExploreGameId;
    }

    public void setAvatarAiWorldExploreGameId(Long avatarAiWorldExploreGameId) {
        this.avatarAiWorldExploreGameId = avatarAiWorldExploreGameId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getNpc1HalfUrl() {
        return npc1HalfUrl;
    }

    public void setNpc1HalfUrl(String npc1HalfUrl) {
        this.npc1HalfUrl = npc1HalfUrl;
    }

    public String getNpc2HalfUrl() {
        return npc2HalfUrl;
    }

    public void setNpc2HalfUrl(String npc2HalfUrl) {
        this.npc2HalfUrl = npc2HalfUrl;
    }

    public String getNpc3HalfUrl() {
        return npc3HalfUrl;
    }

    public void setNpc3HalfUrl(String npc3HalfUrl) {
        this.npc3HalfUrl = npc3HalfUrl;
    }

    public String getNpc4HalfUrl() {
        return npc4HalfUrl;
    }

    public void setNpc4HalfUrl(String npc4HalfUrl) {
        this.npc4HalfUrl = npc4HalfUrl;
    }

    public Long getAvatarAiWorldId() {
        return avatarAiWorldId;
    }

    public void setAvatarAiWorldId(Long avatarAiWorldId) {
        this.avatarAiWorldId = avatarAiWorldId;
    }

    public String getAiWorldName() {
        return aiWorldName;
    }

    public void setAiWorldName(String aiWorldName) {
        this.aiWorldName = aiWorldName;
    }

    public Long getAvatarAiWorldMapSubId() {
        return avatarAiWorldMapSubId;
    }

    public void setAvatarAiWorldMapSubId(Long avatarAiWorldMapSubId) {
        this.avatarAiWorldMapSubId = avatarAiWorldMapSubId;
    }

    public String getSubImg() {
        return subImg;
    }

    public void setSubImg(String subImg) {
        this.subImg = subImg;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }

    /**
     * Returns the last value restored from a parcel, or null when none was written.
     */
    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }
}
