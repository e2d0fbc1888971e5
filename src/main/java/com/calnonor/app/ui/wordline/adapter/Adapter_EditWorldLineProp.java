/*
 * Lists world props, each row showing the prop's id and name with modify and delete controls. The
 * caller supplies the rows through setData and one callback through setSelectedListener. Every tap
 * is sent to that callback as the row position, an action code and the prop object, and the
 * callback decides what editing or deleting means. The adapter never changes its list by itself,
 * so after a delete or edit the caller has to call setData with the new list for the screen to
 * change.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldPropResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_EditWorldLineProp extends RecyclerView.Adapter< RecyclerView.ViewHolder > {
    /**
     * The adapter holds its own copy of the rows, which setData replaces as a whole; a change to
     * one item is shown only after setData is called again.
     */
    private List<AvatarAiWorldPropResponse> list   =  new ArrayList<>( );
    private final Context                   mCtx;
    
    /**
     * When no listener is set, all three tap targets do nothing.
     */
    private       OnItemFocusListener listener;
    
    public Adapter_EditWorldLineProp(Context ctx){
        this.mCtx =  ctx;
    }
    
    /**
     * Clears the current rows, copies in the elements of bean (none if bean is null) and redraws
     * the whole list.
     */
    public void setData(List< AvatarAiWorldPropResponse > bean){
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
        View mMainView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_prop_setting, parent, false);
        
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
        // Zero for an empty list, so onBindViewHolder is never reached without at least one item.
        return null != list && list.size( ) > 0 ? list.size( ) : 0;
    }
    
    /**
     * 绑定单行数据和点击事件
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldPropResponse person){
        if(mHolder instanceof ViewHolder){
            final ViewHolder holder = (ViewHolder) mHolder;

            // Appending an empty string turns each value into text, so setText always gets a
            // string even when a getter returns a number, which would otherwise select the
            // overload that takes a resource id.
            holder.tv_item_WorldLineId.setText(person.getAvatarAiWorldPropId()+ "");
            holder.tv_item_WorldLineName.setText(person.getPropName()+ "");

            // The modify and delete views have their own click listeners, which makes them take
            // the tap, so tapping them reports only their own code and not the row's code 2.
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // The position comes from the moment of binding; it matches the list
                        // because setData redraws all rows. The callback's boolean result is not
                        // used.
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
            holder.tv_item_WorldLineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
            // A tap anywhere on the row outside the two controls reports action 2.
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(listener != null){
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView        tv_item_WorldLineId;
        private final AppCompatTextView        tv_item_WorldLineName;
        private final AppCompatTextView        tv_item_WorldLineModify;
        private final AppCompatTextView        tv_item_WorldLineDelete;
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        public ViewHolder(View itemView){
            super(itemView);
            tv_item_WorldLineId = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineId);
            tv_item_WorldLineName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineName);
            tv_item_WorldLineModify = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineModify);
            tv_item_WorldLineDelete = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineDelete);
            dialog_User_MyFriendsImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.dialog_User_MyFriendsImg);
        }
    }
    
    public interface OnItemFocusListener{
        /**
         *
         * @param position  行号
         * @param action 触发条件: 0=删除， 1=编辑，  2=点击行
         * @param data 当前行数据
         */
        boolean onItemSelected(final int position, final int action, final Object data, boolean isPlayVideoView);
    }
    
    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setSelectedListener(OnItemFocusListener listener){
        this.listener = listener;
    }
}
