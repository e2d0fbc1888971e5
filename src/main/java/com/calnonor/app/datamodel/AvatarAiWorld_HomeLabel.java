/*
 * Holds a status and a status type as a mutable pair with plain accessors.
 */
package com.calnonor.app.datamodel;

public class AvatarAiWorld_HomeLabel {

    /**
     * Boxed, so it stays null until set, while statusType defaults to 0.
     */
    private Integer status;
    private int statusType;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }
}
