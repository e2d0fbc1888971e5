/*
 * Declares a callback that receives a changed list of theatre roles.
 */
package com.calnonor.app.ui.callback;

import com.calnonor.app.datamodel.Entity_TheatreRole;

import java.util.List;

public interface ChangeRolesCallback {
    void onChange(List<Entity_TheatreRole> rolesList);
}
