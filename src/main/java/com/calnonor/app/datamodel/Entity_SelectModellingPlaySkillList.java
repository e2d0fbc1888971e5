/*
 * Mutable bean describing one skill entry: condition, identity, skill and effect texts, use count,
 * hp, two optional ids and a focus flag, all with unchecked getters and setters.
 */
package com.calnonor.app.datamodel;

public class Entity_SelectModellingPlaySkillList {
    private String initiatingCondition; //初始条件
    /**
     * Boxed Long and may be null; assigning getRoomPlaySkillId() to a primitive long when it is
     * null throws NullPointerException on unboxing.
     */
    private Long roomPlaySkillId; //技能Id
    /**
     * useNum and hp are plain ints; nothing here increments useNum or stops hp going below zero.
     */
    private int useNum; //使用了几次
    private String identity; //身份
    private String skill; //技能
    private int hp; //命值
    private String skillEffect; //技能效果
    /**
     * Also boxed and nullable, with the same unboxing risk as roomPlaySkillId.
     */
    private Long piaLiveRoomPlayId; //互动模式
    /**
     * Primitive boolean, so it starts false without an initializer.
     */
    private boolean onFocus; //聚焦

    public String getInitiatingCondition() {
        return initiatingCondition;
    }

    public void setInitiatingCondition(String initiatingCondition) {
        this.initiatingCondition = initiatingCondition;
    }

    public Long getRoomPlaySkillId() {
        return roomPlaySkillId;
    }

    public void setRoomPlaySkillId(Long roomPlaySkillId) {
        this.roomPlaySkillId = roomPlaySkillId;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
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

    public Long getPiaLiveRoomPlayId() {
        return piaLiveRoomPlayId;
    }

    public void setPiaLiveRoomPlayId(Long piaLiveRoomPlayId) {
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
