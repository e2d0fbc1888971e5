/*
 * Feeds a RecyclerView with rows that each show one string in a text view from the
 * adapter_item_ai_chatstyle_new layout. Callers either replace the whole list with setData or drop
 * one entry with removeData. Both calls notify the RecyclerView, which then calls getItemCount and
 * onBindViewHolder to redraw the rows.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Ai_ChatStyleNew extends RecyclerView.Adapter {
    
    private final Context mCtx;
    private       OnItemFocusListener listener;
    private List<String> list = new ArrayList<>();
    
    public Adapter_Ai_ChatStyleNew(Context ctx) {
        mCtx = ctx;
    }
    
    /**
     * Clears the held list and copies the given entries into it, so later changes to the caller's
     * list do not change the rows. A null or empty argument leaves zero rows, and every row is
     * redrawn.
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
     * A position outside 0..size-1 makes List.remove throw IndexOutOfBoundsException. The later
     * notifyDataSetChanged rebinds every row, so rows after the removed one get their new
     * positions.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_chatstyle_new, parent, false);
        return new ContentHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, matching the guard in onBindViewHolder.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }
    
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null) {
            return;
        }
        // A null entry leaves the text that the recycled holder showed before.
        if (person != null) {
            mHolder.tv_item_aiStyleName.setText(person);
        }
    }
    
    private class ContentHolder extends RecyclerView.ViewHolder {
        
        private final AppCompatTextView tv_item_aiStyleName;
        
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_aiStyleName = itemView.findViewById(R.id.tv_item_aiStyleName);
        }
        
    }
    
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
    
    public interface OnItemFocusListener {
        
        boolean onItemCheckSelected(int position, Object person, boolean isSelected);
        
    }
    
    
}
