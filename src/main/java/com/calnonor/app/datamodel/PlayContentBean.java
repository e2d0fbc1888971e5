/*
 * Holds a title string, a content string and a list of SkillListBean entries; the list is stored
 * by reference as passed in and stays null until setSkillList is called.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class PlayContentBean {

    private String playContent;
    private String playTitle;
    private List<SkillListBean> skillList;

    public String getPlayContent() {
        return playContent;
    }

    public void setPlayContent(String playContent) {
        this.playContent = playContent;
    }

    public String getPlayTitle() {
        return playTitle;
    }

    public void setPlayTitle(String playTitle) {
        this.playTitle = playTitle;
    }

    public List<SkillListBean> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillListBean> skillList) {
        this.skillList = skillList;
    }
}
