package com.calnonor.app.apptwo.entitys.search;

public class Entity_Query_Hint_Title {

    private Collection<? extends DataBean> data;
    private int message;

    public Collection<? extends DataBean> getData() {
        return data;
    }

    public void setData(Collection<? extends DataBean> data) {
        this.data = data;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public static class DataBean {
    }
}
