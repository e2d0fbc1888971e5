/*
 * Response bean with an int data value and a message string; data reads 0 until set and message
 * stays null.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_follow_IModel_IsEmpowered {

    private int data;
    private String message;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
