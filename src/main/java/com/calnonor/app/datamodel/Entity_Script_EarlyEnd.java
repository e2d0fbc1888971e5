/*
 * Mutable holder pairing a skip count with a content string and a focus flag, with plain getters
 * and setters that store values unchecked; not Parcelable.
 */
package com.calnonor.app.datamodel;

/**剧本模式EarlyEnd*/
public class Entity_Script_EarlyEnd {
    private int numberOver; //跳过次数
    private String content; //内容
    /**
     * Starts false, and only setOnFocus changes it.
     */
    private boolean onFocus = false;

    public int getNumberOver() {
        return numberOver;
    }

    public void setNumberOver(int numberOver) {
        this.numberOver = numberOver;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
