package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarEventRoleDataResponse;
import com.calnonor.app.ui.wordline.dialog.Adapter_Dialog_RoleNames;

/**
 * Lists an event's roles by their VC name (rows as in Adapter_Dialog_MapEditTo).
 */
public class Adapter_Dialog_EventUeRole extends Adapter_Dialog_RoleNames<AvatarEventRoleDataResponse> {

    public Adapter_Dialog_EventUeRole(Context context) {
        super(context);
    }

    @Override
    protected String getRoleName(AvatarEventRoleDataResponse role) {
        return role.getVcName();
    }
}
