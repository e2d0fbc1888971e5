package com.calnonor.app.apptwo.entitys;

public class Entity_User_Look {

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
