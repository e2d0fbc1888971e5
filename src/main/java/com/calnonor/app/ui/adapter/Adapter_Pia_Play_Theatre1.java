/*
 * Shows a grid of theatre cards from a list of theatre beans, plus a trailing "create theatre"
 * footer row that appears only when the list holds exactly one theatre. setData copies the beans
 * and stores an extra index, and getItemCount then decides whether the footer row exists.
 * getItemViewType marks the slot one past the last bean as the footer, and onBindViewHolder fills
 * either a card or the footer. A card with no scripts shows a publish panel instead of its cover.
 * Taps go to three separate listeners: publish, open theatre and create theatre, each set by its
 * own setter.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PlayListBean;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧场适配器
 */
public class Adapter_Pia_Play_Theatre1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Private copy of the beans; rebuilt on each setData, so later changes to the caller's list
     * are not seen until setData runs again.
     */
    private List<PlayListBean.TheatresBean> mData;
    /**
     * Index passed into setData and handed unchanged to the create-theatre listener; it is not an
     * adapter row position.
     */
    private int positions;
    /**
     * Footer view type, used only for the slot at index mData.size().
     */
    private final int TYPE_RELEASE = 0; // 发布剧场
    private final int TYPE_SHOW = 1;    // 显示剧场
    private OnItemSelectedListener listener;
    private OnItemEstablishListener establishlListener;

    public Adapter_Pia_Play_Theatre1(Context context) {
        this.mContext = context;
    }

    /**
     * Expects a non-null list, since addAll is called on it directly; it clears and refills the
     * same list instance and then rebinds every row.
     */
    public void setData(List<PlayListBean.TheatresBean> lookInfoEntities, int position) {

        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }

        mData.addAll(lookInfoEntities);
        this.positions = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_SHOW gets the footer layout and holder.
        if (viewType == TYPE_SHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_pia_play_theatre, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_pia_theatre, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last bean, e.g. index 1 when there is one bean, and is only
        // reached when getItemCount has added that extra row.
        if (mData.size() == position) {
            return TYPE_RELEASE;
        } else {
            return TYPE_SHOW;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it follows the slot rather than the theatre shown in
        // it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_SHOW) {
            ViewHolder viewHolder = (ViewHolder) holder;

            if (mData != null) {
                // A theatre with zero scripts shows the publish panel instead of the cover card.
                if (mData.get(position).getScriptCount() == 0) {

                    viewHolder.rl_release_play.setVisibility(View.VISIBLE);
                    viewHolder.rl_pia_theatre.setVisibility(View.GONE);
                    // Holders are recycled, so the whole-card click from an earlier theatre
                    // binding is removed; otherwise tapping an empty theatre would still open it.
                    holder.itemView.setOnClickListener(null);
                    viewHolder.tv_release_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Sends the bind-time position, a fixed 0 as the second argument
                                // and the bean read at click time.
                                listener.onItemSelected(position, 0, mData.get(position));
                            }
                        }
                    });

                } else {
                    viewHolder.rl_release_play.setVisibility(View.GONE);
                    viewHolder.rl_pia_theatre.setVisibility(View.VISIBLE);
                    // An alpha of 80 out of 255 leaves the title strip background at roughly 31%
                    // opacity.
                    viewHolder.rl_bottom_title.getBackground().setAlpha(80);

                    Glide.with(mContext).load(mData.get(position).getCover()).placeholder(R.drawable.item_empty_radius_6dp).error(R.drawable.item_empty_radius_6dp).into(viewHolder.adaItem_pia_theatre_img);
                    // Shows players over roles, e.g. 3 players and 5 roles gives "3/5".
                    viewHolder.tv_role_number.setText(mData.get(position).getPlayUserCount() + "/" + mData.get(position).getRoleCount());
                    // Script count followed by the 剧情 suffix, e.g. 4 gives "4剧情".
                    viewHolder.tv_plot_number.setText(mData.get(position).getScriptCount() +"剧情");
                    Glide.with(mContext).asGif().load(R.drawable.play).into(viewHolder.img_play);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mFriendsLookListener != null) {
                                mFriendsLookListener.onLookClick(position, mData.get(position));
                            }
                        }
                    });
                }
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.tv_establish_theatre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (establishlListener != null) {
                        // Reports the index stored by setData, not the footer's own row position.
                        establishlListener.onEstablishClick(positions);
                    }
                }
            });
        }
    }

    /*
     * 设置OnItemSelectedListener
     * @param listener
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /*
     *  创建剧场回调监听
     */
    public void setOnItemEstablishListener(OnItemEstablishListener establishlListener) {
        this.establishlListener = establishlListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Only a single-bean list gets the footer row. For example, a size of 1 gives 2 rows, a
        // size of 3 gives 3 rows, and an empty or null list gives 0 rows, so no footer is shown.
        if (mData != null && mData.size() <= 1) {
            if (mData != null && mData.size() > 0) {
                count = mData.size() + 1;

            } else {
                count = 0;
            }
        } else {
            if (mData != null && mData.size() > 0) {
                count = mData.size();
            } else {
                count = 0;
            }
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_theatre_img;
        private final TextView tv_role_number, tv_plot_number;
        private final TextView tv_release_play;
        private final AppCompatImageView img_play;
        private final RelativeLayout rl_release_play, rl_pia_theatre, rl_bottom_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_pia_theatre_img = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_theatre_img);
            tv_role_number = (TextView) itemView.findViewById(R.id.tv_role_number);
            tv_plot_number = (TextView) itemView.findViewById(R.id.tv_plot_number);
            img_play = (AppCompatImageView) itemView.findViewById(R.id.img_play);
            tv_release_play = (TextView) itemView.findViewById(R.id.tv_release_play);
            rl_release_play = (RelativeLayout) itemView.findViewById(R.id.rl_release_play);
            rl_pia_theatre = (RelativeLayout) itemView.findViewById(R.id.rl_pia_theatre);
            rl_bottom_title = (RelativeLayout) itemView.findViewById(R.id.rl_bottom_title);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_establish_theatre;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_establish_theatre = (TextView) itemView.findViewById(R.id.tv_establish_theatre);
        }
    }

    /**
     * Called when a theatre card that has scripts is tapped; it receives the row position and the
     * bean.
     */
    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(int position, Object o);
    }

    /**
     * Callback for the footer's create-theatre button.
     */
    public interface OnItemEstablishListener {
        void onEstablishClick(int position);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }
}
