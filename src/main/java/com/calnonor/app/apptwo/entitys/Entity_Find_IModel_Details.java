package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Find_IModel_Details {

    /**
     * A single DataBean rather than the list used by Entity_Find_IModel; null until setData is
     * called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String headImg;
        private List<ImageListBean> imageList;
        private String ipName;
        /**
         * Kept as an int with no meaning assigned here, so any number can be stored, and an unset
         * value reads as 0.
         */
        private int isDownload;
        private String nickName;
        private PersonModelBean personModel;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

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

        public int getIsDownload() {
            return isDownload;
        }

        public void setIsDownload(int isDownload) {
            this.isDownload = isDownload;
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
             * A long here, while the image entries in Entity_Menu_Add_Role keep groupId as an int,
             * so values beyond the int range fit here but not there.
             */
            private long groupId;
            private int imageType;
            private String imageUrl;

            public long getGroupId() {
                return groupId;
            }

            public void setGroupId(long groupId) {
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
        }

        public static class PersonModelBean {

            /**
             * Int code with no meaning defined in this class; an unset value reads as 0.
             */
            private int copyrightType;
            /**
             * Kept as one opaque string; this class does no parsing of it.
             */
            private String envSetting;
            /**
             * Stored count only: this class never increments or bounds it, so it can hold any int,
             * negatives included.
             */
            private int likeNum;
            private String originalAuthor;
            private String personName;
            private int personStatus;
            /**
             * Free text, like originalAuthor; both may be null when never set.
             */
            private String unionAuthor;
            /**
             * Primitive long, so an absent id reads as 0.
             */
            private long userId;

            public int getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(int copyrightType) {
                this.copyrightType = copyrightType;
            }

            public String getEnvSetting() {
                return envSetting;
            }

            public void setEnvSetting(String envSetting) {
                this.envSetting = envSetting;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public String getOriginalAuthor() {
                return originalAuthor;
            }

            public void setOriginalAuthor(String originalAuthor) {
                this.originalAuthor = originalAuthor;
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

            public String getUnionAuthor() {
                return unionAuthor;
            }

            public void setUnionAuthor(String unionAuthor) {
                this.unionAuthor = unionAuthor;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}
