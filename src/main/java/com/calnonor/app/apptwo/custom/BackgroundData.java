package com.calnonor.app.apptwo.custom;

/**
 * One background colour choice, held as a colour string such as "#FFE500".
 */
public class BackgroundData {
    private final String background;

    public BackgroundData(String background) {
        this.background = background;
    }

    public String getBackground() {
        return background;
    }
}
