/*
 * Holds a list of entries, each pairing an image URL string with a link URL string, through plain
 * getters and setters.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Find_Banners {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String imageUrl;
        private String linkUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
