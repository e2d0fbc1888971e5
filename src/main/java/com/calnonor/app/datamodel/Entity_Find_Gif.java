/*
 * Wraps a single image value with a plain getter and setter.
 */
package com.calnonor.app.datamodel;

public class Entity_Find_Gif {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
