/*
 * Nests a list of entries, each with a nickname, a play name, a remaining count and a list of
 * typed images, as plain getter and setter holders with no validation or defaults beyond Java's.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_All_TagMenu {

    /**
     * Null until setData is called; the getter hands back the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ImageListBean> imageList;
        private String nickName;
        private String playName;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int remainScriptNum;

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPlayName() {
            return playName;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public int getRemainScriptNum() {
            return remainScriptNum;
        }

        public void setRemainScriptNum(int remainScriptNum) {
            this.remainScriptNum = remainScriptNum;
        }

        public static class ImageListBean {

            /**
             * The code gives its values no meaning; an unset type reads as 0.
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
    }
}
