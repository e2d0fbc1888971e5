/*
 * Holds a list of entries, each with a long id, a name string and a list of images that carry only
 * a URL string.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Menu_Add_Scene {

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

        /**
         * Primitive long, so a missing id reads as 0.
         */
        private long envModelId;
        private String envName;
        /**
         * May be null until set; getImageList hands back the stored list itself, so changes made
         * by a caller show up here.
         */
        private List<ImageListBean> imageList;

        public long getEnvModelId() {
            return envModelId;
        }

        public void setEnvModelId(long envModelId) {
            this.envModelId = envModelId;
        }

        public String getEnvName() {
            return envName;
        }

        public void setEnvName(String envName) {
            this.envName = envName;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public static class ImageListBean {

            /**
             * The only field of an image here, with no type or group id, unlike the image entries
             * in the other classes.
             */
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
