/*
 * Holds an int code and a msg string, which are 0 and null until set, each with a plain getter and
 * setter.
 */
package com.calnonor.app.datamodel;

public class Entity_RoomType {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
