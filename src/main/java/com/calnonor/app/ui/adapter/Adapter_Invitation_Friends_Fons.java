/*
 * Lists users with a round avatar and a nickname, and passes the tapped user's id, avatar URL and
 * nickname to a FriendsFonsListener. setData copies the entries into the adapter's own list and
 * refreshes everything, and onBindViewHolder reads that list by position. The view type and the
 * item id both equal the position, so each row gets its own holder type. Taps have no effect until
 * a listener is set through setFriendsFonsListener.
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
 * 邀好友   关注
 */

public class Adapter_Invitation_Friends_Fons extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Entity_User_Look.DataBean> mData;
    private OnItemSelectedListener listener;
    FriendsFonsListener mFriendsFonsListener;

    public Adapter_Invitation_Friends_Fons(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills rather than appending. The caller's list is copied element by element, so
     * later changes to it are not seen until setData is called again.
     */
    public void setData(List<Entity_User_Look.DataBean> fonsInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }

        mData.addAll(fonsInfoEntities);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_invtation_friends_look_item, parent, false);
        return new Adapter_Invitation_Friends_Fons.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder _holder = (ViewHolder) holder;
        if (mData != null && mData.size() > 0) {
            // A blank avatar URL skips Glide and sets the default icon directly, so the view never
            // keeps an avatar from an earlier bind.
            if (StringUtil.isNotBlank(mData.get(position).getHeadImg())){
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
                    if(mFriendsFonsListener != null){
                        // All three values are read from the list when the row is clicked, using
                        // the position captured during binding.
                        mFriendsFonsListener.onUserFonsClick(mData.get(position).getUserId(),mData.get(position).getHeadImg(),mData.get(position).getNickName());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Gives zero rows while the list is null or empty, and otherwise one row per entry, with
        // no header or footer.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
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
    public void setFriendsFonsListener(FriendsFonsListener friendsFonsListener){
        this.mFriendsFonsListener = friendsFonsListener;
    }
    public interface FriendsFonsListener {

        void onUserFonsClick(long userId,String headUrl,String userName);
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after setData the same id can belong to a different user.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
