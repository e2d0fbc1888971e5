/*
 * Holds a role's editable profile, its avatar images and its voice settings in one mutable bean,
 * and the constructor fixes the modifyRole path through setMsgCode inherited from
 * BaseHttpRequestEntity. Callers build an instance, fill only the fields they want through the
 * setters, and then pass the object on. No method reads or checks another field, so the setters
 * can be called in any order and nothing is validated. Most fields are boxed and read null until
 * set. The primitives sex, suitType and avatarRoleId start at 0, so an untouched one cannot be
 * told apart from an explicit 0.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ModifyRole extends BaseHttpRequestEntity {



    /**
     * 星座
     */
    private String starSign;
    /**
     * 聊天风格
     */
    private String chatStyleNew;
    /**
     * 是不是公共AI
     */
    private Integer publicAi;

    /**
     * 擅长
     */
    private String adept;

    /**
     * 性格
     */
    private String attache;


    /**
     * 背景故事
     */
    private String bgStory;


    /**
     * 角色生日
     */
    private Long birthday;

    /**
     * 性格特征
     */
    private String characterSet;

    /**
     * 喜欢的食物
     */
    private String favoriteFoods;

    /**
     * 不喜欢的事情
     */
    private String hate;

    /**
     * 兴趣爱好
     */
    private String interest;


    /**
     * 角色名称
     */
    private String name;
    /**
     * 角色昵称
     */
    private String nickName;

    /**
     * 角色性别
     */
    private int sex;

    /**
     * 去除中心点后的存储数据
     */
    private String roleAvatarData;


    /**
     * 年龄
     */
    private Integer age;


    /**
     * 身高
     */
    private Integer height;

    /**
     * 配音ID
     */
    private Long virtualDubId;

    /**
     * 语速
     */
    private Integer speed;

    /**
     * 音调
     */
    private Integer pitch;

    /**
     * 是否自拍
     */
    private Integer isSelfie;

    /**
     * 口癖
     */
    private Float koupi;


    /**
     * 配音作用
     */
    private String effect;

    public String getStarSign() {
        return starSign;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public String getChatStyleNew() {
        return chatStyleNew;
    }

    public void setChatStyleNew(String chatStyleNew) {
        this.chatStyleNew = chatStyleNew;
    }

    /**
     * Returns the boxed flag as stored, so it is null on a fresh instance; assigning the result to
     * an int before setPublicAi runs throws NullPointerException.
     */
    public Integer getPublicAi() {
        return publicAi;
    }

    public void setPublicAi(Integer publicAi) {
        this.publicAi = publicAi;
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

    /**
     * Stores the Long untouched; no unit or range is applied here, so the caller decides what the
     * number holds, and null stays null.
     */
    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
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


    /**
     * 形象id
     */
    private long avatarRoleId;

    /**
     * 头像
     */
    private String headUrl;

    /**
     * 全身照
     */
    private String standUrl;

    /**
     * 半身照
     */
    private String halfUrl;

    /**
     * 主页形象拖拽样式
     */
    private Integer houseSuitType;

    /**
     * 是否默认角色
     */
    private Integer defaultRole;

    /**
     * 是否展示说说
     */
    private Integer pickRole;

    /**
     * Runs the only setMsgCode call in this class, so every instance starts with the same path and
     * no field value is needed to build one.
     */
    public Network_ModifyRole() {
        setMsgCode("/auth/V1.8.3/avatar/modifyRole");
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

    /**
     * sex is a primitive int, so it reads 0 until setSex is called and has no null state to mark
     * it as not given.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Reads suitType, which is declared just below this pair; it too is a primitive int that
     * defaults to 0.
     */
    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    /**
     * 套装类型
     */
    private int suitType;

    /**
     * avatarRoleId is a primitive long, so a fresh instance reads 0 here rather than null.
     */
    public long getAvatarRoleId() {
        return avatarRoleId;
    }

    public void setAvatarRoleId(long avatarRoleId) {
        this.avatarRoleId = avatarRoleId;
    }

    /**
     * roleAvatarData is carried as an opaque string; this class neither parses nor checks it.
     */
    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getStandUrl() {
        return standUrl;
    }

    public void setStandUrl(String standUrl) {
        this.standUrl = standUrl;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    /**
     * houseSuitType is a boxed Integer kept apart from the int suitType; setting one leaves the
     * other unchanged, and this one can be null.
     */
    public Integer getHouseSuitType() {
        return houseSuitType;
    }

    public void setHouseSuitType(Integer houseSuitType) {
        this.houseSuitType = houseSuitType;
    }

    public Integer getDefaultRole() {
        return defaultRole;
    }

    public void setDefaultRole(Integer defaultRole) {
        this.defaultRole = defaultRole;
    }

    public Integer getPickRole() {
        return pickRole;
    }

    public void setPickRole(Integer pickRole) {
        this.pickRole = pickRole;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Long getVirtualDubId() {
        return virtualDubId;
    }

    public void setVirtualDubId(Long virtualDubId) {
        this.virtualDubId = virtualDubId;
    }

    public Integer getSpeed() {
        return speed;
    }

    /**
     * Speed and pitch are stored as given; no bounds are checked, so negative values or null pass
     * through.
     */
    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getPitch() {
        return pitch;
    }

    public void setPitch(Integer pitch) {
        this.pitch = pitch;
    }

    public Integer getIsSelfie() {
        return isSelfie;
    }

    public void setIsSelfie(Integer isSelfie) {
        this.isSelfie = isSelfie;
    }

    public Float getKoupi() {
        return koupi;
    }

    /**
     * Stores any Float, including null or NaN, with no range applied.
     */
    public void setKoupi(Float koupi) {
        this.koupi = koupi;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }
}
