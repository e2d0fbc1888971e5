/*
 * Mutable category entry pairing a name with a focus flag that starts false; setOnFocus changes
 * only this entry, not others in a list.
 */
package com.calnonor.app.datamodel.unityscript;

public class Entity_U3D_Classification {

    private String categoryName;
    private boolean onFocus;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
