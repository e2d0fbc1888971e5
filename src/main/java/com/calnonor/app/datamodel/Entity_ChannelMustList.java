/*
 * Pairs a nullable code and a message with an onFocus flag for one list entry.
 */
package com.calnonor.app.datamodel;

public class Entity_ChannelMustList {

    /**
     * A boxed Integer, so it is null when absent, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * A primitive boolean, so it stays false until the setter changes it.
     */
    private boolean onFocus;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
