/*
 * Shows BackGroundResponse items as image cards in a RecyclerView and reports taps to one
 * registered listener. setData copies the caller's items into the adapter's own list and redraws
 * every row. getItemCount and onBindViewHolder read that list, and dealWithViewHolder paints each
 * card's highlight from the item's isOnFocus flag and loads its picture from getUrl with Glide.
 * The adapter never changes focus itself: a tap only hands position, focus flag and item to the
 * listener, so the caller must update isOnFocus and call setData again for the highlight to move.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.BackGroundResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:特效的适配器
 */
public class Adapter_Dialog_After extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /** 操作的监听 */
    private OnItemFocusListener listener;
    /** 主要是传递进来的集合 */
    private List<BackGroundResponse> piaDramaRoleListBeanList;
    /** 主要是上下文 */
    private final Context mCtx;
    private String imageUrl;

    /**
     * 功能:适配器的构造方法
     */
    public Adapter_Dialog_After(Context context) {
        // Starts as an empty list, so getItemCount returns 0 before the first setData call.
        piaDramaRoleListBeanList = new ArrayList<>();
        mCtx = context;
    }

    /**
     * 功能:设置数据集合
     */
    public void setData(List<BackGroundResponse> piaDramaRoleList){
        // The same list is cleared and refilled rather than keeping the caller's reference, so
        // later edits to the passed list are not seen until setData runs again; a null argument
        // leaves the adapter empty.
        if(piaDramaRoleListBeanList == null)piaDramaRoleListBeanList = new ArrayList<>();else piaDramaRoleListBeanList.clear();
        if ( piaDramaRoleList != null ){
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        // A full refresh rebinds every visible row, which is how a changed isOnFocus flag becomes
        // visible.
        notifyDataSetChanged();
    }

    /**
     * 功能:构建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_effect, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 功能:绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ( piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ){
            // position comes from RecyclerView and stays below getItemCount, so get cannot go out
            // of range while the list is unchanged.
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
        /**封面*/
        private final AppCompatImageView item_effect_Cover;
        /** 卡片 */
        private final ConstraintLayout cl_item_afterBg;

        /**
         * 功能：构造方法
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in adapter_item_participate_effect, the layout inflated in
            // onCreateViewHolder.
            item_effect_Cover = itemView.findViewById(R.id.item_effect_Cover);
            cl_item_afterBg = itemView.findViewById(R.id.cl_item_afterBg);
        }
    }

    /**
     * 功能:对ViewHolder进行处理
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final BackGroundResponse person) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;
        // 选中状态
        if ( person.isOnFocus() ){
            // Both branches set a background because holders are recycled; without the else branch
            // a reused card would keep an earlier item's highlight.
            holder.cl_item_afterBg.setBackgroundResource(R.drawable.bg_item_radio_color_ffe500_8dp);
        }else {
            holder.cl_item_afterBg.setBackgroundResource(R.color.transparent);
        }
        /** 图片设置 */
        Glide.with(mCtx).load(person.getUrl()).placeholder(R.drawable.effect_test).error(R.drawable.effect_test).into(holder.item_effect_Cover);
        /** 设置点击的监听 */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps; with
                // none set the tap does nothing.
                if(listener != null){
                    // Sends the index captured at bind time and the focus flag as it is at the
                    // moment of the tap; the returned boolean is not read here.
                    listener.onItemSelected(position,person.isOnFocus(),person);
                }
            }
        });
    }

    /**
     * 功能:设置监听的方法
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener; passing null turns tap reporting off.
        this.listener = selectedListener;
    }

    /**
     * 功能:接口监听
     */
    public interface OnItemFocusListener {
        /**
         * 功能表示：普通的item点击
         */
        boolean onItemSelected( final int position, final boolean isRender ,final Object item);
    }
}
