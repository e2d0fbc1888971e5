/*
 * Response wrapper holding a message and a list of hint entries, each made of two strings. The
 * list is null until set and is returned by reference.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Query_Hint_Title {

    private List<DataBean> data;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Collection {
    }

    /**
     * Single hint entry; type is held as a string rather than a number, and both fields are null
     * until set.
     */
    public static class DataBean {

        private String findName;
        private String type;

        public String getFindName() {
            return findName;
        }

        public void setFindName(String findName) {
            this.findName = findName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
