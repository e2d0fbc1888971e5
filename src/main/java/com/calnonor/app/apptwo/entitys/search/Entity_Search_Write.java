/*
 * Holds a list of play records together with a code string and a message string. Each DataBean has
 * the same eleven fields as Entity_Search_All.DataBean.PlayEsListBean, plus an extra int field,
 * playUseNum. Getters return exactly what the setters stored.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Search_Write {

    private String code;
    private String message;
    /**
     * Null until setData is called; the getter returns this same list reference, so caller changes
     * are shared.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested record; even though its fields match PlayEsListBean, neither class extends
     * the other, so an instance of one can't be passed where the other is expected.
     */
    public static class DataBean {

        private long playId;
        private String playName;
        private String playCover;
        private String playLabels;
        /**
         * Likes, status and the extra field at the end are ints with no range checks, so negative
         * values are accepted as they are.
         */
        private int playLikes;
        private int playStatus;
        private String playRoleNames;
        private String playUserName;
        private long playModifyTime;
        private String playIpName;
        private long parentPlayIpId;
        /**
         * The one field that PlayEsListBean lacks; it is a stored value only and reads as 0 if
         * never set.
         */
        private int playUseNum;

        /**
         * The accessors for the extra field come first; field and accessor order has no effect.
         */
        public int getPlayUseNum() {
            return playUseNum;
        }

        public void setPlayUseNum(int playUseNum) {
            this.playUseNum = playUseNum;
        }

        public long getPlayId() {
            return playId;
        }

        public void setPlayId(long playId) {
            this.playId = playId;
        }

        public String getPlayName() {
            return playName;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public String getPlayCover() {
            return playCover;
        }

        public void setPlayCover(String playCover) {
            this.playCover = playCover;
        }

        public String getPlayLabels() {
            return playLabels;
        }

        public void setPlayLabels(String playLabels) {
            this.playLabels = playLabels;
        }

        public int getPlayLikes() {
            return playLikes;
        }

        public void setPlayLikes(int playLikes) {
            this.playLikes = playLikes;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public String getPlayRoleNames() {
            return playRoleNames;
        }

        public void setPlayRoleNames(String playRoleNames) {
            this.playRoleNames = playRoleNames;
        }

        public String getPlayUserName() {
            return playUserName;
        }

        public void setPlayUserName(String playUserName) {
            this.playUserName = playUserName;
        }

        public long getPlayModifyTime() {
            return playModifyTime;
        }

        public void setPlayModifyTime(long playModifyTime) {
            this.playModifyTime = playModifyTime;
        }

        public String getPlayIpName() {
            return playIpName;
        }

        public void setPlayIpName(String playIpName) {
            this.playIpName = playIpName;
        }

        public long getParentPlayIpId() {
            return parentPlayIpId;
        }

        public void setParentPlayIpId(long parentPlayIpId) {
            this.parentPlayIpId = parentPlayIpId;
        }
    }
}
