/*
 * Describes one interaction option: a numeric action type, a display name, a url value and an
 * onFocus flag, all with plain accessors.
 */
package com.calnonor.app.datamodel;

public class ChannelRoomInterActionList {

    private int actionType;
    /**
     * Defaults to false, and only setOnFocus changes it. Nothing here keeps just one entry focused
     * within a list.
     */
    private boolean onFocus;
    private String typeName;
    private String typeUrl;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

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

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }
}
