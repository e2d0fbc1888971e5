/*
 * Holds three strings, a bucket name, an endpoint and a site name, each null until its setter
 * runs, with plain accessors and no validation.
 */
package com.calnonor.app.datamodel;

public class OSS_AccessBucket {

    private String bucketName;
    private String endpoint;
    private String siteName;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
