/*
 * Lists users who viewed something, each with an avatar and a nickname, followed by one footer row
 * inflated from a separate layout. getItemCount adds one to the entry count, and getItemViewType
 * marks the position just past the last entry as the footer. onCreateViewHolder uses that type to
 * choose between the user row layout and the footer layout. Tapping a user row passes its id,
 * avatar URL and nickname to the FriendsLookListener set through setFriendsLookListener. The
 * footer gets no data binding and no click handling.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 邀好友   看过
 */

public class Adapter_Invitation_Friends_Look extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final Context mContext;
    private List<Entity_User_Look.DataBean> mData;
    private OnItemSelectedListener listener;
    // 底部视图类型
    private final int TYPE_FOOTER = 0;
    // 列表项视图类型
    private final int TYPE_LISTSHOW = 1;
    FriendsLookListener mFriendsLookListener;

    public Adapter_Invitation_Friends_Look(Context context) {
        mContext = context;
    }

    /**
     * Clearing before copying keeps a single footer at the end. With 5 entries the adapter shows
     * rows 0 to 4 plus a footer at 5; replacing them with 2 entries gives rows 0 to 1 plus a
     * footer at 2.
     */
    public void setDatas(List<Entity_User_Look.DataBean> lookInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }

        mData.addAll(lookInfoEntities);

        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_invtation_friends_look_item, parent, false);
            return new ViewHolder(view);
        }
        // Any viewType other than TYPE_LISTSHOW, which in practice is only TYPE_FOOTER, gets the
        // footer layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view1, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // type = 1
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder _holder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // The avatar is loaded only when StringUtil.isLegalImgLink accepts the URL.
                // Otherwise the default icon is set directly, so a reused view drops its earlier
                // image.
                if (StringUtil.isLegalImgLink(mData.get(position).getHeadImg())){
                    Glide.with(mContext).load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(_holder.friends_headImg);
                } else {
                    _holder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                _holder.friends_name.setText(mData.get(position).getNickName());
                _holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mFriendsLookListener != null){
                            // The user's values are read when the row is clicked, at the position
                            // captured during binding. The footer row never gets this listener.
                            mFriendsLookListener.onLookClick(mData.get(position).getUserId(),mData.get(position).getHeadImg(),mData.get(position).getNickName());
                        }
                    }
                });

            }
        } else {
            // type == 0
            FooterViewHolder _holder = (FooterViewHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // With no entries the count is 0, so no footer appears either. Otherwise it is the entry
        // count plus 1: for example, 3 entries give 4 rows with the footer at index 3.
        return mData != null && mData.size() > 0 ? mData.size()+1  : 0;
    }

    /**
     * 在这个方法中根据 position 的位置不同返回不同的type
     */
    @Override
    public int getItemViewType(int position) {
        // mData must be non-null here. That holds whenever RecyclerView calls this, because
        // getItemCount returns 0 while mData is null.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    /**
     * ViewHolder定义
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.friends_headImg = itemView.findViewById(R.id.friends_headImg);
            this.friends_name = itemView.findViewById(R.id.friends_Name);
        }
    }
    public class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
    public void setFriendsLookListener(FriendsLookListener friendsLookListener){
        this.mFriendsLookListener = friendsLookListener;
    }
    public interface FriendsLookListener {

        void onLookClick(long userId,String headUrl,String userName);
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the footer's id moves whenever the number of entries changes.
        return position;
    }
}
