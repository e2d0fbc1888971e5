/*
 * Holds one integer count, read and written through a plain getter and setter.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_TheatreOfflineMessageAllCount_Response {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
