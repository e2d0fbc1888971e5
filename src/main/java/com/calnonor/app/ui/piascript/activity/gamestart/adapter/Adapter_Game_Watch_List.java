/*
 * Lists Entity_My_Follow entries as numbered rows, followed by one footer row. setDatas replaces
 * the data and refreshes. getItemCount adds the footer only when there is data, and
 * getItemViewType gives the footer type at index mData.size(). onCreateViewHolder inflates a
 * layout for each type, and row binding fills the avatar, gender icon, name and 1-based number,
 * then reports taps through FriendsLookListener.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Game_Watch_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * onCreateViewHolder treats every viewType other than TYPE_LISTSHOW as the footer.
     */
    private final int TYPE_FOOTER = 0;  // 定义底部View的type
    private final int TYPE_LISTSHOW = 1;

    public Adapter_Game_Watch_List(Context mContext) {
        this.mContext = mContext;
    }

    private List<Entity_My_Follow> mData = new ArrayList<>();
    /**
     * The list is cleared before addAll, so a null argument throws a NullPointerException after
     * the old rows are gone.
     */
    public void setDatas(List<Entity_My_Follow> lookInfoEntities) {
        if(mData==null){
            mData=new ArrayList<>();
        }else {
            mData.clear();
        }
        this.mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_watch_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return  new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder  holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder groupViewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // Rows are numbered from 1: position 0 shows "1".
                groupViewHolder.tv_dialog_number.setText(position + 1 + "");
                // A null or blank headImg sets the default icon directly; otherwise Glide loads
                // it, with that icon as placeholder and error image.
                if (!StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    groupViewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                } else {
                    Glide.with(mContext).load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(groupViewHolder.friends_headImg);
                }

                // A sex of 10 shows icon_sex_man and 20 shows icon_sex_woman; any other value
                // hides the icon.
                if (mData.get(position).getSex() == 10) {
                    groupViewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    groupViewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    groupViewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    groupViewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    groupViewHolder.img_vlog_details_gender.setVisibility(View.GONE);
                }

                groupViewHolder.friends_name.setText(mData.get(position).getNickName());
                // The listener keeps the position from this bind and reports it with type 0 and
                // the entity.
                groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position, 0, mData.get(position));
                        }
                    }
                });
            }
        } else {
            // The footer keeps its inflated content; nothing is bound to it.
            FooterViewHolder footHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        //最后一个item设置为footerView
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }


    /**
     * Holds a row's avatar, name, gender icon and number views, found once at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView friends_headImg;
        private final TextView friends_name;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatTextView tv_dialog_number;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = (AppCompatImageView) itemView.findViewById(R.id.friends_headImg);
            friends_name = (TextView) itemView.findViewById(R.id.friends_Name);
            img_vlog_details_gender = (AppCompatImageView) itemView.findViewById(R.id.img_vlog_details_gender);
            tv_dialog_number = (AppCompatTextView) itemView.findViewById(R.id.tv_dialog_number);
        }
    }

    /**
     * Holds the text view from the footer layout.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Null until setFriendsLookListener is called; row taps check for null before calling it.
     */
    FriendsLookListener mFriendsLookListener;
    public void setFriendsLookListener(FriendsLookListener l) {
        mFriendsLookListener=l;
    }

    public interface FriendsLookListener {
        /**
         * position is the row index, type is always 0 from this adapter, and object is the tapped
         * Entity_My_Follow.
         */
        void onLookClick(int position, int type, Object object);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the adapter positions, so a row's id changes when rows above it are added or
        // removed.
        return position;
    }
}
