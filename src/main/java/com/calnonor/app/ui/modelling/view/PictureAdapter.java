/*
 * Binds each clothing entry to a wardrobe row: the entry's position value (1 to 4) picks a
 * category icon and a bottom letter image. A non-blank stand URL is loaded with Glide into the
 * selected-wardrobe image and hides the not-set label; otherwise that image is hidden and the
 * label is shown. The two diff callbacks treat entries with an equal position as the same row and
 * count a row as changed only when its stand URL differs.
 */
package com.calnonor.app.ui.modelling.view;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModuleClothing;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

public class PictureAdapter extends BaseAdapter<Entity_ModuleClothing> {

    private static final String TAG = "PictureAdapter";

    @Override
    public void setData(BaseAdapter<Entity_ModuleClothing>.ViewHolder holder, int pos) {
        // A null entry returns early, so the recycled row keeps whatever its previous binding set.
        if (getDataList().get(pos) == null) {
            return;
        }

        View itemView = holder.itemView;

        AppCompatImageView img_item_wardrobe_icon = holder.img_item_wardrobe_icon;
        AppCompatImageView img_item_selected_wardrobe = holder.img_item_selected_wardrobe;
        AppCompatImageView img_item_letter_bottom = holder.img_item_letter_bottom;
        AppCompatTextView tv_item_not_set = holder.tv_item_not_set;
        ConstraintLayout cl_click = holder.cl_click;

        Log.d(TAG, "position =" + pos + ",current size = " + getDataList().size());

        // Each category branch shows the not-set label, but the stand URL check below runs
        // afterwards and decides that label's final visibility.
        if (getDataList().get(pos).getPosition() == 1) {
            img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
            img_item_letter_bottom.setVisibility(View.VISIBLE);
            tv_item_not_set.setVisibility(View.VISIBLE);
            img_item_letter_bottom.setImageResource(R.drawable.wardrobe_letter_uniform_bottom);
        } else if (getDataList().get(pos).getPosition() == 2) {
            img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_service);
            img_item_letter_bottom.setVisibility(View.VISIBLE);
            tv_item_not_set.setVisibility(View.VISIBLE);
            img_item_letter_bottom.setImageResource(R.drawable.wardrobe_letter_service_bottom);
        } else if (getDataList().get(pos).getPosition() == 3) {
            img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_swimwear);
            img_item_letter_bottom.setVisibility(View.VISIBLE);
            tv_item_not_set.setVisibility(View.VISIBLE);
            img_item_letter_bottom.setImageResource(R.drawable.wardrobe_letter_swimwear_bottom);
        } else if (getDataList().get(pos).getPosition() == 4) {
            img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_custom);
            img_item_letter_bottom.setVisibility(View.VISIBLE);
            tv_item_not_set.setVisibility(View.VISIBLE);
            img_item_letter_bottom.setImageResource(R.drawable.wardrobe_letter_custom_bottom);
        }

        // Both branches set the visibility of the selected image and the label, so a reused row
        // never keeps the state left by an earlier entry.
        if (StringUtil.isNotBlank(getDataList().get(pos).getStandUrl())) {
            img_item_selected_wardrobe.setVisibility(View.VISIBLE);
            tv_item_not_set.setVisibility(View.GONE);

            try {
                // The request is bound to the application instance rather than to the row or an
                // activity lifecycle. The uniform icon is shown while the image loads and again if
                // the load fails.
                Glide.with(VCApplication.getInstance())
                        .load(getDataList().get(pos).getStandUrl())
                        .placeholder(R.drawable.modelling_wardrobe_school_uniform)
                        .error(R.drawable.modelling_wardrobe_school_uniform)
                        .into(img_item_selected_wardrobe);
            } catch (OutOfMemoryError e) {
                // image is skipped when memory runs out
            }
        } else {
            img_item_selected_wardrobe.setVisibility(View.GONE);
            tv_item_not_set.setVisibility(View.VISIBLE);
        }
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize){
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    @Override
    public boolean areItemsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem) {
        // Row identity is the category position alone, so two entries that both have position 2
        // count as the same item.
        return oldItem.getPosition() == newItem.getPosition();
    }

    @Override
    public boolean areContentsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem) {
        // TextUtils.equals treats two null URLs as equal. Changes to any field other than the
        // stand URL are ignored when deciding whether to rebind.
        return TextUtils.equals(oldItem.getStandUrl(), newItem.getStandUrl());
    }

    @Override
    public int getId() {
        // Returns the wardrobe row layout resource used for this adapter's items.
        return R.layout.adapter_item_modelling_wardrobe;
    }

}
