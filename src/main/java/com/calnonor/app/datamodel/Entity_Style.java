/*
 * Pairs a content string with a focus flag; a new instance has null content and false focus until
 * set.
 */
package com.calnonor.app.datamodel;

public class Entity_Style {

    private String content;
    private boolean onFocus;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
