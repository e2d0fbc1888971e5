/*
 * Gives the shared world-line row adapter the ID, world name and open state of each world line.
 * The base class builds the rows and sends the taps.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldResponse;

/**
 * Lists world lines for the world settings screen.
 */
public class Adapter_WorldLineSetting extends Adapter_WorldLineRows<AvatarAiWorldResponse> {

    public Adapter_WorldLineSetting(Context context) {
        // An edit tap reports action 1 and a row tap reports 2. The open/close toggle keeps the
        // default 3.
        super(context, 1, 2);
    }

    @Override
    protected Object getRowId(AvatarAiWorldResponse item) {
        return item.getAvatarAiWorldId();
    }

    @Override
    protected String getRowName(AvatarAiWorldResponse item) {
        return item.getWorldName();
    }

    @Override
    protected Integer getRowBizStatus(AvatarAiWorldResponse item) {
        return item.getBizStatus();
    }
}
