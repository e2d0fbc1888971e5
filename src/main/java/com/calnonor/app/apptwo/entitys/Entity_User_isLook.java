/*
 * Response bean pairing a boolean data flag with a message string; the flag's getter is isData and
 * it reads false until set.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_User_isLook {

    private boolean data;
    private String message;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
