/*
 * Plain holder of a prop name and an onFocus flag, with getters and setters.
 */
package com.calnonor.app.datamodel;

public class Entity_Prop_Classification {

    private String propName;
    /**
     * The explicit false matches the boolean default.
     */
    private boolean onFocus = false;

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
