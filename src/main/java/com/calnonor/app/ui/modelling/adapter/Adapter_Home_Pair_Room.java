/*
 * Lists party rooms in a RecyclerView, one row per Entity_SelectPartyList entry. setData copies
 * the given rooms into the adapter's list, empties the banner list and redraws. Each bind shows
 * the room cover or a default background, the label or a hidden title, an animated play GIF and
 * the room name. It then sets a row click that calls the listener's onItemSelected with model 0
 * and mobility true.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Pair_Room extends RecyclerView.Adapter {
    //数据源缓存
    private List<Entity_SelectPartyList> selectPartyLists = new ArrayList<>();
    /**
     * Emptied on every setData call.
     */
    private List<Entity_Mall_Banner> entity_mall_bannerArrayList = new ArrayList<>();


    /**
     * Null until setSelectedListener is called; the row click checks for null.
     */
    private OnItemFocusListener listener;
    private final Context mCtx;


    public Adapter_Home_Pair_Room(Context context) {
        this.mCtx = context;
    }


    /**
     * Passing null clears the rooms and shows no rows; otherwise the entries are copied, so later
     * edits to the caller's list are not seen.
     */
    public void setData(List<Entity_SelectPartyList> partyLists) {
        if (selectPartyLists == null) {
            selectPartyLists = new ArrayList<>();
        } else {
            selectPartyLists.clear();
        }
        if (partyLists != null){
            selectPartyLists.addAll(partyLists);
        }

        if (entity_mall_bannerArrayList == null) {
            entity_mall_bannerArrayList = new ArrayList<>();
        } else {
            entity_mall_bannerArrayList.clear();
        }
        notifyDataSetChanged();
    }


    public void adapterOnResume() {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_item_home_pair_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes this adapter's ViewHolder, so the check passes for every
        // holder it creates.
        if (holder instanceof ViewHolder) {
            // Guards against a bind while the list is empty, where get would throw.
            if (selectPartyLists == null || selectPartyLists.size() <= 0) {
                return;
            }
            dealWithViewHolder((ViewHolder) holder, position, selectPartyLists.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // One row per stored room, with no cap.
        return selectPartyLists.size();
    }


    private void dealWithViewHolder(ViewHolder mHolder, final int position, final Entity_SelectPartyList person) {
        if (mHolder instanceof ViewHolder) {
            // Set visible on every bind, so a recycled row shows the image frame again.
            mHolder.crl_item_img_bg.setVisibility(View.VISIBLE);

            // For a blank cover URL, the pending Glide load on the view is cleared before the
            // default image is set, so a load begun for an earlier row cannot finish later and
            // overwrite it.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx).load(person.getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(mHolder.img_item_pairCover);
            } else {
                Glide.with(mCtx).clear(mHolder.img_item_pairCover);
                mHolder.img_item_pairCover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);

            }

            if (StringUtil.isNotBlank(person.getLabel())) {
                mHolder.item_tv_pair_title.setVisibility(View.VISIBLE);
                mHolder.item_tv_pair_title.setText(person.getLabel());
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so the surrounding layout
                // does not shift between rows with and without a label.
                mHolder.item_tv_pair_title.setVisibility(View.INVISIBLE);
            }

            // The play icon is loaded as an animated GIF resource on every bind.
            Glide.with(mCtx).asGif().load(R.drawable.vlog_play).into(mHolder.item_img_pia_player);

            mHolder.tv_item_roomName.setText(person.getRoomName());

            //绑定item点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }


    /**
     * Looks up all row views once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_img_pia_player;
        private final ConstraintLayout cl_item_banner;

        private final XBanner xBanner_fragHomepage;

        private final AppCompatImageView img_item_pairCover;
        private final AppCompatTextView item_tv_pair_title;
        private final AppCompatTextView tv_item_roomName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final Layout_CustomRoundRelativeLayout item_rl_content_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            img_item_pairCover = itemView.findViewById(R.id.img_item_pairCover);
            item_tv_pair_title = itemView.findViewById(R.id.item_tv_pair_title);
            tv_item_roomName = itemView.findViewById(R.id.tv_item_roomName);
            item_img_pia_player = itemView.findViewById(R.id.item_img_pia_player);


            xBanner_fragHomepage = itemView.findViewById(R.id.xBanner_fragHomepage);
            item_rl_content_bg = itemView.findViewById(R.id.item_rl_content_bg);
            cl_item_banner = itemView.findViewById(R.id.cl_item_banner);
        }
    }

    //item的点击回调
    public interface OnItemFocusListener {
        /**
         * Reports a banner tap with its position and item.
         */
        boolean onItemBannerSelected(final int position, final Object item);

        /**
         * Row taps call this with model 0 and mobility true; this adapter does not read the
         * returned boolean.
         */
        boolean onItemSelected(final int position, final int model, final Object item, boolean mobility);
    }

    /**
     * Replaces any earlier listener; passing null makes row taps do nothing.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
