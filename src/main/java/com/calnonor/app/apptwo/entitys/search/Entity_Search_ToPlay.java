/*
 * Holds a list of theatre records together with a code string and a message string. Each DataBean
 * has a numeric and a string form of the theatre id, IP and user details, names, a single cover
 * string, two fields stored as raw strings whose names mark them as JSON arrays, a status, role
 * names and a modify time. Nothing here parses or converts any value; every accessor only reads or
 * writes its field.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Search_ToPlay {

    private String code;
    private String message;
    /**
     * Null until setData is called; the getter returns this same list reference.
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

    public static class DataBean {

        /**
         * The id is held twice, as a long here and as a string on the next line; they are set
         * separately, so nothing stops them from disagreeing or the string from being null while
         * the long is 0.
         */
        private long theatreId;
        private String theatreIdStr;
        private long theatreIpId;
        private String theatreIpName;
        private String theatreName;
        private String theatreCover;
        /**
         * This field and the next are stored as plain strings, never parsed here, so any caller
         * that needs their elements must decode them itself and deal with null or malformed text.
         */
        private String theatrePlayLabelJsonArr;
        private String theatreRoleHeadImgJsonArr;
        /**
         * An int status with no allowed values defined in this class.
         */
        private int theatreStatus;
        /**
         * A single string of role names; any splitting into separate names is left to the caller.
         */
        private String theatreRoleNames;
        private String theatrePlayName;
        private long theatreUserId;
        private String theatreUserHeadImg;
        private String theatreUserName;
        /**
         * Primitive long, so an unset time reads back as 0.
         */
        private long theatreModifyTime;
        /**
         * Defaults to 0 when unset, the same as the other id fields here.
         */
        private long parentTheatrePlayId;

        public long getTheatreId() {
            return theatreId;
        }

        public void setTheatreId(long theatreId) {
            this.theatreId = theatreId;
        }

        public String getTheatreIdStr() {
            return theatreIdStr;
        }

        public void setTheatreIdStr(String theatreIdStr) {
            this.theatreIdStr = theatreIdStr;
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

        public String getTheatreCover() {
            return theatreCover;
        }

        public void setTheatreCover(String theatreCover) {
            this.theatreCover = theatreCover;
        }

        public String getTheatreRoleHeadImgJsonArr() {
            return theatreRoleHeadImgJsonArr;
        }

        public void setTheatreRoleHeadImgJsonArr(String theatreRoleHeadImgJsonArr) {
            this.theatreRoleHeadImgJsonArr = theatreRoleHeadImgJsonArr;
        }

        public String getTheatrePlayLabelJsonArr() {
            return theatrePlayLabelJsonArr;
        }

        public void setTheatrePlayLabelJsonArr(String theatrePlayLabelJsonArr) {
            this.theatrePlayLabelJsonArr = theatrePlayLabelJsonArr;
        }

        public int getTheatreStatus() {
            return theatreStatus;
        }

        public void setTheatreStatus(int theatreStatus) {
            this.theatreStatus = theatreStatus;
        }

        public String getTheatreRoleNames() {
            return theatreRoleNames;
        }

        public void setTheatreRoleNames(String theatreRoleNames) {
            this.theatreRoleNames = theatreRoleNames;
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
