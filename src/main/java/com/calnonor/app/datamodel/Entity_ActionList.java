/*
 * Holds one action entry made of an id, an int flag and an image value.
 */
package com.calnonor.app.datamodel;

public class Entity_ActionList {

    private long actionId;
    /**
     * A plain int with no named constants here, and it reads as 0 when unset, so 0 cannot be told
     * apart from a missing value.
     */
    private int flag;
    private String imageUrl;

    public long getActionId() {
        return actionId;
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
