/*
 * Holds a music name, a nullable type code and a focus flag, each with a getter and setter.
 */
package com.calnonor.app.datamodel;

public class Entity_LiveRoom_MusicClass {

    private String musicName;
    /**
     * musicType is a boxed Integer, so it is null until set, and unboxing it while unset throws
     * NullPointerException.
     */
    private Integer musicType;
    private boolean onFocus;

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public Integer getMusicType() {
        return musicType;
    }

    public void setMusicType(Integer musicType) {
        this.musicType = musicType;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
