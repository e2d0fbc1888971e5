/*
 * Mutable pair of two strings, id and data; the payload is kept as raw text and is not parsed
 * here.
 */
package com.calnonor.app.datamodel.unity;

public class Model_UnityMsgEntity {

    private String data;
    private String id;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
