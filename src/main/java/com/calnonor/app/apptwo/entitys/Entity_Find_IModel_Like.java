/*
 * Wraps one nested object holding an int likeStatus; getData is null until set, so check it before
 * reading likeStatus, which itself defaults to 0.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Find_IModel_Like {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int likeStatus;

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
