/*
 * A mutable holder of one int, number, that reads 0 until set.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Event_HomeAiHeight {
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
