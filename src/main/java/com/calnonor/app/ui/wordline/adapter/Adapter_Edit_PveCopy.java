/*
 * Supplies the two hooks that its generic row base declares for instance-state edit requests. One
 * hook sets a row's label from the request's state type, and the other returns the request's
 * instance-state id as the row's identity.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;

/**
 * Rows of instance states for editing.
 */
public class Adapter_Edit_PveCopy extends Adapter_Edit_PveCopyRows<AvatarAiWorldInstanceStateEditRequest> {

    public Adapter_Edit_PveCopy(Context ctx){
        super(ctx);
    }

    @Override
    protected void showName(AppCompatTextView name, AvatarAiWorldInstanceStateEditRequest item) {
        // State types 1 to 4 each set a fixed label, for example type 2 shows the mood label. Any
        // other type leaves the text as it was, so a recycled row would keep its earlier label.
        switch (item.getStateType()) {
            case 1:
                name.setText("体能状态");
                break;
            case 2:
                name.setText("情绪");
                break;
            case 3:
                name.setText("身手状态");
                break;
            case 4:
                name.setText("头脑");
                break;
        }
    }

    @Override
    protected Object getRowId(AvatarAiWorldInstanceStateEditRequest item) {
        // The id is returned as an Object, so a primitive id is boxed.
        return item.getAvatarAiWorldInstanceStateId();
    }
}
