/*
 * Holds a single integer like status, zero by default until set.
 */
package com.calnonor.app.datamodel;

public class Entity_SubjectPosts_Like {

    private int likeStatus;

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }
}
