/*
 * Holds one event record as plain mutable fields, each reached through a matching getter and
 * setter with no validation, conversion or side effects. A setter changes only its own field, and
 * a getter returns exactly what was last set. Numeric fields start at 0 and the String and Object
 * fields start at null until set, so a caller cannot tell an unset number from a stored 0.
 */
package com.calnonor.app.datamodel;

public class EventResponseListBean {
    /**
     * Ids and times are long, so values beyond the int range are kept whole. Fields such as
     * parentId hold whatever number is assigned, with no check that it matches another record.
     */
    private long interactionEventId;
    private String interactionEventShortName;
    private String interactionEventQuestionTitle;
    private String interactionGameTitle;
    private long parentId;
    /**
     * The is-prefixed fields are int rather than boolean, so any int can be stored and read back.
     * The getters return that raw number without mapping it to true or false.
     */
    private int isLeaf;
    private int displaySort;
    private int gameGroup;
    private int isActive;
    private int isOnlyAssign;
    private int usedAp;
    private long limitEnvModelId;
    private int isDelete;
    private long createTime;
    private long modifyTime;
    /**
     * Declared as Object, so these two fields accept any value, including a boxed number, a map or
     * null. Callers must check or cast what the getter returns, because the class does no
     * conversion.
     */
    private Object personModelEventCount;
    private Object userPersonModelEventCount;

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

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getPersonModelEventCount() {
        return personModelEventCount;
    }

    public void setPersonModelEventCount(Object personModelEventCount) {
        this.personModelEventCount = personModelEventCount;
    }

    public Object getUserPersonModelEventCount() {
        return userPersonModelEventCount;
    }

    public void setUserPersonModelEventCount(Object userPersonModelEventCount) {
        this.userPersonModelEventCount = userPersonModelEventCount;
    }
}
