/*
 * Adapter for world roles that labels each AvatarAiWorldRoleResponse with its default role name
 * through the getRoleName hook of Adapter_Dialog_RoleNames.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;

/**
 * Lists world roles by their default role name.
 */
public class Adapter_Dialog_MapEditTo extends Adapter_Dialog_RoleNames<AvatarAiWorldRoleResponse> {

    public Adapter_Dialog_MapEditTo(Context context) {
        super(context);
    }

    @Override
    protected String getRoleName(AvatarAiWorldRoleResponse role) {
        return role.getDefaultRoleName();
    }
}
