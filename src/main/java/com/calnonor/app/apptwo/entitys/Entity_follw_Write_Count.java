package com.calnonor.app.apptwo.entitys;

public class Entity_follw_Write_Count {

    private int data;
    private int message;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
