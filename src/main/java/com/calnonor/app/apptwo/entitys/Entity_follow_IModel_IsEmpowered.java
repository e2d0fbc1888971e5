package com.calnonor.app.apptwo.entitys;

public class Entity_follow_IModel_IsEmpowered {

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
