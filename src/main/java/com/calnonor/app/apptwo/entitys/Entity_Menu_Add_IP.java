/*
 * Holds a list of entries, each a long id, a name string and a selected flag.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Menu_Add_IP {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class Collection {
    }

    public static class DataBean {

        private long ipId;
        private String ipName;
        /**
         * Only storage for a selection state; nothing here keeps it unique across the list, so
         * several entries can be selected at once.
         */
        private boolean selected;

        public long getIpId() {
            return ipId;
        }

        public void setIpId(long ipId) {
            this.ipId = ipId;
        }

        public String getIpName() {
            return ipName;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
