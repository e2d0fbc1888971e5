/*
 * A mutable holder of a number string, a long script id and a url. Each value is read and written
 * only through its getter and setter, with no checks.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class EventTIMUIContrller {
    private String number;
    private long scriptId;
    private String url;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getScriptId() {
        return scriptId;
    }

    public void setScriptId(long scriptId) {
        this.scriptId = scriptId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
