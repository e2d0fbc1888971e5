/*
 * Plain record matching one row of the notification table, with a nullable id, a long message id,
 * title, content, activity and update-time strings, and an int action type.
 */
package com.calnonor.app.common.po;

/**
 * 已展示的推送通知记录
 */
public class XGNotification {
    /**
     * Boxed, so it stays null for a record that has not been read back from the table.
     */
    private Integer id;
    /**
     * A long, matching the msg_id column that save writes.
     */
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;
    /**
     * Kept as a string and written to the TEXT column unchanged.
     */
    private String update_time;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
