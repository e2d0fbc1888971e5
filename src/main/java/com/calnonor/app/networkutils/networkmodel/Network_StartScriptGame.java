/*
 * Request entity for the startScriptGame path, carrying a script id, a parent game id, branch
 * content and four separate ScriptNpc fields. The constructor sets only the message code, and
 * every field is a reference type, so each one starts null.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.ScriptNpc;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_StartScriptGame extends BaseHttpRequestEntity {
    /**
     * Boxed Integer, so the test flag is null rather than 0 when it is never set.
     */
    private Integer isTest;
    private Long avatarScriptId;
    private Long parentScriptGameId;
    private String branchContent;
    /**
     * These are four fixed slots rather than a list, so setting npc2 does not fill npc1. The
     * getters return the same ScriptNpc instances that were passed in.
     */
    private ScriptNpc npc1;
    private ScriptNpc npc2;
    private ScriptNpc npc3;
    private ScriptNpc npc4;

    public Network_StartScriptGame(){
        setMsgCode("/auth/V1.9.3/scriptGame/startScriptGame");
    }

    public Integer getIsTest() {
        return isTest;
    }

    public void setIsTest(Integer isTest) {
        this.isTest = isTest;
    }

    public Long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(Long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public Long getParentScriptGameId() {
        return parentScriptGameId;
    }

    public void setParentScriptGameId(Long parentScriptGameId) {
        this.parentScriptGameId = parentScriptGameId;
    }

    public String getBranchContent() {
        return branchContent;
    }

    public void setBranchContent(String branchContent) {
        this.branchContent = branchContent;
    }

    public ScriptNpc getNpc1() {
        return npc1;
    }

    public void setNpc1(ScriptNpc npc1) {
        this.npc1 = npc1;
    }

    public ScriptNpc getNpc2() {
        return npc2;
    }

    public void setNpc2(ScriptNpc npc2) {
        this.npc2 = npc2;
    }

    public ScriptNpc getNpc3() {
        return npc3;
    }

    public void setNpc3(ScriptNpc npc3) {
        this.npc3 = npc3;
    }

    public ScriptNpc getNpc4() {
        return npc4;
    }

    public void setNpc4(ScriptNpc npc4) {
        this.npc4 = npc4;
    }
}
