/*
 * Request entity for the avatarCrewScript scriptRolePosEdit call. The constructor sets that path
 * as the message code. The body holds the script id plus four numbered slots, where each intro
 * string is paired with the isReplace flag of the same number.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

public class Network_ScriptRolePosEdit extends BaseHttpRequestEntity {

    public Network_ScriptRolePosEdit() {
        setMsgCode("/auth/V1.9.3/avatarCrewScript/scriptRolePosEdit");
    }

    /**
     * Primitive long, so it reads 0 if the caller never sets it.
     */
    private long avatarScriptId;
    /**
     * The slots are four numbered fields rather than an array, so code that handles them by index
     * must name each getter or setter separately. Intro N always goes with isReplace N.
     */
    private String intro1;
    private String intro2;
    private String intro3;
    private String intro4;
    /**
     * The replace flags are boxed Integers that start as null, so a slot can be left without a
     * flag. Unboxing a null flag into an int throws NullPointerException.
     */
    private Integer isReplace1;
    private Integer isReplace2;
    private Integer isReplace3;
    private Integer isReplace4;

    public long getAvatarScriptId() {
        return avatarScriptId;
    }

    public void setAvatarScriptId(long avatarScriptId) {
        this.avatarScriptId = avatarScriptId;
    }

    public String getIntro1() {
        return intro1;
    }

    public void setIntro1(String intro1) {
        this.intro1 = intro1;
    }

    public String getIntro2() {
        return intro2;
    }

    public void setIntro2(String intro2) {
        this.intro2 = intro2;
    }

    public String getIntro3() {
        return intro3;
    }

    public void setIntro3(String intro3) {
        this.intro3 = intro3;
    }

    public String getIntro4() {
        return intro4;
    }

    public void setIntro4(String intro4) {
        this.intro4 = intro4;
    }

    public Integer getIsReplace1() {
        return isReplace1;
    }

    public void setIsReplace1(Integer isReplace1) {
        this.isReplace1 = isReplace1;
    }

    public Integer getIsReplace2() {
        return isReplace2;
    }

    public void setIsReplace2(Integer isReplace2) {
        this.isReplace2 = isReplace2;
    }

    public Integer getIsReplace3() {
        return isReplace3;
    }

    public void setIsReplace3(Integer isReplace3) {
        this.isReplace3 = isReplace3;
    }

    public Integer getIsReplace4() {
        return isReplace4;
    }

    public void setIsReplace4(Integer isReplace4) {
        this.isReplace4 = isReplace4;
    }
}
