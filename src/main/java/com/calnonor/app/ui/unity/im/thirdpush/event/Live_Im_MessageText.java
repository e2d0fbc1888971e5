/*
 * A mutable holder of one text string that reads null until setText runs.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Live_Im_MessageText {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
