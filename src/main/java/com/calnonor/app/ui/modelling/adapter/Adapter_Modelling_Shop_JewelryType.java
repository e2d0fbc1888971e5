/*
 * Shows jewelry shop type entries as a row of text labels whose background and text colour follow
 * the entry's focus flag and its place in the list. setData replaces the adapter's own copy of the
 * entries and triggers a full rebind, and dealWithViewHolder styles each label and attaches a
 * click handler. The owner learns of clicks through OnItemFocusListener. It must update the
 * entries' focus and rebind for the highlight to move, since nothing here changes focus.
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

public class Adapter_Modelling_Shop_JewelryType extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Filled only by setData, which copies references from the caller's list instead of keeping
     * that list.
     */
    private List<Entity_ShopType> list = new ArrayList<>();

    public Adapter_Modelling_Shop_JewelryType(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_ShopType> bean) {
        if (this.list == null)
            this.list = new ArrayList<>();
        else
            this.list.clear();

        // Null or empty input leaves zero rows, and notifyDataSetChanged still runs so any old
        // rows disappear.
        if (bean != null && bean.size() > 0) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout as the hair type adapter, so both depend on it providing
        // tv_item_typeName.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_shop_hair_type, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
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

            // Focused labels pick a drawable by place: position 0, the last position, or any
            // middle position. In a 4-entry list, a focused entry at position 3 equals size - 1
            // and takes the shoes drawable, while position 1 takes the lower one.
            if (person.isOnFocus()) {
                if (position == 0) {
                    mHolder.tv_item_typeName.setBackgroundResource(R.drawable.bg_modelling_radio_93a9ff);
                } else if (position == list.size() - 1) {
                    mHolder.tv_item_typeName.setBackgroundResource(R.drawable.bg_modelling_radio_shoes_93a9ff);
                } else {
                    mHolder.tv_item_typeName.setBackgroundResource(R.drawable.bg_modelling_radio_lower_93a9ff);
                }
                mHolder.tv_item_typeName.setTextColor(Color.parseColor("#272E36"));
            } else {
                // All three unfocused branches set the same drawable, so position makes no visual
                // difference here.
                if (position == 0) {
                    mHolder.tv_item_typeName.setBackgroundResource(R.drawable.bg_modelling_radio_000000);
                } else if (position == list.size() - 1) {
                    mHolder.tv_item_typeName.setBackgroundResource(R.drawable.bg_modelling_radio_000000);
                } else {
                    mHolder.tv_item_typeName.setBackgroundResource(R.drawable.bg_modelling_radio_000000);
                }
                mHolder.tv_item_typeName.setTextColor(Color.parseColor("#AFB7C5"));
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the bind-time position and the focus state read at click time.
                        // The boolean the listener returns is not used.
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * Read at click time, so replacing it affects rows that are already bound.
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
            // Cached once per holder so rebinding skips the view lookup.
            tv_item_typeName = itemView.findViewById(R.id.tv_item_typeName);
        }
    }
}
