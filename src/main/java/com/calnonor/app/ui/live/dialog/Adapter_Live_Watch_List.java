/*
 * Lists live-stream viewers as numbered rows with a rank, an avatar, a gender icon and a nickname,
 * followed by one footer row. setDatas replaces the rows and redraws them all. getItemCount
 * reserves one extra slot whenever users exist, and getItemViewType returns the footer type for
 * that slot, so view creation and binding branch on it. A tap on a user row reports the position
 * and the user to the FriendsLookListener from setFriendsLookListener; the footer row gets no
 * binding and no click handling.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Live_Follow;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 直播的观看人数列表
 * */
public class Adapter_Live_Watch_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //int
    private final int TYPE_FOOTER = 0;
    /**
     * onCreateViewHolder inflates the user row only for TYPE_LISTSHOW; any other type, including
     * TYPE_FOOTER, gets the footer layout.
     */
    private final int TYPE_LISTSHOW = 1;

    //Context
    private final Context mContext;
    private List<Entity_Live_Follow> mData = new ArrayList<>();

    public Adapter_Live_Watch_List(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Reuses the existing list by clearing it and copying the new entries in, then refreshes every
     * row.
     */
    public void setDatas(List<Entity_Live_Follow> lookInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_watch_list, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, viewGroup, false);
            return new FooterViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only user slots reach mData.get; the footer index equals mData.size() and would be out
        // of range.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // Shows a 1-based rank from the position, so the first row (position 0) reads "1".
                // The footer never reaches this branch and is not counted.
                viewHolder.tv_dialog_number.setText((position + 1) + "");
                // When the avatar URL is blank, the default icon is set directly; otherwise it
                // serves as placeholder and error image for the load.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
                } else {
                    viewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                // 10 maps to the icon_sex_man drawable and 20 to icon_sex_woman; any other value
                // hides the icon so a recycled row drops the old one.
                if (mData.get(position).getSex() == 10) {
                    viewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    viewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    viewHolder.img_vlog_details_gender.setVisibility(View.GONE);
                }
                viewHolder.friends_name.setText(mData.get(position).getNickName());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mFriendsLookListener) {
                            // The user is read again by the position captured when the row was
                            // bound; fromWhere is always 0 here.
                            mFriendsLookListener.onLookClick(position, 0, mData.get(position));
                        }
                    }
                });
            }
        } else {
            // The cast is all that happens; the footer text is whatever the layout sets.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // With 3 users this returns 4, the footer taking index 3. With no users it returns 0, so
        // no footer is drawn.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the single slot whose index equals the list size; every earlier index is a
        // user row.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView friends_headImg;
        private final TextView friends_name;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatTextView tv_dialog_number;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
            tv_dialog_number = itemView.findViewById(R.id.tv_dialog_number);
        }
    }

    //底部刷新的布局
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener look) {
        mFriendsLookListener = look;
    }

    /**
     * 回调监听
     */
    public interface FriendsLookListener{
        public void onLookClick(int position, final int fromWhere, Object mObject);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
