/*
 * Holds one user's account, profile and counter values as a plain bean that Android can carry
 * between components inside a Parcel. writeToParcel writes every field in one fixed sequence, and
 * the protected Parcel constructor reads them back in that same sequence; the CREATOR is the hook
 * the platform uses to reach that constructor. Because a Parcel stores no field names, the write
 * list and the read list must be edited together, field for field and type for type. No field is
 * validated, and each getter and setter only returns or assigns its field.
 */
package com.tencent.qcloud.tim.uikit.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable means the class must expose a public static CREATOR and a writeToParcel
 * whose output the CREATOR can read back exactly.
 */
public class Entity_Im_User implements Parcelable {

    private String authenticationId;     //登录ID
    private long userId;              //用户ID
    private long userShortId;       //用户短ID
    private String nickName;      //用户昵称
    private String loginPwd;      //登录密码
    private int loginPwdVer;                    //登录密码版本
    private String gesturePwd;    //手势密码
    private int gesturePwdStatus;                  //手势密码状态
    private int sex;                            //性别
    private String headImg;       //用户头像。
    private String ornamentHeadUrl;       // 头像框地址
    private String ornamentTitleUrl;
    private String realName;      //用户真实姓名
    private String idNo;              //用户身份证号
    private int coin;                           //用户可用渟币
    private int score;                         //用户可用渟分
    private int userStatus;                     //用户状态
    private int attentions;
    private int fans;
    private int friends;                    //朋友数
    private int userLikes;
    private int likeUsers;
    private int videoFavorites;              //视频收藏数
    private String info;
    private int userType;                       //用户类型
    private String remark;       //用户备注
    private int encryptVer;                     //加密版本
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

    /**
     * This is boxed, unlike every other number here, so null is a real state of its own. The
     * parcel keeps it by writing a presence byte before the value.
     */
    private Integer piaLiveGign;
    // 是否是新注册用户
    private boolean newRegisterUser;
    // Vip剩余天数
    private int vipRemainDays;

    /**
     * Leaves every int and long at 0, the boolean at false, and the strings and piaLiveGign at
     * null until setters fill them in.
     */
    public Entity_Im_User() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one write is added,
     * removed or changes type without the matching read, every later field is decoded from the
     * wrong bytes. For example, dropping the readLong for userShortId would make nickName start
     * reading where userShortId's eight bytes sit.
     */
    protected Entity_Im_User(Parcel in) {
        // A string written as null through writeString comes back as null from readString, so
        // nullable text fields keep their null state through a round trip.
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
        // Byte 0 means the writer stored null and no int follows. Any other byte means an int
        // comes next. Skipping the readInt in the null case keeps the stream aligned for
        // newRegisterUser.
        if (in.readByte() == 0) {
            piaLiveGign = null;
        } else {
            piaLiveGign = in.readInt();
        }
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        newRegisterUser = in.readByte() != 0;
        // This is the last value in the stream, and it must stay last to match the final write in
        // writeToParcel.
        vipRemainDays = in.readInt();
    }

    /**
     * The platform looks this field up by the exact name CREATOR, and it must be public static
     * final or unparceling this type fails.
     */
    public static final Creator<Entity_Im_User> CREATOR = new Creator<Entity_Im_User>() {
        @Override
        public Entity_Im_User createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which consumes this object's fields
            // from the parcel's current position.
            return new Entity_Im_User(in);
        }

        @Override
        public Entity_Im_User[] newArray(int size) {
            // Returns an array with every slot null. The platform fills it when it unparcels typed
            // arrays of this class.
            return new Entity_Im_User[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the contract with the Parcel constructor, and each write call
        // must pair with a read of the same type at the same position.
        dest.writeString(authenticationId);
        dest.writeLong(userId);
        dest.writeLong(userShortId);
        dest.writeString(nickName);
        dest.writeString(loginPwd);
        dest.writeInt(loginPwdVer);
        dest.writeString(gesturePwd);
        dest.writeInt(gesturePwdStatus);
        dest.writeInt(sex);
        dest.writeString(headImg);
        dest.writeString(ornamentHeadUrl);
        dest.writeString(ornamentTitleUrl);
        dest.writeString(realName);
        dest.writeString(idNo);
        dest.writeInt(coin);
        dest.writeInt(score);
        dest.writeInt(userStatus);
        dest.writeInt(attentions);
        dest.writeInt(fans);
        dest.writeInt(friends);
        dest.writeInt(userLikes);
        dest.writeInt(likeUsers);
        dest.writeInt(videoFavorites);
        dest.writeString(info);
        dest.writeInt(userType);
        dest.writeString(remark);
        dest.writeInt(encryptVer);
        dest.writeInt(master);
        dest.writeInt(listType);
        dest.writeString(phone);
        dest.writeLong(userBirthday);
        dest.writeInt(createVideos);
        dest.writeInt(videoLikes);
        dest.writeInt(actVideos);
        dest.writeInt(modifyFlag);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeString(token);
        dest.writeInt(newUser);
        dest.writeInt(remainNewUserDayNum);
        // For null, only the byte 0 is written and no int follows. A user with piaLiveGign null
        // and newRegisterUser true therefore produces 0, 1, then vipRemainDays, while piaLiveGign
        // 5 produces 1, 5, 1, then vipRemainDays.
        if (piaLiveGign == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(piaLiveGign);
        }
        // Encodes true as 1 and false as 0, which the reader turns back into a boolean with a
        // non-zero test.
        dest.writeByte((byte) (newRegisterUser ? 1 : 0));
        dest.writeInt(vipRemainDays);
    }

    /**
     * Getters and setters below assign and return the stored reference or value directly, with no
     * checks or conversion.
     */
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

    /**
     * Returns whatever string was last set or read from the parcel, possibly null.
     */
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

    /**
     * newUser is an int kept apart from the boolean newRegisterUser. Both are parceled, and
     * neither is set from the other anywhere in this class.
     */
    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    /**
     * Holds whatever count was last set or unparceled. Nothing here decrements it or keeps it in
     * step with newUser.
     */
    public int getRemainNewUserDayNum() {
        return remainNewUserDayNum;
    }

    public void setRemainNewUserDayNum(int remainNewUserDayNum) {
        this.remainNewUserDayNum = remainNewUserDayNum;
    }

    /**
     * May return null. Assigning the result straight to an int unboxes it and throws
     * NullPointerException when the field is null.
     */
    public Integer getPiaLiveGign() {
        return piaLiveGign;
    }

    /**
     * Null is accepted here, and writeToParcel keeps it through the presence byte so a round trip
     * keeps it as null.
     */
    public void setPiaLiveGign(Integer piaLiveGign) {
        this.piaLiveGign = piaLiveGign;
    }

    /**
     * Defaults to false for an object built with the no-arg constructor.
     */
    public boolean isNewRegisterUser() {
        return newRegisterUser;
    }

    public void setNewRegisterUser(boolean newRegisterUser) {
        this.newRegisterUser = newRegisterUser;
    }

    /**
     * Defaults to 0 when never set. It is the final int in the parcel layout.
     */
    public int getVipRemainDays() {
        return vipRemainDays;
    }

    public void setVipRemainDays(int vipRemainDays) {
        this.vipRemainDays = vipRemainDays;
    }
}
