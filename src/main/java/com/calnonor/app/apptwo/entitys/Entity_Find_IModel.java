/*
 * Holds a list of entries, each with an image list, two name strings and one nested person-model
 * record that has its own id, name, status, creation time and text field. All classes are plain
 * mutable holders: nothing is checked or defaulted, and each getter returns the stored object
 * itself.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Find_IModel {

    /**
     * Null until set, and each DataBean in it may likewise have a null imageList or personModel.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class Collection {
    }

    public static class DataBean {

        private List<ImageListBean> imageList;
        private String ipName;
        private String nickName;
        /**
         * A single nested object, unlike the list fields, so callers reach the person data through
         * getPersonModel() and must check it for null.
         */
        private PersonModelBean personModel;

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public String getIpName() {
            return ipName;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public PersonModelBean getPersonModel() {
            return personModel;
        }

        public void setPersonModel(PersonModelBean personModel) {
            this.personModel = personModel;
        }

        public static class ImageListBean {

            /**
             * Primitive int whose values are not interpreted here; an unset value reads as 0.
             */
            private int imageType;
            private String imageUrl;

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
        }

        public static class PersonModelBean {

            /**
             * Stored as a raw long, with no unit or conversion applied in this class.
             */
            private long createTime;
            private String customIp;
            /**
             * Primitive long, so a missing id reads as 0 rather than null.
             */
            private long personModelId;
            private String personName;
            /**
             * Plain int code with no meaning given in this class; an unset value reads as 0.
             */
            private int personStatus;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getCustomIp() {
                return customIp;
            }

            public void setCustomIp(String customIp) {
                this.customIp = customIp;
            }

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

            public int getPersonStatus() {
                return personStatus;
            }

            public void setPersonStatus(int personStatus) {
                this.personStatus = personStatus;
            }
        }
    }
}
