/*
 * Holds a type name string and a focus flag, both unset (null and false) until the setters are
 * called.
 */
package com.calnonor.app.datamodel;

public class Entity_ShopType {

    private boolean onFocus;
    private String typeName;

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
