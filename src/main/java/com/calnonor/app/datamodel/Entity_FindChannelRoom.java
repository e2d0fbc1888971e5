/*
 * Describes one channel room, parcelable between Android components: its id, a list of role
 * entries, channel type, start and end times, background and desk URLs, waiting subject content,
 * an action count, a string tag list and a follow flag. writeToParcel writes isFollow first, then
 * the rest in declared order, and the Parcel constructor reads in exactly that sequence. Moving
 * only that field's write or only its read would shift every later value. The role list is
 * parceled element by element through Entity_ChannelRoomRole.CREATOR, so that type must be
 * Parcelable as well.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_FindChannelRoom implements Parcelable {


    /**
     * avatarChannelRoomId	long	记录主键
     * channelType	int	频道类型
     * startTime	long	开始时间
     * endTime	long	结束时间
     * channelRoleList	list	角色数组	array
     * roleId	Int64	角色编码
     * roleName	string	角色名称
     * roleHeadUrl	string	角色头像
     * roleSex	towInt	角色性别 0:女 1:男
     * waitingSubjectContent	string	待填充图谱内容
     * sendActionNum	int	是否发送动作/表情
     */

    private long avatarChannelRoomId;

    /**
     * The empty list is only the starting value for objects built with the no-arg constructor. The
     * Parcel constructor and the setter replace it with whatever they are given.
     */
    private List<Entity_ChannelRoomRole> channelRoleList = new ArrayList<>();

    private int channelType;

    private long startTime;

    private long endTime;

    private String backgroundUrl;

    private String deskUrl;

    private String waitingSubjectContent;

    private int sendActionNum;

    /**
     * Also starts empty for new objects, and it is written and read as a plain list of strings.
     */
    private List<String> gravitaionTagList = new ArrayList<>();

    /**
     * Returns isFollow, which is the first value both written and read when parceling.
     */
    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Declared after its accessors and after the other fields, yet it is the first value in the
     * parcel layout.
     */
    private int isFollow;

    public Entity_FindChannelRoom() {
    }

    protected Entity_FindChannelRoom(Parcel in) {
        isFollow = in.readInt();
        avatarChannelRoomId = in.readLong();
        // createTypedArrayList rebuilds each element with the role type's CREATOR. A list written
        // as null comes back null here, replacing the empty default.
        channelRoleList = in.createTypedArrayList(Entity_ChannelRoomRole.CREATOR);
        channelType = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        backgroundUrl = in.readString();
        deskUrl = in.readString();
        waitingSubjectContent = in.readString();
        sendActionNum = in.readInt();
        // Read last, matching the final writeStringList call.
        gravitaionTagList = in.createStringArrayList();
    }

    public static final Creator<Entity_FindChannelRoom> CREATOR = new Creator<Entity_FindChannelRoom>() {
        @Override
        public Entity_FindChannelRoom createFromParcel(Parcel in) {
            return new Entity_FindChannelRoom(in);
        }

        @Override
        public Entity_FindChannelRoom[] newArray(int size) {
            return new Entity_FindChannelRoom[size];
        }
    };

    public long getAvatarChannelRoomId() {
        return avatarChannelRoomId;
    }

    public void setAvatarChannelRoomId(long avatarChannelRoomId) {
        this.avatarChannelRoomId = avatarChannelRoomId;
    }

    /**
     * Returns the live list, so additions by callers change this room directly.
     */
    public List<Entity_ChannelRoomRole> getChannelRoleList() {
        return channelRoleList;
    }

    /**
     * Stores the given reference, so a null argument replaces the empty default.
     */
    public void setChannelRoleList(List<Entity_ChannelRoomRole> channelRoleList) {
        this.channelRoleList = channelRoleList;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getDeskUrl() {
        return deskUrl;
    }

    public void setDeskUrl(String deskUrl) {
        this.deskUrl = deskUrl;
    }

    public String getWaitingSubjectContent() {
        return waitingSubjectContent;
    }

    public void setWaitingSubjectContent(String waitingSubjectContent) {
        this.waitingSubjectContent = waitingSubjectContent;
    }

    public int getSendActionNum() {
        return sendActionNum;
    }

    public void setSendActionNum(int sendActionNum) {
        this.sendActionNum = sendActionNum;
    }

    public List<String> getGravitaionTagList() {
        return gravitaionTagList;
    }

    public void setGravitaionTagList(List<String> gravitaionTagList) {
        this.gravitaionTagList = gravitaionTagList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Written first to match the constructor. Keep these two methods in the same order when
        // adding fields.
        dest.writeInt(isFollow);
        dest.writeLong(avatarChannelRoomId);
        // Each element is flattened through its own writeToParcel.
        dest.writeTypedList(channelRoleList);
        dest.writeInt(channelType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(backgroundUrl);
        dest.writeString(deskUrl);
        dest.writeString(waitingSubjectContent);
        dest.writeInt(sendActionNum);
        dest.writeStringList(gravitaionTagList);
    }
}
