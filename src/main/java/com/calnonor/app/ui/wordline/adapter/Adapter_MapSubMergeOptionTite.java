/*
 * Adapts world-line drama dialog options to the shared merge-option strip. It tells the strip
 * which option is focused and what text each option shows.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.ui.modelling.adapter.Adapter_MergeOptionRows;

/**
 * A strip of the mergeable branch titles of a world-line drama (as Adapter_MergeOptionTite).
 */
public class Adapter_MapSubMergeOptionTite extends Adapter_MergeOptionRows<AvatarAiWorldDramaDialogResponse> {

    public Adapter_MapSubMergeOptionTite(Context context) {
        super(context);
    }

    @Override
    protected boolean isOnFocus(AvatarAiWorldDramaDialogResponse option) {
        // Focus is read from the option object itself. This subclass keeps no focus state of its
        // own, so changing focus means changing the item.
        return option.isOnFocus();
    }

    @Override
    protected String getDialogContent(AvatarAiWorldDramaDialogResponse option) {
        return option.getDialogContent();
    }
}
