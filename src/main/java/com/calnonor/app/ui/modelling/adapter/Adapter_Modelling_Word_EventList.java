/*
 * Shows a list of event names as one-line text rows. setData copies the strings and rebinds, and
 * each bind writes one string into the row's text view. A null string leaves the text from the
 * holder's previous binding.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 建模-事件词条名称列表适配器
 */
public class Adapter_Modelling_Word_EventList extends RecyclerView.Adapter {
    /**
     * Owned by the adapter. setData fills it with copies of the caller's references.
     */
    private List<String> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private ContentHolder mViewHolder;

    private final int expandedPosition = 0;

    public Adapter_Modelling_Word_EventList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the list. A null or empty argument results in zero rows.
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_word_eventlist, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard keeps list.get from running against an empty list.
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView event_item_tv_event_listName;

        public ContentHolder(View itemView) {
            super(itemView);
            event_item_tv_event_listName = itemView.findViewById(R.id.event_item_tv_event_listName);
        }
    }

    /**
     * The position parameter is not used in the body; only the string is shown.
     */
    private void dealWithViewHolder(@NonNull ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null) {
            return;
        }
        // With a null element the text view keeps whatever a previous bind set.
        if (person != null) {
            mHolder.event_item_tv_event_listName.setText(person);
        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object model);

        boolean onAddItemSelected(int position, Object model);
    }

    /**
     * Stores a single listener, and each call replaces the one registered before.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
