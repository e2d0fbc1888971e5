/*
 * Wraps a list of vlog entities; the setter stores the caller's list and the getter hands back
 * that same list.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import com.calnonor.app.datamodel.Entity_Vlog;

import java.util.List;

public class VlogEventBean {
    private List<Entity_Vlog> totalSubjectPosts;

    public List<Entity_Vlog> getTotalSubjectPosts() {
        return totalSubjectPosts;
    }

    public void setTotalSubjectPosts(List<Entity_Vlog> totalSubjectPosts) {
        this.totalSubjectPosts = totalSubjectPosts;
    }
}
