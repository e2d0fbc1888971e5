package com.calnonor.app.apptwo.entitys;

public class Entity_Find_IModel_Empower {

    private String code;
    private int message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
