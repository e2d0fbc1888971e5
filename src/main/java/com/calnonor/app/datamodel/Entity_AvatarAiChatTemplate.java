/*
 * Plain holder pairing an AI chat template's numeric id with its question text. Unlike its
 * neighbours it has no Parcel support, so passing it between components needs another route.
 */
package com.calnonor.app.datamodel;

/**
 * AI聊天模板
 */
public class Entity_AvatarAiChatTemplate {


    private long avatarAiChatTemplateId;  //模板id
    private String templateQuestion; //模板问题

    public long getAvatarAiChatTemplateId() {
        return avatarAiChatTemplateId;
    }

    public void setAvatarAiChatTemplateId(long avatarAiChatTemplateId) {
        this.avatarAiChatTemplateId = avatarAiChatTemplateId;
    }

    public String getTemplateQuestion() {
        return templateQuestion;
    }

    public void setTemplateQuestion(String templateQuestion) {
        this.templateQuestion = templateQuestion;
    }
}
