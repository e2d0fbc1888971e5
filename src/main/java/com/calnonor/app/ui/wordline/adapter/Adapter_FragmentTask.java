/*
 * Gives the shared world-line row adapter the ID, name and open state of each sub-map task. Layout
 * and tap reporting stay in the base class.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;

/**
 * Lists the tasks of a sub map.
 */
public class Adapter_FragmentTask extends Adapter_WorldLineRows<AvatarAiWorldTaskResponse> {

    public Adapter_FragmentTask(Context context) {
        // An edit tap reports action 1 and a row tap reports 2. The status toggle keeps the
        // default 3.
        super(context, 1, 2);
    }

    @Override
    protected Object getRowId(AvatarAiWorldTaskResponse item) {
        return item.getAvatarAiWorldTaskId();
    }

    @Override
    protected String getRowName(AvatarAiWorldTaskResponse item) {
        return item.getTaskName();
    }

    @Override
    protected Integer getRowBizStatus(AvatarAiWorldTaskResponse item) {
        return item.getBizStatus();
    }
}
