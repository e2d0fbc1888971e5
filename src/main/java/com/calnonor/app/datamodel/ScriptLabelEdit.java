/*
 * Mutable pair of an int flag and a label string; the flag is a raw int with no range check and
 * defaults to 0.
 */
package com.calnonor.app.datamodel;

public class ScriptLabelEdit {

    private int flag;
    private String label;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
