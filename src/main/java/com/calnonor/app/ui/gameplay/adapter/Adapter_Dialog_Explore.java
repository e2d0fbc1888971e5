/*
 * Shows explore styles in a RecyclerView as text buttons and highlights each item whose isOnFocus
 * flag is set. The owner fills it with setData, which copies the items into the adapter's own list
 * and redraws every row. onBindViewHolder hands each item to dealWithViewHolder, which styles the
 * row and sets a click handler that sends position, the constant 2, the item and true to the
 * listener from setSelectedListener. The adapter never changes the focus flag itself, so the
 * highlight moves only after the caller updates the items and rebinds, for example through
 * setData.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldExploreStyleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 探索模式列表
 */
public class Adapter_Dialog_Explore extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    
    private final Context mCtx;
    /**
     * Owned by the adapter and empty at first, so getItemCount returns 0 until setData is called.
     */
    private List<AvatarAiWorldExploreStyleResponse> list = new ArrayList<>();
    
    /**
     * Null until setSelectedListener is called; row clicks are dropped while it is null.
     */
    private OnItemFocusListener listener;
    
    
    public Adapter_Dialog_Explore(Context context) {
        mCtx = context;
    }
    
    /**
     * Clears and refills the same list instead of keeping the caller's list, so later edits to
     * that list do not reach the adapter. A null argument leaves the list empty, and
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<AvatarAiWorldExploreStyleResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null)
            list.addAll(bean);
        notifyDataSetChanged();
    }
    
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_explore, parent, false);
        return new ViewHolder(view);
    }
    
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0)
            return list.size();
        return 0;
    }
    
    
    //进行绑定数据的处理工作
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldExploreStyleResponse person) {
        
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            
            // Both branches set the background and the text colour because a recycled row keeps
            // the previous item's styling. White text on bg_8213bb_8dp marks the focused item, and
            // black text on bg_fff8f6_8dp marks the rest.
            if (person.isOnFocus()) {
                holder.dialog_item_tv_bottom.setBackgroundResource(R.drawable.bg_8213bb_8dp);
                holder.dialog_item_tv_bottom.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.dialog_item_tv_bottom.setBackgroundResource(R.drawable.bg_fff8f6_8dp);
                holder.dialog_item_tv_bottom.setTextColor(Color.parseColor("#000000"));
            }
            holder.dialog_item_tv_bottom.setText(person.getExploreName());
            
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the index from this bind, and the listener's boolean result
                        // is not used.
                        listener.onItemSelected(position, 2, person, true);
                    }
                    
                }
            });
        }
        
    }
    
    
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
    
    /**
     * 定义一个接口
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int originEntity, final Object position1, boolean isSetInformation);
    }
    
    /**
     * 普通的视图view
     */
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView dialog_item_tv_bottom;
        
        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_tv_bottom = itemView.findViewById(R.id.dialog_item_tv_bottom);
        }
    }
    
}
