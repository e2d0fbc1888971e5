/*
 * Carries one house record: ints, strings, two lists, three nested Entity_House_Friend objects and
 * a few boxed numbers, and lets Android move it through a Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached via CREATOR, reads them back in that same
 * order. The list of AvatarWorldBaseResponse items and the nested objects are handed to their own
 * parcel code. Only avatarRoleId, popularValue and unreadCommentNum carry a presence byte; every
 * int is written bare, so the writer and reader must stay aligned position by position.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Entity_AvatarHouse implements Parcelable {

    private int giftValueIncr;
    private String backgroundUrl;
    private String standUrl;
    private int unreadMessageNum;
    private int unreadEventNum;
    private String name;
    private int popularValueIncr;
    /**
     * Empty for instances from the no-arg constructor; after unparcelling it is a fresh list, or
     * null if a null list was written.
     */
    private List<AvatarWorldBaseResponse> worldBaseList = new ArrayList<>();
    private int giftValue;
    private Long avatarRoleId;
    private Integer popularValue;
    /**
     * friend, fans and protector share one type and are parcelled one after another in this order;
     * swapping two of them in only one method would silently exchange their contents.
     */
    private Entity_House_Friend friend;
    private Entity_House_Friend fans;
    private Entity_House_Friend protector;
    private int apValue;
    private int maxAp;
    private int vipRemainDays;
    private String headUrl;
    private String ornamentHeadUrl;
    private int roleWorldHotValue;
    private int power;
    private int likeNum;
    private int likeNumIncr;
    /**
     * Behaves like worldBaseList: createStringArrayList replaces the initializer's empty list on
     * unparcel.
     */
    private List<String> passiveDialogList = new ArrayList<>();
    private String chatStyleNew;
    private Integer unreadCommentNum;






    public Entity_AvatarHouse() {

    }

    /**
     * Reads back what writeToParcel wrote, in the same order. A 0 marker byte before avatarRoleId,
     * popularValue or unreadCommentNum means null with no value following; any other byte means a
     * long or int follows.
     */
    protected Entity_AvatarHouse(Parcel in) {
        giftValueIncr = in.readInt();
        backgroundUrl = in.readString();
        standUrl = in.readString();
        unreadMessageNum = in.readInt();
        unreadEventNum = in.readInt();
        name = in.readString();
        popularValueIncr = in.readInt();
        // createTypedArrayList builds each element through AvatarWorldBaseResponse.CREATOR,
        // pairing with writeTypedList, which writes no class names; the result is null when a null
        // list was written.
        worldBaseList = in.createTypedArrayList(AvatarWorldBaseResponse.CREATOR);
        giftValue = in.readInt();
        if (in.readByte() == 0) {
            avatarRoleId = null;
        } else {
            avatarRoleId = in.readLong();
        }
        if (in.readByte() == 0) {
            popularValue = null;
        } else {
            popularValue = in.readInt();
        }
        // readParcelable reads the class name written by writeParcelable and resolves it with this
        // class loader; an object written as null comes back as null.
        friend = in.readParcelable(Entity_House_Friend.class.getClassLoader());
        fans = in.readParcelable(Entity_House_Friend.class.getClassLoader());
        protector = in.readParcelable(Entity_House_Friend.class.getClassLoader());
        apValue = in.readInt();
        maxAp = in.readInt();
        vipRemainDays = in.readInt();
        headUrl = in.readString();
        ornamentHeadUrl = in.readString();
        roleWorldHotValue = in.readInt();
        power = in.readInt();
        likeNum = in.readInt();
        likeNumIncr = in.readInt();
        // Returns null if a null list was written, which replaces the empty default.
        passiveDialogList = in.createStringArrayList();
        chatStyleNew = in.readString();
        // The final optional value. Example: unreadCommentNum 3 arrives as byte 1 and then int 3,
        // while null arrives as a single byte 0 and nothing more.
        if (in.readByte() == 0) {
            unreadCommentNum = null;
        } else {
            unreadCommentNum = in.readInt();
        }
    }

    /**
     * Public static CREATOR that Android uses to unparcel this class and, through newArray, to
     * allocate arrays of nulls.
     */
    public static final Creator<Entity_AvatarHouse> CREATOR = new Creator<Entity_AvatarHouse>() {
        @Override
        public Entity_AvatarHouse createFromParcel(Parcel in) {
            return new Entity_AvatarHouse(in);
        }

        @Override
        public Entity_AvatarHouse[] newArray(int size) {
            return new Entity_AvatarHouse[size];
        }
    };

    public int getGiftValueIncr() {
        return giftValueIncr;
    }

    public void setGiftValueIncr(int giftValueIncr) {
        this.giftValueIncr = giftValueIncr;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public int getUnreadEventNum() {
        return unreadEventNum;
    }

    public void setUnreadEventNum(int unreadEventNum) {
        this.unreadEventNum = unreadEventNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPopularValueIncr() {
        return popularValueIncr;
    }

    public void setPopularValueIncr(int popularValueIncr) {
        this.popularValueIncr = popularValueIncr;
    }

    /**
     * Returns the stored list without copying, so edits made through it change this object.
     */
    public List<AvatarWorldBaseResponse> getWorldBaseList() {
        return worldBaseList;
    }

    public void setWorldBaseList(List<AvatarWorldBaseResponse> worldBaseList) {
        this.worldBaseList = worldBaseList;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public Long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(Long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public Integer getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(Integer popularValue) {
        this.popularValue = popularValue;
    }

    public Entity_House_Friend getFriend() {
        return friend;
    }

    public void setFriend(Entity_House_Friend friend) {
        this.friend = friend;
    }

    public Entity_House_Friend getFans() {
        return fans;
    }

    public void setFans(Entity_House_Friend fans) {
        this.fans = fans;
    }

    public Entity_House_Friend getProtector() {
        return protector;
    }

    public void setProtector(Entity_House_Friend protector) {
        this.protector = protector;
    }

    public int getApValue() {
        return apValue;
    }

    public void setApValue(int apValue) {
        this.apValue = apValue;
    }

    public int getMaxAp() {
        return maxAp;
    }

    public void setMaxAp(int maxAp) {
        this.maxAp = maxAp;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public int getRoleWorldHotValue() {
        return roleWorldHotValue;
    }

    public void setRoleWorldHotValue(int roleWorldHotValue) {
        this.roleWorldHotValue = roleWorldHotValue;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeNumIncr() {
        return likeNumIncr;
    }

    public void setLikeNumIncr(int likeNumIncr) {
        this.likeNumIncr = likeNumIncr;
    }

    public List<String> getPassiveDialogList() {
        return passiveDialogList;
    }

    public void setPassiveDialogList(List<String> passiveDialogList) {
        this.passiveDialogList = passiveDialogList;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    public Integer getUnreadCommentNum() {
        return unreadCommentNum;
    }

    public void setUnreadCommentNum(Integer unreadCommentNum) {
        this.unreadCommentNum = unreadCommentNum;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object itself.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the constructor's read order; flags is passed on to the writes of the
     * three nested objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(giftValueIncr);
        dest.writeString(backgroundUrl);
        dest.writeString(standUrl);
        dest.writeInt(unreadMessageNum);
        dest.writeInt(unreadEventNum);
        dest.writeString(name);
        dest.writeInt(popularValueIncr);
        // writeTypedList writes the length and each element's own writeToParcel output without
        // class names, so the reader must supply the element type, which it does through
        // AvatarWorldBaseResponse.CREATOR.
        dest.writeTypedList(worldBaseList);
        dest.writeInt(giftValue);
        // Example: avatarRoleId 5 writes byte 1 and then long 5; null writes only byte 0.
        if (avatarRoleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarRoleId);
        }
        if (popularValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(popularValue);
        }
        // Each call writes the object's class name before its data, or a null marker, so a null
        // friend, fans or protector is allowed.
        dest.writeParcelable(friend, flags);
        dest.writeParcelable(fans, flags);
        dest.writeParcelable(protector, flags);
        dest.writeInt(apValue);
        dest.writeInt(maxAp);
        dest.writeInt(vipRemainDays);
        dest.writeString(headUrl);
        dest.writeString(ornamentHeadUrl);
        dest.writeInt(roleWorldHotValue);
        dest.writeInt(power);
        dest.writeInt(likeNum);
        dest.writeInt(likeNumIncr);
        // A null passiveDialogList is written as a null marker and read back as null.
        dest.writeStringList(passiveDialogList);
        dest.writeString(chatStyleNew);
        if (unreadCommentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unreadCommentNum);
        }
    }
}
