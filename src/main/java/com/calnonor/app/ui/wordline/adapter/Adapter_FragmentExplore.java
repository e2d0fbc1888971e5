/*
 * Gives the shared world-line row adapter the ID, name and open state of each explore entry. The
 * base adapter handles drawing and tap reporting.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldExploreStyleResponse;

/**
 * Lists the explore entries of a sub map.
 */
public class Adapter_FragmentExplore extends Adapter_WorldLineRows<AvatarAiWorldExploreStyleResponse> {

    public Adapter_FragmentExplore(Context context) {
        // An edit tap reports action 1 and a row tap reports 2. The status toggle uses the default
        // 3.
        super(context, 1, 2);
    }

    @Override
    protected Object getRowId(AvatarAiWorldExploreStyleResponse item) {
        // A null ID hides the row's ID text instead of showing it.
        return item.getAvatarAiWorldExploreId();
    }

    @Override
    protected String getRowName(AvatarAiWorldExploreStyleResponse item) {
        return item.getExploreName();
    }

    @Override
    protected Integer getRowBizStatus(AvatarAiWorldExploreStyleResponse item) {
        return item.getBizStatus();
    }
}
