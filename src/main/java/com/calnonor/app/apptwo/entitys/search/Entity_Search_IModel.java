/*
 * Holds a list of person-model records together with a code string and a message string. Each
 * record is a flat DataBean of ids, names, two cover strings and a modify time. Getters hand back
 * exactly what the setters stored, with no copying or checks.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Search_IModel {

    private String code;
    private String message;
    /**
     * Null until setData is called; the getter returns this same list reference, so changes a
     * caller makes to it are visible here.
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
     * A static nested record, so it can be built on its own and added to the list.
     */
    public static class DataBean {

        private long personModelId;
        private String personModelName;
        /**
         * Two separate cover strings follow; nothing requires either one to be set, and either can
         * be null independently.
         */
        private String personModelCover34;
        private String personModelCover43;
        private String personModelUserName;
        /**
         * Holds both an IP id and, two fields below, an IP name; the class does not check that
         * they refer to the same thing.
         */
        private long personModelIpId;
        private String personModelIpName;
        /**
         * Primitive long, so an unset time reads as 0.
         */
        private long personModelModifyTime;
        /**
         * Defaults to 0 when never set, which is indistinguishable from an id of 0.
         */
        private long parentPersonModelRoleId;

        public long getPersonModelId() {
            return personModelId;
        }

        public void setPersonModelId(long personModelId) {
            this.personModelId = personModelId;
        }

        public String getPersonModelName() {
            return personModelName;
        }

        public void setPersonModelName(String personModelName) {
            this.personModelName = personModelName;
        }

        public String getPersonModelCover34() {
            return personModelCover34;
        }

        public void setPersonModelCover34(String personModelCover34) {
            this.personModelCover34 = personModelCover34;
        }

        public String getPersonModelCover43() {
            return personModelCover43;
        }

        public void setPersonModelCover43(String personModelCover43) {
            this.personModelCover43 = personModelCover43;
        }

        public String getPersonModelUserName() {
            return personModelUserName;
        }

        public void setPersonModelUserName(String personModelUserName) {
            this.personModelUserName = personModelUserName;
        }

        public long getPersonModelIpId() {
            return personModelIpId;
        }

        public void setPersonModelIpId(long personModelIpId) {
            this.personModelIpId = personModelIpId;
        }

        public String getPersonModelIpName() {
            return personModelIpName;
        }

        public void setPersonModelIpName(String personModelIpName) {
            this.personModelIpName = personModelIpName;
        }

        public long getPersonModelModifyTime() {
            return personModelModifyTime;
        }

        public void setPersonModelModifyTime(long personModelModifyTime) {
            this.personModelModifyTime = personModelModifyTime;
        }

        public long getParentPersonModelRoleId() {
            return parentPersonModelRoleId;
        }

        public void setParentPersonModelRoleId(long parentPersonModelRoleId) {
            this.parentPersonModelRoleId = parentPersonModelRoleId;
        }
    }
}
