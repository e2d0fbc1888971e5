/*
 * Holds an identity string, a skill string and an onFocus flag, each with a getter and setter. The
 * flag is read through isOnFocus and starts false.
 */
package com.calnonor.app.datamodel;

public class Entity_SelectPlaySkillList {

    private String identity;
    private boolean onFocus;
    private String skill;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
