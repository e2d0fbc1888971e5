/*
 * Mutable list item holding a resource cover string and a name plus a selected flag; setters only
 * store values.
 */
package com.calnonor.app.datamodel;

public class ScriptResourceEntity {

    private String resourceCover;
    private String resourceName;
    /**
     * Starts false and changes only through setSelected; this class does not clear it on any other
     * item.
     */
    private boolean selected;

    public String getResourceCover() {
        return resourceCover;
    }

    public void setResourceCover(String resourceCover) {
        this.resourceCover = resourceCover;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
