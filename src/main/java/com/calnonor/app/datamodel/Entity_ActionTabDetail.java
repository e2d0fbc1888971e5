/*
 * Describes one tab: its id, name, a leaf marker and the list of TabDetailAction items it carries.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_ActionTabDetail {

    private List<TabDetailAction> actionList;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers, and an unset
     * value reads as 0.
     */
    private int isLeaf;
    /**
     * A primitive long, so an unset tab id reads as 0 rather than null.
     */
    private long tabId;
    private String tabName;

    public List<TabDetailAction> getActionList() {
        return actionList;
    }

    public void setActionList(List<TabDetailAction> actionList) {
        this.actionList = actionList;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public long getTabId() {
        return tabId;
    }

    public void setTabId(long tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
