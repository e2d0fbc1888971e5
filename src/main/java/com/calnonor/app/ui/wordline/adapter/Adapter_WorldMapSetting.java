package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;

/**
 * Lists big maps for the world settings screen. Action codes: 1 edit, 0 delete, 2 row or status
 * tap.
 */
public class Adapter_WorldMapSetting extends Adapter_WorldLineRows<AvatarAiWorldMapResponse> {

    public Adapter_WorldMapSetting(Context context) {
        super(context, 1, 2, 2);
    }

    @Override
    protected Object getRowId(AvatarAiWorldMapResponse item) {
        return item.getAvatarAiWorldMapId();
    }

    @Override
    protected String getRowName(AvatarAiWorldMapResponse item) {
        return item.getMapName();
    }

    @Override
    protected Integer getRowBizStatus(AvatarAiWorldMapResponse item) {
        return item.getBizStatus();
    }
}
