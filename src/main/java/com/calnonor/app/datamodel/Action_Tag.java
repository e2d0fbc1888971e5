/*
 * Node of a tag tree. It links downward through a children list, sideways through a brotherList
 * and upward through both a currParent reference and a numeric parentId, next to its own tagId.
 * Every setter only assigns its field, so these links are never kept in step with each other
 * automatically; whoever builds the tree must set them consistently.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Action_Tag {

    /**
     * Holds other nodes, so a node can appear in several lists at once; null until set.
     */
    private List<Action_Tag> brotherList;
    private List<Action_Tag> children;
    private String content;
    /**
     * Object link to the parent, separate from parentId; setting one does not update the other.
     */
    private Action_Tag currParent;
    /**
     * An int rather than a boolean, reading 0 until set.
     */
    private int isLeaf;
    /**
     * Boolean with getter isOnFocus, false until set.
     */
    private boolean onFocus;
    private long parentId;
    private long tagId;

    public List<Action_Tag> getBrotherList() {
        return brotherList;
    }

    public void setBrotherList(List<Action_Tag> brotherList) {
        this.brotherList = brotherList;
    }

    public List<Action_Tag> getChildren() {
        return children;
    }

    public void setChildren(List<Action_Tag> children) {
        this.children = children;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Action_Tag getCurrParent() {
        return currParent;
    }

    public void setCurrParent(Action_Tag currParent) {
        this.currParent = currParent;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
}
