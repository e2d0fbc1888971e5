/*
 * Binds one wardrobe slot (Entity_ModuleClothing) into the adapter_item_modelling_switch item
 * layout. setData draws one of two faces. A filled slot (sex above 0) shows an icon chosen by
 * position and a stand figure, loaded by Glide from a URL or taken from a local drawable. An empty
 * slot hides the figure and shows a prompt that differs for locked and unlocked slots. Item
 * identity is compared by slot position and content by stand URL, so only a change of stand URL
 * counts as changed content.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModuleClothing;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.view.BaseAdapter;
import com.calnonor.app.utils.StringUtil;

import java.util.Objects;

public class PictureSwitchAdapter extends BaseAdapter<Entity_ModuleClothing> {

    private static final String TAG = "PictureAdapter";

    @Override
    public int getId() {
        return R.layout.adapter_item_modelling_switch;
    }

    @Override
    public boolean areItemsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem) {
        // Identity is the slot position, not object equality, so two entries for the same slot
        // count as the same item even when their stand URLs differ.
        return oldItem.getPosition() == newItem.getPosition();
    }

    @Override
    public boolean areContentsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem) {
        // Contents match when stand URLs match; Objects.equals also treats two null URLs as equal,
        // so changes to sex or lock state alone do not count as a content change.
        return Objects.equals(oldItem.getStandUrl(), newItem.getStandUrl());
    }

    @Override
    public void setData(ViewHolder holder, int pos) {
        // A null entry returns without touching the views, so the holder keeps whatever it showed
        // before.
        if (getDataList().get(pos) != null) {
            View itemView = holder.itemView;
            AppCompatImageView img_item_wardrobe_icon = holder.img_item_wardrobe_icon;
            AppCompatImageView img_item_selected_wardrobe = holder.img_item_selected_wardrobe;
            AppCompatTextView tv_item_not_set = holder.tv_item_not_set;
            ConstraintLayout cl_click = holder.cl_click;
            Log.d(TAG, "position =" + pos+",current size = "+getDataList().size());

            // A positive sex value marks the slot as filled: the stand figure is shown and the
            // not-set label hidden.
            if (getDataList().get(pos).getSex() > 0) {
                img_item_selected_wardrobe.setVisibility(View.VISIBLE);
                tv_item_not_set.setVisibility(View.GONE);
                // Positions 1, 2 and 3 each pick their own icon; any other position gets the
                // swimwear icon too, so positions 3 and 4 look alike.
                if (getDataList().get(pos).getPosition() == 1) {
                    img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
                } else if (getDataList().get(pos).getPosition() == 2) {
                    img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_service);
                } else if (getDataList().get(pos).getPosition() == 3) {
                    img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_swimwear);
                } else {
                    img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_swimwear);
                }
                // A non-blank URL is loaded remotely and cropped to fill the view; the uniform
                // drawable shows while loading and if the load fails.
                if (StringUtil.isNotBlank(getDataList().get(pos).getStandUrl())) {
                    img_item_selected_wardrobe.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(VCApplication.getInstance()).load(getDataList().get(pos).getStandUrl()).placeholder(R.drawable.modelling_wardrobe_school_uniform).error(R.drawable.modelling_wardrobe_school_uniform).into(img_item_selected_wardrobe);
                } else {
                    // Without a URL, a local half-length figure is fitted inside the view instead:
                    // sex 10 picks the male drawable, 20 the female one.
                    img_item_selected_wardrobe.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (getDataList().get(pos).getSex() == 10) {
                        img_item_selected_wardrobe.setImageResource(R.drawable.male_stand_half);
                    } else if (getDataList().get(pos).getSex() == 20) {
                        img_item_selected_wardrobe.setImageResource(R.drawable.femal_stand_half);
                    }
                }
            } else {
                // Empty slot: the figure is hidden, the icon becomes the bottom background, and
                // the label with a top drawable is shown.
                img_item_selected_wardrobe.setVisibility(View.GONE);
                img_item_wardrobe_icon.setImageResource(R.drawable.modelling_switch_bottom_bg);
                tv_item_not_set.setVisibility(View.VISIBLE);
                // Locked slots get the tap-to-unlock text with a lock icon above it; unlocked
                // slots get the add-VC text with an add icon.
                if (getDataList().get(pos).isLock()) {
                    tv_item_not_set.setText("点我解锁");
                    tv_item_not_set.setCompoundDrawablesWithIntrinsicBounds(null, VCApplication.getInstance().getResources().getDrawable(R.drawable.modelling_favorability_deficiency_lock), null, null);
                } else {
                    tv_item_not_set.setText("添加VC");
                    tv_item_not_set.setCompoundDrawablesWithIntrinsicBounds(null, VCApplication.getInstance().getResources().getDrawable(R.drawable.img_add_vc_bottom_icon), null, null);
                }
            }
        }
    }
}
