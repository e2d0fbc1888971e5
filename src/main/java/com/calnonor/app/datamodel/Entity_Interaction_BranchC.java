/*
 * Holds one set of branch fields as a plain mutable bean with only getters and setters. It has the
 * same fields and accessors as Entity_Interaction_BranchB, is not Parcelable, and does no
 * validation or conversion of any value.
 */
package com.calnonor.app.datamodel;

/**
 * No constructor is declared, so new instances start with null strings and person model, zero ids
 * and counts, and isUpdateA false.
 */
public class Entity_Interaction_BranchC {

    private int functionCode;
    private long eventIdA;
    /**
     * The person model is stored and returned by reference, so edits made through the getter
     * change the object this bean holds.
     */
    private Entity_PersonModel_ES personModelA;
    private String subjectOSSA;
    private String subjectScriptA;
    private long personModelIdA;
    private long envModelIdA;
    /**
     * widthA and heightA are strings, not numbers; callers that need sizes must parse them and
     * handle null.
     */
    private String widthA;
    private String heightA;
    private int videoHaveWordsA;
    private int videoHaveHumanVoiceA;
    /**
     * The accessors for this flag are isUpdateA and setUpdateA, not setIsUpdateA.
     */
    private boolean isUpdateA;
    private int reApValueA;
    private String interactionEventQuestionTitleA;

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public long getEventIdA() {
        return eventIdA;
    }

    public void setEventIdA(long eventIdA) {
        this.eventIdA = eventIdA;
    }

    public Entity_PersonModel_ES getPersonModelA() {
        return personModelA;
    }

    public void setPersonModelA(Entity_PersonModel_ES personModelA) {
        this.personModelA = personModelA;
    }

    public String getSubjectOSSA() {
        return subjectOSSA;
    }

    public void setSubjectOSSA(String subjectOSSA) {
        this.subjectOSSA = subjectOSSA;
    }

    public String getSubjectScriptA() {
        return subjectScriptA;
    }

    public void setSubjectScriptA(String subjectScriptA) {
        this.subjectScriptA = subjectScriptA;
    }

    public long getPersonModelIdA() {
        return personModelIdA;
    }

    public void setPersonModelIdA(long personModelIdA) {
        this.personModelIdA = personModelIdA;
    }

    public long getEnvModelIdA() {
        return envModelIdA;
    }

    public void setEnvModelIdA(long envModelIdA) {
        this.envModelIdA = envModelIdA;
    }

    public String getWidthA() {
        return widthA;
    }

    public void setWidthA(String widthA) {
        this.widthA = widthA;
    }

    public String getHeightA() {
        return heightA;
    }

    public void setHeightA(String heightA) {
        this.heightA = heightA;
    }

    public int getVideoHaveWordsA() {
        return videoHaveWordsA;
    }

    public void setVideoHaveWordsA(int videoHaveWordsA) {
        this.videoHaveWordsA = videoHaveWordsA;
    }

    public int getVideoHaveHumanVoiceA() {
        return videoHaveHumanVoiceA;
    }

    public void setVideoHaveHumanVoiceA(int videoHaveHumanVoiceA) {
        this.videoHaveHumanVoiceA = videoHaveHumanVoiceA;
    }

    public boolean isUpdateA() {
        return isUpdateA;
    }

    public void setUpdateA(boolean updateA) {
        isUpdateA = updateA;
    }

    public int getReApValueA() {
        return reApValueA;
    }

    public void setReApValueA(int reApValueA) {
        this.reApValueA = reApValueA;
    }

    public String getInteractionEventQuestionTitleA() {
        return interactionEventQuestionTitleA;
    }

    /**
     * Accepts any string, including null, exactly as passed.
     */
    public void setInteractionEventQuestionTitleA(String interactionEventQuestionTitleA) {
        this.interactionEventQuestionTitleA = interactionEventQuestionTitleA;
    }
}
