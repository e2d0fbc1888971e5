/*
 * Holds only a message string, null until set.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Menu_Create_New_Play {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
