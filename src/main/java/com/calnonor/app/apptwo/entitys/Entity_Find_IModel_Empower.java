/*
 * Holds a code and a message, both strings with plain getters and setters; the code is text, so
 * compare it with equals, not ==.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Find_IModel_Empower {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
