/*
 * Carries one record: a creation time kept as text, a source user id, an integer amount and a text
 * line, all through plain getters and setters.
 */
package com.calnonor.app.datamodel;

public class Entity_Integral {

    private String createTime;
    /**
     * This is a boxed Long, so fromUserId can be null, unlike the int integralNum, which defaults
     * to 0.
     */
    private Long fromUserId;
    private int integralNum;
    private String text;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
