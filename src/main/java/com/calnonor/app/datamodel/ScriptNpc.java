/*
 * Mutable pair of a long id and an int type, both defaulting to 0 and stored without validation.
 */
package com.calnonor.app.datamodel;

public class ScriptNpc {

    private long id;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
