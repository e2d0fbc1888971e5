/*
 * Carries the changed NPC name and role id; both stay null unless set before posting.
 */
package com.calnonor.app.ui.modelling.event;

/**
 * NPC 角色修改后发出，带 NPC 名称和角色 id
 */
public class Event_Npc {

    private String npcName;

    private Long npcRoleId;

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public Long getNpcRoleId() {
        return npcRoleId;
    }

    public void setNpcRoleId(Long npcRoleId) {
        this.npcRoleId = npcRoleId;
    }
}
