/*
 * Describes one user's profile and stats as plain fields: counts stored as ints, several strings,
 * a long userId, and two nested beans, HeadBean and OrnamentBean, each wrapping a single url
 * string. Head data is held twice, as the headImg string and as the url inside the head bean, and
 * the two are set independently, so nothing keeps them equal.
 */
package com.calnonor.app.datamodel;

public class PiaRoomUserInfoBean {

    private int fans;
    private int follow;
    /**
     * Nested object that may be null even when headImg is set, so code reading getHead().getUrl()
     * must check head first.
     */
    private HeadBean head;
    private String headImg;
    private int likeNum;
    private int mvpNum;
    private String nickName;
    /**
     * Same shape as head but a separate type; null until setOrnament is called.
     */
    private OrnamentBean ornament;
    private int playTimes;
    private int popularValue;
    /**
     * Stored as a String, unlike the neighbouring numeric counters.
     */
    private String reputation;
    private int roleLevel;
    private int roleListNum;
    private String roleName;
    /**
     * Int code with no mapping defined in this class; defaults to 0.
     */
    private int sex;
    private long userId;

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getMvpNum() {
        return mvpNum;
    }

    public void setMvpNum(int mvpNum) {
        this.mvpNum = mvpNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public OrnamentBean getOrnament() {
        return ornament;
    }

    public void setOrnament(OrnamentBean ornament) {
        this.ornament = ornament;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    public String getReputation() {
        return reputation;
    }

    public void setReputation(String reputation) {
        this.reputation = reputation;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleListNum() {
        return roleListNum;
    }

    public void setRoleListNum(int roleListNum) {
        this.roleListNum = roleListNum;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    /**
     * Static nested class, so instances need no enclosing PiaRoomUserInfoBean and can be built on
     * their own.
     */
    public static class HeadBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Structurally identical to HeadBean but kept as a distinct type, so the two are not
     * interchangeable in setHead and setOrnament.
     */
    public static class OrnamentBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
