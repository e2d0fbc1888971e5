/*
 * Groups a list of CustomActionBean items under a numeric action type and its display name.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_CustomActionList {

    /**
     * Stored and returned by reference, so callers share one list, and it is null until set.
     */
    private List<CustomActionBean> actionList;
    /**
     * A primitive int that defaults to 0 when unset, and no constants here define its values.
     */
    private int actionType;
    private String actionTypeName;

    public List<CustomActionBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<CustomActionBean> actionList) {
        this.actionList = actionList;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionTypeName() {
        return actionTypeName;
    }

    public void setActionTypeName(String actionTypeName) {
        this.actionTypeName = actionTypeName;
    }
}
