/*
 * Shows a list of style names, one text view per row. setData copies the given strings and rebinds
 * every row, and removeData drops one entry by its index.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格选择
 */
public class Adapter_Ai_ChatStyleNew extends RecyclerView.Adapter {

    private List<String> list = new ArrayList<>();

    private final Context mCtx;
    private OnItemFocusListener listener;


    public Adapter_Ai_ChatStyleNew(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Null or empty input leaves the adapter empty, because the old list is cleared in either case
     * before anything is added.
     */
    public void setData(List<String> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * position must be within 0 to size-1, or List.remove throws IndexOutOfBoundsException. The
     * full refresh after notifyItemRemoved then rebinds every remaining row.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_ai_chatstyle_new, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ContentHolder. The size
        // check keeps get from running on an empty list.
        if (list != null && list.size() > 0)
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }


    private void dealWithViewHolder(final ContentHolder holder, final int position, final String person) {
        if (holder == null) return;
        if (person != null) {

            holder.tv_item_aiStyleName.setText(person);
        }
    }

    /**
     * Holds the single name view of a row, found once when the row is inflated.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_aiStyleName;

        public ContentHolder(View itemView) {
            super(itemView);

            tv_item_aiStyleName = itemView.findViewById(R.id.tv_item_aiStyleName);
        }
    }

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(final int position, final Object item, boolean isChecked);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
