/*
 * Carries an image string, an int visibility, an int content type and a focus flag, each with a
 * plain getter and setter.
 */
package com.calnonor.app.apptwo.entitys;

/**
 * 头像挂件
 **/
public class Entity_Head_Pendan {
    private String img;
    private int visibility;
    private int contentType;
    /**
     * Defaults to false. Because the accessors are isOnFocus and setOnFocus, JavaBeans naming sees
     * a property called onFocus.
     */
    private boolean isOnFocus = false;

    public boolean isOnFocus() {
        return isOnFocus;
    }

    public void setOnFocus(boolean onFocus) {
        isOnFocus = onFocus;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
