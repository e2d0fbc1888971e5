package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of instance states for editing, reusing the role-setting row layout. Only the name, id,
 * edit and delete views are filled; the status label and head image are left as the layout has
 * them. Row taps have no handler, so only edit and delete are reported.
 */
public class Adapter_Edit_PveCopy extends RecyclerView.Adapter< RecyclerView.ViewHolder > {
    private List<AvatarAiWorldInstanceStateEditRequest> list   =  new ArrayList<>( );
    private final Context                   mCtx;
    
    private       OnItemFocusListener listener;
    
    public Adapter_Edit_PveCopy(Context ctx){
        this.mCtx =  ctx;
    }
    
    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * shown. A null argument leaves the list empty, and every row is rebound.
     */
    public void setData(List< AvatarAiWorldInstanceStateEditRequest > bean){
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
        View mMainView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_role_setting, parent, false);
        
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
        return null != list && list.size( ) > 0 ? list.size( ) : 0;
    }
    
    /**
     * 按状态类型显示名称，并绑定点击事件
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldInstanceStateEditRequest person){
        if(mHolder instanceof ViewHolder){
            final ViewHolder holder = (ViewHolder) mHolder;

            // Maps state types 1 to 4 to fixed labels. Any other type does not set the text, so a
            // recycled row keeps the name it showed for its previous item.
            switch (person.getStateType()) {
                case 1:
                    holder.tv_item_WorldLineName.setText("体能状态");
                    break;
                case 2:
                    holder.tv_item_WorldLineName.setText("情绪");
                    break;
                case 3:
                    holder.tv_item_WorldLineName.setText("身手状态");
                    break;
                case 4:
                    holder.tv_item_WorldLineName.setText("头脑");
                    break;
            }
            
            // Appending "" turns the value into text, so a numeric id is not taken as a string
            // resource id.
            holder.tv_item_WorldLineId.setText(person.getAvatarAiWorldInstanceStateId()+ "");

            // Edit reports action 1 and delete action 0, both with the position from bind time and
            // isPlayVideoView true. The listener's boolean result is ignored.
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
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
        }
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView        tv_item_WorldLineId;
        private final AppCompatTextView        tv_item_WorldLineName;
        private final AppCompatTextView        tv_item_WorldLineModify;
        private final AppCompatTextView        tv_item_WorldLineBizStatus;
        private final AppCompatTextView        tv_item_WorldLineDelete;
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        public ViewHolder(View itemView){
            super(itemView);
            tv_item_WorldLineId = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineId);
            tv_item_WorldLineName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineName);
            tv_item_WorldLineModify = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineModify);
            tv_item_WorldLineBizStatus = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineBizStatus);
            tv_item_WorldLineDelete = (AppCompatTextView) itemView.findViewById(R.id.tv_item_WorldLineDelete);
            dialog_User_MyFriendsImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.dialog_User_MyFriendsImg);
        }
    }
    
    public interface OnItemFocusListener{
        /**
         *
         * @param position  行号
         * @param action 触发条件: 0=删除， 1=编辑
         * @param data 当前行数据
         */
        boolean onItemSelected(final int position, final int action, final Object data, boolean isPlayVideoView);
    }
    
    public void setSelectedListener(OnItemFocusListener listener){
        this.listener = listener;
    }
}
