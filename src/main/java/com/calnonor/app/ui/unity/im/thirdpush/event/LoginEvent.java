/*
 * A mutable holder that pairs an int login value with an Entity_CreateLiveRoom. They read 0 and
 * null until set, and both go through plain getters and setters.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import com.calnonor.app.datamodel.Entity_CreateLiveRoom;

public class LoginEvent {
    private int login;
    private Entity_CreateLiveRoom createLiveRoom;

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public Entity_CreateLiveRoom getCreateLiveRoom() {
        return createLiveRoom;
    }

    public void setCreateLiveRoom(Entity_CreateLiveRoom createLiveRoom) {
        this.createLiveRoom = createLiveRoom;
    }
}
