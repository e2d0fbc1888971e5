/*
 * Holds an int and a string; the int defaults to zero and the string to null until set.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Room_Event {

    private int useScene;
    private String serviceId;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getUseScene() {
        return useScene;
    }

    public void setUseScene(int useScene) {
        this.useScene = useScene;
    }



}
