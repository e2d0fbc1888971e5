/*
 * Holds a long id and two int codes, messageType and type, each with a getter and setter.
 */
package com.calnonor.app.datamodel;

public class Entity_PiaRoom_Invitation {

    private long id;
    private int messageType;
    /**
     * type and messageType are separate ints with no allowed values checked here, and both read 0
     * when unset.
     */
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
