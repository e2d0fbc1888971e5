/*
 * Holds one role's settings in a sub-drama and moves them to and from an Android Parcel.
 * writeToParcel emits the fields, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same sequence. Each nullable number goes out as a one-byte presence flag, followed
 * by the value only when present, so the reader must test the flag before reading anything else.
 * The accessors share the same fields with no checks or copies.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable role settings for a sub-drama. The parcel holds roleId, isForbiddenAddVideo,
 * actionIdList, actionTagIdList, itemIdList, wordsList, wordsOptionList, missionNotice,
 * envModelId, unityFilterId and unityEffectId, in that order.
 */
public class GameSubDramaRole implements Parcelable {
    private Long roleId; // 角色id
    private Integer isForbiddenAddVideo; // 是否禁止加入直播间 1.禁止 0或者null不禁止
    private List<Long> actionIdList; // 角色动作ID list
    private List<Long> actionTagIdList; // 默认角色动作标签ID list
    private List<Long> itemIdList; // 角色道具ID list
    private List<String> wordsList; // 台本
    private List<String> wordsOptionList; // 台本选项
    private String missionNotice;// 任务前提示
    private Long envModelId; // 角色限定场景ID
    private Long unityFilterId; // 角色限定滤镜ID
    private Long unityEffectId; // 角色限定特效ID

    public GameSubDramaRole(){}

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Every read must match the write
     * sequence exactly, because a Parcel carries no field names and a single mismatch shifts every
     * later value.
     */
    protected GameSubDramaRole(Parcel in) {
        // A flag of 0 means the writer saw null and wrote no long, so roleId stays null and the
        // next read starts at the following field. Any other flag means a long follows.
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readLong();
        }
        if (in.readByte() == 0) {
            isForbiddenAddVideo = null;
        } else {
            isForbiddenAddVideo = in.readInt();
        }
        // readArrayList rebuilds the list that writeList wrote and gives null when the written
        // list was null. The Long class loader is passed for resolving elements.
        actionIdList = in.readArrayList(Long.class.getClassLoader());
        actionTagIdList = in.readArrayList(Long.class.getClassLoader());
        itemIdList = in.readArrayList(Long.class.getClassLoader());
        // createStringArrayList pairs with writeStringList and returns null when the written list
        // was null.
        wordsList = in.createStringArrayList();
        wordsOptionList = in.createStringArrayList();
        missionNotice = in.readString();
        if (in.readByte() == 0) {
            envModelId = null;
        } else {
            envModelId = in.readLong();
        }
        if (in.readByte() == 0) {
            unityFilterId = null;
        } else {
            unityFilterId = in.readLong();
        }
        if (in.readByte() == 0) {
            unityEffectId = null;
        } else {
            unityEffectId = in.readLong();
        }
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a parcel.
     * newArray serves callers that need a typed array of a given size.
     */
    public static final Creator<GameSubDramaRole> CREATOR = new Creator<GameSubDramaRole>() {
        @Override
        public GameSubDramaRole createFromParcel(Parcel in) {
            return new GameSubDramaRole(in);
        }

        @Override
        public GameSubDramaRole[] newArray(int size) {
            return new GameSubDramaRole[size];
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
        // Example: a roleId of 42 writes byte 1 then long 42, while null writes only byte 0. The
        // same pattern guards every boxed number here, so null survives the round trip instead of
        // failing when unboxed.
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(roleId);
        }
        if (isForbiddenAddVideo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isForbiddenAddVideo);
        }
        // writeList records a null list distinctly from an empty one. The three id lists must stay
        // in this order to match the reader.
        dest.writeList(actionIdList);
        dest.writeList(actionTagIdList);
        dest.writeList(itemIdList);
        dest.writeStringList(wordsList);
        dest.writeStringList(wordsOptionList);
        dest.writeString(missionNotice);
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
            dest.writeLong(unityFilterId);
        }
        if (unityEffectId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(unityEffectId);
        }
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Integer getIsForbiddenAddVideo() {
        return isForbiddenAddVideo;
    }

    public void setIsForbiddenAddVideo(Integer isForbiddenAddVideo) {
        this.isForbiddenAddVideo = isForbiddenAddVideo;
    }

    public List<Long> getActionIdList() {
        return actionIdList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter and reach the next writeToParcel.
     */
    public void setActionIdList(List<Long> actionIdList) {
        this.actionIdList = actionIdList;
    }

    public List<Long> getActionTagIdList() {
        return actionTagIdList;
    }

    public void setActionTagIdList(List<Long> actionTagIdList) {
        this.actionTagIdList = actionTagIdList;
    }

    public List<Long> getItemIdList() {
        return itemIdList;
    }

    public void setItemIdList(List<Long> itemIdList) {
        this.itemIdList = itemIdList;
    }

    public List<String> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<String> wordsList) {
        this.wordsList = wordsList;
    }

    public List<String> getWordsOptionList() {
        return wordsOptionList;
    }

    public void setWordsOptionList(List<String> wordsOptionList) {
        this.wordsOptionList = wordsOptionList;
    }

    public String getMissionNotice() {
        return missionNotice;
    }

    public void setMissionNotice(String missionNotice) {
        this.missionNotice = missionNotice;
    }

    public Long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(Long envModelId) {
        this.envModelId = envModelId;
    }

    public Long getUnityFilterId() {
        return unityFilterId;
    }

    public void setUnityFilterId(Long unityFilterId) {
        this.unityFilterId = unityFilterId;
    }

    public Long getUnityEffectId() {
        return unityEffectId;
    }

    public void setUnityEffectId(Long unityEffectId) {
        this.unityEffectId = unityEffectId;
    }
}
