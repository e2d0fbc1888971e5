/*
 * Role list that binds exactly like its parent; only the one-argument setData is added.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarWorldRoleResponse;

import java.util.List;

/**
 * 浏览记录里的角色卡片（显示同 Adapter_Modelling_Role，不带世界名称）
 */
public class Adapter_BrowseHistory extends Adapter_Modelling_Role {

    public Adapter_BrowseHistory(Context context) {
        super(context);
    }

    /**
     * Delegates to the parent's two-argument setData, passing an empty string as the second
     * argument.
     */
    public void setData(List<AvatarWorldRoleResponse> bean) {
        setData(bean, "");
    }
}
