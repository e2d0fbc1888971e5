/*
 * Shows players in a RecyclerView, each row with the player's head image and a model image, and
 * highlights the rows of players marked as focused. setData copies the caller's players into the
 * adapter's list and refreshes every row. Binding passes each player to dealWithViewHolder, which
 * fills the row and forwards clicks to the listener from setSelectedListener with click type 0.
 * Players without a live-room user get no binding at all.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据：房间游戏礼物人物
 */
public class Adapter_Dialog_LiveGift_User_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PlayerListBean> piaDramaRoleListBeanList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private String imageUrl;

    /**
     * Replaces the contents, never appends; a null argument empties the list. notifyDataSetChanged
     * then rebinds every row.
     */
    public void setData(List<PlayerListBean> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            this.piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }

    public Adapter_Dialog_LiveGift_User_List(Context context) {
        this.mCtx = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_user_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, or 0 when the list is null or empty.
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ? piaDramaRoleListBeanList.size() : 0;
    }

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

    /**
     * Casts without checking the holder type, relying on onCreateViewHolder creating only this
     * ViewHolder.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PlayerListBean person) {
        ViewHolder holder = (ViewHolder) mHolder;
        if (person != null) {
            // When the live-room user is null, the row gets no images, no highlight and no new
            // click handler.
            if (person.getLiveRoomUser()!= null) {
                // Both branches set the border and the background, so a recycled row never keeps
                // an earlier highlight. #00000000 has zero alpha, which makes the border
                // invisible.
                if (person.isOnFocus()) {
                    holder.item_game_Gift_User_headImg.setBorderColor(Color.parseColor("#FFE81A"));
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_ffe81a_8dp_width_1dp);
                } else {
                    holder.item_game_Gift_User_headImg.setBorderColor(Color.parseColor("#00000000"));
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_000000_8dp_000000_1dp);
                }
                if (person.getLiveRoomUser() != null) {
                    // A blank head-image URL shows the default icon.
                    if (StringUtil.isNotBlank(person.getLiveRoomUser().getHeadImg())) {
                        Glide.with(mCtx)
                                .load(person.getLiveRoomUser().getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.item_game_Gift_User_headImg);
                    } else {
                        // The default icon is loaded through Glide rather than set directly so
                        // that it takes the place of any pending Glide request on this view.
                        Glide.with(mCtx).load(R.drawable.icon_default_headicon).into(holder.item_game_Gift_User_headImg);
                    }
                }
                // The model image has no blank check; a load that fails shows the default head
                // icon.
                Glide.with(mCtx).load(person.getModelImgUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_gift_Role_Cover);
                //点击
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemSelected(position, 0, person);
                    }
                });
            }
        }
    }

    /**
     * This adapter always sends click type 0, with the PlayerListBean as the selected item.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int clickType, final Object selectItem);
    }

    /**
     * Replaces any earlier listener, and null stops forwarding.
     */
    public void setSelectedListener(final OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
