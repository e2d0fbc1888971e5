/*
 * Shows a simplified role list as map guard candidates, using the same row layout as the friend
 * list, adapter_item_map_select_my_friends. setData copies the roles into the adapter's own list
 * and redraws all rows. Each bind loads the head into a View_CustomRoundHeadView, shows getName(),
 * and picks one of three states: already a guard, feel value of at least 50, or feel value below
 * 50. A click on the badge background sends the position, the focus flag and the role to the
 * listener from setSelectedListener. The adapter never changes focus itself; selection moves after
 * the caller updates the roles and rebinds.
 */
package com.calnonor.app.ui.gameplay.adapter;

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
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图守护选择状态
 */
public class Adapter_Dialog_Map_Guard_Select_Vc extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    
    private final Context mCtx;
    private String imageUrl;
    /**
     * Owned by the adapter and empty until setData, so the list starts with zero rows.
     */
    private List<AvatarRoleSimplifyResponse> piaDramaRoleListBeanList = new ArrayList<>();
    
    /**
     * Null until setSelectedListener is called; clicks are dropped while it is null.
     */
    private OnItemFocusListener listener;
    
    
    public Adapter_Dialog_Map_Guard_Select_Vc(Context context) {
        mCtx = context;
    }
    
    /**
     * Clears and refills the same list so the caller's list is never shared. A null argument
     * leaves zero rows, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<AvatarRoleSimplifyResponse> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null)
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        notifyDataSetChanged();
    }
    
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain every id that ViewHolder looks up.
        // dialog_User_MyFriendsImg must be a View_CustomRoundHeadView, or the assignment in
        // ViewHolder fails with a ClassCastException.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_map_select_my_friends, parent, false);
        return new ViewHolder(view);
    }
    
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0)
            return piaDramaRoleListBeanList.size();
        return 0;
    }
    
    
    //进行绑定数据的处理工作
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarRoleSimplifyResponse person) {
        
        // The unchecked cast is sound because onCreateViewHolder creates only this class's
        // ViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;
        
        //处理头像信息相关
        Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon).into(holder.dialog_User_MyFriendsImg);
        
        //处理名称相关
        holder.item_tv_FriendsName.setText(person.getName());
        
        // When getIsProtector() returns 2, the badge, the mark and the relation label are hidden
        // and the text names getProtectVcName(). With the badge GONE, the row takes no clicks.
        if (person.getIsProtector() == 2) {//表示已经成为守护者
            holder.item_img_FriendsSelectBg.setVisibility(View.GONE);
            holder.item_img_FriendsSelect.setVisibility(View.GONE);
            holder.item_tv_FriendNickName.setVisibility(View.GONE);
            holder.item_tv_DifValue.setText("已成为" + person.getProtectVcName() + "的守护");
            
        } else {
            // At a feel value of 50 or more the badge is visible and clickable; below 50
            // everything but the text is hidden. Every branch resets visibility because recycled
            // rows keep old state.
            if (person.getFeelValue() >= 50) {
                //处理顶部的标记相关信息
                holder.item_img_FriendsSelectBg.setVisibility(View.VISIBLE);
                // A focused role shows its relation and the selection mark. The text shows
                // getDifValue() toward getNextRelation() when getDifValue() is not null, and the
                // plain feel value otherwise.
                if (person.isOnFocus()) {//如果是选中状态显示相关的设置
                    holder.item_tv_FriendNickName.setVisibility(View.VISIBLE);
                    holder.item_tv_FriendNickName.setText(person.getRelation());
                    //处理选中样式
                    holder.item_img_FriendsSelect.setVisibility(View.VISIBLE);
                    //处理显示好感度
                    if (person.getDifValue() != null) {
                        holder.item_tv_DifValue.setText("距离“" + person.getNextRelation() + "” 还差" + person.getDifValue() + "好感度");
                    } else {
                        holder.item_tv_DifValue.setText("好感度" + person.getFeelValue());
                    }
                    
                    
                } else {
                    // An unfocused role at or above 50 keeps the badge visible so it can be
                    // clicked, but hides the label and the mark.
                    holder.item_tv_FriendNickName.setVisibility(View.GONE);
                    holder.item_img_FriendsSelect.setVisibility(View.GONE);
                    //处理显示好感度
                    holder.item_tv_DifValue.setText("好感度" + person.getFeelValue());
                }
            } else {//不显示亲密度
                // Example: a feel value of 12 makes the text report 50 - 12 = 38 missing points.
                holder.item_tv_FriendNickName.setVisibility(View.GONE);
                holder.item_img_FriendsSelectBg.setVisibility(View.GONE);
                holder.item_img_FriendsSelect.setVisibility(View.GONE);
                //处理显示好感度
                holder.item_tv_DifValue.setText("还差" + (50 - person.getFeelValue()) + "点好感度可设为守护");
                
            }
        }
        //调整性别
        if (person.getSex() == 10) {//说明是男性
            // Sex 10 picks map_man and 20 picks map_women. Any other value hides the icon so a
            // recycled row never shows a stale gender.
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_man);
        } else if (person.getSex() == 20) {
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_women);
        } else {
            holder.img_item_map_gender.setVisibility(View.GONE);
        }
        
        // Only the badge background is clickable, and it is visible only in the state with a feel
        // value of 50 or more and no guard. The position comes from this bind, and the listener's
        // result is not used.
        holder.item_img_FriendsSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, person.isOnFocus(), person);
                }
                
            }
        });
        
    }
    
    
    /**
     * Replaces any earlier listener. Null turns click reporting off.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
    
    /**
     * 定义一个接口
     */
    public interface OnItemFocusListener {
        /**
         * Receives the clicked position, the role's focus flag at click time and the role object.
         */
        boolean onItemSelected(final int position, final boolean onFocus, final Object position1);
    }
    
    /**
     * 普通的视图view
     */
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        private final AppCompatImageView item_img_FriendsSelect;
        private final AppCompatImageView item_img_FriendsSelectBg;
        private final AppCompatTextView item_tv_FriendsName;
        private final AppCompatTextView item_tv_FriendNickName;
        private final AppCompatImageView img_item_map_gender;
        private AppCompatTextView item_tv_DifValue;
        
        /**
         * Each view reference is found once per inflated row and reused for every bind of that
         * row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            item_img_FriendsSelect = itemView.findViewById(R.id.item_img_FriendsSelect);
            item_img_FriendsSelectBg = itemView.findViewById(R.id.item_img_FriendsSelectBg);
            item_tv_FriendsName = itemView.findViewById(R.id.item_tv_FriendsName);
            item_tv_FriendNickName = itemView.findViewById(R.id.item_tv_FriendNickName);
            img_item_map_gender = itemView.findViewById(R.id.img_item_map_gender);
            item_tv_DifValue = itemView.findViewById(R.id.item_tv_DifValue);
            
            
        }
    }
    
}
