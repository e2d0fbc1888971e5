package com.calnonor.app.apptwo.entitys;

public class Entity_Video_Submit_NoPower {

    public static class DataBean {
    }
}
