/*
 * Shows the players of a live room as tappable rows, each with the user's head image and the
 * role's head image. setData replaces the list and redraws it. onBindViewHolder passes each entry
 * to dealWithViewHolder, which uses the entry's isOnFocus flag to choose a yellow highlight or a
 * transparent border. A tap anywhere on a row reports type 0 with the position and the entry to
 * the listener from setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingLiveGift_User_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Filled only by setData, which copies the given elements in, so the caller's list can change
     * afterwards without affecting the rows.
     */
    private List<AvatarLiveRoomPlayerResponse> piaDramaRoleListBeanList=new ArrayList<>();
    private String imageUrl;

    public Adapter_Dialog_ModellingLiveGift_User_List(Context context) {
        mCtx = context;
    }

    /**
     * A null argument leaves an empty list, and duplicates are kept; notifyDataSetChanged rebinds
     * all rows.
     */
    public void setData(List<AvatarLiveRoomPlayerResponse> piaDramaRoleList) {

        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType.
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_gift_user_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Binds only when the list has entries; with 0 entries getItemCount stops RecyclerView
        // from asking.
        if (piaDramaRoleListBeanList != null) {
            if (piaDramaRoleListBeanList.size() > 0) {
                dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, or 0 for a null or empty list.
        return piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ? piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * Holds the background container, the round user head view and the role cover, all looked up
     * once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout crl_item_img_bg;
        private final View_CustomRoundHeadView item_game_Gift_User_headImg;
        private final AppCompatImageView adaItem_gift_Role_Cover;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            item_game_Gift_User_headImg = itemView.findViewById(R.id.item_game_Gift_User_headImg);
            adaItem_gift_Role_Cover = itemView.findViewById(R.id.adaItem_gift_Role_Cover);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarLiveRoomPlayerResponse person) {
        // Safe as a cast because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) mHolder;

        // When the entry or its live-room user is null, nothing in the row is set, including the
        // click listener.
        if (person!=null) {
            if (person.getLiveRoomUser()!=null) {
                // A focused player gets the yellow border and the matching outlined background.
                // Any other player gets a border with zero alpha ("#00000000" in ARGB) and the
                // dark background, so a recycled row loses an earlier highlight.
                if (person.isOnFocus()) {
                    holder.item_game_Gift_User_headImg.setBorderColor(Color.parseColor("#FFE81A"));
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_ffe81a_8dp_width_1dp);
                } else {
                    holder.item_game_Gift_User_headImg.setBorderColor(Color.parseColor("#00000000"));
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_000000_8dp_000000_1dp);
                }

                if (person.getLiveRoomUser()!=null) {
                    // Glide is only started for a non-blank user head URL. Otherwise the head view
                    // is left as it was, and the default icon is shown only when a started load
                    // fails or is still pending.
                    if (StringUtil.isNotBlank(person.getLiveRoomUser().getUserHeadUrl())) {
                        Glide.with(mCtx)
                                .load(person.getLiveRoomUser().getUserHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.item_game_Gift_User_headImg);
                    }
                }

                // The role cover follows the same rule: a blank role URL leaves the view
                // unchanged.
                if (StringUtil.isNotBlank(person.getLiveRoomUser().getRoleHeadUrl())) {
                    Glide.with(mCtx)
                            .load(person.getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_gift_Role_Cover);
                }

                // The whole row is clickable, and the type passed is always 0. The listener's
                // boolean result is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person);
                        }
                    }
                });
            }
        }
    }

    /** listener 切换监听 */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener; passing null stops the click callback.
        listener = selectedListener;
    }

    /**
     * Clicks from this adapter always send type 0.
     */
    public interface OnItemFocusListener {
        /**
         * @param position 条目位置
         * @param type 点击类型
         * @param obj 条目数据
         */
        boolean onItemSelected(final int position, final int type, final Object obj);
    }

}
