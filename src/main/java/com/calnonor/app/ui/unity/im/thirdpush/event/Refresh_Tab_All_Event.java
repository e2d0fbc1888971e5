/*
 * Carries an int code alongside a vlog entity and a proficiency entity, each settable on its own.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Vlog;

public class Refresh_Tab_All_Event {
    /**
     * Defaults to zero, so a reader cannot tell an unset code from an explicit zero.
     */
    private int code;
    private Entity_Vlog subjectPosts;
    /**
     * Null until set, as is the vlog entity; each getter returns the stored reference.
     */
    private Entity_PersonModelProficiency tempProficiency;

    public Entity_PersonModelProficiency getTempProficiency() {
        return tempProficiency;
    }

    public void setTempProficiency(Entity_PersonModelProficiency tempProficiency) {
        this.tempProficiency = tempProficiency;
    }

    public Entity_Vlog getSubjectPosts() {
        return subjectPosts;
    }

    public void setSubjectPosts(Entity_Vlog subjectPosts) {
        this.subjectPosts = subjectPosts;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
