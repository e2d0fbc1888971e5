/*
 * Holds a list of theatre records together with a code string and a message string. Each DataBean
 * carries ids for the theatre, its IP, its user, a parent play and a video; display strings; a set
 * of int status and count fields; two cover strings; and a modify time. Every accessor simply
 * reads or writes its field, so consistency between related fields, such as the id and name pairs,
 * depends on whoever fills the bean.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Search_Theatre {

    private String code;
    private String message;
    /**
     * Null until setData is called, and the getter returns this same list reference.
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
     * A static nested record, so it can be created without an outer instance.
     */
    public static class DataBean {

        private long theatreId;
        private long theatreIpId;
        private String theatreIpName;
        private String theatreName;
        /**
         * Status, gender, duration and the public flag further down are all plain ints; the class
         * defines no allowed values or units for any of them.
         */
        private int theatreStatus;
        private String theatrePlayName;
        private long theatreUserId;
        private String theatreUserHeadImg;
        private String theatreUserName;
        private int theatreUserGender;
        private int theatreDuration;
        /**
         * A total and, on the next line, a second role count are stored independently; nothing
         * enforces that one stays at or below the other, so callers computing something like open
         * slots (for example 5 total minus 3 gives 2) must handle a negative result themselves.
         */
        private int theatreRoleTotalNum;
        private int theatreRolePlayNum;
        private long theatreModifyTime;
        /**
         * Defaults to 0 when unset, the same as every other id field here.
         */
        private long parentTheatrePlayId;
        /**
         * Two cover strings, following the same split as the personModelCover34 and
         * personModelCover43 fields in Entity_Search_IModel; either may be null.
         */
        private String theatreCover34;
        private String theatreCover43;
        private int theatreIsPublic;
        /**
         * The only field here without the theatre prefix; it is a long, so it reads as 0 when the
         * record has no value.
         */
        private long videoId;

        /**
         * The accessors are not in field order, which has no effect on behaviour; there is exactly
         * one getter and one setter per field.
         */
        public long getVideoId() {
            return videoId;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public int getTheatreIsPublic() {
            return theatreIsPublic;
        }

        public void setTheatreIsPublic(int theatreIsPublic) {
            this.theatreIsPublic = theatreIsPublic;
        }

        public String getTheatreCover34() {
            return theatreCover34;
        }

        public void setTheatreCover34(String theatreCover34) {
            this.theatreCover34 = theatreCover34;
        }

        public String getTheatreCover43() {
            return theatreCover43;
        }

        public void setTheatreCover43(String theatreCover43) {
            this.theatreCover43 = theatreCover43;
        }

        public long getTheatreId() {
            return theatreId;
        }

        public void setTheatreId(long theatreId) {
            this.theatreId = theatreId;
        }

        public long getTheatreIpId() {
            return theatreIpId;
        }

        public void setTheatreIpId(long theatreIpId) {
            this.theatreIpId = theatreIpId;
        }

        public String getTheatreIpName() {
            return theatreIpName;
        }

        public void setTheatreIpName(String theatreIpName) {
            this.theatreIpName = theatreIpName;
        }

        public String getTheatreName() {
            return theatreName;
        }

        public void setTheatreName(String theatreName) {
            this.theatreName = theatreName;
        }

        public int getTheatreStatus() {
            return theatreStatus;
        }

        public void setTheatreStatus(int theatreStatus) {
            this.theatreStatus = theatreStatus;
        }

        public String getTheatrePlayName() {
            return theatrePlayName;
        }

        public void setTheatrePlayName(String theatrePlayName) {
            this.theatrePlayName = theatrePlayName;
        }

        public long getTheatreUserId() {
            return theatreUserId;
        }

        public void setTheatreUserId(long theatreUserId) {
            this.theatreUserId = theatreUserId;
        }

        public String getTheatreUserHeadImg() {
            return theatreUserHeadImg;
        }

        public void setTheatreUserHeadImg(String theatreUserHeadImg) {
            this.theatreUserHeadImg = theatreUserHeadImg;
        }

        public String getTheatreUserName() {
            return theatreUserName;
        }

        public void setTheatreUserName(String theatreUserName) {
            this.theatreUserName = theatreUserName;
        }

        public int getTheatreUserGender() {
            return theatreUserGender;
        }

        public void setTheatreUserGender(int theatreUserGender) {
            this.theatreUserGender = theatreUserGender;
        }

        public int getTheatreDuration() {
            return theatreDuration;
        }

        public void setTheatreDuration(int theatreDuration) {
            this.theatreDuration = theatreDuration;
        }

        public int getTheatreRoleTotalNum() {
            return theatreRoleTotalNum;
        }

        public void setTheatreRoleTotalNum(int theatreRoleTotalNum) {
            this.theatreRoleTotalNum = theatreRoleTotalNum;
        }

        public int getTheatreRolePlayNum() {
            return theatreRolePlayNum;
        }

        public void setTheatreRolePlayNum(int theatreRolePlayNum) {
            this.theatreRolePlayNum = theatreRolePlayNum;
        }

        public long getTheatreModifyTime() {
            return theatreModifyTime;
        }

        public void setTheatreModifyTime(long theatreModifyTime) {
            this.theatreModifyTime = theatreModifyTime;
        }

        public long getParentTheatrePlayId() {
            return parentTheatrePlayId;
        }

        public void setParentTheatrePlayId(long parentTheatrePlayId) {
            this.parentTheatrePlayId = parentTheatrePlayId;
        }
    }
}
