/*
 * Supplies the two per-choice values that the shared row adapter Adapter_Dialog_ContinueRows asks
 * for: whether a choice is focused, and its text.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_ContinueRows;

/**
 * A script's dialog choices as numbered rows (as in Adapter_Dialog_Continue_Explore).
 */
public class Adapter_Dialog_Continue_Script extends Adapter_Dialog_ContinueRows<AvatarScriptTitleDialogDetailResponse> {

    public Adapter_Dialog_Continue_Script(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected boolean isOnFocus(AvatarScriptTitleDialogDetailResponse choice) {
        // Reads the flag straight from the choice. This class keeps no selection state of its own.
        return choice.isOnFocus();
    }

    @Override
    protected String getDialogContent(AvatarScriptTitleDialogDetailResponse choice) {
        return choice.getDialogContent();
    }
}
