/*
 * Feeds a RecyclerView of secondary shop categories in which one row at a time is highlighted.
 * setData copies the given list into the adapter, clears every focus flag and focuses the first
 * entry. Binding reads each entity's focus flag to choose the text colour and row background. A
 * tap moves the focus flag to the tapped index, refreshes every row, then reports the tapped
 * position and entity to the registered OnItemSelectedListener. The selection state lives on the
 * Entity_ShopCategory objects themselves, not in a separate adapter field.
 */
package com.calnonor.app.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ShopCategory;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ShopMain_ItemSecondTypes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int NORMAL = 0; // 普通视图
    private static final int PROMOTION = 1; // 促销活动视图

    private final Context mCtx;
    /**
     * Null until the first setData call; after that the same list instance is cleared and
     * refilled, and it holds references to the caller's entity objects, whose focus flags this
     * adapter changes.
     */
    private List<Entity_ShopCategory> categories = null;
    /**
     * Optional: when it is null, taps still move the highlight but nothing is notified.
     */
    private OnItemSelectedListener listener = null;

    public Adapter_ShopMain_ItemSecondTypes(Context context) {
        this.mCtx = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_ShopCategory> entity_shopCategoryList){
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            categories.clear();
        }
        if (entity_shopCategoryList != null) {
            // The first category starts out selected
            for (Entity_ShopCategory category : entity_shopCategoryList) {
                // Null entries are skipped here but are still added to the adapter list below;
                // dealWithViewHolder does nothing for a null entity.
                if (category != null) {
                    category.setOnFocus(false);
                }
            }
            if (entity_shopCategoryList.size() > 0) {
                Entity_ShopCategory entity_shopCategory = entity_shopCategoryList.get(0);
                entity_shopCategory.setOnFocus(true);
                entity_shopCategoryList.set(0, entity_shopCategory);
            }
            categories.addAll(entity_shopCategoryList);
        }
        // A full refresh is needed because the focus styling of every row may have changed, not
        // only the row count.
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
            return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_shopmain_itemtypes_second, parent, false));
        } else {
            return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_shopmain_itemtypes_second, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binding before setData; getItemCount already reports 0 rows in that case.
        if (categories != null && categories.size() > 0) {
            if (holder instanceof NormalViewHolder) {
                dealWithViewHolder((NormalViewHolder)holder, position, categories.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (categories != null && categories.size() > 0) ? categories.size() : 0;
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_shopSecondItemType_layout;
        private final AppCompatTextView adaItem_shopSecondItemType_name;
        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_shopSecondItemType_layout = itemView.findViewById(R.id.adaItem_shopSecondItemType_layout);
            adaItem_shopSecondItemType_name = itemView.findViewById(R.id.adaItem_shopSecondItemType_name);
        }
    }

    /**
     * Binds one row: the trimmed name, then the focused or unfocused colour and background, then a
     * fresh click listener. The listener captures position; it stays correct because every
     * selection change calls notifyDataSetChanged, which rebinds all rows and replaces their
     * listeners.
     */
    private void dealWithViewHolder(NormalViewHolder holder, final int position, final Entity_ShopCategory entity_shopCategory) {
        if (holder != null && entity_shopCategory != null) {
            // Any exception thrown while binding is printed instead of propagating out of
            // onBindViewHolder.
            try {
                holder.adaItem_shopSecondItemType_name.setText(entity_shopCategory.getProductCategoryName().trim());
                if (entity_shopCategory.isOnFocus()) {
                    holder.adaItem_shopSecondItemType_name.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                    holder.adaItem_shopSecondItemType_layout.setBackgroundResource(R.drawable.bg_radio_fff9c2);
                } else {
                    holder.adaItem_shopSecondItemType_name.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_AFB7C5));
                    holder.adaItem_shopSecondItemType_layout.setBackgroundResource(R.drawable.bg_radio_f4f8fb);
                }
                holder.adaItem_shopSecondItemType_layout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View v) {
                        // Marks only the tapped index as focused. For example, tapping position 2
                        // of four rows leaves the flags false, false, true, false; set stores the
                        // same reference back.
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
