package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.datamodel.AvatarAiWorldInstanceEffectEditRequest;

/**
 * Rows of instance special effects for editing, in the role-setting row layout: when it applies
 * (success or failure), the attribute and the value as the name, the effect id, and edit (1) /
 * delete (0) actions.
 */
public class Adapter_Edit_PveCopy_Effect extends Adapter_Edit_PveCopyRows<AvatarAiWorldInstanceEffectEditRequest> {

    public Adapter_Edit_PveCopy_Effect(Context ctx){
        super(ctx);
    }

    @Override
    protected void showName(AppCompatTextView name, AvatarAiWorldInstanceEffectEditRequest item) {
        String when = "";
        if (item.getEffectType() != null) {
            if (item.getEffectType() == 1) {
                when = "成功";
            } else if (item.getEffectType() == 2) {
                when = "失败";
            }
        }
        String attribute = "";
        if (item.getEffectId() != null) {
            switch (item.getEffectId()) {
                case 1:
                    attribute = "体能";
                    break;
                case 2:
                    attribute = "情绪";
                    break;
                case 3:
                    attribute = "身手";
                    break;
                case 4:
                    attribute = "头脑";
                    break;
                case 5:
                case 6: // the effect dialog saves 运势 as 6
                    attribute = "运势";
                    break;
            }
        }
        name.setText(when + " " + attribute + " " + item.getEffectValue());
    }

    @Override
    protected Object getRowId(AvatarAiWorldInstanceEffectEditRequest item) {
        return item.getAvatarAiWorldInstanceEffectId();
    }
}
