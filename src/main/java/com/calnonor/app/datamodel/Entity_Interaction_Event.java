/*
 * Models one interaction event as a mutable bean that can nest: answers holds further events of
 * the same type, so one instance can be the root of a tree, while parentId records a parent as a
 * number. Apart from isOpened, which starts false, every field stays at Java's default until a
 * setter runs. The class only stores values; nothing here walks the tree or keeps parentId and
 * answers consistent with each other.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_Interaction_Event {
    private long interactionEventId;
    private String interactionEventShortName;
    private String interactionEventQuestionTitle;
    private String interactionGameTitle;
    /**
     * A long that is 0 when unset; nothing here checks that it matches an event listing this one
     * among its answers.
     */
    private long parentId;
    /**
     * isLeaf, isActive and isOnlyAssign are int values rather than booleans, so callers compare
     * numbers, and the setters accept any int.
     */
    private int isLeaf;
    private int displaySort;
    private int gameGroup;
    private int isActive;
    private int isOnlyAssign;
    private int usedAp;
    private long limitEnvModelId;
    /**
     * The counts are plain ints with no range checks, and a new instance reports 0 for each.
     */
    private int personModelEventCount;
    private int userPersonModelEventCount;
    private int userReviewPersonModelEventCount;

    /**
     * Starts false and is read and written through isOpened and setOpened. Setting it changes only
     * this event, not the events in its answers.
     */
    private boolean isOpened = false;
    /**
     * Null until set, so callers must check it before iterating. The list is stored and returned
     * by reference, so changes to it show up in this event.
     */
    private List<Entity_Interaction_Event> answers;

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

    public void setLimitEnvModelId(long limitEnvModelId) {
        this.limitEnvModelId = limitEnvModelId;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public int getPersonModelEventCount() {
        return personModelEventCount;
    }

    public void setPersonModelEventCount(int personModelEventCount) {
        this.personModelEventCount = personModelEventCount;
    }

    public int getUserPersonModelEventCount() {
        return userPersonModelEventCount;
    }

    public void setUserPersonModelEventCount(int userPersonModelEventCount) {
        this.userPersonModelEventCount = userPersonModelEventCount;
    }

    public int getUserReviewPersonModelEventCount() {
        return userReviewPersonModelEventCount;
    }

    public void setUserReviewPersonModelEventCount(int userReviewPersonModelEventCount) {
        this.userReviewPersonModelEventCount = userReviewPersonModelEventCount;
    }

    public List<Entity_Interaction_Event> getAnswers() {
        return answers;
    }

    /**
     * Keeps the caller's list itself rather than a copy; passing null clears the answers.
     */
    public void setAnswers(List<Entity_Interaction_Event> answers) {
        this.answers = answers;
    }
}
