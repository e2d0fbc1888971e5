/*
 * Holds one row of role and user data (ids, names, an image list, status ints, two flags and an
 * ornament) and moves it between Android components as a Parcelable. writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two sequences must stay aligned field for field. The rest of the class
 * is getters and setters over mutable fields with no checks.
 */
package com.calnonor.app.networkutils.networkmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.Entity_HeadBean;

import java.util.List;

public class PiaDramaRoleListBean implements Parcelable {

    private long piaRoomUserId;
    private long piaDramaRoleId;
    private long piaDramaId;
    private long roleId;
    private long personModelId;
    private String roleName;
    private String nikeName;
    private List<ImageModBean> imageModList;
    private int failMax;
    private long groupId;
    private String headImg;
    private int userStatus;
    private long userId;
    private int voice;
    private int microphone;
    /**
     * The explicit 0 matches the int default, so a bean built with the no-arg constructor starts
     * with roleReady at 0; the Parcel constructor overwrites it with the parceled value.
     */
    private int roleReady = 0;
    private long piaDramaUserId;
    private int quickVideo;
    private int sex;
    /**
     * This flag and onFocus start false and cross the parcel as one byte each, 1 for true and 0
     * for false.
     */
    private boolean isShowExperience = false;
    private Entity_HeadBean ornament;
    private boolean onFocus = false;

    /**
     * Leaves every field at its default: 0 for numbers, false for flags, and null for the strings,
     * the list and the ornament.
     */
    public PiaDramaRoleListBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so adding, removing or moving a read on one side only shifts every later value; for example,
     * the long groupId would then be read from the bytes of failMax and whatever follows it.
     */
    protected PiaDramaRoleListBean(Parcel in) {
        piaRoomUserId = in.readLong();
        piaDramaRoleId = in.readLong();
        piaDramaId = in.readLong();
        roleId = in.readLong();
        personModelId = in.readLong();
        roleName = in.readString();
        nikeName = in.readString();
        // createTypedArrayList rebuilds each element through ImageModBean.CREATOR and returns null
        // when writeTypedList recorded a null list, so a null imageModList comes back as null.
        imageModList = in.createTypedArrayList(ImageModBean.CREATOR);
        failMax = in.readInt();
        groupId = in.readLong();
        headImg = in.readString();
        userStatus = in.readInt();
        userId = in.readLong();
        voice = in.readInt();
        microphone = in.readInt();
        roleReady = in.readInt();
        piaDramaUserId = in.readLong();
        quickVideo = in.readInt();
        sex = in.readInt();
        // Any nonzero byte counts as true, which matches the 1 or 0 written for the flag.
        isShowExperience = in.readByte() != 0;
        // Passes the class loader of Entity_HeadBean so the parcel can create the ornament's
        // class; a null ornament written by writeParcelable comes back as null.
        ornament = in.readParcelable(Entity_HeadBean.class.getClassLoader());
        onFocus = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; createFromParcel
     * hands the parcel to the protected constructor above.
     */
    public static final Creator<PiaDramaRoleListBean> CREATOR = new Creator<PiaDramaRoleListBean>() {
        @Override
        public PiaDramaRoleListBean createFromParcel(Parcel in) {
            return new PiaDramaRoleListBean(in);
        }

        @Override
        public PiaDramaRoleListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills.
            return new PiaDramaRoleListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and must mirror the Parcel constructor: five longs,
        // two strings, the typed list, then the remaining ints, longs, strings and flags in the
        // same sequence.
        dest.writeLong(piaRoomUserId);
        dest.writeLong(piaDramaRoleId);
        dest.writeLong(piaDramaId);
        dest.writeLong(roleId);
        dest.writeLong(personModelId);
        dest.writeString(roleName);
        dest.writeString(nikeName);
        // writeTypedList writes the size, or -1 for a null list, and then writes each ImageModBean
        // through its own writeToParcel.
        dest.writeTypedList(imageModList);
        dest.writeInt(failMax);
        dest.writeLong(groupId);
        dest.writeString(headImg);
        dest.writeInt(userStatus);
        dest.writeLong(userId);
        dest.writeInt(voice);
        dest.writeInt(microphone);
        dest.writeInt(roleReady);
        dest.writeLong(piaDramaUserId);
        dest.writeInt(quickVideo);
        dest.writeInt(sex);
        // The boolean is written as a byte so that it matches the readByte in the constructor.
        dest.writeByte((byte) (isShowExperience ? 1 : 0));
        // The incoming flags are passed on so the nested ornament is written under the same write
        // flags.
        dest.writeParcelable(ornament, flags);
        dest.writeByte((byte) (onFocus ? 1 : 0));
    }

    public long getPiaRoomUserId() {
        return piaRoomUserId;
    }

    public void setPiaRoomUserId(long piaRoomUserId) {
        this.piaRoomUserId = piaRoomUserId;
    }

    public long getPiaDramaRoleId() {
        return piaDramaRoleId;
    }

    public void setPiaDramaRoleId(long piaDramaRoleId) {
        this.piaDramaRoleId = piaDramaRoleId;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the returned list also
     * changes this bean's list.
     */
    public List<ImageModBean> getImageModList() {
        return imageModList;
    }

    public void setImageModList(List<ImageModBean> imageModList) {
        this.imageModList = imageModList;
    }

    public int getFailMax() {
        return failMax;
    }

    public void setFailMax(int failMax) {
        this.failMax = failMax;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getRoleReady() {
        return roleReady;
    }

    public void setRoleReady(int roleReady) {
        this.roleReady = roleReady;
    }

    public long getPiaDramaUserId() {
        return piaDramaUserId;
    }

    public void setPiaDramaUserId(long piaDramaUserId) {
        this.piaDramaUserId = piaDramaUserId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getQuickVideo() {
        return quickVideo;
    }

    public void setQuickVideo(int quickVideo) {
        this.quickVideo = quickVideo;
    }

    /**
     * The getter and the setter both work on the isShowExperience field, but the getter is named
     * isShowExperience() and the setter setShowExperience.
     */
    public boolean isShowExperience() {
        return isShowExperience;
    }

    public void setShowExperience(boolean showExperience) {
        isShowExperience = showExperience;
    }

    public Entity_HeadBean getOrnament() {
        return ornament;
    }

    public void setOrnament(Entity_HeadBean ornament) {
        this.ornament = ornament;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
