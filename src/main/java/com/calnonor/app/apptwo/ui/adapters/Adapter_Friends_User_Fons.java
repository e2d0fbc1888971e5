/*
 * Shows a list of fans, each row with an avatar, nickname, an info line and a follow button. The
 * button's background and label depend on getFollowCount. setData copies the entries and rebinds
 * all rows, and onBindViewHolder fills each row from mData at its position. A button tap reports
 * the user id, follow count and position to onUserFonsClick, and a row tap reports the user id to
 * onFonsClick.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  desc:粉丝列表适配器
 */
public class Adapter_Friends_User_Fons extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until the first setData, and getItemCount reports 0 while it is null or empty.
     */
    private List<Entity_User_Look.DataBean> mData;
    private final Context mContext;
    private OnItemSelectedListener listener;

    /**
     * 构造
     */
    public Adapter_Friends_User_Fons(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 数据
     */
    public void setData(List<Entity_User_Look.DataBean> fonsInfoEntities) {
        // The entries are copied into the adapter's own list. fonsInfoEntities must not be null,
        // because addAll would throw.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(fonsInfoEntities);
        notifyDataSetChanged();
    }

    /**
     * 绑定View
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_personal_good_friends_item, viewGroup,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // With no data the holder is left unbound. This cannot happen while getItemCount returns
        // 0.
        if (mData != null && mData.size() > 0) {
            // A blank head image URL skips Glide and sets the default icon directly. The same icon
            // is also used as Glide's placeholder and error image.
            if(StringUtil.isNotBlank(mData.get(i).getHeadImg())){
                Glide.with(mContext)
                        .load(mData.get(i).getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.friends_headImg);
            }else{
                holder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
            }

            holder.friends_name.setText(mData.get(i).getNickName());
            holder.friends_content.setText(mData.get(i).getInfo());
            // A follow count of 1 or more shows "已互粉" with the bg_friends_look_shape background. A
            // count of 0 or below shows "关注" with bg_friends_look_shape1.
            if (mData.get(i).getFollowCount()>=1){
                holder.frends_btn.setBackgroundResource(R.drawable.bg_friends_look_shape);
                holder.friends_text.setText("已互粉");
            }else {
                holder.frends_btn.setBackgroundResource(R.drawable.bg_friends_look_shape1);
                holder.friends_text.setText("关注");
            }
            holder.frends_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFriendsFonsListener!=null){
                        // The row position i is passed as the third argument, which the interface
                        // names type. The follow count is the one held in mData when the button is
                        // tapped.
                        mFriendsFonsListener.onUserFonsClick(mData.get(i).getUserId(),mData.get(i).getFollowCount(),i);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFriendsFonsListener!=null){
                        mFriendsFonsListener.onFonsClick(mData.get(i).getUserId());
                    }
                }
            });
        }
    }

    /**
     * 绘制数量
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    // 关注回调
    FriendsFonsListener mFriendsFonsListener;
    public void setFriendsFonsListener(FriendsFonsListener friendsFonsListener) {
        this.mFriendsFonsListener = friendsFonsListener;
    }
    public interface FriendsFonsListener {
        void onFonsClick(long userId);
        /**
         * userId and followed come from the tapped entry, and type receives that entry's adapter
         * position.
         */
        void onUserFonsClick(long userId, int followed ,int type);
    }

    /**
     * Item ids equal positions, so an id belongs to a row slot and follows neither the user nor a
     * reorder.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View缓存
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final TextView friends_content;
        private final RelativeLayout frends_btn;
        private final TextView friends_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            friends_content = itemView.findViewById(R.id.friends_Content);
            frends_btn = itemView.findViewById(R.id.frends_btn);
            friends_text = itemView.findViewById(R.id.friends_text);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder for a
        // different row.
        return position;
    }
}
