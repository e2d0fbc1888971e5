/*
 * Groups a list of Entity_RecentAction items under a type name string.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Live_Quick {

    /**
     * The setter stores the list reference exactly as given and the getter returns it, so callers
     * share one list; it is null until set.
     */
    private List<Entity_RecentAction> actionList;
    private String typeName;

    public List<Entity_RecentAction> getActionList() {
        return actionList;
    }

    public void setActionList(List<Entity_RecentAction> actionList) {
        this.actionList = actionList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
