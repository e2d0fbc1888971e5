/*
 * Holds a user's account, profile, counter and status values as a mutable bean that Android can
 * pass between components through a Parcel. The protected Parcel constructor, reached through
 * CREATOR, reads values back in exactly the order writeToParcel writes them, so the two methods
 * together define one positional wire format. That format is every primitive and string in
 * declaration order, then the label list, then the user-name list, then a presence byte plus int
 * for the nullable Integer, and last a byte for the boolean. Each remaining method is a plain
 * getter or setter that returns or stores its field without checks or copies.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.base.Object_Label;

import java.util.List;

/**
 * Parcel data carries no field names, so adding, removing or reordering a field needs the same
 * edit in both the Parcel constructor and writeToParcel; otherwise every later value is read from
 * the wrong position.
 */
public class Entity_User implements Parcelable {

    private String authenticationId;
    private long userId;
    private long userShortId;
    private String nickName;
    private String loginPwd;
    private int loginPwdVer;
    private String gesturePwd;
    private int gesturePwdStatus;
    private int sex;
    private String headImg;
    private String ornamentHeadUrl;
    private String ornamentTitleUrl;
    private String realName;
    private String idNo;
    private int coin;
    private int score;
    private int userStatus;
    private int attentions;
    private int fans;
    private int friends;
    private int userLikes;
    private int likeUsers;
    private int videoFavorites;
    private String info;
    private int userType;
    private String remark;
    private int encryptVer;
    private int master;
    private int listType;
    private String phone;
    private long userBirthday;
    private int createVideos;
    private int videoLikes;
    private int actVideos;
    private int modifyFlag;
    private long createTime;
    private long modifyTime;
    private String token;
    private int newUser;
    private int remainNewUserDayNum;
    private int vipRemainDays;
    /**
     * Restored through Object_Label.CREATOR, so the reader builds entries with that creator.
     */
    private List<Object_Label> userLabels;
    private List<Entity_UserName_DB> userNameResponseList;
    /**
     * Boxed so it can be absent; the parcel format marks that case with a leading flag byte
     * instead of a sentinel number.
     */
    private Integer piaLiveGign;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean newRegisterUser; //是否新注册用户

    /**
     * Leaves strings, lists and the Integer null, numbers zero and the boolean false, so callers
     * fill it through the setters.
     */
    public Entity_User(){}

    /**
     * Mirrors writeToParcel step by step: each read consumes exactly what the matching write
     * produced, so a skipped or swapped read shifts all later fields instead of failing on that
     * one.
     */
    protected Entity_User(Parcel in) {
        authenticationId = in.readString();
        userId = in.readLong();
        userShortId = in.readLong();
        nickName = in.readString();
        loginPwd = in.readString();
        loginPwdVer = in.readInt();
        gesturePwd = in.readString();
        gesturePwdStatus = in.readInt();
        sex = in.readInt();
        headImg = in.readString();
        ornamentHeadUrl = in.readString();
        ornamentTitleUrl = in.readString();
        realName = in.readString();
        idNo = in.readString();
        coin = in.readInt();
        score = in.readInt();
        userStatus = in.readInt();
        attentions = in.readInt();
        fans = in.readInt();
        friends = in.readInt();
        userLikes = in.readInt();
        likeUsers = in.readInt();
        videoFavorites = in.readInt();
        info = in.readString();
        userType = in.readInt();
        remark = in.readString();
        encryptVer = in.readInt();
        master = in.readInt();
        listType = in.readInt();
        phone = in.readString();
        userBirthday = in.readLong();
        createVideos = in.readInt();
        videoLikes = in.readInt();
        actVideos = in.readInt();
        modifyFlag = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
        token = in.readString();
        newUser = in.readInt();
        remainNewUserDayNum = in.readInt();
        vipRemainDays = in.readInt();
        // createTypedArrayList returns null when the writer recorded a null list (length -1) and
        // an empty list when it recorded length 0, so null and empty stay distinct after the round
        // trip.
        userLabels = in.createTypedArrayList(Object_Label.CREATOR);
        userNameResponseList = in.createTypedArrayList(Entity_UserName_DB.CREATOR);
        // The flag byte decides whether an int follows: a written null yields just byte 0 and no
        // int, while a written 7 yields byte 1 then 7, so the int is read only in the second case.
        if (in.readByte() == 0) {
            piaLiveGign = null;
        } else {
            piaLiveGign = in.readInt();
        }
        // Any nonzero byte is read as true, though writeToParcel only emits 0 or 1.
        newRegisterUser = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name when unparceling; Entity_User lists and
     * arrays are built through newArray.
     */
    public static final Creator<Entity_User> CREATOR = new Creator<Entity_User>() {
        @Override
        public Entity_User createFromParcel(Parcel in) {
            return new Entity_User(in);
        }

        @Override
        public Entity_User[] newArray(int size) {
            return new Entity_User[size];
        }
    };

    /**
     * Zero means the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(authenticationId);
        parcel.writeLong(userId);
        parcel.writeLong(userShortId);
        parcel.writeString(nickName);
        parcel.writeString(loginPwd);
        parcel.writeInt(loginPwdVer);
        parcel.writeString(gesturePwd);
        parcel.writeInt(gesturePwdStatus);
        parcel.writeInt(sex);
        parcel.writeString(headImg);
        parcel.writeString(ornamentHeadUrl);
        parcel.writeString(ornamentTitleUrl);
        parcel.writeString(realName);
        parcel.writeString(idNo);
        parcel.writeInt(coin);
        parcel.writeInt(score);
        parcel.writeInt(userStatus);
        parcel.writeInt(attentions);
        parcel.writeInt(fans);
        parcel.writeInt(friends);
        parcel.writeInt(userLikes);
        parcel.writeInt(likeUsers);
        parcel.writeInt(videoFavorites);
        parcel.writeString(info);
        parcel.writeInt(userType);
        parcel.writeString(remark);
        parcel.writeInt(encryptVer);
        parcel.writeInt(master);
        parcel.writeInt(listType);
        parcel.writeString(phone);
        parcel.writeLong(userBirthday);
        parcel.writeInt(createVideos);
        parcel.writeInt(videoLikes);
        parcel.writeInt(actVideos);
        parcel.writeInt(modifyFlag);
        parcel.writeLong(createTime);
        parcel.writeLong(modifyTime);
        parcel.writeString(token);
        parcel.writeInt(newUser);
        parcel.writeInt(remainNewUserDayNum);
        parcel.writeInt(vipRemainDays);
        // writeTypedList records the list length, or -1 for a null list, and lets each element
        // write itself with its own writeToParcel.
        parcel.writeTypedList(userLabels);
        parcel.writeTypedList(userNameResponseList);
        // A null Integer cannot go through writeInt, because unboxing it would throw a
        // NullPointerException, so a 0 or 1 byte is written first and the value follows only when
        // it exists.
        if (piaLiveGign == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(piaLiveGign);
        }
        // The boolean is encoded as one byte because it is read back with readByte.
        parcel.writeByte((byte) (newRegisterUser ? 1 : 0));
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationId(String authenticationId) {
        this.authenticationId = authenticationId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserShortId() {
        return userShortId;
    }

    public void setUserShortId(long userShortId) {
        this.userShortId = userShortId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public int getLoginPwdVer() {
        return loginPwdVer;
    }

    public void setLoginPwdVer(int loginPwdVer) {
        this.loginPwdVer = loginPwdVer;
    }

    public String getGesturePwd() {
        return gesturePwd;
    }

    public void setGesturePwd(String gesturePwd) {
        this.gesturePwd = gesturePwd;
    }

    public int getGesturePwdStatus() {
        return gesturePwdStatus;
    }

    public void setGesturePwdStatus(int gesturePwdStatus) {
        this.gesturePwdStatus = gesturePwdStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getOrnamentHeadUrl() {
        return ornamentHeadUrl;
    }

    public void setOrnamentHeadUrl(String ornamentHeadUrl) {
        this.ornamentHeadUrl = ornamentHeadUrl;
    }

    public String getOrnamentTitleUrl() {
        return ornamentTitleUrl;
    }

    public void setOrnamentTitleUrl(String ornamentTitleUrl) {
        this.ornamentTitleUrl = ornamentTitleUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getAttentions() {
        return attentions;
    }

    public void setAttentions(int attentions) {
        this.attentions = attentions;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getUserLikes() {
        return userLikes;
    }

    public void setUserLikes(int userLikes) {
        this.userLikes = userLikes;
    }

    public int getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(int likeUsers) {
        this.likeUsers = likeUsers;
    }

    public int getVideoFavorites() {
        return videoFavorites;
    }

    public void setVideoFavorites(int videoFavorites) {
        this.videoFavorites = videoFavorites;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getEncryptVer() {
        return encryptVer;
    }

    public void setEncryptVer(int encryptVer) {
        this.encryptVer = encryptVer;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(long userBirthday) {
        this.userBirthday = userBirthday;
    }

    public int getCreateVideos() {
        return createVideos;
    }

    public void setCreateVideos(int createVideos) {
        this.createVideos = createVideos;
    }

    public int getVideoLikes() {
        return videoLikes;
    }

    public void setVideoLikes(int videoLikes) {
        this.videoLikes = videoLikes;
    }

    public int getActVideos() {
        return actVideos;
    }

    public void setActVideos(int actVideos) {
        this.actVideos = actVideos;
    }

    public int getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(int modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public int getRemainNewUserDayNum() {
        return remainNewUserDayNum;
    }

    public void setRemainNewUserDayNum(int remainNewUserDayNum) {
        this.remainNewUserDayNum = remainNewUserDayNum;
    }

    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }

    /**
     * Returns the stored list itself, so changes made through it change this user's labels.
     */
    public List<Object_Label> getUserLabels() {
        return userLabels;
    }

    /**
     * Stores the given reference, not a copy; later changes by the caller show up here and in the
     * next parcel write.
     */
    public void setUserLabels(List<Object_Label> userLabels) {
        this.userLabels = userLabels;
    }

    /**
     * Returns the stored list itself; it is null unless set or restored from a parcel that carried
     * a list.
     */
    public List<Entity_UserName_DB> getUserNameResponseList() {
        return userNameResponseList;
    }

    public void setUserNameResponseList(List<Entity_UserName_DB> userNameResponseList) {
        this.userNameResponseList = userNameResponseList;
    }

    /**
     * Can return null, for example on a new instance or after unparceling a null; unboxing the
     * result into an int would then throw.
     */
    public Integer getPiaLiveGign() {
        return piaLiveGign;
    }

    public void setPiaLiveGign(Integer piaLiveGign) {
        this.piaLiveGign = piaLiveGign;
    }

    public boolean isNewRegisterUser() {
        return newRegisterUser;
    }

    public void setNewRegisterUser(boolean newRegisterUser) {
        this.newRegisterUser = newRegisterUser;
    }
}
