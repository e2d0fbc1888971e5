package com.calnonor.app.apptwo.custom.filter;

/**
 * One chosen filter or search value. value is the text of the filter (or the search word); id
 * carries an extra condition, such as 12310 for 已上映. Also posted as a sticky EventBus event to
 * hand a search value to the theatre list.
 */
public class FilterBean {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
