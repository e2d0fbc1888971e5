/*
 * Adapts DialogListBean options to the generic Adapter_MergeOptionRows base class by reading each
 * option's focus flag and dialog content text from the bean.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;

import com.calnonor.app.datamodel.DialogListBean;

/**
 * A strip of option titles.
 */
public class Adapter_MergeOptionTite extends Adapter_MergeOptionRows<DialogListBean> {

    public Adapter_MergeOptionTite(Context context) {
        super(context);
    }

    @Override
    protected boolean isOnFocus(DialogListBean option) {
        return option.isOnFocus();
    }

    @Override
    protected String getDialogContent(DialogListBean option) {
        return option.getDialogContent();
    }
}
