/*
 * A mutable holder of four values: a type string, a theatre id and a question id as longs, and an
 * access token string. The strings read null and the ids 0 until set. Plain getters and setters,
 * with no checks.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class WechatIdEvent {
    private String type;
    private long theatreId;
    private long questionId;
    private String accessToken;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTheatreId() {
        return theatreId;
    }

    public void setTheatreId(long theatreId) {
        this.theatreId = theatreId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
