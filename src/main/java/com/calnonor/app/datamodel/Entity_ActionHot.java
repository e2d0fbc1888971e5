/*
 * Groups a list of TabDetailAction items under one type name.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_ActionHot {

    /**
     * Stored and returned by reference, so callers share the same list, and it is null until set.
     */
    private List<TabDetailAction> actionList;
    private String typeName;

    public List<TabDetailAction> getActionList() {
        return actionList;
    }

    public void setActionList(List<TabDetailAction> actionList) {
        this.actionList = actionList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
