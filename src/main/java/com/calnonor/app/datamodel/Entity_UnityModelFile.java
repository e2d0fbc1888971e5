/*
 * Describes one file by name, URL, edit time, size and two string checksums, with plain accessors
 * and no validation.
 */
package com.calnonor.app.datamodel;

public class Entity_UnityModelFile {

    /**
     * Stored as a long and left at zero until set.
     */
    private long editTime;
    private String fileName;
    /**
     * Boxed Float, so the size can be null when never set; unboxing a null into a float throws
     * NullPointerException.
     */
    private Float fileSize;
    private String fileUrl;
    private String hashCode;
    private String md5;

    public long getEditTime() {
        return editTime;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Float getFileSize() {
        return fileSize;
    }

    public void setFileSize(Float fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
