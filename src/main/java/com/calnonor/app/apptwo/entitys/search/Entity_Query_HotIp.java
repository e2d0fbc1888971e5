/*
 * Response wrapper whose only field is a list of entries that each carry one ipName string. The
 * list is null until set and getData returns the same list object.
 */
package com.calnonor.app.apptwo.entitys.search;

import java.util.List;

public class Entity_Query_HotIp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String ipName;

        public String getIpName() {
            return ipName;
        }

        public void setIpName(String ipName) {
            this.ipName = ipName;
        }
    }
}
