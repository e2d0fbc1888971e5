/*
 * Lists world roles, each row showing the role's id, default name, a status label and modify and
 * delete controls. A role whose template id is positive also shows its avatar, and its status
 * label shows the custom role name. A role without a template hides the avatar, and its label
 * shows the fixed default-role text. Rows come from setData and taps go to the single listener set
 * with setSelectedListener, as the row position, an action code and the role object. The adapter
 * never edits its list, so the caller refreshes the screen by calling setData with the new data.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_EditWorldLineRole extends RecyclerView.Adapter< RecyclerView.ViewHolder > {
    /**
     * The adapter's own copy of the rows, cleared and refilled by setData; the adapter never holds
     * the caller's list object.
     */
    private List<AvatarAiWorldRoleResponse> list   =  new ArrayList<>( );
    private final Context                   mCtx;
    
    /**
     * Stays null until setSelectedListener runs; taps before then have no effect.
     */
    private       OnItemFocusListener listener;
    
    public Adapter_EditWorldLineRole(Context ctx){
        this.mCtx =  ctx;
    }
    
    /**
     * Copies in the given roles (none if bean is null) and redraws every row, which is also what
     * keeps the positions captured in the click listeners current.
     */
    public void setData(List< AvatarAiWorldRoleResponse > bean){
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
        // Returns zero for an empty list, so binding only runs when there is an item at the
        // position.
        return null != list && list.size( ) > 0 ? list.size( ) : 0;
    }
    
    /**
     * 绑定单行数据和点击事件
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleResponse person){
        if(mHolder instanceof ViewHolder){
            final ViewHolder holder = (ViewHolder) mHolder;

            // The empty-string concatenation hands setText a string even when a getter returns a
            // number, which avoids the setText overload that treats an int as a resource id.
            holder.tv_item_WorldLineId.setText(person.getAvatarAiWorldRoleId()+ "");
            holder.tv_item_WorldLineName.setText(person.getDefaultRoleName()+ "");
            // The label is made visible on every bind, so no row ever has it hidden.
            holder.tv_item_WorldLineBizStatus.setVisibility(View.VISIBLE);

            // For example, a role with template id 7 shows its avatar and its custom role name in
            // the label, and one with id 0 or a negative id hides the avatar and shows the
            // default-role text. Each branch sets both the avatar and the label, so a recycled
            // holder keeps nothing from its earlier row.
            if(person.getAvatarAiWorldRoleTemplateId() > 0){
                holder.dialog_User_MyFriendsImg.setVisibility(View.VISIBLE);
                // While the avatar loads, and if the URL fails, Glide shows the default head icon.
                Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_User_MyFriendsImg);
                holder.tv_item_WorldLineBizStatus.setText(person.getCustomRoleName());
            }else{
                holder.dialog_User_MyFriendsImg.setVisibility(View.GONE);
                holder.tv_item_WorldLineBizStatus.setText("默认角色");
            }
            
            // A tap on the status label and a tap on the row both report action 2, so the listener
            // cannot tell the two apart.
            holder.tv_item_WorldLineBizStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
            // The modify, delete and status views have their own click listeners, which makes them
            // take the tap, so a tap on one of them reports only that view's code.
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
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(listener != null){
                        // The listener's boolean result is ignored, and the last argument is
                        // always true.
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
         * @param action 触发条件: 0=删除， 1=编辑，  2=点击行或角色
         * @param data 当前行数据
         */
        boolean onItemSelected(final int position, final int action, final Object data, boolean isPlayVideoView);
    }
    
    /**
     * Only one listener is held, so a new call replaces the previous one.
     */
    public void setSelectedListener(OnItemFocusListener listener){
        this.listener = listener;
    }
}
