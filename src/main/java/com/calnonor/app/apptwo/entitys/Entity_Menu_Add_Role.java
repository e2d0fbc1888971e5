/*
 * Holds a list of role entries, each with an id and a name, two selection fields, a list of images
 * carrying group, type and relation ids, and a list of person models with their own id and two
 * name strings. Every class is a plain mutable holder: lists are returned as stored and may be
 * null, and numeric fields read as 0 until set.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Menu_Add_Role {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ImagesListBean> imagesList;
        /**
         * Null until set; entries are kept in the order given.
         */
        private List<PersonModelsBean> personModels;
        private long roleId;
        private String roleName;
        /**
         * Stored apart from selectedSign, and changing one leaves the other as it was, so code
         * that uses both must set both.
         */
        private boolean selected;
        /**
         * Int value with no meaning given here; an unset value reads as 0.
         */
        private int selectedSign;

        public List<ImagesListBean> getImagesList() {
            return imagesList;
        }

        public void setImagesList(List<ImagesListBean> imagesList) {
            this.imagesList = imagesList;
        }

        public List<PersonModelsBean> getPersonModels() {
            return personModels;
        }

        public void setPersonModels(List<PersonModelsBean> personModels) {
            this.personModels = personModels;
        }

        public long getRoleId() {
            return roleId;
        }

        public void setRoleId(long roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getSelectedSign() {
            return selectedSign;
        }

        public void setSelectedSign(int selectedSign) {
            this.selectedSign = selectedSign;
        }

        public static class ImagesListBean {

            /**
             * An int here, unlike the long groupId in the image entries of
             * Entity_Find_IModel_Details.
             */
            private int groupId;
            private int imageType;
            private String imageUrl;
            /**
             * Primitive long, so a missing id reads as 0.
             */
            private long relationId;

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getImageType() {
                return imageType;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public long getRelationId() {
                return relationId;
            }

            public void setRelationId(long relationId) {
                this.relationId = relationId;
            }
        }

        public static class PersonModelsBean {

            /**
             * Primitive long; an unset id reads as 0, which is also a legal long value.
             */
            private long personModelId;
            /**
             * personName and userName are two separate strings, and neither is derived from the
             * other.
             */
            private String personName;
            private String userName;

            public long getPersonModelId() {
                return personModelId;
            }

            public void setPersonModelId(long personModelId) {
                this.personModelId = personModelId;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
