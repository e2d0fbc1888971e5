/*
 * Shows shop type entries as a list of text labels, each switching between two selector
 * backgrounds and two text colours according to the entry's focus flag. setData copies the entries
 * in and rebinds every row, and dealWithViewHolder applies the style and a click handler for each
 * entry. Selection is reported through OnItemFocusListener. The adapter does not flip focus
 * itself, so the owner has to change the entries and rebind to update the look.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ShopType;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Shop_TypeList extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Only setData changes its contents, by clearing it and copying in the caller's element
     * references.
     */
    private List<Entity_ShopType> list = new ArrayList<>();

    public Adapter_Modelling_Shop_TypeList(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_ShopType> bean) {
        if (this.list == null)
            this.list = new ArrayList<>();
        else
            this.list.clear();

        // Null or empty input leaves the list empty, giving zero rows.
        if (bean != null && bean.size() > 0) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_shop_type_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount already returns 0 for an empty list, so RecyclerView does not bind in that
        // case. This check matches that rule.
        if (this.list != null && this.list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            Entity_ShopType person = this.list.get(position);
            dealWithViewHolder(mHolder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return this.list != null && this.list.size() > 0 ? this.list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_ShopType person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            mHolder.tv_item_typeName.setText(person.getTypeName());

            // Unlike the other shop type adapters, the style here ignores position, so first and
            // last rows look like the middle ones.
            if (person.isOnFocus()) {
                mHolder.tv_item_typeName.setBackgroundResource(R.drawable.modelling_shop_type_selector);
                mHolder.tv_item_typeName.setTextColor(Color.parseColor("#000000"));
            } else {
                mHolder.tv_item_typeName.setBackgroundResource(R.drawable.modelling_shop_type_selector_no);
                mHolder.tv_item_typeName.setTextColor(Color.parseColor("#999999"));
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is fixed when the row is bound, and isOnFocus is read when
                        // the click happens. The listener's return value is ignored.
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * Read inside onClick, so it may be set before or after rows are bound.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item, boolean isFocus);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_typeName;

        public ContentHolder(View itemView) {
            super(itemView);
            // Resolved once per holder and kept for every rebind of that holder.
            tv_item_typeName = itemView.findViewById(R.id.tv_item_typeName);
        }
    }
}
