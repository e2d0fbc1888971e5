/*
 * Carries one int follow status through a getter and setter; it reads 0 until set.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Personal_addFollow {

    private int followStatus;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
