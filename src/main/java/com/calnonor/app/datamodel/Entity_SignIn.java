/*
 * Pairs an int sign-in count with a list of Entity_SignInTask entries. The list is null until
 * setSignList is called, and the getter returns that same list.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_SignIn {
    private int signCount;
    private List<Entity_SignInTask> signList;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public List<Entity_SignInTask> getSignList() {
        return signList;
    }

    public void setSignList(List<Entity_SignInTask> signList) {
        this.signList = signList;
    }
}
