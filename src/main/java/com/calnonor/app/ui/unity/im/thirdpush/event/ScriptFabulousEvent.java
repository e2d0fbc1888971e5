/*
 * A mutable holder of two ints, code and position. Each reads 0 until set, and its getter returns
 * it unchanged.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class ScriptFabulousEvent {
    private int code;
    private int position;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
