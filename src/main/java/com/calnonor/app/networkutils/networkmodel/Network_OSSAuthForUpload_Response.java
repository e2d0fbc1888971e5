/*
 * Plain holder for an upload authorization reply whose only content is a url string, null until
 * set.
 */
package com.calnonor.app.networkutils.networkmodel;

public class Network_OSSAuthForUpload_Response {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
