/*
 * Holds the profile of a role being added. It covers names, sex and birthday, and text entries for
 * skills, attachment, background, personality, favourite foods, dislikes and hobbies. It also
 * holds the owner and role ids, two image URLs and a star sign. The constructor fixes the message
 * code. Numeric fields are primitives, so an unset one reads as 0, while every String stays null
 * until set. The accessors only store and return values, with no checks on format or range.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * 类描述:添加主角
 */
public class Network_AddRole extends BaseHttpRequestEntity {

    private String name; //	String	姓名
    private String nickName; //	String	昵称
    /**
     * An unset sex reads as 0, which the listed codes treat as unknown, so leaving it unset and
     * choosing unknown look the same.
     */
    private int sex; //	Int	性别 0 未知 1 男 2 女
    /**
     * A primitive long, so an unset birthday reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private long birthday; //	Long	出生日期
    private String adept;//	String	善于
    private String attache; //	String	依恋
    private String bgStory; //	String	背景故事
    private String characterSet;//	String	性格设定
    private String favoriteFoods; //	String	最爱食物
    private String hate; //	String	讨厌
    private String interest; //	String	爱好
    /**
     * Defaults to 0 when the caller never sets it, since it is a primitive long.
     */
    private long userId;//	Long	用户ID
    /**
     * Its comment says 1 is used when setting the main role; if it is left unset it reads as 0.
     */
    private long avatarRoleId;//		主角ID（设置主角为 1）
    /**
     * Both image fields are plain Strings, and their setters do not check that the values are
     * well-formed URLs.
     */
    private String rolePosterUrl;//	String	角色海报照URL（系统队列处理用)
    private String halfUrl;//	String	半身立绘
    private String starSign;//	String	星座(例如：天秤座)

    public Network_AddRole() {
        setMsgCode("/auth/V1.8.3/avatar/addRole");
    }

    public String getAdept() {
        return adept;
    }

    public void setAdept(String adept) {
        this.adept = adept;
    }

    public String getAttache() {
        return attache;
    }

    public void setAttache(String attache) {
        this.attache = attache;
    }

    public String getBgStory() {
        return bgStory;
    }

    public void setBgStory(String bgStory) {
        this.bgStory = bgStory;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public void setCharacterSet(String characterSet) {
        this.characterSet = characterSet;
    }

    public String getFavoriteFoods() {
        return favoriteFoods;
    }

    public void setFavoriteFoods(String favoriteFoods) {
        this.favoriteFoods = favoriteFoods;
    }

    public String getHate() {
        return hate;
    }

    public void setHate(String hate) {
        this.hate = hate;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    public String getRolePosterUrl() {
        return rolePosterUrl;
    }

    public void setRolePosterUrl(String rolePosterUrl) {
        this.rolePosterUrl = rolePosterUrl;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }
}
