package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.datamodel.AvatarAiWorldInstancePrizeEditRequest;

/**
 * Rows of instance rewards for editing, in the role-setting row layout: the reward type and count
 * as the name, the reward id, and edit (1) / delete (0) actions.
 */
public class Adapter_Edit_PveCopy_Reward extends Adapter_Edit_PveCopyRows<AvatarAiWorldInstancePrizeEditRequest> {

    public Adapter_Edit_PveCopy_Reward(Context ctx){
        super(ctx);
    }

    @Override
    protected void showName(AppCompatTextView name, AvatarAiWorldInstancePrizeEditRequest item) {
        String prize = "";
        Integer prizeType = item.getPrizeType();
        if (prizeType != null) {
            switch (prizeType) {
                case 1:
                    prize = "金币";
                    break;
                case 2:
                    prize = "实体道具";
                    break;
                case 3:
                    prize = "剧情道具";
                    break;
                case 4:
                    prize = "电量";
                    break;
            }
        }
        name.setText(prize + " x" + item.getPrizeNum());
    }

    @Override
    protected Object getRowId(AvatarAiWorldInstancePrizeEditRequest item) {
        return item.getAvatarAiWorldInstancePrizeId();
    }
}
