/*
 * Holds a role's display assets, counters, follow and VIP state, nested relation records, event
 * places, messages, dialogs and profile text, and carries them between Android components as a
 * Parcelable. writeToParcel flattens every field in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR is the entry point Android uses to rebuild an
 * instance from a Parcel. Boxed numbers travel behind a one-byte presence flag so null survives
 * the round trip, while primitives are written bare. The getters and setters hand out and store
 * the same object references the fields hold.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A Parcel carries no field names, only positions, so a new field must be added to both
 * writeToParcel and the Parcel constructor at the same place in the sequence; otherwise every
 * field read after it comes from the wrong bytes.
 */
public class Entity_To_AvatarHouse implements Parcelable {

    private String backgroundUrl;//背景图片
    private int maxApValue;//最大AP值
    private String standUrl;//立绘
    private int unreadMessageNum;//未读消息数
    private String name;//角色名称
    private int popularValueIncr;//今日热力值
    private int giftValue;//今日送礼值
    private int isFollow;//1-已关注，2-未关注
    private int vipRemainDays;//vip剩余天数
    /**
     * Boxed so an absent id can be told apart from 0; writeToParcel marks null with a presence
     * byte instead of writing a long.
     */
    private Long avatarRoleId;//角色头像id
    /**
     * Boxed, unlike the primitive popularValueIncr above, so it can stay null when no value was
     * supplied.
     */
    private Integer popularValue;//当前热力值
    /**
     * toMe and toHim share one type and are written one right after the other, so swapping their
     * order on only one side would silently exchange them rather than fail.
     */
    private Entity_House_To_Friend toMe;//亲密插入
    private Entity_House_To_Friend toHim;//亲密度插入
    /**
     * The same pairing rule applies here: protector is written and read before fans.
     */
    private Entity_House_To_FriendHead protector;//角色守护
    private Entity_House_To_FriendHead fans;//角色粉丝
    /**
     * The three lists start empty only for objects built with the no-argument constructor; the
     * Parcel constructor replaces them with whatever was written, which is null if the sender held
     * a null list.
     */
    private List<Entity_EventPlaceList> placeList = new ArrayList<>();//触发点列表
    private List<Entity_AddRoleMessage> messageList = new ArrayList<>();//消息列表
    private List<Entity_DialogEntityList> dialogList = new ArrayList<>();//主页对话
    /**
     * Has no initializer, unlike the lists above, so it stays null until it is set or read from a
     * Parcel.
     */
    private List<String> triggerDialogList;//触发对话
    private int sex;//性别
    private int touchHeadEventNum;//头部接触事件触发点点数量
    private int worldNum;//关联世界线数量
    private int roleWorldHotValue; //世界热力热值数
    private long userId;//用户id
    private String userNickName;//用户昵称
    private String headUrl;//头像
    private String ornamentHeadUrl;//装饰头像
    private Integer isLikeRole;//是否喜欢该作品
    private int interview;//排序
    private String characterSet; //角色人设
    private Integer publicAi;//是否公开
    private String chatStyleNew;//聊天方式
    private Integer age;//年龄
    private String roleNickName;//角色称呼
    private String interest;//兴趣
    private String adept;//擅长
    private String favoriteFoods;//喜好食物
    private String starSignEn;//英文星座
    private int likeNum;//点赞总数量
    private Integer mainEventNum;//主线事件数量
    /**
     * Leaves the primitives at 0 and the boxed and reference fields at null; only the three
     * initialized lists start as empty ArrayLists.
     */
    public Entity_To_AvatarHouse() {
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. A mismatch in order or type
     * shifts all later reads rather than raising an error at the faulty field.
     */
    protected Entity_To_AvatarHouse(Parcel in) {
        backgroundUrl = in.readString();
        maxApValue = in.readInt();
        standUrl = in.readString();
        unreadMessageNum = in.readInt();
        name = in.readString();
        popularValueIncr = in.readInt();
        giftValue = in.readInt();
        isFollow = in.readInt();
        vipRemainDays = in.readInt();
        // Presence byte from writeToParcel: 0 means null and no long follows, anything else means
        // the next value is the id. For example, an id of 42 arrives as byte 1 then long 42, while
        // null arrives as a single byte 0.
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
        // Each nested object is read with its own class's loader so the Parcel can instantiate the
        // class name that writeParcelable recorded; a null written there comes back as null.
        toMe = in.readParcelable(Entity_House_To_Friend.class.getClassLoader());
        toHim = in.readParcelable(Entity_House_To_Friend.class.getClassLoader());
        protector = in.readParcelable(Entity_House_To_FriendHead.class.getClassLoader());
        fans = in.readParcelable(Entity_House_To_FriendHead.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList through the element type's CREATOR and
        // returns null, not an empty list, when the writer recorded a null list.
        placeList = in.createTypedArrayList(Entity_EventPlaceList.CREATOR);
        messageList = in.createTypedArrayList(Entity_AddRoleMessage.CREATOR);
        dialogList = in.createTypedArrayList(Entity_DialogEntityList.CREATOR);
        // Read as a plain String list to match writeStringList; a null list round-trips as null.
        triggerDialogList = in.createStringArrayList();
        sex = in.readInt();
        touchHeadEventNum = in.readInt();
        worldNum = in.readInt();
        roleWorldHotValue = in.readInt();
        userId = in.readLong();
        userNickName = in.readString();
        headUrl = in.readString();
        ornamentHeadUrl = in.readString();
        // The same presence-byte pattern is repeated for isLikeRole, publicAi, age and
        // mainEventNum, each at the position where writeToParcel emitted it.
        if (in.readByte() == 0) {
            isLikeRole = null;
        } else {
            isLikeRole = in.readInt();
        }
        interview = in.readInt();
        characterSet = in.readString();
        if (in.readByte() == 0) {
            publicAi = null;
        } else {
            publicAi = in.readInt();
        }
        chatStyleNew = in.readString();
        if (in.readByte() == 0) {
            age = null;
        } else {
            age = in.readInt();
        }
        roleNickName = in.readString();
        interest = in.readString();
        adept = in.readString();
        favoriteFoods = in.readString();
        starSignEn = in.readString();
        likeNum = in.readInt();
        if (in.readByte() == 0) {
            mainEventNum = null;
        } else {
            mainEventNum = in.readInt();
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the byte layout the Parcel constructor depends on; flags are passed on unchanged to
     * the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundUrl);
        dest.writeInt(maxApValue);
        dest.writeString(standUrl);
        dest.writeInt(unreadMessageNum);
        dest.writeString(name);
        dest.writeInt(popularValueIncr);
        dest.writeInt(giftValue);
        dest.writeInt(isFollow);
        dest.writeInt(vipRemainDays);
        // A null Long cannot be unboxed for writeLong, so a flag byte goes first and the value is
        // written only when present.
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
        // writeParcelable records the concrete class name before the contents so the reader can
        // rebuild the right type, which requires each nested type to be Parcelable itself.
        dest.writeParcelable(toMe, flags);
        dest.writeParcelable(toHim, flags);
        dest.writeParcelable(protector, flags);
        dest.writeParcelable(fans, flags);
        // writeTypedList writes a length, or a null marker for a null list, and then each element
        // through its own writeToParcel.
        dest.writeTypedList(placeList);
        dest.writeTypedList(messageList);
        dest.writeTypedList(dialogList);
        dest.writeStringList(triggerDialogList);
        dest.writeInt(sex);
        dest.writeInt(touchHeadEventNum);
        dest.writeInt(worldNum);
        dest.writeInt(roleWorldHotValue);
        dest.writeLong(userId);
        dest.writeString(userNickName);
        dest.writeString(headUrl);
        dest.writeString(ornamentHeadUrl);
        if (isLikeRole == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLikeRole);
        }
        dest.writeInt(interview);
        dest.writeString(characterSet);
        if (publicAi == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(publicAi);
        }
        dest.writeString(chatStyleNew);
        if (age == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(age);
        }
        dest.writeString(roleNickName);
        dest.writeString(interest);
        dest.writeString(adept);
        dest.writeString(favoriteFoods);
        dest.writeString(starSignEn);
        dest.writeInt(likeNum);
        if (mainEventNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mainEventNum);
        }
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances;
     * newArray lets the framework allocate typed arrays when an array of these is unparcelled.
     */
    public static final Creator<Entity_To_AvatarHouse> CREATOR = new Creator<Entity_To_AvatarHouse>() {
        @Override
        public Entity_To_AvatarHouse createFromParcel(Parcel in) {
            return new Entity_To_AvatarHouse(in);
        }

        @Override
        public Entity_To_AvatarHouse[] newArray(int size) {
            return new Entity_To_AvatarHouse[size];
        }
    };

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getMaxApValue() {
        return maxApValue;
    }

    public void setMaxApValue(int maxApValue) {
        this.maxApValue = maxApValue;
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

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    /**
     * Returns the raw int code rather than a boolean, so callers must compare it against the codes
     * listed on the field.
     */
    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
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

    public Entity_House_To_Friend getToMe() {
        return toMe;
    }

    public void setToMe(Entity_House_To_Friend toMe) {
        this.toMe = toMe;
    }

    public Entity_House_To_Friend getToHim() {
        return toHim;
    }

    public void setToHim(Entity_House_To_Friend toHim) {
        this.toHim = toHim;
    }

    public Entity_House_To_FriendHead getProtector() {
        return protector;
    }

    public void setProtector(Entity_House_To_FriendHead protector) {
        this.protector = protector;
    }

    public Entity_House_To_FriendHead getFans() {
        return fans;
    }

    public void setFans(Entity_House_To_FriendHead fans) {
        this.fans = fans;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * contents and what a later writeToParcel writes.
     */
    public List<Entity_EventPlaceList> getPlaceList() {
        return placeList;
    }

    /**
     * Stores the given reference without copying; passing null makes writeToParcel record a null
     * list that arrives as null on the other side.
     */
    public void setPlaceList(List<Entity_EventPlaceList> placeList) {
        this.placeList = placeList;
    }

    public List<Entity_AddRoleMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Entity_AddRoleMessage> messageList) {
        this.messageList = messageList;
    }

    public List<Entity_DialogEntityList> getDialogList() {
        return dialogList;
    }

    public void setDialogList(List<Entity_DialogEntityList> dialogList) {
        this.dialogList = dialogList;
    }

    public List<String> getTriggerDialogList() {
        return triggerDialogList;
    }

    public void setTriggerDialogList(List<String> triggerDialogList) {
        this.triggerDialogList = triggerDialogList;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTouchHeadEventNum() {
        return touchHeadEventNum;
    }

    public void setTouchHeadEventNum(int touchHeadEventNum) {
        this.touchHeadEventNum = touchHeadEventNum;
    }

    public int getWorldNum() {
        return worldNum;
    }

    public void setWorldNum(int worldNum) {
        this.worldNum = worldNum;
    }

    public int getRoleWorldHotValue() {
        return roleWorldHotValue;
    }

    public void setRoleWorldHotValue(int roleWorldHotValue) {
        this.roleWorldHotValue = roleWorldHotValue;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public Integer getIsLikeRole() {
        return isLikeRole;
    }

    public void setIsLikeRole(Integer isLikeRole) {
        this.isLikeRole = isLikeRole;
    }

    public int getInterview() {
        return interview;
    }

    public void setInterview(int interview) {
        this.interview = interview;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public Integer getPublicAi() {
        return publicAi;
    }

    public void setPublicAi(Integer publicAi) {
        this.publicAi = publicAi;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getRoleNickName() {
        return roleNickName;
    }

    public void setRoleNickName(String roleNickName) {
        this.roleNickName = roleNickName;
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

    public String getStarSignEn() {
        return starSignEn;
    }

    public void setStarSignEn(String starSignEn) {
        this.starSignEn = starSignEn;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getMainEventNum() {
        return mainEventNum;
    }

    public void setMainEventNum(Integer mainEventNum) {
        this.mainEventNum = mainEventNum;
    }
}
