/*
 * Response wrapper pairing a message string with a nested DataBean that holds only an int follow
 * status. Both outer fields stay null until set, so callers must check data before reading the
 * status.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Personal_addLook {

    private DataBean data;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nested holder for the follow status; its int reads 0 until set.
     */
    public static class DataBean {

        private int followStatus;

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }
    }
}
