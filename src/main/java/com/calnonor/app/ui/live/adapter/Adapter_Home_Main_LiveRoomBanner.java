/*
 * Feeds a banner-style RecyclerView of live rooms from Entity_PiaLiveRoomSignList items. setData
 * copies the given list into the adapter's own list. With more than one item, getItemCount reports
 * Integer.MAX_VALUE and onBindViewHolder maps each adapter position onto the list with a modulo,
 * so the banner can keep scrolling without reaching an end. dealWithViewHolder fills each card
 * with cover, level badge, host avatar and texts. It also sets a click hook that forwards the tap
 * to the OnItemFocusListener.
 */
package com.calnonor.app.ui.live.adapter;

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
import com.calnonor.app.datamodel.Entity_PiaLiveRoomSignList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Main_LiveRoomBanner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private OnItemFocusListener listener;

    /**
     * Unlike the room lists, no placeholder is appended, so this list can be empty after setData.
     */
    private List<Entity_PiaLiveRoomSignList> mall_banners = new ArrayList<>();


    public Adapter_Home_Main_LiveRoomBanner(Context context) {
        this.mCtx = context;
    }

    /**
     * null or an empty list leaves zero rows; any earlier banners are dropped first, then
     * notifyDataSetChanged rebinds everything.
     */
    public void setData(List<Entity_PiaLiveRoomSignList> mallBanners) {
        if (mall_banners == null) {
            mall_banners = new ArrayList<>();
        } else {
            mall_banners.clear();
        }
        if (mallBanners != null) {
            mall_banners.addAll(mallBanners);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_main_live_room_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mall_banners != null && mall_banners.size() > 0) {
            // Wraps the adapter position onto the list: with 3 banners, position 7 gives 7 % 3 =
            // 1, the second banner; with one banner the count is 1, so position is always 0.
            dealWithViewHolder(holder, position, mall_banners.get(position % mall_banners.size()));
        }
    }


    // more than one banner scrolls endlessly
    @Override
    public int getItemCount() {
        // Exactly one banner reports 1, so there is nothing to wrap and no endless scrolling; two
        // or more report Integer.MAX_VALUE, for example alternating A, B, A, B for two.
        if (mall_banners.size() > 1)
            return Integer.MAX_VALUE;
        else if (mall_banners != null && mall_banners.size() > 0)
            return mall_banners.size();
        else
            return 0;
    }


    //做数据处理、
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaLiveRoomSignList person) {
        // Holders all come from onCreateViewHolder, so this check passes for every row bound here.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Cover source order: background URL, then IP background image, then the large
                // bundled default; the last branch clears Glide first so an earlier load for this
                // recycled view cannot replace the default.
                if (StringUtil.isNotBlank(person.getBackgroundUrl())) {
                    Glide.with(mCtx)
                            .load(person.getBackgroundUrl())
                            .placeholder(R.drawable.zhiboroom_list_bg_default_b)
                            .error(R.drawable.zhiboroom_list_bg_default_b)
                            .into(holder.adaItem_pia_script_personCover);
                } else if (StringUtil.isNotBlank(person.getIpBackgroundImg())) {
                    Glide.with(mCtx)
                            .load(person.getIpBackgroundImg())
                            .placeholder(R.drawable.zhiboroom_list_bg_default_b)
                            .error(R.drawable.zhiboroom_list_bg_default_b)
                            .into(holder.adaItem_pia_script_personCover);
                } else {
                    Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
                    holder.adaItem_pia_script_personCover.setImageResource(R.drawable.zhiboroom_list_bg_default_b);
                }
                // Any level above 0 shows the badge; 0 or a negative level removes it.
                if (person.getLevel() > 0) {
                    holder.item_img_v.setVisibility((View.VISIBLE));
                } else {
                    holder.item_img_v.setVisibility((View.GONE));
                }
                // The play GIF is loaded again on every bind, including rebinds of the same view.
                Glide.with(mCtx).asGif().load(R.drawable.vlog_play).into(holder.home_item_img_play);
                if (StringUtil.isNotBlank(person.getHeadImg())) {
                    Glide.with(mCtx).load(person.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.item_live_User_headImg);
                } else {
                    Glide.with(mCtx).clear(holder.item_live_User_headImg);
                    holder.item_live_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                holder.item_tv_nickName.setText(person.getNickName());

                // Blank theme texts are set to GONE so they take no space; each of the two fields
                // is checked separately.
                if (StringUtil.isNotBlank(person.getSubjectName())) {
                    holder.item_tv_theme.setVisibility(View.VISIBLE);
                    holder.item_tv_theme.setText(person.getSubjectName());
                } else {
                    holder.item_tv_theme.setVisibility(View.GONE);
                }
                if (StringUtil.isNotBlank(person.getSubjectNameEx())) {
                    holder.item_tv_themeEx.setVisibility(View.VISIBLE);
                    holder.item_tv_themeEx.setText(person.getSubjectNameEx());
                } else {
                    holder.item_tv_themeEx.setVisibility(View.GONE);
                }

                // A blank IP name shows a fixed fallback label instead of empty text.
                if (StringUtil.isNotBlank(person.getIpName())) {
                    holder.item_tv_ipName.setText(person.getIpName());
                } else {
                    holder.item_tv_ipName.setText("跨作品");
                }


                holder.item_tv_roomName.setText(person.getRoomName());
                // position here is the raw adapter position, which can be far larger than the list
                // size; the entity itself is also passed, so listeners need not index the list.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemSelected(position, 0, person, true);
                    }
                });
            }
        }
    }


    /**
     * Replaces any earlier listener; null makes taps do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }


    /**
     * The adapter always passes type 0 and result true, and ignores the returned boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object itemData, boolean result);
    }

    /**
     * Views are looked up once per inflated row from adapter_item_home_main_live_room_banner and
     * reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_script_personCover;
        private final View_CustomRoundHeadView item_live_User_headImg;
        private final AppCompatTextView item_tv_nickName;
        private final AppCompatTextView item_tv_theme;
        private final AppCompatTextView item_tv_themeEx;
        private final AppCompatTextView item_tv_ipName;
        private final AppCompatTextView item_tv_roomName;
        private final AppCompatImageView home_item_img_play;
        private final AppCompatImageView item_img_v;


        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            this.item_live_User_headImg = itemView.findViewById(R.id.item_live_User_headImg);
            this.item_tv_nickName = itemView.findViewById(R.id.item_tv_nickName);
            this.item_tv_theme = itemView.findViewById(R.id.item_tv_theme);
            this.item_tv_themeEx = itemView.findViewById(R.id.item_tv_themeEx);
            this.item_tv_ipName = itemView.findViewById(R.id.item_tv_ipName);
            this.item_tv_roomName = itemView.findViewById(R.id.item_tv_roomName);
            this.home_item_img_play = itemView.findViewById(R.id.home_item_img_play);
            this.item_img_v = itemView.findViewById(R.id.item_img_v);
        }
    }
}
