/*
 * Holds a user profile: ids, nickname, credentials and their versions, identity fields, counters
 * such as coin, score, fans and likes, type and status codes, and timestamps. Because it is
 * Parcelable, writeToParcel and the Parcel constructor copy 29 fields in one fixed order.
 * followCount and fansCount are left out of both, so they do not survive a parcel round trip.
 * Everything else is plain getters and setters with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Master implements Parcelable {

    /**
     *  1 游戏 2volg  3 intro  4 shortvideo
     */
    private int listType;

    /**
     * listType is declared and given accessors ahead of the other fields, but in the parcel it
     * travels between userType and remark. Its position here says nothing about its serialized
     * position.
     */
    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Both ids are long and are the first two values in the parcel, written and read with
     * writeLong and readLong.
     */
    private long userShortId;
    private long userId;
    private String nickName;
    /**
     * loginPwd and gesturePwd each sit next to an int version or status field. All four are copied
     * into the parcel as given, with no transformation in this class.
     */
    private String loginPwd;
    private int loginPwdVer;
    private String gesturePwd;
    private int gesturePwdStatus;
    private int sex;
    private String headImg;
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
    private int videoLikes;
    private int videoFavorites;
    private String info;
    private int userType;
    private String remark;
    private int encryptVer;
    private int modifyFlag;
    private long createTime;
    private long modifyTime;
    /**
     * Typed as Object and excluded from both writeToParcel and the Parcel constructor, so after
     * unparcelling both are null whatever they held before.
     */
    private Object followCount;
    private Object fansCount;

    /**
     * Leaves every field at its default: numbers are 0, and strings and the two Object fields are
     * null.
     */
    public Entity_Master() {
    }

    /**
     * Reads in the same order writeToParcel writes: two longs, then strings and ints interleaved,
     * then two longs. Each read must match the type of its write; reading an int where a long was
     * written misaligns every later field.
     */
    protected Entity_Master(Parcel in) {
        userShortId = in.readLong();
        userId = in.readLong();
        nickName = in.readString();
        loginPwd = in.readString();
        loginPwdVer = in.readInt();
        gesturePwd = in.readString();
        gesturePwdStatus = in.readInt();
        sex = in.readInt();
        headImg = in.readString();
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
        videoLikes = in.readInt();
        videoFavorites = in.readInt();
        info = in.readString();
        userType = in.readInt();
        // listType is read here, after userType and before remark, matching its slot in
        // writeToParcel.
        listType = in.readInt();
        remark = in.readString();
        encryptVer = in.readInt();
        modifyFlag = in.readInt();
        createTime = in.readLong();
        modifyTime = in.readLong();
    }

    /**
     * Android rebuilds Entity_Master from a Parcel through this field and uses newArray for typed
     * arrays. The name CREATOR and the public static final modifiers are required.
     */
    public static final Creator<Entity_Master> CREATOR = new Creator<Entity_Master>() {
        @Override
        public Entity_Master createFromParcel(Parcel in) {
            return new Entity_Master(in);
        }

        @Override
        public Entity_Master[] newArray(int size) {
            return new Entity_Master[size];
        }
    };

    public long getUserShortId() {
        return userShortId;
    }

    public void setUserShortId(long userShortId) {
        this.userShortId = userShortId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public int getVideoLikes() {
        return videoLikes;
    }

    public void setVideoLikes(int videoLikes) {
        this.videoLikes = videoLikes;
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

    /**
     * Returns whatever object was set, or null on a new or unparcelled instance. Callers must
     * check its runtime type before treating it as a number.
     */
    public Object getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Object followCount) {
        this.followCount = followCount;
    }

    public Object getFansCount() {
        return fansCount;
    }

    public void setFansCount(Object fansCount) {
        this.fansCount = fansCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field except followCount and fansCount, in the order the Parcel constructor
        // reads them. When adding a field, insert the write and the read at the same position in
        // both methods, or every later value is read into the wrong field.
        dest.writeLong(userShortId);
        dest.writeLong(userId);
        dest.writeString(nickName);
        dest.writeString(loginPwd);
        dest.writeInt(loginPwdVer);
        dest.writeString(gesturePwd);
        dest.writeInt(gesturePwdStatus);
        dest.writeInt(sex);
        dest.writeString(headImg);
        dest.writeString(realName);
        dest.writeString(idNo);
        // The counters from coin through videoFavorites are 10 consecutive ints. Swapping two of
        // them here but not in the constructor raises no error; it silently exchanges their values
        // after a round trip.
        dest.writeInt(coin);
        dest.writeInt(score);
        dest.writeInt(userStatus);
        dest.writeInt(attentions);
        dest.writeInt(fans);
        dest.writeInt(friends);
        dest.writeInt(userLikes);
        dest.writeInt(likeUsers);
        dest.writeInt(videoLikes);
        dest.writeInt(videoFavorites);
        dest.writeString(info);
        dest.writeInt(userType);
        dest.writeInt(listType);
        dest.writeString(remark);
        dest.writeInt(encryptVer);
        dest.writeInt(modifyFlag);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
    }
}
