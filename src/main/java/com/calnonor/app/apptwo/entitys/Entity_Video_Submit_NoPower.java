/*
 * Declares no fields of its own and exists only to hold the nested DataBean type. That bean holds
 * two lists: image entries, each an int type plus a URL string, and person entries, each three
 * strings. Every field is a plain get/set pair with no checks. Both lists are null until set and
 * are returned by reference.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Video_Submit_NoPower {

    /**
     * Static nested, so it can be built and filled without an outer instance.
     */
    public static class DataBean {

        /**
         * Null until set, not an empty list, so callers must guard before iterating.
         */
        private List<ImagesListBean> imagesList;
        private List<PersonModelsBean> personModels;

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

        /**
         * One image entry; imageType is an int that reads 0 until set and imageUrl is kept as
         * given.
         */
        public static class ImagesListBean {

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

        /**
         * One person entry made of three strings, each null until set.
         */
        public static class PersonModelsBean {

            private String envSetting;
            private String originalAuthor;
            private String personName;

            public String getEnvSetting() {
                return envSetting;
            }

            public void setEnvSetting(String envSetting) {
                this.envSetting = envSetting;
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
        }
    }
}
