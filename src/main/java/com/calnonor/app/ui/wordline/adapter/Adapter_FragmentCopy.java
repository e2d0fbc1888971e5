/*
 * Gives the shared world-line row adapter the ID, name and open state of each PVE copy. The base
 * class draws the rows and reports the taps.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AiWorldInstanceList;

/**
 * Lists the PVE copies (instances) of a sub map.
 */
public class Adapter_FragmentCopy extends Adapter_WorldLineRows<AiWorldInstanceList> {

    public Adapter_FragmentCopy(Context context) {
        // An edit tap reports action 1 and a row tap reports 2. Status taps keep the default code
        // 3.
        super(context, 1, 2);
    }

    @Override
    protected Object getRowId(AiWorldInstanceList item) {
        return item.getAvatarAiWorldInstanceId();
    }

    @Override
    protected String getRowName(AiWorldInstanceList item) {
        return item.getInstanceName();
    }

    @Override
    protected Integer getRowBizStatus(AiWorldInstanceList item) {
        return item.getBizStatus();
    }
}
