/*
 * Carries one download message between the receivers. Both receivers parse the ExtraParameter JSON
 * string into it with fastjson and hand it to their listeners, which is why every field has a
 * plain getter and setter pair.
 */
package com.calnonor.app.download.entity;

import java.util.List;

public class DownloadEntity_Broadcast {
    /**
     * The message is routed on this code before task_type is read: the controller receiver checks
     * it for 6000, and the UI receiver checks it for 0 or 1.
     */
    private int functionCode;
    private int task_type;
    private long task_Id;
    private long task_size;
    private int task_progress;
    private List<String> task_urls;

    public int getTask_type() {
        return task_type;
    }
    public int getFunctionCode() {
        return functionCode;
    }
    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public long getTask_Id() {
        return task_Id;
    }

    public void setTask_Id(long task_Id) {
        this.task_Id = task_Id;
    }

    public long getTask_size() {
        return task_size;
    }

    public void setTask_size(long task_size) {
        this.task_size = task_size;
    }

    public List<String> getTask_urls() {
        return task_urls;
    }

    public void setTask_urls(List<String> task_urls) {
        this.task_urls = task_urls;
    }

    public int getTask_progress() {
        return task_progress;
    }

    public void setTask_progress(int task_progress) {
        this.task_progress = task_progress;
    }
}
