package com.calnonor.app.apptwo.entitys;

import java.util.List;

public class Entity_Menu_Add_Role {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
