package com.calnonor.app.apptwo.entitys;

public class Entity_Menu_Add_IP {

    private Collection<? extends DataBean> data;

    public Collection<? extends DataBean> getData() {
        return data;
    }

    public void setData(Collection<? extends DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
