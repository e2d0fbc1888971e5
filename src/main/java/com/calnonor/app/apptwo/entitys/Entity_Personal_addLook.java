package com.calnonor.app.apptwo.entitys;

public class Entity_Personal_addLook {

    private String data;
    private int message;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
