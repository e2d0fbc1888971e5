package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;

/**
 * Lists the stories of a sub map; a row tap (1) opens the story content, edit (4) its settings.
 */
public class Adapter_FragmentStory extends Adapter_WorldLineRows<AvatarAiWorldDramaResponse> {

    public Adapter_FragmentStory(Context context) {
        super(context, 4, 1);
    }

    @Override
    protected Object getRowId(AvatarAiWorldDramaResponse item) {
        return item.getAvatarAiWorldDramaId();
    }

    @Override
    protected String getRowName(AvatarAiWorldDramaResponse item) {
        return item.getDramaName();
    }

    @Override
    protected Integer getRowBizStatus(AvatarAiWorldDramaResponse item) {
        return item.getBizStatus();
    }
}
