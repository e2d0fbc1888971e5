/*
 * Carries a role's event record state across Android components through Parcel: like, read,
 * complaint and follow flags, a feeling value, the role's name and head URL, and a list of next
 * events. writeToParcel writes five ints, two strings and a typed list, and the Parcel constructor
 * reads them back in the same order. The list is flattened element by element, so EventNext must
 * itself be Parcelable and supply the CREATOR used to rebuild it.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_FindRoleEventRecord implements Parcelable {

    /**
     * isLike	int	是否点赞0未点赞 1已点赞
     * isRead	int	是否查阅0未查阅1已查阅
     * isComplaint	int	是否投诉  0未投诉 1已投诉
     * isFollow	int	是否关注  0未关注 1已关注
     * avatarRoleName	String	Ai昵称
     * roleHeadUrl	String	Ai头像
     * eventNextList	List	推送列表
     * avatarNextEventName	String	名称
     */

    private int isLike;

    private int isRead;

    private int isComplaint;

    private int isFollow;

    /**
     * Parceled as the fifth int, between isFollow and avatarRoleName.
     */
    private int feelValue;

    private String avatarRoleName;

    private String roleHeadUrl;

    /**
     * Empty only for objects built with the no-arg constructor. The Parcel constructor and the
     * setter can replace it, including with null.
     */
    private List<EventNext> eventNextList = new ArrayList<>();

    public Entity_FindRoleEventRecord() {

    }

    protected Entity_FindRoleEventRecord(Parcel in) {
        isLike = in.readInt();
        isRead = in.readInt();
        isComplaint = in.readInt();
        isFollow = in.readInt();
        feelValue = in.readInt();

        avatarRoleName = in.readString();
        roleHeadUrl = in.readString();
        // Each element is rebuilt with EventNext.CREATOR. A list written as null reads back null
        // instead of the empty default.
        eventNextList = in.createTypedArrayList(EventNext.CREATOR);
    }



    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsComplaint() {
        return isComplaint;
    }

    public void setIsComplaint(int isComplaint) {
        this.isComplaint = isComplaint;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFeelValue() {
        return feelValue;
    }

    public void setFeelValue(int feelValue) {
        this.feelValue = feelValue;
    }

    public String getAvatarRoleName() {
        return avatarRoleName;
    }

    public void setAvatarRoleName(String avatarRoleName) {
        this.avatarRoleName = avatarRoleName;
    }

    public String getRoleHeadUrl() {
        return roleHeadUrl;
    }

    public void setRoleHeadUrl(String roleHeadUrl) {
        this.roleHeadUrl = roleHeadUrl;
    }

    /**
     * Returns the live list, so changes by callers change this record.
     */
    public List<EventNext> getEventNextList() {
        return eventNextList;
    }

    public void setEventNextList(List<EventNext> eventNextList) {
        this.eventNextList = eventNextList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(isLike);
        dest.writeInt(isRead);
        dest.writeInt(isComplaint);
        dest.writeInt(isFollow);
        dest.writeInt(feelValue);

        dest.writeString(avatarRoleName);
        dest.writeString(roleHeadUrl);
        // Must stay last to match the constructor's final createTypedArrayList read.
        dest.writeTypedList(eventNextList);
    }

    /**
     * Android finds this creator by the name CREATOR, so it must stay public and static.
     */
    public static final Creator<Entity_FindRoleEventRecord> CREATOR = new Creator<Entity_FindRoleEventRecord>() {
        @Override
        public Entity_FindRoleEventRecord createFromParcel(Parcel in) {
            return new Entity_FindRoleEventRecord(in);
        }

        @Override
        public Entity_FindRoleEventRecord[] newArray(int size) {
            return new Entity_FindRoleEventRecord[size];
        }
    };

}
