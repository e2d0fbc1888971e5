package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.ui.wordline.dialog.Adapter_Dialog_RoleNames;

/**
 * Lists a script's roles by their role name (rows as in Adapter_Dialog_MapEditTo).
 */
public class Adapter_Dialog_TitlesUeRole extends Adapter_Dialog_RoleNames<AvatarScriptRoleResponse> {

    public Adapter_Dialog_TitlesUeRole(Context context) {
        super(context);
    }

    @Override
    protected String getRoleName(AvatarScriptRoleResponse role) {
        return role.getRoleName();
    }
}
