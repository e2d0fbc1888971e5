package com.calnonor.app.apptwo.entitys;

public class Entity_Find_IModel_Details {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
