/*
 * Feeds a RecyclerView of top-level shop categories shown as text items, with the focused entry
 * drawn bold and in the darker colour. setData copies the list in and decides which entity starts
 * focused: the first one, or, when a name is supplied, those whose category name equals it.
 * Binding styles each row from the entity's focus flag. A tap refocuses the tapped index,
 * refreshes all rows and hands the position and entity to the OnItemSelectedListener. As in the
 * secondary-category adapter, the selection is stored on the shared Entity_ShopCategory objects.
 */
package com.calnonor.app.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ShopCategory;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShopMain_ItemTypes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NORMAL = 0; // 普通视图
    private static final int PROMOTION = 1; // 促销活动视图

    private final Context mCtx;
    /**
     * Null until the first setData call, then cleared and refilled in place; it holds the caller's
     * entity references, so focus changes made here are visible to the caller.
     */
    private List<Entity_ShopCategory> categories = null;
    private OnItemSelectedListener listener = null;
    private String shopMain_name;

    public Adapter_ShopMain_ItemTypes(Context context) {
        this.mCtx = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_ShopCategory> entity_shopCategories, String shopMain_name){
        this.shopMain_name=shopMain_name;
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            categories.clear();
        }
        if (entity_shopCategories != null) {
            if (entity_shopCategories.size() > 0) {
                for (int i = 0; i < entity_shopCategories.size(); i++) {
                    Entity_ShopCategory entity_shopCategory = entity_shopCategories.get(i);
                    entity_shopCategory.setOnFocus(i == 0);
                    entity_shopCategories.set(i, entity_shopCategory);
                }
            }
            if (StringUtil.isNotBlank(shopMain_name)){
                for (int i = 0; i < entity_shopCategories.size(); i++) {
                    Entity_ShopCategory entity_shopCategory = entity_shopCategories.get(i);
                    entity_shopCategory.setOnFocus(false);
                    // The comparison is exact and untrimmed, while the row shows the trimmed name,
                    // so a stored name with surrounding spaces matches only a shopMain_name with
                    // the same spaces. Two entries with the same name would both end up focused.
                    if (shopMain_name.equals(entity_shopCategory.getProductCategoryName())){
                        entity_shopCategory.setOnFocus(true);
                    }
                    entity_shopCategories.set(i, entity_shopCategory);
                }
            }
            // The adapter list now holds the same entity objects as the caller's list, so both see
            // the focus flags set above.
            categories.addAll(entity_shopCategories);
        }
        // A full refresh is needed because the focus, and so the styling of any row, may have
        // changed.
        notifyDataSetChanged();
    }

    public void setSelectedListener (OnItemSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PROMOTION) {
            return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_shopmain_itemtypes_normal, parent, false));
        } else {
            return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_shopmain_itemtypes_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binding before setData; getItemCount already reports 0 rows in that case.
        if (categories != null && categories.size() > 0) {
            if (holder instanceof NormalViewHolder) {
                dealWithViewHolder((NormalViewHolder)holder, position, categories.get(position));
            } else if (holder instanceof NormalViewHolder) {
                dealWithViewHolder((NormalViewHolder)holder, position, categories.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (categories != null && categories.size() > 0) ? categories.size() : 0;
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_shopItemType_name;
        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_shopItemType_name = itemView.findViewById(R.id.adaItem_shopItemType_name);
        }
    }

    /**
     * Binds the name, the style and a fresh click listener for one row. The captured position
     * stays valid because every selection change triggers a full rebind, which also replaces the
     * listener.
     */
    private void dealWithViewHolder(NormalViewHolder holder, final int position, final Entity_ShopCategory entity_shopCategory) {
        if (holder != null && entity_shopCategory != null) {
            // Any exception thrown while binding is printed instead of propagating out of
            // onBindViewHolder.
            try {
                // A null category name is shown as empty text, and the row is still fully rebound.
                holder.adaItem_shopItemType_name.setText(entity_shopCategory.getProductCategoryName() == null ? "" : entity_shopCategory.getProductCategoryName().trim());
                // Both branches set the colour and the typeface, so a recycled holder never keeps
                // the bold style or dark colour of the row it showed before.
                if (entity_shopCategory.isOnFocus()) {
                    holder.adaItem_shopItemType_name.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                    holder.adaItem_shopItemType_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.adaItem_shopItemType_name.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_AFB7C5));
                    holder.adaItem_shopItemType_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.adaItem_shopItemType_name.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View v) {
                        // Marks only the tapped index as focused. For example, tapping position 1
                        // of three rows gives false, true, false, followed by a rebind of every
                        // row.
                        if (categories != null && categories.size() > 0) {
                            for (int i = 0; i < categories.size(); i++) {
                                Entity_ShopCategory entity_shopCategory = categories.get(i);
                                entity_shopCategory.setOnFocus((position == i));
                                categories.set(i, entity_shopCategory);
                            }
                            notifyDataSetChanged();
                        }
                        // Runs after the highlight change is requested, passing the tapped
                        // position, a fixed 0 and the entity bound to this row.
                        if (listener != null) {
                            listener.onItemSelected(position, 0, entity_shopCategory);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
