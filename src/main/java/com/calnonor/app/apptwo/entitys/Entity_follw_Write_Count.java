/*
 * Response bean holding an int data value, 0 until set, and a message string, null until set.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_follw_Write_Count {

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
