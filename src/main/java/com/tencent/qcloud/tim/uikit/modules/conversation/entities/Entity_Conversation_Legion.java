/*
 * Plain serializable record for one recommended club row. Each field is read and written only
 * through its getter and setter, with no checks and no defaults beyond Java's own.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.entities;

import java.io.Serializable;

/**
 * A club recommended in the conversation list: name, head image, IP, member count, activity and
 * whether the user has joined (member 1).
 */
public class Entity_Conversation_Legion implements Serializable {
    private String legionName;
    private String headImg;
    private String ipName;
    /**
     * This is a primitive, so a row whose count was never set reads as 0.
     */
    private int userNumber;
    /**
     * Unlike userNumber this is boxed, so an unset value reads as null, and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer contributionValue;
    /**
     * This is boxed, so check it for null or compare it with equals before testing it against 1;
     * unboxing a null throws.
     */
    private Integer member;

    public String getLegionName() {
        return legionName;
    }

    public void setLegionName(String legionName) {
        this.legionName = legionName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIpName() {
        return ipName;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public Integer getContributionValue() {
        return contributionValue;
    }

    public void setContributionValue(Integer contributionValue) {
        this.contributionValue = contributionValue;
    }

    public Integer getMember() {
        return member;
    }

    public void setMember(Integer member) {
        this.member = member;
    }
}
