/*
 * Shows shop category names as selectable tabs and styles the focused ones bold on a highlighted
 * background. setData sets the initial focus from a given category name. A tap moves focus to the
 * tapped row, rebinds every row and reports the category to an OnItemSelectedListener. The focus
 * lives in each Entity_Modelling_ShopType's own flag, on the same objects the caller passed in, so
 * dealWithViewHolder only reads it.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Modelling_ShopType;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_ShopMain_ItemTypes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String shopMain_name;
    /**
     * Holds the same category objects the caller passed to setData, so focus flags written here or
     * on tap are visible through the caller's references too.
     */
    private List<Entity_Modelling_ShopType> categories = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Modelling_ShopMain_ItemTypes(Context context) {
        mCtx = context;
    }

    private static final int NORMAL = 0;
    private static final int PROMOTION = 1;

    private OnItemSelectedListener listener = null;

    /**
     * A null list leaves zero rows. Otherwise the focus flags are set on the caller's list before
     * its references are copied into categories.
     */
    public void setData(List<Entity_Modelling_ShopType> shopCategories, String shopMain_name) {
        this.shopMain_name = shopMain_name;
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            categories.clear();
        }
        if (shopCategories != null) {
            if (shopCategories.size() > 0) {
                for (int i = 0; i < shopCategories.size(); i++) {
                    Entity_Modelling_ShopType categoryBean = shopCategories.get(i);
                    // The first pass focuses only index 0. This is the result when no name is
                    // given.
                    categoryBean.setOnFocus(i == 0);
                    shopCategories.set(i, categoryBean);
                }
            }
            // A non-blank name overrides that default. Every category is unfocused, then each one
            // whose name equals shopMain_name exactly is focused. For example, with [Hats, Shoes,
            // Bags], "Shoes" focuses only Shoes, a blank name focuses Hats, and "Coats" focuses
            // none. Two categories both named Shoes would both be focused.
            if (StringUtil.isNotBlank(shopMain_name)) {
                for (int i = 0; i < shopCategories.size(); i++) {
                    Entity_Modelling_ShopType categoryBean = shopCategories.get(i);
                    categoryBean.setOnFocus(false);
                    if (shopMain_name.equals(categoryBean.getProductCategoryName())) {
                        categoryBean.setOnFocus(true);
                    }
                    shopCategories.set(i, categoryBean);
                }
            }
            categories.addAll(shopCategories);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PROMOTION) {
            return new NormalViewHolder(LayoutInflater.from(mCtx)
                    .inflate(R.layout.adapter_shopmain_itemtypes_normal, parent, false));
        } else {
            return new NormalViewHolder(LayoutInflater.from(mCtx)
                    .inflate(R.layout.adapter_shopmain_itemtypes_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (categories != null && categories.size() > 0) {
            if (holder instanceof NormalViewHolder) {
                dealWithViewHolder((NormalViewHolder) holder, position, categories.get(position));
            } else if (holder instanceof NormalViewHolder) {
                dealWithViewHolder((NormalViewHolder) holder, position, categories.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return categories != null && categories.size() > 0 ? categories.size() : 0;
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_shopItemType_name;
        private final RelativeLayout rl_item_shopType;

        public NormalViewHolder(View itemView) {
            super(itemView);
            adaItem_shopItemType_name = itemView.findViewById(R.id.adaItem_shopItemType_name);
            rl_item_shopType = itemView.findViewById(R.id.rl_item_shopType);
        }
    }

    private void dealWithViewHolder(NormalViewHolder view, final int position, final Entity_Modelling_ShopType entity) {
        if (view == null || entity == null) {
            return;
        }
        // A null category name is shown as empty text, and the row is still fully rebound.
        try {
            view.adaItem_shopItemType_name.setText(entity.getProductCategoryName() == null ? "" : entity.getProductCategoryName().trim());
            // Both branches set the colour, typeface and background, because holders are recycled.
            // A background resource of 0 removes any background.
            if (entity.isOnFocus()) {
                view.adaItem_shopItemType_name.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                view.adaItem_shopItemType_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view.rl_item_shopType.setBackgroundResource(R.drawable.bg_modelling_radio_93a9ff);
            } else {
                view.adaItem_shopItemType_name.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_AFB7C5));
                view.adaItem_shopItemType_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view.rl_item_shopType.setBackgroundResource(0);
            }
            // Only the name text reacts to taps, not the surrounding layout.
            view.adaItem_shopItemType_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categories != null && categories.size() > 0) {
                        // Focus moves to the bind-time position alone and every other flag is
                        // cleared. The full refresh then restyles all rows before the listener is
                        // told. For example, tapping row 2 of three leaves flags false, false,
                        // true.
                        for (int i = 0; i < categories.size(); i++) {
                            Entity_Modelling_ShopType categoryBean = categories.get(i);
                            if (position == i) {
                                categoryBean.setOnFocus(true);
                            } else {
                                categoryBean.setOnFocus(false);
                            }
                            categories.set(i, categoryBean);
                        }
                        notifyDataSetChanged();
                    }
                    if (listener != null) {
                        // The listener receives the position, the fixed value 0 as its second
                        // argument, and this row's entity.
                        listener.onItemSelected(position, 0, entity);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every position reports NORMAL, so RecyclerView treats all rows as one view type and recycles
     * holders freely between them.
     */
    @Override
    public int getItemViewType(int position) {
        return NORMAL;
    }
}
