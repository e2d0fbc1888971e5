package com.calnonor.app.apptwo.entitys;

public class Entity_User_isLook {

    private boolean data;
    private int message;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
