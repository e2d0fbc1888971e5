/*
 * Response wrapper holding a message and a list of user entries. Each DataBean entry carries a
 * follow count, head image, info text, nickname, checked flag, sex and long user id. All fields
 * are plain get/set pairs, and the list itself is stored and returned by reference.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_User_Look {

    /**
     * Null until set; getData returns this same list object, so a caller that edits it changes
     * what this response holds.
     */
    private List<DataBean> data;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Collection {
    }

    /**
     * One user entry in the list; its fields follow the same pattern as the outer class, with no
     * validation in any setter.
     */
    public static class DataBean {

        private int followCount;
        private String headImg;
        private String info;
        private String nickName;
        /**
         * Read through isOnChecked and false until set, unlike the int fields which read 0.
         */
        private boolean onChecked;
        private int sex;
        /**
         * A long, so ids past the int range are kept; 0 until set.
         */
        private long userId;

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isOnChecked() {
            return onChecked;
        }

        public void setOnChecked(boolean onChecked) {
            this.onChecked = onChecked;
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
    }
}
