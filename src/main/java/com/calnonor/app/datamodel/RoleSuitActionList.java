package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: RoleSuitActionList
 * @packageName: com.calnonor.app.datamodel
 * @description: 场景动画装扮
 */
public class RoleSuitActionList implements Parcelable {

    //人物所有装扮
    private List<Integer> suitTypeList = new ArrayList<>();

    //动画类型
    private int actionType;

    //版本号
    private long versionNum;

    public RoleSuitActionList() {
    }

    /**
     * Reads actionType, versionNum and then the entries of suitTypeList.
     */
    protected RoleSuitActionList(Parcel in) {
        actionType = in.readInt();
        versionNum = in.readLong();
        in.readList(suitTypeList, Integer.class.getClassLoader());
    }

    public static final Creator<RoleSuitActionList> CREATOR = new Creator<RoleSuitActionList>() {
        @Override
        public RoleSuitActionList createFromParcel(Parcel in) {
            return new RoleSuitActionList(in);
        }

        @Override
        public RoleSuitActionList[] newArray(int size) {
            return new RoleSuitActionList[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object.
     */
    public List<Integer> getSuitTypeList() {
        return suitTypeList;
    }

    public void setSuitTypeList(List<Integer> suitTypeList) {
        this.suitTypeList = suitTypeList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(long versionNum) {
        this.versionNum = versionNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an int, a long, then the suit list, in the order the constructor reads them. A new field must go in
     * at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionType);
        dest.writeLong(versionNum);
        dest.writeList(suitTypeList);
    }

}
