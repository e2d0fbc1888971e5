/*
 * Plain mutable holder for one skill entry, with a getter and a setter per field and no logic.
 * Unlike the Parcelable models in this package, it can't be put into a Bundle or Intent as a
 * Parcelable as written.
 */
package com.calnonor.app.datamodel;

public class SkillListBean {

    /**
     * The int fields read 0 until set and the String fields read null, so callers can't tell an
     * unset id or count from a real zero.
     */
    private int piaLiveRoomPlaySkillId;
    private String identity;
    private String skill;
    private int hp;
    private String skillEffect;
    private String initiatingCondition;
    private int useNum;

    public int getPiaLiveRoomPlaySkillId() {
        return piaLiveRoomPlaySkillId;
    }

    public void setPiaLiveRoomPlaySkillId(int piaLiveRoomPlaySkillId) {
        this.piaLiveRoomPlaySkillId = piaLiveRoomPlaySkillId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public int getHp() {
        return hp;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public String getSkillEffect() {
        return skillEffect;
    }

    public void setSkillEffect(String skillEffect) {
        this.skillEffect = skillEffect;
    }

    public String getInitiatingCondition() {
        return initiatingCondition;
    }

    public void setInitiatingCondition(String initiatingCondition) {
        this.initiatingCondition = initiatingCondition;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }
}
