/*
 * Shows Entity_Add_EventStickers items as action tiles in a RecyclerView and reports taps to a
 * listener. setData copies the items into the adapter's list and refreshes every row. Each bind
 * hides the mask image and the name text, picks the selected or unselected tile background from
 * isOnFocus, and fills the action image. An item whose getEmojiModelId is 0 gets a fixed drawable
 * with any Glide load on that view cleared, and any other item gets getMiniUrl loaded through
 * Glide. Taps go to the listener with mode 0, and focus is changed only by the caller.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:贴纸的适配器
 */
public class Adapter_Dialog_Sticker extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /** 操作的监听 */
    private OnItemFocusListener listener;
    /** 主要是传递进来的集合 */
    private List<Entity_Add_EventStickers> piaDramaRoleListBeanList;
    /** 主要是上下文 */
    private final Context mCtx;
    private String imageUrl;

    /**
     * 功能:适配器的构造方法
     */
    public Adapter_Dialog_Sticker(Context context) {
        // Starts empty so getItemCount is 0 until setData runs.
        piaDramaRoleListBeanList = new ArrayList<>();
        mCtx = context;
    }

    /**
     * 功能:设置数据集合
     */
    public void setData(List<Entity_Add_EventStickers> piaDramaRoleList){
        // Copies the caller's items into the adapter's own list; null leaves it empty.
        if(piaDramaRoleListBeanList == null)piaDramaRoleListBeanList = new ArrayList<>();else piaDramaRoleListBeanList.clear();
        if ( piaDramaRoleList != null ){
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        // Rebinds every visible tile so changed focus flags and images appear.
        notifyDataSetChanged();
    }

    /**
     * 功能:构建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_sticker, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 功能:绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if ( piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ){
            // position comes from RecyclerView and stays below getItemCount.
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
        /**蒙层*/
        private final AppCompatImageView img_item_mantle;
        /**背景*/
        private final AppCompatImageView img_item__action_bg;
        /**动作*/
        private final AppCompatTextView dialog_tv_actionName;
        /**动作图片*/
        private final AppCompatImageView dialog_img_action;

        /**
         * 功能：构造方法
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in adapter_item_participate_sticker, inflated in
            // onCreateViewHolder.
            img_item_mantle = itemView.findViewById(R.id.img_item_mantle);
            img_item__action_bg = itemView.findViewById(R.id.img_item__action_bg);
            dialog_tv_actionName = itemView.findViewById(R.id.dialog_tv_actionName);
            dialog_img_action = itemView.findViewById(R.id.dialog_img_action);
        }
    }

    /**
     * 功能:对ViewHolder进行处理
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final  Entity_Add_EventStickers person) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;
        /**1.蒙层*/
        holder.img_item_mantle.setVisibility(View.GONE);
        /**2.背景*/
        if( person.isOnFocus()){
            // The tile background is an image resource, set in both branches so recycled tiles do
            // not keep an old selection.
            holder.img_item__action_bg.setImageResource(R.drawable.modelling_action_selected_bg);
        }else {
            holder.img_item__action_bg.setImageResource(R.drawable.modelling_action_no_selected_bg);
        }
        /**3.动作*/
        holder.dialog_tv_actionName.setVisibility(View.GONE);
        /**4.动作图片*/
        if ( person.getEmojiModelId () == 0L ){
            // Clearing cancels any Glide request still tied to this recycled view; without it a
            // late image from the tile's earlier item could replace the drawable set next.
            Glide.with(mCtx).clear(holder.dialog_img_action);
            // Model id 0 is the case that loads no URL and shows this fixed drawable instead.
            holder.dialog_img_action.setImageResource(R.drawable.bg_radio_666666_99dp);
        }else {
            // Placeholder and error both reuse the unselected tile background, so a slow or failed
            // load shows that image.
            Glide.with(mCtx).load(person.getMiniUrl()).placeholder(R.drawable.modelling_action_no_selected_bg).error(R.drawable.modelling_action_no_selected_bg).into(holder.dialog_img_action);
        }
        /** 设置点击的监听 */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time; with none set the tap is ignored.
                if(listener != null){
                    // mode is 0 for every tile; isRender is the focus flag at tap time and the
                    // returned boolean is not read.
                    listener.onItemSelected(position,0,person,person.isOnFocus());
                }
            }
        });
    }

    /**
     * 功能:设置监听的方法
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener; null turns tap reporting off.
        this.listener = selectedListener;
    }

    /**
     * 功能:接口监听
     */
    public interface OnItemFocusListener {
        /**
         * 功能表示：普通的item点击
         */
        boolean onItemSelected( final int position,final int mode, final Object item,boolean isRender );
    }
}
