/*
 * Holds the flat fields of one interaction event option as a mutable bean with only getters and
 * setters. It has the same first twelve fields as Entity_Interaction_Event but no counts, no
 * isOpened flag and no answers list, so it cannot hold other options.
 */
package com.calnonor.app.datamodel;

/**
 * No constructor is declared, so new instances start with null strings and zero numbers until the
 * setters fill them.
 */
public class Entity_Interaction_Event_Option {
    private long interactionEventId;
    private String interactionEventShortName;
    private String interactionEventQuestionTitle;
    private String interactionGameTitle;
    /**
     * Links to a parent only by a numeric id, which is 0 when unset.
     */
    private long parentId;
    /**
     * isLeaf, isActive and isOnlyAssign are ints rather than booleans, and their setters accept
     * any value.
     */
    private int isLeaf;
    private int displaySort;
    private int gameGroup;
    private int isActive;
    private int isOnlyAssign;
    /**
     * usedAp is an int with no bound enforced here, so a negative value is stored as given.
     */
    private int usedAp;
    private long limitEnvModelId;

    public long getInteractionEventId() {
        return interactionEventId;
    }

    public void setInteractionEventId(long interactionEventId) {
        this.interactionEventId = interactionEventId;
    }

    public String getInteractionEventShortName() {
        return interactionEventShortName;
    }

    public void setInteractionEventShortName(String interactionEventShortName) {
        this.interactionEventShortName = interactionEventShortName;
    }

    public String getInteractionEventQuestionTitle() {
        return interactionEventQuestionTitle;
    }

    public void setInteractionEventQuestionTitle(String interactionEventQuestionTitle) {
        this.interactionEventQuestionTitle = interactionEventQuestionTitle;
    }

    public String getInteractionGameTitle() {
        return interactionGameTitle;
    }

    public void setInteractionGameTitle(String interactionGameTitle) {
        this.interactionGameTitle = interactionGameTitle;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(int displaySort) {
        this.displaySort = displaySort;
    }

    public int getGameGroup() {
        return gameGroup;
    }

    public void setGameGroup(int gameGroup) {
        this.gameGroup = gameGroup;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsOnlyAssign() {
        return isOnlyAssign;
    }

    public void setIsOnlyAssign(int isOnlyAssign) {
        this.isOnlyAssign = isOnlyAssign;
    }

    public int getUsedAp() {
        return usedAp;
    }

    public void setUsedAp(int usedAp) {
        this.usedAp = usedAp;
    }

    public long getLimitEnvModelId() {
        return limitEnvModelId;
    }

    /**
     * Stores the id as given; like every setter here, it does no validation.
     */
    public void setLimitEnvModelId(long limitEnvModelId) {
        this.limitEnvModelId = limitEnvModelId;
    }
}
