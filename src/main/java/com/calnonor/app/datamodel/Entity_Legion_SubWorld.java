/*
 * Describes one entry with an id, name, label, image URL, numeric type, user count and a selected
 * flag. All are mutable fields behind getters and setters, with no checks.
 */
package com.calnonor.app.datamodel;

public class Entity_Legion_SubWorld {

    private String headUrl;
    private long id;
    private String label;
    private String name;
    /**
     * This is the only boolean field and it starts false; this class never changes it, so any
     * selection state is whatever callers set through setSelected.
     */
    private boolean selected;
    private int type;
    /**
     * userNum and type are plain ints with no range enforced, and both read 0 when unset.
     */
    private int userNum;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }
}
