/*
 * Shows a list of gifts, one row per gift. Each row shows the gift name joined to "x" and its
 * count, plus the gift icon loaded with Glide. The default head icon is used as the placeholder
 * and when loading fails. setData copies the gifts into the adapter's own list and redraws every
 * row. getItemViewType returns TYPE_LISTSHOW for every position, so every row uses the gift item
 * layout. A row click passes the gift at that index to the FriendsLookListener set through
 * setFriendsLookListener.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.UserGiftListBean;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Game_OthersGift extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemSelectedListener listener;
    /**
     * Holds copies of the caller's gifts, so changes made after setData show only after another
     * setData call.
     */
    private List<UserGiftListBean> fettersList = new ArrayList<>();
    private final int TYPE_FOOTER = 0;//底部布局
    private final int TYPE_LISTSHOW = 1;
    private final Context mContext;

    public Adapter_Game_OthersGift(Context context) {
        mContext = context;
    }

    /**
     * A null or empty argument leaves the list empty. Every call redraws all rows.
     */
    public void setData(List<UserGiftListBean> fettersBean) {
        if (fettersList == null) {
            fettersList = new ArrayList<>();
        } else {
            fettersList.clear();
        }
        if (fettersBean != null && fettersBean.size()>0) {
            this.fettersList.addAll(fettersBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides the layout. Any type other than TYPE_LISTSHOW gets the footer
        // layout and a FooterViewHolder.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_othersgift_item, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Checks the view type so that the cast to ViewHolder matches the holder that
        // onCreateViewHolder made for this type.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (fettersList != null && fettersList.size() > 0) {
                // The name and count are joined with no space, so a gift named Rose with count 3
                // shows as "Rosex3".
                viewHolder.dialog_tv_item_name.setText(fettersList.get(position).getGiftName()+"x"+fettersList.get(position).getGiftNum());
                Glide.with(mContext).load(fettersList.get(position).getIconUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.item_img_cover);
                // The gift is read from the list at click time, so a click passes whatever element
                // is at that index when the row is tapped.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored until setFriendsLookListener has been called.
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(fettersList.get(position));
                        }

                    }
                });
            }
        }else{
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the number of gifts.
        return (fettersList != null && fettersList.size() > 0) ? fettersList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LISTSHOW;
    }

    /**
     * Each row's id is its position, so an item's id changes when the items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_cover;
        private final RelativeLayout rl_item_bg;
        private final AppCompatTextView dialog_tv_item_name;

        public ViewHolder(View itemView) {
            super(itemView);
            item_img_cover = itemView.findViewById(R.id.item_img_cover);
            rl_item_bg = itemView.findViewById(R.id.rl_item_bg);
            dialog_tv_item_name = itemView.findViewById(R.id.dialog_tv_item_name);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Set only through setFriendsLookListener, and null until then.
     */
    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(UserGiftListBean fettersBean);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        this.mFriendsLookListener = friendsLookListener;
    }
}
