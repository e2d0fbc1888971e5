/*
 * Shows FilterResponse names as text tags in a RecyclerView and forwards taps to a listener.
 * setData copies the items into the adapter's list and refreshes every row. Each bind styles the
 * tag from isOnFocus, using the selected background with text colour #BAB9F1 or the unselected
 * background with #FFFFFF. A tap reports position, the current focus flag and the item; the caller
 * changes focus and calls setData again to restyle the tags.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.FilterResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:滤镜的适配器
 */
public class Adapter_Dialog_Filter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /** 操作的监听 */
    private OnItemFocusListener listener;
    /** 主要是传递进来的集合 */
    private List<FilterResponse> piaDramaRoleListBeanList;
    /** 主要是上下文 */
    private final Context mCtx;
    private String imageUrl;

    /**
     * 功能:适配器的构造方法
     */
    public Adapter_Dialog_Filter(Context context) {
        // Starts empty, so getItemCount is 0 before the first setData.
        piaDramaRoleListBeanList = new ArrayList<>();
        mCtx = context;
    }

    /**
     * 功能:设置数据集合
     */
    public void setData(List<FilterResponse> piaDramaRoleList){
        // The adapter keeps its own list; the caller's list is copied, and null leaves the adapter
        // empty.
        if(piaDramaRoleListBeanList == null)piaDramaRoleListBeanList = new ArrayList<>();else piaDramaRoleListBeanList.clear();
        if ( piaDramaRoleList != null ){
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        // Full refresh, so each visible tag is restyled from its current isOnFocus value.
        notifyDataSetChanged();
    }

    /**
     * 功能:构建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_filter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 功能:绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ( piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ){
            // position comes from RecyclerView and is below getItemCount.
            dealWithViewHolder(holder,position,piaDramaRoleListBeanList.get(position));
        }
    }

    /**
     * 功能:数据集合的长度
     */
    @Override
    public int getItemCount() {
        return piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ? piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * 功能:item的ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        /**标签*/
        private final AppCompatTextView item_filterName;

        /**
         * 功能：构造方法
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // The id must exist in adapter_item_participate_filter, inflated in
            // onCreateViewHolder.
            item_filterName = itemView.findViewById(R.id.item_filterName);
        }
    }

    /**
     * 功能:对ViewHolder进行处理
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final FilterResponse person) {
        // Safe cast in practice because onCreateViewHolder only builds this ViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;
        // 如果选中了
        if ( person.isOnFocus() ){
            // Background and text colour are both set in each branch so a recycled tag never keeps
            // the other state's look.
            holder.item_filterName.setBackgroundResource(R.drawable.bg_sub_selected_tag);
            holder.item_filterName.setTextColor(Color.parseColor("#BAB9F1"));
        }else {
            holder.item_filterName.setBackgroundResource(R.drawable.bg_sub_no_selected_tag);
            holder.item_filterName.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The name is set on every bind, overwriting whatever a recycled tag showed.
        holder.item_filterName.setText(person.getName());
        /** 设置点击的监听 */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time; with none set the tap is ignored.
                if(listener != null){
                    // Sends the bound index and the focus flag as it is when tapped; the returned
                    // boolean is unused here.
                    listener.onItemSelected(position, person.isOnFocus(),person);
                }
            }
        });
    }

    /**
     * 功能:设置监听的方法
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener; null stops tap reporting.
        this.listener = selectedListener;
    }

    /**
     * 功能:接口监听
     */
    public interface OnItemFocusListener {
        /**
         * 功能表示：普通的item点击
         */
        boolean onItemSelected( final int position, final boolean isRender,final Object item);
    }
}
