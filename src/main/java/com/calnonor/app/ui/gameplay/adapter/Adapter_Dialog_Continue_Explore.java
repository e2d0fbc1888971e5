/*
 * Adapts each explore dialog choice to the generic row base class by supplying its focus flag and
 * its dialog text, so the base adapter never reads the response type directly.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;

/**
 * An explore's dialog choices as numbered rows.
 */
public class Adapter_Dialog_Continue_Explore extends Adapter_Dialog_ContinueRows<AvatarAiWorldDramaDialogResponse> {

    public Adapter_Dialog_Continue_Explore(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected boolean isOnFocus(AvatarAiWorldDramaDialogResponse choice) {
        // The focus state lives on the data object, so whoever changes it must refresh the adapter
        // for the row to change.
        return choice.isOnFocus();
    }

    @Override
    protected String getDialogContent(AvatarAiWorldDramaDialogResponse choice) {
        return choice.getDialogContent();
    }
}
