/*
 * Carries the full description of one sub-drama step between Android components as a Parcelable:
 * ids, status integers, media URLs, role and route id lists, model, filter and effect ids, and
 * several lists of nested Parcelable game objects. writeToParcel writes the fields in declaration
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. Every boxed Long or Integer travels as a presence byte followed, only when the value
 * is non-null, by a long or an int. Strings, string lists and typed lists use Parcel's own null
 * handling. The getters and setters only read and replace the fields.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Entity_CurSubDrama implements Parcelable {
    /**
     * Every numeric field here is boxed, so any of them can be null; code that unboxes them, for
     * example in a comparison with an int, must check for null first.
     */
    private Long piaSubDramaId;
    private Long piaDramaId;
    private String missionNotice;
    /**
     * The flag-like fields isOpen, isKey, isOver, isWin, isUnlock and isSingleSet are Integers,
     * not booleans, so each can hold any int as well as null.
     */
    private Integer isOpen;
    private Integer isKey;
    private Integer isOver;
    private Integer isWin;
    private Integer winGroup;
    private Long enemyId;
    private String videoUrl;
    private String bgmUrl;
    private String bgmInfo;
    private String keyButtonName;
    private String cover;
    private Integer isUnlock;
    /**
     * pushRoleIdList and routeSubDramaIdList hold ids as strings and are sent with
     * writeStringList, so a null list is restored as null.
     */
    private List<String> pushRoleIdList;
    private Integer pusherRoleControllerType;
    private Integer pusherRoleControllerIsUnique;
    private Integer routeType;
    private List<String> routeSubDramaIdList;
    private Long envModelId;
    private Integer unityFilterId;
    private Integer unityEffectId;
    private Integer isSingleSet;
    /**
     * Each of the five typed lists and the single gameSingleUnlock object must be Parcelable; the
     * lists are rebuilt through each element type's CREATOR.
     */
    private List<GameUnlock> unlockList;
    private List<GameSubDramaRole> gameSubDramaRoleList;
    private GameSingleUnlock gameSingleUnlock;
    private List<PiaGameVideoResponse> gameVideoList;
    private List<GameRouteOption> gameOptionList;
    private List<GameDramaInfoResponseList> piaGameDramaInfoResponseList;

    /**
     * Parcel looks up this public static CREATOR by name when it rebuilds an instance or an array,
     * so it must keep this exact form.
     */
    public static final Creator<Entity_CurSubDrama> CREATOR = new Creator<Entity_CurSubDrama>() {
        @Override
        public Entity_CurSubDrama createFromParcel(Parcel in) {
            return new Entity_CurSubDrama(in);
        }

        @Override
        public Entity_CurSubDrama[] newArray(int size) {
            return new Entity_CurSubDrama[size];
        }
    };

    public Entity_CurSubDrama() {
    }

    /**
     * The read sequence mirrors writeToParcel step for step: the two ids, the notice, five status
     * ints, enemyId, five strings, isUnlock, a string list, three ints, a second string list,
     * envModelId, three more ints, then the nested objects. Moving any one read without the
     * matching write misaligns everything after it.
     */
    protected Entity_CurSubDrama(Parcel in) {
        // Presence flag: byte 0 means null and the readLong is skipped. For example, piaSubDramaId
        // 42 is stored as byte 1 then long 42, while a null is stored as byte 0 alone, so the next
        // read starts on piaDramaId's flag.
        byte tmpPiaSubDramaId = in.readByte();
        piaSubDramaId = tmpPiaSubDramaId == 0 ? null : in.readLong();
        byte tmpPiaDramaId = in.readByte();
        piaDramaId = tmpPiaDramaId == 0 ? null : in.readLong();
        // readString returns null when a null string was written, so strings need no separate flag
        // byte.
        missionNotice = in.readString();
        byte tmpIsOpen = in.readByte();
        isOpen = tmpIsOpen == 0 ? null : in.readInt();
        byte tmpIsKey = in.readByte();
        isKey = tmpIsKey == 0 ? null : in.readInt();
        byte tmpIsOver = in.readByte();
        isOver = tmpIsOver == 0 ? null : in.readInt();
        byte tmpIsWin = in.readByte();
        isWin = tmpIsWin == 0 ? null : in.readInt();
        byte tmpWinGroup = in.readByte();
        winGroup = tmpWinGroup == 0 ? null : in.readInt();
        // enemyId is a Long, so it is read with readLong; reading it with readInt would consume
        // only four of its eight bytes.
        byte tmpEnemyId = in.readByte();
        enemyId = tmpEnemyId == 0 ? null : in.readLong();
        // The five strings are read back to back in the order videoUrl, bgmUrl, bgmInfo,
        // keyButtonName, cover, which must match the five writeString calls.
        videoUrl = in.readString();
        bgmUrl = in.readString();
        bgmInfo = in.readString();
        keyButtonName = in.readString();
        cover = in.readString();
        byte tmpIsUnlock = in.readByte();
        isUnlock = tmpIsUnlock == 0 ? null : in.readInt();
        // createStringArrayList returns null when writeStringList was given null, and otherwise a
        // new ArrayList.
        pushRoleIdList = in.createStringArrayList();
        byte tmpPusherRoleControllerType = in.readByte();
        pusherRoleControllerType = tmpPusherRoleControllerType == 0 ? null : in.readInt();
        byte tmpPusherRoleControllerIsUnique = in.readByte();
        pusherRoleControllerIsUnique = tmpPusherRoleControllerIsUnique == 0 ? null : in.readInt();
        byte tmpRouteType = in.readByte();
        routeType = tmpRouteType == 0 ? null : in.readInt();
        routeSubDramaIdList = in.createStringArrayList();
        // envModelId is the second Long in this run of otherwise int fields, so it too must pair
        // readLong with writeLong.
        byte tmpEnvModelId = in.readByte();
        envModelId = tmpEnvModelId == 0 ? null : in.readLong();
        byte tmpUnityFilterId = in.readByte();
        unityFilterId = tmpUnityFilterId == 0 ? null : in.readInt();
        byte tmpUnityEffectId = in.readByte();
        unityEffectId = tmpUnityEffectId == 0 ? null : in.readInt();
        byte tmpIsSingleSet = in.readByte();
        isSingleSet = tmpIsSingleSet == 0 ? null : in.readInt();
        // The typed lists rely on each element class's CREATOR; each returns null if the sender's
        // list was null.
        unlockList = in.createTypedArrayList(GameUnlock.CREATOR);
        gameSubDramaRoleList = in.createTypedArrayList(GameSubDramaRole.CREATOR);
        // gameSingleUnlock is a single object, so it is read with readParcelable and a class
        // loader that can resolve its class, instead of a CREATOR list.
        gameSingleUnlock = in.readParcelable(GameSingleUnlock.class.getClassLoader());
        gameVideoList = in.createTypedArrayList(PiaGameVideoResponse.CREATOR);
        gameOptionList = in.createTypedArrayList(GameRouteOption.CREATOR);
        piaGameDramaInfoResponseList = in.createTypedArrayList(GameDramaInfoResponseList.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero states that the flattened form contains no file descriptors.
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; any new field needs a
     * matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed value is tested for null before the write, both to emit the flag byte and
        // because unboxing null in writeLong or writeInt would throw.
        if (piaSubDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaSubDramaId);
        }
        if (piaDramaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(piaDramaId);
        }
        // writeString accepts null, so missionNotice and the later strings are written without a
        // check.
        dest.writeString(missionNotice);
        if (isOpen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOpen);
        }
        if (isKey == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isKey);
        }
        if (isOver == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isOver);
        }
        if (isWin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isWin);
        }
        if (winGroup == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(winGroup);
        }
        // enemyId is written as a long after its flag, matching the readLong in the constructor.
        if (enemyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(enemyId);
        }
        dest.writeString(videoUrl);
        dest.writeString(bgmUrl);
        dest.writeString(bgmInfo);
        dest.writeString(keyButtonName);
        dest.writeString(cover);
        if (isUnlock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isUnlock);
        }
        // writeStringList records a null list as well as its contents, so the reader can restore
        // null.
        dest.writeStringList(pushRoleIdList);
        if (pusherRoleControllerType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pusherRoleControllerType);
        }
        if (pusherRoleControllerIsUnique == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pusherRoleControllerIsUnique);
        }
        if (routeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(routeType);
        }
        dest.writeStringList(routeSubDramaIdList);
        // envModelId is again a long, placed between routeSubDramaIdList and unityFilterId exactly
        // as it is read.
        if (envModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(envModelId);
        }
        if (unityFilterId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unityFilterId);
        }
        if (unityEffectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unityEffectId);
        }
        if (isSingleSet == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSingleSet);
        }
        // The nested objects come last, in the same order the constructor rebuilds them:
        // unlockList, gameSubDramaRoleList, gameSingleUnlock, gameVideoList, gameOptionList,
        // piaGameDramaInfoResponseList.
        dest.writeTypedList(unlockList);
        dest.writeTypedList(gameSubDramaRoleList);
        // writeParcelable records the object's class as well as its contents, and passes flags on
        // to the nested object's own writeToParcel.
        dest.writeParcelable(gameSingleUnlock, flags);
        dest.writeTypedList(gameVideoList);
        dest.writeTypedList(gameOptionList);
        dest.writeTypedList(piaGameDramaInfoResponseList);
    }

    /**
     * Returns null whenever the id was never set or arrived as null, so callers must null-check
     * before unboxing.
     */
    public Long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(Long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public Long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(Long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public String getMissionNotice() {
        return missionNotice;
    }

    public void setMissionNotice(String missionNotice) {
        this.missionNotice = missionNotice;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public Integer getIsKey() {
        return isKey;
    }

    public void setIsKey(Integer isKey) {
        this.isKey = isKey;
    }

    public Integer getIsOver() {
        return isOver;
    }

    public void setIsOver(Integer isOver) {
        this.isOver = isOver;
    }

    public Integer getIsWin() {
        return isWin;
    }

    public void setIsWin(Integer isWin) {
        this.isWin = isWin;
    }

    public Integer getWinGroup() {
        return winGroup;
    }

    public void setWinGroup(Integer winGroup) {
        this.winGroup = winGroup;
    }

    public Long getEnemyId() {
        return enemyId;
    }

    public void setEnemyId(Long enemyId) {
        this.enemyId = enemyId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBgmUrl() {
        return bgmUrl;
    }

    public void setBgmUrl(String bgmUrl) {
        this.bgmUrl = bgmUrl;
    }

    public String getBgmInfo() {
        return bgmInfo;
    }

    public void setBgmInfo(String bgmInfo) {
        this.bgmInfo = bgmInfo;
    }

    public String getKeyButtonName() {
        return keyButtonName;
    }

    public void setKeyButtonName(String keyButtonName) {
        this.keyButtonName = keyButtonName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getIsUnlock() {
        return isUnlock;
    }

    public void setIsUnlock(Integer isUnlock) {
        this.isUnlock = isUnlock;
    }

    /**
     * The list setters and getters hand over the list object itself, not a copy, so changes made
     * through a returned list alter this instance.
     */
    public List<String> getPushRoleIdList() {
        return pushRoleIdList;
    }

    public void setPushRoleIdList(List<String> pushRoleIdList) {
        this.pushRoleIdList = pushRoleIdList;
    }

    public Integer getPusherRoleControllerType() {
        return pusherRoleControllerType;
    }

    public void setPusherRoleControllerType(Integer pusherRoleControllerType) {
        this.pusherRoleControllerType = pusherRoleControllerType;
    }

    public Integer getPusherRoleControllerIsUnique() {
        return pusherRoleControllerIsUnique;
    }

    public void setPusherRoleControllerIsUnique(Integer pusherRoleControllerIsUnique) {
        this.pusherRoleControllerIsUnique = pusherRoleControllerIsUnique;
    }

    public Integer getRouteType() {
        return routeType;
    }

    public void setRouteType(Integer routeType) {
        this.routeType = routeType;
    }

    public List<String> getRouteSubDramaIdList() {
        return routeSubDramaIdList;
    }

    public void setRouteSubDramaIdList(List<String> routeSubDramaIdList) {
        this.routeSubDramaIdList = routeSubDramaIdList;
    }

    public Long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(Long envModelId) {
        this.envModelId = envModelId;
    }

    public Integer getUnityFilterId() {
        return unityFilterId;
    }

    public void setUnityFilterId(Integer unityFilterId) {
        this.unityFilterId = unityFilterId;
    }

    public Integer getUnityEffectId() {
        return unityEffectId;
    }

    public void setUnityEffectId(Integer unityEffectId) {
        this.unityEffectId = unityEffectId;
    }

    public Integer getIsSingleSet() {
        return isSingleSet;
    }

    public void setIsSingleSet(Integer isSingleSet) {
        this.isSingleSet = isSingleSet;
    }

    /**
     * A null list is kept as null both in memory and across parcelling, so callers should not
     * assume an empty list.
     */
    public List<GameUnlock> getUnlockList() {
        return unlockList;
    }

    public void setUnlockList(List<GameUnlock> unlockList) {
        this.unlockList = unlockList;
    }

    public List<GameSubDramaRole> getGameSubDramaRoleList() {
        return gameSubDramaRoleList;
    }

    public void setGameSubDramaRoleList(List<GameSubDramaRole> gameSubDramaRoleList) {
        this.gameSubDramaRoleList = gameSubDramaRoleList;
    }

    /**
     * Holds one nested object rather than a list; it is null unless it was set or arrived in the
     * parcel.
     */
    public GameSingleUnlock getGameSingleUnlock() {
        return gameSingleUnlock;
    }

    public void setGameSingleUnlock(GameSingleUnlock gameSingleUnlock) {
        this.gameSingleUnlock = gameSingleUnlock;
    }

    public List<PiaGameVideoResponse> getGameVideoList() {
        return gameVideoList;
    }

    public void setGameVideoList(List<PiaGameVideoResponse> gameVideoList) {
        this.gameVideoList = gameVideoList;
    }

    public List<GameRouteOption> getGameOptionList() {
        return gameOptionList;
    }

    public void setGameOptionList(List<GameRouteOption> gameOptionList) {
        this.gameOptionList = gameOptionList;
    }

    public List<GameDramaInfoResponseList> getPiaGameDramaInfoResponseList() {
        return piaGameDramaInfoResponseList;
    }

    /**
     * Replaces the last list written to the parcel; the value is stored as given, including null.
     */
    public void setPiaGameDramaInfoResponseList(List<GameDramaInfoResponseList> piaGameDramaInfoResponseList) {
        this.piaGameDramaInfoResponseList = piaGameDramaInfoResponseList;
    }

}
