/*
 * Shows a list of role templates as avatar images and marks each item whose isOnFocus flag is true
 * with a visible selection icon. The caller fills the list with setData and registers a callback
 * with setSelectedListener; a tap on a row reports that row's position and item with action code
 * 0. Tapping does not change any item's flag. The selection mark therefore moves only when the
 * caller changes the items' isOnFocus values and calls setData again, which rebinds every row.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_WorldLineSelectRole extends RecyclerView.Adapter< RecyclerView.ViewHolder > {
    /**
     * The adapter keeps its own list and refills it in setData rather than adopting the caller's
     * list, so later changes to the caller's list appear only after another setData call.
     */
    private List<AvatarAiWorldRoleTemplateResponse> list   =  new ArrayList<>( );
    private final Context                   mCtx;
    
    /**
     * Stays null until setSelectedListener is called; taps made before then are ignored.
     */
    private       OnItemFocusListener listener;
    
    public Adapter_Dialog_WorldLineSelectRole(Context ctx){
        this.mCtx =  ctx;
    }
    
    /**
     * Copies the elements of bean into the adapter's list and redraws every row; a null bean
     * leaves the list empty, and the screen then shows no rows.
     */
    public void setData(List< AvatarAiWorldRoleTemplateResponse > bean){
        if(null == list){
            list =  new ArrayList<>( );
        }else{
            list.clear( );
        }
        if(null != bean)list.addAll(bean);
        
        notifyDataSetChanged( );
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View mMainView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_select_role, parent, false);
        
        return new ViewHolder(mMainView);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        if(null != list && list.size( ) > 0){
            dealWithViewHolder(holder, position, list.get(position));
        }
    }
    
    @Override
    public int getItemCount(){
        // Returns zero for an empty list, so the RecyclerView makes no bind calls in that case.
        return null != list && list.size( ) > 0 ? list.size( ) : 0;
    }
    
    /**
     * 绑定单行数据：头像、选中标记和点击事件
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleTemplateResponse person){
        if(mHolder instanceof ViewHolder){
            final ViewHolder holder = (ViewHolder) mHolder;
            
            // Glide shows the default head icon while the image loads and keeps it if the URL
            // fails to load.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_item_role_Cover);
    
            // Both branches set the visibility so that a recycled holder never keeps the mark of
            // the row it showed before.
            if(person.isOnFocus()){
                holder.dialog_item_role_select.setVisibility(View.VISIBLE);
            }else{
                holder.dialog_item_role_select.setVisibility(View.GONE);
            }
            
            // The position is captured when the row is bound and stays valid because setData
            // rebinds every row. The listener's boolean result is ignored, and true is always
            // passed as the last argument.
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(listener != null){
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatImageView dialog_item_role_Cover;
        private final AppCompatImageView dialog_item_role_select;

        public ViewHolder(View itemView){
            super(itemView);
            dialog_item_role_Cover = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_role_Cover);
            dialog_item_role_select = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_role_select);
        }
    }
    
    public interface OnItemFocusListener{
        /**
         *
         * @param position  行号
         * @param action 触发条件: 0=点击行
         * @param data 当前行数据
         */
        boolean onItemSelected(final int position, final int action, final Object data, boolean isPlayVideoView);
    }
    
    public void setSelectedListener(OnItemFocusListener listener){
        this.listener = listener;
    }
}
